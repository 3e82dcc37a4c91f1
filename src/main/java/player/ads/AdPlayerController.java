/*
 * Drives ad playback around a JWPlayer-based main player by turning its event callbacks into an ad
 * state machine. Ad progress is kept in the playerState LiveData, the broadcast section (NORMAL,
 * CM, PROGRAM) in sectionState, and mid-roll request bookkeeping in requestState, requestCounter
 * and metaCount. ID3 metadata tagged as CM can launch a mid-roll request coroutine. Break start,
 * play, complete, skip and end events move playerState and show or hide the ad layout views.
 * During a first mid-roll, a separate muted ExoPlayer built through adPlayerHolder plays the first
 * playlist URL; the first-frame event releases it. Callers must set playerType, and should set the
 * binding and view fields, before events arrive.
 */
package player.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.gms.internal.ads.bl0;
import com.google.android.gms.internal.ads.tj1;

import java.net.ConnectException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.mw.databinding.AdLayoutBinding;

import kbs.ad.config.AdConfigCodec;
import ads.items.AdItemHolder;
import ads.midroll.MidRollAdCount;
import ads.midroll.MidRollAdManager;
import ads.request.AdConfig;
import ads.source.AdItemsSource;
import app.ads.VastID3MetaData;
import app.ads.config.AdConfigBuilder;
import app.ads.config.ListAdConfig;
import app.event2.CodeMessageEvent;
import app.event2.CodeNameEventB;
import app.event2.ConfigEvent;
import app.event2.EnabledEventB;
import app.event2.EnabledEventC;
import app.event2.IndexEvent;
import app.event2.IndexEventB;
import app.event2.IntValueEvent;
import app.event2.MediaInfoEvent;
import app.event2.PlayerEventType;
import app.event2.PositionEvent;
import app.event2.RatioEvent;
import app.event2.RatioEventB;
import app.event2.SimpleEventC;
import app.event2.SimpleEventK;
import app.event2.SimpleEventL;
import app.event2.SimpleEventM;
import app.event2.SimpleEventU;
import app.event2.SimpleEventZ;
import app.event2.SimpleIndexEvent;
import app.guide.ChannelUtil;
import app.onair.OnairPlayerHolder;
import app.player4.AdProperties;
import app.player4.AppConfig;
import app.player4.PlaybackFlags;
import app.player4.TimeShiftSettings;
import app.support.AppUtils;
import app.ui.base.BaseConstraintView;
import collections.CollectionsUtil;
import coroutines.CoroutineJob;
import coroutines.CoroutineLauncher;
import coroutines.Job;
import runtime.MainDispatcher;
import logging.LogHelper;
import metadata.Id3Decoder;
import outline.ToStringHelper;
import playback.model.MetadataInfo;
import playback.playlist.PlaylistItemInfo;
import com.jwplayer.pub.api.JWPlayer;
import player.config.ConfigBuilder;
import player.config.ControlsConfig;
import player.config.PlaybackConfig;
import player.core.PlayerImpl;
import player.events.AdState;
import player.events.AirStatus;
import player.events.PlayerEventTypes;
import player.events.SectionType;
import player.holder.DispatcherProvider;
import player.view.ViewBinderHolder;
import text.StringUtils;

import listeners.AdListener;
import listeners.AuxListener;
import listeners.BitrateListener;
import listeners.ChunkListener;
import listeners.ClickListener;
import listeners.CompleteListener;
import listeners.ErrorDetailListener;
import listeners.FormatListener;
import listeners.FullscreenListener;
import listeners.MuteListener;
import listeners.PlaybackListener;
import listeners.PlayerEventListener;
import listeners.ReloadListener;
import listeners.RequestListener;
import listeners.ResumeListener;
import listeners.RetryListener;
import listeners.ScrubListener;
import listeners.SeekableListener;
import listeners.StartListener;
import listeners.StateListener;
import listeners.TrackListener;
import listeners.ViewabilityListener;
import listeners.VolumeListener;

/**
 * Every listener interface is implemented by this one object, and all of them share the same
 * mutable fields. Because handlers call MutableLiveData.setValue, which LiveData allows only on
 * the main thread, the player must deliver these callbacks on that thread.
 */
