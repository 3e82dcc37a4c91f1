/*
 * Carries short-clip play data on top of the base play format and turns it into a URL query
 * string. getPlayDataUrlParams adds each non-null field as a UTF-8-encoded name=value pair, in a
 * fixed order. It folds the theme-code list into a single underscore-joined value through
 * getShortClipThemeCodeParam. duration_time is sent under the name "durationtime". When vod_cat is
 * null, the string starts with "&" instead of "?".
 */
package kr.co.ralrorio.ad.model.playerdataformat;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class HotClipPlayDataFormat extends BasePlayDataFormat {
	private String duration_time;
	private String episode_id;
	private String channel_code;
	private String channel_name;
	private String shortclip_id;
	private ArrayList<String> shortclip_theme_codes;
	
	public String getDuration_time() {
		return duration_time;
	}
	public void setDuration_time(String duration_time) {
		this.duration_time = duration_time;
	}
	public String getEpisode_id() {
		return episode_id;
	}
	public void setEpisode_id(String episode_id) {
		this.episode_id = episode_id;
	}
	public String getChannel_code() {
		return channel_code;
	}
	public void setChannel_code(String channel_code) {
		this.channel_code = channel_code;
	}
	public String getChannel_name() {
		return channel_name;
	}
	public void setChannel_name(String channel_name) {
		this.channel_name = channel_name;
	}
	public String getShortclip_id() {
		return shortclip_id;
	}
	public void setShortclip_id(String shortclip_id) {
		this.shortclip_id = shortclip_id;
	}
	public ArrayList<String> getShortclip_theme_codes() {
		return shortclip_theme_codes;
	}
	public void setShortclip_theme_codes(ArrayList<String> shortclip_theme_codes) {
		this.shortclip_theme_codes = shortclip_theme_codes;
	}
	
	/**
	 * Joins the theme codes, each prefixed with "_". For codes [A, B] the result is "_A_B", and
	 * for a null list it is "".
	 */
	public String getShortClipThemeCodeParam() {
		String codeParams = "";
		try {
			// A null list returns the empty string, not null, so the caller's null check never
			// drops the parameter.
			if (this.shortclip_theme_codes == null) return codeParams;
			
			// A null element is formatted as "_null". Any exception stops the loop and returns
			// whatever was built so far.
			for (int i=0; i < this.shortclip_theme_codes.size(); i++)
				codeParams += String.format("_%s", this.shortclip_theme_codes.get(i));
		} catch (Exception ex) {
		}
		
		return codeParams;
	}
	
	/**
	 * If UTF-8 is unsupported, the value is returned unencoded. UTF-8 support is required on every
	 * Java platform, so this branch is not expected to run. The "_" separators pass through
	 * URLEncoder unchanged.
	 */
	private static String encodeParam(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException ex) {
			return value;
		}
	}
	
	@Override
	public String getPlayDataUrlParams() {
		// Unlike the channel format, this starts with "?" when vod_cat is set. Values are
		// URL-encoded as UTF-8. The theme code method never returns null, so "&shortclip_theme_codes=" is
		// always appended, with an empty value when there are no codes.
		return "" + 
				((this.vod_cat != null)? ("?" + "vod_cat=" + encodeParam(this.vod_cat)) : "") + 
				((this.channel_code != null)? ("&" + "channel_code=" + encodeParam(this.channel_code)):"") +
				((this.program_code != null)? ("&" + "program_code=" + encodeParam(this.program_code)):"") +
				((this.program_title != null)? ("&" + "program_title=" + encodeParam(this.program_title)):"") +
				((this.duration_time != null)? ("&" + "durationtime=" + encodeParam(this.duration_time)):"") +
				((this.episode_id != null)? ("&" + "episode_id=" + encodeParam(this.episode_id)):"") +
				((this.channel_name != null)? ("&" + "channel_name=" + encodeParam(this.channel_name)):"") +
				((this.shortclip_id != null)? ("&" + "shortclip_id=" + encodeParam(this.shortclip_id)):"") +
				((this.getShortClipThemeCodeParam() != null)? ("&" + "shortclip_theme_codes=" + encodeParam(this.getShortClipThemeCodeParam())):"");
	}
}
