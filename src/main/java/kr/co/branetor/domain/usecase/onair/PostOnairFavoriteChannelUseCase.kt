/*
 * Adds one channel to the user's on-air favorites by passing the token and channel code to the
 * personal API repository.
 */
package kr.co.branetor.domain.usecase.onair

import kr.co.branetor.domain.model.response.personalapi.onair.FavoriteChannelCreate
import kr.co.branetor.domain.repository.personalapi.PersonalApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper

class PostOnairFavoriteChannelUseCase(private val personalApiRepository: PersonalApiRepository) {
    suspend fun execute(token: String, channelCode: String): ResponseWrapper<FavoriteChannelCreate> {
        // As with the read and delete use cases, requestWrapper wraps the repository result.
        return requestWrapper { personalApiRepository.requestOnairFavoriteChannelCreate(token, channelCode) }
    }
}
