/*
 * Adapts callbacks from many unrelated interfaces onto a single `host` object, and each method
 * casts `host` to the one type it needs, so a bridge serves only the callers whose host type
 * matches. The same class also holds splash-screen theming, login storage and logout, VOD category
 * and filter selection, bitrate switching, deep-link bookkeeping, cast service calls and
 * disk-cache setup. The only state is `host`, which the constructors set and which every instance
 * method other than the stubs reads. `saveDeepLink` writes the link and timestamp that
 * `isSyncPending` and `shouldRefreshSession` read back, and `shouldRefreshSession` depends on
 * `isSyncPending` first.
 */
package app.vod.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.bridge.FunFragment;
import app.bridge.VodCategoryFragment;
import app.home.ItemClickListener3;
import cache.AnalyticsLogger;

import com.google.android.gms.internal.ads.ey;
import com.google.android.gms.internal.ads.gf_2;
import com.google.android.gms.internal.ads.jt0;
import com.google.android.gms.internal.ads.tj1;
import com.google.android.gms.internal.ads.zy;
import com.google.android.gms.internal.cast.u0_2;

import java.io.File;
import java.util.ArrayList;

import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.data.newModel.LoginUserInfo;
import kr.co.branetor.kplayer.databinding.FragmentFunBinding;
import kr.co.branetor.kplayer.databinding.FragmentVodCategoryBinding;
import kr.co.branetor.kplayer.ui.intro.splash.SplashActivity;
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerFragment;

import app.playback.PlaybackSession;

import app.vod.adapter.c0_2;
import app.vod.adapter.d0_2;

import dispatch.a1;
import dispatch.b1_2;
import dispatch.k1_2;

import ui.dialog.OptionListener;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

public class HostBridge implements y7.n_2, u8.c_2, OptionListener, ItemClickListener3, t7.a_2, u8.e_2, jt0, v0.m_2, zy {
    /**
     * Set by the constructors and cast by each method to its own expected type, so a bridge built
     * around one kind of host throws ClassCastException if a method for another kind is called on
     * it.
     */
    public Object host;

    public HostBridge(Object host) {
        this.host = host;
    }

