/*
 * Applies one value passed to invoke to the VOD player controls view, with the branch fixed at
 * construction deciding which widgets it drives. These cover button and bar visibility, the play,
 * caption, descriptive-video and fullscreen icons, the time labels, seek progress, and padding for
 * the fullscreen modes. The argument's type depends on the branch: Boolean for most, String for
 * the time labels and Integer for progress and mode, and a wrong type fails the cast. Several
 * branches also call scheduleHideControls on the view, and the caption branch passes its state to
 * the cast player. Every branch returns Unit.
 */
package app.player.controls;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.playback.ContentType;
import app.playback.PlaybackSession;
import app.player.Player;
import com.jwplayer.pub.api.JWPlayer;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.ads3.AdUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.databinding.ViewVodPlayerControlsBinding;

public final class VodControlsUpdater2 implements Function1 {

    /**
     * The controls view that each branch updates through its binding and getters.
     */
    public final VodPlayerControlsView controls;
    public final int branch;

    public VodControlsUpdater2(VodPlayerControlsView vodPlayerControlsView, int branch) {
        this.branch = branch;
        this.controls = vodPlayerControlsView;
    }

    @Override
    public final Object invoke(Object obj) {
        // Branches that break reach the final return and the others return directly. Both give
        // Unit.
        switch (this.branch) {
            case 0:
                // True shows the caption toggle and false removes it from layout (GONE).
                // scheduleHideControls is then called, as in branches 2 and 8.
                this.controls.getToggleClosedCaption().setVisibility(((Boolean) obj).booleanValue() ? View.VISIBLE : View.GONE);
                this.controls.scheduleHideControls();
                break;
            case 1:
                // A null Boolean throws on unboxing here, as in the other Boolean branches.
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter("isDescriptiveVideoService 감지 : " + bool, "msg");
                // The lookup throws if Crashlytics is absent, before any view is touched.
                FirebaseCrashlytics firebaseCrashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (firebaseCrashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                firebaseCrashlytics.log("isDescriptiveVideoService 감지 : " + bool);
                ViewVodPlayerControlsBinding viewVodPlayerControlsBinding = this.controls.binding;
                ImageView imageButton = viewVodPlayerControlsBinding.btnDvs;
                Context context = this.controls.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // The icon, the content description and the visibility of the descriptive-video
                // label all follow the same flag.
                imageButton.setImageDrawable(bool.booleanValue() ? AdUtils.getDrawable(context, R.drawable.icon_dvs_on) : AdUtils.getDrawable(context, R.drawable.icon_dvs_off));
                if (bool.booleanValue()) {
                    viewVodPlayerControlsBinding.btnDvs.setContentDescription("화면해설방송 종료");
                    viewVodPlayerControlsBinding.descriptiveVideoTextView.setVisibility(View.VISIBLE);
                } else {
                    viewVodPlayerControlsBinding.btnDvs.setContentDescription("화면해설방송 실행");
                    viewVodPlayerControlsBinding.descriptiveVideoTextView.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            case 2:
                // PRIME content skips this branch entirely, so the button keeps whatever
                // visibility it had.
                if (PlaybackSession.contentType != ContentType.PRIME) {
                    VodPlayerControlsView vodPlayerControlsView = this.controls;
                    vodPlayerControlsView.binding.btnDvs.setVisibility(((Boolean) obj).booleanValue() ? View.VISIBLE : View.GONE);
                    vodPlayerControlsView.scheduleHideControls();
                }
                return Unit.INSTANCE;
            case 3:
                TextView timeStart = this.controls.getTimeStart();
                // The string is shown as given. Branch 4 does the same for the end label.
                timeStart.setText((String) obj);
                break;
            case 4:
                TextView timeEnd = this.controls.getTimeEnd();
                timeEnd.setText((String) obj);
                break;
            case 5:
                // INVISIBLE rather than GONE keeps the layout's space while it is hidden.
                this.controls.binding.layout.setVisibility(((Boolean) obj).booleanValue() ? View.VISIBLE : View.INVISIBLE);
                break;
            case 6:
                // GONE takes the seek bar out of layout. Branch 10 skips the bar's background and
                // padding while it is not VISIBLE.
                this.controls.getContentSeekBar().setVisibility(((Boolean) obj).booleanValue() ? View.VISIBLE : View.GONE);
                break;
            case 7:
                ProgressBar contentSeekBar = this.controls.getContentSeekBar();
                // Progress is checked for null before unboxing. ProgressBar.setProgress clamps the
                // value to the bar's range.
                Intrinsics.checkNotNull(obj);
                contentSeekBar.setProgress(((Integer) obj).intValue());
                break;
            case 8:
                // True means fullscreen: the disabled fullscreen drawable is shown, and false
                // restores the normal icon.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Intrinsics.checkNotNullParameter("isFullscreen 감지 : " + booleanValue, "msg");
                FirebaseCrashlytics firebaseCrashlytics2 = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (firebaseCrashlytics2 == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                firebaseCrashlytics2.log("isFullscreen 감지 : " + booleanValue);
                ViewVodPlayerControlsBinding viewVodPlayerControlsBinding2 = this.controls.binding;
                ImageView imageButton2 = viewVodPlayerControlsBinding2.fullscreenToggle;
                Context context2 = this.controls.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                imageButton2.setImageDrawable(booleanValue ? AdUtils.getDrawable(context2, R.drawable.icon_fullscreen_disabled) : AdUtils.getDrawable(context2, R.drawable.icon_fullscreen));
                this.controls.scheduleHideControls();
                // Visibility 0 is VISIBLE, so an open three-minute preview is shown again after
                // the mode change.
                if (this.controls.binding.clThreeMin.getVisibility() == 0) {
                    this.controls.showThreeMinutePreview();
                }
                // The title header and the lock button are shown only in fullscreen.
                this.controls.binding.llTitleHeader.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
                if (booleanValue) {
                    this.controls.getLockDisplay().setVisibility(View.VISIBLE);
                } else {
                    this.controls.getLockDisplay().setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            case 9:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                Intrinsics.checkNotNullParameter("isClosedCaption 감지 : " + booleanValue2, "msg");
                FirebaseCrashlytics firebaseCrashlytics3 = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (firebaseCrashlytics3 == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                firebaseCrashlytics3.log("isClosedCaption 감지 : " + booleanValue2);
                ImageView toggleClosedCaption = this.controls.getToggleClosedCaption();
                Context context3 = this.controls.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                toggleClosedCaption.setImageDrawable(booleanValue2 ? AdUtils.getDrawable(context3, R.drawable.icon_cc_on) : AdUtils.getDrawable(context3, R.drawable.icon_cc_off));
                // Caption state also goes to the cast player when there is one. That player must
                // be a JWPlayer, or the cast throws.
                Player player = PlaybackSession.castPlayer;
                if (player != null) {
                    ((JWPlayer) player).setClosedCaptionVisible(booleanValue2);
                }
                return Unit.INSTANCE;
            case 10:
                int intValue = ((Integer) obj).intValue();
                // Only values 1 and 2 are handled, and any other Integer leaves the views as they
                // are.
                if (intValue == 1 || intValue == 2) {
                    ViewVodPlayerControlsBinding viewVodPlayerControlsBinding3 = this.controls.binding;
                    // Value 2 gives the layout 24 dp of padding on all four sides. Value 1 resets
                    // the padding to zero, with each side converted through fromDpToPixelAsInt.
                    if (intValue == 2) {
                        View view = viewVodPlayerControlsBinding3.layout;
                        KBSPlusUtil companion = KBSPlusUtil.INSTANCE;
                        Context context4 = this.controls.getContext();
                        Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
                        int fromDpToPixelAsInt = companion.fromDpToPixelAsInt(context4, 24.0f);
                        Context context5 = this.controls.getContext();
                        Intrinsics.checkNotNullExpressionValue(context5, "getContext(...)");
                        int fromDpToPixelAsInt2 = companion.fromDpToPixelAsInt(context5, 24.0f);
                        Context context6 = this.controls.getContext();
                        Intrinsics.checkNotNullExpressionValue(context6, "getContext(...)");
                        int fromDpToPixelAsInt3 = companion.fromDpToPixelAsInt(context6, 24.0f);
                        Context context7 = this.controls.getContext();
                        Intrinsics.checkNotNullExpressionValue(context7, "getContext(...)");
                        view.setPadding(fromDpToPixelAsInt, fromDpToPixelAsInt2, fromDpToPixelAsInt3, companion.fromDpToPixelAsInt(context7, 24.0f));
                    } else {
                        View view2 = viewVodPlayerControlsBinding3.layout;
                        KBSPlusUtil companion2 = KBSPlusUtil.INSTANCE;
                        Context context8 = this.controls.getContext();
                        Intrinsics.checkNotNullExpressionValue(context8, "getContext(...)");
                        int fromDpToPixelAsInt4 = companion2.fromDpToPixelAsInt(context8, 0.0f);
                        Context context9 = this.controls.getContext();
                        Intrinsics.checkNotNullExpressionValue(context9, "getContext(...)");
                        int fromDpToPixelAsInt5 = companion2.fromDpToPixelAsInt(context9, 0.0f);
                        Context context10 = this.controls.getContext();
                        Intrinsics.checkNotNullExpressionValue(context10, "getContext(...)");
                        int fromDpToPixelAsInt6 = companion2.fromDpToPixelAsInt(context10, 0.0f);
                        Context context11 = this.controls.getContext();
                        Intrinsics.checkNotNullExpressionValue(context11, "getContext(...)");
                        view2.setPadding(fromDpToPixelAsInt4, fromDpToPixelAsInt5, fromDpToPixelAsInt6, companion2.fromDpToPixelAsInt(context11, 0.0f));
                    }
                    viewVodPlayerControlsBinding3.layout.requestLayout();
                    ViewVodPlayerControlsBinding viewVodPlayerControlsBinding4 = this.controls.binding;
                    ProgressBar contentSeekBar2 = this.controls.getContentSeekBar();
                    // Visibility 0 is VISIBLE. The styling reads fullscreenMode from the view
                    // model rather than this branch's argument. A null or non-2 value gives the
                    // normal seek bar background with no padding, while 2 removes the background
                    // and pads 6 dp left and right.
                    if (contentSeekBar2.getVisibility() == 0) {
                        Integer num = (Integer) this.controls.getMViewModel().fullscreenMode.getValue();
                        if (num == null || 2 != num.intValue()) {
                            viewVodPlayerControlsBinding4.containerSeekbar.setBackground(this.controls.getContext().getDrawable(R.drawable.background_normal_seekbar));
                            contentSeekBar2.setPadding(0, 0, 0, 0);
                        } else {
                            viewVodPlayerControlsBinding4.containerSeekbar.setBackground(null);
                            KBSPlusUtil companion3 = KBSPlusUtil.INSTANCE;
                            Context context12 = this.controls.getContext();
                            Intrinsics.checkNotNullExpressionValue(context12, "getContext(...)");
                            int fromDpToPixelAsInt7 = companion3.fromDpToPixelAsInt(context12, 6.0f);
                            Context context13 = this.controls.getContext();
                            Intrinsics.checkNotNullExpressionValue(context13, "getContext(...)");
                            contentSeekBar2.setPadding(fromDpToPixelAsInt7, 0, companion3.fromDpToPixelAsInt(context13, 6.0f), 0);
                        }
                    }
                    // The bar is redrawn whether or not it is visible.
                    contentSeekBar2.invalidate();
                }
                return Unit.INSTANCE;
            case 11:
                this.controls.getTogglePlay().setVisibility(((Boolean) obj).booleanValue() ? View.VISIBLE : View.GONE);
                break;
            case 12:
                // Only true changes the icon, to the replay drawable. False leaves whatever icon
                // branch 13 last set.
                if (((Boolean) obj).booleanValue()) {
                    ImageView togglePlay = this.controls.getTogglePlay();
                    Context context14 = this.controls.getContext();
                    Intrinsics.checkNotNullExpressionValue(context14, "getContext(...)");
                    togglePlay.setImageDrawable(AdUtils.getDrawable(context14, R.drawable.button_vod_replay));
                }
                return Unit.INSTANCE;
            case 13:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                ImageView togglePlay2 = this.controls.getTogglePlay();
                Context context15 = this.controls.getContext();
                Intrinsics.checkNotNullExpressionValue(context15, "getContext(...)");
                // True shows the play icon and false the pause icon. This branch always replaces
                // the replay icon set by branch 12.
                togglePlay2.setImageDrawable(booleanValue3 ? AdUtils.getDrawable(context15, R.drawable.icon_play_background_56) : AdUtils.getDrawable(context15, R.drawable.icon_pause_background_asd));
                break;
            default:
                boolean booleanValue4 = ((Boolean) obj).booleanValue();
                VodPlayerControlsView vodPlayerControlsView2 = this.controls;
                // Any branch value not matched above ends here, and the flag goes to the view's
                // static updateTimeViews.
                VodPlayerControlsView.updateTimeViews(vodPlayerControlsView2, booleanValue4);
                break;
        }
        return Unit.INSTANCE;
    }
}
