/*
 * Classifies IMA DAI ad pods as pre-roll, mid-roll or post-roll, and sets b to IMA_DAI before the
 * base class builds an ad's string.
 */
package ads.ima;

import android.support.v4.media.session.r_2;

import cast.CallbackAdapter;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.util.Locale;
import java.util.Map;

public final class ImaAdPodResolver extends r_2 {
    public boolean daiRequested;

    public ImaAdPodResolver(CallbackAdapter callbackAdapter) {
        super(callbackAdapter);
    }

    @Override
    public final String a(Ad ad, Map tags) {
        b = "IMA_DAI";
        return super.a(ad, tags);
    }

    @Override
    public final String b(AdPodInfo adPodInfo) {
        double timeOffset = adPodInfo.getTimeOffset();
        if (timeOffset == 0.0d) {
            return "PRE".toLowerCase(Locale.US);
        }
        // A pod counts as post-roll when its offset plus its maximum duration reaches the duration
        // read from c, or when the offset is -1. For example, offset 600, maximum duration 30 and
        // duration 1800 give mid.
        if (adPodInfo.getMaxDuration() + timeOffset >= ((VideoProgressUpdate) c).getDuration() || timeOffset == -1.0d) {
            return "POST".toLowerCase(Locale.US);
        }
        return "MID".toLowerCase(Locale.US);
    }
}
