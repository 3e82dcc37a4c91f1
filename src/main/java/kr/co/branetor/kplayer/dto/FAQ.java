package kr.co.branetor.kplayer.dto;

/** The FAQ list answer. */
public interface FAQ extends IBaseData {
}
