/*
 * Builds two signed JWT strings describing playback: getSmrJWT for a watch-history event and
 * getJwt for a pre-roll ad request. All logic sits in the nested Companion, reached through the
 * single static Companion instance, while the outer class only holds static state. Device
 * constants are set once in the static block; getSmrJWT then overwrites the per-play statics on
 * each call before copying them into its claims. Both builders derive tid and uuid by hashing the
 * media name, the current time and the device IPv4 address, read gender and birth date from the
 * application prefs, and sign with HS256 using a 32-byte key from createKey. A separate
 * track-point value advances through quarter steps via updateTrackPoint and its getter and setter.
 */
package kr.co.branetor.kplayer.common;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.crypto.MACSigner;
import com.nimbusds.jwt.JWTClaimsSet;
import com.nimbusds.jwt.SignedJWT;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigInteger;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kr.co.branetor.kplayer.KBSPlusApplication;

import kr.co.branetor.domain.model.response.mfapi.ad.SmrClipList;
import kr.co.branetor.domain.model.response.mfapi.vod.KVodClipDetail;
import kr.co.branetor.domain.model.response.mfapi.vod.KVodContentDetail;
import kr.co.branetor.domain.model.response.mfapi.vod.KVodReplayContentDetailMedia;
import kr.co.branetor.domain.model.response.mfapi.vod.KVodReplayContentDetailRight;

/**
 * Holder of process-wide static state; it is never instantiated, since every method lives in
 * Companion.
 */
public final class WatchHistoryManager {
    /**
     * Built through the public marker constructor with null, the only way code outside Companion
     * can obtain an instance.
     */
    public static final Companion Companion = new Companion(null);
    private static final String version = "2.0";
    private static final String media = "SMR_MEMBERS";
    private static final String site = "SMRINKBS";
    /**
     * These per-play fields are shared across all calls: getSmrJWT rewrites each of them and then
     * reads them back, so after a call they keep that call's values until the next one.
     */
    private static String tid;
    private static String uuid;
    private static String ip;
    private static String playdate;
    private static String gender;
    private static int age;
    /**
     * platform and playertype are not final, but nothing in this file reassigns them.
     */
    private static String platform = "MOBILEAPP";
    private static String playertype = "ANDROID";
    private static String os;
    private static String devicemodel;
    private static String cpid;
    private static String category;
    private static String section;
    private static String programid;
    private static String clipid;
    private static String channelid;
    private static String ispay;
    private static String vodtype;
    private static String firstplay;
    private static String adlink;
    private static int like;
    private static String telco;
    private static String referrer;
    private static String trackpoint;
    /**
     * Starts at "0" and moves only through setCurrentTrackPoint, including the calls that
     * updateTrackPoint makes.
     */
    private static String currentTrackPoint;

    static {
        // These run once at class load; tid, uuid, ip, playdate, gender and age are read anew by
        // each getSmrJWT.
        os = "ANDROID " + Build.VERSION.RELEASE;
        devicemodel = Build.MODEL;
        cpid = "C3";
        ispay = "Y";
        vodtype = "C";
        currentTrackPoint = "0";
    }

    /**
     * Stateless helper object whose methods read and write the outer class's statics; getSmrJWT
     * and getJwt are the entry points that pull together the private helpers below.
     */
    public static final class Companion {
        /**
         * Always returns exactly 32 bytes, which is 256 bits, the minimum secret length the Nimbus
         * MACSigner accepts for HS256. Shorter keys leave the remaining bytes zero.
         */
        private final byte[] createKey(String key) {
            byte[] byteKey = new byte[32];
            // A key longer than 32 characters is cut to its first 31, so the last byte of the
            // array stays zero.
            if (key.length() > 32) {
                key = key.substring(0, 31);
                Intrinsics.checkNotNullExpressionValue(key, "this as java.lang.String…ing(startIndex, endIndex)");
            }
            // Each char is narrowed to its low 8 bits, so only single-byte characters map one to
            // one.
            char[] c = key.toCharArray();
            Intrinsics.checkNotNullExpressionValue(c, "this as java.lang.String).toCharArray()");
            int i = 0;
            int length = c.length;
            // The i == 31 check stops the copy at index 31, the last slot of the 32-byte array.
            while (i < length) {
                byteKey[i] = (byte) c[i];
                if (i == 31) {
                    break;
                }
                i++;
            }
            return byteKey;
        }

