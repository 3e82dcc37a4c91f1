/*
 * The contract a pager adapter exposes so callers can read each page's CardView, the page count
 * and the base elevation.
 */
package kr.co.branetor.kplayer.presentation.widget.carousel.home

import androidx.cardview.widget.CardView

interface KCardAdapter {
    fun getBaseElevation(): Float

    fun getCardViewAt(position: Int): CardView?

    fun getCount(): Int

    companion object {
        const val MAX_ELEVATION_FACTOR: Int = 0
    }
}
