/*
 * Carries a client initialization response as plain fields, all filled by a single all-argument
 * constructor, with accessors for nearly every field. Its IClientInitInfo methods map the result
 * code and message to ReturnCd and ReturnMsg. getAppTitle reads the title from app resources, and
 * getVersionStatus computes an update status from the version list. Most other interface methods
 * return fixed null, false or true values rather than reading fields. Nested classes hold the
 * version, board, social and privacy-statement rows held in the lists.
 */
package kr.co.branetor.kplayer.dto;

import android.content.Context;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import kr.co.branetor.util.AppUtils;
import kr.co.branetor.kplayer.MainApp;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.define.AppEnvironmentFactory;

/**
 * Marked deprecated, so each use draws a compiler warning. Since the only constructor takes every
 * field, there is no no-argument way to build an instance.
 */
@Deprecated
public class ClientInitInfo implements IClientInitInfo {
	private String ReturnCd;                 // RESULT_CD 결과코드
	private String ReturnMsg;                // RESULT_MSG 결과메시지
	private String ServerDate;               // 서버타임
	private String ServerName;               // 호출 대상 서버의 주소값
	/**
	 * getVersionStatus scans this list for the entry whose app type matches the default
	 * environment.
	 */
	private List<AppVersionItem> AppVersionItems; // 버전체크 배열
	private List<BoardItem> BoardItems;           // Q&A 게시판 타입을 위한 정보(배열)
	private String BoardLimitedIntervalSec;   // Q&A 게시판 연속 조회 가능 초
	private String ChanelLogoUrl;             // 채널정보 로고 이미지 서버의 주소값
	private String ClientIP;                  // 접속자 IP
	private String ImageRootUrl;              // iposter 이미지 서버의 주소값
	/**
	 * isBlockMobileAOD() returns false regardless of this value; read it through
	 * isIsBlockMobileAOD instead.
	 */
	private boolean IsBlockMobileAOD;         // 1 : 사용 0 : 미사용
	private boolean IsBlockMobileCMSLog;      // CMS 로그 모니터링 조건값
	private boolean IsBlockMobileVOD;         // 1 : 사용 0 : 미사용
	/**
	 * Stored as text. The interface method isDomestic() returns a fixed value and does not consult
	 * it; use getIsDomestic to read it.
	 */
	private String IsDomestic;                // 국가구분 (true : 국내 , false : 외국)
	private String LimitedCharacterCount;     // Q&A 게시판 권장 글자수
	private String MaxBoardListCount;         // Q&A 게시판 최대 조회 리스트 수
	private String MobileCMSLogServerIPOrDomain; // CMS 로그 모니터링 IP or Domain
	private String MobileCMSLogServerPort;    // CMS 로그 모니터링 Port
	private String NoticeRootUrl;             // 공지사항 루트 url
	private String PlayerTimerIntervalSec;    // 플레이어 타이머 초
	private List<PrivacyStatementUrlItem> PrivacyStatementUrl; // 개인정보취급방침 url (array_item)
	private String ProgramImgRootUrl;         // 프로그램 이미지 루트
	private List<SnsItem> SnsItems;           // SNS 정보 배열
	private String SnsMessageForm;            // SNS소스 (KBS : 문자열을 위한 정보 존재)
	private String SnsPictureName;            // SNS소스 (KBS : 문자열을 위한 정보 존재)

