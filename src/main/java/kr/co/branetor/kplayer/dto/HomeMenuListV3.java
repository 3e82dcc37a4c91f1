/*
 * Holds a home menu response in public fields assigned from outside and exposes them through the
 * list contract, giving fixed paging answers.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 * kr.co.branetor.kplayer.dto
 * HomeMenuListV3.java
 * </pre>
 */
public class HomeMenuListV3 implements HomeMenuList, Serializable {

	public String result;     
	public String result_msg;
	
	public List<HomeMenuV3> data;
	
	/**
	 * result code
	 */
	@Override
	public String getResult() {
		return result;
	}

	/**
	 * result message
	 */
	@Override
	public String getResult_msg() {
		return result_msg;
	}
	
	@Override
	public int getResultCount() {
		// A null data list counts as zero results, but getList still returns that null.
		return (data == null) ? 0 : data.size() ;
	}

	@Override
	public int getTotalCount() {
		// Always 0. Together with hasMore returning false and setMore ignoring its argument, this
		// list never reports further pages.
		return 0;
	}

	@Override
	public List<? extends HomeMenu> getList() {
		return data;
	}

	@Override
	public boolean hasMore() {
		return false;
	}

	@Override
	public void setMore(boolean more) {

	}
}
