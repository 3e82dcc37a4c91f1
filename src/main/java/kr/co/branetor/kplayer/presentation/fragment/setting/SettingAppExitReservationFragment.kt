/*
 * Lets the user pick an hour and minute delay, registers an app-exit alarm through a binder taken
 * from the host activity, and shows a live countdown. Each picker change stores the value and
 * enables Done only when the total delay is not zero. Done sets the alarm, starts a fresh Timer,
 * and swaps the pickers for the countdown text. Each tick posts the remaining time into the view
 * model's reservedTime, which the observer writes to the text view. Cancelling, from the button or
 * from the activity-wide flag, resets the alarm, stops the Timer and restores the pickers.
 */
package kr.co.branetor.kplayer.presentation.fragment.setting

import android.content.Context
import android.view.View
import androidx.activity.OnBackPressedCallback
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
import kr.co.branetor.kplayer.databinding.FragmentSettingAppExitReservationBinding
import kr.co.branetor.kplayer.presentation.activity.MainActivity
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity
import kr.co.branetor.kplayer.viewmodel.MainActivityViewModel
import kr.co.branetor.kplayer.viewmodel.SettingAppExitReservationFragmentViewModel
import kr.co.branetor.utility.AccessibilityUtils

@AndroidEntryPoint
class SettingAppExitReservationFragment: Hilt_SettingAppExitReservationFragment<FragmentSettingAppExitReservationBinding>(R.layout.fragment_setting_app_exit_reservation) {

    /**
     * Fragment-scoped view model that holds the reservation end time and the reservedTime LiveData
     * shown on screen.
     */
    internal val mViewModel: SettingAppExitReservationFragmentViewModel by viewModels()
    /**
     * Activity-scoped view model whose appExitReservationCancelled flag lets other screens cancel
     * the reservation shown here.
     */
    private val mActivityViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Stays null until the first Done press; after that the same binder is reused for every later
     * set or reset.
     */
    private var mAlarm: AlarmService.AlarmServiceBinder? = null

    private lateinit var callback : OnBackPressedCallback

    /**
     * Starts at 1 hour and 0 minutes, the same as the hour picker's initial value, so the stored
     * delay matches what the pickers show.
     */
    private var mCurrentHour = 1
    private var mCurrentMinute = 0
    private lateinit var mHours: MutableList<String>
    private lateinit var mMinutes: MutableList<String>

    /**
     * Assigned in afterViewCreated and replaced on every Done press, because a cancelled
     * java.util.Timer cannot be scheduled again.
     */
    lateinit var mTimer: Timer
    /**
     * Holds the wall-clock time of the latest tick that still had time left.
     */
    var oldTimeMills: Long = 0
    var restTimeMills:Long = 0

    private fun bindListener() {

        listenSettingDone()
        listenSettingCancel()

    }

    /**
     * Can run when no alarm was ever set; the safe call then skips the reset, and cancelling an
     * already cancelled Timer does nothing.
     */
    private fun cancelAppExitReservation() {

        toggleUiSettingButton(false)
        toggleUiReservedText(false)

        mAlarm?.reset()

        mTimer.cancel()

    }

    private fun goBack() {
        findNavController().navigate(R.id.action_settingAppExitReservationFragment_to_settingAppFragment)
    }

    /**
     * Builds one zero-padded label per value in the picker's range, so 5 shows as "05", and the
     * list size always equals max minus min plus one.
     */
    private fun initHoursNumberPicker() {
        mHours = mutableListOf()
        for (i in mBinding.npHours.minValue..mBinding.npHours.maxValue) {
            mHours.add("%02d".format(i))
        }
        mBinding.npHours.displayedValues = mHours.toTypedArray()
        mBinding.npHours.value = 1

        // newVal is the picker's integer value, not its label, so it is stored directly as the
        // hour.
        mBinding.npHours.setOnValueChangedListener { _, _, newVal ->

            mCurrentHour = newVal
            updateUiSettingDone()

        }

    }

    private fun initMinutesNumberPicker() {

        mMinutes = mutableListOf()
        for (i in mBinding.npMinutes.minValue..mBinding.npMinutes.maxValue) {
            mMinutes.add("%02d".format(i))
        }
        mBinding.npMinutes.displayedValues = mMinutes.toTypedArray()

        mBinding.npMinutes.setOnValueChangedListener { _, _, newVal ->

            mCurrentMinute = newVal
            updateUiSettingDone()

        }

    }

    /**
     * The Timer thread cannot touch LiveData or views, so each run launches on the main
     * dispatcher. If 3,600,000 ms remain, one tick is subtracted and formatRest receives
     * 3,599,000. At zero or less the Timer stops, and the text keeps its last value.
     */
    private fun createTimerTask(): TimerTask {

        return object : TimerTask() {
            override fun run() {

                CoroutineScope(Dispatchers.Main).launch {

                    val endTime = mViewModel.spSettingAppExitReservation
                    restTimeMills = endTime - System.currentTimeMillis()

                    if (restTimeMills > 0) {

                        oldTimeMills = System.currentTimeMillis()

                        restTimeMills -= TICK_INTERVAL // 1초
                        mViewModel.setReservedTime(mViewModel.formatRest(restTimeMills))

                    } else {
                        mTimer.cancel()
                    }

                }

            }
        }

    }

    /**
     * Announces the cancel action for accessibility before reverting to the picker state.
     */
    private fun listenSettingCancel() {

        mBinding.btnSettingCancel.setOnClickListener{ view ->

            val contentDescription = getString(R.string.content_description_setting_app_exit_reservation_cancel)
            AccessibilityUtils.viewAnnounceForAccessibility(view, contentDescription)

            cancelAppExitReservation()
        }

    }

