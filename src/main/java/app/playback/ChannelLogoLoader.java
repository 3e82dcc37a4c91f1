/*
 * Picks a channel logo and shows it in an ImageView. loadLogo first tries bundled drawables,
 * chosen by code prefix, by an underscore in the code or by a short list of Channel constants.
 * Only for other codes does it build a remote SVG address with logoUrl, which joins base path,
 * code and style suffix through buildSvgUrl. The Boolean argument picks the white image when true
 * and the gray one otherwise. loadImage separately loads any URL with Glide and tints it white.
 */
package app.playback;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.gms.internal.ads.bb_2;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.data.newModel.Channel;
import kr.co.branetor.kplayer.data.newModel.ChannelLogoType;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import kotlin.text.StringsKt;

public final class ChannelLogoLoader {
    public static final ChannelLogoLoader instance = new ChannelLogoLoader();

    /**
     * Plain concatenation that adds no separators, so the prefix must end in a slash and the
     * suffix carries its own underscores; for example base, "X" and "__gray" give base followed by
     * "X__gray.svg".
     */
    public static String buildSvgUrl(String prefix, String code, String suffix) {
        return prefix + code + suffix + ".svg";
    }

    /**
     * Returns a remote SVG address for a channel in one of three styles; both arguments must be
     * non-null.
     */
    public static String logoUrl(String channelCode, ChannelLogoType type) {
        Intrinsics.checkNotNullParameter(channelCode, "channelCode");
        Intrinsics.checkNotNullParameter(type, "type");
        switch (type) {
            case DEFAULT:
                // In DEFAULT style six channels, K_NEWS_D and the five K_KBSN ones, use the
                // "__white-color" variant, and any other code gets the bare file name, for example
                // "X" gives base plus "X.svg".
                if (!channelCode.equals(Channel.K_NEWS_D.getChannelCode()) && !channelCode.equals(Channel.K_KBSN_DRAMA.getChannelCode()) && !channelCode.equals(Channel.K_KBSN_JOY.getChannelCode()) && !channelCode.equals(Channel.K_KBSN_STORY.getChannelCode()) && !channelCode.equals(Channel.K_KBSN_LIFE.getChannelCode()) && !channelCode.equals(Channel.K_KBSN_KIDS.getChannelCode())) {
                    String str = "https://res.static.broadcaster.example/img/ch/";
                    return buildSvgUrl(str, channelCode, "");
                }
                return buildSvgUrl("https://res.static.broadcaster.example/img/ch/", channelCode, "__white-color");
            case WHITE:
                // In WHITE style K_WORLD1 and K_WORLD2 use fixed file names under a different base
                // path with a single-underscore "_white" suffix instead of their codes.
                if (channelCode.equals(Channel.K_WORLD1.getChannelCode()) || channelCode.equals(Channel.K_WORLD2.getChannelCode())) {
                    return channelCode.equals(Channel.K_WORLD1.getChannelCode()) ? buildSvgUrl("https://res.static.broadcaster.example/img/myk/", "world_multi_16", "_white") : channelCode.equals(Channel.K_WORLD2.getChannelCode()) ? buildSvgUrl("https://res.static.broadcaster.example/img/myk/", "world_english_16", "_white") : "";
                }
                String str2 = "https://res.static.broadcaster.example/img/ch/";
                // Every other code appends "__white" with two underscores, unlike the world case
                // above.
                return buildSvgUrl(str2, channelCode, "__white");
            case GRAY:
                // Same world-channel special case as WHITE, ending in "_gray" instead.
                if (channelCode.equals(Channel.K_WORLD1.getChannelCode()) || channelCode.equals(Channel.K_WORLD2.getChannelCode())) {
                    return channelCode.equals(Channel.K_WORLD1.getChannelCode()) ? buildSvgUrl("https://res.static.broadcaster.example/img/myk/", "world_multi_16", "_gray") : channelCode.equals(Channel.K_WORLD2.getChannelCode()) ? buildSvgUrl("https://res.static.broadcaster.example/img/myk/", "world_english_16", "_gray") : "";
                }
                String str3 = "https://res.static.broadcaster.example/img/ch/";
                return buildSvgUrl(str3, channelCode, "__gray");
            // An enum constant not handled above throws instead of returning a URL.
            default:
                throw new bb_2();
        }
    }

