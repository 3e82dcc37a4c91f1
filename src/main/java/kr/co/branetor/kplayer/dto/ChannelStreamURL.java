/*
 * Holds a live stream response: a return code, server name and date, one authorized stream URL
 * paired with its stream item, and a list of channels. getCurSchedule turns that channel list into
 * a lookup by channel id, built lazily on first use. The LiveStream methods for forward, reward,
 * essence, preroll, play action and alert return fixed null or false, and getResult_msg returns
 * "".
 */
package kr.co.branetor.kplayer.dto;

import java.util.HashMap;
import java.util.List;

public class ChannelStreamURL implements LiveStream {
    private static final long serialVersionUID = -4308458996501683196L;
    /**
     * Pairs an authorized stream URL with the stream item it belongs to; getUrl returns the URL.
     */
    public static class StreamItemWithURLItem implements IStreamItem {
        private static final long serialVersionUID = 5699598618885439995L;

        public StreamItemWithURLItem(String aUTHSTREAMURL, StreamItemV2 sTREAMITEM) {
            super();
            AUTHSTREAMURL = aUTHSTREAMURL;
            STREAMITEM = sTREAMITEM;
        }
        private String AUTHSTREAMURL;
        private StreamItemV2 STREAMITEM;

        @Override
        public String getUrl() {
            return AUTHSTREAMURL;
        }
        public void setAUTHSTREAMURL(String aUTHSTREAMURL) {
            AUTHSTREAMURL = aUTHSTREAMURL;
        }
        public StreamItem getSTREAMITEM() {
            return STREAMITEM;
        }
        public void setSTREAMITEM(StreamItemV2 sTREAMITEM) {
            STREAMITEM = sTREAMITEM;
        }


    }//StreamItemWithURLItem
    /**
     * ReturnCd is also reported as the result through getResult.
     */
    private String ReturnCd;
    private String ServerDate;
    private String ServerName;
    private StreamItemWithURLItem StreamItemWithURL;
    private int TotalCount;
    private List<ChannelItem> channelListItems;



    public ChannelStreamURL(String returnCd, String serverDate,
                            String serverName,
                            StreamItemWithURLItem streamItemWithURL, int totalCount,
                            List<ChannelItem> channelListItems) {
        super();
        ReturnCd = returnCd;
        ServerDate = serverDate;
        ServerName = serverName;
        StreamItemWithURL = streamItemWithURL;
        TotalCount = totalCount;
        this.channelListItems = channelListItems;

    }


    public int getTotalCount() {
        return TotalCount;
    }


    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }


    public List<ChannelItem> getChannelListItems() {
        return channelListItems;
    }


    public void setChannelListItems(List<ChannelItem> channelListItems) {
        this.channelListItems = channelListItems;
    }


    public String getReturnCd() {
        return ReturnCd;
    }
    public void setReturnCd(String returnCd) {
        ReturnCd = returnCd;
    }
    public String getServerDate() {
        return ServerDate;
    }
    public void setServerDate(String serverDate) {
        ServerDate = serverDate;
    }
    public String getServerName() {
        return ServerName;
    }
    public void setServerName(String serverName) {
        ServerName = serverName;
    }
    @Override
    public StreamItemWithURLItem getStreamItemWithURL() {
        return StreamItemWithURL;
    }
    public void setStreamItemWithURL(StreamItemWithURLItem streamItemWithURL) {
        StreamItemWithURL = streamItemWithURL;
    }
    /**
     * Reads the URL directly from the nested item, so a response built without one fails here.
     */
    public String getUrl() {
        return StreamItemWithURL.AUTHSTREAMURL;
    }
    /**
     * Cache of channelListItems keyed by channel id, created on the first getCurSchedule call.
     */
    private HashMap<String, ChannelItem> xChannelItems;
    /**
     * The map is built only once, so a list passed later to setChannelListItems is not reflected.
     * Unknown ids return null.
     */
    public ChannelItem getCurSchedule(String channelId) {
        if (xChannelItems == null) {
            xChannelItems = makeHashFromItems(channelListItems);
        }
        return xChannelItems.get(channelId);
    }
    /**
     * When two items share an id, the later one in the list replaces the earlier, because
     * HashMap.put overwrites the existing entry.
     */
    private HashMap<String, ChannelItem> makeHashFromItems(List<ChannelItem> xlist) {
        HashMap<String, ChannelItem> mapData = new HashMap<String, ChannelItem>();
        for (ChannelItem itm : xlist) {
            mapData.put(itm.getId(), itm);
        }
        return mapData;

    }

    /**
     * The return code doubles as the result value; the message is always empty.
     */
    @Override
    public String getResult() {
        return ReturnCd;
    }
    @Override
    public String getResult_msg() {
        return "";
    }
    @Override
    public String getForwardId() {
        return null;
    }
    @Override
    public String getRewardId() {
        return null;
    }
    @Override
    public String getEssenceId() {
        return null;
    }
    @Override
    public boolean getAdPrerollYN() {
        return false;
    }


    @Override
    public String getPlayAction() {
        return null;
    }


    @Override
    public String getResultAlert() {
        return null;
    }
}
