/*
 * Runs the simple-mode home screen and supplies this fragment's dependency-injection component.
 * onViewReady does setup, then listeners, then observers, then loading, and the view model's
 * loading flag and home data drive the loading layout and the recent-watch list. Buttons and
 * playback helpers navigate through the host activity's navController, passing a Bundle of channel
 * or program keys. The component manager, the context wrapper and the injected flags are shared
 * state built lazily on first attach or first call, and getContext and onGetLayoutInflater hand
 * out the wrapper instead of the raw context.
 */
package kr.co.branetor.kplayer.ui.simple.home

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.k
import app.ui.base.BaseFragment
import app.vod.adapter.HostBridge
import cache.AnalyticsLogger
import com.bumptech.glide.e_2
import com.google.android.gms.internal.measurement.n4_2
import components.ComponentContainer
import crashlytics.CrashlyticsComponent
import brilatro.BackPressedCallback
import app.home.RecommendContentsAdapter
import app.inject.FragmentComponentManager
import app.inject.FragmentContextWrapper
import kotlin.math.max
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil
import kr.co.branetor.kplayer.data.newModel.Channel
import kr.co.branetor.kplayer.databinding.FragmentHomeSimpleBinding
import kr.co.branetor.kplayer.ui.simple.SimpleMainActivity
import app.playback.ContentType
import app.playback.CrashlyticsLogger
import app.playback.PlaybackSession
import preconditions.ViewFinder
import session.Supplier
import rennotro.HomeComponent

class RennoTroFragment : BaseFragment<FragmentHomeSimpleBinding>(R.layout.fragment_home_simple), Supplier {

    /**
     * Volatile so that a manager assigned inside the lock in generatedComponent is seen by threads
     * that check it before taking the lock.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val lock: Any = Any()
    /**
     * Both onAttach overloads can run for one attach, so this flag makes sure the component is
     * requested only once.
     */
    var isInjected: Boolean = false

    /**
     * 홈화면
     */

    val viewModel: Lazy<RennoTroFragmentViewModel> = viewModels()

    /*
     * Recently Watched title and list
     * */
    val adapter: Lazy<RecommendContentsAdapter> = lazy {
        // Built on first access, which needs an attached context and activity; touching it before
        // attach makes requireContext throw.
        RecommendContentsAdapter(requireContext(), requireActivity(), onAdapterNotifyListener = {})
    }

    /**
     * Setup must come before getData, because getData may leave this screen at once by navigating
     * to the live player.
     */
    override fun onViewReady() {
        CrashlyticsLogger.logMessage("afterViewCreated")
        initSettings()
        initListener()
        initObserve()
        getData()
    }

