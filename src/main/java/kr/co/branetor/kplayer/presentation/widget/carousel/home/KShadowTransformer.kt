/*
 * Drives a card carousel by listening to a ViewPager's scroll and blending scale and elevation
 * between the card being left and the card arriving. Cards come from the adapter's getCardViewAt.
 * The adapter is dereferenced with !!, so it must be non-null before scrolling or calling
 * enableScaling. The constructor resets the pager to page 0 and registers this object as the
 * listener. transformPage and the other two callbacks do nothing.
 */
package kr.co.branetor.kplayer.presentation.widget.carousel.home

import android.view.View
import androidx.viewpager.widget.ViewPager

class KShadowTransformer(viewPager: ViewPager, adapter: KCardAdapter?) : ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

	private var mViewPager: ViewPager = viewPager
	private var mCardAdapter: KCardAdapter? = adapter
	private var mScalingEnabled = false
	private var mLastOffset = 0f

	init {
		viewPager.currentItem = 0
		viewPager.addOnPageChangeListener(this)
	}

	fun enableScaling(enable : Boolean) {
		// Only a change of mode animates the current card between 1x and 1.2x. Calling it again
		// with the same value only stores the flag.
		if (mScalingEnabled && !enable) {

			/** 현재 카드의 크기를 원래대로 줄여준다 **/
			mCardAdapter!!.getCardViewAt(mViewPager.currentItem)?.let {
				it.animate().scaleY(1f)
				it.animate().scaleX(1f)
			}
		} else if (!mScalingEnabled && enable) {

			/** 현재 카드의 크기를 키워준다 **/
			mCardAdapter!!.getCardViewAt(mViewPager.currentItem)?.let {
				it.animate().scaleY(1.2f)
				it.animate().scaleX(1.2f)
			}
		}
		mScalingEnabled = enable
	}

	fun isEnabledScaling(): Boolean {
		return mScalingEnabled
	}

	override fun transformPage(page: View, position: Float) {

	}

	override fun onPageScrolled(currentIndex: Int, offset: Float, offsetPx: Int) {
		val realCurrentPosition: Int
		val nextPosition: Int
		val baseElevation = mCardAdapter!!.getBaseElevation()
		val realOffset: Float
		// When the offset shrinks, the scroll runs back toward currentIndex. For example, 0.7
		// after 0.8 makes currentIndex + 1 the card being left, currentIndex the next card, and
		// realOffset 0.3.
		var goingLeft = mLastOffset > offset

		/** 왼쪽으로 스크롤하면 현재/다음 위치를 바꾸고 offset을 반전한다 **/
		if (goingLeft) {
			realCurrentPosition = currentIndex + 1
			nextPosition = currentIndex
			realOffset = 1 - offset
		} else {
			realCurrentPosition = currentIndex
			nextPosition = currentIndex + 1
			realOffset = offset
		}
		// This returns at the last page, where currentIndex + 1 equals the count. On that path
		// mLastOffset is not updated.
		if (nextPosition > mCardAdapter!!.getCount() - 1 || realCurrentPosition > mCardAdapter!!.getCount() - 1) {
			return
		}
		var currentCard = mCardAdapter!!.getCardViewAt(realCurrentPosition) /** 크기를 조정할 현재 View **/
		var nextCard = mCardAdapter!!.getCardViewAt(nextPosition) /** 다음 View **/

		currentCard?.let {
			/** 크기 조정 **/
			if (mScalingEnabled) {
				// For realOffset 0.25, the current card scales to 1.15 and the next to 1.05. With
				// base elevation 8, their elevations are 2 and 6, since each reduces to base times
				// realOffset or base times (1 - realOffset).
				it.scaleX = (1 + 0.2 * (1 - realOffset)).toFloat()
				it.scaleY = (1 + 0.2 * (1 - realOffset)).toFloat()
			}

			/** elevation 조정 **/
			it.setCardElevation((baseElevation + -1 * baseElevation * (1 - realOffset)))
		}
		nextCard?.let {
			if (mScalingEnabled) {
				it.scaleX = (1 + 0.2 * realOffset).toFloat()
				it.scaleY = (1 + 0.2 * realOffset).toFloat()
			}
			it.setCardElevation((baseElevation + -1 * baseElevation * realOffset))
		}
		mLastOffset = offset
	}

	override fun onPageSelected(position: Int) {

	}

	override fun onPageScrollStateChanged(state: Int) {

	}
}
