/*
 * Shows the kids-mode home screen. It switches the host window to fullscreen, slides and fades the
 * main layout in, and plays looping background music plus a click sound on buttons. The two
 * MediaPlayer fields are created in afterViewCreated, paused and resumed with the fragment, and
 * released in onDestroy, which also restores the window flags. showVideoPlayer stops the music and
 * navigates to the VOD or live player with the code in a bundle.
 */
package kr.co.branetor.kplayer.kids.home

import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.log.LogManager
import kr.co.branetor.kplayer.databinding.FragmentHomeKidsBinding

@AndroidEntryPoint
class KidsModeHomeFragment: BaseFragment<FragmentHomeKidsBinding>(R.layout.fragment_home_kids) {

    var clickSoundPlayer: MediaPlayer? = null

    var bgmPlayer : MediaPlayer? = null

    private val viewModel : KidsModeHomeFragmentViewModel by viewModels()

    override fun onLowMemory() {
        super.onLowMemory()
        // Clears only Glide's in-memory cache; its disk cache is left as is.
        Glide.get(requireContext()).clearMemory()
    }

    override fun onPause() {
        super.onPause()
        bgmPlayer?.pause()
    }

    override fun onResume() {
        super.onResume()
        bgmPlayer?.start()
    }

    override fun afterViewCreated() {
        LogManager.kbsPlusLog("afterViewCreated KidsModeHomeFragment")

        // 전체 화면으로 전환
        activity?.window?.decorView?.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_FULLSCREEN
                )
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        val screenHeight = resources.displayMetrics.heightPixels
        // Starts the layout one full screen height below its place. With a 2400 px display, it
        // moves from y = 2400 to 0 over 1000 ms while fading in over 2000 ms.
        val translateAnimation: Animation = TranslateAnimation(0f, 0f, screenHeight.toFloat(), 0f)
        val alphaAnimation: Animation = AlphaAnimation(0.0f, 1.0f)
        translateAnimation.duration = 1000
        alphaAnimation.duration = 2000
        // Passing true makes both animations use the set's shared interpolator.
        val animation = AnimationSet(true)
        animation.addAnimation(translateAnimation)
        animation.addAnimation(alphaAnimation)
        binding.clKidsHomeMainUi.startAnimation(animation)

        // Releases any players left from an earlier call before new ones are created, so a
        // repeated afterViewCreated does not leak native players.
        clickSoundPlayer?.release()
        bgmPlayer?.release()
        // MediaPlayer.create returns null on failure, and the null-safe calls below then do
        // nothing.
        clickSoundPlayer = MediaPlayer.create(requireContext(), R.raw.kidsmodeclicksound)
        bgmPlayer = MediaPlayer.create(requireContext(), R.raw.kidsmodebgm)

        binding.llTopBtnSetting.setOnClickListener {
            clickSoundPlayer?.start()
        }

        binding.llTopBtnExit.setOnClickListener {
            clickSoundPlayer?.start()
            // Exit closes the whole host activity, not just this fragment.
            requireActivity().finish()
        }

        binding.prevButton.setOnClickListener {
            clickSoundPlayer?.start()
        }

        binding.nextButton.setOnClickListener {
            clickSoundPlayer?.start()
        }

        viewModel.playEnableChannels.observe(viewLifecycleOwner) { model ->
            LogManager.kbsPlusLog("onChanged PlayEnableChannelsModel : $model")
        }

        viewModel.mainImages.observe(viewLifecycleOwner) { model ->
            LogManager.kbsPlusLog("onChanged GetMainImagesModel : $model")
        }

        // The looping flag is set before start, so the music repeats from the first play.
        bgmPlayer?.isLooping = true
        bgmPlayer?.start()

        viewModel.viewModelScope.launch { viewModel.requestMainImages() }
    }

    /**
     * isVodList picks both the destination and the bundle key: program_code for the VOD player,
     * channel_code for the live player.
     */
    fun showVideoPlayer(code : String, isVodList: Boolean) {
        clickSoundPlayer?.start()
        bgmPlayer?.stop()
        val bundle = Bundle()
        if (isVodList) {
            bundle.putString("program_code", code)
            LogManager.kbsPlusLog("showKidsVideoPlayer 함수 실행, program_code : $code")
            findNavController().navigate(R.id.kidsModeVodPlayerFragment, bundle)
        } else {
            bundle.putString("channel_code", code)
            LogManager.kbsPlusLog("showKidsVideoPlayer 함수 실행, channel_code : $code")
            findNavController().navigate(R.id.kidsModeOnairPlayerFragment, bundle)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the window to the stable layout and clears the fullscreen flag set in
        // afterViewCreated. Both players are nulled after release, so later null-safe calls become
        // no-ops.
        activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        clickSoundPlayer?.release()
        clickSoundPlayer = null
        bgmPlayer?.release()
        bgmPlayer = null
    }

}
