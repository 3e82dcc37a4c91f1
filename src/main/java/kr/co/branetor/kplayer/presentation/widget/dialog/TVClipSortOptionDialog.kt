/*
 * A bottom sheet for choosing how TV clips are sorted, either "last" or "popular". The current
 * option passed to the constructor is kept in selectedOption and tinted when the view is built.
 * onCreateView inflates the layout, clears the window background, tints the current row, sets
 * accessibility labels and wires the close button and both options. Each option tap sends its key
 * to the listener and then dismisses the sheet.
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
import kr.co.branetor.kplayer.databinding.DialogSortTvClipBinding

class TVClipSortOptionDialog(
    private val mContext: Context,
    currentOption: String,
) : BottomSheetDialogFragment() {
    /**
     * Receives the chosen key. This dialog only passes the literal strings "last" or "popular".
     */
    interface SortOptionClickListener {
        /**
         * @param type String: "last"(최신순) | "popular"(인기순)
         */
        fun onClickOption(type: String)
    }

    private var selectedOption = ""
    /**
     * Must be set through setSortOptionClickListener before the user taps an option, since reading
     * an unassigned lateinit field throws.
     */
    private lateinit var mSortOptionListener: SortOptionClickListener

    private var mBinding: DialogSortTvClipBinding? = null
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
        mBinding = DialogSortTvClipBinding.inflate(inflater, container, false)
        // Replaces the window background with a transparent one, so only the inflated layout is
        // drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        changeColorSelectedOption()
        binding?.ivOptionClose?.setOnClickListener {
            dismiss()
        }
        // Gives screen readers a fixed spoken label for each option row, independent of the rows'
        // displayed text.
        settingContentDescription()
        binding?.tvOptionNewest?.setOnClickListener {
            mSortOptionListener.onClickOption("last")
            dismiss()
        }
        binding?.tvOptionPopular?.setOnClickListener {
            mSortOptionListener.onClickOption("popular")
            dismiss()
        }
        return binding?.root
    }

    /**
     * Colors only the row matching selectedOption. For example, "popular" tints tvOptionPopular
     * with color_a58dff. An unrecognized value leaves both rows unchanged.
     */
    private fun changeColorSelectedOption() {
        when (selectedOption) {
            "last" -> {
                binding?.let {
                    it.tvOptionNewest.setTextColor(resources.getColor(R.color.color_a58dff, null))
                }
            }

            "popular" -> {
                binding?.let {
                    it.tvOptionPopular.setTextColor(resources.getColor(R.color.color_a58dff, null))
                }
            }
        }
    }

    private fun settingContentDescription() {
        binding?.tvOptionNewest?.contentDescription = "최신순"
        binding?.tvOptionPopular?.contentDescription = "인기순"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulls the binding after the view is destroyed, so later safe calls through binding
        // become no-ops.
        mBinding = null
    }


}
