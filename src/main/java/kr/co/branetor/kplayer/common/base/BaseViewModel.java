/*
 * Shared view model base whose one helper merges a play list response into a recent watch list
 * LiveData, matching entries by program code.
 */
package kr.co.branetor.kplayer.common.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kr.co.branetor.domain.model.response.personalapi.home.KHomePlayList;
import kr.co.branetor.domain.model.response.personalapi.home.KHomePlayListData;
import kr.co.branetor.domain.util.ResponseWrapper;

public abstract class BaseViewModel extends ViewModel {
    // Appends the programs that are not yet in the recent watch list
    public final void setRecentWatchList(ResponseWrapper.Success<KHomePlayList> response, MutableLiveData<KHomePlayList> playList, MutableLiveData<List<KHomePlayListData>> mRecentWatchList) {
        boolean found;
        Intrinsics.checkNotNullParameter(response, "response");
        Intrinsics.checkNotNullParameter(mRecentWatchList, "mRecentWatchList");
        // playList is optional; when given, it receives the whole response body before the merge.
        if (playList != null) {
            playList.setValue(response.getBody());
        }
        List<KHomePlayListData> value = mRecentWatchList.getValue();
        if (value == null) {
            // A missing list starts empty; an existing list is added to in place.
            value = new ArrayList<>();
        }
        List<KHomePlayListData> data = response.getBody().getData();
        boolean changed = false;
        if (data != null) {
            for (KHomePlayListData kHomePlayListData : data) {
                Iterable iterable = value;
                // An empty list has nothing to match, so the item is appended directly; otherwise
                // it is added only if no entry shares its program code.
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    found = false;
                    Iterator it = iterable.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            // Added items join the list being searched, so a code repeated within
                            // the response is added once: existing [A, B] with response [B, C, C]
                            // becomes [A, B, C].
                            if (Intrinsics.areEqual(kHomePlayListData.getProgramCode(), ((KHomePlayListData) it.next()).getProgramCode())) {
                                found = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    if (!found) {
                        value.add(kHomePlayListData);
                        changed = true;
                    }
                } else {
                    value.add(kHomePlayListData);
                    changed = true;
                }
            }
        }
        // Observers are notified only when something was added; setValue must run on the main
        // thread.
        if (changed) {
            mRecentWatchList.setValue(value);
        }
    }
}
