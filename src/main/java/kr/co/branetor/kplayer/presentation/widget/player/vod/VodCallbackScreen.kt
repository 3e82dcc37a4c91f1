/*
 * Builds the screen shown under the VOD player: a program header with title, episode, broadcast
 * date with weekday, age mark and logo, a collapsible description, like and subscribe controls, a
 * breaking-news strip, a go-to-top icon, an ad banner and a two-page tab pager of replay and
 * highlight fragments. The host fills it through setters and the settingTitle overloads. It must
 * hand over the player with registerListeners before setTabLayout, and set content detail, program
 * code and meta id/type before the matching buttons are used. bind wires clicks to
 * VodPlayerCallbackScreenViewModel requests and LiveData observers that switch icon and button
 * visibility from the answers. Login state is read from the application's shared preferences on
 * each use, and logged-out clicks open the login web view instead. The JW Player event callbacks
 * it implements only log.
 */
package kr.co.branetor.kplayer.presentation.widget.player.vod

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.events.AdClickEvent
import com.jwplayer.pub.api.events.AdCompanionsEvent
import com.jwplayer.pub.api.events.AdCompleteEvent
import com.jwplayer.pub.api.events.AdErrorEvent
import com.jwplayer.pub.api.events.AdImpressionEvent
import com.jwplayer.pub.api.events.AdPauseEvent
import com.jwplayer.pub.api.events.AdPlayEvent
import com.jwplayer.pub.api.events.AdRequestEvent
import com.jwplayer.pub.api.events.AdScheduleEvent
import com.jwplayer.pub.api.events.AdSkippedEvent
import com.jwplayer.pub.api.events.AdStartedEvent
import com.jwplayer.pub.api.events.AdTimeEvent
import com.jwplayer.pub.api.events.AudioTrackChangedEvent
import com.jwplayer.pub.api.events.AudioTracksEvent
import com.jwplayer.pub.api.events.BeforeCompleteEvent
import com.jwplayer.pub.api.events.BeforePlayEvent
import com.jwplayer.pub.api.events.BufferChangeEvent
import com.jwplayer.pub.api.events.BufferEvent
import com.jwplayer.pub.api.events.CaptionsChangedEvent
import com.jwplayer.pub.api.events.CaptionsListEvent
import com.jwplayer.pub.api.events.CompleteEvent
import com.jwplayer.pub.api.events.ControlBarVisibilityEvent
import com.jwplayer.pub.api.events.ControlsEvent
import com.jwplayer.pub.api.events.DisplayClickEvent
import com.jwplayer.pub.api.events.ErrorEvent
import com.jwplayer.pub.api.events.FirstFrameEvent
import com.jwplayer.pub.api.events.FullscreenEvent
import com.jwplayer.pub.api.events.IdleEvent
import com.jwplayer.pub.api.events.LevelsChangedEvent
import com.jwplayer.pub.api.events.LevelsEvent
import com.jwplayer.pub.api.events.MetaEvent
import com.jwplayer.pub.api.events.MuteEvent
import com.jwplayer.pub.api.events.PauseEvent
import com.jwplayer.pub.api.events.PlayEvent
import com.jwplayer.pub.api.events.PlaylistCompleteEvent
import com.jwplayer.pub.api.events.PlaylistEvent
import com.jwplayer.pub.api.events.PlaylistItemEvent
import com.jwplayer.pub.api.events.RelatedCloseEvent
import com.jwplayer.pub.api.events.RelatedOpenEvent
import com.jwplayer.pub.api.events.RelatedPlayEvent
import com.jwplayer.pub.api.events.SeekEvent
import com.jwplayer.pub.api.events.SeekedEvent
import com.jwplayer.pub.api.events.SetupErrorEvent
import com.jwplayer.pub.api.events.TimeEvent
import com.jwplayer.pub.api.events.VisualQualityEvent
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents
import com.jwplayer.pub.api.events.listeners.RelatedPluginEvents
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents
import java.util.Calendar
import kr.co.branetor.domain.model.request.vod.RequestFavoriteBody
import kr.co.branetor.domain.model.response.mfapi.vod.KVodContentDetail
import kr.co.branetor.domain.model.response.mfapi.vod.KVodMoreDescription
import kr.co.branetor.domain.model.response.mfapi.vod.KVodReplayContentDetail
import kr.co.branetor.domain.model.response.personalapi.vod.IsSubscription
import kr.co.branetor.domain.model.response.wwwapi.vod.KVodNonBroadcastItemX
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.ViewVodCallbackScreenBinding
import kr.co.branetor.kplayer.presentation.activity.LoginWebViewActivity
import kr.co.branetor.kplayer.presentation.fragment.vod.HighLightFragment
import kr.co.branetor.kplayer.presentation.fragment.vod.ReplayFragment
import kr.co.branetor.kplayer.viewmodel.VodPlayerCallbackScreenViewModel
import timber.log.Timber

