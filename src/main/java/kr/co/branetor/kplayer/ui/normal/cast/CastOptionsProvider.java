/*
 * Builds a Google Cast configuration: a media notification with skip-next, play/pause toggle and
 * stop-casting actions that opens NormalMainActivity, wrapped in media settings, receiver launch
 * options and a CastConfig. Before copying the compact-view action indices into the notification
 * builder, getCastOptions checks them against the action list. getAdditionalSessionProviders
 * supplies no extra session providers.
 */
package kr.co.branetor.kplayer.ui.normal.cast;

import strings.StringHelper;

import android.content.Context;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.cast.t_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import casting.CastImagePicker;

import kr.co.branetor.kplayer.ui.normal.NormalMainActivity;

import collections.CollectionUtils;

import castlaunch.ReceiverLaunchOptions;

import castframework.CastConfig;

import castmedia.CastMediaSettings;
import castmedia.NotificationSettings;
import castmedia.NotificationSettingsBuilder;

import castutil.MediaQueueUtils;

public final class CastOptionsProvider {

    public CastConfig getCastOptions(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        NotificationSettingsBuilder notificationBuilder = new NotificationSettingsBuilder();
        List<String> actions = CollectionUtils.listOf(new String[]{"com.google.android.gms.cast.framework.action.SKIP_NEXT", "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK", "com.google.android.gms.cast.framework.action.STOP_CASTING"});
        // Indices into actions for the compact notification view: 1 and 2 pick TOGGLE_PLAYBACK and
        // STOP_CASTING.
        int[] compatIndices = {1, 2};
        int size = actions.size();
        // There must be at least as many actions as compact indices; with three actions, 2 > 3 is
        // false, so nothing is thrown.
        if (2 > size) {
            Locale locale = Locale.ROOT;
            throw new IllegalArgumentException(StringHelper.concat(size, "Invalid number of compat actions: 2 > ", "."));
        }
        int i = 0;
        // Each index must lie in [0, size - 1], here [0, 2], so 1 and 2 both pass.
        while (i < 2) {
            int index = compatIndices[i];
            if (index < 0 || index >= size) {
                Locale locale = Locale.ROOT;
                throw new IllegalArgumentException("Index " + index + " in compatActionIndices out of range: [0, " + (size - 1) + "]");
            }
            i++;
        }
        // The list and the index array are copied, so the builder does not share storage with the
        // locals above.
        notificationBuilder.actions = new ArrayList<>(actions);
        notificationBuilder.compatActionIndices = Arrays.copyOf(compatIndices, 2);
        notificationBuilder.targetActivityClassName = NormalMainActivity.class.getName();
        NotificationSettings notificationSettings = notificationBuilder.build();
        // A default notification configuration is built and discarded.
        new NotificationSettingsBuilder().build();
        CastImagePicker imagePicker = new CastImagePicker();
        // Combines the framework's MediaIntentReceiver class name, the image picker's delegate and
        // the notification settings built above.
        CastMediaSettings mediaSettings = new CastMediaSettings("com.google.android.gms.cast.framework.media.MediaIntentReceiver", null, imagePicker.delegate, notificationSettings, false, true);
        ReceiverLaunchOptions launchOptions = new ReceiverLaunchOptions();
        launchOptions.enabled = true;
        ArrayList namespaces = new ArrayList();
        Pattern pattern = MediaQueueUtils.PATTERN;
        Locale defaultLocale = Locale.getDefault();
        defaultLocale.getLanguage();
        TextUtils.isEmpty(defaultLocale.getCountry());
        TextUtils.isEmpty(defaultLocale.getVariant());
        // Fails fast with a NullPointerException when the default optional is null, before any
        // CastConfig is created.
        if (CastConfig.DEFAULT_OPTIONAL == null) {
            throw new NullPointerException("use Optional.orNull() instead of Optional.or(null)");
        }
        // Uses an empty namespace list and the launch and media settings above;
        // 0.05000000074505806 is the float 0.05f widened to double.
        return new CastConfig("CAST_RECEIVER_APP_ID", namespaces, false, launchOptions, true, mediaSettings, true, 0.05000000074505806d, false, false, false, new ArrayList(), true, false, CastConfig.DEFAULT_FEATURE_FLAGS, CastConfig.DEFAULT_EXTRA_OPTIONS, false, false);
    }

    /**
     * Always returns null; the context is only checked for null.
     */
    public List<t_2> getAdditionalSessionProviders(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }
}
