package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

/** The board a notice list belongs to. */
public interface BoardInfo extends Serializable {
}
