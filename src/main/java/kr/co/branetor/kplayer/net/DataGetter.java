/*
 * Declares the network contract the app codes against. Each abstract method stands for one server
 * request and returns its parsed result, mostly wrapped in HttpResultDTO, with HotClipResultDTO
 * for most hot clip calls, SSOAuotLoginResult for four SSO calls and a plain int for the two push
 * device calls. Callers get one shared object through getInstance, which builds a DataGetterV3 on
 * the first call and returns that same object afterwards. The environment and HTTP parser given to
 * that first call stay bound to it for every later request. A LoginManager is attached separately
 * through setLoginManager, and each instance creates its own DataParser for subclasses to reach.
 */
package kr.co.branetor.kplayer.net;

import java.io.IOException;

import kr.co.branetor.kplayer.define.AppEnvironment;
import kr.co.branetor.kplayer.dto.AlarmList;
import kr.co.branetor.kplayer.dto.BbsData;
import kr.co.branetor.kplayer.dto.BbsDetailData;
import kr.co.branetor.kplayer.dto.BillChkVODAuth;
import kr.co.branetor.kplayer.dto.BillingInfo;
import kr.co.branetor.kplayer.dto.BroadcastGenrePgList;
import kr.co.branetor.kplayer.dto.CategoryList;
import kr.co.branetor.kplayer.dto.ChannelItem;
import kr.co.branetor.kplayer.dto.Channels;
import kr.co.branetor.kplayer.dto.CommentEvent;
import kr.co.branetor.kplayer.dto.Episode;
import kr.co.branetor.kplayer.dto.EpisodeList;
import kr.co.branetor.kplayer.dto.FAQ;
import kr.co.branetor.kplayer.dto.FavoriteChannelList;
import kr.co.branetor.kplayer.dto.HotClipAllListImpl;
import kr.co.branetor.kplayer.dto.HotClipAuthUrlListImpl;
import kr.co.branetor.kplayer.dto.HotClipItemform;
import kr.co.branetor.kplayer.dto.HotClipListImpl;
import kr.co.branetor.kplayer.dto.HotClipProgramCheckItem;
import kr.co.branetor.kplayer.dto.HotClipProgramItemImpl;
import kr.co.branetor.kplayer.dto.HotClipResultDTO;
import kr.co.branetor.kplayer.dto.HotClipVoidData;
import kr.co.branetor.kplayer.dto.HttpResultDTO;
import kr.co.branetor.kplayer.dto.IClientInitInfo;
import kr.co.branetor.kplayer.dto.ISNSResult;
import kr.co.branetor.kplayer.dto.ISNSSet;
import kr.co.branetor.kplayer.dto.InfoCollectImpl;
import kr.co.branetor.kplayer.dto.LastPosition;
import kr.co.branetor.kplayer.dto.LastPositionPersonal;
import kr.co.branetor.kplayer.dto.LauncherItemList;
import kr.co.branetor.kplayer.dto.LiveStream;
import kr.co.branetor.kplayer.dto.LocationList;
import kr.co.branetor.kplayer.dto.LogCallback;
import kr.co.branetor.kplayer.dto.Playlist;
import kr.co.branetor.kplayer.dto.ProgramList;
import kr.co.branetor.kplayer.dto.PushRegi;
import kr.co.branetor.kplayer.dto.Ratings;
import kr.co.branetor.kplayer.dto.Segment;
import kr.co.branetor.kplayer.dto.SettingData;
import kr.co.branetor.kplayer.dto.ShortenerUrl;
import kr.co.branetor.kplayer.dto.SimpleVoiceChannelList;
import kr.co.branetor.kplayer.dto.UserInfo;
import kr.co.branetor.kplayer.dto.UserKInfo;
import kr.co.branetor.kplayer.dto.VoidData;
import kr.co.branetor.kplayer.dto.parser.DataParser;
import kr.co.branetor.kplayer.view.LoginManager;
import kr.co.branetor.sso.data.SSOAuotLoginResult;

