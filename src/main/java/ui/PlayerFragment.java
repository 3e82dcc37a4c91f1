/*
 * Hosts the player view for the type given in the PLAYER_TYPE argument (ONAIR, KIDS_ONAIR, VOD or
 * KIDS_VOD), adding a cover image, a controls view and, for the two on-air types, a hidden
 * no-service view. When l_2.J accepts the upper-cased type with "AIR", it also builds an ad
 * playback view model kept in static fields of c_2. Player callbacks update adBreakActive, which
 * the primary gesture listener reads, and swap the controls' touch listener between the idle and
 * primary detectors. onViewCreated must run before the getters are used, because each throws until
 * its field is set. PiP changes hide or restore the controls per type.
 */
package ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import java.util.Locale;

import player.events.AirStatus;

import kotlin.jvm.internal.Intrinsics;

import app.util.PlayerController;

import app.player4.PlaybackFlags;

import player.ads.AdPlaybackViewModel;
import player.ads.AdPlayerController;
import player.ads.ClickHandler;
import player.ads.ExoPlayerViewModel;
import player.ads.PlaybackEventLogger;

import app.ui.base.BaseConstraintView;

import app.player.controls.KidsOnairControlsView;
import app.player.controls.KidsVodControlsView;
import app.player.controls.OnairPlayerControls;
import app.player.controls.VodPlayerControlsView;

import app.kids.vod.KidsVodCoverImageView;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.ViewVodPlayerCoverImageBinding;
import kr.co.branetor.mw.databinding.AdLayoutBinding;

import lh.l_2;

import nd.ViewBinderHolder;

import params.ControlsLayoutParams;

import app.onair.OnairCoverImageView;

import sc.BasePlayerFragment;
import sc.Player2;

import app.playback.PlaybackSession;

import text.LogText;

import trace.StackTraces;

import app.vod.replay.VodPlayerCoverImageView;

import app.event2.EnabledEventB;
import app.event2.IndexEvent;
import app.event2.IntValueEvent;
import app.event2.PlayerEventType;
import app.event2.SimpleEventD;
import app.event2.SimpleEventZ;

import listeners.AdListener2;
import listeners.AnalyticsListener2;
import listeners.PlayerEventListener;
import listeners.SeekableListener;

public final class PlayerFragment extends BasePlayerFragment implements PlayerEventListener, AdListener2, AnalyticsListener2, SeekableListener {

    public ViewBinderHolder playerView;
    public Player2 player;
    public BaseConstraintView playerImageView;
    public BaseConstraintView controls;
    /**
     * Empty until onViewCreated reads PLAYER_TYPE; an empty type matches none of the type
     * branches.
     */
    public String playerType;
    /**
     * Set true by onPlayerEvent and false by onAd, onSeekable and onAnalytics;
     * PlayerGestureListener mode 0 returns its negation from onDown, so the primary detector
     * reports touch-downs as unhandled while it is true.
     */
    public boolean adBreakActive;
    /**
     * Mirrors the last PiP state; onPlayerStateChanged reads it to hide the controls when the
     * player becomes enabled during PiP.
     */
    public boolean inPipMode;
    /**
     * Used by PlayerTouchListener for mode 2 or any mode other than 0 and 1; wraps
     * PlayerGestureListener mode 0, the type-specific tap and double-tap handling.
     */
    public final GestureDetector primaryGestureDetector;
    /**
     * Used by PlayerTouchListener mode 0; its listener consumes no gesture.
     */
    public final GestureDetector idleGestureDetector;
    /**
     * Replaced with a new view on each showNoServiceView call.
     */
    public NoServiceView noServiceView;
    /**
     * Used by PlayerTouchListener mode 1 (the KIDS_ONAIR controls); wraps PlayerGestureListener
     * mode 1, which claims every touch-down and forwards confirmed single taps to the controls.
     */
    public final GestureDetector secondaryGestureDetector;

