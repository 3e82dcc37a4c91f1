/*
 * Declares a public interface with no members, so implementers need no methods.
 */
package com.tnkfactory.ad;

public interface LogEventListener {
}
