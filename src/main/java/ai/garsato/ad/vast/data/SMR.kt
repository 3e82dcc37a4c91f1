package ai.garsato.ad.vast.data

/** One SMR entry of the policy XML: its location attribute and the ad URL text. */
data class SMR(
    val loc: String,
    val url: String
)