    public PlayerFragment() {
        super();
        this.playerType = "";
        this.primaryGestureDetector = new GestureDetector(this.getContext(), new PlayerGestureListener(this, 0));
        this.idleGestureDetector = new GestureDetector(this.getContext(), new IdleGestureListener());
        this.secondaryGestureDetector = new GestureDetector(this.getContext(), new PlayerGestureListener(this, 1));
    }

    @Override
    public final void onPlayerEvent(IndexEvent surface) {
        // Marks an ad break as running; the three callbacks below each clear the flag again.
        this.adBreakActive = true;
    }

    @Override
    public final void onAd(IntValueEvent event) {
        this.adBreakActive = false;
    }

    @Override
    public final void onPlayerStateChanged(EnabledEventB state) {
        // A null state is ignored, leaving the current touch listener in place.
        if(state == null) {
            return;
        }
        // When enabled, ONAIR, VOD and KIDS_VOD controls switch to mode 2, the primary detector,
        // so taps and double taps take effect; KIDS_ONAIR keeps the mode 1 listener it got in
        // onViewCreated.
        if(state.enabled) {
            if("ONAIR".equals(this.playerType)) {
                ((OnairPlayerControls)this.getControls()).setOnTouchListener(new PlayerTouchListener(this, 2));
            }
            else if("VOD".equals(this.playerType)) {
                ((VodPlayerControlsView)this.getControls()).setOnTouchListener(new PlayerTouchListener(this, 2));
            }
            else if("KIDS_VOD".equals(this.playerType)) {
                ((KidsVodControlsView)this.getControls()).setOnTouchListener(new PlayerTouchListener(this, 2));
            }

            // In PiP, setControlsVisible(false, true) hides the controls right after the listener
            // swap; outside PiP nothing more happens.
            if(this.inPipMode) {
                ((PlayerController)this.getPlayer()).setControlsVisible(false, true);
                return;
            }
        }
        else if("ONAIR".equals(this.playerType)) {
            ((OnairPlayerControls)this.getControls()).setOnTouchListener(new PlayerTouchListener(this, 0));
            return;
        }
        else {
            // When disabled, the controls fall back to mode 0, the idle detector that consumes
            // nothing; this covers ONAIR above, VOD here and KIDS_VOD below, while any other type
            // returns unchanged.
            if("VOD".equals(this.playerType)) {
                ((VodPlayerControlsView)this.getControls()).setOnTouchListener(new PlayerTouchListener(this, 0));
                return;
            }

            if(!"KIDS_VOD".equals(this.playerType)) {
                return;
            }

            ((KidsVodControlsView)this.getControls()).setOnTouchListener(new PlayerTouchListener(this, 0));
        }
    }

    @Override
    public final void onSeekable(SimpleEventZ event) {
        this.adBreakActive = false;
    }

    @Override
    public final void onAnalytics(SimpleEventD event) {
        this.adBreakActive = false;
    }

