/*
 * Declares the search calls in Kotlin suspend form, each handing its Retrofit Response through the
 * Continuation or returning COROUTINE_SUSPENDED. Only the prime search has no keyword.
 */
package kr.co.branetor.domain.repository.redoapi;

import kr.co.branetor.kplayer.data.newModel.PrimeSearchList;
import kr.co.branetor.domain.model.response.wwwapi.search.SearchAutoComplete;
import kr.co.branetor.domain.model.response.wwwapi.search.SearchProgram;

import retrofit2.Response;

import kotlin.coroutines.Continuation;

/**
 * Redo API Repository.
 */
public interface RedoApiRepository {

	/**
	 * keyword and profileKey are sent with size, from and sort in one program search.
	 */
	Object requestSearchProgramList(String keyword, String profileKey, int size, int from, String sort, Continuation<? super Response<SearchProgram>> continuation);

	/**
	 * Keyword auto-completion for the search box.
	 */
	Object requestKeyWordAutoComplete(String target, String keyword, int page, int pageSize, Continuation<? super Response<SearchAutoComplete>> continuation);

	Object requestSearchPrimeProgramList(String profileKey, Continuation<? super Response<PrimeSearchList>> continuation);

}
