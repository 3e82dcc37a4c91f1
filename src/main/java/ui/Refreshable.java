/*
 * Contract for objects that can be told to refresh, with no arguments or result.
 */
package ui;

public abstract interface Refreshable {
    public abstract void refresh();
}
