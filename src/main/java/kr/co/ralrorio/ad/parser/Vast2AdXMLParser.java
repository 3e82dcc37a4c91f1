/*
 * Builds a VastAd model from a parsed VAST 2 XML DOM by running XPath queries against it. Only the
 * first /VAST/Ad is read, and it becomes either an InLine or a Wrapper ad. Each Creative is sorted
 * by its first child element into a linear, non-linear or plain creative builder. Text values are
 * turned into URIs by string2URIConverter and into millisecond durations by
 * dateString2IntConverter. The two-argument parse folds a wrapper's impressions and tracking
 * events into the ad parsed from the document it points to.
 */
package kr.co.ralrorio.ad.parser;

import android.net.Uri;

import java.io.File;
import java.net.URI;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import kr.co.ralrorio.ad.enums.Vast2CreativeType;
import kr.co.ralrorio.ad.enums.Vast2MediaFileDelivery;
import kr.co.ralrorio.ad.model.vast2.VastAd;
import kr.co.ralrorio.ad.model.vast2.VastCreative;
import kr.co.ralrorio.ad.model.vast2.VastLinearCreative;
import kr.co.ralrorio.ad.model.vast2.VastLinearMediaFile;
import kr.co.ralrorio.ad.model.vast2.VastNonLinearAdCreative;
import kr.co.ralrorio.ad.model.vast2.VastNonLinearAdsCreative;
import kr.co.ralrorio.ad.model.vast2.VastTrackingURI;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Vast2AdXMLParser {

	/**
	 * Shared by every method for both compile and evaluate. The javax.xml.xpath XPath type is not
	 * thread-safe, so one parser instance should not be used by several threads at the same time.
	 */
	XPath xPath;

	public Vast2AdXMLParser() {
		xPath = XPathFactory.newInstance().newXPath();
	}

	/**
	 * Returns only the first Ad, because parseAds adds at most one. A document with no Ad throws
	 * NullPointerException instead of returning null.
	 */
	public VastAd parse(Document document) throws XPathExpressionException {
		List<VastAd> ads = parseAds(document);
		if (ads == null || ads.size() == 0) {
			throw new NullPointerException();
		}
		return ads.get(0);
	}

	/**
	 * Parses the document and then layers the caller's earlier wrapper ad on top of the result. A
	 * null wrapper makes this the same as the one-argument parse.
	 */
	public VastAd parse(Document document, VastAd vastAd)
			throws XPathExpressionException {
		VastAd resultAd = parse(document);
		// Copy Wrapper Info
		if (vastAd != null) {
			if (vastAd.getImpressions() != null) {
				if (resultAd.getImpressions() == null) {
					resultAd.setImpressions(new HashMap<String, List<URI>>());
				}
				// Impression lists under the same key are merged. For tracking events, putAll lets
				// wrapper entries replace result entries under the same key.
				for (Map.Entry<String, List<URI>> entry : vastAd.getImpressions().entrySet()) {
					// Copies into a fresh list so that later changes to the result do not alter
					// the wrapper's own list. Wrapper URIs come first and the inner ad's follow:
					// wrapper {"": [w]} and result {"": [r]} give {"": [w, r]}.
					List<URI> merged = new LinkedList<URI>(entry.getValue());
					List<URI> existing = resultAd.getImpressions().get(entry.getKey());
					if (existing != null) {
						merged.addAll(existing);
					}
					resultAd.getImpressions().put(entry.getKey(), merged);
				}
			}
			if (vastAd.getTrackingEvents() != null) {
				if (resultAd.getTrackingEvents() == null) {
					resultAd.setTrackingEvents(new HashMap<String, List<URI>>());
				}
				// Event names found only in the result keep their own lists.
				resultAd.getTrackingEvents().putAll(vastAd.getTrackingEvents());
			}
		}
		return resultAd;
	}

	private List<VastAd> parseAds(Document document)
			throws XPathExpressionException {
		List<VastAd> adList = new LinkedList<VastAd>();
		// An absolute path, so Ad elements are matched only as direct children of a root VAST
		// element.
		XPathExpression expr = xPath.compile("/VAST/Ad");
		NodeList nodes = (NodeList) expr.evaluate(document,
				XPathConstants.NODESET);
		// Any Ad after the first is ignored.
		if (nodes.getLength() > 0) {
			Node adNode = nodes.item(0);
			adList.add(parseAd(adNode));
		}
		return adList;
	}

	private VastAd parseAd(Node node) throws XPathExpressionException {
		VastAd vastAd = new VastAd();

		// A STRING evaluation yields empty text, not null, when the attribute is missing.
		String id = (String) xPath.compile("@id").evaluate(node,
				XPathConstants.STRING);
		vastAd.setId(id);

		Node inLineNode = (Node) xPath.compile("./InLine").evaluate(node,
				XPathConstants.NODE);

		Node wrapperNode = (Node) xPath.compile(
				"./Wrapper").evaluate(node, XPathConstants.NODE);

		// Is InLine Type?
		if (inLineNode != null) {
			vastAd = parseInline(inLineNode, vastAd);

			// Is Wrapper Type?
		} else if (wrapperNode != null) {
			vastAd = parseWrapper(wrapperNode, vastAd);
		}

		return vastAd;
	}

	private VastAd parseInline(Node node, VastAd vastAd)
			throws XPathExpressionException {

		// Each relative lookup takes the text of the first matching child element, and an absent
		// element gives empty text.
		String adSystem = (String) xPath.compile("AdSystem").evaluate(node,
				XPathConstants.STRING);
		String adTitle = (String) xPath.compile("AdTitle").evaluate(node,
				XPathConstants.STRING);
		String description = (String) xPath.compile("Description").evaluate(node,
				XPathConstants.STRING);

		String errorURLString = (String) xPath.compile("Error").evaluate(node,
				XPathConstants.STRING);

		String surveyURLString = (String) xPath.compile("Survey").evaluate(node,
				XPathConstants.STRING);

		// Absent Error or Survey elements reach the converter as empty text, not null, so they are
		// converted as well.
		URI errorURL = string2URIConverter(errorURLString);
		URI surveyURL = string2URIConverter(surveyURLString);

		// Only Impression elements that are direct children of InLine are read.
		NodeList impressionsNode = (NodeList) xPath.compile(
				"Impression").evaluate(node, XPathConstants.NODESET);
		Map<String, List<URI>> impressions = parseImpressions(impressionsNode);

		NodeList creativesNode = (NodeList) xPath.compile(
				"Creatives/Creative").evaluate(node, XPathConstants.NODESET);
		List<VastCreative> creatives = parseCreatives(creativesNode);

		vastAd.setAdSystem(adSystem);
		vastAd.setAdTitle(adTitle);
		vastAd.setDescription(description);
		vastAd.setImpressions(impressions);
		vastAd.setError(errorURL);
		vastAd.setSurvey(surveyURL);
		vastAd.setCreatives(creatives);

		return vastAd;
	}

	/**
	 * Fills the ad from a Wrapper element. It has no title or description, but it adds the
	 * VASTAdTagURI and the wrapper-level tracking events that the two-argument parse later copies
	 * onto the resolved ad.
	 */
	private VastAd parseWrapper(Node node, VastAd vastAd)
			throws XPathExpressionException {

		String adSystem = (String) xPath.compile("AdSystem").evaluate(node,
				XPathConstants.STRING);

		String errorURLString = (String) xPath.compile("Error").evaluate(node,
				XPathConstants.STRING);

		String surveyURLString = (String) xPath.compile("Survey").evaluate(node,
				XPathConstants.STRING);

		// The wrapper's pointer to the next VAST document, stored through setVastAdTagUri.
		String vastAdTagURLString = (String) xPath.compile(
				"VASTAdTagURI").evaluate(node, XPathConstants.STRING);

		URI errorURL = string2URIConverter(errorURLString);
		URI surveyURL = string2URIConverter(surveyURLString);
		URI vastAdTagURL = string2URIConverter(vastAdTagURLString);

		NodeList impressionsNode = (NodeList) xPath.compile(
				"Impression").evaluate(node, XPathConstants.NODESET);
		Map<String, List<URI>> impressions = parseImpressions(impressionsNode);

		NodeList creativesNode = (NodeList) xPath.compile(
				"Creatives/Creative").evaluate(node, XPathConstants.NODESET);
		List<VastCreative> creatives = parseCreatives(creativesNode);

		// Tracking under the Wrapper itself, separate from any tracking inside its creatives. The
		// InLine path never reads this level.
		NodeList eventsNode = (NodeList) xPath.compile(
				"TrackingEvents/Tracking").evaluate(node, XPathConstants.NODESET);
		Map<String, List<URI>> trackingEvents = parseTrackingEvents(eventsNode);

		vastAd.setAdSystem(adSystem);
		vastAd.setImpressions(impressions);
		vastAd.setError(errorURL);
		vastAd.setSurvey(surveyURL);
		vastAd.setCreatives(creatives);
		vastAd.setVastAdTagUri(vastAdTagURL);
		vastAd.setTrackingEvents(trackingEvents);

		return vastAd;
	}

	private List<VastCreative> parseCreatives(NodeList creatives)
			throws XPathExpressionException {
		List<VastCreative> creativeList = new LinkedList<VastCreative>();
		// Keeps document order, so the list position matches the Creative order in the XML.
		for (int i = 0; i < creatives.getLength(); i++) {
			creativeList.add(parseCreative(creatives.item(i)));
		}
		return creativeList;
	}

	private VastCreative parseCreative(Node node)
			throws XPathExpressionException {
		String typeString = null;

		// The first element child, skipping text and whitespace nodes, names the creative type.
		// For example, Linear selects both the tracking path below and the subclass that is built.
		NodeList children = node.getChildNodes();

		for (int j = 0; j < children.getLength(); j++) {
			Node childNode = children.item(j);
			if (childNode.getNodeType() == Node.ELEMENT_NODE) {
				typeString = childNode.getNodeName();
				break;
			}
		}

		// For Linear this becomes ./Linear/TrackingEvents/Tracking, so the tracking is read from
		// inside the type element.
		String trackingEventExpr = "./" + typeString
				+ "/TrackingEvents/Tracking";

		String id = (String) xPath.compile("./@id").evaluate(node,
				XPathConstants.STRING);

		// An absent or non-numeric sequence evaluates to NaN rather than failing.
		Number sequence = (Number) xPath.compile("./@sequence").evaluate(
				node, XPathConstants.NUMBER);

		String adId = (String) xPath.compile("./@AdID").evaluate(node,
				XPathConstants.STRING);

		// creative tracking events
		NodeList trackingEventNodes = (NodeList) xPath.compile(
				trackingEventExpr).evaluate(node, XPathConstants.NODESET);
		Map<String, List<URI>> trackingEvents = parseTrackingEvents(trackingEventNodes);

		// The enum value is stored as-is, while the subclass is chosen separately by comparing
		// typeString with the constants' string forms.
		Vast2CreativeType creativeType = Vast2CreativeType
				.getCreativeTypeByString(typeString);

		VastCreative creative = null;

		if (typeString.equals(Vast2CreativeType.Linear.toString())) {
			creative = parseLinearCreative(node);
		} else if (typeString
				.equals(Vast2CreativeType.NonLinearAds.toString())) {
			creative = parseNonLinearAdsCreative(node);
		} else {
			// Any other type, such as a companion element, keeps only the common fields set below.
			creative = new VastCreative();
		}

		// The common fields are applied after the subclass is built, so neither specialised
		// builder needs to set them.
		creative.setId(id);
		creative.setAdId(adId);
		creative.setSequence(sequence);
		creative.setTrackingEvents(trackingEvents);
		creative.setType(creativeType);

		return creative;
	}

	/**
	 * Reads the fields of the Linear child element through paths that all start from the Creative
	 * node.
	 */
	private VastCreative parseLinearCreative(Node node)
			throws XPathExpressionException {
		VastLinearCreative linear = new VastLinearCreative();

		String prefixExpr = "./" + Vast2CreativeType.Linear.toString() + "/";

		String durationExpr = prefixExpr + "Duration";

		String adParametersExpr = prefixExpr + "AdParameters";
		String clickThroughExpr = prefixExpr
				+ "VideoClicks/ClickThrough";
		String clickTrackingExpr = prefixExpr
				+ "VideoClicks/ClickTracking";
		String customClickExpr = prefixExpr
				+ "VideoClicks/CustomClick";
		String mediaFilesExpr = prefixExpr
				+ "MediaFiles/MediaFile";

		// XPath STRING evaluation never returns null, so the trim used below cannot hit a null
		// value.
		String durationString = (String) xPath.compile(durationExpr).evaluate(
				node, XPathConstants.STRING);
		String adParametersString = (String) xPath.compile(adParametersExpr)
				.evaluate(node, XPathConstants.STRING);
		String clickThroughString = (String) xPath.compile(clickThroughExpr)
				.evaluate(node, XPathConstants.STRING);

		NodeList clickTrackingNodes = (NodeList) xPath.compile(
				clickTrackingExpr).evaluate(node, XPathConstants.NODESET);
		NodeList customClickNodes = (NodeList) xPath.compile(
				customClickExpr).evaluate(node, XPathConstants.NODESET);
		NodeList mediaFilesNodes = (NodeList) xPath.compile(
				mediaFilesExpr).evaluate(node, XPathConstants.NODESET);

		// A Duration of "00:00:15" gives 15000, and a missing Duration gives 0.
		int duration = dateString2IntConverter(durationString);
		URI clickThrough = string2URIConverter(clickThroughString);
		// Uses the click-through text, trimmed of surrounding whitespace, to look up the call number.
		String videoClickCallNumber = splitUrl2Call(clickThroughString.trim());
		// ClickTracking and CustomClick share one builder, because both are an optional id
		// attribute plus URI text.
		List<VastTrackingURI> videoClickTrackings = parseLinearTrackingURIs(clickTrackingNodes);
		List<VastTrackingURI> videoCustomClicks = parseLinearTrackingURIs(customClickNodes);
		List<VastLinearMediaFile> mediaFiles = parseLinearMediaFiles(mediaFilesNodes);

		linear.setDuration(duration);
		linear.setAdParameters(adParametersString);
		linear.setVideoClickThrough(clickThrough);
		linear.setVideoClickCallNumber(videoClickCallNumber);
		linear.setVideoClickTrackings(videoClickTrackings);
		linear.setVideoCustomClicks(videoCustomClicks);

		linear.setMediaFiles(mediaFiles);
		return linear;
	}

	private List<VastLinearMediaFile> parseLinearMediaFiles(NodeList mediaFiles)
			throws XPathExpressionException {
		List<VastLinearMediaFile> mediaFileList = new LinkedList<VastLinearMediaFile>();
		// Each MediaFile becomes one entry, in document order. An empty node list gives an empty
		// list.
		for (int i = 0; i < mediaFiles.getLength(); i++) {
			mediaFileList.add(parseLinearMediaFile(mediaFiles.item(i)));
		}
		return mediaFileList;
	}

	/**
	 * Maps one MediaFile element. Its attributes become typed fields and its text content becomes
	 * the URI.
	 */
	private VastLinearMediaFile parseLinearMediaFile(Node node)
			throws XPathExpressionException {
		VastLinearMediaFile mediaFile = new VastLinearMediaFile();

		String id = (String) xPath.compile("./@id").evaluate(node,
				XPathConstants.STRING);
		String deliveryString = (String) xPath.compile("./@delivery").evaluate(
				node, XPathConstants.STRING);
		String type = (String) xPath.compile("./@type").evaluate(node,
				XPathConstants.STRING);
		// Missing bitrate, width or height evaluate to NaN, and NaN.intValue() in Java is 0, so an
		// absent width is stored as 0.
		Number bitrate = (Number) xPath.compile("./@bitrate").evaluate(
				node, XPathConstants.NUMBER);
		Number width = (Number) xPath.compile("./@width").evaluate(
				node, XPathConstants.NUMBER);
		Number height = (Number) xPath.compile("./@height").evaluate(
				node, XPathConstants.NUMBER);

		// True only for the exact attribute text 'true' or '1'. A value such as 'TRUE', or a
		// missing attribute, gives false.
		Boolean scalable = (Boolean) xPath.compile("./@scalable = 'true' or ./@scalable = '1'").evaluate(
				node, XPathConstants.BOOLEAN);
		Boolean maintainAspectRatio = (Boolean) xPath.compile(
				"./@maintainAspectRatio = 'true' or ./@maintainAspectRatio = '1'").evaluate(node, XPathConstants.BOOLEAN);
		String apiFramework = (String) xPath.compile("./@apiFramework").evaluate(
				node, XPathConstants.STRING);

		// The element's whole string value, including surrounding whitespace and CDATA content,
		// which the converter later strips.
		String uriString = (String) xPath.compile(".").evaluate(
				node, XPathConstants.STRING);

		// The raw delivery text, such as progressive, is handed to the enum's own lookup.
		Vast2MediaFileDelivery delivery = Vast2MediaFileDelivery
				.getMediaFileDeliveryByString(deliveryString);

		URI uri = string2URIConverter(uriString);

		mediaFile.setId(id);
		mediaFile.setDelivery(delivery);
		mediaFile.setType(type);
		mediaFile.setBitrate(bitrate.intValue());
		mediaFile.setWidth(width.intValue());
		mediaFile.setHeight(height.intValue());
		mediaFile.setScalable(scalable);
		mediaFile.setMaintainAspectRatio(maintainAspectRatio);
		mediaFile.setApiFramework(apiFramework);
		mediaFile.setUri(uri);

		return mediaFile;
	}

	private List<VastTrackingURI> parseLinearTrackingURIs(NodeList uris)
			throws XPathExpressionException {
		List<VastTrackingURI> uriList = new LinkedList<VastTrackingURI>();
		for (int i = 0; i < uris.getLength(); i++) {
			uriList.add(parseLinearTrackingURI(uris.item(i)));
		}
		return uriList;
	}

	/**
	 * Builds one tracking or click entry. A missing id is stored as empty text.
	 */
	private VastTrackingURI parseLinearTrackingURI(Node node)
			throws XPathExpressionException {

		VastTrackingURI trackingURI = new VastTrackingURI();

		String id = (String) xPath.compile("./@id").evaluate(node,
				XPathConstants.STRING);
		String uriString = (String) xPath.compile(".").evaluate(
				node, XPathConstants.STRING);

		URI uri = string2URIConverter(uriString);

		trackingURI.setId(id);
		trackingURI.setUri(uri);

		return trackingURI;
	}

	/**
	 * Collects every URI per event name; a later Tracking with the same event is appended.
	 * Nodes without an event attribute are skipped. An exception skips only the node that caused
	 * it.
	 */
	private Map<String, List<URI>> parseTrackingEvents(NodeList nodes) {

		// Insertion order is not kept across event names, because this is a HashMap. Only the URIs
		// within one event's list stay in document order.
		Map<String, List<URI>> map = new HashMap<String, List<URI>>();

		for (int i = 0; i < nodes.getLength(); i++) {

			try {

				Node node = nodes.item(i);

				if (node != null && node.getAttributes() != null
						&& node.getAttributes().getNamedItem("event") != null) {

					// The event key is taken verbatim, with no trimming or case folding, so
					// 'start' and 'Start' are kept apart.
					String eventName = node.getAttributes()
							.getNamedItem("event").getTextContent();
					String uriStr = node.getTextContent();
					URI uri = string2URIConverter(uriStr);

					List<URI> uris = map.containsKey(eventName) ? map.get(eventName)
							: new LinkedList<URI>();
					uris.add(uri);

					// For an existing key this re-stores the same list. The put matters only when
					// the list was just created.
					map.put(eventName, uris);
				}
			} catch (Exception e) {
			}
		}
		return map;
	}

	/**
	 * Keyed by the id attribute, or "" when it is absent; impressions under the same key are all
	 * kept. A null text content stores a null URI. An exception skips only the node that
	 * caused it.
	 */
	private Map<String, List<URI>> parseImpressions(NodeList nodes) {

		// For two Impression elements without ids, this returns {"": [uri1, uri2]}.
		Map<String, List<URI>> map = new HashMap<String, List<URI>>();

		for (int i = 0; i < nodes.getLength(); i++) {

			try {

				Node node = nodes.item(i);

				String id = "";
				URI uri = null;

				if (node != null) {

					if (node.getAttributes() != null
							&& node.getAttributes().getNamedItem("id") != null
							&& node.getAttributes().getNamedItem("id")
									.getTextContent() != null) {

						id = node.getAttributes().getNamedItem("id")
								.getTextContent();

					}

					if (node.getTextContent() != null) {
						uri = string2URIConverter(node.getTextContent());
					}

					// The empty-id key is shared by every Impression element that has no id, so
					// they all collect in one list.
					List<URI> uris = map.containsKey(id) ? map.get(id) : new LinkedList<URI>();

					uris.add(uri);

					map.put(id, uris);
				}
			} catch (Exception e) {
			}
		}
		return map;
	}

	private VastCreative parseNonLinearAdsCreative(Node node)
			throws XPathExpressionException {
		VastNonLinearAdsCreative nonLinearAds = new VastNonLinearAdsCreative();

		// Relies on the implicit string form of the enum constant, so it resolves to
		// ./NonLinearAds/NonLinear when that matches the element name.
		String nonLinearAdsExp = "./"
				+ Vast2CreativeType.NonLinearAds + "/NonLinear";

		NodeList nonLinearNodes = (NodeList) xPath.compile(
				nonLinearAdsExp).evaluate(node, XPathConstants.NODESET);
		// Tracking and the common fields of this creative are filled in by parseCreative after
		// this returns.
		nonLinearAds.setNonLinears(parseNonLinears(nonLinearNodes));

		return nonLinearAds;
	}

	private List<VastNonLinearAdCreative> parseNonLinears(NodeList nonLinears)
			throws XPathExpressionException {
		List<VastNonLinearAdCreative> nonLinearList = new LinkedList<VastNonLinearAdCreative>();
		for (int i = 0; i < nonLinears.getLength(); i++) {
			nonLinearList.add(parseNonLinear(nonLinears.item(i)));
		}
		return nonLinearList;
	}

	/**
	 * Maps one NonLinear element. Sizes and flags follow the same NaN-to-zero and 'true'/'1' rules
	 * as media files.
	 */
	private VastNonLinearAdCreative parseNonLinear(Node node)
			throws XPathExpressionException {

		VastNonLinearAdCreative nonLinear = new VastNonLinearAdCreative();

		String id = (String) xPath.compile("./@id").evaluate(node,
				XPathConstants.STRING);
		Number width = (Number) xPath.compile("./@width").evaluate(node,
				XPathConstants.NUMBER);
		Number height = (Number) xPath.compile("./@height").evaluate(node,
				XPathConstants.NUMBER);
		Number expandedWidth = (Number) xPath.compile("./@expandedWidth")
				.evaluate(node, XPathConstants.NUMBER);
		Number expandedHeight = (Number) xPath.compile("./@expandedHeight")
				.evaluate(node, XPathConstants.NUMBER);
		Boolean scalable = (Boolean) xPath.compile("./@scalable = 'true' or ./@scalable = '1'").evaluate(
				node, XPathConstants.BOOLEAN);
		Boolean maintainAspectRatio = (Boolean) xPath.compile(
				"./@maintainAspectRatio = 'true' or ./@maintainAspectRatio = '1'").evaluate(node, XPathConstants.BOOLEAN);
		// Uses the same HH:MM:SS format as Linear durations. An absent attribute converts to 0.
		String minSuggestedDurationString = (String) xPath.compile(
				"./@minSuggestedDuration").evaluate(node, XPathConstants.STRING);
		String apiFramework = (String) xPath.compile("./@apiFramework").evaluate(
				node, XPathConstants.STRING);

		// The resource's text becomes a URI, while its creativeType attribute is kept as a raw
		// string.
		String staticResourceString = (String) xPath.compile(
				"./StaticResource").evaluate(node, XPathConstants.STRING);
		String staticResourceTypeString = (String) xPath.compile(
				"./StaticResource/@creativeType").evaluate(node,
				XPathConstants.STRING);

		String iFrameResourceString = (String) xPath.compile("./IFrameResource")
				.evaluate(node, XPathConstants.STRING);

		// HTML content is kept as text, not converted to a URI.
		String htmlResource = (String) xPath.compile("./HTMLResource").evaluate(
				node, XPathConstants.STRING);

		String clickThroughString = (String) xPath.compile(
				"./NonLinearClickThrough").evaluate(node,
				XPathConstants.STRING);

		String adParameters = (String) xPath.compile("./AdParameters").evaluate(
				node, XPathConstants.STRING);

		int minSuggestedDuration = dateString2IntConverter(minSuggestedDurationString);

		URI staticResource = string2URIConverter(staticResourceString);
		URI iFrameResource = string2URIConverter(iFrameResourceString);
		URI clickThrough = string2URIConverter(clickThroughString);

		nonLinear.setId(id);
		nonLinear.setWidth(width.intValue());
		nonLinear.setHeight(height.intValue());
		nonLinear.setExpandedWidth(expandedWidth.intValue());
		nonLinear.setExpandedHeight(expandedHeight.intValue());
		nonLinear.setScalable(scalable);
		nonLinear.setMaintainAspectRatio(maintainAspectRatio);
		nonLinear.setMinSuggestedDuration(minSuggestedDuration);
		nonLinear.setApiFramework(apiFramework);
		nonLinear.setStaticResource(staticResource);
		nonLinear.setStaticResourceType(staticResourceTypeString);
		nonLinear.setiFrameResource(iFrameResource);
		nonLinear.setHtmlResource(htmlResource);
		nonLinear.setClickThrough(clickThrough);
		nonLinear.setAdParameters(adParameters);

		return nonLinear;
	}

	// Converts "HH:MM:SS" or "HH:MM:SS.mmm" into milliseconds; returns 0 when it cannot be parsed
	private int dateString2IntConverter(String dateString) {

		// Null input throws inside the try and falls through to 0. Any split other than exactly
		// three parts, such as "01:30", also leaves 0.
		int duration = 0;
		try {

			if (dateString.length() > 0) {
				String durationArray[] = dateString.split(":");

				if (durationArray.length == 3) {
					// Only seconds may carry a fraction. "00:01:30.5" gives (0 + 60 + 30.5) * 1000
					// = 90500, and "1:00:00" gives 3600000.
					duration = (int) Math.round((Integer.parseInt(durationArray[0]) * 60 * 60
							+ Integer.parseInt(durationArray[1]) * 60 + Double
							.parseDouble(durationArray[2])) * 1000);
				}

			}

		} catch (Exception e) {
		}
		return duration;
	}

	/**
	 * Tabs, newlines and carriage returns are removed anywhere in the string, not only at the
	 * ends, then the result is trimmed. Null gives null. When the text is not a valid URI, spaces
	 * and square brackets are percent-encoded; other malformed input throws
	 * IllegalArgumentException.
	 */
	public URI string2URIConverter(String uriString) {
		if (uriString == null) {
			return null;
		}
		// Inner line breaks are removed as well, so a URL that wraps inside a CDATA block is
		// joined back into one piece.
		String cleaned = uriString.replace("\t", "").replace("\n", "")
				.replace("\r", "").trim();
		try {
			return URI.create(cleaned);
		} catch (IllegalArgumentException e) {
			// For example, "ad [1].mp4" becomes "ad%20%5B1%5D.mp4". Other illegal characters still
			// make this second create call throw.
			return URI.create(cleaned.replace(" ", "%20").replace("[", "%5B")
					.replace("]", "%5D"));
		}
	}
	
	/**
	 * Returns the clicktocall query value, or "" when the URL does not contain that text. A
	 * click-through whose query has clicktocall=123 gives "123".
	 */
	public String splitUrl2Call(String url){
		
		String query = "";
		
		try {
			// A plain substring check, so the text may also match in the path. In that case
			// getQueryParameter returns null and this method passes that null on.
			if(url.contains("clicktocall")){
				query = Uri.parse(url).getQueryParameter("clicktocall");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		 
		return query;
	}

	/**
	 * A manual runner that parses one local sample file and prints the wrapper's ad tag URI.
	 */
	public static void main(String[] args) {

		File file = new File(
				"/Users/developer/Documents/workspaces/sample/AdPlayerLibrary/assets/ad/vast_warpper_sample.xml");

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		Document document;
		try {
			// This feature makes the parser reject any document that contains a DOCTYPE
			// declaration.
			dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			document =
			dbf.newDocumentBuilder().parse(file);
			Vast2AdXMLParser vastAdParser = new Vast2AdXMLParser();
			// The one-argument parse is used, so no earlier wrapper data is merged.
			VastAd vastAd = vastAdParser.parse(document);

            System.out.println("URL : " + vastAd.getVastAdTagUri());

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
