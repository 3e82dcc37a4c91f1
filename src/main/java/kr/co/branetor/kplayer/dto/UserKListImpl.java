/*
 * Holds the UserK information lists: API descriptions plus the selectable gender, birth-range, job
 * and area options. Every list is public and is returned as a raw List by the getters, whose names
 * match the nested item classes, for example GenderItem() returning gender_items. getResult and
 * getResult_msg always return empty strings.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;
import java.util.List;

/**
 * UserK 정보.
 *
 */

public class UserKListImpl implements Serializable, UserKList {
    private static final long serialVersionUID = -3420311094513551560L;

    /**
     * Each entry describes one callable API: its path, name, HTTP method and parameter names.
     */
    public List<ApiItem> api_list;

    public List<GenderItem> gender_items;

    public List<BirthItem> birth_items;

    /**
     * 직업 리스트.
     */
    public List<JobItem> job_items;

    public List<AreaItem> area_items;


    /**
     * Each getter returns the raw List field, which is null when the key was absent.
     */
    @Override
    public List getApiList() {
        return api_list;
    }

    @Override
    public List GenderItem() {
        return gender_items;
    }

    @Override
    public List BirthItem() {
        return birth_items;
    }

    @Override
    public List JobItem() {
        return job_items;
    }

    @Override
    public List AreaItem() {
        return area_items;
    }


    /**
     * Always empty, so a success check against a code such as "200" never passes for this object.
     */
    @Override
    public String getResult() {
        return "";
    }

    @Override
    public String getResult_msg() {
        return "";
    }


    /**
     * One birth option, given as a range from start_year to end_year.
     */
    public static class BirthItem {

        public String start_year;

        public String end_year;
    }

    public static class GenderItem {

        public String code;
        public String name;
    }


    public static class ApiItem {
        public String url; /*URL Path*/
        public String name; /*API 명*/
        public String method; /*GET or POST*/
        public List<String> param; /*파라미터 명들*/
    }

    /**
     * 직업 데이터.
     */
    public static class JobItem {

        public String code;
        public String name;
    }


    /**
     * Declares name before code, the reverse of GenderItem and JobItem. Field order does not
     * affect field-name-based access.
     */
    public static class AreaItem {

        public String name;
        public String code;
    }
}
