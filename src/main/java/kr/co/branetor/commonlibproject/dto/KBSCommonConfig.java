/*
 * Holds app configuration read from a JSON response: a contact address, the latest version code
 * and date, update and intro URLs, and a list of system notices, each with its buttons.
 * makeResData fills every field. The notice list is exposed both as the concrete V3 list and,
 * through getNoticeMessageList, as the KBSCommonNoticeMessage interface type.
 */
package kr.co.branetor.commonlibproject.dto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KBSCommonConfig {

    public String admin_email;

    String last_version_code;
    String last_version_date;
    String app_update_url;
    String intro_popup_url;
    String intro_image;
    String intro_title;

    List<KBSCommonNoticeMessageV3> system_notice;

    /**
     * Returns the same list as getSystem_notice, typed as the interface. It is null before
     * makeResData runs or when parsing the notices failed.
     */
    public List<? extends KBSCommonNoticeMessage> getNoticeMessageList(){
        return this.system_notice;
    }

    public String getAdmin_email() {
        return admin_email;
    }

    public String getLast_version_code() {
        return last_version_code;
    }

    public String getLast_version_date() {
        return last_version_date;
    }

    public String getApp_update_url() {
        return app_update_url;
    }

    public String getIntro_popup_url() {
        return intro_popup_url;
    }

    public String getIntro_image() {
        return intro_image;
    }

    public String getIntro_title() {
        return intro_title;
    }

    public List<KBSCommonNoticeMessageV3> getSystem_notice() {
        return system_notice;
    }

    public void setAdmin_email(String admin_email) {
        this.admin_email = admin_email;
    }

    public void setLast_version_code(String last_version_code) {
        this.last_version_code = last_version_code;
    }

    public void setLast_version_date(String last_version_date) {
        this.last_version_date = last_version_date;
    }

    public void setApp_update_url(String app_update_url) {
        this.app_update_url = app_update_url;
    }

    public void setIntro_popup_url(String intro_popup_url) {
        this.intro_popup_url = intro_popup_url;
    }

    public void setIntro_image(String intro_image) {
        this.intro_image = intro_image;
    }

    public void setIntro_title(String intro_title) {
        this.intro_title = intro_title;
    }

    public void setSystem_notice(List<KBSCommonNoticeMessageV3> system_notice) {
        this.system_notice = system_notice;
    }

    /**
     * Scalar fields use optString, so a missing key gives an empty string instead of an error. The
     * notices are then parsed in their own try block, so a failure there leaves the scalar fields
     * already set.
     */
    public void makeResData(JSONObject response){

        try {
            setAdmin_email(response.optString("admin_email"));
            setLast_version_code(response.optString("last_version_code"));
            setLast_version_date(response.optString("last_version_date"));
            setApp_update_url(response.optString("app_update_url"));
            setIntro_popup_url(response.optString("intro_popup_url"));
            setIntro_image(response.optString("intro_image"));
            setIntro_title(response.optString("intro_title"));

            try {
                // getJSONArray throws JSONException when "system_notice" is missing or is not an
                // array; the inner catch handles it.
                JSONArray json_system_notice = response.getJSONArray("system_notice");
                // Each call replaces any earlier list with a new one.
                system_notice = new ArrayList<>();

                for ( int notice_array_i = 0; notice_array_i < json_system_notice.length(); notice_array_i++){
                    KBSCommonNoticeMessageV3 message = new KBSCommonNoticeMessageV3();

                    message.setTitle(json_system_notice.getJSONObject(notice_array_i).optString("title"));
                    message.setMessage(json_system_notice.getJSONObject(notice_array_i).optString("message"));

                    // Every notice must have a "buttons" array. One notice without it throws and
                    // drops the whole list, not just that notice.
                    JSONArray json_button = json_system_notice.getJSONObject(notice_array_i).getJSONArray("buttons");

                    List<KBSCommonNoticeMessageV3.Kbscommon_NoticeButtonV3> button_list = new ArrayList<>();

                    for ( int b_i = 0 ; b_i < json_button.length(); b_i++){

                        KBSCommonNoticeMessageV3.Kbscommon_NoticeButtonV3 button = new KBSCommonNoticeMessageV3.Kbscommon_NoticeButtonV3();

                        button.setButton_title(json_button.getJSONObject(b_i).optString("button_title"));
                        button.setUrl(json_button.getJSONObject(b_i).optString("url"));
                        button.setForce_exit(json_button.getJSONObject(b_i).optString("force_exit"));
                        button.setOpen_target(json_button.getJSONObject(b_i).optString("open_target"));
                        // Adding at index b_i is the same as appending, because b_i counts up from
                        // 0.
                        button_list.add(b_i,button);
                    }

                    message.setButtons(button_list);

                    system_notice.add(notice_array_i, message);
                }

            } catch (JSONException e) {
                // Any JSON error in the notices discards the partly built list, so callers see
                // null rather than an incomplete list.
                system_notice = null;
            }

        } catch (Exception e) {
            // Other exceptions are printed and swallowed. For example, a null response throws at
            // the first optString, which leaves every field unchanged.
            e.printStackTrace();
        }
    }


}
