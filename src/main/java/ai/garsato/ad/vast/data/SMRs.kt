package ai.garsato.ad.vast.data

/** The policy XML's SMRs section: the attributes it shares with PreRolls and its SMR entries. */
data class SMRs(
    val whenSkipMessage: Int?,
    val whenSkipButtonAvailAfterMessageShown: Int?,
    val basementURL: String?,
    val basementPage: String?,
    val pagePosDelim: String?,
    val smr: MutableList<SMR>?
)
