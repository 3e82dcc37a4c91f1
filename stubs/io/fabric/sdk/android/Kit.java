package io.fabric.sdk.android;

/** Stand-in for Fabric's Kit (Fabric is not served): a library that Fabric.with starts. */
public abstract class Kit {
	/** Called once by Fabric.with with the application context. */
	protected void onStart(android.content.Context context) {
	}
}
