/*
 * Worker thread that performs one protocol request and delivers the outcome. It first loads device
 * info and requires an advertising ID. If either is missing, or loading throws, that exception is
 * delivered and no request is made. Otherwise it calls ProtocolClient.request and delivers either
 * the result or the failure. When adConfig is set, a successful value object is first wrapped in
 * AdData. Last, it pings the callback URLs on this same thread.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;
import android.os.Message;

import com.tnkfactory.ad.Logger;
import com.tnkfactory.framework.vo.ValueObject;

import java.util.ArrayList;

public final class AdRequestThread extends Thread {
	public final String token;
	public final String action;
	public final String endpoint;
	public ResultHandler handler;
	public final Context context;
	public final Object[] params;
	public final AdSettings callback;
	public ArrayList callbacks;

	public boolean useMessages;
	public ContentHolder adConfig;

	public AdRequestThread(Context context, String endpoint, String action, String token, Object[] params, AdSettings callback) {
		this.useMessages = false;
		this.adConfig = null;
		this.context = context;
		this.endpoint = endpoint;
		this.action = action;
		this.token = token;
		this.params = params;
		this.callback = callback;
	}

	/**
	 * Delivers a value or a Throwable. With useMessages it sends message 1 with the result as obj
	 * to the handler's thread. Otherwise it calls the handler's callback directly on the calling
	 * thread, sending Throwables to onError, and prints anything the callback throws. With no
	 * handler the result is dropped.
	 */
	public final void deliverResult(Object result) {
		
		if (handler != null) {
			ResultCallback callback = handler.callback;
			if (useMessages) {
				Message msg = handler.obtainMessage(1, result);
				handler.sendMessage(msg);
			} else {
				try {
					if (result instanceof Throwable) {
						callback.onError((Throwable) result);
					} else {
						callback.onResult(result);
					}
				} catch (Throwable e) {
					e.printStackTrace();
				}

			}
		}
		
	}

	@Override
	public final void run() {
		DeviceInfo deviceInfo = null;

		Exception exception = null;
		try {
			deviceInfo = DeviceInfo.getInstance(context);

			if (deviceInfo == null) {
				Logger.log(StringDecoder.decrypt("f55c2ad6e75e852bfa716d5737f839b990df0758"));
				exception = new Exception(StringDecoder.decrypt("f55c2ad6e75e852bfa716d5737f839b990df0758"));
			} else {
				if(deviceInfo.advertisingId == null) {
					Logger.log(StringDecoder.decrypt("e77c1793fb459878fa71630317fd75be85ce431f2b50c68d51"));
					exception = new Exception("Advertising Id not found!");
				}
			}
		} catch (Exception e) {
			exception = e;
		}

		// Device problems end the run here, so no request is sent and no callback URLs are pinged.
		if (exception != null) {
			deliverResult(exception);
			return;
		}

		System.currentTimeMillis();
		ProtocolClient protocol = null;
		Object result = null;
		
		protocol = new ProtocolClient(deviceInfo, callback);

		// RequestException passes through unchanged; other exceptions are logged and wrapped in
		// one. The outer catch turns anything thrown into the value that gets delivered.
		try {
			try {
				result = protocol.request(endpoint, action, token, params);
			} catch (RequestException e) {
				throw e;
			} catch (Exception e) {
				Logger.log("error #f001 : " + e.toString());
				throw new RequestException(e);
			}
		} catch (Throwable e) {
			result = e;
		}
		
		if(adConfig != null) {
			// Errors and null results are delivered as they are, without the AdData wrapper.
			if( !(result instanceof Throwable) && result != null) {
				result = new AdData(adConfig.source.info, (ValueObject) result);
			}
		}
		deliverResult(result);

		if(callbacks != null) { // Ping callback
			UrlPinger pinger = new UrlPinger(callbacks);
			// Called with run rather than start, so the pings block this thread and happen only
			// after the result has been delivered.
			pinger.run();
		}
	}
}
