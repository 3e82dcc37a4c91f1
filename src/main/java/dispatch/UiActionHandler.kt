/*
 * Routes callbacks from several listener interfaces to one target object, with kind choosing which
 * screen target is cast to. The constructors store target and kind, and fromCode wraps a parsed
 * consent state. onOptionSelected handles year picks on CultureFragment when kind is 3, close and
 * login choices on VodPlayerFragment when kind is 9, and confirm or cancel on
 * SimpleOnairPlayerFragment for every other kind. The other callbacks ignore kind and cast target
 * straight to the type they need, such as SettingFragment, ConfigSource, ReferrerClient,
 * ClipsFragment or SimpleModeVodPlayerFragment. A handler therefore serves only the callbacks that
 * match the target it was built with.
 */
package dispatch

import ads.ViewModelJob
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import ca.FirebaseApp
import app.player4.BackgroundTask
import cache.AnalyticsLogger
import app.home.ContentAdapter
import app.home.ItemClickListener3
import ja.FirebaseCrashlytics
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.data.newModel.Item
import kr.co.branetor.kplayer.data.newModel.VodItem
import kr.co.branetor.kplayer.databinding.FragmentCultureBinding
import kr.co.branetor.kplayer.databinding.FragmentTvClipBinding
import kr.co.branetor.kplayer.ui.intro.login.LoginWebViewActivity
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity
import kr.co.branetor.kplayer.ui.normal.setting.SettingFragment
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerFragment
import kr.co.branetor.kplayer.ui.simple.onair.SimpleOnairPlayerFragment
import kr.co.branetor.kplayer.ui.simple.onair.SimpleOnairViewModel
import kr.co.branetor.kplayer.ui.simple.vod.SimpleModeVodPlayerFragment
import kr.co.branetor.kplayer.ui.simple.vod.SimpleVODViewModel
import app.onair.MediaQueueCallbacks
import ui.dialog.OnSequenceSelectedListener
import ui.dialog.OptionListener
import ui.dialog.VodDataAlertListener
import app.bridge.ClipsFragment
import app.bridge.CultureFragment
import app.bridge.ListPair
import app.playback.BooleanCallback
import app.playback.VodListHolder
import java.util.concurrent.CopyOnWriteArrayList

open class UiActionHandler : RequestCallback, OptionListener, ItemClickListener3, BooleanCallback, VodDataAlertListener, OnSequenceSelectedListener {
    /**
     * Holds the object every callback casts and acts on; the kind-only constructor leaves it null.
     */
    var target: Any? = null
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * owner is not stored; source becomes target so isDebugLoggable can cast it to ConfigSource.
     */
    constructor(owner: ConfigOwner, source: ConfigSource) {
        this.kind = 1
        this.target = source
    }

    companion object {

        @JvmStatic
        fun fromCode(code: String?): UiActionHandler {
            // Only a non-empty code of exactly one character is parsed, from its first char. For
            // example, "1" goes to ConsentParser.parse('1'), while "12", an empty code or null
            // gives UNINITIALIZED; the result becomes target with kind 0.
            val state = if (!TextUtils.isEmpty(code) && code!!.length <= 1) ConsentParser.parse(code[0]) else ConsentState.UNINITIALIZED
            return UiActionHandler(state, 0)
        }
    }

