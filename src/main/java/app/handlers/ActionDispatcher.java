/*
 * One object implements many unrelated callback interfaces, and the int kind decides which role a
 * given instance plays. The object stored in target is the collaborator for that role. Most
 * methods cast target to the one type they expect and then work on it. Those roles include
 * cast-session listener for NormalMainActivity, chat input byte-limit watcher, HTTP callback that
 * resumes a coroutine continuation, cast queue-item validator, digest updater, bitmap forwarder,
 * menu-click forwarder and Play Store version check. A method called on an instance whose target
 * has another type fails with ClassCastException, so each role's methods must be used only on
 * instances built for that role.
 */
package app.handlers;

import network.ComponentHolder;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.fragment.FragmentKt;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.internal.ads.vl;
import com.google.android.gms.internal.measurement.m5;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import cache.AnalyticsLogger;

import dispatch.ConfigSource;
import dispatch.EventLog;
import dispatch.EventReceiver;
import dispatch.ReferrerClient;
import dispatch.ReferrerSession;

import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.data.newModel.CastSessionState;
import kr.co.branetor.kplayer.data.newModel.PlaybackLocation;
import kr.co.branetor.kplayer.data.newModel.PlaybackState;
import kr.co.branetor.kplayer.databinding.DialogOnairChatSendBinding;
import kr.co.branetor.kplayer.ui.kids.onair.KidsModeOnairPlayerFragment;
import kr.co.branetor.kplayer.ui.kids.vod.KidsModeVodPlayerFragment;
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity;

import org.json.JSONException;
import org.json.JSONObject;

import adsclient.NativeMediaContent;
import adsmedia.AdMediaContent;
import adsutil.AdLogger;
import adsutil.BitmapHandler;
import app.controls.ControlsPresenter;
import app.controls.widgets.ControlItem;
import app.media.ControlType;
import app.media.Player2;
import app.onair.chat.OnairChatSendDialog;
import app.playback.CastMediaHelper;
import app.playback.PlaybackSession;
import com.jwplayer.pub.api.JWPlayer;
import app.tagged.TaggedHolder;
import callbacks.AuthFactory;
import cast.ActiveCastSession;
import cast.CastSessionBase;
import cast.CastSessionListener;
import chat.InputLimitListener;
import checks.KClassHandle;
import kotlin.jvm.internal.Intrinsics;
import checks.ReflectionSupport;
import coroutines.ResumableContinuation;
import crashreport.ReportController;
import errors.NullBodyException;
import http.ApiCall;
import http.ApiResponse;
import http.CallInvocation;
import http.HttpStatusException;
import http.ResponseCallback;
import imaging.BitmapCallback;
import imaging.ImageRequest;
import imaging.ImageResult;
import loaders.AssetFetcherSource;
import loaders.DataLoader;
import loaders.LoaderFactory;
import loaders.LoaderRegistry;
import loaders.ResourceLoader;
import loaders.UriMapper;
import menu.MenuCallback;
import menu.MenuModel;
import menuview.MenuItemClickListener;
import params.ParamSet;
import queue.QueueItem;
import repository.AuthService;
import repository.SearchService;
import results.ResultUtils;
import settings.AppSettings;
import sheets.EdgeToEdgeCallback;
import sheets.SheetDialog;
import startup.ReportTask;
import tagging.TagStore;
import tasks.PendingTask;
import tasks.ResultContinuation;
import tasks.SuccessListener;
import text.InputWatcher;
import ui.Refreshable;
import ui.dialog.ConfirmDialogListener;
import util.CollectionUtils;
import viewcompat.InsetsListener;
import viewcompat.InsetsSnapshot;
import viewcompat.MenuItemHandler;
import wrappers.PackageManagerHelper;
import wrappers.PackageWrappers;
import androidx.lifecycle.MutableLiveData;