	/**
	 * Assigns every field straight from its argument. The lists are kept as the caller's own
	 * references, so later changes the caller makes to them show up here.
	 */
	public ClientInitInfo(
			String returnCd,
            String returnMsg,
            String serverDate,
            String serverName,
            List<AppVersionItem> appVersionItems,
            List<BoardItem> boardItems,
            String boardLimitedIntervalSec,
            String chanelLogoUrl,
            String clientIP,
            String imageRootUrl,
            boolean isBlockMobileAOD,
            boolean isBlockMobileCMSLog,
            boolean isBlockMobileVOD,
            String isDomestic,
            String limitedCharacterCount,
            String maxBoardListCount,
            String mobileCMSLogServerIPOrDomain,
            String mobileCMSLogServerPort,
            String noticeRootUrl,
            String playerTimerIntervalSec,
            List<PrivacyStatementUrlItem> privacyStatementUrl,
            String programImgRootUrl,
            List<SnsItem> snsItems,
            String snsMessageForm,
            String snsPictureName) {
        ReturnCd = returnCd;
        ReturnMsg = returnMsg;
        ServerDate = serverDate;
        ServerName = serverName;
        AppVersionItems = appVersionItems;
        BoardItems = boardItems;
        BoardLimitedIntervalSec = boardLimitedIntervalSec;
        ChanelLogoUrl = chanelLogoUrl;
        ClientIP = clientIP;
        ImageRootUrl = imageRootUrl;
        IsBlockMobileAOD = isBlockMobileAOD;
        IsBlockMobileCMSLog = isBlockMobileCMSLog;
        IsBlockMobileVOD = isBlockMobileVOD;
        IsDomestic = isDomestic;
        LimitedCharacterCount = limitedCharacterCount;
        MaxBoardListCount = maxBoardListCount;
        MobileCMSLogServerIPOrDomain = mobileCMSLogServerIPOrDomain;
        MobileCMSLogServerPort = mobileCMSLogServerPort;
        NoticeRootUrl = noticeRootUrl;
        PlayerTimerIntervalSec = playerTimerIntervalSec;
        PrivacyStatementUrl = privacyStatementUrl;
        ProgramImgRootUrl = programImgRootUrl;
        SnsItems = snsItems;
        SnsMessageForm = snsMessageForm;
        SnsPictureName = snsPictureName;
    }

    /**
     * Returns the same value that getResult reports.
     */
    public String getReturnCd() {
        return ReturnCd;
    }

    /**
     * Also changes what getResult reports, since both read ReturnCd.
     */
    public void setReturnCd(String returnCd) {
        ReturnCd = returnCd;
    }

    public String getServerDate() {
        return ServerDate;
    }

    public void setServerDate(String serverDate) {
        ServerDate = serverDate;
    }

    public String getServerName() {
        return ServerName;
    }

    public void setServerName(String serverName) {
        ServerName = serverName;
    }

    /**
     * Returns the stored list itself, so edits through it change what getVersionStatus sees.
     */
    public List<AppVersionItem> getAppVersionItems() {
        return AppVersionItems;
    }

    public void setAppVersionItems(List<AppVersionItem> appVersionItems) {
        AppVersionItems = appVersionItems;
    }

    /**
     * Unlike most interface methods here, this one is backed by a field.
     */
    @Override
    public List<BoardItem> getBoardItems() {
        return BoardItems;
    }

    public void setBoardItems(List<BoardItem> boardItems) {
        BoardItems = boardItems;
    }

    /**
     * The interval is kept as text; a caller needing a number must parse it, which fails on
     * non-numeric input.
     */
    public String getBoardLimitedIntervalSec() {
        return BoardLimitedIntervalSec;
    }

    public void setBoardLimitedIntervalSec(String boardLimitedIntervalSec) {
        BoardLimitedIntervalSec = boardLimitedIntervalSec;
    }

    public String getChanelLogoUrl() {
        return ChanelLogoUrl;
    }

    public void setChanelLogoUrl(String chanelLogoUrl) {
        ChanelLogoUrl = chanelLogoUrl;
    }

    public String getClientIP() {
        return ClientIP;
    }

    public void setClientIP(String clientIP) {
        ClientIP = clientIP;
    }

    public String getImageRootUrl() {
        return ImageRootUrl;
    }

    public void setImageRootUrl(String imageRootUrl) {
        ImageRootUrl = imageRootUrl;
    }

    public boolean isIsBlockMobileAOD() {
        return IsBlockMobileAOD;
    }

    public void setIsBlockMobileAOD(boolean isBlockMobileAOD) {
        IsBlockMobileAOD = isBlockMobileAOD;
    }

    public boolean isIsBlockMobileCMSLog() {
        return IsBlockMobileCMSLog;
    }

