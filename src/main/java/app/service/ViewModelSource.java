/*
 * Supplies one of the activity's ViewModel pieces on demand, chosen by type: 0 gives the default
 * provider factory, 1 the ViewModelStore, and any other value the default creation extras. Each is
 * read from the activity when invoke runs.
 */
package app.service;

import kotlin.jvm.functions.Function0;
import kr.co.branetor.kplayer.ui.kids.KidsMainActivity;

public final class ViewModelSource implements Function0 {
    public final int type;
    public final KidsMainActivity activity;

    public ViewModelSource(KidsMainActivity kidsMainActivity, int type) {
        this.type = type;
        this.activity = kidsMainActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