    private fun initSettings() {
        logCrashlytics("initSetting 함수 실행")
        (activity as SimpleMainActivity).requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and is
        // not added twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressedCallback(this, 21),
        )
        binding.tvRecentWatchTitle.text = String.format(
            resources.getString(R.string.home_recent_list_title),
            AnalyticsLogger.instance().nickname(),
        )
        binding.rvRecentWatchList.adapter = recommendAdapter()
    }

    private fun initListener() {
        logCrashlytics("initListener 함수 실행")
        // The go-to-top icon is hidden only at the very top: scrollY 0 hides it, and any other
        // offset shows it.
        binding.simpleScrollView.setOnScrollChangeListener { _, _, scrollY, _, _ -> binding.ivGoToTop.isVisible = scrollY != 0 }
        // The exit row forwards its click to btnExit, so both share one handler.
        binding.llTopBtnExit.setOnClickListener {
            binding.btnExit.performClick()
        }
        binding.ivGoToTop.setOnClickListener { binding.simpleScrollView.smoothScrollTo(0, 0) }
        binding.btnLiveTv.setOnClickListener { showOnairPlayer(Channel.K_1TV.channelCode) }
        binding.btn24hourChannel.setOnClickListener { showOnairPlayer(Channel.PLUS8.channelCode) }
        binding.btnLiveRadio.setOnClickListener { showOnairPlayer(Channel.PLUS2.channelCode) }
        binding.rvRecentWatchList.h(k(this, 8))
    }

    private fun initObserve() {
        logCrashlytics("initObserve 함수 실행")
        viewModel.value.pendingState.observe(
            viewLifecycleOwner,
            { isLoading ->
                if (isLoading) {
                    showLoadingLayout()
                } else {
                    hideLoadingLayout()
                }
            },
        )
        viewModel.value.homeData.observe(
            viewLifecycleOwner,
            { data ->
                with(data) {
                    // An empty list calls removePage, and any other list is appended to the
                    // adapter.
                    if (recommendContentsList.isEmpty()) {
                        adapter.value.removePage()
                    } else {
                        adapter.value.addData(recommendContentsList, "")
                    }

                    // The list or the no-data layout is shown depending on whether the adapter
                    // holds items after the update above.
                    setVisibility(binding.rvRecentWatchList, binding.llRecentNoData) { !recommendAdapter().isEmpty }
                }
            },
        )
    }

    private fun getData() {
        CrashlyticsLogger.logMessage(
            "getData 함수 실행\n isTalkBackOn : ${
                KBSPlusUtil.isTalkBackOn(requireContext())
            }\n isTalkBackMove : ${PlaybackSession.isAutoPlay}",
        )
        // Both conditions must hold. Clearing isAutoPlay before navigating means this redirect to
        // the live player happens once, and the early return skips all data requests.
        if (KBSPlusUtil.isTalkBackOn(requireContext()) && PlaybackSession.isAutoPlay) {
            CrashlyticsLogger.logMessage("톡백 감지 -> 온에어 실행")
            // 톡백에서 최초 재생일 경우 온에어 1TV 재생
            PlaybackSession.isAutoPlay = false
            showOnairPlayer(Channel.K_1TV.channelCode)
            return
        }
        // The fix frame is always requested. Recommendations need a valid user token and ask for
        // the adapter's current page; without a token the user is logged out instead.
        viewModel.value.getFixFrame()
        if (KBSPlusUtil.isUserTokenValidCondition()) {
            viewModel.value.getRecommendList(AnalyticsLogger.instance().userToken(), recommendAdapter().page)
        } else {
            HostBridge().logout()
        }
    }

    /**
     * Uses a nullable cast, so if the host is not a SimpleMainActivity or has no navController,
     * nothing happens.
     */
    fun showOnairPlayer(channelCode: String) {
        val message = "showOnairPlayer 함수 실행, channel_code : $channelCode"
        logCrashlytics(message)

        val bundle = Bundle().apply {
            putString("channel_code", channelCode)
        }
        (activity as? SimpleMainActivity)?.navController
            ?.navigate(R.id.simpleModeOnairFragment, bundle)
    }

    fun showVodPlayer(programId: String = "", programCode: String = "", isRecent: Boolean = false) {
        val message = "showSimpleVideoPlayer 함수 실행, programId : $programId, programCode : $programCode, isRecent : $isRecent"
        logCrashlytics(message)

        // Navigation needs at least one identifier; when both are empty a toast is shown and
        // nothing else happens.
        if (programId.isEmpty() && programCode.isEmpty()) {
            val message = getString(R.string.can_not_play_video)
            showToast(message)
            return
        }
        if (PlaybackSession.isEnabled) {
        }
        // Playback state is set to VOD before navigating to the player screen.
        PlaybackSession.playerState = ContentType.VOD

        val bundle = Bundle().apply {
            putString("program_id", programId)
            putString("program_code", programCode)
            putBoolean("is_recent", isRecent)
        }
        (activity as? SimpleMainActivity)?.navController
            ?.navigate(R.id.simpleModeVodPlayerFragment, bundle)
    }

    // Writes a breadcrumb to the crash reporter; throws if its component is not registered.
    private fun logCrashlytics(msg: String) {
        val crashlytics = ComponentContainer.getInstance().get(CrashlyticsComponent::class.java)
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
        crashlytics.core.log(msg)
    }

    fun recommendAdapter(): RecommendContentsAdapter =
        adapter.value

    fun updateReplayLayout() {
        val portraitList = binding.rvReplayList
        // The span count is the screen width divided by 160dp in pixels, with at least 2. Example:
        // at a 1440px width and density 3, 160dp is 480px, so 1440/480 gives 3 columns; at 1080px
        // the result is 2.
        portraitList.layoutManager = GridLayoutManager(
            requireContext(),
            max(2, resources.displayMetrics.widthPixels / KBSPlusUtil.fromDpToPixelAsInt(requireContext(), 160f)),
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        logCrashlytics("onConfigurationChanged 함수 실행")
        super.onConfigurationChanged(newConfig)
        // The replay grid is rebuilt here so the column count follows the new width.
        updateReplayLayout()
    }

    override fun onDestroy() {
        logCrashlytics("onDestroy 함수 실행")
        super.onDestroy()
    }

    var contextWrapper: FragmentContextWrapper? = null

    /**
     * Double-checked locking: only the first caller builds the manager, and the field is non-null
     * once the block ends.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return e_2.j(this, super.getDefaultViewModelProviderFactory())
    }

    var isContextInjected = false
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The wrapper is created before the component is requested. The component is cast to
        // HomeComponent and the result is not kept.
        initContextWrapper()
        if (!isInjected) {
            isInjected = true
            (generatedComponent() as HomeComponent)
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = contextWrapper
        // Fails if a wrapper already exists whose unwrapped activity differs from the new one.
        ViewFinder.checkState(
            contextWrapper == null || FragmentComponentManager.unwrapActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.",
        )
        initContextWrapper()
        if (!isInjected) {
            isInjected = true
            (generatedComponent() as HomeComponent)
        }
    }

    /**
     * Built once per fragment. Later calls keep the first wrapper and the first value of
     * isContextInjected.
     */
    fun initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentContextWrapper(super.getContext(), this)
            isContextInjected = n4_2.o(super.getContext())
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The inflater is cloned around the wrapper so that views inflated by this fragment
        // receive the wrapped context.
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    override fun getContext(): Context? {
        // Returns null only when there is no base context and isContextInjected is false. In every
        // other case it returns the wrapper, creating it if needed.
        if (super.getContext() == null && !isContextInjected) {
            return null
        }
        initContextWrapper()
        return contextWrapper
    }
}
