/*
 * Holds the ad player's process-wide settings and runtime flags as static fields. Nested classes
 * group them, and each class exposes getters and setters through its Companion or INSTANCE object.
 * VastConfig.Companion carries playback state such as ad-playing, picture-in-picture, debug mode
 * and the token. Url holds request addresses built once from shared base addresses, while Data,
 * SlotCount, RequestAd and RollFlag hold request parameters, counts and per-roll flags, and
 * TimeMachine tracks time-shift state. Every value is static, so a write through any accessor is
 * seen by all callers; Url.Companion.setTarget is the one method that changes several values
 * together.
 */
package ai.garsato.ad.vast;

import ai.garsato.ad.util.NLog;
import ai.garsato.ad.vast.data.Mobile;
import ai.garsato.ad.vast.jwt.JwtParam;

import kr.co.branetor.kplayer.Constants;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

import java.util.HashMap;

@SuppressWarnings("SpellCheckingInspection")
public final class VastConfig {

    /**
     * Test request addresses are concatenated with the base VAST address once, when VastConfig
     * loads, so a later change to what getBASE_URL_VAST returns does not reach them.
     */
    public final static String jwtTestToken = Constants.Api.Vast.INSTANCE.getBASE_URL_VAST() + "xc/v/65JtyFE8/x/fst?token=YOUR_JWT_TEST_TOKEN&slots=1";
    public final static String jwtDCTestToken1 = Constants.Api.Vast.INSTANCE.getBASE_URL_VAST() + "MID_ROLL/jwplayer/ad.xml";
    public final static String jwtDCTestToken10 = Constants.Api.Vast.INSTANCE.getBASE_URL_VAST() + "MID_ROLL/jwplayer/liveAd.xml";

    public final static String jwtDCTestTokenGooglePreRoll = Constants.Api.Vast.INSTANCE.getBASE_URL_VAST() + "gampad/ads?iu=/21775744923/external/single_ad_samples&sz=640x480&cust_params=sample_ct%3Dlinear&ciu_szs=300x250%2C728x90&gdfp_req=1&output=vast&unviewed_position_start=1&env=vp&impl=s&correlator=";
    public final static String jwtDCTestTokenGooglePreRollSkip = Constants.Api.Vast.INSTANCE.getBASE_URL_VAST() + "gampad/ads?iu=/21775744923/external/single_preroll_skippable&sz=640x480&ciu_szs=300x250%2C728x90&gdfp_req=1&output=vast&unviewed_position_start=1&env=vp&impl=s&correlator=";

    /**
     * Starts true; Url.Companion.setTarget overwrites it with its argument, so this default holds
     * only until that call.
     */
    private static boolean isDebugMode = true;
    /**
     * Starts true, while isShowAD starts false; nothing in this class ties the two values
     * together.
     */
    private static boolean isForceShowAD = true;
    private static boolean isNewsBreak = false;
    /**
     * Null until setJwtToken is called, so getJwtToken returns null before then.
     */
    private static String jwtToken = null;
    /**
     * Plain static flags with no change callback, unlike isShowAD and isTransitioned, whose
     * setters run an ObservableProperty hook.
     */
    private static boolean isAdPlaying = false;
    private static boolean isPipMode = false;
    private static boolean isPreRollDebug = false;

    /**
     * Single shared accessor object; callers reach the static fields above through it, e.g.
     * VastConfig.Companion.setAdPlaying(true).
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public static /* synthetic */ void isTransitioned$annotations() {
        }

        public final boolean isAdPlaying() {
            return isAdPlaying;
        }

        public final void setAdPlaying(boolean value) {
            isAdPlaying = value;
        }

        public final boolean isPipMode() {
            return isPipMode;
        }

        public final void setPipMode(boolean value) {
            isPipMode = value;
        }

        private Companion() {
        }

