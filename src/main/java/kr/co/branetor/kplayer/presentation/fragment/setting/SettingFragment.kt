/*
 * Runs the settings screen: it wires each row and icon to navigation, an external link, a dialog
 * or the login web view, and switches the views between logged-in and logged-out layouts. On every
 * resume it checks the user token through SsoManager and logs out if the token is invalid. It then
 * either loads logged-in data through SettingFragmentViewModel or resets the views. LiveData
 * observers fill the subscription and like counts and the recently watched list, and react to
 * withdrawal responses by logging out locally. mSsoManager is created in afterViewCreated and read
 * by most other methods, so that setup must run before onResume or any click.
 */
package kr.co.branetor.kplayer.presentation.fragment.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kr.co.branetor.domain.model.mapper.SettingRecentWatchProgram
import kr.co.branetor.kplayer.Constants
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.CommonAlertDialog
import kr.co.branetor.kplayer.databinding.FragmentSettingBinding
import kr.co.branetor.kplayer.data.newModel.TokenData
import kr.co.branetor.kplayer.presentation.activity.LoginWebViewActivity
import kr.co.branetor.kplayer.presentation.activity.MainActivity
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity
import kr.co.branetor.kplayer.presentation.adapter.setting.SettingProgramBeingWatchedAdapter
import kr.co.branetor.kplayer.presentation.manager.SsoManager
import kr.co.branetor.kplayer.viewmodel.SettingFragmentViewModel
import java.util.ArrayList

@AndroidEntryPoint
class SettingFragment : Hilt_SettingFragment<FragmentSettingBinding>(R.layout.fragment_setting) {

	companion object {
		const val TAG = "SettingFragment"
	}

	/**
	 * Assigned in onAttach and removed in onDetach, so it exists only while the fragment is
	 * attached.
	 */
	lateinit var callback: OnBackPressedCallback

	/**
	 * Set by registerForLoginWebViewActivityResult; launching before that call throws because the
	 * property is lateinit.
	 */
	private lateinit var mLoginWebViewIntentResult: ActivityResultLauncher<Intent>
	/**
	 * Only assigned in afterViewCreated; a fresh instance replaces the previous one, and its
	 * listener, each time the view is recreated.
	 */
	internal lateinit var mSsoManager: SsoManager

	private val mViewModel: SettingFragmentViewModel by viewModels()

	/**
	 * The id is rewritten by modifyLinkCode and trimmed. A blank result opens nothing, and only a
	 * MainActivity or X's NormalMainActivity host can open the player.
	 */
	internal fun showVideoPlayer(programId: String) {
		val modifiedLink = modifyLinkCode(programId)
		val bundle = Bundle().apply {
			putString("program_id", modifiedLink.trim())
		}
		val trimmedLink = modifiedLink.trim()
		if (trimmedLink.isEmpty()) {
			return
		}

		val activity = activity
		if (activity != null && activity is MainActivity) {
			activity.navigateVodPlayerFragment(null, trimmedLink, null, true, null)
		}
		// This branch is checked independently of the MainActivity one and passes empty strings
		// where that call passes nulls.
		if (activity is NormalMainActivity) NormalMainActivity.navigateVodPlayerFragment(activity, "", trimmedLink, "", true, "")
	}

	private fun goBack() {
		// MainActivity's VOD player sits in the nav host's fragment manager, which the navigator must own alone
		(activity as? MainActivity)?.removeVodPlayerFragment()
		findNavController().navigate(R.id.homeFragment)
	}

	private fun handleOutLink(link: String) {
		// Opens the link with whatever app handles ACTION_VIEW; if none is installed, the platform
		// throws ActivityNotFoundException.
		Intent(Intent.ACTION_VIEW, Uri.parse(link)).let {
			ContextCompat.startActivity(requireContext(), it, null)
		}
	}

