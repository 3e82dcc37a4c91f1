/*
 * Shows the kids-mode home screen full screen, slides it in from below and plays looping
 * background music, with a separate player kept for the click sound. Both media players are
 * created in afterViewCreated, paused and restarted with onPause and onResume, stopped when a
 * video opens and released in onDestroy. Each onResume asks the view model to reload content, and
 * the observer set up in setObserve builds a fresh adapter from the first item list of the first
 * section. Tapping an item routes its target URL to the browser, a toast, the live player or the
 * VOD player.
 */
package kr.co.branetor.kplayer.presentation.fragment.kidsmode

import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.bumptech.glide.Glide

import kr.co.branetor.domain.model.response.wwwapi.common.Item
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.FragmentHomeKidsBinding
import kr.co.branetor.kplayer.kids.home.KidsHomeAdapter
import kr.co.branetor.kplayer.presentation.widget.dialog.KidsHomeExitDialog
import kr.co.branetor.kplayer.viewmodel.HomeFragmentKidsModeViewModel

import kr.co.branetor.utility.CommonUtils

class KidsModeHomeFragment : Hilt_KidsModeHomeFragment<FragmentHomeKidsBinding>(R.layout.fragment_home_kids) {

    companion object {
        const val TAG = "KidsModeHomeFragment"
    }

    /**
     * Looping music player; every use goes through safe calls, so a null player (before creation
     * or after release) simply plays nothing.
     */
    private var mBackgroundMusic: MediaPlayer? = null
    private var clickSound: MediaPlayer? = null
    private val mViewModel: HomeFragmentKidsModeViewModel by viewModels()

    /**
     * Sets the full-screen flags on the host activity's window; showStatusBar undoes them in
     * onDestroy.
     */
    private fun hideStatusBar() {
        activity?.window?.decorView?.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_FULLSCREEN) // hide status bar
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * Builds the entry animation for the main UI container.
     */
    private fun kidsAnimation() {// Creat an animation( To translate the screen from  bottom to top)
        val height = resources.displayMetrics.heightPixels

        // Starts a full screen height below and ends in place, e.g. on a 1920 px tall screen it
        // slides up from 1920 px below.
        val translationYAnimation =
            TranslateAnimation(0f, 0f, height.toFloat(), 0f)

        // Creat an alpha animation
        val alphaAnimation = AlphaAnimation(0f, 1f)
        translationYAnimation.duration = 1000

        // The fade runs twice as long as the slide, so the view is still fading in after it has
        // stopped moving.
        alphaAnimation.duration = 2000

        // Combine both animations into an animation set
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(translationYAnimation)
        animationSet.addAnimation(alphaAnimation)

        // Start the animation
        mBinding.clKidsHomeMainUi.startAnimation(animationSet)
    }

    private fun playBgm() {
        mBackgroundMusic?.isLooping = true
        mBackgroundMusic?.start()
    }

    override fun afterViewCreated() {
        hideStatusBar()
        kidsAnimation()
        // Any player left from an earlier view is released before it is replaced, so no
        // MediaPlayer is left unreleased.
        clickSound?.release()
        clickSound = MediaPlayer.create(requireContext(), R.raw.kidsmodeclicksound)
        mBackgroundMusic?.release()
        mBackgroundMusic = MediaPlayer.create(requireContext(), R.raw.kidsmodebgm)
        // Music can only start after its player has been created on the line above.
        playBgm()
        // Click listeners are attached here because the binding views exist only once the view has
        // been created.
        listenKidsModeSetting()
        listenKidsModeExit()
        setObserve()
    }

    override fun onDestroy() {
        super.onDestroy()
        showStatusBar()
        clickSound?.release()
        clickSound = null
        mBackgroundMusic?.release()
        mBackgroundMusic = null
    }

    /**
     * Frees Glide's in-memory image cache when the system reports low memory.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(requireContext()).clearMemory()
    }

    override fun onPause() {
        super.onPause()
        // Pausing keeps the playback position, so the start call in onResume continues from where
        // it stopped.
        mBackgroundMusic?.pause()
    }

    /**
     * Reloads the home content on every resume, including a return from a player screen, and
     * restarts the music.
     */
    override fun onResume() {
        super.onResume()
        initKidsHomeContent()
        mBackgroundMusic?.start()
    }

