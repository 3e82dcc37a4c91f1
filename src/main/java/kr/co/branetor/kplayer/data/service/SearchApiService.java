/*
 * Retrofit interface for two search GET calls, written as Kotlin suspend functions that take a
 * Continuation last and yield a Response.
 */
package kr.co.branetor.kplayer.data.service;

import kotlin.coroutines.Continuation;

import kr.co.branetor.kplayer.data.newModel.PrimeSearchList;
import kr.co.branetor.kplayer.data.newModel.SearchList;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchApiService {
    @GET("/v2/search/program")
    Object requestSearchProgramList(
            @Query("target") String target,
            @Query("keyword") String keyword,
            @Query("page") int page,
            @Query("page_size") int pageSize,
            @Query("sort_option") String sortOption,
            Continuation<? super Response<SearchList>> continuation);

    /**
     * The path already carries target, page and page_size, so only keyword is appended; keyword
     * news gives /v2/search?target=program_prime&page=1&page_size=20&keyword=news.
     */
    @GET("/v2/search?target=program_prime&page=1&page_size=20")
    Object requestPrimeSearchList(
            @Query("keyword") String keyword,
            Continuation<?  super Response<PrimeSearchList>>continuation);

}
