/*
 * Immutable holder of two int values; the constructor's function argument is not kept.
 */
package app.back;

import kotlin.jvm.functions.Function1;

public final class SizePair {

  public final int first;

  public final int second;

  public SizePair(int first, int second, Function1 call) {
    this.first = first;
    this.second = second;
  }
}
