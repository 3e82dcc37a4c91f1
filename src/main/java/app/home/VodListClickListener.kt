/*
 * Routes a tap on a row in one of several home, VOD and kids lists to the matching action, chosen
 * by kind. Each branch casts target and holder to the types that kind expects and reaches the
 * owning fragment or listener through a bridge object. It then opens a program on
 * NormalMainActivity, follows a deep link, plays an item through VodPlayerFragment, or moves the
 * selection highlight. A type that does not match the kind throws ClassCastException, while a null
 * bridge or listener makes the tap do nothing.
 */
package app.home

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import app.playback.PlaybackSession
import app.session.CoviFragment
import app.bridge.SportFragment
import app.vod.adapter.HostBridge
import app.vod.replay.VodHighlightListFragment
import app.vod.replay.VodReplayListFragment
import bridge.ProgramListBridge
import bridge.VodItemBridge
import cache.AnalyticsLogger
import callback.NonBroadcastItemBridge
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.data.newModel.KHomeItemX
import kr.co.branetor.kplayer.data.newModel.KVodBroadcastContentDetail
import kr.co.branetor.kplayer.data.newModel.KVodEndContentsDetail
import kr.co.branetor.kplayer.data.newModel.KVodSection
import kr.co.branetor.kplayer.data.newModel.VodItem
import kr.co.branetor.kplayer.databinding.FragmentHighlightBinding
import kr.co.branetor.kplayer.databinding.FragmentReplayBinding
import kr.co.branetor.kplayer.ui.kids.vod.KidsModeVodPlayerFragment
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity
import kr.co.branetor.kplayer.ui.normal.home.HomeFragment
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerFragment
import app.bridge.ListPair

class VodListClickListener : View.OnClickListener {
    /**
     * Selects the onClick branch; the first constructor fixes it at 2 for the kids seek bar case,
     * and the second takes it from the caller.
     */
    val kind: Int
    /**
     * The data, adapter or view model for the branch; its expected type depends on kind.
     */
    val target: Any?
    val position: Int
    /**
     * The view holder or adapter paired with target; some branches cast it only to check its type.
     */
    val holder: Any?

    constructor(target: SeekBarListener, position: Int, holder: OnControlsClickListener2) {
        kind = 2
        this.target = target
        this.position = position
        this.holder = holder
    }

    /**
     * Argument order here is target, holder, position, kind, unlike the first constructor's
     * target, position, holder.
     */
    constructor(target: Any?, holder: Any?, position: Int, kind: Int) {
        this.kind = kind
        this.target = target
        this.holder = holder
        this.position = position
    }

