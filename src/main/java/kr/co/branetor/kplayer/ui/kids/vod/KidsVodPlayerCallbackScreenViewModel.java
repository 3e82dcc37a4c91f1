package kr.co.branetor.kplayer.ui.kids.vod;

import androidx.lifecycle.MutableLiveData;

import app.ui.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import repository.ApiRepository;
import repository.ApiService;
import repository.HistoryRepository;

/**
 * Holds the three repositories passed in and eight holders created empty; nothing in this class
 * reads or writes them after construction.
 */
public final class KidsVodPlayerCallbackScreenViewModel extends BaseViewModel {

    public final HistoryRepository vodApiRepository;
    public final ApiRepository personalApiRepository;
    public final ApiService wwwApiRepository;

    public final MutableLiveData liveData1;

    public final MutableLiveData liveData2;

    public final MutableLiveData liveData3;

    public final MutableLiveData liveData4;

    public final MutableLiveData liveData5;

    public final MutableLiveData liveData6;

    public final MutableLiveData liveData7;

    public final MutableLiveData liveData8;

    public KidsVodPlayerCallbackScreenViewModel(
            HistoryRepository vodApiRepository, ApiRepository personalApiRepository,
            ApiService wwwApiRepository) {
        // All three repositories are null-checked before any field is assigned, so a bad argument
        // leaves no partly built object.
        Intrinsics.checkNotNullParameter(vodApiRepository, "vodApiRepository");
        Intrinsics.checkNotNullParameter(personalApiRepository, "personalApiRepository");
        Intrinsics.checkNotNullParameter(wwwApiRepository, "wwwApiRepository");
        this.vodApiRepository = vodApiRepository;
        this.personalApiRepository = personalApiRepository;
        this.wwwApiRepository = wwwApiRepository;

        // Created with the no-argument constructor, unlike the controls model, which passes a
        // starting value.
        liveData1 =  new MutableLiveData();
        liveData2 =  new MutableLiveData();
        liveData3 =  new MutableLiveData();
        liveData4 =  new MutableLiveData();
        liveData5 =  new MutableLiveData();
        liveData6 =  new MutableLiveData();
        liveData7 =  new MutableLiveData();
        liveData8 =  new MutableLiveData();

    }
}
