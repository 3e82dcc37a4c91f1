/*
 * Gathers static helpers for parsing ad size lists, logging tagged with the caller's file and
 * line, requiring JSON encoders and decoders, building interface proxies, checking a permission
 * together with its app op, formatting nanosecond durations, creating lazy holders and Glide
 * modules, looking up cursor columns and sizing dialogs. The class is also the abstract base of a
 * curve type: createInterpolator picks a concrete curve from a shape code, and callers then query
 * it through the abstract methods. Two of the three static fields are volatile, so a write on one
 * thread is visible to reads on others.
 */
package app.support;

import ads.SkipClickListener;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Binder;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;

import com.bumptech.glide.module.GlideModule;
import com.google.android.gms.internal.ads.bb_2;

import kotlin.jvm.internal.Intrinsics;
import common.ClassRefs;

import compat.ContextPackages;

import curve.ConstantCurve;
import curve.LinearCurve;
import curve.SplineCurve;

import deferred.UnsynchronizedValue;

import encoding.ValueDecoder;
import encoding.ValueEncoder;

import enums.EnumEntryList;

import function.Supplier;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Objects;
import java.util.logging.Logger;

import json.JsonInputDecoder;
import json.JsonOutputEncoder;

import kr.co.branetor.kplayer.R;

import lazy.DeferredValue;
import kotlin.LazyThreadSafetyMode;
import lazy.LazyValue;
import lazy.PublishedValue;
import lazy.UninitializedMarker;

import list.ItemHolder;

import logging.LogHelper;

import provider.AuthFactory;
import provider.DispatcherProvider;

import tasks.QueuedTask;
import tasks.TaskKey;

import text.ToStringHelper;

public abstract class AppUtils {
    public static Thread mainThread;
    public static volatile DispatcherProvider dispatcherProvider;
    public static volatile AuthFactory authFactory;
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Each comma-separated entry is one of three forms: WxH with digits, where FULL_WIDTH gives
     * width -1 and AUTO_HEIGHT gives height -2, or a named constant. For example, "320x50,
     * FULL_WIDTHxAUTO_HEIGHT" gives a 320 by 50 size and a -1 by -2 size. One unknown entry aborts
     * the whole parse with IllegalArgumentException.
     */
    public static SkipClickListener[] parseAdSizes(String str) {
        String[] stringArray = str.split("\\s*,\\s*");
        SkipClickListener[] adSizeArray = new SkipClickListener[stringArray.length];
        for (int index = 0; index < stringArray.length; index++) {
            String stringTrim = stringArray[index].trim();
            // Both parts can only be digits or those two words, and neither word contains an x, so
            // the split below yields exactly two pieces and indexes 0 and 1 exist.
            if (stringTrim.matches("^(\\d+|FULL_WIDTH)\\s*[xX]\\s*(\\d+|AUTO_HEIGHT)$")) {
                String[] widthAndHeight = stringTrim.split("[xX]");
                widthAndHeight[0] = widthAndHeight[0].trim();
                widthAndHeight[1] = widthAndHeight[1].trim();
                int width;
                int height;
                try {
                    if ("FULL_WIDTH".equals(widthAndHeight[0])) {
                        width = -1;
                    } else {
                        width = Integer.parseInt(widthAndHeight[0]);
                    }

                    if ("AUTO_HEIGHT".equals(widthAndHeight[1])) {
                        height = -2;
                    } else {
                        height = Integer.parseInt(widthAndHeight[1]);
                    }
                } catch (NumberFormatException e) {
                    // Reached when the digits overflow int, for example 9999999999x50, which
                    // passes the regex but fails parseInt.
                    throw new IllegalArgumentException("Could not parse XML attribute \"adSize\": " + stringTrim);
                }
                adSizeArray[index] = new SkipClickListener(width, height);
            } else if ("BANNER".equals(stringTrim)) {
                adSizeArray[index] = SkipClickListener.BANNER;
            } else if ("LARGE_BANNER".equals(stringTrim)) {
                adSizeArray[index] = SkipClickListener.LARGE_BANNER;
            } else if ("FULL_BANNER".equals(stringTrim)) {
                adSizeArray[index] = SkipClickListener.FULL_BANNER;
            } else if ("LEADERBOARD".equals(stringTrim)) {
                adSizeArray[index] = SkipClickListener.LEADERBOARD;
            } else if ("MEDIUM_RECTANGLE".equals(stringTrim)) {
                adSizeArray[index] = SkipClickListener.MEDIUM_RECTANGLE;
            } else if ("SMART_BANNER".equals(stringTrim)) {
                adSizeArray[index] = SkipClickListener.SMART_BANNER;
            } else if ("WIDE_SKYSCRAPER".equals(stringTrim)) {
                adSizeArray[index] = SkipClickListener.WIDE_SKYSCRAPER;
            } else if ("FLUID".equals(stringTrim)) {
                adSizeArray[index] = SkipClickListener.FLUID;
            } else if ("ICON".equals(stringTrim)) {
                adSizeArray[index] = SkipClickListener.ICON;
            } else {
                throw new IllegalArgumentException("Could not parse XML attribute \"adSize\": " + stringTrim);
            }
        }
        // An input of only commas, such as ",", splits to zero entries because Java drops trailing
        // empty strings, so the loop never runs and this check reports the original text. An empty
        // string instead yields one blank entry and fails inside the loop.
        if (stringArray.length == 0) {
            throw new IllegalArgumentException("Could not parse XML attribute \"adSize\": " + str);
        }
        return adSizeArray;
    }

