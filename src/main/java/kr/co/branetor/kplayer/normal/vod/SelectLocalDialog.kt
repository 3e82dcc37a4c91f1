/*
 * Shows a bottom sheet where the user picks one region key out of eleven text options. The key
 * given at construction marks its matching option in white bold. Tapping an option reports its
 * uppercase key to the listener and then closes the sheet. The close icon closes it without
 * reporting. The listener must be set through setSortOptionClickListener before the fragment
 * reaches onCreate, or the sheet dismisses itself; onStart then stretches the sheet container and
 * sizes its peek height from the laid-out content.
 */
package kr.co.branetor.kplayer.normal.vod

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
 * currentOption is copied into selectedOption by the init block. Only the eleven keys handled in
 * changeColorSelectedOption produce a highlight; any other string, such as "" from the no-argument
 * constructor, leaves every option in its layout style.
 */
class SelectLocalDialog(private val mContext: Context?, currentOption: String) :
    BottomSheetDialogFragment() {
    /**
     * The system re-creates the sheet through this one (rotation, process restore). The caller's
     * listener is not restored, so onCreate dismisses such a sheet and no option is needed.
     */
    constructor() : this(null, "")

    /**
     * Holds the inflated views only between onCreateView and onDestroyView; outside that window it
     * is null and every ?. call through it does nothing.
     */
    private var mBinding: DialogSearchLocalBinding? = null
    /**
     * Read once, when the view is built, to pick the highlighted option; clicks do not update it
     * because the sheet closes right after reporting.
     */
    private var selectedOption: String? = null
    /**
     * Set only by setSortOptionClickListener; onCreate uses isInitialized to detect a sheet that
     * was never given one.
     */
    private lateinit var mSortOptionListener: SortOptionClickListener

    /**
     * onClickOption receives the key of the tapped option, for example "BUSAN" or "ALL" for the
     * all-regions entry.
     */
    interface SortOptionClickListener {
        fun onClickOption(option: String?)
    }

    private val binding get() = mBinding

    init {
        selectedOption = currentOption
    }

    /**
     * Styles only the view whose key equals selectedOption; the other views are not reset, so the
     * method must run on a freshly inflated binding. Example: "JEJU" makes tvSearchOptionJeju
     * white and bold, while null matches no branch.
     */
    private fun changeColorSelectedOption() {
        when (selectedOption) {

            "DAEJEON" -> {
                // Passing null as the theme resolves the color resource without theme attributes;
                // setTypeface with the current typeface keeps its family and adds the bold style.
                mBinding?.tvSearchOptionDaejeon?.setTextColor(resources.getColor(R.color.white, null))
                mBinding?.tvSearchOptionDaejeon?.setTypeface(
                    mBinding?.tvSearchOptionDaejeon?.typeface,
                    Typeface.BOLD
                )
            }

            "JEONJU" -> {
                mBinding?.tvSearchOptionJeonju?.setTextColor(resources.getColor(R.color.white, null))
                mBinding?.tvSearchOptionJeonju?.setTypeface(
                    mBinding?.tvSearchOptionJeonju?.typeface,
                    Typeface.BOLD
                )
            }

            "CHANGWON" -> {
                mBinding?.tvSearchOptionChangwon?.setTextColor(resources.getColor(R.color.white, null))
                mBinding?.tvSearchOptionChangwon?.setTypeface(
                    mBinding?.tvSearchOptionChangwon?.typeface,
                    Typeface.BOLD
                )
            }

            "CHEONGJU" -> {
                mBinding?.tvSearchOptionCheongju?.setTextColor(resources.getColor(R.color.white, null))
                mBinding?.tvSearchOptionCheongju?.setTypeface(
                    mBinding?.tvSearchOptionCheongju?.typeface,
                    Typeface.BOLD
                )
            }

            "ALL" -> {
                mBinding?.tvSearchOptionAllLocal?.setTextColor(resources.getColor(R.color.white, null))
                mBinding?.tvSearchOptionAllLocal?.setTypeface(
                    mBinding?.tvSearchOptionAllLocal?.typeface,
                    Typeface.BOLD
                )
            }

            "JEJU" -> {
                mBinding?.tvSearchOptionJeju?.setTextColor(resources.getColor(R.color.white, null))
                mBinding?.tvSearchOptionJeju?.setTypeface(
                    mBinding?.tvSearchOptionJeju?.typeface,
                    Typeface.BOLD
                )
            }

            "BUSAN" -> {
                mBinding?.tvSearchOptionBusan?.setTextColor(resources.getColor(R.color.white, null))
                mBinding?.tvSearchOptionBusan?.setTypeface(
                    mBinding?.tvSearchOptionBusan?.typeface,
                    Typeface.BOLD
                )
            }

            "DAEGU" -> {
                mBinding?.tvSearchOptionDaegu?.setTextColor(resources.getColor(R.color.white, null))
                mBinding?.tvSearchOptionDaegu?.setTypeface(
                    mBinding?.tvSearchOptionDaegu?.typeface,
                    Typeface.BOLD
                )
            }

            "ULSAN" -> {
                mBinding?.tvSearchOptionUlsan?.setTextColor(resources.getColor(R.color.white, null))
                mBinding?.tvSearchOptionUlsan?.setTypeface(
                    mBinding?.tvSearchOptionUlsan?.typeface,
                    Typeface.BOLD
                )
            }

            "CHUNCHEON" -> {
                mBinding?.tvSearchOptionChuncheon?.setTextColor(resources.getColor(R.color.white, null))
                mBinding?.tvSearchOptionChuncheon?.setTypeface(
                    mBinding?.tvSearchOptionChuncheon?.typeface,
                    Typeface.BOLD
                )
            }

            "GWANGJU" -> {
                mBinding?.tvSearchOptionGwangju?.setTextColor(resources.getColor(R.color.white, null))
                mBinding?.tvSearchOptionGwangju?.setTypeface(
                    mBinding?.tvSearchOptionGwangju?.typeface,
                    Typeface.BOLD
                )
            }

        }
    }

    /**
     * Gives each option a fixed Korean label for screen readers, one per view; the all-regions
     * view gets its own label rather than a city name.
     */
    private fun settingContentDescription() {
        mBinding?.tvSearchOptionAllLocal?.contentDescription = ("지역국 전체")
        mBinding?.tvSearchOptionBusan?.contentDescription = ("부산")
        mBinding?.tvSearchOptionChangwon?.contentDescription = ("창원")
        mBinding?.tvSearchOptionDaegu?.contentDescription = ("대구")
        mBinding?.tvSearchOptionGwangju?.contentDescription = ("광주")
        mBinding?.tvSearchOptionJeonju?.contentDescription = ("전주")
        mBinding?.tvSearchOptionDaejeon?.contentDescription = ("대전")
        mBinding?.tvSearchOptionCheongju?.contentDescription = ("청주")
        mBinding?.tvSearchOptionChuncheon?.contentDescription = ("춘천")
        mBinding?.tvSearchOptionJeju?.contentDescription = ("제주")
        mBinding?.tvSearchOptionUlsan?.contentDescription = ("울산")
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet re-created by the system arrives here without a listener. Dismissing it avoids a
        // later click reaching the uninitialized lateinit property, which would throw.
        if (!::mSortOptionListener.isInitialized) dismissAllowingStateLoss()
    }

    @Override
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the root is returned to the fragment, which places it in
        // the dialog itself.
        mBinding = DialogSearchLocalBinding.inflate(inflater, container, false)
        dialog?.window?.let {
            // Color int 0 is fully transparent, so only the layout's own background is drawn over
            // the dimmed screen.
            it.setBackgroundDrawable(ColorDrawable(0))
        }
        // Must follow inflation, since both helpers write into mBinding's views.
        changeColorSelectedOption()
        settingContentDescription()
        // The close icon only dismisses; the listener is not told, so the caller keeps its current
        // option.
        binding?.ivSearchClose?.setOnClickListener(View.OnClickListener {
            dismiss()
        })

        binding?.tvSearchOptionAllLocal?.setOnClickListener {
            // The listener runs before dismiss, so the caller sees the key while the sheet is
            // still attached.
            mSortOptionListener.onClickOption("ALL")
            dismiss()
        }
        binding?.tvSearchOptionBusan?.setOnClickListener {
            mSortOptionListener.onClickOption("BUSAN")
            dismiss()
        }
        binding?.tvSearchOptionChangwon?.setOnClickListener {
            mSortOptionListener.onClickOption("CHANGWON")
            dismiss()
        }
        binding?.tvSearchOptionDaegu?.setOnClickListener {
            mSortOptionListener.onClickOption("DAEGU")
            dismiss()
        }
        binding?.tvSearchOptionGwangju?.setOnClickListener {
            mSortOptionListener.onClickOption("GWANGJU")
            dismiss()
        }
        binding?.tvSearchOptionJeonju?.setOnClickListener {
            mSortOptionListener.onClickOption("JEONJU")
            dismiss()
        }
        binding?.tvSearchOptionDaejeon?.setOnClickListener {
            mSortOptionListener.onClickOption("DAEJEON")
            dismiss()
        }
        binding?.tvSearchOptionCheongju?.setOnClickListener {
            mSortOptionListener.onClickOption("CHEONGJU")
            dismiss()
        }
        binding?.tvSearchOptionChuncheon?.setOnClickListener {
            mSortOptionListener.onClickOption("CHUNCHEON")
            dismiss()
        }
        binding?.tvSearchOptionJeju?.setOnClickListener {
            mSortOptionListener.onClickOption("JEJU")
            dismiss()
        }
        binding?.tvSearchOptionUlsan?.setOnClickListener {
            mSortOptionListener.onClickOption("ULSAN")
            dismiss()
        }


        return binding?.root
    }

    @Override
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases references to the destroyed views; the fragment can get a
        // new view later, and onCreateView rebuilds the binding.
        mBinding = null
    }

    override fun onStart() {
        super.onStart()
        // The content's parent is the bottom sheet container; if the view is not inside a
        // ViewGroup, the method stops and the sheet keeps its default size.
        val parentView = requireView().parent as? ViewGroup ?: return
        // Making the container fill the screen height gives the sheet room to expand beyond its
        // peek height.
        parentView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        val contentView = view!!
        // Posting defers the work until after layout, so measuredHeight holds a real size instead
        // of 0.
        contentView.post {
            val parent = contentView.parent as View
            val params = parent.layoutParams as CoordinatorLayout.LayoutParams
            // These casts assume the container sits in a CoordinatorLayout with a
            // BottomSheetBehavior attached; any other parent makes them throw.
            val behavior = params.behavior as BottomSheetBehavior<*>
            // Peek height follows the content's measured height
            behavior.peekHeight = contentView.measuredHeight
            // Clears the container's own background so it does not paint behind the content's
            // shape.
            parent.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Call before the sheet is shown; a listener set after onCreate does not undo the dismissal
     * made there.
     */
    fun setSortOptionClickListener(sortClickListener: SortOptionClickListener) {
        mSortOptionListener = sortClickListener
    }

}