public final class ActionDispatcher implements ResponseCallback, InsetsListener, BitmapCallback, LoaderFactory,
        AssetFetcherSource, Refreshable, ConfirmDialogListener, InputWatcher, CastSessionListener,
        ResultContinuation, MenuCallback, InputLimitListener, SuccessListener, EventReceiver {
    // Selects which role this instance plays; target holds the matching collaborator.
    public final int kind;
    /**
     * Not final, and its runtime type depends on the constructor used: kind 9 gets an ArrayDeque,
     * kind 18 a 4-byte ByteBuffer, kind 25 a QueueItem, kind 3 a WeakReference to a Context, and
     * kinds 1 and 2 a repository.
     */
    public Object target;

    /**
     * Stores target as given, with no check that its type matches kind.
     */
    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Creates its own target only for kinds 7, 9 and 18; for any other kind target stays null, and
     * methods that cast and dereference it throw NullPointerException.
     */
    public ActionDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                this.target = new HashMap<>();
                new HashMap<>();
                break;
            case 9:
                this.target = new ArrayDeque<>();
                break;
            case 18:
                // Four bytes hold exactly one int, which updateDigest writes into this shared
                // buffer on each call.
                this.target = ByteBuffer.allocate(4);
                break;
        }
    }

    /**
     * Reads the SETTINGS_MENU control's enabled LiveData; returns false when that control is
     * absent or when the LiveData has no value yet.
     */
    public final boolean isSettingsMenuEnabled() {
        ControlItem settingsMenuView = (ControlItem) ((ControlsPresenter) this.target).controls.get(ControlType.SETTINGS_MENU);
        if (settingsMenuView != null) {
            Boolean enabled = (Boolean) settingsMenuView.enabled.getValue();
            if (enabled != null) {
                return enabled;
            }
        }
        return false;
    }

    /**
     * Shared by onSessionStarted, onSessionEnding and onSessionResumeFailed to put the activity
     * back to IDLE with LOCAL playback and stop the cast helper.
     */
    public final void resetPlayback() {
        NormalMainActivity activity = (NormalMainActivity) this.target;
        activity.playbackState = PlaybackState.IDLE;
        activity.playbackLocation = PlaybackLocation.LOCAL;
        // The helper is given the LOCAL location before stop() runs, and again after it, so it
        // ends holding the activity's location.
        activity.getCastMediaHelper().location = activity.playbackLocation;
        activity.getCastMediaHelper().stop();
        PlaybackLocation location = activity.playbackLocation;
        // Throws if stop() left the activity's location null.
        Intrinsics.checkNotNull(location);
        activity.playbackLocation = location;
        activity.getCastMediaHelper().location = activity.playbackLocation;
    }

    /**
     * Does nothing while the ad view has no delegate c. A NativeMediaContent passes its own
     * delegate, null clears the media, and any other type is only logged as a warning.
     */
    public void setMediaContent(AdMediaContent mediaContent) {
        NativeAdView nativeAdView = (NativeAdView) this.target;
        vl vlVar = nativeAdView.c;
        if (vlVar == null) {
            return;
        }
        try {
            if (false) {
                // keeps the checked catch clause below valid for the compiler
                throw new RemoteException();
            }
            if (mediaContent instanceof NativeMediaContent) {
                nativeAdView.c.L0(((NativeMediaContent) mediaContent).delegate);
            } else if (mediaContent == null) {
                nativeAdView.c.L0(null);
            } else {
                AdLogger.warn("Use MediaContent provided by NativeAd.getMediaContent");
            }
        } catch (RemoteException e) {
            AdLogger.error("Unable to call setMediaContent on delegate", e);
        }
    }

    @Override
    public final DataLoader createFactory(LoaderRegistry registry) {
        switch (kind) {
            case 12:
                return new ResourceLoader((AssetManager) this.target, 0, this);
            default:
                return new ResourceLoader((Resources) this.target, UriMapper.DEFAULT);
        }
    }

    /**
     * Returns true only when the Play Store package is present and its versionCode is at least
     * 80837300. For example, 80837299 gives false and 80837300 gives true.
     */
    public final boolean isPlayStoreVersionSupported() {
        ReferrerClient referrerClient = (ReferrerClient) this.target;
        int versionCode = 0;
        try {
            PackageManagerHelper packageManager = PackageWrappers.forContext(referrerClient.context);
            // A missing package manager is logged and treated as unsupported rather than thrown.
            if (packageManager == null) {
                EventLog log = referrerClient.log;
                ReferrerClient.ensureInitialized(log);
                log.errors.write("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            versionCode = packageManager.getPackageInfo(128, "com.android.vending").versionCode;
        } catch (Exception e) {
            EventLog log2 = referrerClient.log;
            ReferrerClient.ensureInitialized(log2);
            log2.errors.writeWithCause(e, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }
        if (versionCode < 80837300) {
            return false;
        }
        return true;
    }

    @Override
    public final void onSelected(String selectedTxt) {
        KidsModeVodPlayerFragment kidsModeVodPlayerFragment = (KidsModeVodPlayerFragment) this.target;
        if (selectedTxt.equals("cancel")) {
            FragmentKt.findNavController(kidsModeVodPlayerFragment).navigate(R.id.kidsModeHomeFragment);
        } else if (selectedTxt.equals("confirm")) {
            KBSPlusApplication application = KBSPlusApplication.instance;
            AnalyticsLogger.getInstance().setResumeConfirmed(true);
            kidsModeVodPlayerFragment.trackAction("continue");
            Double savedPosition = kidsModeVodPlayerFragment.playbackRate;
            // A null or zero playbackRate counts as no saved position.
            if (savedPosition != null && savedPosition.doubleValue() != 0.0) {
                kidsModeVodPlayerFragment.getViewModel().resumeRequested.i(Boolean.TRUE);
                MutableLiveData resumePosition = kidsModeVodPlayerFragment.getViewModel().resumePosition;
                Double position = kidsModeVodPlayerFragment.playbackRate;
                Integer valueOf = null;
                if (position != null) {
                    // The position is truncated to whole units, so 125.7 becomes 125.
                    valueOf = Integer.valueOf((int) position.doubleValue());
                }
                Intrinsics.checkNotNull(valueOf);
                resumePosition.setValue(valueOf);
                Player2 castPlayer = PlaybackSession.castPlayer;
                // The cast player is refreshed only when a cast session has one.
                if (castPlayer != null) {
                    ((JWPlayer) castPlayer).update();
                }
                kidsModeVodPlayerFragment.showToast("마지막 시청 지점부터 재생됩니다.");
            } else {
                kidsModeVodPlayerFragment.getViewModel().resumeDeclined.j(Boolean.FALSE);
                Player2 castPlayer2 = PlaybackSession.castPlayer;
                if (castPlayer2 != null) {
                    ((JWPlayer) castPlayer2).update();
                }
            }
        }
        // Cleared on every path, including unrecognised text, so the fragment stops referring to
        // the finished dialog.
        kidsModeVodPlayerFragment.resumeDialog = null;
    }

    @Override
    public final void onIndexChanged(int index) {
    }

    @Override
    public final void onBitmapReady(ImageRequest controlTarget, Bitmap bitmap, Map params) {
        BitmapHandler handler = (BitmapHandler) this.target;
        if (bitmap == null) {
            ImageResult emptyResult = ResultUtils.wrap(null);
            handler.handleBitmap(controlTarget, bitmap, params, emptyResult);
            return;
        }
        ImageResult result = ResultUtils.wrap(bitmap);
        handler.handleBitmap(controlTarget, bitmap, params, result);
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String string = s.toString();
        try {
            Charset forName = Charset.forName("KSC5601");
            Intrinsics.checkNotNullExpressionValue(forName, "forName(...)");
            byte[] bytes = string.getBytes(forName);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            if (bytes.length > 200) {
                s.delete(s.length() - 1, s.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void updateSendButton(CharSequence text) {
        try {
            if (false) {
                // keeps the checked catch clause below valid for the compiler
                throw new UnsupportedEncodingException();
            }
            String string = text.toString();
            Charset forName = Charset.forName("KSC5601");
            Intrinsics.checkNotNullExpressionValue(forName, "forName(...)");
            byte[] bytes = string.getBytes(forName);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            int length = bytes.length;
            OnairChatSendDialog onairChatSendDialog = (OnairChatSendDialog) this.target;
            DialogOnairChatSendBinding dialogOnairChatSendBinding = onairChatSendDialog.binding;
            if (dialogOnairChatSendBinding != null) {
                TextView tvSend = dialogOnairChatSendBinding.tvSend;
                if (tvSend != null) {
                    tvSend.setEnabled(length > 0);
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onLimitReached(CharSequence text, int cnt) {
        if (cnt == 127) {
            Toast.makeText(((OnairChatSendDialog) this.target).requireContext(), "별도 안내없이 더 이상 작성 불가", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void updateDigest(byte[] bArr, Object obj, MessageDigest messageDigest) {
        Integer num = (Integer) obj;
        if (num == null) {
            return;
        }
        messageDigest.update(bArr);
        // The single buffer is reused on every call, so access is serialised. Resetting the
        // position to 0 keeps putInt writing at index 0; without the reset, a second call would
        // overflow the 4-byte buffer.
        synchronized (((ByteBuffer) this.target)) {
            ((Buffer) this.target).position(0);
            messageDigest.update(((ByteBuffer) this.target).putInt(num.intValue()).array());
        }
    }

    @Override
    public final void logEvent(Bundle bundle, String str, String str2) {
        ReferrerSession referrerSession = (ReferrerSession) this.target;
        if (!TextUtils.isEmpty(str)) {
            // getClass() here throws NullPointerException if target is null.
            referrerSession.getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        ReferrerClient referrerClient = (ReferrerClient) referrerSession.client;
        referrerClient.clock.getClass();
        referrerSession.logEventInternal("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    @Override
    public final void onSessionStarted(CastSessionBase castSessionBase, int error) {
        ActiveCastSession castSession = (ActiveCastSession) castSessionBase;
        Intrinsics.checkNotNullParameter(castSession, "castSession");
        resetPlayback();
    }

    @Override
    public final void onSessionResumedWithFlag(CastSessionBase castSessionBase, boolean z) {
        ActiveCastSession castSession = (ActiveCastSession) castSessionBase;
        Intrinsics.checkNotNullParameter(castSession, "castSession");
        NormalMainActivity activity = (NormalMainActivity) this.target;
        activity.castSession = castSession;
        activity.getCastMediaHelper().castSession = activity.castSession;
        if (activity.playbackState != PlaybackState.PLAYING) {
            activity.playbackState = PlaybackState.IDLE;
            activity.playbackLocation = PlaybackLocation.REMOTE;
            CastMediaHelper castMediaHelper = activity.getCastMediaHelper();
            PlaybackLocation playbackLocation = activity.playbackLocation;
            castMediaHelper.location = playbackLocation;
            Intrinsics.checkNotNull(playbackLocation);
            activity.playbackLocation = playbackLocation;
            activity.getCastMediaHelper().location = activity.playbackLocation;
        }
    }

    @Override
    public final void onSessionEnding(CastSessionBase castSessionBase, int error) {
        ActiveCastSession castSession = (ActiveCastSession) castSessionBase;
        Intrinsics.checkNotNullParameter(castSession, "castSession");
        ((NormalMainActivity) this.target).castSession = null;
        resetPlayback();
    }

    @Override
    public final void onSessionStarting(CastSessionBase castSessionBase, String sessionId) {
        ActiveCastSession castSession = (ActiveCastSession) castSessionBase;
        Intrinsics.checkNotNullParameter(castSession, "castSession");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
    }

    @Override
    public final void onSessionResumed(CastSessionBase castSessionBase, String sessionId) {
        ActiveCastSession castSession = (ActiveCastSession) castSessionBase;
        Intrinsics.checkNotNullParameter(castSession, "castSession");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        ((NormalMainActivity) this.target).castSession = castSession;
        CastSessionState castSessionState = CastSessionState.STARTED;
    }

    @Override
    public final ImageResult findCachedResult(ImageRequest controlTarget) {
        return null;
    }

    @Override
    public final boolean onMenuItemClick(MenuModel item, MenuItem menuItem) {
        MenuItemClickListener clickListener = ((ActionMenuView) this.target).A;
        if (clickListener != null) {
            Toolbar toolbar = (Toolbar) ((TaggedHolder) clickListener).owner;
            Iterator<MenuItemHandler> it = ((CopyOnWriteArrayList<MenuItemHandler>) toolbar.H.b).iterator();
            while (it.hasNext()) {
                MenuItemHandler next = it.next();
                if (next.onMenuItemSelected(menuItem)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final PendingTask onSettingsLoaded(Object obj) {
        AppSettings appSettings = (AppSettings) obj;
        ReportTask reportTask = (ReportTask) this.target;
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            return com.bumptech.glide.c_2.f(null);
        }
        ReportController controller = (ReportController) reportTask.controller;
        ReportController.ensureStarted(controller);
        controller.reportManager.sendReports(null, controller.executors.common);
        controller.unsentReports.trySetResult(null);
        return com.bumptech.glide.c_2.f(null);
    }

    @Override
    public final void onFailure(ApiCall call, Throwable th) {
        ((ResumableContinuation) this.target).resumeWith(ResultUtils.failure(th));
    }

    @Override
    public final void onSuccess(Object obj) {
        CastContext castContext = (CastContext) this.target;
        Bundle bundle = (Bundle) obj;
        castContext.getClass();
        com.google.android.gms.internal.cast.u0_2.i(bundle,
                "com.google.android.gms.cast.MAP_CAST_STATUS_CODES_TO_CAST_REASON_CODES");
    }

    @Override
    public final void onSessionSuspended(CastSessionBase castSessionBase, int reason) {
        ActiveCastSession castSession = (ActiveCastSession) castSessionBase;
        Intrinsics.checkNotNullParameter(castSession, "castSession");
    }

    @Override
    public final void onSessionResumeFailed(CastSessionBase castSessionBase, int error) {
        ActiveCastSession castSession = (ActiveCastSession) castSessionBase;
        Intrinsics.checkNotNullParameter(castSession, "castSession");
        resetPlayback();
    }

    @Override
    public final com.bumptech.glide.load.data.d_2 createDataFetcher(AssetManager assetManager, String str) {
        return new com.bumptech.glide.load.data.j_2(assetManager, str, 1);
    }

    @Override
    public final void refresh() {
        FragmentKt.findNavController((KidsModeOnairPlayerFragment) this.target).navigate(R.id.kidsModeHomeFragment);
    }

    @Override
    public final void onSessionConnected(CastSessionBase castSessionBase) {
        ActiveCastSession castSession = (ActiveCastSession) castSessionBase;
        Intrinsics.checkNotNullParameter(castSession, "castSession");
        CastSessionState castSessionState = CastSessionState.STARTED;
        NormalMainActivity activity = NormalMainActivity.instance;
    }

    @Override
    public final void onSessionDisconnected(CastSessionBase castSessionBase) {
        ActiveCastSession castSession = (ActiveCastSession) castSessionBase;
        Intrinsics.checkNotNullParameter(castSession, "castSession");
    }

    @Override
    public final InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets) {
        SheetDialog sheetDialog = (SheetDialog) this.target;
        EdgeToEdgeCallback previousCallback = sheetDialog.edgeToEdgeCallback;
        if (previousCallback != null) {
            sheetDialog.behavior.Z.remove(previousCallback);
        }
        (sheetDialog.edgeToEdgeCallback = new EdgeToEdgeCallback(sheetDialog.container, insets)).attach(sheetDialog.getWindow());
        BottomSheetBehavior behavior = sheetDialog.behavior;
        EdgeToEdgeCallback currentCallback = sheetDialog.edgeToEdgeCallback;
        ArrayList callbacks = behavior.Z;
        if (!callbacks.contains(currentCallback)) {
            callbacks.add(currentCallback);
        }
        return insets;
    }

    @Override
    public final void onMenuModeChanged(MenuModel menu) {
        AuthFactory menuCallback = ((ActionMenuView) this.target).v;
        if (menuCallback != null) {
            menuCallback.onMenuModeChanged(menu);
        }
    }

    @Override
    public final void onResponse(ApiCall call, ApiResponse response) {
        ResumableContinuation continuation = (ResumableContinuation) this.target;
        if (response.raw.successful) {
            Object body = response.body;
            if (body == null) {
                ComponentHolder request = call.request();
                request.getClass();
                KClassHandle invocationClass = ReflectionSupport.kotlinClass(CallInvocation.class);
                Object tag = m5.p(invocationClass).cast(((TagStore) request.tags).get(invocationClass));
                // Throws if the request carries no CallInvocation tag.
                Intrinsics.checkNotNull(tag);
                CallInvocation invocation = (CallInvocation) tag;
                Class serviceClass = invocation.serviceClass;
                Method method = invocation.method;
                continuation.resumeWith(ResultUtils.failure(new NullBodyException("Response from " + serviceClass.getName()
                        + "." + method.getName() + " was null but response body type was declared as non-null")));
                return;
            }
            continuation.resumeWith(body);
            return;
        }
        continuation.resumeWith(ResultUtils.failure(new HttpStatusException(response)));
    }

    /**
     * The change is posted to the presenter's handler rather than applied immediately. A missing
     * SETTINGS_MENU control is passed along as null.
     */
    public final void updateSettingsMenu(final boolean isMenuEnabled) {
        ControlsPresenter presenter = (ControlsPresenter) this.target;
        ControlItem settingsMenuView = (ControlItem) presenter.controls.get(ControlType.SETTINGS_MENU);
        presenter.handler.post(new com.google.android.exoplayer2.audio.c_2(3, settingsMenuView, isMenuEnabled));
    }

    /**
     * Rejects null media, a negative start time, a NaN duration, and a negative or NaN preload
     * time; the same item is returned when it passes. For example, startTime NaN passes while -1
     * throws, and preloadTime 0 passes.
     */
    public QueueItem validateMediaInfo() {
        QueueItem mediaQueueItem = (QueueItem) this.target;
        if (mediaQueueItem.media == null) {
            throw new IllegalArgumentException("media cannot be null.");
        }
        double startTime = mediaQueueItem.startTime;
        if (!Double.isNaN(startTime) && startTime < 0.0d) {
            throw new IllegalArgumentException("startTime cannot be negative or NaN.");
        }
        if (Double.isNaN(mediaQueueItem.playbackDuration)) {
            throw new IllegalArgumentException("playbackDuration cannot be NaN.");
        }
        double preloadTime = mediaQueueItem.preloadTime;
        if (Double.isNaN(preloadTime) || preloadTime < 0.0d) {
            throw new IllegalArgumentException("preloadTime cannot be negative or Nan.");
        }
        return mediaQueueItem;
    }

    /**
     * Defaults are startTime NaN, duration +infinity and preload 0. A null mediaInfo throws before
     * target is assigned.
     */
    public ActionDispatcher(MediaInfo mediaInfo) {
        this.kind = 25;
        QueueItem mediaQueueItem = new QueueItem(mediaInfo, 0, true, Double.NaN, Double.POSITIVE_INFINITY, 0.0d, null, null);
        if (mediaInfo == null) {
            throw new IllegalArgumentException("media cannot be null.");
        }
        this.target = mediaQueueItem;
    }

    /**
     * A JSONException from parsing propagates, and no instance is created.
     */
    public ActionDispatcher(JSONObject jSONObject) throws JSONException {
        this.kind = 25;
        this.target = new QueueItem(jSONObject);
    }

    public ActionDispatcher(ConfigSource configSource) {
        this.kind = 28;
        this.target = configSource.monitor;
    }

    public ActionDispatcher(ParamSet params) {
        this.kind = 8;
        this.target = CollectionUtils.copyOf(params.values);
    }

    /**
     * Held weakly so the dispatcher does not keep the Context alive; get() may return null once it
     * has been collected.
     */
    public ActionDispatcher(Context context) {
        this.kind = 3;
        this.target = new WeakReference(context);
    }

    /**
     * Throws immediately for a null repository instead of failing on later use.
     */
    public ActionDispatcher(AuthService ssoApiRepository) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(ssoApiRepository, "SsoApiRepository");
        this.target = ssoApiRepository;
    }

    public ActionDispatcher(SearchService redoApiRepository) {
        this.kind = 2;
        Intrinsics.checkNotNullParameter(redoApiRepository, "redoApiRepository");
        this.target = redoApiRepository;
    }
}
