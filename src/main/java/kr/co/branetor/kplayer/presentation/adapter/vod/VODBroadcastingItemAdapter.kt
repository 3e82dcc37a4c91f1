/*
 * Lists sections where each row holds a title and its own nested RecyclerView of VOD items, filled
 * by VODBroadcastItemAdapter. setData gives one inner list per row. bind builds an inner adapter
 * for that list, sets the title from the first item's section_sub_code, and turns inner taps into
 * navigation to the VOD player through the hosting main activity. Row-level taps go to the
 * optional itemClick callback. Two helpers format a digit-flag string and a seconds count.
 */
package kr.co.branetor.kplayer.presentation.adapter.vod

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kr.co.branetor.domain.model.response.mfapi.vod.KVodBroadcastContentDetail
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.presentation.activity.MainActivity
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity

/**
 * VODCast 프로그램 목록
 *
 */
class VODBroadcastingItemAdapter(private val context: Context, val fragment: Fragment? = null) :
    RecyclerView.Adapter<VODBroadcastingItemAdapter.ViewHolder>() {

    private var contentsItems: List<List<KVodBroadcastContentDetail>> = emptyList()

    var itemClick : ItemClick? = null

    /**
     * Appends mDay[i] for each index whose character in iDay is 1 and puts a comma and two spaces
     * before every label after the first. For example, 1010000 yields labels 0 and 2, and input
     * with no 1 yields an empty string.
     */
    private fun createOnairDate(iDay: String): String {
        var retOnAirDay = ""
        val mDay = Array(7) { "\uC6D4" }
        mDay[1] = "\uD654"
        mDay[2] = "\uC218"
        mDay[3] = "\uBAA9"
        mDay[4] = "\uAE08"
        mDay[5] = "\uD1A0"
        mDay[6] = "\uC77C"
        for (i in 0 until iDay.length) {
            if (iDay[i].toString() == "1") {
                retOnAirDay = if ("" != retOnAirDay) {
                    "$retOnAirDay,  ${mDay[i]}"
                } else {
                    retOnAirDay + mDay[i]
                }
            }
        }
        return retOnAirDay
    }

    /**
     * Leading zero parts are dropped, so 3725 gives 01:02:05, 75 gives 01:15 and 42 gives 00:42;
     * text that is not an integer makes toInt throw NumberFormatException.
     */
    fun convertSecondsToHMmSs(seconds: String): String {
        val s: Int = seconds.toInt()
        val sec = s % 60
        val min = s / 60 % 60
        val hour = s / 3600 % 24
        return if (hour > 0) {
            String.format("%02d:%02d:%02d", hour, min, sec)
        } else if (min > 0) {
            String.format("%02d:%02d", min, sec)
        } else {
            String.format("00:%02d", sec)
        }
    }

    fun setData(kVodContentsList: List<List<KVodBroadcastContentDetail>>) {
        this.contentsItems = kVodContentsList
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title: TextView = itemView.findViewById<TextView>(R.id.tv_vod_cast_title)!!
        private val castItem: RecyclerView = itemView.findViewById<RecyclerView>(R.id.rv_vod_cast)!!
        /**
         * Saves the nested list's inflated params once, so a recycled row can get them back after
         * the no-title branch has replaced them.
         */
        private val castItemLayoutParams: ViewGroup.LayoutParams? = castItem.layoutParams

        fun bind(kplayData: List<KVodBroadcastContentDetail>, position: Int) {
            // A fresh inner adapter is created on every bind, so nothing carries over from the row
            // that last used this holder.
            val mVODCastItemAdapter = VODBroadcastItemAdapter(context)
            mVODCastItemAdapter.setData(kplayData)
            castItem.adapter = mVODCastItemAdapter
            mVODCastItemAdapter.setItemClick(object : VODBroadcastItemAdapter.ItemClick {
                // Here position is the index inside the nested list, not the row index; a null or
                // empty program_code is sent as an empty string.
                override fun onItemClick(view: View, position: Int) {
                    val bundle = Bundle()
                    var program : String = if(kplayData.isNotEmpty()){
                        if(kplayData[position].program_code.isNullOrEmpty()){
                            ""
                        }else{
                            kplayData[position].program_code!!
                        }
                    } else{
                        ""
                    }
                    bundle.putString("program_code", program)
                    val activity : Activity? = fragment?.activity
                    // Navigation happens only when the fragment is attached to a MainActivity or X's
                    // NormalMainActivity; otherwise the click has no effect.
                    if (activity is MainActivity){
                        activity.navigateVodPlayerFragment(program, "")
                    }
                    if (activity is NormalMainActivity) NormalMainActivity.navigateVodPlayerFragment(activity, program, "")
                }
            })

            // The title appears only when the first item has a non-empty section_sub_code; codes
            // outside 01 to 08 show the title view with empty text.
            if (kplayData.size != 0 && !kplayData[0].section_sub_code.isNullOrEmpty()) {
                title.visibility = View.VISIBLE
                // Reassigns only when other params are in place, which happens after this holder
                // took the no-title branch.
                if (castItemLayoutParams != null && castItem.layoutParams !== castItemLayoutParams) {
                    castItem.layoutParams = castItemLayoutParams
                }
                title.text = when (kplayData[0].section_sub_code) {
                    "01" -> "음악"
                    "02" -> "연예오락"
                    "03" -> "건강/생활정보"
                    "04" -> "여행/문화"
                    "05" -> "휴먼"
                    "06" -> "시사"
                    "07" -> "어린이"
                    "08" -> "지식/다큐"
                    else -> ""
                }
            } else {
                title.visibility = View.GONE
                val p: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                p.setMargins(0, 0, 0, 0)
                castItem.layoutParams = p
            }

        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(contentsItems[position], position)
        // The row listener is attached only if itemClick is set at bind time, and it reports the
        // position captured then.
        if (itemClick != null) {
            holder.itemView.setOnClickListener { itemClick?.onItemClick(holder.itemView, position) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.vod_cast_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = contentsItems.size

    interface ItemClick {
        fun onItemClick(view: View?, position: Int)
    }
}
