/*
 * Drives the button panel of a simplified live player: channel-type buttons (TV, NVOD, radio, plus
 * a second TV and radio pair), previous and next channel, and volume up and down. All wiring
 * happens in bind, which takes a SimpleOnairPlayerControlsViewModel. Clicks mostly pass through
 * companion helpers that log an analytics event and forward the choice to the view model. The view
 * model's channel-type LiveData then drives the highlight styling of the buttons. A separate
 * folding observer records hinge state into fields, and it needs windowInfoTracker assigned before
 * it runs.
 */
package kr.co.branetor.kplayer.simple.onair

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker

import kotlinx.coroutines.launch

import kr.co.branetor.domain.enumeration.SimpleOnairChannelType
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.KBSPlusApplication
import kr.co.branetor.kplayer.common.base.BaseFragment
import kr.co.branetor.kplayer.common.utility.Extensions
import kr.co.branetor.kplayer.databinding.FragmentSimpleOnairCallbackScreenBinding
import kr.co.branetor.utility.AccessibilityUtils
import kr.co.branetor.utility.CommonUtils

class SimpleOnairCallbackScreenFragment :
    BaseFragment<FragmentSimpleOnairCallbackScreenBinding>(R.layout.fragment_simple_onair_callback_screen) {

    /**
     * True only when the first reported folding feature is FLAT; written by the folding collector.
     */
    private var isOpened: Boolean = false
    private var isFoldablePhone: Boolean = false
    /**
     * Set to true in onCreate for tablets and never cleared elsewhere in this class.
     */
    private var isFoldStart: Boolean = false

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, so it must be
     * set before observeFoldingState runs.
     */
    private lateinit var windowInfoTracker: WindowInfoTracker

    /**
     * Companion functions have no fragment instance, so each helper receives the fragment or view
     * model explicitly.
     */
    companion object {

        private fun onVolumeUpClicked(
            fragment: SimpleOnairCallbackScreenFragment,
            view: View
        ) {
            with(fragment) {
                Extensions.volumeUp(requireContext(), view)
            }
        }

        private fun onTvButtonClicked(
            viewModel: SimpleOnairPlayerControlsViewModel,
            view: View
        ) {
            KBSPlusApplication.logEvent("easy_btn_tv")
            viewModel.onClickChannelType(SimpleOnairChannelType.TV)
        }

        private fun onChannelNextClicked(
            viewModel: SimpleOnairPlayerControlsViewModel,
            fragment: SimpleOnairCallbackScreenFragment,
            view: View
        ) {
            // The view model switches channel first, then accessibility services are given a
            // spoken announcement tied to the clicked view.
            viewModel.onClickChannelNext()
            with(fragment) {
                val announceText = requireContext().getString(R.string.content_description_simple_onair_next_channel)
                AccessibilityUtils.viewAnnounceForAccessibility(view, announceText)
            }
        }

        private fun onRadioButtonClicked(
            viewModel: SimpleOnairPlayerControlsViewModel,
            view: View
        ) {
            KBSPlusApplication.logEvent("easy_btn_radio")
            viewModel.onClickChannelType(SimpleOnairChannelType.RADIO)
        }

        private fun onNvodButtonClicked(
            viewModel: SimpleOnairPlayerControlsViewModel,
            view: View
        ) {
            KBSPlusApplication.logEvent("easy_btn_nvod")
            viewModel.onClickChannelType(SimpleOnairChannelType.NVOD)
        }

        private fun onTv2ButtonClicked(
            viewModel: SimpleOnairPlayerControlsViewModel,
            view: View
        ) {
            // Logs the same event name as the primary TV button, so analytics cannot tell the two
            // apart.
            KBSPlusApplication.logEvent("easy_btn_tv")
            viewModel.onClickChannelType(SimpleOnairChannelType.TV)
        }

        private fun onRadio2ButtonClicked(
            viewModel: SimpleOnairPlayerControlsViewModel,
            view: View
        ) {
            KBSPlusApplication.logEvent("easy_btn_radio")
            viewModel.onClickChannelType(SimpleOnairChannelType.RADIO)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireContext is valid here because onCreate runs only after the fragment is attached.
        if (CommonUtils.checkTablet(requireContext())) {
            isFoldStart = true
        }
    }

    /**
     * Nothing is set up here; all listeners and observers are attached in bind.
     */
    override fun afterViewCreated() {}

    fun bind(viewModel: SimpleOnairPlayerControlsViewModel) {

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed;
        // calling bind before the view exists throws IllegalStateException.
        viewModel.liveDataChannelType.observe(viewLifecycleOwner) { type ->

            when (type) {
                // TV and radio each highlight both buttons of their pair. For example, RADIO
                // selects tvSimpleOnairRadio and tvSimpleOnairRadio2 and clears the other three.
                SimpleOnairChannelType.TV -> {
                    selectedUiCircleButton(mBinding.tvSimpleOnairTv)
                    deselectedUiCircleButton(mBinding.tvSimpleOnairNvod)
                    deselectedUiCircleButton(mBinding.tvSimpleOnairRadio)
                    selectedUiCircleButton(mBinding.tvSimpleOnairTv2)
                    deselectedUiCircleButton(mBinding.tvSimpleOnairRadio2)
                }
                // NVOD has a single button, so only one of the five is highlighted.
                SimpleOnairChannelType.NVOD -> {
                    selectedUiCircleButton(mBinding.tvSimpleOnairNvod)
                    deselectedUiCircleButton(mBinding.tvSimpleOnairTv)
                    deselectedUiCircleButton(mBinding.tvSimpleOnairRadio)
                    deselectedUiCircleButton(mBinding.tvSimpleOnairTv2)
                    deselectedUiCircleButton(mBinding.tvSimpleOnairRadio2)
                }
                SimpleOnairChannelType.RADIO -> {
                    selectedUiCircleButton(mBinding.tvSimpleOnairRadio)
                    deselectedUiCircleButton(mBinding.tvSimpleOnairTv)
                    deselectedUiCircleButton(mBinding.tvSimpleOnairNvod)
                    deselectedUiCircleButton(mBinding.tvSimpleOnairTv2)
                    selectedUiCircleButton(mBinding.tvSimpleOnairRadio2)
                }
                else -> {}
            }
        }

        with(mBinding) {

            // Handled inline, mirroring the next-channel helper, with its own announcement string.
            llSimpleOnairPrev.setOnClickListener { view ->
                viewModel.onClickChannelPrev()
                val announceText = requireContext().getString(R.string.content_description_simple_onair_pre_channel)
                AccessibilityUtils.viewAnnounceForAccessibility(view, announceText)
            }

            llSimpleOnairNext.setOnClickListener { view ->
                onChannelNextClicked(viewModel, this@SimpleOnairCallbackScreenFragment, view)
            }
            tvSimpleOnairTv.setOnClickListener { view -> onTvButtonClicked(viewModel, view) }

            tvSimpleOnairTv2.setOnClickListener { view -> onTv2ButtonClicked(viewModel, view) }
            tvSimpleOnairNvod.setOnClickListener { view -> onNvodButtonClicked(viewModel, view) }

            tvSimpleOnairRadio.setOnClickListener { view -> onRadioButtonClicked(viewModel, view) }
            tvSimpleOnairRadio2.setOnClickListener { view -> onRadio2ButtonClicked(viewModel, view) }

            llSimpleOnairVolumeUp.setOnClickListener { view ->
                onVolumeUpClicked(this@SimpleOnairCallbackScreenFragment, view)
            }
            // Volume down calls Extensions directly rather than going through a companion helper.
            llSimpleOnairVolumeDown.setOnClickListener { view -> Extensions.volumeDown(requireContext(), view) }
        }
    }

    private fun deselectedUiCircleButton(view: TextView) {
        // The unselected style is the plain circle background with white text;
        // selectedUiCircleButton inverts it to a white background with black text.
        view.background = ContextCompat.getDrawable(requireContext(), R.drawable.simple_onair_rounded_circle)
        view.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
    }

    private fun selectedUiCircleButton(view: TextView) {
        view.background = ContextCompat.getDrawable(requireContext(), R.drawable.simple_onair_rounded_circle_white)
        view.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
    }

    private fun observeFoldingState() {
        // Layout info is tracked for the host activity's window, not for the fragment's view.
        val windowLayoutInfoFlow = windowInfoTracker.windowLayoutInfo(requireActivity())
        // Collection runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            windowLayoutInfoFlow.collect { layoutInfo ->
                val foldingFeature = layoutInfo.displayFeatures.filterIsInstance<FoldingFeature>().firstOrNull()
                // Only the first FoldingFeature in the list is considered; a device that reports
                // none counts as not foldable.
                isFoldablePhone = foldingFeature != null
                // With no feature, null == FLAT gives false, and HALF_OPENED also gives false, so
                // only a fully flat hinge counts as opened.
                isOpened = foldingFeature?.state == FoldingFeature.State.FLAT
            }
        }
    }


}
