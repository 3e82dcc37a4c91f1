/*
 * Decides at startup between an automatic login and the login screen. If the stored encoded user
 * string, user id and device id are all non-empty, it attaches a handler to the view model's
 * loginSuccess LiveData and launches the login request. Otherwise it shows a push-consent popup
 * once, moves straight to NormalMainActivity when a local-login flag is stored, and wires the two
 * login buttons. The activity also serves as a Supplier by returning the component of an
 * ActivityComponentManager created lazily under a lock. It keeps a ViewModelCache from onCreate
 * until onDestroy.
 */
package kr.co.branetor.kplayer.ui.intro.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.s0_2;

import c9.ViewModelCache;

import com.google.firebase.FirebaseApp;

import kotlin.jvm.internal.Intrinsics;
import ch.Reflection;

import ci.OnairGridLambda;

import app.player3.ActivityLambda;
import app.player3.ContextAvailableListener;
import app.player3.LiveDataObserver;
import app.player3.LoginClickListener;
import app.player3.PopupClickListener;
import app.player3.TitleSubSpan;

import cache.AnalyticsLogger;

import app.inject.ActivityComponentManager;

import app.ui.base.BaseActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.session.Supplier;

import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.databinding.ActivityLoginBinding;
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity;

import oh.CoroutineLauncher;

import ui.dialog.CommonAlertDialog;

