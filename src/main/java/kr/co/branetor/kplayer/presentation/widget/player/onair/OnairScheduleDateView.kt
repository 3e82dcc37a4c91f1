/*
 * Shows one date tab of the on-air schedule. Construction inflates the item layout into this view.
 * bindData then copies the item's date and day text and shows the selection dot only when the day
 * reads "오늘".
 */
package kr.co.branetor.kplayer.presentation.widget.player.onair

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import kr.co.branetor.domain.model.mapper.OnairScheduleDateTabItem
import kr.co.branetor.kplayer.databinding.ViewOnairScheduleDateItemBinding

class OnairScheduleDateView @JvmOverloads constructor(context: Context) : ConstraintLayout(context) {

    val mBinding : ViewOnairScheduleDateItemBinding

    init {
        mBinding = ViewOnairScheduleDateItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindData(item:OnairScheduleDateTabItem){
        mBinding.tvDate.text = item.date
        mBinding.tvDay.text = item.day
        // The dot goes INVISIBLE rather than GONE, so it keeps its space and the text stays put
        // across tabs.
        if("오늘" == item.day){
            mBinding.ivDotSelected.visibility = VISIBLE
        }else{
            mBinding.ivDotSelected.visibility = INVISIBLE
        }
    }
}
