/*
 * Drives the live-channel player controls through an inflated view binding and a view model held
 * in mViewModel. A tap handled in onLoadFinished either hides the control layout, or shows it and
 * schedules a hide after three seconds on the root view's handler. Both onLoadFinished and
 * hideControls first clear every pending callback on that handler, so only the latest scheduled
 * hide survives. Each update method takes one field of an on-air item, or a grade string, and sets
 * the enabled state, visibility or image of one button or badge. The seek bar starts disabled with
 * a transparent thumb until updateSeekbar finds seeking enabled.
 */
package app.player.controls;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import java.util.Locale;

import app.ui.base.BaseConstraintView;
import app.playback.ChannelLogoLoader;
import app.ads3.AdUtils;
import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.player.KSeekBar;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.data.newModel.Channel;
import kr.co.branetor.kplayer.data.newModel.ChannelGroup;
import kr.co.branetor.kplayer.data.newModel.OnairItem;
import kr.co.branetor.kplayer.databinding.ViewOnairPlayerControlsBinding;
import kr.co.branetor.kplayer.ui.normal.onair.OnairPlayerControlsViewModel;

public final class OnairControlsView extends BaseConstraintView {
    public final ViewOnairPlayerControlsBinding binding;
    /**
     * Only checked for null before loading; the actual loads call ChannelLogoLoader's static
     * methods.
     */
    public ChannelLogoLoader mChannelLogoManager;
    public OnControlsClickListener mOnControlsClickListener;
    public int pendingState;
    /**
     * The constructor leaves this null. Until it is set, onLoadFinished does nothing and
     * updateSeekbar throws an uninitialized-property exception.
     */
    public OnairPlayerControlsViewModel mViewModel;

    public OnairControlsView(Context context) {
        super(context, null);
        ViewOnairPlayerControlsBinding inflated = ViewOnairPlayerControlsBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflated;
        // Padding starts at zero. updateSeekbar later pads each side by 6 dp when the orientation
        // value is 2.
        inflated.seekbar.setPadding(0, 0, 0, 0);
        Drawable seekProgress = AdUtils.getDrawable(getContext(), R.drawable.item_seekbar);
        this.binding.seekbar.setProgressDrawable(seekProgress);
        Drawable seekThumb = AdUtils.getDrawable(getContext(), R.drawable.oval_ffffff_size13);
        this.binding.seekbar.setThumb(seekThumb);
        // mutate gives this thumb its own drawable state, so the alpha change does not leak to
        // other users of the same drawable resource.
        this.binding.seekbar.getThumb().mutate().setAlpha(0);
        this.binding.seekbar.setEnabled(false);
    }

    public final ViewOnairPlayerControlsBinding getBinding() {
        return this.binding;
    }

    public final ChannelLogoLoader getMChannelLogoManager() {
        return this.mChannelLogoManager;
    }

    public final OnControlsClickListener getMOnControlsClickListener() {
        return this.mOnControlsClickListener;
    }

    public final void setMChannelLogoManager(ChannelLogoLoader manager) {
        this.mChannelLogoManager = manager;
    }

    public final void setMOnControlsClickListener(OnControlsClickListener listener) {
        this.mOnControlsClickListener = listener;
    }

    /**
     * Same effect as setMOnControlsClickListener.
     */
    public final void setOnControlsClickListener(OnControlsClickListener listener) {
        this.mOnControlsClickListener = listener;
    }

