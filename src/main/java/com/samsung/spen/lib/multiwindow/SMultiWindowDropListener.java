package com.samsung.spen.lib.multiwindow;

import android.view.DragEvent;

/** Told when something is dropped on the app's multi-window. */
public interface SMultiWindowDropListener {
	void onDrop(DragEvent event);
}
