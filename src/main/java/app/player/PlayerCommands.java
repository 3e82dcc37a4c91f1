/*
 * Builds JavaScript calls against playerInstance and sends them through the shared
 * WebPlayerBridge. Orientation and connection type go out as small JSON payloads on the
 * 'mobile-sdk-lt' event. When mode is 1, setValue becomes a quality switch instead.
 */
package app.player;

import org.json.JSONException;
import org.json.JSONObject;

import logging.LogCategory;

import util.ToStringHelper;

public final class PlayerCommands
{
    /**
     * A value of 1 makes setValue set the quality; any other value makes it send orientation.
     */
    public final int mode;
    public final WebPlayerBridge executor;

    public PlayerCommands(final WebPlayerBridge executor, int mode) {
        this.mode = mode;
        this.executor = executor;
    }

    public void setValue(final int n) {
        switch (mode) {
            default: {
                // Only orientation 0 or 1 passes. For n = 1, JSONObject.toString fills %s, giving
                // playerInstance.trigger('mobile-sdk-lt', {"o":1});
                if (n < 0 || n > 1) {
                    throw new IllegalArgumentException("Invalid Orientation supplied: ".concat(String.valueOf(n)));
                }
                Object[] args = new Object[1];
                final JSONObject json = new JSONObject();
                args[0] = json;
                try {
                    json.put("o", n);
                    this.executor.runScript(String.format("playerInstance.trigger('mobile-sdk-lt', %s);", args), true);
                }
                catch (JSONException ex2) {
                    ex2.printStackTrace();
                }
                return;
            }
            case 1: {
                // Nothing checks the range on this path: n goes straight into the
                // setCurrentQuality call, sent with an empty argument list.
                final String script = "playerInstance.".concat(ToStringHelper.concat(n, "setCurrentQuality(", ");"));
                final LogCategory[] arguments = new LogCategory[0];
                this.executor.runScript(script, true, arguments);
                return;
            }
        }
    }

    public void setConnectionType(final int n) {
        // Accepts 0 through 3. For example, n = 2 sends the payload {"cx":2} on the same event as
        // orientation.
        if (n < 0 || n > 3) {
            throw new IllegalArgumentException("Invalid Connection Type supplied: ".concat(String.valueOf(n)));
        }
        Object[] args = new Object[1];
        final JSONObject json = new JSONObject();
        args[0] = json;
        try {
            json.put("cx", n);
            this.executor.runScript(String.format("playerInstance.trigger('mobile-sdk-lt', %s);", args), true);
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
}
