/*
 * A Handler that turns messages into actions on a BaseAdView reached only through a weak
 * reference, so a queued message does not keep a discarded view in memory. Messages are ignored
 * once the view has been collected, or while it is not showing.
 */
package com.tnkfactory.ad.pub;

import android.os.Handler;
import android.os.Message;

import com.tnkfactory.ad.AdListener;

import java.lang.ref.WeakReference;

public final class WeakAdHandler extends Handler {
    public final WeakReference adRef;

    public WeakAdHandler(BaseAdView ad) {
        adRef = new WeakReference(ad);
    }

    @Override
    public final void handleMessage(Message msg) {
        BaseAdView adView = (BaseAdView)adRef.get();
        if (adView == null) {
            return;
        }

        AdData adData = adView.adData;
        if (msg != null && adView.isShowing) {
            int action = msg.what;

            // Codes 9 and 1 forward clicks with arg1: 9 uses the message's string and 1 the ad's
            // subtitle. Codes 2 and 0 close the ad with CLOSE_EXIT or CLOSE_SIMPLE, and 8 opens
            // videoUrl when one is set.
            switch (action) {
                case 9:
                    String onClick = (String) msg.obj;
                    adView.handleClick(msg.arg1, onClick);
                    return;

                case 2:
                    adView.setState(AdListener.CLOSE_EXIT, true);
                    return;

                case 1:
                    adView.handleClick(msg.arg1, adData.subtitle);
                    return;

                case 8:
                    if (adData.videoUrl != null) {
                        AdUtils.openUrl(adView.getContext(), adData.videoUrl, false);
                        return;
                    } else {
                        return; // 아무작업 안함
                    }

                case 0:
                    adView.setState(AdListener.CLOSE_SIMPLE, true);
                    return;
            }

            // Any other code is sent as a request of type what minus 100; for example, what 150
            // sends type 50. Only what 200, which is type 100, gets a verification callback and
            // clears hasVideoEnded.
            int type = action - 100;
            AdRequest request = new AdRequest(adView.getContext(), adData);
            if (type == 100) {
                request.send((int) type, adView.properties, new VerifyResultCallback(adView));
                adView.hasVideoEnded = false;
                return;
            } else {
                request.send((int) type, adView.properties, null);
            }
        }
    }
}