import org.json.JSONException;

/**
 * The concrete code here covers only construction, the singleton lookup and the login manager
 * setter; every request method is left to a subclass.
 */
public abstract class DataGetter {

	/**
	 * Public sort-order strings; among the methods declared here, only the four-argument
	 * getHotClips overload takes a parameter named sort.
	 */
	public static final String DATA_SORTING_TYPE_ASC = "asc";
	/**
	 * Descending counterpart of DATA_SORTING_TYPE_ASC; these two are the only sort values this
	 * class defines.
	 */
	public static final String DATA_SORTING_TYPE_DESC = "desc";
	
	/**
	 * Initialized with the field, before the constructor body runs, so it already exists when a
	 * subclass constructor continues after super; it is not final, so a subclass may replace it.
	 */
	protected DataParser dp = new DataParser();
	/**
	 * Assigned once in the constructor; because getInstance constructs only on its first call,
	 * this is the environment from that first call even when later callers pass another one.
	 */
	protected final AppEnvironment mEnvironment;
	/**
	 * Package-private and not final: it stays null until setLoginManager runs, so any code in this
	 * package that reads it must allow for null or make sure the setter was called first.
	 */
	LoginManager mLoginManager;

	/**
	 * The HTTP parser every request of this instance goes through; like mEnvironment, it comes
	 * only from the first getInstance call.
	 */
	protected final BaseHttpParser mParser;
	
	/**
	 * Holds the lazily created shared instance and stays null until getInstance is first called.
	 */
	private static DataGetter instance; 
 
	/**
	 * Returns the single shared DataGetter and creates it on demand. For example, a first call
	 * with environment A and parser P builds DataGetterV3(A, P); a second call with B and Q skips
	 * construction and returns that same object, still bound to A and P.
	 */
	public static DataGetter getInstance(AppEnvironment appEnvironment, BaseHttpParser baseHttpParser) {
		// Construction happens only while no instance exists yet; once one does, both arguments
		// are ignored.
		if (instance == null) {
			// This line fixes the concrete type, so every caller of getInstance receives a
			// DataGetterV3 typed as the abstract base; the arguments are passed through unchanged,
			// null included.
			instance = new DataGetterV3(appEnvironment, baseHttpParser);
		}
		return instance;
	}
	
	/**
	 * Protected, so outside code reaches an instance through getInstance rather than by
	 * construction. Neither argument is checked here, so a null environment or parser is stored as
	 * given.
	 */
	protected DataGetter(AppEnvironment env, BaseHttpParser parser) {
		mEnvironment = env;
		mParser = parser;
	}
	
	/**
	 * Replaces any manager set earlier, and passing null clears the field again.
	 */
	public void setLoginManager(LoginManager loginManager) {
		mLoginManager = loginManager;
	}
	
	/**
	 * 기변시 사용자 정보 삭제
	 */
	public abstract int setPersonalPushDevice(String clientDeviceId, String newDeviceId);

	/**
	 * Unlike setPersonalPushDevice above, this declares IOException, so callers must handle that
	 * checked failure; the result is a plain int rather than a DTO.
	 */
	public abstract int setPersonalPushDeviceToggle(String clientDeviceId, String usrId, String pushToken, String pushEnnb) throws IOException;

	/**
	 * Takes a full URL from the caller instead of building one, and returns the IClientInitInfo
	 * interface, so the concrete DTO class is chosen by the implementation.
	 */
	public abstract HttpResultDTO<IClientInitInfo> getClientInitInfo(String url) throws IOException;
	
    /**
     * PUSH 등록
     * @return Parsing 된 HttpResultDTO<PushRegi>객체
     * @throws JSONException 
     */
    
