/*
 * Shows the VOD detail area under the player as one ConstraintLayout. It holds the header title
 * and date, an expandable description, favorite and subscribe controls, a two-tab ViewPager2, a
 * breaking-news strip, an ad banner and a scroll-to-top button. Construction inflates the binding,
 * caches views and wires local handlers. The host then calls the setters (setMedtaId, setMetaType,
 * setContentDetail, registerListeners) before bind, setTabLayout or any user click, because those
 * paths read lateinit fields. bind attaches LiveData observers and routes clicks to the view
 * model, whose responses come back through the observers to switch icon and button visibility.
 */
package kr.co.branetor.kplayer.presentation.player.vod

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

import android.content.Context
import android.content.Intent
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
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jwplayer.pub.api.JWPlayer



import java.util.Calendar

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest

import kr.co.branetor.domain.model.request.vod.RequestFavoriteBody
import kr.co.branetor.domain.model.response.mfapi.vod.KVodContentDetail
import kr.co.branetor.domain.model.response.mfapi.vod.KVodMoreDescription
import kr.co.branetor.domain.model.response.mfapi.vod.KVodReplayContentDetail
import kr.co.branetor.domain.model.response.wwwapi.vod.KVodNonBroadcastItemX
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.databinding.ViewVodCallbackScreenBinding
import kr.co.branetor.kplayer.presentation.activity.LoginWebViewActivity
import kr.co.branetor.kplayer.presentation.fragment.vod.HighLightFragment
import kr.co.branetor.kplayer.presentation.fragment.vod.ReplayFragment
import kr.co.branetor.kplayer.viewmodel.VodPlayerCallbackScreenViewModel

/**
 * Each JW Player listener override at the end of the class has an empty body, so player events
 * passed to this view change nothing here; all visible state comes from the setters, the view
 * model observers and click handlers.
 */
