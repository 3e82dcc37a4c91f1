/*
 * Custom ConstraintLayout for one date tab: it inflates the date-item layout into itself once, and
 * bindData copies the item's date and day text into it, showing the selection dot only when the
 * day is "오늘".
 */
package kr.co.branetor.kplayer.normal.onair;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import kr.co.branetor.domain.model.mapper.OnairScheduleDateTabItem;
import kr.co.branetor.kplayer.databinding.ViewOnairScheduleDateItemBinding;

public final class OnairScheduleDateView extends ConstraintLayout {
    private final ViewOnairScheduleDateItemBinding mBinding;

    public OnairScheduleDateView(Context context) {
        super(context);
        ViewOnairScheduleDateItemBinding mBinding2 = ViewOnairScheduleDateItemBinding.inflate(LayoutInflater.from(context), this, true);
        this.mBinding = mBinding2;
    }

    public final void bindData(OnairScheduleDateTabItem item) {
        this.mBinding.tvDate.setText(item.getDate());
        this.mBinding.tvDay.setText(item.getDay());
        // INVISIBLE rather than GONE keeps the dot's space, so each tab keeps the same layout
        // whether or not its dot shows.
        if (Intrinsics.areEqual("오늘", item.getDay())) {
            this.mBinding.ivDotSelected.setVisibility(View.VISIBLE);
        } else {
            this.mBinding.ivDotSelected.setVisibility(View.INVISIBLE);
        }
    }

    public final ViewOnairScheduleDateItemBinding getMBinding() {
        return this.mBinding;
    }
}
