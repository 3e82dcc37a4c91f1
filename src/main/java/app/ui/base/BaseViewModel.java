package app.ui.base;

import androidx.lifecycle.j1_2;
import androidx.lifecycle.l0_2;

/**
 * 비즈니스 로직을 위한 공통 뷰모델
 */
public abstract class BaseViewModel extends j1_2 {
    /**
     * These are built with no value, with false, and with "ready", in that order.
     */
    public final l0_2 result = new l0_2();
    public final l0_2 loading = new l0_2(false);
    public final l0_2 status = new l0_2("ready");
}
