/*
 * Builds one of thirty objects on demand, chosen by the kind fixed at construction. Kinds 0 to 8
 * give an empty MutableLiveData and kind 9 gives a SourceWrapper around a new SourceHolder. Kinds
 * 10 and above give the serializer values exposed by the data model classes. A kind above 28, or
 * below 0, takes the default branch and yields the KKidsVodReplayContents serializers rather than
 * failing.
 */
package app.vod.replay;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import sources.SourceHolder;
import sources.SourceWrapper;
import kr.co.branetor.kplayer.data.newModel.AdminHomeEntity;
import kr.co.branetor.kplayer.data.newModel.CgroupData;
import kr.co.branetor.kplayer.data.newModel.CgroupItemEntity;
import kr.co.branetor.kplayer.data.newModel.ChatRead;
import kr.co.branetor.kplayer.data.newModel.Data;
import kr.co.branetor.kplayer.data.newModel.Item;
import kr.co.branetor.kplayer.data.newModel.KHomeCgroupData;
import kr.co.branetor.kplayer.data.newModel.KHomeData;
import kr.co.branetor.kplayer.data.newModel.KHomeFavoriteContents;
import kr.co.branetor.kplayer.data.newModel.KHomeFavoriteVodContentsDetail;
import kr.co.branetor.kplayer.data.newModel.KHomeItemX;
import kr.co.branetor.kplayer.data.newModel.KHomeSection;
import kr.co.branetor.kplayer.data.newModel.KKidsVodReplayContentDetail;
import kr.co.branetor.kplayer.data.newModel.KKidsVodReplayContents;

public final class ModelSupplier implements Function0 {
    /**
     * Picks the branch in invoke. Because it is final, one supplier always yields the same kind of
     * object on every call.
     */
    public final int kind;

    public ModelSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 through 8 each build a new MutableLiveData on every call, so no instance is shared between
        // callers.
        switch (this.kind) {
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
                // Each call wraps a newly built SourceHolder, so wrappers from separate calls
                // never share a holder.
                return new SourceWrapper(new SourceHolder());
            case 10:
                // Kinds 10 to 28 call static methods on the model classes. Whether two calls get
                // the same object depends on those methods, not on this supplier.
                return AdminHomeEntity.KVodNonBroadcastCgroupData.sectionListSerializer();
            case 11:
                return AdminHomeEntity.KVodNonBroadcastData.apiListSerializer();
            case 12:
                return AdminHomeEntity.KVodNonBroadcastSection.dataListSerializer();
            case 13:
                return CgroupData.sectionListSerializer();
            case 14:
                return CgroupItemEntity.createChildSerializers();
            case 15:
                return ChatRead.getChildSerializers();
            case 16:
                return Data.itemSerializer();
            case 17:
                return Data.groupSerializer();
            case 18:
                return Item.childSerializers2();
            case 19:
                return KHomeCgroupData.childSerializers3();
            case 20:
                return KHomeData.createGroupListSerializer();
            case 21:
                return KHomeData.createItemListSerializer();
            case 22:
                return KHomeFavoriteContents.createDataListSerializer();
            case 23:
                return KHomeFavoriteVodContentsDetail.mediaListSerializer();
            case 24:
                return KHomeItemX.thumbnailListSerializer();
            case 25:
                return KHomeSection.dataSerializer();
            case 26:
                return KKidsVodReplayContentDetail.imageListSerializer();
            case 27:
                return KKidsVodReplayContentDetail.customCaptionSerializer();
            case 28:
                return KKidsVodReplayContentDetail.mediaListSerializer();
            default:
                // Reached for kind 29 and for any out-of-range kind.
                return KKidsVodReplayContents.createChildSerializers();
        }
    }
}
