/*
 * Runs one of twelve repository calls picked by kind (0 to 11), casting the untyped service and
 * argument to the types that branch needs, and returns the raw result as Any. Any other kind
 * treats the argument as b0_2 and always returns a Pair whose second value is true. The class only
 * stores its three values, so a wrong pairing of kind, service and argument is not detected until
 * invoke runs.
 */
package app.api

import app.common.TargetHolder
import app.repository.AuthRepository
import app.repository.SearchRepository
import b1.b0_2
import b1.x0_2
import kr.co.branetor.kplayer.data.newModel.RequestFavoriteBody

class ApiCallCoroutine(
    private val kind: Int,
    private val argument: Any?,
    private val service: Any,
) {
    /**
     * As an operator, an instance is called like a function from inside a coroutine; a cast that
     * does not match throws ClassCastException here.
     */
    suspend operator fun invoke(): Any {
        // For example, kind 5 with argument "abc" calls fetchInfo("json", "abc"); where the fixed
        // literals go differs from one endpoint to the next.
        return when (kind) {
            0 -> (service as VodRepositoryOwner).repository.apiService.fetchVod(argument as String)
            1 -> (service as MfVodRepositoryOwner).repository.apiService.fetchDetail(argument as String, "json")
            // This branch and kind 7 reach their repository through TargetHolder.target instead of
            // a repository field.
            2 -> ((service as TargetHolder).target as AuthRepository).apiService.fetchByCode("201505190012", argument as String)
            3 -> (service as WwwRepositoryHolder).repository.fetchEntry(argument as String)
            4 -> (service as WwwOnlyHolder).repository.fetchContent(argument as String)
            5 -> (service as MfRepositoryOwner).repository.apiService.fetchInfo("json", argument as String)
            6 -> (service as WwwOnlyHolder).repository.fetchRelated(argument as String)
            7 -> ((service as TargetHolder).target as SearchRepository).apiService.search(argument as String)
            8 -> (service as MfRepositoryOwner).repository.apiService.fetchForPlatform(argument as String, "json", "app")
            9 -> (service as MfRepositoryOwner).repository.apiService.fetchItem(argument as String)
            10 -> (service as MfRepositoryOwner).repository.apiService.fetchList("json","1","1",argument as String)
            11 -> (service as VodOnlyHolder).repository.apiService.requestFavorite(argument as RequestFavoriteBody)
            else -> {
                // Every kind outside 0 to 11, negative values included, ends up here.
                val v = argument as b0_2
                // A failed read is reported together with the current version
                try{
                    Pair(v.f(true), true)
                }
                catch (t: Throwable){
                    // The flag is true in both outcomes, so callers must check the first value to
                    // tell an error from a result.
                    Pair(
                        x0_2(t, v.g().d()),
                        true
                    )
                }
            }
        }
    }
}
