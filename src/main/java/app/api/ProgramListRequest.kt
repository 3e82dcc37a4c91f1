/*
 * Passes the page index and every program-list filter (the keyword, genre, type and sort flags,
 * the search word, user, CpId and network) straight through to the repository api, adding no
 * defaults.
 */
package app.api

suspend fun VodOnlyHolder.loadProgramList(
    PlatformId: String,
    pageIndex: Int,
    KeywordFlag: String,
    GenreFlag: String,
    TypeFlag: String,
    SortFlag: String,
    SearchWord: String,
    UserID: String,
    CpId: Int,
    Network: Int,
): Any? {
    return repository.api.getProgramList(
        PlatformId = PlatformId,
        pageIndex = pageIndex,
        KeywordFlag = KeywordFlag,
        GenreFlag = GenreFlag,
        TypeFlag = TypeFlag,
        SortFlag = SortFlag,
        SearchWord = SearchWord,
        UserID = UserID,
        CpId = CpId,
        Network = Network
    )
}
