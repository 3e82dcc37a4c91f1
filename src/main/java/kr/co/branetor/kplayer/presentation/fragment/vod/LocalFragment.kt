/*
 * Lists local-region VOD replay items in a RecyclerView, loads them page by page through
 * VodFragmentViewModel, and shows one native ad above them. Each response is added to a per-batch
 * buffer (localList). Further pages are fetched automatically until the buffer holds at least 30
 * items or the last page arrives. The buffer is then appended to the displayed list
 * (mCurrentLocalList) and handed to the adapter. Reaching the bottom of the list flips the
 * ViewModel's isScroll flag, and its observer requests the next page, at most once per second.
 * resetOption returns paging to page 1 so that the next response rebuilds the adapter from
 * scratch.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.forNativeAd
import com.google.android.gms.ads.withNativeAdOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

import java.util.Timer
import java.util.TimerTask


import kr.co.branetor.domain.model.response.mfapi.vod.KVodReplayContentDetail
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.FragmentLocalBinding
import kr.co.branetor.kplayer.databinding.ViewAdsNativeBinding
import kr.co.branetor.kplayer.presentation.activity.MainActivity
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity
import kr.co.branetor.kplayer.presentation.adapter.VODLocalItemAdapter
import kr.co.branetor.kplayer.presentation.widget.dialog.SelectLocalDialog
import kr.co.branetor.kplayer.viewmodel.VodFragmentViewModel


/**
 * Hosts the local VOD list; paging state lives in the fields below and is only advanced by the
 * localContentList observer and requestMoreLocalData.
 */
class LocalFragment : Hilt_LocalFragment<FragmentLocalBinding>(R.layout.fragment_local) {
    private val mViewModel: VodFragmentViewModel by viewModels()

    /**
     * Sent as-is with every request in getLocalData to select which regions are returned.
     */
    var currentLocalePosition = "10,20,21,30,31,32,40,41,43,50,60,70,71,80,81,82,90,11"
    private val mCurrentLocalList = mutableListOf<KVodReplayContentDetail>()
    private val localList = mutableListOf<KVodReplayContentDetail>()
    private var adapter: VODLocalItemAdapter? = null
    /**
     * True until the adapter is built from the first batch; resetOption sets it back so that a new
     * region starts with a fresh adapter instead of an update.
     */
    private var isFirst = true
    var sortOption = "ALL"

    private var mPageCount: Int? = null
    private var mCurrentPage = 1
    private var mIsLastIndex = false
    private var mIsRequestMoreClip = false

    private var mTimer: Timer? = null
    /**
     * Throttle gate for the isScroll observer; it is cleared when a load-more fires and set again
     * by the timer task one second later.
     */
    private var mIsScrollTimer = true

    private var mCurrentNativeAd: NativeAd? = null

