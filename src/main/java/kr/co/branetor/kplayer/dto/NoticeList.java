/*
 * Contract for a notice list of BbsData.BbsItem entries, giving both the items and the board data
 * they come from.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 공지 목록
 * @see NoticeListV3
 */
public interface NoticeList extends Serializable, IBaseList<BbsData.BbsItem> {

    public List<BbsData.BbsItem> getList();
	public IbbsData getNbbs_data();
	
}
