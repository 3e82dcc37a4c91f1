/*
 * Holds, as observable LiveData starting at true, whether the player controller UI is shown.
 */
package kr.co.branetor.kplayer.common.base;

import androidx.lifecycle.MutableLiveData;

import mb.a_2;
import mb.c_2;
import mb.d1_2;
import mb.e1_2;
import mb.h0;
import mb.h1_2;
import mb.i_2;
import mb.n0_2;
import mb.o0_2;
import mb.p0_2;
import mb.p_2;
import mb.r0_2;
import mb.v0_2;
import mb.x0_2;
import mb.y0_2;

public abstract class BasePlayerControlViewModel extends BaseViewModel implements o0_2, y0_2, x0_2, h0, h1_2, e1_2, p_2, i_2, c_2, a_2, p0_2, d1_2, r0_2, v0_2, n0_2 {
    private final MutableLiveData<Boolean> isControllerUiVisible = new MutableLiveData<>(true);

    public final MutableLiveData<Boolean> getIsControllerUiVisible() {
        return this.isControllerUiVisible;
    }

    public final void setControllerUiVisible(boolean visible) {
        // postValue may be called from any thread; the value reaches observers later on the main
        // thread, and only the last of several quick posts is delivered.
        this.isControllerUiVisible.postValue(Boolean.valueOf(visible));
    }
}
