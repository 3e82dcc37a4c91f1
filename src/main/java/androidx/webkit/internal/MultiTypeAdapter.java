/*
 * Bundles many unrelated callback implementations into one class. The constructor stores an
 * integer selector and a target object, and each interface method casts the target to the type it
 * needs. Only build, onCloseMenu and onOpenSubMenu branch on the selector; the rest assume the
 * adapter was built with a matching target, and a mismatch surfaces as a ClassCastException.
 * Targets include loaders, menu presenters, a state box updated by compare-and-set, a shared
 * 8-byte digest buffer, a binder request, and a WebView message listener that starts and finishes
 * ad sessions.
 */
package androidx.webkit.internal;

import app.controls.CastPresenter;
import app.handler.PanelState;
import app.handler.WindowDelegate;
import app.handlers.TrackOptionBuilder;
import app.home.fragment.VariantDelegate;
import app.onair.chat.OnAirListener;
import app.support.AppUtils;
import app.tagged.TaggedHolder;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.session.z_2;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.lifecycle.l0_2;

import apicalls.ApiCallBuilder;

import binder.ParcelHelper;

import calls.CallFuture;
import calls.CallTransformer;
import calls.PendingCall;

import castclient.CastClient;
import castclient.CastLogger;
import castclient.ReadCall;

import castfeatures.CastFeatures;

import castsession.CastSessionManager;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.r_2;
import com.google.android.gms.internal.ads.a30;
import com.google.android.gms.internal.ads.bb_2;
import com.google.android.gms.internal.ads.gf_2;
import com.google.android.gms.internal.ads.gp0;
import com.google.android.gms.internal.ads.qr0;
import com.google.android.gms.internal.ads.tj1;
import com.google.android.gms.internal.ads.vl;
import com.google.android.gms.internal.ads.vr0;
import com.google.android.gms.internal.cast.e2_2;
import com.google.android.gms.internal.cast.f3_2;
import com.google.android.gms.internal.cast.g2_2;
import com.google.android.gms.internal.cast.h0_2;
import com.google.android.gms.internal.cast.k0_2;
import com.google.android.gms.internal.cast.t4_2;
import com.google.android.gms.internal.cast.x1_2;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import controltypes.ControlType;

import crashreports.CrashController;
import crashreports.CrashReportTask;

import debug.DebugTrace;

import destinations.Destinations;

import digest.KeyUpdater;

import dispatch.DispatcherProvider;

import encodings.PayloadEncoding;

import engine.JobListener;
import engine.LoadJob;

import executors.TaskExecutor;

import features.ApiFeature;

import flows.StateBox;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import jobs.LoadJobFactory;

import loaders.FetcherFactory;
import loaders.Loader;
import loaders.LoaderFactory;
import loaders.MultiLoaderFactory;
import loaders.ResourceLoader;
import loaders.StreamOpener;

import logging.AdLog;

import menu.MenuCallback;
import menu.MenuModel;
import menu.PresenterCallback;
import menu.SubMenuModel;

import menuwidget.MenuBarPresenter;

import messages.MessagePayload;

import navigation.ItemSelectionListener;

import operations.Operation;
import operations.OperationExecutors;
import operations.OperationImpl;
import operations.OperationSource;
import operations.SuccessListener;
import operations.SuccessStep;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import peers.PeerFactory;

import player.ads.AdPlaybackViewModel;
import player.ads.AdPlayerController;
import player.ads.ExoPlayerViewModel;
import player.events.SectionEvent;
import player.ui.controls.ControlsFactory;

import playerutil.PlayerReasonUtil;

import pools.PoolFactory;

import reflection.TypeProvider;

import repositories.ChatService;
import repositories.WatchHistoryEntry;

import service.RemoteService;
import service.ServiceClient;

import settings.AppSettings;

import storage.ClosedState;
import storage.CorruptionError;
import storage.CorruptionRecovery;
import storage.DataState;
import storage.ReadFailedState;
import storage.StoreState;
import storage.UninitializedState;

