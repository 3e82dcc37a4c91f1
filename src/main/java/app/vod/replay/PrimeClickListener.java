/*
 * Handles taps on a VodPrimeCallbackScreen, with one behaviour per mode fixed at construction.
 * Mode 0 expands or collapses the prime description, and mode 1 shares a prime page link. Mode 2
 * and every higher mode mark or unmark the program as a favourite after logging a Crashlytics
 * breadcrumb, and they send a user with no access token to web login. A favourite change reaches
 * the screen's view model as a RequestFavoriteBody.
 */
package app.vod.replay;

import android.content.Context;
import android.view.View;
import android.webkit.URLUtil;

import app.playback.PlaybackSession;
import cache.AnalyticsLogger;
import com.google.firebase.FirebaseApp;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.data.newModel.RequestFavoriteBody;
import kr.co.branetor.kplayer.databinding.CallbackScreenVodPrimeBinding;
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerCallbackScreenViewModel;
import kr.co.branetor.kplayer.ui.normal.vod.VodPrimeCallbackScreen;

public final class PrimeClickListener implements View.OnClickListener {
    public final int mode;
    public final VodPrimeCallbackScreen screen;

    public PrimeClickListener(VodPrimeCallbackScreen callbackScreen, int mode) {
        this.mode = mode;
        this.screen = callbackScreen;
    }

    public final void onClick(View view) {
        boolean needsLogin;
        switch (this.mode) {
            case 0:
                CallbackScreenVodPrimeBinding binding = this.screen.mBinding;
                View view2 = binding.primeMoreDescriptionTitle;
                Intrinsics.checkNotNullExpressionValue(view2, "primeMoreDescriptionTitle");
                // The visibility of primeMoreDescriptionTitle holds the toggle's state. Visible (0
                // is View.VISIBLE) means expanded, so this tap collapses the description to two
                // lines, hides the extra views and shows the open icon.
                if (view2.getVisibility() == 0) {
                    binding.primeDescription.setMaxLines(2);
                    binding.primeMoreDescriptionThumbnail.setVisibility(View.GONE);
                    binding.primeMoreDescriptionTitle.setVisibility(View.GONE);
                    binding.primeMoreDescriptionIntro.setVisibility(View.GONE);
                    binding.primeMoreDescriptionStaff.setVisibility(View.GONE);
                    binding.primeMoreDescriptionPrice.setVisibility(View.GONE);
                    binding.primeMoreDescriptionMainStory.setVisibility(View.GONE);
                    binding.primeMoreDescription.setImageResource(R.drawable.button_more_description_open);
                } else {
                    // 999 lines lifts the limit for practical purposes while the description is
                    // expanded.
                    binding.primeDescription.setMaxLines(999);
                    binding.primeMoreDescriptionThumbnail.setVisibility(View.VISIBLE);
                    binding.primeMoreDescriptionTitle.setVisibility(View.VISIBLE);
                    binding.primeMoreDescriptionIntro.setVisibility(View.VISIBLE);
                    // Staff and price are made visible only when they hold text, so an empty one
                    // is not shown as a blank row. The other extra views are shown every time.
                    CharSequence text = binding.primeMoreDescriptionStaff.getText();
                    Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                    if (text.length() > 0) {
                        binding.primeMoreDescriptionStaff.setVisibility(View.VISIBLE);
                    }
                    text = binding.primeMoreDescriptionPrice.getText();
                    Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                    if (text.length() > 0) {
                        binding.primeMoreDescriptionPrice.setVisibility(View.VISIBLE);
                    }
                    binding.primeMoreDescriptionMainStory.setVisibility(View.VISIBLE);
                    binding.primeMoreDescription.setImageResource(R.drawable.button_more_description_close);
                }
                return;
            case 1:
                KBSPlusUtil kBSPlusUtil = KBSPlusUtil.INSTANCE;
                // The link is built from the screen's program id and code plus
                // PlaybackSession.pendingTitle, which PrimeSelectionHandler mode 0 sets to the
                // chosen cgroup id.
                String primeUrl = kBSPlusUtil.getPrimeUrl(this.screen.getProgramId(), this.screen.getProgramCode(), PlaybackSession.pendingTitle);
                // URLUtil.isNetworkUrl accepts only http and https URLs. Any other result ends the
                // click without sharing or showing anything.
                if (URLUtil.isNetworkUrl(primeUrl)) {
                    Context context = this.screen.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    kBSPlusUtil.share(context, primeUrl);
                    return;
                }
                return;
            case 2:
                // FirebaseApp.getInstance needs the default app to be set up first. A missing
                // Crashlytics component becomes a NullPointerException with a clear message.
                FirebaseCrashlytics crashlyticsComponent = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlyticsComponent == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlyticsComponent.log("primeFavorite 버튼 클릭");
                // An empty access token counts as logged out. The web login opens and no favourite
                // request is sent.
                if (AnalyticsLogger.getInstance().getAccessToken().length() == 0) {
                    needsLogin = true;
                } else {
                    needsLogin = false;
                }
                if (needsLogin) {
                    this.screen.startWebLoginActivity();
                    return;
                }
                // Sends type episode with flag Y for the current program id. Integer.parseInt
                // throws NumberFormatException unless the stored member number is numeric, so a
                // logged-in session must carry one.
                RequestFavoriteBody requestFavoriteBody = new RequestFavoriteBody("episode", this.screen.getProgramId(), "Y", Integer.valueOf(Integer.parseInt(AnalyticsLogger.getInstance().getMemberNo())));
                VodPlayerCallbackScreenViewModel mViewModel = this.screen.getMViewModel();
                mViewModel.updateFavorite(requestFavoriteBody);
                return;
            default:
                // Same flow as mode 2 with its own breadcrumb text. It serves every mode other
                // than 0 to 2.
                FirebaseCrashlytics crashlyticsComponent2 = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlyticsComponent2 == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlyticsComponent2.log("primeFavorited 버튼 클릭");
                if (AnalyticsLogger.getInstance().getAccessToken().length() == 0) {
                    needsLogin = true;
                } else {
                    needsLogin = false;
                }
                if (needsLogin) {
                    this.screen.startWebLoginActivity();
                    return;
                }
                // Sends flag N, the counterpart of mode 2's Y, for the same episode program id and
                // member number.
                requestFavoriteBody = new RequestFavoriteBody("episode", this.screen.getProgramId(), "N", Integer.valueOf(Integer.parseInt(AnalyticsLogger.getInstance().getMemberNo())));
                mViewModel = this.screen.getMViewModel();
                mViewModel.updateFavorite(requestFavoriteBody);
                return;
        }
    }
}
