/*
 * Settings screen that shows six stored on/off preferences, the app's version status and links to
 * further setting pages. afterViewCreated reads each preference from the view model, passes it
 * back through the matching toggle call and sets the toggle view's selected state. It then
 * attaches observers that swap the toggle icons whenever the view model's LiveData changes. A
 * click flips the view's selected state, announces it for accessibility, sends the new value to
 * the view model and shows a toast or a timestamped dialog. Both system back and the back icon go
 * through goBack, and the bottom navigation is hidden on view creation and restored on detach.
 */
package kr.co.branetor.kplayer.presentation.fragment.setting

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.CommonAlertDialog
import kr.co.branetor.kplayer.databinding.FragmentSettingAppBinding
import kr.co.branetor.kplayer.presentation.widget.toast.KToast
import kr.co.branetor.kplayer.viewmodel.SettingAppFragmentViewModel
import kr.co.branetor.utility.AccessibilityUtils
import kr.co.branetor.utility.CommonUtils
import kr.co.branetor.utility.DatetimeUtils
import kr.co.branetor.utility.PlayerUtils

/**
 * Uses one layout binding (mBinding) for every row; each setting row exposes a toggle view whose
 * selected state and icon are kept separately.
 */
class SettingAppFragment : Hilt_SettingAppFragment<FragmentSettingAppBinding>(R.layout.fragment_setting_app) {
    private val mViewModel: SettingAppFragmentViewModel by viewModels()
    /**
     * Drawable resource ids for the toggle icon. The observers choose one of them from the view
     * model value, not from the view's isSelected flag.
     */
    private val mToggleSettingOn: Int = R.drawable.ico_toggle_setting_on
    private val mToggleSettingOff: Int = R.drawable.ico_toggle_setting_off
    /**
     * Its result callback sets the mobile data preference from the current mobile connection
     * state, whatever the user chose on the other screen.
     */
    private lateinit var mMobileDataUseIntentResult: ActivityResultLauncher<Intent>
    /**
     * Used by launchApplicationDetailsSettings; its callback can only switch PiP on, never off.
     */
    private lateinit var mApplicationDetailsSettingsIntentResult: ActivityResultLauncher<Intent>
    /**
     * Kept as a field so onDetach can remove the same callback instance that onAttach registered.
     */
    private lateinit var callback: OnBackPressedCallback
    /**
     * Stays null until setCurrentVersion runs. While it is null, observeLatestVersion leaves the
     * version warning untouched.
     */
    private var mCurrentVersion: String? = null

    /**
     * Order matters here: the local version must be read before the server version arrives so the
     * comparison has both sides, and the stored preferences are applied before the click listeners
     * are bound.
     */
    override fun afterViewCreated() {
        hideBottomNavigationUi()
        setCurrentVersion()
        mViewModel.executeApiGetVersion()
        setupNavigate()

        // Stored values are read once, here, and become the starting state for both the view model
        // and the toggle views.
        val newsNotification = mViewModel.getSpNewsNotification()
        val contentsNotification = mViewModel.getSpContentsNotification()
        val eventNotification = mViewModel.getSpEventNotification()
        val mobileDataUse = mViewModel.getSpMobileDataUse()
        val radioBackgroundPlay = mViewModel.getSpRadioBackgroundPlay()
        val pipPlay = mViewModel.getSpPipPlay()

        mViewModel.toggleNewsNotification(newsNotification)
        // isSelected is seeded from the stored value so that the first click flips from the real
        // state. For example, a stored true makes the first tap send false.
        mBinding.llSettingAppNewsNotification.toggle.isSelected = newsNotification

        mViewModel.toggleContentsNotification(contentsNotification)
        mBinding.llSettingAppContentsNotification.toggle.isSelected = contentsNotification

        mViewModel.toggleEventNotification(eventNotification)
        mBinding.llSettingAppEventNotification.toggle.isSelected = eventNotification

        mViewModel.toggleMobileDataUse(mobileDataUse)
        mBinding.llSettingAppMobileDataUse.toggle.isSelected = mobileDataUse

        mViewModel.toggleRadioBackgroundPlay(radioBackgroundPlay)
        mBinding.llSettingAppRadioBackgroundPlay.toggle.isSelected = radioBackgroundPlay

        mViewModel.togglePipPlay(pipPlay)
        mBinding.llSettingAppPipPlay.toggle.isSelected = pipPlay

        // Logs an analytics event before it navigates. The other two rows below navigate without
        // logging.
        mBinding.llAppVersionInformation.setOnClickListener {
            KBSPlusApplication.logEvent("btn_appinfo")
            findNavController().navigate(R.id.action_settingAppFragment_to_settingAppVersionInformationFragment)
        }

        mBinding.llTermsOfUseAndPolicy.setOnClickListener {
            findNavController().navigate(R.id.action_settingAppFragment_to_settingTermsOfUseAndPolicyFragment)
        }

        mBinding.llPrivacyPolicy.setOnClickListener {
            findNavController().navigate(R.id.action_settingAppFragment_to_settingPrivatePolicyFragment)
        }

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed even
        // though the fragment may outlive it.
        observeViewModel()
        bindListener()

        registerForMobileDataUseIntentActivityResult()
        registerForApplicationDetailsSettingsIntentActivityResult()
    }

