/*
 * Base for player control overlays built on a constraint layout; subclasses decide how the
 * controls are shown, hidden and toggled, and how they attach to a player.
 */
package kr.co.branetor.kplayer.presentation.player.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.jwplayer.pub.api.JWPlayer;

import kr.co.branetor.kplayer.viewmodel.BasePlayerControlViewModel;

public abstract class BasePlayerControls extends ConstraintLayout {

    public BasePlayerControls(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BasePlayerControls(Context context) {
        this(context, null);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public abstract void showControls();

    public abstract void hideControls();

    public abstract void toggleControls();

    /**
     * Gives the overlay a player, a view model and a lifecycle owner in a single call.
     */
    public abstract void bind(JWPlayer mPlayer, BasePlayerControlViewModel mViewModel, LifecycleOwner mOwner);
}
