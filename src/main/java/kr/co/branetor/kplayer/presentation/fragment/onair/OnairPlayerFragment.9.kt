package kr.co.branetor.kplayer.presentation.fragment.onair

import ai.garsato.ad.DCAdManager
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message

import androidx.activity.m_2
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.jwplayer.pub.api.d

import dagger.hilt.android.AndroidEntryPoint

import gd.d1_2
import gd.o0_2
import gd.x0_2
import gd.y0_2

import java.lang.ref.WeakReference
import javax.inject.Inject

import kr.co.branetor.domain.model.mapper.OnairItem
import kr.co.branetor.kplayer.ChannelLogoManager
import kr.co.branetor.kplayer.cast.GoogleCastManager
import kr.co.branetor.kplayer.databinding.FragmentOnairPlayerBinding
import kr.co.branetor.kplayer.presentation.manager.SsoManager
import kr.co.branetor.kplayer.presentation.player.base.KJWPlayerSupportFragment
import kr.co.branetor.kplayer.presentation.player.onair.OnairCallbackScreen
import kr.co.branetor.kplayer.presentation.player.onair.OnairChatPortrait
import kr.co.branetor.kplayer.presentation.player.onair.OnairPlayerControls
import kr.co.branetor.kplayer.presentation.player.onair.OnairPlayerCoverImageView
import kr.co.branetor.kplayer.presentation.widget.dialog.DataProgressDialog
import kr.co.branetor.kplayer.presentation.widget.dialog.MobileDataAlertDialog

