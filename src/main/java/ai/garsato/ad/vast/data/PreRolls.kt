/*
 * Pre-roll settings; every field is nullable, so absent values arrive as null.
 */
package ai.garsato.ad.vast.data

import androidx.annotation.Keep

@Keep
data class PreRolls (
    val whenSkipMessage : Int?,
    val whenSkipButtonAvailAfterMessageShown : Int?,
    val basementURL : String?,
    val basementPage : String?,
    val pagePosDelim : String?,
    val preRoll : MutableList<String>?
)
