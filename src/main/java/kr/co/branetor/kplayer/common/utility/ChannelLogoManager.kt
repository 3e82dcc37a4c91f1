/*
 * Resolves a channel code to a channel logo and shows it in an ImageView, using a bundled drawable
 * when one matches and an SVG fetched from a remote logo folder otherwise. The private URL helpers
 * each join a base folder, a name and a variant suffix with the ".svg" extension, and the public
 * getChannelLogoUrl picks the folder, name and suffix for a channel and logo type.
 * updateUiChannelLogo sorts codes into families by prefix or underscore, maps each known code to a
 * white or gray drawable, and falls through to getChannelLogoUrl plus the Coil-based loadUrl for
 * the rest. updateUiChannelLogoByUrl instead loads any URL through Glide and tints it white.
 */
package kr.co.branetor.kplayer.common.utility

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.bumptech.glide.Glide
import kr.co.branetor.domain.enumeration.Channel
import kr.co.branetor.domain.enumeration.ChannelLogoType
import kr.co.branetor.kplayer.R

/**
 * Holds only constant strings, so the shared instance and any separately constructed one give the
 * same results.
 */
class ChannelLogoManager {

    /**
     * Two remote folders: the first is keyed by channel code, the second by the logo file names
     * below and is used only for the gray and white variants of the two world channels.
     */
    private val mBaseUrlChannelLogo = "https://res.static.media.example/img/ch/"
    private val mBaseUrlChannelLogoMyK = "https://res.static.media.example/img/myk/"

    /**
     * Names used in place of a channel code when building URLs in the second folder.
     */
    private val mKbsWorldMultiHeight16 = "kbsworld_multi_16"
    private val mKbsWorldEnglishHeight16 = "kbsworld_english_16"

    private val mChannelLogoExtension = ".svg"

    companion object {
        /**
         * Created once with the companion object; the constructor stays public, so this is a
         * shared convenience rather than the only instance.
         */
        val instance =
            ChannelLogoManager()
    }

    /**
     * Joins the parts with no separator, so the suffix must carry its own leading underscores; for
     * example code "11" with suffix "__white" gives the channel-folder base followed by
     * "11__white.svg", and the default empty suffix gives "11.svg".
     */
    private fun getChannelLogoUrl(baseUrl: String, code: String, suffix: String = ""): String {
        return baseUrl + code + "${suffix}${mChannelLogoExtension}"
    }

    private fun getDefaultChannelLogoUrl(channelCode: String): String {
        return getChannelLogoUrl(mBaseUrlChannelLogo, channelCode)
    }

    private fun getDefaultWhiteColorChannelLogoUrl(channelCode: String): String {
        return getChannelLogoUrl(mBaseUrlChannelLogo, channelCode, "__white-color")
    }

    private fun getGrayChannelLogoMyKUrl(logoName: String): String {
        // The second folder uses a single underscore before "gray" or "white", while the channel
        // folder uses a double underscore, so the two families of helpers are not interchangeable.
        return getChannelLogoUrl(mBaseUrlChannelLogoMyK, logoName, "_gray")
    }

    private fun getGrayChannelLogoUrl(logoName: String): String {
        return getChannelLogoUrl(mBaseUrlChannelLogo, logoName, "__gray")
    }

    private fun getWhiteChannelLogoMyKUrl(logoName: String): String {
        return getChannelLogoUrl(mBaseUrlChannelLogoMyK, logoName, "_white")
    }

    private fun getWhiteChannelLogoUrl(logoName: String): String {
        return getChannelLogoUrl(mBaseUrlChannelLogo, logoName, "__white")
    }

