package kr.co.branetor.kplayer.dto;

/** One row of a listed answer; its id is the key of the next page. */
public interface IBaseItem extends IBaseData {
	String getId();
}
