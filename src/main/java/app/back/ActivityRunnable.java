/*
 * A Runnable that either invalidates the activity's options menu (kind 0) or, for any other kind,
 * calls getViewModelStore and discards the result.
 */
package app.back;

import androidx.activity.ComponentActivity;

public final class ActivityRunnable implements Runnable {

  public final ComponentActivity owner;

  public final int kind;

  public ActivityRunnable(ComponentActivity owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        this.owner.invalidateMenu();
        break;
      default:
        this.owner.getViewModelStore();
        break;
    }
  }
}
