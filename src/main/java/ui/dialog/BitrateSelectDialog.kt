/*
 * Bottom-sheet dialog that builds one QualityItemView row per entry of qualityList and marks the
 * row matching the current bitrate. onCreate closes the sheet when no presenter is set.
 * onCreateView inflates the binding and hands the window to a0_2.o, and onStart forces the sheet
 * fully open. onViewCreated adds the rows, and onDestroyView drops the binding, so rows can only
 * be added while a view exists.
 */
package ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.mediarouter.app.c_2
import app.home.ItemClickListener2
import app.vod.adapter.HostBridge
import com.google.ads.interactivemedia.v3.impl.data.a0_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil
import kr.co.branetor.kplayer.databinding.DialogSelectQualityBinding
import java.util.Locale

class BitrateSelectDialog(private val bitrate: String, private val qualityList: ArrayList<String>) : BottomSheetDialogFragment() {

  /**
   * The system re-creates the sheet through this one (rotation, process restore). The caller's
   * presenter is not restored, so onCreate dismisses such a sheet and no qualities are needed.
   */
  constructor() : this("", ArrayList())

  /**
   * Nullable so it can be released in onDestroyView; each row is skipped when it is null.
   */
  private var binding: DialogSelectQualityBinding? = null
  var presenter: HostBridge? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (presenter == null) dismissAllowingStateLoss()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = DialogSelectQualityBinding.inflate(inflater, container, false)
    dialog?.window?.let { a0_2.o(0, it) }
    return binding?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onStart() {
    super.onStart()
    // The sheet's behavior belongs to the parent of the fragment's root view, which exists once
    // the view is attached by onStart.
    BottomSheetBehavior.from(requireView().parent as View).setState(BottomSheetBehavior.STATE_EXPANDED)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    qualityList.forEach {
      // Matching ignores case using Locale.ROOT, so bitrate "hd" selects entry "HD"; if several
      // entries match, each one is checked.
      binding?.llSelectQualityContent?.let { qualityContentLayout ->

        if (bitrate.uppercase(Locale.ROOT) == it.uppercase(Locale.ROOT)) {
          QualityItemView(context)
            .apply {
              check.visibility = View.VISIBLE
              // The label is the description from KBSPlusUtil, not the raw entry; the raw entry is
              // kept only for matching and for the click listener.
              quality.text = KBSPlusUtil.getQualityDescription(it)
              quality.setTextColor(requireContext().getColor(R.color.white))
              setOnClickListener(c_2(this@BitrateSelectDialog, 12))
            }.also {
              qualityContentLayout.addView(it)
            }
        } else {
          QualityItemView(context)
            .apply {
              // INVISIBLE rather than GONE keeps the check mark's space in the layout.
              check.visibility = View.INVISIBLE
              quality.text = KBSPlusUtil.getQualityDescription(it)
              quality.setTextColor(requireContext().getColor(R.color.color_979797))
              // Only unselected rows pass their quality string to the listener; the selected row's
              // listener is built without one.
              setOnClickListener(ItemClickListener2(this@BitrateSelectDialog, 14, it))
            }.also {
              qualityContentLayout.addView(it)
            }
        }
      }
    }
  }
}
