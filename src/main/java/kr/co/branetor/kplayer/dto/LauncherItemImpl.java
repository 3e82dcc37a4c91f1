package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

/** One app of the simple mode's floating launcher: its name, icon and the address it opens. */
public class LauncherItemImpl implements Serializable {
	private static final long serialVersionUID = 1L;
	String name;
	String image_url;
	String link_url;

	public String getName() { return name; }
	public String getImageUrl() { return image_url; }
	public String getLinkUrl() { return link_url; }
}
