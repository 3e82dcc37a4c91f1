/*
 * Shows a bottom sheet, closable only by its own buttons, with a number wheel for picking an index
 * into sequenceList, starting on currentSequence. At construction sequenceCheck fixes a first
 * window of at most 30 indexes either side of the current one. onCreateView loads that window's
 * labels into the wheel, and the wheel's value-change listener widens the window by up to 30 more
 * whenever the wheel reaches an edge that is not the list's end. Cancel and confirm report through
 * the listener, which setSelectOptionClickListener must set before the sheet is created. The
 * sheet's height is set on show, from the screen rotation.
 */
package kr.co.branetor.kplayer.presentation.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.Surface.ROTATION_0
import android.view.View
import android.view.ViewGroup
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kr.co.branetor.kplayer.databinding.DialogSelectSequenceBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable

class SelectSequenceDialog(
    private val mContext: Context?, private val currentSequence: Int, private val sequenceList: ArrayList<String>,
    private val isBroadcastYn: Boolean
) : BottomSheetDialogFragment() {

    /**
     * The system re-creates the sheet through this one (rotation, process restore). The caller's
     * listener is not restored, so onCreate dismisses such a sheet and no episodes are needed.
     */
    constructor() : this(null, 0, ArrayList(), false)

    private var mBinding: DialogSelectSequenceBinding? = null

    /**
     * Both buttons call this listener, and an unset lateinit throws
     * UninitializedPropertyAccessException, so onCreate checks it first.
     */
    private lateinit var mSelectOptionListener: SelectOptionClickListener

    /**
     * Holds only the first window as text and is parsed with toInt where used; later widening
     * changes the picker's own range, not these fields.
     */
    private var minValue = "0"

    private var maxValue = "0"

    init {
        sequenceCheck()
    }

    /**
     * 다이얼로그 높이 조절
     */
    private fun getBottomSheetDialogDefaultHeight(): Int {
        // In the ROTATION_0 orientation the sheet takes 35% of the window height, otherwise 50%;
        // with a 2000 px height that is 700 px or 1000 px.
        return if ((context as Activity).windowManager.defaultDisplay.rotation == ROTATION_0) getWindowHeight() * 35 / 100 else getWindowHeight() * 50 / 100
    }

    /**
     * 기기 높이 구하기
     */
    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    /**
     * 현재 회차를 기준으로 +-30을 해서 적정한 범위를 설정해주는 함수
     */
    private fun sequenceCheck() {
        // Example: with 100 episodes and currentSequence 50, last is 99 and 99 - 50 = 49 >= 30, so
        // max is 80 and min is 20; with 25 episodes and currentSequence 10, max is clamped to 24
        // and min to 0.
        val last = sequenceList.size - 1

        maxValue = if (last - currentSequence >= 30) {
            (currentSequence + 30).toString()
        } else {
            (sequenceList.size - 1).toString()
        }

        minValue = if (currentSequence < 30) {
            "0"
        } else {
            (currentSequence - 30).toString()
        }
    }

    private fun setupRatio(bottomSheetDialog: BottomSheetDialog) {
        // design_bottom_sheet is the Material container that wraps this fragment's view; it exists
        // only once the dialog is shown, which is why this runs from the show listener.
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = getBottomSheetDialogDefaultHeight()
        bottomSheet.layoutParams = layoutParams
        // Expanding right away keeps the sheet from opening collapsed below the fixed height set
        // above.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet created without a listener is closed here, before either button can be pressed.
        if (!::mSelectOptionListener.isInitialized) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Sizing waits for show because the bottom sheet container is not yet laid out when the
        // dialog is created.
        dialog.setOnShowListener { dialogInterface ->
            setupRatio(dialogInterface as BottomSheetDialog)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DialogSelectSequenceBinding.inflate(inflater, container, false)

        // Back presses and outside touches do not close the sheet, so it only ends through cancel
        // or confirm, each of which notifies the listener.
        isCancelable = false

        val answerList = ArrayList<String>()

        if (!isBroadcastYn) {
            // Label k in answerList belongs to index minValue + k, matching how NumberPicker maps
            // displayedValues[value - minValue].
            for (i in minValue.toInt()..maxValue.toInt()) {
                answerList.add(sequenceList[i])
            }
        } else {
            for (i in minValue.toInt()..maxValue.toInt()) {
                answerList.add(sequenceList[i])
            }
        }


        mBinding?.npDialogSelectSequence?.displayedValues = answerList.toTypedArray()
        dialog?.window?.let { it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }

        // The labels array must be at least maxValue - minValue + 1 long, which the loop above
        // guarantees for this first range.
        mBinding?.npDialogSelectSequence?.maxValue = maxValue.toInt()
        mBinding?.npDialogSelectSequence?.minValue = minValue.toInt()
        if (isBroadcastYn) {
            // The picker value is always an index into sequenceList, so reaching an edge can be
            // tested against 0 and sequenceSize - 1.
            mBinding?.npDialogSelectSequence?.setOnValueChangedListener { picker, oldVal, newVal ->
                val sequenceSize = sequenceList.size//전체 회차
                if (newVal == mBinding?.npDialogSelectSequence?.maxValue && newVal != sequenceSize - 1) {//들어온 값이 maxValue이고 newVal과 sequenceSize-1과 다르면

                    val array2 = ArrayList<String>()
                    // Example: 100 episodes, range 20..80, wheel reaches 80: 80 + 30 = 110 >= 99,
                    // so end2 is 99 and labels for 20..99 are loaded.
                    val end2: Int =
                        if (mBinding?.npDialogSelectSequence?.maxValue!! + 30 >= sequenceSize - 1) sequenceSize - 1 else mBinding?.npDialogSelectSequence?.maxValue!! + 30
                    for (i in picker.minValue..end2) {
                        array2.add(sequenceList[i])
                    }
                    // Labels are replaced before maxValue is raised, so the array is never shorter
                    // than the range the picker will draw.
                    mBinding?.npDialogSelectSequence?.displayedValues = array2.toTypedArray()
                    mBinding?.npDialogSelectSequence?.refreshDrawableState()

                    val newMaxValue =
                        mBinding?.npDialogSelectSequence?.let {
                            if (it.maxValue + 30 >= sequenceSize - 1) sequenceSize - 1 else it.maxValue + 30

                        }
                    newMaxValue?.let { mBinding?.npDialogSelectSequence?.maxValue = it }
                }

                // Example: range 20..80, wheel reaches 20: 20 - 30 <= 0, so start is 0, labels for
                // 0..80 are loaded and minValue becomes 0.
                if (newVal == mBinding?.npDialogSelectSequence?.minValue && newVal != 0) {//들어온 값이 minValue이고 newVal이 0이 아니면
                    val array1 = ArrayList<String>()
                    val start =
                        if (mBinding?.npDialogSelectSequence?.minValue!! - 30 <= 0) 0 else mBinding?.npDialogSelectSequence?.minValue!! - 30

                    for (i in start..picker.maxValue) {
                        array1.add(sequenceList[i])
                    }
                    // As on the max side, the longer labels array is set before minValue is
                    // lowered, so every value in the new range has a label.
                    mBinding?.npDialogSelectSequence?.displayedValues = array1.toTypedArray()
                    mBinding?.npDialogSelectSequence?.refreshDrawableState()

                    val newMinValue =
                        mBinding?.npDialogSelectSequence?.let {
                            if (it.minValue - 30 > 0) it.minValue - 30 else 0

                        }
                    newMinValue?.let { mBinding?.npDialogSelectSequence?.minValue = it }
                }
            }
        } else {
            // Same window-widening logic as the broadcast branch, with no difference in behaviour.
            mBinding?.npDialogSelectSequence?.setOnValueChangedListener { picker, oldVal, newVal ->
                val sequenceSize = sequenceList.size//전체 회차
                if (newVal == mBinding?.npDialogSelectSequence?.maxValue && newVal != sequenceSize - 1) {//들어온 값이 maxValue이고 newVal과 sequenceSize-1과 다르면

                    val array2 = ArrayList<String>()
                    val end2: Int =
                        if (mBinding?.npDialogSelectSequence?.maxValue!! + 30 >= sequenceSize - 1) sequenceSize - 1 else mBinding?.npDialogSelectSequence?.maxValue!! + 30
                    for (i in picker.minValue..end2) {
                        array2.add(sequenceList[i])
                    }
                    mBinding?.npDialogSelectSequence?.displayedValues = array2.toTypedArray()
                    mBinding?.npDialogSelectSequence?.refreshDrawableState()

                    val newMaxValue =
                        mBinding?.npDialogSelectSequence?.let {
                            if (it.maxValue + 30 >= sequenceSize - 1) sequenceSize - 1 else it.maxValue + 30

                        }
                    newMaxValue?.let { mBinding?.npDialogSelectSequence?.maxValue = it }
                }

                if (newVal == mBinding?.npDialogSelectSequence?.minValue && newVal != 0) {//들어온 값이 minValue이고 newVal이 0이 아니면
                    val array1 = ArrayList<String>()
                    val start =
                        if (mBinding?.npDialogSelectSequence?.minValue!! - 30 <= 0) 0 else mBinding?.npDialogSelectSequence?.minValue!! - 30

                    for (i in start..picker.maxValue) {
                        array1.add(sequenceList[i])
                    }
                    mBinding?.npDialogSelectSequence?.displayedValues = array1.toTypedArray()
                    mBinding?.npDialogSelectSequence?.refreshDrawableState()

                    val newMinValue =
                        mBinding?.npDialogSelectSequence?.let {
                            if (it.minValue - 30 > 0) it.minValue - 30 else 0

                        }
                    newMinValue?.let { mBinding?.npDialogSelectSequence?.minValue = it }
                }
            }
        }
        // Without wrapping, scrolling stops at the range ends, where the listener above can widen
        // the window instead of jumping to the other end.
        mBinding?.npDialogSelectSequence?.wrapSelectorWheel = false

        // currentSequence always lies inside minValue..maxValue from sequenceCheck, so the wheel
        // opens on it.
        mBinding?.npDialogSelectSequence?.value = currentSequence

        mBinding?.tvDialogCancel?.setOnClickListener {
            mSelectOptionListener.onCloseOption()
            dismiss()
        }

        mBinding?.tvDialogConfirm?.setOnClickListener {
            // The reported value is the sequenceList index, not its label; it is null only if the
            // view was already destroyed.
            mSelectOptionListener.onClickOption(mBinding?.npDialogSelectSequence?.value)
            dismiss()
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after the view is destroyed stops the fragment from holding onto
        // the old view hierarchy.
        mBinding = null
    }

    fun setSelectOptionClickListener(selectClickListener: SelectOptionClickListener) {
        mSelectOptionListener = selectClickListener
    }

    interface SelectOptionClickListener {
        fun onClickOption(selectedSequence: Int?)
        fun onCloseOption()
    }

    /**
     * Read-only alias of mBinding; onCreateView returns its root.
     */
    private val binding get() = mBinding

}
