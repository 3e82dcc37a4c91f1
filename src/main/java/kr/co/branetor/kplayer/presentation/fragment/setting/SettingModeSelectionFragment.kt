/*
 * Settings screen where the user picks one of three app modes (general, kids or simple), sees the
 * choice highlighted, and on confirm saves it and restarts the app. afterViewCreated seeds the
 * highlight from the mode the ViewModel already stores. Item clicks go through selectMode, which
 * updates both the visuals and mModeSelection. The confirm button then compares that pending
 * choice with the stored one. The system back press and the back icon both end in goBack, through
 * a callback registered in onAttach and removed in onDetach.
 */
package kr.co.branetor.kplayer.presentation.fragment.setting

import android.content.Context
import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import kr.co.branetor.domain.enumeration.ModeSelection
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.CommonAlertDialog
import kr.co.branetor.kplayer.databinding.FragmentSettingModeSelectionBinding
import kr.co.branetor.kplayer.presentation.activity.MainActivity
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity
import kr.co.branetor.kplayer.viewmodel.SettingModeSelectionFragmentViewModel
import kotlin.system.exitProcess

@AndroidEntryPoint
class SettingModeSelectionFragment :
    Hilt_SettingModeSelectionFragment<FragmentSettingModeSelectionBinding>(R.layout.fragment_setting_mode_selection) {
    private lateinit var callback: OnBackPressedCallback
    private val mViewModel: SettingModeSelectionFragmentViewModel by viewModels()
    /**
     * Holds the pending choice, which differs from the stored mode until confirm. Only selectMode
     * changes it, and only when given one of the three sp strings. If the stored mode matches none
     * of them, it stays UNKNOWN.
     */
    private var mModeSelection: ModeSelection = ModeSelection.UNKNOWN

    override fun afterViewCreated() {
        selectMode(mViewModel.spMode)
        clickEvent()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created enabled and tied to this fragment as lifecycle owner, so it takes every back
        // press while the fragment is active instead of the activity's default handling.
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

    private fun clickEvent() {
        mBinding.ivSettingBack.setOnClickListener { goBack() }
        mBinding.modeGeneral.setOnClickListener { selectMode(ModeSelection.GENERAL.sp) }
        mBinding.modeKids.setOnClickListener { selectMode(ModeSelection.KIDS.sp) }
        mBinding.modeSimple.setOnClickListener { selectMode(ModeSelection.SIMPLE.sp) }
        mBinding.btnConfirm.setOnClickListener {
            // Picking the already stored mode only shows an informational dialog; nothing is saved
            // and the app is not restarted.
            if (mViewModel.spMode == mModeSelection.sp) {
                showUiSameModeDialog()
            } else {

                // Any cast session is ended before the process is killed. The host must be
                // NormalMainActivity or MainActivity, since every other host goes to the
                // MainActivity cast.
                if (activity is NormalMainActivity) (activity as NormalMainActivity).castContext?.sessionManager?.endCurrentSession(true)
                else (activity as MainActivity).disconnectCasting()

                // For UNKNOWN nothing is saved, yet the restart below still runs.
                when (mModeSelection) {
                    ModeSelection.GENERAL -> {
                        mViewModel.setSpModeSync(ModeSelection.GENERAL.sp)
                        mViewModel.logEvent("btn_select_general")
                    }

                    ModeSelection.KIDS -> {
                        mViewModel.setSpModeSync(ModeSelection.KIDS.sp)
                        mViewModel.logEvent("btn_select_kids")
                    }

                    ModeSelection.SIMPLE -> {
                        mViewModel.setSpModeSync(ModeSelection.SIMPLE.sp)
                        mViewModel.logEvent("btn_select_easy")
                    }

                    else -> {}
                }

                // Saving happens before this call because restartApp ends the process. The new
                // mode then takes effect when the app launches again.
                requireContext().restartApp()
            }
        }
    }

    // Relaunches the app's launcher activity in a fresh task and kills the current process
    private fun Context.restartApp() {
        // Throws if the package has no launcher intent.
        val mStartActivity = packageManager.getLaunchIntentForPackage(packageName)!!
        // makeRestartActivityTask starts the launcher activity as the root of a fresh, cleared
        // task; exitProcess then discards all in-memory state.
        startActivity(Intent.makeRestartActivityTask(mStartActivity.component))
        exitProcess(0)
    }

    /**
     * Resets all three items to the unselected look, then highlights only the match. For example,
     * a KIDS.sp argument gives the kids item the gradient border, the 282828 background and the
     * check icon, and sets mModeSelection to KIDS. An unmatched string leaves every item
     * unselected and mModeSelection unchanged.
     */
    private fun selectMode(s: String) {
        mBinding.modeGeneral.mItemBorder.setBackgroundResource(R.color.color_121212)
        mBinding.modeGeneral.mItemBg.setBackgroundResource(R.color.color_1b1b1b)
        mBinding.modeGeneral.mMore.setImageResource(R.drawable.ic_mode_check_unselect)
        mBinding.modeKids.mItemBorder.setBackgroundResource(R.color.color_121212)
        mBinding.modeKids.mItemBg.setBackgroundResource(R.color.color_1b1b1b)
        mBinding.modeKids.mMore.setImageResource(R.drawable.ic_mode_check_unselect)
        mBinding.modeSimple.mItemBorder.setBackgroundResource(R.color.color_121212)
        mBinding.modeSimple.mItemBg.setBackgroundResource(R.color.color_1b1b1b)
        mBinding.modeSimple.mMore.setImageResource(R.drawable.ic_mode_check_unselect)

        if (s == ModeSelection.GENERAL.sp) {
            mModeSelection = ModeSelection.GENERAL
            mBinding.modeGeneral.mItemBorder.setBackgroundResource(R.drawable.gradient_button_confirm)
            mBinding.modeGeneral.mItemBg.setBackgroundResource(R.color.color_282828)
            mBinding.modeGeneral.mMore.setImageResource(R.drawable.ic_mode_check_select)
        } else if (s == ModeSelection.KIDS.sp) {
            mModeSelection = ModeSelection.KIDS
            mBinding.modeKids.mItemBorder.setBackgroundResource(R.drawable.gradient_button_confirm)
            mBinding.modeKids.mItemBg.setBackgroundResource(R.color.color_282828)
            mBinding.modeKids.mMore.setImageResource(R.drawable.ic_mode_check_select)
        } else if (s == ModeSelection.SIMPLE.sp) {
            mModeSelection = ModeSelection.SIMPLE
            mBinding.modeSimple.mItemBorder.setBackgroundResource(R.drawable.gradient_button_confirm)
            mBinding.modeSimple.mItemBg.setBackgroundResource(R.color.color_282828)
            mBinding.modeSimple.mMore.setImageResource(R.drawable.ic_mode_check_select)
        }
    }

    /**
     * Only a cancel-free notice: its confirm handler does nothing, so closing it leaves this
     * screen open with the same selection.
     */
    private fun showUiSameModeDialog() {
        CommonAlertDialog(requireContext()).apply {
            titleText.set(this@SettingModeSelectionFragment.getString(R.string.setting_app_mode_selection_dialog_title))
            contentText.set(this@SettingModeSelectionFragment.getString(R.string.setting_app_mode_selection_dialog_content))
            confirmText.set(this@SettingModeSelectionFragment.getString(R.string.setting_app_mode_selection_dialog_confirm))
            cancelBtnVisible.set(false)
            setOnConfirmClick {
            }
            show()
        }
    }

    private fun goBack() {
        // Both back paths close the screen without saving the pending choice.
        dismiss()
    }

    companion object {
        const val TAG = "SettingModeSelectionFragment"
    }
}
