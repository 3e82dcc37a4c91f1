/*
 * Holds the answer to a hot-clip stream request: the play URL in real_service_url, the result
 * code, message and alert, and the reward, forward, play-action and preroll-ad values, all read
 * through the IStreamItem getters. The object already carries the URL to play, so
 * getStreamItemWithURL returns it as is.
 */
package kr.co.branetor.kplayer.hotclip;

import android.text.TextUtils;

import kr.co.branetor.kplayer.dto.IStreamItem;
import kr.co.branetor.kplayer.dto.LiveStream;

/**
 * 핫클립 Stream DTO
 *
 */
public class HotClipStream implements IStreamItem, LiveStream {

    private static final long serialVersionUID = 1183275802631524238L;

    /**
     * 재생 URL
     */
    public String real_service_url;

    String result, result_msg, result_alert;

    String channel_type;

    String server_datetime, essence_id, pooq;

    /**
     * 리워드 id
     */
    public String reward_id;
    /**
     * 프리롤 유무
     */
    public String ad_preroll_yn;

    /**
     * 포워드 id
     */
    public String forward_id;
    /**
     * 액션 정보
     */
    public String play_action;

    @Override
    public String getResult() {
        return result;
    }

    @Override
    public String getRewardId() {
        return reward_id;
    }

    @Override
    public String getResult_msg() {
        return result_msg;
    }

    @Override
    public String getUrl() {
        return real_service_url;
    }

    @Override
    public String getResultAlert() {
        return result_alert;
    }

    @Override
    public String getEssenceId() {
        return essence_id;
    }

    @Override
    public String getForwardId() {
        return forward_id;
    }

    @Override
    public String getPlayAction() {
        return play_action;
    }

    @Override
    public boolean getAdPrerollYN() {
        // Only "Y" in either case counts as yes; null, empty or any other text such as "N" gives
        // false.
        return !TextUtils.isEmpty(ad_preroll_yn) && ad_preroll_yn.equalsIgnoreCase("Y");
    }

    @Override
    public IStreamItem getStreamItemWithURL() {
        return this;
    }
}
