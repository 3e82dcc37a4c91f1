/*
 * Renders the on-air screen that sits under the live player: a channel metadata header, a
 * breaking-news area, four section anchor tabs, one carousel per channel group, and a separate
 * casting-mode panel with control buttons and a seek bar. Construction inflates the layout and
 * caches its views. bind() must then be called to store both view models, register
 * lifecycle-scoped observers that copy view-model values into views, and attach click handlers.
 * Clicks update the screen view model, scroll the content, share, open a link, or are forwarded to
 * mOnCallbackScreenClickListener. Methods that read timeshift state go through
 * mPlayerControlsViewModel, so they may only run after bind().
 */
package kr.co.branetor.kplayer.presentation.widget.player.onair

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner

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

import java.util.Locale

import kr.co.branetor.domain.enumeration.Channel
import kr.co.branetor.domain.enumeration.MediaType
import kr.co.branetor.domain.model.mapper.NewsBreakCheck
import kr.co.branetor.domain.model.mapper.OnairItem
import kr.co.branetor.domain.model.response.wwwapi.onair.OnairChannelGroupInfo
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.ViewOnairCallbackScreenBinding
import kr.co.branetor.kplayer.presentation.widget.carousel.onair.OnairChannelGroupItems
import kr.co.branetor.kplayer.presentation.widget.toast.KToast
import kr.co.branetor.kplayer.viewmodel.OnairCallbackScreenViewModel
import kr.co.branetor.kplayer.viewmodel.OnairPlayerControlsViewModel
import kr.co.branetor.utility.AccessibilityUtils
import kr.co.branetor.utility.ConvertUtils
import kr.co.branetor.utility.PlayerUtils
import kr.co.branetor.utility.ShareUtils

import timber.log.Timber

/**
 * The view is declared as a JW Player listener for player, related-content and advertising
 * callbacks. Every one of those overrides at the bottom of the class has an empty body, so
 * attaching it to a player leaves the screen unchanged. JvmOverloads generates both constructor
 * forms, which lets layout inflation pass an AttributeSet.
 */
class OnairCallbackScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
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

    // Screen view model captured by bindObserver; it stays null until bind() runs.
    private var mViewModel: OnairCallbackScreenViewModel? = null
    // Inflated with attachToParent set to true, so the layout's views become children of this
    // ConstraintLayout during construction. Every view field below is a reference taken from this
    // binding.
    private val mBinding: ViewOnairCallbackScreenBinding =
        ViewOnairCallbackScreenBinding.inflate(LayoutInflater.from(context), this, true)

    // Assigned in playerControlsBindObserver. updateUiSeekBar, updateUiTimeContainer and
    // updateUiToggleTimeShift read it. Reading a lateinit property before it is assigned throws
    // UninitializedPropertyAccessException, so those public methods need bind() to have run first.
    private lateinit var mPlayerControlsViewModel: OnairPlayerControlsViewModel


    // Scroll container for the whole screen. Its scroll offset toggles goToTop, and the anchor and
    // go-to-top taps scroll it with smoothScrollTo.
    lateinit var contentsLayout: NestedScrollView

    // Public handles into the inflated layout, filled by bindViews from the init block, so they
    // are usable as soon as the constructor returns. Once bind() has run, goToTop is hidden
    // whenever the content sits at the very top.
    lateinit var goToTop: ImageView
    lateinit var btnSchedule: ImageView
    lateinit var btnShare: ImageView
    lateinit var btnChatting: ImageView
    lateinit var btnFavoriteChannel: ImageView
    // Shown only while the 1TV breaking-news state is active. Tapping it logs an event and opens
    // an external page through an ACTION_VIEW intent.
    lateinit var headerContainerDisasterActionTips: ImageView
    // Image label set from the program's rating string in updateUiHeaderMetaDeliberationGrade; it
    // is hidden for unknown strings.
    lateinit var headerMetaLabelDeliberationGrade: ImageView
    // Rerun badge, toggled by updateUiHeaderMetaRerunClassification.
    lateinit var headerMetaLabelRerunClassification: ImageView

    // The ticker show and hide methods reach these views through mBinding directly, so either
    // reference changes the same ticker.
    lateinit var containerHeaderNewsBreak: LinearLayout
    lateinit var tvBreakingNews: TextView

    // headerMetaContainer is llContentMeta. Its background is swapped for the breaking-news
    // drawable in the 1TV state and cleared otherwise.
    lateinit var headerMetaContainer: LinearLayout
    lateinit var headerMetaLogoContainer: LinearLayout
    lateinit var headerMetaFavoriteChannel: ImageButton
    lateinit var headerMetaNewsTag: ImageView
    // Tap target for the favorite toggle. The selected state and icon of the inner
    // headerMetaFavoriteChannel button are driven separately by the view model.
    lateinit var containerHeaderMetaFavoriteChannel: LinearLayout

    // Current program name and start/end times, each fed by its own observer in
    // observeChannelMeta.
    lateinit var headerMetaProgram: TextView
    lateinit var headerMetaTimeStart: TextView
    lateinit var headerMetaTimeDivider: TextView
    lateinit var headerMetaTimeEnd: TextView

    // Next program name and times. Their row, llNextBroadcastTime, is shown or collapsed by
    // observeChannelMetaNextTimeVisible.
    lateinit var headerMetaNextBroadcastProgram: TextView
    lateinit var headerMetaNextBroadcastTimeStart: TextView
    lateinit var headerMetaNextBroadcastTimeEnd: TextView

    // Section anchor tabs. Tapping one scrolls to the carousel whose tag equals the matching
    // view-model tag and marks that tab as the only active one. Four observers restyle the tabs
    // from those flags.
    lateinit var headerOnairAnchorKbs: TextView
    lateinit var headerOnairAnchorNvod: TextView
    lateinit var headerOnairAnchorRadio: TextView
    lateinit var headerOnairAnchorLocal: TextView

    // Holds the channel-group carousels; observeChannels clears and rebuilds it on each emission.
    lateinit var dynamicCarouselsLayout: LinearLayout
    // Top banner container, hidden only while breaking news is shown on the 1TV channel.
    lateinit var topGoogleBannerContainer: LinearLayout

    // Runs after mBinding's initializer because Kotlin executes property initializers and init
    // blocks in declaration order. Placing this block above mBinding would make bindViews read an
    // unassigned binding.
    init {
        bindViews()
    }

    // Copies view references out of the binding into the public fields. It only assigns them: no
    // listeners or text are set here, so views keep their layout defaults until bind() registers
    // observers.
    private fun bindViews() {
        contentsLayout = mBinding.nsvLayout

        containerHeaderNewsBreak = mBinding.containerHeaderNews
        tvBreakingNews = mBinding.tvBreakingNews

        headerMetaContainer = mBinding.llContentMeta
        headerMetaLogoContainer = mBinding.llHeaderMetaLogo
        headerMetaProgram = mBinding.tvHeaderMetaProgram
        headerMetaTimeStart = mBinding.tvHeaderMetaTimeStart
        headerMetaTimeDivider = mBinding.tvHeaderMetaTimeDivider
        headerMetaTimeEnd = mBinding.tvHeaderMetaTimeEnd
        containerHeaderMetaFavoriteChannel = mBinding.llHeaderMetaFavoriteChannel
        headerMetaFavoriteChannel = mBinding.ivHeaderMetaFavoriteChannel
        headerMetaNewsTag = mBinding.ivHeaderMetaNewsTag
        headerMetaLabelDeliberationGrade = mBinding.ivHeaderMetaLabelDeliberationGrade
        headerMetaLabelRerunClassification = mBinding.ivHeaderMetaLabelRerunClassification

        btnChatting = mBinding.ivChatting
        btnSchedule = mBinding.ivSchedule
        btnShare = mBinding.ivShare
        btnFavoriteChannel = mBinding.ivFavoriteChannel

        headerMetaNextBroadcastProgram = mBinding.tvNextBroadcastProgram
        headerMetaNextBroadcastTimeStart = mBinding.tvNextBroadcastTimeStart
        headerMetaNextBroadcastTimeEnd = mBinding.tvNextBroadcastTimeEnd

        headerContainerDisasterActionTips = mBinding.ivDisasterActionTips
        topGoogleBannerContainer = mBinding.llAdsGoogleTopBanner

        headerOnairAnchorKbs = mBinding.tvOnairAnchorKbs
        headerOnairAnchorNvod = mBinding.tvOnairAnchorNvod
        headerOnairAnchorRadio = mBinding.tvOnairAnchorRadio
        headerOnairAnchorLocal = mBinding.tvOnairAnchorLocal

        dynamicCarouselsLayout = mBinding.llDynamicCarousels
        goToTop = mBinding.ivGoToTop
    }

    // Entry point after construction. Observers are registered first, then clicks, then the
    // player-control observers, and each step captures its view model. Calling it again adds a
    // second observer to every source, while the click handlers are simply replaced because
    // setOnClickListener keeps only the latest one.
    fun bind(
        viewModel: OnairCallbackScreenViewModel,
        playerControlsViewModel: OnairPlayerControlsViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        bindObserver(viewModel, lifecycleOwner)
        bindListener(viewModel)
        playerControlsBindObserver(playerControlsViewModel, lifecycleOwner)
    }

    // Stores the screen view model, then registers observers. observeChannelMeta alone fans out to
    // eleven header observers. The remaining calls drive the breaking-news area, the four anchor
    // tabs and the carousel list.
    private fun bindObserver(
        viewModel: OnairCallbackScreenViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        mViewModel = viewModel
        observeChannelMeta(viewModel, lifecycleOwner)
        observeBreakingNews(viewModel, lifecycleOwner)
        observeOnairAnchorKbs(viewModel, lifecycleOwner)
        observeOnairAnchorNvod(viewModel, lifecycleOwner)
        observeOnairAnchorRadio(viewModel, lifecycleOwner)
        observeOnairAnchorLocal(viewModel, lifecycleOwner)
        observeChannels(viewModel, lifecycleOwner)
    }

    // Wires the header buttons, the anchor tabs and the scroll listener to the given view model.
    // It then sets the casting panel's button handlers and puts the seek bar into its initial
    // state, with a hidden thumb and input disabled.
    private fun bindListener(viewModel: OnairCallbackScreenViewModel) {
        onClickChatPortrait(viewModel)
        onClickSchedule(viewModel)
        onClickShare(viewModel)
        onClickOnairAnchorKbs(viewModel)
        onClickOnairAnchorNvod(viewModel)
        onClickOnairAnchorRadio(viewModel)
        onClickOnairAnchorLocal(viewModel)
        onClickGoToTop(viewModel)
        listenContentsLayoutScrollChange(viewModel)
        onClickDisasterActionTipsClick()

        initCastingModeBtnSet()
        initSeekBar()
    }

    // Assigns the lateinit field before anything else so the seek-bar and timeshift helpers can
    // read it. It then subscribes the casting panel's icons, button visibility and timeshift clock
    // to the controls view model.
    private fun playerControlsBindObserver(
        playerControlsViewModel: OnairPlayerControlsViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        mPlayerControlsViewModel = playerControlsViewModel
        observeCastingPlayAndPause(playerControlsViewModel, lifecycleOwner)
        observeCastingClosedCaption(playerControlsViewModel, lifecycleOwner)
        observeCastingBora(playerControlsViewModel, lifecycleOwner)
        observePlayerCurrentOnairItem(playerControlsViewModel, lifecycleOwner)
        observeTimeshiftCurrentTime(playerControlsViewModel, lifecycleOwner)
        listenSeekBarChange(playerControlsViewModel)
        listenSeekBarDraw(playerControlsViewModel)
    }

    // Flips the container's own selected flag on each tap and forwards the new value. Only the
    // container is toggled here; the inner image button's flag and icon change when the view
    // model's selected state emits.
    private fun onClickFavoriteChannelAddAndRemove(viewModel: OnairCallbackScreenViewModel) {
        containerHeaderMetaFavoriteChannel.setOnClickListener { button ->
            button.isSelected = !button.isSelected
            Timber.w("선호채널 onClickFavoriteChannelAddAndRemove button.isSelected: ${button.isSelected}")
            this@OnairCallbackScreen.mOnCallbackScreenClickListener?.onClickFavoriteChannelAddAndRemove(
                button.isSelected
            )
        }

    }

    // True marks the button selected and shows the remove icon. False clears the flag and shows
    // the add icon.
    private fun observeFavoriteChannelImageButtonSelected(
        viewModel: OnairCallbackScreenViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        val channelMetaFavoriteChannelSelected = viewModel.isChannelMetaFavoriteChannelSelected
        channelMetaFavoriteChannelSelected.observe(lifecycleOwner) { isSelected ->
            if (isSelected) {
                this.headerMetaFavoriteChannel.isSelected = true
                this.headerMetaFavoriteChannel.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ic_favorite_channel_remove
                    )
                )
            } else {
                this.headerMetaFavoriteChannel.isSelected = false
                this.headerMetaFavoriteChannel.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ic_favorite_channel_add
                    )
                )
            }
        }
    }

    // Shows one toast per emitted value: true uses the added message, false the removed message.
    private fun observeFavoriteChannelToast(
        viewModel: OnairCallbackScreenViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        val channelMetaFavoriteChannelToast = viewModel.channelMetaFavoriteChannelToast
        channelMetaFavoriteChannelToast.observe(lifecycleOwner) { isAdded ->
            if (isAdded) {
                val string = context.getString(R.string.toast_favorite_channel_add)
                KToast.show(context, string)
            } else {
                val string = context.getString(R.string.toast_favorite_channel_remove)
                KToast.show(context, string)
            }
        }
    }

    // Only the vertical offset matters. Exactly 0 collapses the button with GONE, and any other
    // offset shows it. Returning to the top by any means, including the go-to-top tap, hides it
    // again.
    private fun listenContentsLayoutScrollChange(viewModel: OnairCallbackScreenViewModel) {
        contentsLayout.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY == 0) {
                goToTop.visibility = View.GONE
            } else {
                goToTop.visibility = View.VISIBLE
            }
        })
    }

    // Announces a description to accessibility services before logging and forwarding, so the
    // announcement and the analytics event happen even when no click listener is set.
    private fun onClickChatPortrait(viewModel: OnairCallbackScreenViewModel) {
        btnChatting.setOnClickListener {
            val string = context.getString(R.string.content_description_onair_chat_click)
            AccessibilityUtils.viewAnnounceForAccessibility(this@OnairCallbackScreen.btnChatting, string)
            KBSPlusApplication.logEvent("btn_chat")
            this@OnairCallbackScreen.mOnCallbackScreenClickListener?.onClickChatPortrait()
        }
    }

    // Logs the tap, then forwards to the click listener if one is set.
    private fun onClickSchedule(viewModel: OnairCallbackScreenViewModel) {
        btnSchedule.setOnClickListener {
            KBSPlusApplication.logEvent("btn_schedule")
            this@OnairCallbackScreen.mOnCallbackScreenClickListener?.onClickSchedule()
        }
    }

    // Reads the screen view model's current item at tap time, not at bind time. Nothing is shared
    // when the item or its channel_code is null. Nothing is shared either when
    // URLUtil.isNetworkUrl does not accept the generated address as an http or https URL.
    private fun onClickShare(viewModel: OnairCallbackScreenViewModel) {
        btnShare.setOnClickListener {
            KBSPlusApplication.logEvent("btn_share")
            viewModel.currentOnairItem.value?.let { onairItem ->
                onairItem.channel_code?.let { channelCode ->
                    val url = ShareUtils.getOnairUrl(channelCode)
                    if (URLUtil.isNetworkUrl(url)) {
                        ShareUtils.share(context, url)
                    }
                }
            }
        }
    }

    // Opens the URL in whatever activity handles ACTION_VIEW for it. If none can, startActivity
    // throws ActivityNotFoundException, and nothing here catches it.
    private fun handleOutLink(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        ContextCompat.startActivity(context, intent, null)
    }

    // Logs the tap and forwards to the click listener; the favorite state itself is not changed
    // here.
    private fun onClickFavoriteChannel(viewModel: OnairCallbackScreenViewModel) {
        btnFavoriteChannel.setOnClickListener {
            KBSPlusApplication.logEvent("btn_favorite_ch")
            this@OnairCallbackScreen.mOnCallbackScreenClickListener?.onClickFavoriteChannel()
        }
    }

    // findViewWithTag searches this view and its descendants for a tag equal to onairTagKbs;
    // observeChannels tags each carousel with its channelGroup. With a null tag, or no matching
    // carousel yet, the tap does nothing, not even the tab highlight. A matching view of another
    // type would fail the cast with ClassCastException.
    private fun onClickOnairAnchorKbs(viewModel: OnairCallbackScreenViewModel) {
        headerOnairAnchorKbs.setOnClickListener { onClick ->
            val carouselWideItems =
                this@OnairCallbackScreen.findViewWithTag(viewModel.onairTagKbs.value) as OnairChannelGroupItems?
            if (carouselWideItems != null) {
                // getCarouselWideItemsPositionY supplies the offset. smoothScrollTo clamps the
                // target to the scrollable range, so an offset past the end just scrolls to the
                // bottom.
                val scrollValue = getCarouselWideItemsPositionY(carouselWideItems)
                contentsLayout.smoothScrollTo(0, scrollValue.toInt())

                // All four flags are set on every successful tap, so exactly one tab is active
                // afterwards. The observers turn the flags into on/off backgrounds and text
                // colors.
                viewModel.setOnairAnchorKbs(true)
                viewModel.setOnairAnchorNvod(false)
                viewModel.setOnairAnchorRadio(false)
                viewModel.setOnairAnchorLocal(false)
            }
        }
    }

    // Same lookup and scroll as the KBS tab, using onairTagNvod and activating only the NVOD flag.
    private fun onClickOnairAnchorNvod(viewModel: OnairCallbackScreenViewModel) {
        headerOnairAnchorNvod.setOnClickListener { onClick ->
            val carouselWideItems =
                findViewWithTag(viewModel.onairTagNvod.value) as OnairChannelGroupItems?
            if (carouselWideItems != null) {
                val scrollValue = getCarouselWideItemsPositionY(carouselWideItems)
                contentsLayout.smoothScrollTo(0, scrollValue.toInt())
                viewModel.setOnairAnchorKbs(false)
                viewModel.setOnairAnchorNvod(true)
                viewModel.setOnairAnchorRadio(false)
                viewModel.setOnairAnchorLocal(false)
            }
        }
    }

    // Same pattern for the radio section, keyed by onairTagRadio and activating only the radio
    // flag.
    private fun onClickOnairAnchorRadio(viewModel: OnairCallbackScreenViewModel) {
        headerOnairAnchorRadio.setOnClickListener { onClick ->
            val carouselWideItems =
                findViewWithTag(viewModel.onairTagRadio.value) as OnairChannelGroupItems?
            if (carouselWideItems != null) {
                val scrollValue = getCarouselWideItemsPositionY(carouselWideItems)
                contentsLayout.smoothScrollTo(0, scrollValue.toInt())
                viewModel.setOnairAnchorKbs(false)
                viewModel.setOnairAnchorNvod(false)
                viewModel.setOnairAnchorRadio(true)
                viewModel.setOnairAnchorLocal(false)
            }
        }
    }

    // Same pattern for the local section, keyed by onairTagLocal and activating only the local
    // flag.
    private fun onClickOnairAnchorLocal(viewModel: OnairCallbackScreenViewModel) {
        headerOnairAnchorLocal.setOnClickListener { onClick ->
            val carouselWideItems =
                findViewWithTag(viewModel.onairTagLocal.value) as OnairChannelGroupItems?
            if (carouselWideItems != null) {
                val scrollValue = getCarouselWideItemsPositionY(carouselWideItems)
                contentsLayout.smoothScrollTo(0, scrollValue.toInt())
                viewModel.setOnairAnchorKbs(false)
                viewModel.setOnairAnchorNvod(false)
                viewModel.setOnairAnchorRadio(false)
                viewModel.setOnairAnchorLocal(true)
            }
        }
    }

    // Scrolls to the top and clears all four tab flags, so no tab stays active. Reaching offset 0
    // then hides this button through the scroll listener.
    private fun onClickGoToTop(viewModel: OnairCallbackScreenViewModel) {
        goToTop.setOnClickListener {
            contentsLayout.smoothScrollTo(0, 0)
            viewModel.setOnairAnchorKbs(false)
            viewModel.setOnairAnchorNvod(false)
            viewModel.setOnairAnchorRadio(false)
            viewModel.setOnairAnchorLocal(false)
        }
    }


    // Logs the banner tap and hands a fixed external address to handleOutLink.
    private fun onClickDisasterActionTipsClick() {
        headerContainerDisasterActionTips.setOnClickListener {
            KBSPlusApplication.logEvent("banner_disaster")
            handleOutLink("https://disaster-info.example/prepare/tips")
        }
    }

    // target.y is the carousel's position inside its parent, dynamicCarouselsLayout, and the
    // amount based on the scroll area is added to it. Example: y 1200, scroll area height 1800 and
    // title height 60 give 1800 - 300 = 1500, for a result of 2700. The amount turns negative when
    // five title heights exceed the area: height 250 with title 60 gives y - 50. Before layout
    // both heights are 0, so the result is just y.
    private fun getCarouselWideItemsPositionY(target: OnairChannelGroupItems): Float {
        // 대상 캐러셀의 y 위치에 (스크롤 영역 높이 - 타이틀 높이 * 5)를 더한 값
        val headerHeight: Int = contentsLayout.height - target.title.height * 5
        return target.y + headerHeight
    }

    // Registers all header observers: the favorite icon and toast; the current program's name,
    // times, rating and rerun badge; and the next program's name, times and row visibility.
    private fun observeChannelMeta(
        viewModel: OnairCallbackScreenViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        observeFavoriteChannelImageButtonSelected(viewModel, lifecycleOwner)
        observeFavoriteChannelToast(viewModel, lifecycleOwner)
        observeChannelMetaCurrentProgram(viewModel, lifecycleOwner)
        observeChannelMetaCurrentTimeStart(viewModel, lifecycleOwner)
        observeChannelMetaCurrentTimeEnd(viewModel, lifecycleOwner)
        observeChannelMetaCurrentDeliberationGrade(viewModel, lifecycleOwner)
        observeChannelMetaCurrentRerunClassification(viewModel, lifecycleOwner)
        observeChannelMetaNextProgram(viewModel, lifecycleOwner)
        observeChannelMetaNextTimeStart(viewModel, lifecycleOwner)
        observeChannelMetaNextTimeEnd(viewModel, lifecycleOwner)
        observeChannelMetaNextTimeVisible(viewModel, lifecycleOwner)
    }

    // Prefixes a fixed run of spaces to the program name. Because this is plain string
    // concatenation, a null value would display as the spaces followed by the word null.
    private fun observeChannelMetaCurrentProgram(
        viewModel: OnairCallbackScreenViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        val channelMetaCurrentProgram = viewModel.channelMetaCurrentProgram
        channelMetaCurrentProgram.observe(lifecycleOwner) { currentProgram ->
            val padding = "           "
            mBinding.tvHeaderMetaProgram.text = padding + currentProgram
        }
    }

    // Copies the start time text unchanged into its view.
    private fun observeChannelMetaCurrentTimeStart(
        viewModel: OnairCallbackScreenViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        val channelMetaCurrentTimeStart = viewModel.channelMetaCurrentTimeStart
        channelMetaCurrentTimeStart.observe(lifecycleOwner) { currentTimeStart ->
            mBinding.tvHeaderMetaTimeStart.text = currentTimeStart
        }
    }


    // Copies the end time text unchanged into its view.
    private fun observeChannelMetaCurrentTimeEnd(
        viewModel: OnairCallbackScreenViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        val channelMetaCurrentTimeEnd = viewModel.channelMetaCurrentTimeEnd
        channelMetaCurrentTimeEnd.observe(lifecycleOwner) { currentTimeEnd ->
            mBinding.tvHeaderMetaTimeEnd.text = currentTimeEnd
        }
    }

    // Delegates to updateUiHeaderMetaDeliberationGrade, which also decides the label's visibility.
    private fun observeChannelMetaCurrentDeliberationGrade(
        viewModel: OnairCallbackScreenViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        val channelMetaCurrentDeliberationGrade = viewModel.channelMetaCurrentDeliberationGrade
        channelMetaCurrentDeliberationGrade.observe(lifecycleOwner) { grade ->
            updateUiHeaderMetaDeliberationGrade(grade)
        }
    }

    // Delegates to updateUiHeaderMetaRerunClassification; unrecognised strings leave the badge as
    // it was.
    private fun observeChannelMetaCurrentRerunClassification(
        viewModel: OnairCallbackScreenViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        val channelMetaCurrentRerunClassification =
            viewModel.channelMetaCurrentRerunClassification
        channelMetaCurrentRerunClassification.observe(lifecycleOwner) { classification ->
            updateUiHeaderMetaRerunClassification(classification)
        }
    }

    // The next program name is shown as is, without the padding the current program name gets.
    private fun observeChannelMetaNextProgram(
        viewModel: OnairCallbackScreenViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        val channelMetaNextProgram = viewModel.channelMetaNextProgram
        channelMetaNextProgram.observe(lifecycleOwner) { nextProgram ->
            mBinding.tvNextBroadcastProgram.text = nextProgram
        }
    }

    // Copies the next program's start time unchanged.
    private fun observeChannelMetaNextTimeStart(
        viewModel: OnairCallbackScreenViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        val channelMetaNextTimeStart = viewModel.channelMetaNextTimeStart
        channelMetaNextTimeStart.observe(lifecycleOwner) { nextTimeStart ->
            mBinding.tvNextBroadcastTimeStart.text = nextTimeStart
        }
    }

    // Copies the next program's end time unchanged.
    private fun observeChannelMetaNextTimeEnd(
        viewModel: OnairCallbackScreenViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        val channelMetaNextTimeEnd = viewModel.channelMetaNextTimeEnd
        channelMetaNextTimeEnd.observe(lifecycleOwner) { nextTimeEnd ->
            mBinding.tvNextBroadcastTimeEnd.text = nextTimeEnd
        }
    }

    // False uses GONE, so the next-broadcast row also gives up its space in the layout.
    private fun observeChannelMetaNextTimeVisible(
        viewModel: OnairCallbackScreenViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        val channelMetaNextTimeVisible = viewModel.channelMetaNextTimeVisible
        channelMetaNextTimeVisible.observe(lifecycleOwner) { isVisible ->
            if (isVisible) {
                mBinding.llNextBroadcastTime.visibility = View.VISIBLE
            } else {
                mBinding.llNextBroadcastTime.visibility = View.GONE
            }
        }
    }

    // Only non-null emissions trigger a refresh, and the emitted item itself is not passed on.
    // updateUiNewsBreak rereads the notification setting, newsBreakCheck and the current item from
    // the view model. A null emission leaves the area as it was.
    private fun observeBreakingNews(
        viewModel: OnairCallbackScreenViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        val newsBreak = viewModel.breakingNews
        newsBreak.observe(lifecycleOwner) { item ->
            if (item != null) {
                this.updateUiNewsBreak(viewModel)
            }
        }
    }

    // Three outcomes. With the setting off or no active break, both breaking-news treatments are
    // hidden and the banner is shown. An active break on the 1TV channel shows the header
    // treatment and hides the ticker and banner. An active break on any other channel shows the
    // ticker and banner instead. With an active break but no current item, no view is touched.
    fun updateUiNewsBreak(viewModel: OnairCallbackScreenViewModel) {
        // Setting('속보 알림') 값이 'Off'일 때 --> 속보 관련 UI 안보이게 처리
        if (viewModel.spNewsNotification) {
            // Taken into a local so the null check and the is_news_break check see the same value.
            val newsBreakCheck = viewModel.newsBreakCheck.value
            if (newsBreakCheck != null && newsBreakCheck.is_news_break) {
                // 방송중인 채널이 1TV
                viewModel.currentOnairItem.value?.let { onairItem ->
                    if (Channel.K_1TV.channelCode == onairItem.channel_code) {
                        // 속보 티커 숨김
                        hideUiNewsBreakTicker()

                        // 1TV 속보화면
                        showUiNewsBreakOn1tv()

                        // 상단바 구글배너 숨김
                        topGoogleBannerContainer.visibility = View.GONE
                    } else {
                        // 1TV 속보화면 숨김
                        hideUiNewsBreakOn1tv()

                        // 속보 티커
                        showUiNewsBreakTicker(viewModel.newsBreakCheck.value!!, viewModel)

                        // 상단바 구글배너 보여주기
                        topGoogleBannerContainer.visibility = View.VISIBLE
                    }
                }
            } else {
                // 일반 채널 중 관련항목 안보이게 처리
                hideUiNewsBreakTicker()
                hideUiNewsBreakOn1tv()
                // 상단바 구글배너 보여주기
                topGoogleBannerContainer.visibility = View.VISIBLE
            }

        } else {
            // 일반 채널 중 관련항목 안보이게 처리
            hideUiNewsBreakTicker()
            hideUiNewsBreakOn1tv()
            // 상단바 구글배너 보여주기
            topGoogleBannerContainer.visibility = View.VISIBLE
        }
    }

    // Applies the 1TV breaking-news look to the header: the breaking-news background on the
    // metadata container, plus the visible news tag and disaster-tips image.
    private fun showUiNewsBreakOn1tv() {
        mBinding.llContentMeta.background = AppCompatResources.getDrawable(
            context,
            R.drawable.bg_breaking_news
        )
        mBinding.ivHeaderMetaNewsTag.visibility = View.VISIBLE
        headerContainerDisasterActionTips.visibility = View.VISIBLE
    }

    // Undoes showUiNewsBreakOn1tv. The news tag becomes INVISIBLE and keeps its space in the
    // layout, while the tips image becomes GONE and collapses.
    private fun hideUiNewsBreakOn1tv() {
        mBinding.llContentMeta.background = null
        mBinding.ivHeaderMetaNewsTag.visibility = View.INVISIBLE
        headerContainerDisasterActionTips.visibility = View.GONE
    }

    // Builds and shows the scrolling ticker. A TextView marquee needs single-line text, MARQUEE
    // ellipsizing, and either focus or the selected state; setting isSelected supplies the last. A
    // repeat limit of -1 makes it scroll indefinitely.
    private fun showUiNewsBreakTicker(
        newsBreakCheck: NewsBreakCheck,
        viewModel: OnairCallbackScreenViewModel
    ) {
        mBinding.tvBreakingNews.isSelected = true
        mBinding.tvBreakingNews.isSingleLine = true
        mBinding.tvBreakingNews.ellipsize = TextUtils.TruncateAt.MARQUEE
        mBinding.tvBreakingNews.marqueeRepeatLimit = -1

        // A null or blank title falls back to a placeholder string resource. Otherwise the title
        // is repeated five times with a wide run of spaces between copies, so a title A reads A,
        // gap, A, gap, A, gap, A, gap, A.
        if (newsBreakCheck.title.isNullOrBlank()) {
            mBinding.tvBreakingNews.text = context.getString(R.string.dummy_header_title_news)
        } else {
            mBinding.tvBreakingNews.text =
                newsBreakCheck.title + "          " +
                        newsBreakCheck.title + "          " +
                        newsBreakCheck.title + "          " +
                        newsBreakCheck.title + "          " +
                        newsBreakCheck.title
        }

        // Each call replaces the earlier click handler. A tap logs an event and asks the view
        // model to switch the player to the 1TV channel code.
        mBinding.tvBreakingNews.setOnClickListener {
            KBSPlusApplication.logEvent("banner_breakingnews")
            viewModel.updatePlayerData(Channel.K_1TV.channelCode)
        }

        // The container becomes visible only after its text and handler are set.
        mBinding.containerHeaderNews.visibility = View.VISIBLE
    }

    private fun hideUiNewsBreakTicker() {
        mBinding.containerHeaderNews.visibility = View.GONE
    }

    // Null values are ignored. True gives the on background with black text, and false the off
    // background with white text. The other three anchor observers repeat this rule for their
    // tabs.
    private fun observeOnairAnchorKbs(
        viewModel: OnairCallbackScreenViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        val onairAnchorKbs = viewModel.isOnairAnchorKbs
        onairAnchorKbs.observe(lifecycleOwner) { isOn: Boolean? ->
            if (isOn != null) {
                if (isOn) {
                    this.headerOnairAnchorKbs.background = ContextCompat.getDrawable(
                        context, R.drawable.onair_anchor_bg_on
                    )
                    headerOnairAnchorKbs.setTextColor(
                        ContextCompat.getColor(context, R.color.black)
                    )
                } else {
                    this.headerOnairAnchorKbs.background = ContextCompat.getDrawable(
                        context, R.drawable.onair_anchor_bg_off
                    )
                    headerOnairAnchorKbs.setTextColor(
                        ContextCompat.getColor(context, R.color.white)
                    )
                }
            }
        }
    }

    // NVOD tab styling, same rule as the KBS tab.
    private fun observeOnairAnchorNvod(
        viewModel: OnairCallbackScreenViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        val onairAnchorNvod = viewModel.isOnairAnchorNvod
        onairAnchorNvod.observe(lifecycleOwner) { isOn: Boolean? ->
            if (isOn != null) {
                if (isOn) {
                    headerOnairAnchorNvod.background = ContextCompat.getDrawable(
                        context, R.drawable.onair_anchor_bg_on
                    )
                    headerOnairAnchorNvod.setTextColor(
                        ContextCompat.getColor(context, R.color.black)
                    )
                } else {
                    headerOnairAnchorNvod.background = ContextCompat.getDrawable(
                        context, R.drawable.onair_anchor_bg_off
                    )
                    headerOnairAnchorNvod.setTextColor(
                        ContextCompat.getColor(context, R.color.white)
                    )
                }
            }
        }
    }

    // Radio tab styling, same rule as the KBS tab.
    private fun observeOnairAnchorRadio(
        viewModel: OnairCallbackScreenViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        val onairAnchorRadio = viewModel.isOnairAnchorRadio
        onairAnchorRadio.observe(lifecycleOwner) { isOn: Boolean? ->
            if (isOn != null) {
                if (isOn) {
                    headerOnairAnchorRadio.background = ContextCompat.getDrawable(
                        context, R.drawable.onair_anchor_bg_on
                    )
                    headerOnairAnchorRadio.setTextColor(
                        ContextCompat.getColor(context, R.color.black)
                    )
                } else {
                    headerOnairAnchorRadio.background = ContextCompat.getDrawable(
                        context, R.drawable.onair_anchor_bg_off
                    )
                    headerOnairAnchorRadio.setTextColor(
                        ContextCompat.getColor(context, R.color.white)
                    )
                }
            }
        }
    }

    // Local tab styling, same rule as the KBS tab.
    private fun observeOnairAnchorLocal(
        viewModel: OnairCallbackScreenViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        val onairAnchorLocal = viewModel.isOnairAnchorLocal
        onairAnchorLocal.observe(lifecycleOwner) { isOn: Boolean? ->
            if (isOn != null) {
                if (isOn) {
                    headerOnairAnchorLocal.background = ContextCompat.getDrawable(
                        context, R.drawable.onair_anchor_bg_on
                    )
                    headerOnairAnchorLocal.setTextColor(
                        ContextCompat.getColor(context, R.color.black)
                    )
                } else {
                    headerOnairAnchorLocal.background = ContextCompat.getDrawable(
                        context, R.drawable.onair_anchor_bg_off
                    )
                    headerOnairAnchorLocal.setTextColor(
                        ContextCompat.getColor(context, R.color.white)
                    )
                }
            }
        }
    }

    // Maps a grade string to its label image. The label is made VISIBLE first, so every known
    // grade shows it. Any unrecognised string, including an empty one, hides the label.
    fun updateUiHeaderMetaDeliberationGrade(deliberationGrade: String) {
        headerMetaLabelDeliberationGrade.visibility = View.VISIBLE
        // Matching is exact string equality. "7세 이상" selects the 7 label, while "7세이상" without the
        // space falls to the else branch and hides the label.
        when (deliberationGrade) {
            "전연령" -> {
                headerMetaLabelDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_a)
                headerMetaLabelDeliberationGrade.visibility = View.VISIBLE
            }

            "7세 이상" -> {
                headerMetaLabelDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_7)
            }

            "12세 이상" -> {
                headerMetaLabelDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_12)
            }

            "15세 이상" -> {
                headerMetaLabelDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_15)
            }

            "19세 이상" -> {
                headerMetaLabelDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_19)
            }

            else -> {
                headerMetaLabelDeliberationGrade.visibility = View.GONE
            }
        }
    }

    // Only two strings are handled: "본방" collapses the badge, and "재방" shows it with the rerun
    // image. Any other value, including an empty string, leaves the badge in whatever state the
    // previous call set.
    fun updateUiHeaderMetaRerunClassification(rerunClassification: String) {
        when (rerunClassification) {
            "본방" -> {
                headerMetaLabelRerunClassification.visibility = View.GONE
            }

            "재방" -> {
                headerMetaLabelRerunClassification.visibility = View.VISIBLE
                headerMetaLabelRerunClassification.setImageResource(R.drawable.ic_rerun_classification_re)
            }
        }
    }

    // Rebuilds the carousel column from the channel-group list. Each group becomes one carousel,
    // added in list order. Its tag is what the anchor tabs later search for.
    private fun observeChannels(
        viewModel: OnairCallbackScreenViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        val channels = viewModel.channels
        channels.observe(lifecycleOwner) { bodyChannelGroups: List<OnairChannelGroupInfo.Channel>? ->
            this.dynamicCarouselsLayout.removeAllViews()
            if (bodyChannelGroups != null) {
                for (bodyChannelGroup in bodyChannelGroups) {
                    // 채널 그룹마다 OnairChannelGroupItems 를 만들어 tag와 title을 설정하고
                    // dynamicCarouselsLayout에 addView 한 뒤 상세 정보를 요청한다.
                    val carouselWideItems = OnairChannelGroupItems(context)
                    carouselWideItems.tag = bodyChannelGroup.channelGroup
                    carouselWideItems.title.text = bodyChannelGroup.channelGroupName
                    dynamicCarouselsLayout.addView(carouselWideItems)
                    // The request receives the carousel instance that was just added, one request
                    // per group.
                    viewModel.executeChannelDetails(bodyChannelGroup, carouselWideItems)
                }
            }
        }
    }


    // Callbacks implemented by the host for taps this view does not handle itself. Every call site
    // uses a safe call, so with no listener set the taps only do their local work, such as
    // logging.
    interface OnCallbackScreenClickListener {
        fun onClickChatPortrait()
        fun onClickFavoriteChannelAddAndRemove(isSelected: Boolean)
        fun onClickSchedule()
        fun onClickFavoriteChannel()
        fun onClickCastingPlayOrPause()
        fun onClickCastingCast()
        fun onClickCastingOnairChannelList()
        fun onClickCastingClosedCaption()
        fun onClickCastingBora()
        fun onClickCastingTimeShift()
        fun onClickCastingSetting()
    }

    // The public field and the setter write the same reference; setting null stops all forwarding.
    var mOnCallbackScreenClickListener: OnCallbackScreenClickListener? = null
    fun setOnCallbackScreenClickListener(listener: OnCallbackScreenClickListener?) {
        this.mOnCallbackScreenClickListener = listener
    }


    // Each of the seven casting buttons forwards to one listener method and changes nothing
    // locally. Their icons are updated by the player-control observers.
    private fun initCastingModeBtnSet() {
        mBinding.ivCastingPause.setOnClickListener {
            this@OnairCallbackScreen.mOnCallbackScreenClickListener?.onClickCastingPlayOrPause()
        }

        mBinding.ivCastingSettingCast.setOnClickListener {
            this@OnairCallbackScreen.mOnCallbackScreenClickListener?.onClickCastingCast()
        }

        mBinding.ivCastingSettingList.setOnClickListener {
            this@OnairCallbackScreen.mOnCallbackScreenClickListener?.onClickCastingOnairChannelList()
        }

        mBinding.ivCastingSettingCapiton.setOnClickListener {
            this@OnairCallbackScreen.mOnCallbackScreenClickListener?.onClickCastingClosedCaption()
        }

        mBinding.ivCastingSettingBora.setOnClickListener {
            this@OnairCallbackScreen.mOnCallbackScreenClickListener?.onClickCastingBora()
        }

        mBinding.ivCastingSettingTimeshift.setOnClickListener {
            this@OnairCallbackScreen.mOnCallbackScreenClickListener?.onClickCastingTimeShift()
        }

        mBinding.ivCastingSettingSet.setOnClickListener {
            this@OnairCallbackScreen.mOnCallbackScreenClickListener?.onClickCastingSetting()
        }
    }

    // True shows the play icon, and false the pause icon.
    private fun observeCastingPlayAndPause(
        viewModel: OnairPlayerControlsViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        val isPlayIcon = viewModel.getIsPlayIcon()
        isPlayIcon.observe(lifecycleOwner) { isPlay ->
            mBinding.ivCastingPause.setImageDrawable(
                if (isPlay) {
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ic_casting_play
                    )
                } else {
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ic_casting_pause
                    )
                }
            )
        }
    }

    // True shows the on caption icon, and false the plain one. updateUiClosedCaption writes a
    // different pair of icons to the same image view, so whichever of the two writes came last
    // decides what is shown.
    private fun observeCastingClosedCaption(
        viewModel: OnairPlayerControlsViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        val closedCaption = viewModel.closedCaption
        closedCaption.observe(lifecycleOwner) { isBaird ->
            mBinding.ivCastingSettingCapiton.setImageDrawable(
                if (isBaird) {
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ic_casting_cc_on
                    )
                } else {
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ic_casting_cc
                    )
                }
            )
        }
    }

    // Same on/off icon swap for the bora button. updateUiBora also writes to this image view, and
    // the later write wins.
    private fun observeCastingBora(
        viewModel: OnairPlayerControlsViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        val bora = viewModel.isBora
        bora.observe(lifecycleOwner) { isBaird ->
            mBinding.ivCastingSettingBora.setImageDrawable(
                if (isBaird) {
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ic_casting_bora_on
                    )
                } else {
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ic_casting_bora
                    )
                }
            )
        }
    }

    // Hides the bora button when ui_config.bora is false. Otherwise the button is shown, and its
    // icon depends on comparing media_type, uppercased with Locale.ROOT, to the enum constant's
    // name: "bora" becomes "BORA" and selects the on icon. Locale.ROOT keeps the uppercasing
    // independent of the device language.
    private fun updateUiBora(onairItem: OnairItem) {
        if (onairItem.ui_config.bora) {
            mBinding.ivCastingSettingBora.visibility = View.VISIBLE

            mBinding.ivCastingSettingBora.setImageDrawable(
                if (MediaType.BORA.name == onairItem.media_type.uppercase(Locale.ROOT)) {
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ico_new_bora_on
                    )
                } else {
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ico_new_bora_off
                    )
                }
            )
        } else {
            mBinding.ivCastingSettingBora.visibility = View.GONE
        }
    }

    // Puts the seek bar into a display-only state: zero padding, custom track and thumb drawables,
    // a fully transparent thumb and input disabled. mutate() gives this seek bar its own drawable
    // state, so the alpha change is not shared with other users of the same resource.
    private fun initSeekBar() {
        mBinding.seekbar.setPadding(0, 0, 0, 0)
        val d = AppCompatResources.getDrawable(this@OnairCallbackScreen.context, R.drawable.onair_seekbar)
        mBinding.seekbar.progressDrawable = d
        val dThumb = AppCompatResources.getDrawable(this@OnairCallbackScreen.context, R.drawable.onair_seekbar_progress_thumb)
        mBinding.seekbar.thumb = dThumb
        mBinding.seekbar.thumb.mutate().alpha = 0
        mBinding.seekbar.isEnabled = false
    }

    // max is set before progress because ProgressBar clamps progress to the current max. With an
    // old max of 100, setting progress 150 first and then max 200 would leave progress at 100.
    fun updateUiSeekBarPosition(max: Int, progress: Int) {
        mBinding.seekbar.max = max
        mBinding.seekbar.progress = progress
    }


    // Only touches the seek bar while it is visible: it sets the gradient background and resets
    // the padding. In timeshift mode it then shows the thumb and enables dragging; otherwise it
    // hides the thumb and disables input. invalidate runs in every case, so the draw listener
    // repaints the timeshift markers.
    fun updateUiSeekBar() {
        if (mBinding.seekbar.visibility == View.VISIBLE) {
            mBinding.containerSeekbar.background = ContextCompat.getDrawable(
                context,
                R.drawable.onair_seekbar_background_gradient
            )
            mBinding.seekbar.setPadding(0, 0, 0, 0)

            // Comparing with true treats a null timeshift value as off.
            if (mPlayerControlsViewModel.isTimeshift.value == true) {
                mBinding.seekbar.thumb.mutate().alpha = 255
                mBinding.seekbar.isEnabled = true
            } else {
                mBinding.seekbar.thumb.mutate().alpha = 0
                mBinding.seekbar.isEnabled = false
            }
        }

        mBinding.seekbar.invalidate()
    }

    // Shows exactly one of the two time rows: the timeshift row when isTimeshift is true, and the
    // normal row when it is false or null.
    fun updateUiTimeContainer() {
        if (mPlayerControlsViewModel.isTimeshift.value == true) {
            mBinding.llCastingTimeshiftOffTime.visibility = View.GONE
            mBinding.llCastingTimeshiftOnTime.visibility = View.VISIBLE
        } else {
            mBinding.llCastingTimeshiftOffTime.visibility = View.VISIBLE
            mBinding.llCastingTimeshiftOnTime.visibility = View.GONE
        }
    }

    // Picks the on icon only when isTimeshift is true; null counts as off.
    fun updateUiToggleTimeShift() {
        mBinding.ivCastingSettingTimeshift.setImageDrawable(
            if (mPlayerControlsViewModel.isTimeshift.value == true) {
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.ic_casting_timeshift_on
                )
            } else {
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.ic_casting_timeshift
                )
            }
        )
    }

    // Only the button's visibility follows ui_config.timeshift; updateUiToggleTimeShift sets its
    // icon.
    private fun updateUiTimeshift(onairItem: OnairItem) {
        if (onairItem.ui_config.timeshift) {
            mBinding.ivCastingSettingTimeshift.visibility = View.VISIBLE


        } else {
            mBinding.ivCastingSettingTimeshift.visibility = View.GONE
        }
    }

    // Formats each emitted position with PlayerUtils and shows it as the timeshift start label.
    private fun observeTimeshiftCurrentTime(
        viewModel: OnairPlayerControlsViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        val timeshiftCurrentTime = viewModel.timeshiftCurrentTime
        timeshiftCurrentTime.observe(lifecycleOwner) { progress ->
            mBinding.tvCastingTimeshiftOnTimeStart.text = PlayerUtils.getFormattedTextAtOnairSeekBar(progress)
        }
    }

    private fun listenSeekBarChange(viewModel: OnairPlayerControlsViewModel) {
        mBinding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    // Hooks the seek bar's draw pass. isTimeshift is read at draw time, so the markers appear or
    // vanish on the next redraw, which updateUiSeekBar forces with invalidate.
    private fun listenSeekBarDraw(viewModel: OnairPlayerControlsViewModel) {
        mBinding.seekbar.setOnDrawListener(object : KSeekBar.OnDrawListener {
            override fun onDraw(seekBar: SeekBar, canvas: Canvas) {
                if (viewModel.isTimeshift.value == true) {
                    drawCircle(seekBar, canvas)
                }
            }
        })
    }

    // Draws three white dots at 25%, 50% and 75% of the track width, each shifted left by its own
    // radius and centered vertically. The value returned for 2dp serves as both radius and shift.
    // At 4px on a 400px track with zero padding, the centers fall at 96, 196 and 296. x is
    // measured from the view's left edge, and the seek bar's padding is set to zero elsewhere in
    // this class.
    fun drawCircle(seekBar: SeekBar, canvas: Canvas) {
        val seekerWidth = seekBar.width - seekBar.paddingRight - seekBar.paddingLeft
        // Integer division happens before the float conversion, so a height of 25 gives 12.0, not
        // 12.5.
        val centerY = seekBar.height / 2 + 0f
        val selector1blankWidth = ConvertUtils.fromDpToPixelAsFloat(context, 2f) // 흰 선 두께 절반
        val p = Paint()
        p.style = Paint.Style.FILL
        p.color = Color.parseColor("#FFFFFF") //흰색

        canvas.drawCircle(
            (0.25 * seekerWidth).toFloat() - selector1blankWidth,
            centerY,
            selector1blankWidth,
            p
        )
        canvas.drawCircle(
            (0.5 * seekerWidth).toFloat() - selector1blankWidth,
            centerY,
            selector1blankWidth,
            p
        )
        canvas.drawCircle(
            (0.75 * seekerWidth).toFloat() - selector1blankWidth,
            centerY,
            selector1blankWidth,
            p
        )
    }

    // Mirror of updateUiBora for captions. The button is hidden when ui_config.closed_caption is
    // false. Otherwise it shows the on icon when media_type uppercases to "CC", and the off icon
    // for any other type.
    private fun updateUiClosedCaption(onairItem: OnairItem) {
        if (onairItem.ui_config.closed_caption) {
            mBinding.ivCastingSettingCapiton.visibility = View.VISIBLE

            mBinding.ivCastingSettingCapiton.setImageDrawable(
                if (MediaType.CC.name == onairItem.media_type.uppercase(Locale.ROOT)) {
                    AppCompatResources.getDrawable(context, R.drawable.ico_cc_on)
                } else {
                    AppCompatResources.getDrawable(context, R.drawable.ico_cc_off)
                }
            )
        } else {
            mBinding.ivCastingSettingCapiton.visibility = View.GONE
        }
    }

    // The settings button appears only for the 1TV and 2TV channel codes; every other channel
    // hides it.
    private fun updateUiSetting(onairItem: OnairItem) {
        if (Channel.K_1TV.channelCode == onairItem.channel_code ||
            Channel.K_2TV.channelCode == onairItem.channel_code
        ) {
            mBinding.ivCastingSettingSet.visibility = View.VISIBLE
        } else {
            mBinding.ivCastingSettingSet.visibility = View.GONE
        }
    }

    // Uses the controls view model's current item, not the screen view model's item that sharing
    // and breaking news read. Each emission recomputes the timeshift, bora, caption and settings
    // buttons.
    private fun observePlayerCurrentOnairItem(
        viewModel: OnairPlayerControlsViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        val currentOnairItem = viewModel.currentOnairItem
        currentOnairItem.observe(lifecycleOwner) { onairItem: OnairItem ->
            updateUiTimeshift(onairItem)
            updateUiBora(onairItem)
            updateUiClosedCaption(onairItem)
            updateUiSetting(onairItem)
        }
    }


    // Swaps between the normal and casting scrollable containers; exactly one is visible after
    // each call.
    fun showCastingMode(isCastingMode: Boolean) {
        if (isCastingMode) {
            this@OnairCallbackScreen.mBinding.llNormalScrollableOnair.visibility =
                View.GONE
            this@OnairCallbackScreen.mBinding.llCastingScrollableOnair.visibility = View.VISIBLE
        } else {
            this@OnairCallbackScreen.mBinding.llNormalScrollableOnair.visibility =
                View.VISIBLE
            mBinding.llCastingScrollableOnair.visibility = View.GONE
        }
    }


    // After the framework handles the change, requests a new layout pass so the screen is measured
    // again for the new configuration.
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        super.requestLayout()
    }

    // Required by the listener interfaces. Ad, audio, buffer, caption, playback, playlist,
    // related-content and quality events all arrive in these bodies without changing any view.
    override fun onAdClick(adClickEvent: AdClickEvent) {
    }

    override fun onAdCompanions(adCompanionsEvent: AdCompanionsEvent) {
    }

    override fun onAdComplete(adCompleteEvent: AdCompleteEvent) {
    }

    override fun onAdError(adErrorEvent: AdErrorEvent) {
    }

    override fun onAdImpression(adImpressionEvent: AdImpressionEvent) {
    }

    override fun onAdPause(adPauseEvent: AdPauseEvent) {
    }

    override fun onAdPlay(adPlayEvent: AdPlayEvent) {
    }

    override fun onAdRequest(adRequestEvent: AdRequestEvent) {
    }

    override fun onAdSchedule(adScheduleEvent: AdScheduleEvent) {
    }

    override fun onAdSkipped(adSkippedEvent: AdSkippedEvent) {
    }

    override fun onAdStarted(adStartedEvent: AdStartedEvent) {
    }

    override fun onAdTime(adTimeEvent: AdTimeEvent) {
    }

    override fun onAudioTrackChanged(audioTrackChangedEvent: AudioTrackChangedEvent?) {
    }

    override fun onAudioTracks(audioTracksEvent: AudioTracksEvent?) {
    }

    override fun onBeforeComplete(beforeCompleteEvent: BeforeCompleteEvent) {
    }

    override fun onBeforePlay(beforePlayEvent: BeforePlayEvent) {
    }

    override fun onBuffer(bufferEvent: BufferEvent?) {
    }

    override fun onBufferChange(bufferChangeEvent: BufferChangeEvent?) {
    }

    override fun onCaptionsChanged(captionsChangedEvent: CaptionsChangedEvent?) {
    }

    override fun onCaptionsList(captionsListEvent: CaptionsListEvent?) {
    }

    override fun onComplete(completeEvent: CompleteEvent?) {
    }

    override fun onControlBarVisibilityChanged(controlBarVisibilityEvent: ControlBarVisibilityEvent?) {
    }

    override fun onControls(controlsEvent: ControlsEvent?) {
    }

    override fun onDisplayClick(displayClickEvent: DisplayClickEvent?) {
    }

    override fun onError(errorEvent: ErrorEvent?) {
    }

    override fun onFirstFrame(firstFrameEvent: FirstFrameEvent?) {
    }

    override fun onFullscreen(fullscreenEvent: FullscreenEvent?) {
    }

    override fun onIdle(idleEvent: IdleEvent?) {
    }

    override fun onLevels(levelsEvent: LevelsEvent?) {
    }

    override fun onLevelsChanged(levelsChangedEvent: LevelsChangedEvent?) {
    }

    override fun onMeta(metaEvent: MetaEvent?) {
    }

    override fun onMute(muteEvent: MuteEvent?) {
    }

    override fun onPause(pauseEvent: PauseEvent?) {
    }

    override fun onPlay(playEvent: PlayEvent?) {
    }

    override fun onPlaylist(playlistEvent: PlaylistEvent?) {
    }

    override fun onPlaylistComplete(playlistCompleteEvent: PlaylistCompleteEvent?) {
    }

    override fun onPlaylistItem(playlistItemEvent: PlaylistItemEvent?) {
    }

    override fun onRelatedClose(relatedCloseEvent: RelatedCloseEvent?) {
    }

    override fun onRelatedOpen(relatedOpenEvent: RelatedOpenEvent?) {
    }

    override fun onRelatedPlay(relatedPlayEvent: RelatedPlayEvent?) {
    }

    override fun onSeek(seekEvent: SeekEvent?) {
    }

    override fun onSeeked(seekedEvent: SeekedEvent?) {
    }

    override fun onSetupError(setupErrorEvent: SetupErrorEvent?) {
    }

    override fun onTime(timeEvent: TimeEvent?) {
    }

    override fun onVisualQuality(visualQualityEvent: VisualQualityEvent?) {
    }
}