        /**
         * Counts whole years. The month and day are packed as month*100+day so that one integer
         * comparison tells whether this year's birthday is still ahead.
         */
        private final int getAge(int bornYear, int bornMonth, int bornDay) {
            Calendar cal = Calendar.getInstance();
            int currentYear = cal.get(Calendar.YEAR);
            int currentMonth = cal.get(Calendar.MONTH) + 1;
            int currentDay = cal.get(Calendar.DAY_OF_MONTH);
            int age = currentYear - bornYear;
            // Example: born in month 6 on day 15, with today in month 3 on day 10 and a year
            // difference of 24. Since 615 > 310 the birthday has not come yet, so the result is
            // 23.
            if ((bornMonth * 100) + bornDay > (currentMonth * 100) + currentDay)
                age--;
            return age;
        }

        /**
         * Gives a 14-digit local-time stamp with a 24-hour clock. It feeds both playdate and the
         * tid and uuid hashes, so two calls within the same second hash the same time text.
         */
        private final String getCurrentDate() {
            long now = System.currentTimeMillis();
            Date date = new Date(now);
            SimpleDateFormat sdfNow = new SimpleDateFormat("yyyyMMddHHmmss");
            String strDate = sdfNow.format(date);
            Intrinsics.checkNotNullExpressionValue(strDate, "strDate");
            return strDate;
        }

