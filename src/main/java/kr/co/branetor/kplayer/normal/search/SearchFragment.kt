/*
 * Drives the program search screen by wiring the keyword field, the search icon and the editor
 * action to the same search steps. It also shows results from SearchFragmentViewModel LiveData and
 * sets up Google Cast. A search resets pageNumber to 1, hides the keyboard unless keyboardHidden
 * is set, and removes any pending searchRunnable from handler. It then shows or hides the reset
 * button depending on whether the field is empty, and calls search, which requests both the
 * program list and the prime program list. afterViewCreated does all setup and searches at once
 * when a "search_keyword" argument is passed. onResume adds the cast listeners to castContext and
 * onPause removes them again.
 */
package kr.co.branetor.kplayer.normal.search

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager

import cast.GoogleCastManager

import castsession.SessionListener

import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession

import fragment.BackPressedCallback
import fragment.BaseFragment

import java.util.concurrent.Executors

import kotlinx.coroutines.launch

import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.log.LogManager
import kr.co.branetor.kplayer.data.newModel.PlaybackLocation
import kr.co.branetor.kplayer.data.newModel.PlaybackState
import kr.co.branetor.kplayer.databinding.FragmentSearchBinding
import kr.co.branetor.kplayer.ui.normal.MainActivity
import kr.co.branetor.kplayer.utility.KBSPlusUtil

import observer.ObserverAdapter

import searchui.SearchCastStateListener
import searchui.SearchClickListener
import searchui.SearchDataCallback

import watcher.SearchTextWatcher

/**
 * @Class Name : SearchFragment
 * @Description 프로그램 검색 화면 Fragment
 **/
class SearchFragment : BaseFragment<FragmentSearchBinding>(4) {
    /**
     * When true, the next search skips hiding the keyboard, and every search path then sets it
     * back to false.
     */
    var keyboardHidden = false
    val viewModel by viewModels<SearchFragmentViewModel>()
    /**
     * Runs on the main looper; every search removes searchRunnable from it, so a pending post
     * cannot start a second search afterwards.
     */
    val handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Reset to 1 before each new search, so getProgramList always starts from the first page of a
     * new keyword.
     */
    var pageNumber = 1 //검색 페이지 번호

    lateinit var mGoogleCastManager: GoogleCastManager
    var castContext : CastContext? = null
    var castHelper : CastSession? = null
    var castCallback : SearchCastStateListener? = null
    var castSessionListener : SessionListener? = null
    var playbackState : PlaybackState? = null
    var playbackLocation : PlaybackLocation? = null

    /**
     * 입력창 숨김 및 키보드 숨김 처리 Runnable
     */
    val searchRunnable = Runnable {
        LogManager.kbsPlusLog("runnableSearch 실행")
        try {
            // The as cast throws when activity is null, and the empty catch turns that into a
            // no-op so the search below still runs.
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
        } catch (e: Exception) {

        }
        pageNumber = 1
        keyboardHidden = false
        // Drops any other queued post of this runnable, so this run is the only one that searches.
        handler.removeCallbacks(searchRunnable)

        // An empty field only hides the reset button. A field holding only spaces shows the
        // button, but search then ignores it because it trims the keyword.
        if (requireBinding().etSearchKeyword.text.toString().isEmpty()) {
            requireBinding().rlResetSearch.visibility = View.GONE
        } else {
            requireBinding().rlResetSearch.visibility = View.VISIBLE
            search(requireBinding().etSearchKeyword.text.toString())
        }
    }

    /**
     * 키보드 숨김
     */
    fun hideKeyboard() {
        try {
            // If activity is null the cast throws, and the catch makes the whole call a no-op.
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
        } catch (e: Exception) {
        }
    }

    /**
     * VOD, 프라임 검색 결과 영역 숨김
     */
    fun hideSearchResults() {
        requireBinding().vodResultTextView.visibility = View.GONE
        requireBinding().vodResultCountTextView.visibility = View.GONE
        requireBinding().vodResultRecyclerView.visibility = View.GONE
        requireBinding().primeResultTextView.visibility = View.GONE
        requireBinding().primeResultCountTextView.visibility = View.GONE
        requireBinding().primeResultRecyclerView.visibility = View.GONE
    }

    /**
     * 프로그램 명 입력 후 검색
     */
    fun search(keyword: String) {
        // The check uses the trimmed keyword, but the untrimmed keyword is what gets sent. Both
        // requests start at once, and only the VOD list takes pageNumber.
        if (keyword.trim().isNotEmpty()) {
            viewModel.getProgramList(keyword, pageNumber)
            viewModel.getPrimeProgramList(keyword)
        }
    }