    // kind 값으로 어느 목록의 아이템 클릭인지 구분한다
    override fun onClick(view: View?) {
        when (kind) {
            // Home tag: logs a 1-based event name, so position 0 sends "btn_home_tag_1", then
            // passes targetUrl to the activity's deep link handler. A null targetUrl skips both
            // steps.
            1 -> {
                val data = target as KHomeItemX
                val adapter = holder as ContentAdapter
                if (data.targetUrl != null) {
                    (adapter.host as HostBridge?)?.let {
                        val targetUrl = data.targetUrl!!
                        AnalyticsLogger.sendEvent(null, "btn_home_tag_${position + 1}")
                        // The host's owner must be a HomeFragment attached to a
                        // NormalMainActivity, or this throws.
                        val act = (it.owner as HomeFragment).activity as NormalMainActivity
                        val uri: Uri = targetUrl.toUri()
                        act.handleDeepLink(uri)
                    }
                }
            }
            // Highlight list: records the tapped clip id as the current clip in the session and in
            // the adapter, repaints the selection, then starts playback.
            0 -> {
                val viewModel = target as ViewModelComponent
                val highlightHolder = holder as HighlightViewHolder
                viewModel.clickListener?.let {
                    val view = highlightHolder.itemView
                    val fragment = it.fragment as VodHighlightListFragment
                    val items = fragment.highlightItems
                    "${items[position].clipid}".apply {
                        // Set before playback starts, so the player and the adapter agree on which
                        // clip is active.
                        PlaybackSession.currentClipId = this
                        fragment.highlightAdapter?.selectedClipId = this

                        // When the consecutive-play-off icon is invisible, the session and parent
                        // player switch to CLIP mode before the clip plays.
                        if ((fragment.getBinding() as FragmentHighlightBinding).ivConsecutivelyOff.visibility == View.INVISIBLE) {
                            PlaybackSession.playMode = "CLIP"
                            (fragment.parentFragment as VodPlayerFragment).changePlayMode("CLIP")
                        }

                        fragment.isItemSelected = true
                        fragment.selectedPosition = position
                        // The old selected view is reset to the normal color before selectedView
                        // is replaced; reversing these steps would leave the previous row
                        // highlighted.
                        fragment.selectedView?.background = fragment.requireContext().getDrawable(R.color.color_121212)
                        fragment.selectedView = view
                        view.background = fragment.requireContext().getDrawable(R.color.color_282828)
                        fragment.selectedHighlight = items[position]
                        // Called last, after selectedHighlight and selectedPosition are set, which
                        // it can rely on.
                        fragment.playSelectedHighlight()
                    }
                }
            }
            // Kids player: selects the clip at position, then moves the highlight border from the
            // fragment's currentLayout to the tapped layout.
            2 -> {
                val seek = target as SeekBarListener
                val touch = holder as OnControlsClickListener2
                seek.clickListener?.let {
                    val vLayout = touch.layout
                    val fragment = it.fragment as KidsModeVodPlayerFragment
                    fragment.selectedPosition = position
                    fragment.selectClip(position)
                    // 이전에 선택된 항목의 테두리를 되돌리고 새 항목을 강조한다
                    fragment.currentLayout.background = fragment.requireContext().getDrawable(R.drawable.rectangle_3c3c3c_rad4_padding10_stroke1)
                    vLayout.background = fragment.requireContext().getDrawable(R.drawable.rectangle_white_rad4_padding10_stroke2)
                    // Keeps the tapped layout as current, so the next tap restores its border.
                    fragment.currentLayout = vLayout
                }
            }
            // Broadcast content list: opens the program whose program_code is at position, with an
            // empty program id.
            3 -> {
                val adapter = target as ContentAdapter
                holder as VodViewHolder
                (adapter.host as ListPair?)?.let { pair ->
                    val fragment = (pair.adapter as ContentAdapter).host as Fragment?
                    val i = Bundle()
                    // The bridge's data is assumed to hold KVodBroadcastContentDetail; a null or
                    // empty code, or an empty list, leaves s as "" and the program opens with "".
                    val items = pair.data as List<KVodBroadcastContentDetail>
                    var s = ""
                    if(items.isNotEmpty()){
                        items[position].program_code?.let { code ->
                            if(code.isNotEmpty()) s = items[position].program_code!!
                        }
                    }
                    i.putString("program_code", s)
                    (fragment?.activity ?: null)?.let{ (it as? NormalMainActivity)?.openProgram(s, "") }
                }
            }
            // Local category list: hands the tapped item view, the adapter's defaultView and the
            // position to the category listener, which decides the rest.
            4 -> {
                val adapter = target as LocalCategoryAdapter
                val categoryHolder = holder as LocalCategoryViewHolder
                adapter.listener?.let { listener ->
                    val child = categoryHolder.itemView
                    val parent = adapter.defaultView
                    listener.onCategoryClick(child, parent, position)
                }
            }
            // End-of-VOD cast list: same flow as kind 3, but the bridge comes from itemListener,
            // its fragment from VodEndCastAdapter, and the entries are KVodEndContentsDetail.
            5 -> {
                val adapter = target as ContentAdapter
                holder as VodThumbnailViewHolder
                (adapter.itemListener as ListPair?)?.let { pair ->
                    val fragment = (pair.adapter as VodEndCastAdapter).fragment
                    val i = Bundle()
                    val items = pair.data as List<KVodEndContentsDetail>
                    var s = ""
                    if(items.isNotEmpty()){
                        items[position].programCode?.let { code ->
                            if(code.isNotEmpty()) s = items[position].programCode!!
                        }
                    }
                    i.putString("program_code", s)
                    (fragment?.activity ?: null)?.let { (it as? NormalMainActivity)?.openProgram(s, "") }
                }
            }
            // Section list: position indexes the item list of the section's first data entry only;
            // other entries are ignored.
            6 -> {
                val adapter = target as ContentAdapter
                holder as VodViewHolder2
                (adapter.host as ListPair?)?.let { pair ->
                    val fragment = (pair.adapter as ContentAdapter).host as Fragment?
                    val i = Bundle()
                    var s = ""
                    (pair.data as KVodSection).let { data ->
                        data.data?.let { list ->
                            if(list.isNotEmpty()) {
                                // If data or its first item list is null or empty, s stays "" and
                                // openProgram still runs with it.
                                list[0].item?.let{ item ->
                                    if(item.isNotEmpty())
                                        s = data.data!![0].item!![position].programCode.toString()
                                }
                            }
                        }
                    }
                    i.putString("program_code", s)
                    (fragment?.activity ?: null)?.let{ (it as? NormalMainActivity)?.openProgram(s, "") }
                }
            }
            // Covi list: opens by programId alone; an empty items list gives "", and the call runs
            // only when the fragment's activity is NormalMainActivity.
            7 -> {
                val adapter = target as ContentAdapter
                holder as LocalCoviViewHolder
                (adapter.itemListener as ProgramListBridge?)?.let {
                    val fragment: Fragment = it.fragment as CoviFragment
                    Bundle()
                    val items = it.items as List<VodItem>
                    val programId = if(items.isEmpty()) "" else items[position].programId
                    if (fragment.activity is NormalMainActivity) {
                        (fragment.activity as NormalMainActivity).openProgram(programId = programId)
                    }
                }
            }
            // Non-broadcast replay list: the parent must be a VodPlayerFragment, which receives
            // both the item and its position; an empty list skips playback.
            8 -> {
                val adapter = target as PlayListAdapter
                holder as VodReplayViewHolder
                (adapter.listener as NonBroadcastItemBridge?)?.let { listener ->
                    val fragment = listener.fragment as VodReplayListFragment
                    val items = fragment.nonBroadcastItems
                    if(items.isNotEmpty()) {
                        (fragment.parentFragment as VodPlayerFragment).playNonBroadcastItem(items[position], position)
                    }
                }
            }
            // VOD replay list: selectedPosition is stored first, even if the list turns out to be
            // empty.
            9 -> {
                val adapter = target as PlayListAdapter
                holder as VodPlayerViewHolder
                (adapter.listener as VodItemBridge?)?.let {
                    val fragment = it.fragment as VodReplayListFragment
                    fragment.selectedPosition = position

                    val items = fragment.vodItems
                    // The VOD mode switch runs before the empty check, so it takes effect even
                    // when nothing plays.
                    if((fragment.getBinding() as FragmentReplayBinding).ivConsecutivelyOff.visibility == View.INVISIBLE) {
                        PlaybackSession.playMode = "VOD"
                        (fragment.parentFragment as VodPlayerFragment).changePlayMode("VOD")
                    }

                    if(items.isNotEmpty()) {
                        (fragment.parentFragment as VodPlayerFragment).playVodItem(items[position], position)
                    }
                }
            }
            else -> {
                // Any other kind is the sport list: opens the program id at position, or "" for an
                // empty list, only when the SportFragment's activity is NormalMainActivity.
                val adapter = target as ContentAdapter
                holder as SportViewHolder
                (adapter.itemListener as ProgramListBridge?)?.let {
                    val items = it.items as List<VodItem>
                    val programId = if(items.isEmpty()) "" else items[position].programId
                    ((it.fragment as SportFragment).activity as? NormalMainActivity)?.openProgram(programId = programId)
                }
            }
        }
    }
}
