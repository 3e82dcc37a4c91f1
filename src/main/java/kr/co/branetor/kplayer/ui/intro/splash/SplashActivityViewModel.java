/*
 * Holds the splash screen's repositories and the four LiveData values the splash activity reads
 * and observes. imageState and loginState start at "ready". configState and updateCheckState start
 * with no value, so their observers receive nothing until something is set. Of the three
 * constructor arguments, only ssoApiRepository is null-checked; the other two are stored as given.
 */
package kr.co.branetor.kplayer.ui.intro.splash;

import androidx.lifecycle.MutableLiveData;

import app.api.WwwRepositoryHolder;
import app.api.WwwVodRepositoryHolder;
import app.ui.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import sso.AuthService;

/**
 * 스플래시 전용 ViewModel
 */
public final class SplashActivityViewModel extends BaseViewModel {
    public final WwwVodRepositoryHolder authUseCase;
    public final WwwRepositoryHolder configUseCase;
    public final AuthService ssoApiRepository;
    public final MutableLiveData configState;
    public final MutableLiveData imageState;
    public final MutableLiveData updateCheckState;
    public final MutableLiveData loginState;

    public SplashActivityViewModel(WwwVodRepositoryHolder authUseCase, WwwRepositoryHolder configUseCase, AuthService ssoApiRepository) {
        super();
        Intrinsics.checkNotNullParameter(ssoApiRepository, "ssoApiRepository");
        this.authUseCase = authUseCase;
        this.configUseCase = configUseCase;
        this.ssoApiRepository = ssoApiRepository;
        this.configState = new MutableLiveData();
        this.imageState = new MutableLiveData("ready");
        this.updateCheckState = new MutableLiveData();
        // SplashActivity compares this value with "success". The initial "ready" therefore routes
        // to login unless the push-permission flag is set.
        this.loginState = new MutableLiveData("ready");
    }
}