        /**
         * Walks every interface and every address in enumeration order and returns the first IPv4
         * address that is not loopback. IPv6 addresses are skipped.
         */
        private final String getIpAddress() {
            try {
                Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                Intrinsics.checkNotNullExpressionValue(en, "getNetworkInterfaces()");
                while (en.hasMoreElements()) {
                    Object entryIntf = en.nextElement();
                    Intrinsics.checkNotNullExpressionValue(entryIntf, "en.nextElement()");
                    NetworkInterface intf = (NetworkInterface) entryIntf;
                    Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                    Intrinsics.checkNotNullExpressionValue(enumIpAddr, "intf.getInetAddresses()");
                    while (enumIpAddr.hasMoreElements()) {
                        Object entryAddress = enumIpAddr.nextElement();
                        Intrinsics.checkNotNullExpressionValue(entryAddress, "enumIpAddr.nextElement()");
                        InetAddress inetAddress = (InetAddress) entryAddress;
                        // The instanceof check leaves out IPv6, and the loopback test leaves out
                        // 127.x addresses.
                        if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            } catch (SocketException ex) {
                ex.printStackTrace();
            }
            // Reached when no interface has a non-loopback IPv4 address or enumeration fails.
            // Callers then concatenate or store null, and string concatenation turns it into
            // "null".
            return null;
        }

        /**
         * Maps a channel code to a prefix that ends in "_". A null or unrecognized code gives "".
         * For example "12" gives "K02_".
         */
        private final String makeProgramId(String channelCode) {
            String programId = "";
            if (channelCode != null) {
                // Switching on String.hashCode narrows each case quickly, and the equals check
                // inside guards against a different string that happens to share the hash. A
                // matched hash whose equals fails falls out with "".
                switch (channelCode.hashCode()) {
                    case 1568:
                        if (channelCode.equals("11")) {
                            programId = "K01_";
                            break;
                        }
                        break;
                    case 1569:
                        if (channelCode.equals("12")) {
                            programId = "K02_";
                            break;
                        }
                        break;
                    case 1571:
                        if (channelCode.equals("14")) {
                            programId = "K03_";
                            break;
                        }
                        break;
                    case 76774:
                        if (channelCode.equals("N91")) {
                            programId = "K06_";
                            break;
                        }
                        break;
                    case 76775:
                        if (channelCode.equals("N92")) {
                            programId = "K04_";
                            break;
                        }
                        break;
                    case 76776:
                        if (channelCode.equals("N93")) {
                            programId = "K12_";
                            break;
                        }
                        break;
                    case 76779:
                        if (channelCode.equals("N96")) {
                            programId = "K13_";
                            break;
                        }
                        break;
                    default:
                        // Codes that do not match the first group of hashes are tried against the
                        // second group here. Anything still unmatched keeps "".
                        switch (channelCode.hashCode()) {
                            case 71311646:
                                if (channelCode.equals("KBS24")) {
                                    programId = "K10_";
                                    break;
                                }
                                break;
                            case 105212468:
                                if (channelCode.equals("nvod1")) {
                                    programId = "K49_";
                                    break;
                                }
                                break;
                            case 105212469:
                                if (channelCode.equals("nvod2")) {
                                    programId = "K46_";
                                    break;
                                }
                                break;
                            case 105212470:
                                if (channelCode.equals("nvod3")) {
                                    programId = "K44_";
                                    break;
                                }
                                break;
                            case 105212471:
                                if (channelCode.equals("nvod4")) {
                                    programId = "K47_";
                                    break;
                                }
                                break;
                            case 105212472:
                                if (channelCode.equals("nvod5")) {
                                    programId = "K48_";
                                    break;
                                }
                                break;
                            case 105212473:
                                if (channelCode.equals("nvod6")) {
                                    programId = "K43_";
                                    break;
                                }
                                break;
                            case 105212474:
                                if (channelCode.equals("nvod7")) {
                                    programId = "K50_";
                                    break;
                                }
                                break;
                            case 105212475:
                                if (channelCode.equals("nvod8")) {
                                    programId = "K51_";
                                    break;
                                }
                                break;
                            case 105212476:
                                if (channelCode.equals("nvod9")) {
                                    programId = "K52_";
                                    break;
                                }
                                break;
                        }
                }
            }
            return programId;
        }

        /**
         * Returns null when no TelephonyManager is available. On API 28 and later, String.valueOf
         * turns a null carrier-id name into the text "null".
         */
        private final String getTelcoInfo(Context context) {
            TelephonyManager tm = ContextCompat.getSystemService(context, TelephonyManager.class);
            String telco = null;
            if (tm != null) {
                // Android P added getSimCarrierIdName; older releases fall back to the network
                // operator name.
                telco = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? String.valueOf(tm.getSimCarrierIdName()) : tm.getNetworkOperatorName();
            }
            return telco;
        }

        /**
         * MD5 of site, the current time, the IP and a fixed suffix. The suffix is the only
         * difference from getUuid, so the two values differ even when their inputs are equal.
         */
        private final String getTid(String site, String ip) {
            return getMD5(site + getCurrentDate() + ip + "asdfg");
        }

        /**
         * The stored birth date must be empty, which gives 0, or at least 8 chars with digits at
         * 0-7. Month and day are read as two characters each. A null value fails
         * checkNotNull, and other shapes throw from substring or parseInt.
         */
        private final int getUserAge() {
            String born = KBSPlusApplication.Companion.getMyPrefs().getString("sp_user_born", "");
            // Only an exact "" skips parsing. Any other value goes to the fixed-width substrings
            // below.
            if (!Intrinsics.areEqual(born, "")) {
                Intrinsics.checkNotNull(born);
                String substring = born.substring(0, 4);
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                int year = Integer.parseInt(substring);
                String substring2 = born.substring(4, 6);
                Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String…ing(startIndex, endIndex)");
                int month = Integer.parseInt(substring2);
                String substring3 = born.substring(6, 8);
                Intrinsics.checkNotNullExpressionValue(substring3, "this as java.lang.String…ing(startIndex, endIndex)");
                int day = Integer.parseInt(substring3);
                return getAge(year, month, day);
            }
            return 0;
        }

        /**
         * Returns 32 lowercase hex characters. The parameter name aside, it hashes whatever string
         * it is given.
         */
        private final String getMD5(String site) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                byte[] bytes = site.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                byte[] array = messageDigest.digest(bytes);
                // The signum 1 makes the digest a non-negative number, but toString(16) drops
                // leading zero nibbles.
                String md5 = new BigInteger(1, array).toString(16);
                Intrinsics.checkNotNullExpressionValue(md5, "BigInteger(1, md.digest(…yteArray())).toString(16)");
                // Example: a digest whose first byte is 0x0f prints 31 hex digits, and one '0' is
                // added back to give 32.
                return StringsKt.padStart(md5, 32, '0');
            } catch (NoSuchAlgorithmException ex) {
                throw rethrow(ex);
            }
        }

        private final String getUuid(String channelid, String ip) {
            return getMD5(channelid + getCurrentDate() + ip);
        }

