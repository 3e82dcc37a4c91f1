/*
 * Binds a channel group's RecyclerView to an OnairPlayerItemAdapter in a two-column grid and sends
 * item taps to the view model. A tap on a channel whose code differs from the current one stores
 * the current item as previous, makes the tapped item current, then refreshes schedules. Tapping
 * the channel already playing changes nothing.
 */
package kr.co.branetor.kplayer.viewmodel

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.branetor.kplayer.data.newModel.OnairItem
import kr.co.branetor.kplayer.presentation.adapter.onair.OnairPlayerItemAdapter
import kr.co.branetor.kplayer.presentation.player.onair.OnairChannelGroupItems

internal fun bindChannelRecycler(
    items: OnairChannelGroupItems,
    model: OnairCallbackScreenViewModel,
    list: List<OnairItem>,
): RecyclerView =
    items.recyclerView.also { recyclerView ->
        OnairPlayerItemAdapter(
            model.getCurrentOnairItem().value,
            { onairItem ->
                val currentOnairItem = model.getCurrentOnairItem().value
                // Switch channels only when a different channel was picked
                if (onairItem.channel_code != currentOnairItem?.channel_code) {
                    // The old current item is read before being replaced, so it can be stored as
                    // previous; it may be null when nothing was selected yet.
                    model.updatePreviousOnairItem(currentOnairItem)
                    model.updateCurrentOnairItem(onairItem)
                    model.updateSchedules()
                }
            },
            list,
        ).let {
            recyclerView.adapter = it
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
        }
    }
