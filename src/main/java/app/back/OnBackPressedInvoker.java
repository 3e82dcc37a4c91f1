/*
 * A Kotlin function reference bound to an OnBackPressedDispatcher receiver; invoking it calls
 * onBackPressed on that receiver and returns Unit, whatever the kind.
 */
package app.back;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.activity.OnBackPressedDispatcher;
import kotlin.Unit;

public final class OnBackPressedInvoker extends FunctionReferenceImpl
    implements Function0 {

  public final int kind;

  /**
   * Passes the reflection metadata to FunctionReferenceImpl and keeps kind; variant is accepted
   * but not stored.
   */
  public OnBackPressedInvoker(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant, int kind) {
    super(arity, receiver, owner, name, signature, flags);
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        ((OnBackPressedDispatcher) this.receiver).onBackPressed();
        return Unit.INSTANCE;
      default:
        ((OnBackPressedDispatcher) this.receiver).onBackPressed();
        return Unit.INSTANCE;
    }
  }
}
