package kr.co.branetor.kplayer.presentation.fragment.vod

import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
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
import dagger.hilt.android.AndroidEntryPoint
import kr.co.branetor.domain.model.response.mfapi.vod.KVodReplayContentDetail
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.presentation.activity.MainActivity
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity
import kr.co.branetor.kplayer.databinding.FragmentSportBinding
import kr.co.branetor.kplayer.databinding.ViewAdsNativeBinding
import kr.co.branetor.kplayer.normal.vod.VODSportItemAdapter
import kr.co.branetor.kplayer.viewmodel.VodFragmentViewModel
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

@AndroidEntryPoint
class SportFragment : Hilt_SportFragment<FragmentSportBinding>(R.layout.fragment_sport) {

    /**
     * 뷰모델
     */
    private val mViewModel by viewModels<VodFragmentViewModel>()

    /**
     * 스포츠 리스트 (API)
     */
    private val sportList: MutableList<KVodReplayContentDetail> = ArrayList()

    /**
     * 스포츠 리스트 (로컬)
     */
    private var mCurrentSportList: MutableList<KVodReplayContentDetail> = ArrayList()

    /**
     * 스포츠 어댑터
     */
    private var adapter: VODSportItemAdapter? = null

    /**
     * 스클롤
     */
    var mIsScrollTimer = true

    /**
     * 페이지 카운트 (default: 현재 페이지는 1부터)
     */
    private var mCurrentPage = 1

    /**
     * 마지막 페이지 카운트
     */
    private var mPageCount: Int? = null

    /**
     * 페이징을 위한 타이머
     */
    private var mTimer: Timer? = null

    /**
     * 콘텐츠 추가 요청 여부
     */
    private var mIsRequestMoreClip = false

    /**
     * 마지막 페이지 도달 여부
     */
    private var mIsLastIndex = false

    /**
     * 최초 로드 여부
     */
    private var isFirst = true

    /**
     * 현재 로드된 네이티브 애드
     */
    private var mCurrentNativeAd: NativeAd? = null

    companion object {
        /**
         * TAG
         */
        const val TAG = "SportFragment"
    }

    /**
     *  afterViewCreated
     */
    override fun afterViewCreated() {
        // 어댑터 초기화
        adapter = VODSportItemAdapter(requireContext(), this)

        // databind 설정
        mBinding.apply {

            // 뷰 모델 설정
            setObserve()
            // 리스너 설정
            setScroll()
            // Listeners
            setListener()

        }

        getSportData()

        // 구글 광고
        initGoogleNativeBanner()

    }

    override fun onLowMemory() {
        super.onLowMemory()

        // 메모리 부족 시 Glide 정리
        com.bumptech.glide.Glide.get(requireContext()).clearMemory()
    }

    override fun onDestroy() {
        mTimer?.cancel()
        mTimer = null
        mCurrentNativeAd?.destroy()
        mCurrentNativeAd = null
        super.onDestroy()
    }

