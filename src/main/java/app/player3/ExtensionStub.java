/*
 * Empty final subclass of t.a_2 that adds no members of its own.
 */
package app.player3;

public final class ExtensionStub extends t.a_2 {
}
