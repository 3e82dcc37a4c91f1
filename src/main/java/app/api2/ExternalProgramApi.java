/*
 * Declares one Retrofit suspend call that pages through external programs. It filters them by
 * section code, end flag and a start-to-end year range, and orders them by sort_option.
 */
package app.api2;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import kr.co.branetor.kplayer.data.newModel.KVodEndContents;

public interface ExternalProgramApi {
    /**
     * page and page_size are primitive ints, so they are always sent. Any String filter that is
     * null is dropped from the query.
     */
    @GET("api/v1/external/program")
    Object fetchExternalPrograms(@Query("section_code") String sectionCode, @Query("rtype") String rtype, @Query("page") int page, @Query("page_size") int pageSize, @Query("end_yn") String endYn, @Query("search_eyear") String searchEndYear, @Query("search_syear") String searchStartYear, @Query("sort_option") String sortOption, Continuation<? super Response<KVodEndContents>> $completion);
}
