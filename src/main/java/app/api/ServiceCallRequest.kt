/*
 * Fetches service information for a schedule category, channel and date through one of two
 * receiver types.
 */
package app.api

suspend fun WwwRepositoryOwner.callServiceWww(
    scheduleCateCode: String,
    channelCode: String,
    vodCode: String,
    date: String,
): Any? {
    // This variant calls a repository method directly instead of going through its api.
    return repository.getWwwServiceInfo(
        scheduleCateCode = scheduleCateCode,
        channelCode = channelCode,
        vodCode = vodCode,
        date = date
    )
}

suspend fun MfVodRepositoryOwner.callServiceMfVod(
    scheduleCateCode: String,
    channelCode: String,
    stationCode: String,
    date: String,
): Any? {
    // This variant goes through the api and takes a station code where the Www variant takes a VOD
    // code.
    return repository.api.getServiceInfo(
        scheduleCateCode = scheduleCateCode,
        channelCode = channelCode,
        stationCode = stationCode,
        date = date
    )
}