    override fun onOptionSelected(value: String) {
        when (kind) {
            3 -> {
                val culture = target as CultureFragment
                // Picking the year already selected does nothing. Otherwise the scroll offset is
                // saved and restoreScroll is set, so the reloaded list can return to it.
                if (culture.selectedYear != value) {
                    culture.scrollPosition = (culture.requireBinding() as FragmentCultureBinding).svCulture.scrollY
                    culture.restoreScroll = true
                    // ALL shows the list and hides the empty-state text. It also clears
                    // restoreScroll, sets showAllYears and loads programs for currentYear.
                    if (value == "ALL") {
                        (culture.requireBinding() as FragmentCultureBinding).tvCultureEndSelectYear.text = "전체연도"
                        (culture.requireBinding() as FragmentCultureBinding).rvEndCulture.visibility = View.VISIBLE
                        (culture.requireBinding() as FragmentCultureBinding).tvNoProgram.visibility = View.GONE
                        culture.restoreScroll = false
                        culture.showAllYears = true
                        CultureFragment.resetList(culture)
                        culture.requireViewModel().loadPrograms("05", 1, culture.currentYear.toString(), null)
                    } else {
                        var eby: String? = null
                        (culture.requireBinding() as FragmentCultureBinding).tvCultureEndSelectYear.text = "${value}년"
                        CultureFragment.resetList(culture)
                        // Choosing 2000 also passes 1980 as the fourth argument of loadPrograms;
                        // every other year passes null.
                        if (value == "2000") {
                            eby = "1980"
                        }
                        culture.requireViewModel().loadPrograms("05", 1, value, eby)
                    }
                    // Recorded after the load request, so the equality check above skips repeats
                    // of this same choice.
                    culture.selectedYear = value
                }
            }
            9 -> {
                val vodPlayerFragment = target as VodPlayerFragment
                // confirm and cancel both close the player. login opens LoginWebViewActivity
                // through the fragment's result launcher, tagged VodPlayerFragment, and any other
                // value does nothing.
                when (value) {
                    "confirm" ->
                        (vodPlayerFragment.activity as NormalMainActivity).closeVodPlayer()
                    "cancel" ->
                        (vodPlayerFragment.activity as NormalMainActivity).closeVodPlayer()
                    "login" -> {
                        // If the Crashlytics component is missing, NullPointerException is thrown
                        // before the login screen can open.
                        val crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java) as FirebaseCrashlytics?
                        if (crashlytics == null) {
                            throw NullPointerException("FirebaseCrashlytics component is not present.")
                        }
                        crashlytics.a.c("starWebLoginActivity \ud568\uc218 \uc2e4\ud589")
                        val intent = Intent(vodPlayerFragment.requireContext(), LoginWebViewActivity::class.java)
                        intent.putExtra("tag", "VodPlayerFragment")
                        vodPlayerFragment.mLoginWebViewIntentResult.launch(intent)
                    }
                }
            }
            else -> {
                // Any kind other than 3 or 9 ends up here, so target must then be a
                // SimpleOnairPlayerFragment.
                val simpleOnairPlayerFragment = target as SimpleOnairPlayerFragment
                when (value) {
                    "confirm" -> {
                        val application = KBSPlusApplication.instance
                        // confirm saves the confirmation in preferences, then hands a ViewModelJob
                        // for the screen's view model to oh.w_2.m.
                        AnalyticsLogger.prefs().setConfirmed(true)
                        val model: SimpleOnairViewModel = simpleOnairPlayerFragment.onairViewModel()
                        oh.w_2.m(androidx.lifecycle.c1.g(model), null, ViewModelJob(model, null, 17), 3)
                    }
                    "cancel" -> simpleOnairPlayerFragment.findNavController().navigate(R.id.rennoTroFragment)
                }
                // Cleared for every value, including values that match neither branch.
                simpleOnairPlayerFragment.confirmDialog = null
            }
        }
    }

    override fun onResult(confirmed: Boolean) {
        // Only a positive answer acts, passing a BackgroundTask for the SettingFragment to
        // oh.w_2.m; false does nothing.
        if (confirmed) {
            val settingFragment = target as SettingFragment
            oh.w_2.m(oh.w_2.a(th.n_2.a), null, BackgroundTask(settingFragment, null, 8), 3)
        }
    }

    /**
     * Reads the logger from the ConfigSource target and runs ensureInitialized on it before asking
     * Log.isLoggable about its tag at level 3, which is Log.DEBUG.
     */
    val isDebugLoggable: Boolean
        get() {
            val config = (target as ConfigSource).logger
            ConfigSource.ensureInitialized(config)
            return Log.isLoggable(config.getLogTag(), 3)
        }

    /**
     * Throws as soon as the first collection has an element, so the loop below runs only when that
     * collection is empty.
     */
    fun notifyListeners() {
        val mediaClient = target as s7.g_2
        val iterator = mediaClient.g.iterator()
        if (iterator.hasNext()) {
            throw a0.a_2.d(iterator)
        }
        // Only entries with kind 3 act; entries of any other kind are skipped.
        for (entry in mediaClient.h as CopyOnWriteArrayList<MediaQueueCallbacks>) {
            when (entry.kind) {
                3 -> (entry.target as t7.i_2).b()
            }
        }
    }

    /**
     * All five arguments pass unchanged to the ReferrerClient target.
     */
    override fun logRecord(level: String?, cell: Int, exception: Throwable?, ex: ByteArray?, extra: Map<*, *>?) {
        (target as ReferrerClient).onRequestComplete(level, cell, exception, ex, extra)
    }

    override fun onItemClick(
        view: View,
        defaultView: View,
        position: Int) {

        // target is the ClipsFragment whose tab chips and clip list this click updates.
        val viewModel = target as ClipsFragment

        val map = viewModel.clipGroups
        (viewModel.requireBinding() as FragmentTvClipBinding).noVodContents.noVodContents.visibility = View.INVISIBLE
        (viewModel.requireBinding() as FragmentTvClipBinding).rvTvClip.visibility = View.VISIBLE
        // On the first click the default tab gets the unselected look, so it matches the other
        // tabs once the clicked tab is highlighted.
        if (viewModel.isFirstSelection) {
            viewModel.isFirstSelection = false
            viewModel.requireContext().also {
                defaultView.background = it.getDrawable(R.drawable.rectangle_282828_rad24)
                defaultView.findViewById<TextView>(R.id.tv_local_category).setTextColor(it.getColor(R.color.white))
            }
        }
        // position is 0-based but the logged tag is 1-based, so position 2 logs btn_clip_tag_3.
        val tag = "btn_clip_tag_${position + 1}"
        val application = KBSPlusApplication.instance
        AnalyticsLogger.logClick(null, tag)
        // The previously selected tab, if any, returns to the dark background and white text. The
        // clicked view then becomes currentView with a white background and black text.
        viewModel.currentView?.also {
            it.background = viewModel.requireContext().getDrawable(R.drawable.rectangle_282828_rad24)
            viewModel.currentView!!.findViewById<TextView>(R.id.tv_local_category).setTextColor(viewModel.requireContext().getColor(R.color.white))
        }

        viewModel.currentView = view

        viewModel.currentView!!.background = viewModel.requireContext().getDrawable(R.drawable.background_rectangle_white_rad24)
        viewModel.currentView!!.findViewById<TextView>(R.id.tv_local_category).setTextColor(viewModel.requireContext().getColor(R.color.black))


        // Paging state and both item lists are reset first, so the next request starts at page 1
        // with no cursor.
        viewModel.currentPage = 1
        viewModel.clipItems.clear()
        viewModel.nextCursor = null
        viewModel.hasNextPage = true
        viewModel.isLoading = false
        viewModel.displayedItems.clear()
        // Position 0 sorts newest first and position 1 by view count. Any later position hides the
        // genre row and shows one program's clips from clipGroups.
        if (position != 0) {
            if (position != 1) {
                (viewModel.requireBinding() as FragmentTvClipBinding).llTvClipGenre.visibility = View.GONE
                // The tab's label text is the key into programCodeMap. A label with no entry gives
                // null, which matches only a group whose first item has a null program_code.
                val programCode =
                    viewModel.programCodeMap[viewModel.currentView!!.findViewById<TextView>(R.id.tv_local_category).text]

                // Each group's first Item names its program. Every matching group gets a new
                // ContentAdapter built with 8 and filled with that group's items, so if several
                // groups match, the last one stays on the RecyclerView.
                for (i in 0 until map.size) {
                    if (((map[i] as List<*>)[0] as Item).program_code == programCode) {
                        val cardList = map[i] as List<*>
                        val context: Context = viewModel.requireContext()
                        val cardAdapter = ContentAdapter(context, viewModel, 8)
                        // Replace the adapter's data with this program's clips
                        val items = cardAdapter.items as ArrayList<Any?>
                        items.clear()
                        items.addAll(cardList)
                        cardAdapter.notifyDataSetChanged()
                        (viewModel.requireBinding() as FragmentTvClipBinding).rvTvClip.adapter =
                            cardAdapter
                        // ListPair pairs the group's items with the fragment to serve as the card
                        // click listener.
                        cardAdapter.contentCardClickListener = ListPair(cardList, viewModel)
                    }

                }
                // After the adapter swap, the tab is recorded and the genre label and genre are
                // reset to general.
                viewModel.selectedTab = position
                (viewModel.requireBinding() as FragmentTvClipBinding).tvTvClipGenre.text =
                    viewModel.getString(R.string.search_tv_clip_option_general)
                viewModel.genre = "general"
            } else {
                (viewModel.requireBinding() as FragmentTvClipBinding).llTvClipGenre.visibility = View.VISIBLE
                viewModel.sortOrder = "view_count|desc"
                viewModel.genre = "general"
                // Coming from tab 0 reloads general clips with reloadClips; coming from any other
                // tab calls requestClips instead.
                if (viewModel.selectedTab == 0) ClipsFragment.reloadClips(viewModel, "general") else
                ClipsFragment.requestClips(viewModel, null, null, 8)
                viewModel.selectedTab = position
            }
        }
        else {
            (viewModel.requireBinding() as FragmentTvClipBinding).llTvClipGenre.visibility = View.VISIBLE
            viewModel.sortOrder = "created_dt|desc"
            viewModel.genre = "general"

            // Coming from tab 1 reloads with reloadClips; coming from tab 0 or a program tab calls
            // requestClips.
            if (viewModel.selectedTab == 1) ClipsFragment.reloadClips(viewModel, "general") else
            ClipsFragment.requestClips(viewModel, null, null, 8)
            viewModel.selectedTab = 0
        }
    }

    /**
     * A null index is ignored. Otherwise, the value pg.i_2.G gives for the index and
     * VodListHolder.vodItems is treated as a VodItem, and its programId, or null when that value
     * is null, goes to loadProgram.
     */
    override fun onItemSelected(integer: Int?) {
        if (integer != null) {
            val simpleVodPlayerFragment = target as SimpleModeVodPlayerFragment
            val model: SimpleVODViewModel = simpleVodPlayerFragment.vodViewModel()
            val item = pg.i_2.G(integer, VodListHolder.vodItems) as VodItem?
            model.loadProgram(item?.programId)
        }
    }
}
