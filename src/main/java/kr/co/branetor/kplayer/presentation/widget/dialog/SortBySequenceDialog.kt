/*
 * A bottom sheet offering two sort orders, "sequence" and "last". It highlights the order passed
 * in at construction and reports the tapped order to a listener set by the caller. Tapping an
 * option calls the listener and then dismisses the sheet. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package kr.co.branetor.kplayer.presentation.widget.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.DialogSearchSortBySequenceBinding

class SortBySequenceDialog(
    private val mContext: Context,
    currentOption: String,
) : BottomSheetDialogFragment() {
    /**
     * Receives the chosen key. This dialog only ever passes the literal strings "sequence" or
     * "last".
     */
    interface SortOptionClickListener {
        /**
         * @param type String: "sequence" | "last"(최신순)
         */
        fun onClickOption(type: String)
    }

    private var selectedOption = ""
    /**
     * Must be assigned through setSortOptionClickListener before an option is tapped, because
     * reading an unassigned lateinit field throws.
     */
    private lateinit var mSortOptionListener: SortOptionClickListener

    private var mBinding: DialogSearchSortBySequenceBinding? = null
    private val binding get() = mBinding

    init {
        this.selectedOption = currentOption
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun setSortOptionClickListener(sortClickListener: SortOptionClickListener) {
        mSortOptionListener = sortClickListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogSearchSortBySequenceBinding.inflate(inflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Runs after inflation because it tints rows through the binding; earlier, its safe calls
        // would find no binding and do nothing.
        changeColorSelectedOption()
        binding?.ivBySequenceClose?.setOnClickListener {
            dismiss()
        }
        binding?.tvBySequenceOptionFirst?.setOnClickListener {
            mSortOptionListener.onClickOption("sequence")
            dismiss()
        }
        binding?.tvBySequenceOptionNewest?.setOnClickListener {
            mSortOptionListener.onClickOption("last")
            dismiss()
        }
        return binding?.root
    }

    /**
     * Tints only the row whose key equals selectedOption. For example, "last" colors
     * tvBySequenceOptionNewest with color_a58dff. Any other value leaves both rows in their layout
     * color.
     */
    private fun changeColorSelectedOption() {
        when (selectedOption) {
            "sequence" -> {
                binding?.let {
                    it.tvBySequenceOptionFirst.setTextColor(resources.getColor(R.color.color_a58dff, null))
                }
            }

            "last" -> {
                binding?.let {
                    it.tvBySequenceOptionNewest.setTextColor(resources.getColor(R.color.color_a58dff, null))
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not keep the destroyed view hierarchy
        // reachable.
        mBinding = null
    }


}
