package androidx.lifecycle;

import android.app.Activity;
import android.os.Bundle;
import checks.Intrinsics;

public final class LifecycleActivityCallbacks extends l_2 {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // A null activity is rejected before being passed to v0_2.b.
        Intrinsics.checkNotNullParameter(activity, "activity");
        int i = x0_2.c;
        v0_2.b(activity);
    }
}
