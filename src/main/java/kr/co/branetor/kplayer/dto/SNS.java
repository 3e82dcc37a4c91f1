package kr.co.branetor.kplayer.dto;

import android.content.Context;
import android.text.TextUtils;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What the old app reads of a SNS (the methods its implementations share). */
public interface SNS extends java.io.Serializable {
	String getName();
	String getAppKey();
	String getSecurityKey();
	String getLoginSuccessURL();
	String getLoginURL();
	String getWriteURL();
}