class VodCallbackScreen @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs),
    VideoPlayerEvents.OnIdleListener,
    VideoPlayerEvents.OnBufferListener,
    VideoPlayerEvents.OnPlayListener,
    VideoPlayerEvents.OnPauseListener,
    VideoPlayerEvents.OnTimeListener,
    VideoPlayerEvents.OnCompleteListener,
    VideoPlayerEvents.OnErrorListener,
    VideoPlayerEvents.OnSeekListener,
    VideoPlayerEvents.OnFullscreenListener,
    VideoPlayerEvents.OnAudioTracksListener,
    VideoPlayerEvents.OnAudioTrackChangedListener,
    VideoPlayerEvents.OnLevelsListener,
    VideoPlayerEvents.OnLevelsChangedListener,
    VideoPlayerEvents.OnSeekedListener,
    VideoPlayerEvents.OnFirstFrameListener,
    VideoPlayerEvents.OnDisplayClickListener,
    VideoPlayerEvents.OnPlaylistCompleteListener,
    VideoPlayerEvents.OnMetaListener,
    VideoPlayerEvents.OnCaptionsChangedListener,
    VideoPlayerEvents.OnCaptionsListListener,
    VideoPlayerEvents.OnPlaylistItemListener,
    VideoPlayerEvents.OnPlaylistListener,
    VideoPlayerEvents.OnSetupErrorListener,
    VideoPlayerEvents.OnMuteListener,
    VideoPlayerEvents.OnVisualQualityListener,
    VideoPlayerEvents.OnControlsListener,
    VideoPlayerEvents.OnBufferChangeListener,
    RelatedPluginEvents.OnRelatedCloseListener,
    RelatedPluginEvents.OnRelatedOpenListener,
    RelatedPluginEvents.OnRelatedPlayListener,
    VideoPlayerEvents.OnControlBarVisibilityListener,
    AdvertisingEvents.OnAdTimeListener,
    AdvertisingEvents.OnAdScheduleListener,
    AdvertisingEvents.OnAdPlayListener,
    AdvertisingEvents.OnAdPauseListener,
    AdvertisingEvents.OnAdImpressionListener,
    AdvertisingEvents.OnAdClickListener,
    AdvertisingEvents.OnAdErrorListener,
    AdvertisingEvents.OnAdCompleteListener,
    AdvertisingEvents.OnAdSkippedListener,
    AdvertisingEvents.OnAdCompanionsListener,
    AdvertisingEvents.OnAdRequestListener,
    AdvertisingEvents.OnBeforeCompleteListener,
    AdvertisingEvents.OnBeforePlayListener,
    AdvertisingEvents.OnAdStartedListener {

    // Inflated with attachToParent = true, so the layout becomes this view's child; every other
    // field reads its views from this binding.
    private val mBinding = ViewVodCallbackScreenBinding.inflate(LayoutInflater.from(context), this, true)

    var contentsLayout: NestedScrollView = mBinding.nsvVodCallback

    // Receives the breaking-news strip click wired in bindViews.
    var mOnCallbackScreenClickListener: OnCallbackScreenClickListener? = null
    // Receives the share icon click wired in settingSharing.
    var mOnVodScreenCallbackScreenClickListener: OnVodScreenCallbackScreenClickListener? = null
    private var mTlVodCallback: TabLayout = mBinding.tlVodCallback
    // Tab position kept for callers. Only the setter and setTabLayoutToHighLight write it; tab
    // clicks do not update it.
    private var mTlVodSelectPositionNumber: Int = 0

    var vpVodPlayer: ViewPager2 = mBinding.vpVodPlayer
        private set

    // Holds the banner view most recently created by addAdManagerAdView; each call replaces it.
    private var mPlayerGoogleBanner: AdManagerAdView? = null

    // Set through setContentDetail. The subscribe and unsubscribe click handlers read it, so it
    // must be set before either button can be tapped, or the lateinit access throws.
    private lateinit var mContentDetail: KVodContentDetail

    private lateinit var mLimitAge: ImageView
    private lateinit var mHeaderLogo: ImageView

    // Kotlin runs property initializers and init blocks in declaration order, so properties
    // declared below this block (metaId, mNestedScrollViewHeight, the lazy moreDescription and
    // others) are not initialised yet while it runs. Code called from here must not read them.
    init {
        bindViews()
        initView()
        settingContentDescription()
    }

    // Expose the age-mark and logo image views so the host can load images into them directly;
    // setIsShowLimitAge only toggles visibility.
    fun getLimitAge() = mLimitAge
    fun getHeaderLogo() = mHeaderLogo
    fun getTlVodCallback() = mTlVodCallback
    fun getTlVodSelectPosition(): Int = mTlVodSelectPositionNumber
    fun setTlVodSelectPosition(position: Int) {
        mTlVodSelectPositionNumber = position
    }

    fun setOnCallbackScreenClickListener(listener: OnCallbackScreenClickListener?) {
        mOnCallbackScreenClickListener = listener
    }

    fun setOnVodScreenCallbackScreenClickListener(listener: OnVodScreenCallbackScreenClickListener?) {
        mOnVodScreenCallbackScreenClickListener = listener
    }
    fun setContentDetail(contentDetail: KVodContentDetail) {
        mContentDetail = contentDetail
    }

    // Lazily created LiveData holding the extra program details; getMoreDescript exposes it for
    // observing, and the more-description click handler reads its current value at click time.
    private val moreDescription: MutableLiveData<KVodMoreDescription> by lazy { MutableLiveData<KVodMoreDescription>() }

    fun getMoreDescript() = moreDescription

    // Stores the details, then builds one accessibility string from title, genre, actors, staff,
    // writer and main story so a screen reader reads the whole panel at once.
    fun setMoreDescription(kVodMoreDescription:KVodMoreDescription?){
        moreDescription.value = kVodMoreDescription
        mBinding.llVodPlayerMoreDescriptionContent.contentDescription =
            moreDescription.value?.title + " 장르 : " + moreDescription.value?.genre + " 출연 : " + moreDescription.value?.actors +
                    " 연출 : " + moreDescription.value?.staff + " 극본 : " + moreDescription.value?.writer + " 스토리 : " + moreDescription.value?.mainStory
        // An empty or null title hides the whole more-description row. Nothing in this method
        // shows it again; only settingTitle for non-broadcast items sets it back to VISIBLE.
        if (moreDescription.value?.title.isNullOrEmpty())mBinding.llVodPlayerMoreDescription.visibility = View.GONE
    }

    // Re-reads the fields already taken from the binding and sets the two lateinit image views,
    // which must happen here because they have no initializer.
    private fun bindViews() {
        contentsLayout = mBinding.nsvVodCallback
        mTlVodCallback = mBinding.tlVodCallback

        mLimitAge = mBinding.ivVodCallbackHeaderMetaLabelDeliberationGrade
        mHeaderLogo = mBinding.ivVodCallbackHeaderMetaLogo

        vpVodPlayer = mBinding.vpVodPlayer
        // The breaking-news strip logs an analytics event, then forwards the tap to the host
        // through mOnCallbackScreenClickListener, if one is set.
        mBinding.nbVodCallback.setOnClickListener{
            KBSPlusApplication.logEvent("banner_breakingnews")
            mOnCallbackScreenClickListener?.onClickCallback()
        }
    }

    // Expects at least eight characters laid out as four year digits, two month digits and two day
    // digits. It shows them joined by dots, followed by the weekday letter from getDayOfWeek and
    // the broadcast suffix. A null date hides the line. This shares tvVodCallbackHeaderBroadDate
    // with setClipNameLikeViewCnt, so the later call wins.
    fun setProgramBroadDate(broadDate: String?) {
        broadDate?.let {
            mBinding.tvVodCallbackHeaderBroadDate.visibility = View.VISIBLE
            val year = it.substring(0, 4)
            val month = it.substring(4, 6)
            val day = it.substring(6, 8)
            mBinding.tvVodCallbackHeaderBroadDate.text =  "${year}" + "." + "${month}" + "." + "${day}" +" "+"${getDayOfWeek(year, month, day)}" + " 방송"
        } ?: run {
            mBinding.tvVodCallbackHeaderBroadDate.visibility = View.GONE
        }
    }

    // Writes "title · views N · likes M" into the same header line as the broadcast date. For
    // example, title "A" with counts 3 and 5 gives "A · 조회 3 · 좋아요 5". An empty or null title
    // hides the line.
    fun setClipNameLikeViewCnt(programTitle: String?,viewCnt: Int? = 0,likeCnt: Int? = 0) {
        if (!programTitle.isNullOrEmpty()
            ) {
            mBinding.tvVodCallbackHeaderBroadDate.visibility = View.VISIBLE
            mBinding.tvVodCallbackHeaderBroadDate.text = programTitle + " · 조회 "+ viewCnt + " · 좋아요 "+ likeCnt
        } else {
            mBinding.tvVodCallbackHeaderBroadDate.visibility = View.GONE
        }
    }

    fun setIsShowLimitAge(isShow :Boolean){
        if (isShow) mLimitAge.visibility = View.VISIBLE else mLimitAge.visibility = View.GONE
    }

    private var programCode: String? = null
    fun setProgramCode(programCode: String?) {
        this.programCode = programCode
    }

    // Set only by registerListeners. setTabLayout reads it to build the replay page, so it must be
    // set first.
    private lateinit var mPlayer: JWPlayer

    // Only keeps the player for the pager's replay fragment. It does not add this view as a
    // listener, so the event callbacks below run only if the host registers this view with the
    // player itself.
    fun registerListeners(jwPlayer: JWPlayer) {
        mPlayer = jwPlayer
    }

    // Observers are attached before click listeners. The listeners also replace the placeholder
    // handlers that settingSubscribe set during init, because a view holds a single click
    // listener.
    fun bind(viewModel: VodPlayerCallbackScreenViewModel, lifecycleOwner: LifecycleOwner) {
        bindObserver(viewModel, lifecycleOwner)
        bindListener(viewModel)
    }

    // When a token id is stored, refreshes uKey and asks for the current like state of
    // metaType/metaId. The answer arrives on favoriteDetail_2, observed in bindObserver. When
    // logged out it does nothing and the icons keep their layout state.
    fun initFavorite(viewModel: VodPlayerCallbackScreenViewModel){
        Timber.w("favorite")

        if (checkLogin()) {
            settingUKey()
            viewModel.getFavoriteDetail(metaType, metaId, uKey.toInt())
        } else {
            return
        }
    }

    // Hides both like icons and resets the share icon to wrap-content with zero margins, so the
    // share icon alone keeps the row.
    fun settingNonBroadcast() {
        val layoutParam = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParam.setMargins(0, 0, 0, 0)

        mBinding.ivVodCallbackShare.layoutParams = layoutParam

        mBinding.ivVodCallbackFavorite.visibility = View.GONE
        mBinding.ivVodCallbackFavorited.visibility = View.GONE
    }

    // Fetches the subscription list only when logged in; the answer is handled by the
    // subscriptionList observer.
    fun initSubscribe(viewModel: VodPlayerCallbackScreenViewModel){
        if (!checkLogin()) {
            return
        }else{
            viewModel.getSubscriptionItem()
        }
    }

    private fun bindListener(
        viewModel: VodPlayerCallbackScreenViewModel
    ) {
        // The empty-heart icon sends "Y" and the filled one sends "N" for the same
        // metaType/metaId. uKey is refreshed right before each request so a login made after init
        // is picked up. The resulting state comes back through requestFavorite_2.
        mBinding.ivVodCallbackFavorite.setOnClickListener {
            if (checkLogin()) {
                settingUKey()
                viewModel.getRequestFavorite(
                    RequestFavoriteBody(metaType, metaId, "Y", uKey.toInt())
                )
            } else {
                // Logged out: opens the login web view and flags the pending login on the view
                // model.
                starWebLoginActivity(viewModel)
            }
        }

        mBinding.ivVodCallbackFavorited.setOnClickListener {
            if (checkLogin()) {
                settingUKey()
                viewModel.getRequestFavorite(
                    RequestFavoriteBody(metaType, metaId, "N", uKey.toInt())
                )
            } else {
                starWebLoginActivity(viewModel)
            }
        }

        // Subscribe and unsubscribe send the same request, built from mContentDetail. The sname,
        // stype and section code are cut out of its targetUrl, the service URL is programHomeurl
        // plus the index path, and a missing URL becomes "". The list is then fetched again so the
        // observers can refresh the buttons.
        mBinding.btnVodPlayerSubcribe.setOnClickListener {
            if (checkLogin()) {
                Timber.w("구독 요청")
                settingTokenId()

                val targetUrl = if (mContentDetail.targetUrl.isNullOrEmpty()) "" else mContentDetail.targetUrl!!
                val serviceUrl = if (mContentDetail.programHomeurl.isNullOrEmpty()) "" else mContentDetail.programHomeurl!!

                viewModel.getResRequestSubscriptionItem(
                    getSName(targetUrl),
                    getSType(targetUrl),
                    mContentDetail.programCode,
                    getSectionCode(targetUrl),
                    mContentDetail.title,
                    getTargetUrl(serviceUrl)
                )

                viewModel.getSubscriptionItem()
            } else {
                starWebLoginActivity(viewModel)
            }
        }

        mBinding.btnVodPlayerUnsubcribe.setOnClickListener {
            if (checkLogin()) {
                settingTokenId()

                val targetUrl = if (mContentDetail.targetUrl.isNullOrEmpty()) "" else mContentDetail.targetUrl!!
                val serviceUrl = if (mContentDetail.programHomeurl.isNullOrEmpty()) "" else mContentDetail.programHomeurl!!

                viewModel.getResRequestSubscriptionItem(
                    getSName(targetUrl),
                    getSType(targetUrl),
                    mContentDetail.programCode,
                    getSectionCode(targetUrl),
                    mContentDetail.title,
                    getTargetUrl(serviceUrl)
                )
                viewModel.getSubscriptionItem()
            } else {
                starWebLoginActivity(viewModel)
            }
        }

        settingSharing(viewModel)
    }

    private fun bindObserver(
        viewModel: VodPlayerCallbackScreenViewModel, vodCallbackScreenLifecycleOwner: LifecycleOwner
    ) {
        // "Y" shows the filled icon and "N" the empty one; any other value leaves both icons as
        // they are. INVISIBLE rather than GONE keeps the hidden icon's space, so the two icons
        // swap in place.
        viewModel.favoriteDetail_2.observe(vodCallbackScreenLifecycleOwner) { kVodSearchFavorite ->
            if (kVodSearchFavorite.likeYn == "Y"){
                mBinding.ivVodCallbackFavorite.visibility = View.INVISIBLE
                mBinding.ivVodCallbackFavorited.visibility = View.VISIBLE
            }else if (kVodSearchFavorite.likeYn == "N"){
                mBinding.ivVodCallbackFavorite.visibility = View.VISIBLE
                mBinding.ivVodCallbackFavorited.visibility = View.INVISIBLE
            }
        }

        // The answer's likeYn is the like's new state: "Y" shows the filled icon, "N" (a like
        // taken back) the empty one. Anything else shows the failure toast and leaves the icons
        // unchanged.
        viewModel.requestFavorite_2.observe(
            vodCallbackScreenLifecycleOwner
        ) { kVodRequestFavorite ->
            if (kVodRequestFavorite.likeYn == "Y") {
                Toast.makeText(context, "좋아요를 눌렸습니다.", Toast.LENGTH_SHORT).show()
                mBinding.ivVodCallbackFavorite.visibility = View.INVISIBLE
                mBinding.ivVodCallbackFavorited.visibility = View.VISIBLE
            } else if (kVodRequestFavorite.likeYn == "N") {
                mBinding.ivVodCallbackFavorite.visibility = View.VISIBLE
                mBinding.ivVodCallbackFavorited.visibility = View.INVISIBLE
            } else {
                Toast.makeText(context, "좋아요 요청에 실패하였습니다.", Toast.LENGTH_SHORT).show()
            }

        }

        // Shows the add or cancel toast matching subscriptionYn; other values produce no toast and
        // change nothing.
        viewModel.resRequestSubscription.observe(
            vodCallbackScreenLifecycleOwner
        ) { resRequestSubscription ->
            Timber.w("getResRequestSubscription() : $resRequestSubscription")
            if (resRequestSubscription.subscriptionYn == "Y") {
                Toast.makeText(context, "구독이 추가 되었습니다.", Toast.LENGTH_SHORT).show()
                mBinding.btnVodPlayerSubcribe.visibility = View.GONE
                mBinding.btnVodPlayerUnsubcribe.visibility = View.GONE

            } else if (resRequestSubscription.subscriptionYn == "N") {
                Toast.makeText(context, "구독이 취소 되었습니다.", Toast.LENGTH_SHORT).show()
                mBinding.btnVodPlayerSubcribe.visibility = View.GONE
                mBinding.btnVodPlayerUnsubcribe.visibility = View.GONE
            }
        }

        viewModel.subscriptionList.observe(
            vodCallbackScreenLifecycleOwner
        ) { response: IsSubscription ->
            Timber.w("getSubscriptionList() : $response")

            // Scans the list for an entry whose program_id equals programCode (set by
            // setProgramCode) with case-sensitive matching, stopping at the first hit. A null list
            // skips the scan.
            var onSubscript = false

            response.list?.let {
                for (i in it.indices) {
                    if (it[i].program_id.equals(programCode, ignoreCase = false)) {
                        mBinding.btnVodPlayerSubcribe.visibility = View.GONE
                        mBinding.btnVodPlayerUnsubcribe.visibility = View.GONE
                        onSubscript = true
                        break
                    }
                }
            }

            if (onSubscript) return@observe

            mBinding.btnVodPlayerSubcribe.visibility = View.GONE
            mBinding.btnVodPlayerUnsubcribe.visibility = View.GONE
        }
    }

    // Acts only while the news-notification preference is on, and that preference defaults to
    // true. When it is off, the strip keeps whatever visibility it had. Non-empty text is repeated
    // five times with ten-space gaps; empty text hides the strip.
    fun setBreakingNews(){
        if (KBSPlusApplication.myPrefs.getBoolean("sp_setting_app_news_notification", true)) {
            if (KBSPlusApplication.mBreakingNewsTxt != "") {
                mBinding.nbVodCallback.description.setText(KBSPlusApplication.mBreakingNewsTxt+
                        "          "+KBSPlusApplication.mBreakingNewsTxt+
                        "          "+KBSPlusApplication.mBreakingNewsTxt+
                        "          "+KBSPlusApplication.mBreakingNewsTxt+
                        "          "+KBSPlusApplication.mBreakingNewsTxt)
                mBinding.nbVodCallback.visibility= View.VISIBLE
            } else {
                mBinding.nbVodCallback.visibility= View.GONE
            }
        }
    }

    private var mTouchStarted = false
    private var positionFlag = true
    private lateinit var uKey: String
    private lateinit var mTokenId: String


    private val mViewToDetectTouch: View by lazy { findViewById(R.id.nsv_vod_callback) }
    private val mViewRect: Rect = Rect()

    private fun initView() {
        bindNestedScrollViewListeners()
        settingSubscribe()
        settingUKey()
        settingTokenId()
        setGoToTop()
    }

    private fun resetTouch() {
        mTouchStarted = false
        mNestedScrollViewHeight = NESTED_SCROLL_VIEW_INITIAL_HEIGHT
    }

    // Records the scroll view height only once: the value is taken while the field still holds the
    // -1 sentinel and the height is positive. For example, a first call with 800 stores 800, a
    // later 900 is ignored, and a 0 is ignored.
    fun initNestedScrollViewHeightOnce(height: Int) {
        if (mNestedScrollViewHeight == NESTED_SCROLL_VIEW_INITIAL_HEIGHT && height > 0) mNestedScrollViewHeight = height
    }

    companion object {
        /**
         * Sentinel for "height not measured yet"; initNestedScrollViewHeightOnce replaces it only
         * while it is still present.
         */
        const val NESTED_SCROLL_VIEW_INITIAL_HEIGHT = -1
    }

    var mNestedScrollViewHeight: Int = NESTED_SCROLL_VIEW_INITIAL_HEIGHT
    var url: String = ""
    private fun bindNestedScrollViewListeners() {
    }

    // This and every player, related-content and ad callback below only writes the event to Timber
    // at warn level; none of them touches the view.
    override fun onIdle(idleEvent: IdleEvent) {
        Timber.w("onIdle idleEvent: $idleEvent")
    }

    override fun onBuffer(
        bufferEvent: BufferEvent
    ) {
        Timber.w("onBuffer bufferEvent: $bufferEvent")
    }

    override fun onPlay(
        playEvent: PlayEvent
    ) {
        Timber.w("onPlay playEvent: $playEvent")
    }

    override fun onPause(
        pauseEvent: PauseEvent
    ) {
        Timber.w("onPause pauseEvent: $pauseEvent")
    }

    override fun onTime(
        timeEvent: TimeEvent
    ) {
        Timber.w("onTime timeEvent: $timeEvent")
    }

    override fun onComplete(
        completeEvent: CompleteEvent
    ) {
        Timber.w("onComplete completeEvent: $completeEvent")
    }

    override fun onError(
        errorEvent: ErrorEvent
    ) {
        Timber.w("onError errorEvent: $errorEvent")
    }

    override fun onSeek(
        seekEvent: SeekEvent
    ) {
        Timber.w("onSeek seekEvent: $seekEvent")
    }

    override fun onFullscreen(
        fullscreenEvent: FullscreenEvent
    ) {
        Timber.w("onFullscreen fullscreenEvent: $fullscreenEvent")
    }

    override fun onAudioTracks(
        audioTracksEvent: AudioTracksEvent
    ) {
        Timber.w("onAudioTracks audioTracksEvent: $audioTracksEvent")
    }

    override fun onAudioTrackChanged(
        audioTrackChangedEvent: AudioTrackChangedEvent
    ) {
        Timber.w("onAudioTrackChanged audioTrackChangedEvent: $audioTrackChangedEvent")
    }

    override fun onLevels(
        levelsEvent: LevelsEvent
    ) {
        Timber.w("onLevels levelsEvent: $levelsEvent")
    }

    override fun onLevelsChanged(
        levelsChangedEvent: LevelsChangedEvent
    ) {
        Timber.w("onLevelsChanged levelsChangedEvent: $levelsChangedEvent")
    }

    override fun onSeeked(
        seekedEvent: SeekedEvent
    ) {
        Timber.w("onSeeked seekedEvent: $seekedEvent")
    }

    override fun onFirstFrame(
        firstFrameEvent: FirstFrameEvent
    ) {
        Timber.w("onFirstFrame firstFrameEvent: $firstFrameEvent")
    }

    override fun onDisplayClick(
        displayClickEvent: DisplayClickEvent
    ) {
        Timber.w("onDisplayClick displayClickEvent: $displayClickEvent")
    }

    override fun onPlaylistComplete(
        playlistCompleteEvent: PlaylistCompleteEvent
    ) {
        Timber.w("onPlaylistComplete playlistCompleteEvent: $playlistCompleteEvent")
    }

    override fun onMeta(
        metaEvent: MetaEvent
    ) {
        Timber.w("onMeta metaEvent: $metaEvent")
    }

    override fun onCaptionsChanged(
        captionsChangedEvent: CaptionsChangedEvent
    ) {
        Timber.w("onCaptionsChanged captionsChangedEvent: $captionsChangedEvent")
    }

    override fun onCaptionsList(
        captionsListEvent: CaptionsListEvent
    ) {
        Timber.w("onCaptionsList captionsListEvent: $captionsListEvent")
    }

    override fun onPlaylistItem(
        playlistItemEvent: PlaylistItemEvent
    ) {
        Timber.w("onPlaylistItem playlistItemEvent: $playlistItemEvent")
    }

    override fun onPlaylist(
        playlistEvent: PlaylistEvent
    ) {
        Timber.w("onPlaylist playlistEvent: $playlistEvent")
    }

    override fun onSetupError(
        setupErrorEvent: SetupErrorEvent
    ) {
        Timber.w("onSetupError setupErrorEvent: $setupErrorEvent")
    }

    override fun onMute(
        muteEvent: MuteEvent
    ) {
        Timber.w("onMute muteEvent: $muteEvent")
    }

    override fun onVisualQuality(
        visualQualityEvent: VisualQualityEvent
    ) {
        Timber.w("onVisualQuality visualQualityEvent: $visualQualityEvent")
    }

    override fun onControls(
        controlsEvent: ControlsEvent
    ) {
        Timber.w("onControls controlsEvent: $controlsEvent")
    }

    override fun onBufferChange(
        bufferChangeEvent: BufferChangeEvent
    ) {
        Timber.w("onBufferChange bufferChangeEvent: $bufferChangeEvent")
    }

    override fun onRelatedClose(relatedCloseEvent: RelatedCloseEvent) {
        Timber.w("onRelatedClose relatedCloseEvent: $relatedCloseEvent")
    }

    override fun onRelatedOpen(relatedOpenEvent: RelatedOpenEvent) {
        Timber.w("onRelatedOpen relatedOpenEvent: $relatedOpenEvent")
    }

    override fun onRelatedPlay(relatedPlayEvent: RelatedPlayEvent) {
        Timber.w("onRelatedPlay relatedPlayEvent: $relatedPlayEvent")
    }

    override fun onControlBarVisibilityChanged(controlBarVisibilityEvent: ControlBarVisibilityEvent) {
        Timber.w("onControlBarVisibilityChanged controlBarVisibilityEvent: $controlBarVisibilityEvent")
    }

    override fun onAdTime(adTimeEvent: AdTimeEvent) {
        Timber.w("onAdTime adTimeEvent: $adTimeEvent")
    }

    override fun onAdSchedule(adScheduleEvent: AdScheduleEvent) {
        Timber.w("onAdSchedule adScheduleEvent: $adScheduleEvent")
    }

    override fun onAdPlay(adPlayEvent: AdPlayEvent) {
        Timber.w("onAdPlay adPlayEvent: $adPlayEvent")
    }

    override fun onAdPause(adPauseEvent: AdPauseEvent) {
        Timber.w("onAdPause adPauseEvent: $adPauseEvent")
    }

    override fun onAdImpression(adImpressionEvent: AdImpressionEvent) {
        Timber.w("onAdImpression adImpressionEvent: $adImpressionEvent")
    }

    override fun onAdClick(adClickEvent: AdClickEvent) {
        Timber.w("onAdClick adClickEvent: $adClickEvent")
    }

    override fun onAdError(adErrorEvent: AdErrorEvent) {
        Timber.w("onAdError adErrorEvent: $adErrorEvent")
    }

    override fun onAdComplete(adCompleteEvent: AdCompleteEvent) {
        Timber.w("onAdComplete adCompleteEvent: $adCompleteEvent")
    }

    override fun onAdSkipped(adSkippedEvent: AdSkippedEvent) {
        Timber.w("onAdSkipped adSkippedEvent: $adSkippedEvent")
    }

    override fun onAdCompanions(adCompanionsEvent: AdCompanionsEvent) {
        Timber.w("onAdCompanions adCompanionsEvent: $adCompanionsEvent")
    }

    override fun onAdRequest(adRequestEvent: AdRequestEvent) {
        Timber.w("onAdRequest adRequestEvent: $adRequestEvent")
    }

    override fun onBeforeComplete(beforeCompleteEvent: BeforeCompleteEvent) {
        Timber.w("onBeforeComplete beforeCompleteEvent: $beforeCompleteEvent")
    }

    override fun onBeforePlay(beforePlayEvent: BeforePlayEvent) {
        Timber.w("onBeforePlay beforePlayEvent: $beforePlayEvent")
    }

    override fun onAdStarted(adStartedEvent: AdStartedEvent) {
        Timber.w("onAdStarted adStartedEvent: $adStartedEvent")
    }

    var adapter: ViewPagerAdapter? = null

    // Each call installs a fresh adapter built from these ids and the stored player, so
    // registerListeners must have run before. Swiping is turned off, so pages change only through
    // the tabs or setCurrentItem.
    fun setTabLayout(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        programCode: String = "",
        programId: String = "",
        clipId: String = "",
        isNonBroadcast: Boolean = false,
        targetUrl: String = ""
    ) {
        vpVodPlayer.adapter = ViewPagerAdapter(
            fragmentManager,
            lifecycle,
            programCode,
            programId,
            clipId,
            mPlayer,
            isNonBroadcast,
            targetUrl
        )
        vpVodPlayer.isUserInputEnabled = false
        addOnTabSelectedListener()
        // The tabs are hidden only after addOnTabSelectedListener attaches the mediator, because
        // the mediator creates the tab views on attach; before that, getTabAt returns null and the
        // ?. chain does nothing.
        if (isNonBroadcast) {
            mBinding.tlVodCallback.getTabAt(0)?.view?.visibility = View.GONE
            mBinding.tlVodCallback.getTabAt(1)?.view?.visibility = View.GONE
        }
    }

    // Jumps to the highlights page without animation and records position 1 for
    // getTlVodSelectPosition.
    fun setTabLayoutToHighLight() {
        mTlVodSelectPositionNumber = 1
        mBinding.vpVodPlayer.setCurrentItem(1, false)
    }

    // Links the TabLayout to the pager and labels page 0 as episode info and page 1 as highlights.
    // The pager adapter must already be set, because attach() reads it.
    private fun addOnTabSelectedListener() {
        TabLayoutMediator(mBinding.tlVodCallback, mBinding.vpVodPlayer){ tab, position ->
                when (position){
            0 -> tab.text = "회차정보"
                    1 -> tab.text = "하이라이트"
            else -> {

            }
        }
           }.attach()
    }

    // Hides the highlights page's tab (page 1); the tabs exist once setTabLayout has attached
    // the mediator.
    fun setNonBroadcast() {
        mBinding.tlVodCallback.getTabAt(1)?.view?.visibility = View.GONE
    }

    private fun settingFavorite() {
        val uKey = KBSPlusApplication.myPrefs.getString("sp_user_ukey", "")
        Timber.w("유저 정보 : $uKey")

        mBinding.ivVodCallbackFavorite.setOnClickListener {
            Toast.makeText(context, "좋아요를 눌렀습니다.", Toast.LENGTH_SHORT).show()
            mBinding.ivVodCallbackFavorite.visibility = View.INVISIBLE
            mBinding.ivVodCallbackFavorited.visibility = View.VISIBLE
        }

        mBinding.ivVodCallbackFavorited.setOnClickListener {
            mBinding.ivVodCallbackFavorite.visibility = View.VISIBLE
            mBinding.ivVodCallbackFavorited.visibility = View.INVISIBLE
        }
    }

    // Placeholder handlers set during init that only toast and hide both buttons. bindListener
    // replaces them with the view-model requests once bind is called.
    private fun settingSubscribe() {
        mBinding.btnVodPlayerSubcribe.setOnClickListener {
            Toast.makeText(context, "구독이 추가 되었습니다.", Toast.LENGTH_SHORT).show()
            mBinding.btnVodPlayerSubcribe.visibility = View.GONE
            mBinding.btnVodPlayerUnsubcribe.visibility = View.GONE
        }

        mBinding.btnVodPlayerUnsubcribe.setOnClickListener {
            Toast.makeText(context, "구독이 취소 되었습니다.", Toast.LENGTH_SHORT).show()
            mBinding.btnVodPlayerUnsubcribe.visibility = View.GONE
            mBinding.btnVodPlayerSubcribe.visibility = View.GONE
        }
    }

    // Forwards share taps to the host's listener; the view model is not used here.
    private fun settingSharing(viewModel: VodPlayerCallbackScreenViewModel) {
        mBinding.ivVodCallbackShare.setOnClickListener {
            mOnVodScreenCallbackScreenClickListener?.onClickSettingSharing()
        }
    }

    // Opening removes the two-line limit by allowing up to 999 lines, then fills the panel from
    // moreDescription's current value, not from a copy taken earlier. The thumbnail loads through
    // Glide with 6-pixel rounded corners only when it is non-null and non-empty. Each labelled
    // field is hidden when empty. settingTitle for non-broadcast items sets its own handlers on
    // the same icons, so whichever runs last is in effect.
    fun settingMoreDescription() {
        mBinding.ivVodPlayerMoreDescriptionOpen.setOnClickListener {
            mBinding.ivVodPlayerMoreDescriptionOpen.visibility = View.GONE
            mBinding.ivVodPlayerMoreDescriptionClose.visibility = View.VISIBLE
            mBinding.tvVodPlayerDescription.setMaxLines(999)

            val thumbnailView = mBinding.tvVodPlayerMoreDescriptionThumbnail
            if (moreDescription.value?.thumbnail != null) {
                if (moreDescription.value?.thumbnail != "") {
                    Glide.with(this)
                        .load(moreDescription.value?.thumbnail)
                        .transform(RoundedCorners(6))
                        .into(thumbnailView)
                    thumbnailView.visibility = View.VISIBLE
                } else {
                    thumbnailView.visibility = View.GONE
                }
            } else {
                thumbnailView.visibility = View.GONE
            }

            mBinding.tvVodPlayerMoreDescriptionTitle.text = moreDescription.value?.title

            if (moreDescription.value?.genre.isNullOrEmpty()) {
                mBinding.tvVodPlayerMoreDescriptionGenre.visibility = View.GONE
            } else {
                mBinding.tvVodPlayerMoreDescriptionGenre.text = "장르: " + moreDescription.value?.genre
                mBinding.tvVodPlayerMoreDescriptionGenre.visibility = View.VISIBLE
            }

            if (moreDescription.value?.actors.isNullOrEmpty()) {
                mBinding.tvVodPlayerMoreDescriptionActors.visibility = View.GONE
            } else {
                mBinding.tvVodPlayerMoreDescriptionActors.text = "출연: " + moreDescription.value?.actors
                mBinding.tvVodPlayerMoreDescriptionActors.visibility = View.VISIBLE
            }

            if (moreDescription.value?.staff.isNullOrEmpty()) {
                mBinding.tvVodPlayerMoreDescriptionStaff.visibility = View.GONE
            } else {
                mBinding.tvVodPlayerMoreDescriptionStaff.text = "연출: " + moreDescription.value?.staff
                mBinding.tvVodPlayerMoreDescriptionStaff.visibility = View.VISIBLE
            }

            if (moreDescription.value?.writer.isNullOrEmpty()) {
                mBinding.tvVodPlayerMoreDescriptionWriter.visibility = View.GONE
            } else {
                mBinding.tvVodPlayerMoreDescriptionWriter.text = "극본: " + moreDescription.value?.writer
                mBinding.tvVodPlayerMoreDescriptionWriter.visibility = View.VISIBLE
            }

            // The main story view shows the program intention text
            if (moreDescription.value?.programIntention.isNullOrEmpty()) {
                mBinding.tvVodPlayerMoreDescriptionMainStory.visibility = View.GONE
            } else {
                mBinding.tvVodPlayerMoreDescriptionMainStory.text = moreDescription.value?.programIntention
                mBinding.tvVodPlayerMoreDescriptionMainStory.visibility = View.VISIBLE
            }

            mBinding.llVodPlayerMoreDescriptionContent.visibility = View.VISIBLE
        }

        // Closing restores the two-line limit, swaps the icons back and hides the panel.
        mBinding.ivVodPlayerMoreDescriptionClose.setOnClickListener {
            mBinding.tvVodPlayerDescription.setMaxLines(2)
            mBinding.ivVodPlayerMoreDescriptionOpen.visibility = View.VISIBLE
            mBinding.ivVodPlayerMoreDescriptionClose.visibility = View.GONE
            mBinding.llVodPlayerMoreDescriptionContent.visibility = View.GONE
        }
    }

    // Shows title and story as given, with no episode prefix.
    fun settingTitle(title: String?, mainStory: String) {
        mBinding.tvVodCallbackHeaderMetaProgram.text = title
        mBinding.tvVodPlayerDescription.text = mainStory
    }

    // A sequence number other than null or "0" gives "[N회] title". For example, "12" yields "[12회]
    // " followed by the episode title. Otherwise the program title is shown instead.
    fun settingTitle(contentDetail: KVodContentDetail) {
        mBinding.tvVodCallbackHeaderMetaProgram.text =
            if (contentDetail.programSequenceNumber != null && contentDetail.programSequenceNumber != "0") "[${contentDetail.programSequenceNumber}회] ${contentDetail.title}" else "${contentDetail.programTitle}"

        mBinding.tvVodPlayerDescription.text = contentDetail.mainStory
    }

    // Reads the description view's Layout to decide whether the text was cut off, so call it after
    // that view has been laid out. If the last visible line has ellipsized characters, the more
    // row is shown and its icons toggle between unlimited lines and two lines. With zero lines the
    // row is left as it is.
    fun settingTitle(contentDetail: KVodNonBroadcastItemX) {
        mBinding.tvVodCallbackHeaderMetaProgram.text = "${contentDetail.title}"

        mBinding.tvVodPlayerDescription.text = contentDetail.description

        if (mBinding.tvVodPlayerDescription.layout.lineCount > 0) {
            if (mBinding.tvVodPlayerDescription.layout.getEllipsisCount(mBinding.tvVodPlayerDescription.layout.lineCount-1) > 0) {
                mBinding.llVodPlayerMoreDescription.visibility = View.VISIBLE

                mBinding.ivVodPlayerMoreDescriptionOpen.setOnClickListener {
                    mBinding.tvVodPlayerDescription.setMaxLines(Integer.MAX_VALUE)
                    mBinding.ivVodPlayerMoreDescriptionClose.visibility = View.VISIBLE
                    mBinding.ivVodPlayerMoreDescriptionOpen.visibility = View.GONE
                }
                mBinding.ivVodPlayerMoreDescriptionClose.setOnClickListener {
                    mBinding.tvVodPlayerDescription.setMaxLines(2)
                    mBinding.ivVodPlayerMoreDescriptionOpen.visibility = View.VISIBLE
                    mBinding.ivVodPlayerMoreDescriptionClose.visibility = View.GONE
                }
            } else {
                mBinding.llVodPlayerMoreDescription.visibility = View.GONE
            }
        }

        // Writes the date line first, then appends the program title to that text unless it is
        // empty or the literal string "null".
        setProgramBroadDate(contentDetail.programDate)
        if (!contentDetail.programTitle.isNullOrEmpty() &&
            !contentDetail.programTitle.equals("null")
         ) {
            mBinding.tvVodCallbackHeaderBroadDate.text = "${mBinding.tvVodCallbackHeaderBroadDate.text} ${contentDetail.programTitle}"
        }
    }

    // Same episode-prefix rule as the KVodContentDetail overload, applied to the snake_case fields
    // of the replay detail.
    fun settingTitle(contentDetail: KVodReplayContentDetail) {
        mBinding.tvVodCallbackHeaderMetaProgram.text =
            if (contentDetail.program_sequence_number != null && contentDetail.program_sequence_number != "0") "[${contentDetail.program_sequence_number}회] ${contentDetail.title}" else "${contentDetail.program_title}"

        mBinding.tvVodPlayerDescription.text = contentDetail.main_story
    }

    // The go-to-top icon is hidden exactly when the scroll view is at scrollY 0, and tapping it
    // scrolls back up smoothly, which hides it again through the same listener.
    private fun setGoToTop() {
        mBinding.nsvVodCallback.contentDescription = "맨 위로 이동"
        mBinding.nsvVodCallback.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            when {
                scrollY == 0 -> {
                    mBinding.ivVodCallbackGoToTop.visibility = View.GONE
                }
                else -> {
                    mBinding.ivVodCallbackGoToTop.visibility = View.VISIBLE
                }
            }
        })

        mBinding.ivVodCallbackGoToTop.setOnClickListener {
            mBinding.nsvVodCallback.smoothScrollTo(0, 0)
        }
    }

    // Jumps to the top without animation. The scroll listener from setGoToTop then sees scrollY 0
    // and hides the go-to-top icon.
    fun scrollReset() {
        mBinding.nsvVodCallback.scrollY = 0
    }

    private fun initGoogleBanner() {
    }

    // Channel code "K84" selects the first ad unit id; any other code, including the default "",
    // selects the second.
    fun initPlayerGoogleBanner(channelCode:String = "") {
        //AG일 경우, AG 광고 ID 붙여넣음
        if ("K84" == channelCode) {
            Timber.w( "devadmanager: addAdManagerAdView - AG")
            addAdManagerAdView("YOUR_AG_BANNER_AD_UNIT_ID")
        } else {
            Timber.w(  "devadmanager: addAdManagerAdView - 기타")
            addAdManagerAdView("YOUR_BANNER_AD_UNIT_ID")
        }
    }

    // Every call creates a new AdManagerAdView. A null or blank id falls back to the default unit
    // id string. Both branches offer the same two sizes and load a plain request.
    private fun addAdManagerAdView(_adUnitId: String?) {
        mPlayerGoogleBanner = AdManagerAdView(context)
        if (!_adUnitId.isNullOrBlank()) {
            mPlayerGoogleBanner?.let { playerGoogleBanner ->
                playerGoogleBanner.adUnitId = _adUnitId
                playerGoogleBanner.setAdSizes(AdSize.BANNER, AdSize(320, 50))
                playerGoogleBanner.loadAd(
                    AdManagerAdRequest.Builder().build()
                )
            }
        } else {
            //광고 ID가 비어 있으면 기본 광고 ID로 불러옴
            mPlayerGoogleBanner?.let { playerGoogleBanner ->
                playerGoogleBanner.adUnitId = "YOUR_BANNER_AD_UNIT_ID"
                playerGoogleBanner.setAdSizes(AdSize.BANNER, AdSize(320, 50))
                playerGoogleBanner.loadAd(
                    AdManagerAdRequest.Builder().build()
                )
            }
        }

        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        mPlayerGoogleBanner?.layoutParams = layoutParams
        // Clearing the container first keeps a single banner in it even when this method runs more
        // than once.
        mBinding.containerVodCallbackBanner.removeAllViews()
        mBinding.containerVodCallbackBanner.addView(mPlayerGoogleBanner)
        mBinding.containerVodCallbackBanner.visibility = View.VISIBLE
    }

    // Fired by a tap on the breaking-news strip.
    interface OnCallbackScreenClickListener {
        fun onClickCallback()
    }

    // Fired by a tap on the share icon.
    interface OnVodScreenCallbackScreenClickListener {
        fun onClickSettingSharing()
    }

    // Prepending "" turns the preference value into a String. An empty stored value becomes "0",
    // because the favorite requests parse uKey with toInt().
    private fun settingUKey() {
        uKey = "" + KBSPlusApplication.myPrefs.getString("sp_user_ukey", null)
        if (uKey.isEmpty()) uKey = "0"
    }

    // Identify the item for like requests; the host must set them through setMedtaId and
    // setMetaType before initFavorite or a like tap, otherwise empty strings are sent.
    private var metaId: String = ""
    private var metaType: String = ""

    fun getMetaId(): String = metaId

    fun setMedtaId(metaId: String) {
        this.metaId = metaId
    }

    fun getMetaType(): String = metaType

    fun setMetaType(metaType: String) {
        this.metaType = metaType
    }

    private fun settingTokenId(){
         mTokenId = "" + KBSPlusApplication.myPrefs.getString("sp_user_token_id", null)
        if (mTokenId.isEmpty()) {
            mTokenId = ""
        }
    }

    // Logged in means a non-empty token id is stored. It is read fresh on every call, so logging
    // in or out elsewhere takes effect on the next tap.
    private fun checkLogin(): Boolean {
        val mTokenId: String = "" + KBSPlusApplication.myPrefs.getString("sp_user_token_id", "")
        return !mTokenId.isEmpty()
    }

    // The login flag is set on the view model before the activity starts, so it is already in
    // place when the user comes back.
    private fun starWebLoginActivity(viewModel: VodPlayerCallbackScreenViewModel) {
        val intent = Intent(context, LoginWebViewActivity::class.java)
        viewModel.setIsRequestLogin(true)
        context.startActivity(intent)
    }

    // Fixed at two pages. Page 0 is a ReplayFragment given the player, program code, non-broadcast
    // flag and target URL. Any other position gets a HighLightFragment built from the clip id and
    // program id. FragmentStateAdapter may call createFragment again for a page after its fragment
    // is destroyed, so each call builds a new instance.
    class ViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle,
                           var programCode: String?,
                           var programId: String,
                           var clipId: String,
                           private var mPlayer: JWPlayer,
                           private var isNonBroadcast: Boolean,
                           private var targetUrl: String) :
        FragmentStateAdapter(fragmentManager, lifecycle) {

        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                    0 -> ReplayFragment(mPlayer).also{
                        it.setProgramCode(programCode)
                        it.setNonBroadcast(isNonBroadcast,targetUrl.ifEmpty { "" })
                    }

                    else -> HighLightFragment(clipId.ifEmpty { "" }).also {
                        it.setProgramId(programId.ifEmpty { "" })
                    }
                }
        }
    }

    private fun settingContentDescription() { //콘텐츠 설명 세팅
        mBinding.ivVodCallbackFavorite.contentDescription = "아이콘 비활성 전환"
        mBinding.ivVodCallbackFavorited.contentDescription = "아이콘 활성 전환"

        mBinding.ivVodCallbackShare.contentDescription = "공유하기"

        mBinding.btnVodPlayerSubcribe.contentDescription = "구독 리스트 등록"
        mBinding.btnVodPlayerUnsubcribe.contentDescription = "구독 취소"

        mBinding.ivVodPlayerMoreDescriptionOpen.contentDescription = "전체 줄거리 OPEN"
        mBinding.ivVodPlayerMoreDescriptionClose.contentDescription = "전체 줄거리 CLOSE"
    }

    // Takes the text between "sname=" and "&stype". If "sname=" is absent, substringAfter returns
    // "" and so does the result. For example, "?sname=ab&stype=cd&program_code=x" gives "ab".
    private fun getSName(targetUrl:String):String{
        return targetUrl.substringAfter("sname=", "").substringBefore("&stype")
    }
    // Takes the text between "stype=" and "&program_code="; on the example above it gives "cd". A
    // missing "stype=" gives "".
    private fun getSType(targetUrl:String):String{
        return targetUrl.substringAfter("stype=", "").substringBefore("&program_code=")
    }
    // Takes everything after "section_code=" and drops the final character. For example,
    // "section_code=123" gives "12". A missing key gives "", and dropLast on "" stays "".
    private fun getSectionCode(targetUrl:String):String{
        return targetUrl.substringAfter("section_code=", "").dropLast(1)
    }
    // Appends the fixed index path, so an empty service URL yields just "/pc/index.html".
    private fun getTargetUrl(targetUrl:String):String{
        return "$targetUrl/pc/index.html"
    }
    // Maps the Calendar weekday constant of the given date to its one-letter weekday name,
    // starting with Sunday.
    private fun getDayOfWeek(year:String, month:String, day:String): String {
        return when(getCustomCalendar(year,month,day).get(Calendar.DAY_OF_WEEK)){
            Calendar.SUNDAY -> "일"
            Calendar.MONDAY -> "월"
            Calendar.TUESDAY -> "화"
            Calendar.WEDNESDAY -> "수"
            Calendar.THURSDAY -> "목"
            Calendar.FRIDAY -> "금"
            Calendar.SATURDAY -> "토"
            else -> null
        }!!
    }
    private fun getCustomCalendar(year:String, month: String, day:String):Calendar {
        val calendar = getCalendar(year, month, day)
        return calendar
    }
    // Starts from the current moment and overwrites only year, month and day, which is enough for
    // DAY_OF_WEEK. Calendar months count from zero, so month "03" becomes 2, the value of
    // Calendar.MARCH. toInt() throws on non-numeric parts.
    private fun getCalendar(year:String, month: String, day:String):Calendar {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year.toInt())
        calendar.set(Calendar.MONTH, month.toInt() - 1)
        calendar.set(Calendar.DAY_OF_MONTH, day.toInt())
        return calendar
    }
}
