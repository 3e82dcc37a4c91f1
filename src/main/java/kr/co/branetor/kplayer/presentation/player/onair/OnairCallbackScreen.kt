/*
 * Hosts the scrollable area shown under the live player: a channel-meta header, a breaking-news
 * ticker, anchor tabs that jump to channel groups built at runtime, and a casting control panel
 * with its own seek bar. The constructor inflates the layout and caches its views. After that,
 * bind must be called with two view models and a lifecycle owner. It registers LiveData observers
 * that push program, news and casting state into the views. It also sets click listeners that
 * either update the view model or forward to mOnCallbackScreenClickListener. The anchor tabs share
 * their highlight state through four view-model flags, and the casting seek-bar helpers read the
 * timeshift flag of the player-controls view model, so those helpers need bind to have run first.
 */
package kr.co.branetor.kplayer.presentation.player.onair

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
import com.jwplayer.pub.api.events.BufferEvent
import com.jwplayer.pub.api.events.BufferChangeEvent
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
import com.jwplayer.pub.api.events.LevelsEvent
import com.jwplayer.pub.api.events.LevelsChangedEvent
import com.jwplayer.pub.api.events.MetaEvent
import com.jwplayer.pub.api.events.MuteEvent
import com.jwplayer.pub.api.events.PauseEvent
import com.jwplayer.pub.api.events.PlayEvent
import com.jwplayer.pub.api.events.PlaylistEvent
import com.jwplayer.pub.api.events.PlaylistCompleteEvent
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
import androidx.lifecycle.Observer
import java.util.Locale
import kr.co.branetor.domain.enumeration.Channel
import kr.co.branetor.domain.enumeration.MediaType
import kr.co.branetor.domain.model.mapper.NewsBreakCheck
import kr.co.branetor.kplayer.data.newModel.OnairItem
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.ViewOnairCallbackScreenBinding
import kr.co.branetor.kplayer.presentation.widget.toast.KToast
import kr.co.branetor.kplayer.viewmodel.OnairCallbackScreenViewModel
import kr.co.branetor.kplayer.viewmodel.OnairPlayerControlsViewModel
import kr.co.branetor.utility.AccessibilityUtils
import kr.co.branetor.utility.ConvertUtils
import kr.co.branetor.utility.PlayerUtils
import kr.co.branetor.utility.ShareUtils

/**
 * Implements each advertising, video and related-plugin listener interface in the list so it can
 * be registered with the player. The callbacks at the end of the class all have empty bodies, so
 * the visible behaviour comes only from the observers and listeners installed by bind.
 */
