package androidx.lifecycle;

import android.os.Bundle;
import androidx.activity.ComponentActivity;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateProviderAdapter implements SavedStateRegistry.SavedStateProvider {
    public final int type;
    public final Object target;

    public SavedStateProviderAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Bundle saveState() {
        // Type 0 expects target to be a SavedStateHandle; any other type expects a ComponentActivity,
        // otherwise the cast throws.
        switch (this.type) {
            case 0:
                return ((SavedStateHandle) this.target).savedStateProvider().saveState();
            default:
                // The activity's result registry saves its pending requests.
                Bundle outState = new Bundle();
                ((ComponentActivity) this.target).getActivityResultRegistry().onSaveInstanceState(outState);
                return outState;
        }
    }
}
