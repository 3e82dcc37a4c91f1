/*
 * Shows a full-screen kids-mode settings dialog with a mobile-data toggle, an entry to the
 * app-exit reservation dialog, notice and FAQ shortcuts handed to the host activity, and a close
 * button. The mobile-data flag is read from the NetworkSettings singleton and seeded into the view
 * model, whose observer mirrors it onto the toggle's selected state. Each click flips the flag in
 * both the view model and NetworkSettings together. The dialog is made non-cancelable, so only the
 * close button and the back-key listener dismiss it, and onResume sizes the window to fill the
 * screen.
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

import androidx.fragment.app.viewModels

import base.BaseDialogFragment

import dagger.hilt.android.AndroidEntryPoint

import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.log.LogManager
import kr.co.branetor.kplayer.databinding.FragmentKidsmodeSettingDialogBinding

import settings.NetworkSettings

@AndroidEntryPoint
class KidsSettingAppDialogFragment: BaseDialogFragment<FragmentKidsmodeSettingDialogBinding>(R.layout.fragment_kidsmode_setting_dialog) {

    private val viewModel: KidsSettingAppFragmentViewModel by viewModels<KidsSettingAppFragmentViewModel>()

    override fun afterViewCreated(){
        LogManager.kbsPlusLog("afterViewCreated KidsSettingAppDialogFragment")

        val networkUsable = NetworkSettings.getInstance().isNetworkUsable()

        // Seeding the view model before the observer below is attached means the observer's first
        // delivery already carries the stored value; the next line writes that same value back
        // unchanged.
        viewModel.networkUsable.value = networkUsable

        NetworkSettings.getInstance().setNetworkUsable(networkUsable)

        binding.ibMobileDataUseSetting.isSelected = networkUsable

        viewModel.networkUsable.observe(viewLifecycleOwner) { networkUsable ->
            binding.ibMobileDataUseSetting.isSelected = networkUsable
        }

        with(binding) {
            ibMobileDataUseSetting.let {
                it.setOnClickListener {
                    // A null value falls to the else branch, so the first click from an unset
                    // state turns mobile data on.
                    if(viewModel.networkUsable.value == true){
                        viewModel.networkUsable.value = false

                        NetworkSettings.getInstance().setNetworkUsable(false)
                    }else{
                        viewModel.networkUsable.value = true

                        NetworkSettings.getInstance().setNetworkUsable(true)
                    }
                }
            }

            clAppExitReservation.setOnClickListener {
                KidsSettingAppExitReservationDialogFragment().show(parentFragmentManager, null)
            }

            clNotice.setOnClickListener {
                (activity as KidsMainActivity).let {
                    it.moveNotice()
                }
            }

            clFaq.setOnClickListener {
                (activity as KidsMainActivity).let {
                    it.moveFAQ()
                }
            }

            ivClose.setOnClickListener {
                if(dialog?.isShowing == true){
                    dismiss()
                }
            }

            // Returning true consumes every touch that reaches the root layout.
            layout.setOnTouchListener { v, event ->
                true
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Because the dialog is non-cancelable, back does not close it by default; this
            // listener dismisses on the back key and returns false, leaving the event unconsumed.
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
        // A transparent window background lets only the inflated layout draw, with no default
        // dialog frame.
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.setCancelable(false)
        return super.onCreateView(inflater, container, savedInstanceState)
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
