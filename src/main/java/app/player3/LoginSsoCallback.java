/*
 * Handles the outcome of an SSO login shown in LoginWebViewActivity, and runs in one of two modes
 * chosen by the tag. In tag-0 mode it receives user details and saves each non-null field to
 * preferences. It then parses the login time to store a token validity time, and picks a nickname
 * from user_id or name depending on the s_flag value. Where the activity was opened from, given by
 * launchTag, decides what happens next. The settings and on-air player screens store the nickname
 * and finish with RESULT_OK. Any other origin passes the nickname to saveNicknameAndNavigate. In
 * the other mode it receives a Boolean and navigates with an empty nickname when the Boolean is
 * true.
 */
package app.player3;

import kotlin.jvm.functions.Function1;
import cache.AnalyticsLogger;
import kotlin.jvm.internal.Intrinsics;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.data.newModel.SsoUserDetails;
import kr.co.branetor.kplayer.ui.intro.login.LoginWebViewActivity;
import kotlin.Unit;

public final class LoginSsoCallback implements Function1 {
    // 0: stores the SSO user details; otherwise: reacts to a boolean result
    public final int classId;
    public final LoginWebViewActivity activity;

    public LoginSsoCallback(LoginWebViewActivity loginWebViewActivity, int classId) {
        this.classId = classId;
        this.activity = loginWebViewActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        LoginWebViewActivity loginWebViewActivity = this.activity;
        // Returns Unit in both modes; the argument's runtime type must match the mode, or the cast
        // below throws ClassCastException.
        switch (this.classId) {
            case 0:
                SsoUserDetails ssoUserDetails = (SsoUserDetails) obj;
                // A null details object skips all storage and navigation, so the activity stays
                // open.
                if (ssoUserDetails != null) {
                    String ukey = ssoUserDetails.getUkey();
                    if (ukey != null) {
                        AnalyticsLogger.getPreferences().putString("sp_user_ukey", ukey);
                    }
                    String uborn = ssoUserDetails.getUborn();
                    if (uborn != null) {
                        AnalyticsLogger.getPreferences().putString("sp_user_born", uborn);
                    }
                    String sex = ssoUserDetails.getSex();
                    if (sex != null) {
                        AnalyticsLogger.getPreferences().putString("sp_user_sex", sex);
                    }
                    String login_time = ssoUserDetails.getLogin_time();
                    if (login_time != null) {
                        // The raw login time is stored as a number: its digits are read as a long,
                        // not converted to epoch milliseconds. This call takes the value first and
                        // the key second. Input that is not all digits throws
                        // NumberFormatException here, before the try block below.
                        AnalyticsLogger.getPreferences().putLong(Long.parseLong(login_time), "sp_user_login_time");
                        try {
                            // Parsed with the pattern yyyyMMddHHmmss. date.getTime() then gives
                            // epoch milliseconds for generateTokenValidityTime. If parsing fails,
                            // the exception is swallowed and no validity time is stored.
                            Date date = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREAN).parse(login_time);
                            if (date != null) {
                                AnalyticsLogger.getPreferences().putLong(KBSPlusUtil.INSTANCE.generateTokenValidityTime(date.getTime()), "sp_user_token_validity_time");
                            }
                        } catch (Exception unused) {
                        }
                    }
                    // launchTag may be null: the literal sits on the left, so equals returns false
                    // and control falls through to the general branch.
                    if ("SettingFragment".equals(loginWebViewActivity.launchTag)) {
                        // Intrinsics.areEqual is null-safe. A null or any non-"0" s_flag selects
                        // name; exactly "0" selects user_id.
                        if (Intrinsics.areEqual(ssoUserDetails.getS_flag(), "0")) {
                            String user_id = ssoUserDetails.getUser_id();
                            if (user_id != null) {
                                AnalyticsLogger.getPreferences().putString("sp_user_nic_name", user_id);
                            }
                        } else {
                            String name = ssoUserDetails.getName();
                            if (name != null) {
                                AnalyticsLogger.getPreferences().putString("sp_user_nic_name", name);
                            }
                        }
                        // -1 is Activity.RESULT_OK, so the caller that started this activity for a
                        // result sees a successful login.
                        loginWebViewActivity.setResult(-1);
                        loginWebViewActivity.finish();
                    } else if ("OnairPlayerFragment".equals(loginWebViewActivity.launchTag)) {
                        if (Intrinsics.areEqual(ssoUserDetails.getS_flag(), "0")) {
                            String user_id = ssoUserDetails.getUser_id();
                            if (user_id != null) {
                                AnalyticsLogger.getPreferences().putString("sp_user_nic_name", user_id);
                            }
                        } else {
                            String name = ssoUserDetails.getName();
                            if (name != null) {
                                AnalyticsLogger.getPreferences().putString("sp_user_nic_name", name);
                            }
                        }
                        loginWebViewActivity.setResult(-1);
                        loginWebViewActivity.finish();
                    } else if (Intrinsics.areEqual(ssoUserDetails.getS_flag(), "0")) {
                        String user_id = ssoUserDetails.getUser_id();
                        if (user_id != null) {
                            loginWebViewActivity.saveNicknameAndNavigate(user_id);
                        }
                    } else {
                        String name = ssoUserDetails.getName();
                        if (name != null) {
                            loginWebViewActivity.saveNicknameAndNavigate(name);
                        }
                    }
                }
                break;
            default:
                // A null argument throws NullPointerException when unboxed; false does nothing.
                if (((Boolean) obj).booleanValue()) {
                    loginWebViewActivity.saveNicknameAndNavigate("");
                    break;
                }
                break;
        }
        return unit;
    }
}
