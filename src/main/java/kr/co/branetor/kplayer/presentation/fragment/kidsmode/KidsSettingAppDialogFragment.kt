/*
 * Shows a full-screen, transparent kids-mode settings dialog with a mobile-data toggle and links
 * to the exit-reservation, notice and FAQ screens. On setup, the saved preference is pushed into
 * the view model and copied to the button's selected flag. The view model's mobileDataUse LiveData
 * then picks the toggle icon. Clicks flip the selected flag and report it back, while back and
 * close both just dismiss.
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
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.FragmentKidsmodeSettingDialogBinding
import kr.co.branetor.kplayer.viewmodel.KidsSettingAppFragmentViewModel
import kr.co.branetor.utility.CommonUtils

@AndroidEntryPoint
class KidsSettingAppDialogFragment: Hilt_KidsSettingAppDialogFragment<FragmentKidsmodeSettingDialogBinding>(R.layout.fragment_kidsmode_setting_dialog) {
    /**
     * viewModels() scopes this to the fragment, so the toggle state lives as long as this dialog,
     * not the activity.
     */
    private val mViewModel: KidsSettingAppFragmentViewModel by viewModels()

    /**
     * Drawable resource ids used by observeMobileDataUse: the on icon when mobileDataUse is true,
     * the off icon otherwise.
     */
    private val mToggleSettingOn = R.drawable.ico_kids_toggle_setting_on
    private val mToggleSettingOff = R.drawable.ico_kids_toggle_setting_off

    companion object {
        const val TAG = "KidsSettingAppDialogFragment"
    }

    /**
     * Uses the live connection state from CommonUtils in place of the saved preference, setting
     * both the view model value and the selected flag so they agree.
     */
    private fun updateUiSyncSystemSettingMobileData() {
        val isConnected = CommonUtils.isMobileAvailableAndConnected(requireContext())
        mViewModel.toggleMobileDataUse(isConnected)
        mBinding.ibMobileDataUseSetting.isSelected = isConnected
    }

    override fun afterViewCreated() {
        // Seeds both the view model and the selected flag from the saved preference, so the first
        // click flips from that value.
        val isMobileDataUse = mViewModel.spMobileDataUse
        mViewModel.toggleMobileDataUse(isMobileDataUse)
        mBinding.ibMobileDataUseSetting.isSelected = isMobileDataUse

        // The observer is bound to viewLifecycleOwner, so it shows the current value once the view
        // starts and stops with the view.
        observeViewModel()

        mBinding.ibMobileDataUseSetting.setOnClickListener { view -> onMobileDataToggleClick(view) }
        mBinding.clAppExitReservation.setOnClickListener { view -> onAppExitReservationClick(view) }
        mBinding.clNotice.setOnClickListener { view -> onNoticeClick(view) }
        mBinding.clFaq.setOnClickListener { view -> onFaqClick(view) }
        mBinding.ivClose.setOnClickListener { view -> onCloseClick(view) }

        // 하부 클릭 이벤트 차단
        endWithoutDispatchingEvent()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Returning true for every key keeps all keys from the default dialog handling. Back
            // acts only on ACTION_DOWN, so its ACTION_UP does nothing.
            setOnKeyListener { _, keyCode, event ->
                if (KeyEvent.KEYCODE_BACK == keyCode && event.action == KeyEvent.ACTION_DOWN) {
                    goBack()
                }
                true
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.also { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Not cancelable, so outside touches and default back handling cannot close it; only
        // goBack dismisses.
        dialog?.setCancelable(false)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        // Set in onResume, after the dialog window is shown, so the window fills the screen
        // instead of wrapping its content.
        dialog?.window?.also { window ->
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    private fun onAppExitReservationClick(view: View) {
        // The analytics event is logged on every tap, before navigating.
        KBSPlusApplication.logEvent("kids_btn_endreservation")
        findNavController().navigate(
            R.id.action_kidsSettingAppDialogFragment_to_kidsSettingAppExitReservationDialogFragment,
            null,
            null
        )
    }

    private fun onNoticeClick(view: View) {
        findNavController().navigate(
            R.id.action_kidsSettingAppDialogFragment_to_kidsSettingNoticeFragment,
            null,
            null
        )
    }

    private fun onFaqClick(view: View) {
        findNavController().navigate(
            R.id.action_kidsSettingAppDialogFragment_to_kidsSettingFaqFragment,
            null,
            null
        )
    }

    /**
     * Consumes any touch reaching the root layout, so it never falls through to what lies behind
     * the transparent dialog. Child views with their own click listeners still handle theirs
     * first.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun endWithoutDispatchingEvent() {
        // 하부 클릭 이벤트 차단
        mBinding.layout.setOnTouchListener { _, _ -> true }
    }

    private fun goBack() {
        dismiss()
    }

    // region observe view model
    private fun observeMobileDataUse() {
        // Only the icon changes here; the selected flag is set separately, so callers update both.
        mViewModel.mobileDataUse.observe(viewLifecycleOwner) { isUse ->
            if (isUse) {
                mBinding.ibMobileDataUseSetting.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        mToggleSettingOn
                    )
                )
            } else {
                mBinding.ibMobileDataUseSetting.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        mToggleSettingOff
                    )
                )
            }
        }
    }

    private fun observeViewModel() {
        observeMobileDataUse()
    }
    // endregion

    // region button click
    private fun onMobileDataToggleClick(view: View) {
        // Example: a selected button becomes unselected and false goes to the view model, whose
        // update makes the observer show the off icon.
        val isSelected = view.isSelected.not()
        view.isSelected = isSelected
        mViewModel.toggleMobileDataUse(isSelected)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCloseClick(view: View) {
        goBack()
    }
    // endregion
}
