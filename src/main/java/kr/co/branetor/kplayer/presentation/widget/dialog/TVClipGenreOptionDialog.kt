/*
 * Shows a bottom sheet where the user picks one of eight fixed genre keys and reports the pick to
 * a caller-supplied listener. The constructor takes the current key. onCreateView inflates the
 * layout, shows the matching row in white bold, sets accessibility labels and wires each row to
 * the listener. Each tap sends that row's key and closes the sheet. onStart stretches the sheet
 * container to full height and sets the peek height to the content height.
 * setSelectGenreOptionClickListener must be called before any row can be tapped.
 */
package kr.co.branetor.kplayer.presentation.widget.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout

import android.graphics.drawable.ColorDrawable

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.DialogGenreSelectBinding

/**
 * currentOption is highlighted only if it equals one of the eight keys matched below; any other
 * string leaves every row in its layout styling.
 */
class TVClipGenreOptionDialog(private val mContext: Context, currentOption: String): BottomSheetDialogFragment() {

    /**
     * Holds the binding only while the view exists; onDestroyView sets it to null, so every access
     * uses ?. and becomes a no-op after that.
     */
    private var mBinding: DialogGenreSelectBinding? = null
    private val binding get() = mBinding
    /**
     * The lateinit listener must be set before a row is tapped, or the click throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mSortOptionListener: SelectOptionClickListener
    /**
     * This key is only read; a tap reports the new key to the listener but does not change this
     * field.
     */
    private var selectedOption: String = currentOption

    /**
     * Restyles only the row whose key matches, so "music" turns just the music row white and bold;
     * an unmatched key changes nothing.
     */
    private fun changeColorSelectedOption() {
        when(selectedOption) {
            "general" -> {
                binding?.tvTvClipOptionGeneral?.setTextColor(resources.getColor(R.color.white, null))
                // Passing the row's current typeface keeps its font family and adds only the bold
                // style.
                binding?.tvTvClipOptionGeneral?.setTypeface(binding?.tvTvClipOptionGeneral?.typeface, Typeface.BOLD)
            }
            "drama" -> {
                binding?.tvTvClipOptionDrama?.setTextColor(resources.getColor(R.color.white, null))
                binding?.tvTvClipOptionDrama?.setTypeface(binding?.tvTvClipOptionDrama?.typeface, Typeface.BOLD)
            }
            "entertainment" -> {
                binding?.tvTvClipOptionEntertainment?.setTextColor(resources.getColor(R.color.white, null))
                binding?.tvTvClipOptionEntertainment?.setTypeface(binding?.tvTvClipOptionEntertainment?.typeface, Typeface.BOLD)
            }
            "music" -> {
                binding?.tvTvClipOptionMusic?.setTextColor(resources.getColor(R.color.white, null))
                binding?.tvTvClipOptionMusic?.setTypeface(binding?.tvTvClipOptionMusic?.typeface, Typeface.BOLD)
            }
            "docu" -> {
                binding?.tvTvClipOptionDocu?.setTextColor(resources.getColor(R.color.white, null))
                binding?.tvTvClipOptionDocu?.setTypeface(binding?.tvTvClipOptionDocu?.typeface, Typeface.BOLD)
            }
            "child" -> {
                binding?.tvTvClipOptionChild?.setTextColor(resources.getColor(R.color.white, null))
                binding?.tvTvClipOptionChild?.setTypeface(binding?.tvTvClipOptionChild?.typeface, Typeface.BOLD)
            }
            "sport" -> {
                binding?.tvTvClipOptionSport?.setTextColor(resources.getColor(R.color.white, null))
                binding?.tvTvClipOptionSport?.setTypeface(binding?.tvTvClipOptionSport?.typeface, Typeface.BOLD)
            }
            "special" -> {
                binding?.tvTvClipOptionSpecial?.setTextColor(resources.getColor(R.color.white, null))
                binding?.tvTvClipOptionSpecial?.setTypeface(binding?.tvTvClipOptionSpecial?.typeface, Typeface.BOLD)
            }
        }
    }

