/*
 * Routes one View click to one of sixteen behaviours, chosen by the integer type given at
 * construction. The item and holder fields are untyped, and each branch casts them to the pair of
 * classes it expects. The type code, item and holder must therefore be built in matching
 * combinations, or the cast throws ClassCastException. Most branches take a listener or callback
 * out of an adapter and hand it an id, url or model object. The kids banner branch parses a
 * deep-link Uri itself and falls back to showRetryToast when the link cannot be handled.
 */
package app.home

import app.handlers.ActionDispatcher
import cache.AnalyticsLogger
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import app.ui.base.BaseFragment
import app.home.fragment.HomeActivityListener
import app.onair.chat.OnairChatAdapter
import ui.dialog.BitrateSelectDialog
import kids.CastCallback
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil
import kr.co.branetor.kplayer.data.newModel.CgroupItemEntity
import kr.co.branetor.kplayer.data.newModel.ChatRead
import kr.co.branetor.kplayer.data.newModel.Item
import kr.co.branetor.kplayer.data.newModel.KHomeFavoriteContentsDetail
import kr.co.branetor.kplayer.data.newModel.KHomeItemX
import kr.co.branetor.kplayer.data.newModel.OnairItem
import kr.co.branetor.kplayer.data.newModel.OnairScheduleWeekly
import kr.co.branetor.kplayer.data.newModel.PrimeHomeContentsEntity
import kr.co.branetor.kplayer.data.newModel.PrimeSearchList
import kr.co.branetor.kplayer.data.newModel.SearchItem
import kr.co.branetor.kplayer.data.newModel.ViewingHistoryItem
import kr.co.branetor.kplayer.data.newModel.WeeklyTop30Item
import kr.co.branetor.kplayer.databinding.ViewKtoastBinding
import kr.co.branetor.kplayer.ui.kids.home.KidsModeHomeFragment
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity
import kr.co.branetor.kplayer.ui.normal.home.HomeFragment
import kr.co.branetor.kplayer.ui.normal.setting.SettingFragment
import onair.OnairGridLambda
import ranking.ProgramCodeHandler
import setting.SettingActionHandler
import state.NavigationState

/**
 * The roles of item and holder are not fixed: for types 0, 1, 3 and 5 item is the model and holder
 * the adapter, while for types 2, 4 and 6 to 14 item is the adapter or dialog and holder the model
 * or value.
 */
class ItemClickListener2(val item: Any, val type: Int, val holder: Any) : View.OnClickListener {

    // The int argument is ignored; this constructor always builds the kids home banner listener (type 5).
    constructor(item: Item, holder: ContentAdapter, unused: Int) : this(item, 5, holder)

