package kr.co.ralrorio.ad;

/** The ad SDK's entry type; its class object guards the SDK's singletons. */
public final class A1AdSDK {
	private A1AdSDK() {
	}
}
