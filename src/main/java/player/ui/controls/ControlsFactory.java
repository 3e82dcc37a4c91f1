/*
 * Builds the player's on-screen control presenters and view models, wires each one to the shared
 * event channels in ChannelSet and to the playback, setup, cast, caption and ad collaborators, and
 * stores them in controllersByElement keyed by ControlType. The constructor stores every
 * dependency, then either builds the controllers at once on the main thread or posts a task to the
 * handler. updateTracks later walks every ControlType and hands a PlaybackConfig to each stored
 * presenter not listed in ExcludedControls. Several controllers are built before others because
 * later constructors take them as arguments.
 */
package player.ui.controls;

import androidx.webkit.internal.MultiTypeAdapter;

import appcontext.ContextHolder;

import tasks.ControlsHideTask;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.l0_2;
import androidx.mediarouter.media.MediaRouter;

import app.controls.AdBreakViewModel;
import app.controls.AdsControlsViewModel;
import app.controls.AudioTracksViewModel;
import app.controls.AutoHidePresenter;
import app.controls.CaptionsViewModel;
import app.controls.CastPresenter;
import app.controls.ControlsPresenter;
import app.controls.ControlsPresenter2;
import app.controls.FullscreenControlsViewModel;
import app.controls.MetadataPresenter;
import app.controls.NextUpOverlay;
import app.controls.NextUpPresenter;
import app.controls.PlaybackControlsViewModel;
import app.controls.PlaybackRateMenu;
import app.controls.PlayerPresenter;
import app.controls.PlaylistItemViewModel;
import app.controls.QualityMenu;

import app.handlers.ActionDispatcher;
import app.handlers.InjectionFactory;

import app.player.CommandHolder;
import app.player.PlayerCommands;
import app.player.PlayerSetupController;

import app.related.RelatedFeed;
import app.tagged.TaggedHolder;

import events.ListenerDispatcher;

import player.config.PlaybackConfig;

import player.control.AdClickHandler;
import player.control.PlaybackController;
import player.control.SessionHolder;
import player.control.SubtitleController;

import player.event.parse.ChannelSet;

import player3.PlayerStateListener;

import exclusions.ExcludedControls;
import analytics.AnalyticsTracker;
import chapters.ChapterSource;

import cast.CastSessionManager;

import core.ControlType;

import dispatch.DispatcherProvider;

import com.longtailvideo.jwplayer.f.b_2;

