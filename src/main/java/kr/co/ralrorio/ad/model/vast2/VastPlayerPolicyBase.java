package kr.co.ralrorio.ad.model.vast2;

/** An ad slot of the player policy: the VAST address to ask, and a second one if that fails. */
public class VastPlayerPolicyBase implements Cloneable {
	private String url;
	private String backupUrl;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getBackupUrl() {
		return backupUrl;
	}

	public void setBackupUrl(String backupUrl) {
		this.backupUrl = backupUrl;
	}

	@Override
	public VastPlayerPolicyBase clone() throws CloneNotSupportedException {
		return (VastPlayerPolicyBase) super.clone();
	}
}
