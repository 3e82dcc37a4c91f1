/*
 * Notified when an overlay ad starts with its image, when it becomes closable, and when it is
 * destroyed.
 */
package kr.co.ralrorio.ad.listener;

import android.graphics.Bitmap;

import kr.co.ralrorio.ad.model.adformat.OverlayAdFormat;

/**
 * Listener interface of overlay advertisement format.
 */
public interface IOverlayAdListener {
	public void onStart(OverlayAdFormat ad, Bitmap adImage);
	
	public void onCloseAvailable(OverlayAdFormat ad);
	
	public void onDestroy(OverlayAdFormat ad);
}