    public void setIsBlockMobileCMSLog(boolean isBlockMobileCMSLog) {
        IsBlockMobileCMSLog = isBlockMobileCMSLog;
    }

    public boolean isIsBlockMobileVOD() {
        return IsBlockMobileVOD;
    }

    public void setIsBlockMobileVOD(boolean isBlockMobileVOD) {
        IsBlockMobileVOD = isBlockMobileVOD;
    }

    public String getIsDomestic() {
        return IsDomestic;
    }

    public void setIsDomestic(String isDomestic) {
        IsDomestic = isDomestic;
    }

    public String getLimitedCharacterCount() {
        return LimitedCharacterCount;
    }

    public void setLimitedCharacterCount(String limitedCharacterCount) {
        LimitedCharacterCount = limitedCharacterCount;
    }

    /**
     * Kept as text like the other counts; parse before using it as a limit.
     */
    public String getMaxBoardListCount() {
        return MaxBoardListCount;
    }

    public void setMaxBoardListCount(String maxBoardListCount) {
        MaxBoardListCount = maxBoardListCount;
    }

    public String getMobileCMSLogServerIPOrDomain() {
        return MobileCMSLogServerIPOrDomain;
    }

    public void setMobileCMSLogServerIPOrDomain(String mobileCMSLogServerIPOrDomain) {
        MobileCMSLogServerIPOrDomain = mobileCMSLogServerIPOrDomain;
    }

    /**
     * The port is a string; a caller opening a connection must convert it to an integer first.
     */
    public String getMobileCMSLogServerPort() {
        return MobileCMSLogServerPort;
    }

    public void setMobileCMSLogServerPort(String mobileCMSLogServerPort) {
        MobileCMSLogServerPort = mobileCMSLogServerPort;
    }

    public String getNoticeRootUrl() {
        return NoticeRootUrl;
    }

    public void setNoticeRootUrl(String noticeRootUrl) {
        NoticeRootUrl = noticeRootUrl;
    }

    /**
     * Kept as text, so a timer built from it needs parsing by the caller.
     */
    public String getPlayerTimerIntervalSec() {
        return PlayerTimerIntervalSec;
    }

    public void setPlayerTimerIntervalSec(String playerTimerIntervalSec) {
        PlayerTimerIntervalSec = playerTimerIntervalSec;
    }

    public List<PrivacyStatementUrlItem> getPrivacyStatementUrl() {
        return PrivacyStatementUrl;
    }

    public void setPrivacyStatementUrl(List<PrivacyStatementUrlItem> privacyStatementUrl) {
        PrivacyStatementUrl = privacyStatementUrl;
    }

    public String getProgramImgRootUrl() {
        return ProgramImgRootUrl;
    }

    public void setProgramImgRootUrl(String programImgRootUrl) {
        ProgramImgRootUrl = programImgRootUrl;
    }

    public List<SnsItem> getSnsItems() {
        return SnsItems;
    }

    public void setSnsItems(List<SnsItem> snsItems) {
        SnsItems = snsItems;
    }

    public String getSnsMessageForm() {
        return SnsMessageForm;
    }

    public void setSnsMessageForm(String snsMessageForm) {
        SnsMessageForm = snsMessageForm;
    }

    public String getSnsPictureName() {
        return SnsPictureName;
    }

    public void setSnsPictureName(String snsPictureName) {
        SnsPictureName = snsPictureName;
    }

    /**
     * Backed by ReturnCd, the same field exposed through getReturnCd and setReturnCd.
     */
    @Override
    public String getResult() {
        return ReturnCd;
    }

    /**
     * This is the only accessor for ReturnMsg; no setter exists for it.
     */
    @Override
    public String getResult_msg() {
        return ReturnMsg;
    }

    @Override
    public String getAnotherAppUrl() {
        return null;
    }

    @Override
    public BbsInfo getBbsInfo() {
        return null;
    }

    @Override
    public Config.SnsLink getSNSLink() {
        return null;
    }

    /**
     * Returns true whatever the IsDomestic field holds.
     */
    @Override
    public boolean isDomestic() {
        return true;
    }