    /**
     * 키보드를 숨기고 입력된 검색어로 검색
     */
    private fun doSearch() {
        LogManager.kbsPlusLog("doSearch 함수 실행")
        // Follows the same steps as searchRunnable and the two listeners below, here for an
        // incoming keyword argument.
        if (!keyboardHidden) {
            val imm =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
        }
        pageNumber = 1
        keyboardHidden = false
        handler.removeCallbacks(searchRunnable)

        if (requireBinding().etSearchKeyword.text.toString().isEmpty()) {
            requireBinding().rlResetSearch.visibility = View.GONE
        } else {
            requireBinding().rlResetSearch.visibility = View.VISIBLE
            search(requireBinding().etSearchKeyword.text.toString())
        }
    }

    /**
     * view가 생성되고 난 후 동작 처리
     */
    override fun afterViewCreated() {
        LogManager.kbsPlusLog("afterViewCreated SearchFragment")

        // ADJUST_PAN shifts the window to keep the focused field visible instead of resizing the
        // layout when the keyboard opens.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // This is the number of 112dp columns that fit, and both grids use at least 3. For
        // example, a count of 2 gives 3 spans and a count of 5 gives 5.
        var layoutCount = KBSPlusUtil.getLayoutCountByDp(requireContext(), 112f)

        requireBinding().recommendResultRecyclerView.layoutManager =
            GridLayoutManager(requireContext(), if (layoutCount > 3) layoutCount else 3)
        requireBinding().realtimeResultRecyclerView.layoutManager =
            GridLayoutManager(requireContext(), if (layoutCount > 3) layoutCount else 3)


        val hint = getResources().getString(R.string.search_keyword_hint)
        // The two spans cover the hint from its first "(" to the end, giving that part
        // color_606060 at 90% size while the text before it keeps the default hint style.
        val unitIdx = hint.indexOf("(")
        val hintSpannable = SpannableStringBuilder(hint)
        hintSpannable.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.color_606060, null)),
            unitIdx,
            hint.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        hintSpannable.setSpan(
            RelativeSizeSpan(0.9f),
            unitIdx,
            hint.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        requireBinding().etSearchKeyword.hint = hintSpannable

        // Binds btnGooglecast to the cast route picker, after which its remote indicator is set
        // from R.drawable.selector_cast.
        CastButtonFactory.setUpMediaRouteButton(requireActivity(), requireBinding().btnGooglecast)
        requireBinding().btnGooglecast.setRemoteIndicatorDrawable(
            com.bumptech.glide.e_2.j(
                requireContext(),
                R.drawable.selector_cast
            )
        )


        // The search icon repeats the full search sequence, including clearing the pending
        // runnable, so a tap and a delayed search never both run.
        requireBinding().ivSearch.setOnClickListener {
            LogManager.kbsPlusLog("ivSearch onClick")
            if (!keyboardHidden) {
                val imm =
                    activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
            }
            pageNumber = 1
            keyboardHidden = false
            handler.removeCallbacks(searchRunnable)

            if (requireBinding().etSearchKeyword.text.toString().isEmpty()) {
                requireBinding().rlResetSearch.visibility = View.GONE
            } else {
                requireBinding().rlResetSearch.visibility = View.VISIBLE
                search(requireBinding().etSearchKeyword.text.toString())
            }
        }

        //검색어 입력후 검색버튼 클릭 시
        requireBinding().etSearchKeyword.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.action == KeyEvent.ACTION_DOWN) {
                // Reached for IME_ACTION_DONE, for IME_ACTION_SEARCH, or for any key-down event
                // such as a hardware Enter press; other action IDs go to the false branch.
                LogManager.kbsPlusLog("OnEditorAction")

                if (!keyboardHidden) {
                    val imm =
                        activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
                }
                pageNumber = 1
                keyboardHidden = false
                handler.removeCallbacks(searchRunnable)

                if (requireBinding().etSearchKeyword.text.toString().isEmpty()) {
                    requireBinding().rlResetSearch.visibility = View.GONE
                } else {
                    requireBinding().rlResetSearch.visibility = View.VISIBLE
                    search(requireBinding().etSearchKeyword.text.toString())
                }
                // Returning true consumes the action, so the field's default editor handling is
                // skipped.
                true
            } else {
                false
            }
        }

        //왼쪽 상단 KBS 로고 클릭
        requireBinding().topLogo.setOnClickListener(SearchClickListener(this, 1))

        //설정버튼 클릭
        requireBinding().btnSetting.setOnClickListener(SearchClickListener(this, 2))

        //모드전환 버튼 클릭
        requireBinding().btnModeChange.setOnClickListener(SearchClickListener(this, 3))

        //검색 리셋 버튼 클릭
        requireBinding().rlResetSearch.setOnClickListener {
            LogManager.kbsPlusLog("rlResetSearch click")
            // setText("") also notifies SearchTextWatcher, and the reset button is hidden here
            // directly as well.
            requireBinding().etSearchKeyword.setText("")
            requireBinding().etSearchKeyword.isCursorVisible = true
            requireBinding().rlResetSearch.visibility = View.GONE
        }

        //텍스트 입력
        requireBinding().etSearchKeyword.addTextChangedListener(SearchTextWatcher(this))

        //텍스트 입력창 포커스 변경시
        requireBinding().etSearchKeyword.setOnFocusChangeListener { _, hasFocus ->
            LogManager.kbsPlusLog("etSearchKeyword setOnFocusChangeListener $hasFocus")
            // The realtime list loads on focus only while its LiveData has no value, so focusing
            // again after a load that set a value does not fetch again.
            if (hasFocus && viewModel.realtimeProgramListLiveData.value == null) {
                // Launched in the view model's scope, so the load keeps running even if this view
                // is destroyed.
                viewModel.viewModelScope.launch {
                    viewModel.getRealtimeProgramList()
                }
            }
        }

        //이용권 버튼 클릭
        requireBinding().btnTicket.setOnClickListener(SearchClickListener(this, 5))

        requireBinding().vodResultRecyclerView.addOnScrollListener(androidx.recyclerview.widget.k(this, 6))

        // Bound to viewLifecycleOwner, so these observers detach when the view is destroyed and
        // are added again on the next afterViewCreated.
        viewModel.programListLiveData.observe(viewLifecycleOwner, ObserverAdapter(22, SearchDataCallback(this, 4)))
        viewModel.primeProgramListLiveData.observe(viewLifecycleOwner, ObserverAdapter(22, SearchDataCallback(this, 0)))
        viewModel.recommendProgramListLiveData.observe(viewLifecycleOwner, ObserverAdapter(22, SearchDataCallback(this, 1)))

        //전달받은 검색어가 있으면 바로 검색
        if (arguments != null) {
            val searchKeyword = arguments?.getString("search_keyword")
            if (!searchKeyword.isNullOrEmpty()) {
                requireBinding().etSearchKeyword.setText(searchKeyword)
                doSearch()
            }
        }

        //구글캐스트 연결상태 변경시 처리
        castCallback = SearchCastStateListener(this)
        // castCallback and castSessionListener are only created here; onResume and onPause
        // register and remove them on castContext.
        castSessionListener = SessionListener(this, 27)
        // Requests the shared CastContext on castExecutor, and the result is handled by a new
        // SearchCastStateListener, separate from castCallback.
        CastContext.getSharedInstance(requireActivity(), castExecutor)
            .addOnSuccessListener(SearchCastStateListener(this))

        CastButtonFactory.setUpMediaRouteButton(requireActivity(), requireBinding().btnGooglecast)

        // Recommendations load on every view creation, whether or not a keyword was given.
        viewModel.getRecommendProgramList()

        // Tied to this fragment's lifecycle, so the callback is active only while the fragment is
        // at least started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, BackPressedCallback(this, 10))
    }

    override fun onPause() {
        super.onPause()
        // Undoes the onResume registration, so no cast state or session events arrive while the
        // fragment is paused.
        if (castCallback != null) {
            castContext?.removeCastStateListener(castCallback!!)
        }
        if (castSessionListener != null) {
            castContext?.sessionManager?.removeSessionManagerListener(castSessionListener!!)
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.selectBottomMenuItem(R.id.searchFragment)

        // Both registrations go through castContext with safe calls, so nothing is registered
        // while it is null.
        if (castCallback != null) {
            castContext?.addCastStateListener(castCallback!!)
        }
        if (castSessionListener != null) {
            castContext?.sessionManager?.addSessionManagerListener(castSessionListener!!)
        }
    }
}

/**
 * A single thread for the whole process, shared by every instance of this fragment, created when
 * this top-level property is first initialized.
 */
private val castExecutor = Executors.newSingleThreadExecutor()
