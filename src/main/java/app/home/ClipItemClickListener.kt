/*
 * Handles taps on clip rows and on year options, picking the behavior by kind. Kinds 0 and 1 read
 * the tapped entry from the ClipListBridge held as the ContentAdapter's itemListener. They derive
 * a clip id, program code and program id from it and ask the hosting NormalMainActivity to open
 * that program. Any other kind reads a year from the SearchYearDialogFragment reached through the
 * OptionAdapter's HostBridge, reports it and closes the dialog.
 */
package app.home

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.dialog.SearchYearDialogFragment
import app.session.ClipListBridge
import app.vod.adapter.HostBridge
import kr.co.branetor.kplayer.data.newModel.Item
import kr.co.branetor.kplayer.data.newModel.KVodHighlightDetail
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity

class ClipItemClickListener : View.OnClickListener {

    /**
     * Picks the branch in onClick: 0 treats entries as KVodHighlightDetail, 1 treats them as Item
     * with a target_url, and any other value treats the adapter as an OptionAdapter.
     */
    val kind: Int
    /**
     * Cast to ContentAdapter or OptionAdapter according to kind, so an adapter of the wrong type
     * throws ClassCastException on the first click.
     */
    val holder: RecyclerView.Adapter<*>
    /**
     * Index into the bridge's items or the dialog's years; it must be in range, because only an
     * empty list is guarded.
     */
    val position: Int

    constructor(holder: RecyclerView.Adapter<*>, position: Int, kind: Int) {
        this.kind = kind
        this.holder = holder
        this.position = position
    }

    override fun onClick(view: View?) {
        when (kind) {
            //vod click처리 vodTitle and VodCapture
            0 -> {
                ((holder as ContentAdapter).itemListener as ClipListBridge?)?.let { pair ->
                    pair.items.let { array ->
                        if(array.isNotEmpty()){
                            // Each field is read from the same entry, so all three ids always
                            // describe one clip; a null itemListener skips the whole branch.
                            val strClipameValue = (array.get(position) as KVodHighlightDetail).clipid
                            val strProgramCodeValue = (array.get(position) as KVodHighlightDetail).programCode
                            val strProgramIdValue = (array.get(position) as KVodHighlightDetail).programId
                            Bundle().apply {
                                putString("clip_id", strClipameValue)
                                putString("program_code", strProgramCodeValue)
                                putString("program_id", strProgramIdValue)
                            }
                            val activity = pair.fragment.activity
                            if(activity is NormalMainActivity){
                                // Argument order is program code, program id, then clip id; any
                                // other activity type makes the tap do nothing.
                                activity.openProgram(strProgramCodeValue, strProgramIdValue, strClipameValue)
                            }
                        }
                    }
                }
            }
            //clipPage onClickListener
            1 -> {
                ((holder as ContentAdapter).itemListener as ClipListBridge?)?.let { items ->
                    items.items.let {
                        // The entry is cast to Item, and its target_url must be non-null because
                        // of the !! below.
                        if(it.isNotEmpty()){
                            (it.get(position) as Item).let { item ->
                                // target_url 쿼리에서 contents_id, program_code, program_id 값을 잘라낸다
                                val strItem: String = item.target_url!!
                                // Each value runs from its key's "=" to the next "&" (or the end). For
                                // "x?contents_id=C1&program_code=P2&program_id=I3&section_code=S",
                                // the values are C1, P2 and I3. A missing key gives "".
                                val strClipameValue = strItem.substringAfter("contents_id=", "").substringBefore("&")

                                val strVALUE2 = strItem.substringAfter("program_code=", "").substringBefore("&")

                                val strVALUE3 = strItem.substringAfter("program_id=", "").substringBefore("&")
                                // Unlike kind 0, the activity cast below is unconditional, so this
                                // branch throws if the fragment is detached or hosted by another
                                // activity.
                                Bundle().apply {
                                    putString("clip_id", strClipameValue) //String
                                    putString("program_code", strVALUE2) //String
                                    putString("program_id", strVALUE3) //String
                                }
                                (items.fragment.activity as NormalMainActivity).openProgram(strVALUE2, strVALUE3, strClipameValue)
                            }
                        }
                    }
                }
            }
            else -> {
                ((holder as OptionAdapter).listener as HostBridge?)?.let {
                    // The bridge's owner is expected to be the year dialog, whose years list
                    // supplies the value at position.
                    val dialog = it.owner as SearchYearDialogFragment
                    // The listener hears the year before dismiss, so it can still read dialog
                    // state while handling it.
                    dialog.mSortOptionListener.onOptionSelected(dialog.years[position] as String)
                    dialog.dismiss()
                }
            }
        }
    }
}
