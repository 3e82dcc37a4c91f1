/*
 * Acts as a hot-clip list whose overridden methods all return null, zero or false and whose
 * setters discard their argument. As a result, any status, paging or item data read through those
 * interfaces is empty. The clip records it does carry live in the data field as a list of inner
 * SmrClipMediaFactory objects, reached only through getData. Each record is a read-only set of
 * strings plus two int counters, with a toString that prints every field. Nothing in the class
 * sets data or the record fields; being package-private, they can be filled only by code in the
 * same package or by reflection.
 */
package kr.co.branetor.kplayer.dto;

import java.util.List;

public class HotClipListMediaFactory implements HotClipList, MediaFactory {

    @Override
    public String getResult() {
        return null;
    }

    @Override
    public String getPage_index() {
        return null;
    }

    @Override
    public String getPage_unit() {
        return null;
    }

    @Override
    public String getTotal_count() {
        return null;
    }

    /**
     * The int count accessors give 0 while their String counterpart getTotal_count gives null, so
     * a caller that checks counts by number sees an empty list rather than a missing one.
     */
    @Override
    public int getTotalCount() {
        return 0;
    }

    @Override
    public int getResultCount() {
        return 0;
    }

    /**
     * Returns null, not an empty list, so iterating the result without a null check throws
     * NullPointerException; the records are in data, whose element type does not implement
     * HotClipItem.
     */
    @Override
    public List<? extends HotClipItem> getList() {
        return null;
    }

    @Override
    public String getResult_msg() {
        return null;
    }

    @Override
    public String getResult_code() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    /**
     * Always false, and setMore ignores its argument, so a paging loop driven by hasMore stops
     * after the first page.
     */
    @Override
    public boolean hasMore() {
        return false;
    }

    @Override
    public void setMore(boolean more) {

    }

    /**
     * Both result setters drop their value; a later getResult_code or getResult_msg still returns
     * null.
     */
    @Override
    public void setResult_code(String code) {

    }

    @Override
    public void setResult_msg(String message) {

    }

    /**
     * Stays null until something outside the class's own methods assigns it, since no constructor
     * or setter here does.
     */
    List<SmrClipMediaFactory> data;

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by every other
     * holder of this object.
     */
    public List<SmrClipMediaFactory> getData() {
        return data;
    }

    /**
     * A non-static inner class, so each instance carries a reference to an enclosing
     * HotClipListMediaFactory, and code outside must create it as outer.new SmrClipMediaFactory().
     * Unset String fields read as null and the two counters as 0.
     */
    public class SmrClipMediaFactory {
        String regdate;
        String program_code;
        String program_id;
        String clipid;
        String contentid;
        String title;
        String clip_title;
        String description;
        String playtime;
        String program_date;
        String program_number;
        String contentimg;
        String image_w;
        String image_o;
        String image_h;
        String image_s;
        String program_day_of_week;
        String program_start_time;
        String program_end_time;
        String program_title;
        String cpid;
        String program_homeurl;
        String tag_list;
        String program_actor;
        String mediaurl;
        String adlink;
        /**
         * Kept as int unlike most fields, so an absent value reads as 0 rather than null and
         * cannot be told apart from a real zero.
         */
        int like_count;
        int visit_count;
        String section_code;
        String section_code_name;
        String target_url;
        String smr_program_id;
        String smr_category;
        String smr_clipcategory;
        String smr_channel_id;
        String smr_section;

        public String getRegdate() {
            return regdate;
        }

        public String getProgram_code() {
            return program_code;
        }

        public String getProgram_id() {
            return program_id;
        }

        public String getClipid() {
            return clipid;
        }

        public String getContentid() {
            return contentid;
        }

        /**
         * Returns this record's own title field; the enclosing class's getTitle is a separate
         * method that always gives null.
         */
        public String getTitle() {
            return title;
        }

        public String getClip_title() {
            return clip_title;
        }

        public String getDescription() {
            return description;
        }