        /**
         * Property references handed to the two delegates below; index 0 must stay isShowAD and
         * index 1 isTransitioned, because the accessors pick them by position.
         */
        static final /* synthetic */ KProperty<Object>[] $$delegatedProperties = new KProperty[]{
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(Companion.class, "isShowAD", "isShowAD()Z", 0)),
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(Companion.class, "isTransitioned", "isTransitioned()Z", 0))
        };

        public final String getJwtToken() {
            return jwtToken;
        }

        public final void setJwtToken(String value) {
            jwtToken = value;
        }

        public final boolean isDebugMode() {
            return isDebugMode;
        }

        public final void setDebugMode(boolean value) {
            isDebugMode = value;
        }

        public final boolean isForceShowAD() {
            return isForceShowAD;
        }

        public final void setForceShowAD(boolean value) {
            isForceShowAD = value;
        }

        public final boolean isNewsBreak() {
            return isNewsBreak;
        }

        public final void setNewsBreak(boolean value) {
            isNewsBreak = value;
        }

        public final boolean isPreRollDebug() {
            return isPreRollDebug;
        }

        public final void setPreRollDebug(boolean value) {
            isPreRollDebug = value;
        }

        public final boolean isShowAD() {
            return ((Boolean) isShowAD$delegate.getValue(this, $$delegatedProperties[0])).booleanValue();
        }

        public final void setShowAD(boolean value) {
            isShowAD$delegate.setValue(this, $$delegatedProperties[0], Boolean.valueOf(value));
        }

        /**
         * Starts false. ObservableProperty stores the new value and then calls afterChange, so
         * every setShowAD call logs, even when the value is unchanged; e.g. setShowAD(false) at
         * start logs "isShowAD old:false -> new:false".
         */
        private final ReadWriteProperty<Object, Boolean> isShowAD$delegate = new ObservableProperty<Boolean>(Boolean.valueOf(false)) {
            @Override
            public void afterChange(KProperty<?> property, Boolean oldValue, Boolean newValue) {
                NLog.Companion.v("isShowAD old:" + oldValue + " -> new:" + newValue);
            }
        };

        public final boolean isTransitioned() {
            return ((Boolean) isTransitioned$delegate.getValue(this, $$delegatedProperties[1])).booleanValue();
        }

        public final void setTransitioned(boolean value) {
            isTransitioned$delegate.setValue(this, $$delegatedProperties[1], Boolean.valueOf(value));
        }

        /**
         * Same delegate shape as isShowAD but with an empty afterChange, so changes are stored
         * without any logging.
         */
        private final ReadWriteProperty<Object, Boolean> isTransitioned$delegate = new ObservableProperty<Boolean>(Boolean.valueOf(false)) {
            @Override
            public void afterChange(KProperty<?> property, Boolean oldValue, Boolean newValue) {
            }
        };

    }

    /**
     * Ad, policy and stream-list request addresses kept in static fields; the three mid-roll check
     * addresses are derived from AD_USE_URL at load time.
     */
    public static final class Url {
        public static final Companion Companion = new Companion();

        public static final class Companion {

            private Companion() {
            }

            /**
             * Starts at the debug host; setTarget is the only code here that reassigns it.
             */
            private static String domain = "qa-api.broadcaster.example";

            private static final String domainDebug = "qa-api.broadcaster.example";
            private static final String domainRelease = "api.broadcaster.example";

            private static final String policyDebug = Constants.Api.Vast.INSTANCE.getBASE_URL_VAST() + "dev/myk/MyK_m_global_v8.xml";
            private static final String policyRelease = Constants.Api.Vast.INSTANCE.getBASE_URL_VAST() + "myk/MyK_m_global_v8.xml";


            /**
             * Defaults to the debug policy address, matching the debug domain above, so the pair
             * agrees until setTarget picks the release values.
             */
            private static String POLICY = policyDebug;
            /**
             * Each roll address ends with "token=" and no value; the token string goes after it.
             */
            private static String PRE_ROLL = Constants.Api.Vast.INSTANCE.getBASE_URL_VAST() + "xc/v/2ry3v8uf/x/fst?token=";
            private static String PRE_ROLL_LIVE = Constants.Api.Vast.INSTANCE.getBASE_URL_VAST() + "xc/v/gApgZqbc/x/fst?token=";
            private static String PRE_ROLL_VOD = Constants.Api.Vast.INSTANCE.getBASE_URL_VAST() + "xc/v/65JtyFE8/x/fst?token=";
            private static String PRE_ROLL_NVOD = Constants.Api.Vast.INSTANCE.getBASE_URL_VAST() + "xc/v/7FKtFsA3/x/fst?token=";
            private static String MID_ROLL = Constants.Api.Vast.INSTANCE.getBASE_URL_VAST() + "xc/v/66HvfDS8/x/fst?token=";
            private static String MID_ROLL_NVOD = Constants.Api.Vast.INSTANCE.getBASE_URL_VAST() + "xc/v/7G555Ky3/x/fst?token=";
            private static String CONFIG_LIVE = Constants.Api.Www.INSTANCE.getBASE_URL_WWW() + "KAPI/default/live/live_stream/list?service_url=2tv&device_type=android_phone&channel_code=12&beta=0";
            private static String CONFIG_VOD = Constants.Api.Www.INSTANCE.getBASE_URL_WWW() + "KAPI/default/episode/episode_stream/list?episode_id=PS-2012187467-01-000&device_type=android_phone";
            private static String CONFIG_NVOD =Constants.Api.Www.INSTANCE.getBASE_URL_WWW() + "KAPI/default/live/live_stream/list?service_url=nvod1&device_type=android_phone&channel_code=nvod1&beta=0";
            /**
             * AD_MID_LIVE_YN, AD_MID_NVOD_YN and AD_MID_VOD_YN are concatenated from this value
             * when the class loads, so calling setAD_USE_URL later does not change them; those
             * three must be set separately if the base moves.
             */
            private static String AD_USE_URL = Constants.Api.AdControl.INSTANCE.getBASE_URL_AD_CONTROL() + "api/v1/advertisement/control/";
            private static String AD_MID_LIVE_YN = AD_USE_URL + "onairmid";
            private static String AD_MID_NVOD_YN = AD_USE_URL + "nvodpre";
            private static String AD_MID_VOD_YN = AD_USE_URL + "vodmid";

            /**
             * Switches debug mode, domain and policy address together, then logs all three.
             * Example: setTarget(false) sets isDebugMode false, sets domain to the release host
             * and sets POLICY to the base address plus "myk/MyK_m_global_v8.xml". The roll, config
             * and ad-control addresses stay as they are.
             */
            public final void setTarget(final boolean isDebug) {
                VastConfig.Companion.setDebugMode(isDebug);
                if (isDebug) {
                    domain = domainDebug;
                    setPOLICY(policyDebug);
                } else {
                    domain = domainRelease;
                    setPOLICY(policyRelease);
                }

                // Logged after the assignments, so these lines show the values now in effect.
                NLog.Companion.i("VastConfig.. setTarget.. isDebug:" + isDebug);
                NLog.Companion.i("VastConfig.. setTarget.. domain:" + domain);
                NLog.Companion.i("VastConfig.. setTarget.. policy:" + getPOLICY());
            }

            public final String getAD_MID_LIVE_YN() {
                return AD_MID_LIVE_YN;
            }

            public final void setAD_MID_LIVE_YN(final String value) {
                AD_MID_LIVE_YN = value;
            }

            public final String getAD_MID_NVOD_YN() {
                return AD_MID_NVOD_YN;
            }

            public final void setAD_MID_NVOD_YN(final String value) {
                AD_MID_NVOD_YN = value;
            }

            public final String getAD_MID_VOD_YN() {
                return AD_MID_VOD_YN;
            }

            public final void setAD_MID_VOD_YN(final String value) {
                AD_MID_VOD_YN = value;
            }

            public final String getAD_USE_URL() {
                return AD_USE_URL;
            }

            public final void setAD_USE_URL(final String value) {
                AD_USE_URL = value;
            }

            public final String getCONFIG_LIVE() {
                return CONFIG_LIVE;
            }

            public final void setCONFIG_LIVE(final String value) {
                CONFIG_LIVE = value;
            }

            public final String getCONFIG_NVOD() {
                return CONFIG_NVOD;
            }

            public final void setCONFIG_NVOD(final String value) {
                CONFIG_NVOD = value;
            }

            public final String getCONFIG_VOD() {
                return CONFIG_VOD;
            }

            public final void setCONFIG_VOD(final String value) {
                CONFIG_VOD = value;
            }

            public final String getMID_ROLL() {
                return MID_ROLL;
            }

            public final void setMID_ROLL(final String value) {
                MID_ROLL = value;
            }

            public final String getMID_ROLL_NVOD() {
                return MID_ROLL_NVOD;
            }

            public final void setMID_ROLL_NVOD(final String value) {
                MID_ROLL_NVOD = value;
            }

            public final String getPOLICY() {
                return POLICY;
            }

            public final void setPOLICY(final String value) {
                POLICY = value;
            }

            public final String getPRE_ROLL() {
                return PRE_ROLL;
            }

            public final void setPRE_ROLL(final String value) {
                PRE_ROLL = value;
            }

            private final String getDomain() {
                return domain;
            }

            public final String getPRE_ROLL_LIVE() {
                return PRE_ROLL_LIVE;
            }

            public final void setPRE_ROLL_LIVE(final String value) {
                PRE_ROLL_LIVE = value;
            }

            public final String getPRE_ROLL_NVOD() {
                return PRE_ROLL_NVOD;
            }

            public final void setPRE_ROLL_NVOD(final String value) {
                PRE_ROLL_NVOD = value;
            }

            public final String getPRE_ROLL_VOD() {
                return PRE_ROLL_VOD;
            }

            public final void setPRE_ROLL_VOD(final String value) {
                PRE_ROLL_VOD = value;
            }
        }
    }

    /**
     * Request parameter holders: the JwtParam default is built once at load, while ChannelInfo and
     * Mobile stay null until a setter runs.
     */
    public static final class Data {
        public Data() {
        }

        public static final Companion Companion = new Companion();
        // The 17th constructor parameter takes its default value, "MOBILEAPP"
        private static JwtParam JwtParam = new JwtParam("PRE","99","","03",
                "","","","clip",
                "C3","","3","",
                "N","N","SMR_MEMBERS","ANDROID 13",
                "MOBILEAPP","20230703124500",
                "ANDROID","120","",
                "02","CM",
                "SMRINSITE","2",
                "","0","",
                "2.5","C");

        /**
         * Null until setChannelInfo is called. getChannelInfo returns the stored map itself, so
         * edits made through the returned map are seen by every later caller.
         */
        private static HashMap<String, String> ChannelInfo = null;

        /**
         * Null until setMobile is called, so callers of getMobile must handle null.
         */
        private static Mobile Mobile = null;

        public static final class Companion {
            private Companion() {
            }

            /**
             * Returns the shared instance; setJwtParam replaces it for all callers at once.
             */
            public final JwtParam getJwtParam() {
                return VastConfig.Data.JwtParam;
            }

            public final void setJwtParam(final JwtParam jwtParam) {
                JwtParam = jwtParam;
            }

            public final HashMap<String, String> getChannelInfo() {
                return VastConfig.Data.ChannelInfo;
            }

            public final void setChannelInfo(final HashMap<String, String> hashMap) {
                VastConfig.Data.ChannelInfo = hashMap;
            }

            public final Mobile getMobile() {
                return VastConfig.Data.Mobile;
            }

            public final void setMobile(final Mobile mobile) {
                VastConfig.Data.Mobile = mobile;
            }
        }
    }

    /**
     * Default counts are 2 for PRE_ROLL, 10 for MID_ROLL_FIRST and 5 for MID_ROLL_ADD; the setters
     * accept any int, including zero or negatives.
     */
    public static final class SlotCount {
        public static final Companion Companion = new Companion();
        private static int PRE_ROLL = 2;
        private static int MID_ROLL_FIRST = 10;
        private static int MID_ROLL_ADD = 5;

        public static final class Companion {
            private Companion() {
            }

            public final int getPRE_ROLL() {
                return PRE_ROLL;
            }

            public final void setPRE_ROLL(final int value) {
                PRE_ROLL = value;
            }

            public final int getMID_ROLL_FIRST() {
                return MID_ROLL_FIRST;
            }

            public final void setMID_ROLL_FIRST(final int value) {
                MID_ROLL_FIRST = value;
            }

            public final int getMID_ROLL_ADD() {
                return MID_ROLL_ADD;
            }

            public final void setMID_ROLL_ADD(final int value) {
                MID_ROLL_ADD = value;
            }
        }
    }

    public static final class RequestAd {
        public static final Companion Companion = new Companion();
        /**
         * Defaults are 0 and 10. The setters assign each bound on its own, so keeping MIN_SEC at
         * or below MAX_SEC is up to callers.
         */
        private static int MIN_SEC = 0;
        private static int MAX_SEC = 10;

        public static final class Companion {
            private Companion() {
            }

            public final int getMIN_SEC() {
                return MIN_SEC;
            }

            public final void setMIN_SEC(final int value) {
                MIN_SEC = value;
            }

            public final int getMAX_SEC() {
                return MAX_SEC;
            }

            public final void setMAX_SEC(final int value) {
                MAX_SEC = value;
            }
        }
    }

    public static final class RollFlag {
        public static final Companion Companion = new Companion();
        /**
         * All three flags start false and change only through the setters below.
         */
        private static boolean execPreRoll = false;
        private static boolean execMidRollFirst = false;
        private static boolean execMidRollAdd = false;

        public static final class Companion {
            private Companion() {
            }

            public final boolean getExecPreRoll() {
                return execPreRoll;
            }

            public final void setExecPreRoll(final boolean value) {
                execPreRoll = value;
            }

            public final boolean getExecMidRollFirst() {
                return execMidRollFirst;
            }

            public final void setExecMidRollFirst(final boolean value) {
                execMidRollFirst = value;
            }

            public final boolean getExecMidRollAdd() {
                return execMidRollAdd;
            }

            public final void setExecMidRollAdd(final boolean value) {
                execMidRollAdd = value;
            }
        }
    }

    /**
     * tstv excute Check
     */
    public static final class TimeMachine {
        /**
         * Cleared whenever isTimeShift is set to false, through the delegate's afterChange.
         */
        private static boolean isSeekbarThumbPositionChanged = false;

        static final /* synthetic */ KProperty<Object>[] $$delegatedProperties;
        /**
         * Eager singleton assigned in the static block; callers use it directly, e.g.
         * TimeMachine.INSTANCE.isTimeMachine().
         */
        public static final TimeMachine INSTANCE;

        public final boolean isSeekbarThumbPositionChanged() {
            return isSeekbarThumbPositionChanged;
        }

        public final void setSeekbarThumbPositionChanged(final boolean value) {
            isSeekbarThumbPositionChanged = value;
        }

        /**
         * True only when both flags are set. For example, time-shift on with no seekbar move gives
         * false. Turning time-shift off also clears the seekbar flag, so the result stays false
         * until both are set again.
         */
        public final boolean isTimeMachine() {
            return (isTimeShift() && isSeekbarThumbPositionChanged);
        }

        /**
         * Starts false. afterChange runs after the new value is stored; on false it resets the
         * seekbar flag through INSTANCE, while setting true leaves that flag untouched.
         */
        private final ReadWriteProperty<Object, Boolean> isTimeShift$delegate = new ObservableProperty<Boolean>(Boolean.valueOf(false)) {
            @Override
            public void afterChange(KProperty<?> property, Boolean oldValue, Boolean newValue) {
                if(!newValue.booleanValue()) {
                    TimeMachine.INSTANCE.setSeekbarThumbPositionChanged(false);
                }
            }
        };

        static {
            // The instance is created before $$delegatedProperties is assigned; its constructor
            // only builds the delegate, which reads no property reference until isTimeShift or
            // setTimeShift is called.
            TimeMachine timeMachine = new TimeMachine();
            INSTANCE = timeMachine;
            $$delegatedProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(TimeMachine.class, "isTimeShift", "isTimeShift()Z", 0))};
        }

        private TimeMachine() {
        }

        public final boolean isTimeShift() {
            return ((Boolean) isTimeShift$delegate.getValue(this, $$delegatedProperties[0])).booleanValue();
        }

        /**
         * Boxes the value and routes it through the delegate, so the afterChange reset above runs
         * on every call, including repeated false.
         */
        public final void setTimeShift(boolean value) {
            isTimeShift$delegate.setValue(this, $$delegatedProperties[0], Boolean.valueOf(value));
        }
    }
}
