/*
 * Bottom-sheet dialog offering a quality choice for a live channel. It adds a row only for items
 * whose channel code is K_1TV's or K_2TV's and whose mediaType is non-blank and not "cc". A row is
 * checked when its item's mediaType equals the current one. The lifecycle works like this:
 * onCreate dismisses the sheet when no listener is set, onCreateView inflates the view and passes
 * the window to a0_2.o, onStart expands the sheet, and onDestroyView releases the binding.
 */
package ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.onair.OnairFragmentHolder
import com.google.ads.interactivemedia.v3.impl.data.a0_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.data.newModel.Channel
import kr.co.branetor.kplayer.data.newModel.OnairItem
import kr.co.branetor.kplayer.databinding.DialogSelectQualityBinding

class ChannelQualityDialog(private val mediaType: String, private val channelItems: MutableList<OnairItem.ChannelItem>) : BottomSheetDialogFragment() {
  /**
   * The system re-creates the sheet through this one (rotation, process restore). The caller's
   * listener is not restored, so onCreate dismisses such a sheet and no qualities are needed.
   */
  constructor() : this("", ArrayList())

  private var binding: DialogSelectQualityBinding? = null
  var listener: OnairFragmentHolder? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A sheet re-created without a listener could not report a choice, so it is closed; the
    // state-loss variant still works after the state has been saved.
    if (listener == null) dismissAllowingStateLoss()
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
    BottomSheetBehavior.from(requireView().parent as View).setState(BottomSheetBehavior.STATE_EXPANDED)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    channelItems.forEach {
      // Items for other channels add nothing, so a list without these two channel codes leaves the
      // sheet empty.
      if (it.channelCode == Channel.K_1TV.channelCode || it.channelCode == Channel.K_2TV.channelCode) {
        if (!it.mediaType.isNullOrBlank() && it.mediaType != "cc") {
          binding?.llSelectQualityContent?.let { qualityContentLayout ->
            if (mediaType == it.mediaType) {
              QualityItemView(context)
                .apply {
                  check.visibility = View.VISIBLE
                  // "tv" is labelled 고화질 (high quality); every other allowed value is labelled
                  // 일반화질 (standard quality).
                  quality.text = if (it.mediaType=="tv") "고화질" else "일반화질"
                  quality.setTextColor(requireContext().getColor(R.color.white))
                  // Selected rows pass 0 as the last argument and unselected rows pass 1; both
                  // pass the item itself.
                  setOnClickListener(ChannelItemClickListener(this@ChannelQualityDialog, it, 0))
                }.also {
                  qualityContentLayout.addView(it)
                }
            } else {
              QualityItemView(context)
                .apply {
                  check.visibility = View.INVISIBLE
                  quality.text = if (it.mediaType=="tv") "고화질" else "일반화질"
                  quality.setTextColor(requireContext().getColor(R.color.color_979797))
                  setOnClickListener(ChannelItemClickListener(this@ChannelQualityDialog, it, 1))
                }.also {
                  qualityContentLayout.addView(it)
                }
            }
          }
        }
      }
    }
  }
}