    /**
     * The old Timer is cancelled before it is replaced, so two tasks never tick at once; a delay
     * of 0 runs the first tick right away.
     */
    private fun listenSettingDone() {

        mBinding.btnSettingDone.setOnClickListener { view ->

            val contentDescription = getString(R.string.content_description_setting_app_exit_reservation_done)
            AccessibilityUtils.viewAnnounceForAccessibility(view, contentDescription)

            registerAppExitReservation()

            // 예약 시작
            mTimer.cancel()
            mTimer = Timer()
            mTimer.schedule(createTimerTask(), 0, TICK_INTERVAL) // 즉시부터 1초마다

            // UI Update
            toggleUiSettingButton(true)
            toggleUiReservedText(true)

            // Set Reserved Time
            val reservedTime = mViewModel.formatRest((mCurrentHour * 3600000 + mCurrentMinute * 60000).toLong())
            mViewModel.setReservedTime(reservedTime)

        }

    }

    private fun observeViewModel() {

        // Null values are skipped, so the text keeps its previous content.
        mViewModel.reservedTime.observe(viewLifecycleOwner){
            it?.let {
                mBinding.tvReservedTime.text = it
            }
        }

        // A LiveData observer gets the current value when it subscribes, so reopening this screen
        // while the flag is true runs the cancel path again.
        mActivityViewModel.appExitReservationCancelled.observe(viewLifecycleOwner) {
            it?.let {
                if (it) cancelAppExitReservation()
            }
        }

    }

    private fun registerAppExitReservation() {

        // For example, 2 hours 5 minutes gives 7,200,000 + 300,000 = 7,500,000 ms, and the alarm
        // fires that long after the current time under TAG.
        val millis = mCurrentHour * 3600000 + mCurrentMinute * 60000

        // The binder is taken from MainActivity (or X's NormalMainActivity) on first use and
        // reused after that. If the host is neither, no alarm is set.
        if (mAlarm == null) {
            (activity as? MainActivity)?.let { mainActivity ->
                mAlarm = mainActivity.getAlarmServiceBinder()
                mAlarm!!.setAlarm(System.currentTimeMillis()  + millis, TAG)
            }
            (activity as? NormalMainActivity)?.let { normalActivity ->
                mAlarm = normalActivity.vodCastState
                mAlarm!!.setAlarm(System.currentTimeMillis()  + millis, TAG)
            }

        } else {
            mAlarm!!.setAlarm(System.currentTimeMillis() + millis, TAG)
        }

        // Clears the shared flag so the observer does not treat an earlier cancel as applying to
        // this new reservation.
        mActivityViewModel.updateAppExitReservationCancelled(false)

    }

    /**
     * INVISIBLE keeps each view's layout space, so the text and the pickers swap in place without
     * moving the layout.
     */
    private fun toggleUiReservedText(show: Boolean) {

        if (show) {
            mBinding.tvReservedTime.visibility = View.VISIBLE
            mBinding.llNumberPicker.visibility = View.INVISIBLE
        } else {
            mBinding.tvReservedTime.visibility = View.INVISIBLE
            mBinding.llNumberPicker.visibility = View.VISIBLE
        }

    }

    private fun toggleUiSettingButton(active: Boolean) {

        if (active) {
            mBinding.btnSettingDone.visibility = View.GONE
            mBinding.btnSettingCancel.visibility = View.VISIBLE
        } else {
            mBinding.btnSettingCancel.visibility = View.GONE
            mBinding.btnSettingDone.visibility = View.VISIBLE
        }

    }

    /**
     * Runs on every picker change and announces the disabled state whenever both values are zero.
     */
    private fun updateUiSettingDone() {

        // 모든 시간이 00일 땐 비활성화
        if (mCurrentHour == 0 && mCurrentMinute == 0) {
            val content = getString(R.string.content_description_setting_app_exit_reservation_inactive)
            AccessibilityUtils.viewAnnounceForAccessibility(mBinding.btnSettingDone, content)

            updateUiSettingDoneInactive()
        } else {
            updateUiSettingDoneActive()
        }

    }

    private fun updateUiSettingDoneActive() {

        mBinding.btnSettingDone.apply {
            isEnabled = true
            background = AppCompatResources.getDrawable(requireContext(), R.drawable.gradient_rectangle_bg)
            setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        }

    }

    private fun updateUiSettingDoneInactive() {

        mBinding.btnSettingDone.apply {
            isEnabled = false
            background = AppCompatResources.getDrawable(requireContext(), R.drawable.bg_setting_rounded_outlined_transparent_box)
            setTextColor(ContextCompat.getColor(requireContext(), R.color.color_979797))
        }

    }

    /**
     * The Timer is created before any listener or observer can call cancel on it; without it, the
     * lateinit access would throw.
     */
    override fun afterViewCreated() {
        mTimer  = Timer()
        mBinding.ivSettingBack.setOnClickListener {
            goBack()
        }
        bindListener()
        initHoursNumberPicker()
        initMinutesNumberPicker()
        observeViewModel()  // 알람 알림 개체 시 설정 변화 탐지.
    }

    /**
     * Registered with the fragment as lifecycle owner, so the system back press goes to the
     * settings screen through the navigation action.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onDetach() {
        super.onDetach()
        callback.remove()
    }

    /**
     * Only the countdown stops here; the alarm stays set, so the reservation outlives the view.
     */
    override fun onDestroyView() {
        mTimer.cancel()
        super.onDestroyView()
    }

companion object {
    const val TAG = "SettingAppExitReservationFragment"
    /**
     * Serves both as the Timer period and as the amount subtracted from each remaining-time
     * reading.
     */
    const val TICK_INTERVAL = 1000L
}

}