class OnairCallbackScreen @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs),
    AdvertisingEvents.OnAdClickListener,
    AdvertisingEvents.OnAdCompanionsListener,
    AdvertisingEvents.OnAdCompleteListener,
    AdvertisingEvents.OnAdErrorListener,
    AdvertisingEvents.OnAdImpressionListener,
    AdvertisingEvents.OnAdPauseListener,
    AdvertisingEvents.OnAdPlayListener,
    AdvertisingEvents.OnAdRequestListener,
    AdvertisingEvents.OnAdScheduleListener,
    AdvertisingEvents.OnAdSkippedListener,
    AdvertisingEvents.OnAdStartedListener,
    AdvertisingEvents.OnAdTimeListener,
    VideoPlayerEvents.OnAudioTrackChangedListener,
    VideoPlayerEvents.OnAudioTracksListener,
    AdvertisingEvents.OnBeforeCompleteListener,
    AdvertisingEvents.OnBeforePlayListener,
    VideoPlayerEvents.OnBufferListener,
    VideoPlayerEvents.OnBufferChangeListener,
    VideoPlayerEvents.OnCaptionsChangedListener,
    VideoPlayerEvents.OnCaptionsListListener,
    VideoPlayerEvents.OnCompleteListener,
    VideoPlayerEvents.OnControlBarVisibilityListener,
    VideoPlayerEvents.OnControlsListener,
    VideoPlayerEvents.OnDisplayClickListener,
    VideoPlayerEvents.OnErrorListener,
    VideoPlayerEvents.OnFirstFrameListener,
    VideoPlayerEvents.OnFullscreenListener,
    VideoPlayerEvents.OnIdleListener,
    VideoPlayerEvents.OnLevelsListener,
    VideoPlayerEvents.OnLevelsChangedListener,
    VideoPlayerEvents.OnMetaListener,
    VideoPlayerEvents.OnMuteListener,
    VideoPlayerEvents.OnPauseListener,
    VideoPlayerEvents.OnPlayListener,
    VideoPlayerEvents.OnPlaylistListener,
    VideoPlayerEvents.OnPlaylistCompleteListener,
    VideoPlayerEvents.OnPlaylistItemListener,
    RelatedPluginEvents.OnRelatedCloseListener,
    RelatedPluginEvents.OnRelatedOpenListener,
    RelatedPluginEvents.OnRelatedPlayListener,
    VideoPlayerEvents.OnSeekListener,
    VideoPlayerEvents.OnSeekedListener,
    VideoPlayerEvents.OnSetupErrorListener,
    VideoPlayerEvents.OnTimeListener,
    VideoPlayerEvents.OnVisualQualityListener {

    // Inflated with attachToParent true, so the layout root becomes a child of this
    // ConstraintLayout. It must stay above the init block: Kotlin runs property initializers and
    // init blocks in text order, and bindViews reads this binding.
    private val mBinding: ViewOnairCallbackScreenBinding =
        ViewOnairCallbackScreenBinding.inflate(LayoutInflater.from(context), this, true)

    // Stored by bindObserver; it stays null until bind has run.
    private var mViewModel: OnairCallbackScreenViewModel? = null
    // Assigned in playerControlsBindObserver. updateUiSeekBar, updateUiTimeContainer and
    // updateUiToggleTimeShift read it, so calling any of them before bind throws
    // UninitializedPropertyAccessException.
    private lateinit var mPlayerControlsViewModel: OnairPlayerControlsViewModel

    // The scroll container for the whole screen. Anchor taps and the go-to-top button scroll it,
    // and its scroll listener decides whether the go-to-top button is visible. Every public
    // lateinit view field here is assigned in bindViews during construction, so owners can read
    // them before bind.
    lateinit var contentsLayout: NestedScrollView

    lateinit var containerHeaderNewsBreak : LinearLayout
    lateinit var tvBreakingNews : TextView
    lateinit var headerContainerDisasterActionTips : ConstraintLayout

    lateinit var headerMetaContainer:LinearLayout
    lateinit var headerMetaLogoContainer:LinearLayout
    lateinit var headerMetaProgram:TextView
    lateinit var headerMetaTimeStart:TextView
    lateinit var headerMetaTimeDivider:TextView
    lateinit var headerMetaTimeEnd:TextView

    lateinit var containerHeaderMetaFavoriteChannel:LinearLayout
    // Its isSelected flag mirrors the favourite state pushed by
    // observeFavoriteChannelImageButtonSelected. The container click reads that flag to choose
    // between adding and removing.
    lateinit var headerMetaFavoriteChannel:ImageButton

    lateinit var headerMetaNewsTag:ImageView
    lateinit var headerMetaNextBroadcastProgram:TextView
    lateinit var headerMetaNextBroadcastTimeStart:TextView
    lateinit var headerMetaNextBroadcastTimeEnd:TextView

    lateinit var headerMetaLabelDeliberationGrade: ImageView
    lateinit var headerMetaLabelRerunClassification: ImageView

    // Each of the four anchor tabs scrolls to the channel group whose view tag equals the tag the
    // view model holds for that tab.
    lateinit var headerOnairAnchorKbs: TextView
    lateinit var headerOnairAnchorNvod:TextView
    lateinit var headerOnairAnchorRadio:TextView
    lateinit var headerOnairAnchorLocal:TextView

    lateinit var btnSchedule:ImageView
    lateinit var btnChatting:ImageView
    lateinit var btnShare:ImageView
    lateinit var btnFavoriteChannel:ImageView

    lateinit var dynamicCarouselsLayout:LinearLayout

    // These two views decide the top banner together. updateUiNewsBreak shows
    // topGoogleBannerContainer only while defaultADImageView is not VISIBLE, and hides both in the
    // breaking-news case on 1TV.
    lateinit var topGoogleBannerContainer:LinearLayout
    lateinit var defaultADImageView:ImageView

    lateinit var goToTop : ImageView

    // Receives the clicks this view does not handle itself. Every call goes through ?., so a tap
    // before a listener is set does nothing beyond any event it logs.
    var mOnCallbackScreenClickListener : OnCallbackScreenClickListener ?=null

    init {
        // Runs during construction after mBinding is initialised, so the lateinit view fields
        // exist before bind installs listeners on them.
        bindViews()
    }

    /*
    * Binding
    * */
    fun bind(viewModel : OnairCallbackScreenViewModel, playerControlsViewModel : OnairPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        // bindObserver stores mViewModel and registers the view-model observers. bindListener then
        // installs the click, scroll and seek-bar setup, and playerControlsBindObserver sets
        // mPlayerControlsViewModel. Each call creates new observer lambdas, so calling bind twice
        // registers every observer twice.
        bindObserver(viewModel, lifecycleOwner)
        bindListener(viewModel)
        playerControlsBindObserver(playerControlsViewModel, lifecycleOwner)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Requests a new measure and layout pass, so the children are measured again against the
        // new configuration.
        requestLayout()
    }

    /*
    * View Binding
    * */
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

        headerMetaNextBroadcastProgram=mBinding.tvNextBroadcastProgram
        headerMetaNextBroadcastTimeStart=mBinding.tvNextBroadcastTimeStart
        headerMetaNextBroadcastTimeEnd=mBinding.tvNextBroadcastTimeEnd

        headerContainerDisasterActionTips = mBinding.ivDisasterActionTips

        topGoogleBannerContainer = mBinding.llAdsGoogleTopBanner

        headerOnairAnchorKbs = mBinding.tvOnairAnchorKbs
        headerOnairAnchorNvod = mBinding.tvOnairAnchorNvod
        headerOnairAnchorRadio = mBinding.tvOnairAnchorRadio
        headerOnairAnchorLocal = mBinding.tvOnairAnchorLocal

        dynamicCarouselsLayout = mBinding.llDynamicCarousels


        goToTop = mBinding.ivGoToTop

        defaultADImageView = mBinding.llDefaultAdImageView
    }

    /*
    * ViewModel Binding
    * */

    private fun bindObserver(viewModel: OnairCallbackScreenViewModel, lifecycleOwner: LifecycleOwner) {
        mViewModel = viewModel

        // All observers here are tied to lifecycleOwner, so LiveData stops delivering to them once
        // that owner is destroyed.
        observeChannelMeta(viewModel, lifecycleOwner)
        observeBreakingNews(viewModel, lifecycleOwner)
        observeOnairAnchorKbs(viewModel, lifecycleOwner)
        observeOnairAnchorNvod(viewModel, lifecycleOwner)
        observeOnairAnchorRadio(viewModel, lifecycleOwner)
        observeOnairAnchorLocal(viewModel, lifecycleOwner)
        // observeChannels builds the tagged group views that the anchor tabs look up. Until it has
        // emitted, anchor taps find nothing and do nothing.
        observeChannels(viewModel, lifecycleOwner)
    }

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
        onClickFavoriteChannel(viewModel)
        // Passes the opposite of the button's current selection. A selected button (already a
        // favourite) sends false to request removal, and an unselected one sends true to request
        // adding.
        containerHeaderMetaFavoriteChannel.setOnClickListener { mOnCallbackScreenClickListener?.onClickFavoriteChannelAddAndRemove(!headerMetaFavoriteChannel.isSelected) }

        // view and seekbar
        initCastingModeBtnSet()
        // Starts the seek bar with a hidden thumb and input disabled. updateUiSeekBar later
        // enables it when timeshift is on.
        initSeekBar()
    }

    private fun playerControlsBindObserver(viewModel: OnairPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        mPlayerControlsViewModel = viewModel

        observeCastingPlayAndPause(viewModel, lifecycleOwner)
        observeCastingClosedCaption(viewModel, lifecycleOwner)
        observeCastingBora(viewModel, lifecycleOwner)

        // Each emitted OnairItem decides which casting buttons are visible and which icons they
        // show.
        observePlayerCurrentOnairItem(viewModel, lifecycleOwner)
        observeTimeshiftCurrentTime(viewModel, lifecycleOwner)
        listenSeekBarChange(viewModel)
        listenSeekBarDraw(viewModel)
    }


    /**
     * Observer : Favorite Channel, Program Name, Timer
     */

    // Observer : Favorite Channel Image Button UI State
    private fun observeFavoriteChannelImageButtonSelected(viewModel : OnairCallbackScreenViewModel, lifecycleOwner: LifecycleOwner) {
        // Keeps isSelected and the icon in step: true shows the remove icon and false shows the
        // add icon. The favourite-container click depends on isSelected matching this LiveData.
        viewModel.isChannelMetaFavoriteChannelSelected().observe(lifecycleOwner, Observer {
            if(it) {
                headerMetaFavoriteChannel.isSelected = true
                headerMetaFavoriteChannel.setImageDrawable(
                    AppCompatResources.getDrawable(context, R.drawable.ic_favorite_channel_remove)
                )
            } else {
                headerMetaFavoriteChannel.isSelected = false
                headerMetaFavoriteChannel.setImageDrawable(
                    AppCompatResources.getDrawable(context, R.drawable.ic_favorite_channel_add)
                )
            }
        })
    }

    // Observer : Favorite Channel Toast
    private fun observeFavoriteChannelToast(viewModel : OnairCallbackScreenViewModel, lifecycleOwner: LifecycleOwner) {
        // A newly registered observer gets the latest value at once, so binding again can show the
        // last add or remove toast a second time.
        viewModel.getChannelMetaFavoriteChannelToast().observe(lifecycleOwner, Observer {
            if(it) {
                KToast.show(context, context.getString(R.string.toast_favorite_channel_add))
            } else {
                KToast.show(context, context.getString(R.string.toast_favorite_channel_remove))
            }
        })
    }

    // Observer : Channel Meta Current Program
    private fun observeChannelMetaCurrentProgram(viewModel : OnairCallbackScreenViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.getChannelMetaCurrentProgram().observe(lifecycleOwner, Observer {
            // The leading spaces become part of the displayed text, so anything that reads or
            // announces this TextView sees them too.
            mBinding.tvHeaderMetaProgram.text = "           "+it
        })
    }

    // Observer : Channel Meta Current Time Start
    private fun observeChannelMetaCurrentTimeStart(viewModel : OnairCallbackScreenViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.getChannelMetaCurrentTimeStart().observe(lifecycleOwner, Observer {
            mBinding.tvHeaderMetaTimeStart.text = it
        })
    }

    // Observer : Channel Meta Current Time End
    private fun observeChannelMetaCurrentTimeEnd(viewModel : OnairCallbackScreenViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.getChannelMetaCurrentTimeEnd().observe(lifecycleOwner, Observer {
            mBinding.tvHeaderMetaTimeEnd.text = it
        })
    }

    // Observer : Channel Meta Current Deliberation Grade
    private fun observeChannelMetaCurrentDeliberationGrade(viewModel : OnairCallbackScreenViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.getChannelMetaCurrentDeliberationGrade().observe(lifecycleOwner, Observer {
            // The string is passed on unchanged. updateUiHeaderMetaDeliberationGrade decides which
            // values show a label.
            updateUiHeaderMetaDeliberationGrade(it)
        })
    }

    // Observer : Channel Meta Current Rerun Classification
    private fun observeChannelMetaCurrentRerunClassification(viewModel : OnairCallbackScreenViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.getChannelMetaCurrentRerunClassification().observe(lifecycleOwner, Observer {
            updateUiHeaderMetaRerunClassification(it)
        })
    }

    // Observer : Channel Meta UP Next Program
    private fun observeChannelMetaNextProgram(viewModel : OnairCallbackScreenViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.getChannelMetaNextProgram().observe(lifecycleOwner, Observer {
            mBinding.tvNextBroadcastProgram.text = it
        })
    }

    // Observer : Channel Meta UP Next Time Start
    private fun observeChannelMetaNextTimeStart(viewModel : OnairCallbackScreenViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.getChannelMetaNextTimeStart().observe(lifecycleOwner, Observer {
            mBinding.tvNextBroadcastTimeStart.text = it
        })
    }

    // Observer : Channel Meta UP Next Time End
    private fun observeChannelMetaNextTimeEnd(viewModel : OnairCallbackScreenViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.getChannelMetaNextTimeEnd().observe(lifecycleOwner, Observer {
            mBinding.tvNextBroadcastTimeEnd.text = it
        })
    }

    // Observer : Channel Meta UP Next Time Visible
    private fun observeChannelMetaNextTimeVisible(viewModel : OnairCallbackScreenViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.getChannelMetaNextTimeVisible().observe(lifecycleOwner, Observer {
            // Uses GONE rather than INVISIBLE, so the next-broadcast time row takes no space when
            // the value is false.
            if(it) {
                mBinding.llNextBroadcastTime.visibility = View.VISIBLE
            } else {
                mBinding.llNextBroadcastTime.visibility = View.GONE
            }
        })
    }

    // Observer : Channel Meta All in One
    private fun observeChannelMeta(viewModel : OnairCallbackScreenViewModel, lifecycleOwner: LifecycleOwner) {
        // Registers eleven separate observers, one per header property. Each one updates only its
        // own view.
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

    /**
     * Observer : Onair Anchor Selected UI State
     */

    // Observer : KBS Onair Anchor
    private fun observeOnairAnchorKbs(viewModel : OnairCallbackScreenViewModel, lifecycleOwner: LifecycleOwner) {
        // A null value leaves the tab as it was. true gives the on background with black text, and
        // false gives the off background with white text. The other three anchor observers follow
        // the same rule.
        viewModel.isOnairAnchorKbs().observe(lifecycleOwner, Observer { value ->
            if(value != null) {
                if(value) {
                    headerOnairAnchorKbs.background = ContextCompat.getDrawable(context, R.drawable.onair_anchor_bg_on)
                    headerOnairAnchorKbs.setTextColor(ContextCompat.getColor(context, R.color.black))
                } else {
                    headerOnairAnchorKbs.background = ContextCompat.getDrawable(context, R.drawable.onair_anchor_bg_off)
                    headerOnairAnchorKbs.setTextColor(ContextCompat.getColor(context, R.color.white))
                }
            }
        })
    }

    // Observer : NVOD Onair Anchor
    private fun observeOnairAnchorNvod(viewModel : OnairCallbackScreenViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.isOnairAnchorNvod().observe(lifecycleOwner, Observer { value ->
            if(value != null) {
                if(value) {
                    headerOnairAnchorNvod.background = ContextCompat.getDrawable(context, R.drawable.onair_anchor_bg_on)
                    headerOnairAnchorNvod.setTextColor(ContextCompat.getColor(context, R.color.black))
                } else {
                    headerOnairAnchorNvod.background = ContextCompat.getDrawable(context, R.drawable.onair_anchor_bg_off)
                    headerOnairAnchorNvod.setTextColor(ContextCompat.getColor(context, R.color.white))
                }
            }
        })
    }

    // Observer : RADIO Onair Anchor
    private fun observeOnairAnchorRadio(viewModel : OnairCallbackScreenViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.isOnairAnchorRadio().observe(lifecycleOwner, Observer { value ->
            if(value != null) {
                if(value) {
                    headerOnairAnchorRadio.background = ContextCompat.getDrawable(context, R.drawable.onair_anchor_bg_on)
                    headerOnairAnchorRadio.setTextColor(ContextCompat.getColor(context, R.color.black))
                } else {
                    headerOnairAnchorRadio.background = ContextCompat.getDrawable(context, R.drawable.onair_anchor_bg_off)
                    headerOnairAnchorRadio.setTextColor(ContextCompat.getColor(context, R.color.white))
                }
            }
        })
    }

    // Observer : LOCAL Onair Anchor
    private fun observeOnairAnchorLocal(viewModel : OnairCallbackScreenViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.isOnairAnchorLocal().observe(lifecycleOwner, Observer { value ->
            if(value != null) {
                if(value) {
                    headerOnairAnchorLocal.background = ContextCompat.getDrawable(context, R.drawable.onair_anchor_bg_on)
                    headerOnairAnchorLocal.setTextColor(ContextCompat.getColor(context, R.color.black))
                } else {
                    headerOnairAnchorLocal.background = ContextCompat.getDrawable(context, R.drawable.onair_anchor_bg_off)
                    headerOnairAnchorLocal.setTextColor(ContextCompat.getColor(context, R.color.white))
                }
            }
        })
    }

    /**
     * Listener : On Click Favorite Channel
     */
    private fun onClickFavoriteChannel(viewModel: OnairCallbackScreenViewModel) {
        btnFavoriteChannel.setOnClickListener {
            KBSPlusApplication.logEvent("btn_favorite_ch")
            // The analytics event is logged before forwarding, so it is recorded even when no
            // click listener is set.
            mOnCallbackScreenClickListener?.onClickFavoriteChannel()
        }
    }

    /**
     * Listener : On Click Portrait Chat
     */
    private fun onClickChatPortrait(viewModel: OnairCallbackScreenViewModel) {
        btnChatting.setOnClickListener {
            // Announces the chat content description to accessibility services before the host
            // handles the tap.
            AccessibilityUtils.viewAnnounceForAccessibility(
                    btnChatting,
                    context.getString(R.string.content_description_onair_chat_click)
            )
            KBSPlusApplication.logEvent("btn_chat")
            mOnCallbackScreenClickListener?.onClickChatPortrait()
        }
    }

    /**
     * Listener : On Click Schedule Go To
     */
    private fun onClickSchedule(viewModel: OnairCallbackScreenViewModel) {
        btnSchedule.setOnClickListener {
            KBSPlusApplication.logEvent("btn_schedule")
            mOnCallbackScreenClickListener?.onClickSchedule()
        }
    }

    /**
     * Listener : On Click Share
     */
    private fun onClickShare(viewModel : OnairCallbackScreenViewModel) {
        btnShare.setOnClickListener {
            KBSPlusApplication.logEvent("btn_share")
            (viewModel.getCurrentOnairItem().value)?.let { item ->
                item.channel_code?.let{
                    val shareUrl = ShareUtils.getOnairUrl(it)
                    if(URLUtil.isNetworkUrl(shareUrl)) {
                        ShareUtils.share(context, shareUrl)
                    }
                }
            }
        }
    }

    // Scroll target for a channel group: its top plus the viewport height minus five title heights
    private fun getCarouselWideItemsPositionY(items: OnairChannelGroupItems): Float {
        // Example: a viewport height of 1200 px and a title height of 40 px give an offset of 1200
        // - 200 = 1000, so a group at y 800 yields 1800. items.y is measured within the group's
        // parent, dynamicCarouselsLayout, and the caller truncates the sum to Int.
        val offset = contentsLayout.height - items.title.height * 5
        return items.y + offset
    }

    /**
     * Listener : On Click KBS Onair Anchor
     */
    private fun onClickOnairAnchorKbs(viewModel: OnairCallbackScreenViewModel) {
        headerOnairAnchorKbs.setOnClickListener {
            // findViewWithTag compares tags with equals across this view's subtree, using the tags
            // set in observeChannels. A null or unmatched tag returns null, so the tap is ignored
            // and the flags stay unchanged. On a match, the four flags are set so that only this
            // tab is true. The NVOD, radio and local listeners below do the same for their own
            // tabs.
            findViewWithTag<OnairChannelGroupItems>(viewModel.getOnairTagKbs().value)?.let {
                val childY = getCarouselWideItemsPositionY(it)
                contentsLayout.smoothScrollTo(0, childY.toInt())
                viewModel.setOnairAnchorKbs(true)
                viewModel.setOnairAnchorNvod(false)
                viewModel.setOnairAnchorRadio(false)
                viewModel.setOnairAnchorLocal(false)
            }
        }
    }

    /**
     * Listener : On Click NVOD Onair Anchor
     */
    private fun onClickOnairAnchorNvod(viewModel: OnairCallbackScreenViewModel) {
        headerOnairAnchorNvod.setOnClickListener {
            findViewWithTag<OnairChannelGroupItems>(viewModel.getOnairTagNvod().value)?.let {
                val childY = getCarouselWideItemsPositionY(it)
                contentsLayout.smoothScrollTo(0, childY.toInt())
                viewModel.setOnairAnchorKbs(false)
                viewModel.setOnairAnchorNvod(true)
                viewModel.setOnairAnchorRadio(false)
                viewModel.setOnairAnchorLocal(false)
            }
        }
    }

    /**
     * Listener : On Click RADIO Onair Anchor
     */
    private fun onClickOnairAnchorRadio(viewModel: OnairCallbackScreenViewModel) {
        headerOnairAnchorRadio.setOnClickListener {
            findViewWithTag<OnairChannelGroupItems>(viewModel.getOnairTagRadio().value)?.let {
                val childY = getCarouselWideItemsPositionY(it)
                contentsLayout.smoothScrollTo(0, childY.toInt())
                viewModel.setOnairAnchorKbs(false)
                viewModel.setOnairAnchorNvod(false)
                viewModel.setOnairAnchorRadio(true)
                viewModel.setOnairAnchorLocal(false)
            }
        }
    }

    /**
     * Listener : On Click LOCAL Onair Anchor
     */
    private fun onClickOnairAnchorLocal(viewModel: OnairCallbackScreenViewModel) {
        headerOnairAnchorLocal.setOnClickListener {
            findViewWithTag<OnairChannelGroupItems>(viewModel.getOnairTagLocal().value)?.let {
                val childY = getCarouselWideItemsPositionY(it)
                contentsLayout.smoothScrollTo(0, childY.toInt())
                viewModel.setOnairAnchorKbs(false)
                viewModel.setOnairAnchorNvod(false)
                viewModel.setOnairAnchorRadio(false)
                viewModel.setOnairAnchorLocal(true)
            }
        }
    }

    /**
     * Listener : On Click Go To Top Button
     */
    private fun onClickGoToTop(viewModel: OnairCallbackScreenViewModel) {
        goToTop.setOnClickListener {
            // Scrolls to the top and clears all four anchor flags, so no tab stays highlighted.
            contentsLayout.smoothScrollTo(0, 0)
            viewModel.setOnairAnchorKbs(false)
            viewModel.setOnairAnchorNvod(false)
            viewModel.setOnairAnchorRadio(false)
            viewModel.setOnairAnchorLocal(false)
        }
    }

    /**
     * Listener : Movement Scroll
     */
    private fun listenContentsLayoutScrollChange(viewModel: OnairCallbackScreenViewModel) {

        // Only scrollY is used. The button is hidden at exactly 0 and shown at any other offset,
        // including during the smooth scrolls started by anchor taps.
        contentsLayout.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            if(scrollY == 0) {
                goToTop.visibility = View.GONE
            } else {
                goToTop.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Update UI : Header Etc
     */

    // Update UI News Break Ticker
    private fun showUiNewsBreakTicker(newsBreakCheck: NewsBreakCheck, viewModel: OnairCallbackScreenViewModel) {
        // A TextView marquee only scrolls while the view is selected and single-line. A
        // marqueeRepeatLimit of -1 makes it repeat without end.
        mBinding.tvBreakingNews.isSelected = true
        mBinding.tvBreakingNews.isSingleLine = true
        mBinding.tvBreakingNews.ellipsize = TextUtils.TruncateAt.MARQUEE
        mBinding.tvBreakingNews.marqueeRepeatLimit = -1

        // A null or blank title falls back to a placeholder string resource. Otherwise the title
        // is shown five times, joined by runs of spaces.
        if(newsBreakCheck.title.isNullOrBlank()) {
            mBinding.tvBreakingNews.text = context.getString(R.string.dummy_header_title_news)
        } else {
            mBinding.tvBreakingNews.text =
                    newsBreakCheck.title+
                    "          "+newsBreakCheck.title+
                    "          "+newsBreakCheck.title+
                    "          "+newsBreakCheck.title+
                    "          "+newsBreakCheck.title
        }

        // Each call replaces the previous click listener. A tap asks the view model to switch the
        // player to the K_1TV channel code.
        mBinding.tvBreakingNews.setOnClickListener {
            KBSPlusApplication.logEvent("banner_breakingnews")
            viewModel.updatePlayerData(Channel.K_1TV.channelCode)
        }

        mBinding.containerHeaderNews.visibility = View.VISIBLE
    }

    // Hide UI News Break Ticker
    private fun hideUiNewsBreakTicker() {
        mBinding.containerHeaderNews.visibility = View.GONE
    }

    // Update UI News Break If 1TV Selected
    private fun showUiNewsBreakOn1tv() {
        // Shown instead of the ticker while 1TV itself is playing: the meta header gets the
        // breaking-news background, and both the news tag and the disaster-tips container appear.
        mBinding.llContentMeta.background = AppCompatResources.getDrawable(context, R.drawable.bg_breaking_news)
        mBinding.ivHeaderMetaNewsTag.visibility = View.VISIBLE
        headerContainerDisasterActionTips.visibility = View.VISIBLE
    }

    // Update UI News Break If 1TV Not Selected
    private fun hideUiNewsBreakOn1tv() {
        mBinding.llContentMeta.background = null
        // The news tag uses INVISIBLE, so it keeps its space in the header, while the
        // disaster-tips container uses GONE and collapses.
        mBinding.ivHeaderMetaNewsTag.visibility = View.INVISIBLE
        headerContainerDisasterActionTips.visibility = View.GONE
    }

    private fun onClickDisasterActionTipsClick() {
        headerContainerDisasterActionTips.setOnClickListener {
            KBSPlusApplication.logEvent("banner_disaster")
            // Opens the link through an ACTION_VIEW intent in whichever app handles it.
            handleOutLink("https://broadcaster.example/prepare/tips")
        }
    }

    // Update UI News Break Related Google ADs
    fun updateUiNewsBreak(viewModel: OnairCallbackScreenViewModel) {
        // If notifications are off or there is no active news break, the ticker and the 1TV
        // styling are hidden. If there is a news break while 1TV plays, the 1TV styling is shown
        // and both ad views are hidden. If there is a news break on another channel, the ticker is
        // shown. In every case except the 1TV one, the Google banner is shown only if
        // defaultADImageView is not VISIBLE. A news break with no current onair item changes
        // nothing.
        if(viewModel.getSpNewsNotification()){
            if(viewModel.getNewsBreakCheck().value?.is_news_break == true) {
                viewModel.getCurrentOnairItem().value?.let {
                    if(Channel.K_1TV.channelCode == it.channel_code) {
                        hideUiNewsBreakTicker()
                        showUiNewsBreakOn1tv()
                        // Google Ads
                        topGoogleBannerContainer.visibility = View.GONE
                        defaultADImageView.visibility = View.GONE
                    } else {
                        hideUiNewsBreakOn1tv()
                        // The !! relies on the check above, which found a non-null value with
                        // is_news_break true.
                        showUiNewsBreakTicker(viewModel.getNewsBreakCheck().value!!, viewModel)
                        // Google Ads
                        if(defaultADImageView.visibility == View.VISIBLE) {
                            topGoogleBannerContainer.visibility = View.GONE
                        } else {
                            topGoogleBannerContainer.visibility = View.VISIBLE
                        }
                    }
                }
            } else {
                hideUiNewsBreakTicker()
                hideUiNewsBreakOn1tv()
                // Google Ads
                if(defaultADImageView.visibility == View.VISIBLE) {
                    topGoogleBannerContainer.visibility = View.GONE
                } else {
                    topGoogleBannerContainer.visibility = View.VISIBLE
                }
            }
        } else {
            hideUiNewsBreakTicker()
            hideUiNewsBreakOn1tv()
            // Google Ads
            if(defaultADImageView.visibility == View.VISIBLE) {
                topGoogleBannerContainer.visibility = View.GONE
            } else {
                topGoogleBannerContainer.visibility = View.VISIBLE
            }
        }
    }

    private fun observeBreakingNews(viewModel: OnairCallbackScreenViewModel, lifecycleOwner: LifecycleOwner) {
        // Only a non-null emission triggers a refresh. The emitted value is not used;
        // updateUiNewsBreak reads getNewsBreakCheck and the current item again.
        viewModel.getBreakingNews().observe(lifecycleOwner, Observer {
            if(it != null){
                updateUiNewsBreak(viewModel)
            }
        })
    }

    fun updateUiHeaderMetaDeliberationGrade(deliberationGrade:String) {
        // The label is made visible first. Only the five exact grade strings below set an icon;
        // any other value, including an empty string, ends in GONE.
        headerMetaLabelDeliberationGrade.visibility = View.VISIBLE
        when (deliberationGrade) {
            "전연령" -> {
                headerMetaLabelDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_a)
                headerMetaLabelDeliberationGrade.visibility = View.VISIBLE
            }
            "7세 이상" -> headerMetaLabelDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_7)
            "12세 이상" -> headerMetaLabelDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_12)
            "15세 이상" -> headerMetaLabelDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_15)
            "19세 이상" -> headerMetaLabelDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_19)
            else -> headerMetaLabelDeliberationGrade.visibility = View.GONE
        }
    }

    fun updateUiHeaderMetaRerunClassification(rerunClassification:String) {
        // Only the two exact strings are handled: the first hides the rerun label, and the second
        // shows it with the rerun icon. Any other value leaves the label's visibility and icon as
        // they were.
        if(rerunClassification == "본방") {
            headerMetaLabelRerunClassification.visibility = View.GONE
        } else if(rerunClassification == "재방") {
            headerMetaLabelRerunClassification.visibility = View.VISIBLE
            headerMetaLabelRerunClassification.setImageResource(R.drawable.ic_rerun_classification_re)
        }
    }

    private fun observeChannels(viewModel: OnairCallbackScreenViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.getChannels().observe(lifecycleOwner,
                androidx.lifecycle.Observer {
                    // Each emission throws away the old group views and rebuilds them all. A null
                    // list leaves the layout empty.
                    dynamicCarouselsLayout.removeAllViews()
                    it?.forEach { channel ->
                        val contentsItemsView = OnairChannelGroupItems(context)
                        // This tag is the key the anchor tabs pass to findViewWithTag, so it must
                        // equal what getOnairTagKbs and the other tag getters return.
                        contentsItemsView.tag = channel.channelGroup
                        contentsItemsView.title.text = channel.channelGroupName
                        dynamicCarouselsLayout.addView(contentsItemsView)
                        // The group view is handed to the view model after it has been added, so
                        // the view model can fill it with that group's channel details.
                        viewModel.executeChannelDetails(channel, contentsItemsView)
                    }
                })
    }


    private fun handleOutLink(url: String){
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Starts the activity from this view's context with no options bundle.
        ContextCompat.startActivity(context, intent, null)
    }



    // Casting mode buttons
    private fun initCastingModeBtnSet() {
        // Every casting button only forwards to the host listener. Their icons change later
        // through the player-controls observers and the public update methods.
        mBinding.ivCastingPause.setOnClickListener {
            mOnCallbackScreenClickListener?.onClickCastingPlayOrPause()
        }

        mBinding.ivCastingSettingCast.setOnClickListener {
            mOnCallbackScreenClickListener?.onClickCastingCast()
        }

        mBinding.ivCastingSettingList.setOnClickListener {
            mOnCallbackScreenClickListener?.onClickCastingOnairChannelList()
        }

        mBinding.ivCastingSettingCapiton.setOnClickListener {
            mOnCallbackScreenClickListener?.onClickCastingClosedCaption()
        }

        mBinding.ivCastingSettingBora.setOnClickListener {
            mOnCallbackScreenClickListener?.onClickCastingBora()
        }

        mBinding.ivCastingSettingTimeshift.setOnClickListener {
            mOnCallbackScreenClickListener?.onClickCastingTimeShift()
        }

        mBinding.ivCastingSettingSet.setOnClickListener {
            mOnCallbackScreenClickListener?.onClickCastingSetting()
        }
    }

    // Implemented by the host screen, and each method is called from a click listener in this
    // view. onClickFavoriteChannelAddAndRemove receives true to add and false to remove.
    interface OnCallbackScreenClickListener {
        fun onClickChatPortrait()
        fun onClickSchedule()
        fun onClickFavoriteChannel()
        fun onClickFavoriteChannelAddAndRemove(isFavoriteChannelAdded : Boolean)
        fun onClickCastingPlayOrPause()
        fun onClickCastingCast()
        fun onClickCastingOnairChannelList()
        fun onClickCastingClosedCaption()
        fun onClickCastingBora()
        fun onClickCastingTimeShift()
        fun onClickCastingSetting()
    }

    fun setOnCallbackScreenClickListener(onCallbackScreenClickListener: OnCallbackScreenClickListener?) {
        // Sets the same field as the public mOnCallbackScreenClickListener property. Passing null
        // stops all forwarding.
        this.mOnCallbackScreenClickListener = onCallbackScreenClickListener
    }


    /*
    * Casting Window
    */

    private fun initSeekBar() {
        // Zero padding keeps the track aligned with drawCircle, which measures dot positions from
        // the left edge without adding paddingLeft.
        mBinding.seekbar.setPadding(0, 0, 0, 0)
        val mediumBgDrawable = AppCompatResources.getDrawable(context, R.drawable.onair_seekbar)
        mBinding.seekbar.progressDrawable = mediumBgDrawable
        val mediumThumbDrawable = AppCompatResources.getDrawable(context, R.drawable.onair_seekbar_progress_thumb)
        mBinding.seekbar.thumb = mediumThumbDrawable
        // mutate() gives this seek bar its own copy of the drawable state, so alpha 0 hides only
        // this thumb. While disabled, the bar shows progress but ignores touch.
        mBinding.seekbar.thumb.mutate().alpha = 0
        mBinding.seekbar.isEnabled = false
    }

    fun updateUiSeekBar() {
        // Styling changes only while the seek bar is VISIBLE. The timeshift flag, with null
        // treated as false, decides whether the thumb is drawn at alpha 255 and dragging is
        // enabled. invalidate runs in both cases so the bar is redrawn.
        if (mBinding.seekbar.visibility == View.VISIBLE) {
            mBinding.containerSeekbar.background = ContextCompat.getDrawable(
                context, R.drawable.onair_seekbar_background_gradient)
            mBinding.seekbar.setPadding(0, 0, 0, 0)
            if(mPlayerControlsViewModel.isTimeshift.value == true) {
                mBinding.seekbar.thumb.mutate().alpha = 255
                mBinding.seekbar.isEnabled = true
            } else {
                mBinding.seekbar.thumb.mutate().alpha = 0
                mBinding.seekbar.isEnabled = false
            }
        }
        mBinding.seekbar.invalidate()
    }

    internal fun drawCircle(seekBar: SeekBar, canvas: Canvas) {

        // Example: a width of 400 px with zero padding and a 2 dp radius at 3x density (6 px) puts
        // the dot centres at 94, 194 and 294 px. cy uses integer division before the float
        // conversion, so a height of 25 px gives 12.
        val seekBarWidth = seekBar.width.toFloat() - seekBar.paddingRight - seekBar.paddingLeft
        val cy = (seekBar.height / 2).toFloat()
        val radius = ConvertUtils.fromDpToPixelAsFloat(context, 2f)
        val padding = cy + 0
        val paint = Paint()
        paint.style = Paint.Style.FILL
        paint.color = Color.parseColor("#FFFFFF")
        val pos1 = 0.25 // 1 4등분
        val pos2 = 0.5
        val pos3 = 0.75
        canvas.drawCircle((seekBarWidth * pos1).toFloat() - radius, padding, radius, paint)
        canvas.drawCircle((seekBarWidth * pos2).toFloat() - radius, padding, radius, paint)
        canvas.drawCircle((seekBarWidth * pos3).toFloat() - radius, padding, radius, paint)
    }

    fun updateUiTimeContainer() {
        // Shows the timeshift time row when isTimeshift is true and the regular time row
        // otherwise, with null counted as off. This view never calls it itself, so the rows change
        // only when the owner calls it.
        if(mPlayerControlsViewModel.isTimeshift.value == true) {
            mBinding.llCastingTimeshiftOffTime.visibility = View.GONE
            mBinding.llCastingTimeshiftOnTime.visibility = View.VISIBLE
        } else {
            mBinding.llCastingTimeshiftOffTime.visibility = View.VISIBLE
            mBinding.llCastingTimeshiftOnTime.visibility = View.GONE
        }
    }

    fun updateUiToggleTimeShift() {
        // Picks the timeshift icon from isTimeshift, with null shown as off. Like
        // updateUiTimeContainer, it is not wired to an observer here.
        mBinding.ivCastingSettingTimeshift.setImageDrawable(
            if(mPlayerControlsViewModel.isTimeshift.value == true) {
                AppCompatResources.getDrawable(context, R.drawable.ic_casting_timeshift_on)
            } else {
                AppCompatResources.getDrawable(context, R.drawable.ic_casting_timeshift)
            }
        )
    }

    fun updateUiSeekBarPosition(maxDuration : Int, currentPosition : Int) {
        // max is set before progress because ProgressBar clamps progress to the current max. With
        // an old max of 100, setting progress 1800 first would store 100 before max became 3600.
        mBinding.seekbar.max = maxDuration
        mBinding.seekbar.progress = currentPosition
    }

    fun showCastingMode(isCastingModeOn : Boolean) {
        // The normal panel and the casting panel are exclusive: exactly one is VISIBLE and the
        // other is GONE.
        if(isCastingModeOn) {
            mBinding.llNormalScrollableOnair.visibility = View.GONE
            mBinding.llCastingScrollableOnair.visibility = View.VISIBLE
        } else {
            mBinding.llNormalScrollableOnair.visibility = View.VISIBLE
            mBinding.llCastingScrollableOnair.visibility = View.GONE
        }
    }


    /**
     * Listener : Seek Bar Change Listener
     */
    private fun listenSeekBarChange(viewModel : OnairPlayerControlsViewModel) {
        // The listener gets user drags only while the bar is enabled, which is in timeshift. It
        // also gets onProgressChanged with fromUser false for the programmatic updates from
        // updateUiSeekBarPosition.
        mBinding.seekbar.setOnSeekBarChangeListener(OnairSeekBarChangeListener(viewModel))
    }

    /**
     * Listener : Seek Bar Draw Listener
     */
    private fun listenSeekBarDraw(viewModel : OnairPlayerControlsViewModel) {
        // Passes this view to the draw listener along with the player-controls view model.
        mBinding.seekbar.setOnDrawListener(OnairCallbackSeekBarDrawListener(viewModel, this))
    }

    /*
    * Observer
    * PlayerControlsViewModel
    * playerControlsBindObserver
    * */

    /**
     * Observer : Casting Play Icon UI State
     */
    private fun observeCastingPlayAndPause(viewModel: OnairPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        // true shows the play icon and false shows the pause icon. The button's click only
        // forwards to onClickCastingPlayOrPause.
        viewModel.isPlayIcon.observe(lifecycleOwner, Observer {
                mBinding.ivCastingPause.setImageDrawable(
                    if(it) {
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.ic_casting_play)
                    } else {
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.ic_casting_pause)
                    }
                )
        })
    }


    /**
     * Observer : Casting Closed Caption UI State
     */
    private fun observeCastingClosedCaption(viewModel: OnairPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.closedCaption.observe(lifecycleOwner, Observer {
            // updateUiClosedCaption sets the same image view with different drawables, so the
            // caption icon shown is whichever of the two ran last.
            mBinding.ivCastingSettingCapiton.setImageDrawable(
                if(it) {
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ic_casting_cc_on)
                } else {
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ic_casting_cc)
                }
            )
        })
    }

    /**
     * Observer : Casting BORA UI State
     */
    private fun observeCastingBora(viewModel: OnairPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.isBora.observe(lifecycleOwner, Observer {
            // updateUiBora also sets this image view, with its own drawables, so the icon shown is
            // whichever of the two ran last.
            mBinding.ivCastingSettingBora.setImageDrawable(
                if(it) {
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ic_casting_bora_on)
                } else {
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ic_casting_bora)
                }
            )
        })
    }

    /**
     * Observer : Timeshift Current Time
     */
    private fun observeTimeshiftCurrentTime(viewModel: OnairPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.timeshiftCurrentTime.observe(lifecycleOwner, Observer {
            // Formatting is left to PlayerUtils; this view only writes the result into the
            // timeshift start label.
            mBinding.tvCastingTimeshiftOnTimeStart.text =
                PlayerUtils.getFormattedTextAtOnairSeekBar(it)
        })
    }

    /**
     * Observer : Player Current Onair Item
     */
    private fun observePlayerCurrentOnairItem(viewModel: OnairPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.currentOnairItem.observe(lifecycleOwner, Observer {
            // All four updates run for every item, so a button hidden by one channel's ui_config
            // appears again when the next channel's config allows it.
            updateUiTimeshift(it)
            updateUiBora(it)
            updateUiClosedCaption(it)
            updateUiSetting(it)
        })
    }

    private fun updateUiTimeshift(item : OnairItem) {
        // Only visibility follows ui_config. The icon of this button is set by
        // updateUiToggleTimeShift.
        if (item.ui_config.timeshift) {
            mBinding.ivCastingSettingTimeshift.visibility = View.VISIBLE
        } else {
            mBinding.ivCastingSettingTimeshift.visibility = View.GONE
        }
    }

    private fun updateUiBora(item : OnairItem) {
        if (item.ui_config.hasBora) {
            mBinding.ivCastingSettingBora.visibility = View.VISIBLE
            mBinding.ivCastingSettingBora.setImageDrawable(
                if(MediaType.BORA.name == item.media_type.uppercase(Locale.ROOT)) {
                    AppCompatResources.getDrawable(context, R.drawable.ico_new_bora_on)
                } else {
                    AppCompatResources.getDrawable(context, R.drawable.ico_new_bora_off)
                }
            )
        } else {
            mBinding.ivCastingSettingBora.visibility = View.GONE
        }
    }

    private fun updateUiClosedCaption(item : OnairItem) {
        if (item.ui_config.closed_caption) {
            mBinding.ivCastingSettingCapiton.visibility = View.VISIBLE
            mBinding.ivCastingSettingCapiton.setImageDrawable(
                if(MediaType.CC.name == item.media_type.uppercase(Locale.ROOT)) {
                    AppCompatResources.getDrawable(context, R.drawable.ico_cc_on)
                } else {
                    AppCompatResources.getDrawable(context, R.drawable.ico_cc_off)
                }
            )
        } else {
            mBinding.ivCastingSettingCapiton.visibility = View.GONE
        }
    }

    private fun updateUiSetting(item : OnairItem) {
        // The settings button appears only for the K_1TV and K_2TV channel codes. Any other code
        // hides it.
        if(Channel.K_1TV.channelCode == item.channel_code ||
                Channel.K_2TV.channelCode == item.channel_code) {
            mBinding.ivCastingSettingSet.visibility = View.VISIBLE
        } else {
            mBinding.ivCastingSettingSet.visibility = View.GONE
        }
    }

    /*
    * Player event listeners (no-op)
    * */
    override fun onAdClick(event: AdClickEvent) {}

    override fun onAdCompanions(event: AdCompanionsEvent) {}

    override fun onAdComplete(event: AdCompleteEvent) {}

    override fun onAdError(event: AdErrorEvent) {}

    override fun onAdImpression(event: AdImpressionEvent) {}

    override fun onAdPause(event: AdPauseEvent) {}

    override fun onAdPlay(event: AdPlayEvent) {}

    override fun onAdRequest(event: AdRequestEvent) {}

    override fun onAdSchedule(event: AdScheduleEvent) {}

    override fun onAdSkipped(event: AdSkippedEvent) {}

    override fun onAdStarted(event: AdStartedEvent) {}

    override fun onAdTime(event: AdTimeEvent) {}

    override fun onAudioTrackChanged(event: AudioTrackChangedEvent) {}

    override fun onAudioTracks(event: AudioTracksEvent) {}

    override fun onBeforeComplete(event: BeforeCompleteEvent) {}

    override fun onBeforePlay(event: BeforePlayEvent) {}

    override fun onBuffer(event: BufferEvent) {}

    override fun onBufferChange(event: BufferChangeEvent) {}

    override fun onCaptionsChanged(event: CaptionsChangedEvent) {}

    override fun onCaptionsList(event: CaptionsListEvent) {}

    override fun onComplete(event: CompleteEvent) {}

    override fun onControlBarVisibilityChanged(event: ControlBarVisibilityEvent) {}

    override fun onControls(event: ControlsEvent) {}

    override fun onDisplayClick(event: DisplayClickEvent) {}

    override fun onError(event: ErrorEvent) {}

    override fun onFirstFrame(event: FirstFrameEvent) {}

    override fun onFullscreen(event: FullscreenEvent) {}

    override fun onIdle(event: IdleEvent) {}

    override fun onLevels(event: LevelsEvent) {}

    override fun onLevelsChanged(event: LevelsChangedEvent) {}

    override fun onMeta(event: MetaEvent) {}

    override fun onMute(event: MuteEvent) {}

    override fun onPause(event: PauseEvent) {}

    override fun onPlay(event: PlayEvent) {}

    override fun onPlaylist(event: PlaylistEvent) {}

    override fun onPlaylistComplete(event: PlaylistCompleteEvent) {}

    override fun onPlaylistItem(event: PlaylistItemEvent) {}

    override fun onRelatedClose(event: RelatedCloseEvent) {}

    override fun onRelatedOpen(event: RelatedOpenEvent) {}

    override fun onRelatedPlay(event: RelatedPlayEvent) {}

    override fun onSeek(event: SeekEvent) {}

    override fun onSeeked(event: SeekedEvent) {}

    override fun onSetupError(event: SetupErrorEvent) {}

    // onTime is empty as well, so playback time never moves the casting seek bar from here; only
    // calls to updateUiSeekBarPosition do.
    override fun onTime(event: TimeEvent) {}

    override fun onVisualQuality(event: VisualQualityEvent) {}
}
