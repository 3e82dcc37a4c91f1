package app.bridge;

import java.util.List;

/**
 * Holds an item list together with the ClipsFragment it belongs to.
 */
public final class ListPair {
    public final ClipsFragment holder;
    public final List items;

    public ListPair(List list, ClipsFragment clipsFragment) {
        this.items = list;
        this.holder = clipsFragment;
    }
}
