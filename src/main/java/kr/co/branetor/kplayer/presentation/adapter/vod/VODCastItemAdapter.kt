/*
 * Shows a list of VOD sections, each a title over a nested RecyclerView of that section's items,
 * and turns a tap on a nested item into navigation to the VOD player. onBindViewHolder passes each
 * section to ViewHolder.bind. bind builds a fresh VODItemAdapter over the first data entry's item
 * list and installs its click handler. That handler derives a program code, and for a
 * PrimeFragment possibly a program id, then calls the navigate method of the hosting main
 * activity.
 */
package kr.co.branetor.kplayer.presentation.adapter.vod

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kr.co.branetor.domain.model.response.wwwapi.vod.KVodSection
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.presentation.activity.MainActivity
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity
import kr.co.branetor.kplayer.presentation.fragment.vod.PrimeFragment

class VODCastItemAdapter(private val context: Context, private val fragment: Fragment? = null) : RecyclerView.Adapter<VODCastItemAdapter.ViewHolder>() {
    /**
     * Receives taps on whole section rows, with the row's adapter position.
     */
    interface ItemClick {
        fun onItemClick(view: View, pos: Int)
    }
    var itemClick: ItemClick? = null

    // 데이터 및 화면 설정
    private var contentsItems: List<KVodSection> = emptyList()

    // 플레이 타임 구하기
    fun convertSecondsToHMmSs(seconds: String): String {
        // Splits a count of seconds into parts. For example, "3725" gives s=5, m=2, h=1 and
        // "01:02:05", "125" gives "02:05", and "45" gives "00:45"; a non-numeric string makes
        // toInt throw NumberFormatException.
        val s = seconds.toInt() % 60
        val m = seconds.toInt() / 60 % 60
        // Hours wrap at 24, so whole days are dropped: "90061" (25h 1m 1s) formats as "01:01:01".
        val h = seconds.toInt() / (60 * 60) % 24
        return if (h > 0) {
            "%02d:%02d:%02d".format(h, m, s)
        } else {
            if(m > 0){
                "%02d:%02d".format(m, s)
            }else{
                "00:%02d".format(s)
            }
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both views must exist in vod_cast_item, since the !! throws when findViewById finds
         * nothing.
         */
        private val castItem = itemView.findViewById<RecyclerView>(R.id.rv_vod_cast)!!
        private val title = itemView.findViewById<TextView>(R.id.tv_vod_cast_title)!!

        fun bind(item: KVodSection) {
            // A new inner adapter is created on every bind, so the nested list always shows the
            // section being bound.
            val vodItemListAdapter = VODItemAdapter(context)
            // Data is set only if the section has data and its first entry has items.
            item.data?.getOrNull(0)?.item?.let { vodItemListAdapter.setData(it) }
            castItem.adapter = vodItemListAdapter
            vodItemListAdapter.setItemClick(object: VODItemAdapter.ItemClick {
                override fun onItemClick(view: View, pos: Int) {
                    var programId = ""
                    // For a PrimeFragment the code is read from the tapped item's targetUrl; for
                    // any other fragment, or none, it comes from the item's programCode field and
                    // programId stays "".
                    val arguProgramCode = if(fragment is PrimeFragment){
                        // pos indexes the same first-entry item list that the inner adapter was
                        // given.
                        val url = item.data?.get(0)?.item?.get(pos)?.targetUrl
                        var programCode = ""
                        try {
                            programCode = url?.let {
                                // The value of "program_code=" up to the next parameter, with or
                                // without a "&program_id" after it; "" if the URL has none.
                                it.substringAfter("program_code=", "").substringBefore("&")
                            } ?: ""

                            try{
                                // The program_id query parameter is read only when the URL had no
                                // program_code, so "...?program_id=77" gives programCode "" and
                                // programId "77".
                                if(programCode.isEmpty()){
                                    val uri = Uri.parse(url)
                                    programId = uri.getQueryParameter("program_id").toString()
                                }
                            }catch (e: Exception){
                                programId = ""
                            }
                        }catch (e: Exception){
                        }

                        programCode
                    }else{
                        // Missing or empty data, or an empty first item list, yields an empty
                        // program code instead of an index error.
                        if(!item.data.isNullOrEmpty()){
                            if(!item.data!![0].item.isNullOrEmpty()){
                                item.data!![0].item!![pos].programCode.toString()
                            }else{
                                ""
                            }
                        }else{
                            ""
                        }
                    }

                    val args = Bundle()
                    args.putString("program_code", arguProgramCode)

                    // Nothing happens if there is no fragment or its activity is not a
                    // MainActivity or X's NormalMainActivity.
                    val activity = fragment?.activity
                    if (activity is MainActivity) {
                        // The program code is passed first and the program id second.
                        activity.navigateVodPlayerFragment(arguProgramCode, programId)
                    }
                    if (activity is NormalMainActivity) NormalMainActivity.navigateVodPlayerFragment(activity, arguProgramCode, programId)
                }
            })

            // 제목
            val displayData = item.info
            // setText with null shows an empty title when the section has no info or no title.
            return title.setText(displayData?.title)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.vod_cast_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The row click listener is attached only if itemClick was set before this bind, and it
        // reports the position captured at bind time.
        holder.bind(contentsItems[position])
        itemClick?.let {
            holder.itemView.setOnClickListener {
                itemClick?.onItemClick(holder.itemView, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return contentsItems.size
    }

    /**
     * Replaces the list without notifying the RecyclerView, so rows reflect it only after the next
     * layout pass or a notify call made by the caller.
     */
    fun setData(list: List<KVodSection>) {
        this.contentsItems = list
    }
}
