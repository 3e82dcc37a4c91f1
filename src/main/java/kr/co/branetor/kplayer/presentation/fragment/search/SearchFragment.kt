/*
 * Drives a search screen that shows popular programs until the user searches, then shows results
 * in a grid that loads more pages as the user scrolls. Typing runs a debounced real-time search
 * through the view model, while the search button, the keyboard search action or a
 * "search_keyword" argument runs a full search. Both kinds of search feed one results adapter, and
 * the mIsRealTimeSearch flag decides which of two view-model lists may update it. A separate grid
 * below holds at most RECOMMEND_LIST_SIZE popular programs. Paging state (total count, total
 * pages, sort option) is refreshed from each full-search response and read by the scroll listener.
 */
package kr.co.branetor.kplayer.presentation.fragment.search

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.cast.framework.CastButtonFactory
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import kr.co.branetor.domain.model.response.wwwapi.search.PopularSearchItem
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.FragmentSearchBinding
import kr.co.branetor.kplayer.presentation.activity.MainActivity
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity
import kr.co.branetor.kplayer.presentation.adapter.search.SearchFragmentListItemAdapter
import kr.co.branetor.kplayer.presentation.fragment.setting.SettingModeSelectionFragment
import kr.co.branetor.kplayer.presentation.widget.dialog.SortOptionDialog
import kr.co.branetor.kplayer.viewmodel.SearchFragmentViewModel
import kr.co.branetor.utility.ConvertUtils
import androidx.core.widget.NestedScrollView

/**
 * SearchFragment
 */
