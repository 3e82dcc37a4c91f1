/*
 * Shows a bottom sheet of eight genre options, highlights the one passed in as the current option,
 * and reports a tapped option's key string to a listener before closing. The caller builds it with
 * the current key, registers a SelectOptionClickListener through
 * setSelectGenreOptionClickListener, then shows it. onCreateView inflates the binding, styles the
 * current option, sets spoken labels and wires the clicks. onStart then stretches the sheet's
 * container and, after layout, adjusts its behavior using the measured height. Every helper shares
 * the binding, which is cleared in onDestroyView, so the helpers only have an effect between those
 * two callbacks.
 */
package kr.co.branetor.kplayer.normal.vod

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import android.graphics.drawable.ColorDrawable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.DialogGenreSelectBinding

class TVClipGenreOptionDialog(private val mContext: Context, currentOption: String) : BottomSheetDialogFragment() {
    private var mBinding : DialogGenreSelectBinding? = null
    /**
     * Genre key to highlight. It is set from currentOption in the init block and is not changed
     * afterwards.
     */
    private var selectedOption: String = ""
    /**
     * Must be assigned through setSelectGenreOptionClickListener before any option is tapped;
     * otherwise reading this lateinit property throws UninitializedPropertyAccessException.
     */
    private lateinit var mSortOptionListener: SelectOptionClickListener

    /**
     * Styles only the option whose key equals selectedOption, turning it white and bold. Any other
     * key, including the empty default, matches no branch and leaves every option in its layout
     * style. For example, "docu" styles only tvTvClipOptionDocu.
     */
    private fun changeColorSelectedOption() {
        when (selectedOption) {
            "general" -> {
                mBinding?.tvTvClipOptionGeneral?.setTextColor(resources.getColor(R.color.white, null))
                mBinding?.tvTvClipOptionGeneral?.setTypeface(mBinding?.tvTvClipOptionGeneral?.typeface, Typeface.BOLD)
            }
            "drama" -> {
                mBinding?.tvTvClipOptionDrama?.setTextColor(resources.getColor(R.color.white, null))
                mBinding?.tvTvClipOptionDrama?.setTypeface(mBinding?.tvTvClipOptionDrama?.typeface, Typeface.BOLD)
            }
            "entertainment" -> {
                mBinding?.tvTvClipOptionEntertainment?.setTextColor(resources.getColor(R.color.white, null))
                mBinding?.tvTvClipOptionEntertainment?.setTypeface(mBinding?.tvTvClipOptionEntertainment?.typeface, Typeface.BOLD)
            }
            "music" -> {
                mBinding?.tvTvClipOptionMusic?.setTextColor(resources.getColor(R.color.white, null))
                mBinding?.tvTvClipOptionMusic?.setTypeface(mBinding?.tvTvClipOptionMusic?.typeface, Typeface.BOLD)
            }
            "docu" -> {
                mBinding?.tvTvClipOptionDocu?.setTextColor(resources.getColor(R.color.white, null))
                mBinding?.tvTvClipOptionDocu?.setTypeface(mBinding?.tvTvClipOptionDocu?.typeface, Typeface.BOLD)
            }
            "child" -> {
                mBinding?.tvTvClipOptionChild?.setTextColor(resources.getColor(R.color.white, null))
                mBinding?.tvTvClipOptionChild?.setTypeface(mBinding?.tvTvClipOptionChild?.typeface, Typeface.BOLD)
            }
            "sport" -> {
                mBinding?.tvTvClipOptionSport?.setTextColor(resources.getColor(R.color.white, null))
                mBinding?.tvTvClipOptionSport?.setTypeface(mBinding?.tvTvClipOptionSport?.typeface, Typeface.BOLD)
            }
            "special" -> {
                mBinding?.tvTvClipOptionSpecial?.setTextColor(resources.getColor(R.color.white, null))
                mBinding?.tvTvClipOptionSpecial?.setTypeface(mBinding?.tvTvClipOptionSpecial?.typeface, Typeface.BOLD)
            }
        }
    }

    private var onCloseClick = OnClickListener { dismiss() }

