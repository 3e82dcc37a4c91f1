/*
 * Supplies a new value for a slot chosen by index, as a no-argument function. Most indexes create
 * a new MutableLiveData. Index 11 creates a Handler bound to the main thread's Looper, and index
 * 12 returns the shared Unit.INSTANCE.
 */
package app.onair;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class LiveDataFactory implements Function0 {
    /**
     * Fixed when the object is built, so each instance always produces the same kind of value.
     */
    public final int index;

    public LiveDataFactory(int index) {
        this.index = index;
    }

    @Override // bh.Function0
    public final Object invoke() {
        // Each call builds a new object, except index 12. Two calls with index 3 therefore return
        // two separate MutableLiveData instances, while every call with index 12 returns the same
        // Unit.INSTANCE.
        switch (this.index) {
            case 0:
                return new MutableLiveData();
            case 1:
                return new MutableLiveData();
            case 2:
                return new MutableLiveData();
            case 3:
                return new MutableLiveData();
            case 4:
                return new MutableLiveData();
            case 5:
                return new MutableLiveData();
            case 6:
                return new MutableLiveData();
            case 7:
                return new MutableLiveData();
            case 8:
                return new MutableLiveData();
            case 9:
                return new MutableLiveData();
            case 10:
                return new MutableLiveData();
            case 11:
                // The Handler posts to the main thread's Looper whatever thread calls invoke.
                return new Handler(Looper.getMainLooper());
            case 12:
                return Unit.INSTANCE;
            case 13:
                return new MutableLiveData();
            case 14:
                return new MutableLiveData();
            case 15:
                return new MutableLiveData();
            case 16:
                return new MutableLiveData();
            case 17:
                return new MutableLiveData();
            case 18:
                return new MutableLiveData();
            case 19:
                return new MutableLiveData();
            case 20:
                return new MutableLiveData();
            case 21:
                return new MutableLiveData();
            case 22:
                return new MutableLiveData();
            case 23:
                return new MutableLiveData();
            case 24:
                return new MutableLiveData();
            case 25:
                return new MutableLiveData();
            case 26:
                return new MutableLiveData();
            case 27:
                return new MutableLiveData();
            case 28:
                return new MutableLiveData();
            // Any index not listed, including 29 and above, falls back to a new MutableLiveData.
            default:
                return new MutableLiveData();
        }
    }
}