    public abstract HttpResultDTO<PushRegi> registerPush(String userID, String appType, String deviceId, String appVersion, String sdversion,
            String pushToken, String devicename, String usetoken, String pushEnnb) throws JSONException;
    
    /**
     * 공지사항
     * 
     * @return Parsing 된 HttpResultDTO<BbsData>의 객체
     * @throws IOException
     */
    
    public abstract HttpResultDTO<BbsData> getNoticeList(String clientDeviceId) throws IOException; 

    /**
     * 전체채널 조회
     * 
     * @return Parsing 된 HttpResultDTO<Channels>객체
     * @throws IOException
     */
    
    public abstract HttpResultDTO<Channels> getChannels(String clientDeviceId) throws IOException;

    /** The whole day's schedule (date as yyyyMMdd) of one channel, or of every channel when channelCode is null. */
    public abstract HttpResultDTO<kr.co.branetor.kplayer.dto.ScheduleList> getAllDaySchedule(String date, String channelCode) throws IOException;
    
    
    /**
     * 채널 라이브스트림 조회
     * 
     * @return DTO 객체
     */
    
    public abstract HttpResultDTO<LiveStream> getChannelLiveStream(String clientDeviceId, ChannelItem channel);
    
    /**
     * Same return type as getChannelLiveStream, but keyed by an Episode and a seg string instead
     * of a ChannelItem. It declares no checked exception, so an implementation cannot throw
     * IOException from it.
     */
    public abstract HttpResultDTO<LiveStream> getEpisodelLiveStream(String clientDeviceId, Episode ep, String seg);    
    
    /**
     * Declares JSONException rather than IOException, so a caller's catch block must name that
     * type for this call to compile.
     */
    public abstract HttpResultDTO<LocationList> getLocationSync(String tagetTime, String priority) throws JSONException;
    
    /**
	 * 로그인
	 * @throws IOException 
     */
	
    public abstract HttpResultDTO<UserInfo> login(String userid, String pwd, String devicid, String appVersion, String phoneInfo, String pushToken, String loginCrgSctCdSector) throws IOException;

    /**
     * First of four SSO calls that return SSOAuotLoginResult directly instead of an HttpResultDTO
     * wrapper; all four take the target URL from the caller and declare IOException.
     */
    public abstract SSOAuotLoginResult oneTimeToken(String appURL, String url) throws IOException;
    
    /**
	 * SSO 로그인
	 * @throws IOException 
     */
    
    public abstract HttpResultDTO<UserInfo> ssoLogin(String sso, String macp, String devicid, String appVersion, String phoneInfo, String pushToken) throws IOException;

    /**
     * Needs only the URL, like ssoLogout below.
     */
    public abstract SSOAuotLoginResult ssoMeInfo(String url) throws IOException;
    
    public abstract SSOAuotLoginResult ssoLogout(String url) throws IOException;
    
    /**
     * The one SSO call among the four that also takes a user id and device id besides the URL.
     */
    public abstract SSOAuotLoginResult ssoAutoLogin(String url, String userId, String devicId) throws IOException;
    
    /**
     * Takes no arguments and declares no checked exception, so the implementation decides where
     * the request goes.
     */
    public abstract HttpResultDTO<SimpleVoiceChannelList> getSimpleVoiceChannelList();
    
    /**
	 * KPlayer User Information
	 * @throws IOException 
     */
    
    public abstract HttpResultDTO<UserKInfo> getUserKInfo() throws IOException;
    
    
    /**
	 * 즐겨찾기 채널 조회
     * @throws IOException 
     */
    
    public abstract HttpResultDTO<FavoriteChannelList> getFavoriteChannelList(String usrId, String terminalName) throws IOException;

    /**
	 * 즐겨찾기 채널 등록
	 * @throws IOException 
     */
    
    public abstract HttpResultDTO<FavoriteChannelList> createFavoriteChannelList(String usrName, String usrPhone, String usrEmail,
            String targetMobileNum, String targetEmail) throws IOException;

