/*
 * Wraps a single WebPlayerBridge so it travels as one object.
 */
package app.player;

public final class CommandHolder
{
    public final WebPlayerBridge executor;

    public CommandHolder(final WebPlayerBridge executor) {
        this.executor = executor;
    }
}
