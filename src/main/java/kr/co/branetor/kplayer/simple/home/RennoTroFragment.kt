/*
 * Builds the simple-mode home screen. It locks portrait, asks before closing the app on back press
 * or the exit button, lists recent watches from the view model and sizes the replay grid to the
 * screen width. Playback is reached through the host SimpleMainActivity's navController: recent
 * items open the VOD player, and live buttons open the on-air player with a channel code. With
 * TalkBack on at first entry, it jumps straight to the 1TV live player and skips the travel and
 * schedule requests. The activity casts assume the host is SimpleMainActivity.
 */
package kr.co.branetor.kplayer.simple.home

import adapter.RecentWatchAdapter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import kr.co.branetor.domain.enumeration.Channel
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.log.LogManager
import kr.co.branetor.kplayer.databinding.FragmentHomeSimpleBinding
import kr.co.branetor.kplayer.simple.SimpleMainActivity
import kr.co.branetor.kplayer.utility.KBSPlusUtil
import settings.AppSettings
import state.AppState
import task.ActionTask

@AndroidEntryPoint
class RennoTroFragment : BaseFragment<FragmentHomeSimpleBinding>(R.layout.fragment_home_simple) {

	private val viewModel: RennoTroFragmentViewModel by viewModels()

	// 서재 새로고침시를 위해
	private var recentWatchAdapter: RecentWatchAdapter? = null

	private var currentPage = 1

	override fun afterViewCreated() {
		LogManager.kbsPlusLog("afterViewCreated RennoTroFragment")

		// 세로모드 고정
		(activity as SimpleMainActivity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

		// 백 버튼 처리
		requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
			// The callback is tied to viewLifecycleOwner, so it goes away with the view and a
			// recreated view registers a new one instead of stacking.
			AlertDialog.Builder(requireContext())
				.setMessage(R.string.app_close_msg)
				.setPositiveButton(R.string.app_close_yes) { _, _ ->
					requireActivity().finish()
				}
				.setNegativeButton(R.string.app_close_no) { _, _ ->
					// Do nothing
				}.show()
		}

		// 서재 부분
		recentWatchAdapter = RecentWatchAdapter(requireContext())
		binding.rvRecentWatchList.also {
			// The item is looked up again by index in the current list; getOrNull makes an
			// out-of-range index do nothing.
			it.adapter = recentWatchAdapter.apply {
				this?.onItemClick = { _, index ->
					val recentWatchItem = viewModel.recentWatchList.value?.getOrNull(index)
					if (recentWatchItem != null) {
						// Null ids become empty strings, and showSimpleVideoPlayer shows a toast
						// instead of playing when both are empty.
						showSimpleVideoPlayer(
							this@RennoTroFragment,
							recentWatchItem.pgmId.orEmpty(),
							recentWatchItem.pgmCd.orEmpty(),
							true)
					}
				}
			}
		}

		// 메인 스크롤 뷰
		binding.simpleScrollView.setOnScrollChangeListener { v, _, _, _, _ ->
			binding.llTopBtnExit.isVisible = (v as NestedScrollView).canScrollVertically(-1)
		}

		// 메인 화면 버튼 리스너들
		binding.llTopBtnExit.setOnClickListener {
			// A failure while building or showing the dialog is caught and only logged, so the
			// click cannot crash the screen.
			runCatching {
				AlertDialog.Builder(requireContext())
					.setMessage(R.string.app_close_msg)
					.setPositiveButton(R.string.app_close_yes) { _, _ ->
						requireActivity().finish()
					}
					.setNegativeButton(R.string.app_close_no) { _, _ ->
						// Do nothing
					}.show()
			}.onFailure {
				LogManager.kbsPlusLog("TextView setOnLongClickListener onFailure: $it")
			}
		}

		binding.ivGoToTop.setOnClickListener {
			binding.simpleScrollView.smoothScrollTo(0, 0)
		}

		binding.btnLiveTv.setOnClickListener {
			showOnairPlayer(Channel.K_1TV.channelCode)
		}

		binding.btn24hourChannel.setOnClickListener {
			showOnairPlayer(Channel.TV_24H.channelCode)
		}

		binding.btnLiveRadio.setOnClickListener {
			showOnairPlayer(Channel.RD_1_FM.channelCode)
		}

		// 서재 리스트 아이템 간격
		binding.rvRecentWatchList.addItemDecoration(object : RecyclerView.ItemDecoration() {
			override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
				// Adds 24dp below every item, the last one included.
				outRect.bottom = KBSPlusUtil.fromDpToPixelAsInt(requireContext(), 24F)
			}
		})

