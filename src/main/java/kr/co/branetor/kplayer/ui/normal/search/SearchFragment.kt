/*
 * Runs the search screen: doSearch asks the view model for two result sets, while three LiveData
 * streams push results, loading state and errors back into the UI. When the fragment is opened
 * with a search_keyword argument, the field is filled and the search starts at once on page 1. The
 * keyword hint is restyled and the result grids are sized to the screen width. Cast listeners are
 * added to castContext in onResume and removed in onPause, and a back-press callback is tied to
 * the fragment's lifecycle.
 */
package kr.co.branetor.kplayer.ui.normal.search

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.k
import app.kids.setting.HiltFragmentBase
import app.player3.FunctionObserver
import app.ui.listeners.CastStateListener
import app.ui.listeners.DeferredActionRunnable
import app.ui.listeners.FocusChangeHandler
import app.ui.listeners.SearchClickListener
import app.ui.listeners.SearchEditorActionListener
import app.ui.listeners.SearchResultHandler
import cast.CallbackAdapter
import app.playback.CastMediaHelper
import com.google.android.gms.cast.framework.CastContext
import com.google.firebase.crashlytics.FirebaseCrashlytics
import brilatro.BackPressedCallback
import app.ads3.AdUtils
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil
import kr.co.branetor.kplayer.data.newModel.PlaybackLocation
import kr.co.branetor.kplayer.data.newModel.PlaybackState
import kr.co.branetor.kplayer.databinding.FragmentSearchBinding
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity
import r7.a_2
import r7.c_2
import watcher.TextWatcherAdapter
import java.util.concurrent.Executors

class SearchFragment : HiltFragmentBase<FragmentSearchBinding>(5) {
    /**
     * Read once in the argument-driven search to decide whether to hide the keyboard, then reset
     * to false so it affects only that one pass.
     */
    var skipKeyboardHide = false // 키보드 숨김 조건 관리
    val viewModel: SearchFragmentViewModel by viewModels()

    lateinit var mGoogleCastManager: CastMediaHelper
    var castContext: CastContext? = null // cast
    var castSessionListener: c_2? = null // cast session listener
    var castStateListener: CastStateListener? = null // cast state listener
    var castCallback: CallbackAdapter? = null
    lateinit var playbackState: PlaybackState
    var playbackLocation: PlaybackLocation? = null
    /**
     * Created on first use on the main thread's looper; the argument path uses it to cancel any
     * pending hideKeyboardTask before searching.
     */
    val handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Only the first of the two view-model searches takes a page; the argument path resets it to
     * 1.
     */
    var searchPage: Int = 1

    fun hideKeyboard() {
        try {
            // If activity is null, casting null to the non-null InputMethodManager throws, and the
            // empty catch turns that into a no-op.
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val currentFocusView = activity?.currentFocus
            imm.hideSoftInputFromWindow(currentFocusView?.windowToken, 0)
        }catch (e: Exception){

        }
    }

    val hideKeyboardTask = DeferredActionRunnable(this, 0)

    /**
     * Hides the VOD and prime result groups, each with its title, count and list; the recommend
     * and realtime grids stay as they are.
     */
    fun hideResults() {
        binding.vodResultTextView.visibility = View.GONE
        binding.vodResultCountTextView.visibility = View.GONE
        binding.vodResultRecyclerView.visibility = View.GONE
        binding.primeResultTextView.visibility = View.GONE
        binding.primeResultCountTextView.visibility = View.GONE
        binding.primeResultRecyclerView.visibility = View.GONE
    }

    fun doSearch(keyword: String) {
        // Blank or whitespace-only input sends no request; otherwise the untrimmed keyword is
        // passed on, so "  drama " reaches both searches with its spaces.
        if(keyword.trim().isNotEmpty()){
            viewModel.cVODSearching(keyword, searchPage)
            viewModel.pVODSearching(keyword)
        }
    }