public final class AdPlayerController extends ViewModel implements
        MuteListener, AuxListener, SeekableListener, ResumeListener, ChunkListener, ClickListener, ErrorDetailListener,
        ViewabilityListener, ReloadListener, FormatListener, BitrateListener, StateListener, StartListener, RetryListener,
        PlayerEventListener, AdListener, FullscreenListener, RequestListener, TrackListener, CompleteListener,
        ScrubListener, PlaybackListener, VolumeListener {
    public final Context context;
    public final JWPlayer mainPlayer;
    public final ViewBinderHolder mainPlayerView;
    /**
     * Shown by updateViewVisibility when the ad client value is 1, and hidden at the end of
     * showAdvertiseLayout.
     */
    public BaseConstraintView overlayView;
    public final MutableLiveData<Boolean> fullscreenState = new MutableLiveData<>();
    /**
     * Holds requestFirst, requestAdd, impression and count. Content play outside CM and clear()
     * reset all four; the ad-break handlers move them between those resets.
     */
    public final MidRollAdManager requestState = new MidRollAdManager();
    /**
     * Mid-roll requests and the onBitrate gap logic need sequence to be 10 or more. This class
     * only ever sets it to 0 at construction and to -1 in clear().
     */
    public final MidRollAdCount requestCounter = new MidRollAdCount();
    /**
     * Starts at IDLE. Most handlers compare its current value against groups of pre-roll and
     * mid-roll states before choosing a transition.
     */
    public final MutableLiveData<AdState> playerState = new MutableLiveData<>(AdState.IDLE);
    /**
     * Set to CM or PROGRAM from ID3 metadata in onMute, and back to NORMAL by clear(). Whether it
     * equals CM decides whether content play resets the request flags.
     */
    public final MutableLiveData<SectionType> sectionState = new MutableLiveData<>(SectionType.NORMAL);
    public final ObservableField<Integer> firstFrameState = new ObservableField<>();
    /**
     * May be null. Every access below checks it first, so ad-layout view changes are skipped until
     * a binding is attached.
     */
    public AdLayoutBinding adLayoutBinding;
    /**
     * Its viewModel is cast to ExoPlayerViewModel when a first mid-roll starts, and it is released
     * on the first-frame event.
     */
    public DispatcherProvider adPlayerHolder;
    /**
     * Must be assigned before onStart runs; otherwise onStart throws Kotlin's
     * UninitializedPropertyAccessException.
     */
    public AirStatus playerType;
    /**
     * Holds the last mid-roll request coroutine. addMidRollRequest cancels it before launching a
     * new one, so a new request replaces any earlier one from this controller.
     */
    public CoroutineJob midRollJob;
    public CoroutineJob preRollJob;
    public ProgressBar progressBar;
    /**
     * Counts CM-tagged ID3 metadata. A request may launch only when it is a multiple of 10, so
     * only the 1st, 11th, 21st and so on tag qualifies. Content play, ad impression and clear()
     * reset it to 0.
     */
    public int metaCount;
    public OnairPlayerHolder playerHolder;
    public final SharedPreferences prefs;
    /**
     * Seconds since midnight, compared against the time-of-day part of an nvod tag's mediaTime.
     * Only a later media time makes a request needed.
     */
    public int mediaTimeThreshold;
    /**
     * True from ad-break start until ad-break end. While true, showAdvertiseLayout keeps the ad
     * layout and its controls visible even when playerState is not an ad state.
     */
    public boolean isMobWithAd;

    /**
     * Only context, the player and its view are set here; the binding, views and holders are
     * attached through the public fields afterwards.
     */
    public AdPlayerController(final Context context, final JWPlayer mainPlayer, final ViewBinderHolder mainPlayerView) {
        super();
        this.context = context;
        this.mainPlayer = mainPlayer;
        this.mainPlayerView = mainPlayerView;
        new MutableLiveData<>(Boolean.FALSE);
        new MutableLiveData<>(Boolean.FALSE);
        // Starts the sequence below the threshold of 10, so no mid-roll request can go out until
        // it is raised.
        requestCounter.sequence = 0;
        // registers this controller for every player event type
        final PlayerEventType[] eventTypes = Arrays.copyOf(PlayerEventTypes.eventTypes, 23);
        // The cast requires mainPlayer to be a PlayerImpl; any other JWPlayer implementation fails
        // here with a ClassCastException.
        final PlayerImpl player = (PlayerImpl) mainPlayer;
        int result = 1;
        for (final var eventType : eventTypes) {
            // Folds each registration result into result, which ends as 1 only if every
            // addListener call returned true.
            result = player.addListener(eventType, this) && result != 0 ? 1 : 0;
        }
        // Mode 0 is Context.MODE_PRIVATE. buildAdRequestUrl reads the sp_ad_uuid and sp_ad_tid
        // values from this file.
        prefs = this.context.getSharedPreferences("sp_kbs_plus", 0);
    }

    /**
     * Returns a query string, not a full URL. It concatenates the AdConfig fields with fixed
     * values: platform MOBILEAPP, target nation KR, ad type PRE, and empty device model, telco,
     * start and end time. uuid and tid come from preferences and default to empty.
     */
    public static final String buildAdRequestUrl(AdPlayerController controller, AdConfig adConfig) {
        var apiVersion = adConfig.apiVersion;
        var media = adConfig.media;
        var site = adConfig.site;
        var requestTime = adConfig.requestTime;
        SharedPreferences sharedPreferences = controller.prefs;
        // Throws if the controller's prefs is null; the constructor sets it for every instance.
        Intrinsics.checkNotNull(sharedPreferences);
        var uuid = sharedPreferences.getString("sp_ad_uuid", "");
        var tid = sharedPreferences.getString("sp_ad_tid", "");
        var ip = adConfig.ip;
        var gender = adConfig.gender;
        var age = adConfig.age;
        var playerType = adConfig.playerType;
        var os = adConfig.os;
        var cpid = adConfig.cpid;
        var channelId = adConfig.channelId;
        var category = adConfig.category;
        var section = adConfig.section;
        var programId = adConfig.programId;
        var clipId = adConfig.clipId;
        var isOnAir = adConfig.isOnAir;
        var isPay = adConfig.isPay;
        var vodType = adConfig.vodType;
        var broadDate = adConfig.broadDate;
        var playTime = adConfig.playTime;
        var prefix = "output=xml&version=" + apiVersion + "&media=" + media + "&site=" + site + "&requesttime=" + requestTime + "&uuid=" + uuid + "&tid=" + tid + "&ip=" + ip + "&gender=" + gender + "&age=" + age + "&platform=MOBILEAPP&playertype=" + playerType + "&os=" + os + "&devicemodel=&telco=&cpid=" + cpid + "&channelid=" + channelId + "&category=" + category + "&section=" + section + "&programid=" + programId + "&clipid=" + clipId + "&targetnation=KR&isonair=" + isOnAir + "&ispay=" + isPay + "&vodtype=" + vodType + "&broaddate=" + broadDate + "&playtime=" + playTime + "&starttime=&endtime=&adtype=PRE&zoneCategory=";
        // The zone category is derived from the config's channelGroup, and the section type is
        // appended after it as the last parameter.
        var zoneCategory = ChannelUtil.getChannelGroups("", adConfig.channelGroup);
        var query = prefix + zoneCategory + "&sectiontype=" + adConfig.sectionType;
        return query;
    }

    @Override
    public final void onErrorDetail(final SimpleEventL simpleEventL) {
        // Index 1 of LogHelper's caller trace supplies the file and line used in the bracketed log
        // prefix. Most handlers below build their adtrace prefix the same way.
        StackTraceElement element = LogHelper.callerTrace()[1];
        String fileName = element.getFileName();
        LogHelper.logInfo(ToStringHelper.prefix("[", element.getLineNumber(), fileName, ":", "] "), "onAdPause...", "adtrace");
        // Logged under the onAdPause label. A preparing or playing pre-roll moves to
        // PRE_ROLL_PAUSE, and a preparing or playing mid-roll to MID_ROLL_PAUSE; any other state
        // is left alone.
        if (this.playerState.getValue() == AdState.PRE_ROLL_PREPARE || this.playerState.getValue() == AdState.PRE_ROLL_PLAY) {
            this.playerState.setValue(AdState.PRE_ROLL_PAUSE);
        } else if (this.playerState.getValue() == AdState.MID_ROLL_PREPARE || this.playerState.getValue() == AdState.MID_ROLL_PLAY) {
            this.playerState.setValue(AdState.MID_ROLL_PAUSE);
        }
    }

    @Override
    public final void onBitrate(final PositionEvent positionEvent) {
        if (positionEvent != null) {
            // The int casts truncate toward zero. For example, lat 12.9 and lon 13.0 give 12 - 13
            // = -1, and lat 13.5 and lon 13.2 give 13 - 13 = 0; both pass the <= 0 test below.
            var showTime = (int) positionEvent.lat;
            var hideTime = (int) positionEvent.lon;
            if (requestCounter.sequence >= 10) {
                if ((showTime - hideTime) <= 0) {
                    if (!requestState.requestAdd && requestState.impression && positionEvent.index == 1) {
                        if (playerState.getValue() == AdState.MID_ROLL_PREPARE
                                || playerState.getValue() == AdState.MID_ROLL_PAUSE
                                || playerState.getValue() == AdState.MID_ROLL_PLAY) {
                            // addMidRollRequest repeats its own checks and also requires the CM
                            // section, so reaching here does not guarantee a request is launched.
                            addMidRollRequest("onAdTime");
                            var adLayout = adLayoutBinding;
                            if (adLayout != null) {
                                View gap = adLayout.adGap;
                                if (gap != null) {
                                    // The gap view is shown whenever this branch is reached,
                                    // whether or not a request was launched. onClick hides it
                                    // again when the mid-roll plays.
                                    gap.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides the bar only when it is currently VISIBLE. A bar that is INVISIBLE stays INVISIBLE
     * rather than becoming GONE, and a null bar is ignored.
     */
    public final void hideProgressBar() {
        var bar = this.progressBar;
        if (bar != null) {
            if (bar.getVisibility() != View.VISIBLE) {
                bar = null;
            }
            if (bar != null) {
                bar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onPlayerEvent(final IndexEvent indexEvent) {
        final JWPlayer player = this.mainPlayer;
        AppUtils.logVerbose("onAdBreakStart... midManager requestFirst:" + requestState.requestFirst + ", requestAdd:" + requestState.requestAdd);
        AppUtils.logVerbose("onAdBreakStart... playerState :" + this.playerState.getValue());
        JWPlayer eventPlayer;
        PlaybackConfig eventConfig;
        bl0 clientInfo;
        int client;
        if (indexEvent != null && (eventPlayer = indexEvent.player) != null
                && (eventConfig = ((PlayerImpl) eventPlayer).state.config) != null
                && (clientInfo = eventConfig.adClientInfo) != null) {
            client = clientInfo.c;
        } else {
            client = 0;
        }
        AppUtils.logVerbose("onAdBreakStart... adClient :".concat(tj1.C(client)));
        this.isMobWithAd = true;

        try {
            // A first mid-roll whose client value is 1 reloads the main player with an empty ad
            // source. The current playlist and UI config are kept, and autostart is on.
            // requestFirst is cleared only if the reloaded config then reports client value 2.
            if ((this.playerState.getValue() == AdState.MID_ROLL_PREPARE || this.playerState.getValue() == AdState.PLAY)
                    && this.requestState.requestFirst) {
                JWPlayer currentPlayer;
                PlaybackConfig currentConfig;
                bl0 currentInfo;
                int currentClient;
                if (indexEvent != null && (currentPlayer = indexEvent.player) != null
                        && (currentConfig = ((PlayerImpl) currentPlayer).state.config) != null
                        && (currentInfo = currentConfig.adClientInfo) != null) {
                    currentClient = currentInfo.c;
                } else {
                    currentClient = 0;
                }
                if (currentClient == 1) {
                    try {
                        final var holder = new AdItemHolder(1);
                        holder.items = new ArrayList<>();
                        final var adSource = new AdItemsSource(holder);
                        if (player != null) {
                            final AbstractList playlist = ((PlayerImpl) player).state.config.playlist;
                            final ControlsConfig controls = ((PlayerImpl) player).state.config.uiConfig;
                            final var builder = new ConfigBuilder();
                            builder.uiConfig = controls;
                            builder.advertising = adSource;
                            builder.playlist = playlist;
                            builder.autostart = Boolean.TRUE;
                            final PlaybackConfig conf = builder.build();
                            ((PlayerImpl) player).setConfig(conf);
                            final bl0 adClientInfo = ((PlayerImpl) player).state.config.adClientInfo;
                            if ((adClientInfo != null ? adClientInfo.c : 0) == 2) {
                                this.requestState.requestFirst = false;
                            }
                        }
                    } catch (final Exception innerException) {
                        innerException.printStackTrace();
                    }
                }
            }
        } catch (final Exception outerException) {
            outerException.printStackTrace();
        }

        // Hiding the progress bar comes before showAdvertiseLayout, and both run before
        // playerState changes. The layout decision therefore sees the state as it was when the
        // break started.
        this.hideProgressBar();
        this.showAdvertiseLayout();
        // Either pending request moves playerState to MID_ROLL_PREPARE. A first request also
        // starts the side ExoPlayer; an additional request only has its flag cleared.
        if (this.requestState.requestFirst || this.requestState.requestAdd) {
            this.playerState.setValue(AdState.MID_ROLL_PREPARE);
            if (this.requestState.requestFirst) {
                final DispatcherProvider holder = adPlayerHolder;
                if (holder != null) {
                    final List playlist = ((PlayerImpl) player).state.playlist;
                    // The side player streams the file of the main player's first playlist item.
                    final String url = ((PlaylistItemInfo) CollectionsUtil.first(playlist)).file;
                    StackTraceElement trace = new Exception().getStackTrace()[1];
                    Log.w("adtrace", "[" + trace.getFileName() + ":" + trace.getLineNumber() + "] onMidRollRequest..");
                    final ExoPlayerViewModel viewModel = (ExoPlayerViewModel) holder.viewModel;
                    // The view model is cleared before the new SimpleExoPlayer is assigned, so
                    // whatever clear tears down happens before its player field is replaced.
                    viewModel.clear();
                    final SimpleExoPlayer exoPlayer = new SimpleExoPlayer.Builder(viewModel.context).build();
                    viewModel.player = exoPlayer;
                    Intrinsics.checkNotNull(exoPlayer);
                    // Volume 0 keeps the side player silent while it runs alongside the main
                    // player.
                    exoPlayer.setVolume(0.0F);
                    final AdAnalyticsListener analyticsListener = viewModel.analyticsListener;
                    if (analyticsListener != null) {
                        final SimpleExoPlayer listenedPlayer = viewModel.player;
                        Intrinsics.checkNotNull(listenedPlayer);
                        // The analytics listener gets the player reference before it is
                        // registered, so its callbacks can reach the player from the first event.
                        analyticsListener.player = listenedPlayer;
                        listenedPlayer.addAnalyticsListener(analyticsListener);
                    }
                    final String message = "autoStart.. url:".concat(url);
                    StackTraceElement startTrace = new Exception().getStackTrace()[1];
                    String startFileName = startTrace.getFileName();
                    LogHelper.logInfo(ToStringHelper.prefix("[", startTrace.getLineNumber(), startFileName, ":", "] "), message, "adtrace");
                    try {
                        // lets the checked exceptions below be caught
                        if (false) {
                            throw (ExoPlaybackException) null;
                        }
                        if (false) {
                            throw (HttpDataSource.HttpDataSourceException) null;
                        }
                        if (false) {
                            throw (ConnectException) null;
                        }
                        final MediaItem item = MediaItem.fromUri(url);
                        final DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory();
                        // Chunkless preparation lets ExoPlayer prepare the HLS source from the
                        // playlist alone, without first downloading media segments.
                        final HlsMediaSource source = new HlsMediaSource.Factory(factory).setAllowChunklessPreparation(true)
                                .createMediaSource(item);
                        final SimpleExoPlayer adPlayer = viewModel.player;
                        if (adPlayer != null) {
                            adPlayer.setMediaSource(source);
                            adPlayer.prepare();
                            adPlayer.play();
                        }
                    } catch (ExoPlaybackException playbackException) {
                        StackTraceElement errorTrace = LogHelper.callerTrace()[1];
                        Log.e("adtrace",
                                "[" + errorTrace.getFileName() + ":" + errorTrace.getLineNumber()
                                + "] autoStart.. error.. ExoPlaybackException");
                        playbackException.printStackTrace();
                    } catch (HttpDataSource.HttpDataSourceException dataSourceException) {
                        StackTraceElement errorTrace = LogHelper.callerTrace()[1];
                        Log.e("adtrace",
                                "[" + errorTrace.getFileName() + ":" + errorTrace.getLineNumber()
                                + "] autoStart.. error.. HttpDataSourceException");
                        dataSourceException.printStackTrace();
                    } catch (ConnectException connectException) {
                        StackTraceElement errorTrace = LogHelper.callerTrace()[1];
                        Log.e("adtrace",
                                "[" + errorTrace.getFileName() + ":" + errorTrace.getLineNumber()
                                + "] autoStart.. error.. ConnectException");
                        connectException.printStackTrace();
                    }
                }
            } else if (this.requestState.requestAdd) {
                // The additional request is marked consumed as soon as its break starts, so a
                // later event can ask for another one.
                this.requestState.setRequestAdd(false);
            }
        }
    }

    @Override
    public final void onStart() {
        final Object type = this.playerType;
        if (type == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerType");
        }

        final String message = "onBeforePlay... type : " + type;
        StackTraceElement element = LogHelper.callerTrace()[1];
        String fileName = element.getFileName();
        Log.d("adtrace", ToStringHelper.prefix("[", element.getLineNumber(), fileName, ":", "] ").append(message).toString());
        this.updateViewVisibility();
        final var bar = this.progressBar;
        if (bar != null) {
            if (bar.getVisibility() != View.VISIBLE) {
                bar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onState(final SimpleEventK simpleEventK) {
        final String message = "onAdError... playerState:" + this.playerState.getValue() + ", sectionType:" + this.sectionState.getValue();
        StackTraceElement element = LogHelper.callerTrace()[1];
        String fileName = element.getFileName();
        Log.e("adtrace", ToStringHelper.prefix("[", element.getLineNumber(), fileName, ":", "] ").append(message).toString());
    }

    @Override
    public final void onChunk(final EnabledEventC enabledEventC) {
        StackTraceElement element = LogHelper.callerTrace()[1];
        String fileName = element.getFileName();
        LogHelper.logInfo(ToStringHelper.prefix("[", element.getLineNumber(), fileName, ":", "] "), "onMute...", "adtrace");
    }

    @Override
    public final void onRequest(final SimpleEventU simpleEventU) {
        final String message = "onPause... playerState:" + this.playerState.getValue();
        StackTraceElement element = LogHelper.callerTrace()[1];
        String fileName = element.getFileName();
        LogHelper.logInfo(ToStringHelper.prefix("[", element.getLineNumber(), fileName, ":", "] "), message, "adtrace");
        if ((this.sectionState.getValue() != SectionType.CM || this.playerState.getValue() != AdState.MID_ROLL_PLAY) && this.playerState.getValue() != AdState.MID_ROLL_PREPARE) {
            this.playerState.setValue(AdState.PAUSE);
        }
    }

    @Override
    public final void onVolume(final SimpleEventM simpleEventM) {
        StackTraceElement element = LogHelper.callerTrace()[1];
        String fileName = element.getFileName();
        LogHelper.logInfo(ToStringHelper.prefix("[", element.getLineNumber(), fileName, ":", "] "), "onFirstFrame...", "adtrace");
        final var exoAd = adPlayerHolder;
        if (exoAd != null) {
            exoAd.release();
        }

        this.hideProgressBar();
        this.firstFrameState.set(0);
    }

    /**
     * INVISIBLE rather than GONE keeps the section's layout space reserved while it is hidden.
     */
    public final void setNextBroadcastVisible(boolean value) {
        var visibility = value ? View.VISIBLE : View.INVISIBLE;
        final var adBinding = adLayoutBinding;
        if (adBinding != null) {
            var v = adBinding.llNextBroadcastSection;
            if (v != null) {
                v.setVisibility(visibility);
            }
        }
    }

    @Override
    public final void onAd(final IntValueEvent intValueEvent) {
        final String message = "onAdBreakEnd... playerState:" + this.playerState.getValue() + ", sectionType:" + this.sectionState.getValue();
        StackTraceElement element = LogHelper.callerTrace()[1];
        String fileName = element.getFileName();
        Log.d("adtrace", ToStringHelper.prefix("[", element.getLineNumber(), fileName, ":", "] ").append(message).toString());
        this.updateViewVisibility();
        this.isMobWithAd = false;

        if (this.playerState.getValue() != AdState.PRE_ROLL_PREPARE
                && this.playerState.getValue() != AdState.PRE_ROLL_PLAY
                && this.playerState.getValue() != AdState.PRE_ROLL_PAUSE) {
            if ((this.playerState.getValue() == AdState.MID_ROLL_PREPARE
                    || this.playerState.getValue() == AdState.MID_ROLL_PLAY
                    || this.playerState.getValue() == AdState.MID_ROLL_PAUSE
                    || this.playerState.getValue() == AdState.MID_ROLL_RELEASE)
                    && this.sectionState.getValue() != SectionType.CM) {
                this.playerState.setValue(AdState.MID_ROLL_RELEASE);
                final var manager = this.requestState;
                // count is incremented only when requestAdd is true, because of short-circuit
                // evaluation. For example, with AppConfig.interval 3, a count of 2 becomes 3 here,
                // and requestAdd and count are then reset.
                if (manager.requestAdd && ++manager.count >= AppConfig.interval) {
                    manager.requestAdd = false;
                    manager.setRequestAdd(false);
                    manager.count = 0;
                    return;
                }
            }
        } else {
            this.playerState.setValue(AdState.PRE_ROLL_RELEASE);
            // Sets the global AppConfig.debugMode flag for every pre-roll break end, regardless of
            // the event value.
            AppConfig.debugMode = true;
            // A null event, or one with value 1, leaves the config alone. Any other value reloads
            // the main player with a ListAdConfig at position 0, keeping its playlist and UI
            // config, with autostart on.
            if (intValueEvent != null && intValueEvent.value != 1) {
                final PlayerImpl player = (PlayerImpl) this.mainPlayer;
                final PlaybackConfig currentConfig = player.state.config;
                final AbstractList playlist = currentConfig.playlist;
                final ControlsConfig controls = currentConfig.uiConfig;
                final var adBuilder = new AdConfigBuilder(0);
                adBuilder.position = 0;
                final var adConfig = new ListAdConfig(adBuilder);
                final var builder = new ConfigBuilder();
                builder.uiConfig = controls;
                builder.advertising = adConfig;
                builder.playlist = playlist;
                builder.autostart = Boolean.TRUE;
                player.setConfig(builder.build());
            }
        }
    }

    @Override
    public final void onTracks(final IndexEventB indexEventB) {
        StackTraceElement element = LogHelper.callerTrace()[1];
        String fileName = element.getFileName();
        LogHelper.logInfo(ToStringHelper.prefix("[", element.getLineNumber(), fileName, ":", "] "), "onVolume...", "adtrace");
    }

    @Override
    public final void onComplete() {
        StackTraceElement element = LogHelper.callerTrace()[1];
        Log.d("adtrace", "[" + element.getFileName() + ":" + element.getLineNumber() + "] onIdle...");
        this.playerState.setValue(AdState.IDLE);
    }

    @Override
    public final void onAux(final RatioEvent ratioEvent) {
    }

    @Override
    public final void onMute(final ConfigEvent configEvent) {
        final var id3MetaData = new Ref.ObjectRef<Object>();
        if (configEvent != null) {
            final MetadataInfo info = configEvent.config;
            if (info != null) {
                final ArrayList list = info.id3Tags;
                if (list != null) {
                    final AdProperties adProperties = PlaybackFlags.adProperties;
                    if (PlaybackFlags.forceShowAd && adProperties.isEnabled()) {
                        id3MetaData.element = Id3Decoder.decode(CollectionsUtil.first(list));
                    }
                }
            }
        }

        final Object metaData = id3MetaData.element;
        // Without decoded metadata, only the raw tag list (or null) is logged and nothing else
        // changes.
        if (metaData == null) {
            Object tags = null;
            if (configEvent != null) {
                final MetadataInfo info = configEvent.config;
                if (info != null) {
                    tags = info.id3Tags;
                }
            }
            final String message = "onMeta... ID3 : " + tags;
            StackTraceElement element = LogHelper.callerTrace()[1];
            String fileName = element.getFileName();
            LogHelper.logInfo(ToStringHelper.prefix("[", element.getLineNumber(), fileName, ":", "] "), message, "adtrace");
            return;
        }

        final int count = this.metaCount;
        final boolean isForceShowAD = PlaybackFlags.forceShowAd;
        final boolean isPipMode = PlaybackFlags.pipMode;
        final Object state = this.playerState.getValue();
        final boolean isAdPlaying = PlaybackFlags.adPlaying;
        final TimeShiftSettings timeShift = TimeShiftSettings.INSTANCE;
        final boolean isTimeMachine = timeShift.isTimeShift2();
        AppUtils.logVerbose("onMeta... metaCount:" + count + ", id3MetaData:" + metaData + ", isForceShowAD:" + isForceShowAD + ", isPipMode:" + isPipMode + ", playerState:" + state + ", isAdPlaying:" + isAdPlaying + ", isTimeMachine&MovePosition:" + isTimeMachine);
        boolean need = false;
        // The CM path requires forceShowAd and not picture-in-picture. When that path does not
        // return, control falls through to the PROGRAM check below.
        if (isForceShowAD && !PlaybackFlags.pipMode) {
            final VastID3MetaData cmMeta = (VastID3MetaData) id3MetaData.element;
            // The decoded object must be a VastID3MetaData, and its sectionType must be non-null;
            // otherwise the cast or checkNotNull throws.
            Intrinsics.checkNotNull(cmMeta);
            final String cmSectionType = cmMeta.sectionType;
            String cmUpper;
            if (cmSectionType != null) {
                cmUpper = cmSectionType.toUpperCase(Locale.ROOT);
            } else {
                cmUpper = null;
            }
            Intrinsics.checkNotNull(cmUpper);
            if (StringUtils.contains(cmUpper, "CM")) {
                final HashMap cacheMap = AppConfig.cacheMap;
                // CM handling is skipped for channel code 11, while an ad is already playing, or
                // in time-shift mode. In those cases the tag is checked for PROGRAM instead, and
                // metaCount is not advanced.
                if (!Intrinsics.areEqual(cacheMap != null ? (String) cacheMap.get("channel_code") : null, "11") && !PlaybackFlags.adPlaying && !timeShift.isTimeShift2()) {
                    this.sectionState.setValue(SectionType.CM);
                    final HashMap channelMap = AppConfig.cacheMap;
                    if (channelMap != null) {
                        final String channelCode = (String) channelMap.get("channel_code");
                        if (channelCode != null && StringUtils.contains(channelCode, "nvod")) {
                            final VastID3MetaData nvodMeta = (VastID3MetaData) id3MetaData.element;
                            String mediaTime;
                            if (nvodMeta != null) {
                                mediaTime = nvodMeta.mediaTime;
                            } else {
                                mediaTime = null;
                            }
                            Intrinsics.checkNotNull(mediaTime);
                            // mediaTime must parse as an ISO date-time or this throws
                            // DateTimeParseException. Only its time of day is used, and the date
                            // part is ignored.
                            final LocalDateTime time = LocalDateTime.parse(mediaTime, DateTimeFormatter.ISO_DATE_TIME);
                            // Converts the time of day to seconds since midnight. For example,
                            // 01:02:03 gives 3600 + 120 + 3 = 3723, which exceeds a threshold of
                            // 3600, so a request is needed.
                            final int seconds = time.getHour() * 3600 + time.getMinute() * 60 + time.getSecond();
                            AppUtils.logDetail("onMeta.. NvodMidRollRequest.. compare: mediaTime:" + seconds + " > " + this.mediaTimeThreshold);
                            if (seconds > this.mediaTimeThreshold) {
                                need = true;
                            }
                        } else {
                            // Channel codes without nvod, a null code, and a missing cache map all
                            // count as needing a request.
                            need = true;
                        }
                    } else {
                        need = true;
                    }
                    final boolean requestFirst = this.requestState.requestFirst;
                    boolean possibleRequestAdMidRoll;
                    // With a first request pending, a further request is possible only after an
                    // impression; otherwise it is always possible.
                    if (requestFirst) {
                        possibleRequestAdMidRoll = this.requestState.impression;
                    } else {
                        possibleRequestAdMidRoll = true;
                    }
                    final int currentCount = this.metaCount;
                    final boolean requestAdd = this.requestState.requestAdd;
                    final Object currentState = this.playerState.getValue();
                    final boolean adPlaying = PlaybackFlags.adPlaying;
                    final boolean timeMachine = timeShift.isTimeShift2();
                    AppUtils.logVerbose("onMeta... metaCount:" + currentCount + ", requestFirst:" + requestFirst + ",  requestAdd:" + requestAdd
                            + ",  playerState:" + currentState + ", isAdPlaying:" + adPlaying + ", possibleRequestAdMidRoll:" + possibleRequestAdMidRoll
                            + ", isTimeMachine&MovePosition:" + timeMachine);
                    // Launches only when no request is pending, metaCount is a multiple of 10, and
                    // the checks above passed. For example, with metaCount 0, 10 or 20 a request
                    // can launch, and with 1 through 9 it cannot.
                    if (!this.requestState.requestFirst && !this.requestState.requestAdd && this.metaCount % 10 == 0 && need && possibleRequestAdMidRoll) {
                        CoroutineLauncher.launch(CoroutineLauncher.scope(MainDispatcher.instance), null, new androidx.lifecycle.s0_2(id3MetaData, this, null, 4), 3);
                    }
                    // metaCount grows for every CM tag handled here, launched or not. This spaces
                    // out requests until an impression or content play resets it to 0.
                    this.metaCount++;
                    return;
                }
            }
        }

        final VastID3MetaData programMeta = (VastID3MetaData) id3MetaData.element;
        Intrinsics.checkNotNull(programMeta);
        final String programSectionType = programMeta.sectionType;
        String programUpper = null;
        if (programSectionType != null) {
            programUpper = programSectionType.toUpperCase(Locale.ROOT);
        }
        // A null sectionType throws here, so metadata reaching this check must carry one.
        Intrinsics.checkNotNull(programUpper);
        if (StringUtils.contains(programUpper, "PROGRAM")) {
            this.sectionState.setValue(SectionType.PROGRAM);
            // PROGRAM content drops any pending first or additional mid-roll request, using the
            // setters rather than the raw fields.
            this.requestState.setRequestFirst(false);
            this.requestState.setRequestAdd(false);
        }
    }

    @Override
    public final void onFullscreen(final EnabledEventB enabledEventB) {
        final String message = "onFullscreen fullscreenEvent:" + String.valueOf(enabledEventB != null ? Boolean.valueOf(enabledEventB.enabled) : null);
        StackTraceElement element = LogHelper.callerTrace()[1];
        String fileName = element.getFileName();
        LogHelper.logInfo(ToStringHelper.prefix("[", element.getLineNumber(), fileName, ":", "] "), message, "adtrace");
        if (enabledEventB != null && enabledEventB.enabled) {
            var adLayout0 = this.adLayoutBinding;
            if (adLayout0 != null) {
                adLayout0.ibFullscreen.setImageResource(R.drawable.selector_ico_fullscreen_landscape);
            }

            this.fullscreenState.setValue(true);
        } else {
            var adLayout1 = this.adLayoutBinding;
            if (adLayout1 != null) {
                adLayout1.ibFullscreen.setImageResource(R.drawable.selector_ico_fullscreen_portrait);
            }

            this.fullscreenState.setValue(false);
        }
    }

    @Override
    public final void onScrub(final RatioEventB ratioEventB) {
        final String message = "onSeeked.... seekedEvent position:" + String.valueOf(ratioEventB != null ? Double.valueOf(ratioEventB.position) : null);
        StackTraceElement element = LogHelper.callerTrace()[1];
        String fileName = element.getFileName();
        Log.v("adtrace", ToStringHelper.prefix("[", element.getLineNumber(), fileName, ":", "] ").append(message).toString());
        if (ratioEventB != null) {
            TimeShiftSettings.timeShift2 = ratioEventB.position < 0.0;
        }
    }

    @Override
    public final void onReload(final CodeMessageEvent codeMessageEvent) {
        final int client = codeMessageEvent != null ? codeMessageEvent.client : 0;
        final String type = codeMessageEvent != null ? codeMessageEvent.type : null;
        final var value = this.playerState.getValue();
        final String tag = codeMessageEvent != null ? codeMessageEvent.tag : null;
        final String message = "onAdComplete.. client:" + tj1.C(client) + ", type:" + type + ", playerState.value:" + value + ", tag:" + tag;
        StackTraceElement element = LogHelper.callerTrace()[1];
        String fileName = element.getFileName();
        LogHelper.logInfo(ToStringHelper.prefix("[", element.getLineNumber(), fileName, ":", "] "), message, "adtrace");
        if (codeMessageEvent != null) {
            if (this.playerState.getValue() != AdState.PRE_ROLL_PREPARE
                    && this.playerState.getValue() != AdState.PRE_ROLL_PAUSE
                    && this.playerState.getValue() != AdState.PRE_ROLL_PLAY) {
                if (this.playerState.getValue() == AdState.MID_ROLL_PREPARE
                        || this.playerState.getValue() == AdState.MID_ROLL_PLAY
                        || this.playerState.getValue() == AdState.MID_ROLL_PAUSE) {
                    if (!this.requestState.requestAdd && codeMessageEvent.client == 2) {
                        this.addMidRollRequest("onAdComplete");
                    }

                    var adLayout = this.adLayoutBinding;
                    if (adLayout != null) {
                        var ad = adLayout.adGap;
                        if (ad != null) {
                            ad.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                AppConfig.debugMode = true;
            }
        }
    }

    @Override
    public final void onSeekable(final SimpleEventZ simpleEventZ) {
        final AdState state = this.playerState.getValue();
        // Throws if playerState holds null; it starts at IDLE and the code here only ever sets
        // non-null states.
        Intrinsics.checkNotNull(state);
        final String message = "onPlay... playerState:" + state.name() + " sectionType:" + this.sectionState.getValue();
        StackTraceElement element = LogHelper.callerTrace()[1];
        String fileName = element.getFileName();
        LogHelper.logInfo(ToStringHelper.prefix("[", element.getLineNumber(), fileName, ":", "] "), message, "adtrace");
        this.metaCount = 0;
        if (this.sectionState.getValue() != SectionType.CM) {
            this.requestState.requestFirst = false;
            this.requestState.requestAdd = false;
            this.requestState.impression = false;
            this.requestState.count = 0;
        }

        this.hideProgressBar();
        // Any state, including a mid-roll one, is overwritten with PLAY once content plays.
        this.playerState.setValue(AdState.PLAY);
    }

    @Override
    public final void onRetry() {
        StackTraceElement element = LogHelper.callerTrace()[1];
        Log.d("adtrace", "[" + element.getFileName() + ":" + element.getLineNumber() + "] onBeforeComplete...");
    }

    @Override
    public final void onResume2(final SimpleEventC simpleEventC) {
        StackTraceElement element = LogHelper.callerTrace()[1];
        String fileName = element.getFileName();
        LogHelper.logInfo(ToStringHelper.prefix("[", element.getLineNumber(), fileName, ":", "] "), "onComplete...", "adtrace");
        this.playerState.setValue(AdState.RELEASE);
    }

    /**
     * A request is sent only with an impression seen, sequence at least 10, no pending additional
     * request, and a CM section. where is used only in the log line.
     */
    public final void addMidRollRequest(final String where) {
        final boolean impression = this.requestState.impression;
        final boolean isRequestMidRoll = this.requestCounter.sequence >= 10;
        final Object section = this.sectionState.getValue();
        final boolean requestAdd = this.requestState.requestAdd;
        final String message = "addMidRollRequest.. where:" + where + ", impression:" + impression + ", isRequestMidRoll():" + isRequestMidRoll
                + ", sectionType:" + section + ", requestAdd : " + requestAdd;
        StackTraceElement element = LogHelper.callerTrace()[1];
        String fileName = element.getFileName();
        Log.v("adtrace", ToStringHelper.prefix("[", element.getLineNumber(), fileName, ":", "] ").append(message).toString());
        if (this.requestState.impression && this.requestCounter.sequence >= 10 && !this.requestState.requestAdd && this.sectionState.getValue() == SectionType.CM) {
            final var url = new Ref.ObjectRef<String>();
            url.element = "https://midroll-ads.example/api/v1/video/channel/midroll";
            final AdConfig adConfig = AppConfig.adConfig;
            // Mutates the shared AppConfig.adConfig in place, so these values stay set for every
            // later reader of that object.
            adConfig.apiVersion = "3.1";
            adConfig.interval = String.valueOf(AppConfig.interval);
            adConfig.isOnAir = "Y";
            final String channelGroup = adConfig.channelGroup;
            // The channel group must be non-null, or checkNotNull throws before any request is
            // made.
            Intrinsics.checkNotNull(channelGroup);
            if (StringUtils.contains(channelGroup, "nvod")) {
                url.element = "https://midroll-ads.example/api/v1/video/channel/midroll";
            }

            // The token is refreshed on the config before it is handed to the request coroutine.
            AdConfigCodec.updateJwtToken(adConfig);
            final AdConfig requestConfig = AppConfig.adConfig;
            final Job previousJob = this.midRollJob;
            if (previousJob != null) {
                previousJob.cancel(null);
            }

            // The URL travels in a Ref holder, and the coroutine also receives this controller and
            // the config it should send.
            this.midRollJob = CoroutineLauncher.launch(CoroutineLauncher.scope(MainDispatcher.instance), null, new AdRequestCoroutine(url, this, requestConfig, null), 3);
        }
    }

    @Override
    public final void onClick(final SimpleIndexEvent simpleIndexEvent) {
        JWPlayer eventPlayer;
        PlaybackConfig eventConfig;
        bl0 clientInfo;
        int client;
        if (simpleIndexEvent != null && (eventPlayer = simpleIndexEvent.player) != null
                && (eventConfig = ((PlayerImpl) eventPlayer).state.config) != null
                && (clientInfo = eventConfig.adClientInfo) != null) {
            client = clientInfo.c;
        } else {
            client = 0;
        }
        final String message = "onAdPlay... playerState:" + this.playerState.getValue() + ", adClient:" + tj1.C(client);
        StackTraceElement element = LogHelper.callerTrace()[1];
        String fileName = element.getFileName();
        Log.d("adtrace", ToStringHelper.prefix("[", element.getLineNumber(), fileName, ":", "] ").append(message).toString());
        this.hideProgressBar();
        this.showAdvertiseLayout();
        if (this.playerState.getValue() != AdState.PRE_ROLL_PREPARE
                && this.playerState.getValue() != AdState.PRE_ROLL_PAUSE) {
            if (this.playerState.getValue() == AdState.MID_ROLL_PREPARE
                    || this.playerState.getValue() == AdState.MID_ROLL_PAUSE
                    || this.playerState.getValue() == AdState.MID_ROLL_PLAY) {
                this.playerState.setValue(AdState.MID_ROLL_PLAY);
                var adLayout = this.adLayoutBinding;
                if (adLayout != null) {
                    var ad = adLayout.adGap;
                    // The gap view shown at mid-roll completion or skip is hidden once the next
                    // mid-roll ad actually plays.
                    if (ad != null && ad.getVisibility() == View.VISIBLE) {
                        var gapLayout = adLayoutBinding;
                        if (gapLayout != null) {
                            var gap = gapLayout.adGap;
                            if (gap != null) {
                                gap.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }
            }
        } else {
            this.playerState.setValue(AdState.PRE_ROLL_PLAY);
        }
    }

    /**
     * The ad layout root is shown for any preparing, playing or paused ad state, for
     * PRE_ROLL_RELEASE, or while isMobWithAd is set. When the root was not already visible, the
     * gap view is also hidden.
     */
    public final void showAdvertiseLayout() {
        final AdState currentState = this.playerState.getValue();
        Intrinsics.checkNotNull(currentState);
        AppUtils.logVerbose("showAdvertiseLayout... playerState:" + currentState.name());
        if (this.playerState.getValue() == AdState.MID_ROLL_PREPARE
                || this.playerState.getValue() == AdState.MID_ROLL_PAUSE
                || this.playerState.getValue() == AdState.MID_ROLL_PLAY
                || this.playerState.getValue() == AdState.PRE_ROLL_PREPARE
                || this.playerState.getValue() == AdState.PRE_ROLL_PLAY
                || this.playerState.getValue() == AdState.PRE_ROLL_PAUSE
                || this.playerState.getValue() == AdState.PRE_ROLL_RELEASE
                || this.isMobWithAd) {
            var adLayout = this.adLayoutBinding;
            if (adLayout != null) {
                var root = adLayout.getRoot();
                if (root != null) {
                    AppUtils.logVerbose("showAdvertiseLayout... view:" + root.getVisibility());
                    if (root.getVisibility() != View.VISIBLE) {
                        root.setVisibility(View.VISIBLE);
                        var gapLayout = this.adLayoutBinding;
                        if (gapLayout != null) {
                            var gap = gapLayout.adGap;
                            if (gap != null && gap.getVisibility() == View.VISIBLE) {
                                gapLayout = this.adLayoutBinding;
                                if (gapLayout != null) {
                                    var gapView = gapLayout.adGap;
                                    if (gapView != null) {
                                        gapView.setVisibility(View.INVISIBLE);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Outside PRE_ROLL_RELEASE and PRE_ROLL_PREPARE, the root stays only while isMobWithAd
            // is set. For example, MID_ROLL_PLAY with isMobWithAd false shows the root above and
            // then hides it here. That early return also skips the overlay step at the end.
            if (this.playerState.getValue() != AdState.PRE_ROLL_RELEASE
                    && this.playerState.getValue() != AdState.PRE_ROLL_PREPARE) {
                AppUtils.logVerbose("showAdvertiseLayout... isMobWithAD:" + this.isMobWithAd);
                if (!this.isMobWithAd) {
                    adLayout = this.adLayoutBinding;
                    if (adLayout != null) {
                        var root = adLayout.getRoot();
                        if (root != null && root.getVisibility() == View.VISIBLE) {
                            root.setVisibility(View.INVISIBLE);
                        }
                    }
                    return;
                } else {
                    adLayout = this.adLayoutBinding;
                    if (adLayout != null) {
                        var fullscreenButton = adLayout.ibFullscreen;
                        if (fullscreenButton != null) {
                            AppUtils.logVerbose("showAdvertiseLayout... ibFullscreen:" + fullscreenButton.getVisibility());
                            // Only INVISIBLE controls are revealed. A control that is GONE stays
                            // GONE on this path.
                            if (fullscreenButton.getVisibility() == View.INVISIBLE) {
                                fullscreenButton.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    adLayout = this.adLayoutBinding;
                    if (adLayout != null) {
                        var nextBroadcast = adLayout.llNextBroadcastSection;
                        if (nextBroadcast != null && nextBroadcast.getVisibility() == View.INVISIBLE) {
                            nextBroadcast.setVisibility(View.VISIBLE);
                        }
                    }

                    adLayout = this.adLayoutBinding;
                    if (adLayout != null) {
                        var commercial = adLayout.tvCommercial;
                        if (commercial != null && commercial.getVisibility() == View.INVISIBLE) {
                            commercial.setVisibility(View.VISIBLE);
                        }
                    }

                }
            } else {
                // During pre-roll prepare or release, the fullscreen button, next-broadcast
                // section and commercial label are hidden if they were VISIBLE.
                adLayout = this.adLayoutBinding;
                if (adLayout != null) {
                    var fullscreenButton = adLayout.ibFullscreen;
                    if (fullscreenButton != null && fullscreenButton.getVisibility() == View.VISIBLE) {
                        fullscreenButton.setVisibility(View.INVISIBLE);
                    }
                }

                adLayout = this.adLayoutBinding;
                if (adLayout != null) {
                    var nextBroadcast = adLayout.llNextBroadcastSection;
                    if (nextBroadcast != null && nextBroadcast.getVisibility() == View.VISIBLE) {
                        nextBroadcast.setVisibility(View.INVISIBLE);
                    }
                }

                adLayout = this.adLayoutBinding;
                if (adLayout != null) {
                    var commercial = adLayout.tvCommercial;
                    if (commercial != null && commercial.getVisibility() == View.VISIBLE) {
                        commercial.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
        // Every path that does not return early hides the overlay, whether or not the ad-state
        // test passed.
        final View overlay = this.overlayView;
        if (overlay != null && overlay.getVisibility() != View.INVISIBLE) {
            overlay.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public final void onFormat(final CodeNameEventB codeNameEventB) {
        final String message = "onAdSkipped... playerState:" + this.playerState.getValue();
        StackTraceElement element = LogHelper.callerTrace()[1];
        String fileName = element.getFileName();
        LogHelper.logInfo(ToStringHelper.prefix("[", element.getLineNumber(), fileName, ":", "] "), message, "adtrace");
        if (codeNameEventB != null) {
            if (this.playerState.getValue() != AdState.PRE_ROLL_PREPARE
                    && this.playerState.getValue() != AdState.PRE_ROLL_PLAY
                    && this.playerState.getValue() != AdState.PRE_ROLL_PAUSE) {
                if (this.playerState.getValue() == AdState.MID_ROLL_PREPARE
                        || this.playerState.getValue() == AdState.MID_ROLL_PLAY
                        || this.playerState.getValue() == AdState.MID_ROLL_PAUSE) {
                    if (!this.requestState.requestAdd && codeNameEventB.type == 1) {
                        this.addMidRollRequest("onAdSkipped");
                    }

                    var adLayout = this.adLayoutBinding;
                    if (adLayout != null) {
                        var ad = adLayout.adGap;
                        if (ad != null) {
                            ad.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                AppConfig.debugMode = true;
            }
        }
    }

    @Override
    public final void onViewability(final MediaInfoEvent mediaInfoEvent) {
        final int advType = mediaInfoEvent != null ? mediaInfoEvent.advType : 0;
        final String adKind = mediaInfoEvent != null ? mediaInfoEvent.adKind : null;
        final var value = this.playerState.getValue();
        final var requestFirst = this.requestState.requestFirst;
        final var requestAdd = this.requestState.requestAdd;
        final String message = "onAdImpression.. client:" + tj1.C(advType) + ", type:" + adKind + ", playerState.value:" + value
                + ", requestFirst:" + requestFirst + ",  requestAdd:" + requestAdd;
        StackTraceElement element = LogHelper.callerTrace()[1];
        String fileName = element.getFileName();
        LogHelper.logInfo(ToStringHelper.prefix("[", element.getLineNumber(), fileName, ":", "] "), message, "adtrace");
        if (this.requestState.requestFirst || this.requestState.requestAdd) {
            this.requestState.impressionDelegate.setValue(MidRollAdManager.PROPERTIES[2], Boolean.TRUE);
        }
        this.metaCount = 0;

    }

    /**
     * Detaches the ad layout from the main player view and resets every state, flag and counter.
     * Setting sequence to -1 blocks all mid-roll requests until it is raised to 10 again.
     */
    public final void clear() {
        final ViewDataBinding binding = this.adLayoutBinding;
        if (binding != null) {
            this.mainPlayerView.removeView(binding.getRoot());
        }
        this.playerState.setValue(AdState.IDLE);
        this.sectionState.setValue(SectionType.NORMAL);
        this.requestState.requestFirst = false;
        this.requestState.requestAdd = false;
        this.requestState.impression = false;
        this.requestState.count = 0;
        this.requestCounter.sequence = -1;
        this.metaCount = 0;
        this.progressBar = null;
    }

    /**
     * Hides the ad layout root and the next-broadcast section unless the root is already
     * INVISIBLE; a missing binding or root still sends the section to be hidden.
     */
    public final void updateViewVisibility() {
        final ViewDataBinding binding = this.adLayoutBinding;
        View root;
        if (binding == null || (root = binding.getRoot()) == null || root.getVisibility() != View.INVISIBLE) {
            this.setNextBroadcastVisible(false);
            final ViewDataBinding current = this.adLayoutBinding;
            if (current != null) {
                final View currentRoot = current.getRoot();
                if (currentRoot != null) {
                    currentRoot.setVisibility(View.INVISIBLE);
                }
            }
        }
        final View overlay = this.overlayView;
        if (overlay == null || overlay.getVisibility() != View.VISIBLE) {
            // Unlike the event paths, this reads mainPlayer's config without a null check, so that
            // config must exist. The overlay is revealed only when the ad client value is 1 and
            // the overlay is not already VISIBLE.
            final bl0 clientInfo = ((PlayerImpl) this.mainPlayer).state.config.adClientInfo;
            if ((clientInfo != null ? clientInfo.c : 0) == 1) {
                final View currentOverlay = this.overlayView;
                if (currentOverlay != null) {
                    currentOverlay.setVisibility(View.VISIBLE);
                }
            }
        }
    }

}
