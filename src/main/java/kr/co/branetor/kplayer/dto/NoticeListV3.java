/*
 * Notice list backed by a BbsData payload. The items, total count and more-flag are all read from
 * nbbs_data and its pagination.
 */
package kr.co.branetor.kplayer.dto;

import java.util.List;

public class NoticeListV3 implements NoticeList {

	private static final long serialVersionUID = -1821096664941936538L;
	
	String result, result_msg;
	String server_datetime;
	
	BbsData nbbs_data;

    @Override
    public List<BbsData.BbsItem> getList() {
        // A missing payload gives null here. getTotalCount, getResultCount and hasMore need
        // nbbs_data set.
        if (nbbs_data == null) return null;
        return nbbs_data.getData();
    }

	@Override
	public String getResult() {
		return result;
	}

	@Override
	public String getResult_msg() {
		return result_msg;
	}

	@Override
	public int getTotalCount() {
		// total must be a decimal string; for example, "57" gives 57.
		return Integer.parseInt(nbbs_data.pagination.total);
	}

	@Override
	public int getResultCount() {
		return getNbbs_data().getData().size();
	}

	@Override
	public boolean hasMore() {
		return getNbbs_data().getPagination().isNext();
	}

	@Override
	public IbbsData getNbbs_data() {
		return this.nbbs_data;
	}

	/**
	 * The more-flag comes from pagination, so this does nothing.
	 */
	@Override
	public void setMore(boolean more) {
		
	}

}
