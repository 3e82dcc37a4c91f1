package kr.co.branetor.kplayer.presentation.player.onair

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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import fd.e0_2
import fd.i1_2
import fd.k1_2
import fd.m0_2
import fd.m1_2
import fd.n0_2
import fd.r0_2
import fd.u0_2
import fd.z0_2
import gd.a0_2
import gd.a1_2
import gd.b0_2
import gd.b1_2
import gd.c0_2
import gd.c1_2
import gd.d0_2
import gd.e1_2
import gd.f0_2
import gd.f1_2
import gd.f_2
import gd.g0_2
import gd.g1
import gd.h0
import gd.h1_2
import gd.h_2
import gd.i0_2
import gd.j0
import gd.j1_2
import gd.k0_2
import gd.l0_2
import gd.m_2
import gd.n_2
import gd.o0_2
import gd.o_2
import gd.p0_2
import gd.p_2
import gd.q0_2
import gd.s0_2
import gd.s_2
import gd.t0_2
import gd.t_2
import gd.v0_2
import gd.w0_2
import gd.x0_2
import gd.x_2
import gd.y
import gd.y0_2
import gd.z_2
import java.util.Locale
import kr.co.branetor.domain.enumeration.Channel
import kr.co.branetor.domain.enumeration.MediaType
import kr.co.branetor.domain.model.mapper.NewsBreakCheck
import kr.co.branetor.domain.model.mapper.OnairItem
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
 * On-air content screen: channel meta header, breaking-news ticker, anchor tabs that scroll to
 * channel groups, and a casting panel with a seek bar. Nothing reacts to data until bind is
 * called. The player event callbacks at the end are all empty.
 */
