/*
 * Searches by date through the SearchService held as the holder's payload, fetching one 30-item
 * page per call.
 */
package app.api

import app.data.SearchService
import app.tagged.TaggedHolder

suspend fun TaggedHolder.searchProgramDate(
    searchId: String,
    pageIndex: Int,
): Any? {
    // Any other payload type throws ClassCastException here.
    val searchService = payload as SearchService
    return searchService.api.search(
        networkSessionKey = "program_myk",
        searchId = searchId,
        pageIndex = pageIndex,
        pageSize = 30,
        searchSubId = "date"
    )
}
