/*
 * Holds the repository passed to the constructor and a result LiveData that the kids home screen
 * observes; nothing in this class posts to that LiveData.
 */
package kr.co.branetor.kplayer.ui.kids.home;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import kr.co.branetor.kplayer.presentation.base.BaseViewModel;

import kr.co.branetor.domain.repository.mfapi.MfApiRepository;

public final class KidsModeHomeFragmentViewModel extends BaseViewModel {
    @NonNull
    public final MfApiRepository vodRepository;

    @NonNull
    public final MutableLiveData resultLiveData;

    public KidsModeHomeFragmentViewModel(@NonNull MfApiRepository vodApiRepository) {
        this.vodRepository = vodApiRepository;
        this.resultLiveData = new MutableLiveData();
    }
}
