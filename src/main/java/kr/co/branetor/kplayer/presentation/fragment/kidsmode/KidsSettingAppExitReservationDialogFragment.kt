/*
 * Reserves an app exit after a user-chosen number of hours and minutes, then shows a live
 * countdown in a full-screen kids-mode dialog. The hour and minute pickers feed mCurrentHour and
 * mCurrentMinute. Pressing Done sets an alarm through the host activity's AlarmService binder and
 * starts a Timer. Each tick reads the stored end time from the view model and pushes hour, minute
 * and second strings back into it, and the LiveData observers render those strings. Cancelling,
 * from the button or from the activity view model's flag, resets the alarm, stops the Timer and
 * brings the pickers back.
 */
package kr.co.branetor.kplayer.presentation.fragment.kidsmode

import android.graphics.Color
import android.graphics.drawable.ColorDrawable

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController


import dagger.hilt.android.AndroidEntryPoint

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kr.co.branetor.kplayer.AlarmService
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.FragmentKidsmodeSettingAppExitReservationBinding
import kr.co.branetor.kplayer.presentation.activity.MainActivity
import kr.co.branetor.kplayer.ui.kids.KidsMainActivity
import kr.co.branetor.kplayer.viewmodel.MainActivityViewModel
import kr.co.branetor.kplayer.viewmodel.SettingAppExitReservationFragmentViewModel

@AndroidEntryPoint
class KidsSettingAppExitReservationDialogFragment : Hilt_KidsSettingAppExitReservationDialogFragment<FragmentKidsmodeSettingAppExitReservationBinding>(R.layout.fragment_kidsmode_setting_app_exit_reservation) {
    /**
     * Zero-padded labels, one for each picker value; the pickers still report plain integers to
     * their listeners.
     */
    private lateinit var mHours: MutableList<String>
    private lateinit var mMinutes: MutableList<String>
    /**
     * These defaults of 1 hour and 0 minutes must match the initial picker selection, because they
     * change only in the pickers' value-change listeners.
     */
    private var mCurrentHour = 1
    private var mCurrentMinute = 0
    private val mViewModel by viewModels<SettingAppExitReservationFragmentViewModel>()
    private val mActivityViewModel by activityViewModels<MainActivityViewModel>()
    /**
     * A new Timer is created on every Done press, because a cancelled java.util.Timer cannot
     * schedule tasks again.
     */
    lateinit var mTimer: Timer
    private var oldTimeMills = 0L
    private var restTimeMills = 0L
    /**
     * Null until the first reservation finds a host binder; later reservations reuse it.
     */
    private var mAlarm: AlarmService.AlarmServiceBinder? = null