        /**
         * Copies the clip fields, the time, the address and the member's gender and age into the
         * shared statics, then builds the claims from them. A null clipInfo gives "" for each text
         * field and 0 for like.
         */
        public final String getSmrJWT(KVodClipDetail clipInfo, Context context, boolean isFirstPlay, String trackPoint) {
            // clipInfo may be null, but context and trackPoint must not be; the Kotlin checks
            // throw at once if either is null.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(trackPoint, "trackPoint");
            // Each clip field falls back separately, so a non-null clip with one null getter still
            // fills the other fields.
            String smrCategory = clipInfo != null ? clipInfo.getSmrCategory() : null;
            WatchHistoryManager.category = smrCategory != null ? smrCategory : "";
            String sectionCodeName = clipInfo != null ? clipInfo.getSectionCodeName() : null;
            WatchHistoryManager.section = sectionCodeName != null ? sectionCodeName : "";
            String programId = clipInfo != null ? clipInfo.getProgramId() : null;
            WatchHistoryManager.programid = programId != null ? programId : "";
            String clipId = clipInfo != null ? clipInfo.getClipId() : null;
            WatchHistoryManager.clipid = clipId != null ? clipId : "";
            String smrChannelId = clipInfo != null ? clipInfo.getSmrChannelId() : null;
            WatchHistoryManager.channelid = smrChannelId != null ? smrChannelId : "";
            String adLink = clipInfo != null ? clipInfo.getAdLink() : null;
            WatchHistoryManager.adlink = adLink != null ? adLink : "";
            Integer likeCount = clipInfo != null ? clipInfo.getLikeCount() : null;
            WatchHistoryManager.like = likeCount != null ? likeCount : 0;
            // Telephony is queried on every call, so a change of SIM shows up in the next token.
            WatchHistoryManager.telco = getTelcoInfo(context);
            // firstplay is "Y" when isFirstPlay is true and "N" otherwise.
            WatchHistoryManager.firstplay = isFirstPlay ? "Y" : "N";
            WatchHistoryManager.trackpoint = trackPoint;
            // media is passed where the parameters are named site or channelid.
            WatchHistoryManager.tid = getTid(media, getIpAddress());
            WatchHistoryManager.uuid = getUuid(media, getIpAddress());
            // The address is enumerated again here, apart from the two lookups for tid and uuid,
            // so all three read the interfaces as they are at that moment.
            WatchHistoryManager.ip = getIpAddress();
            // playdate is read after tid and uuid, so across a second boundary it can differ from
            // the time they hashed.
            WatchHistoryManager.playdate = getCurrentDate();
            // The application prefs must be ready; a stored birth date of another shape throws
            // from getUserAge.
            WatchHistoryManager.gender = KBSPlusApplication.Companion.getMyPrefs().getString("sp_user_sex", "");
            WatchHistoryManager.age = getUserAge();


// 1. make History Payload
            Map<String, Object> claims = new LinkedHashMap<>();
            // LinkedHashMap keeps insertion order, so the serialized payload lists the claims in
            // the order they are put here.
            claims.put("version", WatchHistoryManager.version);
            claims.put("media", WatchHistoryManager.media);
            claims.put("site", WatchHistoryManager.site);
            claims.put("tid", WatchHistoryManager.tid);
            claims.put("uuid", WatchHistoryManager.uuid);
            claims.put("ip", WatchHistoryManager.ip);
            claims.put("playdate", WatchHistoryManager.playdate);
            claims.put("trackpoint", WatchHistoryManager.trackpoint);
            claims.put("gender", WatchHistoryManager.gender);
            // age goes in as an int and can be 0 when no birth date is stored, whereas getJwt uses
            // "" in that case.
            claims.put("age", WatchHistoryManager.age);
            claims.put("platform", WatchHistoryManager.platform);
            claims.put("playertype", WatchHistoryManager.playertype);
            claims.put("os", WatchHistoryManager.os);
            claims.put("devicemodel", WatchHistoryManager.devicemodel);
            claims.put("telco", WatchHistoryManager.telco);
            // referrer and any other unset static are put in as null values.
            claims.put("referrer", WatchHistoryManager.referrer);
            claims.put("cpid", WatchHistoryManager.cpid);
            claims.put("channelid", WatchHistoryManager.channelid);
            claims.put("category", WatchHistoryManager.category);
            claims.put("section", WatchHistoryManager.section);
            claims.put("programid", WatchHistoryManager.programid);
            claims.put("clipid", WatchHistoryManager.clipid);
            claims.put("ispay", WatchHistoryManager.ispay);
            claims.put("vodtype", WatchHistoryManager.vodtype);
            claims.put("firstplay", WatchHistoryManager.firstplay);
            claims.put("adlink", WatchHistoryManager.adlink);
            claims.put("like", WatchHistoryManager.like);
            // Assigned inside the try, so it is definitely set whenever the code reaches the null
            // check after the block.
            String s;
            try {
            // JWTClaimsSet.parse reads the map as JSON claims and throws ParseException on values
            // it cannot represent. Creating the signer or signing can throw JOSEException.
            JWTClaimsSet payload = JWTClaimsSet.parse(claims);

// 2. Creating a Signer
            MACSigner signer = new MACSigner(createKey("JWT_SIGNING_KEY_PLACEHOLDER"));

// 3. Create JWS object
            JWSObject signedJWT = new SignedJWT(new JWSHeader(JWSAlgorithm.HS256), payload);

// 4. Sign the object
            signedJWT.sign(signer);

// 5. Serialised to JWS compact form
            s = signedJWT.serialize();
            } catch (ParseException | JOSEException ex) {
                // Both checked exceptions leave the method unchanged and undeclared; the caller
                // receives the original ParseException or JOSEException.
                throw rethrow(ex);
            }
            // The serialized form is header.payload.signature, each part Base64URL-encoded.
            Intrinsics.checkNotNullExpressionValue(s, "signedJWT.serialize()");
            return s;

        }

