package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for Fabric (not served): keeps the kits the app starts and starts each once. */
public final class Fabric {
	private static Fabric instance;
	private final List<Kit> kits = new ArrayList<>();

	private Fabric() {
	}

	public static synchronized Fabric with(Context context, Kit... kits) {
		if (instance == null) {
			instance = new Fabric();
		}
		for (Kit kit : kits) {
			if (!instance.kits.contains(kit)) {
				instance.kits.add(kit);
				kit.onStart(context.getApplicationContext() != null ? context.getApplicationContext() : context);
			}
		}
		return instance;
	}

	public List<Kit> getKits() {
		return Collections.unmodifiableList(kits);
	}
}
