/*
 * Base for LoginActivity that ties Hilt member injection to the activity lifecycle. The
 * constructor registers a context-available listener, so inject() runs when the activity's context
 * becomes available during creation, before subclass code relies on injected fields. Both inject()
 * and generatedComponent() go through one lazily built ActivityComponentManager. The default
 * ViewModel factory is routed through Hilt so that injected ViewModels can be created.
 */
package kr.co.branetor.kplayer.presentation.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import kr.co.branetor.kplayer.presentation.base.BaseActivity;

public abstract class Hilt_LoginActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManager {
    private boolean injected;
    /**
     * Volatile so the double-checked locking in getComponentManager never hands another thread a
     * half-built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;

    public Hilt_LoginActivity(int layoutId) {
        super(layoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
        this._initHiltInternal();
    }

    public void inject() {
        // The flag keeps injection to at most once even if the listener fires again; the cast
        // needs this object to really be a LoginActivity.
        if (!injected) {
            injected = true;
            ((LoginActivity_GeneratedInjector) this.generatedComponent()).injectLoginActivity((LoginActivity) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return this.getComponentManager();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_LoginActivity.this.inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
