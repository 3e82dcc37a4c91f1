/*
 * Settings screen fragment. It wires eleven click targets, a login result launcher and four view
 * model events, then redraws the logged-in or logged-out header on every resume. Click and event
 * handling go to SettingClickListener and SettingLiveDataHandler, and an integer code picks which
 * action runs. onResume needs afterViewCreated to have run first, because it calls mSsoManager,
 * which only afterViewCreated assigns.
 */
package kr.co.branetor.kplayer.normal.setting

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import backpress.SettingBackPressedCallback
import base.BaseFragment
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.extractor.flac.a_2
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.log.LogManager
import kr.co.branetor.kplayer.databinding.FragmentSettingBinding
import kr.co.branetor.kplayer.ui.normal.setting.SettingViewModel
import kr.co.branetor.kplayer.utility.KBSPlusUtil
import login.SsoResultListener
import setting.SettingClickListener
import setting.SettingLiveDataHandler
import sso.SsoManager

@AndroidEntryPoint
class SettingFragment : BaseFragment<FragmentSettingBinding>(R.layout.fragment_setting) {

    /**
     * Scoped to this fragment by viewModels(). afterViewCreated observes four of its LiveData
     * fields, and onResume passes loadUserImageEvent to KBSPlusUtil.clear.
     */
    val viewModel: SettingViewModel by viewModels()

    /**
     * Assigned in afterViewCreated with an SsoResultListener tied to this fragment. Reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mSsoManager: SsoManager

    lateinit var loginLauncher: ActivityResultLauncher<Intent>

    lateinit var callback: SettingBackPressedCallback

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = SettingBackPressedCallback(this, 15)
        // Registered with this fragment as lifecycle owner, so the dispatcher only uses it while
        // the fragment is at least STARTED. onDetach removes it.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun afterViewCreated() {
        LogManager.kbsPlusLog("afterViewCreated afterViewCreated")
        initView()
        mSsoManager = SsoManager(12).apply {
            listener = SsoResultListener(this@SettingFragment, 27)
        }

        // Every view uses the same listener class, and the integer picks the action. Codes 0 to 10
        // are each used once here, so changing a code silently reroutes a tap.
        binding.tvLogout.setOnClickListener(SettingClickListener(this, 0))
        binding.tvWithdrawal.setOnClickListener(SettingClickListener(this, 3))
        binding.ivSetting.setOnClickListener(SettingClickListener(this, 4))
        binding.llLike.setOnClickListener(SettingClickListener(this, 5))
        binding.llModeChange.setOnClickListener(SettingClickListener(this, 6))
        binding.llAppSetting.setOnClickListener(SettingClickListener(this, 7))
        binding.llNotice.setOnClickListener(SettingClickListener(this, 8))
        binding.llCustomerServiceCenter.setOnClickListener(SettingClickListener(this, 9))
        binding.llEvent.setOnClickListener(SettingClickListener(this, 10))
        binding.ivSettingBack.setOnClickListener(SettingClickListener(this, 1))
        binding.ivLogin.setOnClickListener(SettingClickListener(this, 2))

        // The Activity Result API needs registration before the fragment reaches STARTED, so the
        // launcher is made during view setup rather than when a login is requested.
        loginLauncher = registerForActivityResult(
            h.c_2(1),
            a_2(
                this@SettingFragment, 27
            )
        )

        // Observers are bound to viewLifecycleOwner, so they end with the view and are added
        // again, without duplicates, when the next view is created.
        this@SettingFragment.viewModel.isShowLoginLiveData.observe(
            viewLifecycleOwner,
            Observer(
                SettingLiveDataHandler(
                    this@SettingFragment, 3
                )
            )
        )
        this@SettingFragment.viewModel.loadUserImageEvent.observe(
            viewLifecycleOwner,
            Observer(
                SettingLiveDataHandler(
                    this@SettingFragment, 1
                )
            )
        )
        this@SettingFragment.viewModel.movePermissionEvent.observe(
            viewLifecycleOwner,
            Observer(
                SettingLiveDataHandler(
                    this@SettingFragment, 2
                )
            )
        )
        this@SettingFragment.viewModel.moveWebLoginActivityEvent.observe(
            viewLifecycleOwner,
            Observer(
                SettingLiveDataHandler(
                    this@SettingFragment, 0
                )
            )
        )

    }

    /**
     * Shows the logged-in header. Progress is only requested while the token condition holds. With
     * userId "abc" the caption becomes "abc님이 시청중인 프로그램".
     */
    fun updateUserInfo() {
        viewModel.updateUserItem()
        try {
            if (KBSPlusUtil.isUserTokenValidCondition()) {
                viewModel.loadUserProgramProgress(KBSPlusApplication.prefs.accessToken)
            }
        } catch (ex: Exception) {
            // the watched-program lookup is optional; the user info below is still shown
        }
        val userId = KBSPlusApplication.prefs.userId
        val programName = "${userId}님이 시청중인 프로그램"
        binding.tvUserId.text = userId
        binding.tvProgramBeingWatched.text = programName
        binding.ivLogin.visibility = View.GONE
        binding.tvUserId.visibility = View.VISIBLE
        binding.llLogoutWithdrawal.visibility = View.VISIBLE
    }

    override fun onDetach() {
        LogManager.kbsPlusLog("onDetach RennoTroFragment")
        super.onDetach()
        callback.remove()
    }

    /**
     * Drops Glide's in-memory image cache on low memory. The disk cache is left as is.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(requireContext()).clearMemory()
    }

    /**
     * On each return it logs the SSO session out when the token condition fails, re-checks the
     * login state, then picks the header branch. Both stored tokens must be non-empty for the
     * logged-in branch.
     */
    override fun onResume() {
        super.onResume()
        if (!KBSPlusUtil.isUserTokenValidCondition()) {
            mSsoManager.logout()
        }
        KBSPlusUtil.clear(viewModel.loadUserImageEvent)
        mSsoManager.checkLoginState(requireContext())
        if (!TextUtils.isEmpty(KBSPlusApplication.prefs.accessToken) && !TextUtils.isEmpty(KBSPlusApplication.prefs.refreshToken)) {
            updateUserInfo()
        } else {
            // Dispatchers.Main posts this block to the main looper instead of running it inline,
            // so these changes land after requestLayout below.
            CoroutineScope(Dispatchers.Main).launch {
                binding.tvUserId.visibility = View.GONE
                binding.llLogoutWithdrawal.visibility = View.GONE
                binding.ivLogin.visibility = View.VISIBLE
            }
        }
        binding.root.requestLayout()
    }
}
