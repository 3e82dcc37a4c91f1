/*
 * An array-backed binary min-heap of HeapNode items, where each node records its owner and its
 * current array index. add appends a node and sifts it up. removeAt takes out any index by moving
 * the last node into that slot and sifting it whichever way restores order. swap keeps every
 * node's index equal to its slot, so a node can be removed by its stored index. The element count
 * is a volatile int that this code reads and writes only through sizeUpdater.
 */
package runtime;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import scheduler.HeapNode;
import scheduler.HeapNodeOwner;

public class MinHeap implements HeapNodeOwner {
    public HeapNode[] items;
    private volatile int _size$volatile;

    public final void add(HeapNode heapNode) {
        heapNode.setOwner((HeapNodeOwner) this);
        HeapNode[] heapNodeArr = items;
        int size;
        if (heapNodeArr == null) {
            // The first add allocates 4 slots. When size reaches the length, the array doubles;
            // for example, a fifth add copies 4 slots into an array of 8.
            heapNodeArr = new HeapNode[4];
            items = heapNodeArr;
        } else if (sizeUpdater.get(this) >= heapNodeArr.length) {
            heapNodeArr = Arrays.copyOf(heapNodeArr, sizeUpdater.get(this) * 2);
            items = heapNodeArr;
        }
        size = sizeUpdater.get(this);
        sizeUpdater.set(this, size + 1);
        heapNodeArr[size] = heapNode;
        heapNode.index = size;
        siftUp(size);
    }

    public final HeapNode removeAt(int i) {
        boolean cmp;

        HeapNode[] heapNodeArr = this.items;
        // Requires 0 <= i < size. The size is decremented first, so afterwards it is the index of
        // the last node, which is swapped into slot i unless i was that last slot.
        int i2 = this.sizeUpdater.get(this) - 1;
        this.sizeUpdater.set(this, i2);
        if (i < this.sizeUpdater.get(this)) {
            swap(i, this.sizeUpdater.get(this));
            // Reused as the parent index. For example, for i = 4 the parent is (4-1)/2 = 1.
            i2 = (i - 1) / 2;
            if (i > 0) {
                HeapNode heapNode = heapNodeArr[i];
                HeapNode heapNode2 = heapNodeArr[i2];
                cmp = heapNode.compareTo(heapNode2) < 0;
            } else {
                cmp = false;
            }
            // A moved node that is smaller than its parent can only need to move up. Otherwise it
            // may need to move down, and only one direction can ever apply.
            if (cmp) {
                swap(i, i2);
                siftUp(i2);
            } else {
                // Move the relocated node down while a child is smaller
                while (true) {
                    int child = i * 2 + 1;
                    if (child >= this.sizeUpdater.get(this)) {
                        break;
                    }
                    HeapNode[] children = this.items;
                    int smaller = child;
                    // The right child is chosen only if it exists and is strictly smaller, so ties
                    // go to the left child.
                    if (child + 1 < this.sizeUpdater.get(this)) {
                        HeapNode heapNode3 = children[child + 1];
                        HeapNode heapNode4 = children[child];
                        if (heapNode3.compareTo(heapNode4) < 0) {
                            smaller = child + 1;
                        }
                    }
                    HeapNode heapNode5 = children[i];
                    HeapNode heapNode6 = children[smaller];
                    if (heapNode5.compareTo(heapNode6) <= 0) {
                        break;
                    }
                    swap(i, smaller);
                    i = smaller;
                }
            }
        }
        // The removed node now sits in the old last slot. Clearing its owner and setting its index
        // to -1 marks it as out of the heap, and nulling the slot drops the array's reference to
        // it.
        HeapNode heapNode7 = heapNodeArr[this.sizeUpdater.get(this)];
        heapNode7.setOwner(null);
        heapNode7.index = -1;
        heapNodeArr[this.sizeUpdater.get(this)] = null;

        return heapNode7;
    }

    public final void siftUp(int i) {
        while (i > 0) {
            HeapNode[] heapNodeArr = this.items;
            int parent = (i - 1) / 2;
            Comparable heapNode = heapNodeArr[parent];
            HeapNode heapNode2 = heapNodeArr[i];
            if (heapNode.compareTo(heapNode2) <= 0) {
                return;
            }
            swap(i, parent);
            i = parent;
        }
    }

    public final void swap(int i, int j) {
        HeapNode[] heapNodeArr = this.items;
        HeapNode heapNode = heapNodeArr[j];
        HeapNode heapNode2 = heapNodeArr[i];
        heapNodeArr[i] = heapNode;
        heapNodeArr[j] = heapNode2;
        // Updating both indices keeps each node's index equal to its slot, which removeAt depends
        // on.
        heapNode.index = i;
        heapNode2.index = j;
    }

    /**
     * Bound by field name when the class initializes, so renaming _size$volatile makes newUpdater
     * throw.
     */
    public static final AtomicIntegerFieldUpdater sizeUpdater = AtomicIntegerFieldUpdater.newUpdater(MinHeap.class, "_size$volatile");
}
