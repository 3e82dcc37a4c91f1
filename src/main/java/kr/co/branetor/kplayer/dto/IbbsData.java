/*
 * Declares a board page: pagination data and a list of BbsData.BbsItem entries.
 */
package kr.co.branetor.kplayer.dto;

import java.util.List;

public interface IbbsData {
    Ipagination getPagination();
    List<BbsData.BbsItem> getData();
}
