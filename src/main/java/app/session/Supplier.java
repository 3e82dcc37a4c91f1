/*
 * Supplies a single untyped value on demand through get.
 */
package app.session;

public interface Supplier {
    Object get();
}