import streamloaders.CachingLoader;

import symbols.Symbols;

import transport.TransportHub;

import wrappers.ObjectHolder;

/**
 * Shared implementation of several callbacks; {@code type} selects the behaviour and {@code target} holds its state.
 */
public final class MultiTypeAdapter implements WebMessageListenerBoundaryInterface, KeyUpdater, CallTransformer, CorruptionRecovery, PoolFactory, LoaderFactory, FetcherFactory, StreamOpener, PresenterCallback, TypeProvider, SuccessStep, MenuCallback, OnAirListener, SuccessListener {
    /**
     * Selector fixed at construction; build, onCloseMenu and onOpenSubMenu switch on it, while
     * every other method ignores it and relies only on the target's runtime type.
     */
    public final int type;
    /**
     * Per-behaviour state or collaborator: the one-argument constructor fills it for some
     * selectors and leaves it null for 11, while the other constructors take it from the caller.
     */
    public Object target;

    /**
     * Creates the target from the selector: 4 gets a state box starting uninitialized (used by
     * getState and updateState), 18 a TaggedHolder for the CachingLoader in build, 20 an 8-byte
     * buffer for update, 11 nothing, and any other value a ConcurrentHashMap.
     */
    public MultiTypeAdapter(int i) {
        this.type = i;
        switch (i) {
            case 4:
                this.target = new StateBox(UninitializedState.instance);
                return;
            case 11:
                return;
            case 18:
                this.target = new TaggedHolder(17);
                return;
            case 20:
                this.target = ByteBuffer.allocate(8);
                return;
            default:
                this.target = new ConcurrentHashMap<>();
                new AtomicInteger(0);
                return;
        }
    }

    /**
     * General form: the caller supplies both target and selector, so it must pick a target whose
     * type matches the methods that will be called.
     */
    public MultiTypeAdapter(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Fixes the selector at 2; the Kotlin null check throws on a null repository before the field
     * is set.
     */
    public MultiTypeAdapter(ChatService chatService) {
        this.type = 2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatService, "chatApiRepository");
        this.target = chatService;
    }

    /**
     * Same pattern with selector 3; a null entry throws before the target is assigned.
     */
    public MultiTypeAdapter(WatchHistoryEntry watchHistoryEntry) {
        this.type = 3;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(watchHistoryEntry, "smrApiRepository");
        this.target = watchHistoryEntry;
    }

    /**
     * Selector 23 with the crash report task as target, whose controller then() reads.
     */
    public MultiTypeAdapter(CrashReportTask crashReportTask, String label) {
        this.type = 23;
        this.target = crashReportTask;
    }

    @Override
    public final Loader build(MultiLoaderFactory factory) {
        // 14 and 15 build a resource loader over assets or a context that uses this adapter as its
        // stream opener. 16 delegates to a Uri-to-InputStream loader taken from the multi-loader
        // factory. Any other selector expects a TaggedHolder target, as the one-argument
        // constructor creates for 18.
        switch (this.type) {
            case 14:
                return new ResourceLoader((AssetManager) this.target, 0, this);
            case 15:
                return new ResourceLoader((Context) this.target, this);
            case 16:
                return new ResourceLoader((Resources) this.target, factory.build(Uri.class, InputStream.class));
            default:
                return new CachingLoader((TaggedHolder) this.target);
        }
    }

