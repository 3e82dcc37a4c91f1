package ai.garsato.ad.listener

import android.app.PictureInPictureParams

/**
 * Overrides inherit this default and cannot redeclare it; setAutoEnterEnabled requires API 31.
 */
interface IAdBreakEventListener {
    /**
     * Called on an ad break event. By default, picture-in-picture auto-enter is disabled.
     */
    fun onAdBreakEvent(
        state: Boolean,
        autoEnterParams: PictureInPictureParams = PictureInPictureParams.Builder().setAutoEnterEnabled(false).build()
    )
}
