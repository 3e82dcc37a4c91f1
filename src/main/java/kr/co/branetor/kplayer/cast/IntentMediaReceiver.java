/*
 * Handles the media intents of the Cast framework, for example from notification buttons, because
 * CastOptionsProvider names this class as the media intent receiver. It rejects a null context or
 * intent and leaves all handling to MediaIntentReceiver.
 */
package kr.co.branetor.kplayer.cast;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.cast.framework.media.MediaIntentReceiver;

import kotlin.jvm.internal.Intrinsics;

public final class IntentMediaReceiver extends MediaIntentReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");

        super.onReceive(context, intent);
    }
}
