/*
 * Groups five nullable parts, including a VASTAdTagURI and Creatives, into one value.
 */
package ai.garsato.ad.vast.data

import androidx.annotation.Keep

@Keep
data class Wrapper(
    val adSystem: AdSystem?,
    val vastAdTagUri : VASTAdTagURI?,
    val error : Error?,
    val impression : Impression?,
    val creative : Creatives?
)
