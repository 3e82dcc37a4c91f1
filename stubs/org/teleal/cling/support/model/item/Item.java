package org.teleal.cling.support.model.item;

import java.util.ArrayList;
import java.util.List;

import org.teleal.cling.support.model.Res;

/* Stand-in for the Cling UPnP library (org.teleal.cling, no registry serves it): only what the project calls. */
public class Item {
	private String id;
	private String parentID;
	private String title;
	private boolean restricted = true;
	/**
	 * Kept as a plain string here, whereas Cling's getClazz returns a DIDLObject.Class object.
	 */
	private final String clazz;
	private List<Res> resources = new ArrayList<Res>();

	protected Item(String clazz) {
		this.clazz = clazz;
	}

	public String getId() { return id; }
	public Item setId(String id) { this.id = id; return this; }
	public String getParentID() { return parentID; }
	public Item setParentID(String parentID) { this.parentID = parentID; return this; }
	public String getTitle() { return title; }
	public Item setTitle(String title) { this.title = title; return this; }
	public boolean isRestricted() { return restricted; }
	public Item setRestricted(boolean restricted) { this.restricted = restricted; return this; }
	/** The UPnP class, e.g. object.item.videoItem. */
	public String getClazz() { return clazz; }
	public List<Res> getResources() { return resources; }
	public Item setResources(List<Res> resources) { this.resources = resources; return this; }
}
