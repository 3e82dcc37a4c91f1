/*
 * Assembles the cast options object. It builds a notification with three framework actions, marks
 * two of them as compact by index, and sets it to open MainActivity. It then wraps this with media
 * settings, launch options and receiver settings into the returned b_2. Only getCastOptions does
 * real work, and it checks the compact indices against the action list before anything is built.
 */
package kr.co.branetor.kplayer.normal.cast;

import android.content.Context;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.cast.t_2;

import formatting.FormatUtils;

import images.ImageOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import kr.co.branetor.kplayer.ui.normal.MainActivity;

import pg.h_2;

import q7.i_2;

import r7.a0_2;
import r7.b0_2;
import r7.b_2;

import s7.f_2;
import s7.g_2;

public final class CastOptionsProvider {
    /**
     * Rejects a null context, then returns null instead of a provider list.
     */
    public List<t_2> getAdditionalSessionProviders(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }

    public b_2 getCastOptions(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        f_2 notificationOptionsBuilder = new f_2();
        // The compact indices below are positions in this list, so reordering it changes which
        // buttons they pick. Right now 1 and 2 select toggle playback and stop casting, leaving
        // out skip next.
        List actions = h_2.E(new String[]{"com.google.android.gms.cast.framework.action.SKIP_NEXT",
                "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK",
                "com.google.android.gms.cast.framework.action.STOP_CASTING"});
        int[] compatActionIndices = {1, 2};
        int size = actions.size();
        // The compact view may not reference more actions than exist, nor any index outside the action list.
        if (2 > size) {
            Locale locale = Locale.ROOT;
            String message = FormatUtils.concat(size, "Invalid number of compat actions: 2 > ", ".");
            throw new IllegalArgumentException(message);
        }
        // With three actions the valid range is 0 to 2, so both indices pass. An index of 3 would
        // throw with the range printed as [0, 2], because size is decremented only to show the
        // last valid index in the message.
        for (int i = 0; i < 2; i++) {
            int index = compatActionIndices[i];
            if (index < 0 || index >= size) {
                Locale locale = Locale.ROOT;
                size--;
                String message = "Index " + index + " in compatActionIndices out of range: [0, " + size + "]";
                throw new IllegalArgumentException(message);
            }
        }
        // The builder gets its own copies of the list and the array, so later changes to the
        // locals cannot reach it.
        notificationOptionsBuilder.b = new ArrayList<>(actions);
        notificationOptionsBuilder.c = Arrays.copyOf(compatActionIndices, 2);
        notificationOptionsBuilder.a = MainActivity.class.getName();
        g_2 notificationActionsProvider = notificationOptionsBuilder.a();
        new f_2().a();
        ImageOptions imageOptions = new ImageOptions();
        s7.a_2 build = new s7.a_2("com.google.android.gms.cast.framework.media.MediaIntentReceiver", null,
                imageOptions.noImage, notificationActionsProvider, false, true);
        i_2 launchOptions = new i_2();
        launchOptions.f = true;
        List arrayList = new ArrayList();
        Locale locale = Locale.getDefault();
        Pattern pattern = v7.a_2.a;
        locale.getLanguage();
        TextUtils.isEmpty(locale.getCountry());
        TextUtils.isEmpty(locale.getVariant());
        List arrayList2 = new ArrayList();
        // If b_2.x is null the whole build fails here, before any options object exists.
        if (b_2.x == null) {
            throw new NullPointerException("use Optional.orNull() instead of Optional.or(null)");
        }
        a0_2 receiverOptions = b_2.v;
        b0_2 receiverPolicy = b_2.w;
        return new b_2("YOUR_CAST_APP_ID", arrayList, false, launchOptions, true, build, true, 0.05000000074505806d, false, false, false, arrayList2, true, false, receiverOptions, receiverPolicy, false, false);
    }
}
