package app.inject;

import android.app.Activity;
import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.contract.HiltViewModelFactory;
import app.di.ComponentImpl;
import app.di.ViewModelComponent;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Supplies a component of X's graph for one activity. Kind 0, built from an Activity, builds the
 * activity component. Its contextHolder is a kind-1 manager for the same activity, which fetches
 * the retained component kept in a ComponentViewModel.
 */
public final class ActivityComponentManager implements GeneratedComponentManager<Object>
{
    public final Object contextHolder;
    public final int kind;

    public final Object lock;
    public final Activity activity;
    /**
     * Volatile so the unlocked first check in get sees a fully built component.
     */
    public volatile GeneratedComponent component;

    /**
     * Only works on kind 0, where contextHolder is the nested manager. The Application must be a
     * Hilt application (GeneratedComponentManager), otherwise this throws IllegalStateException
     * naming the Application class found.
     */
    public ViewModelComponent createComponent()
    {
        Application o = activity.getApplication();
        if (o instanceof GeneratedComponentManager)
        {
            ComponentImpl retained = (ComponentImpl) ((ActivityComponentManager) contextHolder).generatedComponent();
            return new ViewModelComponent(retained.appComponent, retained.componentImpl);
        }

        String m;
        // A bare Application class means no custom class was declared in the manifest.
        if (Application.class.equals(activity.getApplication().getClass()))
            m = "Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?";
        else m = "Found: " + activity.getApplication().getClass();

        throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. " + m);
    }

    /**
     * Also kind 0 only: the nested manager's contextHolder is the ComponentActivity itself.
     */
    public SavedStateHandleHolder createViewModel()
    {
        ActivityComponentManager holder = (ActivityComponentManager) contextHolder;
        return ((ComponentViewModel) new ViewModelProvider((ComponentActivity) holder.activity, new HiltViewModelFactory((ComponentActivity) holder.contextHolder, 1)).get(ComponentViewModel.class)).dependencies;
    }

    // Creates the component once, double-checked under the lock
    @Override
    public final Object generatedComponent()
    {
        switch (kind)
        {
            case 0:
                if (this.component == null)
                {
                    synchronized (this.lock)
                    {
                        if (this.component == null)
                            this.component = this.createComponent();
                    }
                }

                return this.component;
            default:
                if (this.component == null)
                {
                    synchronized (this.lock)
                    {
                        if (this.component == null)
                            this.component = ((ComponentViewModel) new ViewModelProvider((ComponentActivity) activity,
                                    new HiltViewModelFactory((ComponentActivity) contextHolder, 1)).get(ComponentViewModel.class)).component;
                    }
                }

                return this.component;
        }
    }

    public ActivityComponentManager(Activity activity)
    {
        super();

        this.kind = 0;
        this.lock = new Object();
        this.activity = activity;

        // The nested manager shares the activity but has its own lock and component.
        this.contextHolder = new ActivityComponentManager((ComponentActivity) activity);
    }

    public ActivityComponentManager(ComponentActivity activity)
    {
        super();

        this.kind = 1;
        this.lock = new Object();
        this.activity = activity;
        this.contextHolder = activity;
    }
}
