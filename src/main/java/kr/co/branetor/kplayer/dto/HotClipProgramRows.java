package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

/**
 * One program row; every value is a raw string, with no parsing or defaults.
 */
public interface HotClipProgramRows extends Serializable {
    /**
     * @return 요일 코드
     */
    String getOnair_day_code();

    /**
     * @return 요일 명
     */
    String getOnair_day();

    /**
     * @return 프로그램 소개 이미지 thumnail URL
     */
    String getUrl_thumbnail();

    /**
     * @param imageType 이미지 종류
     * @return 이미지 URL
     */
    String getProgram_Relation_Image(String imageType);

    String getProgram_code();

    /**
     * Start and end dates are returned as received; no format is applied here.
     */
    String getProgram_start_date();

    String getProgram_end_date();

    /**
     * @return 원 제작자 code
     */
    String getCp_code();

    /**
     * @return 원 프로그램 code
     */
    String getCp_program_code();

    /**
     * @return 원 채널 code
     */
    String getCp_channel_code();

    /**
     * Raw master program code of the original producer.
     */
    String getCp_master_program_code();

    /**
     * @return 원 제작자 미디어 code
     */
    String getCp_media_code();

    /**
     * @return 원 제작자 미디어 명
     */
    String getCp_media_name();

    /**
     * @return 원 제작자 국가
     */
    String getCp_country();

    /**
     * @return 원 채널 code
     */
    String getChannel_code();

    /**
     * @return 원채널명
     */
    String getChannel_name();

    /**
     * Raw use flag string; it is not turned into a boolean.
     */
    String getUse_yn();

    /**
     * @return 원 제작자 이름
     */
    String getCp_name();


    /**
     * Raw channel name of the original producer.
     */
    String getCp_channel_name();

    /**
     * @return 프로그램 종류 코드
     */
    String getProgram_genre_code();

    /**
     * @return 프로그램 종류
     */
    String getProgram_genre_name();

    /**
     * @return 카테고리 코드
     */
    String getCategory_code();

    /**
     * @return 보드 코드
     */
    String getBoard_code();

    /**
     * @return 프로그램 제목
     */
    String getProgram_title();

    /**
     * @return 제작 타입
     */
    String getProduction_type();

    /**
     * @return 프로그램 의도
     */
    String getProgram_intention();

    /**
     * @return CM 코드
     */
    String getCm_code();

    /**
     * @return URL_HOMEPAGE
     */
    String getUrl_homepage();

    /**
     * @return URL_FACEBOOK
     */
    String getUrl_facebook();

    /**
     * @return URL_TWITTER
     */
    String getUrl_twitter();

    /**
     * @return 프로그램 이름
     */
    String getProgram_title_global();

    /**
     * @return 프로그램 의도
     */
    String getProgram_intention_global();

    /**
     * getKType gives the image kind; getImageUrl gives the URL for that kind.
     */
    interface ProgramRelationImage extends Serializable {
        String getKType();

        /***
         * @return 이미지 URL
         */
        String getImageUrl();
    }
}
