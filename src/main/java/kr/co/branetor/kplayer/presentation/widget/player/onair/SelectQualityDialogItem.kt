/*
 * Builds one row of the quality-selection dialog. Every constructor inflates the row layout into
 * this layout, then exposes the check icon and the quality label as public fields for callers to
 * set.
 */
package kr.co.branetor.kplayer.presentation.widget.player.onair

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import kr.co.branetor.kplayer.databinding.ViewSelectQualityDialogItemBinding

class SelectQualityDialogItem : LinearLayout {

    private val mBinding : ViewSelectQualityDialogItemBinding

    /**
     * Assigned by init in every constructor, so they hold views once construction returns.
     */
    lateinit var check:ImageView
    lateinit var quality:TextView

    /**
     * The context is force-unwrapped, so a null context throws here.
     */
    constructor(context: Context?):super(context!!){
        mBinding = ViewSelectQualityDialogItemBinding.inflate(LayoutInflater.from(getContext()),this, true)
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?):super(context!!, attrs){
        mBinding = ViewSelectQualityDialogItemBinding.inflate(LayoutInflater.from(getContext()),this, true)
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int):super(context!!, attrs, defStyleAttr){
        mBinding = ViewSelectQualityDialogItemBinding.inflate(LayoutInflater.from(getContext()),this, true)
        init()
    }

    /**
     * Must run after mBinding is assigned, since it reads the inflated views.
     */
    private fun init(){
        check = mBinding.ivCheck
        quality = mBinding.tvQuality
    }
}
