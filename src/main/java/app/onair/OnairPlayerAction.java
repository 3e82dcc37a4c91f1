/*
 * Wraps a call on an OnairPlayerFragment as a no-argument Kotlin function returning Unit. Codes 0
 * and 1 both run handlePrimaryAction, and every other code runs handleSecondaryAction.
 */
package app.onair;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kr.co.branetor.kplayer.ui.normal.onair.OnairPlayerFragment;

public final class OnairPlayerAction implements Function0 {
    public final int action;
    public final OnairPlayerFragment fragment;

    public OnairPlayerAction(OnairPlayerFragment onairPlayerFragment, int action) {
        this.action = action;
        this.fragment = onairPlayerFragment;
    }

    @Override
    public final Object invoke() {
        // Codes 0 and 1 behave identically. Any other value, including negatives, reaches the
        // secondary action.
        switch (action) {
            case 0:
                this.fragment.handlePrimaryAction();
                return Unit.INSTANCE;
            case 1:
                this.fragment.handlePrimaryAction();
                return Unit.INSTANCE;
            default:
                this.fragment.handleSecondaryAction();
                return Unit.INSTANCE;
        }
    }
}