public final class LoginActivity extends BaseActivity implements Supplier {
    /**
     * Written once under componentLock. It is volatile so that a thread reading it outside the
     * lock sees a fully constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean pendingFlag = false;
    public final ViewModelLazy viewModel;
    public ViewModelCache startupHelper;

    /**
     * The listener is registered in the constructor so that it runs as soon as a context is
     * available, before onCreate completes. ViewModelLazy takes the store, factory and extras
     * producers in that order, which are the lambdas with indexes 1, 0 and 2.
     */
    public LoginActivity() {
        super(R.layout.activity_login);
        addOnContextAvailableListener(new ContextAvailableListener(this, 0));
        ActivityLambda factoryProducer = new ActivityLambda(this, 0);
        ActivityLambda storeProducer = new ActivityLambda(this, 1);
        ActivityLambda extrasProducer = new ActivityLambda(this, 2);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LoginActivityViewModel.class), storeProducer, factoryProducer, extrasProducer);
    }

    @Override // app.session.Supplier
    public final Object get() {
        return getComponentManager().getComponent();
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.bumptech.glide.e_2.h(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // app.ui.base.BaseActivity
    public final void initViews() {
        FirebaseCrashlytics crashlyticsCompo = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlyticsCompo == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlyticsCompo.log("afterCreate LoginActivity");
        BaseActivity.applyWindowInsets$default(this, 0, 0, 0, 62);
        com.bumptech.glide.b_2.c(this).e(this).l(R.drawable.image_background_login).A(((ActivityLoginBinding) getBinding()).ivTitleLogo);
        ((ActivityLoginBinding) getBinding()).btnRemoteLogin.setBackgroundTintList(null);
        KBSPlusApplication kBSPlusApplication = KBSPlusApplication.instance;
        // A stored null is treated the same as an empty string.
        String string = AnalyticsLogger.getInstance().preferences.getString("sp_user_encstr", "");
        if (string == null) {
            string = "";
        }
        // All three stored values must be non-empty to take the automatic-login path; if any is
        // empty, the login screen is set up instead.
        if (!string.equals("") && !AnalyticsLogger.getInstance().getUserId().equals("") && !AnalyticsLogger.getInstance().getDeviceId().equals("")) {
            ViewModelLazy viewModelLazy = this.viewModel;
            LiveData liveData = ((LoginActivityViewModel) viewModelLazy.getValue()).loginSuccess;
            OnairGridLambda resultHandler = new OnairGridLambda(this, 2);
            // The handler is attached to loginSuccess before the request starts, so the result,
            // true or false, reaches it.
            liveData.f(new LiveDataObserver(0, resultHandler));
            final LoginActivityViewModel loginActivityViewModel = (LoginActivityViewModel) viewModelLazy.getValue();
            String userId = AnalyticsLogger.getInstance().getUserId();
            final String deviceId = AnalyticsLogger.getInstance().getDeviceId();
            // The values are read again. If any is empty, loginSuccess is set to false directly
            // instead of launching the request.
            String string2 = AnalyticsLogger.getInstance().preferences.getString("sp_user_encstr", "");
            final String str = string2 != null ? string2 : "";
            if (!userId.equals("") && !deviceId.equals("") && !str.equals("")) {
                final String str2 = userId;
                CoroutineLauncher.launch(androidx.lifecycle.c1.g(loginActivityViewModel), null, new s0_2(loginActivityViewModel, str2, deviceId, str, null, 1), 3);
            } else {
                loginActivityViewModel.loginSuccess.setValue(false);
            }
            // Returning here skips the button listeners and the subtitle span, which only the
            // login screen needs.
            return;
        } else {
            // The flag is stored before the popup is shown, so the popup appears only the first
            // time this branch runs, however it is dismissed.
            if (!AnalyticsLogger.getInstance().preferences.getBoolean("sp_permission_push_first_check", false)) {
                AnalyticsLogger.getInstance().putBoolean("sp_permission_push_first_check", true);
                CommonAlertDialog commonAlertDialog = new CommonAlertDialog(this);
                String string3 = getString(R.string.push_popup_event_title);
                ObservableField observableField = commonAlertDialog.title;
                observableField.set(string3);
                String string4 = getString(R.string.push_popup_event_body);
                ObservableField observableField2 = commonAlertDialog.message;
                observableField2.set(string4);
                ObservableField observableField3 = commonAlertDialog.confirmText;
                observableField3.set("동의함");
                commonAlertDialog.positiveCallback = new PopupClickListener(this, 0);
                commonAlertDialog.messageVisible.set(true);
                commonAlertDialog.cancelText.set("동의안함");
                commonAlertDialog.negativeCallback = new PopupClickListener(this, 1);
                commonAlertDialog.show();
            }
            // When a local login is stored, the activity opens NormalMainActivity and finishes.
            // The lines after still run on this finishing activity.
            if (AnalyticsLogger.getInstance().preferences.getBoolean("sp_login_local", false)) {
                startActivity(new Intent(this, NormalMainActivity.class));
                finish();
            }
            ((ActivityLoginBinding) getBinding()).btnLocalLogin.setOnClickListener(new LoginClickListener(this, 1));
            ((ActivityLoginBinding) getBinding()).btnRemoteLogin.setOnClickListener(new LoginClickListener(this, 0));
        }
        String string5 = getString(R.string.login_title_sub);
        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
        Spannable spannableString = SpannableString.valueOf(string5);
        // The span covers the whole subtitle text, from index 0 to its length.
        spannableString.setSpan(new TitleSubSpan(string5, this), 0, string5.length(), 33);
        ((ActivityLoginBinding) getBinding()).tvTitleSub.setText(spannableString);
    }

    @Override // app.ui.base.BaseActivity
    public final void preInit() {
    }

    @Override // androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity
    public final void onCreate(Bundle bundle) {
        // The cache is obtained only after super.onCreate, so the default creation extras exist
        // when they are needed.
        super.onCreate(bundle);
        ViewModelCache createViewModel = getComponentManager().createViewModel();
        this.startupHelper = createViewModel;
        if (createViewModel.needsCreationExtras()) {
            this.startupHelper.setCreationExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override // app.ui.base.BaseActivity, android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        ViewModelCache viewModelCache = this.startupHelper;
        if (viewModelCache != null) {
            // Runs after super.onDestroy and clears owner so the cache keeps no reference to the
            // destroyed activity.
            viewModelCache.owner = null;
        }
    }

    /**
     * Stores the push choice under sp_setting_app_event_notification and shows a confirmation. The
     * message is the agree or disagree text with the current time in the "yyyy.MM.dd HH:mm"
     * pattern on a new line, in parentheses.
     */
    public final void showPushConsentPopup(boolean z) {
        String currentDate = KBSPlusUtil.INSTANCE.getCurrentDate("yyyy.MM.dd HH:mm");
        CommonAlertDialog commonAlertDialog = new CommonAlertDialog(this);
        String string = getString(R.string.push_popup_event_title);
        ObservableField observableField = commonAlertDialog.title;
        observableField.set(string);
        ObservableField observableField2 = commonAlertDialog.message;
        if (z) {
            observableField2.set(getString(R.string.push_popup_event_agree) + "\n(" + currentDate + ")");
            KBSPlusApplication kBSPlusApplication = KBSPlusApplication.instance;
            AnalyticsLogger.getInstance().putBoolean("sp_setting_app_event_notification", true);
        } else {
            observableField2.set(getString(R.string.push_popup_event_disagree) + "\n(" + currentDate + ")");
            KBSPlusApplication kBSPlusApplication2 = KBSPlusApplication.instance;
            AnalyticsLogger.getInstance().putBoolean("sp_setting_app_event_notification", false);
        }
        commonAlertDialog.show();
    }

    /**
     * Double-checked locking. The unlocked check makes later calls cheap, and the second check
     * inside the lock stops two threads from each creating a manager.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager;
    }
}
