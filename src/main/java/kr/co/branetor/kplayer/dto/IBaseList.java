package kr.co.branetor.kplayer.dto;

import java.util.List;

/** A paged list answer of the server. */
public interface IBaseList<T extends IBaseItem> extends IBaseData {
	int getTotalCount();

	int getResultCount();

	boolean hasMore();

	void setMore(boolean more);

	List<? extends T> getList();
}
