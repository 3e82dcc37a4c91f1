package kr.co.branetor.kplayer.view;

/** A titled part of a sectioned list; a section without a title is a plain area. */
public class Section {
	private final String title;

	public Section(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
}
