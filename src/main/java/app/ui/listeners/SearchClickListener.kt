/*
 * Handles clicks on the search screen, with the action fixed by the kind passed in at
 * construction: 0 clears the keyword and results, 1 opens an external ticket page, 2 logs to
 * Crashlytics and hides the soft keyboard, 3 and 4 navigate to home and settings, and any other
 * value opens the mode selection dialog. Every branch works through the given SearchFragment, its
 * binding, handler and navigation controller.
 */
package app.ui.listeners

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.navigation.fragment.findNavController

import com.google.firebase.FirebaseApp

import app.playback.PlaybackSession

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.FragmentSearchBinding
import kr.co.branetor.kplayer.ui.normal.search.SearchFragment
import kr.co.branetor.kplayer.ui.normal.setting.SettingModeSelectionFragment

/**
 * 검색 화면 클릭 리스너
 * */
class SearchClickListener(
    private val fragment: SearchFragment,
    private val kind: Int
): View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {

            // 검색어 지우기 버튼
            0 -> {
                with(fragment.getBinding2() as FragmentSearchBinding) {
                    // Nothing happens when the field is already empty, so a repeat tap does no
                    // work.
                    if (etSearchKeyword.text.toString().isNotEmpty()) {
                        // A pending hideKeyboardTask posted on the fragment's handler is cancelled
                        // before the reset.
                        val handler = fragment.handler.value as Handler
                        handler.removeCallbacks(fragment.hideKeyboardTask)

                        // Resetting to page 1 makes the next VOD result in SearchResultHandler
                        // build a new adapter instead of appending to the old list.
                        fragment.searchPage = 1
                        fragment.hideResults()

                        rlResetSearch.visibility = View.GONE
                        vodNoResultView.visibility = View.GONE
                        realtimeResultRecyclerView.visibility = View.GONE
                        etSearchKeyword.setText("")
                    }
                }
            }



            // 이용권 구매 페이지 이동
            1 -> {
                PlaybackSession.isLive = true
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://mypage.example/m/ticket.html")))
            }



            // 검색 버튼: 크래시 로그 기록 후 키보드 숨기기
            2 -> {
                // Throws NullPointerException when the default FirebaseApp has no Crashlytics
                // component, so the keyboard is then not hidden.
                val crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java) as FirebaseCrashlytics?
                    ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
                crashlytics.log("ivSearch 버튼 클릭")
                (fragment.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(fragment.activity?.currentFocus?.windowToken, 0)
            }



            // HOME 화면 이동
            3 -> {
                fragment.findNavController().navigate(R.id.homeFragment)
            }



            // 설정 화면 이동
            4 -> {
                fragment.findNavController().navigate(R.id.settingFragment)
            }



            // 모드 선택 다이얼로그
            else -> {
                // Reached for every kind outside 0 to 4, negatives included.
                val dialog = SettingModeSelectionFragment()
                dialog.show(fragment.childFragmentManager, "settingModeSelectionFragment")
            }

        }
    }
}
