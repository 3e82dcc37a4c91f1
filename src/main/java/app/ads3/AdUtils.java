/*
 * Collects unrelated static helpers for the player and ad code: building a user agent string,
 * notifying listeners, comparing, scaling, parsing content types, reading streams, building sets,
 * toggling system bars and summing parent elevations. Subclasses supply the two abstract
 * conversions between byte ranges and strings. The static methods share no state and read only
 * their arguments and platform or library calls. The one exception is updateElevation, which
 * writes into the container's config and refreshes it.
 */
package app.ads3;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import androidx.datastore.preferences.protobuf.e0_2;
import androidx.mediarouter.app.q0_2;

import cache.AnalyticsLogger;

import kotlin.jvm.internal.Intrinsics;

import collections.CollectionSizing;
import collections.EmptyItemSet;

import com.google.android.gms.internal.ads.bb_2;
import com.google.android.gms.internal.measurement.c4_2;
import com.jwplayer.playlist.json.h_2;
import com.jwplayer.playlist.json.s_2;

import config.AdContainer;
import config.AlternateSerializer;
import config.DefaultSerializer;
import config.IndexedFactory;
import config.InternalConfig;

import player.ui.controls.VisibilityListener;

import elevation.ElevationSettings;

import kotlin.jvm.functions.Function1;

import http.MediaType;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;

import regex.MatcherMatch;

import resources.DrawableManager;

import scaling.ScaleMode;

import net.ralmero.platform.JsonSerializer;

import streams.BufferedDataSink;
import streams.BufferedDataSource;
import streams.DataSink;
import streams.DataSource;
import streams.InputStreamDataSource;
import streams.IoTimeout;

import stringbuild.StringBuild;

import stringconcat.StringConcat;

import text.GroupValues;
import text.RegexGroup;
import text.RegexGroups;
import kotlin.text.StringsKt;

/**
 * Static helpers, together with abstract conversions between byte ranges and strings.
 */
public abstract class AdUtils {

    /**
     * Decodes a range of the byte array into a string.
     */
    public abstract String decodeBytes(byte[] bytes, int index, int length) throws e0_2;

    /**
     * Encodes the string into a range of the byte array.
     */
    public abstract int encodeString(String str, byte[] bytes, int offset, int length);

