/*
 * Holds one channel record: its code, image set, the schedule entry now on air, and several stream
 * descriptions (a normal stream, a bora stream, a list of multi streams and a list of caption
 * streams). Callers choose what plays through setMultiStreamIndex, setBoraEnable and
 * setSubtitleEnable, which only store selection state. getStreamItems later reads that state and
 * returns one stream in a fixed priority order. The nested schedule class acts as the channel's
 * Episode, normalizing its four-character hour-minute times and deriving a duration from them. The
 * stream wrapper classes pass playback properties through to an inner Normal_stream_info.
 */
package kr.co.branetor.kplayer.dto;

import android.annotation.SuppressLint;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kr.co.branetor.comm.KTextUtils;
import kr.co.branetor.util.AppUtils;

/**
 * Only favorite, multi-stream, bora and subtitle selection have setter methods here; every other
 * field is exposed through getters alone.
 */
public class ChannelItemV3 implements ChannelItem {

    public ChannelItemV3() {
    }

    private static final long serialVersionUID = -3541237449082118797L;

    /**
     * Outer channel code: getId reads value, while getChannelName and getChannelTitle read label.
     */
    static class Channel_code implements Serializable {
        private static final long serialVersionUID = -7638365733638270912L;
        String value;
        String label;
    }

    /**
     * Schedule entry for the channel; it is itself an Episode, so its getCurrentEpisode returns
     * the same object.
     */
    public static class Current_schedule_items implements Serializable, Episode   {
        private static final long serialVersionUID = -6530352159210652785L;

        /**
         * Image reference of a schedule entry: ktype "C" is picked by getImageUrl, and ktype "S"
         * by getImageUrls and by the outer getChannelImageUrl().
         */
        static class Relation_imageItem implements Serializable {
            private static final long serialVersionUID = -7087359199705290685L;
            String ktype;
            String image_url;
        }

        static class Channel_code implements Serializable {
            private static final long serialVersionUID = -3741723576424346580L;
            String value;
            String label;
        }

        /**
         * Its value is compared against "02" by isVideo.
         */
        static class Media_code implements Serializable {
            private static final long serialVersionUID = -6916209828335528331L;
            String value;
            String label;
        }

        /**
         * Its value is what the outer getStationCode returns.
         */
        static class Programming_local_station_code implements Serializable {
            private static final long serialVersionUID = -5218335615315129073L;
            String value;
            String label;
        }

        String board_code;
        List<PersonV3> broadcast_person;
        String service_end_time;
        String exist_episode;
        /**
         * Both times are overwritten with their normalized four-character form every time
         * getServiceStartTime or getServiceEndTime runs.
         */
        String programming_start_time;
        String programming_end_time;
        /**
         * Empty or null makes getGroupCode fall back to program_code.
         */
        String group_code;
        String programming_table_title;
        String programming_duration_minute;
        String program_sequence_number;

        List<Relation_imageItem> relation_image;

        String program_code;
        String program_title;
        /**
         * Filled by getImageUrls on its first call and reused afterwards, so later changes to
         * relation_image are not reflected in it.
         */
        List<String> imageUrls = null;
        String programming_date;
        String episode_id;

        Channel_code channel_code; // 채널
        Media_code  media_code; // 매체

        Rerun_code rerun_code; // 재방 여부
        String radio_open_studio_yn; // 열린 스튜디오 여부
        String onair_day_code; // 편성 요일
        String onair_day; // 편성 요일명
        
        Programming_local_station_code programming_local_station_code;

        String homepage_url;

        String comment_code; // 댓글 여부

        String double_programming_code; // 이중편성 여부
        String double_programming; // 이중편성 여부명
        
        String poll_code;
        

