/*
 * Runs the app's launch screen: it installs the system splash, fills an intro image and an ad
 * image, then decides where the user goes next. afterCreate starts version loading and then either
 * stops on a rooting or offline dialog, or starts auto-login and, after 2.5 seconds, waits on the
 * view model's versionApiReady flag. That flag is set only after the version observer finds no
 * needed update. The splash then checks runtime permissions, opening PermissionActivity once if
 * needed. checkLogin picks MainActivity or LoginActivity from stored preferences and the
 * auto-login result.
 */
package kr.co.branetor.kplayer.presentation.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.branetor.domain.model.response.wwwapi.common.Data
import kr.co.branetor.kplayer.Constants
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.CommonAlertDialog
import kr.co.branetor.kplayer.databinding.ActivitySplashBinding
import kr.co.branetor.kplayer.presentation.manager.SsoManager
import kr.co.branetor.kplayer.viewmodel.SplashActivityViewModel
import kr.co.branetor.utility.CommonUtils
import kr.co.branetor.utility.RootUtils

@AndroidEntryPoint
@SuppressLint("CustomSplashScreen")
class SplashActivity : Hilt_SplashActivity<ActivitySplashBinding>(R.layout.activity_splash) {

    /**
     * The view model holds the stored user value, the push-check flag, the version LiveData and
     * the readiness flags that drive this screen.
     */
    private val mViewModel: SplashActivityViewModel by viewModels()

    private var mSplashScreen: SplashScreen? = null
    /**
     * Assigned only in checkRooting's success branch, the same branch that schedules
     * startLoadingContent, so it is set before goNextOnAnimationEnd can launch it.
     */
    private lateinit var mPermissionIntentResult: ActivityResultLauncher<Intent>

    /**
     * Stops a second PermissionActivity launch if versionApiReady emits true more than once.
     */
    private var mLaunchPermissionActivityCalled: Boolean = false

    /**
     * Written by the autoLoginApiReady observer and read in checkLogin; it stays false until the
     * result "success" arrives.
     */
    private var mIsAutoLoginApiCallingComplete: Boolean = false


    override fun beforeCreate() {
        // SplashScreen 설정
        mSplashScreen = installSplashScreen()
    }

    /**
     * loadingContent runs first so the version observer is in place before checkRooting schedules
     * the step that waits on versionApiReady.
     */
    override fun afterCreate() {
        loadingContent()
        getSplashAdImage()
        checkRooting()
    }


