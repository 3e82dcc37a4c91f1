/*
 * Custom ConstraintLayout that fills the VOD playback screen: banner ad, tabbed pager, header
 * title and description, an expandable details panel, broadcast date and a breaking-news ticker.
 * The host sets metaId, metaType and mViewModel and calls the setters. Apart from the ad request,
 * only sendPlaybackInfo starts a data request. PlaybackState2.playerType acts as shared global
 * state: in PRIME mode the first two tabs are hidden, the description comes from the view model's
 * message list, and settingTitle for VodItem and setMoreDescription do nothing.
 */
package kr.co.branetor.kplayer.normal.vod

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.internal.ads.sc0
import com.google.android.material.tabs.TabLayoutMediator
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.common.log.LogManager
import kr.co.branetor.kplayer.data.newModel.KVodMoreDescription
import kr.co.branetor.kplayer.data.newModel.KVodNonBroadcastItemX
import kr.co.branetor.kplayer.data.newModel.NewsBreakCheck
import kr.co.branetor.kplayer.data.newModel.VodItem
import kr.co.branetor.kplayer.databinding.ViewVodCallbackScreenBinding
import kr.co.branetor.kplayer.intro.login.LoginWebViewActivity
import kr.co.branetor.kplayer.utility.KBSPlusUtil
import player.PlaybackState2
import player.PlayerType2
import tab.VodTabConfiguration
import text.BreakingNewsText
import vod.VodCallbackPagerAdapter

