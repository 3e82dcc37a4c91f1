/*
 * Subclasses Google Cast's MediaIntentReceiver with no overrides, keeping its inherited handling.
 */
package kr.co.branetor.kplayer.normal.cast;

import com.google.android.gms.cast.framework.media.MediaIntentReceiver;

public final class IntentMediaReceiver extends MediaIntentReceiver {
}
