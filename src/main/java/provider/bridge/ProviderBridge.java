/*
 * Keeps a list of PlayerControl providers and which one is active. The constructor makes the first
 * provider active, so an empty list throws. It also posts a TaskRunner with code 28 and the given
 * view object to the handler. setActiveProvider is exposed to page script, and its follow-up work
 * is posted to the handler rather than run inline.
 */
package provider.bridge;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import app.fullscreen.TaskRunner;
import app.overlay.ControlsHideTask;

import player2.PlayerControl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ProviderBridge
{
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public PlayerControl activeProvider;
    public final Handler handler;
    public final ArrayList providers;

    public ProviderBridge(ArrayList providerList, Handler mainHandler, ke.c_2 webView)
    {
        providers = providerList;
        handler = mainHandler;
        activeProvider = (PlayerControl)providerList.get(0);
        mainHandler.post(new TaskRunner(this, 28, webView));
    }

    @JavascriptInterface
    public final void setActiveProvider(String providerId)
    {
        // All providers are scanned, so when several share the id the last match wins. An unknown
        // id or a null provider id leaves activeProvider unchanged, but the hide task is still
        // posted.
        Iterator iterator = providers.iterator();
        do
        {
            if (!iterator.hasNext())
            {
                break;
            }
            PlayerControl provider = (PlayerControl)iterator.next();
            String id = provider.getProviderId();
            if (id != null && id.equals(providerId))
            {
                activeProvider = provider;
            }
        } while (true);
        ControlsHideTask task = new ControlsHideTask(this, 17);
        handler.post(task);
    }
}