class OnairCallbackScreen @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs),
        q0_2,
        d0_2,
        y0_2,
        x0_2,
        h1_2,
        h0,
        l0_2,
        e1_2,
        p0_2,
        b0_2,
        a0_2,
        t0_2,
        s0_2,
        f1_2,
        o0_2,
        k0_2,
        a1_2,
        v0_2,
        f0_2,
        g0_2,
        b1_2,
        c1_2,
        g1,
        w0_2,
        j1_2,
        j0,
        c0_2,
        x_2,
        y,
        z_2,
        i0_2,
        p_2,
        m_2,
        gd.k_2,
        gd.j_2,
        h_2,
        gd.d,
        gd.g_2,
        f_2,
        n_2,
        gd.e,
        gd.l,
        s_2,
        t_2,
        o_2{

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout. The property is declared before init, so bindViews can already read it.
     */
    private val mBinding: ViewOnairCallbackScreenBinding =
        ViewOnairCallbackScreenBinding.inflate(LayoutInflater.from(context), this, true)

    private var mViewModel: OnairCallbackScreenViewModel? = null
    /**
     * Set only in playerControlsBindObserver. updateUiSeekBar, updateUiTimeContainer and
     * updateUiToggleTimeShift read it, so calling them before bind throws for an uninitialized
     * lateinit property.
     */
    private lateinit var mPlayerControlsViewModel: OnairPlayerControlsViewModel

    lateinit var contentsLayout: NestedScrollView

    lateinit var containerHeaderNewsBreak : LinearLayout
    lateinit var tvBreakingNews : TextView
    lateinit var headerContainerDisasterActionTips : ImageView

    lateinit var headerMetaContainer:LinearLayout
    lateinit var headerMetaLogoContainer:LinearLayout
    lateinit var headerMetaProgram:TextView
    lateinit var headerMetaTimeStart:TextView
    lateinit var headerMetaTimeDivider:TextView
    lateinit var headerMetaTimeEnd:TextView

    lateinit var containerHeaderMetaFavoriteChannel:LinearLayout
    lateinit var headerMetaFavoriteChannel:ImageButton

    lateinit var headerMetaNewsTag:ImageView
    lateinit var headerMetaNextBroadcastProgram:TextView
    lateinit var headerMetaNextBroadcastTimeStart:TextView
    lateinit var headerMetaNextBroadcastTimeEnd:TextView

    lateinit var headerMetaLabelDeliberationGrade: ImageView
    lateinit var headerMetaLabelRerunClassification: ImageView

    lateinit var headerOnairAnchorKbs: TextView
    lateinit var headerOnairAnchorNvod:TextView
    lateinit var headerOnairAnchorRadio:TextView
    lateinit var headerOnairAnchorLocal:TextView

    lateinit var btnSchedule:ImageView
    lateinit var btnChatting:ImageView
    lateinit var btnShare:ImageView
    lateinit var btnFavoriteChannel:ImageView

    lateinit var dynamicCarouselsLayout:LinearLayout

    lateinit var topGoogleBannerContainer:LinearLayout
    lateinit var defaultADImageView:ImageView

    lateinit var goToTop : ImageView

    /**
     * Every click path uses a safe call, so with no listener set the taps only log events or do
     * nothing.
     */
    var mOnCallbackScreenClickListener : OnCallbackScreenClickListener ?=null

    init {
        // Views are cached here, before bind, so every lateinit view field is set by the time
        // listeners and observers attach.
        bindViews()
    }

    /*
    * Binding
    * */
    fun bind(viewModel : OnairCallbackScreenViewModel, playerControlsViewModel : OnairPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        // Call once per view model pair. Each call adds further LiveData observers and replaces
        // the click listeners.
        bindObserver(viewModel, lifecycleOwner)
        bindListener(viewModel)
        // This step initializes mPlayerControlsViewModel and attaches the seek bar listeners.
        playerControlsBindObserver(playerControlsViewModel, lifecycleOwner)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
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

        observeChannelMeta(viewModel, lifecycleOwner)
        observeBreakingNews(viewModel, lifecycleOwner)
        observeOnairAnchorKbs(viewModel, lifecycleOwner)
        observeOnairAnchorNvod(viewModel, lifecycleOwner)
        observeOnairAnchorRadio(viewModel, lifecycleOwner)
        observeOnairAnchorLocal(viewModel, lifecycleOwner)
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

        // view and seekbar
        initCastingModeBtnSet()
        initSeekBar()
    }

    private fun playerControlsBindObserver(viewModel: OnairPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        mPlayerControlsViewModel = viewModel

        observeCastingPlayAndPause(viewModel, lifecycleOwner)
        observeCastingClosedCaption(viewModel, lifecycleOwner)
        observeCastingBora(viewModel, lifecycleOwner)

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
        viewModel.isChannelMetaFavoriteChannelSelected.observe(lifecycleOwner, Observer {
            if(it) {
                headerMetaFavoriteChannel.isSelected = true
                headerMetaFavoriteChannel.setImageDrawable(
                    n.a_2.a(context, R.drawable.ic_favorite_channel_remove)
                )
            } else {
                headerMetaFavoriteChannel.isSelected = false
                headerMetaFavoriteChannel.setImageDrawable(
                    n.a_2.a(context, R.drawable.ic_favorite_channel_add)
                )
            }
        })
    }

    // Observer : Favorite Channel Toast
    private fun observeFavoriteChannelToast(viewModel : OnairCallbackScreenViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.channelMetaFavoriteChannelToast.observe(lifecycleOwner, Observer {
            if(it) {
                // True means the channel was added; false means it was removed.
                KToast.show(context, context.getString(R.string.toast_favorite_channel_add))
            } else {
                KToast.show(context, context.getString(R.string.toast_favorite_channel_remove))
            }
        })
    }

    // Observer : Channel Meta Current Program
    private fun observeChannelMetaCurrentProgram(viewModel : OnairCallbackScreenViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.channelMetaCurrentProgram.observe(lifecycleOwner, Observer {
            // The fixed run of leading spaces is part of the text, so it counts toward the width
            // and toward anything that reads the text back.
            mBinding.tvHeaderMetaProgram.text = "           "+it
        })
    }

    // Observer : Channel Meta Current Time Start
    private fun observeChannelMetaCurrentTimeStart(viewModel : OnairCallbackScreenViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.channelMetaCurrentTimeStart.observe(lifecycleOwner, Observer {
            mBinding.tvHeaderMetaTimeStart.text = it
        })
    }

    // Observer : Channel Meta Current Time End
    private fun observeChannelMetaCurrentTimeEnd(viewModel : OnairCallbackScreenViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.channelMetaCurrentTimeEnd.observe(lifecycleOwner, Observer {
            mBinding.tvHeaderMetaTimeEnd.text = it
        })
    }

    // Observer : Channel Meta Current Deliberation Grade
    private fun observeChannelMetaCurrentDeliberationGrade(viewModel : OnairCallbackScreenViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.channelMetaCurrentDeliberationGrade.observe(lifecycleOwner, Observer {
            updateUiHeaderMetaDeliberationGrade(it)
        })
    }

    // Observer : Channel Meta Current Rerun Classification
    private fun observeChannelMetaCurrentRerunClassification(viewModel : OnairCallbackScreenViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.channelMetaCurrentRerunClassification.observe(lifecycleOwner, Observer {
            updateUiHeaderMetaRerunClassification(it)
        })
    }

    // Observer : Channel Meta UP Next Program
    private fun observeChannelMetaNextProgram(viewModel : OnairCallbackScreenViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.channelMetaNextProgram.observe(lifecycleOwner, Observer {
            mBinding.tvNextBroadcastProgram.text = it
        })
    }

    // Observer : Channel Meta UP Next Time Start
    private fun observeChannelMetaNextTimeStart(viewModel : OnairCallbackScreenViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.channelMetaNextTimeStart.observe(lifecycleOwner, Observer {
            mBinding.tvNextBroadcastTimeStart.text = it
        })
    }

    // Observer : Channel Meta UP Next Time End
    private fun observeChannelMetaNextTimeEnd(viewModel : OnairCallbackScreenViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.channelMetaNextTimeEnd.observe(lifecycleOwner, Observer {
            mBinding.tvNextBroadcastTimeEnd.text = it
        })
    }

    // Observer : Channel Meta UP Next Time Visible
    private fun observeChannelMetaNextTimeVisible(viewModel : OnairCallbackScreenViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.channelMetaNextTimeVisible.observe(lifecycleOwner, Observer {
            if(it) {
                mBinding.llNextBroadcastTime.visibility = View.VISIBLE
            } else {
                mBinding.llNextBroadcastTime.visibility = View.GONE
            }
        })
    }

    // Observer : Channel Meta All in One
    private fun observeChannelMeta(viewModel : OnairCallbackScreenViewModel, lifecycleOwner: LifecycleOwner) {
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
        // A null value is skipped, leaving the previous style. True gives the "on" background with
        // black text; false gives the "off" background with white text.
        viewModel.isOnairAnchorKbs.observe(lifecycleOwner, Observer { value ->
            if(value != null) {
                if(value) {
                    headerOnairAnchorKbs.background = l0.a_2.b_2.b(context, R.drawable.onair_anchor_bg_on)
                    headerOnairAnchorKbs.setTextColor(l0.a_2.c_2.a(context, R.color.black))
                } else {
                    headerOnairAnchorKbs.background = l0.a_2.b_2.b(context, R.drawable.onair_anchor_bg_off)
                    headerOnairAnchorKbs.setTextColor(l0.a_2.c_2.a(context, R.color.white))
                }
            }
        })
    }

    // Observer : NVOD Onair Anchor
    private fun observeOnairAnchorNvod(viewModel : OnairCallbackScreenViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.isOnairAnchorNvod.observe(lifecycleOwner, Observer { value ->
            if(value != null) {
                if(value) {
                    headerOnairAnchorNvod.background = l0.a_2.b_2.b(context, R.drawable.onair_anchor_bg_on)
                    headerOnairAnchorNvod.setTextColor(l0.a_2.c_2.a(context, R.color.black))
                } else {
                    headerOnairAnchorNvod.background = l0.a_2.b_2.b(context, R.drawable.onair_anchor_bg_off)
                    headerOnairAnchorNvod.setTextColor(l0.a_2.c_2.a(context, R.color.white))
                }
            }
        })
    }

    // Observer : RADIO Onair Anchor
    private fun observeOnairAnchorRadio(viewModel : OnairCallbackScreenViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.isOnairAnchorRadio.observe(lifecycleOwner, Observer { value ->
            if(value != null) {
                if(value) {
                    headerOnairAnchorRadio.background = l0.a_2.b_2.b(context, R.drawable.onair_anchor_bg_on)
                    headerOnairAnchorRadio.setTextColor(l0.a_2.c_2.a(context, R.color.black))
                } else {
                    headerOnairAnchorRadio.background = l0.a_2.b_2.b(context, R.drawable.onair_anchor_bg_off)
                    headerOnairAnchorRadio.setTextColor(l0.a_2.c_2.a(context, R.color.white))
                }
            }
        })
    }

    // Observer : LOCAL Onair Anchor
    private fun observeOnairAnchorLocal(viewModel : OnairCallbackScreenViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.isOnairAnchorLocal.observe(lifecycleOwner, Observer { value ->
            if(value != null) {
                if(value) {
                    headerOnairAnchorLocal.background = l0.a_2.b_2.b(context, R.drawable.onair_anchor_bg_on)
                    headerOnairAnchorLocal.setTextColor(l0.a_2.c_2.a(context, R.color.black))
                } else {
                    headerOnairAnchorLocal.background = l0.a_2.b_2.b(context, R.drawable.onair_anchor_bg_off)
                    headerOnairAnchorLocal.setTextColor(l0.a_2.c_2.a(context, R.color.white))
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
            mOnCallbackScreenClickListener?.onClickFavoriteChannel()
        }
    }

    /**
     * Listener : On Click Portrait Chat
     */
    private fun onClickChatPortrait(viewModel: OnairCallbackScreenViewModel) {
        // The announcement comes before the callback, so screen-reader users hear feedback for the
        // tap.
        btnChatting.setOnClickListener {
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
            (viewModel.currentOnairItem.value)?.let { item ->
                item.channel_code?.let{
                    val shareUrl = ShareUtils.getOnairUrl(it)
                    // Sharing needs a current item with a channel code, and the built URL must be
                    // http or https. Otherwise the tap only logs the event.
                    if(URLUtil.isNetworkUrl(shareUrl)) {
                        ShareUtils.share(context, shareUrl)
                    }
                }
            }
        }
    }

    // Scroll target for a channel group: its top plus the viewport height minus five title heights
    private fun getCarouselWideItemsPositionY(items: OnairChannelGroupItems): Float {
        // Example: a viewport 1200 px tall and a title 60 px tall give an offset of 1200 - 300 =
        // 900, so a group at y 2000 targets 2900. Both heights come from the laid-out views, so
        // before layout they count as 0.
        val offset = contentsLayout.height - items.title.height * 5
        return items.y + offset
    }

    /**
     * Listener : On Click KBS Onair Anchor
     */
    private fun onClickOnairAnchorKbs(viewModel: OnairCallbackScreenViewModel) {
        headerOnairAnchorKbs.setOnClickListener {
            // The tag must equal the channelGroup set in observeChannels. If no group carries it
            // yet, the tap does nothing and the anchor states stay as they were. If several groups
            // share it, findViewWithTag returns the first one found.
            findViewWithTag<OnairChannelGroupItems>(viewModel.onairTagKbs.value)?.let {
                val childY = getCarouselWideItemsPositionY(it)
                contentsLayout.o(childY.toInt())
                // Exactly one anchor is set true per tap and the other three are cleared, so only
                // one tab shows the highlighted style.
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
            findViewWithTag<OnairChannelGroupItems>(viewModel.onairTagNvod.value)?.let {
                val childY = getCarouselWideItemsPositionY(it)
                contentsLayout.o(childY.toInt())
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
            findViewWithTag<OnairChannelGroupItems>(viewModel.onairTagRadio.value)?.let {
                val childY = getCarouselWideItemsPositionY(it)
                contentsLayout.o(childY.toInt())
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
            findViewWithTag<OnairChannelGroupItems>(viewModel.onairTagLocal.value)?.let {
                val childY = getCarouselWideItemsPositionY(it)
                contentsLayout.o(childY.toInt())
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
            // Returning to the top clears every anchor, so no tab stays highlighted.
            contentsLayout.o(0)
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
        // A marquee only scrolls while the TextView is selected, single-line and ellipsized with
        // MARQUEE. A repeat limit of -1 makes it loop without end.
        mBinding.tvBreakingNews.isSelected = true
        mBinding.tvBreakingNews.isSingleLine = true
        mBinding.tvBreakingNews.ellipsize = TextUtils.TruncateAt.MARQUEE
        mBinding.tvBreakingNews.marqueeRepeatLimit = -1

        if(newsBreakCheck.title.isNullOrBlank()) {
            mBinding.tvBreakingNews.text = context.getString(R.string.dummy_header_title_news)
        } else {
            // The title is joined five times with wide gaps so the ticker stays filled while it
            // scrolls. A null or blank title falls back to the string resource.
            mBinding.tvBreakingNews.text =
                    newsBreakCheck.title+
                    "          "+newsBreakCheck.title+
                    "          "+newsBreakCheck.title+
                    "          "+newsBreakCheck.title+
                    "          "+newsBreakCheck.title
        }

        mBinding.tvBreakingNews.setOnClickListener {
            KBSPlusApplication.logEvent("banner_breakingnews")
            // Tapping the ticker always switches the player to 1TV, whatever channel is playing.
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
        mBinding.llContentMeta.background = n.a_2.a(context, R.drawable.bg_breaking_news)
        mBinding.ivHeaderMetaNewsTag.visibility = View.VISIBLE
        headerContainerDisasterActionTips.visibility = View.VISIBLE
    }

    // Update UI News Break If 1TV Not Selected
    private fun hideUiNewsBreakOn1tv() {
        mBinding.llContentMeta.background = null
        // INVISIBLE keeps the tag's space in the header, while the tips image is removed from
        // layout.
        mBinding.ivHeaderMetaNewsTag.visibility = View.INVISIBLE
        headerContainerDisasterActionTips.visibility = View.GONE
    }

    private fun onClickDisasterActionTipsClick() {
        headerContainerDisasterActionTips.setOnClickListener {
            KBSPlusApplication.logEvent("banner_disaster")
            handleOutLink("https://broadcaster.example/prepare/tips")
        }
    }

    // Update UI News Break Related Google ADs
    fun updateUiNewsBreak(viewModel: OnairCallbackScreenViewModel) {
        // Breaking-news UI needs three things: the notification preference on, a news-break flag
        // in newsBreakCheck, and a current on-air item. With the preference off or no flag, the
        // ticker and the 1TV styling are both hidden. With no current item, nothing here changes
        // at all.
        if(viewModel.spNewsNotification){
            if(viewModel.newsBreakCheck.value?.is_news_break == true) {
                viewModel.currentOnairItem.value?.let {
                    // On 1TV the ticker is replaced by the breaking background on the header meta,
                    // and both top ad views are hidden. On any other channel the scrolling ticker
                    // appears instead.
                    if(Channel.K_1TV.channelCode == it.channel_code) {
                        hideUiNewsBreakTicker()
                        showUiNewsBreakOn1tv()
                        // Google Ads
                        topGoogleBannerContainer.visibility = View.GONE
                        defaultADImageView.visibility = View.GONE
                    } else {
                        hideUiNewsBreakOn1tv()
                        // The non-null assertion holds because is_news_break was just read as true
                        // from this same value.
                        showUiNewsBreakTicker(viewModel.newsBreakCheck.value!!, viewModel)
                        // Google Ads
                        if(defaultADImageView.visibility == View.VISIBLE) {
                            defaultADImageView.visibility = View.GONE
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
        viewModel.breakingNews.observe(lifecycleOwner, Observer {
            // A null value is ignored. The value itself is not used: each emission only recomputes
            // the header from newsBreakCheck and currentOnairItem.
            if(it != null){
                updateUiNewsBreak(viewModel)
            }
        })
    }

    fun updateUiHeaderMetaDeliberationGrade(deliberationGrade:String) {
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
        // Only these two exact values change the label; anything else leaves it as it was.
        if(rerunClassification == "본방") {
            headerMetaLabelRerunClassification.visibility = View.GONE
        } else if(rerunClassification == "재방") {
            headerMetaLabelRerunClassification.visibility = View.VISIBLE
            headerMetaLabelRerunClassification.setImageResource(R.drawable.ic_rerun_classification_re)
        }
    }

    private fun observeChannels(viewModel: OnairCallbackScreenViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.channels.observe(lifecycleOwner,
                androidx.lifecycle.Observer {
                    // Every emission rebuilds the groups from scratch, so earlier groups never
                    // pile up. A null list leaves the container empty.
                    dynamicCarouselsLayout.removeAllViews()
                    it?.forEach { channel ->
                        val contentsItemsView = OnairChannelGroupItems(context)
                        contentsItemsView.tag = channel.channelGroup
                        contentsItemsView.title.text = channel.channelGroupName
                        dynamicCarouselsLayout.addView(contentsItemsView)
                        // Each group is tagged and attached before executeChannelDetails receives
                        // it, so anchor taps can find it while its details are still pending.
                        viewModel.executeChannelDetails(channel, contentsItemsView)
                    }
                })
    }


    private fun handleOutLink(url: String){
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        l0.a_2.a_3.b(context, intent, null)
    }



    // Casting mode buttons
    private fun initCastingModeBtnSet() {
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
        this.mOnCallbackScreenClickListener = onCallbackScreenClickListener
    }


    /*
    * Casting Window
    */

    private fun initSeekBar() {
        mBinding.seekbar.setPadding(0, 0, 0, 0)
        val mediumBgDrawable = n.a_2.a(context, R.drawable.onair_seekbar)
        mBinding.seekbar.progressDrawable = mediumBgDrawable
        val mediumThumbDrawable = n.a_2.a(context, R.drawable.onair_seekbar_progress_thumb)
        mBinding.seekbar.thumb = mediumThumbDrawable
        // The thumb is made transparent and the bar disabled until timeshift is on. mutate() gives
        // this SeekBar its own drawable state, so the alpha change does not reach other users of
        // the same resource.
        mBinding.seekbar.thumb.mutate().alpha = 0
        mBinding.seekbar.isEnabled = false
    }

    fun updateUiSeekBar() {
        // Styling is applied only while the bar is visible; the invalidate below runs regardless.
        // A null isTimeshift counts as off.
        if (mBinding.seekbar.visibility == View.VISIBLE) {
            mBinding.containerSeekbar.background = l0.a_2.b_2.b(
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

        // Dots mark the quarter, half and three-quarter points of the track. Example: width 400
        // with no padding, height 30 and a 2 dp radius of 6 px give cy 15 and centers at x 94, 194
        // and 294. Positions are measured from x 0, so they line up with the track only while left
        // padding stays 0, as initSeekBar and updateUiSeekBar set it.
        val seekBarWidth = seekBar.width.toFloat() - seekBar.paddingRight - seekBar.paddingLeft
        // Integer division: a height of 31 gives cy 15, not 15.5.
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
        // Exactly one of the two time rows is visible. A null isTimeshift counts as off.
        if(mPlayerControlsViewModel.isTimeshift.value == true) {
            mBinding.llCastingTimeshiftOffTime.visibility = View.GONE
            mBinding.llCastingTimeshiftOnTime.visibility = View.VISIBLE
        } else {
            mBinding.llCastingTimeshiftOffTime.visibility = View.VISIBLE
            mBinding.llCastingTimeshiftOnTime.visibility = View.GONE
        }
    }

    fun updateUiToggleTimeShift() {
        mBinding.ivCastingSettingTimeshift.setImageDrawable(
            if(mPlayerControlsViewModel.isTimeshift.value == true) {
                n.a_2.a(context, R.drawable.ic_casting_timeshift_on)
            } else {
                n.a_2.a(context, R.drawable.ic_casting_timeshift)
            }
        )
    }

    fun updateUiSeekBarPosition(maxDuration : Int, currentPosition : Int) {
        // max is set first because SeekBar clamps progress to its current range. In the reverse
        // order, a position larger than the old max would be cut.
        mBinding.seekbar.max = maxDuration
        mBinding.seekbar.progress = currentPosition
    }

    fun showCastingMode(isCastingModeOn : Boolean) {
        // The normal and casting panels are exclusive; one is always gone.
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
        mBinding.seekbar.setOnSeekBarChangeListener(OnairCallbackScreenSeekBarChangeListener(viewModel))
    }

    /**
     * Listener : Seek Bar Draw Listener
     */
    private fun listenSeekBarDraw(viewModel : OnairPlayerControlsViewModel) {
        mBinding.seekbar.setOnDrawListener(OnairCallbackScreenSeekBarDrawListener(viewModel, this))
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
        viewModel.isPlayIcon.observe(lifecycleOwner, Observer {
                mBinding.ivCastingPause.setImageDrawable(
                    if(it) {
                        n.a_2.a(
                            context,
                            R.drawable.ic_casting_play)
                    } else {
                        n.a_2.a(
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
            mBinding.ivCastingSettingCapiton.setImageDrawable(
                if(it) {
                    n.a_2.a(
                        context,
                        R.drawable.ic_casting_cc_on)
                } else {
                    n.a_2.a(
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
            mBinding.ivCastingSettingBora.setImageDrawable(
                if(it) {
                    n.a_2.a(
                        context,
                        R.drawable.ic_casting_bora_on)
                } else {
                    n.a_2.a(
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
            mBinding.tvCastingTimeshiftOnTimeStart.text =
                PlayerUtils.getFormattedTextAtOnairSeekBar(it)
        })
    }

    /**
     * Observer : Player Current Onair Item
     */
    private fun observePlayerCurrentOnairItem(viewModel: OnairPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.currentOnairItem.observe(lifecycleOwner, Observer {
            // Each new item refreshes the timeshift, BORA, caption and settings buttons from its
            // ui_config, media type and channel.
            updateUiTimeshift(it)
            updateUiBora(it)
            updateUiClosedCaption(it)
            updateUiSetting(it)
        })
    }

    private fun updateUiTimeshift(item : OnairItem) {
        if (item.ui_config.timeshift) {
            mBinding.ivCastingSettingTimeshift.visibility = View.VISIBLE
        } else {
            mBinding.ivCastingSettingTimeshift.visibility = View.GONE
        }
    }

    private fun updateUiBora(item : OnairItem) {
        if (item.ui_config.bora) {
            mBinding.ivCastingSettingBora.visibility = View.VISIBLE
            // This writes the same image view as observeCastingBora, but with different drawables.
            // Whichever update runs later decides the icon.
            mBinding.ivCastingSettingBora.setImageDrawable(
                if(MediaType.BORA.name == item.media_type.toUpperCase(Locale.ROOT)) {
                    n.a_2.a(context, R.drawable.ico_new_bora_on)
                } else {
                    n.a_2.a(context, R.drawable.ico_new_bora_off)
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
                if(MediaType.CC.name == item.media_type.toUpperCase(Locale.ROOT)) {
                    n.a_2.a(context, R.drawable.ico_cc_on)
                } else {
                    n.a_2.a(context, R.drawable.ico_cc_off)
                }
            )
        } else {
            mBinding.ivCastingSettingCapiton.visibility = View.GONE
        }
    }

    private fun updateUiSetting(item : OnairItem) {
        // The settings button appears only for 1TV and 2TV.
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
    override fun onAdClick(event: fd.d) {}

    override fun onAdCompanions(event: fd.e) {}

    override fun onAdComplete(event: fd.f_2) {}

    override fun onAdError(event: fd.g_2) {}

    override fun onAdImpression(event: fd.h_2) {}

    override fun onAdPause(event: fd.j_2) {}

    override fun onAdPlay(event: fd.k_2) {}

    override fun onAdRequest(event: fd.l) {}

    override fun onAdSchedule(event: fd.m_2) {}

    override fun onAdSkipped(event: fd.n_2) {}

    override fun onAdStarted(event: fd.o_2) {}

    override fun onAdTime(event: fd.p_2) {}

    override fun onAudioTrackChanged(event: fd.s_2) {}

    override fun onAudioTracks(event: fd.t_2) {}

    override fun onBeforeComplete(event: fd.u_2) {}

    override fun onBeforePlay(event: fd.v_2) {}

    override fun onBuffer(event: fd.x_2) {}

    override fun onBufferChange(event: fd.w) {}

    override fun onCaptionsChanged(event: fd.z_2) {}

    override fun onCaptionsList(event: fd.a0_2) {}

    override fun onComplete(event: fd.c0_2) {}

    override fun onControlBarVisibilityChanged(event: fd.d0_2) {}

    override fun onControls(event: e0_2) {}

    override fun onDisplayClick(event: fd.g0_2) {}

    override fun onError(event: fd.h0) {}

    override fun onFirstFrame(event: fd.l0_2) {}

    override fun onFullscreen(event: m0_2) {}

    override fun onIdle(event: n0_2) {}

    override fun onLevels(event: fd.q0_2) {}

    override fun onLevelsChanged(event: fd.p0_2) {}

    override fun onMeta(event: r0_2) {}

    override fun onMute(event: fd.t0_2) {}

    override fun onPause(event: u0_2) {}

    override fun onPlay(event: fd.x0_2) {}

    override fun onPlaylist(event: fd.a1_2) {}

    override fun onPlaylistComplete(event: z0_2) {}

    override fun onPlaylistItem(event: fd.b1_2) {}

    override fun onRelatedClose(event: fd.e1_2) {}

    override fun onRelatedOpen(event: fd.f1_2) {}

    override fun onRelatedPlay(event: fd.g1) {}

    override fun onSeek(event: fd.h1_2) {}

    override fun onSeeked(event: i1_2) {}

    override fun onSetupError(event: fd.j1_2) {}

    override fun onTime(event: k1_2) {}

    override fun onVisualQuality(event: m1_2) {}
}
