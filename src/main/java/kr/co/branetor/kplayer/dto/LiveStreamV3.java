/*
 * Describes one live stream response and acts as its own stream item: getStreamItemWithURL returns
 * this object, whose getUrl gives real_service_url. The other getters expose ids, an action
 * string, an alert and the preroll flag. Conpia, midroll and grade fall back to LiveStream's
 * defaults.
 */
package kr.co.branetor.kplayer.dto;

import android.text.TextUtils;

public class LiveStreamV3 implements IStreamItem, LiveStream {

    private static final long serialVersionUID = 1185275808651524338L;

    @Override
    public String getResult() {
        return result;
    }

    @Override
    public String getResultAlert() {
        return this.result_alert;
    }


    @Override
    public String getResult_msg() {
        return result_msg;
    }

    @Override
    public String getUrl() {
        return this.real_service_url;
    }

    @Override
    public String getPlayAction() {
        // Never null: an unset or empty pooq value gives an empty string.
        return this.pooq != null && this.pooq.length()>0? this.pooq : "";
    }

    @Override
    public String getEssenceId() {
        return this.essence_id;
    }

    @Override
    public String getRewardId() {
        return this.reward_id;
    }
    @Override
    public String getForwardId() {
        return this.forward_id;
    }

    @Override
    public boolean getAdPrerollYN() {
        // True only for 'Y' in either case; null, empty, 'N' or any other text gives false.
        return !TextUtils.isEmpty(ad_preroll_yn) && ad_preroll_yn.equalsIgnoreCase("Y");
    }

    @Override
    public IStreamItem getStreamItemWithURL() {
        return this;
    }


    String result;
    private String essence_id;
    private String pooq;
    private String real_service_url;
    private String reward_id;
    private String forward_id;

    private String cached_datetime;
    private String ad_preroll_yn;

    String result_msg;
    private String result_alert;



}
