/*
 * Drives the main settings screen. onViewReady logs a Crashlytics breadcrumb and enters
 * fullscreen. It creates a HostBridge, attaches eleven click listeners, and registers the login
 * web-view launcher. It also observes four view-model states. On every resume, the fragment logs
 * out when the token check fails, then passes userInfoState to KBSPlusUtil.clear. If a user id and
 * token are stored, it fills in the signed-in user; otherwise it starts a background task.
 * Injection and context handling come from HiltFragmentBase; this class only adds a back-press
 * callback on attach and removes it on detach.
 */
package kr.co.branetor.kplayer.ui.normal.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import brilatro.BackPressedCallback;

import app.bridge.ProviderLambda;
import app.bridge.VodViewModelLazyLambda;

import contracts.ResultContract;

import coroutines.CoroutineLauncher;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import runtime.MainDispatcher;

import com.google.firebase.FirebaseApp;

import dispatch.UiActionHandler;

import app.kids.setting.HiltFragmentBase;

import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.databinding.FragmentSettingBinding;
import kr.co.branetor.kplayer.ui.intro.login.LoginWebViewActivity;

import lazy.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.player3.FunctionObserver;

import cache.AnalyticsLogger;

import app.prefs.LazyFactoryLambda;

import result.ActivityResultLauncher;

import kotlin.jvm.internal.Reflection;

import app.ui.setting.SettingDataLoader;
import app.ui.setting.SettingFragmentCallback;
import app.ui.setting.SettingFragmentClickListener;
import app.ui.setting.SettingHistoryLoader;

import app.vod.adapter.HostBridge;

import app.player4.BackgroundTask;

import app.support.AppUtils;

public final class SettingFragment extends HiltFragmentBase {
    /**
     * Lazily resolved SettingViewModel; getViewModel is the single cast point used throughout.
     */
    public final Lazy viewModelLazy;

    /**
     * Created in onViewReady; onResume may call logout on it, so onViewReady must run before the
     * first onResume or this is still null.
     */
    public HostBridge ssoManager;
    /**
     * Registered in onViewReady; launchLoginWebView throws NullPointerException if called before
     * that.
     */
    public ActivityResultLauncher loginWebViewIntentResult;
    public BackPressedCallback backPressedCallback;

    public final SettingViewModel getViewModel() {
        return (SettingViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Registered with this fragment as lifecycle owner; onDetach removes it explicitly.
        backPressedCallback = new BackPressedCallback(this, 16);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    public final void onDetach() {
        // Looks up Crashlytics through the default FirebaseApp. A missing component becomes a
        // NullPointerException with a clear message instead of a failure at the log call.
        FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlytics.log("onDetach RennoTroFragment");
        super.onDetach();

        backPressedCallback.remove();
    }

    public SettingFragment() {
        super(6);
        // One owner lazy is shared by the store, extras and factory producers below, so all three
        // resolve the same owner.
        ProviderLambda ownerProducer = new ProviderLambda(this, 12);
        Lazy ownerLazy = AppUtils.createStrategy(LazyThreadSafetyMode.NONE, new ProviderLambda(ownerProducer, 13));
        // Only records producers; the view model comes into being on the first getViewModel call.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(SettingViewModel.class),
                new VodViewModelLazyLambda(ownerLazy, 16),
                new VodViewModelLazyLambda(ownerLazy, 17),
                new LazyFactoryLambda(this, 20, ownerLazy));
    }

    @Override
    public final void onViewReady() {
        // Same lookup-and-throw guard as onDetach, so a missing Crashlytics component stops view
        // setup before any listener is attached.
        FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlytics.log("afterViewCreated afterViewCreated");
        enterFullscreen();

        // A new bridge is built on every onViewReady, with a UiActionHandler bound to this
        // fragment as host, replacing any earlier bridge.
        ssoManager = new HostBridge();
        ssoManager.host = new UiActionHandler(this, 6);

        ((FragmentSettingBinding) getBinding()).tvLogout.setOnClickListener(new SettingFragmentClickListener(this, 0)); // 로그아웃 탈퇴
        ((FragmentSettingBinding) getBinding()).tvWithdrawal.setOnClickListener(new SettingFragmentClickListener(this, 3));

        ((FragmentSettingBinding) getBinding()).ivSetting.setOnClickListener(new SettingFragmentClickListener(this, 4));
        ((FragmentSettingBinding) getBinding()).llLike.setOnClickListener(new SettingFragmentClickListener(this, 5));
        ((FragmentSettingBinding) getBinding()).llModeChange.setOnClickListener(new SettingFragmentClickListener(this, 6));
        ((FragmentSettingBinding) getBinding()).llAppSetting.setOnClickListener(new SettingFragmentClickListener(this, 7));
        ((FragmentSettingBinding) getBinding()).llNotice.setOnClickListener(new SettingFragmentClickListener(this, 8));
        ((FragmentSettingBinding) getBinding()).llCustomerServiceCenter.setOnClickListener(new SettingFragmentClickListener(this, 9));
        ((FragmentSettingBinding) getBinding()).llEvent.setOnClickListener(new SettingFragmentClickListener(this, 10));
        ((FragmentSettingBinding) getBinding()).ivSettingBack.setOnClickListener(new SettingFragmentClickListener(this, 1));
        ((FragmentSettingBinding) getBinding()).ivLogin.setOnClickListener(new SettingFragmentClickListener(this, 2));

        // The result callback receives this fragment, so results from the login activity come back
        // to it through this launcher.
        loginWebViewIntentResult = registerForActivityResult(new ResultContract(1), new com.google.android.exoplayer2.extractor.flac.a_2(this, 28));

        // All four observers use the view lifecycle owner and the same FunctionObserver index. The
        // SettingFragmentCallback index differs by state: accessibility 0, user info 2, talkback
        // 3, mode 1.
        final LiveData liveValue = ((MutableLiveData) getViewModel().accessibilityState.getValue());
        final LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        final SettingFragment settingFragment = this;
        liveValue.observe(viewLifecycleOwner, new FunctionObserver(23, new SettingFragmentCallback(settingFragment, 0)));

        final LiveData liveValue2 = getViewModel().userInfoState;
        final LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        final SettingFragment settingFragment2 = this;
        liveValue2.observe(viewLifecycleOwner2, new FunctionObserver(23, new SettingFragmentCallback(settingFragment2, 2)));

        final LiveData liveValue3 = ((MutableLiveData) getViewModel().talkbackState.getValue());
        final LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        final SettingFragment settingFragment3 = this;
        liveValue3.observe(viewLifecycleOwner3, new FunctionObserver(23, new SettingFragmentCallback(settingFragment3, 3)));

        final LiveData liveValue4 = ((MutableLiveData) getViewModel().modeState.getValue());
        final LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        final SettingFragment settingFragment4 = this;
        liveValue4.observe(viewLifecycleOwner4, new FunctionObserver(23, new SettingFragmentCallback(settingFragment4, 1)));
    }

    public final void launchLoginWebView() {
        Intent intent = new Intent(requireContext(), LoginWebViewActivity.class);
        // getSimpleName yields "SettingFragment", so the started activity receives that string
        // under the "tag" extra.
        intent.putExtra("tag", SettingFragment.class.getSimpleName());
        loginWebViewIntentResult.launch(intent);
    }

    public final void updateUserInfo() {
        SettingViewModel viewModel = getViewModel();
        // The base data load always runs; the history load below is added only for a valid token.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, new SettingDataLoader(viewModel, null, 0), 3);

        try {
            // History is requested for the id held by AnalyticsLogger; any exception from the
            // token check or the launch is swallowed by the empty catch, so the view updates below
            // still run.
            if (KBSPlusUtil.INSTANCE.isUserTokenValidCondition()) {
                SettingViewModel viewModel2 = getViewModel();
                AnalyticsLogger analyticsLogger2 = AnalyticsLogger.getInstance();
                String userId = analyticsLogger2.getUserId();
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel2), null, new SettingHistoryLoader(viewModel2, userId, null, 0), 3);
            }
        } catch (Exception e) {
        }

