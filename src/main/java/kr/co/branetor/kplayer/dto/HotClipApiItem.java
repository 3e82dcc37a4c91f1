package kr.co.branetor.kplayer.dto;

import android.content.Context;
import android.text.TextUtils;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What the old app reads of a HotClipApiItem (the methods its implementations share). */
public interface HotClipApiItem extends java.io.Serializable {
	String getApiKey();
	String getCode();
	String getMethod();
	String getName();
	String getUrl();
}