    /**
     * Logs at FINE level the key name, the message left-justified in a 22-character column, a
     * colon and the task name. Longer messages are not cut and push the task name right.
     */
    public static final void logFineStatus(Logger logger, QueuedTask queuedTask, TaskKey key, String message) {
        logger.fine(key.name + " " + String.format("%-22s", Arrays.copyOf(new Object[]{message}, 1)) + ": " + queuedTask.name);
    }

    /**
     * Acts only as a type guard: a JsonOutputEncoder passes silently, anything else throws
     * IllegalStateException naming its class.
     */
    public static final void requireJsonEncoder(ValueEncoder encoder) {
        Intrinsics.checkNotNullParameter(encoder, "<this>");
        JsonOutputEncoder jsonEncoder = encoder instanceof JsonOutputEncoder ? (JsonOutputEncoder) encoder : null;
        if (jsonEncoder != null) {
            return;
        }
        throw new IllegalStateException("This serializer can be used only with Json format." + "Expected Encoder to be JsonEncoder, got " + ClassRefs.typeName(encoder.getClass()));
    }

    /**
     * Same guard as requireJsonEncoder, but it returns the decoder already cast.
     */
    public static final JsonInputDecoder requireJsonDecoder(ValueDecoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "<this>");
        JsonInputDecoder jsonDecoder = decoder instanceof JsonInputDecoder ? (JsonInputDecoder) decoder : null;
        if (jsonDecoder != null) {
            return jsonDecoder;
        }
        throw new IllegalStateException("This serializer can be used only with Json format." + "Expected Decoder to be JsonDecoder, got " + ClassRefs.typeName(decoder.getClass()));
    }

    /**
     * Gives null instead of a proxy when no handler is passed. The proxy is defined in AppUtils'
     * class loader and implements only clazz, which Proxy requires to be an interface visible from
     * that loader.
     */
    public static Object newProxyInstance(Class clazz, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return clazz.cast(Proxy.newProxyInstance(AppUtils.class.getClassLoader(), new Class[]{clazz}, handler));
    }

    /**
     * Returns 0 when the permission and its app op both allow the call, -1 when the permission is
     * denied or no package belongs to this uid, and -2 when the app op reports any mode other than
     * MODE_ALLOWED.
     */
    public static int checkPermissionOp(Context context, String str) {
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        String op = null;
        int permCheck = context.checkPermission(str, myPid, myUid);
        if (permCheck == -1) {
            return -1;
        } else {
            String opString = AppOpsManager.permissionToOp(str);
            // A permission with no matching app op counts as granted once the plain check has
            // passed.
            if (opString == null) {
                return 0;
            } else if (packageName == null) {
                PackageManager packageManager = context.getPackageManager();
                String[] packagesForUid = packageManager.getPackagesForUid(myUid);
                if (packagesForUid == null || packagesForUid.length <= 0) {
                    return -1;
                }
                op = packagesForUid[0];
            } else {
                op = packageName;
            }

            int attribution;
            int myUidOp = android.os.Process.myUid();
            String ctxPackageName = context.getPackageName();
            // Both uid reads come from Process.myUid, so this branch depends only on whether the
            // chosen package is the context's own.
            if (myUidOp == myUid && Objects.equals(ctxPackageName, op)) {
                // From Android Q the op is checked for the Binder calling uid and, only if that
                // allows it, again for this app's uid and op package, so both checks must pass. A
                // missing AppOpsManager becomes mode 1 and so ends as -2.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
                    int uidCallingOpMode = Binder.getCallingUid();
                    if (appOpsManager == null) {
                        attribution = 1;
                    } else {
                        attribution = appOpsManager.checkOpNoThrow(opString, uidCallingOpMode, op);
                    }

                    if (attribution == 0) {
                        String opPackageName = ContextPackages.opPackageName(context);
                        if (appOpsManager != null) {
                            attribution = appOpsManager.checkOpNoThrow(opString, myUid, opPackageName);
                        } else {
                            attribution = 1;
                        }
                    }
                } else {
                    // Before Android Q, and in the outer else for a package other than the
                    // context's, the op is noted for that package with noteProxyOpNoThrow rather
                    // than only checked.
                    AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
                    attribution = appOpsManager.noteProxyOpNoThrow(opString, op);
                }
            } else {
                AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
                attribution = appOpsManager.noteProxyOpNoThrow(opString, op);
            }

            if (attribution != 0) {
                return -2;
            } else {
                return 0;
            }
        }
    }

    /**
     * Prefixes msg with the caller's file and line and passes the prefix, msg and the string
     * chicest to LogHelper.appendAndLog.
     */
    public static void logWithCaller(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        // Index 0 of the trace is this method, where the Exception was built, so index 1 is the
        // direct caller; without debug info its file name can be null and its line negative.
        StackTraceElement caller = (new Exception()).getStackTrace()[1];
        String fileName = caller.getFileName();
        int lineNumber = caller.getLineNumber();
        LogHelper.appendAndLog(ToStringHelper.concatToBuilder("[", lineNumber, fileName, ":", "] "), msg, "chicest");
    }

    public static final EnumEntryList enumEntries(Enum[] entries) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        return new EnumEntryList(entries);
    }

    /**
     * Rounds a nanosecond count half away from zero into µs, ms or s by adding or subtracting half
     * a unit before the truncating division. Each threshold sits at 999.5 of the smaller unit so
     * rounding never prints 1000 of it: 999499 ns gives 999 µs, while 999500 ns gives 1 ms. Zero
     * lands in the µs branch as 0.
     */
    public static final String formatDuration(long duration) {
        String text;
        if (duration <= -999500000L) {
            text = ToStringHelper.appendValue(new StringBuilder(), (duration - 500000000) / 1000000000, " s ");
        } else if (duration <= -999500L) {
            text = ToStringHelper.appendValue(new StringBuilder(), (duration - 500000) / 1000000, " ms");
        } else if (duration <= 0) {
            text = ToStringHelper.appendValue(new StringBuilder(), (duration - 500) / 1000, " \u00b5s");
        } else if (duration < 999500) {
            text = ToStringHelper.appendValue(new StringBuilder(), (duration + 500) / 1000, " \u00b5s");
        } else if (duration < 999500000) {
            text = ToStringHelper.appendValue(new StringBuilder(), (duration + 500000) / 1000000, " ms");
        } else {
            // Every unit suffix is three characters, counting the seconds suffix's trailing space,
            // and %6s then left-pads to at least six without truncating.
            text = ToStringHelper.appendValue(new StringBuilder(), (duration + 500000000) / 1000000000, " s ");
        }

        return String.format("%6s", Arrays.copyOf(new Object[]{text}, 1));
    }

    /**
     * Curve contract implemented by the SplineCurve, LinearCurve and ConstantCurve objects that
     * createInterpolator returns; the position and velocity getters fill the caller's array
     * instead of allocating one.
     */
    public abstract double evaluate(double t);

    public abstract void getPositions(double t, double[] positions);

    public abstract void getFloatPositions(double t, float[] positions);

    public abstract void getVelocities(double t, double[] velocities);

    public abstract double[] getTimePoints();

    public abstract boolean isMonotonic();

    public abstract void setName(String name);

    public abstract void setCloseOnly(boolean close);

    public abstract void setPreferFlat(boolean prefer);

    /**
     * Shape 0 gives SplineCurve, 2 gives ConstantCurve and every other code gives LinearCurve. A
     * single time point forces shape 2, since there is nothing to interpolate between. The arrays
     * x and y run in parallel with one y row per time, and y must have at least one row.
     */
    public static AppUtils createInterpolator(int splineShape, double[] x, double[][] y) {
        if (x.length == 1) {
            splineShape = 2;
        }
        if (splineShape == 0) {
            return new SplineCurve(x, y);
        } else {
            if (splineShape != 2) {
                LinearCurve ma = new LinearCurve();
                int longestY = y[0].length;

                double[] slopeTemp = new double[longestY];

                ma.slopeTemp = slopeTemp;
                ma.times = x;
                ma.values = y;
                if (longestY > 2) {
                    double softc = 0.0;
                    for (int i = 0; i < x.length; ++i) {
                        double pk = y[i][0];
                        if (i > 0) {
                            double dk = pk - softc;
                            double ck = pk - softc;
                            double vk = Math.hypot(dk, ck);
                        }
                        softc = pk;
                    }
                }
                return ma;
            } else {
                // The constant curve keeps only the first time and first row; any later rows are
                // ignored.
                double x0 = x[0];
                double[] y0 = y[0];
                ConstantCurve curve;
                curve = new ConstantCurve();
                curve.time = x0;
                curve.value = y0;
                return curve;
            }
        }
    }

    public boolean isEnabled(ItemHolder holder) {
        return true;
    }

    /**
     * Tries the plain name first. When getColumnIndex returns -1, it retries with the name in
     * backticks, so id becomes `id`, and getColumnIndexOrThrow throws IllegalArgumentException if
     * that form is absent too.
     */
    public static int getColumnIndexSafe(Cursor cursor, String columnName) {
        int index;
        index = cursor.getColumnIndex(columnName);
        if (index >= 0) {
            return index;
        }
        StringBuilder sbc = new StringBuilder();
        sbc.append('`');
        sbc.append(columnName);
        sbc.append('`');
        index = cursor.getColumnIndexOrThrow(sbc.toString());
        return index;
    }

    /**
     * Uses the minor width resource when the screen is narrower than it is tall and the major one
     * otherwise, so a square screen gets major.
     */
    public static int getDialogFixedWidth(Context context) {
        Resources res = context.getResources();
        DisplayMetrics displayMetrics = res.getDisplayMetrics();
        boolean isPortrait = displayMetrics.widthPixels < displayMetrics.heightPixels;
        int dialogWidthOpinionRes = isPortrait ? R.dimen.mr_dialog_fixed_width_minor : R.dimen.mr_dialog_fixed_width_major;
        TypedValue widthOpinion = new TypedValue();
        res.getValue(dialogWidthOpinionRes, widthOpinion, true);
        if (widthOpinion.type == TypedValue.TYPE_DIMENSION) {
            float width = widthOpinion.getDimension(displayMetrics);
            return (int) width;
        }
        // Both the base and the parent base are the screen width, so 80% on a 1080-pixel-wide
        // screen gives 864.
        if (widthOpinion.type == TypedValue.TYPE_FRACTION) {
            float width = widthOpinion.getFraction((float) displayMetrics.widthPixels, (float) displayMetrics.widthPixels);
            return (int) width;
        }
        // Any other resource type, such as a plain integer, yields -2.
        return -2;
    }

    /**
     * Ordinal 0 passes initializer to LazyValue's constructor, while the other two holders get
     * initializer and the sentinel assigned after construction. Any further ordinal throws bb_2.
     */
    public static DeferredValue createStrategy(LazyThreadSafetyMode mode, Supplier initializer) {
        UninitializedMarker uninitialized = UninitializedMarker.INSTANCE;
        // Dispatch is by ordinal, so reordering the LazyThreadSafetyMode constants changes which holder each
        // mode gets. Modes 1 and 2 start at the UninitializedMarker sentinel.
        switch (mode.ordinal()) {
            case 0:
                return new LazyValue(initializer);
            case 1:
                PublishedValue publishedValue = new PublishedValue();
                publishedValue.initializer = initializer;
                publishedValue.value = uninitialized;
                return publishedValue;
            case 2:
                UnsynchronizedValue unsynchronizedValue = new UnsynchronizedValue();
                unsynchronizedValue.initializer = initializer;
                unsynchronizedValue.value = uninitialized;
                return unsynchronizedValue;
            default:
                throw new bb_2();
        }
    }

    /**
     * A missing class gives IllegalArgumentException, and a construction failure goes through
     * failToInstantiate. A built instance that is not a GlideModule ends in the RuntimeException at
     * the end.
     */
    public static GlideModule loadGlideModule(String className) {
        Class myClazz;
        try {
            myClazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
        Object module;
        try {
            // Needs an accessible no-argument constructor; an exception thrown inside it arrives
            // wrapped in InvocationTargetException.
            module = myClazz.getDeclaredConstructor().newInstance();
        } catch (InstantiationException | IllegalAccessException | NoSuchMethodException
                | InvocationTargetException e) {
            failToInstantiate(myClazz, e);
            // failToInstantiate always throws.
            return null;
        }
        if (!(module instanceof GlideModule)) {
            throw new RuntimeException(ToStringHelper.withPrefix(module, "Expected instanceof GlideModule, but found: "));
        }
        return (GlideModule) module;
    }

    /**
     * Puts the reflective failure as the cause of a RuntimeException whose message names the
     * class; no path returns normally.
     */
    public static void failToInstantiate(Class moduleClass, ReflectiveOperationException e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + moduleClass, e);
    }

    /**
     * Uses the same caller lookup as logWithCaller but writes straight to Log.v under the tag
     * chicest.
     */
    public static void logVerbose(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        StackTraceElement caller = (new Exception()).getStackTrace()[1];
        String fileName = caller.getFileName();
        int lineNumber = caller.getLineNumber();
        Log.v("chicest", ToStringHelper.concatToBuilder("[", lineNumber, fileName, ":", "] ").append(msg).toString());
    }

    /**
     * Info-level twin of logVerbose, using Log.i with the same tag and caller prefix.
     */
    public static void logInfo(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        StackTraceElement caller = (new Exception()).getStackTrace()[1];
        String fileName = caller.getFileName();
        int lineNumber = caller.getLineNumber();
        Log.i("chicest", ToStringHelper.concatToBuilder("[", lineNumber, fileName, ":", "] ").append(msg).toString());
    }
}