    /**
     * The callback is created enabled (true), so a system back press runs goBack instead of the
     * default back-stack pop.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        }
        // Registering with this fragment as owner ties the callback to the fragment's lifecycle,
        // so it only receives back presses while the fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * Undoes what onAttach and afterViewCreated set up: it removes the back handler and shows the
     * bottom navigation that was hidden.
     */
    override fun onDetach() {
        super.onDetach()
        callback.remove()
        showBottomNavigationUi()
    }

    /**
     * Stores the installed app's version name, which observeLatestVersion compares against the
     * server value.
     */
    private fun setCurrentVersion() {
        mCurrentVersion = CommonUtils.getVersionName(requireContext())
    }

    private fun bindListener() {
        listenSettingAppNewsNotification()
        listenSettingAppContentsNotification()
        listenSettingAppEventNotification()
        listenSettingAppMobileDataUse()
        listenSettingAppRadioBackgroundPlay()
        listenSettingAppPipPlay()
    }

    /**
     * Flipping isSelected comes first, so the announcement, the view model call and the toast all
     * see the new state. For example, a toggle that is off becomes on, announces the "on" text,
     * sends true and shows the "set" toast.
     */
    private fun listenSettingAppNewsNotification() {
        mBinding.llSettingAppNewsNotification.toggle.setOnClickListener {
            KBSPlusApplication.logEvent("btn_set_breakingnews")
            // The view is the only local holder of the clicked state. The icon changes only when
            // the view model's observer fires.
            it.isSelected = !it.isSelected
            toggleAnnounceAccessibility(it)

            mViewModel.toggleNewsNotification(it.isSelected)

            updateUiNewsNotification(it.isSelected)
        }
    }

    /**
     * Same flip, announce and update sequence as the news row, but the feedback is a dialog with a
     * timestamp instead of a toast.
     */
    private fun listenSettingAppContentsNotification() {
        // 콘텐츠 알림
        mBinding.llSettingAppContentsNotification.toggle.setOnClickListener {
            it.isSelected = !it.isSelected
            toggleAnnounceAccessibility(it)

            mViewModel.toggleContentsNotification(it.isSelected)

            updateUiContentsNotification(it.isSelected)
        }
    }

    /**
     * Same sequence as the contents row, using the event dialog texts.
     */
    private fun listenSettingAppEventNotification() {
        // 이벤트 알림
        mBinding.llSettingAppEventNotification.toggle.setOnClickListener {
            it.isSelected = !it.isSelected
            toggleAnnounceAccessibility(it)

            mViewModel.toggleEventNotification(it.isSelected)

            updateUiEventNotification(it.isSelected)
        }
    }

    /**
     * Same sequence as the news row, with a mobile data toast as feedback.
     */
    private fun listenSettingAppMobileDataUse() {
        // 모바일 데이터 사용
        mBinding.llSettingAppMobileDataUse.toggle.setOnClickListener {
            it.isSelected = !it.isSelected
            toggleAnnounceAccessibility(it)

            mViewModel.toggleMobileDataUse(it.isSelected)

            showToastUiMobileDataUse(it.isSelected)
        }
    }