        /**
         * Equality is decided by the first test that matches: shared non-empty id, then equal
         * program title, then equal start time, then identity.
         */
        @Override
        public boolean equals(Object o) {
            if (o==null || !(o instanceof Episode)) {
                return false;
            }
            Episode other = (Episode) o;
            // Ids settle the result only when both sides have a non-empty id and they match;
            // differing ids fall through to the title and time tests.
            if (other.getId() != null && other.getId().length() > 0 &&
                getId() != null && getId().length() > 0 &&
                    getId().equals(other.getId())) {
                return true;
            }
            // A matching title is enough, so two entries with the same program_title compare equal
            // even when their ids and times differ.
            String otherTitle = other.getEpisodeTitle();
            if (otherTitle!=null && otherTitle.equals(this.getEpisodeTitle())) {
                return true;
            }
            // Calling getServiceStartTime here normalizes and stores this entry's start time as a
            // side effect of comparing.
            String otherTime = other.getServiceStartTime();
            if (otherTime !=null && otherTime .equals(this.getServiceStartTime())) {
                return true;
            }
            // Current_schedule_items extends Object directly, so this final check is plain
            // identity.
            return super.equals(o);
        }

        /**
         * Example: group_code "" with program_code "P1" gives "P1"; a non-empty group_code is
         * returned unchanged.
         */
        @Override
        public String getGroupCode() {
            if (group_code == null || group_code.length()==0) {
                return program_code;
            }
            return group_code;
        }

        @Override
        public String getProgramTitle() {
            return program_title;
        }

        /**
         * The episode title and the program title are the same field.
         */
        @Override
        public String getEpisodeTitle() {
            return program_title;
        }

        @Override
        public String getId() {
            return episode_id;
        }

        /**
         * Forces a time to exactly four characters. Examples: " 1830 " becomes "1830", "183000"
         * becomes "1830", and "930", "" or null become "0000".
         */
        private String timeCorrect(String time) {
            if (time !=null) {
                time = time.trim();
                if (time.length() > 4) {
                    time = time.substring(0, 4);
                }
                else  if (time.length()==4) {
                    ;// OK if string == 4 characters.
                }
                else  {
                    time = "0000";
                }
            }
            else {
                time = "0000";
            }

            return time;
        }
        
        /**
         * Stores the normalized value back into programming_start_time before returning it.
         */
        @Override
        public String getServiceStartTime() {
            try {
                programming_start_time = timeCorrect(programming_start_time);
                return programming_start_time;
            }catch (Exception e) {
                return null;
            }
        }
        /**
         * Same write-back as the start time, applied to programming_end_time.
         */
        @Override
        public String getServiceEndTime() {
            try {
                programming_end_time = timeCorrect(programming_end_time);
                return programming_end_time;
            }catch (Exception e) {
                return null;
            }
        }
        
        
        
        static class Rerun_code implements Serializable {
            private static final long serialVersionUID = 4468294516023559569L;
            String value;
            String label;
        }

        @Override
        public String getProgramCode() {
            return program_code;
        }

        /**
         * Returns the first image whose ktype is exactly "C" (case-sensitive), or null when the
         * list is null or has none.
         */
        @Override
        public String getImageUrl() {
            if (relation_image != null)
                for (Relation_imageItem image : relation_image) {
                    if ("C".equals(image.ktype)) {
                        return image.image_url;
                    }
                }
            return null;
        }


        @Override
        public String getSubTitle() {
            return getProgramTitle();
        }

        /**
         * Converts both normalized times to minutes since midnight and subtracts. Example: start
         * "0930" and end "1045" give 570 and 645, so "75". Any parse failure, such as a non-digit
         * character, returns "0".
         */
        @Override
        public String getServiceDurationMins() {
            try {
                String startTime =  getServiceStartTime();
                String endTime = getServiceEndTime();
                int startHour = Integer.parseInt( startTime.substring(0,2));
                int startMin = Integer.parseInt( startTime.substring(2,4));
    
                int endHour = Integer.parseInt( endTime.substring(0,2));
                int endMin = Integer.parseInt( endTime.substring(2,4));
    
                // Despite the Sec names, these values are minutes since midnight.
                long startTotalSec = startHour * 60 + startMin;
                long endTotalSec = endHour * 60 + endMin;
    
                long dur = endTotalSec - startTotalSec;
                return String.format("%d", dur);
            }catch (Exception e) {
                return "0";
            }

        }

        /**
         * Any media code value other than "02" counts as video.
         */
        @Override
        public boolean isVideo() {
            return !"02".equals(media_code.value);
        }

        @Override
        public String getTitle() {
            return getProgramTitle();
        }

