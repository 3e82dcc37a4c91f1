/*
 * Builds, wires and tears down a single ExoPlayer instance for one media URL, choosing between
 * playback of a completed offline download and streaming through a source built for the detected
 * format. loadAndPlay is the entry point: it stores the media, asks the surface controller to
 * attach a surface, adds the subtitle view, builds the player, and then publishes the resulting
 * ResultHolder in playerHolder and on the shared PlayerSurface. Lifecycle, audio-capability,
 * control-bar and cue callbacks then act on that shared holder. release must run before
 * loadAndPlay can build again, because loadAndPlay returns the existing holder while one is set.
 * After onDestroy it never builds again.
 */
package app.player2;

import app.event2.SimpleIndexEvent;
import app.event2.ToggleEvent;
import app.player.PlayerState;
import app.handlers.TrackOptionBuilder;
import callbacks.CueListener;
import callbacks.PlayerCallback;
import callbacks.VideoSizeListener;
import captions.CaptionTrack;
import com.jwplayer.playlist.json.CaptionJsonParser;
import downloads.ManagerHolder;
import downloads.ManagerSingleton;
import events.ListenerDispatcher;
import events2.AdEvent;
import events2.ControlsEvent;
import holders.ValueHolder;
import lifecycle.DestroyAwareListener;
import lifecycle.LifecycleEvent;
import lifecycle.PauseAwareListener;
import lifecycle.ResumeAwareListener;
import listeners.ClickListener;
import listeners.SkipListener;
import notifications.DownloadNotifier;
import offline.cache.CacheFactory;
import offline.cache.DownloadRegistry;
import player.AspectRatioRunnable;
import player.PlayerRunnable;
import player.PlayerSurface;
import player.ResizeRunnable;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import playlist.AdTrack;
import sources.AssetDataSourceFactory;
import sources.SourceFactories;
import sources.SubtitleConfigs;
import app.surface.SurfaceProvider;
import telemetry.AnalyticsTracker;
import tracks.DownloadTrackHelper;
import app.ads3.AdUtils;
import views.ViewBinderHolder;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.View;
import android.view.accessibility.CaptioningManager;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.AudioCapabilitiesReceiver;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.ui.DownloadNotificationHelper;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kr.co.branetor.kplayer.R;

/**
 * Implements many listener interfaces so that one object can receive lifecycle, ad, control-bar,
 * cue, video-size, playback-state and audio-capability callbacks, all of which act on the same
 * playerHolder.
 */
public final class PlayerController implements AudioCapabilitiesReceiver.Listener, DestroyAwareListener, ResumeAwareListener, PauseAwareListener, ClickListener, SkipListener, CueListener, VideoSizeListener, PlaybackStateListener {
    /**
     * Shared by every instance. The static block limits it to cookies from the original server,
     * and the constructor installs it as the process-wide default CookieHandler.
     */
    public static final CookieManager cookieManager = new CookieManager();
    public final AudioCapabilitiesReceiver audioCapabilitiesReceiver;
    /**
     * Set from PlaylistItem.key in loadAndPlay and used to look up a finished download in the
     * registry. It stays unchanged when no item is passed.
     */
    public String downloadKey;
    public final int controlBarHeight;
    public final AnalyticsTracker analyticsHolder;
    public PlaylistItem currentMedia;
    public List<CaptionTrack> sideloadedSubtitles;
    public final PlayerState sessionConfig;
    /**
     * Static, so it is shared across instances; each release call resets it to false.
     */
    public static boolean adPlaying = false;
    public final ListenerDispatcher eventBus;
    public final Context context;
    public final ViewBinderHolder rootView;
    /**
     * Null when no player exists. loadAndPlay fills it, release clears it, and loadAndPlay returns
     * early while it is non-null.
     */
    public ResultHolder playerHolder;
    public final Handler mainHandler;
    public final PlayerSurface videoSurfaceController;
    public ManagerHolder downloadManagerHolder;
    /**
     * A copy-on-write set, so callbacks notified in loadAndPlay can add or remove listeners
     * without breaking the loop.
     */
    public final CopyOnWriteArraySet<PlayerCallback> listeners = new CopyOnWriteArraySet<>();
    public final ExoPlayerSettingImpl playerSettings;
    /**
     * Set only by onDestroy. Once true, loadAndPlay returns without building a player.
     */
    public boolean released;
    /**
     * True between onPause and onResume. While it is set, a newly built player does not start
     * playing on its own.
     */
    public boolean stopped;
    public Map httpHeaders;
    public String mediaUrl;
    /**
     * Tracks the receiver's registration so that setAudioReceiverRegistered never calls register
     * or unregister twice in a row.
     */
    public boolean audioReceiverRegistered;
    public final int subtitleBottomMargin;
    public View subtitleChildView;
    public SubtitleView subtitleView;