    /**
	 * 즐겨찾기 채널 삭제
	 * @throws IOException 
     */
    
    public abstract HttpResultDTO<FavoriteChannelList> deleteFavoriteChannelList(String userAuthId, String devInfo, String token) throws IOException;

    /**
	 * 즐겨찾기 채널 일괄삭제
     * @throws IOException 
     */
    
    public abstract HttpResultDTO<FavoriteChannelList> deleteBatchFavoriteChannelList(String usrId, String pagename, String[] channelCodes) throws IOException;
   
    /**
	 * 즐겨찾기 순서지정
     * @throws IOException 
     */
    
    public abstract HttpResultDTO<FavoriteChannelList> orderSetFavoriteChannelList(String usrId, String pagename, String[] channelCodes) throws IOException;
   
   
    /**
     * 구독 목록 조회
	 * @throws IOException 
     */
  
    public abstract HttpResultDTO<ProgramList> getSubscriptionList(String table, String category) throws IOException;

    /**
	 * 구독 등록
	 * @throws IOException 
     */
   
    public abstract HttpResultDTO<ProgramList> createSubscription(String devId, String channel, String title) throws IOException;

    /**
	 * 구독 등록.
	 * 
	 */
 
    @Deprecated
    public abstract HttpResultDTO<VoidData> createSubscriptionWithoutList(String method, String url, String callbackurl)
            throws IOException;

    /**
	 * 구독 삭제
	 * @throws IOException 
     */
   
    public abstract HttpResultDTO<ProgramList> deleteSubscription(String table, String category, String... code) throws IOException;

    /**
	 * 시그먼트 정보
	 * @throws IOException 
     */

    public abstract HttpResultDTO<Episode> getSegmentDetail(String url) throws IOException;

    /**
	 * 연관프로그램 정보
	 * 
	 */
 
    public abstract HttpResultDTO<EpisodeList> getRelativeEpisodeProgram(String type, String url);

    /**
     * These four detail lookups share the signature (page, type), the Episode result and
     * IOException, so swapping one call for another still compiles; choose by method name.
     */
    public abstract HttpResultDTO<Episode> getEpisodeDetail(String page, String type) throws IOException;
    public abstract HttpResultDTO<Episode> getGsDetail(String page, String type) throws IOException;
    public abstract HttpResultDTO<Episode> getOsDetail(String page, String type) throws IOException;
    public abstract HttpResultDTO<Episode> getScfDetail(String page, String type) throws IOException;

    /**
	 * 시그먼트 라이브 스트림 조회
	 * 
	 */
  
    public abstract HttpResultDTO<LiveStream> getSegmentLiveStream(String quailty, Segment mp);

    /**
     * Three stream calls each take an Episode between two strings and declare no checked
     * exception. Their parameter names differ, so what each string carries is set per method, not
     * shared.
     */
    public abstract HttpResultDTO<LiveStream> getScfStream(String encoding, Episode detail, String command);

    public abstract HttpResultDTO<LiveStream> getScfOsStream(String table, Episode detail, String category);
   
    public abstract HttpResultDTO<LiveStream> getScfLocalStream(String table, Episode detail, String category);
    
    /**
     * Premium counterparts of the segment and episode live stream calls, with the same LiveStream
     * result type.
     */
    public abstract HttpResultDTO<LiveStream> getPremiumSegmentLiveStream(String mucsc, Segment data, String pimsub);
    
    public abstract HttpResultDTO<LiveStream> getPremiumEpisodelLiveStream(Episode ep, String seg);
    
    
    /**
     * Builds an EpisodeList from a single string and declares no checked exception, like the radio
     * lists that follow.
     */
    public abstract HttpResultDTO<EpisodeList> getTop20Episode(String table);

    /**
	 * 라디오 TOP 20 편성정보
     */
  
    public abstract HttpResultDTO<EpisodeList> getTop20RadioEpisode(String table);
 
