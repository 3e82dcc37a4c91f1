/*
 * Plain mutable pair holding an arbitrary state object and a ViewModelStore.
 */
package app.back;

import androidx.lifecycle.ViewModelStore;

public final class ActivityStateHolder {

  public Object state;

  public ViewModelStore store;
}
