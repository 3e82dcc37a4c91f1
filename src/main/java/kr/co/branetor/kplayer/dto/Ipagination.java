package kr.co.branetor.kplayer.dto;

import java.util.List;

/** What the old app reads of a Ipagination (the methods its implementations share). */
public interface Ipagination {
	boolean isNext();
}