    /**
	 * 라디오 new50 편성정보
     */
 
    public abstract HttpResultDTO<EpisodeList> getNew50RadioEpisode(String table);

    /**
     * Two overloads differ only by the extra channelCategory string. A third overload at the end
     * of the class takes (String, int), so Java picks among the three by argument count and types.
     */
    public abstract HttpResultDTO<EpisodeList> getFreeTvEpisode(String page, String country, int episodeCount);
    public abstract HttpResultDTO<EpisodeList> getFreeTvEpisode(String page, String country, String channelCategory, int episodeCount);

    /**
     * Unlike getFreeTvEpisode, this takes no episode count, so the size of the result is left to
     * the implementation.
     */
    public abstract HttpResultDTO<EpisodeList> getCountryFreeTvEpisode(String page,  String country);
    
    /**
     * Takes its count as an int, so a count held as text must be parsed before the call.
     */
    public abstract HttpResultDTO<EpisodeList> getNonFreeTvEpisode(String page, int totalCount);

    /**
	 * 라디오 편성정보(total List)
	  */
    
    public abstract HttpResultDTO<EpisodeList> getRadioTotalEpisode(String clientDeviceId);

    /**
     * Variant of getRadioTotalEpisode that adds a channel code to the request.
     */
    public abstract HttpResultDTO<EpisodeList> getRadioTotalEpisodeByChannelCode(String clientDeviceId, String channelCode);
    
    /**
	 * 라디오 편성정보(new List)
	 * 
	 */
  
    public abstract HttpResultDTO<EpisodeList> getRadioNewEpisode(String clientDeviceId, String channelCode);

    /**
	 * 라디오 편성정보(Top List)
	 * 
	 */
 
    public abstract HttpResultDTO<EpisodeList> getRadioTopEpisode(String clientDeviceId, String channelCode);

    /**
     * Free and non-free variants share the parameter list (table, category, isVid), so calling the
     * wrong one still compiles.
     */
    public abstract HttpResultDTO<EpisodeList> getReviewChannelFreeEpisode(String table, String category, boolean isVid);

    public abstract HttpResultDTO<EpisodeList> getReviewChannelNonFreeEpisode(String table, String category, boolean isVid);
    
    /**
     * Takes three strings and, unlike the two review lists above, declares IOException.
     */
    public abstract HttpResultDTO<LastPosition> getReviewLastPosition(String table, String category, String category2) throws IOException;

    /**
	 * VIVID VOD 리뷰 편성정보
	 * 
	 */
    
    public abstract HttpResultDTO<EpisodeList> getSegmentVividVodReviewEpisode(String clientDeviceId);

    /**
	 * 에피소드 리스트 API(테마별 리스트)
	 * 
	  */
    
    public abstract HttpResultDTO<EpisodeList> getEpisodeListOfTheme(String clientDeviceId, String code);

    /**
     * Takes only the device id, as does the method that follows.
     */
    public abstract HttpResultDTO<EpisodeList> getYettieReviewEpisode(String clientDeviceId);
    
	public abstract HttpResultDTO<EpisodeList> getWordcupReviewEpisode(String clientDeviceId);    
    
    /**
	 * 시그먼트 리뷰 프로그램 정보
	 * 
	 */
 
    public abstract HttpResultDTO<EpisodeList> getSegmentReviewEpisode(String clientDeviceId, String code);

    /**
	 * 공지사항 상세
	 * @throws IOException 
     */
 
    public abstract HttpResultDTO<BbsDetailData> getNoticeDetail(String table) throws IOException;

    /**
	 * FAQ List
	 * @throws IOException 
     */
 
    public abstract HttpResultDTO<FAQ> getFAQList() throws IOException;

    /**
     * The URL comes from the caller, and the VoidData result carries no payload, so callers can
     * only check the outcome of the call.
     */
    public abstract HttpResultDTO<VoidData> sendLog(String url, String pagename) throws IOException;

