/*
 * Hosts a single sign-on login page in a WebView and turns the deep link that reopens this
 * activity into saved user info and a token request. initViews sets up the WebView, registers the
 * close broadcast receiver, loads the login URL and observes the view model's result and loading
 * LiveData. onResume reads the path of the intent's data URI. When that path contains "kbsvalue",
 * it decodes it into LoginUserInfo, saves it and starts a coroutine in the view model's scope with
 * the token id. Back navigation steps through WebView history first and then returns to the caller
 * chosen by the launch tag.
 */
package kr.co.branetor.kplayer.ui.intro.login;

import app.handlers.CloseBroadcastReceiver;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import c9.ViewModelCache;

import com.google.firebase.FirebaseApp;

import ch.Reflection;

import com.google.android.gms.internal.ads.ls0;
import com.google.android.gms.internal.ads.op1;

import app.player3.ContextListener;
import app.player3.LoginSsoCallback;
import app.player3.FunctionObserver;
import app.player3.ViewModelSupplier;

import cache.AnalyticsLogger;

import app.ui.base.BaseActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Objects;

import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.utility.Constants;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.data.newModel.LoginUserInfo;
import kr.co.branetor.kplayer.databinding.ActivityLoginWebviewBinding;
import kr.co.branetor.kplayer.ui.intro.modeselect.ModeSelectionActivity;
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity;

import oh.CoroutineLauncher;

import app.vod.adapter.HostBridge;

import app.inject.ActivityComponentManager;

import app.session.ComponentProvider;

import di.RetrofitConfig;

import yh.a_2;

import lh.StringUtils;

/**
 * class : LoginWebViewActivity
 */
