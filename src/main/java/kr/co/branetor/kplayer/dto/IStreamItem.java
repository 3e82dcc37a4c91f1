package kr.co.branetor.kplayer.dto;

import android.text.TextUtils;
import java.util.HashMap;
import java.util.List;
import kr.co.branetor.kplayer.dto.LiveStream;

/** What the old app reads of a IStreamItem (the methods its implementations share). */
public interface IStreamItem extends java.io.Serializable {
	String getUrl();
}
