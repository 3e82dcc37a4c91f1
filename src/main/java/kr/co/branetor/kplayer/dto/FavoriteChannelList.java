/*
 * Read-only contract for a list of favorite channels, where each entry exposes its id, name,
 * image, share flag, order number and created and changed stamps.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

public interface FavoriteChannelList extends Serializable, IBaseList<FavoriteChannelList.FavoriteChannelInfo>{

    interface FavoriteChannelInfo extends Serializable, IBaseItem {
        @Override
        String getId();

        String getChannelName();

        String getChannelImage();

        boolean isShare();

        int getOrderNo();

        String getCreated();

        String getChanged();
    }
}