    @Override
    public final Class getDataClass() {
        // Matches open(), which always yields an InputStream.
        return InputStream.class;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        try {
            OperationSource completion = (OperationSource) obj2;
            gf_2 service = (RemoteService) ((ServiceClient) obj).getService();
            r_2 request = (r_2) this.target;
            Parcel parcelObtain = Parcel.obtain();
            // The interface token goes first so the receiving binder can check the descriptor
            // before reading the body.
            parcelObtain.writeInterfaceToken(service.d);
            int loaded = ParcelHelper.loaded;
            // Presence marker: 0 means the request was null and nothing follows; 1 is followed by
            // the request's parcel form.
            if (request == null) {
                parcelObtain.writeInt(0);
            } else {
                parcelObtain.writeInt(1);
                request.writeToParcel(parcelObtain, 0);
            }
            try {
                service.c.transact(1, parcelObtain, null, 1);
            } finally {
                // Recycled in finally so the pooled parcel goes back even if transact throws.
                parcelObtain.recycle();
            }
            completion.complete(null);
        } catch (Throwable th) {
            // Any failure, including checked ones such as RemoteException, is rethrown unchanged,
            // and the completion is then never set.
            throw rethrow(th);
        }
    }

    @Override
    public final void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        switch (this.type) {
            // Window-delegate case: a submenu close is mapped to its root menu. A linear scan then
            // looks for the panel whose menu is that root; with no match, or no panels array,
            // nothing is closed.
            case 17: {
                WindowDelegate delegate = (WindowDelegate) this.target;
                MenuModel root = menu.getRoot();
                int i = 0;
                boolean isSubMenu = root != menu;
                if (isSubMenu) {
                    menu = root;
                }
                PanelState[] panels = delegate.panels;
                int length = panels != null ? panels.length : 0;
                PanelState panel;
                while (true) {
                    if (i >= length) {
                        panel = null;
                        break;
                    }
                    panel = panels[i];
                    if (panel != null && panel.menu == menu) {
                        break;
                    }
                    i++;
                }
                if (panel != null) {
                    // A submenu close notifies the panel as closed with the root menu and forces a
                    // full close (true); a root close passes the caller's flag through.
                    if (isSubMenu) {
                        delegate.notifyPanelClosed(panel.featureId, panel, root);
                        delegate.closePanel(panel, true);
                    } else {
                        delegate.closePanel(panel, allMenusAreClosing);
                    }
                }
                return;
            }
            // Presenter case: for a submenu, the parent's root menu is first closed with false,
            // then the close is forwarded to the presenter's callback if one is set.
            default: {
                if (menu instanceof SubMenuModel) {
                    ((SubMenuModel) menu).parentMenu.getRoot().close(false);
                }
                PresenterCallback callback = ((MenuBarPresenter) this.target).callback;
                if (callback != null) {
                    callback.onCloseMenu(menu, allMenusAreClosing);
                }
                return;
            }
        }
    }

    @Override
    public final Object open(int i, Resources.Theme theme, Resources resources) {
        // Opens the raw resource by id and does not use the theme; the caller owns the stream and
        // releases it through close().
        return resources.openRawResource(i);
    }

    @Override
    public final Object recover(CorruptionError error) {
        // Passes the error to the target's invoke and returns its result unchanged.
        return ((bh.l_2) this.target).invoke(error);
    }

    @Override
    public final void close(Object obj) throws IOException {
        ((InputStream) obj).close();
    }

    @Override
    public final void update(byte[] bArr, Object obj, MessageDigest messageDigest) {
        // Feeds the key bytes first, then the value as 8 big-endian bytes from the shared buffer;
        // for example, value 1 adds 00 00 00 00 00 00 00 01. The buffer is locked because every
        // call reuses it.
        Long value = (Long) obj;
        messageDigest.update(bArr);
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        synchronized (byteBuffer) {
            ((Buffer) byteBuffer).position(0);
            // putLong advances the position to 8, so without the reset just above, the next call
            // would overflow the 8-byte buffer.
            messageDigest.update(((ByteBuffer) this.target).putLong(value.longValue()).array());
        }
    }

    public final l0_2 getCastMenuData() {
        // Looks up the casting-menu controller in the factory's map and returns its
        // selectedDevice; with no controller registered, a newly built fallback is returned rather
        // than null.
        CastPresenter controller = (CastPresenter) ((ControlsFactory) this.target).controllersByElement.get(ControlType.CASTING_MENU);
        if (controller != null) {
            return controller.selectedDevice;
        }
        return new l0_2("");
    }

    @Override
    public final String[] getSupportedFeatures() {
        // Feature names this listener reports to WebView through the boundary interface.
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public final Object create() {
        // Builds a new LoadJob on each call from the factory's four executors, two listeners and
        // pool; nothing is cached here.
        LoadJobFactory factory = (LoadJobFactory) this.target;
        return new LoadJob((TaskExecutor) factory.diskExecutor, (TaskExecutor) factory.sourceExecutor, (TaskExecutor) factory.unlimitedExecutor, (TaskExecutor) factory.animationExecutor, (JobListener) factory.jobListener, (JobListener) factory.resourceListener, (z_2) factory.pool);
    }

    public final StoreState getState() {
        StateBox stateBox = (StateBox) this.target;
        // Reads the raw state slot and maps the sentinel that stands for null back to null. It
        // needs a StateBox target, as selector 4 creates.
        Object value = StateBox.STATE.get(stateBox);
        return (StoreState) (value == Symbols.NULL_VALUE ? null : value);
    }

    @Override
    public final Type getType() {
        return (Type) this.target;
    }

    public final void updateSection(SectionEvent event) {
        l0_2 sectionState;
        AdPlayerController adPlayerController = ((AdPlaybackViewModel) this.target).adUi;
        // sectionState stays null when the view model has no ad UI controller.
        if (adPlayerController != null) {
            sectionState = adPlayerController.sectionState;
        } else {
            sectionState = null;
        }
        ch.j_2.c(sectionState);
        sectionState.i(event);
    }

    @Override
    public final boolean onOpenSubMenu(MenuModel menu) {
        switch (this.type) {
            // Window case: the window callback is only notified when the root menu opens, an
            // action bar is present and the delegate is not destroyed. This case returns true on
            // every path.
            case 17: {
                WindowDelegate delegate = (WindowDelegate) this.target;
                if (menu == menu.getRoot() && delegate.hasActionBar) {
                    Window.Callback callback = delegate.window.getCallback();
                    if (callback != null && !delegate.destroyed) {
                        callback.onMenuOpened(108, menu);
                    }
                }
                return true;
            }
            // Presenter case: reopening the presenter's own menu returns false. Any other menu is
            // treated as a SubMenuModel: its item id is recorded, and the result comes from the
            // callback, or false when no callback is set.
            default: {
                MenuBarPresenter presenter = (MenuBarPresenter) this.target;
                MenuModel presenterMenu = presenter.menu;
                boolean handled = false;
                if (menu != presenterMenu) {
                    presenter.openSubMenuId = ((SubMenuModel) menu).item.id;
                    PresenterCallback callback = presenter.callback;
                    if (callback != null) {
                        handled = callback.onOpenSubMenu(menu);
                    }
                }
                return handled;
            }
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        ItemSelectionListener listener = ((BottomNavigationView) this.target).f;
        // Returns true only when a listener is set and it returns false for the item; with no
        // listener the result is false.
        return listener != null && !listener.onNavigationItemSelected(menuItem);
    }

    @Override
    public final OperationImpl then(Object obj) {
        AppSettings settings = (AppSettings) obj;
        CrashController controller = ((CrashReportTask) this.target).controller;
        // Null settings only log a warning and return without sending. Otherwise the
        // pending-report send and the upload on the worker's executor are both started, and one
        // operation built from the list of the two is returned.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            return com.bumptech.glide.c_2.f(null);
        }
        return com.bumptech.glide.c_2.x((List) Arrays.asList(new Operation[]{CrashController.pendingReports(controller), controller.uploader.upload(null, controller.worker.executor)}));
    }

    public final void onMainPlayerStart() {
        StackTraceElement stackTraceElement = DebugTrace.stackTrace()[1];
        Log.d("chicest", "[" + stackTraceElement.getFileName() + ":" + stackTraceElement.getLineNumber() + "] onMainPlayerStart..");
        AdPlaybackViewModel viewModel = (AdPlaybackViewModel) this.target;
        ExoPlayerViewModel exoPlayerViewModel = viewModel.exoViewModel;
        // Clears the ExoPlayer view model if one exists, then refreshes the UI configuration.
        if (exoPlayerViewModel != null) {
            exoPlayerViewModel.clear();
        }
        viewModel.updateUiConfig();
    }

    @Override
    public void onPostMessage(WebView webView, InvocationHandler invocationHandler, Uri uri, boolean isMainFrame, InvocationHandler invocationHandler2) {
        // Unwraps a WebView message. Each port handler gets its own proxy. The payload is read
        // through the payload interface when WebView supports MESSAGE_PAYLOAD, and through getData
        // otherwise. Its JSON body then starts or finishes an ad session by id.
        WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface) AppUtils.newProxyInstance(WebMessageBoundaryInterface.class, invocationHandler);
        InvocationHandler[] ports = webMessageBoundaryInterface.getPorts();
        VariantDelegate[] variantDelegateArr = new VariantDelegate[ports.length];
        for (int i = 0; i < ports.length; i++) {
            InvocationHandler invocationHandler3 = ports[i];
            VariantDelegate variantDelegate = new VariantDelegate(18);
            variantDelegate.target = (WebMessagePortBoundaryInterface) AppUtils.newProxyInstance(WebMessagePortBoundaryInterface.class, invocationHandler3);
            variantDelegateArr[i] = variantDelegate;
        }
        MessagePayload payload;
        if (WebViewFeatureChecker.MESSAGE_PAYLOAD.isSupportedByWebView()) {
            WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = (WebMessagePayloadBoundaryInterface) AppUtils.newProxyInstance(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface.getMessagePayload());
            int payloadType = webMessagePayloadBoundaryInterface.getType();
            // Payload type 0 is read as a string and type 1 as an array buffer; any other type
            // leaves payload null, and the message is ignored.
            if (payloadType != 0) {
                if (payloadType != 1) {
                    payload = null;
                } else {
                    payload = new MessagePayload(webMessagePayloadBoundaryInterface.getAsArrayBuffer());
                }
            } else {
                payload = new MessagePayload(webMessagePayloadBoundaryInterface.getAsString(), 2);
            }
        } else {
            payload = new MessagePayload(webMessageBoundaryInterface.getData(), 2);
        }
        if (payload != null) {
            IsomorphicObjectBoundaryInterface replyProxyInterface = (JsReplyProxyBoundaryInterface) AppUtils.newProxyInstance(JsReplyProxyBoundaryInterface.class, invocationHandler2);
            // Reuses the peer already attached to the reply proxy and creates one only on first
            // use.
            ReplyProxyAdapter replyProxy = (ReplyProxyAdapter) replyProxyInterface.getOrCreatePeer(new PeerFactory(replyProxyInterface, 3));
            vr0 sessionService = (vr0) ((gp0) this.target).c;
            int dataType = payload.type;
            // Only payloads whose type field is 0 are handled; any other type throws
            // IllegalStateException instead of being skipped.
            if (dataType != 0) {
                String message = tj1.o(new StringBuilder("Wrong data accessor type detected. "),
                        dataType != 0 ? dataType != 1 ? "Unknown" : "ArrayBuffer" : "String", " expected, but got ", "String");
                throw new IllegalStateException(message);
            }
            String data = payload.data;
            try {
                // Expects {"method": ..., "data": {"adSessionId": ...}}; a missing key or
                // malformed text throws JSONException, which is logged and swallowed.
                JSONObject jSONObject = new JSONObject(data);
                String string = jSONObject.getString("method");
                String string2 = jSONObject.getJSONObject("data").getString("adSessionId");
                if (string.equals("startSession")) {
                    sessionService.a(string2);
                    return;
                }
                // On finishSession, a known session has c() called and is then removed from the
                // map; an unknown id does nothing, and any other method name is ignored.
                if (string.equals("finishSession")) {
                    HashMap sessions = sessionService.d;
                    qr0 session = (qr0) sessions.get(string2);
                    if (session != null) {
                        session.c();
                        sessions.remove(string2);
                        return;
                    }
                }
            } catch (JSONException e) {
                a30.k("Error parsing JS message in JavaScriptSessionService.", e);
                return;
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        CastContext castContext = (CastContext) this.target;
        BaseBundle baseBundle = (Bundle) obj;
        // Setup only runs while the static flag is already true on entry; that flag is overwritten
        // from the bundle further down.
        if (x1_2.k) {
            Context context = castContext.a;
            CastClient castClient = castContext.f;
            CastSessionManager castSessionManager = castContext.c;
            h0_2 castHelper = castContext.j;
            com.google.android.gms.internal.cast.q_2 routeHelper = castContext.g;
            x1_2 analytics = new x1_2(context, castClient, castSessionManager, castHelper, routeHelper);
            int analyticsMode;
            // Mode source order: the explicit FLAG_CLIENT_SESSION_ANALYTICS_MODE integer wins,
            // then the legacy ENABLED boolean gives 1, otherwise 0. For example, a bundle holding
            // only ENABLED=true yields mode 1.
            if (baseBundle.containsKey("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_MODE")) {
                analyticsMode = baseBundle.getInt("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_MODE", 0);
            } else if (baseBundle.containsKey("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_ENABLED")
                    && baseBundle.getBoolean("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_ENABLED", false)) {
                analyticsMode = 1;
            } else {
                analyticsMode = 0;
            }
            boolean featureUsageEnabled = baseBundle.getBoolean("com.google.android.gms.cast.FLAG_CLIENT_FEATURE_USAGE_ANALYTICS_ENABLED", false);
            // Also stores the bundle value in the static flag, so the singleton step at the end
            // depends on this value, not on the one checked on entry.
            boolean analyticsEnabled = x1_2.k = baseBundle.getBoolean("com.google.android.gms.cast.FLAG_CLIENT_ANALYTICS_ENABLED", false);
            // With mode 0 and neither feature-usage nor client analytics enabled, setup stops
            // before any transport or preferences are created.
            if (analyticsMode == 0) {
                if (!featureUsageEnabled && !analyticsEnabled) {
                    return;
                }
                analyticsMode = 0;
            }
            // The consent timeout defaults to 5 seconds when the key is absent.
            long consentTimeout = baseBundle.getLong("com.google.android.gms.cast.FLAG_ANALYTICS_CONSENT_TIMEOUT_SECONDS", 5L);
            analytics.h = new k0_2(context, consentTimeout);
            String packageName = context.getPackageName();
            Locale locale = Locale.ROOT;
            String preferencesName = PlayerReasonUtil.concat(packageName, ".client_cast_analytics_data");
            // getLong returns 0 for a missing key, so an absent upload mode also selects 1; any
            // other stored value selects 2.
            analytics.i = baseBundle.getLong("com.google.android.gms.cast.FLAG_FIRELOG_UPLOAD_MODE") == 0L ? 1 : 2;
            TransportHub.initialize(context);
            analytics.g = TransportHub.getInstance().newFactory(Destinations.defaultDestination).getTransport("CAST_SENDER_SDK", new PayloadEncoding("proto"), e2_2.z);
            // The bucket size is only set when the key exists; otherwise the field is left as
            // constructed.
            if (baseBundle.containsKey("com.google.android.gms.cast.FLAG_ANALYTICS_LOGGING_BUCKET_SIZE")) {
                analytics.e = baseBundle.getLong("com.google.android.gms.cast.FLAG_ANALYTICS_LOGGING_BUCKET_SIZE");
            }
            SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(preferencesName, 0);
            // Only a non-zero mode requests the two status-code dictionaries from the Cast client.
            // The listener gets the result on the main thread, together with the package, mode and
            // preferences.
            if (analyticsMode != 0) {
                String[] strArr = {"com.google.android.gms.cast.DICTIONARY_CAST_STATUS_CODES_TO_APP_SESSION_ERROR",
                        "com.google.android.gms.cast.DICTIONARY_CAST_STATUS_CODES_TO_APP_SESSION_CHANGE_REASON"};
                ApiCallBuilder builder = TaskApiCall.a();
                builder.runner = new ReadCall(castClient, strArr, 1);
                builder.features = new ApiFeature[]{CastFeatures.statusDictionaries};
                builder.autoResolve = false;
                builder.methodKey = 8426;
                Operation operation = castClient.doRead(builder.build());
                TrackOptionBuilder listener = new TrackOptionBuilder(analytics, packageName, analyticsMode, sharedPreferences);
                OperationImpl operationImpl = (OperationImpl) operation;
                operationImpl.addSuccessListener(OperationExecutors.mainThread, listener);
            }
            if (featureUsageEnabled) {
                com.google.android.gms.common.internal.c0_2.h(sharedPreferences);
                CastLogger logger = f3_2.i;
                f3_2 tracker;
                // The tracker is a process-wide singleton created once under the class lock; later
                // calls reuse it with the preferences, analytics and package from its first
                // creation.
                synchronized (f3_2.class) {
                    if (f3_2.k == null) {
                        f3_2.k = new f3_2(sharedPreferences, analytics, packageName);
                    }
                    tracker = f3_2.k;
                }
                String trackedPackage = tracker.c;
                SharedPreferences trackerPreferences = tracker.b;
                HashSet detectedFeatures = tracker.f;
                String string = trackerPreferences.getString("feature_usage_sdk_version", null);
                String string2 = trackerPreferences.getString("feature_usage_package_name", null);
                // The in-memory feature sets and last report time are reset before anything is
                // reloaded from preferences.
                detectedFeatures.clear();
                HashSet reportedFeatures = tracker.g;
                reportedFeatures.clear();
                tracker.h = 0L;
                String sdkVersion = f3_2.j;
                // Stored data is reused only when both the SDK version and the package name match.
                // Otherwise every timestamp key and the last report time are deleted, and the
                // current version and package are saved.
                if (sdkVersion.equals(string) && trackedPackage.equals(string2)) {
                    tracker.h = trackerPreferences.getLong("feature_usage_last_report_time", 0L);
                    long currentTimeMillis = System.currentTimeMillis();
                    HashSet expiredKeys = new HashSet<>();
                    for (String key : trackerPreferences.getAll().keySet()) {
                        if (key.startsWith("feature_usage_timestamp_")) {
                            long timestamp = trackerPreferences.getLong(key, 0L);
                            // entries older than 14 days are dropped
                            if (timestamp != 0L && currentTimeMillis - timestamp > 1209600000L) {
                                expiredKeys.add(key);
                                continue;
                            }
                            // Both prefixes are 41 characters long, so substring(41) leaves the
                            // feature name. Reported features also count as detected, and names
                            // that look up to null are skipped.
                            if (key.startsWith("feature_usage_timestamp_reported_feature_")) {
                                g2_2 feature = f3_2.c(key.substring(41));
                                if (feature != null) {
                                    reportedFeatures.add(feature);
                                    detectedFeatures.add(feature);
                                }
                                continue;
                            }
                            if (key.startsWith("feature_usage_timestamp_detected_feature_")) {
                                g2_2 feature = f3_2.c(key.substring(41));
                                if (feature != null) {
                                    detectedFeatures.add(feature);
                                }
                            }
                        }
                    }
                    // Expired keys are removed in one batch after the scan over getAll() ends.
                    tracker.b(expiredKeys);
                    com.google.android.gms.common.internal.c0_2.h(tracker.e);
                    com.google.android.gms.common.internal.c0_2.h(tracker.d);
                    tracker.e.post(tracker.d);
                } else {
                    HashSet staleKeys = new HashSet<>();
                    for (String key : trackerPreferences.getAll().keySet()) {
                        if (key.startsWith("feature_usage_timestamp_")) {
                            staleKeys.add(key);
                        }
                    }
                    staleKeys.add("feature_usage_last_report_time");
                    tracker.b(staleKeys);
                    trackerPreferences.edit().putString("feature_usage_sdk_version", sdkVersion).putString("feature_usage_package_name", trackedPackage).apply();
                }
                f3_2.a(g2_2.CAST_CONTEXT);
            }
            if (x1_2.k) {
                // This second singleton is created at most once under its class lock; an existing
                // instance makes the block a no-op.
                synchronized (t4_2.class) {
                    if (t4_2.a != null) {
                        return;
                    }
                    t4_2 instance = new t4_2();
                    new ConcurrentHashMap<>();
                    t4_2.a = instance;
                }
                return;
            }
        }
    }

    @Override
    public final Object transform(PendingCall call) {
        // Enqueues the call with a callback holding the future and returns the future at once,
        // without waiting for the call to finish.
        CallFuture future = new CallFuture(call);
        call.enqueue(new DispatcherProvider(future));
        return future;
    }

    /**
     * Lock-free update that retries the compare-and-set until no other thread changed the slot in
     * between. Uninitialized or read-failed states are always replaced. A data state is replaced
     * only by a higher version: current 3 with new 4 becomes 4, with new 3 it stays 3. A closed
     * state is kept. Any other state, including a stored null, throws.
     */
    public final void updateState(StoreState newState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newState, "newState");
        StateBox stateBox = (StateBox) this.target;
        Object current;
        Object update;
        do {
            current = StateBox.STATE.get(stateBox);
            update = Symbols.NULL_VALUE;
            if (current == update) {
                current = null;
            }
            StoreState state = (StoreState) current;
            if (!(state instanceof ReadFailedState) && !kotlin.jvm.internal.Intrinsics.areEqual(state, UninitializedState.instance)) {
                if (!(state instanceof DataState)) {
                    if (!(state instanceof ClosedState)) {
                        throw new bb_2();
                    }
                } else if (newState.version > state.version) {
                    state = newState;
                }
            } else {
                state = newState;
            }
            // The compare must use the raw stored value, so a null read is mapped back to the
            // sentinel before the compare-and-set.
            if (current == null) {
                current = update;
            }
            if (state != null) {
                update = state;
            }
        } while (!stateBox.compareAndSetState(current, update));
    }

    @Override
    public final com.bumptech.glide.load.data.d_2 buildFetcher(AssetManager assetManager, String str) {
        // Each call builds a new fetcher for the given asset path.
        return new com.bumptech.glide.load.data.j_2(assetManager, str, 0);
    }

    public final void setMediaViewImageScaleType(ImageView.ScaleType scaleType) {
        vl delegate = ((NativeAdView) this.target).c;
        // Does nothing without a delegate or with a null scale type. The scale type is wrapped in
        // an ObjectHolder for the remote call, and a RemoteException is only logged, never thrown.
        if (delegate != null && scaleType != null) {
            try {
                delegate.c5(new ObjectHolder(scaleType));
            } catch (RemoteException e) {
                AdLog.warn("Unable to call setMediaViewImageScaleType on delegate", e);
            }
        }
    }

    @Override
    public final void onMenuModeChange(MenuModel menu) {
    }

    /**
     * Throws the given throwable unchanged: the unchecked cast to T lets checked exceptions escape
     * methods that don't declare them. It never returns normally, which lets callers write throw
     * rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