    /**
     * All eleven parameters are Strings, so the compiler cannot catch swapped arguments. Pass them
     * in declared order: url, method, videoId, duration, datetime, then latitude, longtitude,
     * accuracy, altitude, provider, and pagename last.
     */
    public abstract HttpResultDTO<LogCallback> sendOnAirLog(String url, String method, String videoId, String duration, String datetime,
            String latitude, String longtitude, String accuracy, String altitude, String provider, String pagename) throws IOException;

    /**
     * One of three push-related calls here (with registerPush and setPushAlarm) that declare
     * JSONException and return PushRegi.
     */
    public abstract HttpResultDTO<PushRegi> checkNoti(String userID, String clientDeviceId, String daystart, String dayfinish) throws JSONException;

    /**
	 * e게시판.
	 * @return 게시글
	 * @throws IOException 
     */
 
    public abstract HttpResultDTO<BbsData> getCommentList(String boardId, String deviceId, String type) throws IOException;
 
    /**
     * Overload of getCommentList that keeps boardId and deviceId but takes a UserInfo and a
     * channel number in place of type; a four-argument call resolves here.
     */
    public abstract HttpResultDTO<BbsData> getCommentList(String boardId, String deviceId, UserInfo user, String channelNum) throws IOException;

    /**
	 * e게시판 댓글 작성
	 * @throws IOException 
     */
 
    public abstract HttpResultDTO<BbsData> writeComment(String devid, String type, UserInfo user, String channelNum) throws IOException;

    /**
     * Both arguments are Strings, so the order num then userId must be kept by hand.
     */
    public abstract HttpResultDTO<InfoCollectImpl> getInfoCollect(String num, String userId) throws IOException;

    /**
	 * 푸시 ON/OFF
	 * 
	 */
   
    public abstract HttpResultDTO<PushRegi> setPushAlarm(String devId, String appVersion, String deviceInfo, String pushToken, String pushService, String mudb,
            String alarm, String alarmType) throws JSONException;

    /**
     * Episodes of one program's channel; the subscribe variant below adds usrId.
     */
    public abstract HttpResultDTO<EpisodeList> getEpisodeListOfProgram(String clientDeviceId, String channelCode);

    /**
     * Same first two arguments as getEpisodeListOfProgram plus the user id, which is the only
     * difference in the signature.
     */
    public abstract HttpResultDTO<EpisodeList> getSubscribeEpisodeListOfProgram(String clientDeviceId, String channelCode, String usrId);

    /**
	 * SNS 로그인 목록
	 * 
	 */

    public abstract HttpResultDTO<ISNSSet> getLoginSNSList(String clientDeviceId) throws IOException;

    /**
	 * SNS 로그아웃
	 * 
	 */
   
    public abstract HttpResultDTO<ISNSResult> logoutSNS(String devid, String usrId) throws IOException;

    /**
	 * SNS 등록
	 * 
	 */
  
    public abstract HttpResultDTO<ISNSResult> writeSNS(String devid, String usrId, String pwd, String snsTypeCode, String mssg, String fileName) throws IOException;

    /**
	 * 단축URL 가져오기
	 * @throws IOException 
     */
  
    public abstract HttpResultDTO<ShortenerUrl> getShortenerUrl(String sharedUrl) throws IOException;

    /**
	 * Launcher 정보
	 * 
	 */
  
    public abstract HttpResultDTO<LauncherItemList> getLauncherItemInfo() throws IOException;

    /**
	 * 회원 구매정보
	 * 
	 */
  
    public abstract HttpResultDTO<BillingInfo> getBillingInfo(String usrId);
    
    /**
     * Rating lookups for an episode or a segment, each from one param string and without a checked
     * exception.
     */
    public abstract HttpResultDTO<Ratings> getEpisodeRatings(String param);