    @Override
    public final void onLoadFinished() {
        final ViewOnairPlayerControlsBinding b = this.binding;
        // getHandler returns null while the view is detached. In that case nothing is cleared here
        // and no delayed hide is scheduled later.
        final Handler handler = b.getRoot().getHandler();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        OnairPlayerControlsViewModel vm = this.mViewModel;
        if (vm != null) {
            Integer playerMode = (Integer) vm.orientation.getValue();
            // In orientation 2 with chat visible, the tap is turned into a click on btnChat
            // instead of toggling the controls.
            if (playerMode != null && playerMode == 2) {
                OnairPlayerControlsViewModel vm2 = this.mViewModel;
                if (vm2 != null) {
                    if (Intrinsics.areEqual(vm2.chatVisible.getValue(), Boolean.TRUE)) {
                        b.btnChat.performClick();
                        return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    return;
                }
            }

            View layout = b.layout;

            if (layout.getVisibility() == View.VISIBLE) {
                this.hideControls();
            } else {
                // While clAntiTouch is visible, a tap on hidden controls does nothing.
                if (b.clAntiTouch.getVisibility() != View.VISIBLE) {
                    final Handler handler2 = b.getRoot().getHandler();
                    if (handler2 != null) {
                        handler2.removeCallbacksAndMessages(null);
                    }

                    View layout2 = b.layout;
                    // At this point the layout is already known not to be visible, so prevVisible
                    // is false and the relayout branch runs.
                    boolean prevVisible = layout2.getVisibility() == View.VISIBLE;

                    b.layout.setVisibility(View.VISIBLE);
                    if (!prevVisible) {
                        b.layout.requestLayout();
                        b.layout.invalidate();
                        View parent = b.layout.getParent() instanceof View ? (View) b.layout.getParent() : null;
                        // A hidden View parent is made visible too; a parent that is not a View is
                        // left alone.
                        if (parent == null || parent.getVisibility() != View.VISIBLE) {
                            if (parent != null) {
                                parent.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    // The delayed hide sets INVISIBLE directly instead of calling hideControls, so
                    // it does not clear other callbacks queued on the handler.
                    final Handler handler3 = b.getRoot().getHandler();
                    if (handler3 != null) {
                        // hide the controls again after three seconds
                        handler3.postDelayed(() -> b.layout.setVisibility(View.INVISIBLE), 3000L);
                    }
                }
            }
        }
    }

    public final void hideControls() {
        ViewOnairPlayerControlsBinding b = this.binding;
        final Handler handler = b.getRoot().getHandler();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        // INVISIBLE keeps the layout's space in the parent, unlike GONE.
        b.layout.setVisibility(View.INVISIBLE);
    }

    public final void updateBoraButton(OnairItem onairItem) {
        boolean isBoraAvailable = onairItem.getUi_config().getHasBora();
        ViewOnairPlayerControlsBinding b = this.binding;

        // When the item has no bora support, the button is disabled and removed from layout, and
        // its image is not updated.
        if (isBoraAvailable) {
            b.btnBora.setEnabled(true);
            b.btnBora.setVisibility(View.VISIBLE);
        } else {
            b.btnBora.setEnabled(false);
            b.btnBora.setVisibility(View.GONE);
            return;
        }

        ImageView btnBora = b.btnBora;
        // Locale.ROOT keeps the case mapping independent of the device language. "bora" or "Bora"
        // picks the filled icon, and any other media type picks the off icon.
        String mediaType = onairItem.getMedia_type().toUpperCase(Locale.ROOT);

        Drawable borradrawable = "BORA".equals(mediaType) ? AdUtils.getDrawable(getContext(), R.drawable.icon_bora_filled) : AdUtils.getDrawable(getContext(), R.drawable.icon_bora_off);
        btnBora.setImageDrawable(borradrawable);
    }

    public final void updateCcButton(OnairItem onairItem) {
        boolean isCCAvailable = onairItem.getUi_config().getClosed_caption();
        final ViewOnairPlayerControlsBinding b = this.binding;

        if (isCCAvailable) {
            b.btnCc.setEnabled(true);
            b.btnCc.setVisibility(View.VISIBLE);
        } else {
            b.btnCc.setEnabled(false);
            b.btnCc.setVisibility(View.GONE);
            return;
        }

        ImageView btnCc = b.btnCc;
        // Same upper-case match as the bora button: "cc" or "Cc" picks the on icon, and any other
        // media type picks the off icon.
        String mediaType = onairItem.getMedia_type().toUpperCase(Locale.ROOT);

        Drawable ccdrawable = "CC".equals(mediaType) ? AdUtils.getDrawable(getContext(), R.drawable.icon_cc_on) : AdUtils.getDrawable(getContext(), R.drawable.icon_cc_off);
        btnCc.setImageDrawable(ccdrawable);
    }

    public final void updateChannelLogo(OnairItem onairItem) {
        // Falls back to ChannelLogoLoader.INSTANCE, so the null checks below always pass after
        // this.
        if (this.mChannelLogoManager == null) {
            this.mChannelLogoManager = ChannelLogoLoader.INSTANCE;
        }

        boolean isG09 = Intrinsics.areEqual(ChannelGroup.G09.getValue(), onairItem.getChannel_group());
        final ViewOnairPlayerControlsBinding b = this.binding;

        // G09 channels other than K_DD_INDIA load the item's own logo image path. Every other item
        // loads its logo by channel code.
        if (isG09 && !Intrinsics.areEqual(Channel.K_DD_INDIA.getChannelCode(), onairItem.getChannel_code())) {
            if (this.mChannelLogoManager != null) {
                String imagePathChannelLogo = onairItem.getImage_path_channel_logo();
                ImageView landscapeIvMetaChannel = b.landscapeIvMetaChannel;
                ChannelLogoLoader.loadImage(landscapeIvMetaChannel, imagePathChannelLogo);
            }

        } else {
            if (this.mChannelLogoManager != null) {
                String channelCode = onairItem.getChannel_code();
                ImageView landscapeIvMetaChannel2 = b.landscapeIvMetaChannel;
                ChannelLogoLoader.loadLogo(channelCode, landscapeIvMetaChannel2, Boolean.TRUE);
            }
        }
    }

    /**
     * Grades match only as exact strings, so any other value, including one with different
     * spacing, hides the badge. Each known grade sets its image and shows the badge.
     */
    public final void updateDeliberationGrade(String deliberationGrade) {
        final ViewOnairPlayerControlsBinding b = this.binding;
        // A null grade throws NullPointerException, because a String switch calls hashCode on its
        // value.
        switch (deliberationGrade) {
            case "전연령":
                b.landscapeIvDeliberationGrade.setImageResource(R.drawable.icon_age_all);
                b.landscapeIvDeliberationGrade.setVisibility(View.VISIBLE);
                return;
            case "7세 이상":
                b.landscapeIvDeliberationGrade.setImageResource(R.drawable.icon_age_7);
                b.landscapeIvDeliberationGrade.setVisibility(View.VISIBLE);
                return;
            case "12세 이상":
                b.landscapeIvDeliberationGrade.setImageResource(R.drawable.icon_age_12);
                b.landscapeIvDeliberationGrade.setVisibility(View.VISIBLE);
                return;
            case "15세 이상":
                b.landscapeIvDeliberationGrade.setImageResource(R.drawable.icon_age_15);
                b.landscapeIvDeliberationGrade.setVisibility(View.VISIBLE);
                return;
            case "19세 이상":
                b.landscapeIvDeliberationGrade.setImageResource(R.drawable.icon_age_19);
                b.landscapeIvDeliberationGrade.setVisibility(View.VISIBLE);
                return;
            default:
                b.landscapeIvDeliberationGrade.setVisibility(View.GONE);
        }
    }

    /**
     * "본방" hides the badge and "재방" sets the rerun icon and shows the badge. Any other
     * value leaves the view as it is.
     */
    public final void updateRerunClassification(String rerunClassification) {
        final ViewOnairPlayerControlsBinding b = this.binding;
        // A null value throws NullPointerException, because equals is called on it.
        if (rerunClassification.equals("본방")) {
            b.landscapeIvRerunClassification.setVisibility(View.GONE);

        } else if (rerunClassification.equals("재방")) {
            b.landscapeIvRerunClassification.setImageResource(R.drawable.icon_rerun);
            b.landscapeIvRerunClassification.setVisibility(View.VISIBLE);
        }
    }

    public final void updateSeekbar() {
        ViewOnairPlayerControlsBinding b = this.binding;
        KSeekBar seekbar = b.seekbar;
        // A hidden seek bar skips all styling and is only invalidated.
        if (seekbar.getVisibility() == View.VISIBLE) {
            Integer playerMode;
            if (this.mViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                return;
            }
            playerMode = (Integer) this.mViewModel.orientation.getValue();
            // Any orientation other than 2, null included, gets the normal background and zero
            // padding. Orientation 2 removes the background and pads 6 dp on the left and right.
            if (!(playerMode != null && 2 == playerMode)) {
                b.containerSeekbar.setBackground(getContext().getDrawable(R.drawable.background_normal_seekbar));
                seekbar.setPadding(0, 0, 0, 0);
            } else {
                b.containerSeekbar.setBackground(null);
                KBSPlusUtil instance = KBSPlusUtil.INSTANCE;
                Context context = getContext();
                int leftPadding = instance.fromDpToPixelAsInt(context, 6.0f);
                Context context2 = getContext();
                int rightPadding = instance.fromDpToPixelAsInt(context2, 6.0f);
                seekbar.setPadding(leftPadding, 0, rightPadding, 0);
            }

            OnairPlayerControlsViewModel mViewModel2 = this.mViewModel;
            if (mViewModel2 != null) {
                // seekEnabled must be exactly TRUE. A null or false value sets the thumb alpha to
                // 0 and disables touch input, so the bar only shows progress.
                if (Intrinsics.areEqual(mViewModel2.seekEnabled.getValue(), Boolean.TRUE)) {
                    seekbar.getThumb().mutate().setAlpha(255);
                    seekbar.setEnabled(true);
                } else {
                    seekbar.getThumb().mutate().setAlpha(0);
                    seekbar.setEnabled(false);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                return;
            }
        }
        seekbar.invalidate();
    }

    public final void updateSettingButton(OnairItem onairItem) {
        boolean isK1Tv = Intrinsics.areEqual(Channel.K_1TV.getChannelCode(), onairItem.getChannel_code());
        final ViewOnairPlayerControlsBinding b = this.binding;
        // Only the K_1TV and K_2TV channel codes enable and show the settings button; every other
        // channel hides it with GONE.
        if (!isK1Tv && !Intrinsics.areEqual(Channel.K_2TV.getChannelCode(), onairItem.getChannel_code())) {
            b.btnSetting.setEnabled(false);
            b.btnSetting.setVisibility(View.GONE);
        } else {
            b.btnSetting.setEnabled(true);
            b.btnSetting.setVisibility(View.VISIBLE);
        }
    }

    public final void updateTimeshiftToggle(OnairItem onairItem) {
        boolean isTimeshiftAvailable = onairItem.getUi_config().getTimeshift();
        ViewOnairPlayerControlsBinding b = this.binding;
        if (isTimeshiftAvailable) {
            b.timeshiftToggle.setEnabled(true);
            b.timeshiftToggle.setVisibility(View.VISIBLE);
        } else {
            b.timeshiftToggle.setEnabled(false);
            // Uses INVISIBLE rather than the GONE used by the other update methods, so the toggle
            // keeps its space when unavailable.
            b.timeshiftToggle.setVisibility(View.INVISIBLE);
        }
    }
}