        /**
         * Returns "" instead of null when the code or its label is missing.
         */
        @Override
        public String getChannelName() {
            if (channel_code != null && channel_code.label != null) {
                return channel_code.label;
            }
            return "";
        }

        @Override
        public String getProgrammingDate() {
            return programming_date;
        }

        /**
         * Collects every image whose ktype is "S" in any letter case, skipping null ktypes. The
         * list is built once and cached in imageUrls.
         */
        @Override
        public List<String> getImageUrls() {
            if (imageUrls == null) {
                imageUrls = new ArrayList<String>();
                if (relation_image != null)
                    for (Relation_imageItem image : relation_image) {
                        if (image.ktype!=null && image.ktype.toUpperCase().equals("S")) {
                            imageUrls.add(image.image_url);
                        }
                    }
            }
            return imageUrls;
        }

        @Override
        public Episode getCurrentEpisode() {
            return this;
        }

        @Override
        public String getBoardCode() {
            return board_code;
        }

        /**
         * Every Episode method from here to the end of this class returns a fixed null or false.
         */
        @Override
        public String getResult() {
            return null;
        }

        @Override
        public String getResult_msg() {
            return null;
        }

        @Override
        public String getserviceCode() {
            return null;
        }

        @Override
        public String getcontentsIdx() {
            return null;
        }

        @Override
        public String getcontentsKorName() {
            return null;
        }

        @Override
        public List<EpisodeV3.EssenceItem> getEssense() {
            return null;
        }

        @Override
        public boolean hasEssense() {
            return false;
        }

    }





    /**
     * isEvent compares it with "Y".
     */
    String event;//	이벤트 상태
    String pro_url;//	PRO URL
    String channel_type;
    String rank;
    String content_id;
    String board_name;

    String homepage_url;

    /**
     * Selected by mMultiItemIndex inside getStreamItems.
     */
    List<Multi_stream_info> multi_stream_info_list;
    /**
     * Indexed by selSubTitlePos inside getStreamItems.
     */
    List<CaptionStreamInfoItem> caption_stream_info_list;
    /**
     * Used only when isBoraEnabled holds.
     */
    Normal_stream_info bora_stream_info;
    Normal_stream_info normal_stream_info;
    
    ChannelImage channel_image;
    Current_schedule_items now_schedule_item;
    Channel_code channel_code;
    String programming_local_station_code;
    String programming_local_sub_station_code;
    /**
     * Reads the station code from the schedule entry now on air, not from this object's own
     * station fields. Returns "" when any link in that chain is missing or the value is empty.
     */
    @Override
    public String getStationCode() {
        if (now_schedule_item!= null && now_schedule_item.programming_local_station_code != null && !AppUtils.isEmpty(now_schedule_item.programming_local_station_code.value)) {
            return now_schedule_item.programming_local_station_code.value;
        }
        return "";
    }

    @Override
    public String getProUrl() {
        return pro_url;
    }

    /**
     * A ChannelItem matches when its non-null id equals this channel's id, or when it is the same
     * object.
     */
    @Override
    public boolean equals( Object o) {
        if (o == null) return false;
        if (o instanceof ChannelItem) {

        }
        else {
            return false;
        }
        ChannelItem from = (ChannelItem) o;
        String id = from.getId();
        if (id == null) return false;
        // Two ChannelItemV3 objects without a channel_code both report "" as their id, so they
        // compare equal.
        if (id.equals(getId()) ||  //채널코드 값이 있으면,
           super.equals(o)) {
            return true;
        }
        return false;
    }