    /**
     * Wires the go-to-top button to the list's scroll position.
     */
    private fun setScroll() = with(mBinding) {

        val ibLocalGoTop = ivLocalGoToTop

        rvLocalContentsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // canScrollVertically(-1) is true whenever the list is not at its top, so the
                // button appears only after the user has scrolled down.
                ibLocalGoTop.visibility = if (mBinding.rvLocalContentsList.canScrollVertically(-1)) View.VISIBLE else View.GONE
            }
        })

        ibLocalGoTop.contentDescription = "맨 위로 이동"
        ibLocalGoTop.setOnClickListener {
            mBinding.rvLocalContentsList.scrollToPosition(0)
        }
    }

    private fun settingSort() {

        mBinding.llLocalCategorySort.contentDescription = "지역국 선택"
        mBinding.llLocalCategorySort.setOnClickListener {

            // 선택지역을 선택하는 팝업 생성
            val sortOpt = sortOption
            // Passes the current sortOption so the dialog can open on the active selection.
            SelectLocalDialog(requireContext(), sortOpt).run {
                // Paging state is reset before the new region is requested (LocalSortOptionListener).
                setSortOptionClickListener(LocalSortOptionListener(this@LocalFragment))
                show(this@LocalFragment.parentFragmentManager, this@LocalFragment.tag)
            }
        }
    }
    /**
     * Keeps only one native ad alive: the previous one is destroyed before the new one replaces it
     * and its view in flAdsNative.
     */
    private fun onNativeAdLoaded(nativeAd: NativeAd) {

        mCurrentNativeAd?.destroy()
        mCurrentNativeAd = nativeAd

        val adBinding = ViewAdsNativeBinding.inflate(
            layoutInflater
        )
        populateNativeAdView(nativeAd, adBinding)
        mBinding.flAdsNative.removeAllViews()
        mBinding.flAdsNative.addView(adBinding.root)
    }

    /**
     * Requests the page given by mCurrentPage for the regions in currentLocalePosition; the other
     * arguments are fixed, and results arrive through the localContentList observer.
     */
    fun getLocalData() {
        mViewModel.getLocalContentData(
            "01",
            101,
            "program_planned_date",
            "Y",
            "7",
            "R",
            currentLocalePosition,
            mCurrentPage,
            40
        )
    }

    private fun initLocalDataSetting() {
        getLocalData()
    }

    /**
     * Builds the adapter on the first batch and clears the buffer, because its items are now held
     * in the displayed list.
     */
    private fun initLocalItemAdapter(list: List<KVodReplayContentDetail>) = with(mBinding) {
        adapter = VODLocalItemAdapter(requireContext(), this@LocalFragment)
        adapter!!.setData(list)

        // NormalMainActivity is tried first, and MainActivity's navigation is used only when the
        // host is not a NormalMainActivity.
        adapter?.setItemClick(object :VODLocalItemAdapter.ItemClick{
            override fun onItemClick(view: View, position: Int) {
                val args = Bundle()
                // The click position indexes the same list given to the adapter, so both must stay
                // in step; an empty list yields an empty program id.
                val programId = if (list.isNotEmpty()) {
                    list[position].program_id
                } else {
                    ""
                }

                (activity as? NormalMainActivity)?.let { NormalMainActivity.navigateVodPlayerFragment(it, programId.orEmpty()) }
                    ?: (activity as? MainActivity)?.navigateVodPlayerFragment(
                    vodProgramId = programId,
                )
            }
        })

        isFirst = false
        rvLocalContentsList.adapter = adapter
        localList.clear()
    }

    /**
     * Returns paging to its initial state so that the next response is treated as a first page and
     * builds a new adapter.
     */
    fun resetOption() {
        mCurrentPage = 1
        mCurrentLocalList.clear()
        localList.clear()
        mIsLastIndex = false

        isFirst = true
    }

    private fun setObserve() {
        mViewModel.isScroll.observe(viewLifecycleOwner) {
            // Fires only when the bottom is reached and the one-second gate is open, so repeated
            // scroll events cannot request several pages at once.
            if (it && mIsScrollTimer) {
                mIsScrollTimer = false
                mTimer?.cancel()
                mTimer = Timer().apply {
                    schedule(object : TimerTask() {
                        override fun run() {
                            mIsScrollTimer = true
                        }
                    }, 1000)
                }

                // 더보기 요청
                requestMoreLocalData()
            }
        }

        // Each response is appended to localList, which may already hold items from earlier
        // automatic requests in the same batch.
        mViewModel.localContentList.observe(viewLifecycleOwner) { list ->
            if (list.data.isNullOrEmpty()) {
                mBinding.noVodContents.noVodContents.visibility = View.VISIBLE
                mBinding.rvLocalContentsList.visibility = View.INVISIBLE
                return@observe
            } else {
                mBinding.noVodContents.noVodContents.visibility = View.GONE
                mBinding.rvLocalContentsList.visibility = View.VISIBLE
                val dataSize = list.data!!.size
                for (idx in 0 until dataSize) {
                    localList.add(list.data!![idx])
                }
            }

            mPageCount = list.page_count

            // 1. 받은 항목이 없고 마지막 페이지이면 페이지 정보를 초기화하고 종료
            if (localList.size == 0 && mCurrentPage == list.page_count) {
                mCurrentPage = 1
                mPageCount = null

                localList.clear()

                mIsLastIndex = true
                return@observe
            }

            // 2. 30개 미만이면 마지막 페이지가 아닐 때 다음 페이지를 이어서 요청
            if (localList.size < 30 && mCurrentPage != list.page_count) {
                mCurrentPage++
                getLocalData()
                return@observe
            } else if (mCurrentPage == list.page_count) {
                mIsLastIndex = true
            }

            // Appends the finished batch to the displayed list; the buffer itself is cleared by
            // the adapter init or update step that follows.
            mCurrentLocalList.addAll(localList)

            // The same displayed list is passed on every call, so the adapter always receives all
            // items loaded so far, not only the new batch.
            if (isFirst) {

                initLocalItemAdapter(mCurrentLocalList)
            } else {
                updateLocalItemAdpater(mCurrentLocalList)
            }
        }
    }

    /**
     * Initializes the Mobile Ads SDK and loads one native ad with video muted at start; a
     * successful load goes to onNativeAdLoaded, and a failed load leaves the ad container
     * unchanged.
     */
    private fun initGoogleNativeBanner() {
        MobileAds.initialize(requireContext()) { }

        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()

        // 네이티브 광고 로더 구성
        val adLoader = AdLoader.Builder(requireContext(), "ca-app-pub-0000000000000000/0000000000")
            .withNativeAdOptions(NativeAdOptions.Builder().setVideoOptions(videoOptions).build())
            .forNativeAd { nativeAd -> onNativeAdLoaded(nativeAd) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(errorCode: Int) {
                }
            })
            .build()

        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * The asset views are registered with the ad view before setNativeAd is called, so the SDK
     * knows which views show which assets.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, adView: ViewAdsNativeBinding) {
        adView.root.setHeadlineView(adView.tvAdHeadline)
        adView.root.setBodyView(adView.tvAdDescription)
        adView.root.setCallToActionView(adView.tvAdGoStore)

        nativeAd.headline?.let {
            adView.tvAdHeadline.visibility = View.VISIBLE
            adView.tvAdHeadline.text = nativeAd.headline
        } ?: run {
            adView.tvAdHeadline.visibility = View.GONE
        }

        nativeAd.body?.let {
            adView.tvAdDescription.visibility = View.VISIBLE
            adView.tvAdDescription.text = nativeAd.body
        } ?: run {
            adView.tvAdDescription.visibility = View.GONE
        }

        // The button is shown only when the ad has a call to action, but its label is always the
        // fixed text, not the ad's own text.
        nativeAd.callToAction?.let {
            adView.tvAdGoStore.visibility = View.VISIBLE
            adView.tvAdGoStore.text = "지금 사이트 방문"
        } ?: run {
            adView.tvAdGoStore.visibility = View.GONE
        }

        adView.root.setMediaView(adView.adMedia)

        nativeAd.mediaContent?.let { adView.adMedia.setMediaContent(it) }
        // Binds the ad after all asset views and the media content are in place.
        adView.root.setNativeAd(nativeAd)
        nativeAd.mediaContent?.let { mc ->
            val hasVideoContent = mc.hasVideoContent()
            // Video callbacks are only attached when the check reports video.
            if (hasVideoContent) {
                val vc: VideoController = mc.videoController

                vc.setVideoLifecycleCallbacks(object : VideoController.VideoLifecycleCallbacks() {
                    override fun onVideoEnd() {
                        super.onVideoEnd()
                    }
                })
            }
        }
    }

    /**
     * Passes the whole accumulated list to the existing adapter and empties the batch buffer for
     * the next page.
     */
    private fun updateLocalItemAdpater(list: List<KVodReplayContentDetail>) {

        adapter?.updateData(list)
        localList.clear()
    }


    /**
     * Advances to the next page unless the last page has already been reached.
     */
    private fun requestMoreLocalData() {
        // 마지막 페이지면 리턴
        if (mIsLastIndex) return

        mIsRequestMoreClip = true
        mCurrentPage++
        getLocalData()
    }

    /**
     * Observers are registered before the first request is made, and the adapter created here is
     * replaced once the first batch arrives.
     */
    override fun afterViewCreated() {
        adapter = VODLocalItemAdapter(requireContext(), this)
        setScroll()
        setObserve()
        setListener()
        initLocalDataSetting()
        settingSort()
        initGoogleNativeBanner()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(requireContext()).clearMemory()
    }

    /**
     * Cancels the throttle timer and destroys the current ad so that neither outlives the
     * fragment.
     */
    override fun onDestroy() {
        mTimer?.cancel()
        mCurrentNativeAd?.destroy()
        mCurrentNativeAd = null
        super.onDestroy()
    }

    /**
     * Updates isScroll only when its value would change: it becomes true when the list can no
     * longer scroll down and false once it can again, so each arrival at the bottom emits true
     * once.
     */
    private fun setListener() {
        mBinding.rvLocalContentsList.setOnScrollChangeListener { view, _, _, _, _ ->
            if (mBinding.rvLocalContentsList.canScrollVertically(1) && mViewModel.isScroll.value == true) {
                mViewModel.setIsScroll(false)
            }else if (!view.canScrollVertically(1) && mViewModel.isScroll.value == false) {
                mViewModel.setIsScroll(true)
            }
        }
    }

    companion object {
        const val TAG = "LocalFragment"
    }
}
