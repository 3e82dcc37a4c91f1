/*
 * Shows a bottom sheet of quality choices, with one row per K_1TV or K_2TV item whose media type
 * is non-blank and not "cc". The row whose media type equals the current mediaType gets a visible
 * check and white text; the other rows get a hidden check and gray text. Tapping any row passes
 * its media type to the listener and dismisses the sheet. The listener must be set through
 * setOnClickListener before showing, because onCreate dismisses a sheet that has none. Rows are
 * added in onViewCreated once the binding exists, and onStart opens the sheet fully.
 */
package kr.co.branetor.kplayer.normal.onair

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import android.graphics.drawable.ColorDrawable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kr.co.branetor.domain.enumeration.Channel
import kr.co.branetor.domain.model.mapper.OnairItem.ChannelItem
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.DialogSelectQualityBinding

class SelectOnairQualityDialog(private val mediaType: String, private val channelItems: List<ChannelItem>) : BottomSheetDialogFragment() {
    /**
     * The system re-creates the sheet through this one (rotation, process restore). The caller's
     * listener is not restored, so onCreate dismisses such a sheet and no qualities are needed.
     */
    constructor() : this("", emptyList())

    private var mBinding: DialogSelectQualityBinding? = null
    /**
     * Must be set before the sheet is shown: a sheet created without one dismisses itself.
     */
    private var mOnClickListener: OnClickListener? = null

    fun setOnClickListener(listener: OnClickListener) {
        mOnClickListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet rebuilt through the no-argument constructor has no listener, so it closes at
        // once.
        if (mOnClickListener == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DialogSelectQualityBinding.inflate(inflater, container, false)
        // A color of 0 is fully transparent, so only the sheet's own layout shows and not a window
        // background.
        dialog?.window?.let { it.setBackgroundDrawable(ColorDrawable(0)) }

        return getBinding()?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onStart() {
        super.onStart()
        // The fragment's root view sits inside the bottom sheet container, so its parent is the
        // view that carries the behavior; setting it to expanded here opens the sheet at full
        // height.
        val behavior = BottomSheetBehavior.from(requireView().parent as View)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Example: with mediaType "tv" and K_1TV items of types "tv" and "cc", only one row is
        // added, checked and labeled as high quality.
        for (item in channelItems) {
            if (item.channelCode == Channel.K_1TV.channelCode || item.channelCode == Channel.K_2TV.channelCode) {
                if(!item.mediaType.isNullOrBlank() && item.mediaType != "cc"){
                    //고화질, 일반 화질 만들기
                    getBinding()?.let {
                        if (mediaType == item.mediaType) {
                            val view = buildSelectedQualityDialogItem(item)
                            view.setOnClickListener {
                                // The !! holds because a row is built only for a non-blank media
                                // type.
                                mOnClickListener?.onClickQuality(item.mediaType!!)
                                dismiss()
                            }
                            it.llSelectQualityContent.addView(view)
                        } else {
                            val view = buildUnSelectedQualityDialogItem(item)
                            view.setOnClickListener {
                                mOnClickListener?.onClickQuality(item.mediaType!!)
                                dismiss()
                            }
                            it.llSelectQualityContent.addView(view)
                        }
                    }
                }
            }
        }
    }

    interface OnClickListener {
        fun onClickQuality(type: String)
    }

    private fun buildSelectedQualityDialogItem(item: ChannelItem): SelectQualityDialogItem {
        val selectQualityDialogItem = SelectQualityDialogItem(context)
        selectQualityDialogItem.check.visibility = View.VISIBLE
        selectQualityDialogItem.quality.text = getQualityDescription(item)
        selectQualityDialogItem.quality.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        return selectQualityDialogItem
    }

    private fun buildUnSelectedQualityDialogItem(item: ChannelItem): SelectQualityDialogItem {
        val selectQualityDialogItem = SelectQualityDialogItem(context)
        // INVISIBLE, unlike GONE, keeps the check's space, so the text lines up with the selected
        // row.
        selectQualityDialogItem.check.visibility = View.INVISIBLE
        selectQualityDialogItem.quality.text = getQualityDescription(item)
        selectQualityDialogItem.quality.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_979797))
        return selectQualityDialogItem
    }

    private fun getBinding(): DialogSelectQualityBinding? {
        return mBinding
    }

    private fun getQualityDescription(item: ChannelItem): String {
        // "tv" maps to the high-quality label, and every other type maps to the normal-quality
        // label.
        return if(item.mediaType == "tv"){"고화질"}else{"일반화질"}
    }
}