    /**
     * Chooses the folder and suffix from the logo type; every branch of the when assigns logoUrl,
     * so the initial empty string is only a placeholder.
     */
    fun getChannelLogoUrl(channelCode: String, type: ChannelLogoType): String {
        var logoUrl = ""
        when (type) {
            ChannelLogoType.DEFAULT -> {
                logoUrl =
                    if (channelCode == Channel.K_NEWS_D.channelCode || channelCode == Channel.K_KBSN_DRAMA.channelCode
                        || channelCode == Channel.K_KBSN_JOY.channelCode || channelCode == Channel.K_KBSN_STORY.channelCode
                        || channelCode == Channel.K_KBSN_LIFE.channelCode || channelCode == Channel.K_KBSN_KIDS.channelCode
                    ) {
                        getDefaultWhiteColorChannelLogoUrl(channelCode)
                    } else {
                        getDefaultChannelLogoUrl(channelCode)
                    }
            }
            ChannelLogoType.GRAY -> {
                // The two world channels are looked up by a fixed logo name in the second folder
                // rather than by their own code; any other code goes to the channel folder under
                // its code.
                logoUrl = if (channelCode == Channel.K_WORLD1.channelCode || channelCode == Channel.K_WORLD2.channelCode) {
                    if (channelCode == Channel.K_WORLD1.channelCode) {
                        getGrayChannelLogoMyKUrl(mKbsWorldMultiHeight16)
                    } else if (channelCode == Channel.K_WORLD2.channelCode) {
                        getGrayChannelLogoMyKUrl(mKbsWorldEnglishHeight16)
                    } else
                        ""
                } else {
                    getGrayChannelLogoUrl(channelCode)
                }
            }
            ChannelLogoType.WHITE -> {
                // Same selection as the gray case, differing only in the suffix the helper
                // appends.
                logoUrl = if (channelCode == Channel.K_WORLD1.channelCode || channelCode == Channel.K_WORLD2.channelCode) {
                    if (channelCode == Channel.K_WORLD1.channelCode) {
                        getWhiteChannelLogoMyKUrl(mKbsWorldMultiHeight16)
                    } else if (channelCode == Channel.K_WORLD2.channelCode) {
                        getWhiteChannelLogoMyKUrl(mKbsWorldEnglishHeight16)
                    } else
                        ""
                } else {
                    getWhiteChannelLogoUrl(channelCode)
                }
            }
        }

        return logoUrl
    }

    // Loads an SVG logo from the given url into this view
    fun ImageView.loadUrl(url: String) {
        // A new ImageLoader with an SVG decoder is built on every call, since the remote logos are
        // SVG files that need a decoder registered with the loader.
        val imageLoader = ImageLoader.Builder(this.context)
            .componentRegistry {
                // Inside componentRegistry the receiver is the registry builder, so the labeled
                // this is needed to reach the ImageView's context.
                add(SvgDecoder(this@loadUrl.context))
            }
            .build()

        val request = ImageRequest.Builder(this.context)
            .data(url)
            .target(this)
            .build()
        // Loading is asynchronous: the call returns at once, and the view shows the logo only when
        // the request completes.
        imageLoader.enqueue(request)
    }

