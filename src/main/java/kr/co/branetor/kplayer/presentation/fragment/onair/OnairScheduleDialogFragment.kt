/*
 * Shows a dialog with the weekly live TV schedule: a row of date tabs, a row of channel logo tabs
 * and a list of programs. Selecting a tab writes the choice into OnairScheduleViewModel, reads
 * back the current station, channel and date, and requests that schedule. The weekly LiveData then
 * fills the RecyclerView or shows the empty text. The view model's current values and mTabHandler
 * are shared by all these paths. Tapping a program sends its channel code to the
 * OnairCallbackScreenViewModel given through bind and closes the dialog.
 */
package kr.co.branetor.kplayer.presentation.fragment.onair

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.tabs.TabLayout

import dagger.hilt.android.AndroidEntryPoint

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kr.co.branetor.domain.enumeration.Channel
import kr.co.branetor.domain.enumeration.ChannelGroup
import kr.co.branetor.domain.model.response.wwwapi.onair.OnairScheduleWeekly
import kr.co.branetor.kplayer.s3.ChannelLogoManager
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.FragmentOnairScheduleDialogBinding
import kr.co.branetor.kplayer.presentation.adapter.onair.OnairScheduleAdapter
import kr.co.branetor.kplayer.presentation.player.onair.OnairScheduleDateView
import kr.co.branetor.kplayer.viewmodel.OnairCallbackScreenViewModel
import kr.co.branetor.kplayer.viewmodel.OnairScheduleViewModel
import kr.co.branetor.utility.ConvertUtils

/**
 * 생방송 TV 시청 일정 프래그먼트 팝업
 */
@AndroidEntryPoint
class OnairScheduleDialogFragment : Hilt_OnairScheduleDialogFragment<FragmentOnairScheduleDialogBinding>(R.layout.fragment_onair_schedule_dialog) {

    /**
     * Used to draw every channel tab's logo, so it must be assigned before the channel list is
     * delivered, or the lateinit access throws.
     */
    lateinit var mChannelLogoManager: ChannelLogoManager
    private lateinit var mChannelTabLayout: TabLayout
    private lateinit var mDateTabLayout: TabLayout
    private lateinit var mScheduleEmptyText: TextView
    private lateinit var mScheduleRecyclerView: RecyclerView
    private lateinit var mScheduleSwipeRefreshLayout: SwipeRefreshLayout
    /**
     * Main-looper handler for the two delayed tab selections; its pending callbacks are removed in
     * the shown code only on the close button and on a schedule item click.
     */
    internal lateinit var mTabHandler: Handler
    /**
     * Scoped to this fragment, so the current channel, station and date values live as long as
     * this dialog's view model does.
     */
    private val mViewModel by viewModels<OnairScheduleViewModel>()
    /**
     * Must be set through bind before a schedule item is clicked, otherwise the lateinit access in
     * the click listener throws.
     */
    internal lateinit var mOnairCallbackScreenViewModel: OnairCallbackScreenViewModel

    /**
     * initView runs first because every later step uses the lateinit views it assigns. Both tab
     * listeners are registered before the observers, so the first tab that addTab selects already
     * triggers a schedule request.
     */
    override fun afterViewCreated() {
        initView()
        initData()
        initDateTabSelectedListener()
        initChannelTabSelectedListener()
        observeViewModel()
    }

    /**
     * 뷰모델 데이터 초기화
     */
    private fun initData() {
        // Starts the view model's loading; dates, channels and schedules arrive later through the
        // observers below.
        mViewModel.initData()
    }

    /**
     * OnairCallbackScreenViewModel bind
     */
    fun bind(viewModel: OnairCallbackScreenViewModel) {
        // Keeps a reference to the caller's view model so a picked program can be passed back when
        // the dialog closes.
        this.mOnairCallbackScreenViewModel = viewModel
    }

    /**
     * 뷰모델 LiveData 옵저빙
     */
    private fun observeViewModel() {
        // All three observe with viewLifecycleOwner, so they stop when the dialog's view is
        // destroyed.
        observeOnairScheduleDate()
        observeOnairChannels()
        observeOnairScheduleWeekly()
    }
    /**
     * View 초기화
     */
    private fun initView() {
        mDateTabLayout = mBinding.llDates
        mChannelTabLayout = mBinding.llChannels
        mScheduleSwipeRefreshLayout = mBinding.srlSchedule
        mScheduleRecyclerView = mBinding.rvSchedule
        mScheduleEmptyText = mBinding.tvOnairScheduleEmpty
        // Created on the main looper because its posted callbacks call tab.select(), which changes
        // views.
        mTabHandler = Handler(Looper.getMainLooper())
        mBinding.ibScheduleClose.setOnClickListener(this::onCloseButtonClick)
        // Pull-to-refresh repeats the request for the current selection; the spinner is cleared by
        // the weekly schedule observer.
        mBinding.srlSchedule.setOnRefreshListener {
            reloadSchedule()
        }
    }

