/*
 * Builds the kids-mode on-air player controls from an inflated binding and exposes their views
 * through non-null accessors. The constructor inflates the layout into this view and hands each
 * needed child to a setter, so every getter works once construction ends. A getter reached before
 * its setter throws instead of returning null. onLoadFinished toggles the outer container. When it
 * shows the container on an attached view, it keeps a single delayed hide task pending on the
 * view's handler.
 */
package app.player.controls;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import kotlin.jvm.internal.Intrinsics;

import app.common.ControlsHideTask;
import app.ui.base.BaseConstraintView;
import kr.co.branetor.kplayer.databinding.ViewKidsOnairPlayerControlsBinding;
import android.view.View;

/**
 * Only the (Context) constructor exists, and it passes a null attribute set to the base class, so
 * instances are created from code, not from XML attributes.
 */
public final class KidsOnairControlsView extends BaseConstraintView {
    /**
     * Inflated once in the constructor and never replaced; every view field below is taken from
     * it.
     */
    public final ViewKidsOnairPlayerControlsBinding binding;

    /**
     * These fields start null and are all filled by the constructor through the setters. Reading
     * them through the getters adds the uninitialized-property check.
     */
    public ConstraintLayout container;
    public ConstraintLayout containerContent;
    public ProgressBar adProgressBar;
    public Button adSkip;
    public Button adLearnMore;

    public TextView headerTitle;
    public TextView headerDateStart;
    public TextView headerDateEnd;
    public ImageView metaDeliberationGrade;
    public ImageView metaChannelLogo;
    public SeekBar contentSeekBar;
    public ImageButton togglePlay;
    public ImageButton toggleClosedCaption;
    public ImageButton btnExit;
    public ImageButton btnKidsModeOff;
    public ImageButton toggleLock;

    /**
     * Holds the most recently posted hide task, so the next show can cancel it; it stays null
     * until the first show on an attached view.
     */
    private Runnable hideTask;