class VodCallbackScreen @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs),
    AdvertisingEvents.OnAdClickListener, AdvertisingEvents.OnAdCompanionsListener, AdvertisingEvents.OnAdCompleteListener, AdvertisingEvents.OnAdErrorListener, AdvertisingEvents.OnAdImpressionListener, AdvertisingEvents.OnAdPauseListener, AdvertisingEvents.OnAdPlayListener, AdvertisingEvents.OnAdRequestListener, AdvertisingEvents.OnAdScheduleListener, AdvertisingEvents.OnAdSkippedListener, AdvertisingEvents.OnAdStartedListener, AdvertisingEvents.OnAdTimeListener, VideoPlayerEvents.OnAudioTrackChangedListener, VideoPlayerEvents.OnAudioTracksListener, AdvertisingEvents.OnBeforeCompleteListener, AdvertisingEvents.OnBeforePlayListener, VideoPlayerEvents.OnBufferListener, VideoPlayerEvents.OnBufferChangeListener, VideoPlayerEvents.OnCaptionsChangedListener, VideoPlayerEvents.OnCaptionsListListener, VideoPlayerEvents.OnCompleteListener, VideoPlayerEvents.OnControlBarVisibilityListener, VideoPlayerEvents.OnControlsListener, VideoPlayerEvents.OnDisplayClickListener, VideoPlayerEvents.OnErrorListener, VideoPlayerEvents.OnFirstFrameListener, VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnIdleListener, VideoPlayerEvents.OnLevelsListener, VideoPlayerEvents.OnLevelsChangedListener, VideoPlayerEvents.OnMetaListener, VideoPlayerEvents.OnMuteListener, VideoPlayerEvents.OnPauseListener, VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPlaylistListener, VideoPlayerEvents.OnPlaylistCompleteListener, VideoPlayerEvents.OnPlaylistItemListener, RelatedPluginEvents.OnRelatedCloseListener, RelatedPluginEvents.OnRelatedOpenListener, RelatedPluginEvents.OnRelatedPlayListener, VideoPlayerEvents.OnSeekListener, VideoPlayerEvents.OnSeekedListener, VideoPlayerEvents.OnSetupErrorListener, VideoPlayerEvents.OnTimeListener, VideoPlayerEvents.OnVisualQualityListener {

    // Assigned first in init; every view access below goes through this binding, so nothing may
    // touch it before inflation.
    private val mBinding: ViewVodCallbackScreenBinding

    // Holds the extra program metadata given to setMoreDescription; onMoreDescriptionOpenClick
    // reads its current value, and getMoreDescript hands the same LiveData out.
    private val moreDescription: MutableLiveData<KVodMoreDescription> by lazy { MutableLiveData() }
    private var mTokenId: String? = null

    // Set during construction by initView and refreshed before each favorite request; parsed with
    // Integer.parseInt wherever it is sent, so it must hold digits.
    private lateinit var uKey: String

    // metaId and metaType start empty and are only changed by setMedtaId and setMetaType; favorite
    // requests and detail fetches send whatever they hold at click time.
    private var metaId: String = ""
    private var metaType: String = ""
    // Compared against each program_id in the subscriptionList observer; a null value is matched
    // by a null program_id.
    private var programCode: String? = null
    private var url: String = ""

    // Only setAdapter writes this field; setTabLayout builds its own ViewPagerAdapter and does not
    // store it here.
    private var adapter: ViewPagerAdapter? = null

    // Replaced by a new AdManagerAdView on each addAdManagerAdView call.
    private var mPlayerGoogleBanner: AdManagerAdView? = null

    // Fallback image shown when the banner fails to load and hidden when a banner is created or
    // loaded.
    lateinit var deFaultAdImageView: ImageView

    // Set to 1 by setTabLayoutToHighLight and through setTlVodSelectPosition; nothing in this
    // class updates it when the selected tab changes.
    private var mTlVodSelectPositionNumber = 0

    private var mOnCallbackScreenClickListener: OnCallbackScreenClickListener? = null
    private var mOnVodScreenCallbackScreenClickListener: OnVodScreenCallbackScreenClickListener? = null


    // Order matters: the binding must exist before bindViews caches its views, and initView needs
    // the binding for the subscribe and scroll handlers.
    init {
        // attachToRoot is true, so the inflated layout becomes a child of this ConstraintLayout
        // rather than a detached tree.
        mBinding = ViewVodCallbackScreenBinding.inflate(LayoutInflater.from(context), this, true)


        bindViews()
        initView()

        settingContentDescription()
    }


    // Replaces the toast-only subscribe handlers set by settingSubscribe during construction, so
    // after bind both subscribe buttons send requests through the view model.
    private fun bindListener(model: VodPlayerCallbackScreenViewModel) {

        mBinding.ivVodCallbackFavorite.setOnClickListener {
            onFavoriteClick(model, it)
        }

        mBinding.ivVodCallbackFavorited.setOnClickListener {
            onUnfavoriteClick(model, it)
        }

        mBinding.btnVodPlayerSubcribe.setOnClickListener {
            onSubscribeClick(model, it)
        }

        mBinding.btnVodPlayerUnsubcribe.setOnClickListener {
            onSubscribeButtonClick(model, it)
        }

        settingSharing(model)

    }

    // A logged-out user is sent to the login screen instead. Otherwise the key is re-read from
    // preferences and a favorite request is sent with likeYn "Y"; the icons change later through
    // the requestFavorite and favoriteDetail observers.
    private fun onFavoriteClick(model: VodPlayerCallbackScreenViewModel, view: View) {
        if (!checkLogin()) {
            starWebLoginActivity(model)
            return
        }

        settingUKey()

        model.getRequestFavorite(
            RequestFavoriteBody(
                metaType,
                metaId,
                "Y",
                Integer.parseInt(uKey)
            )
        )
    }

    // Mirrors onFavoriteClick but sends "N", so the favoriteDetail observer later shows the empty
    // icon again.
    private fun onUnfavoriteClick(model: VodPlayerCallbackScreenViewModel, view: View) {
        if (!checkLogin()) {
            starWebLoginActivity(model)
            return
        }

        settingUKey()

        model.getRequestFavorite(
            RequestFavoriteBody(
                metaType,
                metaId,
                "N",
                Integer.parseInt(uKey)
            )
        )
    }

    /**
     * setContentDetail must run before this click, or reading the lateinit mContentDetail throws.
     * A targetUrl that is null or empty becomes "", and a value whose marker (sname, stype,
     * section_code) is missing from targetUrl is sent as "".
     */
    private fun onSubscribeClick(model: VodPlayerCallbackScreenViewModel, view: View) {
        if (!checkLogin()) {
            starWebLoginActivity(model)
            return
        }

        settingTokenId()

        val contentDetail: KVodContentDetail = mContentDetail

        val url  = if(contentDetail.targetUrl.isNullOrEmpty()) "" else contentDetail.targetUrl!!
        // An empty programHomeurl still yields a value: getTargetUrl("") returns "/pc/index.html".
        val home = if(contentDetail.programHomeurl.isNullOrEmpty())  "" else contentDetail.programHomeurl!!

        // Arguments go in the order sname, stype, program code, section code, title, home page.
        // For targetUrl "...sname=A&stype=B&program_code=C&section_code=D/" the parsers give "A",
        // "B" and "D".
        model.getResRequestSubscriptionItem(
            getSName(url),
            getSType(url),
            contentDetail.programCode,
            getSectionCode(url),
            contentDetail.title,
            getTargetUrl(home)
        )

        // Refetching the list after the request lets the subscriptionList observer set the buttons
        // again.
        model.getSubscriptionItem()
    }

    // The body matches onSubscribeClick line for line, so the unsubscribe button sends the same
    // arguments as the subscribe button; it also needs setContentDetail to have run before the
    // click.
    private fun onSubscribeButtonClick(model: VodPlayerCallbackScreenViewModel, view: View) {

        if (!checkLogin()) {
            starWebLoginActivity(model)
            return
        }

        settingTokenId()

        val contentDetail: KVodContentDetail = mContentDetail
        val url  = if(contentDetail.targetUrl.isNullOrEmpty()) "" else contentDetail.targetUrl!!
        val home = if(contentDetail.programHomeurl.isNullOrEmpty())  "" else contentDetail.programHomeurl!!

        model.getResRequestSubscriptionItem(
            getSName(url),
            getSType(url),
            contentDetail.programCode,
            getSectionCode(url),
            contentDetail.title,
            getTargetUrl(home)
        )

        model.getSubscriptionItem()
    }

    // Each call registers new observers on the given owner, so calling bind twice for one owner
    // runs every handler twice per update.
    private fun bindObserver(model: VodPlayerCallbackScreenViewModel, owner: LifecycleOwner) {

        // Only "Y" and "N" are handled; any other likeYn, null included, leaves both icons as they
        // are.
        model.favoriteDetail.observe(owner) {
            when (it.likeYn) {
                "Y" -> {
                    mBinding.ivVodCallbackFavorite.visibility = INVISIBLE
                    mBinding.ivVodCallbackFavorited.visibility = VISIBLE
                }
                "N" -> {
                    mBinding.ivVodCallbackFavorite.visibility = VISIBLE
                    mBinding.ivVodCallbackFavorited.visibility = INVISIBLE
                }
            }

        }

        // The favourite request does not change the icons itself. Each response triggers a fresh
        // detail fetch, and the favoriteDetail observer then swaps the icons. This reads the
        // lateinit uKey, which initView sets during construction.
        model.requestFavorite.observe(owner) {
            model.getFavoriteDetail(metaType, metaId, Integer.parseInt(uKey))

        }
        // "Y" shows a subscription-added toast and "N" a subscription-cancelled toast; both hide
        // the two buttons. Any other value shows nothing and changes no visibility.
        model.resRequestSubscription.observe(owner) {
            if (it.subscriptionYn == "Y") {
                Toast.makeText(context, "구독이 추가 되었습니다.", Toast.LENGTH_SHORT).show()
                mBinding.btnVodPlayerSubcribe.visibility = GONE
                mBinding.btnVodPlayerUnsubcribe.visibility = GONE
            } else if (it.subscriptionYn == "N") {
                Toast.makeText(context, "구독이 취소 되었습니다.", Toast.LENGTH_SHORT).show()
                mBinding.btnVodPlayerSubcribe.visibility = GONE
                mBinding.btnVodPlayerUnsubcribe.visibility = GONE
            }
        }

        // endVal is size - 1, so an empty list gives the empty range 0..-1. A null list gives 0,
        // so the loop runs once and the safe calls yield null. Both a match and no match end with
        // both buttons GONE; a match only returns early.
        model.subscriptionList.observe(owner) {
            val endVal = it.list?.size?.minus(1) ?: 0
            for (p in 0..endVal) {
                if (it.list?.get(p)?.program_id.equals(programCode)) {
                    mBinding.btnVodPlayerSubcribe.visibility = GONE
                    mBinding.btnVodPlayerUnsubcribe.visibility = GONE
                    return@observe
                }
            }

            mBinding.btnVodPlayerSubcribe.visibility = GONE
            mBinding.btnVodPlayerUnsubcribe.visibility = GONE

        }

    }

    // Observers are attached before listeners, so any response a click causes already has its
    // handler.
    fun bind(viewModel: VodPlayerCallbackScreenViewModel, lifecycleOwner: LifecycleOwner) {
        bindObserver(viewModel, lifecycleOwner)
        bindListener(viewModel)
    }

    // Exposed so a host can reach the scroll container; set in bindViews during construction.
    lateinit var contentsLayout : NestedScrollView

    private lateinit var mTlVodCallback: TabLayout
    private lateinit var mHeaderLogo: ImageView
    private lateinit var mLimitAge: ImageView

    private lateinit var vpVodPlayer: ViewPager2

    // Caches the header, tab, pager and ad views in the lateinit fields used by the getters. It
    // also routes breaking-news banner clicks to onBreakingNewsBannerClick.
    private fun bindViews() {
        contentsLayout = mBinding.nsvVodCallback
        mTlVodCallback = mBinding.tlVodCallback
        mLimitAge = mBinding.ivVodCallbackHeaderMetaLabelDeliberationGrade
        mHeaderLogo = mBinding.ivVodCallbackHeaderMetaLogo
        vpVodPlayer = mBinding.vpVodPlayer

        deFaultAdImageView = mBinding.llDefaultAdImageView

        mBinding.nbVodCallback.setOnClickListener {view ->
            onBreakingNewsBannerClick(view)
        }
    }
    // Passes the event name to KBSPlusApplication.logEvent, then forwards the click to the host
    // listener if one is set.
    private fun onBreakingNewsBannerClick(view: View) {
        KBSPlusApplication.logEvent("banner_breakingnews")
        mOnCallbackScreenClickListener?.onClickCallback()
    }


    // Set by registerListeners and read by setTabLayout; reading it earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var mPlayer: JWPlayer
    // Set by setContentDetail; the two subscribe click handlers read it.
    private lateinit var mContentDetail: KVodContentDetail


    // Expects text whose first eight characters are year, month and day digits (YYYYMMDD). A null
    // date hides the view. A non-null string shorter than eight characters, empty included, throws
    // from substring.
    fun setProgramBroadDate(date: String?) {

        date?.let {
            mBinding.tvVodCallbackHeaderBroadDate.visibility = VISIBLE

            val year = it.substring(0, 4)
            val month = it.substring(4, 6)
            val day = it.substring(6, 8)

            // Builds "YYYY.MM.DD" followed by a one-letter weekday and the broadcast suffix, each
            // separated by a space.
            mBinding.tvVodCallbackHeaderBroadDate.text =
                "$year" + "." + month + "." + day + " " + getDayOfWeek(
                    year,
                    month,
                    day
                ) + " " + "방송"
        }?: run {
            mBinding.tvVodCallbackHeaderBroadDate.visibility = GONE
        }

    }

    fun setIsShowLimitAge(isShow: Boolean) {
        if (isShow) mLimitAge.visibility = VISIBLE else mLimitAge.visibility = GONE
    }

    // Shares the header date TextView with setProgramBroadDate, so whichever runs last sets its
    // text. The defaults of 0 apply only when view or like are omitted; an explicit null prints as
    // "null".
    fun setClipNameLikeViewCnt(date: String?, view: Int? = 0, like: Int? = 0) {

        if ( date != null && date.isNotEmpty()) {
            mBinding.tvVodCallbackHeaderBroadDate.visibility = VISIBLE
            mBinding.tvVodCallbackHeaderBroadDate.text =
                date + " · 조회 " + view + " · 좋아요 " + like
        } else {
            mBinding.tvVodCallbackHeaderBroadDate.visibility = GONE
        }


    }

    // Starts from the current instant, so the time of day stays as now. Calendar months are
    // zero-based, hence the - 1. The default Calendar is lenient, so a month of "13" rolls into
    // January of the next year.
    private fun getCalendar(year: String, month: String, day: String): Calendar {
        val calendar = Calendar.getInstance().apply {
            set(Calendar.YEAR, Integer.parseInt(year))
            set(Calendar.MONTH, Integer.parseInt( month) - 1)
            set(Calendar.DAY_OF_MONTH, Integer.parseInt(day))
        }
        return calendar
    }

    private fun getCustomCalendar(year: String, month: String, day: String ): Calendar {
        return getCalendar(year, month, day)
    }

    // Maps Calendar.DAY_OF_WEEK (SUNDAY = 1 through SATURDAY = 7) to the Korean one-letter day
    // name.
    private fun getDayOfWeek(year: String, month: String, day: String): String {
        return when (getCustomCalendar(year,month, day).get(Calendar.DAY_OF_WEEK)) {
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

    fun setContentDetail(detail: KVodContentDetail) {
        mContentDetail = detail
    }

    // Only stores the player for the tab adapter; it attaches none of the listener interfaces this
    // class implements. Call it before setTabLayout.
    fun registerListeners(jwPlayer: JWPlayer) {
        mPlayer = jwPlayer
    }


    // Builds a fresh two-page adapter that carries the stored player, installs it and attaches a
    // tab mediator; for non-broadcast content both tab views are hidden. Each call attaches
    // another mediator.
    fun setTabLayout(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        programCode: String = "",
        programId: String = "",
        clipId: String = "",
        nonBroadcast: Boolean = false,
        targetUrl: String = ""
    ) {

        val pagerAdapter = ViewPagerAdapter(
            fragmentManager,
            lifecycle,
            programCode,
            programId,
            clipId,
            mPlayer,
            nonBroadcast,
            targetUrl
        )

        mBinding.vpVodPlayer.apply {
            // With swiping off, the page changes only through tab taps relayed by the mediator or
            // through setCurrentItem.
            this.isUserInputEnabled = false
            this.adapter = pagerAdapter
        }

        // Must follow the adapter assignment, because TabLayoutMediator.attach throws if the
        // ViewPager2 has no adapter yet.
        addOnTabSelectedListener()

        if (nonBroadcast) {
            // The mediator's tabs carry text, not a custom view, so the tab views themselves are hidden.
            mBinding.tlVodCallback.getTabAt(0)?.view?.visibility = GONE
            mBinding.tlVodCallback.getTabAt(1)?.view?.visibility = GONE
        }
    }

    fun getAdapter(): ViewPagerAdapter? {
        return adapter
    }


    // Moves to the highlights page without animation and records position 1; it relies on
    // setTabLayout having installed the adapter.
    fun setTabLayoutToHighLight() {
        mTlVodSelectPositionNumber = 1
        mBinding.vpVodPlayer.setCurrentItem(1, false)
    }


    fun getMoreDescript() : MutableLiveData<KVodMoreDescription> {
        return moreDescription
    }

    // Labels page 0 "회차정보" (episode info) and page 1 "하이라이트" (highlights); attaching the mediator
    // also creates one tab per adapter page.
    private fun addOnTabSelectedListener() {
        with(mBinding) {
            TabLayoutMediator(tlVodCallback, vpVodPlayer) { tab, position ->
                when (position) {
                    0 -> {
                        tab.text = "회차정보"
                    }
                    1 -> {
                        tab.text = "하이라이트"
                    }
                }
            }.attach()
        }
    }

    fun getTlVodSelectPosition(): Int {
        return mTlVodSelectPositionNumber
    }

    fun setTlVodSelectPosition(tlVodSelectPositionNumber: Int) {
        mTlVodSelectPositionNumber = tlVodSelectPositionNumber
    }

    fun getHeaderLogo(): ImageView {
        return mHeaderLogo
    }

    fun getLimitAge(): ImageView {
        return mLimitAge
    }

    fun getTlVodCallback(): TabLayout {
        return mTlVodCallback
    }

    fun getVpVodPlayer(): ViewPager2 {
        return vpVodPlayer
    }


    // The share icon forwards to the host's sharing listener; nothing else is done here.
    private fun settingSharing(model: VodPlayerCallbackScreenViewModel) {
        mBinding.ivVodCallbackShare.setOnClickListener {
            onShareClick(it)
        }
    }

    fun setProgramCode(code: String?) {
        programCode = code
    }

    fun setAdapter(adapter: ViewPagerAdapter?) {
        this.adapter = adapter
    }

    // Gives the share icon WRAP_CONTENT size with zero margins and hides both favorite icons, so
    // non-broadcast content offers sharing only.
    fun settingNonBroadcast() {
        val tvParam =  LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(0, 0, 0, 0)
        }

        mBinding.ivVodCallbackShare.layoutParams = tvParam
        mBinding.ivVodCallbackFavorite.visibility = GONE
        mBinding.ivVodCallbackFavorited.visibility = GONE
    }

    fun setUrl(url: String) {
        this.url = url
    }

    fun getUrl() : String {
        return url
    }

    // Connects the expand and collapse arrows to the metadata panel handlers; settingTitle for
    // non-broadcast items may rebind them to the title handlers, and whichever call runs last
    // wins.
    fun settingMoreDescription() {
        mBinding.ivVodPlayerMoreDescriptionOpen.setOnClickListener(::onMoreDescriptionOpenClick)
        mBinding.ivVodPlayerMoreDescriptionClose.setOnClickListener(::onMoreDescriptionCloseClick)
    }

    // Fills title and description for non-broadcast items, shows the expander only when the
    // description is cut short, then writes the broadcast date with the program title appended.
    fun settingTitle(contentDetail: KVodNonBroadcastItemX) {


        mBinding.tvVodCallbackHeaderMetaProgram.text = contentDetail.title.toString()
        mBinding.tvVodPlayerDescription.text = contentDetail.description

        //상세설명 뷰가 두줄짜리가 아닐때 숨기는 로그
        val lineCount: Int = mBinding.tvVodPlayerDescription.layout.lineCount

        if (lineCount > 0) {
            // A non-zero ellipsis count on the last visible line means maxLines cut the text, so
            // the expand controls are shown and bound to the title handlers.
            if (mBinding.tvVodPlayerDescription.layout.getEllipsisCount(lineCount - 1) > 0) {
                mBinding.llVodPlayerMoreDescription.visibility = VISIBLE
                mBinding.ivVodPlayerMoreDescriptionOpen.setOnClickListener(::onTitleDescriptionOpenClick)
                mBinding.ivVodPlayerMoreDescriptionClose.setOnClickListener(::onTitleDescriptionCloseClick)
            } else {
                mBinding.llVodPlayerMoreDescription.visibility = GONE
            }
        }

        setProgramBroadDate(contentDetail.programDate)

        // The program title is appended after the date unless it is null, empty or the literal
        // text "null".
        if (!contentDetail.programTitle.isNullOrEmpty() && (!contentDetail.programTitle.equals(
                "null"
            ))
        ) {
            mBinding.tvVodCallbackHeaderBroadDate.text =
                "${mBinding.tvVodCallbackHeaderBroadDate.text} ${contentDetail.programTitle}"
        }


    }

    // Int.MAX_VALUE lifts the line limit; the close handler below restores the two-line limit.
    private fun onTitleDescriptionOpenClick(view: View) {
        mBinding.tvVodPlayerDescription.maxLines = Int.MAX_VALUE
        mBinding.ivVodPlayerMoreDescriptionClose.visibility = VISIBLE
        mBinding.ivVodPlayerMoreDescriptionOpen.visibility = GONE
    }

    private fun onTitleDescriptionCloseClick(view: View) {
        mBinding.tvVodPlayerDescription.maxLines = 2
        mBinding.ivVodPlayerMoreDescriptionOpen.visibility = VISIBLE
        mBinding.ivVodPlayerMoreDescriptionClose.visibility = GONE
    }

    // A sequence number other than null and "0" gives "[N회] title", for example "12" and "T" give
    // "[12회] T". Otherwise programTitle is shown, and a null programTitle prints "null".
    fun settingTitle(contentDetail: KVodContentDetail)  {

        mBinding.tvVodCallbackHeaderMetaProgram.text =
            if (contentDetail.programSequenceNumber != null && contentDetail.programSequenceNumber != "0") "[" + contentDetail.programSequenceNumber + "회" + "] " + contentDetail.title else contentDetail.programTitle.toString()
        mBinding.tvVodPlayerDescription.text = contentDetail.mainStory
    }

    // Same rule as the KVodContentDetail overload, read from the snake_case fields of the replay
    // detail.
    fun settingTitle(contentDetail: KVodReplayContentDetail)  {

        mBinding.tvVodCallbackHeaderMetaProgram.text =
            if (contentDetail.program_sequence_number != null && contentDetail.program_sequence_number != "0") "[" + contentDetail.program_sequence_number + "회" + "] " + contentDetail.title else contentDetail.program_title.toString()
        mBinding.tvVodPlayerDescription.text = contentDetail.main_story
    }

    fun settingTitle(programTitle: String?, mainStory: String) {
        mBinding.tvVodCallbackHeaderMetaProgram.text = programTitle
        mBinding.tvVodPlayerDescription.text = mainStory //mainStory 내용
    }

    private fun settingTokenId() {
        mTokenId =
            KBSPlusApplication.myPrefs.getString("sp_user_token_id", null).toString()
        if (mTokenId!!.isEmpty()) {
            mTokenId = ""
        }
    }

    // An empty stored key becomes "0", so later Integer.parseInt calls send user key 0 instead of
    // failing on "".
    private fun settingUKey() {
        uKey = KBSPlusApplication.myPrefs.getString("sp_user_ukey", null).toString()
        if (uKey.isEmpty()) {
            uKey = "0"
        }
    }

    // Login means a non-empty stored token; the "" default makes a missing key count as logged
    // out.
    private fun checkLogin(): Boolean {
        val savedTokenId =
            KBSPlusApplication.myPrefs.getString("sp_user_token_id", "").toString()
        return savedTokenId.isNotEmpty()
    }

    private fun onShareClick(view: View) {

        mOnVodScreenCallbackScreenClickListener?.onClickSettingSharing()

    }

    // Expands the description and fills the metadata panel from the current moreDescription value.
    // Each of genre, actors, staff and writer shows with its label only when non-empty; null or
    // empty hides that row.
    private fun onMoreDescriptionOpenClick(view: View) {
        mBinding.ivVodPlayerMoreDescriptionOpen.visibility = GONE
        mBinding.ivVodPlayerMoreDescriptionClose.visibility = VISIBLE
        mBinding.tvVodPlayerDescription.maxLines = 999
        mBinding.tvVodPlayerMoreDescriptionThumbnail.run {
            if (moreDescription.value?.thumbnail != null && moreDescription.value?.thumbnail != "") {
                // Glide.with(View) ties the load to this view's host; RoundedCorners(6) rounds the
                // thumbnail with a 6-pixel radius.
                Glide.with(this@VodCallbackScreen)
                    .load(moreDescription.value?.thumbnail)
                    .transform(RoundedCorners(6))
                    .into(this)
                this.visibility = VISIBLE
            } else {
                this.visibility = GONE
            }
        }
        mBinding.tvVodPlayerMoreDescriptionTitle.text = moreDescription.value?.title



        moreDescription.value?.genre.let {
            if ( it?.isEmpty() == false) {
                mBinding.tvVodPlayerMoreDescriptionGenre.text = "장르: " + moreDescription.value?.genre
                mBinding.tvVodPlayerMoreDescriptionGenre.visibility = VISIBLE
            } else {
                mBinding.tvVodPlayerMoreDescriptionGenre.visibility = GONE
            }
        }

        moreDescription.value?.actors.let {
            if ( it?.isEmpty() == false) {
                mBinding.tvVodPlayerMoreDescriptionActors.text = "출연: " + moreDescription.value?.actors
                mBinding.tvVodPlayerMoreDescriptionActors.visibility = VISIBLE
            } else {
                mBinding.tvVodPlayerMoreDescriptionActors.visibility = GONE
            }
        }


        moreDescription.value?.staff.let {
            if ( it?.isEmpty() == false) {
                mBinding.tvVodPlayerMoreDescriptionStaff.text = "연출: " + moreDescription.value?.staff
                mBinding.tvVodPlayerMoreDescriptionStaff.visibility = VISIBLE
            } else {
                mBinding.tvVodPlayerMoreDescriptionStaff.visibility = GONE
            }
        }

        moreDescription.value?.writer.let {
            if ( it?.isEmpty() == false) {
                mBinding.tvVodPlayerMoreDescriptionWriter.text = "극본: " + moreDescription.value?.writer
                mBinding.tvVodPlayerMoreDescriptionWriter.visibility = VISIBLE
            } else {
                mBinding.tvVodPlayerMoreDescriptionWriter.visibility = GONE
            }
        }



        // The visible story row shows programIntention, while the accessibility text built in
        // setMoreDescription uses mainStory.
        moreDescription.value?.programIntention.let {
            if ( it?.isEmpty() == false) {
                mBinding.tvVodPlayerMoreDescriptionMainStory.text = moreDescription.value?.programIntention
                mBinding.tvVodPlayerMoreDescriptionMainStory.visibility = VISIBLE
            } else {
                mBinding.tvVodPlayerMoreDescriptionMainStory.visibility = GONE
            }
        }


        // The panel is shown only after every row is set, so stale rows from an earlier value
        // never appear alone.
        mBinding.llVodPlayerMoreDescriptionContent.visibility = VISIBLE
    }

    // Undoes onMoreDescriptionOpenClick: two-line limit, open arrow back, panel hidden.
    private fun onMoreDescriptionCloseClick(view: View) {
        mBinding.tvVodPlayerDescription.maxLines = 2
        mBinding.ivVodPlayerMoreDescriptionOpen.visibility = VISIBLE
        mBinding.ivVodPlayerMoreDescriptionClose.visibility = GONE
        mBinding.llVodPlayerMoreDescriptionContent.visibility = GONE
    }

    interface OnCallbackScreenClickListener {
        fun onClickCallback()
    }

    interface OnVodScreenCallbackScreenClickListener {
        fun onClickSettingSharing()
    }

    // Each listener has both a set… and a setM… setter; each pair performs the same assignment.
    fun getMOnCallbackScreenClickListener(): OnCallbackScreenClickListener? {
        return mOnCallbackScreenClickListener
    }

    fun getMOnVodScreenCallbackScreenClickListener(): OnVodScreenCallbackScreenClickListener? {
        return mOnVodScreenCallbackScreenClickListener
    }

    fun setOnCallbackScreenClickListener(mOnCallbackScreenClickListener: OnCallbackScreenClickListener?) {
        this.mOnCallbackScreenClickListener = mOnCallbackScreenClickListener
    }

    fun setMOnCallbackScreenClickListener(mOnCallbackScreenClickListener: OnCallbackScreenClickListener?) {
        this.mOnCallbackScreenClickListener = mOnCallbackScreenClickListener
    }

    fun setOnVodScreenCallbackScreenClickListener(mOnVodScreenCallbackScreenClickListener: OnVodScreenCallbackScreenClickListener?) {
        this.mOnVodScreenCallbackScreenClickListener = mOnVodScreenCallbackScreenClickListener
    }

    fun setMOnVodScreenCallbackScreenClickListener(mOnVodScreenCallbackScreenClickListener: OnVodScreenCallbackScreenClickListener?) {
        this.mOnVodScreenCallbackScreenClickListener = mOnVodScreenCallbackScreenClickListener
    }

    // Default handlers during construction: they only show a toast and hide both buttons, with no
    // request, until bind replaces them.
    private fun settingSubscribe() {
        mBinding.btnVodPlayerSubcribe.setOnClickListener { onSubscribeAddClick(it) }
        mBinding.btnVodPlayerUnsubcribe.setOnClickListener { onUnsubscribeClick(it) }
    }

    // Does nothing when logged out. Otherwise it fetches the favorite state with the current
    // metaType and metaId, so those setters must run first; the result reaches the icons only if
    // bind has attached the favoriteDetail observer.
    fun initFavorite(viewModel: VodPlayerCallbackScreenViewModel) {

        if (!checkLogin()) {
            return
        }
        settingUKey()
        viewModel.getFavoriteDetail(metaType,metaId,  Integer.parseInt(uKey))

    }

    private fun onUnsubscribeClick(view: View) {
        Toast.makeText(context, "구독이 취소 되었습니다.", Toast.LENGTH_SHORT).show()
        mBinding.btnVodPlayerUnsubcribe.visibility = GONE
        mBinding.btnVodPlayerSubcribe.visibility = GONE
    }

    private fun onSubscribeAddClick(view: View) {
        Toast.makeText(context, "구독이 추가 되었습니다.", Toast.LENGTH_SHORT).show()
        mBinding.btnVodPlayerSubcribe.visibility = GONE
        mBinding.btnVodPlayerUnsubcribe.visibility = GONE
    }

    // Fetches the subscription list for logged-in users; the subscriptionList observer then sets
    // both buttons.
    fun initSubscribe(viewModel: VodPlayerCallbackScreenViewModel) {
        if (!checkLogin()) {
            return
        }
        viewModel.getSubscriptionItem()
    }

    // Marks the view model as waiting for login before opening the login web screen, so the host
    // can react when the user returns.
    private fun starWebLoginActivity(model: VodPlayerCallbackScreenViewModel) {
        val intent = Intent(context, LoginWebViewActivity::class.java)
        model.setIsRequestLogin(true)
        context.startActivity(intent)
    }

    // Hides the fallback image, then builds a new banner whose listener shows the fallback on load
    // failure and hides it on success. The container is cleared first, so only the latest banner
    // stays.
    private fun addAdManagerAdView(adID: String?) {

        deFaultAdImageView.visibility = GONE

        mPlayerGoogleBanner = AdManagerAdView(context)

        mPlayerGoogleBanner?.adListener = object : AdListener() {
            override fun onAdFailedToLoad(errorCode: Int) {
                super.onAdFailedToLoad(errorCode)
                deFaultAdImageView.visibility = VISIBLE
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                deFaultAdImageView.visibility = GONE
            }
        }

        // Both branches request FLUID or 320x50 sizes and differ only in the ad unit id; a null or
        // blank adID uses the default video banner unit.
        if (adID.isNullOrBlank()) {
            mPlayerGoogleBanner?.adUnitId = "/AD_MANAGER_NETWORK_CODE/AD_UNIT_VIDEO_BANNER"
            mPlayerGoogleBanner?.setAdSizes(
                AdSize.FLUID,
                AdSize(
                    320,
                    50
                )
            )
            mPlayerGoogleBanner?.loadAd(AdManagerAdRequest.Builder().build())
        } else {
            mPlayerGoogleBanner?.adUnitId = adID
            mPlayerGoogleBanner?.setAdSizes(
                AdSize.FLUID,
                AdSize(
                    320,
                    50
                )
            )
            mPlayerGoogleBanner?.loadAd(AdManagerAdRequest.Builder().build())
        }

        val adsParam = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        mPlayerGoogleBanner?.layoutParams = adsParam

        val bannerContainer = mBinding.containerVodCallbackBannerInside
        bannerContainer.removeAllViews()
        bannerContainer.addView(mPlayerGoogleBanner)
        bannerContainer.visibility = VISIBLE

    }

    // An adID equal to "K84" selects the partner banner unit; any other value, null and empty
    // included, selects the video banner unit.
    fun initPlayerGoogleBanner(adID : String? = ""){

        if( "K84" == adID ){
            addAdManagerAdView("/AD_MANAGER_NETWORK_CODE/AD_UNIT_PARTNER_BANNER")
        }else{
            addAdManagerAdView("/AD_MANAGER_NETWORK_CODE/AD_UNIT_VIDEO_BANNER")
        }
    }

    // Labels the scroll view for accessibility and shows the top button once the content scrolls
    // away from the top.
    private fun setGoToTop() {
        with(mBinding) {
            nsvVodCallback.contentDescription = "맨 위로 이동"
            nsvVodCallback.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, oldX, oldY ->
                onGoToTopScroll(v, scrollY)
            })
            ivVodCallbackGoToTop.setOnClickListener(::onGoToTopClick)
        }
    }

    // Only the vertical offset counts; the button hides exactly at scrollY 0 and shows at any
    // other offset.
    private fun onGoToTopScroll(v: NestedScrollView, scrollY: Int) {
        if (scrollY == 0) {
            mBinding.ivVodCallbackGoToTop.visibility = GONE
        } else {
            mBinding.ivVodCallbackGoToTop.visibility = VISIBLE
        }
    }

    // Scrolling back to 0 also fires the scroll listener, which hides the button again.
    private fun onGoToTopClick(view: View) {
        mBinding.nsvVodCallback.smoothScrollTo(0, 0)
    }

    // settingUKey here sets the lateinit uKey during construction, so the requestFavorite observer
    // can parse it even before any favorite click.
    private fun initView() {
        settingSubscribe()
        settingUKey()
        settingTokenId()
        setGoToTop()
    }

    // Accessibility labels read by screen readers for the favorite, share, subscribe and
    // description controls.
    private fun settingContentDescription() {
        with(mBinding) {
            ivVodCallbackFavorite.contentDescription = "아이콘 비활성 전환"
            ivVodCallbackFavorited.contentDescription = "아이콘 활성 전환"
            ivVodCallbackShare.contentDescription = "공유하기"
            btnVodPlayerSubcribe.contentDescription = "구독 리스트 등록"
            btnVodPlayerUnsubcribe.contentDescription = "구독 취소"
            ivVodPlayerMoreDescriptionOpen.contentDescription = "전체 줄거리 OPEN"
            ivVodPlayerMoreDescriptionClose.contentDescription = "전체 줄거리 CLOSE"
        }
    }

    fun setMedtaId(metaId: String) {
        this.metaId = metaId
    }

    fun setMetaType(metaType: String) {
        this.metaType = metaType
    }

    // Stores the metadata and builds a single accessibility sentence for the panel; null fields
    // are appended as the text "null". An empty or null title hides the expander row, while a
    // non-empty title does not show it again.
    fun setMoreDescription(moreData : KVodMoreDescription?) {
        moreDescription.value = moreData


        mBinding.llVodPlayerMoreDescriptionContent.contentDescription =
            StringBuilder()
                .append(moreDescription.value?.title)
                .append(" 장르 : ")
                .append(moreDescription.value?.genre)
                .append(" 출연 : ")
                .append(moreDescription.value?.actors)
                .append(" 연출 : ")
                .append(moreDescription.value?.staff)
                .append(" 극본 : ")
                .append(moreDescription.value?.writer)
                .append(" 스토리 : ")
                .append(moreDescription.value?.mainStory)
                .toString()


        if ( moreDescription.value?.title.isNullOrEmpty()){
            mBinding.llVodPlayerMoreDescription.visibility = GONE
        }


    }


    // With the preference off, the banner's visibility is left unchanged. When on and the text is
    // non-empty, the text is repeated five times with ten spaces between copies; an empty text
    // hides the banner.
    fun setBreakingNews() {
        val showNews = KBSPlusApplication.myPrefs.getBoolean(
            "sp_setting_app_news_notification",
            true
        )
        if (showNews) {
            if (KBSPlusApplication.mBreakingNewsTxt != "") {
                mBinding.nbVodCallback.getDescription().text =
                    KBSPlusApplication.mBreakingNewsTxt + "          " + KBSPlusApplication.mBreakingNewsTxt + "          " + KBSPlusApplication.mBreakingNewsTxt + "          " + KBSPlusApplication.mBreakingNewsTxt + "          " + KBSPlusApplication.mBreakingNewsTxt
                mBinding.nbVodCallback.visibility = VISIBLE
            } else {
                mBinding.nbVodCallback.visibility = GONE
            }
        }
    }
    /**
     * Reads from just after "sname=" up to "&stype", or to the end without "&stype". A url without
     * "sname=", an empty one included, gives "".
     */
    private fun getSName(url: String): String {

        return url.substringAfter("sname=", "").substringBefore("&stype")

    }

    /**
     * Reads from just after "stype=" up to "&program_code=", as getSName does: "" without
     * "stype=".
     */
    private fun getSType(url: String): String {
        return url.substringAfter("stype=", "").substringBefore("&program_code=")
    }

    /**
     * Reads from just after "section_code=" up to, but not including, the last character of the
     * url. For example, "...section_code=ABC/" gives "ABC"; a url without "section_code=" gives "".
     */
    private fun getSectionCode(url: String): String {
        return url.substringAfter("section_code=", "").dropLast(1)
    }

    // Appends the fixed page path to the program home address, for example "X" gives
    // "X/pc/index.html".
    private fun getTargetUrl(targetUrl: String): String {
        return targetUrl + "/pc/index.html"
    }

    // Empty JW Player callbacks; events routed to this view have no effect.
    override fun onAdClick(kadClickEvent: AdClickEvent?) {}
    override fun onAdCompanions(event: AdCompanionsEvent?) {}
    override fun onAdComplete(event: AdCompleteEvent?) {}
    override fun onAdError(event: AdErrorEvent?) {}
    override fun onAdImpression(event: AdImpressionEvent?) {}
    override fun onAdPause(event: AdPauseEvent?) {}
    override fun onAdPlay(event: AdPlayEvent?) {}
    override fun onAdRequest(event: AdRequestEvent?) {}
    override fun onAdSchedule(event: AdScheduleEvent?) {}
    override fun onAdSkipped(event: AdSkippedEvent?) {}
    override fun onAdStarted(event: AdStartedEvent?) {}
    override fun onAdTime(event: AdTimeEvent?) {}
    override fun onAudioTrackChanged(event: AudioTrackChangedEvent?) {}
    override fun onAudioTracks(event: AudioTracksEvent?) {}
    override fun onBeforeComplete(event: BeforeCompleteEvent?) {}
    override fun onBeforePlay(event: BeforePlayEvent?) {}
    override fun onBuffer(event: BufferEvent?) {}
    override fun onBufferChange(event: BufferChangeEvent?) {}
    override fun onCaptionsChanged(event: CaptionsChangedEvent?) {}
    override fun onCaptionsList(event: CaptionsListEvent?) {}
    override fun onComplete(event: CompleteEvent?) {}
    override fun onControlBarVisibilityChanged(event: ControlBarVisibilityEvent?) {}
    override fun onControls(event: ControlsEvent?) {}
    override fun onDisplayClick(event: DisplayClickEvent?) {}
    override fun onError(event: ErrorEvent?) {}
    override fun onFirstFrame(event: FirstFrameEvent?) {}
    override fun onFullscreen(event: FullscreenEvent?) {}
    override fun onIdle(event: IdleEvent?) {}
    override fun onLevels(event: LevelsEvent?) {}
    override fun onLevelsChanged(event: LevelsChangedEvent?) {}
    override fun onMeta(event: MetaEvent?) {}
    override fun onMute(event: MuteEvent?) {}
    override fun onPause(event: PauseEvent?) {}
    override fun onPlay(event: PlayEvent?) {}
    override fun onPlaylist(event: PlaylistEvent?) {}
    override fun onPlaylistComplete(event: PlaylistCompleteEvent?) {}
    override fun onPlaylistItem(event: PlaylistItemEvent?) {}
    override fun onRelatedClose(event: RelatedCloseEvent?) {}
    override fun onRelatedOpen(event: RelatedOpenEvent?) {}
    override fun onRelatedPlay(event: RelatedPlayEvent?) {}
    override fun onSeek(event: SeekEvent?) {}
    override fun onSeeked(event: SeekedEvent?) {}
    override fun onSetupError(event: SetupErrorEvent?) {}
    override fun onTime(event: TimeEvent?) {}
    override fun onVisualQuality(event: VisualQualityEvent?) {}

    // Supplies the tab pages: position 0 is a ReplayFragment and any other position a
    // HighLightFragment, built from the values passed to setTabLayout.
    class ViewPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        private val programCode: String?,
        private val programId: String,
        private val clipId: String,
        private val mPlayer: JWPlayer,
        private val isNonBroadcast: Boolean,
        private val targetUrl: String
    ) :
        FragmentStateAdapter(fragmentManager, lifecycle) {
        /**
         * Fixed at two to match the two tab labels set by the mediator.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {

                    val links = when (targetUrl.isEmpty()) {
                        true -> ""
                        false -> targetUrl
                    }

                    // The replay page receives the program code, the non-broadcast flag and the
                    // target link through setters after construction.
                    ReplayFragment().apply{
                        this.setProgramCode(this@ViewPagerAdapter.programCode)
                        this.setNonBroadcast(this@ViewPagerAdapter.isNonBroadcast, links)
                    }
                }
                else -> {

                    val clip = if (clipId.isEmpty()) "" else clipId
                    val program = if (programId.isEmpty()) "" else programId

                    // The highlights page takes the clip id in its constructor and the program id
                    // through a setter; empty ids are passed on as "".
                    HighLightFragment(clip).apply {
                        this.setProgramId(program)
                    }
                }
            }
        }


    }

}
