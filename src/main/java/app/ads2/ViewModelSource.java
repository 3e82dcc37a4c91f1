/*
 * Supplies one of three ViewModel provider inputs from a NormalMainActivity, chosen by index,
 * through a no-argument function returning Object, so callers must cast the result.
 */
package app.ads2;

import kotlin.jvm.functions.Function0;

import kr.co.branetor.kplayer.ui.normal.NormalMainActivity;

public final class ViewModelSource implements Function0<Object> {
    public final int index;
    public final NormalMainActivity activity;

    public ViewModelSource(NormalMainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // index picks the factory, the store or the creation extras of the activity
        switch (this.index) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            // Any index other than 0 or 1, negatives included, returns the creation extras.
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
