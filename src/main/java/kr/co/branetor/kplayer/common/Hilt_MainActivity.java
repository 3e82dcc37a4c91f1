/*
 * Base activity that lazily creates an activity-level component manager and fills MainActivity's
 * fields from that component as soon as the activity has a context. The constructor registers a
 * context-available listener that calls inject(). inject() gets the component through
 * getComponentManager(), casts it to MainActivity_GeneratedInjector and runs it once. It also
 * wraps the default ViewModel factory so that view models can come from the component.
 */
package kr.co.branetor.kplayer.common;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import generated.ComponentManagerOwner;

import kr.co.branetor.kplayer.common.base.BaseActivity;

import viewmodels.DefaultViewModelFactories;

public abstract class Hilt_MainActivity<T extends ViewDataBinding> extends BaseActivity<T> implements ComponentManagerOwner {
    // The lock of the component.
    private final Object componentManagerLock = new Object();
    // The component manager.
    private volatile ActivityComponentManager componentManager = null;

    /**
     * Double-checked locking: the volatile field allows a lock-free read once it is set, and the
     * second null check under the lock stops two threads from each creating a manager.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Public and non-final, so a subclass can supply a different manager; getComponentManager()
     * calls it only while the field is still null.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
    public ComponentManagerOwner componentManager() {
        return getComponentManager();
    }
    public Hilt_MainActivity(int layoutResourceId) {
        super(layoutResourceId);
        // Registered in the constructor so the listener is in place before the activity receives
        // its context.
        _initHiltInternal();
    }

    private boolean injected = false;

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener(){

            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public void inject() {
        if (!injected) {
            // Set before the cast and call, so repeated context callbacks inject only once.
            injected = true;
            ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity((MainActivity) this);
        }
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
