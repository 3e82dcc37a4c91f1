/*
 * Serializable wrapper for viewing history items, held in a nullable mutable list that starts
 * empty.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.Serializable

@Serializable
data class ViewingHistoryList(
    var data: MutableList<ViewingHistoryItem>? = mutableListOf()
)