    /**
     * Uses "?" as the version when the package lookup throws NameNotFoundException, so a missing
     * package still yields a user agent string rather than an error.
     */
    public static String getUserAgent(Context context) {
        String name = "?";
        try {
            name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // The result is a fixed label with the app version, then "(Linux; Android 13; " for
        // release 13, the device model, " Build/" with the base OS, and a fixed player library
        // suffix.
        return StringConcat.concat(StringBuild.of("JW Player SDK for Android/", name, " (Linux; Android ", Build.VERSION.RELEASE, "; "), Build.MODEL, " Build/", Build.VERSION.BASE_OS, ") ExoPlayerLib/2.18.1");
    }

    /**
     * Passes the given flag to every listener in the list.
     *
     * @param list
     *            The list of visibility listeners
     * @param enabled
     *            The flag passed to each listener
     */
    public static void setAllEnabled(ArrayList list, boolean enabled) {
        // The size is read once before the loop, so listeners added to the list during a callback
        // are not visited. Every element must be a VisibilityListener, or the cast throws
        // ClassCastException.
        int i = 0;
        int size = list.size();
        while (i < size) {
            Object obj = list.get(i);
            i++;
            ((VisibilityListener) obj).onVisibilityChanged(enabled);
        }
    }

    public static boolean classExists(String className) {
        try {
            // Passing false for initialize loads the class without running its static
            // initializers. Only ClassNotFoundException maps to false; other linkage errors
            // propagate to the caller.
            Class.forName(className, false, AdUtils.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Chooses how to append. The function's result wins whenever a function is given. Null and
     * CharSequence values are appended directly, and StringBuilder writes a null as "null". A
     * Character is appended as a single char, and anything else goes through toString.
     */
    public static void appendValue(StringBuilder sb, Object obj, Function1 function1) throws IOException {
        if (function1 != null) {
            sb.append((CharSequence) function1.invoke(obj));
        } else if (obj == null ? true : obj instanceof CharSequence) {
            sb.append((CharSequence) obj);
        } else if (obj instanceof Character) {
            sb.append(((Character) obj).charValue());
        } else {
            sb.append((CharSequence) obj.toString());
        }
    }

    public static final BufferedDataSource wrapSource(DataSource source) {
        // Rejects a null receiver before wrapping, so a null source fails here rather than later
        // inside the buffer.
        Intrinsics.checkNotNullParameter(source, "<this>");
        return new BufferedDataSource(source);
    }

    public static final BufferedDataSink wrapSink(DataSink sink) {
        // Same null check as wrapSource, applied to the sink before it is buffered.
        Intrinsics.checkNotNullParameter(sink, "<this>");
        return new BufferedDataSink(sink);
    }

    /**
     * Orders null before any non-null value and treats identical references, including two nulls,
     * as equal, so compareTo runs only when both are non-null. Example: (null, "a") gives -1 and
     * ("a", null) gives 1.
     */
    public static int compareNullable(Comparable comparable, Comparable comparable2) {
        if (comparable == comparable2) {
            return 0;
        }
        if (comparable == null) {
            return -1;
        }
        return comparable2 == null ? 1 : comparable.compareTo(comparable2);
    }

    /**
     * Computes the destination-to-source ratio for each axis. The first ScaleMode constant takes
     * the larger ratio, the second takes the smaller, and any other ordinal throws. Example:
     * 100x50 into 200x200 gives ratios 2.0 and 4.0, so 4.0 or 2.0. A zero source size yields
     * Infinity or NaN from the double division.
     */
    public static final double computeScale(int srcWidth, int srcHeight, int dstWidth, int dstHeight, ScaleMode scaleMode) {
        double d = (double) dstWidth / srcWidth;
        double d2 = (double) dstHeight / srcHeight;
        int ordinal = scaleMode.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new bb_2();
            }
            return Math.min(d, d2);
        }
        return Math.max(d, d2);
    }

    /**
     * Only type 1 yields the alternate serializer; 0 and every other value fall back to the
     * default one.
     */
    public static JsonSerializer createFormatParser(int type) {
        if (type != 0) {
            if (type != 1) {
                return new DefaultSerializer();
            }
            return new AlternateSerializer();
        }
        return new DefaultSerializer();
    }

    /**
     * Matches type/subtype at the start of the string and lowercases both with the root locale. It
     * then walks the remainder one parameter at a time, collecting name/value pairs in order. A
     * missing subtype or a malformed parameter throws IllegalArgumentException, and the message
     * includes the input.
     */
    public static MediaType parseContentType(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        MatcherMatch match = MediaType.TYPE_SUBTYPE.matchAt(0, str);
        if (match == null) {
            throw new IllegalArgumentException("No subtype found for: \"".concat(str).concat("\""));
        }
        // Group values are created lazily and cached on the match, so the second lookup below
        // reuses the object built here.
        GroupValues groupValues = (GroupValues) match.groupValues;
        if (groupValues == null) {
            groupValues = new GroupValues(match);
            match.groupValues = groupValues;
        }
        Intrinsics.checkNotNull(groupValues);
        String lowerCase = ((String) groupValues.get(1)).toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        GroupValues groupValues2 = (GroupValues) match.groupValues;
        if (groupValues2 == null) {
            groupValues2 = new GroupValues(match);
            match.groupValues = groupValues2;
        }
        Intrinsics.checkNotNull(groupValues2);
        String lowerCase2 = ((String) groupValues2.get(2)).toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
        ArrayList arrayList = new ArrayList();
        Matcher matcher = (Matcher) match.matcher;
        int end = c4_2.A(matcher.start(), matcher.end()).c;
        while (true) {
            // Parsing resumes one character past the previous match. Once that index reaches the
            // string length, the collected pairs are returned, so a string with nothing after the
            // subtype returns straight after the first match.
            int next = end + 1;
            if (next >= str.length()) {
                return new MediaType(str, lowerCase, lowerCase2, (String[]) arrayList.toArray(new String[0]));
            }
            MatcherMatch match2 = MediaType.PARAMETER.matchAt(next, str);
            if (match2 == null) {
                String substring = str.substring(next);
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                String message = "Parameter is not formatted correctly: \"" + substring + "\" for: \"" + str + "\"";
                throw new IllegalArgumentException(message.toString());
            }
            Matcher matcher2 = (Matcher) match2.matcher;
            RegexGroups groups = (RegexGroups) match2.groups;
            RegexGroup e = groups.group(1);
            String paramName = e != null ? e.value : null;
            // A parameter match without a name group adds no pair and only moves the position
            // forward.
            if (paramName == null) {
                end = c4_2.A(matcher2.start(), matcher2.end()).c;
            } else {
                RegexGroup e2 = groups.group(2);
                String paramValue = e2 != null ? e2.value : null;
                // Groups 2 and 3 are alternative forms of the value; when group 2 is absent, group
                // 3 must be present, or the check throws.
                if (paramValue == null) {
                    RegexGroup e3 = groups.group(3);
                    Intrinsics.checkNotNull(e3);
                    paramValue = e3.value;
                } else if (StringsKt.startsWith(paramValue, '\'', false) && StringsKt.endsWith(paramValue, '\'', false) && paramValue.length() > 2) {
                    paramValue = paramValue.substring(1, paramValue.length() - 1);
                    Intrinsics.checkNotNullExpressionValue(paramValue, "substring(...)");
                }
                // Names and values are stored alternately, so index 2k holds a name and 2k+1 its
                // value. For example, "; charset=utf-8" adds charset then utf-8.
                arrayList.add(paramName);
                arrayList.add(paramValue);
                end = c4_2.A(matcher2.start(), matcher2.end()).c;
            }
        }
    }

    /**
     * Loads a drawable through the shared drawable manager.
     */
    public static Drawable getDrawable(Context context, int resId) {
        return DrawableManager.getInstance().getDrawable(context, resId);
    }

    /**
     * Reads the emoji consistency set by reflection; returns an empty set when it is
     * unavailable or contains anything other than int arrays.
     */
    public static Set loadEmojiConsistencySet() {
        // Every Throwable is caught, so a missing class or method results in an empty set rather
        // than an exception for the caller.
        try {
            Object result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet", new Class[0]).invoke(null, new Object[0]);
            if (result == null) {
                return Collections.EMPTY_SET;
            }
            Set set = (Set) result;
            Iterator iterator = set.iterator();
            // The whole set is scanned before it is returned, so a single element that is not an
            // int[] discards all of it.
            while (iterator.hasNext()) {
                if (!(iterator.next() instanceof int[])) {
                    return Collections.EMPTY_SET;
                }
            }
            return set;
        } catch (Throwable e) {
            return Collections.EMPTY_SET;
        }
    }

    /**
     * Requires first to be as long as second or exactly one longer, and alternates characters
     * starting with first. Example: "ace" and "bd" give "abcde", while "ab" with "abc" throws
     * because the difference is -1.
     */
    public static String interleave(String first, String second) {
        int length = first.length();
        int length2 = second.length();
        int difference = length - length2;
        if (difference < 0 || difference > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder sb = new StringBuilder(first.length() + length2);
        for (int index = 0; index < first.length(); index++) {
            sb.append(first.charAt(index));
            if (second.length() > index) {
                sb.append(second.charAt(index));
            }
        }
        return sb.toString();
    }

    public static s_2 createDefaultStrategy() {
        // A new object graph is built on every call, so callers never share the returned instance.
        return new s_2(new IndexedFactory(20), new IndexedFactory(21), new h_2(), new AnalyticsLogger(20), new IndexedFactory(17));
    }

    /**
     * Reads in 8192-byte chunks until read returns -1, so the result is complete even when
     * available() underestimates the size. The initial capacity is the larger of 8192 and
     * available(). The stream is left open for the caller to close.
     */
    public static final byte[] readAllBytes(FileInputStream fileInputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, fileInputStream.available()));
        byte[] buffer = new byte[8192];
        for (int read = fileInputStream.read(buffer); read >= 0; read = fileInputStream.read(buffer)) {
            byteArrayOutputStream.write(buffer, 0, read);
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        Intrinsics.checkNotNullExpressionValue(byteArray, "toByteArray(...)");
        return byteArray;
    }

    /**
     * No elements return the shared empty set, one element returns an immutable singleton, and
     * more elements go into a LinkedHashSet. That set keeps first-occurrence order and drops
     * duplicates, so (a, b, a) gives [a, b].
     */
    public static Set setOf(Object... elements) {
        int length = elements.length;
        if (length == 0) {
            return EmptyItemSet.INSTANCE;
        }
        if (length == 1) {
            Set set = Collections.singleton(elements[0]);
            Intrinsics.checkNotNullExpressionValue(set, "singleton(...)");
            return set;
        }
        LinkedHashSet set = new LinkedHashSet<>(CollectionSizing.mapCapacity(elements.length));
        for (int i = 0; i < elements.length; i++) {
            set.add(elements[i]);
        }
        return set;
    }

    /**
     * On older releases, true clears and false sets the layout flags 0x700 of the decor view.
     */
    public static void setSystemBarsHidden(Window window, boolean fitsSystemWindows) {
        // Picks a path by API level: 35 and up, 30 through 34, and below 30 the system UI
        // visibility flags on the decor view.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 35) {
            q0_2.g(window, fitsSystemWindows);
            return;
        }
        if (sdkInt >= 30) {
            q0_2.f(window, fitsSystemWindows);
            return;
        }
        View decorView = window.getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        if (fitsSystemWindows) {
            // -1793 is the bitwise complement of 1792, so this clears exactly those three bits and
            // keeps every other flag.
            decorView.setSystemUiVisibility(systemUiVisibility & (-1793));
        } else {
            decorView.setSystemUiVisibility(systemUiVisibility | 1792);
        }
    }

    /**
     * Stores the summed elevation of all parent views in the container's config
     * when its elevation settings are enabled.
     */
    public static void updateElevation(View view, AdContainer adContainer) {
        ElevationSettings configuration = adContainer.config.elevationSettings;
        if (configuration != null && configuration.enabled) {
            float elevation = 0.0f;
            // Walks upward while each parent is a View, so the sum stops at the first parent that
            // is not a View. Example: two parents with elevations 2 and 4 give 6.
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                elevation += ((View) parent).getElevation();
            }
            InternalConfig internalConfig = adContainer.config;
            // Writing and refreshing only when the exact float sum changed avoids a refresh on
            // every call with an unchanged hierarchy.
            if (internalConfig.elevation != elevation) {
                internalConfig.elevation = elevation;
                adContainer.refresh();
            }
        }
    }

    public static final InputStreamDataSource wrapInputStream(InputStream inputStream) {
        Intrinsics.checkNotNullParameter(inputStream, "<this>");
        // Each call pairs the stream with its own new IoTimeout, and a null stream is rejected
        // first.
        return new InputStreamDataSource(inputStream, new IoTimeout());
    }
}