    public KidsOnairControlsView(Context context) {
        super(context, null);
        // attachToRoot is true, so the inflated layout is added to this view as a child. The
        // binding's root is what onLoadFinished later asks for a handler.
        this.binding = ViewKidsOnairPlayerControlsBinding.inflate(LayoutInflater.from(context), this, true);
        ConstraintLayout constraintLayout = this.binding.layout;
        // Each binding field is checked before it is stored, so a null one throws an exception
        // naming that field here, not later in a getter.
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "layout");
        setContainer(constraintLayout);
        ConstraintLayout constraintLayout2 = this.binding.layoutContent;
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "layoutContent");
        setContainerContent(constraintLayout2);
        // The indicator is stored under its ProgressBar supertype, so callers of getAdProgressBar
        // see only the ProgressBar API.
        LinearProgressIndicator linearProgressIndicator = this.binding.adProgress;
        Intrinsics.checkNotNullExpressionValue(linearProgressIndicator, "adProgress");
        setAdProgressBar(linearProgressIndicator);
        Button button = this.binding.skipButton;
        Intrinsics.checkNotNullExpressionValue(button, "skipButton");
        setAdSkip(button);
        Button button2 = this.binding.learnMore;
        Intrinsics.checkNotNullExpressionValue(button2, "learnMore");
        setAdLearnMore(button2);
        TextView textView = this.binding.tvKidsProgramTitle;
        Intrinsics.checkNotNullExpressionValue(textView, "tvKidsProgramTitle");
        setHeaderTitle(textView);
        TextView textView2 = this.binding.tvKidsProgramDateStart;
        Intrinsics.checkNotNullExpressionValue(textView2, "tvKidsProgramDateStart");
        setHeaderDateStart(textView2);
        TextView textView3 = this.binding.tvKidsProgramDateEnd;
        Intrinsics.checkNotNullExpressionValue(textView3, "tvKidsProgramDateEnd");
        setHeaderDateEnd(textView3);
        ImageView imageView = this.binding.ivKidsProgramDeliberationGrade;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivKidsProgramDeliberationGrade");
        setMetaDeliberationGrade(imageView);
        ImageView imageView2 = this.binding.ivKidsProgramDescriptionImage;
        Intrinsics.checkNotNullExpressionValue(imageView2, "ivKidsProgramDescriptionImage");
        setMetaChannelLogo(imageView2);
        SeekBar seekBar = this.binding.seekbar;
        Intrinsics.checkNotNullExpressionValue(seekBar, "seekbar");
        setContentSeekBar(seekBar);
        ImageButton imageButton = this.binding.playPauseToggle;
        Intrinsics.checkNotNullExpressionValue(imageButton, "playPauseToggle");
        setTogglePlay(imageButton);
        ImageButton imageButton2 = this.binding.btnSettingCc;
        Intrinsics.checkNotNullExpressionValue(imageButton2, "btnSettingCc");
        setToggleClosedCaption(imageButton2);
        ImageButton imageButton3 = this.binding.ibBtnExit;
        Intrinsics.checkNotNullExpressionValue(imageButton3, "ibBtnExit");
        setBtnExit(imageButton3);
        ImageButton imageButton4 = this.binding.btnSettingKidsModeOff;
        Intrinsics.checkNotNullExpressionValue(imageButton4, "btnSettingKidsModeOff");
        setBtnKidsModeOff(imageButton4);
        ImageButton imageButton5 = this.binding.lockToggle;
        Intrinsics.checkNotNullExpressionValue(imageButton5, "lockToggle");
        setToggleLock(imageButton5);
    }

    /**
     * Returns the stored title view, or throws UninitializedPropertyAccessException if none was
     * set; the return null after the throw is never reached.
     */
    public final TextView getHeaderTitle() {
        TextView textView = this.headerTitle;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("headerTitle");
        return null;
    }

    /**
     * Rejects null by throwing, so a field once set can only be replaced by another view, never
     * cleared.
     */
    public final void setHeaderTitle(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.headerTitle = textView;
    }

    /**
     * Same contract as getHeaderTitle; after construction this returns tvKidsProgramDateStart.
     */
    public final TextView getHeaderDateStart() {
        TextView textView = this.headerDateStart;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("headerDateStart");
        return null;
    }

    public final void setHeaderDateStart(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.headerDateStart = textView;
    }

    /**
     * Returns tvKidsProgramDateEnd once the constructor has run.
     */
    public final TextView getHeaderDateEnd() {
        TextView textView = this.headerDateEnd;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("headerDateEnd");
        return null;
    }

    public final void setHeaderDateEnd(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.headerDateEnd = textView;
    }

    /**
     * Backed by ivKidsProgramDeliberationGrade.
     */
    public final ImageView getMetaDeliberationGrade() {
        ImageView imageView = this.metaDeliberationGrade;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("metaDeliberationGrade");
        return null;
    }

    public final void setMetaDeliberationGrade(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.metaDeliberationGrade = imageView;
    }

    /**
     * Backed by ivKidsProgramDescriptionImage, as the constructor wires it.
     */
    public final ImageView getMetaChannelLogo() {
        ImageView imageView = this.metaChannelLogo;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("metaChannelLogo");
        return null;
    }

    public final void setMetaChannelLogo(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.metaChannelLogo = imageView;
    }

    /**
     * Backed by binding.seekbar.
     */
    public final SeekBar getContentSeekBar() {
        SeekBar seekBar = this.contentSeekBar;
        if (seekBar != null) {
            return seekBar;
        }
        Intrinsics.throwUninitializedPropertyAccessException("contentSeekBar");
        return null;
    }

    public final void setContentSeekBar(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "<set-?>");
        this.contentSeekBar = seekBar;
    }

    /**
     * Backed by playPauseToggle.
     */
    public final ImageButton getTogglePlay() {
        ImageButton imageButton = this.togglePlay;
        if (imageButton != null) {
            return imageButton;
        }
        Intrinsics.throwUninitializedPropertyAccessException("togglePlay");
        return null;
    }

    public final void setTogglePlay(ImageButton imageButton) {
        Intrinsics.checkNotNullParameter(imageButton, "<set-?>");
        this.togglePlay = imageButton;
    }

    /**
     * Backed by binding.layout, the view whose visibility onLoadFinished toggles; calling it
     * before construction completes throws.
     */
    public final ConstraintLayout getContainer() {
        ConstraintLayout constraintLayout = this.container;
        if (constraintLayout != null) {
            return constraintLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("container");
        return null;
    }

    public final void setContainer(ConstraintLayout constraintLayout) {
        Intrinsics.checkNotNullParameter(constraintLayout, "<set-?>");
        this.container = constraintLayout;
    }

    /**
     * Backed by layoutContent, which onLoadFinished does not touch.
     */
    public final ConstraintLayout getContainerContent() {
        ConstraintLayout constraintLayout = this.containerContent;
        if (constraintLayout != null) {
            return constraintLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("containerContent");
        return null;
    }

    public final void setContainerContent(ConstraintLayout constraintLayout) {
        Intrinsics.checkNotNullParameter(constraintLayout, "<set-?>");
        this.containerContent = constraintLayout;
    }

    /**
     * Declared as ProgressBar, though the stored view is the LinearProgressIndicator adProgress.
     */
    public final ProgressBar getAdProgressBar() {
        ProgressBar progressBar = this.adProgressBar;
        if (progressBar != null) {
            return progressBar;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adProgressBar");
        return null;
    }

    /**
     * Accepts any ProgressBar, so a replacement need not be a LinearProgressIndicator.
     */
    public final void setAdProgressBar(ProgressBar progressBar) {
        Intrinsics.checkNotNullParameter(progressBar, "<set-?>");
        this.adProgressBar = progressBar;
    }

    /**
     * Backed by skipButton.
     */
    public final Button getAdSkip() {
        Button button = this.adSkip;
        if (button != null) {
            return button;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adSkip");
        return null;
    }

    public final void setAdSkip(Button button) {
        Intrinsics.checkNotNullParameter(button, "<set-?>");
        this.adSkip = button;
    }

    /**
     * Backed by learnMore.
     */
    public final Button getAdLearnMore() {
        Button button = this.adLearnMore;
        if (button != null) {
            return button;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adLearnMore");
        return null;
    }

    public final void setAdLearnMore(Button button) {
        Intrinsics.checkNotNullParameter(button, "<set-?>");
        this.adLearnMore = button;
    }

    /**
     * Backed by btnSettingCc.
     */
    public final ImageButton getToggleClosedCaption() {
        ImageButton imageButton = this.toggleClosedCaption;
        if (imageButton != null) {
            return imageButton;
        }
        Intrinsics.throwUninitializedPropertyAccessException("toggleClosedCaption");
        return null;
    }

    public final void setToggleClosedCaption(ImageButton imageButton) {
        Intrinsics.checkNotNullParameter(imageButton, "<set-?>");
        this.toggleClosedCaption = imageButton;
    }

    /**
     * Backed by ibBtnExit.
     */
    public final ImageButton getBtnExit() {
        ImageButton imageButton = this.btnExit;
        if (imageButton != null) {
            return imageButton;
        }
        Intrinsics.throwUninitializedPropertyAccessException("btnExit");
        return null;
    }

    public final void setBtnExit(ImageButton imageButton) {
        Intrinsics.checkNotNullParameter(imageButton, "<set-?>");
        this.btnExit = imageButton;
    }

    /**
     * Backed by btnSettingKidsModeOff.
     */
    public final ImageButton getBtnKidsModeOff() {
        ImageButton imageButton = this.btnKidsModeOff;
        if (imageButton != null) {
            return imageButton;
        }
        Intrinsics.throwUninitializedPropertyAccessException("btnKidsModeOff");
        return null;
    }

    public final void setBtnKidsModeOff(ImageButton imageButton) {
        Intrinsics.checkNotNullParameter(imageButton, "<set-?>");
        this.btnKidsModeOff = imageButton;
    }

    /**
     * Backed by lockToggle.
     */
    public final ImageButton getToggleLock() {
        ImageButton imageButton = this.toggleLock;
        if (imageButton != null) {
            return imageButton;
        }
        Intrinsics.throwUninitializedPropertyAccessException("toggleLock");
        return null;
    }

    public final void setToggleLock(ImageButton imageButton) {
        Intrinsics.checkNotNullParameter(imageButton, "<set-?>");
        this.toggleLock = imageButton;
    }

    // Toggles the controls; once shown, they are hidden again after ten seconds.
    @Override
    public final void onLoadFinished() {
        // 0 is View.VISIBLE, so only a fully visible container is hidden here; an INVISIBLE or
        // GONE one is shown.
        if (getContainer().getVisibility() == 0) {
            // INVISIBLE keeps the container's layout space, and the pending hide task is not
            // cancelled on this path.
            getContainer().setVisibility(View.INVISIBLE);
            return;
        }
        getContainer().setVisibility(View.VISIBLE);
        // getHandler returns null while the view is detached; in that case the controls are shown
        // with no auto-hide scheduled.
        Handler handler = this.binding.getRoot().getHandler();
        if (handler != null) {
            // The hide task posted by an earlier show is removed first, so only one is pending.
            handler.removeCallbacks(this.hideTask);
            // A new task object is created for each show; the old one is not posted again.
            this.hideTask = new ControlsHideTask(this, 19);
            // Example: shown at 0 s, hidden by a toggle at 3 s and shown again at 4 s, the first
            // task is removed at 4 s and the new one runs at 14 s instead of 10 s.
            handler.postDelayed(this.hideTask, 10000L);
        }
    }
}
