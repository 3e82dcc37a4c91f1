/*
 * Routes many unrelated callbacks into one wrapped object. Each method casts wrappedObject to the
 * type it needs, then updates that object or forwards the call to it. The constructor chosen
 * decides which methods can work. The no-argument form holds a one-count CountDownLatch that the
 * three task listeners release. The ClipData form holds a ContentInfo.Builder that the setters
 * fill and build() finishes. The Object form covers every other role: the response executor, the
 * script bridge, the search, player and local fragments, the route delegate and settings parsing.
 * A method whose cast does not match the wrapped object fails with ClassCastException, so each
 * instance should receive only the callbacks of its own role.
 */
package cast;

import android.content.ClipData;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;

import adsconfig.AdsClientConfig;

import appmodule.LifecycleModule;

import callbacks.AdapterCallback;

import app.playback.CastMediaHelper;

import castsession.CastSession;
import castsession.CastSessionBase;
import castsession.CastSessionListener;

import collections.CollectionsUtil;

import com.google.android.gms.internal.ads.gj_2;
import com.google.android.gms.internal.ads.h_2;
import com.google.android.gms.internal.ads.kj_2;
import com.google.android.gms.internal.ads.vz0;

import compat.PlatformContentInfo;

import contentcompat.ContentInfoHelper;

import contentinfo.ContentBuilder;
import contentinfo.ContentPayload;

import ui.dialog.OnSequenceSelectedListener;

import dispatch.PostDeliveryAction;

import executors.ResponseExecutor;

import imaging.BitmapCallback;
import imaging.BitmapTarget;

import java.util.Collection;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import kr.co.branetor.kplayer.data.newModel.CastSessionState;
import kr.co.branetor.kplayer.data.newModel.KVodHighlightDetail;
import kr.co.branetor.kplayer.data.newModel.PlaybackLocation;
import kr.co.branetor.kplayer.data.newModel.PlaybackState;
import kr.co.branetor.kplayer.data.newModel.VodItem;
import kr.co.branetor.kplayer.databinding.FragmentLocalBinding;
import kr.co.branetor.kplayer.ui.normal.search.SearchFragment;
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerCallbackScreenViewModel;
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerFragment;

import app.bridge.LocalFragment;

import offsets.FixedOffsetValue;
import offsets.OffsetSource;
import offsets.OffsetValue;
import offsets.ShiftedOffsetValue;

import org.json.JSONException;
import org.json.JSONObject;

import app.vod.replay.VodHighlightListFragment;
import app.vod.replay.VodReplayListFragment;

import requests.QueuedRequest;

import responses.RequestResult;

import routing.CastingDevice;
import routing.GroupRoute;
import routing.GroupRouteController;
import routing.ProviderDelegate;
import routing.ProviderState;
import routing.RouteController;
import routing.RouteDescriptor;
import routing.TransferNotifier;

import runnables.DispatchTask;

import settings.SettingsData;
import settings.SettingsTransform;

import strings.ToStringHelper;

import tasklisteners.OnTaskCanceledListener;
import tasklisteners.OnTaskFailureListener;
import tasklisteners.OnTaskSuccessListener;

import transforms.DefaultSettingsTransform;

import versioned.SettingsV3Transform;

import app.player.WebPlayerBridge;

