/*
 * Shows a bottom sheet of regional options in which the caller's current choice is drawn white and
 * bold, and tapping an option reports its fixed uppercase key to a registered listener before
 * closing the sheet. The caller builds it with the current key and must call
 * setSortOptionClickListener before showing it, because a sheet without a listener dismisses
 * itself in onCreate. onCreateView inflates the binding, highlights the current option, sets
 * accessibility labels and wires the clicks. onStart then stretches the sheet container to full
 * height and, after layout, sets the peek height to the content's measured height.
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
import kr.co.branetor.kplayer.databinding.DialogSearchLocalBinding

/**
 * currentOption must equal one of the uppercase keys matched in changeColorSelectedOption, case
 * included, or no option is highlighted.
 */
class SelectLocalDialog(private val mContext: Context?, currentOption: String) : BottomSheetDialogFragment() {

    /**
     * The system re-creates the sheet through this one (rotation, process restore). The caller's
     * listener is not restored, so onCreate dismisses such a sheet and no option is needed.
     */
    constructor() : this(null, "")


    /**
     * Non-null only from onCreateView until onDestroyView, so every view access goes through the
     * nullable getBinding() and does nothing while no view exists.
     */
    private var mBinding: DialogSearchLocalBinding? = null
    /**
     * Must be assigned before any option is tapped, because the click handlers call it without a
     * check; onCreate uses isInitialized to detect a sheet shown without one.
     */
    private lateinit var mSortOptionListener: SortOptionClickListener
    /**
     * Fixed at construction; a tap never changes it, because every option handler closes the sheet
     * right after reporting.
     */
    private var selectedOption: String

    init {
        this.selectedOption = currentOption
    }

    /**
     * Receives exactly one of the keys the handlers send, such as "BUSAN" or "ALL".
     */
    interface SortOptionClickListener {
        fun onClickOption(option: String)
    }

    fun setSortOptionClickListener(sortClickListener: SortOptionClickListener) {
        mSortOptionListener = sortClickListener
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // dismissAllowingStateLoss is used because this can run during a restore, after state was
        // saved, where a plain dismiss would throw.
        if (!::mSortOptionListener.isInitialized) dismissAllowingStateLoss()
    }


