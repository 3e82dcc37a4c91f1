/*
 * Handles clicks for a highlight-list fragment, with the constructor's type choosing the action.
 * Type 1 switches the fragment's created_dt sort between its desc and asc values, then clears the
 * items, resets the list, swaps the sort icon and loads again. Type 0 and every other type turn
 * consecutive play on or off. Each of those branches logs the click to Crashlytics, notifies the
 * parent VodPlayerFragment, sets isFirstLoad and swaps the visibility of the two consecutive-play
 * buttons.
 */
package app.vod.replay

import android.view.View
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerFragment

class HighlightClickListener(
    private val fragment: VodHighlightListFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            1 -> {
                val currentSortOption = fragment.sortOption
                val items = fragment.itemViews
                // Only the two exact created_dt strings are handled, so any other sortOption makes
                // the click do nothing.
                if (currentSortOption == "created_dt|desc") {
                    items.clear()
                    fragment.resetList()
                    fragment.getBinding().ivSortOption.setImageResource(R.drawable.button_sort_oldest)
                    // sortOption is assigned before loadNextPage runs, so that call starts with
                    // the field already holding the new order.
                    fragment.sortOption = "created_dt|asc"
                    fragment.loadNextPage()
                } else if (currentSortOption == "created_dt|asc") {
                    items.clear()
                    fragment.resetList()
                    fragment.getBinding().ivSortOption.setImageResource(R.drawable.button_sort_latest)
                    fragment.sortOption = "created_dt|desc"
                    fragment.loadNextPage()
                }
            }
            0 -> {
                // If the Crashlytics component is missing, this throws before any fragment state
                // changes.
                val crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)
                    ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
                crashlytics.log("ivConsecutivelyOn 버튼 클릭")

                (fragment.parentFragment as VodPlayerFragment).updateSequenceCallback("CLIP")
                fragment.isFirstLoad = false
                fragment.getBinding().ivConsecutivelyOff.visibility = View.VISIBLE
                fragment.getBinding().ivConsecutivelyOn.visibility = View.INVISIBLE
            }
            else -> {
                val crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)
                    ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
                crashlytics.log("ivConsecutivelyOff 버튼 클릭")

                (fragment.parentFragment as VodPlayerFragment).updateResetState("CLIP")
                // This reverses the type 0 branch: isFirstLoad goes back to true and the On button
                // is shown again.
                fragment.isFirstLoad = true
                fragment.getBinding().ivConsecutivelyOff.visibility = View.INVISIBLE
                fragment.getBinding().ivConsecutivelyOn.visibility = View.VISIBLE
            }
        }
    }
}