    /**
     * Registers the audio receiver at once and subscribes to ad play and to pause, resume and
     * destroy events. The control-bar visibility subscription waits until loadAndPlay has created
     * a player.
     */
    public PlayerController(Context context, LifecycleEventDispatcher lifecycleEventDispatcher, ViewBinderHolder viewBinderHolder, Handler mainHandler, PlayerState playerState, ExoPlayerSettingImpl exoPlayerSettingImpl, ListenerDispatcher eventAdBus, ListenerDispatcher eventBus, PlayerSurface videoSurfaceController, AnalyticsTracker analyticsTracker, ManagerHolder downloadManagerHolder) {
        this.context = context;
        this.rootView = viewBinderHolder;
        this.mainHandler = mainHandler;
        this.sessionConfig = playerState;
        this.playerSettings = exoPlayerSettingImpl;
        this.eventBus = eventBus;
        this.videoSurfaceController = videoSurfaceController;
        this.analyticsHolder = analyticsTracker;
        this.audioCapabilitiesReceiver = new AudioCapabilitiesReceiver(context, this);
        this.downloadManagerHolder = downloadManagerHolder;
        setAudioReceiverRegistered(true);
        // Installs the shared cookie manager only when it is not already the default, so building
        // several controllers replaces the global handler at most once.
        if (java.net.CookieHandler.getDefault() != cookieManager) {
            java.net.CookieHandler.setDefault(cookieManager);
        }
        eventAdBus.subscribe(AdEvent.AD_PLAY, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
        // Both dimensions are pixel offsets used as subtitle padding in addSubtitleView and
        // onSkip.
        this.controlBarHeight = context.getResources().getDimensionPixelOffset(R.dimen.jw_controlbar_height);
        this.subtitleBottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.jw_subtitles_bottom_margin_default);
    }

    @Override
    public final void onCues(final List<com.google.android.exoplayer2.text.Cue> cues) {
        // Cues reach the subtitle view only while a ready player exists. The post moves setCues
        // onto the main thread, and the null check covers a view that has not yet been added.
        if (this.playerHolder != null && this.playerHolder.ready) {
            Handler mainHandl = this.mainHandler;
            mainHandl.post(() -> {
                SubtitleView subtitleView = this.subtitleView;
                if (subtitleView != null) {
                    subtitleView.setCues(cues);
                }
            });
        } else {
            // With no ready player, the cues are dropped and the same code-1 ControllerTask that
            // loadAndPlay posts at its end is queued instead.
            Handler mainHandl = this.mainHandler;
            mainHandl.post(new ControllerTask(this, 1));
        }
    }

    @Override
    public final void onDestroy() {
        // Set before release so that any loadAndPlay call that follows returns without building.
        // Passing true to release also releases the surface controller.
        this.released = true;
        this.downloadManagerHolder = null;
        setAudioReceiverRegistered(false);
        release(true);
    }

    @Override
    public final void onPause() {
        // Only marks the state and unregisters the receiver; the current player is not paused
        // here. The flag matters the next time loadAndPlay computes playWhenReady.
        setAudioReceiverRegistered(false);
        this.stopped = true;
    }

