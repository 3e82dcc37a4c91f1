package kr.co.branetor.kplayer.dto;

/**
 * Adds a segment id to Episode. In SegmentListV3 this id is kept apart from getId(), which returns
 * the episode id.
 */
public interface Segment extends Episode {

	/**
	 * 주제에피소드 아이디.
	 * 
	 * @return {@link String}
	 */
	String getSegmentId();
}
