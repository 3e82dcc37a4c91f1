package app.onair;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.l0_2;

import bh.Function0;
import og.Unit;

/**
 * Lazy initializer: every call builds a new object, so two calls never share an instance.
 */
public final class LiveDataFactory implements Function0 {
    public final int index;

    public LiveDataFactory(int i) {
        this.index = i;
    }

    @Override // bh.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return new l0_2();
            case 1:
                return new l0_2();
            case 2:
                return new l0_2();
            case 3:
                return new l0_2();
            case 4:
                return new l0_2();
            case 5:
                return new l0_2();
            case 6:
                return new l0_2();
            case 7:
                return new l0_2();
            case 8:
                return new l0_2();
            case 9:
                return new l0_2();
            case 10:
                return new l0_2();
            case 11:
                // Index 11 gives a Handler bound to the main looper.
                return new Handler(Looper.getMainLooper());
            case 12:
                // Index 12 creates nothing and returns Unit.
                return Unit.INSTANCE;
            case 13:
                return new l0_2();
            case 14:
                return new l0_2();
            case 15:
                return new l0_2();
            case 16:
                return new l0_2();
            case 17:
                return new l0_2();
            case 18:
                return new l0_2();
            case 19:
                return new l0_2();
            case 20:
                return new l0_2();
            case 21:
                return new l0_2();
            case 22:
                return new l0_2();
            case 23:
                return new l0_2();
            case 24:
                return new l0_2();
            case 25:
                return new l0_2();
            case 26:
                return new l0_2();
            case 27:
                return new l0_2();
            case 28:
                return new l0_2();
            // Any index not listed, including 29 and above, falls back to a new l0_2.
            default:
                return new l0_2();
        }
    }
}
