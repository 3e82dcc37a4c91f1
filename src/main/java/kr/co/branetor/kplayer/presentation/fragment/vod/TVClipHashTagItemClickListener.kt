/*
 * Handles taps on hashtag clip items. It pulls the clip id, program code and program id out of the
 * tapped item's target URL and copies them into a Bundle. It then opens the VOD player through
 * whichever host activity type the fragment is attached to.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import android.os.Bundle
import kr.co.branetor.domain.model.response.wwwapi.common.Item
import kr.co.branetor.kplayer.presentation.activity.MainActivity
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity
import kr.co.branetor.kplayer.presentation.adapter.vod.TVClipItemWithHashTagAdapter

class TVClipHashTagItemClickListener(private val list: List<Item>, private val tvClipFragment: TVClipFragment) : TVClipItemWithHashTagAdapter.ItemClick {
    override fun onItemClick(position: Int) {
        // An empty list ignores the click, and a non-empty list assumes position is a valid index.
        if(list.isNotEmpty()) {
            // The !! makes an item without a target_url throw NullPointerException.
            val targetUrl = list[position].target_url!!
            // The ids are read from the query parameters of the target URL, each up to the next "&"
            val clipId = targetUrl.substringAfter("contents_id=", "").substringBefore("&")
            val programCode = targetUrl.substringAfter("program_code=", "").substringBefore("&")
            val programId = targetUrl.substringAfter("program_id=", "").substringBefore("&")

            val bundle = Bundle()
            bundle.putString("clip_id", clipId)
            bundle.putString("program_code", programCode)
            bundle.putString("program_id", programId)

            // Each host check runs on its own: MainActivity through its instance method,
            // NormalMainActivity through a call on the class that takes the activity.
            if(tvClipFragment.activity is MainActivity) {
                (tvClipFragment.activity as MainActivity).navigateVodPlayerFragment(programCode, programId, clipId)
            }
            (tvClipFragment.activity as? NormalMainActivity)?.let { NormalMainActivity.navigateVodPlayerFragment(it, programCode, programId, clipId) }
        }
    }
}
