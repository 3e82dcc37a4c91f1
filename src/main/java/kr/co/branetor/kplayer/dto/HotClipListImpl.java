/*
 * Holds one page of short clips: the status code and message, paging fields as strings, a title
 * and theme code, and the rows as HotClipItemImpl objects. Only result_code, result_msg and
 * is_more have setters. is_more is the one paging value that hasMore reads and setMore changes.
 * The nested classes hold parts of clip data: HotClipItemImpl searches ThumbnailUrl entries by
 * ktype, and ShortclipThemeCodes entries form a clip's theme list.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;
import java.util.List;

import kr.co.branetor.kplayer.hotclip.HotClipUtils;

public class HotClipListImpl implements Serializable, HotClipList {
    private static final long serialVersionUID = -3544567449082118797L;

    @Override
    public String getResult_code() {
        return result_code;
    }

    @Override
    public String getResult_msg() {
        return result_msg;
    }

    /**
     * Fixed null; the status is held in result_code.
     */
    @Override
    public String getResult() {
        return null;
    }

    @Override
    public int getResultCount() {
        // getResultCount and getTotalCount are fixed at 0 whatever rows holds; the count text is
        // in total_count, read through getTotal_count.
        return 0;
    }

    @Override
    public String getPage_index() {
        return page_index;
    }

    @Override
    public String getPage_unit() {
        return page_unit;
    }

    @Override
    public String getTotal_count() {
        return total_count;
    }

    @Override
    public List<? extends HotClipItem> getList() {
        return rows;
    }

    @Override
    public void setResult_code(String result_code) {
        this.result_code = result_code;
    }

    @Override
    public void setResult_msg(String result_msg) {
        this.result_msg = result_msg;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public String getTcode() {
        return t_code;
    }

    @Override
    public boolean hasMore() {
        return is_more;
    }

    @Override
    public void setMore(boolean is_more) {
        // The only paging state that can change after construction.
        this.is_more = is_more;
    }

    @Override
    public int getTotalCount() {
        return 0;
    }

    public String result_code;
    public String result_msg;
    public List<HotClipItemImpl> rows;
    public String page_index;
    public String page_unit;
    public String total_count;
    public String title;
    public String t_code;
    public boolean is_more;
    public HotClipUtils.CLIP_TYPE clipType;

    /**
     * Times of one chapter marker, kept as strings and not parsed here.
     */
    public static class ChapterMarker implements Serializable {
        private static final long serialVersionUID = 4121658508284727211L;

        public String chapter_marker_end_time;
        public String chapter_marker_index;
        public String chapter_marker_start_time;
        public String chapter_marker_stream_end_time;
        public String chapter_marker_stream_start_time;
        public String chapter_marker_thumbnail_url;
        public String ndvr_cut_end_time;
        public String ndvr_stream_start_time;
    }

    /**
     * One image variant of a clip. ktype selects it, and HotClipItemImpl takes the first "D"
     * entry.
     */
    public static class ThumbnailUrl implements Serializable {
        private static final long serialVersionUID = -7615856052054152611L;

        public String ktype;
        public String height;
        public String width;
        public String image_url;
    }

    public static class ShortclipThemeCodes implements Serializable {
        private static final long serialVersionUID = -5615856052054152611L;
        public String theme_code;
        public String theme_name;

        /**
         * Exposed through getThemeImage and setThemeImage rather than under its field name.
         */
        public String theme_img;

        public String getTheme_code() {
            return theme_code;
        }

        public void setTheme_code(String theme_code) {
            this.theme_code = theme_code;
        }

        public String getTheme_name() {
            return theme_name;
        }

        public void setTheme_name(String theme_name) {
            this.theme_name = theme_name;
        }

        public String getThemeImage() {
            return theme_img;
        }

        public void setThemeImage(String theme_img) {
            this.theme_img = theme_img;
        }

    }
}
