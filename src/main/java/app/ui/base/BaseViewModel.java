/*
 * Base ViewModel giving every subclass three LiveData holders: result starts unset, loading starts
 * false, and status starts as "ready".
 */
package app.ui.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * 비즈니스 로직을 위한 공통 뷰모델
 */
public abstract class BaseViewModel extends ViewModel {
    public final MutableLiveData result = new MutableLiveData();
    public final MutableLiveData loading = new MutableLiveData(false);
    public final MutableLiveData status = new MutableLiveData("ready");
}
