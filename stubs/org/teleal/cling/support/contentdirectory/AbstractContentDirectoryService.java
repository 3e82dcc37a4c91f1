package org.teleal.cling.support.contentdirectory;

import org.teleal.cling.model.types.UnsignedIntegerFourBytes;
import org.teleal.cling.support.model.BrowseFlag;
import org.teleal.cling.support.model.BrowseResult;
import org.teleal.cling.support.model.SortCriterion;

/* Stand-in for the Cling UPnP library (org.teleal.cling, no registry serves it): only what the project calls. */
public abstract class AbstractContentDirectoryService {
	private UnsignedIntegerFourBytes systemUpdateID = new UnsignedIntegerFourBytes(0);

	public abstract BrowseResult browse(String objectID, BrowseFlag browseFlag, String filter,
			long firstResult, long maxResults, SortCriterion[] orderby) throws ContentDirectoryException;

	public synchronized UnsignedIntegerFourBytes getSystemUpdateID() {
		return systemUpdateID;
	}

	/** Called when the directory's content changes. */
	protected synchronized void changeSystemUpdateID() {
		systemUpdateID = systemUpdateID.increment();
	}
}
