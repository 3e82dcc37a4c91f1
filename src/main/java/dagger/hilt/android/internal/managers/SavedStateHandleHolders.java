package dagger.hilt.android.internal.managers;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Makes the served Hilt library's SavedStateHandleHolder for X's hand-copied retained component
 * (app/inject/ComponentViewModel), as the library's own retained-component manager does: the
 * holder's constructor is package-private, so this file sits in the library's package.
 */
public final class SavedStateHandleHolders {
    private SavedStateHandleHolders() {
    }

    public static SavedStateHandleHolder create(CreationExtras extras) {
        return new SavedStateHandleHolder(extras);
    }
}