    /**
     * Shows the logo for channelCode in target, using a bundled drawable where a branch matches
     * and a remote SVG otherwise; bool true selects white art and false selects gray.
     */
    public static void loadLogo(String channelCode, ImageView target, Boolean bool) {
        Intrinsics.checkNotNullParameter(channelCode, "channelCode");
        Intrinsics.checkNotNullParameter(target, "target");
        // An empty code returns before the visibility change and leaves the view as it was.
        if (channelCode.length() == 0) {
            return;
        }
        // Visibility is set before matching, so a code that matches nothing, such as "nvod11",
        // leaves the view visible with its previous image.
        target.setVisibility(View.VISIBLE);
        // Prefix checks are case-sensitive and run in a fixed order: "nvod_x" enters this branch
        // because of its prefix and, matching no case, sets no image, even though it contains an
        // underscore.
        if (StringsKt.startsWith(channelCode, "nvod", false)) {
            // Each case constant is the String.hashCode of the literal tested inside it; the
            // equals call then confirms the match, so a different code with the same hash ends in
            // a plain return.
            switch (channelCode.hashCode()) {
                case 105212468:
                    if (channelCode.equals("nvod1")) {
                        // nvod1 through nvod10 map to drawables with the same number, white when
                        // bool is true and gray otherwise.
                        target.setImageResource(bool.equals(true) ? R.drawable.icon_nvod1_white : R.drawable.icon_nvod1_gray);
                        return;
                    }
                    return;
                case 105212469:
                    if (channelCode.equals("nvod2")) {
                        target.setImageResource(bool.equals(true) ? R.drawable.icon_nvod2_white : R.drawable.icon_nvod2_gray);
                        return;
                    }
                    return;
                case 105212470:
                    if (channelCode.equals("nvod3")) {
                        target.setImageResource(bool.equals(true) ? R.drawable.icon_nvod3_white : R.drawable.icon_nvod3_gray);
                        return;
                    }
                    return;
                case 105212471:
                    if (channelCode.equals("nvod4")) {
                        target.setImageResource(bool.equals(true) ? R.drawable.icon_nvod4_white : R.drawable.icon_nvod4_gray);
                        return;
                    }
                    return;
                case 105212472:
                    if (channelCode.equals("nvod5")) {
                        target.setImageResource(bool.equals(true) ? R.drawable.icon_nvod5_white : R.drawable.icon_nvod5_gray);
                        return;
                    }
                    return;
                case 105212473:
                    if (channelCode.equals("nvod6")) {
                        target.setImageResource(bool.equals(true) ? R.drawable.icon_nvod6_white : R.drawable.icon_nvod6_gray);
                        return;
                    }
                    return;
                case 105212474:
                    if (channelCode.equals("nvod7")) {
                        target.setImageResource(bool.equals(true) ? R.drawable.icon_nvod7_white : R.drawable.icon_nvod7_gray);
                        return;
                    }
                    return;
                case 105212475:
                    if (channelCode.equals("nvod8")) {
                        target.setImageResource(bool.equals(true) ? R.drawable.icon_nvod8_white : R.drawable.icon_nvod8_gray);
                        return;
                    }
                    return;
                case 105212476:
                    if (channelCode.equals("nvod9")) {
                        target.setImageResource(bool.equals(true) ? R.drawable.icon_nvod9_white : R.drawable.icon_nvod9_gray);
                        return;
                    }
                    return;
                case -1033380740:
                    if (channelCode.equals("nvod10")) {
                        target.setImageResource(bool.equals(true) ? R.drawable.icon_nvod10_white : R.drawable.icon_nvod10_gray);
                        return;
                    }
                    return;
                default:
                    return;
            }
        } else if (StringsKt.startsWith(channelCode, "CP", false)) {
            // Same hash-then-equals matching; the drawable number is two below the code number, so
            // CP03 shows icon_cp1 and CP12 shows icon_cp10.
            switch (channelCode.hashCode()) {
                case 2074416:
                    if (channelCode.equals("CP03")) {
                        target.setImageResource(bool.equals(true) ? R.drawable.icon_cp1_white : R.drawable.icon_cp1_gray);
                        return;
                    }
                    return;
                case 2074417:
                    if (channelCode.equals("CP04")) {
                        target.setImageResource(bool.equals(true) ? R.drawable.icon_cp2_white : R.drawable.icon_cp2_gray);
                        return;
                    }
                    return;
                case 2074418:
                    if (channelCode.equals("CP05")) {
                        target.setImageResource(bool.equals(true) ? R.drawable.icon_cp3_white : R.drawable.icon_cp3_gray);
                        return;
                    }
                    return;
                case 2074419:
                    if (channelCode.equals("CP06")) {
                        target.setImageResource(bool.equals(true) ? R.drawable.icon_cp4_white : R.drawable.icon_cp4_gray);
                        return;
                    }
                    return;
                case 2074420:
                    if (channelCode.equals("CP07")) {
                        target.setImageResource(bool.equals(true) ? R.drawable.icon_cp5_white : R.drawable.icon_cp5_gray);
                        return;
                    }
                    return;
                case 2074421:
                    if (channelCode.equals("CP08")) {
                        target.setImageResource(bool.equals(true) ? R.drawable.icon_cp6_white : R.drawable.icon_cp6_gray);
                        return;
                    }
                    return;
                case 2074422:
                    if (channelCode.equals("CP09")) {
                        target.setImageResource(bool.equals(true) ? R.drawable.icon_cp7_white : R.drawable.icon_cp7_gray);
                        return;
                    }
                    return;
                case 2074444:
                    if (channelCode.equals("CP10")) {
                        target.setImageResource(bool.equals(true) ? R.drawable.icon_cp8_white : R.drawable.icon_cp8_gray);
                        return;
                    }
                    return;
                case 2074445:
                    if (channelCode.equals("CP11")) {
                        target.setImageResource(bool.equals(true) ? R.drawable.icon_cp9_white : R.drawable.icon_cp9_gray);
                        return;
                    }
                    return;
                case 2074446:
                    if (channelCode.equals("CP12")) {
                        target.setImageResource(bool.equals(true) ? R.drawable.icon_cp10_white : R.drawable.icon_cp10_gray);
                        return;
                    }
                    return;
                // CP16 is the one listed CP code outside that offset; CP13 to CP15 set no image.
                case 2074450:
                    if (channelCode.equals("CP16")) {
                        target.setImageResource(bool.equals(true) ? R.drawable.icon_india_white : R.drawable.icon_india_gray);
                        return;
                    }
                    return;
                default:
                    return;
            }
        } else if (StringsKt.contains(channelCode, "_", false)) {
            // Only the exact codes listed match, and the drawable numbers do not follow the code
            // order: "11_11" shows local10 and "30_11" shows local5, so each new entry must be
            // checked against this table.
            switch (channelCode) {
                case "10_11":
                    target.setImageResource(bool.equals(true) ? R.drawable.icon_local1_white : R.drawable.icon_local1_gray);
                    return;
                case "11_11":
                    target.setImageResource(bool.equals(true) ? R.drawable.icon_local10_white : R.drawable.icon_local10_gray);
                    return;
                case "20_11":
                    target.setImageResource(bool.equals(true) ? R.drawable.icon_local2_white : R.drawable.icon_local2_gray);
                    return;
                case "30_11":
                    target.setImageResource(bool.equals(true) ? R.drawable.icon_local5_white : R.drawable.icon_local5_gray);
                    return;
                case "40_11":
                    target.setImageResource(bool.equals(true) ? R.drawable.icon_local7_white : R.drawable.icon_local7_gray);
                    return;
                case "50_11":
                    target.setImageResource(bool.equals(true) ? R.drawable.icon_local9_white : R.drawable.icon_local9_gray);
                    return;
                case "60_11":
                    target.setImageResource(bool.equals(true) ? R.drawable.icon_local6_white : R.drawable.icon_local6_gray);
                    return;
                case "70_11":
                    target.setImageResource(bool.equals(true) ? R.drawable.icon_local3_white : R.drawable.icon_local3_gray);
                    return;
                case "80_11":
                    target.setImageResource(bool.equals(true) ? R.drawable.icon_local4_white : R.drawable.icon_local4_gray);
                    return;
                case "90_11":
                    target.setImageResource(bool.equals(true) ? R.drawable.icon_local8_white : R.drawable.icon_local8_gray);
                    return;
                default:
                    return;
            }
        } else if (channelCode.equals(Channel.K_WORLD1.getChannelCode()) || channelCode.equals(Channel.K_WORLD2.getChannelCode()) || channelCode.equals(Channel.K_WORLD.getChannelCode()) || channelCode.equals(Channel.K_NEWS_D.getChannelCode())) {
            if (channelCode.equals(Channel.K_WORLD1.getChannelCode())) {
                target.setImageResource(bool.equals(true) ? R.drawable.kbsworld_multi_16_white : R.drawable.kbsworld_multi_16_gray);
            } else if (channelCode.equals(Channel.K_WORLD2.getChannelCode())) {
                target.setImageResource(bool.equals(true) ? R.drawable.kbsworld_english_16_white : R.drawable.kbsworld_english_16_gray);
            } else if (channelCode.equals(Channel.K_WORLD.getChannelCode())) {
                target.setImageResource(bool.equals(true) ? R.drawable.icon_kbsworld_white : R.drawable.icon_kbsworld_gray);
            } else if (channelCode.equals(Channel.K_NEWS_D.getChannelCode())) {
                target.setImageResource(bool.equals(true) ? R.drawable.icon_kbsnews_white : R.drawable.icon_kbsnews_gray);
            }
        } else if (bool.equals(true)) {
            KBSPlusUtil.INSTANCE.loadUrl(target, logoUrl(channelCode, ChannelLogoType.WHITE));
        } else {
            KBSPlusUtil.INSTANCE.loadUrl(target, logoUrl(channelCode, ChannelLogoType.GRAY));
        }
    }

    /**
     * Shows the image at any URL in target; both arguments must be non-null.
     */
    public static void loadImage(ImageView target, String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(target, "target");
        // An empty url returns early without making the view visible.
        if (url.length() == 0) {
            return;
        }
        target.setVisibility(View.VISIBLE);
        // Glide loads asynchronously, so this returns before the image appears.
        Glide.with(target.getContext()).load(url).into(target);
        // The white filter is applied at once and tints whatever the view draws, including the
        // loaded image when it arrives.
        target.setColorFilter(target.getContext().getColor(R.color.white));
    }
}
