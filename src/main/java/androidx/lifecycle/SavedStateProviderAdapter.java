package androidx.lifecycle;

import android.os.Bundle;
import app.back.ComponentActivity;
import savedstate.SavedStateProvider;

public final class SavedStateProviderAdapter implements SavedStateProvider {
    public final int type;
    public final Object target;

    public SavedStateProviderAdapter(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Bundle saveState() {
        // Type 0 expects target to be a z0_2; any other type expects a ComponentActivity,
        // otherwise the cast throws.
        switch (this.type) {
            case 0:
                return z0_2.a((z0_2) this.target);
            default:
                return ComponentActivity.a((ComponentActivity) this.target);
        }
    }
}
