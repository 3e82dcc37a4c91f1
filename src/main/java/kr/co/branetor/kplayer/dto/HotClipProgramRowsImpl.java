/*
 * Holds one program record from a hot clip response as read-only strings behind the
 * HotClipProgramRows accessors, plus a list of related images that can be looked up by image type.
 * Each getter returns its private field unchanged, null included. No method in the class writes
 * the fields, so they must already be filled when the object is read. getProgram_Relation_Image
 * walks the nested ProgramRelationImageV3 entries to find a URL for a requested type.
 */
package kr.co.branetor.kplayer.dto;

import android.text.TextUtils;

import java.util.List;

public class HotClipProgramRowsImpl implements HotClipProgramRows {
    private static final long serialVersionUID = -3392379281246809813L;

    /**
     * No-argument constructor that leaves every field, the image list included, null.
     */
    public HotClipProgramRowsImpl() {
    }

    @Override
    public String getCp_media_code() {
        return cp_media_code;
    }

    @Override
    public String getCp_country() {
        return cp_country;
    }

    @Override
    public String getProgram_code() {
        return program_code;
    }

    @Override
    public String getUrl_thumbnail() {
        return url_thumbnail;
    }

    @Override
    public String getProgram_title() {
        return program_title;
    }

    @Override
    public String getProgram_genre_code() {
        return program_genre_code;
    }

    @Override
    public String getCp_master_program_code() {
        return cp_master_program_code;
    }

    @Override
    public String getProduction_type() {
        return production_type;
    }

    @Override
    public String getChannel_code() {
        return channel_code;
    }

    @Override
    public String getOnair_day_code() {
        return onair_day_code;
    }

    @Override
    public String getCm_code() {
        return cm_code;
    }

    @Override
    public String getCp_channel_name() {
        return cp_channel_name;
    }

    @Override
    public String getUrl_homepage() {
        return url_homepage;
    }

    @Override
    public String getCp_media_name() {
        return cp_media_name;
    }

    @Override
    public String getBoard_code() {
        return board_code;
    }

    @Override
    public String getCp_channel_code() {
        return cp_channel_code;
    }

    @Override
    public String getCp_program_code() {
        return cp_program_code;
    }

    @Override
    public String getChannel_name() {
        return channel_name;
    }

    @Override
    public String getCp_code() {
        return cp_code;
    }

    @Override
    public String getOnair_day() {
        return onair_day;
    }

    @Override
    public String getProgram_genre_name() {
        return program_genre_name;
    }

    @Override
    public String getProgram_intention_global() {
        return program_intention_global;
    }

    @Override
    public String getUrl_facebook() {
        return url_facebook;
    }

    @Override
    public String getUse_yn() {
        return use_yn;
    }

    @Override
    public String getUrl_twitter() {
        return url_twitter;
    }

    @Override
    public String getProgram_title_global() {
        return program_title_global;
    }

    @Override
    public String getCp_name() {
        return cp_name;
    }

    @Override
    public String getProgram_start_date() {
        return program_start_date;
    }

    @Override
    public String getCategory_code() {
        return category_code;
    }

    @Override
    public String getProgram_end_date() {
        return program_end_date;
    }

    @Override
    public String getProgram_intention() {
        return program_intention;
    }

    /**
     * Returns the URL of the first entry whose ktype equals the argument. TextUtils.equals is
     * used, so an entry with a null type never matches a non-empty argument. A null or empty
     * ktype, or a null list, skips the search and gives null, as does a list with no match.
     * Example: entries typed A, B and then A again give the first A's URL, because the loop breaks
     * on the first hit.
     */
    @Override
    public String getProgram_Relation_Image(String ktype) {
        String result = null;
        if (!TextUtils.isEmpty(ktype) && program_relation_image != null) {
            for (ProgramRelationImageV3 image : program_relation_image) {
                if (TextUtils.equals(image.getKType(), ktype)) {
                    result = image.getImageUrl();
                    break;
                }
            }
        }
        return result;
    }

    /**
     * One related image, a type code paired with its URL. Being a non-static inner class, each
     * instance belongs to an enclosing HotClipProgramRowsImpl. Its two package-private fields have
     * no setter here.
     */
    public class ProgramRelationImageV3 implements HotClipProgramRows.ProgramRelationImage {
        private static final long serialVersionUID = -376911459403246755L;
        String ktype;
        String image_url;
        @Override
        public String getImageUrl() {
            return this.image_url;
        }

        @Override
        public String getKType() {
            return this.ktype;
        }
    }

    private String cp_media_code;
    private String cp_country;
    private String program_code;
    private String url_thumbnail;
    private String program_title;
    private String program_genre_code;
    private String cp_master_program_code;
    private String production_type;
    private String channel_code;
    private String onair_day_code;
    private String cm_code;
    private String cp_channel_name;
    private String url_homepage;
    private String cp_media_name;
    private String board_code;
    private String cp_channel_code;
    private String cp_program_code;
    private String channel_name;
    private String cp_code;
    private String onair_day;
    private String program_genre_name;
    private String program_intention_global;
    private String url_facebook;
    private String use_yn;
    private String url_twitter;
    private String program_title_global;
    private String cp_name;
    private String program_start_date;
    private String category_code;
    private String program_end_date;
    private String program_intention;

    /**
     * May be null; getProgram_Relation_Image checks for that before iterating.
     */
    private List<ProgramRelationImageV3> program_relation_image;
}