        /**
         * Advances the shared track point one quarter: "0" becomes "1/4", "1/4" becomes "2/4" and
         * "2/4" becomes "3/4". "3/4", "4/4" and any other value all become "4/4", so repeated
         * calls stay at "4/4".
         */
        public final void updateTrackPoint() {

            String next;

            String track = getCurrentTrackPoint();
            // Same hash-then-equals pattern as makeProgramId; a hash match that fails equals goes
            // to "4/4".
            switch(track.hashCode()) {
                case 48:
                    if (track.equals("0")) {
                        next = "1/4";
                    } else {
                        next = "4/4";
                    }
                    break;
                case 48598:
                    if (track.equals("1/4")) {
                        next = "2/4";
                    } else {
                        next = "4/4";
                    }
                    break;
                case 49559:
                    if (track.equals("2/4")) {
                        next = "3/4";
                    } else {
                        next = "4/4";
                    }
                    break;
                // Also catches "3/4", whose hash has no case of its own.
                default: {
                    next = "4/4";
                }
            }

            // Writes through the setter, which rejects null. next is set on every path, so the
            // value is never null here.
            setCurrentTrackPoint(next);

        }
/*
1/4, 2/4, 3/4, 4/4
 */

        public final String getCurrentTrackPoint() {
            // Initially "0", set by the static block.
            return WatchHistoryManager.currentTrackPoint;
        }

        /**
         * Any non-null text is accepted as is. updateTrackPoint later maps unknown values to
         * "4/4".
         */
        public final void setCurrentTrackPoint(String trackPoint) {
            Intrinsics.checkNotNullParameter(trackPoint, "<set-?>");
            WatchHistoryManager.currentTrackPoint = trackPoint;
        }

