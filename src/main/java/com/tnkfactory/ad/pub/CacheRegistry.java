/*
 * Single shared instance holding one raw HashMap named entries.
 */
package com.tnkfactory.ad.pub;

import java.util.HashMap;

public class CacheRegistry {

    public static final CacheRegistry instance = new CacheRegistry();
    public final HashMap entries = new HashMap();
}
