/*
 * Sets up the replay screen: a paged view whose pages can't be swiped and are switched through a
 * tab bar, top-bar buttons wired to ReplayClickListener variants, and a cast button. A back-press
 * callback lives from onAttach to onDetach. The cast listeners kept in sessionListener and
 * remoteCallback are added to castContext in onResume and removed in onPause, and only when
 * castContext is non-null. onResume also reselects the vodGeneralFragment item in the host
 * activity's bottom menu.
 */
package kr.co.branetor.kplayer.ui.normal.replay

import android.content.Context
import app.bridge.ReplayCastListener
import app.bridge.ReplayClickListener
import app.bridge.MainPagerAdapter
import app.bridge.TabSelectionListener
import app.home.fragment.VariantDelegate
import app.player.controls.CastClickListener
import app.ui.base.BaseFragment
import com.bumptech.glide.b_2
import com.google.android.gms.cast.framework.CastContext
import com.google.firebase.crashlytics.FirebaseCrashlytics
import brilatro.BackPressedCallback
import app.ads3.AdUtils
import ik.f_2
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.data.newModel.PlaybackLocation
import kr.co.branetor.kplayer.data.newModel.PlaybackState
import kr.co.branetor.kplayer.databinding.FragmentVodGeneralBinding
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity
import r7.a_2
import r7.c_2
import tabconfig.TabConfigStrategy
import java.util.concurrent.Executors

class ReplayTabFragment : BaseFragment<FragmentVodGeneralBinding>(R.layout.fragment_vod_general) {

    /**
     * Assigned in onAttach and removed in onDetach, so the lateinit is set before remove() runs.
     */
    lateinit var callback: BackPressedCallback
    var castContext: CastContext? = null
    var castSession: c_2? = null
    var sessionListener: ReplayCastListener? = null
    var remoteCallback: VariantDelegate? = null
    var playbackState: PlaybackState? = null
    var playbackLocation: PlaybackLocation? = null

    override fun onViewReady() {
        FirebaseCrashlytics.getInstance().log("afterViewCreated ReplayTabFragment")
        // ViewPager2 설정
        val viewPager = binding.vpVodGeneralPlayer

        val adapter = MainPagerAdapter(childFragmentManager, lifecycle, 0)
        // Swiping is turned off so page changes come only from the tab bar.
        binding.vpVodGeneralPlayer.setUserInputEnabled(false)
        viewPager.adapter = adapter

        // TabLayout 설정
        binding.tlVodGeneralPlayer.a(TabSelectionListener())
        f_2(binding.tlVodGeneralPlayer, binding.vpVodGeneralPlayer,
            TabConfigStrategy(3)).b()

        binding.topLogo.setOnClickListener(ReplayClickListener(this, 4))//LNB 로고 클릭
        binding.topLogo.setOnClickListener(ReplayClickListener(this, 0))//LNB 로고 클릭
        binding.lnbTopButtonUsercircle.setOnClickListener(ReplayClickListener(this, 1))//LNB 유저 아이콘 클릭
        binding.lnbTopButtonModeChange.setOnClickListener(ReplayClickListener(this, 2))


        //cast
        a_2.a(requireActivity(), binding.lnbTopButtonGooglecast)
        binding.lnbTopButtonGooglecast.setRemoteIndicatorDrawable(
            AdUtils.getDrawable(requireContext(), R.drawable.selector_cast)
        )

        sessionListener = ReplayCastListener(this)
        remoteCallback = VariantDelegate(this, 8)

        CastContext.getSharedInstance(requireActivity(), castExecutor).a(
            ReplayCastListener(this)
        )

        a_2.a(requireActivity(), binding.lnbTopButtonGooglecast)
        //캐스트 연결 버튼
        binding.lnbTopButtonGooglecast.setOnClickListener(CastClickListener(8))
        binding.lnbTopButtonTicket.setOnClickListener(ReplayClickListener(this, 3))
    }

    /**
     * 프래그먼트 생성 후 초기화하는 함수.
     * @param context 해당 프래그먼트를 호스트하는 컨텍스트
     */
    override fun onAttach(context: Context) {
        // The callback added below uses the fragment as lifecycle owner, so the dispatcher honours
        // it only while the fragment is started and drops it when the fragment is destroyed;
        // onDetach also removes it explicitly.
        super.onAttach(context)

        // 백 프레스 콜백 생성
        callback = BackPressedCallback(this, 10)
        // 백 프레스 디스패처에 콜백 추가
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(this, callback)
    }

    override fun onDetach() {
        super.onDetach()
        // 백 프레스 콜백 제거
        callback.remove()
    }

    /**
     * 시스템이 메모리가 부족할 때 호출됩니다.
     * Glide를 이용한 이미지 메모리 정리 작업을 수행합니다.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        b_2.b(requireContext()).a()
    }

    /**
     * Reverses onResume's registrations so cast events stop while the screen is paused; each step
     * does nothing while castContext or its listener is null.
     */
    override fun onPause() {
        super.onPause()
        sessionListener?.let {
            castContext?.e(it)
        }
        remoteCallback?.let { remoteCallback ->
            castContext?.b()?.e(remoteCallback)
        }
    }

    override fun onResume() {
        super.onResume()
        // A hard cast: hosting this fragment in any activity other than NormalMainActivity throws
        // ClassCastException here.
        val mainActivity = activity as NormalMainActivity
        mainActivity.selectBottomMenuItem(R.id.vodGeneralFragment)//BottomNavigationView 재선택

        sessionListener?.let {
            castContext?.a(it)
        }
        remoteCallback?.let { remoteCallback ->
            castContext?.b()?.a(remoteCallback)
        }
    }
}

/**
 * One worker thread, created when the file is first used, shared by every ReplayTabFragment
 * instance for CastContext set-up.
 */
private val castExecutor = Executors.newSingleThreadExecutor()
