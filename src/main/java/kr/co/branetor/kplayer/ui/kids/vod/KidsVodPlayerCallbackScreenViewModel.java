/*
 * Stores three data-source dependencies and creates eight l0_2 instances, with no methods beyond
 * the constructor, so callers work with the public final fields directly.
 */
package kr.co.branetor.kplayer.ui.kids.vod;

import androidx.lifecycle.l0_2;

import app.ui.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import repository.ApiRepository;
import repository.ApiService;
import repository.HistoryRepository;

public final class KidsVodPlayerCallbackScreenViewModel extends BaseViewModel {

    public final HistoryRepository vodApiRepository;
    public final ApiRepository personalApiRepository;
    public final ApiService wwwApiRepository;

    public final l0_2 liveData1;

    public final l0_2 liveData2;

    public final l0_2 liveData3;

    public final l0_2 liveData4;

    public final l0_2 liveData5;

    public final l0_2 liveData6;

    public final l0_2 liveData7;

    public final l0_2 liveData8;

    public KidsVodPlayerCallbackScreenViewModel(
            HistoryRepository vodApiRepository, ApiRepository personalApiRepository,
            ApiService wwwApiRepository) {
        // Every argument is checked before any field is written, so a null dependency throws and
        // no partly built instance results.
        Intrinsics.checkNotNullParameter(vodApiRepository, "vodApiRepository");
        Intrinsics.checkNotNullParameter(personalApiRepository, "personalApiRepository");
        Intrinsics.checkNotNullParameter(wwwApiRepository, "wwwApiRepository");
        this.vodApiRepository = vodApiRepository;
        this.personalApiRepository = personalApiRepository;
        this.wwwApiRepository = wwwApiRepository;

        // All eight are made with the no-argument constructor and are final, so observers must
        // attach to these exact objects for the life of the instance.
        liveData1 =  new l0_2();
        liveData2 =  new l0_2();
        liveData3 =  new l0_2();
        liveData4 =  new l0_2();
        liveData5 =  new l0_2();
        liveData6 =  new l0_2();
        liveData7 =  new l0_2();
        liveData8 =  new l0_2();

    }
}
