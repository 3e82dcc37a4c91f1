package kr.co.branetor.kplayer.dto;

/** The SNS login list answer. */
public interface ISNSSet extends IBaseData {
}