    /**
     * A null channel_code raises a NullPointerException, which is caught here so that "" is
     * returned.
     */
    @Override
    public String getChannelName() {
        try {
            return channel_code.label;
        }
        catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns "" rather than null when channel_code is missing, because the NullPointerException
     * is caught.
     */
    @Override
    public String getId() {
        try {
            return channel_code.value;
        }
        catch (Exception e) {
            return "";
        }
    }

    @Override
    public Episode getCurrentEpisode() {
        return now_schedule_item;
    }

    /**
     * Returns a one-element list chosen in this priority: the selected multi stream, then bora,
     * then the selected caption stream, then the normal stream.
     */
    @Override
    public List<? extends StreamItem> getStreamItems() {
        // Without a normal stream the result is null, even if multi, bora or caption streams
        // exist.
        if (normal_stream_info == null) {
            return null; 
        }
        ArrayList<StreamItem> streamItems = new ArrayList<StreamItem>();
        if (isMultiStreamChoosen()) {
            // isMultiStreamChoosen has already confirmed that the index lies within the list.
            Multi_stream_info itm = multi_stream_info_list.get( mMultiItemIndex);
            streamItems.add(itm);
            return streamItems;
        }

        // Uses isBoraEnabled, so bora is chosen only when it is available.
        if (isBoraEnabled()) {
            streamItems.add(bora_stream_info);
            return streamItems;
        }

        // Both the flag and a non-negative position are required, matching isSubtitleEnabled.
        if (subtitleEnable && selSubTitlePos >= 0) {
            CaptionStreamInfoItem itm = caption_stream_info_list.get(selSubTitlePos);
            streamItems.add(itm);
            return streamItems;
        }

        // Default case: no multi stream, bora or caption stream was chosen.
        streamItems.add(normal_stream_info);
        
        return streamItems;
    }

    /**
     * -1 means no multi stream is chosen; any index outside the list is treated the same way.
     */
    int mMultiItemIndex = -1;

    boolean mFavorite = false;
    boolean subtitleEnable=false;
    boolean boraEnable=false;
    /**
     * -1 means no caption stream is chosen.
     */
    int selSubTitlePos = -1;

    /**
     * Example: with three multi streams, index 2 is chosen, while -1 and 3 are not; an empty or
     * null list is never chosen.
     */
    private boolean isMultiStreamChoosen() {
        if (multi_stream_info_list!=null && multi_stream_info_list.size()>0) {
            return mMultiItemIndex>=0 && mMultiItemIndex<multi_stream_info_list.size();
        }
        return false;
    }

    @Override
    public String getChannelTitle() {
        return channel_code.label;
    }

    /**
     * The lint suppression covers toUpperCase() called without a Locale.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public boolean isVideo() {
        // The channel's video flag comes from the normal stream's hasvideo ("Y" in any case),
        // unlike the episode's isVideo, which uses the media code.
        return normal_stream_info !=null &&
          normal_stream_info.hasvideo !=null &&
                normal_stream_info.hasvideo.toUpperCase().equals("Y");
    }

    @Override
    public void setFavorite(boolean favorite) {
        mFavorite= favorite;
    }

    @Override
    public boolean isFavorite() {
        return mFavorite;
    }

    @Override
    public String getChannelType() {
        return channel_type;
    }

    @Override
    public boolean isEvent() {
        return event.equals("Y");
    }

    /**
     * The string form is the channel name, or "" when channel_code is missing.
     */
    @Override
    public String toString() {
        return getChannelName();
    }

    @Override
    public String getTitle() {
        return getChannelName();
    }

    /**
     * Returns the current program title, or "" when no schedule entry exists.
     */
    @Override
    public String getSubTitle() {
        try {
            return now_schedule_item.getProgramTitle();
        }
        catch (Exception e){
            return "";
        }
    }

    @Override
    public String getChannelEEImageUrl() {
        if (channel_image==null) {
            return null;
        }
        return channel_image.mobile_ee;
    }

    /**
     * Takes the image from the current schedule entry's first ktype "S" image (case-sensitive),
     * not from channel_image.
     */
    @Override
    public String getChannelImageUrl() {
        if (now_schedule_item!=null && now_schedule_item.relation_image!=null) {
            for (Current_schedule_items.Relation_imageItem itm : now_schedule_item.relation_image) {
                if ("S".equals(itm.ktype)) {
                    return itm.image_url;
                }
            }
        }
        return null;
    }

    /**
     * Type 1 to 4 select the small, medium, large and webview mobile images; any other type, or a
     * missing channel_image, gives null.
     */
    @Override
    public String getChannelImageUrl(int type) {
        if (channel_image ==null) {
            return null;
        }
        switch (type) {
            case 1: return channel_image.mobile_s;
            case 2: return channel_image.mobile_m;
            case 3: return channel_image.mobile_l;
            case 4: return channel_image.mobile_webview;
        }
        return null;
    }

    @Override
    public boolean hasSubtitle() {
        return caption_stream_info_list!=null &&
                caption_stream_info_list.size()>0;
    }

    /**
     * Stores the caption selection used by getStreamItems. Choosing an item whose caption type is
     * "exit" turns captions off.
     */
    @Override
    public void setSubtitleEnable(boolean subtitleEnable, int subtitleIdx) {
        if (subtitleIdx>=0 && subtitleIdx < caption_stream_info_list.size()) {
            StreamItem.CaptionStreamItem itm = caption_stream_info_list.get(subtitleIdx);
            // Example: setSubtitleEnable(true, 2) where item 2 has type "exit" ends with the flag
            // false and the position -1.
            if (itm!=null && "exit".equals(itm.getCaptionType())) {
            //자막끄기 처리.
                subtitleEnable = false;
                subtitleIdx = -1;
            }
        }
        this.subtitleEnable = subtitleEnable;
        // The position is kept only while captions are on; turning them off always resets it to
        // -1.
        if (subtitleEnable) {
            selSubTitlePos = subtitleIdx;
        }
        else {
            selSubTitlePos = -1;
        }
    }

    /**
     * Requires both the flag and a real position, so enabling with index -1 still reports false.
     */
    @Override
    public boolean isSubtitleEnabled() {
        return this.subtitleEnable &&
                this.selSubTitlePos>=0;
    }

    @Override
    public int getSubTitleIndex() {
        return selSubTitlePos;
    }

    /**
     * Returns the stored list itself rather than a copy.
     */
    @Override
    public List<? extends StreamItem.CaptionStreamItem> getSubtitleStreams() {
        if (caption_stream_info_list != null) {
            return caption_stream_info_list;
        }
        return null;
    }

    /**
     * Records only the wish; bora plays only when hasBora also holds.
     */
    @Override
    public void setBoraEnable(boolean enable) {
        this.boraEnable = enable;
    }

    @Override
    public boolean isBoraEnabled() {
        return boraEnable && hasBora();
    }

    /**
     * Bora is available when its stream exists and the current schedule entry's
     * radio_open_studio_yn is "Y" in any letter case.
     */
    @Override
    public boolean hasBora() {
        return bora_stream_info!=null && now_schedule_item!=null &&
                now_schedule_item.radio_open_studio_yn!=null && 
                        now_schedule_item.radio_open_studio_yn.toUpperCase().equals("Y");
    }

    /**
     * A missing schedule entry or a null flag throws inside the try and yields false.
     */
    @Override
    public boolean existEpisode() {
        try {
            return now_schedule_item.exist_episode.equals("Y");
        }
        catch (Exception e) {
            return false;
        }
    }

    @Override
    public String getBoardName() {
        return board_name;
    }

    @Override
    public List<? extends StreamItem.MultiStreamInfo> getMultiStreamItems() {
        return multi_stream_info_list;
    }

    @Override
    public int getMultiStreamIndex() {
        return mMultiItemIndex;
    }

    /**
     * No range check is done here; an out-of-range index simply makes isMultiStreamChoosen report
     * no choice, and -1 clears the choice.
     */
    @Override
    public void setMultiStreamIndex(int idx) {
        this.mMultiItemIndex = idx;
    }

    @Override
    public String getHomepageUrl() {
        return homepage_url;
    }

    @Override
    public String getContentId() {
        return content_id;
    }

    @Override
    public String getResult() {
        return null;
    }

    @Override
    public String getResult_msg() {
        return null;
    }

   /**
    * Caption stream entry whose playback properties come from caption_stream_info. When that is
    * absent, the defaults are bitrate 128, no video and null strings.
    */
   static class CaptionStreamInfoItem implements StreamItem.CaptionStreamItem {
        private static final long serialVersionUID = -9191658371268223403L;

        @Override
        public String toString() {
            return caption_stream_label;
        }

        String caption_stream_type;
        String caption_stream_label;
        String caption_img_url;
        Normal_stream_info caption_stream_info;
        String caption_alert_enable;
        String caption_alert;
        String caption_noshow_btn;
        String caption_close_btn;

        @Override
        public int getBitrate() {
            if (caption_stream_info!=null) {
                return caption_stream_info.getBitrate();
            }
            return 128;
        }

        @Override
        public boolean isHasVideo() {
            if (caption_stream_info!=null) {
                return caption_stream_info.isHasVideo();
            }
            return false;
        }

        @Override
        public String getScreenType() {
            if (caption_stream_info!=null) {
                return caption_stream_info.getScreenType();
            }
            return null;
        }

        @Override
        public String getStreamProtocol() {
            if (caption_stream_info!=null) {
                return caption_stream_info.getStreamProtocol();
            }
            return null;
        }

        @Override
        public String getServiceUrl() {
            if (caption_stream_info!=null) {
                return caption_stream_info.getServiceUrl();
            }
            return null;
        }

        @Override
        public String getCaptionLabel() {
            return caption_stream_label;
        }



        @Override
        public String getCaptionType() {
            return caption_stream_type;
        }

        @Override
        public String getImageUrl() {
            return caption_img_url;
        }

        /**
         * Alerts are on only for the exact lowercase string "on".
         */
        @Override
        public boolean isAlertEnabled() {
            return "on".equals(caption_alert_enable);
        }

        @Override
        public String getAlertText() {
            return caption_alert;
        }

        @Override
        public String getAlertNoShowButtonText() {
            return caption_noshow_btn;
        }

        @Override
        public String getAlertCloseButtonText() {
            return caption_close_btn;
        }

    }

   /**
    * Basic stream description. The multi and caption wrappers pass their playback properties
    * through to an instance of this class.
    */
   static class Normal_stream_info implements StreamItem {
        private static final long serialVersionUID = 8304351167618689561L;
        String streamprotocol;
        String service_url;
        String hasvideo;
        String screentype;
        String bitrate;
        
        /**
         * Parses the output of KTextUtils.onlyNum(bitrate) as an int; any exception during parsing
         * falls back to 128.
         */
        @Override
        public int getBitrate() {
            try {
                return Integer.parseInt(KTextUtils.onlyNum(bitrate));
            }
            catch (Exception e) {
                return 128;
            }
        }

        /**
         * "Y" in any letter case means the stream carries video.
         */
        @Override
        public boolean isHasVideo() {
            return hasvideo.toUpperCase().equals("Y");
        }

        @Override
        public String getScreenType() {
            return screentype;
        }

        @Override
        public String getStreamProtocol() {
            return streamprotocol;
        }

        @Override
        public String getServiceUrl() {
            return service_url;
        }

    }

    /**
     * Multi stream entry: its label, type and images are stored here, while every playback
     * property is passed through to multi_stream_info.
     */
    static class Multi_stream_info implements StreamItem.MultiStreamInfo {
        private static final long serialVersionUID = -6733202120133134619L;

        String multi_stream_label;
        String multi_stream_type;
        String multi_img_url;
        String multi_img_hit_url;

        Normal_stream_info  multi_stream_info;

        @Override
        public int getBitrate() {
            return multi_stream_info.getBitrate();
        }

        @Override
        public boolean isHasVideo() {
            return multi_stream_info.isHasVideo();
        }

        @Override
        public String getScreenType() {
            return multi_stream_info.getScreenType();
        }

        @Override
        public String getStreamProtocol() {
            return multi_stream_info.getStreamProtocol();
        }

        @Override
        public String getServiceUrl() {
            return multi_stream_info.getServiceUrl();
        }


        @Override
        public String getLabel() {
            return multi_stream_label;
        }

        @Override
        public String getType() {
            return multi_stream_type;
        }

        @Override
        public String getImageUrl() {
            return multi_img_url;
        }

        @Override
        public String getMultiHitImageUrl() {
            return multi_img_hit_url;
        }

        
    }
    /**
     * Channel image set; getChannelImageUrl(int) picks among the mobile sizes, and
     * getChannelEEImageUrl reads mobile_ee.
     */
    static class ChannelImage implements Serializable {
        private static final long serialVersionUID = -5619816072014172611L;
        String pc;
        String mobile;
        String mobile_s;
        String mobile_m;
        String mobile_l;
        String mobile_webview;
        String mobile_ee; 
    }
}
