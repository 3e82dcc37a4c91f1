package ai.garsato.ad.vast.data

/** The VASTAdTagURI of a wrapper ad: the URL of the next VAST document. */
data class VASTAdTagURI(
    val content: String?
)