    override fun onViewReady() {

        FirebaseCrashlytics.getInstance().log("afterViewCreated SearchFragment")
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Responsive Layout
        val layoutCount = KBSPlusUtil.getLayoutCountByDp(requireContext(), 112f)
        // Both grids share the width-based column count with a floor of 3: a count of 2 becomes 3,
        // while 5 stays 5.
        binding.recommendResultRecyclerView.layoutManager = GridLayoutManager(
            requireContext(), if (layoutCount > 3) layoutCount else 3
        )
        binding.realtimeResultRecyclerView.layoutManager = GridLayoutManager(
            requireContext(), if (layoutCount > 3) layoutCount else 3
        )

        // 검색 텍스트 수정
        val currentHint = resources.getString(R.string.search_keyword_hint)
        // The hint must contain '(': indexOf gives -1 otherwise and setSpan below rejects the
        // negative start. For a hint like "Search (title)" the start is 7, so "(title)" is drawn
        // gray at 0.9 size.
        val prefixLength = currentHint.indexOf("(")

        // 붙는 글자, 색상, 크기
        val spannableBuilder = SpannableStringBuilder(currentHint)
        val newColor = resources.getColor(R.color.color_606060, null)
        val prefixStyle = ForegroundColorSpan(newColor)
        spannableBuilder.setSpan(prefixStyle, prefixLength, currentHint.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val sizeSpan = RelativeSizeSpan(0.9f) // Preferred relative to 1x.
        spannableBuilder.setSpan(sizeSpan, prefixLength, currentHint.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // HINT 적용
        binding.etSearchKeyword.setHint(spannableBuilder)

        //cast
        a_2.a(requireActivity(), binding.btnGooglecast)
        binding.btnGooglecast.setRemoteIndicatorDrawable(
            AdUtils.getDrawable(requireContext(), R.drawable.selector_cast)
        )

        binding.ivSearch.setOnClickListener(SearchClickListener(this, 2))//결과 검색
        // 검색 버튼 누를 때 실행되는 함수
        binding.etSearchKeyword.setOnEditorActionListener(SearchEditorActionListener(this))
        binding.topLogo.setOnClickListener(SearchClickListener(this, 3))//LNB 로고 클릭
        binding.btnSetting.setOnClickListener(SearchClickListener(this, 4))//LNB 유저 아이콘 클릭
        binding.btnModeChange.setOnClickListener(SearchClickListener(this, 5))
        binding.rlResetSearch.setOnClickListener(SearchClickListener(this, 0))//닫기 클릭

        binding.etSearchKeyword.addTextChangedListener(TextWatcherAdapter(this))

        // 포커스 변경시 처리
        binding.etSearchKeyword.setOnFocusChangeListener(FocusChangeHandler(this, 0))

        binding.btnTicket.setOnClickListener(SearchClickListener(this, 1))

        binding.vodResultRecyclerView.h(k(this, 5))

        // 결과가 전달되면 observer가 이벤트 받음
        viewModel.resultLiveData.observe(this, FunctionObserver(20, SearchResultHandler(this, 0)))

        viewModel.loadingLiveData.observe(this, FunctionObserver(20, SearchResultHandler(this, 3)))

        viewModel.errorLiveData.observe(this, FunctionObserver(20, SearchResultHandler(this, 4)))

        // 검색필드: keyword 있으면 검색 결과
        if(arguments != null) {
            val keyword = arguments?.getString("search_keyword")
            if (!keyword.isNullOrEmpty()) {
                binding.etSearchKeyword.setText(keyword)
                FirebaseCrashlytics.getInstance().log("doSearch 함수 실행")
                if (!skipKeyboardHide) {
                    (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
                }

                // The page is reset so an argument search always starts from the first page.
                searchPage = 1
                skipKeyboardHide = false

                handler.removeCallbacks(hideKeyboardTask)
                // The clear button shows only when the field has text, and only then does the
                // search run.
                if(binding.etSearchKeyword.text.toString().isEmpty()) { //검색영역 비어있음
                    binding.rlResetSearch.visibility = View.GONE
                } else {
                    binding.rlResetSearch.visibility = View.VISIBLE

                    // 검색 시작
                    doSearch(binding.etSearchKeyword.text.toString())
                }
            }
        }

        castStateListener = CastStateListener(this)
        castCallback = CallbackAdapter(this)

        CastContext.getSharedInstance(requireActivity(), castExecutor).a(
            CastStateListener(this))

        a_2.a(requireActivity(), binding.btnGooglecast)

        viewModel.fetchAdConfig()

        // 백 프레스 콜백 등록
        requireActivity().onBackPressedDispatcher.addCallback(this, BackPressedCallback(this, 11))
    }

    override fun onPause() {
        super.onPause()

        castStateListener?.let {
            castContext?.e(it)
        }

        castCallback?.let {
            castContext?.b()?.e(it)
        }

    }

    override fun onResume() {
        super.onResume()
        // Unlike a hard cast, as? makes the menu reselection a no-op when the host is some other
        // activity.
        val mainActivity = activity as? NormalMainActivity
        mainActivity?.selectBottomMenuItem(R.id.searchFragment)//BottomNavigationView 재선택

        castStateListener?.let {
            castContext?.a(it)
        }

        castCallback?.let {
            castContext?.b()?.a(it)
        }
    }

}

/**
 * Single worker thread shared by every SearchFragment instance for CastContext set-up; it is
 * private to this file and separate from the replay screen's.
 */
private val castExecutor = Executors.newSingleThreadExecutor()
