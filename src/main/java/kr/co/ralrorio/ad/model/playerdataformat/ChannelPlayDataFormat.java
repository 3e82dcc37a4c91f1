package kr.co.ralrorio.ad.model.playerdataformat;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ChannelPlayDataFormat  extends BasePlayDataFormat {
	private String channel_code;
	
	public String getChannel_code() {
		return channel_code;
	}
	public void setChannel_code(String channel_code) {
		this.channel_code = channel_code;
	}
	/* (non-Javadoc)
	 * @see kr.co.ralrorio.ad.model.playerdataformat.BasePlayDataFormat#getPlayDataUrlParams()
	 */
	@Override
	public String getPlayDataUrlParams() {
		// Null fields are left out and the program title is URL-encoded. There is no leading
		// "?", and a null vod_cat makes the result start with "&". Example:
		// "vod_cat=A&channel_code=B".
		return "" + 
				((this.vod_cat != null)? ("vod_cat=" + this.vod_cat) : "") + 
				((this.channel_code != null)? ("&" + "channel_code=" + this.channel_code) : "")+
				((this.program_code != null)? ("&" + "program_code=" + this.program_code) : "")+
				((this.program_title != null)? ("&" + "program_title=" + encodeParam(this.program_title)) : "");
	}

	private static String encodeParam(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}
	

}
