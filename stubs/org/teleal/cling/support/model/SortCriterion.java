package org.teleal.cling.support.model;

/* Stand-in for the Cling UPnP library (org.teleal.cling, no registry serves it): only what the project calls. */
public class SortCriterion {
	private final boolean ascending;
	private final String propertyName;

	public SortCriterion(boolean ascending, String propertyName) {
		this.ascending = ascending;
		this.propertyName = propertyName;
	}

	public boolean isAscending() {
		return ascending;
	}

	public String getPropertyName() {
		return propertyName;
	}

	@Override
	public String toString() {
		return (ascending ? "+" : "-") + propertyName;
	}
}