    @Override
    public String getHistoryCode() {
        return null;
    }

    @Override
    public boolean isLogOn() {
        return false;
    }

    @Override
    public List<? extends NoticeMessage> getNoticeMessageList() {
        return null;
    }

    @Override
    public String getCC_Code() {
        return null;
    }

    @Override
    public String getSNSFeedMsg() {
        return null;
    }

    @Override
    public List<? extends ApiUrl> getWebViewItems() {
        return null;
    }

    @Override
    public String getKDomain() {
        return null;
    }

    @Override
    public String getIntroPopupUrl() {
        return null;
    }

    @Override
    public List<? extends ApiUrl> getUmmsUrls() {
        return null;
    }

    @Override
    public List<? extends ApiUrl> getCmsUrls() {
        return null;
    }

    @Override
    public List<? extends ApiUrl> getPersonalUrls() {
        return null;
    }

    @Override
    public List<? extends HotClipApiItem> getHotClipApiItems() {
        return null;
    }

    @Override
    public Config.HotClipApiItemImpl getHotClipApiItem(String menuId) {
        return null;
    }

    @Override
    public String getHotClipApiKey(String url) {
        return null;
    }

    @Override
    public String getHotClipApiMethod(String url) {
        return null;
    }

    @Override
    public List<? extends ApiUrl> getSNSItems() {
        return null;
    }

    @Override
    public String getAppTitle(){
        // Depends on the static MainApp.instance being set. The title comes from the app_name
        // string resource, not from any field of this object.
        return MainApp.instance.getResources().getString(R.string.app_name);
    }

    @Override
    public boolean isBlockMobileAOD() {
        return false;
    }

    @Override
    public int getVersionStatus(Context context) {
        // The version list must be non-null, because size() is called on it. An empty list leaves
        // both targets at 0.
        List<AppVersionItem> appVersionItems = getAppVersionItems();
        int appVersion = 0;
        int appVersionMinRequired = 0;
        int size = appVersionItems.size();
        for(int i=0;i<size;i++){
            AppVersionItem appVersionItem = appVersionItems.get(i);
            // Every item whose type equals the default environment's first app type overwrites
            // both targets, so with duplicates the last match wins. With no match both stay 0, and
            // any non-negative current version yields 2.
            if (appVersionItem.getAppType() == AppEnvironmentFactory.getDefaultEnvironment().getAppType1()){
                // Both version strings must be plain integers such as "5"; Integer.parseInt throws
                // NumberFormatException on text like "1.2".
                appVersion = Integer.parseInt(appVersionItem.getAppVersion());
                appVersionMinRequired = Integer.parseInt(appVersionItem.getAppVersionMinRequired());
            }
        }
        // The installed version name is parsed the same way, so it too must be a whole number.
        int currentVersionsByName = Integer.parseInt(AppUtils.getVersionName());
        // 0: update required, 1: update recommended, 2: latest
        if(currentVersionsByName < appVersionMinRequired) {
            // Example with minimum 3 and latest 5: current 2 gives 0, current 4 gives 1, and
            // current 5 or more gives 2.
            return 0;
        } else if(currentVersionsByName < appVersion) {
            // This branch is reached only once the minimum is met, so a version below both limits
            // reports 0, not 1.
            return 1;
        }
        return 2;
    }

    @Override
    public String getMinReqAppVersion() {
        return null;
    }

    @Override
    public String getLastVersion() {
        return null;
    }

    @Override
    public List<? extends ApiUrl> getPushItems() {
        return null;
    }

    @Override
    public String getUpdateUrl() {
        return null;
    }

