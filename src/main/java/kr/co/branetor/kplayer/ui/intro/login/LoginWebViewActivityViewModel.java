/*
 * Holds the auth service used by the login screen and a lazily built result holder that
 * LoginWebViewActivity reads as a MutableLiveData and observes.
 */
package kr.co.branetor.kplayer.ui.intro.login;

import app.ui.base.BaseViewModel;

import c3.NoArgAction;

import og.LazyValue;

import yi.AuthService;

public final class LoginWebViewActivityViewModel extends BaseViewModel {
    public final AuthService ssoApiRepository;
    public final LazyValue result;

    public LoginWebViewActivityViewModel(AuthService ssoApiRepository) {
        super();
        this.ssoApiRepository = ssoApiRepository;
        NoArgAction action = new NoArgAction(7);
        result = new LazyValue(action);
    }
}
