/*
 * Wraps one mutable list in LiveData: add, addAll, remove and clear each change that list and call
 * setValue, so observers receive the same list object every time, starting empty.
 */
package kr.co.branetor.kplayer.data;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

public final class ListLiveData<T> extends MutableLiveData<List<T>> {
    public ListLiveData() {
        setValue(temp);
    }

    private final List<T> temp = new ArrayList<>();

    public final void add(T item) {
        temp.add(item);
        setValue(temp);
    }

    public final void addAll(List<? extends T> items) {
        temp.addAll(items);
        setValue(temp);
    }

    public final void remove(T item) {
        temp.remove(item);
        setValue(temp);
    }

    public final void clear() {
        temp.clear();
        setValue(temp);
    }
}
