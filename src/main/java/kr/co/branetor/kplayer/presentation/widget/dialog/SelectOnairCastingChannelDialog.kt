/*
 * Shows a bottom sheet with a wheel picker of on-air channels for casting, and reports the chosen
 * channel code or a close to SelectOptionClickListener. onCreateView flattens every group's
 * channelMaster entries into two parallel lists of names and codes, keeping only entries whose
 * title and code are both non-blank. The wheel starts on the entry matching currentChannelCode.
 * The show listener then fixes the sheet to a share of the screen height and expands it. The
 * listener must be set before the fragment is created.
 */
package kr.co.branetor.kplayer.presentation.widget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kr.co.branetor.domain.model.response.wwwapi.onair.OnairChannelGroupInfo
import kr.co.branetor.kplayer.databinding.DialogSelectSequenceBinding

class SelectOnairCastingChannelDialog(private val currentChannelCode: String, private val sequenceChannelList: List<OnairChannelGroupInfo.Channel>) : BottomSheetDialogFragment() {
    /**
     * The system re-creates the sheet through this one (rotation, process restore). The caller's
     * listener is not restored, so onCreate dismisses such a sheet and no channels are needed.
     */
    constructor() : this("", emptyList())

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var mBinding: DialogSelectSequenceBinding? = null
    /**
     * lateinit, so any read before setSelectOptionClickListener throws. onCreate guards against
     * that with isInitialized.
     */
    private lateinit var mSelectOptionListener: SelectOptionClickListener
    /**
     * Used as a running index while the lists are built, and ends equal to their size. The
     * picker's upper bound comes from the list size instead.
     */
    private var maxValue = 0
    /**
     * Stays 0. It is both the wheel's lower bound and the floor for its upper bound.
     */
    private var minValue = 0
    /**
     * Stays 0 when no code matches. With duplicate codes the last match wins, because each match
     * overwrites it.
     */
    private var selectIndexNumber = 0
    /**
     * Filled together with mChannelCodeList, so the same index names the same entry in both.
     */
    private val mChannelNameList = ArrayList<String>()
    private val mChannelCodeList = ArrayList<String>()

    private val binding: DialogSelectSequenceBinding?
        get() = mBinding

    /**
     * Get window height.
     *
     * @return the window height
     */
    private val windowHeight: Int
        get() {
            // Takes the display height in pixels for the current orientation. The !! throws if the
            // fragment has no context.
            val displayMetrics = DisplayMetrics()
            (context as Activity?)!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
            return displayMetrics.heightPixels
        }

    /**
     * Get bottom sheet dialog default height.
     *
     * @return the bottom sheet dialog default height
     */
    private fun getBottomSheetDialogDefaultHeight(): Int {
        // Portrait (ROTATION_0) gives 45% of the height, any other rotation 50%. Multiplying
        // before dividing keeps integer precision: 2000 px portrait gives 900, 1080 px landscape
        // gives 540.
        return if ((context as Activity?)!!.windowManager.defaultDisplay.rotation == Surface.ROTATION_0) windowHeight * 45 / 100 else windowHeight * 50 / 100
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet with no listener is closed at once, so neither button can reach the
        // uninitialized listener.
        if (!::mSelectOptionListener.isInitialized) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Resizing waits for show, because the sheet container view only exists once the dialog is
        // shown.
        dialog.setOnShowListener { dialog1: DialogInterface -> setupRatio(dialog1 as BottomSheetDialog) }
        return dialog
    }

    private fun setupRatio(bottomSheetDialog: BottomSheetDialog) {
        // design_bottom_sheet is the Material sheet container; the cast throws if it is missing.
        val bottomSheet: View = bottomSheetDialog.findViewById<View>(kr.co.branetor.kplayer.R.id.design_bottom_sheet) as View

        val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from<View>(bottomSheet)
        val layoutParams: ViewGroup.LayoutParams = bottomSheet.getLayoutParams()

        val windowHeight = getBottomSheetDialogDefaultHeight()
        // Replaces the container's height with the fixed share computed above.
        layoutParams.height = windowHeight
        bottomSheet.setLayoutParams(layoutParams)

        // Expanded so the whole fixed height shows at once instead of a peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DialogSelectSequenceBinding.inflate(inflater, container, false)
        // Back and outside touches cannot close the sheet, so Cancel and Confirm are the only
        // exits.
        setCancelable(false)

        // Example: entries (A, "k1"), (blank title, "k2"), (B, "k3") with currentChannelCode "k3"
        // give names [A, B], codes [k1, k3], selectIndexNumber 1 and maxValue 2.
        for (channel in sequenceChannelList) {
            channel.channelMaster?.let { channelMaster ->
                for (channelMasterResContentVO in channelMaster) {
                    channelMasterResContentVO.title?.let {
                        if (!it.isBlank()) {
                            channelMasterResContentVO.channelCode?.let { code ->
                                if (!code.isBlank()) {
                                    // The !! re-read properties already checked non-null in the
                                    // enclosing let blocks.
                                    mChannelNameList.add(channelMasterResContentVO.title!!)
                                    mChannelCodeList.add(channelMasterResContentVO.channelCode!!)
                                    if (channelMasterResContentVO.channelCode == currentChannelCode) {
                                        selectIndexNumber = maxValue
                                    }
                                    maxValue++
                                }
                            }
                        }
                    }
                }
            }
        }

        // An empty list passes null rather than an empty array.
        binding?.npDialogSelectSequence?.setDisplayedValues(if (mChannelNameList.isEmpty()) null else mChannelNameList.toTypedArray())
        dialog?.window?.let { it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
        // Flooring at minValue turns the empty-list bound of -1 into 0.
        binding?.npDialogSelectSequence?.setMaxValue((mChannelNameList.size - 1).coerceAtLeast(minValue))
        binding?.npDialogSelectSequence?.setMinValue(minValue)
        binding?.npDialogSelectSequence?.setWheelItemCount(5)
        binding?.npDialogSelectSequence?.setWrapSelectorWheel(false)
        // Set last, after the range is in place.
        binding?.npDialogSelectSequence?.setValue(selectIndexNumber)

        binding?.tvDialogCancel?.setOnClickListener {
            // Cancel always reports a close, whatever row is showing.
            mSelectOptionListener.onCloseOption()
            dismiss()
        }

        binding?.tvDialogConfirm?.setOnClickListener {
            // When the list is not empty, the value stays within minValue..size-1, so it is a
            // valid index into mChannelCodeList; an empty list reports a close.
            val channelIndex = binding?.npDialogSelectSequence?.value
            if (mChannelCodeList.isEmpty()) mSelectOptionListener.onCloseOption() else mSelectOptionListener.onClickOption(mChannelCodeList[channelIndex!!])
            dismiss()
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so later binding?. calls do nothing.
        mBinding = null
    }

    /**
     * Sets select option click listener.
     *
     * @param selectClickListener the select click listener
     */
    fun setSelectOptionClickListener(selectClickListener: SelectOptionClickListener) {
        // Must be called before the sheet is shown.
        mSelectOptionListener = selectClickListener
    }

    /**
     * The interface Select option click listener.
     */
    interface SelectOptionClickListener {
        /**
         * On close option.
         */
        fun onCloseOption()

        /**
         * On click option.
         *
         * @param channelCode the channel code
         */
        fun onClickOption(channelCode: String?)
    }
}
