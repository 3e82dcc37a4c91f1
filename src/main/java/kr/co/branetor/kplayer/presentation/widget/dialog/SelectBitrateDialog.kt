/*
 * Shows a bottom sheet with one row per entry of the given quality list. The row equal to the
 * current bitrate, compared case-insensitively, gets a visible check and white text; the other
 * rows hide the check and use grey text. Tapping a row reports a quality string to the
 * OnClickListener and dismisses the sheet. Every row is labelled through getQualityDescription,
 * and the caller must set the listener before the fragment reaches onCreate, or the sheet closes
 * right away.
 */
package kr.co.branetor.kplayer.presentation.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.DialogSelectQualityBinding
import kr.co.branetor.kplayer.presentation.player.onair.SelectQualityDialogItem

class SelectBitrateDialog(
    bitrate: String,
    bitrateList: List<String>
) : BottomSheetDialogFragment() {

    /**
     * The system re-creates the sheet through this one (rotation, process restore). The caller's
     * listener is not restored, so onCreate dismisses such a sheet and no qualities are needed.
     */
    constructor() : this("", emptyList())

    /**
     * The constructor values are kept only in memory; a system re-creation goes through the no-arg
     * constructor and gets an empty list.
     */
    private val bitrate: String = bitrate

    private val bitrateList: List<String> = bitrateList

    private var mBinding: DialogSelectQualityBinding? = null
    private val binding get() = mBinding

    private var mOnClickListener: OnClickListener? = null

    interface OnClickListener {
        fun onClickQuality(quality: String)
    }

    private fun getQualityDescription(quality: String): String {
        // Matching ignores case, so "500k" and "500K" get the same label; any value other than
        // 500K or 1M, even an empty one, gets the last label.
        return when (quality.uppercase()) {
            "500K" -> "일반화질"
            "1M" -> "고화질"
            else -> "초고화질"
        }
    }

    private fun buildSelectedQualityDialogItem(quality: String): SelectQualityDialogItem {
        // Built with the fragment's context; requireContext below throws if the fragment is
        // detached.
        val qualityView = SelectQualityDialogItem(context)
        qualityView.check.visibility = View.VISIBLE
        qualityView.quality.text = getQualityDescription(quality)
        qualityView.quality.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

        return qualityView
    }

    private fun buildUnSelectedQualityDialogItem(quality: String): SelectQualityDialogItem {
        val qualityView = SelectQualityDialogItem(context)
        qualityView.check.visibility = View.INVISIBLE
        qualityView.quality.text = getQualityDescription(quality)
        qualityView.quality.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.color_979797
            )
        )

        return qualityView
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet with no listener is one rebuilt by the system. dismissAllowingStateLoss closes
        // it without throwing even when state has already been saved.
        if (mOnClickListener == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogSelectQualityBinding.inflate(inflater, container, false)

        dialog?.window?.let { it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onStart() {
        super.onStart()

        // As in a bottom sheet dialog, the parent of the fragment view carries the behavior;
        // expanding it shows all rows at once.
        val bottomSheet = requireView().parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Rows are added in list order. An empty list leaves the sheet with no rows.
        bitrateList.forEach { quality ->
            val bitrateItem =
                if (bitrate.uppercase() == quality?.uppercase()) {
                    buildSelectedQualityDialogItem(quality).apply {
                        setOnClickListener {
                            // Reports the current bitrate exactly as it was passed in, so "1m" is
                            // returned as "1m" even when the list entry is "1M".
                            mOnClickListener?.onClickQuality(bitrate)
                            dismiss()
                        }
                    }
                } else {
                    buildUnSelectedQualityDialogItem(quality).apply {
                        setOnClickListener {
                            mOnClickListener?.onClickQuality(quality)
                            dismiss()
                        }
                    }
                }

            // Rows are added without being cleared first, so each onViewCreated starts from the
            // freshly inflated, empty container.
            mBinding?.llSelectQualityContent?.addView(bitrateItem)
        }
    }

    fun setOnClickListener(listener: OnClickListener) {
        mOnClickListener = listener
    }
}