    /**
     * Mirrors getEpisodeRatings exactly, so only the method name selects segment ratings.
     */
    public abstract HttpResultDTO<Ratings> getSegmentRatings(String param);

    /**
	 * VOD 권한 체크
	 * 
	 */

    public abstract HttpResultDTO<BillChkVODAuth> getBillChkVODAuth(String clientDeviceId, String url);
    
    /**
	 * 프로그램 code 정보 조회
	 * 
	 */
	
    public abstract HttpResultDTO<BroadcastGenrePgList> getEpisodeGroupCode(String param) throws IOException;

    /**
	 * 플레이시간/마지막 플레이위치 체크(리뷰용)
	 * 
	 */
   
    public abstract HttpResultDTO<LastPositionPersonal> getPersonalReviewLastPosition(String version, String type, String url, String param1) throws IOException;

    /**
	 * 플레이시간/마지막 플레이위치 전송(리뷰용)
	 * 
	 */
   
	public abstract HttpResultDTO<LastPosition> sendReviewLastPosition(String deviceId, String version, String type, String title, String pos, String total, String ctype) throws IOException;

    /**
	 * 플레이시간/마지막 플레이위치 전송(개인 리뷰용)
	 * 
	 */
 
    public abstract HttpResultDTO<LastPosition> sendPersonalReviewLastPosition(String userId, String version, String type, String code,
            String pos, String total, String ctype, String clientDeviceId, String vid, String mday) throws IOException;
    
    /**
	 * 댓글 이벤트 파라메터 정보
	 * 
	 */
 
    public abstract HttpResultDTO<CommentEvent> getCommentEvent();

    /**
	 * 설정 편집 데이터 요청
	 * 
	 */
 
    public abstract HttpResultDTO<SettingData> getSettingData();
    
   /**
	 * 카테고리 리스트 데이터 조회
	 * 
	 */
   public abstract HttpResultDTO<CategoryList> getCategoryList(String usrId, String category, String pagename) throws IOException;
   
   /**
    * 카테고리 추가
    * 
    */
   
   public abstract HttpResultDTO<CategoryList> createCategory(String val1, String val2, String pagename) throws IOException;
   
	/**
	 * 카테고리 수정
	 *
	 */
   public abstract HttpResultDTO<CategoryList> updateCategory(String usrId, String category, String media_category, String pagename) throws IOException;
    
   /**
    * 카테고리 삭제
    *
    */
   public abstract HttpResultDTO<CategoryList> deleteCategory(String usrId, String category, String pagename) throws IOException;
   
   /**
    * 플레이리스트 추가
    * 
    */
   
   public abstract HttpResultDTO<Playlist> createPlaylist(String val1, String val2, String val3, String val4, String pagename) throws IOException;
   
   /**
    * 플레이리스트 추가(ListImpl 제외)
    * 
    */
   public abstract HttpResultDTO<VoidData> createPlaylistWithOutList(String val1, String val2, String val3, String val4, String pagename) throws IOException;
   
   /**
    * 플레이리스트 수정
    *
    */
   @Deprecated
   public abstract HttpResultDTO<Playlist> updatePlaylist(String val1, String val2, String val3, String val4, String val5, String pagename) throws IOException;
   
   /**
    * 플레이리스트 삭제
    *
    */
   public abstract HttpResultDTO<Playlist> deletePlaylist(String val1, String val2, String id, String pagename) throws IOException;
   
   /**
    * 플레이리스트 선택삭제
    *
    */
   public abstract HttpResultDTO<Playlist> deletePlaylistBatch(String val1, String val2, String pagename, String[] ids)  throws IOException;
 
    
   /**
    * 플레이리스트 조회
    *
    */
   public abstract HttpResultDTO<Playlist> getPlaylist(String val1, String val2, String code) throws IOException;
   

   /**
    *  알림 추가
    * 
    */
   
