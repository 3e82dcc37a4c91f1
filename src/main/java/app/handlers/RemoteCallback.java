/*
 * Binder interface whose methods take a wrapper: two boolean checks and one readiness
 * notification.
 */
package app.handlers;

import android.os.IInterface;

public interface RemoteCallback extends IInterface {
    boolean checkSignal(f8.a_2 wrapper, String first, String second);

    void notifyReady(f8.a_2 wrapper);

    boolean checkRequest(f8.a_2 wrapper, y6.a_2 request);
}
