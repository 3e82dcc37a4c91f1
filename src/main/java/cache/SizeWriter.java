/*
 * Writes the size given at construction under CacheJournal.SIZE in the store passed to invoke.
 */
package cache;

import bh.l_2;
import f1.b_2;

public final class SizeWriter implements l_2 {
    public final long size;

    public SizeWriter(long size) {
        this.size = size;
    }

    @Override
    public final Object invoke(Object obj) {
        ((b_2) obj).d(CacheJournal.SIZE, this.size);
        return null;
    }
}
