package scheduler;

/** The heap that holds a HeapNode (runtime.MinHeap); written from its callers. */
public interface HeapNodeOwner {
}