    /**
     * Disk and memory caches are both skipped, so the ad image is fetched again on every launch; a
     * failure is only printed and the splash carries on.
     */
    private fun getSplashAdImage() {
        try {
            Glide.with(this)
                .load(getString(R.string.splash_ad_image_url))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(mBinding.adImageView)
                .waitForLayout()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * When permissions are missing, routing resumes through onPermissionResult, not here.
     */
    private fun goNextOnAnimationEnd() {
        if (!isPermissionsGranted()) {
            if (!mLaunchPermissionActivityCalled) {
                launchPermissionActivity()
            }
        } else {
            checkLogin()
        }
    }

    /**
     * A stored user with the push-check flag goes to main only once auto-login succeeded; no
     * stored user with the flag goes to main; every other case, including auto-login still pending
     * when this runs, goes to login.
     */
    private fun checkLogin() {
        if (mViewModel.spUserEnc != "" && mViewModel.spPushPermissionFirstCheck && mIsAutoLoginApiCallingComplete) {
            startMainActivity()
        } else if (mViewModel.spUserEnc == "" && mViewModel.spPushPermissionFirstCheck) {
            startMainActivity()
        } else {
            startLoginActivity()
        }
    }

    /**
     * finish removes the splash so Back does not return to it.
     */
    private fun startMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    private fun startLoginActivity() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    /**
     * Root check comes first, then connectivity; each failing case shows a dialog whose only
     * button closes the activity, and only the final branch continues the launch.
     */
    private fun checkRooting() {
        if (RootUtils.checkForSuBinary()) {
            CommonAlertDialog(this).apply {
                titleText.set("보안")
                contentText.set(getString(R.string.common_app_rooting_detection))
                cancelBtnVisible.set(false)
                confirmText.set(getString(R.string.web_close))
                setOnConfirmClick { finish() }

                show()
            }
        } else if(!isOnline()) {
            CommonAlertDialog(this).apply {
                titleText.set("오류 발생")
                contentText.set(getString(R.string.common_app_network_error))
                cancelBtnVisible.set(false)
                confirmText.set(getString(R.string.web_confirm))
                setOnConfirmClick { finish() }

                show()
            }
        } else {
            registerForPermissionActivityResult()

            // 저장된 사용자 정보가 있으면 자동 로그인을 호출하고 결과를 기록한다.
            if (mViewModel.spUserEnc != "") {
                mViewModel.setUserAutoLogin()
                // A "fail" result logs out and clears the flag; any other string than "success"
                // leaves the flag unchanged.
                mViewModel.autoLoginApiReady.observe(this) { autoLoginApiResult: String ->
                    if (autoLoginApiResult == "fail") {
                        SsoManager().logout(this)

                        mIsAutoLoginApiCallingComplete = false
                    } else if (autoLoginApiResult == "success") {
                        mIsAutoLoginApiCallingComplete = true
                    }
                }
            } else {
                // With no stored user, a false token-validity check triggers a logout.
                if(mViewModel.isUserTokenValidCondition() == false) {
                    SsoManager().logout(this)
                }
            }

            // The 2.5 second delay keeps the splash visible at least that long before routing can
            // start.
            CoroutineScope(Dispatchers.Main).launch {
                delay(2500)
                startLoadingContent()
            }
        }
    }



    private fun isPermissionsGranted(): Boolean {
        // S_V2 is API 32, so API 33 and above check the list that includes the push permission.
        return if(Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            CommonUtils.hasPermissions(this, Constants.Permission.APP_NEED_13_PUSH_PERMISSIONS)
        } else {
            CommonUtils.hasPermissions(this, Constants.Permission.APP_NEED_PERMISSIONS)
        }
    }

    private fun launchPermissionActivity() {
        val intent = Intent(this, PermissionActivity::class.java)

        mPermissionIntentResult.launch(intent)
        // The flag is set after launching, so goNextOnAnimationEnd will not relaunch while
        // PermissionActivity is open.
        mLaunchPermissionActivityCalled = true
    }

    private fun registerForPermissionActivityResult() {
        mPermissionIntentResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onPermissionResult(it)
        }
    }

    /**
     * Any result other than RESULT_OK leaves the splash on screen with no further routing.
     */
    private fun onPermissionResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            checkLogin()
        }
    }



    // mobile network
    private fun isOnline(): Boolean {
        var isConnected = true
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network counts as offline.
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo

        isConnected = activeNetwork != null && activeNetwork.isConnected

        return isConnected

    }

    override fun onResume() {
        super.onResume()

        // 전체 화면 설정
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    override fun isLandscape(): Boolean {
        val currentOrientation = resources.configuration.orientation

        return currentOrientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * LiveData delivers a value already set at once, so an early true still routes.
     */
    private fun startLoadingContent() {
        mViewModel.versionApiReady.observe(this) {
            if (it) {
                goNextOnAnimationEnd()
            }
        }
    }

    /**
     * Starts the view model load and observes the version response: it picks an intro thumbnail,
     * shows the animation, then scans for the latest-version item.
     */
    private fun loadingContent() {
        mViewModel.startLoadingContent()

        mViewModel.version.observe(this) {
            val data = it.cgroupData?.section?.get(0)?.data
            if (data.isNullOrEmpty()) {
                // An empty or missing first section returns before the version scan, so
                // versionApiReady is not set from this emission.
                return@observe
            } else {
                val groupStartIndex = try {
                    // first throws when no group matches, and !! throws on a null group list or
                    // index; both become -1 so the default group is tried next.
                    data[0].group?.first { it.groupTitle == "android_intro" }?.startIndex!!
                } catch (e: Exception) {
                    -1L
                }

                // For example, if "android_intro" is absent but "android_intro_default" has
                // startIndex 2, the thumbnail of item 2 is loaded.
                if (groupStartIndex.toInt() == -1) {
                    val groupDefaultStartIndex = try {
                        data[0].group?.first { it.groupTitle == "android_intro_default" }?.startIndex!!
                    } catch (e: Exception) {
                        -1L
                    }

                    if (groupDefaultStartIndex.toInt() != -1) {
                        loadThumbnail(data, groupDefaultStartIndex.toInt())
                    }

                } else {
                    loadThumbnail(data, groupStartIndex.toInt())
                }
            }

            mBinding.lottieAnimation.visibility = View.VISIBLE

            // Walks every section, data entry and item; the first item titled
            // "android_last_version" with a non-null title decides the outcome and ends the
            // observer.
            it.cgroupData?.section?.let { wwwApiSections ->
                wwwApiSections.forEach { wwwApiSection ->
                    wwwApiSection.data?.let { wwwapApiData ->
                        wwwapApiData.forEach { data ->
                            data.item?.forEach { item ->
                                if (item.group_title == "android_last_version") {
                                    item.title?.let { appStoreVersion ->
                                        if (versionUpdate(appStoreVersion)) {    // update
                                            CommonAlertDialog(this).apply {
                                                titleText.set("업데이트 안내")
                                                contentText.set(getString(R.string.common_app_update_notify))
                                                cancelBtnVisible.set(false)
                                                confirmText.set(getString(R.string.common_app_update))
                                                // Opens the store listing for this package and then
                                                // closes the splash, so the user cannot continue on
                                                // the old version.
                                                setOnConfirmClick { startMarketIntent(packageName); finish() }

                                                show()
                                                return@observe
                                            }
                                        } else {
                                            // No update needed: this is the signal
                                            // startLoadingContent waits on.
                                            mViewModel.setVersionApiReady(true)
                                            return@observe
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun loadThumbnail(data: List<Data>, startIndex: Int) {
        // getOrNull keeps an out-of-range index or empty thumbnail list from throwing; the model
        // is then null.
        val thumbnail = data[0].item?.getOrNull(startIndex)?.thumbnail_list?.getOrNull(0)?.value

        Glide.with(this)
            .load(thumbnail)
            .into(mBinding.imageView)
            .waitForLayout()
    }

    /**
     * Compares dot-separated parts as integers from left to right: "1.2.10" against "1.3.0"
     * returns true at the second part, since 3 > 2.
     */
    private fun versionUpdate(appStoreVersion: String): Boolean {
        try {
            val versionName = CommonUtils.getVersionName(this)

            val currentVersionSplit: List<String>? = versionName?.split(".")
            val latestVersionSplit: List<String> = appStoreVersion.split(".")

            // Different part counts, a null version name or equal versions all give false.
            if (currentVersionSplit != null && currentVersionSplit.isNotEmpty() &&
                latestVersionSplit.isNotEmpty() && currentVersionSplit.size == latestVersionSplit.size)
            {
                val arrayIterator = latestVersionSplit.size - 1
                for (i in 0..arrayIterator) {
                    if (latestVersionSplit[i].toInt() > currentVersionSplit[i].toInt()) {
                        return true
                    } else if (latestVersionSplit[i].toInt() < currentVersionSplit[i].toInt()) {
                        return false
                    }
                }
            }

            return false
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    internal fun startMarketIntent(packageName: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // The market scheme asks a store app to open this package's details page.
            data = Uri.parse("market://details?id=$packageName")
        }

        startActivity(intent)
    }


}
