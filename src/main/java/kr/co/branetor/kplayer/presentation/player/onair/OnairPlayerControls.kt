/*
 * Builds the live-broadcast player's control overlay from an inflated view binding and keeps it in
 * step with a JWPlayer and an OnairPlayerControlsViewModel. bind stores the player, registers
 * LiveData observers that redraw icons, visibility and time labels, and then attaches click and
 * seek listeners. Those listeners send user actions to the view model and to an optional
 * OnControlsClickListener held by the host. The current on-air item and the screen orientation
 * decide which buttons and landscape metadata appear. The view model's timeshift flag decides the
 * seek bar thumb, its drawn dots, the time containers and the timeshift icon. A handler-posted
 * runnable hides the overlay three seconds after toggleControls shows it.
 */
package kr.co.branetor.kplayer.presentation.player.onair

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.jwplayer.pub.api.JWPlayer

import kr.co.branetor.domain.enumeration.Channel
import kr.co.branetor.domain.enumeration.ChannelGroup
import kr.co.branetor.domain.enumeration.MediaType
import kr.co.branetor.kplayer.data.newModel.OnairItem
import kr.co.branetor.kplayer.s3.ChannelLogoManager
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.cast.KMediaRouteButton
import kr.co.branetor.kplayer.databinding.ViewOnairPlayerControlsBinding
import kr.co.branetor.kplayer.presentation.player.base.BasePlayerControls
import kr.co.branetor.kplayer.presentation.widget.toast.KToast
import kr.co.branetor.kplayer.viewmodel.BasePlayerControlViewModel
import kr.co.branetor.kplayer.viewmodel.OnairPlayerControlsViewModel
import kr.co.branetor.utility.ConvertUtils
import kr.co.branetor.utility.PlayerUtils

/**
 * Kotlin runs property initialisers and init blocks in declaration order. The binding is therefore
 * inflated into this view, with attachToParent set to true, before init calls initView and
 * initSeekBar.
 */
