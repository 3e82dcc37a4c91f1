/*
 * Shows a non-cancelable bottom sheet with a number picker for choosing one entry of sequenceList,
 * and reports the chosen index or a cancel to a SelectOptionClickListener. The picker's value is
 * an index into sequenceList. sequenceCheck runs at construction and narrows the starting range to
 * SELECT_SEQUENCE_MAX_MIN_STEP entries on either side of currentSequence, and onCreateView builds
 * the matching labels. Whenever the wheel lands on an edge of its range, a value-change listener
 * widens the range by another step. When the dialog shows, setupRatio sizes the sheet from the
 * display rotation.
 */
package kr.co.branetor.kplayer.presentation.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jwplayer.ima.R

import kr.co.branetor.kplayer.databinding.DialogSelectSequenceBinding

/**
 * currentSequence is used as an index into sequenceList, and the picker starts on it, so it must
 * lie within that list.
 */
class GoogleCastingSelectSequenceDialog(private val mContext: Context?, private val currentSequence: Int, private val sequenceList: ArrayList<String>, private val isBroadcastYn: Boolean) :
    BottomSheetDialogFragment() {

    /**
     * The system re-creates the sheet through this one (rotation, process restore). The caller's
     * listener is not restored, so onCreate dismisses such a sheet and no episodes are needed.
     */
    constructor() : this(null, 0, ArrayList(), false)

    private var mBinding: DialogSelectSequenceBinding? = null
    private val binding get() = mBinding

    /**
     * Must be set through setSelectOptionClickListener before the fragment reaches onCreate. Both
     * buttons call it unconditionally.
     */
    private lateinit var mSelectOptionListener: SelectOptionClickListener

    /**
     * Both bounds hold sequenceList indices as strings, and every use converts them with toInt.
     */
    private var minValue = "0"
    private var maxValue = "0"

    init {
        // Runs in init, so the bounds are ready before onCreateView reads them.
        sequenceCheck()
    }

    // Limits the initial picker range to a window of steps around the current sequence
    private fun sequenceCheck() {
        val maxSq = sequenceList.size - 1
        // For example, with 100 entries and currentSequence 50, maxSq is 99 and 99 - 50 = 49 ≥ 30,
        // so the upper bound is 80. With currentSequence 80, 19 < 30, so the bound is clamped to
        // 99.
        maxValue = if ((maxSq - currentSequence) >= SELECT_SEQUENCE_MAX_MIN_STEP) {
            (currentSequence + SELECT_SEQUENCE_MAX_MIN_STEP).toString()
        } else {
            maxSq.toString()
        }

        // Continuing the example, 50 ≥ 30 gives a lower bound of 20, while currentSequence 10
        // gives 0.
        minValue = if (currentSequence < SELECT_SEQUENCE_MAX_MIN_STEP) {
            "0"
        } else {
            (currentSequence - SELECT_SEQUENCE_MAX_MIN_STEP).toString()
        }
    }

    interface SelectOptionClickListener {
        fun onClickOption(sequence: Int?)
        fun onCloseOption()
    }

    /**
     * Call this before the sheet is shown, or onCreate dismisses it.
     */
    fun setSelectOptionClickListener(selectClickListener: SelectOptionClickListener) {
        mSelectOptionListener = selectClickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::mSelectOptionListener.isInitialized) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DialogSelectSequenceBinding.inflate(inflater, container, false)

        // Back press and outside taps cannot close the sheet, so it only closes through the two
        // buttons, and each of them notifies the listener.
        this.isCancelable = false
        val arrayList = ArrayList<String>()
        // Both branches collect the labels for indices min through max inclusive, so position k in
        // arrayList labels picker value min + k.
        if (!isBroadcastYn) {
            for (i in minValue.toInt()..maxValue.toInt()) {
                arrayList.add(sequenceList[i])
            }
        } else {
            for (i in minValue.toInt()..maxValue.toInt()) {
                arrayList.add(sequenceList[i])
            }
        }
        // The labels are assigned before the bounds so that the label array already covers the
        // whole range when the bounds are set.
        binding?.npDialogSelectSequence?.displayedValues = arrayList.toTypedArray()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding?.npDialogSelectSequence?.maxValue = maxValue.toInt()
        binding?.npDialogSelectSequence?.minValue = minValue.toInt()

        // When the picker reaches an edge of its range, the range is extended by another step
        if (isBroadcastYn) {
            // On reaching the upper edge (unless it is the last index), the range grows by one
            // step toward the end. On reaching the lower edge (unless it is 0), it grows by one
            // step toward the start.
            binding?.npDialogSelectSequence?.setOnValueChangedListener { numberPickerView, _, vl ->
                if ((numberPickerView?.maxValue == vl) && vl != (sequenceList.size - 1)) {
                    val newList = ArrayList<String>()
                    // With 100 entries and max 80, 80 + 30 = 110 ≥ 99, so the new max is 99. With
                    // max 50, it would be 80.
                    val newMaxValue: Int = if (numberPickerView.maxValue + SELECT_SEQUENCE_MAX_MIN_STEP >= (sequenceList.size - 1)) {
                        sequenceList.size - 1
                    } else {
                        numberPickerView.maxValue + SELECT_SEQUENCE_MAX_MIN_STEP
                    }
                    for (i in numberPickerView.minValue..newMaxValue) {
                        newList.add(sequenceList[i])
                    }

                    // The new list still starts at minValue, so labels stay aligned with values.
                    // It is set before maxValue is raised, so the larger range never lacks labels.
                    numberPickerView.displayedValues = newList.toTypedArray()
                    numberPickerView.refreshDrawableState()

                    // Recomputes the same bound as newMaxValue.
                    numberPickerView.maxValue = if (numberPickerView.maxValue + SELECT_SEQUENCE_MAX_MIN_STEP >= (sequenceList.size - 1)) {
                        sequenceList.size - 1
                    } else {
                        numberPickerView.maxValue + SELECT_SEQUENCE_MAX_MIN_STEP
                    }
                }

                // With min 20, 20 - 30 ≤ 0 gives a new min of 0. With min 50, it gives 20.
                if ((numberPickerView?.minValue == vl) && vl != 0) {
                    val newList = ArrayList<String>()

                    val newMinValue: Int =
                        if (numberPickerView.minValue - SELECT_SEQUENCE_MAX_MIN_STEP <= 0) {
                            0
                        } else {
                            numberPickerView.minValue - SELECT_SEQUENCE_MAX_MIN_STEP
                        }

                    for (i in newMinValue..numberPickerView.maxValue) {
                        newList.add(sequenceList[i])
                    }

                    // The list now starts at the new minimum. It replaces the labels before
                    // minValue is lowered, so the shifted range stays labeled.
                    numberPickerView.displayedValues = newList.toTypedArray()
                    numberPickerView.refreshDrawableState()

                    numberPickerView.minValue = if (numberPickerView.minValue - SELECT_SEQUENCE_MAX_MIN_STEP <= 0) {
                        0
                    } else {
                        numberPickerView.minValue - SELECT_SEQUENCE_MAX_MIN_STEP
                    }
                }
            }
        } else {
            // This listener matches the one above except that it uses > where that one uses >=.
            // Both give sequenceList.size - 1 when the sum equals the last index.
            binding?.npDialogSelectSequence?.setOnValueChangedListener { numberPickerView, _, vl ->
                if ((numberPickerView?.maxValue == vl) && vl != (sequenceList.size - 1)) {
                    val newList = ArrayList<String>()
                    val newMaxValue: Int = if (numberPickerView.maxValue + SELECT_SEQUENCE_MAX_MIN_STEP > (sequenceList.size - 1)) {
                        sequenceList.size - 1
                    } else {
                        numberPickerView.maxValue + SELECT_SEQUENCE_MAX_MIN_STEP
                    }
                    for (i in numberPickerView.minValue..newMaxValue) {
                        newList.add(sequenceList[i])
                    }

                    numberPickerView.displayedValues = newList.toTypedArray()
                    numberPickerView.refreshDrawableState()

                    numberPickerView.maxValue = if (numberPickerView.maxValue + SELECT_SEQUENCE_MAX_MIN_STEP > (sequenceList.size - 1)) {
                        sequenceList.size - 1
                    } else {
                        numberPickerView.maxValue + SELECT_SEQUENCE_MAX_MIN_STEP
                    }
                }

                if ((numberPickerView?.minValue == vl) && vl != 0) {
                    val newList = ArrayList<String>()

                    val newMinValue: Int =
                        if (numberPickerView.minValue - SELECT_SEQUENCE_MAX_MIN_STEP <= 0) {
                            0
                        } else {
                            numberPickerView.minValue - SELECT_SEQUENCE_MAX_MIN_STEP
                        }

                    for (i in newMinValue..numberPickerView.maxValue) {
                        newList.add(sequenceList[i])
                    }

                    numberPickerView.displayedValues = newList.toTypedArray()
                    numberPickerView.refreshDrawableState()

                    numberPickerView.minValue = if (numberPickerView.minValue - SELECT_SEQUENCE_MAX_MIN_STEP <= 0) {
                        0
                    } else {
                        numberPickerView.minValue - SELECT_SEQUENCE_MAX_MIN_STEP
                    }
                }
            }
        }
        
        // Scrolling stops at the range ends instead of wrapping, so the listener above sees edge
        // values.
        binding?.npDialogSelectSequence?.wrapSelectorWheel = false
        // Set after the bounds, and sequenceCheck keeps currentSequence inside them.
        binding?.npDialogSelectSequence?.value = currentSequence

        binding?.tvDialogCancel?.setOnClickListener {
            mSelectOptionListener.onCloseOption()
            dismiss()
        }
        binding?.tvDialogConfirm?.setOnClickListener {
            // Passes the picker value, which is an index into sequenceList rather than a label.
            mSelectOptionListener.onClickOption(binding?.npDialogSelectSequence?.value)
            dismiss()
        }
        return binding?.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet container's layout can only be adjusted once the dialog is shown.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            setupRatio(bottomSheetDialog)
        }
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding outlives the view unless cleared, and every later binding?. access becomes a
        // no-op.
        mBinding = null
    }

    private fun setupRatio(bottomSheetDialog: BottomSheetDialog) {
        // Looks up the sheet container by the design_bottom_sheet id; the !! throws if it is not
        // found.
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        val layoutParams = bottomSheet.layoutParams
        // Fixes the height, and STATE_EXPANDED opens the sheet at that full height.
        layoutParams.height = bottomSheetDialogDefaultHeight
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private val bottomSheetDialogDefaultHeight: Int
        get() {
            // Throws if the fragment's context is not an Activity.
            val activity = context as Activity
            val rotation = activity.windowManager.defaultDisplay.rotation
            return when (rotation) {
                // On a 2000 px tall window, ROTATION_0 gives 700 px. Every other rotation,
                // including 180, gives 1000 px.
                Surface.ROTATION_0 -> windowHeight * 35 / 100
                else -> windowHeight * 50 / 100
            }
        }

    private val windowHeight: Int
        get() {
            var displayMetrics = DisplayMetrics()
            val activity = context as Activity
            // Fills displayMetrics for the default display, so heightPixels follows the current
            // orientation.
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            return displayMetrics.heightPixels
        }

    companion object {
        /**
         * Sets both the starting distance from currentSequence and the size of each later
         * extension.
         */
        private const val SELECT_SEQUENCE_MAX_MIN_STEP = 30
    }
}