    /**
     * Expects the parent of view to carry CoordinatorLayout.LayoutParams whose behavior is a
     * BottomSheetBehavior; otherwise the casts throw ClassCastException. view.measuredHeight is
     * only meaningful after layout, which is why onStart calls this from post.
     */
    private fun fixBottomSheetPeekHeight(view: View) {
        (view.parent as View).run {
            with(((layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>)) {
                B(view.measuredHeight)
                setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    private fun setClickEvent() {
        mBinding?.tvTvClipOptionGeneral?.setOnClickListener(onGeneralOptionClick)
        mBinding?.tvTvClipOptionDrama?.setOnClickListener(onDramaOptionClick)
        mBinding?.tvTvClipOptionEntertainment?.setOnClickListener(onEntertainmentOptionClick)
        mBinding?.tvTvClipOptionMusic?.setOnClickListener(onMusicOptionClick)
        mBinding?.tvTvClipOptionDocu?.setOnClickListener(onDocuOptionClick)
        mBinding?.tvTvClipOptionChild?.setOnClickListener(onChildOptionClick)
        mBinding?.tvTvClipOptionSport?.setOnClickListener(onSportOptionClick)
        mBinding?.tvTvClipOptionSpecial?.setOnClickListener(onSpecialOptionClick)
    }

    /**
     * Each option listener reports its fixed key, which is the same string
     * changeColorSelectedOption matches, and then dismisses. Because of this, the highlight is
     * never restyled while the sheet is open.
     */
    private var onGeneralOptionClick = OnClickListener {
        mSortOptionListener.onClickOption("general")
        dismiss()
    }

    private var onDramaOptionClick = OnClickListener {
        mSortOptionListener.onClickOption("drama")
        dismiss()
    }

    private var onEntertainmentOptionClick = OnClickListener {
        mSortOptionListener.onClickOption("entertainment")
        dismiss()
    }

    private var onMusicOptionClick = OnClickListener {
        mSortOptionListener.onClickOption("music")
        dismiss()
    }

    private var onDocuOptionClick = OnClickListener {
        mSortOptionListener.onClickOption("docu")
        dismiss()
    }

    private var onChildOptionClick = OnClickListener {
        mSortOptionListener.onClickOption("child")
        dismiss()
    }

    private var onSportOptionClick = OnClickListener {
        mSortOptionListener.onClickOption("sport")
        dismiss()
    }

    private var onSpecialOptionClick = OnClickListener {
        mSortOptionListener.onClickOption("special")
        dismiss()
    }

    /**
     * Gives each option a fixed spoken label for accessibility services, set independently of the
     * text the view displays.
     */
    private fun settingContentDescription() {
        mBinding?.tvTvClipOptionGeneral?.contentDescription = "장르 전체"
        mBinding?.tvTvClipOptionDrama?.contentDescription = "드라마"
        mBinding?.tvTvClipOptionEntertainment?.contentDescription = "예능"
        mBinding?.tvTvClipOptionMusic?.contentDescription = "뮤직"
        mBinding?.tvTvClipOptionDocu?.contentDescription = "교양"
        mBinding?.tvTvClipOptionChild?.contentDescription = "어린이"
        mBinding?.tvTvClipOptionSport?.contentDescription = "스포츠"
        mBinding?.tvTvClipOptionSpecial?.contentDescription = "스페셜"
    }

    init {
        this.selectedOption = currentOption
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated first because every helper below goes through mBinding?. and would silently do
        // nothing while the binding is null.
        mBinding = DialogGenreSelectBinding.inflate(inflater, container, false)

        // ColorDrawable(0) is fully transparent, so the dialog window draws no background of its
        // own behind the sheet.
        dialog?.window?.run { this.setBackgroundDrawable(ColorDrawable(0)) }
        changeColorSelectedOption()
        mBinding?.ivOptionClose?.setOnClickListener(onCloseClick)
        settingContentDescription()

        setClickEvent()

        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is destroyed; any later helper call becomes a
        // no-op.
        mBinding = null
    }

    override fun onStart() {
        super.onStart()
        // Returns without changes if the content view has no ViewGroup parent.
        val parent = (requireView().parent as? ViewGroup) ?: return
        parent.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        // requireView above has already ensured the view exists. post defers the adjustment until
        // after the next layout pass, so measuredHeight is set by then.
        view!!.run {
            post {
                fixBottomSheetPeekHeight(this)
            }
        }
    }

    /**
     * Call this before the sheet can receive taps; the listener is read on every option click.
     */
    fun setSelectGenreOptionClickListener(sortClickListener: SelectOptionClickListener) {
        mSortOptionListener = sortClickListener
    }

    interface SelectOptionClickListener {
        fun onClickOption(sortOption: String)
    }
}
