/*
 * Handles taps on highlight clip items. It reads the clip id, program code and program id straight
 * from the tapped item and copies them into a Bundle. It then opens the VOD player through the
 * host activity.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import android.os.Bundle
import kr.co.branetor.domain.model.response.mfapi.vod.KVodHighlightDetail
import kr.co.branetor.kplayer.presentation.activity.MainActivity
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity
import kr.co.branetor.kplayer.presentation.adapter.vod.TVClipItemAdapter

class TVClipItemClickListener(private val list: List<KVodHighlightDetail>, private val tvClipFragment: TVClipFragment) : TVClipItemAdapter.ItemClick {
    override fun onItemClick(position: Int) {
        // An empty list ignores the click, and a non-empty list assumes position is a valid index.
        if(list.isNotEmpty()) {
            // Null ids go unchanged to MainActivity, but the NormalMainActivity path turns them
            // into empty strings with orEmpty.
            val clipId = list[position].clipid
            val programCode = list[position].programCode
            val programId = list[position].programId

            // Uses the same keys as the hashtag click handler: clip_id, program_code and
            // program_id.
            val bundle = Bundle()
            bundle.putString("clip_id", clipId)
            bundle.putString("program_code", programCode)
            bundle.putString("program_id", programId)

            // Clicks have no effect unless the fragment is hosted by MainActivity or X's NormalMainActivity.
            if(tvClipFragment.activity is MainActivity) {
                (tvClipFragment.activity as MainActivity).navigateVodPlayerFragment(programCode, programId, clipId)
            }
            (tvClipFragment.activity as? NormalMainActivity)?.let { NormalMainActivity.navigateVodPlayerFragment(it, programCode.orEmpty(), programId.orEmpty(), clipId.orEmpty()) }
        }
    }
}
