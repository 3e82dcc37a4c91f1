/*
 * Handles clicks on several controls of an OnairCallbackScreen, with the behaviour fixed by the
 * action code given at construction. Four codes look up a view under the screen by a tag taken
 * from the view model. When that view is found, they pass the offset from calculateTargetScrollY
 * to the contents layout's v and set the view model's four flags so that exactly one is true. Code
 * 2 passes 0 with no lookup and clears all four flags. Code 1 shares a URL built from the selected
 * item's channel code. Every branch except code 2 first writes a Crashlytics breadcrumb and throws
 * if that component is absent, so nothing else happens in that case.
 */
package app.onair;

import android.content.Context;
import android.view.View;
import android.webkit.URLUtil;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.data.newModel.OnairItem;
import kr.co.branetor.kplayer.ui.normal.onair.OnairCallbackScreen;
import kr.co.branetor.kplayer.ui.normal.onair.OnairCallbackScreenViewModel;
import cache.AnalyticsLogger;
import kotlin.jvm.internal.Intrinsics;

public final class OnairCallbackClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1, 2, 3 and 4 each have their own case, and any other
     * value, negatives included, runs the default branch.
     */
    public final int action;
    public final OnairCallbackScreen screen;
    public final OnairCallbackScreenViewModel viewModel;

    /**
     * The action is stored unchecked, so an out-of-range code is not rejected here; it simply
     * reaches the default branch on click.
     */
    public OnairCallbackClickListener(OnairCallbackScreen onairCallbackScreen, OnairCallbackScreenViewModel onairCallbackScreenViewModel, int action) {
        this.action = action;
        this.screen = onairCallbackScreen;
        this.viewModel = onairCallbackScreenViewModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every case ends in a return, so no branch falls through into the next.
        switch (action) {
            case 0:
                int localDefault = OnairCallbackScreen.DEFAULT_VALUE;
                // Fetches the Crashlytics component from the default FirebaseApp. If it is
                // missing, the click throws before any lookup, scrolling or flag change happens.
                FirebaseCrashlytics crashlyticsComponent = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlyticsComponent != null) {
                    crashlyticsComponent.crashlytics.log("headerOnairAnchorLocal 버튼 클릭");
                } else {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                OnairCallbackScreenViewModel onairCallbackScreenViewModel = viewModel;
                OnairCallbackScreen onairCallbackScreen = screen;
                // The tag comes from fetchNvodList.d(). If no view under the screen carries it,
                // the click ends after the log line and the view model flags keep their previous
                // values.
                OnControlsClickListener2 onaircontrolsclickcontroller = onairCallbackScreen.findViewWithTag(onairCallbackScreenViewModel.fetchNvodList.d());
                if (onaircontrolsclickcontroller != null) {
                    // The offset is a float cast to int, so the fraction is dropped; for example,
                    // 412.8 is passed as 412.
                    float calculateTargetScrollY = onairCallbackScreen.calculateTargetScrollY(onaircontrolsclickcontroller);
                    onairCallbackScreen.getContentsLayout().v((int) calculateTargetScrollY);
                    // For this branch only NotifyFlag ends true. The other anchor branches each
                    // raise a different single flag, which is how the view model learns which
                    // anchor was chosen last.
                    onairCallbackScreenViewModel.setFirstLoading(false);
                    onairCallbackScreenViewModel.setSecondLoading(false);
                    onairCallbackScreenViewModel.setReadyFlag(false);
                    onairCallbackScreenViewModel.setNotifyFlag(true);
                    return;
                }
                return;
            case 1:
                int shareDefault = OnairCallbackScreen.DEFAULT_VALUE;
                FirebaseCrashlytics crashlyticsComponent2 = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlyticsComponent2 != null) {
                    crashlyticsComponent2.crashlytics.log("btnShare 버튼 클릭");
                } else {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                KBSPlusApplication kBSPlusApplication = KBSPlusApplication.instance;
                // The analytics event is logged before the selected item is checked, so it is
                // recorded even when nothing ends up being shared.
                AnalyticsLogger.logEvent(null, "btn_share");
                // Sharing needs three things in turn: a selected item, a non-null channel code,
                // and a URL that URLUtil accepts as http or https. If any one fails, the click
                // ends silently.
                OnairItem onairItem = (OnairItem) viewModel.getSelectedItemLiveData().d();
                if (onairItem != null) {
                    String channel_code = onairItem.getChannel_code();
                    OnairCallbackScreen onairCallbackScreen2 = screen;
                    if (channel_code != null) {
                        String onairUrl = KBSPlusUtil.INSTANCE.getOnairUrl(channel_code);
                        if (URLUtil.isNetworkUrl(onairUrl)) {
                            Context context = onairCallbackScreen2.getContext();
                            // A Kotlin null check that throws instead of passing a null context on
                            // to share.
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            KBSPlusUtil.INSTANCE.share(context, onairUrl);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                int resetDefault = OnairCallbackScreen.DEFAULT_VALUE;
                // Passes 0 with no tag lookup and no Crashlytics log, then clears all four flags,
                // so no anchor flag stays raised afterwards.
                screen.getContentsLayout().v(0);
                OnairCallbackScreenViewModel onairCallbackScreenViewModel2 = viewModel;
                onairCallbackScreenViewModel2.setFirstLoading(false);
                onairCallbackScreenViewModel2.setSecondLoading(false);
                onairCallbackScreenViewModel2.setReadyFlag(false);
                onairCallbackScreenViewModel2.setNotifyFlag(false);
                return;
            case 3:
                int radioDefault = OnairCallbackScreen.DEFAULT_VALUE;
                FirebaseCrashlytics crashlyticsComponent3 = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlyticsComponent3 != null) {
                    crashlyticsComponent3.crashlytics.log("headerOnairAnchorRadio 버튼 클릭");
                } else {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                OnairCallbackScreenViewModel onairCallbackScreenViewModel3 = viewModel;
                OnairCallbackScreen onairCallbackScreen3 = screen;
                // The tag comes from fetchOnairList.d(). When the view is found, ReadyFlag is the
                // only flag left true.
                OnControlsClickListener2 onaircontrolsclickcontroller2 = onairCallbackScreen3.findViewWithTag(onairCallbackScreenViewModel3.fetchOnairList.d());
                if (onaircontrolsclickcontroller2 != null) {
                    float calculateTargetScrollY2 = onairCallbackScreen3.calculateTargetScrollY(onaircontrolsclickcontroller2);
                    onairCallbackScreen3.getContentsLayout().v((int) calculateTargetScrollY2);
                    onairCallbackScreenViewModel3.setFirstLoading(false);
                    onairCallbackScreenViewModel3.setSecondLoading(false);
                    onairCallbackScreenViewModel3.setReadyFlag(true);
                    onairCallbackScreenViewModel3.setNotifyFlag(false);
                    return;
                }
                return;
            case 4:
                int nvodDefault = OnairCallbackScreen.DEFAULT_VALUE;
                FirebaseCrashlytics crashlyticsComponent4 = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlyticsComponent4 != null) {
                    crashlyticsComponent4.crashlytics.log("headerOnairAnchorNvod 버튼 클릭");
                } else {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                OnairCallbackScreenViewModel onairCallbackScreenViewModel4 = viewModel;
                OnairCallbackScreen onairCallbackScreen4 = screen;
                // The tag comes from nScheduleCodeLiveData.d(). When the view is found,
                // SecondLoading is the only flag left true.
                OnControlsClickListener2 onaircontrolsclickcontroller3 = onairCallbackScreen4.findViewWithTag(onairCallbackScreenViewModel4.nScheduleCodeLiveData.d());
                if (onaircontrolsclickcontroller3 != null) {
                    float calculateTargetScrollY3 = onairCallbackScreen4.calculateTargetScrollY(onaircontrolsclickcontroller3);
                    onairCallbackScreen4.getContentsLayout().v((int) calculateTargetScrollY3);
                    onairCallbackScreenViewModel4.setFirstLoading(false);
                    onairCallbackScreenViewModel4.setSecondLoading(true);
                    onairCallbackScreenViewModel4.setReadyFlag(false);
                    onairCallbackScreenViewModel4.setNotifyFlag(false);
                    return;
                }
                return;
            default:
                int kbsDefault = OnairCallbackScreen.DEFAULT_VALUE;
                // The log call sits outside the try below, so a missing Crashlytics component
                // still throws here even though later failures are caught.
                FirebaseCrashlytics crashlyticsComponent5 = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlyticsComponent5 != null) {
                    crashlyticsComponent5.crashlytics.log("headerOnairAnchorKbs 버튼 클릭");
                } else {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                // Any exception from the lookup, the offset calculation, the v call or the flag
                // setters is caught and the click just returns. Flags already set before the
                // failure keep their new values.
                try {
                    OnairCallbackScreen onairCallbackScreen5 = screen;
                    OnControlsClickListener2 onaircontrolsclickcontroller4 = onairCallbackScreen5.findViewWithTag(viewModel.fetchChannelGroups.d());
                    if (onaircontrolsclickcontroller4 != null) {
                        float calculateTargetScrollY4 = onairCallbackScreen5.calculateTargetScrollY(onaircontrolsclickcontroller4);
                        onairCallbackScreen5.getContentsLayout().v((int) calculateTargetScrollY4);
                        OnairCallbackScreenViewModel onairCallbackScreenViewModel5 = viewModel;
                        // Only FirstLoading ends true here.
                        onairCallbackScreenViewModel5.setFirstLoading(true);
                        onairCallbackScreenViewModel5.setSecondLoading(false);
                        onairCallbackScreenViewModel5.setReadyFlag(false);
                        onairCallbackScreenViewModel5.setNotifyFlag(false);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }

    /**
     * Fixes action to 1, so every listener built with this constructor runs the share branch.
     */
    public OnairCallbackClickListener(OnairCallbackScreenViewModel onairCallbackScreenViewModel, OnairCallbackScreen onairCallbackScreen) {
        this.action = 1;
        this.viewModel = onairCallbackScreenViewModel;
        this.screen = onairCallbackScreen;
    }
}
