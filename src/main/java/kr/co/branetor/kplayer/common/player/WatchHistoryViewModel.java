/*
 * Keeps one watch-history record per playback session and fills it on START from whichever
 * PlaybackSession item is set. ING, PAUSE and END then update its play flag and elapsed time, and
 * each event hands the record to saveHistory. END also drops the record. Static helpers compute an
 * age from a birth date, produce an MD5 hex string, and map channel codes to K codes. Another
 * helper collects device, user and clip fields into claims and returns them as a signed,
 * serialized token.
 */
package kr.co.branetor.kplayer.common.player;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.lifecycle.ViewModelKt;

import app.auth.jwt.TokenSlot;

import app.tagged.TaggedHolder;

import app.ui.base.BaseViewModel;

import ads.AdConfigCoroutine;

import cache.AnalyticsLogger;

import app.playback.PlaybackSession;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;
import com.google.android.gms.internal.ads.tj1;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

import kf.g_2;
import kf.k;

import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.data.newModel.ClipItem;
import kr.co.branetor.kplayer.data.newModel.KVodNonBroadcastItemX;
import kr.co.branetor.kplayer.data.newModel.KWatchHistory;
import kr.co.branetor.kplayer.data.newModel.OnairItem;
import kr.co.branetor.kplayer.data.newModel.VodItem;
import kr.co.branetor.kplayer.data.newModel.WatchHistoryType;

import kotlin.text.Charsets;
import lh.StringUtils;
import lh.StringUtils2;

import oh.CoroutineLauncher;

import sc.Player2;

import androidx.webkit.internal.i_2;

public final class WatchHistoryViewModel extends BaseViewModel {
    public final TaggedHolder historyRepository;
    public final i_2 preferences;
    /**
     * Starts as "0".
     */
    public String pendingCode;
    public int sessionCount;
    /**
     * Null before the first START and after END, and updatePlayState does nothing while it is
     * null.
     */
    public KWatchHistory watchHistory;

    public WatchHistoryViewModel(TaggedHolder taggedHolder, i_2 preferences) {
        this.historyRepository = taggedHolder;
        this.preferences = preferences;
        this.pendingCode = "0";
    }

    /**
     * Calendar fields 1, 2 and 5 are YEAR, zero-based MONTH (hence the +1) and DAY_OF_MONTH. Month
     * and day are packed as month*100+day so one comparison tells whether this year's birthday has
     * passed. Birthday 12/25 against today 6/10 gives 1225 > 610, so one is subtracted from the
     * year difference. On the birthday itself the values are equal and nothing is subtracted.
     */
    public static int calculateAge(int birthYear, int birthMonth, int birthDay) {
        Calendar instance = Calendar.getInstance();
        int currentYear = instance.get(1);
        int age = currentYear - birthYear;
        int currentMonth = instance.get(2) + 1;
        int currentDay = instance.get(5);
        return (birthMonth * 100) + birthDay > (currentMonth * 100) + currentDay ? age - 1 : age;
    }