    /**
     * 닫기 버튼 클릭시
     */
    private fun onCloseButtonClick(view: View?) {
        // Skips everything when the fragment is not attached; otherwise pending delayed tab
        // selections are removed before dismissing.
        if (isAdded) {
            mTabHandler.removeCallbacksAndMessages(null)
            this.dismiss()
        }
    }

    /**
     * 새로고침을 위한 현재 선택된 탭의 스케줄 재로딩
     */
    private fun reloadSchedule() {
        // Each current value must already be non-null, or the !! throws.
        val localStationCode = mViewModel.getCurrentLocalStationCode().value!!
        val channelCode = mViewModel.getCurrentChannelCode().value!!
        val dateFrom = mViewModel.getCurrentPlannedDateFrom().value!!
        val dateTo = mViewModel.getCurrentPlannedDateTo().value!!
        executeSelectedTabSchedule(localStationCode, channelCode, dateFrom, dateTo)
    }

    /**
     * 현재 방송중인 스케줄인지 확인
     * @param schedule 스케줄
     * @return 현재 온에어 상태 여부
     */
    private fun isCurrentOnAirProgram(schedule: OnairScheduleWeekly.Schedule): Boolean {
        // This expects program_planned_date as yyyyMMdd followed by a start or end time of six
        // digits (HHmmss), joined into one string.
        val dateFormat: DateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREAN)
        // The current time and the parsed times both use the device's default time zone. The
        // comparison is strict, so a program starting exactly at the current instant does not
        // count as on air.
        val calendar = Calendar.getInstance()
        val date = calendar.time
        var from: Date? = null
        var to: Date? = null
        try {
            from = dateFormat.parse(schedule.program_planned_date + schedule.program_planned_start_time)
            to = dateFormat.parse(schedule.program_planned_date + schedule.program_planned_end_time)
        } catch (e: Exception) {
            // 파싱 실패 시 null 유지
        }
        // A parse failure in either bound leaves it null, so the method returns false instead of
        // throwing.
        return from != null && to != null && date.before(to) && date.after(from)
    }

    /**
     * 선택된 탭의 스케줄 로딩 실행
     * @param localStationCode 로컬 스테이션 코드(필수값)
     * @param channelCode 채널 코드(필수값)
     * @param dateFrom 일자 From(필수값)
     * @param dateTo 일자 To(필수값)
     */
    private fun executeSelectedTabSchedule(localStationCode: String, channelCode: String, dateFrom: String, dateTo: String) {
        // If any of the four values is blank, no request is made.
        if (localStationCode.isNotBlank() && channelCode.isNotBlank() && dateFrom.isNotBlank() && dateTo.isNotBlank()) {
            // A channel tag may combine two codes with an underscore. For example, "11_22" splits
            // into "11" and "22", which are passed as the first and second arguments, and the
            // localStationCode parameter is ignored on this path.
            if (channelCode.contains("_")) {
                val list = channelCode.split("_")
                if (list.size > 1) {
                    val nextChannelCode = list[0]
                    val nextLocalStationCode = list[1]
                    mViewModel.getSelectedTabSchedule(nextChannelCode, nextLocalStationCode, dateFrom, dateTo)
                }
            } else {
                mViewModel.getSelectedTabSchedule(localStationCode, channelCode, dateFrom, dateTo)
            }
        }
    }

    /**
     * 범위의 날짜와 데이터 바인딩
     * 새로운 가로형 날짜바를 설정한다.
     */
    private fun observeOnairScheduleDate() {
        // Each new date list rebuilds the tabs from scratch, so a repeated emission replaces them
        // instead of adding more.
        mViewModel.getOnairDates().observe(this.viewLifecycleOwner) { items ->
            if (!items.isNullOrEmpty()) {
                var currentDateSelectIndex = 0
                mDateTabLayout.removeAllTabs()
                for (index in items.indices) {
                    val item = items[index]
                    val itemView = OnairScheduleDateView(requireContext()).apply {
                        this.bindData(item)
                        // The yyyyMMdd tag is what the date tab listener reads back and sends as
                        // both the from and the to date.
                        this.id = index
                        this.tag = item.yyyyMMdd
                    }
                    val tab = mDateTabLayout.newTab()
                    tab.customView = itemView
                    // Only the first tab added is selected at once, which fires the date listener
                    // and loads that day before the delayed selection below.
                    mDateTabLayout.addTab(tab, mDateTabLayout.tabCount == 0)
                    // If several items match, the last one wins; if none match, the index stays 0,
                    // the first date.
                    if (item.day == "오늘") currentDateSelectIndex = index
                }
                // 초기 화면에서 선택된 일자(오늘) 선택 상태로 변경
                // 500ms 지연 후 선택
                val tab = mDateTabLayout.getTabAt(currentDateSelectIndex)
                if (tab != null) {
                    // This select is posted with a 500 ms delay on mTabHandler. It is skipped if
                    // the dialog is no longer added when it runs.
                    mTabHandler.postDelayed({ if (isAdded) tab.select() }, 500)
                }
            }
        }
    }

    /**
     * 주간 채널을 탭으로 바인딩
     */
    private fun observeOnairChannels() {
        // Tabs are built only for channels with a non-null code, so tab positions can differ from
        // list positions.
        mViewModel.getOnairChannels().observe(this.viewLifecycleOwner) { items ->
            if (!items.isNullOrEmpty()) {
                var currentChannelTabSelectIndex = 0
                mChannelTabLayout.removeAllTabs()
                for (index in items.indices) {
                    val channel = items[index]
                    // Skipped entries create no tab, and the selection index below is therefore
                    // taken from tabCount, not from the loop index.
                    if (channel.channelCode != null) {
                        val channelTabView = ImageView(requireContext()).apply {
                            id = index
                            layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                            ).apply {
                                // logo view height settings
                                val logoSize = ConvertUtils.fromDpToPixelAsInt(requireContext(), 16f)
                                height = logoSize
                            }
                            tag = channel.channelCode
                            // Group G09 channels other than K_DD_INDIA load their logo from
                            // imagePathChannelLogo, which must be non-null here. All others load
                            // by channel code. The boolean argument is true only for the channel
                            // equal to getSpOnairCurrentChannel().
                            if (ChannelGroup.G09.value == channel.channelGroup && Channel.K_DD_INDIA.channelCode != channel.channelCode) {
                                if (mViewModel.getSpOnairCurrentChannel() == channel.channelCode) {
                                    mChannelLogoManager.updateUiChannelLogoByUrl(channel.imagePathChannelLogo!!, this, true)
                                    this.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
                                    // tabCount before addTab is the position this tab is about to
                                    // get. For example, with [A with null code, B, C current], C's
                                    // tab index is 1 while its loop index is 2.
                                    currentChannelTabSelectIndex = mChannelTabLayout.tabCount
                                } else {
                                    mChannelLogoManager.updateUiChannelLogoByUrl(channel.imagePathChannelLogo!!, this, false)
                                    this.setColorFilter(ContextCompat.getColor(requireContext(), R.color.color_606060))
                                }
                            } else {
                                if (mViewModel.getSpOnairCurrentChannel() == channel.channelCode) {
                                    mChannelLogoManager.updateUiChannelLogo(channel.channelCode!!, this, true)
                                    this.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
                                    currentChannelTabSelectIndex = mChannelTabLayout.tabCount
                                } else {
                                    mChannelLogoManager.updateUiChannelLogo(channel.channelCode!!, this, false)
                                    this.setColorFilter(ContextCompat.getColor(requireContext(), R.color.color_606060))
                                }
                            }
                            // 탭에 커스텀 뷰 설정
                            val tab = mChannelTabLayout.newTab()
                            tab.customView = this
                            mChannelTabLayout.addTab(tab, mChannelTabLayout.tabCount == 0)
                        }
                    }
                }
                // 초기 화면에서 현재 채널 선택 상태로 변경
                // 500ms 지연 후 선택
                val tab = mChannelTabLayout.getTabAt(currentChannelTabSelectIndex)
                if (tab != null) {
                    // The current channel is selected after the same 500 ms delay as the date, and
                    // only if the dialog is still added; selecting it fires the channel listener
                    // and reloads the schedule.
                    mTabHandler.postDelayed({ if (isAdded) tab.select() }, 500)
                }
            }
        }
    }

    /**
     * 주간 온에어 스케줄링 관찰자
     */
    private fun observeOnairScheduleWeekly() {
        // An empty or null result only stops the refresh spinner and leaves the previous list or
        // empty text on screen.
        mViewModel.getOnairScheduleWeekly().observe(this.viewLifecycleOwner) { items ->
            if (items.isNullOrEmpty()) {
                mScheduleSwipeRefreshLayout.isRefreshing = false
                return@observe
            }
            var schedules: List<OnairScheduleWeekly.Schedule>? = null
            try {
                // Index In Bound Errors 발생시 예외처리...
                schedules = items[0].schedules
            } catch (exception: IndexOutOfBoundsException) {
                schedules = null
            }
            // Only the first weekly entry is shown; its schedules and local_station_code feed the
            // adapter.
            if (!schedules.isNullOrEmpty()) {
                // 현재 방송중인 스케줄이 시작되는 지점의 인덱스를 구한다. (없으면 -1)
                val trueIndex = schedules.indexOfFirst { this.isCurrentOnAirProgram(it) }
                mScheduleEmptyText.visibility = View.GONE
                mScheduleRecyclerView.visibility = View.VISIBLE
                mScheduleRecyclerView.apply {
                    val adapter = OnairScheduleAdapter(schedules, items[0].local_station_code)
                    adapter.setOnClickListener(object : OnairScheduleAdapter.OnClickListener {
                        override fun onClickItem(channelCode: String) {
                            // The code "27" is sent to the player as "26"; every other code is
                            // passed unchanged. Pending tab selections are then removed so none
                            // runs after the dialog closes.
                            if (channelCode == "27") {
                                mOnairCallbackScreenViewModel.updatePlayerData("26")
                            } else {
                                mOnairCallbackScreenViewModel.updatePlayerData(channelCode)
                            }
                            mTabHandler.removeCallbacksAndMessages(null)
                            this@OnairScheduleDialogFragment.dismiss()
                        }
                    })
                    scrollToPosition(adapter.mCurrentPosition)
                    setAdapter(adapter)
                    layoutManager = LinearLayoutManager(requireContext())
                }

                // 현재 방송중인 스케줄 index+4 위치로 스크롤 조정
                val finalTrueIndex = trueIndex
                // Posted so it runs after the list has been laid out. The target is four rows past
                // the on-air program; with no on-air program, -1 + 4 scrolls to position 3.
                mScheduleRecyclerView.post { mScheduleRecyclerView.smoothScrollToPosition(finalTrueIndex + 4) }
            } else {
                mScheduleRecyclerView.visibility = View.GONE
                mScheduleEmptyText.visibility = View.VISIBLE
            }
            // The spinner is stopped on both the list and the empty-text path.
            mScheduleSwipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * 날짜 탭이 선택되었을때 날짜를 세팅하고 스케줄을 갱신
     */
    private fun initDateTabSelectedListener() {
        mDateTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The type check guards the casts below; other custom views are ignored.
                if (tab != null && tab.customView is OnairScheduleDateView) {
                    (tab.customView as OnairScheduleDateView?)!!.mBinding.tvDate.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    (tab.customView as OnairScheduleDateView?)!!.mBinding.tvDay.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    val dateString = tab.customView!!.tag.toString()
                    // The same day is stored as both bounds, so one day's schedule is requested.
                    // The four values are then read back from the view model, so the station and
                    // channel come from its current state.
                    mViewModel.updateCurrentPlannedDateFrom(dateString)
                    mViewModel.updateCurrentPlannedDateTo(dateString)

                    val localStationCode = mViewModel.getCurrentLocalStationCode().value!!
                    val channelCode = mViewModel.getCurrentChannelCode().value!!
                    val dateFrom = mViewModel.getCurrentPlannedDateFrom().value!!
                    val dateTo = mViewModel.getCurrentPlannedDateTo().value!!
                    executeSelectedTabSchedule(localStationCode, channelCode, dateFrom, dateTo)
                }
            }

            // Returns the deselected date to the gray color used for inactive tabs.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab != null && tab.customView is OnairScheduleDateView) {
                    (tab.customView as OnairScheduleDateView?)!!.mBinding.tvDate.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_606060))
                    (tab.customView as OnairScheduleDateView?)!!.mBinding.tvDay.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_606060))
                }
            }

            // Tapping the already selected date does nothing; pull-to-refresh is the way to reload
            // it.
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * 채널[방송국] 탭이 선택되었을때 스케줄링을 실행
     */
    private fun initChannelTabSelectedListener() {
        mChannelTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null && tab.customView is ImageView) {
                    (tab.customView as ImageView?)!!.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
                    // The tag is the channel code set when the tab was built, and it may contain
                    // an underscore handled by executeSelectedTabSchedule.
                    val channelCode = tab.customView!!.tag.toString()
                    mViewModel.updateCurrentChannelCode(channelCode)
                    val localStationCode = mViewModel.getCurrentLocalStationCode().value!!
                    val currentChannelCode = mViewModel.getCurrentChannelCode().value!!
                    val dateFrom = mViewModel.getCurrentPlannedDateFrom().value!!
                    val dateTo = mViewModel.getCurrentPlannedDateTo().value!!
                    executeSelectedTabSchedule(localStationCode, currentChannelCode, dateFrom, dateTo)
                }
            }

            // Restores the gray tint set for channels that are not selected when the tabs are
            // built.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab != null && tab.customView is ImageView) {
                    (tab.customView as ImageView?)!!.setColorFilter(ContextCompat.getColor(requireContext(), R.color.color_606060))
                }
            }

            // Reselecting the current channel does not reload its schedule.
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }
}
