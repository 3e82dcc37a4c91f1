package kr.co.branetor.kplayer.dto;

/** The answer to a viewing log. */
public interface LogCallback extends IBaseData {
}
