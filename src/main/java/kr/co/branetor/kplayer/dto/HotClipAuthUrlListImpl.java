/*
 * Holds a clip play-authorization response as public fields and exposes them through
 * HotClipAuthUrlList getters, one field for each getter.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

public class HotClipAuthUrlListImpl implements Serializable, HotClipAuthUrlList {
    private static final long serialVersionUID = -1543567249082112797L;
    public String result;
    public String result_msg;
    public String real_service_url;
    public String essence_id;
    public String play_action;
    public String forward_id;
    public String reward_id;
    public String ad_preroll_yn;
    /**
     * server_datetime and result_alert have no getter here, so they are readable only as public
     * fields.
     */
    public String server_datetime;
    public String result_alert;

    @Override
    public String getResult_code() {
        // Maps the interface's result code onto the field named result.
        return result;
    }

    @Override
    public String getResult_msg() {
        return result_msg;
    }

    @Override
    public String getRealServiceUrl() {
        return real_service_url;
    }

    @Override
    public String getEssenceId() {
        return essence_id;
    }

    @Override
    public String getPlayAction() {
        return play_action;
    }

    @Override
    public String getForwardId() {
        return forward_id;
    }

    @Override
    public String getRewardId() {
        return reward_id;
    }

    @Override
    public String getAdPrerollYN() {
        return ad_preroll_yn;
    }
}
