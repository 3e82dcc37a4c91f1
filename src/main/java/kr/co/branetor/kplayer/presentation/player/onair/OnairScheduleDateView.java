/*
 * Renders one date tab of an on-air schedule. bindData copies the item's date and day text into
 * two labels and shows a dot only when the day text equals "오늘".
 */
package kr.co.branetor.kplayer.presentation.player.onair;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kr.co.branetor.domain.model.mapper.OnairScheduleDateTabItem;
import kr.co.branetor.kplayer.databinding.ViewOnairScheduleDateItemBinding;

public final class OnairScheduleDateView extends ConstraintLayout {
    private final ViewOnairScheduleDateItemBinding mBinding;

    public OnairScheduleDateView(Context context) {
        super(context);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        ViewOnairScheduleDateItemBinding inflate = ViewOnairScheduleDateItemBinding.inflate(LayoutInflater.from(context), this, true);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this, true)");
        this.mBinding = inflate;
    }

    public final ViewOnairScheduleDateItemBinding getMBinding() {
        return this.mBinding;
    }

    /**
     * Both branches set the dot's visibility, so a reused view bound to another item never keeps a
     * stale dot. The comparison is exact and handles null, so any other day text, or null, hides
     * the dot.
     */
    public final void bindData(OnairScheduleDateTabItem item) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        this.mBinding.tvDate.setText(item.getDate());
        this.mBinding.tvDay.setText(item.getDay());
        if (kotlin.jvm.internal.Intrinsics.areEqual("오늘", item.getDay())) {
            this.mBinding.ivDotSelected.setVisibility(View.VISIBLE);
        } else {
            this.mBinding.ivDotSelected.setVisibility(View.INVISIBLE);
        }
    }
}