public final class LoginWebViewActivity extends BaseActivity<ActivityLoginWebviewBinding>
        implements ComponentProvider {
    /**
     * Set in onCreate from the component manager; onDestroyBase clears its extras, and the null
     * check there covers a destroy that happens before onCreate assigned it.
     */
    public ViewModelCache viewModelCache;
    /**
     * Volatile so that the double-checked locking in componentManager() never hands another thread
     * a partly constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Resolved on the first getValue() call; initViews and onResume both read the same view model
     * instance through it.
     */
    public final ViewModelLazy viewModel;
    /**
     * These start as empty strings so that the equals checks in onBackPressed never see null;
     * launchTag is replaced in initViews from the "tag" extra.
     */
    public String loadedUrl;
    public String previousTag;
    public String launchTag;
    public final op1 sessionHelper;
    public final CloseBroadcastReceiver closeReceiver;

    public LoginWebViewActivity() {
        super(R.layout.activity_login_webview);
        this.addOnContextAvailableListener(new ContextListener(this, 1));
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LoginWebViewActivityViewModel.class),
                new ViewModelSupplier(this, 1), new ViewModelSupplier(this, 0), new ViewModelSupplier(this, 2));
        this.loadedUrl = "";
        this.previousTag = "";
        this.launchTag = "";
        this.sessionHelper = new op1(this);
        this.closeReceiver = new CloseBroadcastReceiver(this, 10);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.bumptech.glide.e_2.h(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * initView
     */
    @Override
    public final void initViews() {
        // Fails fast with a NullPointerException instead of running on without crash logging.
        FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlytics.log("afterViewCreated LoginWebViewActivity");
        applyWindowInsets(this, 0, 0, 0, 63);
        // If "tag" is present but is not a String, getStringExtra returns null and requireNonNull
        // throws.
        launchTag = getIntent().hasExtra("tag")
                ? Objects.requireNonNull(getIntent().getStringExtra("tag"))
                : "";
        // BR for close
        IntentFilter filter = new IntentFilter();
        // Only broadcasts with this action reach closeReceiver; onDestroy unregisters it.
        filter.addAction("br_app_close");
        i0.ContextHelper.registerReceiver(this, closeReceiver, filter);

        //user-agent 추가 : 모델명, 단말명, OS버전, 앱 이름, APP버전
        StringBuilder sb = new StringBuilder();
        // For example, a default agent "UA" gives "UA MODEL/DEVICE/RELEASE/AppName/1.0", with a
        // space before the device fields and slashes between them.
        sb.append(getBinding().webView.getSettings().getUserAgentString())
                .append(" ").append(Build.MODEL)
                .append("/").append(Build.DEVICE)
                .append("/").append(Build.VERSION.RELEASE)
                .append("/").append(getString(R.string.app_name))
                .append("/").append(KBSPlusUtil.INSTANCE.getVersionName(this));
        getBinding().webView.getSettings().setUserAgentString(sb.toString());

        getBinding().webView.getSettings().setDomStorageEnabled(true);
        getBinding().webView.getSettings().setJavaScriptEnabled(true); // js 활성화
        getBinding().webView.getSettings().setLoadWithOverviewMode(true);
        getBinding().webView.getSettings().setUseWideViewPort(true);
        getBinding().webView.getSettings().setDatabaseEnabled(true);
        // Clears the builder so the same instance can assemble the login URL below.
        sb.setLength(0);

        // 돋보기(확대/축소) 기능 추가
        getBinding().webView.getSettings().setBuiltInZoomControls(true);
        getBinding().webView.getSettings().setSupportZoom(true);

        getBinding().webView.setWebViewClient(new ls0(this, 1));
        getBinding().webView.setWebChromeClient(
                new brilatro.DeepLinkWebChromeClient(this, 2));

        // The suffix is appended directly with no separator, so it joins onto whatever the base
        // login URL ends with.
        sb.append(Constants.Api.Sso.INSTANCE.getURL_LOGIN())
                .append("201505190012&isfb=Y");

        // Kept in a field so the exact URL that was loaded stays available after this method
        // returns.
        loadedUrl = sb.toString();
        getBinding().webView.loadUrl(loadedUrl);
        sb.setLength(0);

        getBinding().webView.getSettings().setMixedContentMode(
                WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // The close button reuses the back logic, so it first steps back through web history
        // before it leaves the screen.
        getBinding().closeButton.setOnClickListener(view -> onBackPressed());

        ((MutableLiveData) ((LoginWebViewActivityViewModel) viewModel.getValue()).result.getValue())
                .observe(this, new FunctionObserver(0, new LoginSsoCallback(this, 0)));

        ((LoginWebViewActivityViewModel) viewModel.getValue()).loading
                .observe(this, new FunctionObserver(0, new LoginSsoCallback(this, 1)));
    }

    @Override
    public final void initData() {}

    /**
     * onBackPressed
     */
    @Override
    public final void onBackPressed() {
        // Web history comes first, and only once it is exhausted does launchTag pick the exit.
        // "OnairPlayerFragment" returns RESULT_OK. "VodPlayerFragment" returns RESULT_OK with the
        // extra "loginCloseBtnClick" set to "click". Any other tag opens LoginActivity.
        if (getBinding().webView.canGoBack()) {
            getBinding().webView.goBack();
        } else {
            if ("OnairPlayerFragment".equals(launchTag)) {
                setResult(RESULT_OK);
                finish();
            } else if ("VodPlayerFragment".equals(launchTag)) {
                // putExtra changes this activity's own launch intent and returns it, so that same
                // intent is sent back as the result.
                setResult(RESULT_OK, getIntent()
                        .putExtra("loginCloseBtnClick", "click"));
                finish();
            } else {
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Gets the holder from the shared component manager; default creation extras are filled in
        // only when it reports itself invalid.
        viewModelCache = componentManager().getSavedStateHandleHolder();
        if (viewModelCache.isInvalid()) {
            viewModelCache.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        // Runs super.onDestroy through onDestroyBase before unregistering; the catch covers a
        // destroy where initViews never registered the receiver.
        onDestroyBase();
        try {
            unregisterReceiver(closeReceiver);
        } catch (IllegalArgumentException ignored) {
            // the receiver was not registered
        }
    }

    /**
     * onPause
     */
    @Override
    public final void onPause() {
        super.onPause();
        // Pauses the WebView along with the activity; onPostResume resumes it.
        getBinding().webView.onPause();
    }

    /**
     * onPostResume
     */
    @Override
    public final void onPostResume() {
        super.onPostResume();
        getBinding().webView.onResume();
    }

    /**
     * onResume
     */
    @Override
    public final void onResume() {
        super.onResume();

        // getIntent() returns the launch intent unless it is replaced, so each resume reads the
        // same data URI again.
        Intent intent = getIntent();
        Uri uri = intent.getData();
        String url = "";
        if (uri != null && !TextUtils.isEmpty(uri.getPath())) {
            // Drops the leading slash, so the path "/abc" becomes "abc"; a path of just "/"
            // becomes empty and fails the check below.
            url = Objects.requireNonNull(uri.getPath()).substring(1);

            // the path after the leading slash carries the serialized user info
            if (!TextUtils.isEmpty(url) && StringUtils.contains(url,
                    "kbsvalue")) {
                LoginUserInfo loginUserInfo;
                try {
                    // A path that cannot be decoded makes onResume return without saving anything.
                    loginUserInfo = (LoginUserInfo) RetrofitConfig.INSTANCE
                            .decode(
                                    url,
                                    (a_2) LoginUserInfo.Companion.serializer()
                            );
                } catch (IllegalArgumentException e) {
                    return;
                }

                // User info is saved before the token check, so it stays stored even when token_id
                // is null and no request is started.
                HostBridge.saveLoginInfo(loginUserInfo);
                LoginWebViewActivityViewModel value = (LoginWebViewActivityViewModel) viewModel.getValue();
                String tokenId = loginUserInfo.getToken_id();
                if (tokenId == null) {
                    return;
                }
                // Launched in the view model's scope, so the task is tied to the view model's life
                // rather than to the activity's.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(value), null,
                        new ads.SuspendTask(value, tokenId, null, 9), 3);
            }
        }
    }

    // lazily creates the component manager, guarded by double-checked locking
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unsynchronized check skips the lock once the manager exists,
        // and the second check inside the lock stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Calls the platform onDestroy first and then drops the cached creation extras so they are not
     * held past destruction.
     */
    public final void onDestroyBase() {
        super.onDestroy();
        ViewModelCache cache = viewModelCache;
        if (cache != null) {
            cache.extras = null;
        }
    }

    /**
     * Saves the user's nickname and opens the next screen.
     *
     * @param sessionId value stored as the nickname
     */
    public final void saveNicknameAndNavigate(String sessionId) {
        KBSPlusApplication application = KBSPlusApplication.instance;
        AnalyticsLogger.getInstance().putString("sp_user_nic_name", sessionId);
        // An empty stored user mode sends the user to mode selection, and any other value goes to
        // the main screen; finish then takes this login screen off the back stack.
        if (AnalyticsLogger.getInstance().getUserMode().equals("")) {
            startActivity(new Intent(this, ModeSelectionActivity.class));
        } else {
            startActivity(new Intent(this, NormalMainActivity.class));
        }
        finish();
    }
}
