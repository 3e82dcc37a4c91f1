/*
 * Video policy that adds no fields; its clone override only narrows the return type.
 */
package kr.co.ralrorio.ad.model.vast2;

public class VastPlayerPolicyVideo extends VastPlayerPolicyBase {

	@Override
	public VastPlayerPolicyVideo clone () throws CloneNotSupportedException {
		return (VastPlayerPolicyVideo) super.clone ();
	}
}
