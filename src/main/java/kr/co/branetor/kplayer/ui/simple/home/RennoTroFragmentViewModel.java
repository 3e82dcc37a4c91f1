/*
 * Holds a preferences object and an API repository passed to the constructor, plus one observable
 * pending state; it adds no methods beyond those BaseViewModel supplies.
 */
package kr.co.branetor.kplayer.ui.simple.home;

import androidx.lifecycle.MutableLiveData;

import app.ui.base.BaseViewModel;

import org.jetbrains.annotations.NotNull;

import repository.ApiRepository;
import repository.Preferences;

public final class RennoTroFragmentViewModel extends BaseViewModel {
    public final Preferences staticApiRepository;
    public final ApiRepository personalApiRepository;

    /**
     * Untyped and created with no value, so observers get no callback until something sets it.
     */
    public final MutableLiveData pendingState = new MutableLiveData<>();

    public RennoTroFragmentViewModel(@NotNull Preferences staticApiRepository, @NotNull ApiRepository personalApiRepository) {
        this.staticApiRepository = staticApiRepository;
        this.personalApiRepository = personalApiRepository;
    }
}