    /**
     * One row of the version list. getVersionStatus compares AppType with int equality and parses
     * both version strings as integers.
     */
    public static class AppVersionItem implements Serializable{
        /**
         * A fixed value keeps serialized rows readable across recompiles that leave the fields
         * unchanged.
         */
        private static final long serialVersionUID = -7325804769170081488L;
        private int AppType;
        private String AppVersion;
        private String AppVersionMinRequired;
        public AppVersionItem(int Apptype,String AppVersion,String AppVersionMinRequired){
            this.AppType = Apptype;
            this.AppVersion = AppVersion;
            this.AppVersionMinRequired = AppVersionMinRequired;
        }
        public int getAppType() {
            return AppType;
        }
        public void setAppType(int appType) {
            AppType = appType;
        }
        public String getAppVersion() {
            return AppVersion;
        }
        public void setAppVersion(String appVersion) {
            AppVersion = appVersion;
        }
        public String getAppVersionMinRequired() {
            return AppVersionMinRequired;
        }
        public void setAppVersionMinRequired(String appVersionMinRequired) {
            AppVersionMinRequired = appVersionMinRequired;
        }
    }

    /**
     * Only the board id and name carry data. As an ApiUrl it reports a max count of -1 and null
     * method, URL and query map, so generic request code gets no request details from it.
     */
    public static class BoardItem implements ApiUrl {
        private static final long serialVersionUID = 3883265439271791953L;
        private String BoardID;
        private String BoardName;
        public BoardItem(String BoardID,String BoardName){
            this.BoardID = BoardID;
            this.BoardName = BoardName;
        }
        @Override
        public String getBoardID() {
            return BoardID;
        }
        public void setBoardID(String boardID) {
            BoardID = boardID;
        }
        @Override
        public String getBoardName() {
            return BoardName;
        }
        public void setBoardName(String boardName) {
            BoardName = boardName;
        }

        @Override
        public int getMaxCount() {
            return -1;
        }

        @Override
        public String getMethod() {
            return null;
        }

        @Override
        public String getUrl() {
            return null;
        }

        @Override
        public Map<String, Object> getQueryMap() {
            return null;
        }

    }

    /**
     * Holds four strings set by the constructor. This class only stores and returns them and
     * applies no decoding or checks.
     */
    public static class SnsItem implements Serializable{
        private static final long serialVersionUID = 554016830851619157L;
        private String SnsName;
        private String SnsKeyEncrypted;
        private String SnsSecretEncrypted;
        private String CallbackUrl;
        public SnsItem(String SnsName,String SnsKeyEncrypted,String SnsSecretEncrypted,String CallbackUrl){
            this.SnsName = SnsName;
            this.SnsKeyEncrypted = SnsKeyEncrypted;
            this.SnsSecretEncrypted = SnsSecretEncrypted;
            this.CallbackUrl = CallbackUrl;
        }
        public String getSnsName() {
            return SnsName;
        }
        public void setSnsName(String snsName) {
            SnsName = snsName;
        }
        public String getSnsKeyEncrypted() {
            return SnsKeyEncrypted;
        }
        public void setSnsKeyEncrypted(String snsKeyEncrypted) {
            SnsKeyEncrypted = snsKeyEncrypted;
        }
        public String getSnsSecretEncrypted() {
            return SnsSecretEncrypted;
        }
        public void setSnsSecretEncrypted(String snsSecretEncrypted) {
            SnsSecretEncrypted = snsSecretEncrypted;
        }
        public String getCallbackUrl() {
            return CallbackUrl;
        }
        public void setCallbackUrl(String callbackUrl) {
            CallbackUrl = callbackUrl;
        }
    }

    /**
     * Pairs a statement URL with an int ScreenType, which is stored without any range check.
     */
    public static class PrivacyStatementUrlItem implements Serializable{
        private static final long serialVersionUID = 6109571018044043443L;
        private String LinkedStatementUrl;
        private int ScreenType;
        public PrivacyStatementUrlItem(String LinkedStatementUrl,int ScreenType){
            this.LinkedStatementUrl = LinkedStatementUrl;
            this.ScreenType = ScreenType;
        }
        public String getLinkedStatementUrl() {
            return LinkedStatementUrl;
        }
        public void setLinkedStatementUrl(String linkedStatementUrl) {
            LinkedStatementUrl = linkedStatementUrl;
        }
        public int getScreenType() {
            return ScreenType;
        }
        public void setScreenType(int screenType) {
            ScreenType = screenType;
        }
    }
}
