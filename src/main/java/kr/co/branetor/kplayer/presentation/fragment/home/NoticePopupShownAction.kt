/*
 * Sets the global mIsKBSNoticeShow flag to true; repeat calls change nothing.
 */
package kr.co.branetor.kplayer.presentation.fragment.home

import kr.co.branetor.kplayer.KBSPlusApplication

internal object NoticePopupShownAction : () -> Unit {
    override fun invoke() {
        KBSPlusApplication.mIsKBSNoticeShow = true
    }
}
