/*
 * Keeps, through constructor injection, a private channel-lookup use case, and declares no members
 * of its own beyond those inherited from BaseViewModel.
 */
package kr.co.branetor.kplayer.viewmodel

import javax.inject.Inject
import kr.co.branetor.domain.usecase.onair.GetOnairChannelByChannelCodeUseCase
import kr.co.branetor.kplayer.presentation.base.BaseViewModel

class OnairFavoriteChannelDialogFragmentViewModel @Inject constructor(
    private val getOnairChannelByChannelCodeUseCase: GetOnairChannelByChannelCodeUseCase
    ) : BaseViewModel() {

}
