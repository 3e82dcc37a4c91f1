/*
 * Lets the user schedule or cancel an automatic app exit after an hour-and-minute delay. Done
 * turns the picker selection into milliseconds, stores it in SettingViewModel and sends an APP
 * reservation command through the activity-scoped AlarmServiceViewModel; Cancel sends the cancel
 * command. Remaining time reported by AlarmServiceViewModel.remainMillis is copied into
 * SettingViewModel.reservedMillis. The observer of reservedMillis then chooses between the
 * remaining-time panel with Cancel and the pickers with Done. The hourIndex and minuteIndex fields
 * hold the current selection and are updated by both the picker listeners and the view-model
 * observers.
 */
package kr.co.branetor.kplayer.kids.home

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import base.BaseDialogFragment

import dagger.hilt.android.AndroidEntryPoint

import java.util.Timer

import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.log.LogManager
import kr.co.branetor.kplayer.common.service.AlarmReservationType
import kr.co.branetor.kplayer.common.service.AlarmServiceViewModel
import kr.co.branetor.kplayer.databinding.FragmentKidsmodeSettingAppExitReservationBinding
import kr.co.branetor.kplayer.ui.normal.setting.SettingViewModel

import reservation.ReservationTask

@AndroidEntryPoint
class KidsSettingAppExitReservationDialogFragment: BaseDialogFragment<FragmentKidsmodeSettingAppExitReservationBinding>(R.layout.fragment_kidsmode_setting_app_exit_reservation) {
    /**
     * Scoped to the fragment three parents up when that chain exists, so it shares one instance
     * with that fragment; otherwise this dialog owns its own instance.
     */
    private val settingViewModel by viewModels<SettingViewModel>(
        ownerProducer = { parentFragment?.parentFragment?.parentFragment ?: this }
    )

    /**
     * Activity-scoped, so every fragment in the same activity that asks for it gets the same
     * instance.
     */
    val alarmViewModel by activityViewModels<AlarmServiceViewModel>()

    private var reservationEndMillis = 0L

    private var minuteIndex = 0
    /**
     * Starts at 1 to match the hour picker value set in afterViewCreated, so Done starts enabled
     * at one hour.
     */
    private var hourIndex = 1

    /**
     * Created in afterViewCreated, then cancelled and cleared in onDestroyView.
     */
    private var countdownTimer: Timer? = null

    private lateinit var mHours: ArrayList<String>
    private lateinit var mMinutes: ArrayList<String>

    var reservationTask: ReservationTask? = null


