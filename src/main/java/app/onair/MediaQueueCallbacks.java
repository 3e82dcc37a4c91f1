/*
 * Dispatches Cast callbacks to one of two targets chosen by kind. With kind 1 the target is a
 * CastSession, and sendMessage turns its arguments into an event appended to a queue reached
 * through the session. With kind 2 the target is an s7.c_2 whose id list d and id-keyed
 * SparseIntArray e are updated as queue callbacks arrive. Handlers that change state call f() once
 * their id lookups succeed and end with g(). An id missing from e makes them call b() and return
 * before f(). Callbacks with empty bodies ignore their events.
 */
package app.onair;

import android.util.Log;
import android.util.SparseIntArray;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.internal.cast.j5_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public final class MediaQueueCallbacks {

    // 1: session event logging on a CastSession, 2: updates of a media queue
    public final int kind;
    /**
     * Each handler casts this to its kind's type, a CastSession for kind 1 or an s7.c_2 for kind
     * 2; a mismatch throws ClassCastException when the handler runs.
     */
    public final Object target;

    public void onStatusUpdated() {}
    public void onMetadataUpdated() {}
    public void onQueueStatusUpdated() {}
    public void onPreloadStatusUpdated() {}

    /**
     * Creates the kind-1 callback; requireNonNull throws NullPointerException here rather than
     * later inside sendMessage.
     */
    public MediaQueueCallbacks(CastSession castSession) {
        this.kind = 1;
        Objects.requireNonNull(castSession);
        this.target = castSession;
    }
    public void sendMessage(String message, long mediaEndedPositionMs, int jumpBackOnTailDiscontinuityMs, long systemTimeMs, long nextSampleTimeUs) {
        // Only kind 1 records anything, so a kind-2 instance ignores sendMessage entirely.
        switch (this.kind) {
            case 1:
                // When the session's l is null there is no queue to append to, and the call
                // returns with nothing recorded.
                j5_2 sessionData = ((CastSession) this.target).l;
                if (sessionData != null) {
                    // The builder takes the message and the four numbers unchanged, and the built
                    // event is given the queue's h value before it is added to the queue's d list.
                    com.google.android.gms.internal.cast.a_2 eventQueue = sessionData.b.l();
                    com.google.android.gms.internal.cast.l0_2 builder = new com.google.android.gms.internal.cast.l0_2(message);
                    builder.b = mediaEndedPositionMs;
                    builder.c = jumpBackOnTailDiscontinuityMs;
                    builder.d = systemTimeMs;
                    builder.e = nextSampleTimeUs;
                    com.google.android.gms.internal.cast.m0_2 event = new com.google.android.gms.internal.cast.m0_2(builder);
                    event.f = eventQueue.h;
                    eventQueue.d.add(event);
                    return;
                }
                return;
        }
    }
    public void onMessageSent(String message, long mediaEndedPositionMs, int jumpBackOnTailDiscontinuityMs, long systemTimeMs, long nextSampleTimeUs) {
    }

    public void onItemsSet(int[] itemIds) {
        switch (this.kind) {
            case 2:
                s7.c_2 mediaQueueManager = (s7.c_2) this.target;
                // Comparing the converted list with d makes a repeated set a no-op: sending [3, 5]
                // while d already equals [3, 5] skips the whole reset.
                ArrayList newItemIds = v7.a_2.e(itemIds);
                if (!mediaQueueManager.d.equals(newItemIds)) {
                    // A different list resets everything: the f cache and the g list are emptied
                    // before d is replaced, then c(), h() and g() run in that order.
                    mediaQueueManager.f();
                    mediaQueueManager.f.evictAll();
                    mediaQueueManager.g.clear();
                    mediaQueueManager.d = newItemIds;
                    mediaQueueManager.c();
                    mediaQueueManager.h();
                    mediaQueueManager.g();
                }
        }
    }
    public void onItemsAdded(int[] itemIds) {}
    public void onItemsInsertedAt(int[] itemIds, int indexBefore) {
        switch (this.kind) {
            case 2:
                s7.c_2 mediaQueueManager = (s7.c_2) this.target;
                final int indexAfter;
                // indexBefore 0 means append, so with d = [7, 8, 9] the new ids go in at position
                // 3.
                if (indexBefore == 0) {
                    indexAfter = mediaQueueManager.d.size();
                } else {
                    final SparseIntArray sparseIntArray = mediaQueueManager.e;
                    // Otherwise indexBefore is used as a key of e and the stored value becomes the
                    // insertion position; if e maps 8 to 1, inserting [4] into [7, 8, 9] gives [7,
                    // 4, 8, 9]. An unknown key calls b() and leaves d unchanged.
                    indexAfter = sparseIntArray.get(indexBefore, -1);
                    if (indexAfter == -1) {
                        mediaQueueManager.b();
                        return;
                    }
                }
                mediaQueueManager.f();
                mediaQueueManager.d.addAll(indexAfter, v7.a_2.e(itemIds));
                mediaQueueManager.c();
                final Set set = mediaQueueManager.m;
                synchronized (set) {
                    Iterator iterator = set.iterator();
                    if (iterator.hasNext()) {
                        if (iterator.next() == null) {
                            throw null;
                        }
                        throw new ClassCastException();
                    }
                }
                mediaQueueManager.g();
                return;
        }
    }
    public void onItemsInsertedAtEnd(int[] itemIds, int indexBefore) {}
    public void onItemsRemoved(int[] itemIds) {
        switch (this.kind) {
            case 2:
                s7.c_2 mediaQueueManager = (s7.c_2) this.target;
                final ArrayList arrayList = new ArrayList();
                for (int i = 0; i < itemIds.length; i++) {
                    final int itemId = itemIds[i];
                    // Entries are dropped from f as each id is visited, so an unknown id later in
                    // the array aborts the batch after earlier ids were already removed from f.
                    mediaQueueManager.f.remove(itemId);
                    final SparseIntArray sparseIntArray = mediaQueueManager.e;
                    final int index = sparseIntArray.get(itemId, -1);
                    if (index == -1) {
                        mediaQueueManager.b();
                        return;
                    }
                    arrayList.add(index);
                }
                // Positions are sorted ascending before being passed to v7.a_2.d; an empty itemIds
                // array still reaches f(), d() and g() with an empty list.
                Collections.sort(arrayList);
                mediaQueueManager.f();
                v7.a_2.d(arrayList);
                mediaQueueManager.d();
                mediaQueueManager.g();
        }
    }
    public void onItemsRemovedFromSet(int[] itemIds) {}
    public void onItemsDeleted(int[] itemIds) {
        switch (this.kind) {
            case 2:
                final ArrayList arrayList = new ArrayList();
                for (int i = 0; i < itemIds.length; i++) {
                    final int itemId = itemIds[i];
                    final s7.c_2 mediaQueueManager = (s7.c_2) this.target;
                    mediaQueueManager.f.remove(itemId);
                    final SparseIntArray sparseIntArray = mediaQueueManager.e;
                    final int index = sparseIntArray.get(itemId, -1);
                    if (index == -1) {
                        mediaQueueManager.b();
                        return;
                    }
                    // Unlike onItemsRemoved, the id is also deleted from e, so a later lookup of
                    // that id returns -1; an empty input skips every manager call below.
                    sparseIntArray.delete(itemId);
                    arrayList.add(index);
                }
                if (!arrayList.isEmpty()) {
                    Collections.sort(arrayList);
                    final s7.c_2 mediaQueueManager2 = (s7.c_2) this.target;
                    mediaQueueManager2.f();
                    // removeAll drops every element equal to a given id, so with d = [1, 2, 3] and
                    // itemIds [2], d becomes [1, 3].
                    mediaQueueManager2.d.removeAll(v7.a_2.e(itemIds));
                    mediaQueueManager2.c();
                    v7.a_2.d(arrayList);
                    final Set set = mediaQueueManager2.m;
                    synchronized (set) {
                        final Iterator iterator = set.iterator();
                        if (iterator.hasNext()) {
                            if (iterator.next() == null) {
                                throw null;
                            }
                            throw new ClassCastException();
                        }
                    }
                    mediaQueueManager2.g();
                }
        }
    }
    public void onItemsDeletedFromSet(int[] itemIds) {}
    public void onItemsUpdated(q7.o_2[] items) {
        switch (this.kind) {
            case 2:
                final HashSet set = new HashSet();
                final s7.c_2 mqm = (s7.c_2) this.target;
                final ArrayList g = mqm.g;
                final SparseIntArray e = mqm.e;
                for (int i = 0; i < items.length; i++) {
                    final q7.o_2 mediaQueueItem = items[i];
                    final int itemId = mediaQueueItem.e;
                    // Each item is stored in f under its own e field before its position is
                    // checked, so an unknown id aborts after earlier items were already stored.
                    mqm.f.put(itemId, mediaQueueItem);
                    final int value = e.get(itemId, -1);
                    if (value == -1) {
                        mqm.b();
                        return;
                    }
                    set.add(value);
                }
                // Ids held in g are added too, but an id missing from e is skipped here instead of
                // aborting; g is emptied afterwards.
                final Iterator iterator = g.iterator();
                while (iterator.hasNext()) {
                    final int intValue = (int) iterator.next();
                    final int value2 = e.get(intValue, -1);
                    if (value2 != -1) {
                        set.add(value2);
                    }
                }
                g.clear();
                // The HashSet removes duplicate positions before sorting: item 5 at position 2,
                // with g holding 9 at position 0 and an unknown 11, yields [0, 2].
                final ArrayList list = new ArrayList(set);
                Collections.sort(list);
                mqm.f();
                v7.a_2.d(list);
                mqm.d();
                mqm.g();
        }
    }
    public void onItemsUpdatedFromSet(q7.o_2[] items) {}
    public void onItemsReordered(ArrayList newOrderItemIds, ArrayList insertBeforeMap, int indexBefore) {
        switch (this.kind) {
            case 2:
                ArrayList arrayList = new ArrayList();
                if (indexBefore == 0) {
                    ((s7.c_2) this.target).d.size();
                } else if (insertBeforeMap.isEmpty()) {
                    s7.c_2 mediaQueueManager = (s7.c_2) this.target;
                    Object[] args = new Object[0];
                    final v7.b_2 queueLogger = mediaQueueManager.a;
                    Log.w(queueLogger.a, queueLogger.d("Received a Queue Reordered message with an empty reordered items IDs list.", args));
                } else {
                    final SparseIntArray sparseIntArray = ((s7.c_2) this.target).e;
                    if (sparseIntArray.get(indexBefore, -1) == -1) {
                        sparseIntArray.get((int) insertBeforeMap.get(0), -1);
                    }
                }
                // Every id in insertBeforeMap must be present in e; the first missing one calls
                // b() and returns before d is replaced.
                for (int i = 0; i < insertBeforeMap.size(); i++) {
                    final int intValue = (int) insertBeforeMap.get(i);
                    final s7.c_2 mediaQueueManager3 = (s7.c_2) this.target;
                    final int value = mediaQueueManager3.e.get(intValue, -1);
                    if (value == -1) {
                        mediaQueueManager3.b();
                        return;
                    }
                    arrayList.add(value);
                }
                final s7.c_2 mediaQueueManager4 = (s7.c_2) this.target;
                mediaQueueManager4.f();
                // d takes the caller's list object itself, not a copy, so later changes to
                // newOrderItemIds also change d.
                mediaQueueManager4.d = newOrderItemIds;
                mediaQueueManager4.c();
                final Set set = mediaQueueManager4.m;
                synchronized (set) {
                    final Iterator iterator = set.iterator();
                    if (iterator.hasNext()) {
                        if (iterator.next() == null) {
                            throw null;
                        }
                        throw new ClassCastException();
                    }
                }
                mediaQueueManager4.g();
                return;
        }
    }
    public void onItemsReorderedFromSet(ArrayList newOrderItemIds, ArrayList insertBeforeMap, int indexBefore) {}
    public void onQueueCleared() {}

    /**
     * General constructor; kind picks the branch each callback takes, and any kind other than 1 or
     * 2 makes every callback a no-op.
     */
    public MediaQueueCallbacks(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

}
