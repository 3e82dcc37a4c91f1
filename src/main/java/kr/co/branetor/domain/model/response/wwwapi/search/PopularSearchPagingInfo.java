package kr.co.branetor.domain.model.response.wwwapi.search;

/**
 * 인기 검색어 페이징 정보
 */

public final class PopularSearchPagingInfo {

}
