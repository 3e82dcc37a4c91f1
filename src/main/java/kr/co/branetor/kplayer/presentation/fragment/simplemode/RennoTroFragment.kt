/*
 * Simple-mode home screen that shows a Top 30 replay grid, a horizontally paged recently-watched
 * list and three shortcut buttons to live players. afterViewCreated locks portrait orientation,
 * may jump to the 1TV live player for TalkBack users, wires listeners, starts the view model
 * requests and observes its LiveData. Results come back through observers, which fill the
 * adapters, compute the total page count and reveal the recent-watch section. mTotalPage, written
 * by the play-list observer, is what the scroll listener reads to decide whether to fetch the next
 * page of 20 items. Item taps navigate with a Bundle to the simple VOD player, and the shortcut
 * buttons go to the live player.
 */
package kr.co.branetor.kplayer.presentation.fragment.simplemode

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import kr.co.branetor.domain.enumeration.Channel
import kr.co.branetor.domain.model.response.personalapi.home.KHomePlayListData
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.FragmentHomeSimpleBinding
import kr.co.branetor.kplayer.presentation.activity.MainActivity
import kr.co.branetor.kplayer.presentation.adapter.home.HomeRecentWatchAdapter
import kr.co.branetor.kplayer.presentation.adapter.home.simplemode.KSimpleHomeBigItemAdapter
import kr.co.branetor.kplayer.presentation.manager.SsoManager
import kr.co.branetor.kplayer.presentation.widget.dialog.SimpleHomeExitDialog
import kr.co.branetor.kplayer.viewmodel.HomeFragmentSimpleModeViewModel
import kr.co.branetor.utility.ConvertUtils

@AndroidEntryPoint
class RennoTroFragment : Hilt_RennoTroFragment<FragmentHomeSimpleBinding>(R.layout.fragment_home_simple) {

    /**
     * Scoped to this fragment, so its LiveData streams live as long as the fragment does.
     */
    private val mViewModel: HomeFragmentSimpleModeViewModel by viewModels()

    private var mRecentWatchItems: List<KHomePlayListData>? = null
    private var mRecentWatchListAdapter: HomeRecentWatchAdapter? = null

    /**
     * Both stay -1 until the first play-list response with a positive total count, so the scroll
     * listener never pages before that.
     */
    private var mTotalPage = -1
    private var mTotalItemCount = -1

    override fun afterViewCreated() {
        // Orientation is locked before anything else, so the layout below is built for portrait.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        checkTalkbackOn()
        initListener()
        initData()
        initObserve()
        initRecentWatchList()
    }

    /**
     * 톡백이 켜져 있고 spRestartApp 가 아직 설정되지 않았다면 한 번만 1TV 온에어 플레이어로 이동
     */
    private fun checkTalkbackOn() {
        (activity as? MainActivity)?.let {
            // The saved flag makes this automatic jump happen only once, since it is set to true
            // before navigating.
            if (it.isTalkBackOn() && !mViewModel.getSpRestartApp()) {
                mViewModel.setSpRestartApp(true)
                showOnairPlayer(Channel.K_1TV.channelCode)
            }
        }
    }

    private fun initRecentWatchList() {
        (mBinding.rvRecentWatchList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        mRecentWatchListAdapter = HomeRecentWatchAdapter(requireContext()).apply {
            isSimpleMode(true)
        }
        mBinding.rvRecentWatchList.adapter = mRecentWatchListAdapter?.apply {
            setOnClickListener(object : HomeRecentWatchAdapter.OnClickListener {
                override fun onClickItem(programId: String) {
                    KBSPlusApplication.logEvent("easy_continued")
                    showSimpleVideoPlayer(
                        programId = programId,
                        isRecent = true
                    )
                }
            })
        }
    }

    private fun getPlayList() {
        val userTokenId = KBSPlusApplication.myPrefs.getString(
            "sp_user_token_id",
            ""
        )
        // An empty token or a token that fails isUserTokenValidCondition triggers an SSO logout
        // instead of a request.
        if (userTokenId!!.isNotEmpty() && isUserTokenValidCondition()) {
            //최근본동영상
            mViewModel.getHomePlayListRemote(
                userTokenId,
                1,
                20
            ) // 최초 콜 시 고정 페이지/아이템개수 사용
        } else {
            SsoManager().logout(requireContext())
        }
    }

    private fun initData() {
        // Both requests are started here, and their results arrive through the observers set up in
        // initObserve.
        mViewModel.getWeeklyTop30Data()
        getPlayList()
    }

    private fun initListener() {
        mBinding.rvRecentWatchList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val lastVisibleItemPosition =
                    (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // This is the index of the last item, or null while no adapter is attached, which
                // skips the check.
                val itemTotalCount = recyclerView.adapter?.itemCount?.minus(1)

                // Loading happens only when scrolling right (dx > 0) with the final item visible,
                // and only if the server reported more than one page.
                if (dx > 0 && itemTotalCount != null && lastVisibleItemPosition == itemTotalCount) {
                    if (mTotalPage > 1) {
                        val itemCount =
                            mRecentWatchListAdapter?.itemCount ?: 0

                        // Pages are rounded up from the loaded count and then incremented. For
                        // example, 20 items give page 1, so page 2 is requested, and 25 items give
                        // page 2, so page 3 is requested.
                        var page = itemCount / 20
                        if (itemCount % 20 > 0) page++

                        val userTokenId = KBSPlusApplication.myPrefs.getString(
                            "sp_user_token_id",
                            ""
                        )
                        //페이지값 추가
                        if (userTokenId!!.isNotEmpty() && isUserTokenValidCondition()) {
                            mViewModel.getHomePlayListRemote(
                                userTokenId,
                                ++page,
                                20
                            )
                        } else {
                            SsoManager().logout(requireContext())
                        }
                    }
                }
            }
        })

