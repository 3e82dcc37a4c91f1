/*
 * Reacts to the splash screen's observed data, with the constructor's type deciding what invoke
 * expects: 0 a readiness string, 1 a Version response, anything else a splash advertisement. The
 * readiness branch chooses between launching the permission screen and moving on to the next
 * screen. The version branch picks a background image from the first data entry, shows the Lottie
 * view, and compares the installed version with the required one. It then either shows an update
 * dialog wired to SplashClickAction type 2, or passes "success" or "fail" to the view model's
 * versionCheckResult. The advertisement branch loads the first thumbnail URL into the ad image
 * view.
 */
package app.event;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import cache.AnalyticsLogger;

import kotlin.jvm.functions.Function1;

import com.google.firebase.FirebaseApp;

import kotlin.jvm.internal.Intrinsics;

import ui.dialog.CommonAlertDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.log.FirebaseEventLog;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.data.newModel.CgroupData;
import kr.co.branetor.kplayer.data.newModel.Data;
import kr.co.branetor.kplayer.data.newModel.Group;
import kr.co.branetor.kplayer.data.newModel.Item;
import kr.co.branetor.kplayer.data.newModel.KSplashAD;
import kr.co.branetor.kplayer.data.newModel.Section;
import kr.co.branetor.kplayer.data.newModel.ThumbnailList;
import kr.co.branetor.kplayer.data.newModel.Version;
import kr.co.branetor.kplayer.databinding.ActivitySplashBinding;
import kr.co.branetor.kplayer.ui.intro.permission.PermissionActivity;
import kr.co.branetor.kplayer.ui.intro.splash.SplashActivity;


import app.playback.CrashlyticsLogger;

import kotlin.Unit;

