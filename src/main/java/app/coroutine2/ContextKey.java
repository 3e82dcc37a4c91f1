/*
 * Key type with a single shared instance and no members of its own.
 */
package app.coroutine2;

public final class ContextKey implements Key {
    public static final ContextKey instance = new ContextKey();
}
