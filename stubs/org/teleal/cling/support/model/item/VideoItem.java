package org.teleal.cling.support.model.item;

/* Stand-in for the Cling UPnP library (org.teleal.cling, no registry serves it): only what the project calls. */
public class VideoItem extends Item {
	public VideoItem() {
		super("object.item.videoItem");
	}
}
