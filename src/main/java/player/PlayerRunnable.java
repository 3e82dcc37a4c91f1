/*
 * One Runnable type covers four small UI jobs, chosen by kind. Each job casts target to its own
 * type and applies the int arg: shutter visibility, a view state, a schedule list call or
 * side-sheet settling.
 */
package player;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.onair.OnairScheduleFragment;

import ui.ViewStateController;

public final class PlayerRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final int arg;

    public PlayerRunnable(int arg, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                View shutterView = ((PlayerSurface) this.target).shutterView;
                // shutterView stays null until attachSurface builds it, so a task that runs before
                // then does nothing.
                if (shutterView != null) {
                    shutterView.setVisibility(this.arg);
                }
                return;
            case 1:
                ((ViewStateController) this.target).applyState(this.arg);
                return;
            case 2:
                RecyclerView recyclerView = ((OnairScheduleFragment) this.target).mScheduleRecyclerView;
                // Passes arg plus 4, so arg 10 gives 14.
                recyclerView.d0(this.arg + 4);
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                View view = (View) sideSheetBehavior.viewRef.get();
                // A null view skips settling; otherwise arg is the target state and the last flag
                // is false.
                if (view != null) {
                    sideSheetBehavior.startSettling(view, this.arg, false);
                }
                return;
        }
    }
}
