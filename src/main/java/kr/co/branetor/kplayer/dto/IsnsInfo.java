package kr.co.branetor.kplayer.dto;

import android.content.Context;
import android.text.TextUtils;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What the old app reads of a IsnsInfo (the methods its implementations share). */
public interface IsnsInfo extends java.io.Serializable {
	String getRedirectURI();
	SNS getSNS(String snsname);
	List<? extends SNS> getSNSList();
}