    private fun initKidsHomeContent() {
        mViewModel.callKidsHomeContentApi()
    }

    private fun listenKidsModeExit() {
        // exit listener
        mBinding.llTopBtnExit.setOnClickListener {
            KBSPlusApplication.logEvent("kids_btn_exit")
            // The fragment's own tag is reused as the dialog tag.
            KidsHomeExitDialog().show(childFragmentManager, tag)
        }
    }

    private fun listenKidsModeSetting() {
        mBinding.llTopBtnSetting.setOnClickListener {
            KBSPlusApplication.logEvent("kids_btn_setting")
            findNavController().navigate(
                R.id.kidsSettingAppDialogFragment
            )
        }
    }

    private fun setObserve() {
        // Previous and next jump to the fixed positions 0 and 10, not by one page.
        mBinding.prevButton.setOnClickListener {
            mBinding.rvKidsHomeList.smoothScrollToPosition(0)
        }

        mBinding.nextButton.setOnClickListener {
            mBinding.rvKidsHomeList.smoothScrollToPosition(10)
        }

        // Anything other than a non-empty item list under the first section's first data entry is
        // ignored and leaves the current list as it is; each valid emission replaces the adapter
        // with a new one.
        mViewModel.getKidsHomeContentList().observe(this) { svcHomeKidsContentList ->
            if (svcHomeKidsContentList.cgroupData != null && !svcHomeKidsContentList.cgroupData?.section.isNullOrEmpty() && !svcHomeKidsContentList.cgroupData?.section!![0].data.isNullOrEmpty()) {
                if (!svcHomeKidsContentList.cgroupData?.section!![0].data?.get(0)!!.item.isNullOrEmpty()) {

                    // create an instance of the adapter
                    val adapter = KidsHomeAdapter(requireContext())

                    // Assign item data
                    adapter.setData(
                        svcHomeKidsContentList.cgroupData?.section!![0].data!![0].item as
                                ArrayList<Item>
                    )

                    mBinding.rvKidsHomeList.apply {
                        // set list adapter
                        this.adapter = adapter
                        // click listener
                        adapter.setOnClickListener(object : KidsHomeAdapter.OnClickListener {
                            override fun onClickItem(targetUrl: String, position: Int) {
                                // The position is zero-based, so the first item logs
                                // kids_btn_menu1.
                                val eventLog = "kids_btn_menu${position + 1}"
                                KBSPlusApplication.logEvent(eventLog)

                                // Branches are checked in order and matched case-insensitively: HI
                                // or HO links open in the browser, C shows an unsupported-video
                                // toast, L opens the live player and anything else opens the VOD
                                // player.
                                when {
                                    targetUrl.contains("://HI/",ignoreCase =  true) || targetUrl.contains("://HO/",ignoreCase =  true) -> {
                                        CommonUtils.openDefaultBrowser(requireContext(), modifyLinkCode(targetUrl))
                                    }
                                    targetUrl.contains("://C/",ignoreCase =  true) -> {
                                        Toast.makeText(requireContext(), "지원하지 않는 영상입니다.", Toast.LENGTH_SHORT).show()
                                    }
                                    targetUrl.contains("://L/",ignoreCase =  true) -> {
                                        showKidsVideoPlayer(modifyLinkCode(targetUrl))
                                    }
                                    else -> {
                                        showKidsVideoPlayer(modifyLinkCode(targetUrl), isVod = true)
                                    }
                                }
                            }
                        })
                    }
                }
            }
        }
    }

    // Plays the click sound, stops the music and opens the VOD or on-air player
    fun showKidsVideoPlayer(linkCode: String, isVod: Boolean = false) {
        // The click sound plays and the music stops before the player screen opens.
        clickSound?.start()
        mBackgroundMusic?.stop()
        val bundle = Bundle()
        // The VOD player receives the code as program_code and the live player receives it as
        // channel_code.
        if (isVod) {
            bundle.putString("program_code", linkCode)
            findNavController().navigate(R.id.kidsModeVodPlayerFragment, bundle)
        } else {
            bundle.putString("channel_code", linkCode)
            findNavController().navigate(R.id.kidsModeOnairPlayerFragment, bundle)
        }
    }

    /**
     * Restores a stable layout and clears the full-screen flag that hideStatusBar set.
     */
    private fun showStatusBar() {
        activity?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}
