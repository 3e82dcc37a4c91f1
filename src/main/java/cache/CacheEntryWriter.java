/*
 * Records a key in set-based bookkeeping held in a preferences-style store. invoke files the key
 * into the set named by setKey and records it under CacheJournal.KEY, first moving it out of any
 * other set with journal.removeKey. Only new keys raise CacheJournal.COUNT. When a new key would
 * bring the count to 30, the lexicographically smallest key in any stored set is evicted first.
 * Set moves and eviction run while holding the journal's monitor.
 */
package cache;

import bh.l_2;
import f1.b_2;
import f1.d_2;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class CacheEntryWriter implements l_2 {
    public final CacheJournal journal;
    /**
     * Holds the videoId given to the constructor.
     */
    public final String key;
    /**
     * Compared with the name a of the set now holding key; a match means invoke changes nothing.
     */
    public final String etag;
    public final d_2 setKey;

    public CacheEntryWriter(CacheJournal journal, String videoId, String etag, d_2 setKey) {
        this.journal = journal;
        this.key = videoId;
        this.etag = etag;
        this.setKey = setKey;
    }

    @Override
    public final Object invoke(Object obj) {
        final CacheJournal journal2 = this.journal;
        final b_2 prefs2 = (b_2) obj;
        final Long defaultCount = 0L;
        // The last recorded key is already this key, so at most a set move is needed, and COUNT
        // and KEY stay as they are.
        if (((String) com.bumptech.glide.d_2.h(prefs2, CacheJournal.KEY, "")).equals(this.key)) {
            final d_2 currentSetKey = journal2.findSetKey(prefs2, this.key);
            if (currentSetKey == null || currentSetKey.a.equals(this.etag)) {
                return null;
            }
            // Move the key out of the set it is currently stored in and into this writer's set
            synchronized (journal2) {
                journal2.removeKey(prefs2, this.key);
                // A copy of the target set, empty when absent, is changed and written back; the
                // set object read from the store is not modified.
                final HashSet set = new HashSet<>((Collection) com.bumptech.glide.d_2.h(prefs2, this.setKey, new HashSet<>()));
                set.add(this.key);
                prefs2.e(this.setKey, set);
            }
            return null;
        }
        // A key already stored in some set is moved into this writer's set without touching COUNT.
        if (journal2.findSetKey(prefs2, this.key) != null) {
            synchronized (journal2) {
                journal2.removeKey(prefs2, this.key);
                final HashSet set = new HashSet<>((Collection) com.bumptech.glide.d_2.h(prefs2, this.setKey, new HashSet<>()));
                set.add(this.key);
                prefs2.e(this.setKey, set);
            }
            // Unlike the branch above, this path records key as the last written key.
            prefs2.d(CacheJournal.KEY, this.key);
            return null;
        }
        // New key; COUNT reads as 0 when absent.
        long count = (Long) com.bumptech.glide.d_2.h(prefs2, CacheJournal.COUNT, defaultCount);
        // Fires only when the stored count is exactly 29; e.g. 29 evicts one key, drops to 28 and
        // ends at 29 after the add below.
        if (count + 1L == 30L) {
            // Evict the lexicographically smallest entry found in any stored set
            synchronized (journal2) {
                // COUNT is read again while holding the lock, and the decrement uses this value.
                final long currentCount = (Long) com.bumptech.glide.d_2.h(prefs2, CacheJournal.COUNT, defaultCount);
                String evictedSetName = "";
                Set evictedSet = new HashSet<>();
                String evictedKey = null;
                for (Map.Entry entry : (Set<Map.Entry>) prefs2.a().entrySet()) {
                    if (entry.getValue() instanceof Set) {
                        final Set value = (Set) entry.getValue();
                        for (String candidate : (Set<String>) value) {
                            // Keeps the smallest string by compareTo, with ties keeping the first
                            // seen; e.g. sets {b, d} and {a} evict a.
                            if (evictedKey != null && evictedKey.compareTo(candidate) <= 0) {
                                continue;
                            }
                            evictedSetName = ((d_2) entry.getKey()).a;
                            evictedKey = candidate;
                            evictedSet = value;
                        }
                    }
                }
                final HashSet remaining = new HashSet<>(evictedSet);
                remaining.remove(evictedKey);
                // The shrunk copy is stored under a key that e8.b_2.u builds from the name of the
                // evicted key's set.
                prefs2.e(e8.b_2.u(evictedSetName), remaining);
                final d_2 countKey = CacheJournal.COUNT;
                count = currentCount - 1L;
                prefs2.d(countKey, count);
            }
        }
        final HashSet set = new HashSet<>((Collection) com.bumptech.glide.d_2.h(prefs2, this.setKey, new HashSet<>()));
        set.add(this.key);
        prefs2.e(this.setKey, set);
        prefs2.d(CacheJournal.COUNT, count + 1L);
        prefs2.d(CacheJournal.KEY, this.key);
        return null;
    }
}