    /**
     * 비디오 조회 리스너
     */
    private fun setObserve() {

        mViewModel.apply {

            // 스크롤 상태값
            isScroll.observe(viewLifecycleOwner) { isScroll ->

                // 스크롤 끝 도달 시 다음 페이지 요청
                if (isScroll && mIsScrollTimer) {

                    // Further scroll-end events are ignored until the timer resets the flag one
                    // second later. This allows at most one page request per second from
                    // scrolling.
                    mIsScrollTimer = false

                    /**
                     *  페이징 재요청 방지
                     */
                    mTimer?.cancel()
                    mTimer = Timer()
                    mTimer!!.schedule(object : TimerTask() {
                        override fun run() {
                            // This runs on the Timer's own thread, not the main thread.
                            mIsScrollTimer = true
                        }
                    }, 1000)

                    requestMoreSportData()

                }
            }
        }

        // 스포츠 데이터 관찰
        mViewModel.sportList.observe(viewLifecycleOwner) { data ->

            if (data.data?.isEmpty() == true) { // 컨텐츠 정보가 없는 예외처리

                mBinding.apply {
                    // An empty response shows the empty-state view and hides the list.
                    noVodContents?.noVodContents?.visibility = View.VISIBLE
                    svSport.visibility = View.INVISIBLE
                }

            } else {
                // 스포츠 리스트 추가
                for (i in 0 until data.data!!.size) {
                    // Null entries in the response are skipped.
                    data.data?.get(i)?.let { sportList.add(it) }
                }

                // 마지막 페이지 정보 업데이트
                mPageCount = data.page_count

                /** SPECIAL CASE
                 *  마지막 페이지이면서 데이터가 없는 특수케이스 예외처리
                 */
                if (sportList.size == 0 && mCurrentPage == data.page_count) {

                    // 현재 페이지 초기화
                    mCurrentPage = 1

                    // 마지막 페이지 정보 클리어
                    mPageCount = null

                    // 스포츠 리스트 전체 클리어
                    sportList.clear()

                    // 마지막 페이지 설정
                    mIsLastIndex = true

                    // return
                    return@observe

                } else {

                    // Pages are merged before anything is shown. While fewer than 30 items are
                    // buffered and this is not the last page, the next page is fetched and its
                    // items join the same buffer. For example, 12 items from page 1 plus 10 from
                    // page 2 make 22, so page 3 is requested before the list is updated.
                    if (sportList.size < 30 && (mCurrentPage != data.page_count)) {

                        // 페이지 넘기기
                        mCurrentPage++

                        getSportData()

                        // return
                        return@observe

                    }
                }

                // 마지막 페이지 설정
                if (mCurrentPage == data.page_count) {
                    // The last page ends paging, so later scroll-end events in
                    // requestMoreSportData return without a request.
                    mIsLastIndex = true
                }

                // 스포츠 아이템 추가
                mCurrentSportList.addAll(sportList)

                // 리스트 업데이트 및 갱신
                if (isFirst) {
                    // 리스트 초기화
                    initSportAdapter(mCurrentSportList)
                } else {
                    // The buffer is cleared inside updateLocalItemAdpater after the adapter is
                    // given it, so the next response starts from an empty buffer.
                    updateLocalItemAdpater(sportList)
                }

            }

        }
    }

    /**
     *  SPORT 데이터 요청
     */
    private fun getSportData() {
        // Each request asks for page mCurrentPage with 40 items.
        mViewModel.getSportData(
            "01",
            101,
            "program_planned_date",
            "Y",
            "365",
            "R",
            "02",
            "00",
            mCurrentPage,
            40
        )
    }

    /**
     * 구글 광고 SDK
     */
    private fun initGoogleNativeBanner() {

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(requireContext()) {}

        val adLoader: AdLoader = AdLoader
            .Builder(requireContext(), "YOUR_AD_UNIT_ID")
            .forNativeAd { nativeAd : NativeAd ->
                // Show the ad.
                mCurrentNativeAd?.destroy()
                mCurrentNativeAd = nativeAd

                // Get the ad view template from the ViewAdsNativeBinding
                val adView: ViewAdsNativeBinding = ViewAdsNativeBinding.inflate(layoutInflater)

                populateNativeAdView(nativeAd, adView)

                // The container is cleared first so only the newest ad view is shown.
                mBinding.flAdsNative.removeAllViews()
                mBinding.flAdsNative.addView(adView.root)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(errorCode: Int) {
                }
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    // Methods in the NativeAdOptions.Builder class can be
                    // used here to specify individual options settings.
                    .setVideoOptions(VideoOptions.Builder().build())
                    .build())
            .build()

        adLoader.loadAd(AdRequest.Builder().build())

    }


