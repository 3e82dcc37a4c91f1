/*
 * A ConstraintLayout that, when constructed, inflates its schedule-date item layout into itself as
 * child views and exposes the resulting binding through getMBinding. The null check throws if
 * inflation yields no binding.
 */
package app.onair;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.databinding.ViewOnairScheduleDateItemBinding;

public final class OnairScheduleDateItemView extends ConstraintLayout {

    public final ViewOnairScheduleDateItemBinding binding;

    public OnairScheduleDateItemView(Context context) {
        super(context);
        ViewOnairScheduleDateItemBinding inflatedBinding = ViewOnairScheduleDateItemBinding.inflate(LayoutInflater.from(context),this,true);
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(...)");
        this.binding = inflatedBinding;
    }

    public final ViewOnairScheduleDateItemBinding getMBinding() {
        return this.binding;
    }

}
