package scheduler;

/** A node of runtime.MinHeap: ordered by compareTo, knows its slot (index, -1 when out) and its heap; written from its callers. */
public abstract class HeapNode implements Comparable<HeapNode> {
    public int index = -1;
    public HeapNodeOwner owner;

    public void setOwner(HeapNodeOwner owner) {
        this.owner = owner;
    }
}
