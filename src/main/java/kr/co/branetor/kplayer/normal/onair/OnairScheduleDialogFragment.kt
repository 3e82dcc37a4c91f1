/*
 * Shows a dialog listing the on-air broadcast schedule, driven by two rows of tabs: one for dates
 * and one for channels. afterViewCreated wires the views, asks OnairScheduleViewModel to load its
 * data and installs the tab listeners before the observers. Each tab selection writes the chosen
 * date or channel code into the view model, then reads back all four current values to request
 * that day's schedule. The weekly-schedule observer rebuilds the list. Picking an item passes its
 * play id to the bound OnairCallbackScreenViewModel and closes the dialog.
 */
package kr.co.branetor.kplayer.normal.onair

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
import javax.inject.Inject
import kr.co.branetor.domain.enumeration.Channel
import kr.co.branetor.domain.enumeration.ChannelGroup
import kr.co.branetor.domain.model.response.wwwapi.onair.OnairScheduleWeekly
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.KBSPlusApplication
import kr.co.branetor.kplayer.common.utility.ChannelLogoManager
import kr.co.branetor.kplayer.databinding.FragmentOnairScheduleDialogBinding
import kr.co.branetor.utility.ConvertUtils

@AndroidEntryPoint
class OnairScheduleDialogFragment : BaseParentFragment<FragmentOnairScheduleDialogBinding>(R.layout.fragment_onair_schedule_dialog) {

    /**
     * Holds the current local station code, channel code and planned date range. Every listener
     * below reads these with !!, so they must be non-null once a tab is selected or a refresh
     * happens.
     */
    private val mViewModel: OnairScheduleViewModel by viewModels()
    
    @Inject
    lateinit var mChannelLogoManager: ChannelLogoManager

    private lateinit var mDateTabLayout: TabLayout
    private lateinit var mChannelTabLayout: TabLayout

    private lateinit var mScheduleSwipeRefreshLayout: SwipeRefreshLayout
    private lateinit var mScheduleRecyclerView: RecyclerView
    private lateinit var mScheduleEmptyText: TextView

    /**
     * Main-thread handler for the delayed tab actions. Its pending callbacks are cleared whenever
     * the dialog closes so none run after dismissal.
     */
    internal lateinit var mTabHandler: Handler
    /**
     * Assigned only through bind. It must be set before a schedule item is clicked, or the
     * lateinit access throws.
     */
    internal lateinit var mOnairCallbackScreenViewModel: OnairCallbackScreenViewModel

    /**
     * Hides the list and shows the empty text before requesting, so the old schedule never stays
     * visible. If any argument is blank, no request is made and the empty text remains.
     */
    private fun executeSelectedTabSchedule(localStationCode: String, channelCode: String, dateFrom: String, dateTo: String) {
        mScheduleRecyclerView.visibility = View.GONE
        mScheduleEmptyText.visibility = View.VISIBLE

        if (localStationCode.isNotBlank() && channelCode.isNotBlank() && dateFrom.isNotBlank() && dateTo.isNotBlank()) {
            // A combined code is split so that its first part replaces the local station code and
            // its second becomes the channel code. For example, "A_B" requests station "A",
            // channel "B", and "A_B_C" ignores "C".
            if (channelCode.contains("_")) {
                val sList = channelCode.split("_")
                if (sList.size > 1) {
                    mViewModel.getSelectedTabSchedule(sList[0], sList[1], dateFrom, dateTo)
                }
            } else {
                mViewModel.getSelectedTabSchedule(localStationCode, channelCode, dateFrom, dateTo)
            }
        }
    }

