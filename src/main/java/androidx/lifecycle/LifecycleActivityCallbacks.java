package androidx.lifecycle;

import android.app.Activity;
import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

public final class LifecycleActivityCallbacks extends EmptyActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // A null activity is rejected before being passed to ReportFragment.injectIfNeededIn.
        Intrinsics.checkNotNullParameter(activity, "activity");
        ReportFragment.Companion.injectIfNeededIn(activity);
    }
}
