package kr.co.branetor.kplayer.ui.kids.home;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.ui.base.BaseViewModel;

import api.ApiService;

/**
 * Holds the API service and the LiveData the home fragment observes. The LiveData is raw, so
 * nothing checks the value type.
 */
public final class KidsModeHomeFragmentViewModel extends BaseViewModel {
    @NonNull
    public final ApiService vodRepository;

    @NonNull
    public final MutableLiveData resultLiveData;

    public KidsModeHomeFragmentViewModel(@NonNull ApiService vodApiRepository) {
        this.vodRepository = vodApiRepository;
        this.resultLiveData = new MutableLiveData();
    }
}