    /**
     * Each getter returns its Kotlin lateinit-style field or throws
     * UninitializedPropertyAccessException naming it; the fields are assigned in onViewCreated.
     */
    public final BaseConstraintView getControls() {
        BaseConstraintView mControls = this.controls;
        if(mControls != null) {
            return mControls;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mControls");
        throw null;
    }

    /**
     * Set from getPlayerView().attach(...) in onViewCreated.
     */
    public final Player2 getPlayer() {
        Player2 mPlayer = this.player;
        if(mPlayer != null) {
            return mPlayer;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
        throw null;
    }

    /**
     * Set by setupPlayerImageView for the on-air types or by the VOD and KIDS_VOD branches of
     * onViewCreated.
     */
    public final BaseConstraintView getPlayerImageView() {
        BaseConstraintView mPlayerImageView = this.playerImageView;
        if(mPlayerImageView != null) {
            return mPlayerImageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPlayerImageView");
        throw null;
    }

    /**
     * Set only when the view passed to onViewCreated is a ViewBinderHolder; otherwise this throws
     * on first use.
     */
    public final ViewBinderHolder getPlayerView() {
        ViewBinderHolder mPlayerView = this.playerView;
        if(mPlayerView != null) {
            return mPlayerView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPlayerView");
        throw null;
    }

    /**
     * Creates a fresh NoServiceView on each call, replacing the field, and adds it to the player
     * view as GONE so it takes no layout space; the null checks right after the assignment cannot
     * fail.
     */
    public final void showNoServiceView() {
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        this.noServiceView = new NoServiceView(context, 0);
        NoServiceView noServiceView = this.noServiceView;
        if(noServiceView != null) {
            noServiceView.setVisibility(View.GONE);
            NoServiceView createdView = this.noServiceView;
            if(createdView != null) {
                this.getPlayerView().addView(createdView);
                return;
            }

            Intrinsics.throwUninitializedPropertyAccessException("mNoServiceView");
            throw null;
        }

        Intrinsics.throwUninitializedPropertyAccessException("mNoServiceView");
        throw null;
    }

    /**
     * Always assigns an OnairCoverImageView but adds it only for a non-empty type other than
     * KIDS_ONAIR; since only the ONAIR and KIDS_ONAIR branches call this, the cover is attached
     * for ONAIR and stays detached for KIDS_ONAIR.
     */
    public final void setupPlayerImageView() {
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        this.playerImageView = new OnairCoverImageView(context, 0);
        if(!Intrinsics.areEqual(this.playerType, "") && !"KIDS_ONAIR".equals(this.playerType)) {
            this.getPlayerView().addView(this.getPlayerImageView());
        }
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        // Stored before the per-type handling so a later onPlayerStateChanged sees the current PiP
        // state.
        this.inPipMode = isInPictureInPictureMode;
        // Entering PiP hides the controls: hideControls for ONAIR, VOD and KIDS_VOD, while
        // KIDS_ONAIR only makes its container INVISIBLE, which keeps its layout space.
        if(isInPictureInPictureMode) {
            if("ONAIR".equals(this.playerType)) {
                ((OnairPlayerControls)this.getControls()).hideControls();
            }
            else if("KIDS_ONAIR".equals(this.playerType)) {
                ((KidsOnairControlsView)this.getControls()).getContainer().setVisibility(View.INVISIBLE);
            }
            else if("VOD".equals(this.playerType)) {
                ((VodPlayerControlsView)this.getControls()).hideControls();
            }
            else if("KIDS_VOD".equals(this.playerType)) {
                ((KidsVodControlsView)this.getControls()).hideControls();
            }
        }
        else if("ONAIR".equals(this.playerType)) {
            ((OnairPlayerControls)this.getControls()).onLoadFinished();
        }
        else if("KIDS_ONAIR".equals(this.playerType)) {
            ((KidsOnairControlsView)this.getControls()).getContainer().setVisibility(View.VISIBLE);
        }
        else if("VOD".equals(this.playerType)) {
            ((VodPlayerControlsView)this.getControls()).onLoadFinished();
        }
        else if("KIDS_VOD".equals(this.playerType)) {
            // Leaving PiP restores the controls: onLoadFinished for ONAIR and VOD, a VISIBLE
            // container for KIDS_ONAIR, and for KIDS_VOD the container plus the callback screen,
            // which is left alone when callbackSuppressed is set or the screen is null.
            KidsVodControlsView kidsVodControlsView = (KidsVodControlsView)this.getControls();
            kidsVodControlsView.getContainer().setVisibility(View.VISIBLE);
            if(!kidsVodControlsView.callbackSuppressed) {
                View mKidsModeVodCallbackScreen = kidsVodControlsView.mKidsModeVodCallbackScreen;
                if(mKidsModeVodCallbackScreen != null) {
                    mKidsModeVodCallbackScreen.setVisibility(View.VISIBLE);
                }
            }
        }

        String s = "setPipMode.. isPip:" + isInPictureInPictureMode;
        // The stack trace element supplies the file name and line number that
        // LogText.locationPrefix turns into a location prefix for the verbose log line.
        StackTraceElement element = StackTraces.currentStackTrace()[1];
        String fileName = element.getFileName();
        StringBuilder stringBuilder = LogText.locationPrefix("[", element.getLineNumber(), fileName, ":", "] ");
        stringBuilder.append(s);
        Log.v("jdoe", stringBuilder.toString());
        PlaybackFlags.INSTANCE.getClass();
        // The global adShown flag follows the PiP state: true while in PiP, false after leaving
        // it.
        PlaybackFlags.adShown = isInPictureInPictureMode;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Without arguments playerType stays ""; with arguments but no PLAYER_TYPE key,
        // String.valueOf(null) yields the text "null". Neither value matches a branch below.
        Bundle arguments = this.getArguments();
        if(arguments != null) {
            this.playerType = String.valueOf(arguments.getString("PLAYER_TYPE"));
        }

        // playerView is set only if the root view is a ViewBinderHolder; otherwise getPlayerView
        // on the next line throws.
        if(view instanceof ViewBinderHolder) {
            this.playerView = (ViewBinderHolder)view;
        }

        // The player is attached with the view lifecycle owner, given an empty request from
        // PlaybackSession, and registered with this fragment as listener for AD_BREAK_START,
        // AD_BREAK_END and READY.
        this.player = this.getPlayerView().attach(this.getViewLifecycleOwner());
        ((PlayerController)this.getPlayer()).setConfig(PlaybackSession.buildEmptyRequest());
        ((PlayerController)this.getPlayer()).addListener(PlayerEventType.AD_BREAK_START, this);
        ((PlayerController)this.getPlayer()).addListener(PlayerEventType.AD_BREAK_END, this);
        ((PlayerController)this.getPlayer()).addListener(PlayerEventType.READY, this);
        // Every type adds its cover image before its controls, and all controls share the same
        // view id and full-size ControlsLayoutParams.
        if("ONAIR".equals(this.playerType)) {
            this.setupPlayerImageView();
            Context context = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            this.controls = new OnairPlayerControls(context);
            ControlsLayoutParams layoutParams = new ControlsLayoutParams(-1, -1);
            this.getControls().setId(R.id.k_jw_player_support_fragment_controls);
            this.getControls().setLayoutParams(layoutParams);
            this.getPlayerView().addView(this.getControls());
            ((OnairPlayerControls)this.getControls()).setOnTouchListener(new PlayerTouchListener(this, 0));
            // ONAIR controls start on the idle detector (mode 0) until onPlayerStateChanged
            // enables the primary one; the hidden no-service view is added after the controls.
            this.showNoServiceView();
        }
        else if("KIDS_ONAIR".equals(this.playerType)) {
            this.setupPlayerImageView();
            Context context = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            this.controls = new KidsOnairControlsView(context);
            ControlsLayoutParams layoutParams = new ControlsLayoutParams(-1, -1);
            this.getControls().setId(R.id.k_jw_player_support_fragment_controls);
            this.getControls().setLayoutParams(layoutParams);
            this.getPlayerView().addView(this.getControls());
            ((KidsOnairControlsView)this.getControls()).setOnTouchListener(new PlayerTouchListener(this, 1));
            // KIDS_ONAIR controls use mode 1, the secondary detector, which onPlayerStateChanged
            // never replaces.
            this.showNoServiceView();
        }
        else if("VOD".equals(this.playerType)) {
            Context context = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            VodPlayerCoverImageView vodPlayerCoverImageView = new VodPlayerCoverImageView(context, null);
            // Inflating with attachToParent true puts the layout inside the cover view; the
            // binding's layout, screen and description children are then handed to that view.
            ViewVodPlayerCoverImageBinding coverBinding = ViewVodPlayerCoverImageBinding.inflate(LayoutInflater.from(context), vodPlayerCoverImageView, true);
            Intrinsics.checkNotNullExpressionValue(coverBinding, "inflate(...)");
            ConstraintLayout cl = coverBinding.layout;
            Intrinsics.checkNotNullExpressionValue(cl, "layout");
            vodPlayerCoverImageView.setContainer(cl);
            ImageView ivMain = coverBinding.screen;
            Intrinsics.checkNotNullExpressionValue(ivMain, "screen");
            vodPlayerCoverImageView.setScreen(ivMain);
            TextView tvInfo = coverBinding.description;
            Intrinsics.checkNotNullExpressionValue(tvInfo, "description");
            vodPlayerCoverImageView.setDescription(tvInfo);
            this.playerImageView = vodPlayerCoverImageView;
            // The cover is added before the controls, and the VOD controls start on the idle
            // detector (mode 0).
            this.getPlayerView().addView(this.getPlayerImageView());
            Context controlsContext = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(controlsContext, "requireContext(...)");
            this.controls = new VodPlayerControlsView(controlsContext);
            ControlsLayoutParams layoutParams = new ControlsLayoutParams(-1, -1);
            this.getControls().setId(R.id.k_jw_player_support_fragment_controls);
            this.getControls().setLayoutParams(layoutParams);
            this.getPlayerView().addView(this.getControls());
            ((VodPlayerControlsView)this.getControls()).setOnTouchListener(new PlayerTouchListener(this, 0));
        }
        else if("KIDS_VOD".equals(this.playerType)) {
            // KIDS_VOD builds its views from the activity rather than the fragment context, binds
            // no description, and gives the cover container a transparent background.
            Context context = this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(context, "requireActivity(...)");
            KidsVodCoverImageView kidsVodCoverImageView = new KidsVodCoverImageView(context, null);
            ViewVodPlayerCoverImageBinding coverBinding = ViewVodPlayerCoverImageBinding.inflate(LayoutInflater.from(context), kidsVodCoverImageView, true);
            Intrinsics.checkNotNullExpressionValue(coverBinding, "inflate(...)");
            ConstraintLayout cl = coverBinding.layout;
            Intrinsics.checkNotNullExpressionValue(cl, "layout");
            kidsVodCoverImageView.setContainer(cl);
            ImageView ivMain = coverBinding.screen;
            Intrinsics.checkNotNullExpressionValue(ivMain, "screen");
            kidsVodCoverImageView.setScreen(ivMain);
            kidsVodCoverImageView.getContainer().setBackgroundColor(context.getColor(R.color.transparent));
            this.playerImageView = kidsVodCoverImageView;
            this.getPlayerView().addView(this.getPlayerImageView());
            FragmentActivity activity = this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            this.controls = new KidsVodControlsView(activity);
            ControlsLayoutParams layoutParams = new ControlsLayoutParams(-1, -1);
            this.getControls().setId(R.id.k_jw_player_support_fragment_controls);
            this.getControls().setLayoutParams(layoutParams);
            this.getPlayerView().addView(this.getControls());
            ((KidsVodControlsView)this.getControls()).setOnTouchListener(new PlayerTouchListener(this, 0));
        }

        // Ad setup runs after the branches for every type; getControls here requires that one of
        // the branches assigned controls.
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        Player2 player2 = this.getPlayer();
        ViewBinderHolder viewBinderHolder = this.getPlayerView();
        BaseConstraintView baseConstraintView = this.getControls();
        String type = this.playerType;
        Intrinsics.checkNotNullParameter(type, "playerType");
        // Release the ad view model left over from a previous player
        if(com.bumptech.glide.c_2.g) {
            // c_2.g marks that c_2.f holds a view model from an earlier onViewCreated; that model
            // is released before a new one may replace it, and a set flag with a null model
            // throws.
            AdPlaybackViewModel previousViewModel = com.bumptech.glide.c_2.f;
            if(previousViewModel != null) {
                previousViewModel.release();
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                throw null;
            }
        }

        // Locale.ROOT keeps the upper-casing independent of the device locale; the upper-cased
        // text is used only for the l_2.J check, while AirStatus.valueOf below receives the
        // original type.
        String s = type.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(s, "toUpperCase(...)");
        // Ads are only set up for live (on-air) player types
        if(l_2.J(s, "AIR")) {
            // The new view model is published in c_2.f at once, so the next onViewCreated can
            // release it.
            AdPlaybackViewModel adPlaybackViewModel = new AdPlaybackViewModel(player2, viewBinderHolder);
            com.bumptech.glide.c_2.f = adPlaybackViewModel;
            AirStatus airStatus = AirStatus.valueOf(type);
            Intrinsics.checkNotNullParameter(airStatus, "playerType");
            adPlaybackViewModel.lifecycleOwner = viewLifecycleOwner;
            // The view model's observer is registered on the view lifecycle, and its
            // lifecycleOwner, playerType and controller are filled in before the controller's
            // views are built.
            viewLifecycleOwner.getLifecycle().a(adPlaybackViewModel.observer);
            adPlaybackViewModel.playerType = airStatus;
            // The controller shares the view model's player and view holder; its adPlayerHolder
            // comes from the ExoPlayerViewModel's playHelper, and the fragment's controls become
            // its overlayView.
            adPlaybackViewModel.adPlayerController = new AdPlayerController(context, adPlaybackViewModel.player, adPlaybackViewModel.playerViewHolder);
            adPlaybackViewModel.exoPlayerViewModel = new ExoPlayerViewModel(context);
            AdPlayerController adPlayerController = adPlaybackViewModel.adPlayerController;
            Intrinsics.checkNotNull(adPlayerController);
            ExoPlayerViewModel exoPlayerViewModel = adPlaybackViewModel.exoPlayerViewModel;
            Intrinsics.checkNotNull(exoPlayerViewModel);
            adPlayerController.adPlayerHolder = exoPlayerViewModel.playHelper;
            adPlayerController.playerType = airStatus;
            adPlayerController.overlayView = baseConstraintView;
            LayoutInflater inflater = LayoutInflater.from(context);
            // The progress view and the ad layout are inflated without a parent so they can be
            // added to mainPlayerView afterwards; the binding's vm is the controller itself.
            View progressView = inflater.inflate(R.layout.ad_progressbar, null);
            ViewDataBinding inflatedBinding = DataBindingUtil.inflate(inflater, R.layout.ad_layout, null, false);
            Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(...)");
            AdLayoutBinding adLayoutBinding = (AdLayoutBinding)inflatedBinding;
            Intrinsics.checkNotNull(progressView);
            adPlayerController.adLayoutBinding = adLayoutBinding;
            adLayoutBinding.setVm(adPlayerController);
            // ad_indicator is looked up inside the progress view before that view is added to
            // mainPlayerView.
            adPlayerController.progressBar = (ProgressBar)progressView.findViewById(R.id.ad_indicator);
            adPlayerController.mainPlayerView.addView(progressView);
            ViewDataBinding addedBinding = adPlayerController.adLayoutBinding;
            Intrinsics.checkNotNull(addedBinding);
            // The ad layout is added after the progress view and then made INVISIBLE, which keeps
            // its layout space.
            adPlayerController.mainPlayerView.addView(addedBinding.getRoot());
            ViewDataBinding hiddenBinding = adPlayerController.adLayoutBinding;
            Intrinsics.checkNotNull(hiddenBinding);
            hiddenBinding.getRoot().setVisibility(View.INVISIBLE);
            AdLayoutBinding clickBinding = adPlayerController.adLayoutBinding;
            // The dropdown and fullscreen buttons get ClickHandler modes 0 and 1 on the same
            // controller.
            if(clickBinding != null) {
                clickBinding.ibDropdownButton.setOnClickListener(new ClickHandler(adPlayerController, 0));
                clickBinding.ibFullscreen.setOnClickListener(new ClickHandler(adPlayerController, 1));
            }

            // observer2 follows the controller's playerState through playerState.e, scoped to the
            // view lifecycle; the event logger, when present, reports to the view model's
            // mListener.
            adPlayerController.playerState.e(viewLifecycleOwner, adPlaybackViewModel.observer2);
            ExoPlayerViewModel loggerOwner = adPlaybackViewModel.exoPlayerViewModel;
            Intrinsics.checkNotNull(loggerOwner);
            PlaybackEventLogger playbackEventLogger = loggerOwner.eventLogger;
            if(playbackEventLogger != null) {
                playbackEventLogger.playListener = adPlaybackViewModel.mListener;
            }

            // Set only after all wiring has run; the next onViewCreated then releases this model
            // first.
            com.bumptech.glide.c_2.g = true;
        }
    }
}
