/*
 * Binds a PlaylistView to values observed through its NextUpOverlay r, chosen by type: visibility,
 * the countdown card, the main list, the selected index, fullscreen layout, the next-up flag,
 * related mode and the list in z. Two adapters, y and z, are updated. F holds the related flag set
 * by case 7 and read by cases 3, 4, 5, 7 and the default case, so those cases see the mode only
 * after case 7 has run.
 */
package app.player.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.LiveData;

import app.controls.NextUpOverlay;
import app.ui.lists.PlaylistAdapter;

import com.jwplayer.ui.views.PlaylistFullscreenNextUpView;
import com.jwplayer.ui.views.PlaylistView;

import java.util.List;
import android.view.View;

public final class PlaylistObserver implements Observer {
    // Selects which observed value this instance handles.
    public final int type;
    public final PlaylistView playlistView;

    public PlaylistObserver(PlaylistView playlistView, int type) {
        this.type = type;
        this.playlistView = playlistView;
    }

    @Override
    public final void onChanged(Object value) {
        int type = this.type;
        PlaylistView view = this.playlistView;
        switch(type) {
            case 0: {
                Boolean uiLayerVisible = (Boolean) value;
                Boolean visibleValue = (Boolean) view.r.visible.d();
                boolean visible = visibleValue != null ? visibleValue.booleanValue() : false;
                // Same visibility rule as the other observers: null uiLayerVisible counts as true
                // and null visible counts as false.
                if (uiLayerVisible != null ? uiLayerVisible.booleanValue() : true) {
                    view.setVisibility(visible ? View.VISIBLE : View.GONE);
                } else {
                    view.setVisibility(View.GONE);
                }
                break;
            }
            case 1: {
                Boolean showCountdown = (Boolean) value;
                NextUpCardView card = view.C;
                // The value is unboxed, so it must be non-null. When it is true, the card gets the
                // overlay's duration and countdownSeconds.
                if (showCountdown) {
                    NextUpOverlay overlay = view.r;
                    card.showNextUp(overlay.duration, overlay.countdownSeconds);
                } else {
                    card.hideNextUp();
                }
                break;
            }
            case 2: {
                Boolean visibleValue = (Boolean) value;
                boolean visible;
                if (visibleValue != null) {
                    visible = visibleValue;
                } else {
                    visible = false;
                }

                Boolean uiLayerValue = (Boolean) view.r.uiLayerVisible.d();
                boolean uiLayerVisible;
                if (uiLayerValue != null) {
                    uiLayerVisible = uiLayerValue;
                } else {
                    uiLayerVisible = true;
                }

                view.setVisibility(!uiLayerVisible || !visible ? View.GONE : View.VISIBLE);
                boolean shown = uiLayerVisible && visible;
                view.setVisibility(shown ? View.VISIBLE : View.GONE);
                // The list is refreshed only when the view is shown and the adapter's views
                // already exist. In that case u.b0 also receives y's next index.
                if (shown) {
                    PlaylistAdapter adapter = view.y;
                    if (adapter.viewsCreated) {
                        adapter.notifyDataSetChanged();
                        view.u.b0(view.y.getNextIndex());
                    }
                }
                break;
            }
            case 3: {
                List playlist = (List) value;
                // The current F is passed through, and G is hidden after every load.
                view.y.setPlaylist(playlist, view.F);
                view.G.setVisibility(View.GONE);
                break;
            }
            case 4: {
                Integer index = (Integer)value;
                PlaylistAdapter adapter = view.y;
                int selectedIndex = index;
                // An adapter with hasCurrent keeps its own selection; only otherwise is the
                // observed index adopted.
                if (!adapter.hasCurrent) {
                    adapter.selectedIndex = selectedIndex;
                    adapter.notifyDataSetChanged();
                }

                view.j0();
                // showLoadMore needs a non-empty itemsLive list and F false. With 3 items and F
                // false it becomes true; F true or an empty or null list gives false.
                boolean showLoadMore = view.r.itemsLive.d() != null && ((List)view.r.itemsLive.d()).size() > 0 && !view.F;
                PlaylistAdapter currentAdapter = view.y;
                currentAdapter.showLoadMore = showLoadMore;
                currentAdapter.notifyDataSetChanged();
                break;
            }
            case 5: {
                Boolean fullscreen = (Boolean)value;
                PlaylistFullscreenNextUpView nextUpView = view.C;
                view.t.setVisibility(fullscreen ? View.VISIBLE : View.GONE);
                PlaylistAdapter adapter = view.y;
                // Both adapters get the same hasLeadingItem and are refreshed, so the two lists
                // match the fullscreen state.
                adapter.hasLeadingItem = fullscreen;
                adapter.notifyDataSetChanged();
                PlaylistAdapter moreAdapter = view.z;
                moreAdapter.hasLeadingItem = fullscreen;
                moreAdapter.notifyDataSetChanged();
                // Only fullscreen with F set wires up the next-up view. For each of titleLive,
                // countdownVisibleLive and nextUpTextLive, h runs with owner E before e registers
                // a new observer. A click on the view selects item 0 through PlaylistClickListener
                // type 0.
                if (fullscreen && view.F) {
                    view.r.titleLive.h(view.E);
                    LiveData titleLive = view.r.titleLive;
                    c0_2 owner = view.E;
                    titleLive.e(owner, new FullscreenNextUpObserver(nextUpView, 0));
                    view.r.countdownVisibleLive.h(view.E);
                    view.r.countdownVisibleLive.e(view.E, new PlaylistObserver(view, 1));
                    view.r.nextUpTextLive.h(view.E);
                    view.r.nextUpTextLive.e(view.E, new FullscreenNextUpObserver(nextUpView, 1));
                    nextUpView.setOnClickListener(new PlaylistClickListener(view, 0));
                    nextUpView.setVisibility(View.VISIBLE);
                } else {
                    // In any other state the view is hidden, its title is cleared, hideNextUp is
                    // called and the click listener is removed.
                    nextUpView.setVisibility(View.GONE);
                    nextUpView.setTitle("");
                    nextUpView.hideNextUp();
                    nextUpView.setOnClickListener(null);
                }
                break;
            }
            case 6: {
                Boolean showNextUp = (Boolean)value;
                // No refresh is triggered here.
                view.y.showNextUp = showNextUp;
                break;
            }
            case 7: {
                Boolean relatedValue = (Boolean)value;
                TextView header = view.D;
                boolean related;
                if (relatedValue != null) {
                    related = relatedValue;
                } else {
                    related = false;
                }

                // F is set first, so the setPlaylist below and the other cases read the new mode.
                // showLoadMore is reset to false in either mode.
                view.F = related;
                view.y.showLoadMore = false;
                // In related mode the header shows J and y is reloaded from itemsLive. Otherwise
                // the header shows I. Both branches set the same gravity.
                if (related) {
                    header.setGravity(17);
                    header.setText(view.J);
                    List items = (List)view.r.itemsLive.d();
                    view.y.setPlaylist(items, view.F);
                    view.G.setVisibility(View.GONE);
                } else {
                    header.setText(view.I);
                    header.setGravity(17);
                }
                break;
            }
            default: {
                List playlist = (List) value;
                view.z.setPlaylist(playlist, view.F);
                boolean related = view.F;
                // Related mode also loads the same list into y.
                if (related) {
                    view.y.setPlaylist(playlist, related);
                }

                // playlist must be non-null for size(). For example, 4 items with F false turn
                // showLoadMore on, while an empty list or F true turns it off.
                view.y.showLoadMore = playlist.size() != 0 && !view.F;
                view.y.notifyDataSetChanged();
            }
        }

    }
}