    override fun afterViewCreated(){
        LogManager.kbsPlusLog("afterViewCreated KidsSettingAppExitReservationDialogFragment")

        countdownTimer = Timer()

        with(binding) {
            ivSettingBack.setOnClickListener {
                dismiss()
            }

            // Replaces the listener set just above.
            ivSettingBack.setOnClickListener {
                dismiss()
            }

            btnSettingDone.setOnClickListener {
                //예약한다
                settingViewModel.setReservedMillis((hourIndex * 60 * 60 * 1000) + (minuteIndex * 60 * 1000))
                // Reads the delay back from the view model; the !! throws if the value is still
                // null at this point.
                val millis = settingViewModel.reservedMillis.value!!
                alarmViewModel.sendAlarmReservationCommand(
                    fromType = AlarmReservationType.APP,
                    delayMillis = millis,
                    activity = requireActivity()
                )
            }

            btnSettingCancel.setOnClickListener {
                //예약취소한다
                alarmViewModel.sendAlarmReservationCancelCommand(requireActivity())
            }

            mHours = arrayListOf()
            // Builds one zero-padded label for each picker value, e.g. 5 becomes "05", so the
            // label count equals maxValue - minValue + 1, as NumberPicker requires for
            // displayedValues.
            for (i in binding.npHours.minValue..binding.npHours.maxValue) {
                mHours.add(String.format("%02d", i))
            }
            binding.npHours.displayedValues = mHours.toTypedArray<String>()
            binding.npHours.value = 1
            // Keeps hourIndex in step with the picker and re-checks whether Done may be enabled.
            binding.npHours.setOnValueChangedListener { _, oldValue, newValue ->
                hourIndex = newValue
                updateDoneButtonState()
            }

            mMinutes = arrayListOf()
            for (i in binding.npMinutes.minValue..binding.npMinutes.maxValue) {
                mMinutes.add(String.format("%02d", i))
            }
            binding.npMinutes.displayedValues = mMinutes.toTypedArray<String>()
            // Same as the hour picker, for minuteIndex.
            binding.npMinutes.setOnValueChangedListener { picker, oldVal, newVal ->
                minuteIndex = newVal
                updateDoneButtonState()
            }

            settingViewModel.run {
                // These code-driven picker updates do not reach the change listeners, so hourIndex
                // and minuteIndex are set here as well.
                minuteInMillis.observe(viewLifecycleOwner) {
                    binding.npMinutes.value = it
                    minuteIndex = it
                    updateDoneButtonState()
                }
                hourInMillis.observe(viewLifecycleOwner) {
                    binding.npHours.value = it
                    hourIndex = it
                    updateDoneButtonState()
                }
                reservedMillis.observe(viewLifecycleOwner) {
                    //it: 예약된남은시간, ms
                    setReservedTimeVisible(it != -1)
                    setCancelMode(it!! > -1)
                }
            }

            alarmViewModel.run {
                // Null updates are skipped; each non-null value is narrowed to Int before going
                // into reservedMillis.
                remainMillis.observe(viewLifecycleOwner){
                    it?.let {
                        settingViewModel.setReservedMillis(it.toInt())
                    }
                }
            }

            // Returning true consumes every touch that reaches the root layout.
            layout.setOnTouchListener { v, event ->
                true
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps both panels' space reserved, so swapping them does not
     * shift the layout.
     */
    private fun setReservedTimeVisible(visible: Boolean) {
        with(binding) {
            if(visible) {
                llReservedTime.visibility = View.VISIBLE
                llNumberPicker.visibility = View.INVISIBLE
            }else {
                llReservedTime.visibility = View.INVISIBLE
                llNumberPicker.visibility = View.VISIBLE
            }
        }
    }

    /**
     * GONE lets the visible button take the single slot the two buttons share.
     */
    private fun setCancelMode(visible: Boolean) {
        with(binding) {
            if(visible) {
                btnSettingDone.visibility = View.GONE
                btnSettingCancel.visibility = View.VISIBLE
            } else {
                btnSettingCancel.visibility = View.GONE
                btnSettingDone.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A zero delay disables Done and restyles it, e.g. 0h 0m is disabled while 0h 1m is enabled;
     * any other combination restores the enabled style.
     */
    private fun updateDoneButtonState() {
        with(binding) {
            when {
                hourIndex == 0 && minuteIndex == 0 -> {
                    btnSettingDone.let {
                        it.isEnabled = false
                        it.background = ContextCompat.getDrawable(requireContext(), R.drawable.rectangle_979797_rad4)
                        it.setTextColor(requireContext().getColor(R.color.white))
                    }
                }
                else -> {
                    btnSettingDone.let {
                        it.isEnabled = true
                        it.background = ContextCompat.getDrawable(requireContext(), R.drawable.rectangle_ffffff_rad4)
                        it.setTextColor(requireContext().getColor(R.color.black))
                    }
                }
            }
        }
    }


    /**
     * The dialog is non-cancelable, so this listener is what closes it on the back key; it returns
     * false, leaving the event unconsumed.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnKeyListener { dialog, keyCode, event ->
                if(keyCode == KeyEvent.KEYCODE_BACK){
                    dismiss()
                }
                false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.setCancelable(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Cancelled before super so the timer stops along with the view it was created with.
        countdownTimer?.cancel()
        countdownTimer = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Applied on every resume so the window fills the screen each time it comes back.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,  //Dialog width
            WindowManager.LayoutParams.MATCH_PARENT //Dialog height
        )
    }
}
