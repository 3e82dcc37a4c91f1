/*
 * Wraps a fragment's context so that inflation through it uses an inflater cloned into this
 * wrapper, while other system services come from the base context. A lifecycle observer on the
 * fragment drops the cached inflaters on destroy.
 */
package app.inject;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public final class FragmentContextWrapper extends ContextWrapper
{
    public LayoutInflater baseInflater;
    public LayoutInflater inflater;

    @Override
    public final Object getSystemService(final String s)
    {
        if ("layout_inflater".equals(s))
        {
            // Built on first request from the inflater given at construction, or else from the
            // base context's, then cloned into this wrapper; after a destroy clears both, the next
            // request rebuilds them the same way.
            if (inflater == null)
            {
                if (baseInflater == null)
                    baseInflater = (LayoutInflater) getBaseContext().getSystemService("layout_inflater");

                inflater = baseInflater.cloneInContext(this);
            }
            return inflater;
        }
        return getBaseContext().getSystemService(s);
    }

    public FragmentContextWrapper(LayoutInflater layoutInflater, final Fragment fragment)
    {
        super(layoutInflater.getContext());

        this.baseInflater = layoutInflater;
        fragment.getLifecycle().addObserver(clearOnDestroy());
    }

    public FragmentContextWrapper(final Context context, Fragment fragment)
    {
        super(context);

        fragment.getLifecycle().addObserver(clearOnDestroy());
    }

    /** Drops the inflaters when the fragment is destroyed, so the wrapper holds no view state. */
    private LifecycleEventObserver clearOnDestroy()
    {
        return (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                baseInflater = null;
                inflater = null;
            }
        };
    }
}