    /**
     * Same sequence as the news row, with a radio background play toast as feedback.
     */
    private fun listenSettingAppRadioBackgroundPlay() {
        // 라디오 백그라운드 재생 사용
        mBinding.llSettingAppRadioBackgroundPlay.toggle.setOnClickListener {
            it.isSelected = !it.isSelected
            toggleAnnounceAccessibility(it)

            mViewModel.toggleRadioBackgroundPlay(it.isSelected)

            showToastUiRadioBackgroundPlay(it.isSelected)
        }
    }

    /**
     * Same sequence as the news row, with a PiP toast as feedback. It does not check the system
     * PiP permission.
     */
    private fun listenSettingAppPipPlay() {
        // 멀티태스킹 재생 사용
        mBinding.llSettingAppPipPlay.toggle.setOnClickListener {
            it.isSelected = !it.isSelected
            toggleAnnounceAccessibility(it)

            mViewModel.togglePipPlay(it.isSelected)

            showToastUiPipPlay(it.isSelected)
        }
    }

    private fun setupNavigate() {
        navigateBack()
        navigateAppExitReservation()
    }

    private fun navigateAppExitReservation() {
        mBinding.llAppExitReservation.setOnClickListener {
            findNavController().navigate(R.id.action_settingAppFragment_to_settingAppExitReservationFragment)
        }
    }

    /**
     * The on-screen back icon and the system back press both use goBack, so they end on the same
     * destination.
     */
    private fun navigateBack() {
        mBinding.ivSettingBack.setOnClickListener {
            goBack()
        }
    }

    private fun observeViewModel() {
        observeLatestVersion()
        observeNewsNotification()
        observeContentsNotification()
        observeEventNotification()
        observeMobileDataUse()
        observeRadioBackgroundPlay()
        observePipPlay()
    }