    /**
     * Each row sends the same key string that changeColorSelectedOption matches, then dismisses
     * the sheet.
     */
    private fun setClickEvent() {
        binding?.tvTvClipOptionGeneral?.setOnClickListener {
            mSortOptionListener.onClickOption("general")
            dismiss()
        }

        binding?.tvTvClipOptionDrama?.setOnClickListener {
            mSortOptionListener.onClickOption("drama")
            dismiss()
        }

        binding?.tvTvClipOptionEntertainment?.setOnClickListener {
            mSortOptionListener.onClickOption("entertainment")
            dismiss()
        }

        binding?.tvTvClipOptionMusic?.setOnClickListener {
            mSortOptionListener.onClickOption("music")
            dismiss()
        }

        binding?.tvTvClipOptionDocu?.setOnClickListener {
            mSortOptionListener.onClickOption("docu")
            dismiss()
        }

        binding?.tvTvClipOptionChild?.setOnClickListener {
            mSortOptionListener.onClickOption("child")
            dismiss()
        }

        binding?.tvTvClipOptionSport?.setOnClickListener {
            mSortOptionListener.onClickOption("sport")
            dismiss()
        }

        binding?.tvTvClipOptionSpecial?.setOnClickListener {
            mSortOptionListener.onClickOption("special")
            dismiss()
        }
    }

    /**
     * Sets the spoken labels that screen readers announce for each row, in place of any label from
     * the layout.
     */
    private fun settingContentDescription() {
        binding?.tvTvClipOptionGeneral?.contentDescription = "장르 전체"
        binding?.tvTvClipOptionDrama?.contentDescription = "드라마"
        binding?.tvTvClipOptionEntertainment?.contentDescription = "예능"
        binding?.tvTvClipOptionMusic?.contentDescription = "뮤직"
        binding?.tvTvClipOptionDocu?.contentDescription = "교양"
        binding?.tvTvClipOptionChild?.contentDescription = "어린이"
        binding?.tvTvClipOptionSport?.contentDescription = "스포츠"
        binding?.tvTvClipOptionSpecial?.contentDescription = "스페셜"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // attachToParent is false because the fragment attaches the returned root itself.
        mBinding = DialogGenreSelectBinding.inflate(inflater, container, false)

        // A transparent window background lets the layout's own background show.
        dialog?.window?.let { it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }

        // This must run after inflation, because the binding is null before it.
        changeColorSelectedOption()

        binding?.ivOptionClose?.setOnClickListener {
            dismiss()
        }

        settingContentDescription()
        setClickEvent()

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views while the fragment lives on, so nothing holds them after the view is
        // destroyed.
        mBinding = null
    }

    override fun onStart() {
        super.onStart()

        // When parent is not a ViewGroup, the sizing steps below are skipped.
        val parentView = requireView().parent as? ViewGroup ?: return
        parentView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

        // This works because requireView above has already returned a view.
        val contentView = view!!
        // Posting defers the step until after layout, since measuredHeight is 0 before the view is
        // measured.
        contentView.post {
            // The sheet container's CoordinatorLayout params carry the BottomSheetBehavior;
            // setting its peekHeight to the full content height makes the collapsed state show the
            // whole sheet.
            val behavior = ((contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>?
            behavior!!.peekHeight = contentView.measuredHeight
            (contentView.parent as View).setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * The caller sets the callback that receives the chosen key.
     */
    fun setSelectGenreOptionClickListener(sortClickListener: SelectOptionClickListener) {
        mSortOptionListener = sortClickListener
    }

    /**
     * onClickOption receives one of the keys "general", "drama", "entertainment", "music", "docu",
     * "child", "sport" or "special".
     */
    interface SelectOptionClickListener {
        fun onClickOption(option: String)
    }
}
