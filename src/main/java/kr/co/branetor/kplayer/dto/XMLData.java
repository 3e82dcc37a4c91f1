package kr.co.branetor.kplayer.dto;

import org.xmlpull.v1.XmlPullParser;

/** An answer read from XML: fills itself from the parser. */
public interface XMLData {
	void parse(XmlPullParser parser) throws Exception;
}
