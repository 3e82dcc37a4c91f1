/*
 * Holds the three search use cases passed to its constructor and one public MutableLiveData per
 * result: program list, prime program list and prime metadata. Nothing in this class calls the use
 * cases or writes to the LiveData, so each one starts with no value.
 */
package kr.co.branetor.kplayer.normal.search;

import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

import kr.co.branetor.domain.usecase.search.GetSearchProgramListUseCase;
import kr.co.branetor.kplayer.data.usecase.GetPrimeMetaDataUseCase;
import kr.co.branetor.kplayer.data.usecase.GetSearchPrimeProgramListUseCase;

public final class SearchFragmentViewModel extends BaseViewModel {
    public final MutableLiveData primeMetaDataLiveData;
    public final GetPrimeMetaDataUseCase primeMetaDataUseCase;
    public final MutableLiveData primeProgramListLiveData;
    public final MutableLiveData programListLiveData;
    public final GetSearchPrimeProgramListUseCase searchPrimeProgramListUseCase;
    public final GetSearchProgramListUseCase searchProgramListUseCase;

    public SearchFragmentViewModel(GetPrimeMetaDataUseCase getPrimeMetaDataUseCase, GetSearchProgramListUseCase getSearchProgramListUseCase, GetSearchPrimeProgramListUseCase getSearchPrimeProgramListUseCase) {
        this.primeMetaDataUseCase = getPrimeMetaDataUseCase;
        this.searchProgramListUseCase = getSearchProgramListUseCase;
        this.searchPrimeProgramListUseCase = getSearchPrimeProgramListUseCase;
        // The LiveData fields use raw types, so the compiler does not check what gets stored in
        // them.
        this.programListLiveData = new MutableLiveData();
        this.primeProgramListLiveData = new MutableLiveData();
        this.primeMetaDataLiveData = new MutableLiveData();
    }
}
