package org.teleal.cling.support.model;

/* Stand-in for the Cling UPnP library (org.teleal.cling, no registry serves it): only what the project calls. */
public class BrowseResult {
	private final String result;
	private final long count;
	private final long totalMatches;
	private final long containerUpdateID;

	public BrowseResult(String result, long count, long totalMatches, long containerUpdateID) {
		this.result = result;
		this.count = count;
		this.totalMatches = totalMatches;
		this.containerUpdateID = containerUpdateID;
	}

	public String getResult() {
		return result;
	}

	public long getCountLong() {
		return count;
	}

	public long getTotalMatchesLong() {
		return totalMatches;
	}

	public long getContainerUpdateIDLong() {
		return containerUpdateID;
	}
}