        public String getPlaytime() {
            return playtime;
        }

        public String getProgram_date() {
            return program_date;
        }

        public String getProgram_number() {
            return program_number;
        }

        public String getContentimg() {
            return contentimg;
        }

        public String getImage_w() {
            return image_w;
        }

        public String getImage_o() {
            return image_o;
        }

        public String getImage_h() {
            return image_h;
        }

        public String getImage_s() {
            return image_s;
        }

        public String getProgram_day_of_week() {
            return program_day_of_week;
        }

        public String getProgram_start_time() {
            return program_start_time;
        }

        public String getProgram_end_time() {
            return program_end_time;
        }

        public String getProgram_title() {
            return program_title;
        }

        public String getProgram_homeurl() {
            return program_homeurl;
        }

        public String getTag_list() {
            return tag_list;
        }

        public String getProgram_actor() {
            return program_actor;
        }

        public String getMediaurl() {
            return mediaurl;
        }

        public String getAdlink() {
            return adlink;
        }

        public int getLike_count() {
            return like_count;
        }

        public int getVisit_count() {
            return visit_count;
        }

        public String getSection_code() {
            return section_code;
        }

        public String getSection_code_name() {
            return section_code_name;
        }

        public String getTarget_url() {
            return target_url;
        }

        public String getSmr_program_id() {
            return smr_program_id;
        }

        public String getSmr_category() {
            return smr_category;
        }

        public String getSmr_channel_id() {
            return smr_channel_id;
        }

        public String getCpid() {
            return cpid;
        }

        public String getSmr_section() {
            return smr_section;
        }

        public String getSmr_clipcategory() {
            return smr_clipcategory;
        }

        @Override
        public String toString() {
            // Prints all 36 fields on one line, quoting each String but not the two ints; a null
            // String shows as 'null' in quotes, the same as the text null. For example, like_count
            // 3 and title null print as like_count=3 and title='null'.
            return "SmrClipMediaFactory{" +
                    "regdate='" + regdate + '\'' +
                    ", program_code='" + program_code + '\'' +
                    ", program_id='" + program_id + '\'' +
                    ", clipid='" + clipid + '\'' +
                    ", contentid='" + contentid + '\'' +
                    ", title='" + title + '\'' +
                    ", clip_title='" + clip_title + '\'' +
                    ", description='" + description + '\'' +
                    ", playtime='" + playtime + '\'' +
                    ", program_date='" + program_date + '\'' +
                    ", program_number='" + program_number + '\'' +
                    ", contentimg='" + contentimg + '\'' +
                    ", image_w='" + image_w + '\'' +
                    ", image_o='" + image_o + '\'' +
                    ", image_h='" + image_h + '\'' +
                    ", image_s='" + image_s + '\'' +
                    ", program_day_of_week='" + program_day_of_week + '\'' +
                    ", program_start_time='" + program_start_time + '\'' +
                    ", program_end_time='" + program_end_time + '\'' +
                    ", program_title='" + program_title + '\'' +
                    ", cpid='" + cpid + '\'' +
                    ", program_homeurl='" + program_homeurl + '\'' +
                    ", tag_list='" + tag_list + '\'' +
                    ", program_actor='" + program_actor + '\'' +
                    ", mediaurl='" + mediaurl + '\'' +
                    ", adlink='" + adlink + '\'' +
                    ", like_count=" + like_count +
                    ", visit_count=" + visit_count +
                    ", section_code='" + section_code + '\'' +
                    ", section_code_name='" + section_code_name + '\'' +
                    ", target_url='" + target_url + '\'' +
                    ", smr_category='" + smr_category + '\'' +
                    ", smr_program_id='" + smr_program_id + '\'' +
                    ", smr_clipcategory='" + smr_clipcategory + '\'' +
                    ", smr_channel_id='" + smr_channel_id + '\'' +
                    ", smr_section='" + smr_section + '\'' +
                    '}';
        }
    }
}