        /**
         * Builds the ad-request payload. Like getSmrJWT, it recomputes tid, uuid, ip, date and age
         * on each call, but it writes no static field.
         */
        public final String getJwt(String type, SmrClipList info, Context context, KVodContentDetail m, String deviceKey) {
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(deviceKey, "deviceKey");

            // True when there is no list, the list is null or the list is empty. It then makes
            // section, programid and channelid come from the content detail m rather than from a
            // clip.
            boolean isNull = true;
            SmrClipList.SmrClip clipInfo = null;
            if (info != null) {
                List<SmrClipList.SmrClip> clipList = info.getData();
                if (clipList != null) {
                    // Only the first clip of the list is used. A list whose first entry is null
                    // gives isNull false but a null clipInfo, so the clip fallbacks below apply.
                    isNull = clipList.isEmpty();
                    if (!isNull) {
                        clipInfo = clipList.get(0);
                    }
                }
            }

            Map<String, Object> claims = new LinkedHashMap<>();
            // version is a number here, unlike the "2.0" string in the history token.
            claims.put("version", 2.5);
            claims.put("media", media);
            // site is a fixed value chosen by type. The comparison is case-sensitive, so only the
            // exact "vod" selects the first one.
            claims.put("site", Intrinsics.areEqual("vod", type) ? "KBS" : "SMRINKBS");
            claims.put("requesttime", getCurrentDate());
            // Same tid and uuid recipe as getSmrJWT, but computed fresh for this payload and not
            // stored in the statics.
            claims.put("tid", getTid(media, getIpAddress()));
            claims.put("uuid", getUuid(media, getIpAddress()));
            claims.put("ip", getIpAddress());
            claims.put("gender", KBSPlusApplication.Companion.getMyPrefs().getString("sp_user_sex", ""));
            // Stays "" when no birth date is stored, so the age claim is either an Integer or an
            // empty string.
            Object age = "";
            String born = KBSPlusApplication.Companion.getMyPrefs().getString("sp_user_born", "");
            // Like getUserAge, a non-empty value must be at least 8 characters with digits in
            // positions 0-7, otherwise substring or parseInt throws.
            if (born != null && born.length() != 0) {
                int year = Integer.parseInt(born.substring(0, 4));
                int month = Integer.parseInt(born.substring(4, 6));
                int day = Integer.parseInt(born.substring(6, 8));
                age = getAge(year, month, day);
            }
            claims.put("age", age);
            claims.put("platform", "MOBILEAPP");
            claims.put("playertype", "ANDROID");
            // Only the release number, without the "ANDROID " prefix that the static os field
            // carries.
            claims.put("os", Build.VERSION.RELEASE);
            // devicemodel is the caller's deviceKey here, not Build.MODEL.
            claims.put("devicemodel", deviceKey);

            // cpid and category both fall back to defaults when the clip has no cpid
            String clipCpid = clipInfo != null ? clipInfo.getCpid() : null;
            // hasCpid true implies clipInfo is non-null, which lets the next line call clipInfo
            // without a null check.
            boolean hasCpid = clipCpid != null && clipCpid.length() != 0;
            claims.put("cpid", hasCpid ? clipCpid : "C3");
            // category comes from the clip only when the clip has a cpid; otherwise it uses the
            // default paired with "C3".
            claims.put("category", hasCpid ? clipInfo.getSmr_category() : "01");

            String section;
            // With no clip list, section may be null when m is null. With a clip list, a missing
            // section becomes the text "null".
            if (isNull) {
                section = m != null ? m.getSectionCode() : null;
            } else {
                section = clipInfo != null ? clipInfo.getSmr_section() : null;
                // A null clip or a null section both give the four-letter string "null", not a
                // JSON null.
                if (section == null) {
                    section = "null";
                }
            }
            claims.put("section", section);

            String programId;
            // The program id is the channel prefix joined to the program code. Example: channel
            // "11" with program code "P1" gives "K01_P1".
            if (isNull) {
                // If m is null, makeProgramId returns "" and concatenating the null program code
                // gives the text "null".
                programId = makeProgramId(m != null ? m.getChannelCode() : null)
                        + (m != null ? m.getProgramCode() : null);
            } else {
                programId = clipInfo != null ? clipInfo.getSmr_program_id() : null;
                if (programId == null) {
                    programId = "null";
                }
            }
            claims.put("programid", programId);

            // Stays "null" unless the clip exists and has a non-empty clip id.
            String clipid = "null";
            if (clipInfo != null) {
                String clipInfoId = clipInfo.getClipid();
                if (clipInfoId != null && clipInfoId.length() != 0) {
                    clipid = clipInfoId;
                }
            }
            claims.put("clipid", clipid);

            String channelId;
            // The channel id is the program prefix minus its underscore. Example: channel "14"
            // gives "K03_", then "K03". An unknown or null code gives "", and Math.max keeps the
            // end index at 0 so substring does not throw.
            if (isNull) {
                String channelPrefix = makeProgramId(m != null ? m.getChannelCode() : null);
                // prefix without its trailing "_"
                channelId = channelPrefix.substring(0, Math.max(channelPrefix.length() - 1, 0));
            } else {
                // Taken from the clip as is; a null value becomes the text "null".
                channelId = clipInfo != null ? clipInfo.getSmr_channel_id() : null;
                if (channelId == null) {
                    channelId = "null";
                }
            }
            claims.put("channelid", channelId);
            claims.put("targetnation", "KR");

            // Both null m and a null code give the text "null".
            String channelCode = m != null ? m.getChannelCode() : null;
            if (channelCode == null) {
                channelCode = "null";
            }
            claims.put("channelCode", channelCode);
            // contentnumber and isonair, unlike the neighbouring claims, pass a real null when m
            // is null.
            claims.put("contentnumber", m != null ? m.getProgramSequenceNumber() : null);
            claims.put("isonair", m != null ? m.getBroadcastCompleteYn() : null);

            String useMa = null;
            if (m != null) {
                List<KVodReplayContentDetailMedia> mediaContentRightList = m.getMediaList();
                if (mediaContentRightList != null && !mediaContentRightList.isEmpty()) {
                    // Only a non-empty media list is read, since get(0) on an empty
                    // list throws IndexOutOfBoundsException.
                    KVodReplayContentDetailMedia mediaContentRight = mediaContentRightList.get(0);
                    if (mediaContentRight != null) {
                        KVodReplayContentDetailRight right = mediaContentRight.getRight();
                        if (right != null) {
                            useMa = right.getUse_ma();
                        }
                    }
                }
            }
            // The comparison is case-sensitive with ignoreCase false, so only exactly "Y" yields
            // "Y". Null, "y" or anything else yields "N".
            claims.put("ispay", !StringsKt.equals(useMa, "Y", false) ? "N" : "Y");
            // Example: type "vod" gives "F", and every other type, such as a clip type, gives "C".
            claims.put("vodtype", "vod".equals(type) ? "F" : "C");
            claims.put("adtype", "PRE");

            String broadDate = m != null ? m.getProgramPlannedDate() : null;
            if (broadDate == null) {
                broadDate = "null";
            }
            claims.put("broaddate", broadDate);

            // The duration of the first media entry when present, otherwise the text "null", so
            // the claim is either an Integer or a string.
            Object playtime = "null";
            if (m != null) {
                List<KVodReplayContentDetailMedia> mediaContentRightList = m.getMediaList();
                if (mediaContentRightList != null && !mediaContentRightList.isEmpty()) {
                    KVodReplayContentDetailMedia mediaContentRight = mediaContentRightList.get(0);
                    if (mediaContentRight != null) {
                        Integer duration = mediaContentRight.getDuration();
                        if (duration != null) {
                            playtime = duration;
                        }
                    }
                }
            }
            claims.put("playtime", playtime);
            claims.put("contentType", type);
            // One ad slot is requested, and the ad type above is always "PRE".
            claims.put("slots", 1);
            claims.put("customkeyword", null);
            String s;
            try {
            // Same parse, sign and serialize steps as getSmrJWT, with the same key derivation and
            // the same exception handling.
            JWTClaimsSet payload = JWTClaimsSet.parse(claims);
            // createKey returns 32 bytes, which satisfies the HS256 key-length check in MACSigner.
            MACSigner signer = new MACSigner(createKey("JWT_SIGNING_KEY_PLACEHOLDER"));
            JWSObject signedJWT = new SignedJWT(new JWSHeader(JWSAlgorithm.HS256), payload);
            signedJWT.sign(signer);
            s = signedJWT.serialize();
            } catch (ParseException | JOSEException ex) {
                throw rethrow(ex);
            }
            Intrinsics.checkNotNullExpressionValue(s, "signedJWT.serialize()");
            return s;
        }

        /**
         * Private, so outside code reaches Companion only through the marker constructor that the
         * outer static field uses.
         */
        private Companion() {
        }

        /**
         * The marker argument is ignored; the constructor simply delegates to the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // rethrows a checked exception without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The unchecked cast lets T be inferred as RuntimeException at call sites, so javac
            // requires no throws clause, while at run time the original checked exception
            // propagates. The method never returns, so the RuntimeException return type only lets
            // callers write throw rethrow(ex).
            throw (T) thrown;
        }
    }

}
