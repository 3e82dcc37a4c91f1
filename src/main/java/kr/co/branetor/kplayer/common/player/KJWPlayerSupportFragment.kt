/*
 * Hosts a video player inside a fragment and stacks type-specific overlay views on top of the
 * player view. When the view is created, it reads a player type name from the arguments, gets the
 * player from the root view, and registers for ad-break and ready events. It then adds a cover
 * view, a controls layer, a hidden no-service view for live types, and finally a hidden progress
 * view. Three gesture detectors back three touch listeners, and the controls get one of them
 * according to the type and to fullscreen callbacks. Ad events toggle a flag that gates fullscreen
 * taps, and picture-in-picture changes hide or restore the controls and are forwarded to
 * DCAdManager.
 */
package kr.co.branetor.kplayer.common.player

import ai.garsato.ad.DCAdManager
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import bc.e
import com.jwplayer.pub.api.d
import com.jwplayer.pub.api.i_2
import gb.b
import kr.co.branetor.domain.enumeration.PlayerType
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.MainActivity
import kr.co.branetor.kplayer.common.base.BasePlayerControls
import kr.co.branetor.kplayer.common.base.BasePlayerCoverImageView
import kr.co.branetor.kplayer.common.dialog.PlayerProgressDialog
import kr.co.branetor.kplayer.common.onair.NoServicePlayerView
import kr.co.branetor.kplayer.kids.onair.KidsOnairPlayerControls
import kr.co.branetor.kplayer.kids.vod.KidsModeVodPlayerControls
import kr.co.branetor.kplayer.kids.vod.KidsModeVodPlayerCoverImageView
import kr.co.branetor.kplayer.normal.onair.OnairPlayerControls
import kr.co.branetor.kplayer.normal.onair.OnairPlayerCoverImageView
import kr.co.branetor.kplayer.normal.vod.VodPlayerControls
import kr.co.branetor.kplayer.normal.vod.VodPlayerCoverImageView
import kr.co.branetor.kplayer.simple.onair.SimpleOnairPlayerControls
import kr.co.branetor.kplayer.simple.vod.SimpleVodPlayerControls
import kr.co.branetor.kplayer.simple.vod.SimpleVodPlayerCoverImageView
import lb.j0
import lb.m0_2
import lb.x0_2
import mb.a_2
import mb.c_2
import mb.d1_2
import mb.y0_2

/**
 * The callbacks overridden below come from the four interfaces listed after the superclass;
 * onViewCreated registers only AD_BREAK_START, AD_BREAK_END and READY on the player.
 */