    override fun afterViewCreated() {
        // Created here so that cancelAppExitReservation and onDestroyView always have an instance
        // to cancel, even if Done is never pressed.
        mTimer = Timer()

        // bindListener sets a new click listener on this same view right after, so its handler is
        // the one that stays.
        mBinding.ivSettingBack.setOnClickListener {
            goBack()
        }
        bindListener()
        initHoursNumberPicker()
        initMinutesNumberPicker()
        observeViewModel()
        endWithoutDispatchingEvent()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The back key navigates back instead of being handled by the dialog itself
        val dialog = super.onCreateDialog(savedInstanceState)
        // Returning true consumes every key event, not only back, so the dialog never handles keys
        // itself.
        dialog.setOnKeyListener { _, keyCode, event ->
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.action == KeyEvent.ACTION_DOWN)) {
                goBack()
            }
            return@setOnKeyListener true
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.let { it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
        // The dialog ignores outside touches and its default back handling; back goes through the
        // key listener in onCreateDialog.
        dialog?.setCancelable(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Stretches the dialog window to full screen each time the fragment resumes.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroyView() {
        // Stops the ticks before the views go away, because each tick posts work that updates the
        // view model.
        mTimer.cancel()
        super.onDestroyView()
    }

    private fun goBack() {
        findNavController().navigate(R.id.action_kidsSettingAppExitReservationDialogFragment_to_kidsSettingAppDialogFragment)
    }

    private fun observeViewModel() {
        // The hour, minute and second strings come from the Done handler and from the timer ticks;
        // null values leave the labels unchanged.
        mViewModel.reservedHour.observe(viewLifecycleOwner) { hour ->
            hour?.let {
                mBinding.tvReservedHour.text = it
            }
        }

        mViewModel.reservedMinute.observe(viewLifecycleOwner) { minute ->
            minute?.let {
                mBinding.tvReservedMinute.text = it
            }
        }

        mViewModel.reservedSecond.observe(viewLifecycleOwner) { second ->
            second?.let {
                mBinding.tvReservedSecond.text = it
            }
        }

        // Other screens can set this shared flag to true to cancel the reservation;
        // registerAppExitReservation sets it back to false so a new reservation is not cancelled
        // at once.
        mActivityViewModel.appExitReservationCancelled.observe(viewLifecycleOwner) { cancelled ->
            cancelled?.let {
                if (cancelled) {
                    cancelAppExitReservation()
                }
            }
        }
    }

    private fun bindListener() {
        mBinding.ivSettingBack.setOnClickListener {
            dismiss()
            findNavController().navigate(R.id.action_kidsSettingAppExitReservationDialogFragment_to_kidsSettingAppDialogFragment)
        }
        listenSettingDone()
        listenSettingCancel()
    }

    private fun listenSettingCancel() {
        mBinding.btnSettingCancel.setOnClickListener {
            cancelAppExitReservation()
        }
    }

    /**
     * Moves the UI back to the pickers, resets the alarm (nothing happens while mAlarm is null)
     * and stops ticking until the next Done press.
     */
    private fun cancelAppExitReservation() {
        toggleUiSettingButton(false)
        toggleUiReservedText(false)
        mAlarm?.reset()
        mTimer.cancel()
    }

    // Consumes every touch so it does not reach the views behind the dialog
    @SuppressLint("ClickableViewAccessibility")
    private fun endWithoutDispatchingEvent() {
        mBinding.layout.setOnTouchListener { _, _ -> true }
    }

    private fun listenSettingDone() {
        mBinding.btnSettingDone.setOnClickListener {
            registerAppExitReservation()
            mTimer.cancel()
            mTimer = Timer()
            // The first run is immediate and later runs come every 500 ms, so the seconds label
            // refreshes at least once per second.
            mTimer.schedule(createTimerTask(), 0L, 500L)
            toggleUiSettingButton(true)
            toggleUiReservedText(true)
            // Shows the full chosen duration at once, before any tick: 1 h 30 m gives (60 + 30) *
            // 60 * 1000 = 5,400,000 ms. The labels are updated only if formatRest yields exactly
            // three colon-separated parts.
            mViewModel.formatRest(((mCurrentHour * 60 + mCurrentMinute) * 60 * 1000).toLong()).split(":").let {
                if (it.isNotEmpty() && it.size == 3) {
                    mViewModel.updateReservedHour(it[0])
                    mViewModel.updateReservedMinute(it[1])
                    mViewModel.updateReservedSecond(it[2])
                }
            }
        }
    }

    private fun registerAppExitReservation() {
        // Int milliseconds from the picked values; for example, 2 h 5 m gives 125 * 60,000 =
        // 7,500,000 ms, which is added to the current epoch time.
        val delay = (mCurrentHour * 60 + mCurrentMinute) * 60 * 1000
        // The binder is taken from the host (MainActivity or X's KidsMainActivity) on first use.
        // If the host is neither, no alarm is set and mAlarm stays null.
        if (mAlarm == null) {
            val act = activity
            if (act is MainActivity) {
                mAlarm = act.getAlarmServiceBinder()
                mAlarm!!.setAlarm(System.currentTimeMillis() + delay, TAG)
            } else if (act is KidsMainActivity) {
                mAlarm = act.alarmServiceManager.binder
                mAlarm!!.setAlarm(System.currentTimeMillis() + delay, TAG)
            }
        } else {
            mAlarm!!.setAlarm(System.currentTimeMillis() + delay, TAG)
        }
        // Clears the cancelled flag so the observer in observeViewModel does not undo this
        // reservation.
        mActivityViewModel.updateAppExitReservationCancelled(false)
    }

    /**
     * true shows the countdown in place of the pickers; false does the reverse. INVISIBLE keeps
     * both layouts' space.
     */
    private fun toggleUiReservedText(data: Boolean) {
        if (data) {
            mBinding.llReservedTime.visibility = View.VISIBLE
            mBinding.llNumberPicker.visibility = View.INVISIBLE
        } else {
            mBinding.llReservedTime.visibility = View.INVISIBLE
            mBinding.llNumberPicker.visibility = View.VISIBLE
        }
    }

    /**
     * true swaps Done for Cancel while a reservation is active.
     */
    private fun toggleUiSettingButton(data: Boolean) {
        if (data) {
            mBinding.btnSettingDone.visibility = View.GONE
            mBinding.btnSettingCancel.visibility = View.VISIBLE
        } else {
            mBinding.btnSettingCancel.visibility = View.GONE
            mBinding.btnSettingDone.visibility = View.VISIBLE
        }
    }

    private fun initHoursNumberPicker() {
        mHours = mutableListOf()
        // For example, picker value 5 gets the label "05".
        for (i in mBinding.npHours.minValue..mBinding.npHours.maxValue) {
            mHours.add(String.format("%02d", i))
        }
        mBinding.npHours.displayedValues = mHours.toTypedArray()
        // The enabled look of the Done button is not refreshed here; updateUiSettingDone runs only
        // after a picker change.
        mBinding.npHours.value = 1

        mBinding.npHours.setOnValueChangedListener { _, _, newHour ->
            mCurrentHour = newHour
            updateUiSettingDone()
        }
    }

    private fun initMinutesNumberPicker() {
        mMinutes = mutableListOf()
        for (i in mBinding.npMinutes.minValue..mBinding.npMinutes.maxValue) {
            mMinutes.add(String.format("%02d", i))
        }
        mBinding.npMinutes.displayedValues = mMinutes.toTypedArray()

        mBinding.npMinutes.setOnValueChangedListener { _, _, newMinute ->
            mCurrentMinute = newMinute
            updateUiSettingDone()
        }
    }

    private fun updateUiSettingDone() {
        // A choice of 0 h 0 m disables Done, so a zero-delay reservation cannot be made.
        if (mCurrentHour == 0 && mCurrentMinute == 0) {
            updateUiSettingDoneInactive()
        } else {
            updateUiSettingDoneActive()
        }
    }

    private fun updateUiSettingDoneInactive() {
        mBinding.btnSettingDone.apply {
            isEnabled = false
            this.background = AppCompatResources.getDrawable(requireContext(), R.drawable.bg_kids_setting_app_exit_reservation_gray_radius)
            setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        }
    }

    private fun updateUiSettingDoneActive() {
        mBinding.btnSettingDone.apply {
            isEnabled = true
            this.background = AppCompatResources.getDrawable(requireContext(), R.drawable.bg_kids_setting_app_exit_reservation_white_radius)
            setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        }
    }

    private fun createTimerTask(): TimerTask {
        return object : TimerTask() {
            override fun run() {
                // TimerTask.run executes on the Timer's background thread, so the work is moved to
                // the main thread to update the view model and cancel mTimer.
                CoroutineScope(Dispatchers.Main).launch {
                    // The end time of the reservation in epoch milliseconds, read from the view
                    // model on every tick.
                    val endTime = mViewModel.spSettingAppExitReservation
                    // For example, an end time 65,400 ms from now leaves 64,400 ms after one
                    // TICK_INTERVAL is taken off, so the display runs one second ahead of the real
                    // remaining time.
                    restTimeMills = endTime - System.currentTimeMillis()
                    if (restTimeMills > 0) {
                        oldTimeMills = System.currentTimeMillis()
                        restTimeMills -= TICK_INTERVAL

                        mViewModel.formatRest(restTimeMills).split(":").let {
                            if (it.isNotEmpty() && it.size == 3) {
                                mViewModel.updateReservedHour(it[0])
                                mViewModel.updateReservedMinute(it[1])
                                mViewModel.updateReservedSecond(it[2])
                            }
                        }
                    } else {
                        // Once the end time has passed, ticking stops and the labels keep their
                        // last values.
                        mTimer.cancel()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Passed to setAlarm with each reservation.
         */
        const val TAG = "KidsSettingAppExitReservationDialogFragment"
        const val TICK_INTERVAL = 1000L
    }
}