	private fun launchLoginWebViewActivity() {
		Intent(requireContext(), LoginWebViewActivity::class.java).let { intent ->
			intent.putExtra("tag", TAG)
			mLoginWebViewIntentResult.launch(intent)
		}
	}

	/**
	 * Every observer binds to viewLifecycleOwner, so this must run after the view exists, as it
	 * does from afterViewCreated.
	 */
	private fun observeViewModel() {
		observeMyPageSubscription()
		observeFavoriteList()
		observeRecentWatchList()
		observeSnsUserWithdrawal()
		observeKbsMemberWithdrawalToken()
	}

	private fun registerForLoginWebViewActivityResult() {
		// The callback only forwards to onLoginWebViewResult, where only RESULT_OK leads to
		// executeLogin.
		mLoginWebViewIntentResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
			onLoginWebViewResult(result)
		}
	}

	private fun onBackButtonClick(view: View) {
		goBack()
	}

	private fun onEventClick(view: View) {
		KBSPlusApplication.logEvent("list_event")
		handleOutLink("https://event.example/m/")
	}

	private fun onAppSettingClick(view: View) {
		KBSPlusApplication.logEvent("btn_setting")
		findNavController().navigate(R.id.action_settingFragment_to_settingAppFragment)
	}

	private fun onCustomerServiceClick(view: View) {
		KBSPlusApplication.logEvent("list_customer")
		findNavController().navigate(R.id.action_settingFragment_to_settingCustomerServiceCenterFragment)
	}

	private fun onLoginClick(view: View) {
		launchLoginWebViewActivity()
	}

	private fun onLoginWebViewResult(result: ActivityResult) {
		// Any other result code, such as a cancelled login, leaves the current layout unchanged.
		if (result.resultCode == Activity.RESULT_OK) { executeLogin() }
	}

	private fun onLikeListClick(view: View) {
		KBSPlusApplication.logEvent("list_like")
		findNavController().navigate(R.id.action_settingFragment_to_settingLikeFragment)
	}

	private fun onLogoutClick(view: View) {
		KBSPlusApplication.logEvent("user_logout")
		showUiLogoutDialog()
	}

	private fun onModeSelectionClick(view: View) {
		KBSPlusApplication.logEvent("btn_modeselection")
		// Shown in the child fragment manager, so the dialog is tied to this fragment's lifecycle.
		SettingModeSelectionFragment().show(
			childFragmentManager, "settingModeSelectionFragment"
		)
	}

	private fun onNoticeClick(view: View) {
		KBSPlusApplication.logEvent("list_notice")
		findNavController().navigate(R.id.action_settingFragment_to_settingNoticeFragment)
	}

	/**
	 * Logs the same event and opens the same destination as onAppSettingClick, so the settings
	 * icon and the app-setting row behave identically.
	 */
	private fun onSettingClick(view: View) {
		KBSPlusApplication.logEvent("btn_setting")
		findNavController().navigate(R.id.action_settingFragment_to_settingAppFragment)
	}

	private fun onSubscriptionClick(view: View) {
		KBSPlusApplication.logEvent("list_subscribe")
		findNavController().navigate(R.id.action_settingFragment_to_settingSubscriptionFragment)
	}

	private fun onWithdrawalClick(view: View) {
		KBSPlusApplication.logEvent("user_withdrawal")
		showUiWithdrawalDialog()
	}

	private fun showUiLoginAfter() {
		// The name comes from SsoManager's stored login data. The recent-watch section's
		// visibility is not set here; observeRecentWatchList decides it from the list.
		val userName = mSsoManager.getUserName(requireContext())
		val titleText = "${userName}님이 시청중인 프로그램"
		mBinding.run {
			tvUserId.text = userName
			tvProgramBeingWatched.text = titleText
			ivLogin.visibility = View.GONE
			tvUserId.visibility = View.VISIBLE
			llLogoutWithdrawal.visibility = View.VISIBLE
		}
	}

	private fun showUiLoginBefore() {
		// The reset is posted to the main dispatcher rather than applied inline. Counts show "0"
		// and the recent-watch section is hidden until the next login loads data again.
		CoroutineScope(Dispatchers.Main).launch {
			mBinding.run {
				tvUserId.text = ""
				tvProgramBeingWatched.text = ""
				tvSubscription.text = "0"
				tvLike.text = "0"

				ivLogin.visibility = View.VISIBLE
				tvUserId.visibility = View.GONE
				llProgramBeingWatched.visibility = View.GONE
				llLogoutWithdrawal.visibility = View.GONE
			}
		}
	}

	private fun showUiLogoutDialog() {
		CommonAlertDialog(requireContext()).apply {
			titleText.set(context.getString(R.string.setting_logout_dialog_title))
			contentText.set(context.getString(R.string.setting_logout_dialog_content))
			confirmText.set(context.getString(R.string.setting_logout_dialog_confirm))
			cancelBtnVisible.set(true)
			cancelText.set(context.getString(R.string.setting_logout_dialog_cancel))
			// Logout runs before the relayout. The logged-out views themselves come from the
			// SsoManager listener when it reports true.
			setOnConfirmClick {
				executeLogout()
				mBinding.root.requestLayout()
			}
			setOnCancelClick {
			}
		}.show()
	}

	private fun showUiWithdrawalDialog() {
		// A flag of "0" selects the dialog that requests a withdrawal token. Any other value,
		// including null, selects the dialog that withdraws directly with user and token ids.
		if (mSsoManager.getSFlag(requireContext()) == "0") { // 자체 회원
			showKbsMemberWithdrawalDialog()
		} else { // SNS 회원
			showSnsMemberWithdrawalDialog()
		}
	}

	private fun executeLogin() {
		// The token check result is passed to the view model so it can decide what to load. Counts
		// and the recent list then arrive through the observers, not from this call.
		mViewModel.initLoginData(isUserTokenValidCondition())
		showUiLoginAfter()
	}

	private fun executeLogout() {
		// executeLogout does not touch the views directly. The logged-out layout depends on
		// SsoManager calling the listener with true.
		mSsoManager.logout(requireContext())
		mViewModel.clear()
	}

	private fun showSnsMemberWithdrawalDialog() {
		CommonAlertDialog(requireContext()).apply {
			titleText.set(context.getString(R.string.setting_withdrawal_dialog_title))
			contentText.set(context.getString(R.string.setting_withdrawal_dialog_content_sns_member))
			confirmText.set(context.getString(R.string.setting_withdrawal_dialog_confirm))
			cancelBtnVisible.set(true)
			cancelText.set(context.getString(R.string.setting_withdrawal_dialog_cancel))
			setOnConfirmClick {
				val svcCode = mSsoManager.serviceCode
				val userId = mSsoManager.getUserId(requireContext())
				val tokenId = mSsoManager.getTokenId(requireContext())

				// Both ids must be non-null and non-empty, or the confirm click does nothing.
				// Compare the other dialog, which only rejects a null token.
				if (!userId.isNullOrEmpty() && !tokenId.isNullOrEmpty()) {
					mViewModel.snsUserWithdrawal(svcCode, userId, tokenId)
				}
			}
			setOnCancelClick {
			}
		}.show()
	}

	private fun showKbsMemberWithdrawalDialog() {
		CommonAlertDialog(requireContext()).apply {
			titleText.set(context.getString(R.string.setting_withdrawal_dialog_title))
			contentText.set(context.getString(R.string.setting_withdrawal_dialog_content_kbs_member))
			confirmText.set(context.getString(R.string.setting_withdrawal_dialog_confirm))
			cancelBtnVisible.set(true)
			cancelText.set(context.getString(R.string.setting_withdrawal_dialog_cancel))
			setOnConfirmClick {
				val svcCode = mSsoManager.serviceCode
				val tokenId = mSsoManager.getTokenId(requireContext())

				// An empty token string still passes this check and is sent to the view model.
				if (tokenId != null) {
					mViewModel.getKbsMemberWithdrawalToken(svcCode, tokenId)
				}

			}
			setOnCancelClick {
			}
		}.show()
	}

	override fun afterViewCreated() {
		hideBottomNavigationUi()
		// Created before any listener or observer is attached, because click handlers and onResume
		// all read it.
		mSsoManager = SsoManager()
		mSsoManager.setOnSSoManagerListener(object : SsoManager.OnSSoManagerListener {
			override fun onLogout(isLogout: Boolean) {
				if (isLogout) {
					showUiLoginBefore()
				}
			}
		})
		with(mBinding) {
			tvLogout.setOnClickListener(::onLogoutClick)
			tvWithdrawal.setOnClickListener(::onWithdrawalClick)
			ivSetting.setOnClickListener(::onSettingClick)
			llSubscription.setOnClickListener(::onSubscriptionClick)
			llLike.setOnClickListener(::onLikeListClick)
			llModeChange.setOnClickListener(::onModeSelectionClick)
			llAppSetting.setOnClickListener(::onAppSettingClick)
			llNotice.setOnClickListener(::onNoticeClick)
			llCustomerServiceCenter.setOnClickListener(::onCustomerServiceClick)
			llEvent.setOnClickListener(::onEventClick)
			ivSettingBack.setOnClickListener(::onBackButtonClick)
			ivLogin.setOnClickListener(::onLoginClick)
		}

		// Registration happens on each afterViewCreated, before any login click can call launch.
		registerForLoginWebViewActivityResult()
		observeViewModel()
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Enabled from the start, so system back closes an open VOD player (as MainActivity's back
		// does elsewhere), else goes to homeFragment. It is registered with this fragment as owner
		// and also removed explicitly in onDetach.
		callback = object : OnBackPressedCallback(true) {
			override fun handleOnBackPressed() {
				val main = activity as? MainActivity
				if (main?.mVodPlayerFragment != null) main.removeVodPlayerFragment() else goBack()
			}
		}
		requireActivity().onBackPressedDispatcher.addCallback(this, callback)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return super.onCreateView(inflater, container, savedInstanceState)
	}

	override fun onDetach() {
		super.onDetach()
		// Detaches the back callback explicitly, in addition to the owner-based removal set up in
		// onAttach.
		callback.remove()
	}

	override fun onLowMemory() {
		super.onLowMemory()
		// Frees Glide's in-memory cache, so images shown on this screen may be reloaded
		// afterwards.
		Glide.get(requireContext()).clearMemory()
	}

	override fun onResume() {
		super.onResume()
		// This logout runs first, so isLogin below sees the state after any logout. An invalid
		// token therefore normally ends in the logged-out layout.
		if (! isUserTokenValidCondition()) { mSsoManager.logout(requireContext()) }

		if (isLogin()) {
			executeLogin()
		} else {
			showUiLoginBefore()
		}
		mBinding.root.requestLayout()
	}

	fun parseJson(jsonString: String): TokenData {
		// A new Json instance is built on each call; ignoreUnknownKeys lets extra fields pass.
		// Malformed input or missing required fields still throw a SerializationException.
		val json = Json { ignoreUnknownKeys = true }
		return json.decodeFromString(TokenData.serializer(), jsonString)
	}

	private fun isLogin(): Boolean {
		return mSsoManager.isLogin(requireContext())
	}

	//----- Observe -----//
	private fun observeFavoriteList() {
		// Null emissions are ignored, so the previous count stays on screen. The content
		// description repeats the count for accessibility services.
		mViewModel.getFavoriteList().observe(viewLifecycleOwner, { favoriteListData ->
			if (favoriteListData != null) {
				mBinding.run {
					tvLike.text = "${favoriteListData.totalCount}"
					llLike.contentDescription = "좋아요 ${favoriteListData.totalCount}"
				}
			}
		})
	}

	private fun observeSnsUserWithdrawal() {
		// Only a Result of "T" logs out; any other value leaves the user logged in with no
		// message.
		mViewModel.get2LiveDataSnsUserWithdrawal().observe(viewLifecycleOwner, { withdrawalResultInfo ->
			if (withdrawalResultInfo.Result == "T") {
				// 회원탈퇴
				executeLogout()
				mBinding.root.requestLayout()
			}
		})
	}

	private fun observeKbsMemberWithdrawalToken() {
		mViewModel.getLivedataKbsMemberWithdrawalToken().observe(viewLifecycleOwner, { kbsMemberWithdrawalTokenInfo ->
			if (kbsMemberWithdrawalTokenInfo.Result != null) {
				if (kbsMemberWithdrawalTokenInfo.Result == "T") {
					// When Result is "T", Data must be non-null JSON with a onetime_id field; a
					// null Data throws here.
					val tokenData = parseJson(kbsMemberWithdrawalTokenInfo.Data!!)
					val oneTimeToken = tokenData.onetime_id

					// The one-time id, service code and return page are appended as query
					// parameters, so appendQueryParameter handles their encoding.
					val builder = Uri.parse(Constants.Api.Sso.BASE_URL_SSO + "api/token/onetime_check.php?").buildUpon()
					builder.appendQueryParameter("svccode", mSsoManager.serviceCode)
					builder.appendQueryParameter("gentype", "web")
					builder.appendQueryParameter(
						"from_url",
						Constants.Api.Sso.BASE_URL_SSO + "SSO2/KBSApp/member/MemberDrop00DN.php?os=android"
					)
					builder.appendQueryParameter("onetime_id", oneTimeToken)
					val ssoWithdrawalUrl = builder.build()

					val intent = Intent(Intent.ACTION_VIEW)
					intent.data = ssoWithdrawalUrl
					// The browser is opened before the local logout, so this device is logged out
					// whether or not the withdrawal is completed in the browser.
					startActivity(intent)
					executeLogout()
					mBinding.root.requestLayout()
				}
			}
		})
	}

	private fun observeMyPageSubscription() {
		// The count shown is the list size; a null list is ignored, like in observeFavoriteList.
		mViewModel.getMyPageSubscription().observe(viewLifecycleOwner, { myPageSubscriptionList ->
			if (myPageSubscriptionList != null) {
				mBinding.run {
					tvSubscription.text = "${myPageSubscriptionList.size}"
					llSubscription.contentDescription = "구독 ${myPageSubscriptionList.size}"
				}
			}
		})
	}

	private fun observeRecentWatchList() {
		mViewModel.getRecentWatchList().observe(viewLifecycleOwner, { recentWatchList ->
			if (recentWatchList != null) {
				val list: MutableList<SettingRecentWatchProgram> = ArrayList()
				for (item in recentWatchList) {
					val pc = item.programCode
					// Items with a null or blank program code are dropped. Missing titles, images
					// and ids become "" and missing numbers 0, so five items with one blank code
					// yield a list of four.
					if (pc == null || pc.isBlank()) continue
					item.run {
						list.add(SettingRecentWatchProgram(pc,
							programTitle ?: "",
							programImageH ?: "",
							programPlannedMinute ?: 0,
							playTime ?: 0,
							programId ?: ""))
					}
				}

				// A new adapter is built on every emission. Clicks pass the item's id to
				// showVideoPlayer, which opens nothing for a blank id.
				val settingRecentAdapter = SettingProgramBeingWatchedAdapter(list)
				settingRecentAdapter.setOnClickListener { programId -> showVideoPlayer(programId) }
				mBinding.rvProgramBeingWatched.adapter = settingRecentAdapter

				// An emission whose items were all dropped hides the section, just as an empty
				// list does.
				if (list.isNotEmpty()) {
					mBinding.llProgramBeingWatched.visibility = View.VISIBLE
				} else {
					mBinding.llProgramBeingWatched.visibility = View.GONE
				}
			}
		})
	}
}
