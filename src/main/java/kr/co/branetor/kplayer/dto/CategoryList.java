package kr.co.branetor.kplayer.dto;

import java.util.List;

/** What the old app reads of a CategoryList (the methods its implementations share). */
public interface CategoryList extends IBaseList<Category>, java.io.Serializable {
	String getLastId();
	List<? extends Category> getList();
	String getResult();
	int getResultCount();
	String getResult_msg();
	int getTotalCount();
	boolean hasMore();
	void setMore(boolean more);
}