class OnairPlayerControls constructor(
    context: Context, attrs: AttributeSet? = null
) : BasePlayerControls(context, attrs) {
    // 바인딩
    private val binding = ViewOnairPlayerControlsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Assigned only by bindPlayer during bind.
     */
    lateinit var mPlayer: JWPlayer
    /**
     * Assigned in bindObserver. updateUiSeekBar, updateUiTimeContainer and updateUiToggleTimeshift
     * read it without checking, so they need bind to have run first. toggleControls checks
     * isInitialized before using it.
     */
    private lateinit var mViewModel: OnairPlayerControlsViewModel

    // 콜백 리스너
    var mOnControlsClickListener: OnControlsClickListener? = null

    // 채널로고 매니저
    var mChannelLogoManager: ChannelLogoManager? = null

    // 컨테이너
    lateinit var container: ConstraintLayout // 컨트롤러 전체 컨테이너

    /**
     * observeLandscapeLock sets this to INVISIBLE while the landscape lock is selected and back to
     * VISIBLE when the lock is released.
     */
    lateinit var containerContent: ConstraintLayout
    lateinit var containerAd: ConstraintLayout // 광고 컨트롤러 컨테이너

    /**
     * The ad views below change only through view-model observers. Their clicks go straight to the
     * view model and never reach the host listener.
     */
    lateinit var adProgressBar: ProgressBar // @광고 재생 위치
    lateinit var adSkip: Button // @광고 건너뛰기
    lateinit var adLearnMore: Button // @광고 자세히 알아보기

    /**
     * updateUiSeekBar switches this container's background between none in landscape and a
     * gradient drawable otherwise.
     */
    lateinit var contentSeekBarContainer: LinearLayout // @시크바 컨테이너
    /**
     * The KSeekBar type accepts an extra draw callback. SeekBarDrawListener uses it to paint the
     * timeshift dots over the bar.
     */
    lateinit var contentSeekBar: KSeekBar // @시크바
    /**
     * Keeps the last progress the user dragged to, so onStopTrackingTouch commits the same value
     * that the last onProgressChanged previewed.
     */
    private var seekBarProgress = 0 // 시크바 진행값

    /**
     * A single stored instance lets removeCallbacks find and cancel exactly the runnable that
     * postDelayed queued. A fresh lambda on each call would never match the pending one.
     */
    private val hideControlsRunnable = Runnable { hideControls() }

    lateinit var btnDropdown: ImageButton // @드롭다운 버튼

    // 가로모드
    lateinit var landscapeContainerMeta: LinearLayout // @가로모드 컨테이너
    lateinit var landscapeMetaProgramTitle: TextView // @가로모드 프로그램 타이틀명
    lateinit var landscapeMetaTimeStart: TextView // @가로모드 시작 시간
    lateinit var landscapeMetaTimeEnd: TextView // @가로모드 종료 시간
    lateinit var landscapeMetaChannelLogo: ImageView // @가로모드 채널 로고
    lateinit var landscapeMetaDeliberationGrade: ImageView // @가로모드 심의
    lateinit var landscapeMetaRerunClassification: ImageView // @가로모드 재방

    // 컨텐츠 컨트롤러 (버튼)
    lateinit var toggleChat: ImageButton // @채팅
    lateinit var toggleBora: ImageButton // @비하인드
    lateinit var toggleClosedCaption: ImageButton // @자막

    /**
     * In this class its click listener only records an analytics event.
     */
    lateinit var toggleGooglecast: KMediaRouteButton // @구글캐스트

    lateinit var btnSetting: ImageButton // @설정

    lateinit var togglePlay: ImageButton // @재생 및 일시정지
    /**
     * hideTimeshift makes it INVISIBLE rather than GONE, so the button keeps its space in the
     * layout while unavailable.
     */
    lateinit var toggleTimeshift: ImageButton // @LIVE/타임시프트 온/오프
    lateinit var toggleFullscreen: ImageButton // @가로모드 토글
    /**
     * Visible only in landscape. Leaving landscape clears its selection and turns the lock off in
     * the view model.
     */
    lateinit var landscapeToggleLock: ImageButton // @가로모드 시 화면잠금 토글 버튼

    // 타임시프트
    lateinit var containerTimeshiftOffTime: LinearLayout // 끔 - (LIVE 인 경우) 원형 아이콘과 텍스트
    /**
     * updateUiTimeContainer shows either this off container or the on container and makes the
     * other INVISIBLE.
     */
    lateinit var timeshiftOffCircle: ImageView // 원형 아이콘
    lateinit var timeshiftOffRealtime: TextView // 실시간 표시

    lateinit var containerTimeshiftOnTime: LinearLayout // 켬 - 시간-시간 컨테이너
    lateinit var timeshiftOnCurrentTime: TextView // 현재 시간
    /**
     * Gets the same formatted time as the current-time label. It is VISIBLE only between the start
     * and stop of a seek bar drag.
     */
    lateinit var timeshiftOnTimeCenter: TextView // 시간 중앙
    lateinit var timeshiftOnTimeDivider: TextView // 시간 구분자
    lateinit var timeshiftOnTimeEnd: TextView // 종료 시간

    /**
     * Order matters here: initSeekBar styles contentSeekBar, which initView assigns.
     */
    init {
        initView()
        initSeekBar()
    }

    /**
     * Copies each binding view into a lateinit field. This lets the nested listener classes and
     * outside callers reach the views without the private binding.
     */
    private fun initView() {
        container = binding.layout
        containerContent = binding.layoutContent
        containerAd = binding.layoutAd

        adProgressBar = binding.adProgress
        adSkip = binding.skipButton
        adLearnMore = binding.learnMore

        contentSeekBarContainer = binding.containerSeekbar
        contentSeekBar = binding.seekbar

        btnDropdown = binding.btnDropdown

        landscapeContainerMeta = binding.landscapeContainerMeta
        landscapeMetaProgramTitle = binding.landscapeTvMetaTitle
        landscapeMetaTimeStart = binding.landscapeTvTimeStart
        landscapeMetaTimeEnd = binding.landscapeTvTimeEnd
        landscapeMetaChannelLogo = binding.landscapeIvMetaChannel
        landscapeMetaDeliberationGrade = binding.landscapeIvDeliberationGrade
        landscapeMetaRerunClassification = binding.landscapeIvRerunClassification

        toggleChat = binding.btnChat
        toggleBora = binding.btnBora
        toggleGooglecast = binding.btnGooglecast
        toggleClosedCaption = binding.btnCc
        btnSetting = binding.btnSetting
        togglePlay = binding.playPauseToggle

        timeshiftOnTimeCenter = binding.tvTimeshiftOnTimeCenter

        landscapeToggleLock = binding.landscapeLockToggle

        containerTimeshiftOffTime = binding.containerTimeshiftOffTime
        timeshiftOffCircle = binding.ivTimeshiftOffTime
        timeshiftOffRealtime = binding.tvTimeshiftOffTime

        containerTimeshiftOnTime = binding.containerTimeshiftOnTime
        timeshiftOnCurrentTime = binding.tvTimeshiftOnTimeStart
        timeshiftOnTimeDivider = binding.tvTimeshiftOnTimeDivider
        timeshiftOnTimeEnd = binding.tvTimeshiftOnTimeEnd

        toggleFullscreen = binding.fullscreenToggle
        toggleTimeshift = binding.timeshiftToggle
    }

    /**
     * Starts the bar in its non-timeshift state, with the thumb fully transparent and input
     * disabled. updateUiSeekBar later restores alpha 255 and enables the bar when timeshift is
     * true.
     */
    private fun initSeekBar() {
        contentSeekBar.setPadding(0, 0, 0, 0) // 시크바 패딩값 0

        // 시크바 배경 색상 및 원형 버튼 색상
        val progressDrawable: Drawable? = AppCompatResources.getDrawable(context, R.drawable.onair_seekbar)
        contentSeekBar.progressDrawable = progressDrawable
        // The thumb is assigned before mutate() is called on it. The alpha change therefore
        // applies to this view's own drawable state rather than state shared with other users of
        // the same resource.
        val thumb = AppCompatResources.getDrawable(context, R.drawable.onair_seekbar_progress_thumb)
        contentSeekBar.thumb = thumb

        // 시크바 원형 버튼 감춤 및 시크바 비활성화
        contentSeekBar.thumb.mutate().alpha = 0
        contentSeekBar.isEnabled = false
    }

    /**
     * The base-typed view model must actually be an OnairPlayerControlsViewModel, or the cast
     * below throws ClassCastException. Observers are bound before listeners, so mViewModel is set
     * before any click handler can run.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun bind(player: JWPlayer, viewModel: BasePlayerControlViewModel, lifecycleOwner: LifecycleOwner) {
        // 플레이어 바인딩
        bindPlayer(player)

        val model = viewModel as OnairPlayerControlsViewModel

        // 뷰모델 바인딩
        bindObserver(model, lifecycleOwner)
        bindListener(model)
    }

    private fun bindPlayer(player: JWPlayer) {
        mPlayer = player
    }

    private fun bindListener(viewModel: OnairPlayerControlsViewModel) {
        listenDropdown(viewModel)
        listenRelatedAd(viewModel)
        listenRelatedContent(viewModel)
    }

    /**
     * Each observe call is tied to owner's lifecycle. LiveData delivers an already-set value once
     * the owner is at least started, so the controls catch up with the current state without a
     * separate refresh call.
     */
    private fun bindObserver(viewModel: OnairPlayerControlsViewModel, owner: LifecycleOwner) {
        mViewModel = viewModel

        observeTimeshiftCurrentTime(viewModel, owner)

        // 화면잠금 버튼
        observeLandscapeLock(viewModel, owner)

        // @광고
        viewModel.adProgressPercentage.observe(owner) {
            // A null percentage is ignored, leaving the ad bar at its previous progress.
            if (it != null) {
                adProgressBar.progress = it
            }
        }
        viewModel.isAdProgressVisible.observe(owner) {
            adProgressBar.visibility = if (it) VISIBLE else GONE
        }
        viewModel.skipOffsetCountdown.observe(owner) {
            adSkip.text = it
        }
        viewModel.isSkipButtonEnabled.observe(owner) {
            if (it != null) {
                adSkip.isEnabled = it
            }
        }
        viewModel.isSkipButtonVisible.observe(owner) {
            adSkip.visibility = if (it) VISIBLE else GONE
        }
        viewModel.isLearnMoreVisible.observe(owner) {
            adLearnMore.visibility = if (it) VISIBLE else GONE
        }

        // @컨텐츠
        viewModel.isSeekbarVisible.observe(owner) {
            contentSeekBar.visibility = if (it) VISIBLE else GONE
        }
        // observeOrientation also reads currentOnairItem directly to redraw the channel logo. Both
        // this observer and that one can update the same logo view.
        observeCurrentOnairItem(viewModel, owner)
        observePlayAndPause(viewModel, owner) // 재생(▸) <-> 일시 정지(❚❚)
        observeFullscreen(viewModel, owner) // Fullscreen(Expand) <-> Non-fullscreen(Shrink)
        observeOrientation(viewModel, owner)
        observePlayToggleVisible(viewModel, owner)
        // observeChat also sets the chat button's visibility, so its icon and visibility follow
        // both chat state and orientation.
        observeChat(viewModel, owner)
        observeClosedCaption(viewModel, owner)
        observeBora(viewModel, owner)
    }

    /**
     * The cast button's click only logs the btn_cast event here. The viewModel argument keeps the
     * same shape as the other listen methods.
     */
    private fun listenGoogleCast(viewModel: OnairPlayerControlsViewModel) {
        toggleGooglecast.setOnClickListener { view ->
            KBSPlusApplication.logEvent("btn_cast")
        }
    }

    private fun listenDropdown(viewModel: OnairPlayerControlsViewModel) {
        btnDropdown.setOnClickListener {
            onDropdownClick()
        }
    }

    private fun listenRelatedAd(viewModel: OnairPlayerControlsViewModel) {
        listenAdSkip(viewModel)
        listenAdLearnMore(viewModel)
    }

    /**
     * Installs every content-area handler, including the seek bar change and draw listeners and
     * the landscape lock listener.
     */
    private fun listenRelatedContent(viewModel: OnairPlayerControlsViewModel) {
        listenGoogleCast(viewModel)
        listenChatOnOff(viewModel)
        listenBoraOnOff(viewModel)
        listenClosedCaptionOnOff(viewModel)
        listenTimeshiftOnOff(viewModel)
        listenFullscreenOnOff(viewModel)

        listenSeekBarChange(viewModel)
        listenSeekBarDraw(viewModel)

        listenLandscapeToggleLock(viewModel)

        listenSetting(viewModel)
    }

    /**
     * Both time labels receive the same formatted text. Only the current-time label gets an
     * accessibility description, because the centre label is shown only during a drag.
     */
    private fun observeTimeshiftCurrentTime(viewModel: OnairPlayerControlsViewModel, owner: LifecycleOwner) {
        viewModel.timeshiftCurrentTime.observe(owner) {
            timeshiftOnCurrentTime.text = PlayerUtils.getFormattedTextAtOnairSeekBar(it)
            timeshiftOnTimeCenter.text = PlayerUtils.getFormattedTextAtOnairSeekBar(it)
            timeshiftOnCurrentTime.contentDescription = PlayerUtils.getAccessibilityTextAtOnairSeekBar(it)
        }
    }

    /**
     * true swaps in the lock icon and hides the whole content container; false restores the unlock
     * icon and shows the container again.
     */
    private fun observeLandscapeLock(viewModel: OnairPlayerControlsViewModel, owner: LifecycleOwner) {
        viewModel.isLandscapeLockButtonSelected.observe(owner) {
            if (it) {
                landscapeToggleLock.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ico_lock)) // 잠금
                containerContent.visibility = INVISIBLE
            } else {
                landscapeToggleLock.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ico_unlock)) // 비잠금
                containerContent.visibility = VISIBLE
            }
        }
    }

    private fun observeClosedCaption(viewModel: OnairPlayerControlsViewModel, owner: LifecycleOwner) {
        viewModel.closedCaption.observe(owner) {
            if (it) {
                toggleClosedCaption.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ico_cc_on))
            } else {
                toggleClosedCaption.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ico_cc_off))
            }
        }
    }

    /**
     * Besides swapping the icon, this recomputes visibility from the current orientation value. A
     * chat change while orientation is null or portrait leaves the button GONE; only landscape
     * shows it.
     */
    private fun observeChat(viewModel: OnairPlayerControlsViewModel, owner: LifecycleOwner) {
        viewModel.isChat.observe(owner) {
            if (it) {
                toggleChat.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ico_message_on))
            } else {
                toggleChat.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ico_message_off))
            }
            val orientation = viewModel.orientation.value
            if (orientation == null || orientation != Configuration.ORIENTATION_LANDSCAPE) {
                toggleChat.visibility = GONE
            } else {
                toggleChat.visibility = VISIBLE
            }
        }
    }

    /**
     * Every new item refreshes which buttons are available and rewrites the landscape title, logo,
     * badges and start and end times.
     */
    private fun observeCurrentOnairItem(
        viewModel: OnairPlayerControlsViewModel,
        owner: LifecycleOwner
    ) {
        viewModel.currentOnairItem.observe(owner) {
            updateUiTimeshift(it)
            updateUiBora(it)
            updateUiClosedCaption(it)
            updateUiSetting(it) // 설정 버튼
            updateUiLandscapeMetaChannelLogo(it)
            // A null grade becomes an empty string, which matches no branch in
            // updateUiLandscapeMetaDeliberationGrade, so the grade badge goes GONE.
            updateUiLandscapeMetaDeliberationGrade(if (it.deliberation_grade != null) it.deliberation_grade!! else "")
            // A null value becomes an empty string, which matches neither "본방" nor "재방", so the
            // icon is hidden.
            updateUiLandscapeMetaRerunClassification(if (it.rerun_classification != null) it.rerun_classification!! else "")

            // 타이틀
            landscapeMetaProgramTitle.text = it.subtitle

            // 시간
            landscapeMetaTimeStart.text = getFormattedTime(it.time_start)
            // Start and end times pass through getFormattedTime, which reads their first four
            // characters as hours and minutes.
            landscapeMetaTimeEnd.text = getFormattedTime(it.time_end)
        }
    }

    /**
     * ui_config.hasBora decides whether the button exists at all. The on or off icon depends on
     * whether media_type, upper-cased, equals the BORA enum name, so a lower-case "bora" also
     * selects the on icon.
     */
    private fun updateUiBora(
        item: OnairItem,
    ) {
        if (item.ui_config.hasBora) {
            showBora()

            // 해당 미디어가 비하인드인 경우, 활성화 됨.
            if (MediaType.BORA.name == item.media_type.uppercase()) {
                toggleBora.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ico_new_bora_on)) // BORA ON
            }
            // 그 외의 경우, 비활성화 됨.
            else {
                toggleBora.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ico_new_bora_off)) // BORA OFF
            }
        } else {
            hideBora()
        }
    }

    /**
     * Same pattern as updateUiBora: ui_config.closed_caption decides availability. The icon is on
     * only when the upper-cased media_type equals the CC enum name.
     */
    private fun updateUiClosedCaption(
        item: OnairItem
    ) {
        if (item.ui_config.closed_caption) {
            showClosedCaption()

            // 해당 미디어가 자막인 경우, 활성화 됨.
            if (MediaType.CC.name == item.media_type.uppercase()) {
                toggleClosedCaption.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ico_cc_on))
            }
            // 그 외의 경우, 비활성화 됨.
            else {
                toggleClosedCaption.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ico_cc_off))
            }
        } else {
            hideClosedCaption()
        }
    }

    /**
     * Only availability changes here. The on or off icon comes from updateUiToggleTimeshift.
     */
    private fun updateUiTimeshift(item: OnairItem) {
        if (item.ui_config.timeshift) {
            showTimeshift()
        } else {
            hideTimeshift()
        }
    }

    /**
     * The setting button is shown only when the item's channel code equals K_1TV's or K_2TV's
     * code. Every other code, including an empty one, hides it.
     */
    private fun updateUiSetting(
        item: OnairItem,
    ) {
        if (Channel.K_1TV.channelCode != item.channel_code &&
            Channel.K_2TV.channelCode != item.channel_code
        ) {
            hideSetting()
        } else {
            showSetting()
        }
    }

    /**
     * Each show and hide helper changes isEnabled together with visibility, so a shown button is
     * enabled and a hidden one disabled.
     */
    private fun showBora() {
        toggleBora.isEnabled = true
        toggleBora.visibility = VISIBLE
    }

    private fun hideBora() {
        toggleBora.isEnabled = false
        toggleBora.visibility = GONE
    }

    private fun showClosedCaption() {
        toggleClosedCaption.isEnabled = true
        toggleClosedCaption.visibility = VISIBLE
    }

    private fun hideClosedCaption() {
        toggleClosedCaption.isEnabled = false
        toggleClosedCaption.visibility = GONE
    }

    private fun showSetting() {
        btnSetting.isEnabled = true
        btnSetting.visibility = VISIBLE
    }

    private fun hideSetting() {
        btnSetting.isEnabled = false
        btnSetting.visibility = GONE
    }

    private fun showTimeshift() {
        toggleTimeshift.isEnabled = true
        toggleTimeshift.visibility = VISIBLE
    }

    /**
     * Unlike the other hide helpers, this one uses INVISIBLE, so the timeshift button keeps its
     * space in the layout.
     */
    private fun hideTimeshift() {
        toggleTimeshift.isEnabled = false
        toggleTimeshift.visibility = INVISIBLE
    }

    /**
     * Falls back to the ChannelLogoManager singleton the first time it runs. Items in group G09
     * load their logo from image_path_channel_logo, except K_DD_INDIA. That item, like items of
     * any other group, is looked up by channel code instead. The return stops the group case from
     * also reaching the general lookup.
     */
    private fun updateUiLandscapeMetaChannelLogo(item: OnairItem) {
        if (mChannelLogoManager == null) {
            mChannelLogoManager = ChannelLogoManager.instance
        }

        if (ChannelGroup.G09.value == item.channel_group) {
            if (Channel.K_DD_INDIA.channelCode != item.channel_code) {
                mChannelLogoManager?.updateUiChannelLogoByUrl(item.image_path_channel_logo, landscapeMetaChannelLogo)
            } else {
                // K-DD 인도
                mChannelLogoManager?.updateUiChannelLogo(item.channel_code, landscapeMetaChannelLogo)
            }
            return
        }

        mChannelLogoManager?.updateUiChannelLogo(item.channel_code, landscapeMetaChannelLogo)
    }

    /**
     * Each of the five listed grade strings shows its own badge drawable. Any other value, the
     * empty string included, hides the badge. The match is exact, so a different spacing or
     * spelling falls into the hide case.
     */
    private fun updateUiLandscapeMetaDeliberationGrade(grade: String) {
        when (grade) {
            "전연령" -> {
                landscapeMetaDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_a)
                landscapeMetaDeliberationGrade.visibility = VISIBLE
            }

            "12세 이상" -> {
                landscapeMetaDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_12)
                landscapeMetaDeliberationGrade.visibility = VISIBLE
            }
            "15세 이상" -> {
                landscapeMetaDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_15)
                landscapeMetaDeliberationGrade.visibility = VISIBLE
            }
            "19세 이상" -> {
                landscapeMetaDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_19)
                landscapeMetaDeliberationGrade.visibility = VISIBLE
            }
            "7세 이상" -> {
                landscapeMetaDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_7)
                landscapeMetaDeliberationGrade.visibility = VISIBLE
            }
            else -> landscapeMetaDeliberationGrade.visibility = GONE
        }
    }

    /**
     * Only "재방" shows the rerun badge. "본방", the empty string and any other value leave it GONE.
     */
    private fun updateUiLandscapeMetaRerunClassification(onAirRerunClassification: String) {
        if (onAirRerunClassification == "본방") {
            landscapeMetaRerunClassification.visibility = GONE
        } else if (onAirRerunClassification == "재방") {
            landscapeMetaRerunClassification.setImageResource(R.drawable.ic_rerun_classification_re)
            landscapeMetaRerunClassification.visibility = VISIBLE
        } else {
            landscapeMetaRerunClassification.visibility = GONE
        }
    }

    /**
     * true means the player is fullscreen, so the button offers the shrink icon; false offers the
     * expand icon.
     */
    private fun observeFullscreen(viewModel: OnairPlayerControlsViewModel, owner: LifecycleOwner) {
        viewModel.isFullscreen.observe(owner) {
            if (it) {
                toggleFullscreen.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ico_fullscreen_not)) // 축소(Shrink)
            } else {
                toggleFullscreen.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ico_fullscreen)) // 확대(Expand)
            }
        }
    }

    private fun observeBora(viewModel: OnairPlayerControlsViewModel, owner: LifecycleOwner) {
        viewModel.isBora.observe(owner) {
            if (it) {
                toggleBora.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ico_new_bora_on))
            } else {
                toggleBora.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ico_new_bora_off))
            }
        }
    }

    /**
     * Only ORIENTATION_PORTRAIT and ORIENTATION_LANDSCAPE are handled; any other value leaves the
     * UI unchanged. For those two, the steps run in order: container padding, landscape-only
     * controls, channel logo, seek bar styling, then a lock reset.
     */
    private fun observeOrientation(viewModel: OnairPlayerControlsViewModel, owner: LifecycleOwner) {
        viewModel.orientation.observe(owner) {
            val orientation = it
            if (orientation == Configuration.ORIENTATION_PORTRAIT || orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // updateUiLayout must run before updateUiSeekBar, which reads the same orientation
                // value from mViewModel to choose the bar's padding and background.
                updateUiLayout(orientation)
                updateUiControls(orientation)

                val onairItem = viewModel.currentOnairItem.value
                if (onairItem != null) {
                    updateUiLandscapeMetaChannelLogo(onairItem)
                }

                updateUiSeekBar()

                updateUiLandscapeLock(orientation, viewModel)
            }
        }
    }

    /**
     * Applies 24dp of padding on every side in landscape and zero in portrait. requestLayout makes
     * the new padding take effect in the next layout pass.
     */
    private fun updateUiLayout(orientation: Int) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            container.setPadding(
                ConvertUtils.fromDpToPixelAsInt(context, 24f),
                ConvertUtils.fromDpToPixelAsInt(context, 24f),
                ConvertUtils.fromDpToPixelAsInt(context, 24f),
                ConvertUtils.fromDpToPixelAsInt(context, 24f)
            )
        } else {
            container.setPadding(
                ConvertUtils.fromDpToPixelAsInt(context, 0f),
                ConvertUtils.fromDpToPixelAsInt(context, 0f),
                ConvertUtils.fromDpToPixelAsInt(context, 0f),
                ConvertUtils.fromDpToPixelAsInt(context, 0f)
            )
        }
        container.requestLayout()
    }

    /**
     * Chat, the landscape metadata row and the lock button are VISIBLE in landscape and GONE in
     * portrait.
     */
    private fun updateUiControls(orientation: Int) {
        // LANDSCAPE
        toggleChat.visibility = if (orientation == Configuration.ORIENTATION_LANDSCAPE) VISIBLE else GONE
        landscapeContainerMeta.visibility =
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) VISIBLE else GONE
        landscapeToggleLock.visibility = if (orientation == Configuration.ORIENTATION_LANDSCAPE) VISIBLE else GONE
    }

    /**
     * Leaving landscape always clears both the lock button's selected state and the view model's
     * lock flag. The observeLandscapeLock observer then shows the content container again.
     */
    private fun updateUiLandscapeLock(orientation: Int, viewModel: OnairPlayerControlsViewModel) {
        if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
            landscapeToggleLock.isSelected = false
            viewModel.toggleLandscapeLock(false)
        }
    }

    /**
     * Styling changes only when the bar is VISIBLE, but invalidate always runs so the next draw
     * can add or remove the timeshift dots. In landscape the gradient background is removed and
     * 6dp of horizontal padding added. Otherwise the gradient returns and the padding is cleared.
     * The thumb is opaque and the bar enabled only when isTimeshift is exactly true; null counts
     * as off.
     */
    fun updateUiSeekBar() {
        if (View.VISIBLE == contentSeekBar.visibility) {
            if (
                mViewModel.orientation.value != null
                && Configuration.ORIENTATION_LANDSCAPE == mViewModel.orientation.value
            ) { // 가로모드
                // 시크바 배경 색상 제거
                contentSeekBarContainer.background = null

                contentSeekBar.setPadding(
                    ConvertUtils.fromDpToPixelAsInt(context, 6f),
                    0,
                    ConvertUtils.fromDpToPixelAsInt(context, 6f),
                    0
                )
            } else { // 세로모드
                // 시크바 배경 색상 추가
                contentSeekBarContainer.background =
                    ContextCompat.getDrawable(context, R.drawable.onair_seekbar_background_gradient)

                contentSeekBar.setPadding(0, 0, 0, 0)
            }

            // 시크바 원형 버튼 표시 여부
            if (mViewModel.isTimeshift.value == true) {
                contentSeekBar.thumb.mutate().alpha = 255
                contentSeekBar.isEnabled = true
            } else {
                contentSeekBar.thumb.mutate().alpha = 0
                contentSeekBar.isEnabled = false
            }
        }

        contentSeekBar.invalidate()
    }

    /**
     * When isTimeshift is true, the time-range container shows and the live indicator hides. false
     * or null does the reverse.
     */
    fun updateUiTimeContainer() {
        // 타임시프트 OFF 인 경우, 아이콘/텍스트 보임 / 시간-시간 감춤
        if (mViewModel.isTimeshift.value == true) {
            containerTimeshiftOffTime.visibility = INVISIBLE
            containerTimeshiftOnTime.visibility = VISIBLE
        } else {
            containerTimeshiftOffTime.visibility = VISIBLE
            containerTimeshiftOnTime.visibility = INVISIBLE
        }
    }

    /**
     * true shows the play icon, false the pause icon, so the icon shows the action a tap would
     * take.
     */
    private fun observePlayAndPause(viewModel: OnairPlayerControlsViewModel, owner: LifecycleOwner) {
        viewModel.isPlayIcon.observe(owner) {
            if (it) {
                togglePlay.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ico_player_play))
            } else {
                togglePlay.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ico_player_pause))
            }
        }
    }

    private fun observePlayToggleVisible(viewModel: OnairPlayerControlsViewModel, owner: LifecycleOwner) {
        viewModel.isPlayToggleVisible.observe(owner) {
            togglePlay.visibility = if (it) VISIBLE else GONE
        }
    }

    // 타임시프트 ON / OFF 토글 아이콘
    fun updateUiToggleTimeshift() {
        // A null timeshift value selects the off icon.
        if (mViewModel.isTimeshift.value == true) {
            // ON
            toggleTimeshift.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ico_timeshift_on))
        } else {
            // OFF
            toggleTimeshift.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ico_timeshift_off))
        }
    }

    private fun listenAdSkip(viewModel: OnairPlayerControlsViewModel) {
        adSkip.setOnClickListener {
            viewModel.skipAd()
        }
    }

    private fun listenAdLearnMore(viewModel: OnairPlayerControlsViewModel) {
        adLearnMore.setOnClickListener {
            viewModel.openAdClickthrough()
        }
    }

    /**
     * The selected state is flipped first, and the new value drives everything after it. Selecting
     * chat hides the controls at once, then the view model and the optional host listener both get
     * the new state. toggleControls triggers this same handler through performClick to close chat.
     */
    private fun listenChatOnOff(viewModel: OnairPlayerControlsViewModel) {
        toggleChat.setOnClickListener { view: View ->
            KBSPlusApplication.logEvent("btn_chat")
            view.isSelected = !view.isSelected
            if (view.isSelected) {
                hideControls() // 채팅이 켜지면 컨트롤러 감춤
            }
            viewModel.onClickChatLandscape(view.isSelected)
            if (mOnControlsClickListener != null) {
                mOnControlsClickListener!!.onClickChatLandscape(view.isSelected)
            }
        }
    }

    private fun listenBoraOnOff(viewModel: OnairPlayerControlsViewModel) {
        toggleBora.setOnClickListener(
            BoraClickListener(
                viewModel,
                controls = this
            )
        )
    }

    private fun listenClosedCaptionOnOff(viewModel: OnairPlayerControlsViewModel) {
        toggleClosedCaption.setOnClickListener(
            ClosedCaptionClickListener(
                viewModel,
                controls = this
            )
        )
    }

    /**
     * Each tap flips the selected state and tells the view model. It then clears closed captions,
     * both the CC button's selection and the view model's flag. ClosedCaptionClickListener does
     * the reverse, so these two clicks never leave timeshift and captions both selected.
     */
    private fun listenTimeshiftOnOff(viewModel: OnairPlayerControlsViewModel) {
        toggleTimeshift.setOnClickListener { view: View ->
            KBSPlusApplication.logEvent("btn_timeshift")
            view.isSelected = !view.isSelected
            viewModel.onClickTimeshift(view.isSelected)

            // 자막 초기화
            toggleClosedCaption.isSelected = false
            viewModel.updateClosedCaption(false)
        }
    }

    private fun listenFullscreenOnOff(viewModel: OnairPlayerControlsViewModel) {
        toggleFullscreen.setOnClickListener {
            viewModel.toggleFullscreen()
        }
    }

    /**
     * Setting clicks go only to the host listener; with no listener set, the tap does nothing.
     */
    private fun listenSetting(viewModel: OnairPlayerControlsViewModel) {
        btnSetting.setOnClickListener {
            mOnControlsClickListener?.onClickSetting()
        }
    }

    private fun listenLandscapeToggleLock(viewModel: OnairPlayerControlsViewModel) {
        landscapeToggleLock.setOnClickListener(LandscapeLockClickListener(viewModel, this))
    }

    /**
     * Only drags by the user are acted on. Progress is divided by 100.0, so 40 becomes 0.4. Each
     * drag step seeks with false and hides the play toggle. Releasing the thumb seeks once more
     * with true, but only when isTimeshift is true.
     */
    private fun listenSeekBarChange(viewModel: OnairPlayerControlsViewModel) {
        contentSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    seekBarProgress = progress

                    viewModel.updatePlayToggleVisible(false)
                    viewModel.seek(seekBarProgress / 100.0, false)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Cancels the pending auto-hide so the overlay stays up while the finger is down.
                // It also shows the centre time label for the duration of the drag.
                binding.root.handler.removeCallbacks(hideControlsRunnable)

                viewModel.updatePlayToggleVisible(false)

                timeshiftOnTimeCenter.visibility = VISIBLE
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Ending a drag hides the centre label and then the whole overlay straight away,
                // rather than waiting for the timer.
                timeshiftOnTimeCenter.visibility = INVISIBLE

                hideControls()

                if (viewModel.isTimeshift.value == true) {
                    viewModel.seek(seekBarProgress / 100.0, true)
                }
            }
        })
    }

    /**
     * The draw listener paints the quarter-point dots whenever KSeekBar draws while timeshift is
     * true.
     */
    private fun listenSeekBarDraw(viewModel: OnairPlayerControlsViewModel) {
        contentSeekBar.setOnDrawListener(SeekBarDrawListener(viewModel, this))
    }

    /**
     * Always cancels the pending auto-hide first, and does nothing more before bind. In landscape
     * with chat open, a tap only closes chat by clicking the chat button. Otherwise a visible
     * overlay hides. A hidden overlay shows unless the cast anti-touch layer is VISIBLE, and then
     * schedules hideControlsRunnable after 3000 ms.
     */
    override fun toggleControls() {
        binding.root.handler?.removeCallbacks(hideControlsRunnable)

        // 가로모드에서 채팅이 열려 있으면 채팅 닫기
        if (!::mViewModel.isInitialized) return
        if (mViewModel.orientation.value == Configuration.ORIENTATION_LANDSCAPE) { // 가로모드
            if (true == mViewModel.isChat.value) {
                toggleChat.performClick()
                return
            }
        }

        if (container.visibility == VISIBLE) {
            hideControls()
        } else {
            if (binding.clAntiTouch.visibility == VISIBLE) {
                return
            }

            showControls()

            binding.root.handler?.postDelayed(hideControlsRunnable, 3000)
        }
    }

    /**
     * Cancelling the timer here keeps a queued runnable from firing after a manual hide. INVISIBLE
     * keeps the overlay's layout space.
     */
    override fun hideControls() {
        binding.root.handler?.removeCallbacks(hideControlsRunnable)
        container.visibility = INVISIBLE
    }

    /**
     * While this layer is VISIBLE, toggleControls refuses to show the hidden controls.
     */
    fun showCastModeAntiTouch(show : Boolean){
        if(show){
            binding.clAntiTouch.visibility = VISIBLE
        }else{
            binding.clAntiTouch.visibility = GONE
        }
    }

    /**
     * showControls cancels any pending hide but schedules none; only toggleControls starts the
     * three-second timer.
     */
    override fun showControls() {
        binding.root.handler?.removeCallbacks(hideControlsRunnable)
        container.visibility = VISIBLE
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    fun setOnControlsClickListener(listener: OnControlsClickListener?) {
        mOnControlsClickListener = listener
    }

    /**
     * Callbacks to the host for actions the view model alone does not cover. The holder field is
     * nullable, and every call site here checks for null first.
     */
    interface OnControlsClickListener {
        fun onClickBora(item: OnairItem?)
        fun onClickChatLandscape(isSelected: Boolean)
        fun onClickSetting()
        fun onClickDropDown(isSelected: Boolean)
        fun onClickFullscreen(mode: Int)
        fun onClickLandscapeLock(isSelected: Boolean)
    }

    /**
     * Reads the first two characters as hours and the next two as minutes: "213000" gives "21:30"
     * and "0905" gives "09:05". Strings of three characters or fewer give "00:00".
     */
    private fun getFormattedTime(s: String): String {
        val formattedTime: String
        if (s.length > 3) {
            val hour = s.substring(0, 2)
            val minutes = s.substring(2, 4)
            formattedTime = String.format("%s:%s", hour, minutes)
        } else {
            formattedTime = "00:00"
        }
        return formattedTime
    }

    /**
     * These two helpers only show a toast with the matching string resource; they change no state.
     */
    fun showUiTimeshiftToastOn() {
        val message = context.getString(R.string.toast_timeshift_on)
        KToast.show(context, message)
    }

    fun showUiTimeshiftToastOff() {
        val message = context.getString(R.string.toast_timeshift_off)
        KToast.show(context, message)
    }

    // 시크바의 1/4, 2/4, 3/4 지점에 원을 그린다.
    fun drawCircle(seekBar: SeekBar, canvas: Canvas) {
        // 시크바 좌우 이동 영역
        val w = (seekBar.width - seekBar.paddingRight - seekBar.paddingLeft).toDouble()

        // 시크바 중앙
        val yBar = seekBar.height / 2

        // 원 하나 크기
        val r = 2f
        // w is the track width without padding, and the dots sit at 25%, 50% and 75% of it on the
        // bar's vertical middle, each moved left by one radius. For example, with width 400px, no
        // padding and rPx of 4, the centres fall at 96, 196 and 296 px.
        val rPx = ConvertUtils.fromDpToPixelAsFloat(context, r)

        // 원 중앙 좌표
        val yCircle = yBar.toFloat()

        // 페인트
        val cPaint = Paint()
        // A new fill Paint is created on every call, which means on each draw pass while timeshift
        // is on.
        cPaint.style = Paint.Style.FILL
        cPaint.color = Color.parseColor("#FFFFFF")

        // 첫번째 원
        val x1 = (w * 0.25).toFloat()
        val x1Circle = x1 - rPx
        canvas.drawCircle(x1Circle, yCircle, rPx, cPaint)

        // 두번째 원
        val x2 = (w * 0.5).toFloat()
        val x2Circle = x2 - rPx
        canvas.drawCircle(x2Circle, yCircle, rPx, cPaint)

        // 세번째 원
        val x3 = (w * 0.75).toFloat()
        val x3Circle = x3 - rPx
        canvas.drawCircle(x3Circle, yCircle, rPx, cPaint)
    }

    /**
     * Flips the dropdown's selected state on each click and passes it only to the host listener;
     * the view model is not involved.
     */
    private fun onDropdownClick() {
        KBSPlusApplication.logEvent("btn_miniscreen")

        val v = btnDropdown
        v.isSelected = !v.isSelected

        if (mOnControlsClickListener != null) {
            mOnControlsClickListener!!.onClickDropDown(v.isSelected)
        }
    }

    /**
     * Selecting or deselecting captions sends the new state to the view model. It then always
     * deselects the timeshift button and switches timeshift off in the view model.
     */
    class ClosedCaptionClickListener constructor(
        private val viewModel: OnairPlayerControlsViewModel,
        private val controls: OnairPlayerControls
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            // 자막 토글
            view.isSelected = !view.isSelected

            // 시그널 액션
            viewModel.onClickClosedCaption(view.isSelected)

            // 타임시프트 초기화
            controls.toggleTimeshift.isSelected = false

            // 타임시프트 끄기
            viewModel.updateTimeshift(false)
        }
    }

    /**
     * Sends the new selected state to the view model. The host, however, receives the current
     * on-air item, which may be null, instead of that state.
     */
    class BoraClickListener constructor(
        private val mViewModel: OnairPlayerControlsViewModel, private val controls: OnairPlayerControls
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            // 비하인드 토글
            view.isSelected = !view.isSelected
            mViewModel.onClickBora(view.isSelected)
            if (controls.mOnControlsClickListener != null) {
                controls.mOnControlsClickListener!!.onClickBora(mViewModel.currentOnairItem.value)
            }
        }
    }

    /**
     * Logs the tap, flips the lock button's selection, and sends the new state to both the view
     * model and the optional host listener. The view model's lock flag in turn drives
     * observeLandscapeLock.
     */
    class LandscapeLockClickListener constructor(
        private val viewModel: OnairPlayerControlsViewModel,
        private val controls: OnairPlayerControls
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            KBSPlusApplication.logEvent("btn_screenlock")
            // 가로모드 - 화면잠금 토글
            v.isSelected = !v.isSelected
            viewModel.toggleLandscapeLock(v.isSelected)
            if (controls.mOnControlsClickListener != null) {
                controls.mOnControlsClickListener!!.onClickLandscapeLock(v.isSelected)
            }
        }
    }

    /**
     * KSeekBar calls this during drawing. The dots are painted only while isTimeshift is true;
     * null or false draws nothing extra.
     */
    class SeekBarDrawListener constructor(
        private val viewModel: OnairPlayerControlsViewModel,
        private val controls: OnairPlayerControls
    ) : KSeekBar.OnDrawListener {
        override fun onDrawSeekBarCustom(v: SeekBar, canvas: Canvas) {
            // 타임시프트 중일 때 시크바에 원형 UI 를 그린다.
            if (viewModel.isTimeshift.value != null && viewModel.isTimeshift.value == true) {
                controls.drawCircle(v, canvas)
            }
        }
    }
}