class VodCallbackScreen(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * attachToRoot is true, so the layout's views become direct children of this view.
     */
    val mBinding = ViewVodCallbackScreenBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Must be assigned before setCgroupDescription runs in PRIME mode, its only reader here.
     */
    lateinit var mViewModel: VodPlayerCallbackScreenViewModel

    /**
     * Holds the last value given to setMoreDescription. The open-icon click reads it at tap time,
     * so a later update still shows without calling settingTitle again.
     */
    val moreDescription = MutableLiveData<KVodMoreDescription>()

    /**
     * Both are sent by sendPlaybackInfo. The host must set them first, or empty strings are sent.
     */
    var metaId = ""
    var metaType = ""
    var mTlVodSelectPositionNumber = 0

    /**
     * Only the exact value "K84" selects the sports banner unit. Any other value, empty included,
     * gets the default unit.
     */
    fun loadBannerAdFor(metaType: String) {
        when (metaType) {
            "K84" -> {
                loadBannerAd("/AD_NETWORK_CODE/sports_event_banner")
            }

            else -> {
                loadBannerAd("/AD_NETWORK_CODE/myk_banner_video_under")
            }
        }
    }


    /**
     * Each call builds a fresh ad view and swaps it into the container, so repeated calls replace
     * the banner instead of stacking ads. The placeholder is hidden before the ad has loaded.
     */
    fun loadBannerAd(testId: String) {
        mBinding.llDefaultAdImageView.visibility = View.GONE
        val adView = AdManagerAdView(context)
        adView.adListener = sc0(this, 2)

        adView.adUnitId = testId
        // Two sizes are accepted, the second a fixed 320 by 50 dp banner, and either may be
        // served.
        adView.setAdSizes(AdSize.h, AdSize(320, 50))

        adView.loadAd(AdManagerAdRequest.Builder().build())
        val layoutParams=LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        adView.layoutParams=layoutParams

        mBinding.containerVodCallbackBannerInside.removeAllViews()
        mBinding.containerVodCallbackBannerInside.addView(adView)
        mBinding.containerVodCallbackBannerInside.visibility = View.VISIBLE
    }

    /**
     * Passes type, metaType, channelCode and hideTabTitles to the adapter. TabLayoutMediator then
     * creates one tab per adapter page.
     */
    fun setupViewPager(fragmentManager: FragmentManager, lifecycle: Lifecycle, type: String, metaType: String = "", channelCode: String = "",hideTabTitles: Boolean = false) {
        val vpPlayer = mBinding.vpVodPlayer
        val tlCallback = mBinding.tlVodCallback
        val adapter =
            VodCallbackPagerAdapter(fragmentManager, lifecycle).apply {
                this.type = type
                this.metaType = metaType
                this.channelCode = channelCode
                this.hideTabTitles = hideTabTitles
            }
        // Swiping is disabled, so pages change only through the tabs.
        vpPlayer.isUserInputEnabled = false
        vpPlayer.adapter = adapter
        TabLayoutMediator(tlCallback, vpPlayer, VodTabConfiguration(12)).attach()

        // getTabAt returns null for a tab that does not exist, so the safe calls skip it when
        // fewer than two tabs exist.
        if (hideTabTitles || PlaybackState2.playerType == PlayerType2.PRIME) {
            tlCallback.getTabAt(0)?.view?.visibility = View.GONE
            tlCallback.getTabAt(1)?.view?.visibility = View.GONE
        }
    }


    /**
     * Title rule: a non-null sequence other than "0" gives "[12회] Title" for sequence "12".
     * Otherwise programTitle is used as text, and a null would show as "null".
     */
    fun setCgroupDescription(contentDetail: VodItem, selectPosition: Int) {
        mBinding.tvVodCallbackHeaderMetaProgram.text =
            if (contentDetail.programSequenceNumber != "0" && contentDetail.programSequenceNumber != null) {
                "[${contentDetail.programSequenceNumber}회] ${contentDetail.title}"
            } else {
                contentDetail.programTitle.toString()
            }
        mBinding.tvVodPlayerDescription.text = contentDetail.mainStory
        // getOrNull returns null for an index out of range, which empties the description.
        if (PlaybackState2.playerType == PlayerType2.PRIME) {
            mBinding.tvVodPlayerDescription.text =
                mViewModel.messageData.value?.items?.getOrNull(selectPosition)?.description
        }
    }

    fun setIsShowLimitAge(isShow: Boolean) {
        if (isShow) {
            mBinding.ivVodCallbackHeaderMetaLabelDeliberationGrade.visibility = View.VISIBLE
        } else {
            mBinding.ivVodCallbackHeaderMetaLabelDeliberationGrade.visibility = View.GONE
        }
    }

    /**
     * Uses the same title rule as setCgroupDescription. In PRIME mode it changes nothing, which
     * keeps the description taken from the message list.
     */
    fun settingTitle(contentDetail: VodItem) {
        if (PlaybackState2.playerType != PlayerType2.PRIME) {
            mBinding.tvVodCallbackHeaderMetaProgram.text =
                if (contentDetail.programSequenceNumber != "0" && contentDetail.programSequenceNumber != null) {
                    "[${contentDetail.programSequenceNumber}회] ${contentDetail.title}"
                } else {
                    contentDetail.programTitle.toString()
                }
            mBinding.tvVodPlayerDescription.text = contentDetail.mainStory
        }
    }

    /**
     * Fills the header for a non-broadcast item and offers the details toggle when the description
     * is cut off. It then writes the broadcast date with the program title appended.
     */
    fun settingTitle(contentDetail: KVodNonBroadcastItemX) {
        mBinding.tvVodCallbackHeaderMetaProgram.text = contentDetail.title.toString()
        mBinding.tvVodPlayerDescription.text = contentDetail.description

        // A zero line count skips the toggle logic and leaves the icon and panel as they were.
        if (mBinding.tvVodPlayerDescription.layout.lineCount > 0) {
            // the "more" toggle is only offered when the last description line is ellipsized
            if (mBinding.tvVodPlayerDescription.layout.getEllipsisCount(mBinding.tvVodPlayerDescription.layout.lineCount - 1) > 0) {
                mBinding.ivVodPlayerMoreDescriptionOpen.visibility = View.VISIBLE
                // Each of the four rows is shown only when its field is non-empty, and the panel
                // hides again if all four are empty. With no stored value, the panel is shown and
                // the rows keep their previous state.
                mBinding.ivVodPlayerMoreDescriptionOpen.setOnClickListener {
                    mBinding.llVodPlayerMoreDescription.visibility = View.VISIBLE
                    moreDescription.value?.let {
                        if (it.broadcastF.isNullOrEmpty()) {
                            mBinding.llVodPlayerMoreBroadcastf.visibility = View.GONE
                        } else {
                            mBinding.llVodPlayerMoreBroadcastf.visibility = View.VISIBLE
                            mBinding.tvVodPlayerBroadcastFContents.text = it.broadcastF
                        }
                        if (it.actors.isNullOrEmpty()) {
                            mBinding.llVodPlayerMoreActors.visibility = View.GONE
                        } else {
                            mBinding.llVodPlayerMoreActors.visibility = View.VISIBLE
                            mBinding.tvVodPlayerActors.text = it.actors
                        }
                        if (it.producer.isNullOrEmpty()) {
                            mBinding.llVodPlayerMoreTvp.visibility = View.GONE
                        } else {
                            mBinding.llVodPlayerMoreTvp.visibility = View.VISIBLE
                            mBinding.tvVodPlayerProducer.text = it.producer
                        }
                        if (it.director.isNullOrEmpty()) {
                            mBinding.llVodPlayerMoreDirector.visibility = View.GONE
                        } else {
                            mBinding.llVodPlayerMoreDirector.visibility = View.VISIBLE
                            mBinding.tvVodPlayerDirector.text = it.director
                        }
                        if (it.broadcastF.isNullOrEmpty() && it.actors.isNullOrEmpty() && it.producer.isNullOrEmpty() && it.director.isNullOrEmpty()) {
                            mBinding.llVodPlayerMoreDescription.visibility = View.GONE
                        } else {
                            mBinding.llVodPlayerMoreDescription.visibility = View.VISIBLE
                        }
                    }
                }

                mBinding.ivVodPlayerMoreDescriptionClose.setOnClickListener {
                    mBinding.llVodPlayerMoreDescription.visibility = View.GONE
                }
            } else {
                // When the description fits, the details panel is hidden.
                mBinding.llVodPlayerMoreDescription.visibility = View.GONE
            }
        }

        setProgramBroadDate(contentDetail.programDate)
        // Appended only when the program title is non-empty and not the literal text "null",
        // giving "<date text> My Show".
        if (!contentDetail.programTitle.isNullOrEmpty() && contentDetail.programTitle != "null") {
            mBinding.tvVodCallbackHeaderBroadDate.text = "${mBinding.tvVodCallbackHeaderBroadDate.text} ${contentDetail.programTitle}"
        }
    }

    /**
     * Ignored in PRIME mode. A null value, or one with an empty title, hides the details panel.
     */
    fun setMoreDescription(data: KVodMoreDescription?) {
        if (PlaybackState2.playerType == PlayerType2.PRIME) return

        moreDescription.value = data
        if (moreDescription.value?.title.isNullOrEmpty()) {
            mBinding.llVodPlayerMoreDescription.visibility = View.GONE
        }
    }

    /**
     * Expects a yyyyMMdd string of at least eight characters, since substring throws
     * StringIndexOutOfBoundsException on shorter input. The output joins year.month.day, the
     * weekday from KBSPlusUtil.getDayOfWeek and the suffix 방송. A null date hides the view.
     */
    fun setProgramBroadDate(date: String?) {
        if (date != null) {
            mBinding.tvVodCallbackHeaderBroadDate.visibility = View.VISIBLE
            val year = date.substring(0, 4)
            val month = date.substring(4, 6)
            val day = date.substring(6, 8)
            val dayOfWeek = KBSPlusUtil.getDayOfWeek(year, month, day)
            mBinding.tvVodCallbackHeaderBroadDate.text = "$year.$month.$day $dayOfWeek 방송"
        } else {
            mBinding.tvVodCallbackHeaderBroadDate.visibility = View.GONE
        }
    }

    /**
     * Sets searchFavoriteData on the given view model before the login activity starts.
     */
    fun startLoginWebView(model: VodPlayerCallbackScreenViewModel) {
        LogManager.kbsPlusLog("starWebLoginActivity 함수 실행")
        val intent = Intent(context, LoginWebViewActivity::class.java)
        model.searchFavoriteData.value = true
        context.startActivity(intent)
    }

    /**
     * Requests meta detail only when an access token is stored. It sends the member number as an
     * Int along with the metaType and metaId fields.
     */
    fun sendPlaybackInfo(viewModel: VodPlayerCallbackScreenViewModel) {
        if (KBSPlusApplication.prefs.accessToken.isNotEmpty()) {
            try {
                viewModel.loadMetaDetail(
                    KBSPlusApplication.prefs.memberNumber.toInt(),
                    metaType,
                    metaId
                )
            } catch (e:Exception) {
                // a non-numeric member number skips the request
            }
        }
    }

    /**
     * Hides the ticker first, so it shows only when the breaking-news preference is on and the
     * item reports a break.
     */
    fun setBreakingNews(newsBreak: NewsBreakCheck) {
        mBinding.nbVodCallback.visibility = View.GONE
        if (KBSPlusApplication.prefs.isBreakingNewsEnabled) {
            if (newsBreak.isNewsBreak) {
                mBinding.nbVodCallback.visibility = View.VISIBLE
                if (newsBreak.title.isNullOrEmpty()) {
                    mBinding.nbVodCallback.description.text = BreakingNewsText.getDefault(context)
                } else {
                    // Five copies of the title, separated by runs of spaces.
                    mBinding.nbVodCallback.description.text =
                        ("${newsBreak.title}          ${newsBreak.title}          ${newsBreak.title}          ${newsBreak.title}          ${newsBreak.title}")  // 전광판 반복되어 나오는 기사 title 표출
                }
            }
        }
    }

}
