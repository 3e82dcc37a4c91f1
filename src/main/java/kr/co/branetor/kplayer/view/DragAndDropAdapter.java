package kr.co.branetor.kplayer.view;

/** An adapter whose rows can be dragged to another place or deleted in edit mode. */
public interface DragAndDropAdapter {
	void startDrag(int position);

	void drag(int startPos, int endPos);

	void drop(int position);

	void delete(int position);
}