    /**
     * Never consumes a result: the value is always false whatever the codes or data.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Bundle data) {
        return false;
    }

    /**
     * Switches the activity theme only when the attribute resolves and names a real resource; a
     * zero resourceId leaves the current theme in place.
     */
    public void applyPostSplashTheme(Resources.Theme theme, TypedValue value) {
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, value, true)) {
            if (value.resourceId != 0) {
                ((SplashActivity) this.host).setTheme(value.resourceId);
            }
        }
    }

    /**
     * One TypedValue is reused for every lookup, so each resolveAttribute call overwrites the
     * last; the background result is discarded and the icon-size value is only a scratch value
     * that applyPostSplashTheme overwrites again.
     */
    public void applySplashTheme() {
        SplashActivity splashActivity = (SplashActivity) this.host;
        TypedValue value = new TypedValue();
        Resources.Theme theme = splashActivity.getTheme();
        theme.resolveAttribute(R.attr.windowSplashScreenBackground, value, true);
        if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, value, true)) {
            ze.a_2.m(splashActivity, value.resourceId);
        }
        theme.resolveAttribute(R.attr.splashScreenIconSize, value, true);
        applyPostSplashTheme(theme, value);
    }

    /**
     * Leaves `host` null, so only members that never read `host` can be used on this instance.
     */
    public HostBridge() {
    }

    public v0.d_2 getFallbackConfig(int index) {
        return null;
    }

    public v0.d_2 getOverlayConfig(int index) {
        return null;
    }

    /**
     * The Crashlytics component is looked up first and its absence is a hard failure, so logout
     * throws before any logout work when the component is missing.
     */
    public void logout() {
        com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) com.google.firebase.FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlytics.log("logout 함수 실행");
        KBSPlusApplication app = KBSPlusApplication.instance;
        // With an empty or missing login key nothing is launched, and logout is then only the log
        // line.
        if (!TextUtils.isEmpty(AnalyticsLogger.getPrefs().getLoginKey())) {
            // Runs the logout request in the background only when a login is stored.
            vh.e_2 dispatcher = oh.d0_2.a;
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(vh.d_2.d), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new a2.a_2(this, null, 9));
        }
    }

    @Override
    public void onItemClick(View view, View defaultView, int position) {
        // Highlights the tapped category chip, restores the previous one, and makes the player
        // pager show that category's page.
        VodCategoryFragment vodCategoryFragment = (VodCategoryFragment) this.host;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(defaultView, "defaultView");
        // `isVisible` marks that the default chip still carries the highlight; it is cleared on
        // the first tap only, so later taps leave the default chip alone.
        if (vodCategoryFragment.isVisible) {
            vodCategoryFragment.isVisible = false;
            defaultView.setBackground(vodCategoryFragment.requireContext().getDrawable(R.drawable.rectangle_282828_rad24));
            ((TextView) defaultView.findViewById(R.id.tv_local_category)).setTextColor(vodCategoryFragment.requireContext().getColor(R.color.white));
        }
        KBSPlusApplication app = KBSPlusApplication.instance;
        // The event passes position plus one, so the first chip is reported with 1 rather than 0.
        AnalyticsLogger.logEvent(null, i3.a_2.i(position + 1, "btn_vod_tag_"));
        View previousView = vodCategoryFragment.categoryView;
        if (previousView != null) {
            previousView.setBackground(vodCategoryFragment.requireContext().getDrawable(R.drawable.rectangle_282828_rad24));
            View oldView = vodCategoryFragment.categoryView;
            if (oldView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentView");
                throw null;
            }
            ((TextView) oldView.findViewById(R.id.tv_local_category)).setTextColor(vodCategoryFragment.requireContext().getColor(R.color.white));
        }
        // The new view is stored before it is styled, and the null check below reads it back from
        // the field.
        vodCategoryFragment.categoryView = view;
        view.setBackground(vodCategoryFragment.requireContext().getDrawable(R.drawable.background_rectangle_white_rad24));
        View selectedView = vodCategoryFragment.categoryView;
        if (selectedView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentView");
            throw null;
        }
        ((TextView) selectedView.findViewById(R.id.tv_local_category)).setTextColor(vodCategoryFragment.requireContext().getColor(R.color.black));
        FragmentVodCategoryBinding fragmentVodCategoryBinding = (FragmentVodCategoryBinding) vodCategoryFragment.getBinding2();
        // Passing false jumps to the page without a scroll animation.
        fragmentVodCategoryBinding.vpVodCategoryPlayer.b(position, false);
    }

    @Override
    public boolean c(View view) {
        ViewPager2 pager = (ViewPager2) view;
        // The target index comes from the pager passed in, while the move is made on the host's
        // pager; from item 0 the target is -1.
        int previousItem = pager.getCurrentItem() - 1;
        ViewPager2 viewPager2 = (ViewPager2) ((p3.g_2) this.host).f;
        // Moves to the previous page only while user input is enabled.
        if (viewPager2.s) {
            viewPager2.c(previousItem, true);
        }
        // Reports the action as handled even when the move was skipped.
        return true;
    }

    @Override
    public void t(String name, int code, String detail, boolean flag) {
        // All four arguments are ignored; the host's listener is notified only when it has been
        // set.
        ey listener = ((z6.d_2) this.host).e;
        if (listener != null) {
            listener.s0();
        }
    }

    @Override
    public void onOptionSelected(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        FunFragment funFragment = (FunFragment) this.host;
        // Choosing the option that is already selected does nothing, so repeated taps do not
        // reload.
        if (!Intrinsics.areEqual(funFragment.selectedCategory, type)) {
            // The scroll offset is saved before the list is reset so it can be restored after
            // filtering.
            funFragment.savedScrollY = ((FragmentFunBinding) funFragment.getBinding2()).svFun.getScrollY();
            funFragment.isFiltering = true;
            boolean equals = type.equals("ALL");
            String fromYear = null;
            // "ALL" drops the filter: it shows the list, hides the empty message, clears
            // isFiltering and loads page 1 for the stored selectedYear with no lower bound.
            if (equals) {
                FragmentFunBinding fragmentFunBinding = (FragmentFunBinding) funFragment.getBinding2();
                fragmentFunBinding.tvFunEndSelectYear.setText("전체연도");
                FragmentFunBinding fragmentFunBinding2 = (FragmentFunBinding) funFragment.getBinding2();
                fragmentFunBinding2.rvEndFun.setVisibility(View.VISIBLE);
                FragmentFunBinding fragmentFunBinding3 = (FragmentFunBinding) funFragment.getBinding2();
                fragmentFunBinding3.tvNoProgram.setVisibility(View.GONE);
                funFragment.isFiltering = false;
                funFragment.firstLoad = true;
                FunFragment.resetState(funFragment);
                funFragment.getViewModel().loadPrograms("04", 1, String.valueOf(funFragment.selectedYear), null);
            } else {
                FragmentFunBinding fragmentFunBinding4 = (FragmentFunBinding) funFragment.getBinding2();
                fragmentFunBinding4.tvFunEndSelectYear.setText(type.concat("년"));
                FunFragment.resetState(funFragment);
                // Only "2000" gets a lower bound, so that choice loads from "1980" up to 2000;
                // every other year loads that year alone, e.g. "2015" passes "2015" and null.
                if (type.equals("2000")) {
                    fromYear = "1980";
                }
                funFragment.getViewModel().loadPrograms("04", 1, type, fromYear);
            }
            // Recorded only after the load request has been issued.
            funFragment.selectedCategory = type;
        }
    }

    public v1.u_2 createCategoryArgs() {
        // A null list yields the shared `v1.u_2.c` value instead of a new bundle.
        if (((ArrayList) this.host) == null) {
            return v1.u_2.c;
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("controlCategories", (ArrayList) this.host);
        return new v1.u_2(bundle, (ArrayList) this.host);
    }

    @Override
    public void h(int code, long startMillis) {
        ((w6.e_2) this.host).i.b(code, System.currentTimeMillis() - startMillis);
    }

    // Letterboxes the image into a 16:9 bitmap of the same width.
    @Override
    public void e(Bitmap bitmap) {
        v7.b_2 logger = t7.i_2.v;
        Bitmap cropped = null;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            float widthF = (float) width;
            int height = bitmap.getHeight();
            // Rounds to the nearest pixel: width 1920 gives 1920*9/16 + 0.5 = 1080.5, truncated to
            // 1080.
            int targetHeight = (int) (((widthF * 9.0f) / 16.0f) + 0.5f);
            // Centres the image vertically: height 800 gives top = (1080 - 800) / 2 = 140, drawn
            // into 0,140 to 1920,940; an image taller than 1080 gets a negative top and is cut at
            // both edges.
            float top = (targetHeight - height) / 2.0f;
            RectF rectF = new RectF(0.0f, top, widthF, height + top);
            Bitmap.Config config = bitmap.getConfig();
            // Bitmaps with no readable config fall back to ARGB_8888 so createBitmap has a config
            // to use.
            if (config == null) {
                config = Bitmap.Config.ARGB_8888;
            }
            cropped = Bitmap.createBitmap(width, targetHeight, config);
            new Canvas(cropped).drawBitmap(bitmap, null, rectF, null);
        }
        ((t7.i_2) this.host).c(cropped, 0);
    }

    @Override
    public void d(int code, long startMillis, String message) {
        ((w6.e_2) this.host).i.e(code, System.currentTimeMillis() - startMillis, (String) null, (String) null, message);
    }

    /**
     * Each field is stored under its own preference key only when non-empty, so an empty field
     * leaves any value already stored under that key unchanged.
     */
    public static void saveLoginInfo(LoginUserInfo loginUserInfo) {
        Intrinsics.checkNotNullParameter(loginUserInfo, "loginUserInfo");
        com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) com.google.firebase.FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlytics.log("setLogin 함수 실행");
        if (!TextUtils.isEmpty(loginUserInfo.getEncstr())) {
            KBSPlusApplication app = KBSPlusApplication.instance;
            AnalyticsLogger.getPrefs().putString2("sp_user_encstr", loginUserInfo.getEncstr());
        }
        if (!TextUtils.isEmpty(loginUserInfo.getUser_id())) {
            KBSPlusApplication app = KBSPlusApplication.instance;
            AnalyticsLogger.getPrefs().putString2("sp_user_id", loginUserInfo.getUser_id());
        }
        if (!TextUtils.isEmpty(loginUserInfo.getName())) {
            KBSPlusApplication app = KBSPlusApplication.instance;
            AnalyticsLogger.getPrefs().putString2("sp_user_name", loginUserInfo.getName());
        }
        if (!TextUtils.isEmpty(loginUserInfo.getS_flag())) {
            KBSPlusApplication app = KBSPlusApplication.instance;
            AnalyticsLogger.getPrefs().putString2("sp_user_flag", loginUserInfo.getS_flag());
        }
        if (!TextUtils.isEmpty(loginUserInfo.getUkey())) {
            KBSPlusApplication app = KBSPlusApplication.instance;
            AnalyticsLogger.getPrefs().putString2("sp_user_ukey", loginUserInfo.getUkey());
        }
        if (!TextUtils.isEmpty(loginUserInfo.getKbsvalue())) {
            KBSPlusApplication app = KBSPlusApplication.instance;
            AnalyticsLogger.getPrefs().putString2("sp_user_kbs_value", loginUserInfo.getKbsvalue());
        }
        if (!TextUtils.isEmpty(loginUserInfo.getToken_id())) {
            KBSPlusApplication app = KBSPlusApplication.instance;
            AnalyticsLogger.getPrefs().putString2("sp_user_token_id", loginUserInfo.getToken_id());
        }
        if (!TextUtils.isEmpty(loginUserInfo.getKbsdomain())) {
            KBSPlusApplication app = KBSPlusApplication.instance;
            AnalyticsLogger.getPrefs().putString2("sp_user_kbs_domain", loginUserInfo.getKbsdomain());
        }
        if (!TextUtils.isEmpty(loginUserInfo.getKbspolicyinfo())) {
            KBSPlusApplication app = KBSPlusApplication.instance;
            AnalyticsLogger.getPrefs().putString2("sp_user_kbs_policy", loginUserInfo.getKbspolicyinfo());
        }
    }

    // Reloads the stream at the chosen bitrate from the current playback position.
    public void switchMediaQuality(String mediaType) {
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        VodPlayerFragment vodPlayerFragment = (VodPlayerFragment) this.host;
        // Choosing the current bitrate again returns at once without touching the player.
        if (Intrinsics.areEqual(vodPlayerFragment.bitrateKey, mediaType)) {
            return;
        }
        sc.c_2 player = PlaybackSession.castPlayer;
        Double position;
        if (player != null) {
            position = ((dc.c_2) player).f.i;
        } else {
            position = null;
        }
        // The position is read before the switch so the new source resumes where playback was.
        // Without a cast player the new source starts from the beginning.
        if (position == null) {
            // Defaulting to 0.0 keeps the unboxing below from failing when no position is
            // available.
            position = 0.0;
        }
        Intrinsics.checkNotNull(position);
        double doubleValue = position;
        // Upper- and lower-case spellings map to the same URL, and "1.5M" and "1500K" are aliases.
        // An empty URL returns before bitrateKey is updated, while an unknown type changes no
        // source but still updates bitrateKey and the player config.
        switch (mediaType) {
            case "500K":
            case "500k": {
                String url = vodPlayerFragment.url500k;
                if (url == null || url.length() == 0) {
                    return;
                }
                VodPlayerFragment.changeSource(vodPlayerFragment, doubleValue, url);
                break;
            }
            case "1.5M":
            case "1.5m":
            case "1500K":
            case "1500k": {
                String url = vodPlayerFragment.url1500k;
                if (url == null || url.length() == 0) {
                    return;
                }
                VodPlayerFragment.changeSource(vodPlayerFragment, doubleValue, url);
                break;
            }
            case "1M":
            case "1m": {
                String url = vodPlayerFragment.url1m;
                if (url == null || url.length() == 0) {
                    return;
                }
                VodPlayerFragment.changeSource(vodPlayerFragment, doubleValue, url);
                break;
            }
            default:
                break;
        }
        vodPlayerFragment.bitrateKey = mediaType;
        sc.c_2 currentPlayer = PlaybackSession.castPlayer;
        // The player config is rebuilt after the key is updated, so it is built with the new
        // bitrate.
        if (currentPlayer != null) {
            tc.c_2 config = vodPlayerFragment.buildPlayerConfig("");
            ((dc.c_2) currentPlayer).m(config);
        }
    }

    public void triggerRelatedPlugin(String event, String args) {
        ce.j_2 webPlayer = (ce.j_2) this.host;
        // Runs a call to the related plugin's trigger in the web player, with the event as the
        // first argument and args placed after it.
        webPlayer.a(tj1.n("playerInstance.plugins.related.trigger('", event, "',", args, ");"), true);
    }

    public boolean isSyncPending() {
        b1_2 store = ((k1_2) this.host).f;
        k1_2.j(store);
        // A nonzero stored timestamp counts as pending; `saveDeepLink` sets it when it stores a
        // link.
        return store.z.a() > 0L;
    }

    public void saveDeepLink(Bundle bundle, String name) {
        k1_2 client = (k1_2) this.host;
        r8.i1_2 worker = client.h;
        b1_2 store = client.f;
        k1_2.l(worker);
        // The worker steps run before the check, even when `client.f()` is true and nothing is
        // saved.
        worker.w();
        if (!client.f()) {
            String link = null;
            // An empty bundle leaves link null, so nothing is written and the timestamp stays as
            // it was.
            if (!bundle.isEmpty()) {
                if (true == name.isEmpty()) {
                    name = "auto";
                }
                Uri.Builder builder = new Uri.Builder();
                // The name becomes the URI path and each bundle key a query parameter with its
                // string value; name "" with {source=push} gives "auto?source=push".
                builder.path(name);
                for (String key : bundle.keySet()) {
                    builder.appendQueryParameter(key, bundle.getString(key));
                }
                link = builder.build().toString();
            }
            if (!TextUtils.isEmpty(link)) {
                k1_2.j(store);
                store.y.o(link);
                a1 timestamp = store.z;
                client.l.getClass();
                // The save time is stored beside the link, and `isSyncPending` and
                // `shouldRefreshSession` later compare against it.
                timestamp.b(System.currentTimeMillis());
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        // The task has no result to read; success only triggers the host's follow-up call.
        Void unused = (Void) result;
        ((u8.i_2) ((r8.b0_2) this.host).c).a.n();
    }

    @Override
    public void r(u8.h_2 task) {
        ((r7.c_2) ((r7.y_2) this.host).d).g("launchApplication", task);
    }

    // Issues service calls 18 and 17 in turn, then completes the task.
    @Override
    public void accept(Object client, Object taskSource) {
        u8.i_2 completion = (u8.i_2) taskSource;
        com.google.android.gms.common.internal.f_2 gmsClient = (v7.x_2) client;
        gf_2 service = (v7.g_2) gmsClient.getService();
        gmsClient.getContext();
        com.google.android.gms.common.api.i_2 firstInfo = u0_2.d();
        // Only the first request carries the host's callback; the second carries just its own info
        // object.
        c0_2 callback = ((d0_2) this.host).d;
        Parcel firstRequest = service.I0();
        com.google.android.gms.internal.cast.f0_2.c(firstRequest, callback);
        com.google.android.gms.internal.cast.f0_2.b(firstRequest, firstInfo);
        service.T1(18, firstRequest);
        gf_2 secondService = (v7.g_2) gmsClient.getService();
        gmsClient.getContext();
        com.google.android.gms.common.api.i_2 secondInfo = u0_2.d();
        Parcel secondRequest = secondService.I0();
        com.google.android.gms.internal.cast.f0_2.b(secondRequest, secondInfo);
        secondService.T1(17, secondRequest);
        // Completes the task with a null result once both calls have been sent; their replies are
        // not awaited.
        completion.b(null);
    }

    public t4.a_2 fetchBuffer() {
        y3.b_2 entry;
        a5.c_2 source = (a5.c_2) this.host;
        y3.d_2 cache = (y3.d_2) source.f;
        // The source update and the lookup share the cache lock, so no other user of that cache
        // runs between them.
        synchronized (cache) {
            source.e(true);
            entry = (y3.b_2) cache.g(((y3.a_2) source.d).a);
        }
        // A cache miss returns null; a hit is wrapped with the tag 1.
        if (entry != null) {
            return new t4.a_2(entry, 1);
        }
        return null;
    }

    public boolean shouldRefreshSession() {
        if (isSyncPending()) {
            k1_2 client = (k1_2) this.host;
            client.l.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            b1_2 store = client.f;
            k1_2.j(store);
            // True only when a link is pending and the time since it was saved exceeds the
            // configured limit, which comes from `client.e.E` with the `r8.e0_2.j0` setting; with
            // nothing pending it returns false without reading the clock.
            return currentTimeMillis - store.z.a() > client.e.E(null, r8.e0_2.j0);
        }
        return false;
    }

    public HostBridge(Context context) {
        StringBuilder sb = zf.z_2.a;
        File file = new File(context.getApplicationContext().getCacheDir(), "picasso-cache");
        // The directory is created up front so StatFs below has a real path to measure.
        if (!file.exists()) {
            file.mkdirs();
        }
        // Disk cache of 2% of the volume, kept between 5 MB and 50 MB.
        long size = 5242880;
        try {
            StatFs statFs = new StatFs(file.getAbsolutePath());
            // On a 100 GB volume 2% is about 2 GB, which the clamp below cuts to 50 MB; a 100 MB
            // volume gives 2 MB, raised to 5 MB; if StatFs rejects the path the 5 MB default
            // stays.
            size = (statFs.getBlockCountLong() * statFs.getBlockSizeLong()) / 50;
        } catch (IllegalArgumentException unused) {
        }
        long max = Math.max(Math.min(size, 52428800), 5242880);
        ik.a0_2 builder = new ik.a0_2();
        builder.l = new ik.g_2(file, max);
        // Unlike the other constructors this one builds its own host from the sized cache rather
        // than receiving one.
        this.host = new ik.b0_2(builder);
    }
}
