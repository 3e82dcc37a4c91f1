/*
 * Resolves a channel code to its logo and shows it in an ImageView. getChannelLogoUrl builds a
 * remote SVG address from a base path, the code or a fixed file stem, a style suffix and the
 * extension. updateUiChannelLogo first tries bundled white or gray drawables for known code
 * families and falls back to loading that remote SVG through a Coil loader with an SVG decoder.
 * updateUiChannelLogoByUrl loads a ready-made URL through Glide and tints it white. The class
 * keeps no mutable state, so the shared instance can be used from any caller.
 */
package kr.co.branetor.kplayer.s3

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
 * Stateless helper; every field is a constant string, so its methods can be called in any order.
 */
class ChannelLogoManager {

    companion object {
        /**
         * Created once with the companion object. The constructor stays public, so other instances
         * can still exist.
         */
        val instance = ChannelLogoManager()
    }

    /**
     * Base path for logos named by channel code, used by every branch except the two world-channel
     * cases in GRAY and WHITE.
     */
    private val mBaseUrlChannelLogo = "https://res.static.broadcaster.example/img/ch/"
    /**
     * Base path for the two world-channel logos, which are named by the fixed stems below rather
     * than by channel code.
     */
    private val mBaseUrlChannelLogoMyK = "https://res.static.broadcaster.example/img/myk/"

    /**
     * File stems passed in place of a channel code to the MyK builders; they join with a single
     * underscore, e.g. kbsworld_multi_16 plus gray gives kbsworld_multi_16_gray.svg under the MyK
     * base.
     */
    private val mKbsWorldMultiHeight16 = "kbsworld_multi_16"
    private val mKbsWorldEnglishHeight16 = "kbsworld_english_16"

    private val mChannelLogoExtension = ".svg"

    /**
     * The type picks the colour style and the code picks the builder. For example, code "abc" with
     * GRAY gives the base path plus abc__gray.svg, and with DEFAULT gives plus abc.svg.
     */
    fun getChannelLogoUrl(channelCode: String, type: ChannelLogoType) =
        when (type) {
            ChannelLogoType.DEFAULT -> {
                when (channelCode) {
                    // These six codes get the __white-color variant under DEFAULT; all other codes
                    // get the bare name.
                    Channel.K_NEWS_D.channelCode,
                    Channel.K_KBSN_DRAMA.channelCode,
                    Channel.K_KBSN_JOY.channelCode,
                    Channel.K_KBSN_STORY.channelCode,
                    Channel.K_KBSN_LIFE.channelCode,
                    Channel.K_KBSN_KIDS.channelCode
                    -> getDefaultWhiteColorChannelLogoUrl(channelCode)
                    else -> getDefaultChannelLogoUrl(channelCode)
                }
            }

            ChannelLogoType.GRAY -> {
                when (channelCode) {
                    // The two world channels have no per-code file and map to their MyK stem
                    // instead.
                    Channel.K_WORLD1.channelCode,
                    Channel.K_WORLD2.channelCode,
                    -> {
                        when (channelCode) {
                            Channel.K_WORLD1.channelCode -> getGrayChannelLogoMyKUrl(
                                mKbsWorldMultiHeight16
                            )

                            Channel.K_WORLD2.channelCode -> getGrayChannelLogoMyKUrl(
                                mKbsWorldEnglishHeight16
                            )

                            else -> ""
                        }
                    }

                    else -> {
                        // Any other code, including one that matches no Channel, still yields a
                        // URL; nothing checks that the file exists.
                        getGrayChannelLogoUrl(channelCode)
                    }
                }
            }

            ChannelLogoType.WHITE -> {
                when (channelCode) {
                    Channel.K_WORLD1.channelCode,
                    Channel.K_WORLD2.channelCode,
                    -> {
                        when (channelCode) {
                            Channel.K_WORLD1.channelCode -> {
                                getWhiteChannelLogoMyKUrl(mKbsWorldMultiHeight16)
                            }

                            Channel.K_WORLD2.channelCode -> {
                                getWhiteChannelLogoMyKUrl(mKbsWorldEnglishHeight16)
                            }

                            else -> ""
                        }
                    }

                    else -> {
                        getWhiteChannelLogoUrl(channelCode)
                    }
                }
            }
        }

    /**
     * The base path, the code and .svg are joined with no separator; the style builders below add
     * a double-underscore suffix.
     */
    private fun getDefaultChannelLogoUrl(channelCode: String) =
        "${mBaseUrlChannelLogo}${channelCode}${mChannelLogoExtension}"

    private fun getDefaultWhiteColorChannelLogoUrl(channelCode: String) =
        "${mBaseUrlChannelLogo}${channelCode}__white-color${mChannelLogoExtension}"

    private fun getGrayChannelLogoUrl(channelCode: String) =
        "${mBaseUrlChannelLogo}${channelCode}__gray${mChannelLogoExtension}"

