/*
 * Base for a cover overlay on the player: subclasses display an image given as a URL string, hide
 * it, and connect to a view model under a lifecycle owner.
 */
package kr.co.branetor.kplayer.presentation.player.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import kr.co.branetor.kplayer.viewmodel.BasePlayerControlViewModel;

public abstract class BasePlayerCoverImageView extends ConstraintLayout {

    public BasePlayerCoverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BasePlayerCoverImageView(Context context) {
        this(context, null);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public abstract void show(String imageUrl);

    public abstract void hide();

    /**
     * Unlike the controls base, binding here takes no player, only the view model and the owner.
     */
    public abstract void bind(BasePlayerControlViewModel viewModel, LifecycleOwner owner);
}