    /**
     * Populates a [NativeAdView] object with data from a given
     * [NativeAd].
     *
     * @param nativeAd the object containing the ad's assets
     * @param adView          the view to be populated
     */
    private fun populateNativeAdView(nativeAd: NativeAd, adView: ViewAdsNativeBinding) {
        // Set other ad assets.
        adView.root.headlineView = adView.tvAdHeadline
        adView.root.bodyView = adView.tvAdDescription
        adView.root.callToActionView = adView.tvAdGoStore

        // Each asset that the ad does not supply is hidden, so no empty view takes up space.
        if (nativeAd.headline == null) {
            adView.tvAdHeadline.visibility = View.GONE
        } else {
            adView.tvAdHeadline.visibility = View.VISIBLE
            adView.tvAdHeadline.text = nativeAd.headline
        }

        if (nativeAd.body == null) {
            adView.tvAdDescription.visibility = View.GONE
        } else {
            adView.tvAdDescription.visibility = View.VISIBLE
            adView.tvAdDescription.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            adView.tvAdGoStore.visibility = View.GONE
        } else {
            adView.tvAdGoStore.visibility = View.VISIBLE
            // A fixed label is shown in place of the ad's own call-to-action text. It is shown
            // only when the ad supplies one.
            adView.tvAdGoStore.text = "지금 사이트 방문"
        }

        // Set the media view.
        adView.root.mediaView = adView.adMedia

        val mediaContent = nativeAd.mediaContent
        if(mediaContent !== null) {
            adView.adMedia.setMediaContent(mediaContent)
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.root.setNativeAd(nativeAd)

        // Video callbacks are attached only when the media has video content.
        if (mediaContent !== null && mediaContent.hasVideoContent()) {
            // Get the video controller for the ad.
            val vc = mediaContent.videoController

            // Pass a new VideoLifecycleCallbacks object to the VideoController.
            vc.videoLifecycleCallbacks =
                object : VideoController.VideoLifecycleCallbacks() {
                }
        }
    }

    /**
     * 스포츠 페이지별로 요청하기 위한 index, size()
     */
    private fun requestMoreSportData() {

        // 마지막 리스트 처리 로직
        if (mIsLastIndex) {
            return // 로직 종료
        }

        // 콘텐츠 정보 요청 (1 offset)
        mIsRequestMoreClip = true
        // The page is advanced before the request, so getSportData asks for the next page.
        mCurrentPage++
        getSportData()

    }


    /**
     * 스포츠 콘텐츠 정보 사용자 이벤트 ScrollView
     */
    private fun setScroll() {

        // 위로 이동
        mBinding.ivSportGoToTop.run {

            // The button starts visible and is updated on the first scroll event.
            visibility = View.VISIBLE

            mBinding.rvSport.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The go-to-top button is hidden once the list can no longer scroll up, which
                    // means it is at the top.
                    visibility = if (mBinding.rvSport.canScrollVertically(-1)) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            })
        }

        mBinding.ivSportGoToTop.run {
            contentDescription = "맨 위로 이동"

            setOnClickListener {
                // top으로 이동
                mBinding.rvSport.scrollToPosition(0)
            }
        }

    }

    /**
     *  업데이트 어댑터 데이터
     *
     *  리스트를 추가하는 함수입니다.
     */
    private fun updateLocalItemAdpater(list: List<KVodReplayContentDetail>) {

        // 어댑터 데이터 업데이트
        adapter?.updateData(
            list
        )

        // 리스트 클리어
        sportList.clear()

    }

    /**
     *  스포츠 어댑터 초기화입니다.
     */
    private fun initSportAdapter(list: List<KVodReplayContentDetail>) {

        // 어댑터 초기화
        adapter?.setData(
            list
        )

        // 클릭 이벤트 처리
        adapter?.setItemClick(object : VODSportItemAdapter.ItemClick {
            override fun onItemClick(view: View, position: Int) {

                // 프로그램 ID
                val programID = if (list.isNotEmpty()) {
                    // The list here is the same mCurrentSportList object that later batches are
                    // appended to, so positions from later pages also resolve. An empty list gives
                    // an empty program ID.
                    list[position].program_id
                } else {
                    ""
                }

                if (activity is MainActivity) {
                    (activity as MainActivity).navigateVodPlayerFragment(
                        vodProgramId = programID
                    )
                }
                (activity as? NormalMainActivity)?.let { NormalMainActivity.navigateVodPlayerFragment(it, programID.orEmpty()) }

            }
        })

        // 어댑터 바인딩
        isFirst = false

        // The adapter is attached only on the first delivered batch. After isFirst becomes false,
        // later batches go through updateData instead.
        mBinding.rvSport.adapter = adapter

        // 로컬 데이터 클리어
        sportList.clear()

    }

    private fun setListener() {

        // The scroll flag changes only on an edge: it becomes true when the bottom is reached and
        // false when content appears below again. The observer therefore sees one true per arrival
        // at the bottom.
        mBinding.rvSport.setOnScrollChangeListener { v, _, _, _, _ ->

            when{
                mBinding.rvSport.canScrollVertically(1) && mViewModel.isScroll.value == true ->{
                    mViewModel.setIsScroll(false)
                }

                !v.canScrollVertically(1) && mViewModel.isScroll.value == false ->{
                    mViewModel.setIsScroll(true)
                }
            }
        }
    }

}
