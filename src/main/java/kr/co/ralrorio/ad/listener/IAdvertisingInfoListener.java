/*
 * Receives the advertising ID info obtained from Google Play services.
 */
package kr.co.ralrorio.ad.listener;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public interface IAdvertisingInfoListener {
	public void onADIDInfo(AdvertisingIdClient.Info info);
	
}
