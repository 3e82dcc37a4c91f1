/*
 * Shows a bottom sheet with a number picker for choosing an index into sequenceList, starting at
 * currentSequence. The picker's values are absolute indices, but it only holds a window reaching
 * up to 30 entries on each side of the current one. sequenceCheck works out that window at
 * construction, onCreateView loads it, and the value-change handler widens it by 30 whenever the
 * picker reaches an edge that is not the list's end. The caller must set the listener before the
 * sheet is created; Confirm passes the picked index to it and Cancel reports closing, each then
 * dismissing the sheet.
 */
package kr.co.branetor.kplayer.common.vod

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.graphics.drawable.ColorDrawable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.shawnlin.numberpicker.NumberPicker
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.DialogSelectSequenceBinding

class SelectSequenceDialog(
    private val currentSequence: Int,
    private val sequenceList: ArrayList<String>,
    private val isBroadcastYn: Boolean
) : BottomSheetDialogFragment() {

    /**
     * The system re-creates the sheet through this one (rotation, process restore). The caller's
     * listener is not restored, so onCreate dismisses such a sheet and no episodes are needed.
     */
    constructor() : this(0, ArrayList(), false)

    private var mBinding: DialogSelectSequenceBinding? = null

    private val binding: DialogSelectSequenceBinding?
        get() = mBinding

    /**
     * Initial window bounds, kept as decimal strings and parsed with toInt in onCreateView.
     */
    private var minValue: String = "0"
    private var maxValue: String = "0"

    init {
        sequenceCheck()
    }

    /**
     * 하단 Dialog 의 높이 설정
     */
    private fun getBottomSheetDialogDefaultHeight(): Int {
        // Upright display gets 35% of the screen height, any other rotation 50%; for a 2000 px
        // tall screen that is 700 px or 1000 px.
        return if ((context as Activity).windowManager.defaultDisplay.rotation == Surface.ROTATION_0) getWindowHeight() * 35 / 100 else getWindowHeight() * 50 / 100
    }

    /**
     * 현재 Display height 반환
     */
    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    private fun onSequencePickerChanged(picker: NumberPicker, oldVal: Int, newVal: Int) {
        // 최대 값에 도달한 경우의 처리
        mBinding?.npDialogSelectSequence?.apply {
            // Inside apply, minValue and maxValue resolve to the picker's own Int bounds, not the
            // dialog's string fields. With 100 entries and a window of 0..40, reaching 40 rebuilds
            // the labels for 0..70 and raises the picker's maximum to 70.
            if (newVal == maxValue && newVal != sequenceList.size - 1) {
                val tempList = ArrayList<String>()
                // Clamped so the window never runs past the last index.
                val endValue = if (maxValue + 30 >= sequenceList.size - 1) sequenceList.size - 1 else maxValue + 30

                for (i in minValue..endValue) {
                    tempList.add(sequenceList[i])
                }

                this.displayedValues = tempList.toTypedArray()
                this.refreshDrawableState()
                this.maxValue = if (this.maxValue + 30 >= sequenceList.size - 1) sequenceList.size - 1 else this.maxValue + 30
            }
        }

        // 최소 값에 도달한 경우의 처리
        mBinding?.npDialogSelectSequence?.apply {
            // Mirror case: at the window's lower edge, unless it is index 0, the window extends 30
            // further down. With a window of 50..99, reaching 50 gives 20..99.
            if (newVal == minValue && newVal != 0) {
                val tempList = ArrayList<String>()
                val startValue = if (minValue - 30 <= 0) 0 else minValue - 30

                for (i in startValue..maxValue) {
                    tempList.add(sequenceList[i])
                }

                this.displayedValues = tempList.toTypedArray()
                this.refreshDrawableState()
                this.minValue = if (this.minValue - 30 > 0) this.minValue - 30 else 0
            }
        }
    }

    private fun onBroadcastSequencePickerChanged(picker: NumberPicker, oldVal: Int, newVal: Int) {
        this.onSequencePickerChanged(picker, oldVal, newVal)
    }

    private fun onConfirmClick(view: View) {
        // Passes the picker value, an index into sequenceList, or null when the binding is already
        // gone.
        mSelectOptionListener.onClickOption(mBinding?.npDialogSelectSequence?.value)
        this.dismiss()
    }

    private fun onCancelClick(view: View) {
        mSelectOptionListener.onCloseOption()
        this.dismiss()
    }

    /**
     * Example: 100 entries and currentSequence 10 give 0..40; currentSequence 80 gives 50..99,
     * since the top is clamped to the last index.
     */
    private fun sequenceCheck() {
        // 최대 값 설정
        if (sequenceList.size - 1 - currentSequence >= 30) {
            maxValue = (currentSequence + 30).toString()
        } else {
            maxValue = (sequenceList.size -1).toString()
        }

        // 최소 값 설정
        if (currentSequence < 30) {
            minValue = "0"
        } else {
            minValue = (currentSequence - 30).toString()
        }
    }

    /**
     * dialog 의 height 조절
     */
    private fun setupRatio(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)

        // The design_bottom_sheet view only exists once the dialog is shown, which is why this
        // runs from the show listener.
        val behavior = BottomSheetBehavior.from(bottomSheet!!)

        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = getBottomSheetDialogDefaultHeight()
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet rebuilt without a listener (for example through the no-argument constructor) is
        // dismissed right away, since its buttons would have nothing to call.
        if (!::mSelectOptionListener.isInitialized) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { dialogInterface ->
            setupRatio(dialogInterface as BottomSheetDialog)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DialogSelectSequenceBinding.inflate(inflater, container, false)
        // With cancelling off, only the two buttons close the sheet, so the listener always hears
        // how it closed.
        setCancelable(false)

        val tempList = ArrayList<String>()

        // Labels cover only the window, so label k belongs to index minValue + k.
        for (i in minValue.toInt()..maxValue.toInt())
            tempList.add(sequenceList[i])

        mBinding?.npDialogSelectSequence?.displayedValues = tempList.toTypedArray()

        dialog?.window?.let { it.setBackgroundDrawable(ColorDrawable(0)) }

        // Bounds are set after the labels so the picker has a label for every value in
        // minValue..maxValue.
        mBinding?.npDialogSelectSequence?.maxValue = maxValue.toInt()
        mBinding?.npDialogSelectSequence?.minValue = minValue.toInt()

        // Both branches end up in onSequencePickerChanged.
        if (isBroadcastYn)
            mBinding?.npDialogSelectSequence?.setOnValueChangedListener { picker, oldVal, newVal ->
                onSequencePickerChanged(picker, oldVal, newVal)
            }
        else
            mBinding?.npDialogSelectSequence?.setOnValueChangedListener { picker, oldVal, newVal ->
                onBroadcastSequencePickerChanged(picker, oldVal, newVal)
            }

        // Without wrapping, scrolling stops at the window's edges, where the handler can widen it.
        mBinding?.npDialogSelectSequence?.wrapSelectorWheel = false
        mBinding?.npDialogSelectSequence?.value = currentSequence
        mBinding?.tvDialogCancel?.setOnClickListener(this::onCancelClick)
        mBinding?.tvDialogConfirm?.setOnClickListener(this::onConfirmClick)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by this fragment.
        mBinding = null
    }

    // 옵션 선택 리스너
    interface SelectOptionClickListener {
        fun onClickOption(value: Int?)
        fun onCloseOption()
    }

    /**
     * Must be set through setSelectOptionClickListener before onCreate; otherwise the sheet
     * dismisses itself.
     */
    private lateinit var mSelectOptionListener: SelectOptionClickListener

    fun setSelectOptionClickListener(selectClickListener: SelectOptionClickListener) {
        mSelectOptionListener = selectClickListener
    }
}