class KJWPlayerSupportFragment : i_2(),
    c_2,
    a_2,
    d1_2,
    y0_2 {

    /**
     * JWPlayer
     */
    lateinit var mPlayer: d

    /**
     * 플레이어 화면이자 각종 플레이어 이벤트 처리 View
     */
    lateinit var mPlayerView: e

    /**
     * 전체 플레이어 화면의 컨트롤과 Play/Pause 버튼으로 구성된 레이어
     *
     * 플레이어 View의 위에 위치함
     */
    lateinit var mControls: BasePlayerControls

    /**
     * 전체 플레이어 화면의 mask를 위한 View
     *
     * 플레이어 View의 위, 컨트롤 View의 아래에 위치함
     */
    lateinit var mPlayerImageView: BasePlayerCoverImageView

    /**
     * 서비스 불가 상태를 표시하는 View
     */
    lateinit var mNoServiceView: NoServicePlayerView

    /**
     * Written only in onPictureInPictureModeChanged and read by onFullscreen when it takes its
     * true branch.
     */
    private var mIsInPictureInPictureMode  = false

    /**
     * Set to true at an ad break start and cleared on ad break end, play and ready. While it is
     * true, the fullscreen detector rejects the down event, so taps do not toggle the controls
     * during an ad.
     */
    var mIsAdPlaying = false

    /**
     * Nullable so that setHideProgressDialog can be called safely before onViewCreated has built
     * the view.
     */
    private var mPlayerProgressDialog : PlayerProgressDialog? = null

    /**
     * Holds a PlayerType name. Every branch in onViewCreated compares against it, and mControls is
     * assigned only when it matches one of the six handled names, which the final bind call in
     * that method requires.
     */
    private var mPlayerType = ""

    companion object {

        /**
         * Kept private so that callers must use the overload that supplies a config and a type.
         */
        private fun newInstance(): KJWPlayerSupportFragment {
            return KJWPlayerSupportFragment()
        }

        /**
         * Stores the config under PLAYER_CONFIG and the enum name under PLAYER_TYPE; this class
         * reads back only PLAYER_TYPE.
         */
        fun newInstance(config: b, type: PlayerType): KJWPlayerSupportFragment {
            val args = Bundle()
            args.putParcelable("PLAYER_CONFIG", config)
            args.putString("PLAYER_TYPE", type.name)
            // 새로운 플레이어 fragment를 생성
            val kJWPlayerSupportFragment = newInstance()
            // 플레이어 설정값을 전달(이 값에 따라서 실시간 또는 vod가 결정됨)
            kJWPlayerSupportFragment.arguments = args
            // 전체 플레이어 화면의 기기 회전
            kJWPlayerSupportFragment.setFullscreenOnDeviceRotate(true)
            return kJWPlayerSupportFragment
        }

        const val TAG = "KJWPlayerSupportFragment"
    }

    /**
     * The order of steps matters. mPlayerView must be set before mPlayer is obtained from it, and
     * each branch adds the cover before the controls, so the controls are drawn above the cover.
     * Views added later stack on top.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 플레이어 설정
        arguments?.let {
            // String interpolation turns a missing key into the text "null", which matches no
            // type, so no branch below runs.
            mPlayerType = "${it.getString("PLAYER_TYPE")}"
        }

        // 플레이어 View 요소 설정
        if (view is e) {
            mPlayerView = view
        }

        // 플레이어 객체
        mPlayer = mPlayerView.a(viewLifecycleOwner)

        // 플레이어 Controls UI 고정

        mPlayer.o(hideUi())


        // The callbacks for these three events update mIsAdPlaying.
        mPlayer.b(j0.AD_BREAK_START, this)
        mPlayer.b(j0.AD_BREAK_END, this)
        mPlayer.b(j0.READY, this)

        // 방송중 플레이어
        if (PlayerType.ONAIR.name == mPlayerType) {
            // 방송중 플레이어 setup
            initViewOnairPlayerCover()
            // Live types also get the no-service view, which is added after the controls and
            // therefore sits above them when shown.
            initViewOnairPlayerControls()
            initViewNoService()
        } else if(PlayerType.EASY_ONAIR.name == mPlayerType) {
            // EASY_ONAIR reuses the live cover but gets simple live controls driven by the
            // tap-toggling listener.
            initViewOnairPlayerCover()
            initViewEasyOnairPlayerControls()
            initViewNoService()
        } else if(PlayerType.KIDS_ONAIR.name == mPlayerType) {
            // For KIDS_ONAIR, initViewOnairPlayerCover creates the cover but does not attach it.
            initViewOnairPlayerCover()
            initViewKidsOnairPlayerControls()
            initViewNoService()
        } else if (PlayerType.VOD.name == mPlayerType) {
            // 다시보기 플레이어 setup
            initViewVodPlayerCover()
            // VOD types never create mNoServiceView, so it stays uninitialized for them.
            initViewVodPlayerControls()
        } else if (PlayerType.SIMPLE_VOD.name == mPlayerType) {
            // The simple and kids VOD views are built from requireActivity() rather than
            // requireContext().
            initViewSimpleVodPlayerMask()
            initViewSimpleVodPlayerControls()
        } else if (PlayerType.KIDS_VOD.name == mPlayerType) {
            initViewKidsVodPlayerMask()
            initViewKidsVodPlayerControls()
        }

        // Added after every type branch, so the progress view is topmost; it starts as GONE.
        initViewProgressBar()

        // Reads mControls, so this call needs one of the six type branches above to have run.
        DCAdManager.bind(requireContext(), viewLifecycleOwner, mPlayer, mPlayerView, mControls, mPlayerType)
    }

    /**
     * Starts as GONE. It is created only for the three live types.
     */
    private fun initViewNoService() {
        mNoServiceView = NoServicePlayerView(requireContext())
        mNoServiceView.visibility = View.GONE
        // 플레이어에 뷰 추가
        mPlayerView.addView(mNoServiceView)
    }

    /**
     * Worked example: for ONAIR and EASY_ONAIR the cover is attached, while for KIDS_ONAIR
     * mPlayerImageView is assigned but never added to the player view.
     */
    private fun initViewOnairPlayerCover() {
        mPlayerImageView = OnairPlayerCoverImageView(requireContext())
        // 플레이어 타입이 있고 Kids가 아닌 경우에만 추가
        if ("" != mPlayerType && PlayerType.KIDS_ONAIR.name != mPlayerType) {
            mPlayerView.addView(mPlayerImageView)
        }
    }

    /**
     * All six controls variants use the same view id and MATCH_PARENT size; only one variant
     * exists per fragment. Live controls start with the general listener, and onFullscreen swaps
     * it.
     */
    private fun initViewOnairPlayerControls() {
        mControls = OnairPlayerControls(requireContext())
        val mControlsLayoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        mControls.id = R.id.k_jw_player_support_fragment_controls
        mControls.layoutParams = mControlsLayoutParams
        mPlayerView.addView(mControls)

        (mControls as OnairPlayerControls).setOnTouchListener(generalTouchListener)
    }

    /**
     * The tap listener stays in place for kids live controls, because onFullscreen swaps listeners
     * only for ONAIR, VOD and KIDS_VOD.
     */
    private fun initViewKidsOnairPlayerControls() {
        mControls = KidsOnairPlayerControls(requireContext())
        val mControlsLayoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        mControls.id = R.id.k_jw_player_support_fragment_controls
        mControls.layoutParams = mControlsLayoutParams
        mPlayerView.addView(mControls)

        (mControls as KidsOnairPlayerControls).setOnTouchListener(nonMotionLayoutTouchListener)
    }

    /**
     * Like the kids live controls, the simple live controls keep the tap listener in every screen
     * state.
     */
    private fun initViewEasyOnairPlayerControls() {
        mControls = SimpleOnairPlayerControls(requireContext())
        val mControlsLayoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        mControls.id = R.id.k_jw_player_support_fragment_controls
        mControls.layoutParams = mControlsLayoutParams
        mPlayerView.addView(mControls)

        (mControls as SimpleOnairPlayerControls).setOnTouchListener(nonMotionLayoutTouchListener)
    }

    /**
     * Unlike the live cover, the VOD cover is always attached.
     */
    private fun initViewVodPlayerCover() {
        mPlayerImageView = VodPlayerCoverImageView(requireContext())
        mPlayerView.addView(mPlayerImageView)
    }

    /**
     * Starts with the general listener; onFullscreen switches it to the fullscreen listener and
     * back.
     */
    private fun initViewVodPlayerControls() {
        mControls = VodPlayerControls(requireContext())
        val mControlsLayoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        mControls.id = R.id.k_jw_player_support_fragment_controls
        mControls.layoutParams = mControlsLayoutParams
        mPlayerView.addView(mControls)

        (mControls as VodPlayerControls).setOnTouchListener(generalTouchListener)
    }

    /**
     * Built from the activity, as are the other simple and kids VOD views.
     */
    private fun initViewSimpleVodPlayerMask() {
        mPlayerImageView = SimpleVodPlayerCoverImageView(requireActivity())
        mPlayerView.addView(mPlayerImageView)
    }

    /**
     * Simple VOD controls keep the tap listener, since onFullscreen skips SIMPLE_VOD.
     */
    private fun initViewSimpleVodPlayerControls() {
        mControls = SimpleVodPlayerControls(requireActivity())
        val mControlsLayoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        mControls.id = R.id.k_jw_player_support_fragment_controls
        mControls.layoutParams = mControlsLayoutParams
        mPlayerView.addView(mControls)

        (mControls as SimpleVodPlayerControls).setOnTouchListener(nonMotionLayoutTouchListener)
    }

    private fun initViewKidsVodPlayerMask() {
        mPlayerImageView = KidsModeVodPlayerCoverImageView(requireActivity())
        mPlayerView.addView(mPlayerImageView)
    }

    /**
     * Kids VOD controls follow the same fullscreen listener swap as VOD controls.
     */
    private fun initViewKidsVodPlayerControls() {
        mControls = KidsModeVodPlayerControls(requireActivity())
        val mControlsLayoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        mControls.id = R.id.k_jw_player_support_fragment_controls
        mControls.layoutParams = mControlsLayoutParams
        mPlayerView.addView(mControls)

        (mControls as KidsModeVodPlayerControls).setOnTouchListener(generalTouchListener)
    }

    /**
     * The non-null assertion holds because the field was assigned on the line before. The view
     * starts GONE.
     */
    private fun initViewProgressBar() {
        mPlayerProgressDialog = PlayerProgressDialog(requireContext())
        mPlayerProgressDialog!!.visibility = View.GONE
        mPlayerView.addView(mPlayerProgressDialog)
    }

    /**
     * 디바이스가 Fullscreen 일경우 터치 이벤트에 사용될 GestureDetector
     */
    private val fullScreenGestureDetector = GestureDetector(context, object: GestureDetector.SimpleOnGestureListener() {

        // Returning false while an ad plays makes the touch listener decline the down event, so
        // the detector does not receive the rest of that gesture.
        override fun onDown(e: MotionEvent): Boolean {
            return !mIsAdPlaying
        }

        // Fires only after the double-tap timeout passes without a second tap, and it always
        // returns false.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            if (PlayerType.ONAIR.name == mPlayerType) {
                // If the host activity has no live player fragment, the tap is ignored.
                val onairPlayerFragment = (requireActivity() as MainActivity).mOnairPlayerFragment ?: return false
                // While mobile data use still needs confirmation, the tap runs the confirmation
                // check instead of toggling the controls.
                if (onairPlayerFragment.mIsRequiredMobileDataUseConfirm) {
                    onairPlayerFragment.checkMobileDataUseConfirm()
                } else if (!onairPlayerFragment.mIsRequiredMobileDataUseConfirm) {
                    (mControls as OnairPlayerControls).toggleControls()
                }
            } else if (PlayerType.VOD.name == mPlayerType) {
                (mControls as VodPlayerControls).toggleControls()
            } else if (PlayerType.KIDS_VOD.name == mPlayerType) {
                (mControls as KidsModeVodPlayerControls).toggleControls()
            }


            return false
        }

        // Only VOD handles double taps, and it forwards the event only while isDoubleClick is
        // false, so a double tap already in progress is not reported again. Other types fall back
        // to the default, which returns false.
        override fun onDoubleTap(e: MotionEvent): Boolean {
            if (PlayerType.VOD.name == mPlayerType) {
                if (!(mControls as VodPlayerControls).isDoubleClick) {
                    (mControls as VodPlayerControls).doubleTabClick(e)
                }
                return false
            }

            return super.onDoubleTap(e)
        }

        // Scrolls and flings are left unhandled in fullscreen.
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            return false
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return false
        }
    })

    /**
     * 디바이스가 Non Fullscreen 일경우 터치 이벤트에 사용될 GestureDetector
     */
    private val gestureDetector = GestureDetector(context, object: GestureDetector.SimpleOnGestureListener() {

        // Because onDown returns false, this detector never claims a gesture, so the general
        // listener consumes no touches and none of its callbacks act.
        override fun onDown(e: MotionEvent): Boolean {
            return false
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            return false
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            return false
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return false
        }
    })

    /**
     * Returning true from onDown claims the gesture, so the confirmed single tap arrives and
     * toggles whichever controls are installed.
     */
    private val nonMotionLayoutGestureDetector = GestureDetector(context, object: GestureDetector.SimpleOnGestureListener() {

        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            mControls.toggleControls()

            return false
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            return false
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return false
        }
    })

    /**
     * 디바이스가 Fullscreen 일 경우 플레이어 View에 설정될 터치 이벤트 리스너
     */
    @get:SuppressLint("ClickableViewAccessibility")
    val fullScreenTouchListener: View.OnTouchListener
        get() {
            // Each access returns a new listener object, but all of them share the one fullscreen
            // detector and therefore its gesture state.
            return View.OnTouchListener { v, event ->
                fullScreenGestureDetector.onTouchEvent(event)
            }
        }

    /**
     * 디바이스가 Non Fullscreen 일 경우 플레이어 View에 설정될 터치 이벤트 리스너
     */
    @get:SuppressLint("ClickableViewAccessibility")
    val generalTouchListener: View.OnTouchListener
        get() {
            // Wraps the detector that consumes nothing, so touches on the controls pass through
            // unhandled.
            return View.OnTouchListener { v, event ->
                gestureDetector.onTouchEvent(event)
            }
        }

    /**
     * Used by the simple live, kids live and simple VOD controls, where a single tap always
     * toggles the controls.
     */
    @get:SuppressLint("ClickableViewAccessibility")
    val nonMotionLayoutTouchListener: View.OnTouchListener
        get() {
            return View.OnTouchListener { v, event ->
                nonMotionLayoutGestureDetector.onTouchEvent(event)
            }
        }

    /**
     * 현재 디바이스의 Fullscreen 여부에 따라 플레이어 View에 설정될 터치 이벤트를 변경하기 위한 함수
     */
    override fun onFullscreen(event: m0_2?) {
        // Fullscreen 상태 여부에 따른 터치 이벤트 설정
        event?.let {
            // The true branch installs the fullscreen listener for ONAIR, VOD and KIDS_VOD only.
            if (it.d) {
                if (PlayerType.ONAIR.name == mPlayerType) {
                    (mControls as OnairPlayerControls).setOnTouchListener(fullScreenTouchListener)
                } else if (PlayerType.VOD.name == mPlayerType) {
                    (mControls as VodPlayerControls).setOnTouchListener(fullScreenTouchListener)
                } else if (PlayerType.KIDS_VOD.name == mPlayerType) {
                    (mControls as KidsModeVodPlayerControls).setOnTouchListener(fullScreenTouchListener)
                }

                // Runs only in picture-in-picture mode. The cast requires mPlayer to be that
                // concrete type, and only a NullPointerException from the call is swallowed.
                if (mIsInPictureInPictureMode) {
                    try {
                        (mPlayer as ta.b).m(false, true)
                    } catch (e: NullPointerException) {
                    }
                }
            } else {
                // The false branch restores the general listener for the same three types.
                if (PlayerType.ONAIR.name == mPlayerType) {
                    (mControls as OnairPlayerControls).setOnTouchListener(generalTouchListener)
                } else if (PlayerType.VOD.name == mPlayerType) {
                    (mControls as VodPlayerControls).setOnTouchListener(generalTouchListener)
                } else if (PlayerType.KIDS_VOD.name == mPlayerType) {
                    (mControls as KidsModeVodPlayerControls).setOnTouchListener(generalTouchListener)
                }
            }
        }
    }

    /**
     * The flag is stored before the controls are updated, so a later onFullscreen sees the current
     * mode.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        mIsInPictureInPictureMode = isInPictureInPictureMode
        // 플레이어 Activity 화면이 PIP 모드 진입시 컨트롤 감춤 이벤트 처리
        if (isInPictureInPictureMode) {
            // Entering picture-in-picture hides the controls for every type.
            if (PlayerType.ONAIR.name == mPlayerType) {
                (mControls as OnairPlayerControls).hideControls()
            } else if (PlayerType.EASY_ONAIR.name == mPlayerType) {
                (mControls as SimpleOnairPlayerControls).hideControls()
            } else if (PlayerType.KIDS_ONAIR.name == mPlayerType) {
                (mControls as KidsOnairPlayerControls).hideControls()
            } else if (PlayerType.VOD.name == mPlayerType) {
                (mControls as VodPlayerControls).hideControls()
            } else if (PlayerType.SIMPLE_VOD.name == mPlayerType) {
                (mControls as SimpleVodPlayerControls).hideControls()
            } else if (PlayerType.KIDS_VOD.name == mPlayerType) {
                (mControls as KidsModeVodPlayerControls).hideControls()
            }
        } else {
            // On leaving picture-in-picture, ONAIR and VOD toggle their controls while the other
            // types force them visible. Worked example: ONAIR controls hidden on entry become
            // visible again after one toggle.
            if (PlayerType.ONAIR.name == mPlayerType) {
                (mControls as OnairPlayerControls).toggleControls()
            } else if (PlayerType.EASY_ONAIR.name == mPlayerType) {
                (mControls as SimpleOnairPlayerControls).showControls()
            } else if (PlayerType.KIDS_ONAIR.name == mPlayerType) {
                (mControls as KidsOnairPlayerControls).showControls()
            } else if (PlayerType.VOD.name == mPlayerType) {
                (mControls as VodPlayerControls).toggleControls()
            } else if (PlayerType.SIMPLE_VOD.name == mPlayerType) {
                (mControls as SimpleVodPlayerControls).showControls()
            } else if (PlayerType.KIDS_VOD.name == mPlayerType) {
                (mControls as KidsModeVodPlayerControls).showControls()
            }

        }

        // The mode is passed to DCAdManager after the controls have been updated, for every type,
        // including on exit.
        DCAdManager.setPipMode(isInPictureInPictureMode)
    }

    /**
     * 플레이어 Controls 레이어를 항상 고정 시키기 위한 UI Flag 설정 값
     */
    private fun hideUi(): b {
        // Builds a new config on each call; onViewCreated passes the result to the player before
        // registering listeners.
        val configBuilder = b.b_2()
        val uiBuilder = gb.d.b()
        uiBuilder.a()
        configBuilder.p = gb.d(uiBuilder)
        return configBuilder.a()
    }

    /**
     * Clears the ad flag so that fullscreen taps are accepted again.
     */
    override fun onAdBreakEnd(adBreakEnd: lb.a_2) {
        mIsAdPlaying = false
    }

    /**
     * From this point on, the fullscreen detector ignores taps until one of the clearing callbacks
     * runs.
     */
    override fun onAdBreakStart(adBreakStart: lb.c_2) {
        mIsAdPlaying = true
    }

    /**
     * Playback starting also clears the flag.
     */
    override fun onPlay(play: x0_2) {
        mIsAdPlaying = false
    }

    /**
     * READY is registered in onViewCreated, so the flag resets whenever the player reports ready.
     */
    override fun onReady(ready: lb.d1_2) {
        mIsAdPlaying = false
    }

    /**
     * Runs after the superclass teardown. Any exception here is swallowed, including one from a
     * host activity that is null or is not MainActivity.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            (activity as MainActivity).doUnbindService()
        } catch (e:Exception) {

        }
    }

    /**
     * Sets INVISIBLE, which keeps the view's layout space, unlike the GONE state it starts in.
     * Before onViewCreated this does nothing.
     */
    fun setHideProgressDialog() {
        mPlayerProgressDialog?.visibility = View.INVISIBLE
    }


}
