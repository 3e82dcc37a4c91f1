package kr.co.branetor.kplayer.presentation.fragment.vod

import android.os.Bundle
import kr.co.branetor.domain.model.response.wwwapi.common.Item
import kr.co.branetor.kplayer.presentation.activity.MainActivity
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity
import kr.co.branetor.kplayer.presentation.adapter.vod.TVClipItemWithHashTagAdapter

class TVClipHashTagItemClickListener(private val list: List<Item>, private val tvClipFragment: TVClipFragment) : TVClipItemWithHashTagAdapter.ItemClick {
    override fun onItemClick(position: Int) {
        if(list.isNotEmpty()) {
            // Each target URL must be non-null here, because the !! throws otherwise.
            val targetUrl = list[position].target_url!!
            // The ids are read from the query parameters of the target URL
            val clipId = targetUrl.substring(targetUrl.indexOf("contents_id") + 12, targetUrl.indexOf("&program_code"))
            val programCode = targetUrl.substring(targetUrl.indexOf("program_code") + 13, targetUrl.indexOf("&program_id"))
            val programId = targetUrl.substring(targetUrl.indexOf("program_id") + 11, targetUrl.indexOf("&section_code="))

            val bundle = Bundle()
            bundle.putString("clip_id", clipId)
            bundle.putString("program_code", programCode)
            bundle.putString("program_id", programId)

            if(tvClipFragment.activity is MainActivity) {
                (tvClipFragment.activity as MainActivity).navigateVodPlayerFragment(programCode, programId, clipId)
            }
            (tvClipFragment.activity as? NormalMainActivity)?.let { NormalMainActivity.navigateVodPlayerFragment(it, programCode, programId, clipId) }
        }
    }
}
