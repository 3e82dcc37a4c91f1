/*
 * Holds a schedule response: result code and message plus schedule_items, which getList returns as
 * the stored list itself, typed as ScheduleItemV3.
 */
package kr.co.branetor.kplayer.dto;

import java.util.List;

public class ScheduleListV3 extends AbsScheduleList {


	private static final long serialVersionUID = 2806229625393815287L;
	
	
	
	String result;
	String result_msg;
	
	private List<ScheduleItemV3> schedule_items;
	
	boolean mores;
	int total_count;
	int result_count;

	@Override
	public List<ScheduleItemV3> getList() {
		return schedule_items;
	}

	@Override
	public String getResult() {
		return result;
	}

	@Override
	public String getResult_msg() {
		return result_msg;
	}

}
