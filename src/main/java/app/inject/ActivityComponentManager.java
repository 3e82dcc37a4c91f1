package app.inject;

import android.app.Activity;
import android.app.Application;

import app.back.HostActivity;
import app.contract.RetainedViewModelFactory;
import app.di.ActivityComponentImpl;
import app.di.ComponentImpl;
import app.session.GeneratedComponent;
import app.session.Supplier;
import cache.ViewModelCache;
import holders.ComponentHolder;
import support.CompanionParser;

/**
 * Supplies a component for one activity. Kind 0, built from an Activity, builds the activity
 * component. Its contextHolder is a kind-1 manager for the same activity, which fetches the
 * retained component kept in a ComponentViewModel.
 */
public final class ActivityComponentManager implements Supplier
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
     * Only works on kind 0, where contextHolder is the nested manager. The Application must
     * implement Supplier, otherwise this throws IllegalStateException naming the Application class
     * found.
     */
    public ActivityComponentImpl createComponent()
    {
        Application o = activity.getApplication();
        if (o instanceof Supplier)
        {
            ComponentImpl retained = (ComponentImpl) (RetainedComponentEntryPoint) CompanionParser.getEntryPoint((ActivityComponentManager) contextHolder, RetainedComponentEntryPoint.class);
            return new ActivityComponentImpl(retained.appComponent, retained.componentImpl);
        }

        String m;
        // A bare Application class means no custom class was declared in the manifest.
        if (Application.class.equals(activity.getApplication().getClass()))
            m = "Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?";
        else m = "Found: " + activity.getApplication().getClass();

        throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. " + m);
    }

    /**
     * Also kind 0 only: the nested manager's contextHolder is the HostActivity itself.
     */
    public ViewModelCache createViewModel()
    {
        ActivityComponentManager holder = (ActivityComponentManager) contextHolder;
        return ((ComponentViewModel) new ComponentHolder((HostActivity) holder.activity, new RetainedViewModelFactory((HostActivity) holder.contextHolder, 1)).get(ComponentViewModel.class)).dependencies;
    }

    // Creates the component once, double-checked under the lock
    @Override
    public final Object get()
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
                            this.component = ((ComponentViewModel) new ComponentHolder((HostActivity) activity,
                                    new RetainedViewModelFactory((HostActivity) contextHolder, 1)).get(ComponentViewModel.class)).component;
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
        this.contextHolder = new ActivityComponentManager((HostActivity) activity);
    }

    public ActivityComponentManager(HostActivity activity)
    {
        super();

        this.kind = 1;
        this.lock = new Object();
        this.activity = activity;
        this.contextHolder = activity;
    }
}
