/*
 * Base class that connects the login activity to dependency injection. The constructor registers a
 * callback that calls inject once a context is available. inject reaches the LoginActivity
 * injector through generatedComponent, which goes through a lazily created component manager, and
 * runs it only once. That manager is created at most once under a lock and then shared by
 * componentManager and generatedComponent.
 */
package kr.co.branetor.kplayer.intro.login;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import kr.co.branetor.kplayer.common.base.BaseActivity;

public abstract class Hilt_LoginActivity<T extends ViewDataBinding> extends BaseActivity<T> implements je.b {
    /**
     * volatile, so a manager stored under the lock by one thread is seen fully built by threads
     * that read it without the lock.
     */
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    private final Object componentManagerLock;
    /**
     * Set before injecting, so later calls to inject return without injecting again.
     */
    private boolean injected;

    public Hilt_LoginActivity(int contentLayoutId) {
        super(contentLayoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
        // Runs last in the constructor, after the lock and flag that the callback's inject path
        // reads.
        _initHiltInternal();
    }

    public je.b componentManager() {
        return activityComponentManager();
    }

    public void inject() {
        if (!this.injected) {
            // The cast requires the concrete subclass to be LoginActivity.
            this.injected = true;
            ((LoginActivity_GeneratedInjector) generatedComponent()).injectLoginActivity((LoginActivity) this);
        }
    }

    public final dagger.hilt.android.internal.managers.a_2 activityComponentManager() {
        // Double-checked: the outer check skips the lock once the manager exists, and the inner
        // check stops two threads that both saw null from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new j.b() {
            @Override // j.b
            public void onContextAvailable(Context context) {
                Hilt_LoginActivity.this.inject();
            }
        });
    }

    /**
     * Not final, so a subclass may replace it. activityComponentManager calls it at most once per
     * activity.
     */
    public dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    @Override // je.b
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ge.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
