/*
 * Lets the user choose general, kids or simple mode, highlights one button at a time, and saves
 * the highlighted choice when confirm is pressed. The choice is held in mode, which only
 * setModeBackground changes. Confirm then opens MainActivity with "modeSelect" set to true. When
 * opened with "modeSelect" true, the stored mode is preselected; otherwise GENERAL is preselected.
 */
package kr.co.branetor.kplayer.intro.modeselect

import android.content.Intent
import base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.log.LogManager
import kr.co.branetor.kplayer.data.newModel.ModeSelection
import kr.co.branetor.kplayer.databinding.ActivityModeSelectionBinding
import kr.co.branetor.kplayer.ui.normal.MainActivity
import kr.co.branetor.kplayer.utility.KBSPlusUtil

@AndroidEntryPoint
class ModeSelectionActivity : BaseActivity<ActivityModeSelectionBinding>(R.layout.activity_mode_selection) {

    /**
     * Stays UNKNOWN if the preselected value matches none of the three modes. In that case confirm
     * saves nothing.
     */
    private var mode: ModeSelection = ModeSelection.UNKNOWN

    override fun afterViewCreated() {
        LogManager.kbsPlusLog("afterCreate ModeSelectionActivity")

        initStatusBar()

        // saveNicknameAndNavigate in the login screen sets no "modeSelect" extra, so the first
        // visit after login starts on GENERAL.
        if (!intent.getBooleanExtra("modeSelect", false)) {
            setModeBackground(ModeSelection.GENERAL.sp)
        } else {
            setModeBackground(KBSPlusApplication.prefs.getModeSelection())
        }

        binding.modeGeneral.setOnClickListener {
            setModeBackground(ModeSelection.GENERAL.sp)
        }
        binding.modeKids.setOnClickListener {
            setModeBackground(ModeSelection.KIDS.sp)
        }
        binding.modeSimple.setOnClickListener {
            setModeBackground(ModeSelection.SIMPLE.sp)
        }
        binding.btnConfirm.setOnClickListener {
            // UNKNOWN leaves the stored mode unchanged, yet MainActivity is still opened.
            when (mode) {
                ModeSelection.GENERAL -> KBSPlusApplication.prefs.setModeSelection(ModeSelection.GENERAL.sp)
                ModeSelection.KIDS -> KBSPlusApplication.prefs.setModeSelection(ModeSelection.KIDS.sp)
                ModeSelection.SIMPLE -> KBSPlusApplication.prefs.setModeSelection(ModeSelection.SIMPLE.sp)
                else -> Unit
            }
            val mainIntent = Intent(this@ModeSelectionActivity, MainActivity::class.java)
            mainIntent.putExtra("modeSelect", true)
            startActivity(mainIntent)
            finish()
        }
    }

    override fun initObserver() {}

    private fun setModeBackground(sp: String) {
        // Resets all three buttons before marking one, so at most one is ever highlighted.
        KBSPlusUtil.initModeButtonBackground(binding.modeGeneral)
        KBSPlusUtil.initModeButtonBackground(binding.modeKids)
        KBSPlusUtil.initModeButtonBackground(binding.modeSimple)
        // Matches the stored string form (sp) of each mode. For example, passing KIDS.sp sets mode
        // to KIDS and highlights modeKids.
        when (sp) {
            ModeSelection.GENERAL.sp -> {
                mode = ModeSelection.GENERAL
                KBSPlusUtil.checkModeButtonBackground(binding.modeGeneral)
            }
            ModeSelection.KIDS.sp -> {
                mode = ModeSelection.KIDS
                KBSPlusUtil.checkModeButtonBackground(binding.modeKids)
            }
            ModeSelection.SIMPLE.sp -> {
                mode = ModeSelection.SIMPLE
                KBSPlusUtil.checkModeButtonBackground(binding.modeSimple)
            }
            else -> Unit
        }
    }
}
