package kr.co.ralrorio.ad.model.playerdataformat;

/**
 * What is playing, as the ad server is told it: the VOD category and the programme; each kind of
 * content adds its own fields and writes them as request parameters.
 */
public abstract class BasePlayDataFormat {
	protected String vod_cat;
	protected String program_code;
	protected String program_title;

	public String getVod_cat() {
		return vod_cat;
	}

	public void setVod_cat(String vod_cat) {
		this.vod_cat = vod_cat;
	}

	public String getProgram_code() {
		return program_code;
	}

	public void setProgram_code(String program_code) {
		this.program_code = program_code;
	}

	public String getProgram_title() {
		return program_title;
	}

	public void setProgram_title(String program_title) {
		this.program_title = program_title;
	}

	/** The fields as the query parameters of an ad request. */
	public abstract String getPlayDataUrlParams();
}