@AndroidEntryPoint
class OnairPlayerFragment : BaseViewBindingFragment<FragmentOnairPlayerBinding>(), d1_2, o0_2, y0_2, x0_2,
    gd.c_2 {

    lateinit var callback: m_2

    internal val mHandler: NonLeakHandler = NonLeakHandler(this)

    var mOrientation: Int = 0

    var mChatClicked: Boolean = false
    var mIsInPictureInPictureMode: Boolean = false
    var mIsInPlayerCollapseMode: Boolean = false

    @Inject
    lateinit var mChannelLogoManager: ChannelLogoManager

    @Inject
    lateinit var mGoogleCastManager: GoogleCastManager

    @Inject
    lateinit var mSsoManager: SsoManager

    lateinit var mCallbackScreenFragment: OnairCallbackScreenFragment

    private lateinit var mLoginWebViewIntentResult: ActivityResultLauncher<Intent>

    internal lateinit var mPlayerControls: OnairPlayerControls

    private lateinit var mOnairChatPortrait: OnairChatPortrait

    private lateinit var mCallbackScreen: OnairCallbackScreen

    lateinit var mPlayer: d

    lateinit var mPlayerFragment: KJWPlayerSupportFragment

    lateinit var mPlayerCover: OnairPlayerCoverImageView

    var mActiveNetworkMobileDataAlertDialog: MobileDataAlertDialog? = null
    var mDataProgressDialog: DataProgressDialog? = null
    var mIsRequiredMobileDataUseConfirm: Boolean = false

    var mActiveNetworkMobile: Boolean = false
    var mActiveNetworkWifi: Boolean = false

    var mCurrentOnairItem: OnairItem? = null

    companion object {

        private fun newInstance(): OnairPlayerFragment {
            return OnairPlayerFragment()
        }

        /**
         * A blank channel code leaves arguments unset rather than storing an empty "channel_code".
         */
        fun newInstance(channelCode: String = ""): OnairPlayerFragment {
            val fragment = newInstance()

            if (!channelCode.isBlank()) {
                val bundle = Bundle()
                bundle.putString("channel_code", channelCode)
                fragment.arguments = bundle
            }

            return fragment
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Onair Chat
     */

    private fun observeOnairChatReport() {
        mOnairChatViewModel.onairChatReport.observe(
            viewLifecycleOwner
        ) { it ->
            it?.let {
                // A "0" result with a positive seq shows the report toast and returns early, so
                // the "1" check below is skipped. seq must be non-null here, since !! throws
                // otherwise.
                if ("0" == it.result) {
                    if (it.seq!! > 0) {
                        mOnairChatPortrait.showUiToastReport()
                        executeApiChatReadRepeat(1_000L, 3_000L)
                        return@observe
                    }
                }

                // A "1" result restarts the chat read repeat without showing a toast.
                if ("1" == it.result) {
                    executeApiChatReadRepeat(1_000L, 3_000L)
                }
            }
        }
    }

    private fun observeOnairChatWrite() {
        mOnairChatViewModel.onairChatWrite.observe(
            viewLifecycleOwner
        ) { it ->
            it?.let {
                // Only "-4" gets special handling. Every result, including "-4", then restarts the
                // read repeat below.
                when (it.result) {
                    "-4" -> {
                        showUiGuideOnlyKbsMemberChatDialog()
                    }
                    else -> { }
                }

                // Runs after the dialog for "-4" as well, so chat reading resumes whatever the
                // write result.
                executeApiChatReadRepeat(1_000L, 3_000L)
            }
        }
    }

    /**
     * Callback Screen
     */

    private fun observeTimeshift() {
        mPlayerControlsViewModel.isTimeshift.observe(viewLifecycleOwner) { isTimeshift ->

            if (isTimeshift) {
                // Entering timeshift pins the seek bar to its end (10,000 of 10,000, i.e. 100%),
                // matching the 100 of 100 given to the callback screen.
                mPlayerControls.contentSeekBar.max = 10_000
                mPlayerControls.contentSeekBar.progress = 10_000
                mPlayerControls.contentSeekBar.invalidate()
                mCallbackScreen.updateUiSeekBarPosition(100, 100)
            }

            mPlayerControls.updateUiTimeContainer()
            mPlayerControls.updateUiToggleTimeshift()
            mPlayerControls.updateUiSeekBar()
            mCallbackScreen.updateUiTimeContainer()
            mCallbackScreen.updateUiToggleTimeShift()
            mCallbackScreen.updateUiSeekBar()

            // Removing any pending what=3 message first leaves at most one queued, however often
            // timeshift toggles.
            mHandler.removeMessages(3)
            mHandler.sendEmptyMessage(3)
            DCAdManager.setTimeShift(isTimeshift)
        }
    }

    private fun observeTimeshiftToast() {
        mPlayerControlsViewModel.isTimeshiftToast.observe(viewLifecycleOwner) { isToastOn ->
            if (isToastOn)    {
                mPlayerControls.showUiTimeshiftToastOn()
            } else {
                mPlayerControls.showUiTimeshiftToastOff()
            }
        }
    }

    /**
     * Custom Helpers
     */

    private fun registerForLoginWebViewActivityResult() {
        // Registration must happen before the fragment is created, as the Activity Result API
        // requires. The returned result is ignored.
        mLoginWebViewIntentResult = registerForActivityResult(
            StartActivityForResult()
        ) {
        }
    }

    private fun updateUiNewsBreak() {
        mCallbackScreen.updateUiNewsBreak(mCallbackScreenViewModel)
    }

    /**
     * Only raises the flag. No dialog is shown from here.
     */
    private fun requiredMobileDataUseConfirm() {
        mIsRequiredMobileDataUseConfirm = true
    }

    private fun setCastModeSubTitle(subTitle:String?) {
        (mBinding as FragmentOnairPlayerBinding).tvCastingTitle.text = subTitle
    }

    private fun setMiniPlayerSubTitle(subTitle: String?) {
        (mBinding as FragmentOnairPlayerBinding).miniPlayerTitle.text = subTitle
    }


    private fun setPlayerFullMode(isFullMode: Boolean) {
        try {
            (mPlayer as nc.c_2).m(isFullMode, true)
        } catch (e: NullPointerException) {

        }
    }

    /**
     * Clears the pending what=4 messages that drive the chat read repeat. Other message types stay
     * queued.
     */
    private fun stopHandlerChatReadRepeat() {
        mHandler.removeMessages(4)
    }

    private fun updateUiChannelMeta(item: OnairItem) {
        mCallbackScreenViewModel.updateCurrentOnairChannelMeta(item)
    }

    private fun updateUiFavoriteChannel(item: OnairItem) {
        mCallbackScreenViewModel.updateCurrentOnairFavoriteChannel(item)
    }

    private fun updateUiChannelLogo(item: OnairItem) {
        // Nothing is loaded when the fragment is not attached to an activity.
        activity?.runOnUiThread(Runnable {
            mChannelLogoManager.getGlideRequestBuilder(item.channelCode, item.onairVariables)
                .into(mCallbackScreen.channelLogoImageView)
        })
    }

    internal fun updateWatchHistoryViewModelOnairItem(item: OnairItem) {
        mWatchHistoryViewModel.updateCurrentOnairItem(item)
    }

    internal fun updatePlayerControlsViewModelOnairItem(item: OnairItem) {
        mPlayerControlsViewModel.updateCurrentOnairItem(item)
    }

    /**
     * Posts to the main looper but holds the fragment only weakly, so a pending message does not
     * keep a finished fragment in memory.
     */
    class NonLeakHandler(fragment: OnairPlayerFragment) : Handler(Looper.getMainLooper()) {

        private val mFragment: WeakReference<OnairPlayerFragment>

        init {
            mFragment = WeakReference(fragment)
        }

        override fun handleMessage(msg: Message) {
            // If the fragment has been collected, the message is dropped without effect.
            mFragment.get()?.let {
                it.handleMessage(msg)
            }
        }

    }

}
