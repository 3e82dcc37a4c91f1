/*
 * Pairs a script name with its LogCategory arguments, storing the varargs array reference as
 * passed.
 */
package app.player;

import licensing.LogCategory;

public final class ScriptCommand
{
    public final LogCategory[] arguments;
    public final String name;

    public ScriptCommand(final String name, final LogCategory... arguments) {
        this.name = name;
        this.arguments = arguments;
    }
}
