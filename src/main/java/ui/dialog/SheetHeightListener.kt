/*
 * Resizes a bottom-sheet dialog to a share of the screen height when the dialog is shown, then
 * expands it. The id sets both the fragment type and the shares. With id 0 the fragment is treated
 * as SelectSequenceDialog, with 45% in ROTATION_0 and 50% otherwise. Any other id treats it as
 * SequenceSelectDialog, with 35% and 50%. The sheet is found by Material's design_bottom_sheet id,
 * and its layout params are changed and assigned back before the state change.
 */
package ui.dialog

import android.app.Activity
import android.content.DialogInterface
import android.util.DisplayMetrics
import android.view.Surface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kr.co.branetor.kplayer.R

/**
바텀시트 다이얼로그의 높이를 조정하기 위한 리스너

@property fragment the dialog fragment whose bottom sheet is resized
 */
class SheetHeightListener(private val fragment: BottomSheetDialogFragment, private val id: Int) : DialogInterface.OnShowListener {
  override fun onShow(dialog: DialogInterface) {
    when (id) {
      0 -> {
        // The cast throws ClassCastException unless id 0 is paired with a SelectSequenceDialog, so
        // the caller must match id and fragment.
        val sequenceSelectDialog = fragment as SelectSequenceDialog
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheetInternal =
          bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as View
        val behavior = BottomSheetBehavior.from(bottomSheetInternal!!)
        val layoutParams = bottomSheetInternal!!.layoutParams
        // Requires the fragment's context to be an Activity; only ROTATION_0 takes the first
        // branch, and 90, 180 and 270 all get the else share.
        if ((sequenceSelectDialog!!.context as Activity).windowManager.defaultDisplay
            .rotation == Surface.ROTATION_0
        ) {
          val displayMetrics = DisplayMetrics()
          (sequenceSelectDialog!!.context as Activity).windowManager.defaultDisplay.getMetrics(
            displayMetrics
          )
          // Multiplying before dividing keeps integer precision: a 2000 px high display gives 2000
          // * 45 / 100 = 900 px.
          layoutParams.height = (displayMetrics.heightPixels * 45) / 100
        } else {
          val displayMetrics = DisplayMetrics()
          (sequenceSelectDialog!!.context as Activity).windowManager.defaultDisplay.getMetrics(
            displayMetrics
          )
          layoutParams.height = (displayMetrics.heightPixels * 50) / 100
        }

        // Assigning the params back makes the view lay out again with the new height.
        bottomSheetInternal!!.layoutParams = layoutParams
        // Expanding after resizing shows the whole new height at once.
        behavior!!.setState(
          BottomSheetBehavior.STATE_EXPANDED
        )
      }
      else -> {
        val sequenceSelectDialog = fragment as SequenceSelectDialog
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheetInternal =
          bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as View
        val behavior = BottomSheetBehavior.from(bottomSheetInternal!!)
        val layoutParams = bottomSheetInternal.layoutParams
        if ((sequenceSelectDialog.context as Activity).windowManager.defaultDisplay
            .rotation == Surface.ROTATION_0
        ) {
          val displayMetrics = DisplayMetrics()
          (sequenceSelectDialog.context as Activity).windowManager.defaultDisplay.getMetrics(
            displayMetrics
          )
          // For a 2000 px high display this gives 700 px in ROTATION_0, and the else branch gives
          // 1000 px.
          layoutParams.height = (displayMetrics.heightPixels * 35) / 100
        } else {
          val displayMetrics = DisplayMetrics()
          (sequenceSelectDialog.context as Activity).windowManager.defaultDisplay.getMetrics(
            displayMetrics
          )
          layoutParams.height = (displayMetrics.heightPixels * 50) / 100
        }

        bottomSheetInternal.layoutParams = layoutParams
        behavior!!.setState(
          BottomSheetBehavior.STATE_EXPANDED
        )
      }
    }
  }
}