    private fun getWhiteChannelLogoUrl(channelCode: String) =
        "${mBaseUrlChannelLogo}${channelCode}__white${mChannelLogoExtension}"

    /**
     * Unlike the per-code builders, this one and the white one below use a single underscore
     * before the style.
     */
    private fun getGrayChannelLogoMyKUrl(channelCode: String) =
        "${mBaseUrlChannelLogoMyK}${channelCode}_gray${mChannelLogoExtension}"

    private fun getWhiteChannelLogoMyKUrl(channelCode: String) =
        "${mBaseUrlChannelLogoMyK}${channelCode}_white${mChannelLogoExtension}"

    /**
     * Glide loads asynchronously, while the white colour filter is set at once on the view, so
     * whatever image arrives is tinted white. isSelected does not affect the result.
     */
    fun updateUiChannelLogoByUrl(
        url: String,
        target: ImageView,
        isSelected: Boolean? = true
    ) {
        // The view is made visible before the load starts, so it shows even while the image is
        // still loading.
        target.visibility = View.VISIBLE
        Glide.with(target.context)
            .load(url)
            .into(target)
        target.setColorFilter(ContextCompat.getColor(target.context, R.color.white))
    }

    /**
     * isSelected is compared with == true, so both null and false choose the gray variant. Only
     * codes that reach the final branch go over the network; all the others use bundled drawables.
     */
    fun updateUiChannelLogo(
        channelCode: String,
        target: ImageView,
        isSelected: Boolean? = true
    ) {
        // The view is made visible before any branch runs. A code that matches a family but none
        // of its listed values leaves the view showing its previous image, because the inner when
        // blocks have no else branch.
        target.visibility = View.VISIBLE
        // Prefix tests run in this order, so a code that starts with nvod or CP is never tested
        // for an underscore.
        if (channelCode.startsWith("nvod")) {
            when (channelCode) {
                "nvod1" -> target.setImageResource(if (isSelected == true) R.drawable.ico_24live_logo1_white else R.drawable.ico_24live_logo1_gray)
                "nvod2" -> target.setImageResource(if (isSelected == true) R.drawable.ico_24live_logo2_white else R.drawable.ico_24live_logo2_gray)
                "nvod3" -> target.setImageResource(if (isSelected == true) R.drawable.ico_24live_logo3_white else R.drawable.ico_24live_logo3_gray)
                "nvod4" -> target.setImageResource(if (isSelected == true) R.drawable.ico_24live_logo4_white else R.drawable.ico_24live_logo4_gray)
                "nvod5" -> target.setImageResource(if (isSelected == true) R.drawable.ico_24live_logo5_white else R.drawable.ico_24live_logo5_gray)
                "nvod6" -> target.setImageResource(if (isSelected == true) R.drawable.ico_24live_logo6_white else R.drawable.ico_24live_logo6_gray)
                "nvod7" -> target.setImageResource(if (isSelected == true) R.drawable.ico_24live_logo7_white else R.drawable.ico_24live_logo7_gray)
                "nvod8" -> target.setImageResource(if (isSelected == true) R.drawable.ico_24live_logo8_white else R.drawable.ico_24live_logo8_gray)
                "nvod9" -> target.setImageResource(if (isSelected == true) R.drawable.ico_24live_logo9_white else R.drawable.ico_24live_logo9_gray)
                "nvod10" -> target.setImageResource(if (isSelected == true) R.drawable.ico_24live_logo10_white else R.drawable.ico_24live_logo10_gray)
            }
        } else if (channelCode.startsWith("CP")) {
            // Only the listed CP codes map to drawables; the numbering skips CP13 to CP15, so
            // those codes, like any other unlisted CP code, set no image.
            when (channelCode) {
                "CP03" -> target.setImageResource(if (isSelected == true) R.drawable.ico_kbs__live1_logo_white else R.drawable.ico_kbs__live1_logo_gray)
                "CP04" -> target.setImageResource(if (isSelected == true) R.drawable.ico_kbs__live2_logo_white else R.drawable.ico_kbs__live2_logo_gray)
                "CP05" -> target.setImageResource(if (isSelected == true) R.drawable.ico_kbs__live3_logo_white else R.drawable.ico_kbs__live3_logo_gray)
                "CP06" -> target.setImageResource(if (isSelected == true) R.drawable.ico_kbs__live4_logo_white else R.drawable.ico_kbs__live4_logo_gray)
                "CP07" -> target.setImageResource(if (isSelected == true) R.drawable.ico_kbs__live5_logo_white else R.drawable.ico_kbs__live5_logo_gray)
                "CP08" -> target.setImageResource(if (isSelected == true) R.drawable.ico_kbs__live6_logo_white else R.drawable.ico_kbs__live6_logo_gray)
                "CP09" -> target.setImageResource(if (isSelected == true) R.drawable.ico_kbs__live7_logo_white else R.drawable.ico_kbs__live7_logo_gray)
                "CP10" -> target.setImageResource(if (isSelected == true) R.drawable.ico_kbs__live8_logo_white else R.drawable.ico_kbs__live8_logo_gray)
                "CP11" -> target.setImageResource(if (isSelected == true) R.drawable.ico_kbs__live9_logo_white else R.drawable.ico_kbs__live9_logo_gray)
                "CP12" -> target.setImageResource(if (isSelected == true) R.drawable.ico_kbs__live10_logo_white else R.drawable.ico_kbs__live10_logo_gray)
                "CP16" -> target.setImageResource(if (isSelected == true) R.drawable.ico_ddindia_logo_white else R.drawable.ico_ddindia_logo_gray)
            }
        } else if (channelCode.contains("_")) {
            // Every listed code here has the form area_11, where the area number selects a
            // regional drawable.
            when (channelCode) {
                "10_11" -> target.setImageResource(if (isSelected == true) R.drawable.ico_kbs_local_busan_white else R.drawable.ico_kbs_local_busan_gray)
                "11_11" -> target.setImageResource(if (isSelected == true) R.drawable.ico_kbs_local_ulsan_white else R.drawable.ico_kbs_local_ulsan_gray)
                "20_11" -> target.setImageResource(if (isSelected == true) R.drawable.ico_kbs_local_changwon_white else R.drawable.ico_kbs_local_changwon_gray)
                "30_11" -> target.setImageResource(if (isSelected == true) R.drawable.ico_kbs_local_daegu_white else R.drawable.ico_kbs_local_daegu_gray)
                "40_11" -> target.setImageResource(if (isSelected == true) R.drawable.ico_kbs_local_gwangju_white else R.drawable.ico_kbs_local_gwangju_gray)
                "50_11" -> target.setImageResource(if (isSelected == true) R.drawable.ico_kbs_local_jeonju_white else R.drawable.ico_kbs_local_jeonju_gray)
                "60_11" -> target.setImageResource(if (isSelected == true) R.drawable.ico_kbs_local_daejeon_white else R.drawable.ico_kbs_local_daejeon_gray)
                "70_11" -> target.setImageResource(if (isSelected == true) R.drawable.ico_kbs_local_cheongju_white else R.drawable.ico_kbs_local_cheongju_gray)
                "80_11" -> target.setImageResource(if (isSelected == true) R.drawable.ico_kbs_local_chuncheon_white else R.drawable.ico_kbs_local_chuncheon_gray)
                "90_11" -> target.setImageResource(if (isSelected == true) R.drawable.ico_kbs_local_jeju_white else R.drawable.ico_kbs_local_jeju_gray)
            }
        } else if (channelCode == Channel.K_WORLD1.channelCode
            || channelCode == Channel.K_WORLD2.channelCode
            || channelCode == Channel.K_WORLD.channelCode
            || channelCode == Channel.K_NEWS_D.channelCode
        ) {
            // These four channels use bundled drawables, so their logos never depend on the
            // network.
            if (channelCode == Channel.K_WORLD1.channelCode) {
                target.setImageResource(if (isSelected == true) R.drawable.kbsworld_multi_16_white else R.drawable.kbsworld_multi_16_gray)
            } else if (channelCode == Channel.K_WORLD2.channelCode) {
                target.setImageResource(if (isSelected == true) R.drawable.kbsworld_english_16_white else R.drawable.kbsworld_english_16_gray)
            } else if (channelCode == Channel.K_WORLD.channelCode) {
                target.setImageResource(if (isSelected == true) R.drawable.ic_kbsworld_logo_w else R.drawable.ic_kbsworld_logo_g)
            } else if (channelCode == Channel.K_NEWS_D.channelCode) {
                target.setImageResource(if (isSelected == true) R.drawable.ic_kbsnews_logo_w else R.drawable.ic_kbsnews_logo_g)
            }
        } else {
            // Codes reaching here are never K_WORLD1 or K_WORLD2, so getChannelLogoUrl always
            // takes its per-code builder with the __white or __gray suffix, never the MyK one.
            if (isSelected == true) {
                target.loadUrl(getChannelLogoUrl(channelCode, ChannelLogoType.WHITE))
            } else {
                target.loadUrl(getChannelLogoUrl(channelCode, ChannelLogoType.GRAY))
            }
        }
    }

    // Loads an SVG logo through a Coil loader with an SVG decoder registered.
    fun ImageView.loadUrl(url: String) {
        // A new loader is built on every call. Registering SvgDecoder lets Coil decode the .svg
        // files that getChannelLogoUrl returns.
        val loader = ImageLoader.Builder(context)
            .componentRegistry { add(SvgDecoder(context)) }
            .build()

        val request = ImageRequest.Builder(context)
            .data(url)
            .target(this)
            .build()

        // enqueue returns at once and sets the image on this view when loading finishes. A failed
        // load leaves the view's current image unchanged.
        loader.enqueue(request)
    }
}
