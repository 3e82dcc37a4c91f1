package app.di;

import android.util.SparseArray;

public abstract class BindingKeys {
  // Binding variable ids mapped to their names
  public static final SparseArray keyToTag = new SparseArray<>(3);

  static {
    // The ids 0 to 2 exactly fill the initial capacity of 3.
    keyToTag.put(0, "_all");
    keyToTag.put(1, "dialog");
    keyToTag.put(2, "vm");
  }
}
