package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

/** One programme of a broadcast-genre list; the app reads none of its fields. */
public class BroadcastGenrePg implements Serializable {
	private static final long serialVersionUID = 1L;
}
