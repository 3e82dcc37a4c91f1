package kr.co.branetor.kplayer.dto;

/** An answer of the server: its result code and message. */
public interface IBaseData {
	String getResult();

	String getResult_msg();
}
