/*
 * Reads the user's on-air favorite channels from the personal API repository, using only the given
 * token.
 */
package kr.co.branetor.domain.usecase.onair

import kr.co.branetor.domain.model.response.personalapi.onair.FavoriteChannelRead
import kr.co.branetor.domain.repository.personalapi.PersonalApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper

class GetOnairFavoriteChannelUseCase(private val personalApiRepository: PersonalApiRepository) {
    suspend fun execute(token: String): ResponseWrapper<FavoriteChannelRead> {
        // The repository call runs inside requestWrapper, which supplies the ResponseWrapper
        // result.
        return requestWrapper { personalApiRepository.requestOnairFavoriteChannelRead(token) }
    }
}
