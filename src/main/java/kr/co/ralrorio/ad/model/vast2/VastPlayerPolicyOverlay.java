/*
 * Overlay policy on top of VastPlayerPolicyBase: three boxed timing values for when the overlay
 * shows, when it is removed, and when its X button becomes available.
 */
package kr.co.ralrorio.ad.model.vast2;

public class VastPlayerPolicyOverlay extends VastPlayerPolicyBase {

	private Integer whenOverlayShown;
	private Integer whenDestroy;
	private Integer whenXButtonAvail;

	public Integer getWhenXButtonAvail () {
		return whenXButtonAvail;
	}

	public void setWhenXButtonAvail (Integer whenXButtonAvail) {
		this.whenXButtonAvail = whenXButtonAvail;
	}

	public Integer getWhenDestroy () {
		return whenDestroy;
	}

	public void setWhenDestroy (Integer whenDestroy) {
		this.whenDestroy = whenDestroy;
	}

	public Integer getWhenOverlayShown () {
		return whenOverlayShown;
	}

	public void setWhenOverlayShown (Integer whenOverlayShown) {
		this.whenOverlayShown = whenOverlayShown;
	}

	/**
	 * Narrows the return type so VastAdLoader gets an overlay policy back without a cast; any
	 * CloneNotSupportedException ends in the loader's failure path.
	 */
	@Override
	public VastPlayerPolicyOverlay clone () throws CloneNotSupportedException {
		return (VastPlayerPolicyOverlay) super.clone ();
	}
}