import pg.i_2;
import pg.o_2;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class SplashObserver implements Function1 {

    /**
     * Fixed at construction; invoke casts its argument according to this value, so pairing a type
     * with the wrong kind of argument fails with a ClassCastException.
     */
    public final int type;
    public final SplashActivity activity;

    public SplashObserver(SplashActivity splashActivity, int type) {
        this.type = type;
        this.activity = splashActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        SplashActivity splashActivity = this.activity;
        switch (type) {
            case 0: {
                String isVersionApiReady = (String) obj;
                int defaultCode = SplashActivity.defaultCode;
                String readyMessage = "isVersionApiReady 감지 : " + isVersionApiReady;
                // Every Crashlytics lookup in this class goes through the default FirebaseApp and
                // throws when the component is absent, which stops the branch instead of skipping
                // the log.
                com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log(readyMessage);
                // Only a value other than "ready" continues; for "ready" the branch logs the value
                // and returns without navigating.
                if (!Intrinsics.areEqual(isVersionApiReady, "ready")) {
                    KBSPlusApplication kBSPlusApplication = KBSPlusApplication.instance;
                    // This read only feeds the log message; the decision below reads the
                    // preference again.
                    boolean isPermissionCheckPrefs = AnalyticsLogger.getPreferences().sharedPreferences.getBoolean("sp_permission_check", false);
                    int currentApiVersion = Build.VERSION.SDK_INT;
                    String permissionMessage = "isPermissionsGranted 함수 실행\n권한 확인 했나? : " + isPermissionCheckPrefs + "\n사용자 기기 SDK : " + currentApiVersion;
                    com.google.firebase.crashlytics.FirebaseCrashlytics permissionCrashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                    if (permissionCrashlytics == null) {
                        throw new NullPointerException("FirebaseCrashlytics component is not present.");
                    }
                    permissionCrashlytics.log(permissionMessage);
                    // The permission screen is launched only on API levels above 32 (Android 13
                    // and later) and only while sp_permission_check is still false; every other
                    // case navigates straight on.
                    if (currentApiVersion > 32 && !AnalyticsLogger.getPreferences().sharedPreferences.getBoolean("sp_permission_check", false)) {
                        com.google.firebase.crashlytics.FirebaseCrashlytics launchCrashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                        if (launchCrashlytics == null) {
                            throw new NullPointerException("FirebaseCrashlytics component is not present.");
                        }
                        launchCrashlytics.log("launchPermissionActivity 함수 실행");
                        splashActivity.activityResultLauncher.launch(new Intent(splashActivity, PermissionActivity.class));
                        // The flag is written right after launching, so later emissions take the
                        // navigateToNextScreen path for as long as the preference stays true.
                        AnalyticsLogger.getPreferences().putBoolean("sp_permission_check", true);
                    } else {
                        splashActivity.navigateToNextScreen();
                    }
                }
                return unit;
            }
            case 1: {
                Version versionData = (Version) obj;
                int defaultCode = SplashActivity.defaultCode;
                CrashlyticsLogger.logMessage("liveDataVersion 감지 : " + versionData);
                CgroupData cgroupData = versionData.getCgroupData();
                List<Section> sections;
                Section firstSection;
                List<Data> data;
                // Only the first section's data list is read; a null at any step from cgroupData
                // through section[0] to its data leaves data null.
                if (cgroupData != null && (sections = cgroupData.getSection()) != null
                        && (firstSection = (Section) CollectionsKt.getOrNull(sections, 0)) != null) {
                    data = firstSection.getData();
                } else {
                    data = null;
                }
                Collection<Data> collection = data;
                // Null and empty are handled alike: an analytics event is logged and "fail" is
                // passed to versionCheckResult. No background, animation or update check follows.
                if (collection == null || collection.isEmpty()) {
                    CrashlyticsLogger.logMessage("group Null 감지");
                    KBSPlusApplication kBSPlusApplication2 = KBSPlusApplication.instance;
                    AnalyticsLogger.logEvent(null, "splash_group_is_null");
                    splashActivity.getViewModel().versionCheckResult.i("fail");
                    return unit;
                }

                com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("insertBackgroundImage 함수 실행");

                // Looks for the first group titled android_intro in data[0] and takes its start
                // index as the position of the intro item. introIdx stays -1 if any step is
                // missing, such as no matching group or a null startIndex.
                Data data2 = (Data) CollectionsKt.getOrNull(data, 0);
                long introIdx = -1L;
                if (data2 != null) {
                    List<Group> groups = data2.getGroup();
                    if (groups != null) {
                        ArrayList<Group> introGroups = new ArrayList<>();
                        for (Group group : groups) {
                            if (Intrinsics.areEqual(group.getGroupTitle(), "android_intro")) {
                                introGroups.add(group);
                            }
                        }
                        Group introGroup = (Group) CollectionsKt.getOrNull(introGroups, 0);
                        if (introGroup != null) {
                            Long startIndex = introGroup.getStartIndex();
                            if (startIndex != null) {
                                introIdx = startIndex;
                            }
                        }
                    }
                }

                CrashlyticsLogger.logMessage("introIdx : " + introIdx);
                // The long is narrowed to int before use as a list index; a start index of 3
                // selects items[3].
                int introIndex = (int) introIdx;
                // -1 means no admin-set intro background, so the android_intro_default group is
                // looked up the same way; if that also yields -1, no background image is loaded.
                if (introIndex == -1) {
                    Data data3 = (Data) CollectionsKt.getOrNull(data, 0);
                    long defaultIdx = -1L;
                    if (data3 != null) {
                        List<Group> groups = data3.getGroup();
                        if (groups != null) {
                            ArrayList<Group> defaultGroups = new ArrayList<>();
                            for (Group group : groups) {
                                if (Intrinsics.areEqual(group.getGroupTitle(), "android_intro_default")) {
                                    defaultGroups.add(group);
                                }
                            }
                            Group defaultGroup = (Group) CollectionsKt.getOrNull(defaultGroups, 0);
                            if (defaultGroup != null) {
                                Long startIndex = defaultGroup.getStartIndex();
                                if (startIndex != null) {
                                    defaultIdx = startIndex;
                                }
                            }
                        }
                    }
                    CrashlyticsLogger.logMessage("어드민에서 설정한 배경 없음 -> 디폴트 배경 삽입 , defaultIdx : " + defaultIdx);
                    int defaultIndex = (int) defaultIdx;
                    if (defaultIndex != -1) {
                        Data data4 = (Data) CollectionsKt.getOrNull(data, 0);
                        List<Item> items;
                        Item item;
                        List<ThumbnailList> thumbnails;
                        ThumbnailList thumbnail;
                        String imageUrl;
                        // getOrNull keeps an out-of-range index from throwing: with 2 items and
                        // defaultIndex 5, imageUrl becomes null and is logged as such.
                        if (data4 != null && (items = data4.getItem()) != null
                                && (item = (Item) CollectionsKt.getOrNull(items, defaultIndex)) != null
                                && (thumbnails = item.getThumbnail_list()) != null
                                && (thumbnail = (ThumbnailList) CollectionsKt.getOrNull(thumbnails, 0)) != null) {
                            imageUrl = thumbnail.getValue();
                        } else {
                            imageUrl = null;
                        }
                        CrashlyticsLogger.logMessage("디폴트 배경 이미지 URL : " + imageUrl);
                        com.bumptech.glide.b_2.c(splashActivity).e(splashActivity).m(imageUrl).A(((ActivitySplashBinding) splashActivity.getBinding()).imageView).c.c = true;
                    }
                } else {
                    Data data5 = (Data) CollectionsKt.getOrNull(data, 0);
                    List<Item> items;
                    Item item;
                    List<ThumbnailList> thumbnails;
                    ThumbnailList thumbnail;
                    String imageUrl;
                    // Same lookup as the default branch but indexed by introIndex; only the first
                    // thumbnail of the chosen item is read.
                    if (data5 != null && (items = data5.getItem()) != null
                            && (item = (Item) CollectionsKt.getOrNull(items, introIndex)) != null
                            && (thumbnails = item.getThumbnail_list()) != null
                            && (thumbnail = (ThumbnailList) CollectionsKt.getOrNull(thumbnails, 0)) != null) {
                        imageUrl = thumbnail.getValue();
                    } else {
                        imageUrl = null;
                    }
                    CrashlyticsLogger.logMessage("인트로 배경 이미지 URL : " + imageUrl);
                    com.bumptech.glide.b_2.c(splashActivity).e(splashActivity).m(imageUrl).A(((ActivitySplashBinding) splashActivity.getBinding()).imageView).c.c = true;
                }

                View lottieAnimation = ((ActivitySplashBinding) splashActivity.getBinding()).lottieAnimation;
                // The animation is shown whenever the data list was non-empty, whether or not an
                // image URL was found.
                lottieAnimation.setVisibility(View.VISIBLE);

                CgroupData cgroupData2 = versionData.getCgroupData();
                // Leaving this block early skips the failure report below
                forceUpdateCheck:
                {
                    if (cgroupData2 != null) {
                        List<Section> sectionList = cgroupData2.getSection();
                        if (sectionList != null) {
                            // Unlike the background lookup, this search spans every section and
                            // every data entry, not just the first; null lists are replaced by
                            // o_2.b before each i_2.z call.
                            ArrayList<Data> allData = new ArrayList<>();
                            for (Section section : sectionList) {
                                List sectionData = section.getData();
                                if (sectionData == null) {
                                    sectionData = o_2.b;
                                }
                                i_2.z(sectionData, allData);
                            }
                            ArrayList<Item> allItems = new ArrayList<>();
                            for (Data dataEntry : allData) {
                                List list = dataEntry.getItem();
                                if (list == null) {
                                    list = o_2.b;
                                }
                                i_2.z(list, allItems);
                            }
                            Item versionItem = null;
                            // Only the first item whose group title is android_last_version is
                            // used; its title is read as the required version string.
                            for (Item candidate : allItems) {
                                if (Intrinsics.areEqual(candidate.getGroup_title(), "android_last_version")) {
                                    versionItem = candidate;
                                    break;
                                }
                            }
                            // A missing item or null title falls through to the failure report
                            // below rather than blocking startup, and versionCheckResult still
                            // receives "success".
                            if (versionItem != null) {
                                String title = versionItem.getTitle();
                                if (title != null) {
                                    String appVersion = KBSPlusUtil.INSTANCE.getVersionName(splashActivity);
                                    String checkMessage = "강제 업데이트 필요성 조사\n강제 업뎃 Version : " + title + "\n현재 App Version : " + appVersion;
                                    com.google.firebase.crashlytics.FirebaseCrashlytics checkCrashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                                    if (checkCrashlytics == null) {
                                        throw new NullPointerException("FirebaseCrashlytics component is not present.");
                                    }
                                    checkCrashlytics.log(checkMessage);
                                    // Positions are compared left to right. A position missing on
                                    // either side counts as "0", and a null from StringsKt.toIntOrNull counts as
                                    // 0. The first position where the required value is higher
                                    // forces the update, and the first where it is lower ends the
                                    // loop. All positions equal means no update.
                                    List appVersionNum = StringsKt.split(appVersion, new String[]{"."}, false, 0);
                                    List updateVersionNum = StringsKt.split(title, new String[]{"."}, false, 0);
                                    // Worked example: app 1.2 against required 1.10 gives max 2;
                                    // position 0 compares 1 with 1, position 1 compares 2 with 10,
                                    // so the update is forced. App 2.0 against required 1.9.9
                                    // breaks at position 0 because 1 is less than 2.
                                    int max = Math.max(appVersionNum.size(), updateVersionNum.size());
                                    for (int part = 0; part < max; part++) {
                                        Integer appPart = StringsKt.toIntOrNull((String) (part >= 0 && part < appVersionNum.size()
                                                ? appVersionNum.get(part) : "0"));
                                        int intValue = appPart != null ? appPart : 0;
                                        Integer updatePart = StringsKt.toIntOrNull((String) (part >= 0 && part < updateVersionNum.size()
                                                ? updateVersionNum.get(part) : "0"));
                                        int intValue2 = updatePart != null ? updatePart : 0;
                                        if (intValue2 > intValue) {
                                            com.google.firebase.crashlytics.FirebaseCrashlytics updateCrashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                                            if (updateCrashlytics == null) {
                                                throw new NullPointerException("FirebaseCrashlytics component is not present.");
                                            }
                                            updateCrashlytics.log("SplashActivity 업데이트 감지");
                                            CommonAlertDialog commonAlertDialog = new CommonAlertDialog(splashActivity);
                                            commonAlertDialog.title.set("업데이트 안내");
                                            commonAlertDialog.message.set(splashActivity.getString(R.string.common_app_update_notify));
                                            // cancelable is set to false, and the return below
                                            // skips reporting to versionCheckResult, so startup
                                            // halts here until the positive button runs
                                            // SplashClickAction type 2, which opens the store and
                                            // finishes the activity.
                                            commonAlertDialog.cancelable.set(false);
                                            commonAlertDialog.positiveText.set(splashActivity.getString(R.string.common_app_update));
                                            commonAlertDialog.positiveCallback = new SplashClickAction(splashActivity, 2);
                                            commonAlertDialog.show();
                                            return unit;
                                        }
                                        if (intValue2 < intValue) {
                                            break;
                                        }
                                    }
                                    // Reached when every position is equal or a lower required
                                    // value ended the loop, e.g. 1.2 against 1.2.0, where the
                                    // third position is 0 on both sides.
                                    com.google.firebase.crashlytics.FirebaseCrashlytics skipCrashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                                    if (skipCrashlytics == null) {
                                        throw new NullPointerException("FirebaseCrashlytics component is not present.");
                                    }
                                    skipCrashlytics.log("강제 업데이트 불필요");
                                    break forceUpdateCheck;
                                }
                            }
                        }
                    }

                    // Reached when cgroupData, the section list, the android_last_version item or
                    // its title is missing; the whole response is sent as a string in the response
                    // parameter of check_fail_force_update.
                    String failMessage = "강제 업데이트 확인 실패. " + versionData;
                    Bundle bundle = new Bundle();
                    bundle.putString("response", String.valueOf(versionData));
                    FirebaseEventLog event = new FirebaseEventLog("check_fail_force_update", bundle);
                    com.google.firebase.crashlytics.FirebaseCrashlytics failCrashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                    if (failCrashlytics == null) {
                        throw new NullPointerException("FirebaseCrashlytics component is not present.");
                    }
                    failCrashlytics.log(failMessage);
                    KBSPlusApplication kBSPlusApplication3 = KBSPlusApplication.instance;
                    String tag = event.getTag();
                    AnalyticsLogger.logEvent(event.getBundle(), tag);
                }
                // Both the no-update path and the failed-check path end here with "success"; only
                // the forced-update path returns before this.
                splashActivity.getViewModel().versionCheckResult.i("success");
                return unit;
            }
            default: {
                KSplashAD kSplashAD = (KSplashAD) obj;
                int defaultCode = SplashActivity.defaultCode;
                // The advertisement path never reports to versionCheckResult or navigates; it only
                // loads an image.
                CrashlyticsLogger.logMessage("liveDataSplashAd 감지, " + kSplashAD);
                KSplashAD.CgroupData cgroupData3 = kSplashAD.getCgroupData();
                List<KSplashAD.Section> adSections;
                KSplashAD.Section adSection;
                List<KSplashAD.Data> adDataList;
                KSplashAD.Data adData;
                List<KSplashAD.ItemX> adItems;
                KSplashAD.ItemX adItem;
                List<KSplashAD.Thumbnail> thumbnails;
                KSplashAD.Thumbnail thumbnail;
                String adUrl;
                // Follows only the first element at every level (section, data, item, thumbnail);
                // a null or empty list at any level gives a null URL.
                if (cgroupData3 != null && (adSections = cgroupData3.getSection()) != null
                        && (adSection = (KSplashAD.Section) CollectionsKt.getOrNull(adSections, 0)) != null
                        && (adDataList = adSection.getData()) != null
                        && (adData = (KSplashAD.Data) CollectionsKt.getOrNull(adDataList, 0)) != null
                        && (adItems = adData.getItem()) != null
                        && (adItem = (KSplashAD.ItemX) CollectionsKt.getOrNull(adItems, 0)) != null
                        && (thumbnails = adItem.getThumbnailList()) != null
                        && (thumbnail = (KSplashAD.Thumbnail) CollectionsKt.getOrNull(thumbnails, 0)) != null) {
                    adUrl = thumbnail.getValue();
                } else {
                    adUrl = null;
                }
                // Without an ad URL nothing is loaded and the ad image view is left as it is.
                if (adUrl != null) {
                    CrashlyticsLogger.logMessage("광고 있음, Splash Image Url : ".concat(adUrl));
                    com.bumptech.glide.b_2.c(splashActivity).e(splashActivity).m(adUrl).e(e5.l_2.b).q().A(((ActivitySplashBinding) splashActivity.getBinding()).adImageView).c.c = true;
                }
                return unit;
            }
        }
    }
}
