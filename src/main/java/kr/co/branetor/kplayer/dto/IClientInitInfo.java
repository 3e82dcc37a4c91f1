/*
 * Declares the start-up configuration a client reads: lists of API, push, web view, board,
 * personal and SNS endpoints; hot clip API entries looked up by method name; notices; update and
 * version data; and flags for login, mobile AOD blocking and domestic access. Nested interfaces
 * describe one endpoint, one link to open and one special review entry.
 */
package kr.co.branetor.kplayer.dto;

import android.content.Context;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface IClientInitInfo extends Serializable,IBaseData {

    /**
     * The three status values named for getVersionStatus, which takes a Context.
     */
    int VERSION_MIN_REQUIRED = 0;
    int VERSION_REQUIRED = 1;
    int VERSION_SAME = 2;

    List<? extends ApiUrl> getCmsUrls();
    List<? extends ApiUrl> getUmmsUrls();
    List<? extends ApiUrl> getPushItems();
    List<? extends ApiUrl> getWebViewItems();
    List<? extends ApiUrl> getPersonalUrls();
    Config.SnsLink getSNSLink();
    List<? extends ApiUrl> getSNSItems();
    List<? extends ApiUrl> getBoardItems();
    List<? extends HotClipApiItem> getHotClipApiItems();
    List<? extends NoticeMessage> getNoticeMessageList();
    String getSNSFeedMsg();
    String getAnotherAppUrl();
    String getUpdateUrl();
    BbsInfo getBbsInfo();
    String getIntroPopupUrl();
    String getHotClipApiKey(String methodName);
    String getHotClipApiMethod(String methodName);
    Config.HotClipApiItemImpl getHotClipApiItem(String methodName);
    String getCC_Code();
    public String getKDomain();
    String getAppTitle();
    String getHistoryCode();
    boolean isLogOn();
    public boolean isBlockMobileAOD();
    public int getVersionStatus(Context context);
    public boolean isDomestic();
    public String getMinReqAppVersion();
    public String getLastVersion();
    /**
     * One configured endpoint: its URL, query parameters as a map, a method, a maximum count, and
     * a board id and name.
     */
    interface ApiUrl extends Serializable {
        public String getUrl();
        Map<String,Object> getQueryMap();
        public String getMethod();
        int getMaxCount();
        public String getBoardID();
        public String getBoardName();
    }
    interface OpenUrlInfo extends Serializable {
        /**
         * The two target strings, 'out' and 'in', against which getTarget can be compared.
         */
        public String TARGET_OUT = "out";
        public String TARGET_IN = "in";
        public String getUrl();
        public String getName();
        public String getPopup();
        public String getTarget();
        public boolean isUseDeviceType();
    }
    interface SpecialReview extends Serializable {
        public String getCode();
        public String getName();
    }
}