        mBinding.llTopBtnExit.setOnClickListener {
            KBSPlusApplication.logEvent("easy_exit")
            SimpleHomeExitDialog().show(parentFragmentManager, this.tag)
        }

        // At the very top the go-to-top button is hidden and the fixed header becomes transparent.
        // Any other scroll position shows the button and gives the header a solid dark background.
        mBinding.simpleScrollView.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            when (scrollY == 0) {
                true -> {
                    mBinding.ivGoToTop.visibility = View.GONE
                    mBinding.containerHeaderFixed.setBackgroundColor(Color.parseColor("#00000000"))
                }
                false -> {
                    mBinding.ivGoToTop.visibility = View.VISIBLE
                    mBinding.containerHeaderFixed.setBackgroundColor(Color.parseColor("#121212"))
                }
            }
        }

        mBinding.ivGoToTop.setOnClickListener {
            mBinding.simpleScrollView.smoothScrollTo(0, 0)
        }

        // top3 버튼
        mBinding.btnLiveTv.setOnClickListener {
            KBSPlusApplication.logEvent("easy_btn_tv")
            showOnairPlayer(Channel.K_1TV.channelCode)
        }

        mBinding.btn24hourChannel.setOnClickListener {
            KBSPlusApplication.logEvent("easy_btn_nvod")
            showOnairPlayer(Channel.NVOD01.channelCode)
        }

        mBinding.btnLiveRadio.setOnClickListener {
            KBSPlusApplication.logEvent("easy_btn_radio")
            showOnairPlayer(Channel.K_1R.channelCode)
        }
    }

    private fun adjustLayoutManager() {
        // The column count is the screen width divided by a 160dp cell, with at least 2 columns.
        // For example, 1080px at 3x density gives 1080/480 = 2 columns, and 1600px at 2x gives
        // 1600/320 = 5 columns.
        val screenWidth = resources.displayMetrics.widthPixels
        val measureSize = screenWidth / ConvertUtils.fromDpToPixelAsInt(requireContext(), 160F)
        if (measureSize <= 2) {
            mBinding.rvReplayList.layoutManager = GridLayoutManager(
                requireContext(),
                2,
            )
        } else {
            mBinding.rvReplayList.layoutManager = GridLayoutManager(
                requireContext(),
                measureSize
            )
        }
    }

    private fun initObserve() {

        mViewModel.getSimpleModeData().observe(viewLifecycleOwner) {
            // A new adapter is built on every emission and swapped in whole, instead of updating
            // the existing one.
            val top30Adapter = KSimpleHomeBigItemAdapter(requireContext())

            it.data?.let { data ->
                if (data.isEmpty()) return@observe

                // The list is capped at 30 items, so 12 results show 12 and 45 results show the
                // first 30. subList is copied into an ArrayList so the adapter gets its own list.
                val resultDataLimitCount = if (data.size < 30) data.size else 30
                val resultDataTop30 = ArrayList(data.subList(0, resultDataLimitCount))
                top30Adapter.setData(resultDataTop30)
                mBinding.rvReplayList.adapter = top30Adapter.apply {
                    setOnClickListener(object : KSimpleHomeBigItemAdapter.OnClickListener {
                        override fun onClickItem(programCode: String, position: Int) {
                            // The event name uses the 1-based rank, so position 0 logs
                            // easy_vodtop30_1.
                            val tag = "easy_vodtop30_${position + 1}"
                            KBSPlusApplication.logEvent(tag)
                            showSimpleVideoPlayer(programCode = programCode)
                        }
                    })
                }
                // The grid columns are set after the adapter so the layout manager matches the
                // current screen width.
                adjustLayoutManager()
            }
        }

        // 최근 본 동영상 결과
        mViewModel.mRecentWatchList.observe(viewLifecycleOwner) {

            // Entries with neither a programId nor a programCode are dropped, because
            // showSimpleVideoPlayer would refuse to play them anyway.
            val data = mutableListOf<KHomePlayListData>()
            for (value in it) {
                if (value.programId.isNullOrEmpty() && value.programCode.isNullOrEmpty()) {
                    continue
                }
                data.add(value)
            }
            mRecentWatchListAdapter?.setData(data)
        }

        mViewModel.getVodProgramDetail().observe(viewLifecycleOwner) {
            if (!it.programCode.isNullOrEmpty()) {
                val iamgeH = it.imageList?.imageH
                if (!iamgeH.isNullOrEmpty()) {
                    // The main image of the recent-watch item with this program code is replaced,
                    // but only when the detail has both a code and a non-empty horizontal image.
                    mRecentWatchListAdapter?.setChangeProgramMainImage(
                        it.programCode!!,
                        it.imageList?.imageH!!
                    )
                }
            }
        }

        //최근본동영상
        mViewModel.getHomePlayListData().observe(viewLifecycleOwner) { it ->
            val count = it.totalCount ?: 0
            // A zero or missing total leaves the section's visibility as it was and keeps
            // mTotalPage at its previous value.
            if (count > 0) {
                mTotalItemCount = count
                // Pages are the total count divided by 20, rounded up, with a minimum of 1. For
                // example, 15 gives 1, 40 gives 2 and 45 gives 3.
                mTotalPage =
                    (mTotalItemCount / 20).let { result ->
                        return@let when (result) {
                            0 -> {
                                1
                            }
                            else -> {
                                (mTotalItemCount % 20).let { last ->
                                    when {
                                        last > 0 -> {
                                            result + 1
                                        }
                                        else -> {
                                            result
                                        }
                                    }
                                }
                            }
                        }
                    }
                it.data?.let { data ->
                    mRecentWatchItems = data
                }
                mBinding.recentWatchLayout.visibility = View.VISIBLE
                val nickName = KBSPlusApplication.myPrefs.getString(
                    "sp_user_name", ""
                )
                // The title is filled with the saved user name, which is an empty string when none
                // is stored.
                mBinding.tvRecentWatchTitle.text = String.format(
                    resources.getString(R.string.home_recent_list_title), nickName
                )
            }
        }
    }

    /**
     * Navigates to the live player and passes the channel under the channel_code key.
     */
    private fun showOnairPlayer(channelCode: String) {
        val bundle = Bundle()
        bundle.putString("channel_code", channelCode)
        NavHostFragment.findNavController(this).navigate(
            R.id.easyOnairFragment,
            bundle,
            null
        )
    }

    private fun showSimpleVideoPlayer(
        programId: String = "",
        programCode: String = "",
        isRecent: Boolean = false
    ) {
        // Callers pass either an id (recent watch) or a code (Top 30). When both are empty, a
        // toast is shown instead of navigating.
        if (programId.isEmpty() && programCode.isEmpty()) {
            shortShowToast("재생할 수 없는 영상입니다") // fail safe 용 일단 예외처리,
            return
        }
        val bundle = Bundle()
        bundle.putString("program_id", programId)
        bundle.putString("program_code", programCode)
        // isRecent tells the player the request came from the recent-watch list. Top 30 taps leave
        // it false.
        bundle.putBoolean("isRecent", isRecent)

        NavHostFragment.findNavController(this).navigate(
            R.id.simpleModeVodPlayerFragment,
            bundle,
            null
        )
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Clears Glide's in-memory image cache to release memory taken by the thumbnail grids.
        Glide.get(requireContext()).clearMemory()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The column count is recomputed because the screen width may change, for example on
        // resize or fold, even though orientation is locked to portrait.
        super.onConfigurationChanged(newConfig)
        // 최소 다른 fragement 에 안적용되도록 이 fragment 에만 적용
        adjustLayoutManager()
    }
}
