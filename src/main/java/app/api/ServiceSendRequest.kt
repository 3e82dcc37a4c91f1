/*
 * Sends a service log carrying app, ekbsId, type, quality and the program, episode and media
 * identifiers through one of two receivers. The tagged variant casts its payload to ScheduleStore,
 * while the VOD-only variant uses its repository api directly.
 */
package app.api

import app.data.ScheduleStore
import app.tagged.TaggedHolder

suspend fun TaggedHolder.sendServiceTagged(
    app: String,
    ekbsId: String,
    type: Int,
    quality: Int,
    PROGRAM_ID: String,
    EPISODE_ID: String,
    EKBS_ID: String,
    MEDIA_ID: String,
): Any? {
    // A payload that is not a ScheduleStore throws ClassCastException here.
    val scheduleStore = payload as ScheduleStore
    return scheduleStore.api.sendServiceLog(
        app = app,
        ekbsId = ekbsId,
        type = type,
        quality = quality,
        PROGRAM_ID = PROGRAM_ID,
        EPISODE_ID = EPISODE_ID,
        EKBS_ID = EKBS_ID,
        MEDIA_ID = MEDIA_ID
    )
}

suspend fun VodOnlyHolder.sendServiceVodOnly(
    quality: Int,
    type: Int,
    app: String,
    ekbsId: String,
    PROGRAM_ID: String,
    EPISODE_ID: String,
    EKBS_ID: String,
    MEDIA_ID: String,
): Any? {
    // Quality and type come first here, unlike in sendServiceTagged, so positional callers must
    // follow this order.
    return repository.api.sendServiceLog(
        quality = quality,
        type = type,
        app = app,
        ekbsId = ekbsId,
        PROGRAM_ID = PROGRAM_ID,
        EPISODE_ID = EPISODE_ID,
        EKBS_ID = EKBS_ID,
        MEDIA_ID = MEDIA_ID
    )
}
