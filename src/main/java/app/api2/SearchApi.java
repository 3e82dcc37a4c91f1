/*
 * Declares the Retrofit search calls. searchPrograms lets the caller choose the target, paging and
 * sort. searchPrimePrograms fixes all of these in the URL and takes only the keyword.
 */
package app.api2;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import kr.co.branetor.kplayer.data.newModel.PrimeSearchList;
import kr.co.branetor.kplayer.data.newModel.SearchList;

public interface SearchApi {
    @GET("v2/search/program")
    Object searchPrograms(@Query("target") String target, @Query("keyword") String keyword, @Query("page") int page, @Query("page_size") int pageSize, @Query("sort_option") String sortOption, Continuation<? super Response<SearchList>> continuation);

    /**
     * The target, page 1 and a page size of 20 are fixed in the annotation, so this call always
     * returns at most one page of twenty.
     */
    @GET("v2/search?target=program_prime&page=1&page_size=20")
    Object searchPrimePrograms(@Query("keyword") String keyword, Continuation<? super Response<PrimeSearchList>> continuation);
}