    /**
     * Restyles only the text view whose key matches, leaving the others with their layout style;
     * for "JEJU" only tvSearchOptionJeju turns white and bold, and an unknown key matches no
     * branch.
     */
    private fun changeColorSelectedOption() {
        when (selectedOption) {
            "DAEJEON" -> {
                // A null theme reads the plain colour resource; setTypeface keeps the view's
                // current family and only adds the bold style.
                getBinding()?.tvSearchOptionDaejeon?.setTextColor(resources.getColor(R.color.white,null))
                getBinding()?.tvSearchOptionDaejeon?.setTypeface(mBinding?.tvSearchOptionDaejeon?.typeface, Typeface.BOLD)
            }
            "JEONJU" -> {
                getBinding()?.tvSearchOptionJeonju?.setTextColor(resources.getColor(R.color.white,null))
                getBinding()?.tvSearchOptionJeonju?.setTypeface(mBinding?.tvSearchOptionJeonju?.typeface, Typeface.BOLD)
            }
            "CHANGWON" -> {
                getBinding()?.tvSearchOptionChangwon?.setTextColor(resources.getColor(R.color.white,null))
                getBinding()?.tvSearchOptionChangwon?.setTypeface(mBinding?.tvSearchOptionChangwon?.typeface, Typeface.BOLD)
            }
            "CHEONGJU" -> {
                getBinding()?.tvSearchOptionCheongju?.setTextColor(resources.getColor(R.color.white,null))
                getBinding()?.tvSearchOptionCheongju?.setTypeface(mBinding?.tvSearchOptionCheongju?.typeface, Typeface.BOLD)
            }
            "ALL" -> {
                getBinding()?.tvSearchOptionAllLocal?.setTextColor(resources.getColor(R.color.white,null))
                getBinding()?.tvSearchOptionAllLocal?.setTypeface(mBinding?.tvSearchOptionAllLocal?.typeface, Typeface.BOLD)
            }
            "JEJU" -> {
                getBinding()?.tvSearchOptionJeju?.setTextColor(resources.getColor(R.color.white,null))
                getBinding()?.tvSearchOptionJeju?.setTypeface(mBinding?.tvSearchOptionJeju?.typeface, Typeface.BOLD)
            }
            "BUSAN" -> {
                getBinding()?.tvSearchOptionBusan?.setTextColor(resources.getColor(R.color.white,null))
                getBinding()?.tvSearchOptionBusan?.setTypeface(mBinding?.tvSearchOptionBusan?.typeface, Typeface.BOLD)
            }
            "DAEGU" -> {
                getBinding()?.tvSearchOptionDaegu?.setTextColor(resources.getColor(R.color.white,null))
                getBinding()?.tvSearchOptionDaegu?.setTypeface(mBinding?.tvSearchOptionDaegu?.typeface, Typeface.BOLD)
            }
            "ULSAN" -> {
                getBinding()?.tvSearchOptionUlsan?.setTextColor(resources.getColor(R.color.white,null))
                getBinding()?.tvSearchOptionUlsan?.setTypeface(mBinding?.tvSearchOptionUlsan?.typeface, Typeface.BOLD)
            }
            "CHUNCHEON" -> {
                getBinding()?.tvSearchOptionChuncheon?.setTextColor(resources.getColor(R.color.white,null))
                getBinding()?.tvSearchOptionChuncheon?.setTypeface(mBinding?.tvSearchOptionChuncheon?.typeface, Typeface.BOLD)
            }
            "GWANGJU" -> {
                getBinding()?.tvSearchOptionGwangju?.setTextColor(resources.getColor(R.color.white,null))
                getBinding()?.tvSearchOptionGwangju?.setTypeface(mBinding?.tvSearchOptionGwangju?.typeface, Typeface.BOLD)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the dialog fragment attaches the returned root itself.
        mBinding = DialogSearchLocalBinding.inflate(inflater, container, false)

        // A transparent window background leaves the inflated layout's own background as the only
        // one drawn.
        dialog?.window?.let { it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }

        // Must follow the inflate above, because it reads the binding and would change nothing
        // while mBinding is still null.
        changeColorSelectedOption()
        settingContentDescription()
        // Each listener forwards to a handler that sends one fixed key; the close icon only
        // dismisses.
        getBinding()?.ivSearchClose?.setOnClickListener { onCloseClick(this, it) }
        getBinding()?.tvSearchOptionAllLocal?.setOnClickListener { onAllClick(this, it) }
        getBinding()?.tvSearchOptionBusan?.setOnClickListener { onBusanClick(this, it) }
        getBinding()?.tvSearchOptionChangwon?.setOnClickListener { onChangwonClick(this, it) }
        getBinding()?.tvSearchOptionDaegu?.setOnClickListener { onDaeguClick(this, it) }
        getBinding()?.tvSearchOptionGwangju?.setOnClickListener { onGwangjuClick(this, it) }
        getBinding()?.tvSearchOptionJeonju?.setOnClickListener { onJeonjuClick(this, it) }
        getBinding()?.tvSearchOptionDaejeon?.setOnClickListener { onDaejeonClick(this, it) }
        getBinding()?.tvSearchOptionCheongju?.setOnClickListener { onCheongjuClick(this, it) }
        getBinding()?.tvSearchOptionChuncheon?.setOnClickListener { onChuncheonClick(this, it) }
        getBinding()?.tvSearchOptionJeju?.setOnClickListener { onJejuClick(this, it) }
        getBinding()?.tvSearchOptionUlsan?.setOnClickListener { onUlsanClick(this, it) }

        // This root becomes the fragment's view, which onStart later reads through requireView and
        // getView.
        return getBinding()?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy after
        // the view goes away.
        mBinding = null
    }

    private fun getBinding(): DialogSearchLocalBinding? {
        return mBinding
    }

    override fun onStart() {
        super.onStart()

        // The parent is the sheet container; if it is not a ViewGroup, onStart returns and the
        // sheet keeps its default size.
        val parent = requireView().parent as? ViewGroup ?: return

        // Full height lets the container span the coordinator, so the peek height set later
        // decides how much of it is visible.
        parent.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        val view: View = getView()!!
        // Posting defers the resize until after the pending layout pass, so measuredHeight holds
        // the content height rather than 0.
        view.post {
            adjustBottomSheet(view)
        }
    }

    /** 클릭 이벤트 정의 */
    private fun onCloseClick(dialog: SelectLocalDialog, view: View?) {
        // The listener is not called here, so the caller's current selection stays as it was.
        dialog.dismiss()
    }
    private fun onCheongjuClick(dialog: SelectLocalDialog, view: View?) {
        // The key is reported before dismiss, so the caller receives it while the sheet is still
        // attached; the other handlers below follow the same order.
        dialog.mSortOptionListener.onClickOption("CHEONGJU")
        dialog.dismiss()
    }
    private fun onDaejeonClick(dialog: SelectLocalDialog, view: View?) {
        dialog.mSortOptionListener.onClickOption("DAEJEON")
        dialog.dismiss()
    }
    private fun onJeonjuClick(dialog: SelectLocalDialog, view: View?) {
        dialog.mSortOptionListener.onClickOption("JEONJU")
        dialog.dismiss()
    }
    private fun onGwangjuClick(dialog: SelectLocalDialog, view: View?) {
        dialog.mSortOptionListener.onClickOption("GWANGJU")
        dialog.dismiss()
    }
    private fun onDaeguClick(dialog: SelectLocalDialog, view: View?) {
        dialog.mSortOptionListener.onClickOption("DAEGU")
        dialog.dismiss()
    }
    private fun onChangwonClick(dialog: SelectLocalDialog, view: View?) {
        dialog.mSortOptionListener.onClickOption("CHANGWON")
        dialog.dismiss()
    }
    private fun onBusanClick(dialog: SelectLocalDialog, view: View?) {
        dialog.mSortOptionListener.onClickOption("BUSAN")
        dialog.dismiss()
    }
    private fun onAllClick(dialog: SelectLocalDialog, view: View?) {
        dialog.mSortOptionListener.onClickOption("ALL")
        dialog.dismiss()
    }
    private fun onJejuClick(dialog: SelectLocalDialog, view: View?) {
        dialog.mSortOptionListener.onClickOption("JEJU")
        dialog.dismiss()
    }
    private fun onUlsanClick(dialog: SelectLocalDialog, view: View?) {
        dialog.mSortOptionListener.onClickOption("ULSAN")
        dialog.dismiss()
    }
    private fun onChuncheonClick(dialog: SelectLocalDialog, view: View?) {
        dialog.mSortOptionListener.onClickOption("CHUNCHEON")
        dialog.dismiss()
    }

    /** 옵션 팝업 Bottom Sheet Size 조절 */
    private fun adjustBottomSheet(view: View) {
        // The casts assume the container sits in a CoordinatorLayout whose layout params carry a
        // BottomSheetBehavior; otherwise they throw ClassCastException.
        val parent: View = view.parent as View
        val params = parent.layoutParams
        val behavior: BottomSheetBehavior<*> = (params as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>
        // Peek height equal to the content height shows the whole list in the collapsed state; a
        // 900 px measured view gives a 900 px peek.
        behavior.peekHeight = view.measuredHeight
        // Clearing the container colour, together with the transparent window from onCreateView,
        // leaves only the layout's own background visible.
        parent.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Sets the screen-reader labels in code, one Korean label per option view, with the first
     * going to the ALL option.
     */
    private fun settingContentDescription() {
        getBinding()?.tvSearchOptionAllLocal?.contentDescription = "지역국 전체"
        getBinding()?.tvSearchOptionBusan?.contentDescription="부산"
        getBinding()?.tvSearchOptionChangwon?.contentDescription="창원"
        getBinding()?.tvSearchOptionDaegu?.contentDescription="대구"
        getBinding()?.tvSearchOptionGwangju?.contentDescription="광주"
        getBinding()?.tvSearchOptionJeonju?.contentDescription="전주"
        getBinding()?.tvSearchOptionDaejeon?.contentDescription="대전"
        getBinding()?.tvSearchOptionCheongju?.contentDescription="청주"
        getBinding()?.tvSearchOptionChuncheon?.contentDescription="춘천"
        getBinding()?.tvSearchOptionJeju?.contentDescription="제주"
        getBinding()?.tvSearchOptionUlsan?.contentDescription="울산"
    }
}
