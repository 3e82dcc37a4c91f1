/*
 * Recolours schedule tabs on selection and reloads the schedule. In mode 0 the tabs are
 * ImageViews, tinted white when selected and gray otherwise, and selecting one stores its tag as
 * stationName. Any other mode handles OnairScheduleDateView tabs: it recolours both the date and
 * the day text and stores the tag as channelName and channelDesc. Each selection then calls
 * requestSchedule with the four view model values.
 */
package app.onair

import android.widget.ImageView
import kr.co.branetor.kplayer.R
import y9.TabEvent
import y9.TabListener

class ScheduleItemCallback(val owner: OnairScheduleFragment, val mode: Int) :
    TabListener {
    override fun onTabUnselected(tab: TabEvent?) {
        when (mode) {
            0 -> {
                // Null tabs, or tabs whose view is another type, are ignored.
                if (tab != null && tab.view is ImageView) {
                    (tab.view as ImageView).setColorFilter(
                        owner.requireContext().getColor(R.color.color_606060)
                    )
                }
            }
            else -> {
                if (tab != null && tab.view is OnairScheduleDateView) {
                    (tab.view as OnairScheduleDateView).mBinding.tvDate.setTextColor(
                        owner.requireContext().getColor(R.color.color_606060)
                    )
                    (tab.view as OnairScheduleDateView).mBinding.tvDay.setTextColor(
                        owner.requireContext().getColor(R.color.color_606060)
                    )
                }
            }
        }
    }

    override fun onTabSelected(tab: TabEvent?) {
        when (mode) {
            0 -> {
                if (tab != null && tab.view is ImageView) {
                    (tab.view as ImageView).setColorFilter(
                        owner.requireContext().getColor(R.color.white)
                    )

                    // 방송국 수신

                    owner.viewModel.stationName.value = (tab.view as ImageView).tag.toString()
                    // The !! operators throw NullPointerException if selectedCode, stationName,
                    // channelName or channelDesc is still unset, so the channel values must exist
                    // before a station tab is selected.
                    owner.requestSchedule(
                        owner.viewModel.selectedCode.value!!,
                        owner.viewModel.stationName.value!!,
                        owner.viewModel.channelName.value!!,
                        owner.viewModel.channelDesc.value!!
                    )
                }
            }
            else -> {
                if (tab != null && tab.view is OnairScheduleDateView) {
                    (tab.view as OnairScheduleDateView).mBinding.tvDate.setTextColor(
                        owner.requireContext().getColor(R.color.white)
                    )
                    (tab.view as OnairScheduleDateView).mBinding.tvDay.setTextColor(
                        owner.requireContext().getColor(R.color.white)
                    )

                    // A null tag becomes the string "null" through Any?.toString(); the same text
                    // goes into both channelName and channelDesc.
                    owner.viewModel.channelName.value = (tab.view as OnairScheduleDateView).tag.toString()
                    owner.viewModel.channelDesc.value = (tab.view as OnairScheduleDateView).tag.toString()

                    // stationName comes from the last station tab selection and must already be
                    // set here.
                    owner.requestSchedule(
                        owner.viewModel.selectedCode.value!!,
                        owner.viewModel.stationName.value!!,
                        owner.viewModel.channelName.value!!,
                        owner.viewModel.channelDesc.value!!
                    )
                }
            }
        }
    }
}
