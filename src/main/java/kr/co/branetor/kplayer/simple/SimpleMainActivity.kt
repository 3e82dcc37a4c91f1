/*
 * Hosts simple mode: on creation it darkens the status bar, records the simple user mode in
 * AppSettings and takes the NavController from the NavHostFragment in simpleFragmentContainer. The
 * bottom bar is bound to that controller, and its own listener then routes every tab through
 * rennoTroFragment. The home tab only pops back to it. The other tabs pop back to it and push a
 * fresh copy with a FRAGMENT_KEY section value. navController is assigned only in afterCreate, so
 * fragments that reach it through this activity depend on afterCreate having run.
 */
package kr.co.branetor.kplayer.simple

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.hilt.android.AndroidEntryPoint
import kr.co.branetor.domain.enumeration.ModeSelection
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.log.LogManager
import kr.co.branetor.kplayer.databinding.ActivitySimpleMainBinding
import kr.co.branetor.kplayer.presentation.activity.ModeSelectionActivity
import settings.AppSettings

@AndroidEntryPoint
class SimpleMainActivity : Hilt_SimpleMainActivity<ActivitySimpleMainBinding>(R.layout.activity_simple_main) {

	/**
	 * Assigned in afterCreate; reading it before then throws UninitializedPropertyAccessException.
	 */
	lateinit var navController: NavController

	override fun afterCreate() {
		LogManager.kbsPlusLog("afterCreate SimpleMainActivity")

		// 스테이터스 바 영역 적용
		configureStatusBar()

		// 심플 모드임을 저장
		val appSettings = AppSettings.getInstance()
		appSettings.setUserMode(ModeSelection.SIMPLE.sp)

		// 네비게이션 컨트롤러 적용
		val navHostFragment = supportFragmentManager.findFragmentById(R.id.simpleFragmentContainer) as NavHostFragment
		navController = navHostFragment.navController

		// 심플 모드 전용 네비게이션 바 설정
		val bottomNavigationView: BottomNavigationView = mBinding.simpleBottomNavi
		bottomNavigationView.setupWithNavController(navController)

		// Set after setupWithNavController, this replaces the listener that call installed, so
		// only the when block below decides where a tab goes.
		mBinding.simpleBottomNavi.setOnItemSelectedListener {menuItem ->
			when (menuItem.itemId) {
				R.id.btnHome -> {
					// With inclusive false the pop keeps rennoTroFragment itself on top and
					// removes everything above it.
					navController.popBackStack(R.id.rennoTroFragment, false)
					true
				}
				R.id.btnMyProgram -> {
					val bundle = Bundle().apply { putString(FRAGMENT_KEY, FRAGMENT_VALUE_MY_PROGRAM) }
					navController.popBackStack(R.id.rennoTroFragment, false)
					// Pushes a second rennoTroFragment entry carrying FRAGMENT_KEY = "my_program"
					// above the one just kept; returning true marks the tab as selected.
					navController.navigate(R.id.rennoTroFragment, bundle)
					true
				}
				R.id.btnWatchLater -> {
					val bundle = Bundle().apply { putString(FRAGMENT_KEY, FRAGMENT_VALUE_WATCHLATER) }
					navController.popBackStack(R.id.rennoTroFragment, false)
					navController.navigate(R.id.rennoTroFragment, bundle)
					true
				}
				R.id.btnSetting -> {
					val bundle = Bundle().apply { putString(FRAGMENT_KEY, FRAGMENT_VALUE_SETTING) }
					navController.popBackStack(R.id.rennoTroFragment, false)
					navController.navigate(R.id.rennoTroFragment, bundle)
					true
				}
				else -> throw Exception("Unhandled menu item selected: $menuItem")
			}
		}
	}

	fun initObserver() {}

	/** The simple home's exit dialog leaves through mode selection, as MainActivity does. */
	fun goToModeSelectActivity() {
		// The new activity gets the extra "modeSelect" = true, and this activity is not finished
		// here.
		startActivity(Intent(this, ModeSelectionActivity::class.java).putExtra("modeSelect", true))
	}

	override fun beforeCreate() {}

	/**
	 * Only an explicit landscape orientation counts; square or undefined orientation yields false.
	 */
	override fun isLandscape(): Boolean = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

	/** The status bar as MainActivity keeps it off the general home: opaque dark. */
	private fun configureStatusBar() {
		window.statusBarColor = Color.parseColor("#121212")
	}

	override fun onDestroy() {
		super.onDestroy()
	}

	companion object {
		const val FRAGMENT_KEY = "fragment_key"
		const val FRAGMENT_VALUE_MY_PROGRAM = "my_program"
		const val FRAGMENT_VALUE_WATCHLATER = "watchlater"
		const val FRAGMENT_VALUE_SETTING = "setting"
	}
}
