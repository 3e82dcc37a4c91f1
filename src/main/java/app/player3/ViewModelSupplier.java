/*
 * Lazily supplies one of three ViewModel plumbing objects, the factory, the store or the creation
 * extras, from LoginWebViewActivity. The choice is made by a tag fixed at construction.
 */
package app.player3;

import kotlin.jvm.functions.Function0;
import kr.co.branetor.kplayer.ui.intro.login.LoginWebViewActivity;

public final class ViewModelSupplier implements Function0 {
    // 0: factory, 1: store, otherwise: creation extras of the activity
    public final int classId;
    public final LoginWebViewActivity activity;

    public ViewModelSupplier(LoginWebViewActivity loginWebViewActivity, int classId) {
        this.classId = classId;
        this.activity = loginWebViewActivity;
    }

    @Override
    public final Object invoke() {
        // Each call reads the value from the activity afresh rather than caching it, so the result
        // reflects the activity's state at call time.
        switch (this.classId) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
