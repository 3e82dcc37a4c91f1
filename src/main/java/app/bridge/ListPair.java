package app.bridge;

import java.util.List;

import kr.co.branetor.kplayer.presentation.fragment.vod.TVClipFragment;

/**
 * Holds an item list together with the clips fragment (MAIN's TVClipFragment) it belongs to.
 */
public final class ListPair {
    public final TVClipFragment holder;
    public final List items;

    public ListPair(List list, TVClipFragment clipsFragment) {
        this.items = list;
        this.holder = clipsFragment;
    }
}
