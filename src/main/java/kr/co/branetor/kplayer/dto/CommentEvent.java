package kr.co.branetor.kplayer.dto;


/** What the old app reads of a CommentEvent (the methods its implementations share). */
public interface CommentEvent extends java.io.Serializable {
	String getContent();
}
