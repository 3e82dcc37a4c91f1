/*
 * Base for ModeSelectionActivity that wires dependency injection into the activity's startup. The
 * constructor registers a context-available listener, so inject runs as soon as a context exists.
 * inject reaches the component through getComponentManager, which builds one
 * ActivityComponentManager lazily and keeps it for the activity's life. It then casts that
 * component to ModeSelectionActivity_GeneratedInjector to fill this activity's members.
 */
package kr.co.branetor.kplayer.intro.modeselect;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import kr.co.branetor.kplayer.common.base.BaseActivity;

public abstract class Hilt_ModeSelectionActivity<T extends ViewDataBinding> extends BaseActivity<T> implements je.b {
    /**
     * Volatile so that the double-checked read in getComponentManager sees a fully built manager
     * from any thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_ModeSelectionActivity(int layoutId) {
        super(layoutId);
        initHiltInternal();
    }

    private void initHiltInternal() {
        addOnContextAvailableListener(new j.b() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ModeSelectionActivity.this.inject();
            }
        });
    }

    public je.b componentManager() {
        return getComponentManager();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // The outer check skips the lock once the manager exists; the inner check stops two
        // threads that both saw null from building two managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public void inject() {
        // The flag keeps repeat calls from injecting a second time.
        if (!this.injected) {
            this.injected = true;
            ((ModeSelectionActivity_GeneratedInjector) generatedComponent()).injectModeSelectionActivity((ModeSelectionActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory and this activity go to ge.a_2.a, whose result becomes
        // the factory.
        return ge.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