    // isWhite selects the white logo variant, otherwise the gray one is shown
    fun updateUiChannelLogo(channelCode: String, target: ImageView, isWhite: Boolean? = true) {
        // The view is made visible before matching, so a code that matches no case inside its
        // family leaves it visible with whatever image it already had, e.g. "nvod11", "CP01" or
        // "15_11".
        target.visibility = View.VISIBLE
        // Family checks run in order, so a code is compared with the Channel constants only if it
        // neither starts with "nvod" or "CP" nor contains an underscore.
        if (channelCode.startsWith("nvod")) {
            when (channelCode) {
                "nvod1" -> {
                    // Comparing with true makes both false and null pick the gray drawable; only
                    // an explicit true selects white, and the same rule holds in every branch
                    // below.
                    if (isWhite == true) {
                        target.setImageResource(R.drawable.ico_24live_logo1_white)
                    } else {
                        target.setImageResource(R.drawable.ico_24live_logo1_gray)
                    }
                }
                "nvod2" -> {
                    if (isWhite == true) {
                        target.setImageResource(R.drawable.ico_24live_logo2_white)
                    } else {
                        target.setImageResource(R.drawable.ico_24live_logo2_gray)
                    }
                }
                "nvod3" -> {
                    if (isWhite == true) {
                        target.setImageResource(R.drawable.ico_24live_logo3_white)
                    } else {
                        target.setImageResource(R.drawable.ico_24live_logo3_gray)
                    }
                }
                "nvod4" -> {
                    if (isWhite == true) {
                        target.setImageResource(R.drawable.ico_24live_logo4_white)
                    } else {
                        target.setImageResource(R.drawable.ico_24live_logo4_gray)
                    }
                }
                "nvod5" -> {
                    if (isWhite == true) {
                        target.setImageResource(R.drawable.ico_24live_logo5_white)
                    } else {
                        target.setImageResource(R.drawable.ico_24live_logo5_gray)
                    }
                }
                "nvod6" -> {
                    if (isWhite == true) {
                        target.setImageResource(R.drawable.ico_24live_logo6_white)
                    } else {
                        target.setImageResource(R.drawable.ico_24live_logo6_gray)
                    }
                }
                "nvod7" -> {
                    if (isWhite == true) {
                        target.setImageResource(R.drawable.ico_24live_logo7_white)
                    } else {
                        target.setImageResource(R.drawable.ico_24live_logo7_gray)
                    }
                }
                "nvod8" -> {
                    if (isWhite == true) {
                        target.setImageResource(R.drawable.ico_24live_logo8_white)
                    } else {
                        target.setImageResource(R.drawable.ico_24live_logo8_gray)
                    }
                }
                "nvod9" -> {
                    if (isWhite == true) {
                        target.setImageResource(R.drawable.ico_24live_logo9_white)
                    } else {
                        target.setImageResource(R.drawable.ico_24live_logo9_gray)
                    }
                }
                "nvod10" -> {
                    if (isWhite == true) {
                        target.setImageResource(R.drawable.ico_24live_logo10_white)
                    } else {
                        target.setImageResource(R.drawable.ico_24live_logo10_gray)
                    }
                }
            }
        } else if (channelCode.startsWith("CP")) {
            // Codes CP03 through CP12 map in order to the numbered live logos 1 to 10; CP16 has
            // its own logo, and codes such as CP13 to CP15 fall into no case.
            when (channelCode) {
                "CP03" -> {
                    if (isWhite == true) {
                        target.setImageResource(R.drawable.ico_kbs__live1_logo_white)
                    } else {
                        target.setImageResource(R.drawable.ico_kbs__live1_logo_gray)
                    }
                }
                "CP04" -> {
                    if (isWhite == true) {
                        target.setImageResource(R.drawable.ico_kbs__live2_logo_white)
                    } else {
                        target.setImageResource(R.drawable.ico_kbs__live2_logo_gray)
                    }
                }
                "CP05" -> {
                    if (isWhite == true) {
                        target.setImageResource(R.drawable.ico_kbs__live3_logo_white)
                    } else {
                        target.setImageResource(R.drawable.ico_kbs__live3_logo_gray)
                    }
                }
                "CP06" -> {
                    if (isWhite == true) {
                        target.setImageResource(R.drawable.ico_kbs__live4_logo_white)
                    } else {
                        target.setImageResource(R.drawable.ico_kbs__live4_logo_gray)
                    }
                }
                "CP07" -> {
                    if (isWhite == true) {
                        target.setImageResource(R.drawable.ico_kbs__live5_logo_white)
                    } else {
                        target.setImageResource(R.drawable.ico_kbs__live5_logo_gray)
                    }
                }
                "CP08" -> {
                    if (isWhite == true) {
                        target.setImageResource(R.drawable.ico_kbs__live6_logo_white)
                    } else {
                        target.setImageResource(R.drawable.ico_kbs__live6_logo_gray)
                    }
                }
                "CP09" -> {
                    if (isWhite == true) {
                        target.setImageResource(R.drawable.ico_kbs__live7_logo_white)
                    } else {
                        target.setImageResource(R.drawable.ico_kbs__live7_logo_gray)
                    }
                }
                "CP10" -> {
                    if (isWhite == true) {
                        target.setImageResource(R.drawable.ico_kbs__live8_logo_white)
                    } else {
                        target.setImageResource(R.drawable.ico_kbs__live8_logo_gray)
                    }
                }
                "CP11" -> {
                    if (isWhite == true) {
                        target.setImageResource(R.drawable.ico_kbs__live9_logo_white)
                    } else {
                        target.setImageResource(R.drawable.ico_kbs__live9_logo_gray)
                    }
                }
                "CP12" -> {
                    if (isWhite == true) {
                        target.setImageResource(R.drawable.ico_kbs__live10_logo_white)
                    } else {
                        target.setImageResource(R.drawable.ico_kbs__live10_logo_gray)
                    }
                }
                "CP16" -> {
                    if (isWhite == true) {
                        target.setImageResource(R.drawable.ico_ddindia_logo_white)
                    } else {
                        target.setImageResource(R.drawable.ico_ddindia_logo_gray)
                    }
                }
            }
        } else if (channelCode.contains("_")) {
            // Regional codes share the "_11" ending and differ in the leading two digits, each
            // mapped to one regional drawable.
            when (channelCode) {
                "10_11" -> {
                    if (isWhite == true) {
                        target.setImageResource(R.drawable.ico_kbs_local_busan_white)
                    } else {
                        target.setImageResource(R.drawable.ico_kbs_local_busan_gray)
                    }
                }
                "11_11" -> {
                    if (isWhite == true) {
                        target.setImageResource(R.drawable.ico_kbs_local_ulsan_white)
                    } else {
                        target.setImageResource(R.drawable.ico_kbs_local_ulsan_gray)
                    }
                }
                "20_11" -> {
                    if (isWhite == true) {
                        target.setImageResource(R.drawable.ico_kbs_local_changwon_white)
                    } else {
                        target.setImageResource(R.drawable.ico_kbs_local_changwon_gray)
                    }
                }
                "30_11" -> {
                    if (isWhite == true) {
                        target.setImageResource(R.drawable.ico_kbs_local_daegu_white)
                    } else {
                        target.setImageResource(R.drawable.ico_kbs_local_daegu_gray)
                    }
                }
                "40_11" -> {
                    if (isWhite == true) {
                        target.setImageResource(R.drawable.ico_kbs_local_gwangju_white)
                    } else {
                        target.setImageResource(R.drawable.ico_kbs_local_gwangju_gray)
                    }
                }
                "50_11" -> {
                    if (isWhite == true) {
                        target.setImageResource(R.drawable.ico_kbs_local_jeonju_white)
                    } else {
                        target.setImageResource(R.drawable.ico_kbs_local_jeonju_gray)
                    }
                }
                "60_11" -> {
                    if (isWhite == true) {
                        target.setImageResource(R.drawable.ico_kbs_local_daejeon_white)
                    } else {
                        target.setImageResource(R.drawable.ico_kbs_local_daejeon_gray)
                    }
                }
                "70_11" -> {
                    if (isWhite == true) {
                        target.setImageResource(R.drawable.ico_kbs_local_cheongju_white)
                    } else {
                        target.setImageResource(R.drawable.ico_kbs_local_cheongju_gray)
                    }
                }
                "80_11" -> {
                    if (isWhite == true) {
                        target.setImageResource(R.drawable.ico_kbs_local_chuncheon_white)
                    } else {
                        target.setImageResource(R.drawable.ico_kbs_local_chuncheon_gray)
                    }
                }
                "90_11" -> {
                    if (isWhite == true) {
                        target.setImageResource(R.drawable.ico_kbs_local_jeju_white)
                    } else {
                        target.setImageResource(R.drawable.ico_kbs_local_jeju_gray)
                    }
                }
            }
        } else {
            when (channelCode) {
                // These four channels use bundled drawables, so for them this method never reaches
                // the remote URL path, even though getChannelLogoUrl also builds URLs for the
                // world channels.
                Channel.K_WORLD1.channelCode, Channel.K_WORLD2.channelCode, Channel.K_WORLD.channelCode, Channel.K_NEWS_D.channelCode -> {
                    if (channelCode == Channel.K_WORLD1.channelCode) {
                        if (isWhite == true) {
                            target.setImageResource(R.drawable.kbsworld_multi_16_white)
                        } else {
                            target.setImageResource(R.drawable.kbsworld_multi_16_gray)
                        }
                    } else if (channelCode == Channel.K_WORLD2.channelCode) {
                        if (isWhite == true) {
                            target.setImageResource(R.drawable.kbsworld_english_16_white)
                        } else {
                            target.setImageResource(R.drawable.kbsworld_english_16_gray)
                        }
                    } else if (channelCode == Channel.K_WORLD.channelCode) {
                        if (isWhite == true) {
                            target.setImageResource(R.drawable.ic_kbsworld_logo_w)
                        } else {
                            target.setImageResource(R.drawable.ic_kbsworld_logo_g)
                        }
                    } else if (channelCode == Channel.K_NEWS_D.channelCode) {
                        if (isWhite == true) {
                            target.setImageResource(R.drawable.ic_kbsnews_logo_w)
                        } else {
                            target.setImageResource(R.drawable.ic_kbsnews_logo_g)
                        }
                    }
                }
                else -> {
                    // Any other code is fetched from the remote folder as an SVG, with the white
                    // or gray type following the same isWhite rule.
                    if (isWhite == true) {
                        target.loadUrl(getChannelLogoUrl(channelCode, ChannelLogoType.WHITE))
                    } else {
                        target.loadUrl(getChannelLogoUrl(channelCode, ChannelLogoType.GRAY))
                    }
                }
            }
        }
    }

    /**
     * Loads the image through Glide rather than the Coil loader used by loadUrl, so it works for
     * any format Glide decodes and needs no channel code.
     */
    fun updateUiChannelLogoByUrl(url: String, target: ImageView, isWhite: Boolean? = true) {
        target.visibility = View.VISIBLE
        Glide.with(target.context).
        load(url).into(target)
        // The white color filter stays set on the view and tints every later drawable shown in it,
        // not only the image loaded here.
        target.setColorFilter(ContextCompat.getColor(target.context, R.color.white))
    }
}
