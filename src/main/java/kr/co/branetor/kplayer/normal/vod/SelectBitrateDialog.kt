/*
 * Shows a bottom sheet with one row per entry of bitrateList, marking the entry equal to bitrate,
 * ignoring case, with a check and white text and the rest in grey. A tap hands that row's bitrate
 * to the single OnClickListener and closes the sheet. The view binding lives only from
 * onCreateView to onDestroyView.
 */
package kr.co.branetor.kplayer.normal.vod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.DialogSelectQualityBinding
import kr.co.branetor.kplayer.normal.onair.SelectQualityDialogItem

class SelectBitrateDialog(private val bitrate: String, private val bitrateList: List<String>) :
    BottomSheetDialogFragment() {
    /**
     * The system re-creates the sheet through this one (rotation, process restore). The caller's
     * listener is not restored, so onCreate dismisses such a sheet and no qualities are needed.
     */
    constructor() : this("", emptyList())

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through the nullable
     * binding getter, so late calls do nothing.
     */
    private var mBinding: DialogSelectQualityBinding? = null
    private var mOnClickListener: OnClickListener? = null

    private val binding
        get() = mBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the state-loss variant so the dismissal does not fail when the fragment's state has
        // already been saved.
        if (mOnClickListener == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogSelectQualityBinding.inflate(inflater, container, false)
        dialog?.window?.let {
            // Colour 0 is fully transparent ARGB, which clears the window's default background.
            it.setBackgroundDrawable(ColorDrawable(0))
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by this fragment.
        mBinding = null
    }

    override fun onStart() {
        super.onStart()
        // requireView throws when there is no view; its parent is the container on which
        // BottomSheetBehavior.from looks up the behavior.
        val dialog = requireView().parent as View
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(dialog)
        behavior.C(3)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rows follow list order, and a duplicate entry gives a duplicate row. With bitrate "1m"
        // and list ["500K", "1M"], "500K" becomes a grey row and "1M" a checked white row.
        for (eachBitrate in bitrateList) {
            binding?.llSelectQualityContent?.let { llSelectedQualityContent ->
                if (bitrate.uppercase() == eachBitrate.uppercase()) {
                    buildSelectedQualityDialogItem(eachBitrate).apply {
                        setOnClickListener {
                            // Reports the dialog's own bitrate, which equals eachBitrate apart
                            // from case.
                            mOnClickListener?.onClickQuality(bitrate)
                            dismiss()
                        }
                    }.also { llSelectedQualityContent.addView(it) }
                } else {
                    buildUnSelectedQualityDialogItem(eachBitrate).apply {
                        setOnClickListener {
                            mOnClickListener?.onClickQuality(eachBitrate)
                            dismiss()
                        }
                    }.also { llSelectedQualityContent.addView(it) }
                }
            }
        }
    }

    private fun buildUnSelectedQualityDialogItem(bitrate: String): SelectQualityDialogItem {
        val bitrateDialogItem = SelectQualityDialogItem(context)
        return bitrateDialogItem.apply {
            // INVISIBLE keeps the check's layout space, unlike GONE.
            check.visibility = View.INVISIBLE
            quality.text = getQualityDescription(bitrate)
            quality.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_979797))
        }
    }

    private fun buildSelectedQualityDialogItem(bitrate: String): SelectQualityDialogItem {
        val bitrateDialogItem = SelectQualityDialogItem(context)
        return bitrateDialogItem.apply {
            check.visibility = View.VISIBLE
            quality.text = getQualityDescription(bitrate)
            quality.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        }
    }

    private fun getQualityDescription(bitrate: String): String =
        when {
            // Matched ignoring case: "500k" and "500K" give the first label, "1M" the second, and
            // any other value, such as "2M", the third.
            bitrate.uppercase() == "500K" -> {
                "일반화질"
            }

            bitrate.uppercase() == "1M" -> {
                "고화질"
            }

            else -> {
                "초고화질"
            }
        }

    interface OnClickListener {
        fun onClickQuality(quality: String)
    }

    /**
     * Only one listener is kept, and a later call replaces it. It must be set before the sheet is
     * shown: a sheet created without one dismisses itself.
     */
    fun setOnClickListener(listener: OnClickListener) {
        mOnClickListener = listener
    }
}