    /**
     * The signum of 1 makes the BigInteger non-negative even when the first hash byte has its high
     * bit set. toString(16) drops leading zero digits, so the hex can be shorter than 32
     * characters before StringUtils.U receives it.
     */
    public static String md5(String text) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        byte[] bytes = text.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        byte[] hash = digest.digest(bytes);
        BigInteger v = new BigInteger(1, hash);
        String bigInteger = v.toString(16);
        Intrinsics.checkNotNullExpressionValue(bigInteger, "toString(...)");
        return StringUtils.U(32, bigInteger);
    }

    /**
     * Builds an ordered claim map, wraps it as a token payload with a header from kf.f_2.d, signs
     * it with a 32-byte key and returns the serialized string. The ip and date are fetched again
     * for each field, so tid, uuid and playdate can come from different clock seconds.
     */
    public static String buildSignedQuery(ClipItem clipItem, Context context, boolean isReplay, String trackPoint) throws NoSuchAlgorithmException, k {
        Intrinsics.checkNotNullParameter(trackPoint, "trackPoint");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("version", "2.0");
        linkedHashMap.put("media", "SMR_MEMBERS");
        linkedHashMap.put("site", "SMRINKBS");
        KBSPlusUtil kBSPlusUtil = KBSPlusUtil.INSTANCE;
        String ipAddress = kBSPlusUtil.getIpAddress();
        StringBuilder tidSource = new StringBuilder().append("SMR_MEMBERS");
        Object tidDate = kBSPlusUtil.getCurrentDate("yyyyMMddHHmmss");

        // tid and uuid hash the same prefix, date and ip, but tid also appends a fixed suffix, so
        // the two differ even within one second.
        tidSource = tidSource.append(tidDate).append(ipAddress).append("asdfg");
        String tid = md5(tidSource.toString());
        linkedHashMap.put("tid", tid);
        String ipAddress2 = kBSPlusUtil.getIpAddress();
        StringBuilder uuidSource = new StringBuilder().append("SMR_MEMBERS");
        Object uuidDate = kBSPlusUtil.getCurrentDate("yyyyMMddHHmmss");
        uuidSource = uuidSource.append(uuidDate);
        String uuid = md5(uuidSource.append(ipAddress2).toString());
        linkedHashMap.put("uuid", uuid);
        String ipAddress3 = kBSPlusUtil.getIpAddress();
        linkedHashMap.put("ip", ipAddress3);
        String playDate = kBSPlusUtil.getCurrentDate("yyyyMMddHHmmss");
        linkedHashMap.put("playdate", playDate);
        linkedHashMap.put("trackpoint", trackPoint);
        String gender = AnalyticsLogger.getInstance().preferences.getString("sp_user_sex", "");
        linkedHashMap.put("gender", gender == null ? "" : gender);
        String birthday = AnalyticsLogger.getInstance().preferences.getString("sp_user_born", "");
        // A stored null is treated like an absent birthday.
        if (birthday == null) {
            birthday = "";
        }
        if (birthday.equals("")) {
            // With no stored birthday the age claim is the integer 0.
            linkedHashMap.put("age", 0);
        } else {
            // The birthday is taken as eight digits. The year comes from StringUtils.h0(4, …), and
            // month and day from index ranges 4–6 and 6–8 through tj1.j. A shorter or non-numeric
            // value makes this throw.
            linkedHashMap.put("age", Integer.valueOf(calculateAge(Integer.parseInt(StringUtils.h0(4, birthday)), tj1.j(4, 6, birthday, "substring(...)"), tj1.j(6, 8, birthday, "substring(...)"))));
        }
        linkedHashMap.put("platform", "MOBILEAPP");
        linkedHashMap.put("playertype", "ANDROID");
        String os = "ANDROID " + Build.VERSION.RELEASE;
        linkedHashMap.put("os", os);
        linkedHashMap.put("devicemodel", Build.MODEL);
        String carrierName = null;
        // Any lookup failure leaves telco as a null claim, and both a missing service and a null
        // carrier name count as failures.
        TelephonyManager service = context.getSystemService(TelephonyManager.class);
        if (service != null) {
            CharSequence simCarrierIdName = service.getSimCarrierIdName();
            if (simCarrierIdName != null) {
                carrierName = simCarrierIdName.toString();
            } else {
                carrierName = null;
            }
        }
        linkedHashMap.put("telco", carrierName);
        linkedHashMap.put("referrer", null);
        String cpId = "C3";
        linkedHashMap.put("cpid", cpId);
        String channelId = "";
        // Each clip field falls back to "" when the clip or the getter value is null, so a null
        // clip still yields every key.
        if (clipItem != null) {
            String smartChannelId = clipItem.getSmrChannelId();
            if (smartChannelId != null) {
                channelId = smartChannelId;
            }
        }
        linkedHashMap.put("channelid", channelId);
        String category = "";
        if (clipItem != null) {
            String smartCategory = clipItem.getSmrCategory();
            if (smartCategory != null) {
                category = smartCategory;
            }
        }
        linkedHashMap.put("category", category);
        String section = "";
        if (clipItem != null) {
            String sectionCodeName = clipItem.getSectionCodeName();
            if (sectionCodeName != null) {
                section = sectionCodeName;
            }
        }
        linkedHashMap.put("section", section);
        String programIdValue = "";
        if (clipItem != null) {
            String programId = clipItem.getProgramId();
            if (programId != null) {
                programIdValue = programId;
            }
        }
        linkedHashMap.put("programid", programIdValue);
        String clipIdValue = "";
        if (clipItem != null) {
            String clipId = clipItem.getClipId();
            if (clipId != null) {
                clipIdValue = clipId;
            }
        }
        linkedHashMap.put("clipid", clipIdValue);
        linkedHashMap.put("ispay", "Y");
        linkedHashMap.put("vodtype", "C");
        String firstplay = "Y";
        // A replay is reported as firstplay "N", and a first play as "Y".
        if (isReplay) {
            firstplay = "N";
        }

        linkedHashMap.put("firstplay", firstplay);
        String adLinkValue = "";
        if (clipItem != null) {
            String adLink = clipItem.getAdLink();
            if (adLink != null) {
                adLinkValue = adLink;
            }
        }
        linkedHashMap.put("adlink", adLinkValue);
        int likeCount = 0;
        if (clipItem != null) {
            Integer itemLikeCount = clipItem.getLikeCount();
            if (itemLikeCount != null) {
                likeCount = itemLikeCount.intValue();
            }
        }
        // The like claim is an integer, defaulting to 0.
        linkedHashMap.put("like", likeCount);

        xf.a_2 claims = new xf.a_2(linkedHashMap);
        kf.f_2 base = kf.f_2.d;

        g_2 header = new g_2(base);

        HashMap claimsMap = claims.b();
        kf.l_2 payload = new kf.l_2(claimsMap);
        kf.i_2 serializer =
                new TokenSlot(header, payload);
        String key = "YOUR_SIGNING_KEY";
        // the key is copied into a fixed 32-byte buffer, extra characters are ignored
        byte[] bytes = new byte[32];
        char[] keyChars = key.toCharArray();
        Intrinsics.checkNotNullExpressionValue(keyChars, "toCharArray(...)");
        int length = keyChars.length;
        for (int i = 0; i < length; i++) {
            char c = keyChars[i];
            // Each char is cast to its low 8 bits. A key shorter than 32 characters leaves the
            // remaining bytes zero.
            bytes[i] = (byte) c;
            if (i == 31) {
                break;
            }
        }

        lf.a_2 signingKey = new lf.a_2(bytes);

        // The signature is added before b() serializes, so the returned string carries it.
        serializer.d(signingKey);
        String token = serializer.b();
        Intrinsics.checkNotNullExpressionValue(token, "serialize(...)");
        return token;
    }

    /**
     * The switch on hashCode only narrows the candidates, and equals confirms the match, so a
     * colliding string cannot return the wrong code. For example, "12" hashes to 1569 and maps to
     * "K02". A null or unknown code returns "".
     */
    public static String toKCode(String channelCode) {
        if (channelCode != null) {
            switch (channelCode.hashCode()) {
                case 1568:
                    if (channelCode.equals("11")) {
                        return "K01";
                    }
                    break;
                case 1569:
                    if (channelCode.equals("12")) {
                        return "K02";
                    }
                    break;
                case 1571:
                    if (channelCode.equals("14")) {
                        return "K03";
                    }
                    break;
                case 76774:
                    if (channelCode.equals("N91")) {
                        return "K06";
                    }
                    break;
                case 76775:
                    if (channelCode.equals("N92")) {
                        return "K04";
                    }
                    break;
                case 76776:
                    if (channelCode.equals("N93")) {
                        return "K12";
                    }
                    break;
                case 76779:
                    if (channelCode.equals("N96")) {
                        return "K13";
                    }
                    break;
                case 71311646:
                    if (channelCode.equals("KBS24")) {
                        return "K10";
                    }
                    break;
                case 105212468:
                    if (channelCode.equals("nvod1")) {
                        return "K49";
                    }
                    break;
                case 105212469:
                    if (channelCode.equals("nvod2")) {
                        return "K46";
                    }
                    break;
                case 105212470:
                    if (channelCode.equals("nvod3")) {
                        return "K44";
                    }
                    break;
                case 105212471:
                    if (channelCode.equals("nvod4")) {
                        return "K47";
                    }
                    break;
                case 105212472:
                    if (channelCode.equals("nvod5")) {
                        return "K48";
                    }
                    break;
                case 105212473:
                    if (channelCode.equals("nvod6")) {
                        return "K43";
                    }
                    break;
                case 105212474:
                    if (channelCode.equals("nvod7")) {
                        return "K50";
                    }
                    break;
                case 105212475:
                    if (channelCode.equals("nvod8")) {
                        return "K51";
                    }
                    break;
                case 105212476:
                    if (channelCode.equals("nvod9")) {
                        return "K52";
                    }
                    break;
            }
        }
        return "";
    }

    /**
     * No-op when there is no record. playState must be non-null. param7: "end" sets "Y"; "ing" sets "Y"
     * only in fullscreen and otherwise leaves it; "pause" sets "".
     */
    public final void updatePlayState(String playState) {
        KWatchHistory kWatchHistory = this.watchHistory;
        if (kWatchHistory != null) {
            switch (playState.hashCode()) {
                case 100571:
                    if (!playState.equals("end")) {
                        break;
                    } else {
                        kWatchHistory.setParam7("Y");
                        break;
                    }
                case 104418:
                    if (!playState.equals("ing")) {
                        break;
                    } else {
                        if (!PlaybackSession.isFullscreen) {
                            break;
                        } else {
                            kWatchHistory.setParam7("Y");
                            break;
                        }
                    }
                case 106440182:
                    if (!playState.equals("pause")) {
                        break;
                    } else {
                        kWatchHistory.setParam7("");
                        break;
                    }
            }
            // The elapsed time is recomputed on every call, even when playState matched none of
            // the cases above.
            kWatchHistory.setTime_end(Long.valueOf(System.currentTimeMillis()));
            Long time_end = kWatchHistory.getTime_end();
            long longValue = time_end;
            Long time_start = kWatchHistory.getTime_start();
            // Integer division truncates to whole seconds, so 90,500 ms gives 90. A null
            // time_start fails on unboxing.
            long d = (longValue - time_start) / 1000;
            // capped at one day
            if (d > 86400) {
                d = 86400;
            }
            kWatchHistory.setParam6(String.valueOf(d));
            // For live and other non-vod, non-clip records, param3 repeats the elapsed seconds.
            // For vod and clip it holds the player's current position, or null when there is no
            // player.
            if (!Intrinsics.areEqual(kWatchHistory.getParam1(), "vod") && !Intrinsics.areEqual(kWatchHistory.getParam1(), "clip")) {
                kWatchHistory.setParam3(kWatchHistory.getParam6());
            } else {
                Player2 player = PlaybackSession.player;
                kWatchHistory.setParam3(player != null ? String.valueOf(((app.util.PlayerInstance) player).state.position) : null);
            }
        }
    }

    public final void onPlayEvent(WatchHistoryType watchHistoryType) {
        Intrinsics.checkNotNullParameter(watchHistoryType, "type");
        switch (watchHistoryType) {
            case START:
                // Both timestamps start at the same moment, param1 defaults to "vod", and the
                // session count is stored as text. Fields for the active content are filled in
                // below.
                this.watchHistory = new KWatchHistory(Long.valueOf(System.currentTimeMillis()), Long.valueOf(System.currentTimeMillis()), null, null, "vod", null, "0", null, "", "0", "S", String.valueOf(this.sessionCount), null, "", 4268, null);
                OnairItem onairItem = PlaybackSession.onairItem;
                String emptyKey = "";
                if (onairItem != null) {
                    String param5;
                    Locale locale = Locale.ROOT;
                    // Locale.ROOT keeps the upper-casing independent of the device language, so
                    // "radio" always matches "RADIO".
                    String channelType = onairItem.getChannel_type().toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(channelType, "toUpperCase(...)");
                    // param5 is "Y" for a radio channel whose media type is "bora", "N" for any
                    // other radio channel, and "" otherwise.
                    if (channelType.equals("RADIO") && Intrinsics.areEqual(onairItem.getMedia_type(), "bora")) {
                        param5 = "Y";
                    } else {
                        String upperChannelType = onairItem.getChannel_type().toUpperCase(locale);
                        Intrinsics.checkNotNullExpressionValue(upperChannelType, "toUpperCase(...)");
                        param5 = upperChannelType.equals("RADIO") ? "N" : "";
                    }
                    String channelCode = onairItem.getChannel_code().toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(channelCode, "toUpperCase(...)");
                    // On a match, the program code is replaced by the session title before the
                    // copies below, so param2 and param9 get the title.
                    if (StringUtils2.F(channelCode, "CP", false)) {
                        onairItem.setProgram_code(PlaybackSession.title);
                    }
                    KWatchHistory kWatchHistory = this.watchHistory;
                    if (kWatchHistory != null) {
                        OnairItem currentOnairItem = PlaybackSession.onairItem;
                        String contentsKey;
                        // The contents key uses the channel code as stored, not the upper-cased
                        // copy.
                        if (currentOnairItem == null || (contentsKey = currentOnairItem.getChannel_code()) == null) {
                            contentsKey = "";
                        }
                        kWatchHistory.setContents_key(contentsKey);
                    }
                    if (kWatchHistory != null) {
                        kWatchHistory.setParam1("live");
                        kWatchHistory.setParam2(onairItem.getProgram_code());
                        kWatchHistory.setParam4(KBSPlusUtil.INSTANCE.getAreaCodeAtOnAir(onairItem.getChannel_code()));
                        kWatchHistory.setParam5(param5);
                        kWatchHistory.setParam9(onairItem.getProgram_code());
                        kWatchHistory.setParam11(onairItem.getParent_code());
                    }
                }
                // The item checks run in a fixed order: live, vod, non-broadcast, clip. When
                // several items are set, the last non-null one wins for contents_key, param2,
                // param4 and param9.
                VodItem vodItem = PlaybackSession.vodItem;
                if (vodItem != null) {
                    KWatchHistory kWatchHistory2 = this.watchHistory;
                    if (kWatchHistory2 != null) {
                        String id = vodItem.getProgramId();
                        kWatchHistory2.setContents_key(id == null ? "" : id);
                    }
                    if (kWatchHistory2 != null) {
                        kWatchHistory2.setParam2(vodItem.getProgramCode());
                        kWatchHistory2.setParam4(vodItem.getProgramId());
                        kWatchHistory2.setParam9(vodItem.getProgramId());
                    }
                }
                KVodNonBroadcastItemX kVodNonBroadcastItemX = PlaybackSession.nonBroadcastItem;
                if (kVodNonBroadcastItemX != null) {
                    KWatchHistory kWatchHistory3 = this.watchHistory;
                    if (kWatchHistory3 != null) {
                        String contentId = kVodNonBroadcastItemX.getContentId();
                        if (contentId == null) {
                            contentId = "";
                        }
                        kWatchHistory3.setContents_key(contentId);
                    }
                    if (kWatchHistory3 != null) {
                        kWatchHistory3.setParam2(kVodNonBroadcastItemX.getProgramCode());
                        kWatchHistory3.setParam4(kVodNonBroadcastItemX.getContentId());
                        kWatchHistory3.setParam9(kVodNonBroadcastItemX.getContentId());
                    }
                }
                ClipItem clipItem = PlaybackSession.clipItem;
                if (clipItem != null) {
                    KWatchHistory kWatchHistory4 = this.watchHistory;
                    if (kWatchHistory4 != null) {
                        String clipId = clipItem.getClipId();
                        kWatchHistory4.setContents_key(clipId != null ? clipId : emptyKey);
                    }
                    if (kWatchHistory4 != null) {
                        kWatchHistory4.setParam2(clipItem.getProgramCode());
                        kWatchHistory4.setParam4(clipItem.getClipId());
                        kWatchHistory4.setParam9(clipItem.getClipId());
                    }
                }
                // saveHistory only launches a coroutine on the view-model scope, so onPlayEvent
                // returns before anything is stored.
                saveHistory();
                return;
            case ING:
                updatePlayState("ing");
                saveHistory();
                return;
            case PAUSE:
                updatePlayState("pause");
                saveHistory();
                return;
            case END:
                updatePlayState("end");
                saveHistory();
                // The record is cleared right after the save is launched, and later ING or PAUSE
                // events do nothing until the next START.
                this.watchHistory = null;
                this.sessionCount = 0;
                return;
            default:
                // Reached only if WatchHistoryType gains a constant that has no case here.
                throw new NoWhenBranchMatchedException();
        }
    }

    public final void saveHistory() {
        // The coroutine is tied to the view-model scope, so it is cancelled when the view model is
        // cleared.
        CoroutineLauncher.m(ViewModelKt.getViewModelScope(this), null, new AdConfigCoroutine(this, null, 11), 3);
    }
}