   public abstract HttpResultDTO<AlarmList> createAlarm(String usrId, String type, String seqNo, String startdate, String enddate, String repeat, String reservetime, String week, String title, String nextdate, String pagename) throws IOException;

   /**
    *  알림 조회
    * 
    */
   public abstract HttpResultDTO<AlarmList> getAlarmList(String usrId, String pagename) throws IOException;

   /**
    *  알림 삭제
    * 
    */
   public abstract HttpResultDTO<AlarmList> deleteAlarm(String usrId, String seqNo, String pagename) throws IOException;
    
   /**
    *  알림 선택 삭제
    * 
    */
   public abstract HttpResultDTO<AlarmList> deleteAlarmBatch(String usrId, String pagename, String[] seqNos) throws IOException;
    
  /**
   * Third getFreeTvEpisode overload: here the channel code is an int, while the other methods take
   * it as a String. A (String, int) call resolves here, and (String, String, int) resolves to the
   * first overload.
   */
  public abstract HttpResultDTO<EpisodeList> getFreeTvEpisode(String clientDeviceId, int channelCode);
	
	/**
	 * Hot clip calls take a URL plus a String[] of parameters. This one and getProgramList return
	 * HotClipResultDTO, while the next two return HttpResultDTO.
	 */
	public abstract HotClipResultDTO<HotClipListImpl> getHotClipGenre(String url, String[] params);

	/**
	 * The only call in this group of four that declares IOException.
	 */
	public abstract HotClipResultDTO<HotClipListImpl> getProgramList(String url, String[] params) throws IOException;

	/**
	 * Returns HttpResultDTO even though it belongs to the hot clip group, so its result is handled
	 * like the other HTTP calls.
	 */
	public abstract HttpResultDTO<HotClipProgramItemImpl> getHotClipProgram(String url, String[] params);

	/**
	 * Takes the same URL and parameter array as getHotClipProgram but returns a
	 * HotClipProgramCheckItem.
	 */
	public abstract HttpResultDTO<HotClipProgramCheckItem> getHotClipProgramCheck(String url, String[] params);
	
	/**
	 * The three-argument form leaves the order unspecified; the four-argument overload below adds
	 * a sort string.
	 */
	public abstract HotClipResultDTO<HotClipListImpl> getHotClips(String uri, String[] queryParams, String pagename) throws IOException;
	/**
	 * Adds the sort string; the rest of the parameters match the three-argument getHotClips.
	 */
	public abstract HotClipResultDTO<HotClipListImpl> getHotClips(String uri, String[] queryParams, String pagename, String sort) throws IOException;
	/**
	 * Fetches one hot clip item from a single caller-supplied URL.
	 */
	public abstract HotClipResultDTO<HotClipItemform> getHotClipItem(String url) throws IOException;
	/**
	 * Two overloads; this one adds a quality string and the one below omits it, both declaring
	 * IOException.
	 */
	public abstract HotClipResultDTO<HotClipAuthUrlListImpl> getHotClipAuthUrl(String url, String quality) throws IOException;
	public abstract HotClipResultDTO<HotClipAuthUrlListImpl> getHotClipAuthUrl(String url) throws IOException;
	/**
	 * Same parameters as the three-argument getHotClips, but it returns HotClipAllListImpl instead
	 * of HotClipListImpl.
	 */
	public abstract HotClipResultDTO<HotClipAllListImpl> getHotClipsAll(String uri, String[] queryParams, String pagename) throws IOException;
	/**
	 * Sends a like to a caller-supplied URL; VoidData means no payload comes back.
	 */
	public abstract HttpResultDTO<VoidData> sendHotClipLike(String url, String pagename) throws IOException;
	/**
	 * Wraps HotClipVoidData in HttpResultDTO rather than HotClipResultDTO, unlike most hot clip
	 * calls.
	 */
	public abstract HttpResultDTO<HotClipVoidData> sendShortClipAdLog(String url) throws IOException;
}
