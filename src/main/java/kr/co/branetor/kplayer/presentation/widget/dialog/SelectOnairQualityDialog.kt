package kr.co.branetor.kplayer.presentation.widget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kr.co.branetor.domain.enumeration.Channel
import kr.co.branetor.kplayer.data.newModel.OnairItem.ChannelItem
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.DialogSelectQualityBinding
import kr.co.branetor.kplayer.presentation.player.onair.SelectQualityDialogItem

/**
 * Lists one quality row per K_1TV or K_2TV channel item. The row whose media type equals mediaType
 * is drawn checked, and tapping any row reports its media type.
 */
class SelectOnairQualityDialog(private val mediaType: String, private val channelItems: List<ChannelItem>) : BottomSheetDialogFragment() {
    /**
     * The system re-creates the sheet through this one (rotation, process restore). The caller's
     * listener is not restored, so onCreate dismisses such a sheet and no qualities are needed.
     */
    constructor() : this("", emptyList())

    private var mBinding: DialogSelectQualityBinding? = null
    private var mOnClickListener: OnClickListener? = null

    private val binding: DialogSelectQualityBinding?
        get() = mBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (mOnClickListener == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DialogSelectQualityBinding.inflate(inflater, container, false)
        dialog?.window?.let { it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
        return binding?.root;
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onStart() {
        super.onStart()
        // The parent of this fragment's view is the bottom sheet container. By onStart it is
        // attached, so its behavior can be looked up and expanded.
        val parent: View = requireView().parent as View
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from<View?>(parent)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        for (channelItem in channelItems) {
            // Each item passing these filters adds its own row, so a media type present for both
            // channels appears twice.
            if (channelItem.channelCode != Channel.K_1TV.channelCode && channelItem.channelCode != Channel.K_2TV.channelCode) continue
            if (channelItem.mediaType.isNullOrBlank()) continue
            // Items with media type "cc" never get a row.
            if (channelItem.mediaType.equals("cc")) continue
            binding?.llSelectQualityContent?.let { content ->
                if (mediaType == channelItem.mediaType) {
                    val checkItem: SelectQualityDialogItem = buildSelectedQualityDialogItem(channelItem)
                    checkItem.setOnClickListener {
                        // Not null here, since null or blank media types were skipped above.
                        mOnClickListener?.onClickQuality(channelItem.mediaType!!)
                        // Set before the sheet is shown; a sheet without one has dismissed itself.
                        dismiss()
                    }
                    content.addView(checkItem)
                } else {
                    var unCheckItem: SelectQualityDialogItem = buildUnSelectedQualityDialogItem(channelItem)
                    unCheckItem.setOnClickListener {
                        mOnClickListener?.onClickQuality(channelItem.mediaType!!)
                        dismiss()
                    }
                    content.addView(unCheckItem)
                }
            }
        }
    }

    /**
     * Build selected quality dialog item select quality dialog item.
     *
     * @param vo the vo
     * @return the select quality dialog item
     */
    private fun buildSelectedQualityDialogItem(vo: ChannelItem): SelectQualityDialogItem {
        val tvView = SelectQualityDialogItem(context)

        with(tvView) {
            check.visibility = View.VISIBLE
            quality.text = getQualityDescription(vo);
            quality.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        }
        return tvView
    }

    /**
     * Build un selected quality dialog item select quality dialog item.
     *
     * @param vo the vo
     * @return the select quality dialog item
     */
    private fun buildUnSelectedQualityDialogItem(vo: ChannelItem): SelectQualityDialogItem {
        val tvView = SelectQualityDialogItem(context)

        with(tvView) {
            // INVISIBLE keeps the check's space, so labels line up with the checked row.
            check.visibility = View.INVISIBLE
            quality.text = getQualityDescription(vo)
            quality.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_979797))
        }
        return tvView;
    }

    /**
     * Get quality description string.
     *
     * @param vo the vo
     * @return the string
     */
    private fun getQualityDescription(vo: ChannelItem): String {
        // Only "tv" is labelled high quality; every other media type is labelled standard quality.
        return if (vo.mediaType.equals("tv")) "고화질" else "일반화질"
    }

    /**
     * The interface On click listener.
     */
    interface OnClickListener {
        /**
         * On click quality.
         *
         * @param medieType the medie type
         */
        fun onClickQuality(medieType: String)
    }

    /**
     * Sets on click listener. It must be set before the sheet is shown: a sheet created without one
     * dismisses itself.
     *
     * @param listener the listener
     */
    fun setOnClickListener(listener: OnClickListener) {
        mOnClickListener = listener
    }
}
