/*
 * Shows a paged list of highlight clips for the program that the parent VodPlayerFragment is
 * playing, and keeps the selected clip in step with PlaybackSession.history. The flow starts in
 * onViewReady, which registers view-scoped observers and then loads either the remembered clip, a
 * program by id, a program by code, or calls initView. initView wires the adapter and buttons,
 * registers this fragment with the parent and calls refreshClips. refreshClips compares the stored
 * id and code with the parent's, resets the list when the id changed, and asks for pages of 40
 * that loadNextPage later extends. Answers arrive through HighlightObserverAction instances, each
 * given a numeric selector.
 */
package app.vod.replay

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.home.HighlightAdapter
import app.playback.PlaybackSession
import app.ui.base.BaseFragment
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.data.newModel.ClipItem
import kr.co.branetor.kplayer.data.newModel.KVodHighlightDetail
import kr.co.branetor.kplayer.databinding.FragmentHighlightBinding
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerCallbackScreenViewModel
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerFragment
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.flags.FragmentGetContextFix

class VodHighlightListFragment() :
    BaseFragment<FragmentHighlightBinding>(R.layout.fragment_highlight),
    jg.b_2 {
    val viewModel: VodPlayerCallbackScreenViewModel by viewModels()

    @Volatile
    var componentManager: hg.f_2? = null
    /**
     * Only loadClips passes this count to ClipPageLoader; the loadVodList calls use page instead.
     */
    var pageCount = 1
    /**
     * Holds the loaded highlights in the same order as itemViews, which selectClip relies on to
     * find a row's view by index. refreshClips treats a non-empty list as already loaded.
     */
    val highlightDetails = mutableListOf<KVodHighlightDetail>()
    var selectedDetail: KVodHighlightDetail? = null
    var layoutContext: hg.h_2? = null
    var disableGetContextFix: Boolean = false
    val lock = Any()
    var isInjected: Boolean = false

    @JvmField
    var lastIndex: Int? = null
    /**
     * Set true by selectClip when a matching clip is found; never set back to false in this
     * fragment.
     */
    var hasSelection = false
    var selectedIndex = 0
    var selectedView: View? = null
    var isFirstPageLoaded = false
    val cachedClipIds = arrayListOf<String>()
    val additionalItems = arrayListOf<Any>()

    /**
     * This returns null only when there is no host context and disableGetContextFix is false. Otherwise
     * it returns the wrapper, never the raw host context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        ensureContextWrapper()
        return layoutContext
    }

    /**
     * Routes the default factory through Hilt's fragment factory, so the `by viewModels()`
     * delegate above builds its view model through it.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        // Both onAttach overloads check this flag, so the injection block runs at most once even
        // when both overloads run for one attach.
        if (!isInjected) {
            isInjected = true
            (e() as FragmentInjector).javaClass
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = layoutContext
        // The condition holds on first attach, when layoutContext is still null, or when hg.f_2.b
        // applied to the existing layoutContext returns this same activity instance.
        e8.b_2.j(wrapper == null || hg.f_2.b(wrapper) === activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.")
        ensureContextWrapper()
        if (!isInjected) {
            isInjected = true
            (e() as FragmentInjector).javaClass
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val original = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated by this fragment use a clone bound to a new hg.h_2 built from the
        // original inflater and this fragment, not the original inflater itself.
        return original.cloneInContext(hg.h_2(original, this))
    }

    /**
     * The wrapper is built once. Later calls keep the first wrapper and the disableGetContextFix value
     * read with it.
     */
    fun ensureContextWrapper() {
        if (layoutContext == null) {
            layoutContext = hg.h_2(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun e(): Any {
        // Double-checked locking: the unsynchronized check skips the lock once the manager exists,
        // and the second check inside the lock stops two threads from each creating one. The
        // @Volatile field makes the new instance visible to other threads.
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = hg.f_2(this)
                }
            }
        }
        return componentManager!!.e()
    }

    /**
     * Sort key and direction separated by a pipe; passed unchanged to every list request.
     */
    var sortOption: String = "created_dt|desc"
    var page: Int = 1
    var isReloadRequired: Boolean = true
    var isLoadDone: Boolean = false
    /**
     * Set by refreshClips to "programId" or "programCode". While it is empty, loadClips and
     * loadNextPage do nothing.
     */
    var loadMode: String = ""
    var programId: String? = ""
    var programCode: String = ""
    var hasNoClips: Boolean = false
    var hasPendingClip: Boolean = false
    val loadedItems = mutableListOf<ClipItem>()
    val itemViews = mutableListOf<View>()

    var adapter: HighlightAdapter? = null

    override fun onDestroy() {
        // The explicit throw turns a missing Crashlytics component into an exception at this line.
        val crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java) as FirebaseCrashlytics?
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
        crashlytics.log("onDestroy 함수 실행")
        // Clears the remembered clip before the fragment goes away, so onViewReady in a later
        // instance does not reload it.
        PlaybackSession.history = ""
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // requireContext throws if the fragment is no longer attached when this callback arrives.
        com.bumptech.glide.b_2.b(requireContext()).a()
    }

    override fun onResume() {
        val crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java) as FirebaseCrashlytics?
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
        crashlytics.log("onResume 함수 실행")
        super.onResume()

        // skipResumeRefresh starts true, so the first resume only clears it; initView already
        // calls refreshClips for that first pass. Every later resume refreshes.
        if (!skipResumeRefresh) {
            refreshClips()
        } else {
            skipResumeRefresh = false
        }

        binding.root.requestLayout()
    }

    @JvmField
    var isFirstLoad: Boolean = true

    override fun onViewReady() {
        val crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java) as FirebaseCrashlytics?
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
        crashlytics.log("afterViewCreated VodCallbackClipListFragment")
        adapter = HighlightAdapter(requireContext(), this)

        // These four observers use viewLifecycleOwner, so they go away with the view. The
        // observers added in initView and observeAdapter use the fragment as owner and stay until
        // the fragment is destroyed.
        viewModel.thumbnailState.observe(viewLifecycleOwner, Observer(HighlightObserverAction(this, 0)))

        viewModel.qualityState.observe(viewLifecycleOwner, Observer(HighlightObserverAction(this, 2)))

        viewModel.titleState.observe(viewLifecycleOwner, Observer(HighlightObserverAction(this, 3)))

        viewModel.clipState.observe(viewLifecycleOwner, Observer(HighlightObserverAction(this, 4)))

        // Priority order: remembered clip, then the stored programId, then the stored programCode,
        // then the parent's values. Each of the first three returns before initView is reached.
        if (PlaybackSession.history.length > 0) {
            viewModel.loadClip(PlaybackSession.history)
            return
        }

        if (!programId.isNullOrEmpty()) {
            viewModel.loadProgramDetail(programId!!)
            return
        }

        if (programCode.length > 0) {
            viewModel.loadProgramByCode(programCode)
            return
        }

        // The parent's id and code are read again here and turned into empty strings when null or
        // empty. Unlike refreshClips, which checks the id first, this fallback checks the code
        // first.
        val parsedProgramId = (parentFragment as VodPlayerFragment).programId
        val programIdString = if (parsedProgramId != null && parsedProgramId.length != 0) {
            (parentFragment as VodPlayerFragment).programId!!
        } else {
            ""
        }
        val parsedProgramCode = (parentFragment as VodPlayerFragment).programCode
        val programCodeString = if (parsedProgramCode != null && parsedProgramCode.length != 0) {
            (parentFragment as VodPlayerFragment).programCode!!
        } else {
            ""
        }

        programCode = programCodeString
        programId = programIdString

        if (programCodeString.length > 0) {
            viewModel.loadProgramByCode(programCode)
        } else if (!programId.isNullOrEmpty()) {
            viewModel.loadProgramDetail(programId!!)
        } else {
            // initView is reached only when neither this fragment nor the parent supplies a
            // program id or code.
            initView()
        }
    }

    fun initView() {
        // These observers are tied to the fragment, not the view, so they keep receiving values
        // after the view is destroyed and until the fragment is.
        viewModel.thumbnailState.observe(this, Observer(HighlightObserverAction(this, 7)))

        viewModel.sortState.observe(this, Observer(HighlightObserverAction(this, 8)))

        observeAdapter()
        (parentFragment as VodPlayerFragment).highlightListFragment = this

        // The flag set on the next line records that a clip request for the remembered id was sent
        // during setup.
        if (PlaybackSession.history.length > 0) {
            viewModel.loadClip(PlaybackSession.history)
            hasPendingClip = true
        }

        binding.ivConsecutivelyOff.setOnClickListener(HighlightClickAction(this, 2))

        binding.ivConsecutivelyOn.setOnClickListener(HighlightClickAction(this, 0))

        // An empty parent item list marks the content as "CLIP" and also sets hasNoClips below.
        if ((parentFragment as VodPlayerFragment).itemList.size == 0) {
            PlaybackSession.contentId = "CLIP"
        }

        // Runs the listener attached just above straight away, so its action takes effect at
        // startup with no user tap.
        binding.ivConsecutivelyOff.performClick()

        hasNoClips = (parentFragment as VodPlayerFragment).itemList.size == 0

        refreshClips()
    }

    var skipResumeRefresh: Boolean = true

    /**
     * In programId mode the parent's id replaces the stored one only when it is non-empty. For
     * example, parent id "" with stored id "P1" still loads P1.
     */
    fun loadClips() {
        if (loadMode == "programCode") {
            val model = viewModel
            oh.w_2.m(model.viewModelScope, null, ClipPageLoader(model, null, programCode, pageCount, sortOption, null), 3)
            return
        }

        if (loadMode == "programId") {
            val parsedProgramId = (parentFragment as VodPlayerFragment).programId
            val programIdString = if (parsedProgramId != null && parsedProgramId.length != 0) {
                (parentFragment as VodPlayerFragment).programId!!
            } else {
                ""
            }

            if (programIdString.length > 0) {
                programId = programIdString
            }

            val model = viewModel
            oh.w_2.m(model.viewModelScope, null, ClipPageLoader(model, programId, null, pageCount, sortOption, null), 3)
        }
    }

    fun refreshClips() {
        val parsedProgramId = (parentFragment as VodPlayerFragment).programId
        val currentProgramId = if (parsedProgramId != null && parsedProgramId.length != 0) {
            (parentFragment as VodPlayerFragment).programId!!
        } else {
            ""
        }

        val parsedProgramCode = (parentFragment as VodPlayerFragment).programCode
        val currentProgramCode: String? = if (parsedProgramCode != null && parsedProgramCode.length != 0) {
            (parentFragment as VodPlayerFragment).programCode
        } else {
            ""
        }

        // Example: stored id "A" and parent id "B" resets the list, stores "B" and requests page
        // 1. Stored "A", parent "A", an unchanged code and loaded details return early with no
        // request.
        if (!programId.isNullOrEmpty()) {
            if (programId != currentProgramId) {
                programId = currentProgramId
                resetList()
            } else if (programCode == currentProgramCode && highlightDetails.size != 0) {
                return
            }
        } else {
            programId = currentProgramId
        }

        // currentProgramCode is either the parent's non-empty code or "", so the `!!` below always
        // receives a string.
        if (programCode.length == 0 || programCode != currentProgramCode) {
            programCode = currentProgramCode!!
        }

        // Requests 40 items per page, preferring the id over the code. When both are empty, only
        // the remembered clip is requested and the load is marked done.
        if (!programId.isNullOrEmpty()) {
            loadMode = "programId"
            viewModel.loadVodList(page, 40, programId!!, null, sortOption)
            return
        }

        if (programCode.length > 0) {
            loadMode = "programCode"
            viewModel.loadVodList(page, 40, null, programCode, sortOption)
            return
        }

        viewModel.loadClip(PlaybackSession.history)
        isLoadDone = true
    }

    fun loadProgramHighlights() {
        // Unlike the other loads, the detail request goes to the parent's view model and passes
        // programCode, not programId.
        viewModel.loadClip(PlaybackSession.history)

        val parentViewModel = (parentFragment as VodPlayerFragment).getCallbackScreenViewModel()
        oh.w_2.m(parentViewModel.viewModelScope, null, VodDetailLoader(programCode, parentViewModel, null, 3), 3)
    }

    fun loadNextPage() {
        // The page number advances only after something has loaded. Example: page 1 with items
        // requests page 2; with no items, page 1 is requested again.
        if (highlightDetails.isNotEmpty()) {
            page = page + 1
        }

        if (loadMode == "programCode") {
            viewModel.loadVodList(page, 40, null, programCode, sortOption)
            return
        }

        if (loadMode == "programId") {
            val parsedProgramId = (parentFragment as VodPlayerFragment).programId
            val programIdString = if (parsedProgramId != null && parsedProgramId.length != 0) {
                (parentFragment as VodPlayerFragment).programId!!
            } else {
                ""
            }

            if (programIdString.length > 0) {
                programId = programIdString
            }

            viewModel.loadVodList(page, 40, programId, null, sortOption)
        }
    }

    fun selectClip(clipDetail: ClipItem) {
        val detailList = highlightDetails

        try {
            // The history is written before the search, so it keeps the new id even when no row
            // matches or the search throws.
            PlaybackSession.history = clipDetail.clipId!!

            // With an empty list this is -1, so the loop does not run and only the history
            // changes.
            val lastIndex = detailList.size - 1

            // Example: ids [a, b, c] and clip b give index 1. The previous view is repainted with
            // color_121212, view 1 gets color_282828, and the method returns.
            for (i in 0..lastIndex) {
                if (detailList[i].clipid == clipDetail.clipId) {
                    selectedDetail = detailList[i]
                    selectedView?.let { previousView ->
                        previousView.background = requireContext().getDrawable(R.color.color_121212)
                    }

                    selectedIndex = i
                    // Assumes itemViews lines up with highlightDetails. An out-of-range index
                    // throws here, and the catch below swallows it, leaving the selection half
                    // updated.
                    selectedView = itemViews[i]
                    selectedView?.let { currentView ->
                        currentView.background = requireContext().getDrawable(R.color.color_282828)
                    }

                    hasSelection = true
                    return
                }

                // Reached only when no row matched. The previously selected detail then takes this
                // clip's title and id.
                if (i == lastIndex) {
                    selectedDetail?.title = clipDetail.title
                    selectedDetail?.clipid = clipDetail.clipId!!
                }
            }
        } catch (_: Exception) {
        }
    }

    fun resetList() {
        // Detaches the sort listener while the list is rebuilt; nothing in this method attaches it
        // again.
        binding.ivSortOption.setOnClickListener(null)
        page = 1
        isReloadRequired = true
        isFirstPage = true
        isFirstPageLoaded = false
        loadedItems.clear()
        highlightDetails.clear()

        val context = requireContext()
        // A fresh adapter replaces the old one, and observeAdapter subscribes to the new adapter's
        // LiveData.
        adapter = HighlightAdapter(context, this)
        observeAdapter()

        // Tells the new adapter which clip is current, so that row can be marked once the rows
        // load.
        adapter?.selectedClipId = PlaybackSession.history
    }

    var isFirstPage: Boolean = false

    /**
     * This drops every observer this fragment or its current view added to these four LiveData
     * objects, including the thumbnail observer from initView. The sortState and adapter observers
     * stay.
     */
    fun removeObservers() {
        viewModel.thumbnailState.removeObservers(this)
        viewModel.qualityState.removeObservers(this)
        viewModel.titleState.removeObservers(this)
        viewModel.clipState.removeObservers(this)
        // The value is null while no view exists; in that case only the observers owned by the
        // fragment are removed.
        viewLifecycleOwnerLiveData.value?.let { owner ->
            viewModel.thumbnailState.removeObservers(owner)
            viewModel.qualityState.removeObservers(owner)
            viewModel.titleState.removeObservers(owner)
            viewModel.clipState.removeObservers(owner)
        }
    }

    fun observeAdapter() {
        // The safe call skips this observer when the adapter or its LiveData is null. The next
        // line uses `!!` and throws if the adapter is null.
        adapter?.loadedLiveData?.observe(this, Observer(HighlightObserverAction(this, 5)))

        adapter!!.allLoadedState.observe(this, Observer(HighlightObserverAction(this, 6)))
    }
}
