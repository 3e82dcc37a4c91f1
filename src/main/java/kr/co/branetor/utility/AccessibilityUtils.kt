package kr.co.branetor.utility

import android.view.View

/**
 * TalkBack helpers.
 */
object AccessibilityUtils {

    /** Reads [text] aloud through the accessibility service that is on, if any. */
    fun viewAnnounceForAccessibility(view: View, text: String) {
        view.announceForAccessibility(text)
    }
}
