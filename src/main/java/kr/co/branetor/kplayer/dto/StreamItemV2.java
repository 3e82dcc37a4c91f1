/*
 * Mutable StreamItem built from constructor values. Every field except the service URL has a
 * setter, and getServiceUrl returns an empty string for every instance.
 */
package kr.co.branetor.kplayer.dto;

public class StreamItemV2 implements StreamItem {

    private static final long serialVersionUID = -3724658282807242135L;

    private String SCREENTYPE;

    private String STREAMPROTOCOL;

    private int BITRATE;

    private boolean HasVideo;

    /**
     * The argument order is bitrate, hasVideo, screentype, then streamprotocol. The last two are
     * both Strings, so swapping them still compiles and silently exchanges screen type and
     * protocol.
     */
    public StreamItemV2(int bitrate, boolean hasVideo, String screentype, String streamprotocol) {
        this.BITRATE = bitrate;
        this.HasVideo = hasVideo;
        this.SCREENTYPE = screentype;
        this.STREAMPROTOCOL = streamprotocol;
    }

    @Override
    public int getBitrate() {
        return BITRATE;
    }

    public void setBitrate(int bitrate) {
        this.BITRATE = bitrate;
    }

    @Override
    public boolean isHasVideo() {
        return HasVideo;
    }

    public void setHasVideo(boolean hasVideo) {
        HasVideo = hasVideo;
    }

    @Override
    public String getScreenType() {
        return SCREENTYPE;
    }

    public void setScreenType(String screenType) {
        this.SCREENTYPE = screenType;
    }

    @Override
    public String getStreamProtocol() {
        return STREAMPROTOCOL;
    }

    public void setStreamProtocol(String streamProtocol) {
        this.STREAMPROTOCOL = streamProtocol;
    }

	/**
	 * Callers get "" rather than null, so a null check alone will not detect the missing URL.
	 */
	@Override
	public String getServiceUrl() {
		return "";
	}
    
}