public final class CallbackAdapter
        implements CastSessionListener,
        BitmapCallback,
        ContentBuilder,
        OnTaskSuccessListener,
        OnTaskFailureListener,
        OnTaskCanceledListener,
        OnSequenceSelectedListener,
        AdapterCallback
{

    // 메서드마다 용도에 맞게 캐스팅해서 쓰는 대상 객체
    public Object wrappedObject;

    // ===============================
    // Constructors
    // ===============================
    public CallbackAdapter(Object wrappedObject) {
        // The caller picks the wrapped type, and nothing checks it until some method casts it, so
        // a mismatch shows up only at that later call.
        this.wrappedObject = wrappedObject;
    }

    public CallbackAdapter() {
        // The count of one means the first of onSuccess, onFailure or onCanceled releases any
        // thread waiting on the latch. A second call finds the count already at zero and changes
        // nothing.
        wrappedObject = new CountDownLatch(1);
    }

    public CallbackAdapter(ClipData clipData, int i) {
        // The builder made here is what setLinkUri, setFlags, setExtras and build all cast back to
        // ContentInfo.Builder.
        wrappedObject = ContentInfoHelper.newBuilder(clipData, i);
    }

    /**
     * Ignores i and leaves wrappedObject null, so any method that calls into the wrapped object
     * fails with NullPointerException.
     */
    public CallbackAdapter(int i) {
    }

    public void postResponse(QueuedRequest request, RequestResult response, PostDeliveryAction action) {
        // Sets the delivered flag while holding the request's own lock, so any other code
        // synchronizing on request.lock sees it consistently, and it is set before the dispatch
        // task is queued.
        synchronized (request.lock) {
            request.delivered = true;
        }
        // The marker is added on the calling thread, before the executor gets the dispatch task.
        request.addMarker("post-response");
        ((ResponseExecutor) wrappedObject).execute(new DispatchTask(request, 24, response, action));
    }

    // 오버레이 이벤트 코드에 따라 리스너 이벤트를 전달
    public void onOverlayEvent(vz0 event) {
        h_2 overlay = (h_2) wrappedObject;
        String value = event.b;
        int code = event.a;
        // A non-empty event value is stored in overlay.c only while the flag kj_2.mc reads false.
        // This runs before the switch, so for code 8157 with value "x", c first becomes "x" and is
        // then cleared to null.
        if (!TextUtils.isEmpty(value)) {
            gj_2 flag = kj_2.mc;
            if (!(Boolean) AdsClientConfig.instance.flags.read(flag)) {
                overlay.c = value;
            }
        }
        // Codes not listed below reach the default branch and cause nothing beyond the value
        // update above.
        switch (code) {
            case 8152:
                overlay.h("onLMDOverlayOpened", new HashMap<>());
                return;
            case 8153:
                overlay.h("onLMDOverlayClicked", new HashMap<>());
                return;
            case 8155:
                overlay.h("onLMDOverlayClose", new HashMap<>());
                return;
            case 8157:
                // This code emits no event; it only clears c and d and resets b to false.
                overlay.c = null;
                overlay.d = null;
                overlay.b = false;
                return;
            // These three codes share one event, and the map carries the code as text, so code
            // 8161 sends {"error": "8161"}.
            case 8160:
            case 8161:
            case 8162:
                {
                    HashMap map = new HashMap<>();
                    map.put("error", String.valueOf(code));
                    overlay.h("onLMDOverlayFailedToOpen", map);
                    return;
                }
            default:
                return;
        }
    }

    // ===============================
    // 광고 이벤트 Trigger
    // ===============================
    public void triggerAdComplete(String adId) {
        // The literal pieces add no quotes around adId. The caller must therefore pass it in a
        // form the page script accepts as a call argument, because the finished script is run as
        // "playerInstance.trigger('adComplete', …);".
        String json = ToStringHelper.join("trigger('adComplete', ", adId, ");");
        ((WebPlayerBridge) wrappedObject).runScript("playerInstance." + json, true);
    }

    public void triggerAdClick(String adId) {
        // Same script shape as triggerAdComplete, with the event name 'adClick'.
        String json = ToStringHelper.join("trigger('adClick', ", adId, ");");
        ((WebPlayerBridge) wrappedObject).runScript("playerInstance." + json, true);
    }

    public void triggerAdSkipped(String adId) {
        // Same script shape as triggerAdComplete, with the event name 'adSkipped'.
        String json = ToStringHelper.join("trigger('adSkipped', ", adId, ");");
        ((WebPlayerBridge) wrappedObject).runScript("playerInstance." + json, true);
    }

    // ===============================
    // 광고 브레이크 이벤트
    // ===============================
    public void triggerAdBreakStart(String adBreakId) {
        // Same script shape as the ad triggers, but the argument is the ad break id and the event
        // name is 'adBreakStart'.
        String json = ToStringHelper.join("trigger('adBreakStart', ", adBreakId, ");");
        ((WebPlayerBridge) wrappedObject).runScript("playerInstance." + json, true);
    }

    public void triggerAdBreakEnd(String adBreakId) {
        // Same script shape as triggerAdBreakStart, with the event name 'adBreakEnd'.
        String json = ToStringHelper.join("trigger('adBreakEnd', ", adBreakId, ");");
        ((WebPlayerBridge) wrappedObject).runScript("playerInstance." + json, true);
    }

    /**
     * All three task outcomes count down the same latch, so a waiting thread resumes however the
     * task ends.
     */
    @Override
    public void onCanceled() {
        ((CountDownLatch) wrappedObject).countDown();
    }

    @Override
    public void onFailure(Exception exception) {
        ((CountDownLatch) wrappedObject).countDown();
    }

    @Override
    public void onSuccess(Object result) {
        ((CountDownLatch) wrappedObject).countDown();
    }

    @Override
    public ContentPayload build() {
        // Needs the ClipData constructor. Only the setter calls made before this point shape the
        // platform ContentInfo that is wrapped twice and returned.
        return new ContentPayload(new PlatformContentInfo(((ContentInfo.Builder) wrappedObject).build()));
    }

    @Override
    public void setLinkUri(Uri uri) {
        // Forwards to the helper on the same builder; like the other setters, it has to run before
        // build() to show up in the payload.
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) wrappedObject, uri);
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoHelper.setFlags((ContentInfo.Builder) wrappedObject, flags);
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoHelper.setExtras((ContentInfo.Builder) wrappedObject, bundle);
    }

    /**
     * Passes the loaded bitmap straight to the wrapped target.
     */
    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        ((BitmapTarget) wrappedObject).setBitmap(bitmap, 3);
    }

    public OffsetValue applyOffset(OffsetValue value) {
        // A fixed value passes through unchanged. Any other value is wrapped with the negated
        // source offset, so an offset of 5 gives ShiftedOffsetValue(-5, value).
        if (value instanceof FixedOffsetValue) return value;
        return new ShiftedOffsetValue(-((OffsetSource) wrappedObject).getOffset(), value);
    }

    // ===============================
    // Cast 세션 이벤트
    // ===============================
    @Override
    public void onSessionEnded(CastSessionBase session, int error) {
        // Ended, resume-failed and start-failed sessions all take this one reset path.
        resetToLocalPlayback();
    }

    @Override
    public void onSessionResumed(CastSessionBase session, boolean wasSuspended) {
        // A session that is not a CastSession fails this cast with ClassCastException.
        CastSession castSession = (CastSession) session;
        updateCastSession(castSession);
    }

    @Override
    public void onSessionResumeFailed(CastSessionBase session, int error) {
        resetToLocalPlayback();
    }

    @Override
    public void onSessionResuming(CastSessionBase session, String sessionId) {
    }

    @Override
    public void onSessionStarted(CastSessionBase session, String sessionId) {
        CastSession castSession = (CastSession) session;
        SearchFragment fragment = (SearchFragment) wrappedObject;
        CastSessionState state = CastSessionState.STARTED;
        // Started and resumed sessions share this path, so both attach the session and, unless
        // playback is PLAYING, switch to remote.
        updateCastSession(castSession);
    }

    @Override
    public void onSessionSuspended(CastSessionBase session, int reason) {
    }

    @Override
    public void onSessionStartFailed(CastSessionBase session, int error) {
        resetToLocalPlayback();
    }

    @Override
    public void onSessionStarting(CastSessionBase session) {
        // Changes no fragment state, but the cast still fails if the wrapped object is neither a
        // SearchFragment nor null.
        SearchFragment fragment = (SearchFragment) wrappedObject;
        CastSessionState state = CastSessionState.STARTED;
    }

    @Override
    public void onSessionEnding(CastSessionBase session) {
    }

    public void updateCastSession(CastSession castSession) {
        SearchFragment fragment = (SearchFragment) wrappedObject;
        // The fragment and the cast manager's client end up referring to the same session object.
        fragment.castSessionListener = castSession;
        fragment.getCastManager().client = fragment.castSessionListener;
        // While PLAYING, the state and location stay as they are. From any other state, say
        // PAUSED, the state becomes IDLE and the location REMOTE, and the location is copied into
        // the cast manager.
        if (fragment.playbackState != PlaybackState.PLAYING) {
            fragment.playbackState = PlaybackState.IDLE;
            fragment.playbackLocation = PlaybackLocation.REMOTE;
            CastMediaHelper manager = fragment.getCastManager();
            PlaybackLocation pl = fragment.playbackLocation;
            manager.location = pl;
            fragment.playbackLocation = pl;
            fragment.getCastManager().location = fragment.playbackLocation;
        }
    }

    public void resetToLocalPlayback() {
        SearchFragment fragment = (SearchFragment) wrappedObject;
        // The manager's location is set to LOCAL before stopSession, so it already reports LOCAL
        // while the session stops.
        fragment.playbackState = PlaybackState.IDLE;
        fragment.playbackLocation = PlaybackLocation.LOCAL;
        fragment.getCastManager().location = fragment.playbackLocation;
        fragment.getCastManager().stopSession();
        // After stopSession returns, the fragment's location is read again and copied to the
        // manager once more.
        PlaybackLocation pl = fragment.playbackLocation;
        fragment.playbackLocation = pl;
        fragment.getCastManager().location = fragment.playbackLocation;
    }

    @Override
    public void onOptionSelected(Integer index) {
        VodPlayerFragment fragment = (VodPlayerFragment) wrappedObject;
        // A null index is ignored completely, and currentIndex keeps its old value.
        if (index != null) {
            fragment.currentIndex = index;
            // Any content type other than "VOD", including null, takes the highlight-clip branch;
            // Objects.equals handles the null.
            if (!Objects.equals(fragment.getPlayerControlsViewModel().contentType.getValue(), "VOD")) {
                VodHighlightListFragment clipFragment = fragment.clipListFragment;
                VodPlayerCallbackScreenViewModel vm = clipFragment.getViewModel();
                // The id of the highlight entry at this index in the clip list's cached entries is
                // what the view model loads.
                String clipId = ((KVodHighlightDetail) fragment.clipListFragment.cachedClipIds.get(index)).getClipid();
                vm.loadClip(clipId);
            } else {
                VodReplayListFragment replayFragment = fragment.vodListFragment;
                VodItem item = (VodItem) CollectionsUtil.getOrNull(index, replayFragment.pendingRequests);
                // A null item skips setupSequence, even though currentIndex already holds the new
                // index.
                if (item != null) {
                    fragment.setupSequence(item, index);
                }
            }
        }
    }

    // 지역 코드에 맞춰 분류 라벨과 지역국 코드를 바꾸고 첫 페이지부터 다시 불러옴
    public void applyRegionFilter(String region) {
        LocalFragment fragment = (LocalFragment) wrappedObject;
        // Picking the option already shown does nothing, so there is no reload.
        if (!Objects.equals(fragment.currentOption, region)) {
            // Paging is reset and the list emptied before the switch, so loadNextPage starts again
            // from page 1.
            fragment.pageNumber = 1;
            fragment.allItems.clear();
            fragment.isFirstPage = true;

            // A name not listed still clears the list and updates currentOption, but it sets no
            // label or codes and loads nothing. A null region that differs from currentOption
            // throws NullPointerException here.
            switch (region) {
                case "DAEJEON":
                    ((FragmentLocalBinding) fragment.getBinding2()).tvLocalCategorySort.setText("대전");
                    fragment.categoryCodes = "60";
                    fragment.loadNextPage();
                    break;
                case "JEONJU":
                    ((FragmentLocalBinding) fragment.getBinding2()).tvLocalCategorySort.setText("전주");
                    fragment.categoryCodes = "50";
                    fragment.loadNextPage();
                    break;
                case "CHANGWON":
                    ((FragmentLocalBinding) fragment.getBinding2()).tvLocalCategorySort.setText("창원");
                    fragment.categoryCodes = "20";
                    fragment.loadNextPage();
                    break;
                case "CHEONGJU":
                    ((FragmentLocalBinding) fragment.getBinding2()).tvLocalCategorySort.setText("청주");
                    fragment.categoryCodes = "70";
                    fragment.loadNextPage();
                    break;
                case "ALL":
                    ((FragmentLocalBinding) fragment.getBinding2()).tvLocalCategorySort.setText("지역국");
                    // This comma-separated list holds every code used by the single-region cases,
                    // along with several more.
                    fragment.categoryCodes = "10,20,21,30,31,32,40,41,43,50,60,70,71,80,81,82,90,11";
                    fragment.loadNextPage();
                    break;
                case "JEJU":
                    ((FragmentLocalBinding) fragment.getBinding2()).tvLocalCategorySort.setText("제주");
                    fragment.categoryCodes = "90";
                    fragment.loadNextPage();
                    break;
                case "BUSAN":
                    ((FragmentLocalBinding) fragment.getBinding2()).tvLocalCategorySort.setText("부산");
                    fragment.categoryCodes = "10";
                    fragment.loadNextPage();
                    break;
                case "DAEGU":
                    ((FragmentLocalBinding) fragment.getBinding2()).tvLocalCategorySort.setText("대구");
                    fragment.categoryCodes = "30";
                    fragment.loadNextPage();
                    break;
                case "ULSAN":
                    ((FragmentLocalBinding) fragment.getBinding2()).tvLocalCategorySort.setText("울산");
                    fragment.categoryCodes = "11";
                    fragment.loadNextPage();
                    break;
                case "CHUNCHEON":
                    ((FragmentLocalBinding) fragment.getBinding2()).tvLocalCategorySort.setText("춘천");
                    fragment.categoryCodes = "80";
                    fragment.loadNextPage();
                    break;
                case "GWANGJU":
                    ((FragmentLocalBinding) fragment.getBinding2()).tvLocalCategorySort.setText("광주");
                    fragment.categoryCodes = "40";
                    fragment.loadNextPage();
                    break;
            }
            // Recorded after the switch, and for unlisted names as well, so repeating the same
            // name later is ignored.
            fragment.currentOption = region;
        }
    }

    public void onRoutesChanged(GroupRouteController controller, RouteDescriptor groupDescriptor, Collection collection) {
        ProviderDelegate delegate = (ProviderDelegate) wrappedObject;
        // A callback from the pending requested controller that carries a descriptor becomes a
        // transfer to a new group route. A callback from the selected controller only refreshes
        // the current route.
        if (controller == delegate.requestedController && groupDescriptor != null) {
            ProviderState provider = delegate.requestedRoute.provider;
            String descriptorId = groupDescriptor.getId();
            // The descriptor id is given a unique id within the requested route's provider, and
            // the new group route is built from both and then gets the descriptor.
            String uniqueId = delegate.assignUniqueId(provider, descriptorId);
            CastingDevice deviceB = new GroupRoute(provider, descriptorId, uniqueId);
            deviceB.updateDescriptor(groupDescriptor);
            if (delegate.selectedRoute != deviceB) {
                GroupRouteController requested = delegate.requestedController;
                CastingDevice deviceA = delegate.requestedRoute;

                TransferNotifier notifier = delegate.transferNotifier;
                if (notifier != null) {
                    RouteController routeController = notifier.controller;
                    // A previous transfer that has neither finished nor been canceled is canceled
                    // here. Its controller, if any, is unselected with 0 and released before the
                    // notifier is dropped.
                    if (!notifier.finished && !notifier.canceled) {
                        notifier.canceled = true;
                        if (routeController != null) {
                            routeController.onUnselect(0);
                            routeController.onRelease();
                        }
                    }
                    delegate.transferNotifier = null;
                }

                // The new transfer goes from the requested route to the new group route and is
                // started straight away.
                delegate.transferNotifier = new TransferNotifier(delegate, deviceB, requested, 3, true, deviceA, collection);
                delegate.transferNotifier.start();

                // Clearing the request means later callbacks from that controller no longer match
                // the first branch.
                delegate.requestedRoute = null;
                delegate.requestedController = null;
            }
        } else if (controller == delegate.selectedController) {
            if (groupDescriptor != null) {
                // A null descriptor skips the route update, but the members are still refreshed
                // when the selected route is a group route.
                delegate.updateRoute(delegate.selectedRoute, groupDescriptor);
            }
            GroupRoute groupRoute = delegate.selectedRoute.asGroupRoute();
            if (groupRoute != null) {
                groupRoute.updateMembers(collection);
            }
        }
    }

    public SettingsData parseSettings(JSONObject object) throws JSONException {
        // A missing or non-integer settings_version makes getInt throw JSONException, which goes
        // straight back to the caller.
        int version = object.getInt("settings_version");
        SettingsTransform transform;
        // Only version 3 gets the V3 transform. Any other version, for example 2, is logged and
        // parsed with DefaultSettingsTransform(1).
        if (version != 3) {
            Log.e("FirebaseCrashlytics",
                    "Could not determine SettingsJsonTransform for settings version " + version
                    + ". Using default settings values.", null);
            transform = new DefaultSettingsTransform(1);
        } else {
            transform = new SettingsV3Transform();
        }
        // The wrapped object must be the LifecycleModule that the chosen transform parses against.
        return transform.parse((LifecycleModule) wrappedObject, object);
    }
}