    /**
     * Most branches do nothing when their id, url or listener is null, so a click on incomplete
     * data is ignored; type 4 and type 14 are the exceptions.
     */
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val detail = item as KHomeFavoriteContentsDetail
                val adapter = holder as MultiTypeAdapter
                val programId = detail.programId
                // Navigation needs both programId and the adapter's extra dispatcher; clipId may
                // be null and is passed through as it is.
                if (programId != null) {
                    val dispatcher = adapter.extra as ActionDispatcher?
                    if (dispatcher != null) {
                        val clipId = detail.clipId
                        // Set before openContent so the flag is already true while that call runs.
                        NavigationState.fromHome = true
                        BaseFragment.openContent(
                            dispatcher.fragment as HomeFragment,
                            programId,
                            clipId,
                            null,
                            26
                        )
                    }
                }
            }

            1 -> {
                val homeItem = item as KHomeItemX
                val adapter = holder as ContentAdapter
                val targetUrl = homeItem.targetUrl
                if (targetUrl != null) {
                    val listener = adapter.data as HomeActivityListener?
                    if (listener != null) {
                        // The target URL goes in the url slot with both id arguments null, unlike
                        // type 0 which passes ids and no url.
                        BaseFragment.openContent(listener.fragment, null, null, targetUrl, 15)
                    }
                }
            }

            2 -> {
                val adapter = item as RecommendContentsAdapter
                val history = holder as ViewingHistoryItem
                val listener = adapter.listener
                val programId = history.programId
                if (programId != null) {
                    // Only the program id is passed on, not the history object itself.
                    listener.invoke(programId)
                }
            }

            3 -> {
                val homeItem = item as KHomeItemX
                val adapter = holder as CarouselPagerAdapter
                val targetUrl = homeItem.targetUrl
                if (targetUrl != null) {
                    val listener = adapter.listener
                    if (listener != null) {
                        // The event is logged only after both the target URL and the listener are
                        // known to exist, so clicks that lead nowhere are not counted.
                        AnalyticsLogger.logEvent(null, "main_promotion")
                        // Both casts are unchecked: the listener's target must be a HomeFragment
                        // whose activity is a NormalMainActivity, and a detached fragment's null
                        // activity also makes this cast throw.
                        val activity = (listener.target as HomeFragment).activity as NormalMainActivity
                        val uri = Uri.parse(targetUrl)
                        activity.moveDeepLink(uri)
                    }
                }
            }

            4 -> {
                val adapter = item as CacheProvider
                val topItem = holder as WeeklyTop30Item
                val handler = adapter.listener as ProgramCodeHandler
                val programCode = topItem.programCode
                // The program code is asserted non-null, so a null code throws
                // NullPointerException here instead of being skipped.
                handler.invoke(programCode!!)
            }

            5 -> {
                val banner = item as Item
                val adapter = holder as ContentAdapter
                val targetUrl = banner.target_url
                if (targetUrl != null) {
                    val callback = adapter.callback as CastCallback?
                    if (callback != null) {
                        val fragment = callback.fragment as KidsModeHomeFragment
                        val uri = Uri.parse(targetUrl)
                        try {
                            val scheme = uri.scheme
                            val host = uri.host
                            // Opaque links such as "playerk:foo" have a scheme but no host, so
                            // they show the retry toast.
                            if (scheme == null || scheme.isEmpty() || host == null || host.isEmpty()) {
                                showRetryToast(fragment.requireContext())
                            } else {
                                // Matching is case-sensitive, so only the listed spellings are
                                // recognised; for example "Https" or "PlayerK" falls to the else
                                // branch.
                                when (scheme) {
                                    "http", "https", "HTTP", "HTTPS" -> return
                                    "playerk", "playerK", "player" -> {
                                        when (host) {
                                            "L" -> {
                                                var channelCode = uri.getQueryParameter("ch_code")
                                                if (channelCode == null) {
                                                    channelCode = "N96"
                                                }
                                                fragment.showVideoPlayer(channelCode, false)
                                                return
                                            }

                                            "C" -> {
                                                // Host "C" only informs the user and launches
                                                // nothing.
                                                Toast.makeText(
                                                    fragment.requireContext(),
                                                    "지원하지 않는 영상입니다.",
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                                return
                                            }

                                            "HO" -> {
                                                val url = uri.getQueryParameter("url")
                                                if (url != null) {
                                                    val intent = Intent(
                                                        "android.intent.action.VIEW",
                                                        Uri.parse(url) ?: return
                                                    )
                                                    // If no activity can handle the VIEW intent,
                                                    // startActivity throws; the catch below turns that
                                                    // into the retry toast.
                                                    fragment.startActivity(intent)
                                                }

                                                return
                                            }

                                            "HI" -> {
                                                val context: Context = fragment.requireContext()
                                                // A missing url parameter ends the click silently,
                                                // with no toast.
                                                val url = uri.getQueryParameter("url") ?: return
                                                KBSPlusUtil.openDefaultBrowser(context, url)
                                                return
                                            }
                                        }

                                        // Any other host opens the program given by program_code
                                        val code = uri.getQueryParameter("program_code") ?: return
                                        fragment.showVideoPlayer(code, true)
                                    }

                                    else -> showRetryToast(fragment.requireContext())
                                }
                            }
                        } catch (e: Exception) {
                            // Any exception from parsing the Uri or launching content ends in the
                            // same retry toast, so the click handler itself does not crash.
                            showRetryToast(fragment.requireContext())
                        }
                    }
                }
            }

            6 -> {
                val adapter = item as ContentAdapter
                val onairItem = holder as OnairItem
                // A null listener turns the click into a no-op.
                val listener = adapter.data as OnairGridLambda?
                listener?.invoke(onairItem)
            }

            7 -> {
                val adapter = item as OnairScheduleAdapter
                val schedule = holder as OnairScheduleWeekly.Schedule
                val date = adapter.date
                // With date "0312" and channel code "11" the key is "0312_11"; a null, empty or
                // "00" date sends only "11".
                if (date != null && date.isNotEmpty() && date != "00") {
                    adapter.listener?.handleOnairCallback(date + "_" + schedule.channel_code)
                } else {
                    adapter.listener?.handleOnairCallback(schedule.channel_code)
                }
            }

            8 -> {
                val code = ""
                val adapter = item as PrimeHomeAdapter
                val section = holder as PrimeHomeContentsEntity.Section
                // A missing component or listUrl becomes the empty string, so the tab listener is
                // invoked on every click.
                adapter.tabListener.invoke(section.component?.listUrl ?: code)
            }

            9 -> {
                val code = ""
                val adapter = item as PrimeHomeContentsAdapter
                val contentsItem = holder as PrimeHomeContentsEntity.ItemX
                // Each field falls back to the empty string on its own, so one may be empty while
                // the other is set.
                adapter.listener.invoke(
                    contentsItem.targetUrl ?: code,
                    contentsItem.programGenre ?: code
                )
            }

            10 -> {
                val code = ""
                val adapter = item as PrimeSearchAdapter
                val searchItem = holder as PrimeSearchList.PrimeSearchItem
                // The same empty-string fallback as type 9 applies to the program code and id
                // separately.
                adapter.listener.invoke(
                    searchItem.programCode ?: code,
                    searchItem.id ?: code
                )
            }

            11 -> {
                (item as CgroupItemAdapter).onItemClick.invoke(holder as CgroupItemEntity.Item)
            }

            12 -> {
                (item as SearchResultAdapter).listener.invoke(holder as SearchItem)
            }

            13 -> {
                val adapter = item as OnairChatAdapter
                val chat = holder as ChatRead.Chat
                // Nothing happens when the adapter has no listener.
                adapter.listener?.onChatClick(chat)
            }

            14 -> {
                val dialog = item as BitrateSelectDialog
                val quality = holder as String
                // The quality switch is skipped when there is no presenter, but the dialog is
                // dismissed either way.
                dialog.presenter?.switchMediaQuality(quality)
                dialog.dismiss()
            }

            else -> {
                // Any type outside 0 to 14 lands here, so this branch is the default.
                val history = item as ViewingHistoryItem
                val adapter = holder as CacheProvider
                val programId = history.programId
                if (programId != null) {
                    val handler = adapter.listener as SettingActionHandler?
                    if (handler != null) {
                        val destination = handler.fragment as SettingFragment
                        // With a valid token the program is opened; otherwise a non-blank stored
                        // user id triggers logout, and with a blank id the click does nothing.
                        if (KBSPlusUtil.isUserTokenValidCondition()) {
                            val bundle = Bundle()
                            // Prefixes are removed before trimming, so a value that is only
                            // whitespace after removal gives an empty id and no navigation.
                            val code = BaseFragment.removeLinkPrefixes(programId)
                            bundle.putString(
                                "program_id",
                                code.trim()
                            )
                            val id = code.trim()
                            if (id.length > 0) {
                                // as? yields null when the fragment has no activity or a different
                                // activity type, and then navigation is skipped.
                                val activity = destination.activity as? NormalMainActivity
                                if (activity != null) {
                                    NormalMainActivity.navigateVodPlayerFragment(
                                        activity, null, id, null, true, null, null, 53
                                    )
                                }
                            }
                        } else if (AnalyticsLogger.getStore().getUserId().isNotBlank()) {
                            destination.mSsoManager.logout()
                        }
                    }
                }
            }
        }
    }

    // Custom toast views are only used below API 30; newer versions fall back to a plain text toast.
    private fun showRetryToast(context: Context) {
        val binding = ViewKtoastBinding.inflate(LayoutInflater.from(context), null, false)
        binding.tvText.text = "잠시 후에 다시 시도해 주세요"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Toast.makeText(context, "잠시 후에 다시 시도해 주세요", Toast.LENGTH_SHORT).show()
        } else {
            val toast = Toast(context)
            toast.duration = Toast.LENGTH_SHORT
            // A custom view is set only on this pre-R path, since newer versions use the plain
            // text toast above.
            toast.view = binding.root
            toast.show()
        }
    }
}
