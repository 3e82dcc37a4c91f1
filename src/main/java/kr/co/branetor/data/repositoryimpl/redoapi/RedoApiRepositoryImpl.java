/*
 * Gives the domain layer search access through RedoApiService: prime-program search by keyword,
 * paged program search and keyword autocomplete. Each method is a one-line forward whose return
 * value is the service's Response or the coroutine suspension marker, and the class holds nothing
 * but the service.
 */
package kr.co.branetor.data.repositoryimpl.redoapi;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kr.co.branetor.domain.repository.redoapi.RedoApiRepository;
import kr.co.branetor.kplayer.data.newModel.PrimeSearchList;
import kr.co.branetor.domain.model.response.wwwapi.search.SearchAutoComplete;
import kr.co.branetor.domain.model.response.wwwapi.search.SearchProgram;
import kr.co.branetor.data.source.remote.RedoApiService;

import retrofit2.Response;

public final class RedoApiRepositoryImpl implements RedoApiRepository {

    private final RedoApiService service;

    public RedoApiRepositoryImpl(RedoApiService service) {
        Intrinsics.checkNotNullParameter(service, "service");
        this.service = service;
    }

    @Override // kr.co.branetor.domain.repository.redoapi.RedoApiRepository
    public Object requestSearchPrimeProgramList(String keyword, Continuation<? super Response<PrimeSearchList>> $completion) {
        // The repository name and the service name differ here, requestSearchPrimeProgramList
        // mapping onto requestPrimeSearchList, so searching the service for the domain name will
        // not find it.
        return this.service.requestPrimeSearchList(keyword, $completion);
    }

    @Override // kr.co.branetor.domain.repository.redoapi.RedoApiRepository
    public Object requestSearchProgramList(String keyword, String pOrderType, int pProgramPage, int pProgramRow, String pSearchArea, Continuation<? super Response<SearchProgram>> $completion) {
        // Order type, page, row count and search area are passed as given; paging values are not
        // validated here.
        return this.service.requestSearchProgramList(keyword, pOrderType, pProgramPage, pProgramRow, pSearchArea, $completion);
    }

    @Override // kr.co.branetor.domain.repository.redoapi.RedoApiRepository
    public Object requestKeyWordAutoComplete(String target, String keyword, int page, int pageSize, Continuation<? super Response<SearchAutoComplete>> $completion) {
        return this.service.requestKeyWordAutoComplete(target, keyword, page, pageSize, $completion);
    }
}
