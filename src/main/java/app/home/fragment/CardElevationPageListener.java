/*
 * Shifts card elevation between the two carousel pages a swipe moves between, reading the card
 * list and base elevation from the adapter. Each onPageScrolled call tells direction by comparing
 * the new offset with the one saved at the last update, then splits the base elevation between the
 * pair by scroll progress.
 */
package app.home.fragment;

import androidx.cardview.widget.CardView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.home.CarouselPagerAdapter;

public final class CardElevationPageListener implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    public CarouselPagerAdapter adapter;
    public float previousOffset;

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // adapter is read without a null check and cardViews needs an entry for every page index,
        // so both must be set before the first scroll.
        CarouselPagerAdapter carouselPagerAdapter = this.adapter;
        ArrayList cardViews = carouselPagerAdapter.cardViews;
        float cardElevation = carouselPagerAdapter.cardElevation;
        int firstPosition;
        float progress;
        // Scrolling back swaps the pair of cards and inverts the progress.
        if (this.previousOffset > positionOffset) {
            firstPosition = position + 1;
            progress = 1 - positionOffset;
        } else {
            firstPosition = position;
            position++;
            progress = positionOffset;
        }
        // On the last page the second index equals getCount, so nothing changes and previousOffset
        // is not saved.
        if (position <= carouselPagerAdapter.getCount() - 1 && firstPosition <= carouselPagerAdapter.getCount() - 1) {
            Intrinsics.checkNotNull(cardViews);
            CardView firstCard = (CardView) cardViews.get(firstPosition);
            if (firstCard != null) {
                // Simplifies to progress times the base: with base 8 and progress 0.25 this card
                // gets 2.
                float elevation = (1 - progress) * (-1 * cardElevation) + cardElevation;
                try {
                    firstCard.setCardElevation(elevation);
                } catch (Exception e) {
                    firstCard.setCardElevation(0.0F);
                }
            }
            Intrinsics.checkNotNull(cardViews);
            CardView secondCard = (CardView) cardViews.get(position);
            if (secondCard != null) {
                // Simplifies to the base times one minus progress, 6 in the same example, so the
                // pair always sums to the base.
                float elevation = -1 * cardElevation * progress + cardElevation;
                try {
                    secondCard.setCardElevation(elevation);
                } catch (Exception e) {
                    secondCard.setCardElevation(0.0F);
                }
            }
            this.previousOffset = positionOffset;
        }
    }
}
