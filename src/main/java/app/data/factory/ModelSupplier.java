/*
 * Supplies one serializer per invoke call, chosen by an index fixed at construction, so a single
 * class can stand behind many serializers of the player's data models. Indices 0 through 28 each
 * select one model or nested-model serializer. Any other value, including negatives, falls through
 * to the default case.
 */
package app.data.factory;

import app.util.function.Supplier;

import kr.co.branetor.kplayer.data.newModel.KSplashAD;
import kr.co.branetor.kplayer.data.newModel.KVodBroadcastContents;
import kr.co.branetor.kplayer.data.newModel.KVodCgroupData;
import kr.co.branetor.kplayer.data.newModel.KVodData;
import kr.co.branetor.kplayer.data.newModel.KVodEndContents;
import kr.co.branetor.kplayer.data.newModel.KVodHighlightData;
import kr.co.branetor.kplayer.data.newModel.KVodItemX;
import kr.co.branetor.kplayer.data.newModel.KVodNonBroadCastModel;
import kr.co.branetor.kplayer.data.newModel.KVodSection;
import kr.co.branetor.kplayer.data.newModel.OnairChannelByChannelCode;
import kr.co.branetor.kplayer.data.newModel.OnairChannelGroupInfo;
import kr.co.branetor.kplayer.data.newModel.OnairItem;
import kr.co.branetor.kplayer.data.newModel.OnairNow;
import kr.co.branetor.kplayer.data.newModel.OnairNvod;
import kr.co.branetor.kplayer.data.newModel.OnairScheduleWeekly;
import kr.co.branetor.kplayer.data.newModel.PrimeHomeContentsEntity;
import kr.co.branetor.kplayer.data.newModel.PrimeSearchList;
import kr.co.branetor.kplayer.data.newModel.SearchList;
import kr.co.branetor.kplayer.data.newModel.Section;
import kr.co.branetor.kplayer.data.newModel.SmrClipList;
import kr.co.branetor.kplayer.data.newModel.ViewingHistoryList;
import kr.co.branetor.kplayer.data.newModel.VodItem;

public final class ModelSupplier implements Supplier {
    /**
     * Fixed at construction. The number-to-model mapping is what callers depend on, so renumbering
     * or inserting a case changes what every existing caller receives.
     */
    public final int index;

    public ModelSupplier(int i) {
        index = i;
    }

    // Returns the serializer of the model selected by index
    @Override
    public final Object invoke() {
        // Each call evaluates the chosen model's serializer accessor again; nothing is cached in
        // this class.
        switch (index) {
            case 0:
                return KSplashAD.CgroupData.serializer();
            case 1:
                return KSplashAD.Data.serializer();
            case 2:
                return KSplashAD.ItemX.serializer();
            case 3:
                return KSplashAD.Section.serializer();
            case 4:
                return KVodBroadcastContents.serializer();
            case 5:
                return KVodCgroupData.serializer();
            case 6:
                return KVodData.serializer();
            case 7:
                return KVodEndContents.serializer();
            case 8:
                return KVodHighlightData.serializer();
            case 9:
                return KVodItemX.serializer();
            case 10:
                return KVodNonBroadCastModel.serializer();
            case 11:
                return KVodSection.serializer();
            case 12:
                return OnairChannelByChannelCode.serializer();
            case 13:
                return OnairChannelGroupInfo.serializer();
            case 14:
                return OnairChannelGroupInfo.Channel.serializer();
            case 15:
                return OnairItem.serializer();
            case 16:
                return OnairNow.serializer();
            case 17:
                return OnairNvod.serializer();
            case 18:
                return OnairScheduleWeekly.serializer();
            case 19:
                return PrimeHomeContentsEntity.CgroupData.serializer();
            case 20:
                return PrimeHomeContentsEntity.Data.serializer();
            case 21:
                return PrimeHomeContentsEntity.ItemX.serializer();
            case 22:
                return PrimeHomeContentsEntity.Section.serializer();
            case 23:
                return PrimeSearchList.serializer();
            case 24:
                return SearchList.serializer();
            case 25:
                return Section.serializer();
            case 26:
                return SmrClipList.serializer();
            case 27:
                return ViewingHistoryList.serializer();
            case 28:
                // Index 28 uses VodItem's childSerializer rather than a top-level serializer.
                return VodItem.childSerializer();
            default:
                // Every index outside 0 to 28, for example 29 or -1, returns VodItem's
                // nestedSerializer instead of failing, so a wrong index is not reported.
                return VodItem.nestedSerializer();
        }
    }
}
