/*
 * Maps a quality flag and a channel type code to a comma-separated pair of channel group names,
 * and builds 32-digit hex request identifiers by hashing an interface type with the current time
 * and a random number. Both methods are static and share no state, so they can be called in any
 * order.
 */
package app.guide;

import android.text.TextUtils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;


public final class ChannelUtil {
    public static final ChannelUtil instance = new ChannelUtil();

    /**
     * A non-empty quality takes precedence and chtype is then ignored: "vod" yields the replay
     * pair and any other value the clip pair; only a null or empty quality consults chtype.
     */
    public static String getChannelGroups(String quality, String chtype) {
        if (TextUtils.isEmpty(quality)) {
            if (chtype != null) {
                // Each case constant is the String hashCode of the literal tested inside it; the
                // equals check is still needed because different strings can share a hash code,
                // and a failed check breaks out to the fallback.
                switch (chtype.hashCode()) {
                case -1033380740:
                    if (chtype.equals("nvod10")) {
                        return "KBS24H,KBSLIVE10";
                    }
                    break;
                case 105212468:
                    if (chtype.equals("nvod1")) {
                        return "KBS24H,KBSLIVE1";
                    }
                    break;
                case 105212469:
                    if (chtype.equals("nvod2")) {
                        return "KBS24H,KBSLIVE2";
                    }
                    break;
                case 105212470:
                    if (chtype.equals("nvod3")) {
                        return "KBS24H,KBSLIVE3";
                    }
                    break;
                case 105212471:
                    if (chtype.equals("nvod4")) {
                        return "KBS24H,KBSLIVE4";
                    }
                    break;
                case 105212472:
                    if (chtype.equals("nvod5")) {
                        return "KBS24H,KBSLIVE5";
                    }
                    break;
                case 105212473:
                    if (chtype.equals("nvod6")) {
                        return "KBS24H,KBSLIVE6";
                    }
                    break;
                case 105212474:
                    if (chtype.equals("nvod7")) {
                        return "KBS24H,KBSLIVE7";
                    }
                    break;
                case 105212475:
                    if (chtype.equals("nvod8")) {
                        return "KBS24H,KBSLIVE8";
                    }
                    break;
                case 105212476:
                    if (chtype.equals("nvod9")) {
                        return "KBS24H,KBSLIVE9";
                    }
                    break;
                case 1568:
                    if (chtype.equals("11")) {
                        return "KBSONAIR,KBS1";
                    }
                    break;
                case 1569:
                    if (chtype.equals("12")) {
                        return "KBSONAIR,KBS2";
                    }
                    break;
                default:
                    break;
                }
            }

            // Reached for a null chtype or any unmatched code, e.g. "13" or "nvod11".
            return "KBSONAIR,KBSETC";
        }

        // The comparison is case-sensitive, so "VOD" takes the clip branch.
        if (quality.equals("vod")) {
            return "KBSVOD,KBSREPLAY";
        }
        return "KBSVOD,KBSTVCLIP";
    }

    public static String generateRequestId(String interfaceType) {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            Date currentDate = new Date(currentTimeMillis);
            String timestamp = new SimpleDateFormat("yyyyMMddHHmmss").format(currentDate);
            // The random part is a double in [10000, 100000) appended in decimal form, so two
            // calls with the same type within the same second still differ.
            String seed = interfaceType + timestamp + (Math.random() * 90000 + 10000);
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] inputBytes = seed.getBytes(kotlin.text.Charsets.UTF_8);
            byte[] md532byte = md5.digest(inputBytes);
            // Signum 1 keeps the value non-negative, so toString(16) gives no minus sign; leading
            // zero bytes are dropped, so hex can be shorter than 32 digits until it is padded.
            BigInteger bi = new BigInteger(1, md532byte);
            String hex = bi.toString(16);
            return kotlin.text.StringsKt.padStart(hex, 32, '0');
        } catch (Throwable thrown) {
            // Any failure, such as MD5 being unavailable, is rethrown unchanged rather than
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at runtime, so the original throwable propagates; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