    /**
     * When the launched screen returns, the preference becomes true only if a mobile network is
     * available and connected at that moment. For example, returning with Wi-Fi only sets it to
     * false.
     */
    private fun registerForMobileDataUseIntentActivityResult() {
        mMobileDataUseIntentResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (CommonUtils.isMobileAvailableAndConnected(requireContext())) {
                mViewModel.toggleMobileDataUse(true)
            } else {
                mViewModel.toggleMobileDataUse(false)
            }
        }
    }

    /**
     * After the system app details screen closes, PiP is re-checked. It is turned on only when
     * opsPipMode reports true; otherwise the current value is kept.
     */
    private fun registerForApplicationDetailsSettingsIntentActivityResult() {
        mApplicationDetailsSettingsIntentResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (PlayerUtils.opsPipMode(requireContext())) {
                    mViewModel.togglePipPlay(true)
                }
            }
    }

    /**
     * Shows a red "update needed" label when the server version differs from the local one, and a
     * gray "latest version" label when they match.
     */
    private fun observeLatestVersion() {
        mViewModel.getVersionStr().observe(viewLifecycleOwner) { vs ->

            if (vs != null && mCurrentVersion != null) {
                // This is a plain string inequality with no ordering. Any difference, such as
                // "2.1.0" against "2.1.1", shows the update warning, even if the local version is
                // the newer one.
                if (mCurrentVersion != vs) {
                    mBinding.llAppVersionInformation.warning.apply {
                        text = "버전 업데이트 필요"
                        setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.color_ed4d4d
                            )
                        )

                        setCompoundDrawablesWithIntrinsicBounds(
                            AppCompatResources.getDrawable(
                                requireContext(),
                                R.drawable.ico_alert_red
                            ),
                            null,
                            null,
                            null
                        )

                        visibility = View.VISIBLE
                        gravity = Gravity.CENTER
                    }
                } else {
                    mBinding.llAppVersionInformation.warning.apply {
                        text = "최신버전입니다."
                        setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.color_979797
                            )
                        )
                        setCompoundDrawablesWithIntrinsicBounds(
                            AppCompatResources.getDrawable(
                                requireContext(),
                                R.drawable.ico_alert_gray
                            ),
                            null,
                            null,
                            null
                        )

                        visibility = View.VISIBLE
                        gravity = Gravity.CENTER
                    }
                }
            }
        }
    }

    /**
     * Only the icon changes here. The toggle's selected state is set by the click handler or by
     * afterViewCreated, so the two can differ if the view model changes the value on its own.
     */
    private fun observeNewsNotification() {
        mViewModel.getNewsNotification().observe(viewLifecycleOwner) { it ->
            if (it) {
                mBinding.llSettingAppNewsNotification.toggle.setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(), mToggleSettingOn
                    )
                )
            } else {
                mBinding.llSettingAppNewsNotification.toggle.setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(), mToggleSettingOff
                    )
                )
            }

        }
    }

    private fun observeContentsNotification() {
        mViewModel.getContentsNotification().observe(viewLifecycleOwner) { it ->
            if (it) {
                mBinding.llSettingAppContentsNotification.toggle.setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(), mToggleSettingOn
                    )
                )
            } else {
                mBinding.llSettingAppContentsNotification.toggle.setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(), mToggleSettingOff
                    )
                )
            }
        }
    }

    private fun observeEventNotification() {
        mViewModel.getEventNotification().observe(viewLifecycleOwner) { it ->
            if (it) {
                mBinding.llSettingAppEventNotification.toggle.setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(), mToggleSettingOn
                    )
                )
            } else {
                mBinding.llSettingAppEventNotification.toggle.setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(), mToggleSettingOff
                    )
                )
            }
        }
    }

    /**
     * Also fires when the mobile data result callback rewrites the value, so the icon shows the
     * connection-based result rather than the user's tap.
     */
    private fun observeMobileDataUse() {
        mViewModel.getMobileDataUse().observe(viewLifecycleOwner) { it ->
            if (it) {
                mBinding.llSettingAppMobileDataUse.toggle.setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(), mToggleSettingOn
                    )
                )
            } else {
                mBinding.llSettingAppMobileDataUse.toggle.setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(), mToggleSettingOff
                    )
                )
            }
        }
    }

    private fun observeRadioBackgroundPlay() {
        mViewModel.getRadioBackgroundPlay().observe(viewLifecycleOwner) { it ->
            if (it) {
                mBinding.llSettingAppRadioBackgroundPlay.toggle.setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(), mToggleSettingOn
                    )
                )
            } else {
                mBinding.llSettingAppRadioBackgroundPlay.toggle.setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(), mToggleSettingOff
                    )
                )
            }
        }
    }

    /**
     * Also fires when the app details result turns PiP on, which updates the icon even though the
     * toggle's isSelected is not changed there.
     */
    private fun observePipPlay() {
        mViewModel.getPipPlay().observe(viewLifecycleOwner) { it ->

            if (it) {
                mBinding.llSettingAppPipPlay.toggle.setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(), mToggleSettingOn
                    )
                )
            } else {
                mBinding.llSettingAppPipPlay.toggle.setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(), mToggleSettingOff
                    )
                )
            }
        }
    }

    /**
     * Forwards the flag to the contents dialog, which shows agree text for true and disagree text
     * for false.
     */
    private fun updateUiContentsNotification(toggle: Boolean) {
        if (toggle) {
            checkContentPushNoticeResultPopup(true)
        } else {
            checkContentPushNoticeResultPopup(false)
        }
    }

    private fun updateUiEventNotification(toggle: Boolean) {
        if (toggle) {
            checkEventPushNoticeResultPopup(true)
        } else {
            checkEventPushNoticeResultPopup(false)
        }
    }

    private fun updateUiNewsNotification(toggled: Boolean) {
        if (toggled) {
            KToast.show(requireContext(), "뉴스특보 알림이 설정되었습니다.")
        } else {
            KToast.show(requireContext(), "뉴스특보 알림 설정이 해제되었습니다.")
        }
    }

    private fun showToastUiMobileDataUse(toggled: Boolean) {
        if (toggled) {
            KToast.show(requireContext(), "모바일 데이터 사용이 설정되었습니다.")
        } else {
            KToast.show(requireContext(), "모바일 데이터 사용 설정이 해제되었습니다.")
        }
    }

    private fun showToastUiRadioBackgroundPlay(toggled: Boolean) {
        if (toggled) {
            KToast.show(requireContext(), "라디오 백그라운드 재생 사용이 설정되었습니다.")
        } else {
            KToast.show(requireContext(), "라디오 백그라운드 사용 설정이 해제되었습니다.")
        }
    }

    private fun showToastUiPipPlay(toggled: Boolean) {
        if (toggled) {
            KToast.show(requireContext(), "멀티태스킹 재생 사용이 설정되었습니다.")
        } else {
            KToast.show(requireContext(), "멀티태스킹 사용 설정이 해제되었습니다.")
        }
    }

    /**
     * Builds a dialog with a visible cancel button. Confirm opens this app's system details page;
     * cancel runs an empty handler.
     */
    private fun showUiPipPopup() {
        val commonDialog = CommonAlertDialog(requireContext()).apply {

            this.titleText.set(getString(R.string.setting_pip_check_dialog_title))
            this.contentText.set(getString(R.string.setting_pip_check_dialog_content))
            this.confirmText.set(getString(R.string.setting_pip_check_confirm))

            this.cancelBtnVisible.set(true)

            setOnConfirmClick {
                launchApplicationDetailsSettings()
            }

            setOnCancelClick { }
        }
        commonDialog.show()
    }

    companion object {

        const val TAG = "SettingAppFragment"
    }

    /**
     * The package: URI points the settings screen at this app's own entry. Launching goes through
     * the launcher, so its result callback re-reads the PiP state when the user returns.
     */
    private fun launchApplicationDetailsSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.parse("package:${requireContext().packageName}")
        }
        // The launcher is a lateinit property. Calling this before
        // registerForApplicationDetailsSettingsIntentActivityResult has run throws
        // UninitializedPropertyAccessException.
        mApplicationDetailsSettingsIntentResult.launch(intent)
    }

    /**
     * Reads the view's already flipped state, so it announces the state after the tap, not before.
     */
    private fun toggleAnnounceAccessibility(view: View) {
        if (view.isSelected) {
            AccessibilityUtils.viewAnnounceForAccessibility(
                view,
                getString(R.string.content_description_setting_app_toggle_on)
            )
        } else {
            AccessibilityUtils.viewAnnounceForAccessibility(
                view,
                getString(R.string.content_description_setting_app_toggle_off)
            )
        }
    }

    /**
     * Navigates with an explicit action to the settings fragment instead of popping the back
     * stack.
     */
    private fun goBack() {
        findNavController().navigate(R.id.action_settingAppFragment_to_settingFragment)
    }

    /**
     * Dialog confirming a contents push consent change. isAll picks the agree or disagree message,
     * and the current time is appended on a new line in parentheses.
     */
    private fun checkContentPushNoticeResultPopup(
        isAll: Boolean
    ) {
        // The pattern gives a four-digit year, month, day, then 24-hour hour and minute.
        val date = DatetimeUtils.INSTANCE.getCurrentDate("yyyy.MM.dd HH:mm")

        val commonDialog = CommonAlertDialog(requireContext()).apply {
            this.titleText.set(getString(R.string.push_popup_content_title))

            if (isAll) {
                this.contentText.set(
                    getString(R.string.push_popup_content_agree) + "\n(${date})"
                )
            } else {
                this.contentText.set(
                    getString(R.string.push_popup_content_disagree) + "\n(${date})"
                )
            }
        }

        commonDialog.show()
    }

    /**
     * Same as the contents dialog but with the event title and texts. The time is taken when the
     * dialog is built, that is, at the moment of the tap.
     */
    private fun checkEventPushNoticeResultPopup(
        isAll: Boolean
    ) {
        val date = DatetimeUtils.INSTANCE.getCurrentDate("yyyy.MM.dd HH:mm")

        val commonDialog = CommonAlertDialog(requireContext()).apply {
            this.titleText.set(getString(R.string.push_popup_event_title))

            if (isAll) {
                this.contentText.set(getString(R.string.push_popup_event_agree) + "\n(${date})")
            } else {
                this.contentText.set(
                    getString(R.string.push_popup_event_disagree) + "\n(${date})"
                )
            }
        }

        commonDialog.show()
    }
}
