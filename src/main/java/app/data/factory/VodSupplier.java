/*
 * Kotlin Function0 that returns the companion serializer of one of three list models chosen by a
 * constructor index: 0 selects VodItem, 1 selects VodListEntity, and anything else selects
 * WeeklyTop30.
 */
package app.data.factory;

import kotlin.jvm.functions.Function0;

import kr.co.branetor.kplayer.data.newModel.VodItem;
import kr.co.branetor.kplayer.data.newModel.VodListEntity;
import kr.co.branetor.kplayer.data.newModel.WeeklyTop30;

public final class VodSupplier implements Function0 {
    public final int index;

    public VodSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        if (index == 0) {
            return VodItem.Companion.serializer();
        }
        if (index == 1) {
            return VodListEntity.Companion.serializer();
        }
        // Any index other than 0 or 1, for example 2 or -1, lands here.
        return WeeklyTop30.Companion.serializer();
    }
}
