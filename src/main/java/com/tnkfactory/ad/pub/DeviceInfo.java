/*
 * Gathers one snapshot of app, device, locale, screen, emulator, root, advertising and DRM details
 * when the object is built, and serializes it into a ValueObject for sending. getInstance builds a
 * single shared instance on first use, so every value except the timestamp and class path is
 * frozen at that moment. The constructor runs its steps in order: app id and package data,
 * telephony and locale, screen size, an emulator check where the first match wins, a root check,
 * advertising id, DRM properties, then two stored integers. toValueObject then reads the fields
 * and pairs each with a key from StringDecoder.decode.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaDrm;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.tnkfactory.ad.Logger;
import com.tnkfactory.framework.vo.ValueObject;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

public final class DeviceInfo {
    /**
     * Shared singleton, set only inside the synchronized getInstance.
     */
    public static DeviceInfo instance = null;
    public final String carrierName;
    public final String countryCode;
    public final String deviceModel;
    public final String emulatorType;
    public final String language;
    public final String osVersion;
    public final String packageName;
    /**
     * Read from the "__tnk_pub__" preferences at the end of the constructor; each is -1 when its
     * key was never stored.
     */
    public final int prefsIntOne;
    public final int prefsIntTwo;
    public final String rootStatus;
    public final String sdkVersion;
    public final boolean supportsFlag;
    public final String sktFlag;
    /**
     * Whole hours east of UTC, truncated toward zero by integer division.
     */
    public final int timeZoneOffset;
    public final int widthDp;
    public final int heightDp;
    /**
     * These stay null, or false, when the step that fills them throws; the constructor never
     * rethrows those failures.
     */
    public String appId = null;
    public String versionName = null;
    public boolean limitAdTracking = false;
    public String advertisingId = null;
    public String drmDeviceId = null;
    public String securityLevel = null;
    public String installerPackage = null;

    /**
     * Does package-manager lookups, file-existence probes and an advertising-id lookup, so
     * building it can be slow.
     */
    public DeviceInfo(Context context) {
        System.currentTimeMillis();
        this.packageName = context.getPackageName();
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo pkgInfo = packageManager.getPackageInfo(this.packageName, 0);
            this.versionName = pkgInfo.versionName;
            // A failure here only logs, which leaves versionName and installerPackage null.
            this.installerPackage = packageManager.getInstallerPackageName(this.packageName);
        } catch (Exception e) {
            Logger.log("initialization failed : " + e.toString());
        }
        try {
            // Flag 128 is PackageManager.GET_META_DATA; without it, metaData would be null.
            ApplicationInfo ai = packageManager.getApplicationInfo(this.packageName, 128);
            Bundle metaData = ai.metaData;
            String metaAppId = "";
            if (metaData != null) {
                // "tnk_pub_id" takes precedence; "tnkad_app_id" is read only when the first key is
                // empty.
                metaAppId = metaData.getString("tnk_pub_id");
                if (AdUtils.isEmpty(metaAppId)) {
                    metaAppId = metaData.getString("tnkad_app_id");
                }
            }
            if (AdUtils.isEmpty(metaAppId)) {
                // Third source of the id is the shared preferences; the "" default keeps
                // replaceAll from running on null when the key is absent.
                metaAppId = AdManager2.getInstance(context).context.getSharedPreferences("__tnk_pub__", Context.MODE_PRIVATE)
                        .getString("__tnk_202301_", "").replaceAll("-", "").trim();
            }
            // When every source is empty, or any step above throws (see the catch), the fixed test
            // id is used and a log line explains why.
            if (AdUtils.isEmpty(metaAppId)) {
                this.appId = "50a05070e0f1268ff8621f0e0705090f";
                Logger.log("no meta-data : Test ID will be used.");
            } else {
                // Dashes are stripped, so "ab-cd" and "abcd" name the same app.
                this.appId = metaAppId.replaceAll("-", "").trim();
            }
        } catch (Exception e2) {
            this.appId = "50a05070e0f1268ff8621f0e0705090f";
            Logger.log("no meta-data : Test ID will be used.");
        }
        this.deviceModel = Build.MODEL;
        this.osVersion = Build.VERSION.RELEASE;
        this.sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        String carrier = "";
        String countryCode = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                String tmpCountryCode = tm.getNetworkCountryIso();
                // Blank network ISO values leave the country code as "".
                if (tmpCountryCode != null && tmpCountryCode.trim().length() != 0) {
                    countryCode = tmpCountryCode;
                }
                // The SIM operator name is tried first, then the network operator name; if both
                // are blank the carrier becomes "".
                carrier = tm.getSimOperatorName();
                if (carrier == null || carrier.trim().length() == 0) {
                    carrier = tm.getNetworkOperatorName();
                }
                if (carrier == null || carrier.trim().length() == 0) {
                    carrier = "";
                }
            }
        } catch (Exception e3) {
            Logger.log("error #f005 : " + e3.toString());
        }
        String[] carrierAndCountry = {carrier, countryCode};
        this.carrierName = carrierAndCountry[0];
        // The ISO code is upper-cased, so "us" becomes "US"; when telephony fails, both values
        // stay "".
        this.countryCode = carrierAndCountry[1].toUpperCase();
        this.language = Locale.getDefault().getLanguage();
        TimeZone tz = TimeZone.getDefault();
        // Example: a +9h zone gives 32400000 / 3600000 = 9; a +5:30 zone gives 19800000 / 3600000
        // = 5.
        this.timeZoneOffset = (int) (tz.getOffset(System.currentTimeMillis()) / 3600000L);
        this.supportsFlag = AdUtils.isTablet(context);
        ScreenSize windowSize = ViewUtils.getWindowSize(context);
        int width = windowSize.width;
        int height = windowSize.height;
        int rotation = windowSize.rotation;
        // The two sides swap on rotation: with width 1080, height 1920 and rotation 0, widthDp is
        // 1920 and heightDp is 1080; any other rotation keeps 1080 and 1920.
        this.widthDp = rotation == 0 ? height : width;
        this.heightDp = rotation != 0 ? height : width;
        // "O" only when that one package is installed, otherwise "".
        this.sktFlag = AdUtils.isPackageInstalled(context, "com.skt.skaf.A000Z00040") ? "O" : "";
        String osVersion = System.getProperty("os.version");
        String osArch = System.getProperty("os.arch");
        String fingerPrint = Build.FINGERPRINT;
        String deviceModel = Build.MODEL;
        // touches StringDecoder so its static state is initialized
        HashMap cache = StringDecoder.cache;
        String emulatorType;
        // A labeled block: the first check that matches sets the one-letter code and leaves
        // through break, so the order of checks decides which code a device gets when several
        // would match.
        detect:
        {
            // Lower-casing makes this model check case-insensitive; the two checks after it read
            // os.version and Build.FINGERPRINT, each guarded against null.
            if (deviceModel.toLowerCase().contains("app runtime")) {
                emulatorType = "C";
                break detect;
            }
            if (osVersion != null && osVersion.contains("bst+")) {
                emulatorType = "B";
                break detect;
            }
            if (fingerPrint != null && fingerPrint.contains("generic")) {
                emulatorType = "E";
                break detect;
            }
            if (AdUtils.isPackageInstalled(context, "com.androVM.vmconfig")) {
                emulatorType = "G";
                break detect;
            }
            // BlueStacks
            if (AdUtils.isPackageInstalled(context, "com.bluestacks.setup")
                    || AdUtils.isPackageInstalled(context, "com.bluestacks.bstfolder")
                    || AdUtils.isPackageInstalled(context, "com.bluestacks.BstCommandProcessor")
                    || (osArch.contains("x86") && AdUtils.isPackageInstalled(context, "com.uncube.account"))
                    || (osArch.contains("x86") && AdUtils.isPackageInstalled(context, "com.svox.pico"))) {
                emulatorType = "B";
                break detect;
            }
            // File probes need both exists() and isFile(), so a directory at one of these paths
            // does not count.
            File[] bluestacksFiles = {new File("/system/app/BstCommandProcessor.apk"),
                    new File("/system/app/BstFolder.apk"),
                    new File("/system/priv-app/BstCommandProcessor.apk"),
                    new File("/system/priv-app/BstFolder.apk")};
            for (File file : bluestacksFiles) {
                if (file.exists() && file.isFile()) {
                    emulatorType = "B";
                    break detect;
                }
            }
            // Andy
            if (AdUtils.isPackageInstalled(context, "org.greatfruit.andy")
                    || AdUtils.isPackageInstalled(context, "org.greatfruit.andy.ime")
                    || AdUtils.isPackageInstalled(context, "org.greatfruit.andy.appmonitor")) {
                emulatorType = "A";
                break detect;
            }
            File[] andyFiles = {new File("/system/app/ime.apk"),
                    new File("/system/app/appmonitor.apk"),
                    new File("/system/app/1clicksync.apk")};
            for (File file : andyFiles) {
                if (file.exists() && file.isFile()) {
                    emulatorType = "A";
                    break detect;
                }
            }
            // Nox
            if (AdUtils.isPackageInstalled(context, "com.bignox.app.noxservice")) {
                emulatorType = "O";
                break detect;
            }
            File noxFile = new File("/system/app/NoxService.apk");
            if ((noxFile.exists() && noxFile.isFile())
                    || (osArch.equals("i686") && fingerPrint != null && fingerPrint.contains("dream2ltexx"))) {
                emulatorType = "O";
                break detect;
            }
            // Genymotion
            if (AdUtils.isPackageInstalled(context, "com.google.android.launcher.layouts.genymotion")
                    || AdUtils.isPackageInstalled(context, "com.genymotion.systempatcher")
                    || AdUtils.isPackageInstalled(context, "com.genymotion.tasklocker")
                    || AdUtils.isPackageInstalled(context, "com.genymotion.genyd")
                    || AdUtils.isPackageInstalled(context, "com.genymotion.superuser")) {
                emulatorType = "E";
                break detect;
            }
            File vboxFile = new File("fstab.vbox86");
            if ((vboxFile.exists() && vboxFile.isFile()) || (osVersion != null && osVersion.contains("genymotion"))) {
                emulatorType = "E";
                break detect;
            }
            // MEmu
            if (AdUtils.isPackageInstalled(context, "com.microvirt.installer")
                    || AdUtils.isPackageInstalled(context, "com.microvirt.guide")
                    || AdUtils.isPackageInstalled(context, "com.microvirt.tools")
                    || AdUtils.isPackageInstalled(context, "com.microvirt.memuime")
                    || AdUtils.isPackageInstalled(context, "com.microvirt.launcher2")
                    || AdUtils.isPackageInstalled(context, "com.microvirt.download")) {
                emulatorType = "M";
                break detect;
            }
            if (AdUtils.isPackageInstalled(context, "com.pk.peak.launcher3")) {
                emulatorType = "P";
                break detect;
            }
            // The path comes from StringDecoder at run time; only its existence is tested.
            if (new File(StringDecoder.decode("897c0082e81e956ae77e2b473bb727bf88cc4d182a41da861953f9660feab53d3106ce5ebf9062ed41389002f71c07465acea090d6f2634c53c211fa510ecb78")).exists()) {
                emulatorType = "X";
                break detect;
            }
            String classPath = System.getProperty("java.class.path");
            // Class-path text is lower-cased first, so any casing of the substring matches.
            if (classPath != null && classPath.toLowerCase().contains("xposed")) {
                emulatorType = "X";
                break detect;
            }
            // Any one of these decoded package names being installed is enough for "I".
            if (AdUtils.isPackageInstalled(context, StringDecoder.decode("c5770cd8ff58876ef8316d4e3bf036b88bd4041c3655da86"))
                    || AdUtils.isPackageInstalled(context, StringDecoder.decode("c5770cd8ff58876ef8316d4e3bf036b88bd4041c36"))
                    || AdUtils.isPackageInstalled(context, StringDecoder.decode("c5770cd8e4509a6efa71624c70f038b583d90b182a42cd9b"))
                    || AdUtils.isPackageInstalled(context, StringDecoder.decode("c5770cd8e4509a6efa71624c70f038b583df0710304ada990258"))
                    || AdUtils.isPackageInstalled(context, StringDecoder.decode("c5770cd8e4509662f0316d4e3bf036b88bd4041c36"))
                    || AdUtils.isPackageInstalled(context, StringDecoder.decode("c5770cd8df659468fb716b7713b71c9daff32011254bcf8c02"))
                    || AdUtils.isPackageInstalled(context, StringDecoder.decode("c5770cd8df659468fb716b7713b71c9daff32011254bcf8c0267a571"))
                    || AdUtils.isPackageInstalled(context, StringDecoder.decode("c7760693e55e986fbd6961443fb73cbd8fd3"))) {
                emulatorType = "I";
                break detect;
            }
            // Loading a decoded class name through the system class loader; success means "X", and
            // only ClassNotFoundException leads to the final fallback.
            try {
                ClassLoader.getSystemClassLoader()
                        .loadClass(StringDecoder.decode("c27d4f84e6538725f271605131f031fe92ca0c0a214186b10058a47b1bc7b431314fc2"));
                emulatorType = "X";
            } catch (ClassNotFoundException e) {
                // Fallback: "Y" only when the architecture is exactly "i686" or "x86" and that
                // file-manager package is installed; every other case gives "N".
                emulatorType = (!osArch.equals("i686") && !osArch.equals("x86"))
                        || !AdUtils.isPackageInstalled(context, "com.cyanogenmod.filemanager") ? "N" : "Y";
            }
        }
        this.emulatorType = emulatorType;
        String tags = Build.TAGS;
        // A build signed with test keys counts as rooted at once and skips every probe below.
        boolean isSu = tags != null && tags.contains("test-keys");
        if (!isSu) {
            File su = new File("/system/bin/su");
            File su2 = new File("/system/xbin/su");
            File su3 = new File("/sbin/su");
            File su4 = new File("/system/su");
            File su5 = new File("/system/bin/.ext/.su");
            File su6 = new File("/system/usr/we-need-root/su-backup");
            File su7 = new File("/system/xbin/mu");
            File su8 = new File("/system/app/SuperUser.apk");
            File su9 = new File("/system/app/Superuser.apk");
            File su10 = new File("data/data/com.noshufou.android.su");
            // Probes stop at the first hit, since each later check runs only while isSu is still
            // false.
            isSu = su.exists() && su.isFile();
            if (!isSu) {
                isSu = su2.exists() && su2.isFile();
            }
            if (!isSu) {
                isSu = su3.exists() && su3.isFile();
            }
            if (!isSu) {
                isSu = su4.exists() && su4.isFile();
            }
            if (!isSu) {
                isSu = su5.exists() && su5.isFile();
            }
            if (!isSu) {
                isSu = su6.exists() && su6.isFile();
            }
            if (!isSu) {
                isSu = su7.exists() && su7.isFile();
            }
            if (!isSu) {
                isSu = su8.exists() && su8.isFile();
            }
            if (!isSu) {
                isSu = su9.exists() && su9.isFile();
            }
            if (!isSu) {
                // This last path must be a directory rather than a file to count.
                isSu = su10.exists() && su10.isDirectory();
            }
            if (!isSu) {
                // Package list checked in order; the loop breaks on the first installed one so
                // isSu stays true.
                String[] appName = {"com.noshufou.android.su", "com.speedsoftware.rootexplorer", "com.tegrak.lagfix", "com.devadvance.rootcloakplus", "com.devadvance.rootcloak", "eu.chainfire.supersu", "com.thirdparty.superuser", "com.koushikdutta.superuser", "com.zachspong.temprootremovejb", "com.ramdroid.appquarantine", "com.cyanogenmod.filemanager"};
                for (String tmp : appName) {
                    isSu = AdUtils.isPackageInstalled(context, tmp);
                    if (isSu) {
                        break;
                    }
                }
            }
        }
        this.rootStatus = isSu ? "Y" : "N";
        if (this.advertisingId == null) {
            try {
                AdvertisingIdInfo advIdInfo = AdvertisingIdProvider.getInfo(context);
                String advId = advIdInfo.id;
                if (advId != null) {
                    // Dashes removed and lower-cased, so "AB-12" becomes "ab12"; a null id becomes
                    // "" rather than null.
                    this.advertisingId = advId.replaceAll("-", "").toLowerCase();
                } else {
                    this.advertisingId = "";
                }
                this.limitAdTracking = advIdInfo.limitAdTracking;
            } catch (Exception e4) {
                // On failure advertisingId stays null and limitAdTracking stays false.
                Logger.log("error #f002 : " + context.getPackageName() + ": " + e4.getMessage());
            }
        }
        try {
            // DRM session for the scheme named by this fixed UUID; any Throwable, including an
            // unsupported scheme, leaves drmDeviceId and securityLevel null.
            MediaDrm mediaDrm = new MediaDrm(new UUID(-1301668207276963122L, -6645017420763422227L));
            try {
                // Base64 flag 2 is NO_WRAP, so the id has no line breaks.
                this.drmDeviceId = Base64.encodeToString(mediaDrm.getPropertyByteArray("deviceUniqueId"), 2).trim();
                this.securityLevel = mediaDrm.getPropertyString("securityLevel");
            } finally {
                // Closed in finally so the DRM session is released even when a property read
                // throws.
                mediaDrm.close();
            }
        } catch (Throwable th) {
            th.toString();
        }
        AdManager2 am = AdManager2.getInstance(context);
        this.prefsIntOne = am.context.getSharedPreferences("__tnk_pub__", Context.MODE_PRIVATE).getInt("__tnk_0001_", -1);
        this.prefsIntTwo = am.context.getSharedPreferences("__tnk_pub__", Context.MODE_PRIVATE).getInt("__tnk_0002_", -1);
        System.currentTimeMillis();
    }

    /**
     * Synchronized lazy singleton; the Context passed on later calls is ignored.
     */
    public static synchronized DeviceInfo getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfo(context);
            // After the first build, the ValueObject class must still load by name; if it cannot,
            // the error is rethrown. Because instance is assigned first, later calls return it
            // without repeating this check.
            try {
                DeviceInfo.class.getClassLoader().loadClass("com.tnkfactory.framework.vo.ValueObject");
            } catch (Exception e) {
                Logger.log("Using progard? Put '-keep class com.tnkfactory.**' in your proguard setting file !!");
                // sneakyThrow throws itself; the throw form only satisfies the compiler, and the
                // original checked exception reaches the caller undeclared.
                throw sneakyThrow(e);
            }
            HashMap cache = StringDecoder.cache;
        }
        return instance;
    }

    /**
     * Each put takes the value first and the key second; keys come from StringDecoder, and a null
     * field is passed through as it stands.
     */
    public final ValueObject toValueObject() {
        ValueObject vo = new ValueObject();
        vo.put(this.installerPackage, StringDecoder.decode("cf761282d65c9a7f"));
        vo.put(this.packageName, StringDecoder.decode("c76811a9f95a96"));
        vo.put(this.language, StringDecoder.decode("d6703e9ae85f96"));
        // A constant "A" is sent, not a field.
        vo.put("A", StringDecoder.decode("d6703e99fa"));
        vo.put(this.osVersion, StringDecoder.decode("d6703e99fa47"));
        vo.put(this.sdkVersion, StringDecoder.decode("c96b17a9ea55"));
        vo.put(this.countryCode, StringDecoder.decode("d6703e98fd5f"));
        vo.put(this.deviceModel, StringDecoder.decode("d6703e9bed5d"));
        vo.putInt(this.timeZoneOffset, StringDecoder.decode("d6703e82f3"));
        vo.put(this.carrierName, StringDecoder.decode("d6703e82ec5d9264"));
        vo.putInt(this.prefsIntOne, StringDecoder.decode("c5771186e8"));
        vo.putInt(this.prefsIntTwo, StringDecoder.decode("c17c1184"));
        vo.put(this.limitAdTracking, StringDecoder.decode("c27615"));
        vo.put(this.securityLevel, StringDecoder.decode("d16e3e9aff5d"));
        // The boolean from AdUtils.isTablet is sent as "Y" or "N".
        vo.put(this.supportsFlag ? "Y" : "N", StringDecoder.decode("d27a0d82d6489f"));
        vo.put(this.rootStatus, StringDecoder.decode("d4770e82d6489f"));
        vo.put(this.emulatorType, StringDecoder.decode("d0753e8fe7"));
        // Class path and timestamp are read at call time, so unlike the other entries they change
        // on each call.
        vo.put(System.getProperty("java.class.path"), StringDecoder.decode("cc7b11"));
        vo.put(System.currentTimeMillis(), StringDecoder.decode("c27d17a9ed45"));
        vo.putInt(this.widthDp, StringDecoder.decode("c27d17a9fe"));
        vo.putInt(this.heightDp, StringDecoder.decode("c27d17a9e1"));
        vo.put(this.sktFlag, StringDecoder.decode("c36015a9e45a85"));
        return vo;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so any Throwable is thrown as is without a
        // throws clause.
        throw (T) thrown;
    }
}