import kr.co.branetor.kplayer.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class ControlsFactory {
    public final ContextHolder context;
    public final PlayerStateListener playerStateListener;
    public final ChannelSet channelSet;
    public final PlayerSetupController playerSetupController;
    public final PlaybackController playbackController;
    public final InjectionFactory injectionFactory;
    public final Handler handler;
    public final ControlsVisibility controlsVisibility;
    /**
     * The caller's list, kept by reference: the PlayerPresenter that createControllers appends is
     * visible to whoever passed the list in.
     */
    public final ArrayList controllers;
    public final AnalyticsTracker analyticsTracker;
    public final MediaRouter mediaRouter;
    public final CastSessionManager castSessionManager;
    public final ListenerDispatcher eventDispatcher;
    public final ChapterSource chapterSource;
    public final PlayerCommands playerCommands;
    public final SessionHolder sessionHolder;
    public final DispatcherProvider dispatcherProvider;
    public final SubtitleController subtitleController;
    public final RelatedFeed relatedFeed;
    public final CommandHolder commandHolder;
    public final AdClickHandler adClickHandler;
    /**
     * Only CastPresenter uses this, in createControllers.
     */
    public final b_2 jwConfig;

    /**
     * Maps ControlType to controller; createControllers fills it and updateTracks reads it. A
     * second put for the same key replaces the earlier value, and updateTracks skips a type with
     * no entry.
     */
    public final HashMap controllersByElement = new HashMap();

    /**
     * Stores every argument unchanged; handler is also used right away when the constructor runs
     * off the main thread.
     */
    public ControlsFactory(ContextHolder context, PlayerStateListener playerStateListener, ChannelSet channelSet,
                           PlayerSetupController playerSetupController, PlaybackController playbackController,
                           Handler handler, ControlsVisibility controlsVisibility,
                           ArrayList controllers, AnalyticsTracker analyticsTracker,
                           MediaRouter mediaRouter, CastSessionManager castSessionManager,
                           ListenerDispatcher eventDispatcher, ChapterSource chapterSource,
                           InjectionFactory injectionFactory, PlayerCommands playerCommands,
                           SessionHolder sessionHolder, DispatcherProvider dispatcherProvider,
                           SubtitleController subtitleController, RelatedFeed relatedFeed,
                           CommandHolder commandHolder, AdClickHandler adClickHandler, b_2 jwConfig) {
        this.commandHolder = commandHolder;
        this.context = context;
        this.adClickHandler = adClickHandler;
        this.playerStateListener = playerStateListener;
        this.channelSet = channelSet;
        this.playerSetupController = playerSetupController;
        this.playbackController = playbackController;
        this.injectionFactory = injectionFactory;
        this.handler = handler;
        this.controlsVisibility = controlsVisibility;
        this.controllers = controllers;
        this.analyticsTracker = analyticsTracker;
        this.mediaRouter = mediaRouter;
        this.castSessionManager = castSessionManager;
        this.eventDispatcher = eventDispatcher;
        this.chapterSource = chapterSource;
        this.playerCommands = playerCommands;
        this.sessionHolder = sessionHolder;
        this.dispatcherProvider = dispatcherProvider;
        this.subtitleController = subtitleController;
        this.relatedFeed = relatedFeed;
        this.jwConfig = jwConfig;

        // Controllers are built synchronously only on the main looper. From any other thread a
        // ControlsHideTask holding this factory is posted to handler instead, so
        // controllersByElement stays empty until it is filled, and an updateTracks call made
        // before then attaches nothing.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.createControllers();
        } else {
            handler.post(new ControlsHideTask(this, 27));
        }
    }

    /**
     * Creates one controller per control element and stores it under a ControlType key. Calling it
     * again replaces every map entry with new instances but appends a second PlayerPresenter to
     * controllers.
     */
    public final void createControllers() {
        AdBreakViewModel adBreakViewModel = new AdBreakViewModel(channelSet.playerEvents,
                dispatcherProvider, channelSet.playlistEvents, channelSet.adEvents,
                channelSet.errorEvents);
        controllersByElement.put(ControlType.PLAYER_CONTROLS_CONTAINER, adBreakViewModel);

        // Kept in a local because the list later handed to NextUpOverlay includes it; it starts
        // with an empty item list, duration and position at -1.0, and muted and playlist flags
        // off.
        NextUpPresenter nextUpPresenter = new NextUpPresenter(channelSet.playerEvents);
        nextUpPresenter.upNextItems = new ArrayList();
        nextUpPresenter.duration = -1.0D;
        nextUpPresenter.position = -1.0D;
        nextUpPresenter.isMuted = false;
        nextUpPresenter.usePlaylist = false;
        nextUpPresenter.playlistEvents = channelSet.playlistEvents;
        nextUpPresenter.seekEvents = channelSet.seekEvents;
        nextUpPresenter.viewableEvents = channelSet.viewableEvents;
        nextUpPresenter.adEvents = channelSet.adEvents;
        // The InjectionFactory goes into the tracker field and RelatedFeed into nextUpEvents;
        // follow the value assigned, not the field name.
        nextUpPresenter.tracker = injectionFactory;
        nextUpPresenter.nextUpEvents = relatedFeed;
        nextUpPresenter.playerControl = playbackController;
        // Each of these fields gets its own new l0_2 instance, so no two presenters share one.
        nextUpPresenter.nowPlayingTitle = new l0_2();
        nextUpPresenter.nowPlayingSubtitle = new l0_2();
        nextUpPresenter.remainingSeconds = new l0_2();
        nextUpPresenter.errorEvents = channelSet.errorEvents;
        controllersByElement.put(ControlType.NEXT_UP, nextUpPresenter);

        AutoHidePresenter autoHidePresenter = new AutoHidePresenter(playbackController,
                controlsVisibility, channelSet.playerEvents);
        controllersByElement.put(ControlType.SIDE_SEEK, autoHidePresenter);

        PlaylistItemViewModel playlistItemViewModel = new PlaylistItemViewModel(channelSet.playerEvents);
        playlistItemViewModel.errorEvents = channelSet.errorEvents;
        playlistItemViewModel.playlistEvents = channelSet.playlistEvents;
        playlistItemViewModel.setupEvents = channelSet.setupEvents;
        playlistItemViewModel.titleLiveData = new l0_2();
        playlistItemViewModel.indexLiveData = new l0_2();
        controllersByElement.put(ControlType.ERROR, playlistItemViewModel);

        // MetadataPresenter starts with wasPlaying false and a separate l0_2 for each text,
        // navigation and thumbnail field.
        MetadataPresenter metadataPresenter = new MetadataPresenter(channelSet.playerEvents);
        metadataPresenter.wasPlaying = false;
        metadataPresenter.titleText = new l0_2();
        metadataPresenter.showPrevious = new l0_2();
        metadataPresenter.subtitleText = new l0_2();
        metadataPresenter.showNext = new l0_2();
        metadataPresenter.thumbnailUrl = new l0_2();
        // Channel and field names differ here: playbackEvents receives errorEvents, readyEvents
        // receives playlistEvents and beforePlayEvents receives adEvents, so a change to one
        // channel must follow the value passed.
        metadataPresenter.playbackEvents = channelSet.errorEvents;
        metadataPresenter.readyEvents = channelSet.playlistEvents;
        metadataPresenter.beforePlayEvents = channelSet.adEvents;
        metadataPresenter.setupEvents = channelSet.setupEvents;
        metadataPresenter.playerModel = playerSetupController;
        metadataPresenter.fullscreenEvents = channelSet.fullscreenEvents;
        metadataPresenter.castEvents = channelSet.castStateEvents;
        controllersByElement.put(ControlType.OVERLAY, metadataPresenter);

        // Built with this factory and 24, and handed only to PlaybackControlsViewModel.
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(this, 24);
        // Receives controlsVisibility in two parameter slots and the playerState held by
        // playerSetupController. It must exist before the settings menu, NextUpOverlay and
        // CastPresenter, which all take it in their controller lists.
        PlaybackControlsViewModel playbackControlsViewModel = new PlaybackControlsViewModel(
                playerStateListener, playerSetupController, playbackController,
                injectionFactory, channelSet.setupEvents, channelSet.playerEvents,
                channelSet.errorEvents, channelSet.playlistEvents, channelSet.seekEvents,
                channelSet.adEvents, channelSet.fullscreenEvents, channelSet.castStateEvents,
                controlsVisibility, controlsVisibility, playerSetupController.playerState, multiTypeAdapter);
        controllersByElement.put(ControlType.CENTER_CONTROLS, playbackControlsViewModel);

        ArrayList nextUpControllers = new ArrayList();
        nextUpControllers.add(nextUpPresenter);

        // The captions, quality and audio-track menus each take the submenu ControlType they sit
        // under plus controlsVisibility; all three, with the rate menu, must exist before
        // ControlsPresenter2 below.
        CaptionsViewModel captionsViewModel = new CaptionsViewModel(channelSet.playerEvents,
                ControlType.SETTINGS_CAPTIONS_SUBMENU, controlsVisibility);
        captionsViewModel.captionEvents = channelSet.captionEvents;
        // The playerEvents field is overwritten with the playlist channel, although the
        // constructor received channelSet.playerEvents.
        captionsViewModel.playerEvents = channelSet.playlistEvents;
        captionsViewModel.captionsController = subtitleController;
        controllersByElement.put(ControlType.SETTINGS_CAPTIONS_SUBMENU, captionsViewModel);

        Object resolutionPattern = QualityMenu.RESOLUTION_PATTERN;
        QualityMenu qualityMenu = new QualityMenu(channelSet.playerEvents,
                ControlType.SETTINGS_QUALITY_SUBMENU, controlsVisibility);
        // The automatic quality entry uses this fixed "Auto" text rather than a string resource.
        qualityMenu.autoLabel = "Auto";
        qualityMenu.controller = context;
        qualityMenu.levelEvents = channelSet.levelEvents;
        qualityMenu.playlistEvents = channelSet.playlistEvents;
        qualityMenu.qualityModel = playerCommands;
        qualityMenu.qualityLabel = new l0_2();
        controllersByElement.put(ControlType.SETTINGS_QUALITY_SUBMENU, qualityMenu);

        AudioTracksViewModel audioTracksViewModel = new AudioTracksViewModel(channelSet.playerEvents,
                ControlType.SETTINGS_AUDIOTRACKS_SUBMENU, controlsVisibility);
        audioTracksViewModel.multipleTracks = new l0_2();
        // playerEvents here is set to the track channel, not the player channel the constructor
        // received.
        audioTracksViewModel.playerEvents = channelSet.trackEvents;
        audioTracksViewModel.playlistEvents = channelSet.playlistEvents;
        // The SessionHolder serves as this view model's player controller.
        audioTracksViewModel.playerController = sessionHolder;
        controllersByElement.put(ControlType.SETTINGS_AUDIOTRACKS_SUBMENU, audioTracksViewModel);

        // PlaybackRateMenu takes its channels through the constructor instead of field assignment,
        // in error, playlist, seek, player order.
        PlaybackRateMenu playbackRateMenu = new PlaybackRateMenu(playerSetupController,
                playbackController, channelSet.errorEvents, channelSet.playlistEvents,
                channelSet.seekEvents, channelSet.playerEvents, controlsVisibility);
        controllersByElement.put(ControlType.SETTINGS_PLAYBACK_SUBMENU, playbackRateMenu);

        ArrayList controllersList = new ArrayList();
        controllersList.add(playbackControlsViewModel);

        // The settings menu combines the four submenus built above, a one-item list holding
        // playbackControlsViewModel, and the shared playerState; SettingsMenuOpener casts to this
        // type when it opens a submenu.
        ControlsPresenter2 settingsMenu = new ControlsPresenter2(channelSet.playerEvents,
                channelSet.playlistEvents, channelSet.fullscreenEvents, qualityMenu, captionsViewModel,
                audioTracksViewModel, playbackRateMenu, handler, playbackController,
                playerSetupController.playerState, controllersList, controlsVisibility);
        controllersByElement.put(ControlType.SETTINGS_MENU, settingsMenu);

        // ActionDispatcher, the a_2 runnable and TaggedHolder are each built with this factory and
        // a number, and only PlayerPresenter receives them.
        ActionDispatcher actionDispatcher = new ActionDispatcher(this, 22);
        com.google.android.exoplayer2.extractor.flac.a_2 gestureDetectorActionRunnable =
                new com.google.android.exoplayer2.extractor.flac.a_2(this, 20);
        // Stored under CHAPTERS; it reads chapterSource and reports through analyticsTracker.
        FullscreenControlsViewModel fullscreenControlsViewModel = new FullscreenControlsViewModel(
                channelSet.playerEvents, channelSet.fullscreenEvents, chapterSource, analyticsTracker, playbackController);
        TaggedHolder taggedHolder = new TaggedHolder(this, 26);
        controllersByElement.put(ControlType.CHAPTERS, fullscreenControlsViewModel);

        ControlsPresenter presenter;
        // PlayerPresenter takes the widest set of channels and collaborators, including the
        // settings menu built above and controlsVisibility in two slots.
        PlayerPresenter playerPresenter = new PlayerPresenter(handler, playerStateListener,
                playerSetupController, playbackController, relatedFeed, channelSet.setupEvents, channelSet.errorEvents,
                channelSet.playlistEvents, channelSet.timeEvents, channelSet.fullscreenEvents, channelSet.seekEvents,
                channelSet.captionEvents, channelSet.castEvents, channelSet.playerEvents, dispatcherProvider,
                channelSet.adEvents, gestureDetectorActionRunnable, actionDispatcher, settingsMenu,
                controlsVisibility, controlsVisibility, analyticsTracker, eventDispatcher, taggedHolder,
                subtitleController);
        // The PlayerPresenter is the only controller appended to the caller's controllers list,
        // and it also fills the CONTROLBAR entry.
        controllers.add(presenter = playerPresenter);
        controllersByElement.put(ControlType.CONTROLBAR, presenter);

        // Lists, in this order, the PlayerPresenter, PlaybackControlsViewModel and NextUpPresenter
        // for NextUpOverlay.
        ArrayList playlistControllers = new ArrayList();
        playlistControllers.add(playerPresenter);
        playlistControllers.add(playbackControlsViewModel);
        playlistControllers.add(nextUpPresenter);

        NextUpOverlay nextUpOverlay = new NextUpOverlay(context, channelSet.playerEvents,
                channelSet.playlistEvents, channelSet.viewableEvents, channelSet.errorEvents,
                channelSet.fullscreenEvents, playerSetupController, injectionFactory,
                playerSetupController.playerState, playlistControllers, relatedFeed, playbackController);
        controllersByElement.put(ControlType.PLAYLIST, nextUpOverlay);

        // CastPresenter gets the PlayerPresenter and PlaybackControlsViewModel, but not the
        // next-up presenter.
        ArrayList castControllers = new ArrayList();
        castControllers.add(playerPresenter);
        castControllers.add(playbackControlsViewModel);

        CastPresenter castPresenter = new CastPresenter(channelSet.playerEvents, playbackController,
                playerSetupController.playerState, castControllers, controlsVisibility, mediaRouter,
                castSessionManager, channelSet.errorEvents, jwConfig);
        controllersByElement.put(ControlType.CASTING_MENU, castPresenter);

        // AdsControlsViewModel starts with empty strings, zero numbers and false flags, except
        // adVisible, which starts true.
        AdsControlsViewModel adsControlsViewModel = new AdsControlsViewModel(channelSet.playerEvents);
        adsControlsViewModel.playerSetup = playerSetupController;
        adsControlsViewModel.visibility = controlsVisibility;
        adsControlsViewModel.adPlayingLive = new l0_2();
        adsControlsViewModel.adTitle = new l0_2("");
        // The default ad label is read from string resources through context.context.getString, so
        // its text depends on the device locale.
        adsControlsViewModel.adLabel = new l0_2(context.context.getString(R.string.jwplayer_advertising_ad_default));
        adsControlsViewModel.adSubtitle = new l0_2("");
        adsControlsViewModel.adCountdown = new l0_2("");
        adsControlsViewModel.adDuration = new l0_2(0.0D);
        adsControlsViewModel.adPosition = new l0_2(0.0D);
        adsControlsViewModel.adSkippable = new l0_2(false);
        adsControlsViewModel.adClickable = new l0_2(false);
        adsControlsViewModel.adMuted = new l0_2(false);
        adsControlsViewModel.adIndex = new l0_2(0);
        adsControlsViewModel.adUrl = new l0_2("");
        adsControlsViewModel.adClickUrl = new l0_2("");
        adsControlsViewModel.adPlaybackLabel = new l0_2("");
        adsControlsViewModel.adVisible = new l0_2(true);
        adsControlsViewModel.adLoading = new l0_2(false);
        adsControlsViewModel.adCta = new l0_2("");
        adsControlsViewModel.adRemaining = new l0_2(0.0D);
        adsControlsViewModel.adTimeRemaining = new l0_2(0.0D);
        adsControlsViewModel.context = context;
        adsControlsViewModel.adEvents = channelSet.adEvents;
        adsControlsViewModel.fullscreenEvents = channelSet.fullscreenEvents;
        adsControlsViewModel.playerEvents = channelSet.playerEvents;
        adsControlsViewModel.commandHolder = commandHolder;
        adsControlsViewModel.adClickHandler = adClickHandler;
        controllersByElement.put(ControlType.ADS_CONTROL, adsControlsViewModel);
    }

    /**
     * Walks ControlType.values() in declaration order and calls attach(playbackConfig) on the
     * controller stored for each type, skipping types in ExcludedControls.controls and types with
     * no entry. Every stored value must be a ControlsPresenter, or the cast throws
     * ClassCastException.
     */
    public final void updateTracks(PlaybackConfig playbackConfig) {
        for (ControlType controlType : ControlType.values()) {
            if (!ExcludedControls.controls.contains(controlType)) {
                ControlsPresenter presenter = (ControlsPresenter) controllersByElement.get(controlType);
                if (presenter != null) {
                    presenter.attach(playbackConfig);
                }
            }
        }
    }
}
