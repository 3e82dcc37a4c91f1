/*
 * Holds the string keys that name each kind of home-screen section, ten constants from breaking
 * news to hashtags, plus a Kotlin-style Companion holder that has no members of its own.
 */
package kr.co.branetor.domain.model.response.wwwapi.home;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Home 섹션의 특정 타입을 정의한 키입니다.
 */

public final class HomeConst {

    public static final String KEY_HOME_BREAKING_NEWS = "home_breakingnews";
    public static final String KEY_HOME_PROMOTION = "home_promotion";
    public static final String KEY_HOME_RECOMMEND_TYPE_1 = "home_recommend_type1";
    public static final String KEY_HOME_BANNER_1 = "home_banner_1";
    public static final String KEY_HOME_RECOMMEND_TYPE_2 = "home_recommend_type2";
    public static final String KEY_HOME_RECOMMEND_TYPE_3 = "home_recommend_type3";
    public static final String KEY_HOME_WEEKLY_CLIP_TOP = "home_weekly_clip_top";
    public static final String KEY_HOME_WEEKLY_YOUTUBE_TOP = "home_weekly_youtube_top";
    public static final String KEY_HOME_BANNER_2 = "home_banner_2";
    public static final String KEY_HOME_HASHTAG = "home_hashtag";
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        /**
         * The marker parameter only gives this constructor a distinct signature; its value is
         * ignored, and the call goes on to the private no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

}