        AnalyticsLogger analyticsLogger = AnalyticsLogger.getInstance();
        String userName = analyticsLogger.getUserName();
        // The program line is the user name with a fixed suffix appended, while tvUserId shows the
        // bare name. For a name "abc", tvUserId reads "abc" and the program line reads "abc"
        // followed by that suffix. The login icon is then hidden and the id and logout-withdrawal
        // row are shown.
        String str2 = userName.concat("\ub2d8\uc774 \uc2dc\uccad\uc911\uc778 \ud504\ub85c\uadf8\ub7a8");
        ((FragmentSettingBinding) getBinding()).tvUserId.setText(userName);
        ((FragmentSettingBinding) getBinding()).tvProgramBeingWatched.setText((CharSequence) (str2));

        ((FragmentSettingBinding) getBinding()).ivLogin.setVisibility(View.GONE);
        ((FragmentSettingBinding) getBinding()).tvUserId.setVisibility(View.VISIBLE);

        ((FragmentSettingBinding) getBinding()).llLogoutWithdrawal.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // A failed token check logs out through the bridge before the stored id and token are
        // inspected below.
        if (!KBSPlusUtil.INSTANCE.isUserTokenValidCondition()) {
            ssoManager.logout();
        }

        // Runs before either branch, so the user info state is reset on every resume whether or
        // not a user is signed in.
        KBSPlusUtil.INSTANCE.clear(getViewModel().userInfoState);

        // Throws if the fragment is not attached to a context.
        requireContext();

        // TextUtils.isEmpty is true for both null and "", so a missing or empty id or token, e.g.
        // an id of "", takes the else branch.
        if (!TextUtils.isEmpty(AnalyticsLogger.getInstance().getUserId()) && !TextUtils.isEmpty(AnalyticsLogger.getInstance().getUserToken())) {
            updateUserInfo();
        } else {
            // This task runs in a scope built from the main dispatcher, not the view model scope,
            // so clearing the view model does not cancel it.
            CoroutineLauncher.launch(CoroutineLauncher.scopeOf(MainDispatcher.INSTANCE), null, new BackgroundTask(this, null, 8), 3);
        }

        ((FragmentSettingBinding) getBinding()).getRoot().requestLayout();
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();

        // requireContext throws if this callback arrives while the fragment is detached.
        com.bumptech.glide.b_2.b(requireContext()).a();
    }
}
