/*
 * Builds the DIDL-Lite string by hand and writes only items, with their id, parentID, restricted,
 * title, class and res elements, whereas Cling's parser also writes containers and the other item
 * properties.
 */
package org.teleal.cling.support.contentdirectory;

import org.teleal.cling.support.model.DIDLContent;
import org.teleal.cling.support.model.Res;
import org.teleal.cling.support.model.item.Item;

/* Stand-in for the Cling UPnP library (org.teleal.cling, no registry serves it): only what the project calls. */
public class DIDLParser {

	/** The content as a DIDL-Lite document. */
	public String generate(DIDLContent content) throws Exception {
		StringBuilder xml = new StringBuilder();
		xml.append("<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\"")
				.append(" xmlns:dc=\"http://purl.org/dc/elements/1.1/\"")
				.append(" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">");
		for (Item item : content.getItems()) {
			xml.append("<item");
			attribute(xml, "id", item.getId());
			attribute(xml, "parentID", item.getParentID());
			attribute(xml, "restricted", item.isRestricted() ? "1" : "0");
			xml.append('>');
			element(xml, "dc:title", item.getTitle());
			element(xml, "upnp:class", item.getClazz());
			for (Res res : item.getResources()) {
				xml.append("<res");
				attribute(xml, "protocolInfo", res.getProtocolInfo() == null ? null : res.getProtocolInfo().toString());
				attribute(xml, "importUri", res.getImportUri() == null || res.getImportUri().toString().length() == 0 ? null : res.getImportUri().toString());
				attribute(xml, "size", res.getSize());
				attribute(xml, "duration", res.getDuration());
				attribute(xml, "bitrate", res.getBitrate());
				attribute(xml, "sampleFrequency", res.getSampleFrequency());
				attribute(xml, "bitsPerSample", res.getBitsPerSample());
				attribute(xml, "nrAudioChannels", res.getNrAudioChannels());
				attribute(xml, "colorDepth", res.getColorDepth());
				attribute(xml, "protection", res.getProtection());
				attribute(xml, "resolution", res.getResolution());
				xml.append('>').append(escape(res.getValue() == null ? "" : res.getValue())).append("</res>");
			}
			xml.append("</item>");
		}
		return xml.append("</DIDL-Lite>").toString();
	}

	private static void attribute(StringBuilder xml, String name, Object value) {
		if (value != null && value.toString().length() > 0) {
			xml.append(' ').append(name).append("=\"").append(escape(value.toString())).append('"');
		}
	}

	private static void element(StringBuilder xml, String name, String value) {
		if (value != null) {
			xml.append('<').append(name).append('>').append(escape(value)).append("</").append(name).append('>');
		}
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