		// 다시보기 리스트 업데이트
		viewModel.videoListResult.observe(viewLifecycleOwner) {
			// The emitted value is ignored; each emission only recomputes the span from the
			// current screen width.
			updateReplayGridSpan()
		}

		viewModel.recentWatchList.observe(viewLifecycleOwner) {
			// A null emission changes nothing, while an empty list hides the whole parent
			// container of the list.
			it?.let {
				recentWatchAdapter?.submitList(it)
				if (it.isEmpty()) {
					(binding.rvRecentWatchList.parent as View).visibility = View.GONE
				} else {
					(binding.rvRecentWatchList.parent as View).visibility = View.VISIBLE
				}
			}
		}

		// 토크백 상태 체크해서, 라이브로 풀스크린 강제 이동
		val appContext = requireContext()
		// The flag is cleared first, so the redirect happens once per AppState lifetime; the
		// return skips the travel and schedule requests.
		if (KBSPlusUtil.isTalkBackOn(appContext) && AppState.isFirstEntry) {
			AppState.isFirstEntry = false

			showOnairPlayer(Channel.K_1TV.channelCode)

			return
		}

		// 오늘의 여행
		viewModel.requestTodayTravel()

		val todaySelectOutline = AppSettings.getInstance().getTodaySelectOutline()
		// The schedule is requested only when a stored outline exists and local mode is on.
		if (todaySelectOutline.isNotEmpty() && BaseFragment.isLocalMode()) {
			viewModel.requestTodaySchedule(todaySelectOutline)
		} else {
			ActionTask(12).run()
		}
	}

	/**
	 * Rotation changes the width, so the grid span has to be computed again.
	 */
	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)

		// 그리드 span값을 변경해야함
		updateReplayGridSpan()
	}

	private fun updateReplayGridSpan() {
		// span값 변경 처리
		val displayMetrics = resources.displayMetrics
		val screenWidth = displayMetrics.widthPixels
		val reamainImageWidth = KBSPlusUtil.fromDpToPixelAsInt(requireContext(), 160F)
		// For example, a 1080px-wide screen at density 3 makes 160dp equal 480px, so 1080 / 480 =
		// 2 and the span is 2. A 1440px-wide screen gives 3, and anything under 2 is raised to 2.
		val spanValue = screenWidth / reamainImageWidth
		if (spanValue <= 2) {
			// 기본 spanValue는 2라고 보면 된다.
			binding.rvReplayList.layoutManager = GridLayoutManager(requireContext(), 2)
		} else {
			binding.rvReplayList.layoutManager = GridLayoutManager(requireContext(), spanValue)
		}
	}

	companion object {
		/**
		 * Lives in the companion and takes the fragment explicitly, so callers pass the fragment
		 * that shows the toast and whose activity navigates.
		 */
		fun showSimpleVideoPlayer(
			parentFragment: RennoTroFragment,
			programId: String = "",
			programCode: String = "",
			isRecent: Boolean = false
		) {
			LogManager.kbsPlusLog("showSimpleVideoPlayer 함수 실행")
			// Playback is refused only when both ids are empty; one of them is enough to navigate.
			if (programId.isEmpty() && programCode.isEmpty()) {
				parentFragment.showToast(parentFragment.getString(R.string.can_not_play_video))
				return
			}

			val bundle = Bundle().apply {
				putString("program_id", programId)
				putString("program_code", programCode)
				putBoolean("is_recent", isRecent) // 최근시청방송에서 넘어오신건지 체크
			}

			// The safe cast means a host other than SimpleMainActivity silently skips navigation.
			val mainActivity = (parentFragment.activity as? SimpleMainActivity)
			mainActivity?.let { activity ->
				activity.navController.navigate(R.id.simpleModeVodPlayerFragment, bundle)
			}
		}
	}

	/**
	 * Navigation is skipped without notice when the host is not SimpleMainActivity.
	 */
	private fun showOnairPlayer(channelCode: String) {
		LogManager.kbsPlusLog("showOnairPlayer 함수 실행")
		val bundle = Bundle().apply {
			putString("channel_code", channelCode)
		}

		val mainActivity = (activity as? SimpleMainActivity)
		mainActivity?.let { activity ->
			activity.navController.navigate(R.id.simpleModeOnairFragment, bundle)
		}
	}
}
