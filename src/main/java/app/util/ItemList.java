/*
 * Holds a single public ArrayList field, raw-typed, which callers read and replace directly.
 */
package app.util;

import java.util.ArrayList;

public final class ItemList {
    public ArrayList items;
}
