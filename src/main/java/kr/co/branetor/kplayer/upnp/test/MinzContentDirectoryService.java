/*
 * Answers every UPnP content directory browse with the same single video item, whatever object,
 * flag, filter, paging or sort order is asked for. browse builds one VideoItem with one resource
 * and turns it into DIDL-Lite XML with DIDLParser. It then wraps that XML in a BrowseResult
 * stamped with the service's current system update ID.
 */
package kr.co.branetor.kplayer.upnp.test;

import android.util.Log;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.teleal.cling.support.contentdirectory.AbstractContentDirectoryService;
import org.teleal.cling.support.contentdirectory.ContentDirectoryException;
import org.teleal.cling.support.contentdirectory.DIDLParser;
import org.teleal.cling.support.model.BrowseFlag;
import org.teleal.cling.support.model.BrowseResult;
import org.teleal.cling.support.model.DIDLContent;
import org.teleal.cling.support.model.ProtocolInfo;
import org.teleal.cling.support.model.Res;
import org.teleal.cling.support.model.SortCriterion;
import org.teleal.cling.support.model.item.VideoItem;
import org.teleal.common.util.MimeType;

public class MinzContentDirectoryService extends
		AbstractContentDirectoryService {

	public MinzContentDirectoryService() {

	}

	@Override
	public BrowseResult browse(String objectID, BrowseFlag browseFlag,
			String filter, long firstResult, long maxResults,
			SortCriterion[] orderby) throws ContentDirectoryException {

		BrowseResult result = null;
		long total = 0;

		// Each case, including default, sets the total to 1, so the reported total never depends
		// on the flag.
		switch (browseFlag) {
		case METADATA:
			total = 1;
			break;

		case DIRECT_CHILDREN:
			total = 1;
			break;

		default:
			total = 1;
			break;
		}

		long updatedId = getSystemUpdateID().getValue();

		try {

			VideoItem item1 = new VideoItem();
			item1.setParentID("0");
			item1.setId("1");
			item1.setTitle("HI Hello");

			List<Res> resList = new ArrayList<Res>();
			// An empty string parses as a valid relative URI, so the resource is built with no
			// address.
			URI uri = new URI("");
			ProtocolInfo pi = new ProtocolInfo(
					MimeType.valueOf("application/x-mpegURL"));
			Long size = 1L;
			String duration = "100";
			Long bitrate = 1L;
			Long sampleFrequency = 1L;
			Long bitsPerSample = 1L;
			Long nrAudioChannels = 1L;
			Long colorDepth = 1L;
			String protection = "";
			String reslution = "";
			String importUri = "";

			Res res = new Res(uri, pi, size, duration, bitrate, sampleFrequency,
					bitsPerSample, nrAudioChannels, colorDepth, protection,
					reslution, importUri);

			resList.add(res);

			item1.setResources(resList);

			DIDLContent content = new DIDLContent();
			content.addItem(item1);

			String metadata = new DIDLParser().generate(content);
			Log.e("browse", "result = " + metadata);

			// One item returned out of a total of one, matching the single item placed in content.
			result = new BrowseResult(metadata, 1, total, updatedId);

		} catch (Exception e) {
			// Any failure while building or serializing leaves result null, so the caller gets
			// null rather than an exception.
			Log.e("browse", e.getMessage(), e);
		}

		return result;
	}

}
