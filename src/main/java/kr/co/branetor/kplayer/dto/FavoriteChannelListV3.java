/*
 * Holds a favorite-channel response: a result code and message, plus the channel entries, which
 * are exposed through the FavoriteChannelList getters. Paging is fixed: the total count is always
 * 0 and hasMore is always false. Each FavoriteChannelInfoV3 maps its public fields onto
 * FavoriteChannelInfo, and its channel code serves as the id.
 */
package kr.co.branetor.kplayer.dto;

import java.util.List;

public class FavoriteChannelListV3 implements FavoriteChannelList {
    private static final long serialVersionUID = 6641037275575259138L;

    public String result;
    public String result_msg;

    @Override
    public String getResult() {
        return result;
    }

    @Override
    public String getResult_msg() {
        return result_msg;
    }

    public List<FavoriteChannelInfoV3> favorite_channel_items;

    @Override
    public List<? extends FavoriteChannelInfo> getList() {
        return favorite_channel_items;
    }

    @Override
    public int getResultCount() {
        // A null item list counts as 0.
        return favorite_channel_items == null ? 0 : favorite_channel_items.size();
    }

    @Override
    public int getTotalCount() {
        // Fixed at 0 whatever the list holds; getResultCount gives the real item count.
        return 0;
    }

    @Override
    public boolean hasMore() {
        // hasMore is fixed false and setMore discards its argument, so the list always reads as
        // one complete page.
        return false;
    }

    @Override
    public void setMore(boolean is_more) {
    }


    public static class FavoriteChannelInfoV3 implements FavoriteChannelInfo {
        private static final long serialVersionUID = -6534205990788961189L;

        public String channel_code;
        public String channel_name;
        public String channel_image;
        public String share_yn;
        public int order_no;
        public String created;
        public String changed;
        @Override
        public String getId() {
            return channel_code;
        }

        @Override
        public String getChannelName() {
            return channel_name;
        }

        @Override
        public String getChannelImage() {
            return channel_image;
        }

        @Override
        public boolean isShare() {
            // Only "Y" or "y" count as shared; null, "N" or any other text gives false.
            return share_yn != null && (share_yn.equals("Y") || share_yn.equals("y"));
        }

        @Override
        public int getOrderNo() {
            return order_no;
        }


        @Override
        public String getCreated() {
            return created;
        }

        @Override
        public String getChanged() {
            return changed;
        }

        /**
         * Entries carry no result status of their own, so both result getters return null.
         */
        @Override
        public String getResult() {
            return null;
        }

        @Override
        public String getResult_msg() {
            return null;
        }
    }
}
