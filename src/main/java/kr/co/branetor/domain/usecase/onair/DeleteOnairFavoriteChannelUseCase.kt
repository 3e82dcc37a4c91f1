/*
 * Removes one channel from the user's on-air favorites by forwarding the token and channel code to
 * the personal API repository.
 */
package kr.co.branetor.domain.usecase.onair

import kr.co.branetor.domain.model.response.personalapi.onair.FavoriteChannelDelete
import kr.co.branetor.domain.repository.personalapi.PersonalApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper

class DeleteOnairFavoriteChannelUseCase(private val personalApiRepository: PersonalApiRepository) {
    suspend fun execute(token: String, channelCode: String): ResponseWrapper<FavoriteChannelDelete> {
        // The repository call runs inside requestWrapper, which produces the ResponseWrapper
        // returned here.
        return requestWrapper { personalApiRepository.requestOnairFavoriteChannelDelete(token, channelCode) }
    }
}