    /**
     * mediaType -1 means infer the type from the URL; 0 to 3 follow the source-kind comment
     * inside. startPositionMs of zero or less starts at the default position. When
     * notifyPlayerCreated is false, listeners are not told about the new player.
     */
    public final PlayerHandle loadAndPlay(String mediaUrl, boolean playWhenReady, long startPositionMs, boolean notifyPlayerCreated, int mediaType, PlaylistItem adMeta, float playbackSpeed, List<?> sideloadedSubtitles, boolean showSurface) {
        // When released is set and no holder exists, the return value is null. Otherwise an
        // existing holder is returned as is, so a second call does not build a second player.
        if (this.released || this.playerHolder != null) {
            return this.playerHolder;
        }
        this.mediaUrl = mediaUrl;
        if (adMeta != null) {
            this.downloadKey = adMeta.key;
            this.httpHeaders = adMeta.headers;
        }
        this.sideloadedSubtitles = (List<CaptionTrack>) sideloadedSubtitles;
        this.currentMedia = adMeta;
        PlayerSurface videoSurfaceController = this.videoSurfaceController;
        // A fresh latch per load. It is counted down only after the surface controller has
        // received the new holder, so anything waiting on it sees the player.
        videoSurfaceController.releaseLatch = new CountDownLatch(1);
        // A surface is requested only when the controller has neither a view nor a pending ready
        // surface, and the request is posted to the controller's own handler.
        if (videoSurfaceController.surfaceView == null && !videoSurfaceController.surfaceReady) {
            final boolean autoStart = videoSurfaceController.eventListener.session.autoStart;
            videoSurfaceController.handler.post(() -> PlayerSurface.attachSurface(videoSurfaceController, autoStart, showSurface));
        }
        if (subtitleView == null) {
            // Views may only be added to the hierarchy on the main thread. On it, the subtitle
            // view is added directly; from any other thread a code-0 ControllerTask is posted
            // instead.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                addSubtitleView();
            } else {
                this.mainHandler.post(new ControllerTask(this, 0));
            }
        }
        List<PlaylistItem> adMetas = this.sessionConfig.session.adMetas;
        if (adMetas != null) {
            Iterator<PlaylistItem> it = adMetas.iterator();
            while (it.hasNext()) {
                PlaylistItem next = it.next();
                if (next.url != null) {
                    next.url.equalsIgnoreCase(mediaUrl);
                }
                List<AdTrack> captionTracks = next.captionTracks;
                if (captionTracks == null) {
                    captionTracks = new ArrayList<>();
                }
                for (AdTrack adTrack : captionTracks) {
                    if (adTrack.url != null) {
                        adTrack.url.equalsIgnoreCase(mediaUrl);
                    }
                }
            }
        }
        // License requests for DRM use the same HTTP data source factory as the download cache.
        // This provider goes to the offline builder and to sources built from a bare URI.
        DefaultDrmSessionManagerProvider defaultDrmSessionManagerProvider = new DefaultDrmSessionManagerProvider();
        defaultDrmSessionManagerProvider.setDrmHttpDataSourceFactory(CacheFactory.getHttpDataSourceFactory());
        Boolean drmEnabled = this.sessionConfig.session.drmEnabled;
        boolean optionalDrmEnabled;
        // A missing session setting counts as DRM off.
        if (drmEnabled == null) {
            optionalDrmEnabled = false;
        } else {
            optionalDrmEnabled = drmEnabled;
        }
        DefaultBandwidthMeter bandwidthMeter2 = new DefaultBandwidthMeter();
        LoadControl loadControl = this.playerSettings.getLoadControl();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this.context);
        Object listenerSharedState = SourceAnalyticsListener.sharedState;
        SourceAnalyticsListener analyticsListener = new SourceAnalyticsListener(this.analyticsHolder);
        ManagerHolder downloadManagerHolder = this.downloadManagerHolder;
        String downloadKey = this.downloadKey;
        Context managerContext = downloadManagerHolder.context;
        ValueHolder registryHolder;
        // The download registry is created lazily once per process under the class lock. Later
        // calls reuse ManagerSingleton.instance, including from other controllers.
        synchronized (ManagerSingleton.class) {
            registryHolder = ManagerSingleton.instance;
            if (registryHolder == null) {
                Object requirements = DownloadManager.DEFAULT_REQUIREMENTS;
                DatabaseProvider databaseProvider = CacheFactory.getDatabaseProvider(managerContext);
                Cache cache = CacheFactory.getCache(managerContext);
                DataSource.Factory httpDataSourceFactory = CacheFactory.getHttpDataSourceFactory();
                // The download manager runs its downloads on a fixed pool of six threads.
                ExecutorService executorService = Executors.newFixedThreadPool(6);
                DownloadManager downloadManager = new DownloadManager(managerContext, databaseProvider, cache, httpDataSourceFactory, executorService);
                CacheFactory.getHttpDataSourceFactory();
                new DefaultRenderersFactory(managerContext.getApplicationContext()).setExtensionRendererMode(0);
                Context notifierContext = managerContext.getApplicationContext();
                DownloadNotificationHelper notificationHelper = new DownloadNotificationHelper(managerContext.getApplicationContext(), "download_channel");
                new DownloadNotifier(notifierContext, notificationHelper, downloadManager);
                DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(managerContext.getApplicationContext()).setExtensionRendererMode(0);
                DataSource.Factory trackDataSourceFactory = CacheFactory.getHttpDataSourceFactory();
                managerContext.getString(R.string.jwplayer_unknown_audiotrack);
                managerContext.getString(R.string.jwplayer_unknown_cc);
                new DownloadTrackHelper(renderersFactory, trackDataSourceFactory, downloadManager);
                DownloadRegistry downloadRegistry = new DownloadRegistry(downloadManager);
                registryHolder = ManagerSingleton.instance = new ValueHolder(downloadRegistry, 21);
            }
        }
        DownloadRegistry registry = (DownloadRegistry) registryHolder.value;
        // Downloads are reloaded on every call before the lookup, so a download that finished
        // since the last load is found.
        registry.loadDownloads();
        Download download = (Download) registry.downloads.get(downloadKey);
        boolean autoPlay;
        ExoPlayer build;
        // Offline playback is chosen only when an item is given and its download is in state 3,
        // which is Download.STATE_COMPLETED in ExoPlayer. In every other case, such as an unknown
        // key or an unfinished download, the player streams from mediaUrl.
        if (adMeta != null && download != null && download.state == 3) {
            Context context = this.context;
            DownloadRequest downloadRequest = download.request;
            MediaItem buildMediaItem;
            if (adMeta == null) {
                buildMediaItem = null;
            } else {
                // Starts from the item's own MediaItem, then overrides the id, URI, MIME type,
                // cache key and stream keys with those of the download request, so that the cached
                // data is found under the same key it was stored with.
                MediaItem.Builder itemBuilder = SourceFactories.mediaItemOf(adMeta).buildUpon()
                        .setMediaMetadata(new MediaMetadata.Builder().setTitle(adMeta.title).build()).setMediaId(downloadRequest.id)
                        .setUri(downloadRequest.uri).setTag(adMeta).setMimeType(downloadRequest.mimeType)
                        .setCustomCacheKey(downloadRequest.customCacheKey).setStreamKeys(downloadRequest.streamKeys);
                ArrayList<MediaItem.SubtitleConfiguration> subtitleConfigurations = new ArrayList<>();
                if (adMeta.getCaptions() != null && !adMeta.getCaptions().isEmpty()) {
                    subtitleConfigurations = new ArrayList<>();
                    for (CaptionTrack captionTrack : adMeta.getCaptions()) {
                        // Only captions of kind 1 become subtitle configurations; captions of
                        // other kinds are skipped.
                        if (captionTrack.getKind() == 1) {
                            subtitleConfigurations.add(SubtitleConfigs.toConfiguration(captionTrack));
                        }
                    }
                }
                MediaItem.Builder configuredBuilder = itemBuilder.setSubtitleConfigurations(subtitleConfigurations);
                // A stored key set id means the download kept an offline license, so it is
                // attached as a Widevine DRM configuration and playback does not have to fetch a
                // new license.
                if (downloadRequest.keySetId != null) {
                    UUID uuid = C.WIDEVINE_UUID;
                    configuredBuilder.setDrmConfiguration(new MediaItem.DrmConfiguration.Builder(uuid)
                            .setKeySetId(downloadRequest.keySetId).build());
                }
                buildMediaItem = configuredBuilder.build();
            }
            ExoPlayer.Builder builder = new ExoPlayer.Builder(context).setLooper(Looper.getMainLooper()).setTrackSelector(trackSelector).setLoadControl(loadControl);
            DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(context);
            ManagerHolder downloadManagerHolder2 = this.downloadManagerHolder;
            String mediaId = buildMediaItem.mediaId;
            Context context2 = downloadManagerHolder2.context;
            CacheDataSource.Factory cacheDataSourceFactory;
            // One cache-reading factory is shared per process and built lazily under the
            // CacheFactory lock. The null write sink stops playback from writing into the download
            // cache, and upstream reads go through the HTTP factory.
            synchronized (CacheFactory.class) {
                cacheDataSourceFactory = CacheFactory.cacheDataSourceFactory;
                if (cacheDataSourceFactory == null) {
                    Context applicationContext = context2.getApplicationContext();
                    DataSource.Factory httpDataSourceFactory = CacheFactory.getHttpDataSourceFactory();
                    DefaultDataSource.Factory upstreamFactory = new DefaultDataSource.Factory(applicationContext, httpDataSourceFactory);
                    Cache cache = CacheFactory.getCache(applicationContext);
                    cacheDataSourceFactory = new CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(upstreamFactory)
                            .setCacheWriteDataSinkFactory(null).setFlags(2);
                    CacheFactory.cacheDataSourceFactory = cacheDataSourceFactory;
                }
            }
            // The offline player gets the cache-backed source factory, the DRM provider and a
            // renderers factory, then is given the media item and prepared at once.
            build = builder.setMediaSourceFactory(mediaSourceFactory.setDataSourceFactory(cacheDataSourceFactory).setDrmSessionManagerProvider(defaultDrmSessionManagerProvider)).setRenderersFactory(new DefaultRenderersFactory(context.getApplicationContext()).setExtensionRendererMode(0)).build();
            build.setMediaItem(buildMediaItem);
            build.prepare();
            autoPlay = true;
        } else {
            Context context3 = this.context;
            Uri uri = Uri.parse(mediaUrl);
            boolean chunkLessPreparation = this.playerSettings.isChunkLessPreparationEnabled();
            Map<String, String> map = this.httpHeaders;
            Handler handler2 = mainHandler;
            // Source kinds: 0 smooth streaming, 1 DASH, 2 HLS, 3 progressive
            if (mediaType == -1) {
                // ExoPlayer numbers DASH 0, smooth streaming 1 and HLS 2, so the first two cases
                // swap these into this class's numbering. Anything else is treated as progressive,
                // so an unrecognised URL such as a plain file path plays as progressive.
                switch (Util.inferContentType(uri)) {
                    case 0:
                        mediaType = 1;
                        break;
                    case 1:
                        mediaType = 0;
                        break;
                    case 2:
                        mediaType = 2;
                        break;
                    default:
                        mediaType = 3;
                        break;
                }
            }
            MediaSource mediaSource;
            // Items carrying sourceInfo build the source from the item's own MediaItem without the
            // DRM provider. Other media gets a MediaItem built from the bare URI plus the DRM
            // provider.
            if (adMeta != null && adMeta.sourceInfo != null) {
                DataSource.Factory dataSourceFactory = uri.toString().startsWith("asset:///") ? new AssetDataSourceFactory(context3) : SourceFactories.dataSourceFactory(context3, map, bandwidthMeter2, optionalDrmEnabled);
                MediaItem mediaItem = SourceFactories.mediaItemOf(adMeta);
                if (mediaType == 0) {
                    // Manifest loading for smooth streaming and DASH uses a second factory built
                    // without the bandwidth meter; segment loading uses the first.
                    mediaSource = new SsMediaSource.Factory(new DefaultSsChunkSource.Factory(dataSourceFactory), SourceFactories.dataSourceFactory(context3, map, null, optionalDrmEnabled)).createMediaSource(mediaItem);
                } else if (mediaType == 1) {
                    mediaSource = new DashMediaSource.Factory(new DefaultDashChunkSource.Factory(dataSourceFactory), SourceFactories.dataSourceFactory(context3, map, null, optionalDrmEnabled)).createMediaSource(mediaItem);
                } else if (mediaType == 2) {
                    mediaSource = new HlsMediaSource.Factory(dataSourceFactory).setAllowChunklessPreparation(chunkLessPreparation).createMediaSource(mediaItem);
                } else if (mediaType == 3) {
                    // Constant-bitrate seeking lets progressive files that have no seek index
                    // still be seeked, by estimating byte offsets from the bitrate.
                    DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true);
                    mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(mediaItem);
                } else {
                    // Reached only when a caller passes a type other than -1 to 3. For example, 5
                    // throws "Unsupported type: 5" before any player is created.
                    throw new IllegalStateException("Unsupported type: ".concat(String.valueOf(mediaType)));
                }
                // The analytics listener receives load events on the main handler. The same
                // listener is handed to ExoEventForwarder once the player is built.
                mediaSource.addEventListener(handler2, analyticsListener);
            } else {
                DataSource.Factory dataSourceFactory2 = uri.toString().startsWith("asset:///") ? new AssetDataSourceFactory(context3) : SourceFactories.dataSourceFactory(context3, map, bandwidthMeter2, optionalDrmEnabled);
                if (mediaType == 0) {
                    mediaSource = new SsMediaSource.Factory(new DefaultSsChunkSource.Factory(dataSourceFactory2), SourceFactories.dataSourceFactory(context3, map, null, optionalDrmEnabled)).setDrmSessionManagerProvider(defaultDrmSessionManagerProvider).createMediaSource(new MediaItem.Builder().setUri(uri).build());
                } else if (mediaType == 1) {
                    mediaSource = new DashMediaSource.Factory(new DefaultDashChunkSource.Factory(dataSourceFactory2), SourceFactories.dataSourceFactory(context3, map, null, optionalDrmEnabled)).setDrmSessionManagerProvider(defaultDrmSessionManagerProvider).createMediaSource(new MediaItem.Builder().setUri(uri).build());
                } else if (mediaType == 2) {
                    mediaSource = new HlsMediaSource.Factory(dataSourceFactory2).setDrmSessionManagerProvider(defaultDrmSessionManagerProvider).setAllowChunklessPreparation(chunkLessPreparation).createMediaSource(new MediaItem.Builder().setUri(uri).build());
                } else if (mediaType == 3) {
                    DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true);
                    mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory2, extractorsFactory).setDrmSessionManagerProvider(defaultDrmSessionManagerProvider).createMediaSource(new MediaItem.Builder().setUri(uri).build());
                } else {
                    throw new IllegalStateException("Unsupported type: ".concat(String.valueOf(mediaType)));
                }
                mediaSource.addEventListener(handler2, analyticsListener);
            }
            autoPlay = true;
            Context context4 = this.context;
            List<CaptionTrack> list = this.sideloadedSubtitles;
            MediaSource mergedSource;
            // Without sideloaded captions the main source is played alone. Otherwise the main
            // source comes first, followed by one source per caption that has a URL.
            if (list == null || list.isEmpty()) {
                mergedSource = null;
            } else {
                ArrayList<MediaSource> arrayList = new ArrayList<>();
                arrayList.add(mediaSource);
                for (int i = 0; i < list.size(); i++) {
                    CaptionTrack captionTrack = list.get(i);
                    String url = captionTrack.url;
                    if (url != null && !url.isEmpty()) {
                        // The choice of an HTTP or a default data source depends on whether the
                        // original URL starts with http. Both carry the app user agent.
                        DataSource.Factory factory = url.startsWith("http") ? new DefaultHttpDataSource.Factory().setUserAgent(AdUtils.getUserAgent(context4)) : new DefaultDataSourceFactory(context4, AdUtils.getUserAgent(context4));
                        if (!url.startsWith("/") && !url.contains("//")) {
                            TrackOptionBuilder optionBuilder = new TrackOptionBuilder(captionTrack);
                            optionBuilder.url = "asset:///".concat(url);
                            captionTrack = new CaptionTrack(optionBuilder);
                        }
                        MediaItem.SubtitleConfiguration configuration = SubtitleConfigs.toConfiguration(captionTrack);
                        // The track id is SIDELOADED followed by the caption's JSON, so the
                        // caption can be recovered from the track's id. An unset duration lets the
                        // subtitle take its length from the main media.
                        MediaSource mediaSource4 = new SingleSampleMediaSource.Factory(factory).setTrackId("SIDELOADED" + CaptionJsonParser.captionToJson(captionTrack)).createMediaSource(configuration, C.TIME_UNSET);
                        arrayList.add(mediaSource4);
                    }
                }
                mergedSource = new MergingMediaSource(arrayList.toArray(new MediaSource[0]));
            }
            // The streaming player uses the main looper like the offline one, so its callbacks
            // arrive on the main thread. It is given a ready-made source rather than a source
            // factory.
            build = new ExoPlayer.Builder(this.context).setLooper(Looper.getMainLooper()).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
            build.setMediaSource(mergedSource != null ? mergedSource : mediaSource);
            build.prepare();
        }
        // The forwarder sits between the player and this controller's playback and cue callbacks,
        // and it carries the same analytics listener as the media source.
        ExoEventForwarder eventForwarder = new ExoEventForwarder(build, analyticsListener);
        this.playerHolder = new ResultHolder(build, eventForwarder, trackSelector);
        this.videoSurfaceController.player = this.playerHolder;
        // Opens the latch created at the start of the call, now that the surface controller holds
        // the new player.
        this.videoSurfaceController.releaseLatch.countDown();
        ResultHolder resultHolder = this.playerHolder;
        resultHolder.player.setPlaybackParameters(new PlaybackParameters(playbackSpeed));
        ResultHolder resultHolder2 = this.playerHolder;
        // Equivalent to playWhenReady && !stopped, because autoPlay is true on both paths. For
        // example, a call made while paused (stopped true) with playWhenReady true builds the
        // player paused.
        resultHolder2.setPlayWhenReady(!playWhenReady || this.stopped ? false : autoPlay);
        ExoEventForwarder forwarder = this.playerHolder.forwarder;
        forwarder.playbackListeners.add(this);
        this.playerHolder.forwarder.cueListeners.add(this);
        // Zero or a negative position falls back to the default start position. A positive value
        // such as 30000 seeks to 30 s.
        if (startPositionMs > 0) {
            this.playerHolder.player.seekTo(startPositionMs);
        } else {
            this.playerHolder.player.seekToDefaultPosition();
        }
        PlayerSurface videoSurfaceController2 = this.videoSurfaceController;
        View surfaceView = videoSurfaceController2.surfaceView;
        // A surface that already exists is attached only while it is still valid. A surface that
        // is attached later arrives through the attach request posted near the start of this
        // method.
        if (surfaceView != null) {
            Surface surface = ((SurfaceProvider) surfaceView).getSurface();
            if (surface.isValid()) {
                videoSurfaceController2.player.setSurface(surface);
            }
        }
        ResultHolder resultHolder3 = this.playerHolder;
        resultHolder3.player.setVideoSurface(resultHolder3.surface);
        // Subscribed only once a player exists, so onSkip runs with real subtitle padding. release
        // removes the subscription.
        this.eventBus.subscribe(ControlsEvent.CONTROLBAR_VISIBILITY, this);
        this.mainHandler.post(new ControllerTask(this, 1));
        Iterator<PlayerCallback> it2 = this.listeners.iterator();
        while (it2.hasNext()) {
            PlayerCallback next2 = it2.next();
            // When the flag is false, the loop runs but notifies no one.
            if (notifyPlayerCreated) {
                next2.onPlayerCreated(this.playerHolder);
            }
        }
        return this.playerHolder;
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        PlayerSurface videoSurfaceController = this.videoSurfaceController;
        Handler surfaceHandler = videoSurfaceController.handler;
        float heightW = videoSize.height;
        int pixelWidthHeightRatio = videoSize.width;
        float height = videoSize.pixelWidthHeightRatio;
        // Computes the display aspect ratio as width times the pixel ratio divided by height. For
        // example, 1920 × 1080 with pixel ratio 1.0 gives about 1.778. A zero width or height
        // gives 0 instead of dividing by zero.
        float ratio2 = (heightW == 0.0f || pixelWidthHeightRatio == 0) ? 0.0f : (((float) pixelWidthHeightRatio) * height) / heightW;
        String scaleMode = videoSurfaceController.eventListener.session.scaleMode;
        // A missing session setting is treated as uniform.
        if (scaleMode == null) {
            scaleMode = "uniform";
        }
        // uniform and none both post aspect mode 0, fill posts mode 1, and exactfit posts a resize
        // that ignores the ratio. Any other mode string changes nothing.
        switch (scaleMode) {
            case "uniform":
            case "none":
                surfaceHandler.post(new AspectRatioRunnable(videoSurfaceController, ratio2, 0));
                return;
            case "fill":
                surfaceHandler.post(new AspectRatioRunnable(videoSurfaceController, ratio2, 1));
                return;
            case "exactfit":
                surfaceHandler.post(new ResizeRunnable(videoSurfaceController, 0));
                return;
            default:
                return;
        }
    }

    /**
     * Pass false to rebuild the player while keeping the surface controller. Pass true, as
     * onDestroy does, to release the surface controller too.
     */
    public final void release(boolean isFinalCalled) {
        adPlaying = false;
        // Cleared first, so callers that need the URL, such as onAudioCapabilitiesChanged, must
        // read it before calling release.
        this.mediaUrl = null;
        ResultHolder resultHolder = this.playerHolder;
        PlayerSurface videoSurfaceController = this.videoSurfaceController;
        if (resultHolder != null) {
            // The holder's surface is released and cleared before the player is released. Both the
            // holder field and the controller's player reference are nulled, so the next
            // loadAndPlay builds a new player.
            Surface surface = resultHolder.surface;
            if (surface != null) {
                surface.release();
                resultHolder.surface = null;
            }
            resultHolder.player.release();
            this.playerHolder = null;
            videoSurfaceController.player = null;
        }
        this.eventBus.unsubscribe(ControlsEvent.CONTROLBAR_VISIBILITY, this);
        if (isFinalCalled) {
            videoSurfaceController.release();
        }
        SubtitleView subtitleView = this.subtitleView;
        if (subtitleView != null) {
            // Clears any cues still on screen, so old captions do not linger after the player is
            // gone.
            subtitleView.setCues(null);
        }
    }

    @Override
    public final void onSkip(ToggleEvent toggleEvent) {
        if (this.subtitleChildView == null) {
            return;
        }
        // When the flag is set, the control-bar height is added to the bottom padding so captions
        // sit above the bar. For example, a 16 px margin with a 48 px bar gives 64 px at the
        // bottom and 16 px on the other sides.
        if (toggleEvent.flag) {
            this.subtitleChildView.setPadding(this.subtitleBottomMargin, this.subtitleBottomMargin, this.subtitleBottomMargin, this.controlBarHeight + this.subtitleBottomMargin);
        } else {
            this.subtitleChildView.setPadding(this.subtitleBottomMargin, this.subtitleBottomMargin, this.subtitleBottomMargin, this.subtitleBottomMargin);
        }
    }

    @Override
    public final void onStateChanged(int stateInt, boolean z) {
        // Acts only when the flag is set and the state is 3, posting PlayerRunnable(4, 0) to the
        // surface controller's handler.
        if (z && stateInt == 3) {
            PlayerSurface videoSurfaceController = this.videoSurfaceController;
            videoSurfaceController.handler.post(new PlayerRunnable(4, 0, videoSurfaceController));
        }
    }

    @Override
    public final void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        // Rebuilds the whole player so that the new audio capabilities take effect. Without a
        // player there is nothing to rebuild.
        if (this.playerHolder == null) {
            return;
        }
        // Play state, position in milliseconds and URL are read before release, because release
        // clears mediaUrl and drops the player.
        boolean playWhenReady = this.playerHolder.player.getPlayWhenReady();
        long mPositionUs = this.playerHolder.player.getCurrentPosition();
        String mediaUrl = this.mediaUrl;
        release(false);
        // The rebuilt player keeps the media, item, captions and position. Its type is re-inferred
        // from the URL and its speed is reset to 1.0, listeners are told about the new player, and
        // showSurface is false.
        loadAndPlay(mediaUrl, playWhenReady, mPositionUs, true, -1, this.currentMedia, 1.0f, this.sideloadedSubtitles, false);
    }

    @Override
    public final void onResume() {
        PlayerSurface videoSurfaceController = this.videoSurfaceController;
        // Posts PlayerRunnable with code 0 when the session state is 1 and with code 4 otherwise.
        // It also re-registers the receiver and clears stopped, so the next player built may
        // autoplay.
        videoSurfaceController.handler.post(new PlayerRunnable(this.sessionConfig.state == 1 ? 0 : 4, 0, videoSurfaceController));
        setAudioReceiverRegistered(true);
        this.stopped = false;
    }

    /**
     * Interface callbacks that this controller accepts and ignores.
     */
    @Override
    public final void onClick(SimpleIndexEvent object) {
    }

    @Override
    public final void onPlaybackError(Exception exc) {
    }

    @Override
    public final void onRendererReset() {
    }

    /**
     * Registration follows the flag. Repeated calls with the same value do nothing, which keeps
     * register and unregister paired across pause, resume and destroy.
     */
    public final void setAudioReceiverRegistered(boolean flag) {
        AudioCapabilitiesReceiver audioReceiver = this.audioCapabilitiesReceiver;
        if (flag && !this.audioReceiverRegistered) {
            audioReceiver.register();
            this.audioReceiverRegistered = true;
        } else if (!flag && this.audioReceiverRegistered) {
            audioReceiver.unregister();
            this.audioReceiverRegistered = false;
        }
    }

    /**
     * Runs only while the surface controller reports a ready surface. It seeks the player to index
     * 0 at the stored surfaceIndex, shows the surface if no view exists, then resets the index to
     * -1 and the ready flag to false so the same resume is not applied twice.
     */
    public final void resumeSurface() {
        PlayerSurface videoSurfaceController = this.videoSurfaceController;
        if (videoSurfaceController.surfaceReady) {
            if (videoSurfaceController.player != null) {
                videoSurfaceController.player.seekToIndex(0, videoSurfaceController.surfaceIndex);
            }
            if (videoSurfaceController.surfaceView == null) {
                final boolean autoStart = videoSurfaceController.eventListener.session.autoStart;
                videoSurfaceController.handler.post(() -> PlayerSurface.showSurface(videoSurfaceController, autoStart));
            }
            videoSurfaceController.surfaceIndex = -1;
            videoSurfaceController.surfaceReady = false;
        }
    }

    public final void addSubtitleView() {
        float f;
        // The view fills the subtitle container; gravity 17 is Gravity.CENTER.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = 17;
        this.subtitleView = new SubtitleView(this.context);
        this.subtitleView.setLayoutParams(layoutParams);
        // The system font scale is compared with the caption scale, which is the CaptioningManager
        // scale when captioning is enabled and 1.0 otherwise.
        float f2 = this.context.getResources().getConfiguration().fontScale;
        CaptioningManager captioningManager = (CaptioningManager)
                this.context.getSystemService(
                        Context.CAPTIONING_SERVICE);
        if (captioningManager != null
                && captioningManager.isEnabled()) {
            f = captioningManager.getFontScale();
        } else {
            f = 1.0F;
        }
        float scale = 1.0F;
        boolean enlarge = false;
        // Enlarges only when the system font is larger than the caption scale and the caption
        // scale is 1.0. With captioning off and a system scale of 1.3, this gives scale 1.5.
        if (f2 > f) {
            float f3 = 1.0F;
            CaptioningManager captioningManager2 = (CaptioningManager)
                    this.context.getSystemService(
                            Context.CAPTIONING_SERVICE);
            if (captioningManager2 != null
                    && captioningManager2.isEnabled()) {
                f3 = captioningManager2.getFontScale();
            }
            if (f3 == 1.0f) {
                enlarge = true;
            }
        }
        if (enlarge) {
            // System font is scaled up while captions keep their default size
            scale = 1.5f;
        } else {
            // Otherwise the caption scale is used directly. For example, captioning enabled at 2.0
            // with a system scale of 1.3 gives 2.0, and captioning off with a system scale of 1.0
            // gives 1.0.
            CaptioningManager captioningManager3 = (CaptioningManager)
                    this.context.getSystemService(
                            Context.CAPTIONING_SERVICE);
            if (captioningManager3 != null
                    && captioningManager3.isEnabled()) {
                scale = captioningManager3.getFontScale();
            }
        }
        // The text size is a fraction of the view height. For example, scale 1.5 gives 0.07995 and
        // scale 1.0 gives 0.0533.
        float desktopSubtitleTextSize = 0.0533f * scale;
        // Padding goes on the view's first child, which holds the rendered cues. onSkip later
        // changes this same child's bottom padding.
        this.subtitleChildView = this.subtitleView.getChildAt(0);
        this.subtitleChildView.setPadding(this.subtitleBottomMargin, this.subtitleBottomMargin, this.subtitleBottomMargin, this.subtitleBottomMargin);
        CaptioningManager captioningManager5 = (CaptioningManager) this.context.
                getSystemService(
                        Context.CAPTIONING_SERVICE);
        if (captioningManager5 == null || !captioningManager5.isEnabled()) {
            captioningManager5 = null;
        }
        // When captioning is enabled, the user's foreground, background and edge colors are
        // applied, with a fixed window color, edge type and the default typeface.
        if (captioningManager5 != null) {
            CaptioningManager.CaptionStyle userStyle = captioningManager5.getUserStyle();
            CaptionStyleCompat captioningStyleCompat =
                    new CaptionStyleCompat(userStyle.foregroundColor, userStyle.backgroundColor, 0, 1, userStyle.edgeColor, Typeface.DEFAULT);
            SubtitleView subtitleView = this.subtitleView;
            subtitleView.setStyle(captioningStyleCompat);
            subtitleView.setUserDefaultTextSize();
        }
        // Called after setUserDefaultTextSize, so this scaled fractional size is the one in
        // effect. The view is then added to the container with id container_subtitles, which must
        // exist in rootView.
        this.subtitleView.setFractionalTextSize(desktopSubtitleTextSize, true);
        ((FrameLayout) this.rootView.findViewById(R.id.container_subtitles)).addView(this.subtitleView);
    }

    static {
        // Runs when the class loads, before any constructor installs this manager as the default
        // handler.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }
}