    private fun initChannelTabSelectedListener() {
        mChannelTabLayout.a(object : TabLayout.OnTabSelectedListener {
            // The tab's ImageView tag holds the channel code set when the channel tabs were built.
            // Selection tints it white, stores the code, and reloads using the stored date range.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    if (it.e is ImageView) {
                        (it.e as ImageView).setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
                        val selectedChannelCode = (it.e as ImageView).tag.toString()
                        mViewModel.updateCurrentChannelCode(selectedChannelCode)
                        executeSelectedTabSchedule(
                            mViewModel.currentLocalStationCode.value!!,
                            mViewModel.currentChannelCode.value!!,
                            mViewModel.currentPlannedDateFrom.value!!,
                            mViewModel.currentPlannedDateTo.value!!
                        )
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    if (it.e is ImageView) {
                        (it.e as ImageView).setColorFilter(ContextCompat.getColor(requireContext(), R.color.color_606060))
                    }
                }
            }

            // Left empty, so tapping the channel already selected does not reload.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun initDateTabSelectedListener() {
        mDateTabLayout.a(object : TabLayout.OnTabSelectedListener {
            // The date view's tag holds its yyyyMMdd string. The same value goes into both ends of
            // the range, so each request covers one day.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    if (it.e is OnairScheduleDateView) {

                        (it.e as OnairScheduleDateView).mBinding.tvDate.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                        (it.e as OnairScheduleDateView).mBinding.tvDay.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

                        val selectedDate = (it.e as OnairScheduleDateView).tag.toString()
                        mViewModel.updateCurrentPlannedDateFrom(selectedDate)
                        mViewModel.updateCurrentPlannedDateTo(selectedDate)
                        executeSelectedTabSchedule(
                            mViewModel.currentLocalStationCode.value!!,
                            mViewModel.currentChannelCode.value!!,
                            mViewModel.currentPlannedDateFrom.value!!,
                            mViewModel.currentPlannedDateTo.value!!
                        )
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    if (it.e is OnairScheduleDateView) {
                        (it.e as OnairScheduleDateView).mBinding.tvDate.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_606060))
                        (it.e as OnairScheduleDateView).mBinding.tvDay.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_606060))
                    }
                }
            }

            // Left empty, so tapping the date already selected does not reload.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun initView() {
        mDateTabLayout = mBinding.llDates
        mChannelTabLayout = mBinding.llChannels
        mScheduleSwipeRefreshLayout = mBinding.srlSchedule
        mScheduleRecyclerView = mBinding.rvSchedule
        mScheduleEmptyText = mBinding.tvOnairScheduleEmpty

        // Bound to the main looper so the delayed callbacks run on the UI thread.
        mTabHandler = Handler(Looper.getMainLooper())

        mBinding.ibScheduleClose.setOnClickListener {
            if (isAdded) {
                // Drops any pending delayed tab action so it cannot fire against the dismissed
                // dialog.
                mTabHandler.removeCallbacksAndMessages(null)
                dismiss()
            }
        }
        // Pull-to-refresh repeats the current query unchanged. The spinner is cleared by the
        // weekly-schedule observer.
        mBinding.srlSchedule.setOnRefreshListener {
            executeSelectedTabSchedule(
                mViewModel.currentLocalStationCode.value!!,
                mViewModel.currentChannelCode.value!!,
                mViewModel.currentPlannedDateFrom.value!!,
                mViewModel.currentPlannedDateTo.value!!
            )
        }
    }

    /**
     * Builds a 14-character timestamp from the 8-digit planned date plus a 6-digit start or end
     * time, then compares the device's current time against both.
     */
    private fun isCurrentOnAirProgram(item: OnairScheduleWeekly.Schedule): Boolean {
        val df: DateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREAN)
        val date = Calendar.getInstance().time
        var dateFrom: Date? = null
        var dateTo: Date? = null
        try {
            dateFrom = df.parse(item.program_planned_date + item.program_planned_start_time)
            // The end time is joined to the same date as the start. If the end time is earlier
            // than the start time, dateTo falls before dateFrom and the check below can never
            // pass.
            dateTo = df.parse(item.program_planned_date + item.program_planned_end_time)
        } catch (_: Exception) {
        }
        // Both bounds are exclusive, so the exact start second does not count. A parse failure
        // leaves a bound null, which gives false.
        return dateFrom != null && dateTo != null && date.before(dateTo) && date.after(dateFrom)
    }

    private fun observeViewModel() {
        observeOnairScheduleDate()
        observeOnairChannels()
        observeOnairScheduleWeekly()
    }

    /**
     * initView must run first, because the listeners and observers use the lateinit views and
     * handler it assigns. The listeners are installed before the observers, so the delayed tab
     * actions below find them in place.
     */
    override fun afterViewCreated() {
        initView()
        initData()
        initDateTabSelectedListener()
        initChannelTabSelectedListener()
        observeViewModel()
    }

    override fun onDestroyView() {
        // The view can be destroyed before initView ever ran, so the handler is checked for
        // initialization first.
        if (::mTabHandler.isInitialized) {
            mTabHandler.removeCallbacksAndMessages(null)
        }
        super.onDestroyView()
    }

    /**
     * Supplies the screen view model that receives the chosen play id.
     */
    fun bind(viewModel: OnairCallbackScreenViewModel) {
        mOnairCallbackScreenViewModel = viewModel
    }

    private fun initData() {
        mViewModel.initData()
    }

    private fun observeOnairChannels() {
        mViewModel.onairChannels.observe(viewLifecycleOwner) {
            // A null or empty channel list leaves the existing tabs untouched.
            if (it.isNullOrEmpty().not()) {
                mChannelTabLayout.k()
                var selectedPosition = 0
                // Items without a channel code get no tab. The view id is the source-list index,
                // so ids can skip numbers when items are left out.
                it.forEachIndexed { index, item ->
                    item.channelCode?.let { channelCode ->
                        val channelView = ImageView(requireContext())
                        channelView.id = index
                        val layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        layoutParams.height = ConvertUtils.fromDpToPixelAsInt(requireContext(), 16.0f)
                        channelView.layoutParams = layoutParams
                        channelView.tag = channelCode

                        // Group G09 channels, apart from K_DD_INDIA, load their logo from a URL,
                        // so imagePathChannelLogo must be non-null for them. Every other channel
                        // is drawn from its channel code.
                        if (ChannelGroup.G09.value == item.channelGroup && Channel.K_DD_INDIA.channelCode != item.channelCode) {
                            if (KBSPlusApplication.myPrefs.onairCurrentChannel == item.channelCode) {
                                mChannelLogoManager.updateUiChannelLogoByUrl(item.imagePathChannelLogo!!, channelView, true)
                                channelView.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
                                // Taken before this tab is added, so it records the position this
                                // tab will occupy. If the saved channel is absent, the position
                                // stays 0.
                                selectedPosition = mChannelTabLayout.c.size
                            } else {
                                mChannelLogoManager.updateUiChannelLogoByUrl(item.imagePathChannelLogo!!, channelView, false)
                                channelView.setColorFilter(ContextCompat.getColor(requireContext(), R.color.color_606060))
                            }
                        } else {
                            if (KBSPlusApplication.myPrefs.onairCurrentChannel == item.channelCode) {
                                mChannelLogoManager.updateUiChannelLogo(channelCode, channelView, true)
                                channelView.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
                                selectedPosition = mChannelTabLayout.c.size
                            } else {
                                mChannelLogoManager.updateUiChannelLogo(channelCode, channelView, false)
                                channelView.setColorFilter(ContextCompat.getColor(requireContext(), R.color.color_606060))
                            }
                        }

                        val tab = mChannelTabLayout.i()
                        tab.e = channelView
                        tab.c()
                        mChannelTabLayout.b(tab, mChannelTabLayout.c.isEmpty())
                    }
                }

                // The tab at the chosen position is handled after 500 ms, and only while the
                // fragment is still added.
                val firstTabView = mChannelTabLayout.h(selectedPosition)
                firstTabView?.let { _ ->
                    mTabHandler.postDelayed({
                        if (isAdded) firstTabView.a()
                    }, 500)
                }
            }
        }
    }

    private fun observeOnairScheduleDate() {
        mViewModel.onairDates.observe(viewLifecycleOwner) {
            // Each non-empty emission rebuilds the date tabs from scratch.
            if (it.isNullOrEmpty().not()) {
                mDateTabLayout.k()
                var selectedPosition = 0
                it.forEachIndexed { index, item ->
                    val dateView = OnairScheduleDateView(requireContext())
                    dateView.bindData(item)
                    dateView.id = index
                    dateView.tag = item.yyyyMMdd

                    val tab = mDateTabLayout.i()
                    tab.e = dateView
                    tab.c()
                    mDateTabLayout.b(tab, mDateTabLayout.c.isEmpty())

                    // 오늘 탭이 있으면 기본으로 선택한다
                    if (item.day == "오늘") {
                        // Every item gets a tab, so the index equals the tab position. If several
                        // items match, the last one wins. With no match, the first date is used.
                        selectedPosition = index
                    }
                }

                val todayTabView = mDateTabLayout.h(selectedPosition)
                todayTabView?.let { _ ->
                    mTabHandler.postDelayed({
                        if (isAdded) todayTabView.a()
                    }, 500)
                }
            }
        }
    }

    private fun observeOnairScheduleWeekly() {
        mViewModel.onairScheduleWeekly.observe(viewLifecycleOwner) {

            // An empty result only stops the spinner. The list stays hidden and the empty text
            // stays visible, as executeSelectedTabSchedule left them.
            if (it.isNullOrEmpty()) {
                mScheduleSwipeRefreshLayout.isRefreshing = false
                return@observe
            }

            val schedule: List<OnairScheduleWeekly.Schedule>? = try {
                if (it.isNotEmpty()) {
                    // Only the first entry's schedules are shown, together with its local station
                    // code.
                    it[0].schedules
                } else {
                    null
                }
            } catch (e: IndexOutOfBoundsException) {
                null
            }

            if (!schedule.isNullOrEmpty()) {
                // This is -1 when no program is on air now.
                val currentOnAirProgramPosition = schedule.indexOfFirst { isCurrentOnAirProgram(it) }
                mScheduleEmptyText.visibility = View.GONE
                mScheduleRecyclerView.visibility = View.VISIBLE

                val adapter =
                    OnairScheduleAdapter(
                        schedule, it[0].local_station_code
                    )
                adapter.setOnClickListener(object : OnairScheduleAdapter.OnClickListener {
                    override fun onClickItem(playId: String) {
                        // A play id of "27" is sent as "26". Every other id is passed through
                        // unchanged.
                        if (playId == "27") {
                            mOnairCallbackScreenViewModel.updatePlayerData("26")
                        } else {
                            mOnairCallbackScreenViewModel.updatePlayerData(playId)
                        }
                        // Pending delayed tab actions are cleared before dismissing, for the same
                        // reason as in the close button.
                        mTabHandler.removeCallbacksAndMessages(null)
                        dismiss()
                    }
                })

                mScheduleRecyclerView.a0(adapter.mCurrentPosition)
                // A new adapter is created for every emission. The layout manager is set after it.
                mScheduleRecyclerView.adapter = adapter
                mScheduleRecyclerView.layoutManager = LinearLayoutManager(requireContext())
                // Posted so it runs after the new adapter is laid out. The on-air index is offset
                // by 4, so with no program on air, -1 + 4 = 3 is passed.
                mScheduleRecyclerView.post { mScheduleRecyclerView.c0(currentOnAirProgramPosition + 4) }
            } else {
                mScheduleRecyclerView.visibility = View.GONE
                mScheduleEmptyText.visibility = View.VISIBLE
            }
            // The spinner stops whether or not schedules were found.
            mScheduleSwipeRefreshLayout.isRefreshing = false
        }
    }
}
