package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

/**
 * Stand-in for play-services-gcm's GoogleCloudMessaging (no registry serves it): registration
 * hands out one registration id per app install and sender list, without any server.
 */
public class GoogleCloudMessaging {
	private static GoogleCloudMessaging instance;
	private final Context context;

	private GoogleCloudMessaging(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public static synchronized GoogleCloudMessaging getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleCloudMessaging(context);
		}
		return instance;
	}

	/** A registration id for these senders; at least one sender id is needed. */
	public synchronized String register(String... senderIds) throws IOException {
		if (senderIds == null || senderIds.length == 0 || senderIds[0] == null) {
			throw new IllegalArgumentException("No senderIds");
		}
		String key = context.getPackageName() + ":" + String.join(",", senderIds);
		return "gcm-" + UUID.nameUUIDFromBytes(key.getBytes("UTF-8"));
	}

	/** Ends the registration. */
	public void unregister() throws IOException {
	}
}