@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment<FragmentSearchBinding>(R.layout.fragment_search) {

    /**
     * Created in onAttach and removed in onDetach, so back presses reach goBack only while the
     * fragment is attached.
     */
    lateinit var callback: OnBackPressedCallback

    /**
     * 인기 프로그램 리스트
     */
    private var mPopularProgramItems: List<PopularSearchItem>? = null

    /**
     * 검색 결과 리스트 어댑터
     */
    private var mSearchProgramListAdapter: SearchFragmentListItemAdapter? = null

    /**
     * 인기 프로그램 어댑터
     */
    private var mPopularProgramListAdapter: SearchFragmentListItemAdapter? = null

    /**
     * 인기 프로그램 검색결과 데이터
     */
    private var mSearchPopularResultData: List<PopularSearchItem>? = null

    /**
     * 검색 결과 데이터
     */
    var mSearchResultData: MutableList<Any> = mutableListOf()

    /**
     * 인기 프로그램 검색결과 데이터 2
     */
    private val mSearchResultData2: MutableList<Any> = mutableListOf()

    /**
     * Main-thread handler used only to debounce typing; it is created in init, so no listener that
     * uses it may run before init.
     */
    private lateinit var mSearchHandler: Handler

    /**
     * Set by every setSearchProgramList call; it picks which view-model list updates the results
     * adapter and stops scroll paging during real-time search.
     */
    private var mIsRealTimeSearch = false

    var mIsPreview = false

    //infinity Scroll
    private var mTotalItemCount = 0
    /**
     * Starts at -1, so the scroll listener requests nothing until a full-search response sets the
     * real page count.
     */
    private var mTotalPage = -1
    /**
     * Sort key sent with page requests; setSearchProgramList sets it to "score" and the sort
     * dialog changes it.
     */
    var mSortOption = ""

    private val mViewModel: SearchFragmentViewModel by viewModels()

    /**
     * 실시간 검색 상태 체크
     */
    var mRealTimeSearchText = ""


    /**
     * Marks search as the selected navigation destination each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        updateUiNavDestinationSearchSelected()
    }

    /**
     * Order matters: init creates the adapters, handler and layout managers that
     * getPopularProgramData, processClickEvent and processSearchEvent then use.
     */
    override fun afterViewCreated() {
        this.activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        init()
        getPopularProgramData()
        processClickEvent()
        processSearchEvent()
        // Both observers stay registered, but only the one whose list matches mIsRealTimeSearch
        // replaces the adapter data, so a late response of the other kind is ignored.
        mViewModel.searchItemList.observe(viewLifecycleOwner) { list ->
            if (!mIsRealTimeSearch) {
                mSearchProgramListAdapter?.setData(list)
                mSearchProgramListAdapter?.notifyDataSetChanged()
            }
        }
        mViewModel.searchRealTimeList.observe(viewLifecycleOwner) { list ->
            if (mIsRealTimeSearch) {
                mSearchProgramListAdapter?.setData(list)
                mSearchProgramListAdapter?.notifyDataSetChanged()
            }
        }

        mBinding.ivSearch.setOnClickListener {
            KBSPlusApplication.logEvent("btn_search_start")
            searchBtnEvent()
        }

        // Treats the keyboard search action like the search icon and consumes the event; any other
        // action returns false so the default handling runs.
        mBinding.etSearchKeyword.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    KBSPlusApplication.logEvent("btn_search_start")
                    searchBtnEvent()
                    return@setOnEditorActionListener true
                }
            }
            false
        }

        // setText fires the TextWatcher, which posts a debounced real-time search, but
        // searchBtnEvent then removes that pending callback, so only the full search is sent.
        if (arguments != null) {
            val command = arguments?.getString("search_keyword")
            if (!command.isNullOrEmpty()) {
                mBinding.etSearchKeyword.setText(command)
                searchBtnEvent()
            }
        }

        // Wires the cast button to the cast framework, then gives it a custom drawable; its click
        // listener only logs an event.
        CastButtonFactory.setUpMediaRouteButton(requireActivity(), mBinding.lnbTopButtonGooglecast)
        mBinding.lnbTopButtonGooglecast.setRemoteIndicatorDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.selector_google_cast
            )
        )
        //google cast button
        mBinding.lnbTopButtonGooglecast.setOnClickListener {
            KBSPlusApplication.logEvent("btn_cast")
        }

        // Opens the ticket page in whatever app handles ACTION_VIEW for that address.
        mBinding.lnbTopButtonTicket.setOnClickListener {
            val intentMain = Intent(Intent.ACTION_VIEW)
            val url = "https://mypage.example/m/ticket.html"
            intentMain.data = Uri.parse(url)
            startActivity(intentMain)
        }
        // A view keeps only its last click listener, so this replaces the topLogo listener set in
        // processClickEvent with one that logs and navigates the same way.
        setOnGoHome()
        // When the view can no longer scroll down, it requests the page after the ones already
        // loaded, unless that page is past mTotalPage.
        mBinding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, _, _, _ ->
            if (!v.canScrollVertically(1)) {
                // With one page or fewer, reaching the bottom requests nothing. Real-time results
                // are never paged, and further pages are requested with the current sort option.
                if (mTotalPage <= 1) {
                    // Scroll end.
                } else {
                    if (!mIsRealTimeSearch) {
                        // The next page is the loaded page count, rounded up, plus one. For
                        // example, 30 items give 30/30 = 1 with no remainder, so page 2; 45 items
                        // give 1 with remainder 15, so 2, and page 3 is next.
                        val nextPage =
                            (mSearchProgramListAdapter?.itemCount ?: 0).let {
                                (it / REQUEST_PAGE_SIZE).run { if (it % REQUEST_PAGE_SIZE > 0) this + 1 else this } + 1
                            }

                        if (nextPage <= mTotalPage) {
                            val searchKeyword = mBinding.etSearchKeyword.text.toString()
                            mViewModel.getSearchProgramListRemote(
                                searchKeyword,
                                nextPage,
                                mSortOption
                            )
                        }
                    }
                }
            }
        })
    }

    /**
     * The callback is enabled from the start and is tied to this fragment as lifecycle owner.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = object : OnBackPressedCallback(true) {
            @Override
            override fun handleOnBackPressed() {
                goBack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onDetach() {
        super.onDetach()
        callback.remove()
    }

    /**
     * Drops Glide's in-memory image cache when the system reports low memory.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(requireContext()).clearMemory();
    }

    /**
     * 인기 프로그램 목록화면에 보여줄 UI
     */
    private fun getPopularProgramData() {
        // Starts the popular-program request; the observer below rebuilds the popular grid on each
        // emission.
        mViewModel.getPopularSearchProgramRemote()
        mViewModel.getPopularProgram().observe(viewLifecycleOwner) {

            mSearchResultData2.let { _mSearchResultData2 ->
                mPopularProgramItems = it.popularSearchItems
                // At most RECOMMEND_LIST_SIZE entries are taken. For example, 12 popular items
                // gives 9, and 4 gives 4. mSearchResultData2 is cleared and refilled on every
                // emission.
                _mSearchResultData2.clear()
                val programSize = mPopularProgramItems?.size ?: 0
                val listSize = if(programSize > RECOMMEND_LIST_SIZE)  RECOMMEND_LIST_SIZE else programSize
                for (i in 0 until listSize) {
                    mPopularProgramItems?.get(i)?.let {
                        _mSearchResultData2.add(it)
                    }
                }
            }
            // Runs after the list is refilled, so the popular adapter gets the current subset.
            initPopularSearchProgramList()
        }

        // Any real-time result shows the main grid and hides the popular section.
        mViewModel.searchRealTimeListLiveData.observe(viewLifecycleOwner) {
            mBinding.rvSearchContents.visibility = View.VISIBLE
            mBinding.searchListTitle2.visibility = View.GONE
            mBinding.rvSearchContents2.visibility = View.GONE
        }

        // A response with an empty list shows the no-result view and the popular programs; a null
        // list falls through to the non-empty branch.
        mViewModel.getSearchProgramList().observe(viewLifecycleOwner) {
            if (it.data?.isEmpty() == true) {
                mBinding.rlNoResult.visibility = View.VISIBLE
                showRecommendList()
                mTotalItemCount = 0

            } else {
                mBinding.rlNoResult.visibility = View.GONE
                mBinding.searchListTitle.visibility = View.GONE

                mTotalItemCount = it.totalCount ?: 0
                // Page count is the total rounded up: 75 items give 75/30 = 2, remainder 15, so 3
                // pages.
                mTotalPage = (mTotalItemCount / REQUEST_PAGE_SIZE)
                if (mTotalItemCount % REQUEST_PAGE_SIZE > 0) mTotalPage++

                mBinding.rvSearchContents.visibility = View.VISIBLE

                val blueFontColor = resources.getColor(
                    R.color.color_a58dff,
                    null
                )
                val resultTitleText = resources.getString(R.string.search_result_title)
                // The title is formatted with the total count.
                val gText = String.format(resultTitleText, mTotalItemCount)

                // The highlight starts just after the first "과" character in the formatted title
                // and runs to the end; if that character is missing, indexOf gives -1 and the span
                // starts at 0, so the whole title is colored.
                val titleTextIndexS = gText.indexOf("과", 0, false) + 1
                val titleTextIndexE = gText.length

                val span = SpannableStringBuilder(gText)
                span.setSpan(
                    ForegroundColorSpan(blueFontColor),
                    titleTextIndexS,
                    titleTextIndexE,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                mBinding.tvResultCount.text = span
                @SuppressLint("SetTextI18n") mBinding.tvResultCount.contentDescription =
                    "검색된 VOD의 수는 $mTotalItemCount 입니다."

                mBinding.llSortOption.visibility = View.VISIBLE
                // Every full-search response resets the sort label to the accuracy text and sets
                // the matching accessibility description.
                mBinding.tvSortOptionName.text =
                    resources.getString(R.string.search_sort_option_accuracy)
                mBinding.tvSortOptionName.contentDescription =
                    "${mBinding.tvSortOptionName.text}" + "으로 정렬"
                mBinding.rlSearchResult.visibility = View.VISIBLE
                mBinding.rlNoResult.visibility = View.GONE

                // With fewer than 7 results the popular grid is shown under the results; with 7 or
                // more it is hidden.
                if (mTotalItemCount < 7) {
                    mBinding.searchListTitle2.visibility = View.VISIBLE
                    mBinding.rvSearchContents2.visibility = View.VISIBLE
                } else {
                    mBinding.searchListTitle2.visibility = View.GONE
                    mBinding.rvSearchContents2.visibility = View.GONE
                }
            }
        }
        // mSearchProgramListAdapter must already exist (made in init) before the listener is
        // attached and the adapter is set here.
        mBinding.rvSearchContents.apply {
            mSearchProgramListAdapter?.setOnClickListener(object :
                SearchFragmentListItemAdapter.OnClickListener {
                // Logs recommended taps with a 1-based position, then opens the player for the
                // program code through the host activity, trying NormalMainActivity first, then
                // MainActivity; any other host does nothing.
                override fun onClickItem(programCode: String, position: Int, isRecommend: Boolean) {
                    if (isRecommend) KBSPlusApplication.logEvent("btn_search_recommend_" + (position + 1))
                    val args = Bundle()
                    args.putString("program_code", programCode)
                    (activity as? NormalMainActivity)?.let { NormalMainActivity.navigateVodPlayerFragment(it, programCode) }
                        ?: (activity as? MainActivity)?.navigateVodPlayerFragment(programCode)
                }
            })
            //Adapter
            adapter = mSearchProgramListAdapter
        }
    }

    /**
     * 뒤로 가기 버튼 처리
     *
     */
    private fun goBack() {
        // Navigates home unless home is already the current destination.
        if (findNavController().currentDestination?.id != R.id.homeFragment) {
            findNavController().navigate(R.id.action_searchFragment_to_homeFragment)
        }
    }

    /**
     * 키보드 내리기
     *
     */
    private fun hideKeyBoard() {
        val inputMethodManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
    }

    /**
     * init
     *
     */
    private fun init() {
        // The two adapters are separate instances so the results grid and popular grid keep their
        // own data and click listeners.
        mSearchProgramListAdapter = SearchFragmentListItemAdapter(requireContext())
        mPopularProgramListAdapter = SearchFragmentListItemAdapter(requireContext())
        val displayMetrics = resources.displayMetrics
        val dpWidth = displayMetrics.widthPixels
        // Columns are the screen width in pixels divided by 112dp in pixels, with a minimum of 3.
        // For example, 1080 px at density 3 gives 1080/336 = 3 columns, and 1600 px at density 2
        // gives 1600/224 = 7.
        val spanCount = dpWidth / ConvertUtils.fromDpToPixelAsInt(requireContext(), 112f)
        if (spanCount <= 3)
        {
            mBinding.rvSearchContents.layoutManager = GridLayoutManager(requireContext(), 3)
            mBinding.rvSearchContents2.layoutManager = GridLayoutManager(requireContext(), 3)
        }
        else
        {
            mBinding.rvSearchContents.layoutManager = GridLayoutManager(requireContext(), spanCount)
            mBinding.rvSearchContents2.layoutManager = GridLayoutManager(requireContext(), spanCount)
        }

        // Both lists start empty and non-null, which the reset-search guard and showRecommendList
        // check for.
        mPopularProgramItems = ArrayList()
        mSearchPopularResultData = ArrayList()
        mSearchHandler = Handler(Looper.getMainLooper())
        setSearchHintStyle()
    }

    /**
     * 인기 프로그램 어댑터
     *
     */
    private fun initPopularSearchProgramList() {

        //Make sure that search result is not empty
        if (mSearchResultData2.isEmpty()) {
            // Until popular data with at least one item arrives, the popular grid has no adapter.
            return
        }
        mPopularProgramListAdapter?.setData(mSearchResultData2)
        mBinding.rvSearchContents2.apply {
            mPopularProgramListAdapter?.setOnClickListener(object :
                SearchFragmentListItemAdapter.OnClickListener {
                override fun onClickItem(programCode: String, position: Int, isRecommend: Boolean) {
                    if (isRecommend) KBSPlusApplication.logEvent("btn_search_recommend_" + (position + 1))
                    val args = Bundle()
                    args.putString("program_code", programCode)
                    (activity as? NormalMainActivity)?.let { NormalMainActivity.navigateVodPlayerFragment(it, programCode) }
                        ?: (activity as? MainActivity)?.navigateVodPlayerFragment(programCode)
                }
            })
            adapter = mPopularProgramListAdapter
        }
    }

    /**
     * 클릭 이벤트 처리
     *
     */
    private fun processClickEvent() {
        // Replaced later by setOnGoHome.
        mBinding.topLogo.setOnClickListener {
            KBSPlusApplication.logEvent("logo_kbsplus")
            findNavController().navigate(R.id.action_searchFragment_to_homeFragment)
        }
        mBinding.lnbTopButtonUsercircle.setOnClickListener {
            KBSPlusApplication.logEvent("btn_mymenu")
            findNavController().navigate(R.id.action_searchFragment_to_settingFragment)
        }
        mBinding.lnbTopButtonModeChange.setOnClickListener {
            KBSPlusApplication.logEvent("btn_modeselection")
            val dialog = SettingModeSelectionFragment()
            dialog.show(childFragmentManager, "settingModeSelectionFragment")
        }
        //Reset Search
        mBinding.rlResetSearch.setOnClickListener {
            // Reset does nothing when the field is already empty or when the popular list is null.
            if (mBinding.etSearchKeyword.text.toString().isEmpty())
                return@setOnClickListener

            if (mPopularProgramItems == null)
                return@setOnClickListener

            mIsPreview = true
            // Cancels any pending debounced search before clearing; the setText("") below fires
            // the TextWatcher, which then posts a new debounced call that shows the popular list.
            mSearchHandler.removeCallbacksAndMessages(null)

            mSearchResultData.clear()
            mBinding.llSortOption.visibility = View.GONE
            mBinding.rlResetSearch.visibility = View.GONE
            mBinding.rlNoResult.visibility = View.GONE
            mBinding.rlSearchResult.visibility = View.GONE
            mBinding.etSearchKeyword.setText("")
            mSearchProgramListAdapter?.setData(mSearchResultData)
            mSearchProgramListAdapter?.notifyDataSetChanged()
        }
        mBinding.llSortOption.setOnClickListener {
            // The dialog receives the current label text.
            val sortDialog = SortOptionDialog(
                requireContext(),
                mBinding.tvSortOptionName.text.toString()
            )
            sortDialog.setSortOptionClickListener(object :
                SortOptionDialog.SortOptionClickListener {
                override fun onClickOption(type: String) {

                    // Picking the current sort key does nothing; otherwise the view model's items
                    // are cleared before the label changes and page 1 is requested again.
                    if (type == mSortOption) {
                        return
                    }
                    mViewModel.clearItem()

                    if (type != mSortOption) {
                        // Only "score" and "date" change the label; any other key keeps the old
                        // label but is still stored and used.
                        when (type) {
                            "score" -> {
                                mBinding.tvSortOptionName.text =
                                    resources.getString(R.string.search_sort_option_accuracy)
                            }
                            "date" -> {
                                mBinding.tvSortOptionName.text =
                                    resources.getString(R.string.search_sort_option_newest)
                            }
                        }
                        mBinding.tvSortOptionName.contentDescription =
                            "${mBinding.tvSortOptionName.text}" + "으로 정렬"
                        val keyword = mBinding.etSearchKeyword.text.toString()
                        // A blank keyword only updates the label and stored key, with no request.
                        if (keyword.trim().isNotEmpty()) {
                            mViewModel.getSearchProgramListRemote(keyword, 1, type)
                        }
                        // Stored after the request so later scroll pages use the new key.
                        mSortOption = type
                    }
                }
            })
            sortDialog.show(this.parentFragmentManager, this.tag)
        }
    }

    /**
     * 검색 이벤트
     */
    private fun processSearchEvent() {
        mBinding.etSearchKeyword.addTextChangedListener(object : TextWatcher {
            // Every edit clears the view model's items, cancels the pending search and hides the
            // result views, then posts a new search for 300 ms later, so only the last edit in a
            // burst runs.
            override fun afterTextChanged(s: Editable?) {
                mViewModel.clearItem()
                mIsPreview = true
                mSearchHandler.removeCallbacksAndMessages(null)
                mBinding.searchListTitle.visibility = View.GONE
                mBinding.rlSearchResult.visibility = View.GONE
                mBinding.rlNoResult.visibility = View.GONE

                mSearchHandler.postDelayed({
                    // Reads the field again when the delay expires, so the search uses the text at
                    // that moment.
                    val keyword = mBinding.etSearchKeyword.text.toString()
                    mSearchResultData.clear()
                    if (keyword.isEmpty()) {
                        mRealTimeSearchText = ""
                        showRecommendList()
                    } else {
                        // Skips a repeat request when the text equals the last real-time keyword;
                        // searchBtnEvent and an empty field reset that keyword so the same text
                        // can be sent again.
                        if (mRealTimeSearchText == keyword) return@postDelayed

                        mRealTimeSearchText = keyword
                        KBSPlusApplication.logEvent("space_search_input")
                        setSearchProgramList(keyword, 1, true)
                    }
                }, 300)
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // The reset button is visible only while the field has focus.
        mBinding.etSearchKeyword.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                mBinding.rlResetSearch.visibility = View.VISIBLE
            } else {
                mBinding.rlResetSearch.visibility = View.GONE
            }
        }
    }

    /**
     * search Btn
     *
     */
    private fun searchBtnEvent() {
        // Clears pending debounced work and the last real-time keyword before running a
        // non-real-time search for page 1; an empty field only hides the reset button.
        hideKeyBoard()
        mViewModel.clearItem()
        mSearchHandler.removeCallbacksAndMessages(null)
        mRealTimeSearchText = ""
        val searchText = mBinding.etSearchKeyword.text.toString()
        if (searchText.isEmpty()) {
            mBinding.rlResetSearch.visibility = View.GONE
        } else {
            mBinding.rlResetSearch.visibility = View.VISIBLE
            setSearchProgramList(searchText, 1, false)
        }
    }

    /**
     * 검색 텍스트 화면 처리
     *
     */
    private fun setSearchHintStyle() {
        // Styles the hint from its first "(" to the end with a grey color and 0.9 relative size,
        // leaving the text before it unchanged.
        val fontColorHint = resources.getColor(
            R.color.color_606060,
            null
        )

        val hintFont = 0.9f
        val hintText = resources.getString(R.string.search_keyword_hint)
        val span = SpannableStringBuilder(hintText)

        val hintS = hintText.indexOf("(", 0, false)
        val hintE = hintText.length
        span.setSpan(
            ForegroundColorSpan(fontColorHint),
            hintS,
            hintE,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        span.setSpan(
            RelativeSizeSpan(hintFont),
            hintS,
            hintE,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mBinding.etSearchKeyword.hint = span
    }

    /**
     * 검색 프로그램 리스트 데이터 설정
     *
     * @param keyword
     * @param pageIndex
     * @param isRealTime
     */
    fun setSearchProgramList(keyword: String, pageIndex: Int, isRealTime: Boolean) {
        // The flag is set even for a blank keyword, which sends no request.
        mIsRealTimeSearch = isRealTime
        // Each new search resets the sort to "score", so paging after it uses that key until the
        // dialog changes it.
        mSortOption = "score"
        if (keyword.trim().isNotEmpty()) {
            if (mIsRealTimeSearch) {
                mViewModel.getSearchRealTimeListRemote(
                    keyword,
                    pageIndex,
                    mSortOption
                )
            } else {
                mViewModel.getSearchProgramListRemote(keyword, pageIndex, mSortOption)
            }
        }
    }

    /**
     * 추천영상 설정
     *
     */
    fun showRecommendList() {
        // Clears the result data and switches from the main results grid to the popular grid;
        // since init sets mSearchPopularResultData to an empty list, this runs whenever it is
        // called after init.
        if (mSearchPopularResultData != null) {
            mSearchResultData.clear()
            mBinding.llSortOption.visibility = View.GONE
            mBinding.searchListTitle.visibility = View.GONE
            mBinding.rvSearchContents.visibility = View.GONE
            mBinding.searchListTitle2.visibility = View.VISIBLE
            mBinding.rvSearchContents2.visibility = View.VISIBLE
        }
    }

    /**
     * This marks the search destination as selected in the main navigation UI when hosted in
     * MainActivity or X's NormalMainActivity.
     */
    private fun updateUiNavDestinationSearchSelected() {
        (activity as? NormalMainActivity)?.selectBottomMenuItem(R.id.searchFragment)
        // This check is separate from the NormalMainActivity one above, so a host that is neither
        // type gets no update.
        if ((activity is MainActivity)) {
            (activity as MainActivity).updateUiNavDestinationSelected(R.id.searchFragment)
        }
    }

    /**
     * Replaces the logo listener from processClickEvent, because a view keeps only its last click
     * listener.
     */
    private fun setOnGoHome() {
        mBinding.topLogo.setOnClickListener {
            KBSPlusApplication.logEvent("logo_kbsplus")
            findNavController().navigate(R.id.action_searchFragment_to_homeFragment)
        }
    }

    /**
     * REQUEST_PAGE_SIZE is the page size used for page counts and for finding the next page;
     * RECOMMEND_LIST_SIZE limits the popular grid.
     */
    companion object {
        /**
         * 추천프로그램 리스트 사이즈
         */
        const val RECOMMEND_LIST_SIZE = 9

        const val REQUEST_PAGE_SIZE = 30

        const val TAG = "SearchFragment"
    }
}
