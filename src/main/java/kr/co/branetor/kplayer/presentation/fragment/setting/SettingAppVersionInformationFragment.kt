/*
 * Shows the installed app version next to the latest version fetched through the view model, and
 * switches the update button between an enabled state that opens the store page and a disabled
 * grey state. afterViewCreated fills in the current version before it starts the fetch and
 * observes the result, so the comparison reads the installed text. The system back callback added
 * in onAttach and the back arrow both navigate to the settings screen. onDetach removes that
 * callback and shows the bottom navigation that afterViewCreated hid.
 */
package kr.co.branetor.kplayer.presentation.fragment.setting

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.FragmentSettingAppVersionInformationBinding
import kr.co.branetor.kplayer.viewmodel.SettingAppVersionInformationFragmentViewModel
import kr.co.branetor.utility.AccessibilityUtils
import kr.co.branetor.utility.CommonUtils

class SettingAppVersionInformationFragment : Hilt_SettingAppVersionInformationFragment<FragmentSettingAppVersionInformationBinding>(R.layout.fragment_setting_app_version_information) {

    companion object {
        const val TAG = "SettingAppVersionInformationFragment"
        /**
         * Store page address passed to handleOutLink, and only from the update button in the
         * outdated state.
         */
        const val MARKET_URL = "market://details?id=kr.co.branetor.kplayer"
    }

    private val mViewModel: SettingAppVersionInformationFragmentViewModel by viewModels()

    /**
     * Set in onAttach and removed in onDetach, so onDetach depends on onAttach having run first.
     */
    private lateinit var callback: OnBackPressedCallback

    override fun afterViewCreated() {
        hideBottomNavigationUi()

        mBinding.ivSettingBack.setOnClickListener {
            goBack()
        }

        mBinding.llOpensourceLicense.setOnClickListener {
            navigateSettingOpenSourceLicenseFragment()
        }

        // This must run before observeLatestVersion so that the observer compares against the
        // installed version rather than empty text.
        setCurrentVersion()

        mViewModel.executeApiGetVersion()

        observeLatestVersion()
    }

    private fun goBack() {
        // Navigates through an action instead of popping the back stack, so system back and the
        // back arrow reach the same settings screen.
        findNavController().navigate(R.id.action_settingAppVersionInformationFragment_to_settingAppFragment, null, null)
    }

    private fun navigateSettingOpenSourceLicenseFragment() {
        findNavController().navigate(R.id.action_settingAppVersionInformationFragment_to_settingOpensourceLicenseFragment, null, null)
    }

    private fun handleOutLink(url: String) {
        // If no installed app handles the market scheme, startActivity throws and the exception is
        // logged.
        try {
            val schemeType = Uri.parse(url)
            Intent(Intent.ACTION_VIEW, schemeType).also { startActivity(it) }
        } catch (e: Exception) {
            Log.w(TAG, "Unable to open link: $url", e)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        }
        // The callback is enabled from creation and bound to this fragment's lifecycle, so it
        // takes over system back while this screen is attached.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onDetach() {
        super.onDetach()

        callback.remove()

        showBottomNavigationUi()
    }

    private fun observeLatestVersion() {
        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed.
        mViewModel.getVersionStr().observe(viewLifecycleOwner) { latestVersion ->
            if (latestVersion == null) return@observe
            mBinding.tvVersionLatest.text = latestVersion

            // Compares the two labels' text. For example, "2.1.0" against "2.1.1" differs and
            // enables the update. Any textual difference, even a lower latest version, counts as
            // outdated.
            if (mBinding.tvVersionCurrent.text != mBinding.tvVersionLatest.text) {
                updateUiIfNotLatestVersion()
            } else {
                updateUiIfLatestVersion()
            }
        }
    }

    private fun updateUiIfNotLatestVersion() {
        mBinding.llVersionStateLatestNot.visibility = View.VISIBLE
        mBinding.tvVersionStateLatest.visibility = View.GONE
        mBinding.tvVersionUpdate.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        mBinding.tvVersionUpdate.background = AppCompatResources.getDrawable(requireContext(), R.drawable.background_setting_rounded_gradient_button)
        mBinding.tvVersionUpdate.isEnabled = true

        // The listener is attached only here. The latest state disables the button rather than
        // clearing the listener.
        mBinding.tvVersionUpdate.setOnClickListener {
            AccessibilityUtils.viewAnnounceForAccessibility(it, getString(R.string.content_description_setting_app_version_information_update))

            // Logs the analytics event before opening the store page.
            KBSPlusApplication.logEvent("btn_appupdate")
            handleOutLink(MARKET_URL)
        }
    }

    private fun updateUiIfLatestVersion() {
        mBinding.tvVersionStateLatest.visibility = View.VISIBLE
        mBinding.llVersionStateLatestNot.visibility = View.GONE
        mBinding.tvVersionUpdate.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_979797))
        mBinding.tvVersionUpdate.background = AppCompatResources.getDrawable(requireContext(), R.drawable.background_setting_rounded_outlined_box)
        mBinding.tvVersionUpdate.isEnabled = false
    }

    private fun setCurrentVersion() {
        // This text is the left side of the comparison in observeLatestVersion.
        mBinding.tvVersionCurrent.text = CommonUtils.getVersionName(requireContext())
    }
}
