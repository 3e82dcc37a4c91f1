/*
 * Reads an ad-policy XML document and turns it into one VastPlayerPolicy. A constructor first
 * loads the DOM from a file, a URL or an already built Document; parse() then creates a fresh
 * policy and fills it in three passes over the Global, PreRolls and Overlays sections under
 * PROTOCOL_BASE_EXP. Each pass locates its section with an absolute XPath, then reads child
 * elements and attributes with relative expressions. Second values are converted to milliseconds.
 * As a side effect, parsing also writes the process-wide flag
 * Vast2StaticVariables.IS_EXT_PLAYER_ON.
 */
package kr.co.ralrorio.ad.parser;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import kr.co.ralrorio.ad.constant.Vast2StaticVariables;
import kr.co.ralrorio.ad.model.vast2.VastPlayerPolicy;
import kr.co.ralrorio.ad.model.vast2.VastPlayerPolicyOverlay;
import kr.co.ralrorio.ad.model.vast2.VastPlayerPolicyVideo;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/*
 * VAST 2.0 플레이어 광고 정책을 파싱하는 클래스
 */
public class VastPlayerPolicyParser {
	/**
	 * Both helpers are built per instance during construction, even by the Document constructor,
	 * which is why that constructor still declares ParserConfigurationException.
	 */
	XPath xPath = XPathFactory.newInstance().newXPath();
	DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
	Document document = null;
	
	/**
	 * Replaced by a new object on every parse() call, so each call returns its own policy and the
	 * private steps fill this one in.
	 */
	VastPlayerPolicy vastPlayerPolicy = null;
	
	/*
	 * XML 문서를 File 객체로부터 읽어들여 DOM을 생성함
	 */
	public VastPlayerPolicyParser(File file) throws IOException, ParserConfigurationException, SAXException {
		// The stream is closed in the finally block even when parsing throws SAXException.
		FileInputStream in = new FileInputStream(file);
		try {
			document = builder.parse(in);
		} finally {
			in.close();
		}
	}

	/*
	 * XML 문서를 URL 객체로부터 읽어들여 DOM을 생성함
	 */
	public VastPlayerPolicyParser(URL url) throws IOException, ParserConfigurationException, SAXException {
		// openStream performs a blocking network read on the calling thread, so this constructor
		// should not run on the UI thread.
		InputStream in = url.openStream();
		try {
			document = builder.parse(in);
		} finally {
			in.close();
		}
	}
	
	/*
	 * Document 객체를 읽어들여 폴리시를 파싱할 준비를 함
	 */
	public VastPlayerPolicyParser(Document document) throws ParserConfigurationException {
		// The given DOM is used as is, with no parsing or copying here.
		this.document = document;	
	}
	
	/*
	 * VAST 플레이어에 대한 광고 정책을 파싱해 VastPlayerPolicy 객체로 만들어 리턴함
	 */
	public VastPlayerPolicy parse() throws XPathExpressionException {
		vastPlayerPolicy = new VastPlayerPolicy();
		
		// The three passes write separate setters on the same policy, so their order only matters
		// for the static flag set in parseGlobal.
		parseGlobal();
		parsePreRolls();
		parseOverlays();
		
		return vastPlayerPolicy;
	}
	
	/*
	 * IS_AD_ON, DELAY_LIMIT, WRAPPER_CALL_LIMIT, LIVE_CHANNEL_AD_UNAVAIL, QUERY_REQUEST_WHITE_DOMAINS 파싱
	 */
	private void parseGlobal() throws XPathExpressionException {
		String expIsAdOn = Vast2StaticVariables.PROTOCOL_BASE_EXP + "/Global";
		Node globalNode = (Node) xPath.compile(expIsAdOn).evaluate(document, XPathConstants.NODE);
		
		// ADOn
		Number adOn = (Number) xPath.compile("AdOn").evaluate(globalNode, XPathConstants.NUMBER);
		// An absent element evaluates to NaN, not null, under XPath NUMBER; the delay check below
		// relies on that.
		Number delayLimit = (Number) xPath.compile("DelayLimit").evaluate(globalNode, XPathConstants.NUMBER);
		Number wrapperNestedCallLimit = (Number) xPath.compile("WrapperNestedCallLimit").evaluate(globalNode, XPathConstants.NUMBER);
		// An absent element evaluates to an empty string under STRING, so it ends up as an empty
		// list below.
		String liveChannelADUnAvail = (String) xPath.compile("LiveChannelADUnAvail").evaluate(globalNode, XPathConstants.STRING);
		List<String> liveChannelADUnAvails = new LinkedList<String>();		
		
		// parsing QueryRequestWhiteDomains
		parseQueryRequestWhiteDomain(globalNode);

		// ADIDCollectURLs parsing
		parseADIDCollectURLs(globalNode);

		// ExtPlayerOn parsing
		Number extPlayerOn = (Number) xPath.compile("ExtPlayerOn").evaluate(globalNode, XPathConstants.NUMBER);
		
		// comma seperated to Array String
		if (liveChannelADUnAvail.indexOf(",") > -1) {
			// Each piece is trimmed, so " a , b ,c" gives [a, b, c]; String.split drops trailing
			// empty pieces, but an interior ",," is kept as an empty entry.
			String[] temp = liveChannelADUnAvail.split(",");
			for (String str : temp) {
				liveChannelADUnAvails.add(str.trim());
			}
		}
		else if (!liveChannelADUnAvail.trim().isEmpty()) {
			// A single value with no comma becomes a one-entry list; blank text leaves the list
			// empty.
			liveChannelADUnAvails.add(liveChannelADUnAvail.trim());
		}
		
		// delayLimit 범위 체크 (초 단위 값을 밀리초로 변환, 최소 1000)
		Integer delayLimitReal = 3000;
		// Worked examples: 2.5 gives 2500 ms, 0.4 gives 400 which is raised to 1000, and an absent
		// DelayLimit (NaN) keeps the 3000 default.
		if (delayLimit != null && !Double.isNaN(delayLimit.doubleValue())) {
			delayLimitReal = Math.round(delayLimit.floatValue() * 1000);
			
			if (delayLimitReal < 1000)
				delayLimitReal = 1000;
		}

		// NaN.intValue() is 0, so a missing ExtPlayerOn turns the flag off; the flag is static and
		// is overwritten by every parse.
		if (extPlayerOn.intValue() == 1) {
			Vast2StaticVariables.IS_EXT_PLAYER_ON = true;
		} else {
			Vast2StaticVariables.IS_EXT_PLAYER_ON = false;
		}
		
		// Any value above 0, such as 2, counts as on; a missing AdOn is NaN, whose intValue is 0,
		// so it counts as off.
		vastPlayerPolicy.setIsAdOn((adOn.intValue() > 0) ? true : false);
		vastPlayerPolicy.setDelayLimit(delayLimitReal);
		// A missing WrapperNestedCallLimit becomes 0 through NaN.intValue().
		vastPlayerPolicy.setWrapperCallLimit(wrapperNestedCallLimit.intValue());
		vastPlayerPolicy.setLiveChannelADUnAvails(liveChannelADUnAvails);
	}

	/*
	 * QueryRequest white domain 파싱
	 */
	private void parseQueryRequestWhiteDomain(Node globalNode) throws XPathExpressionException {
		Node queryRequestWhiteDomainsNode = (Node) xPath.compile("QueryRequestWhiteDomains").evaluate(globalNode, XPathConstants.NODE);
		
		// When the element is absent, the setter is never called, so the policy keeps whatever
		// value its model holds.
		if (queryRequestWhiteDomainsNode != null) {

			NodeList nodeList = (NodeList) xPath.compile("./url").evaluate(queryRequestWhiteDomainsNode, XPathConstants.NODESET);
						
			if (nodeList != null) {
				ArrayList<String> queryRequestWhiteDomains = new ArrayList<String>();
				
			    for (int i = 0; i < nodeList.getLength(); i++) {
			    	Node itemNode = nodeList.item(i);
			    	
			    	// query request 가능한 도메인을 구함
			        String url = (String) this.xPath.compile(".").evaluate(itemNode, XPathConstants.STRING);

			        // 도메인 정보를 collection에 담음
			        if (!TextUtils.isEmpty(url)) {
			        	// The string value is the element's text, untrimmed; empty entries are
			        	// skipped, while duplicates are kept in document order.
			        	queryRequestWhiteDomains.add(url);
			        }
			      }
			    
			    vastPlayerPolicy.setQueryRequestWhiteDomains(queryRequestWhiteDomains);
			}
		}
	}
	
	/*
	 * ADID 발송 URL 파싱
	 */
	private void parseADIDCollectURLs(Node globalNode) throws XPathExpressionException {
		// Same pattern as the white-domain parse, but the result is a map keyed by each url's key
		// attribute.
		Node queryRequestWhiteDomainsNode = (Node) xPath.compile("ADIDCollectURLs").evaluate(globalNode, XPathConstants.NODE);
		
		if (queryRequestWhiteDomainsNode != null) {

			NodeList nodeList = (NodeList) xPath.compile("./url").evaluate(queryRequestWhiteDomainsNode, XPathConstants.NODESET);
						
			if (nodeList != null) {
				HashMap<String, String> adidCollectURLs =  new HashMap<String, String>();
				
			    for (int i = 0; i < nodeList.getLength(); i++) {
			    	Node itemNode = nodeList.item(i);
			    	
			    	// URL 종류(key 속성)를 구함
			        String type = (String) this.xPath.compile("./@key").evaluate(itemNode, XPathConstants.STRING);
			    	// URL 값을 구함
			        String url = (String) this.xPath.compile(".").evaluate(itemNode, XPathConstants.STRING);
			        
			        // A url without a key attribute is stored under "adid".
			        if (TextUtils.isEmpty(type)) {
			        	type = "adid";
			        }
			        
			        // URL 정보를 collection에 담음
			        if (!TextUtils.isEmpty(url)) {
			        	// HashMap.put lets a later url with the same key replace an earlier one;
			        	// two keyless urls leave only the second under "adid".
			        	adidCollectURLs.put(type, url);
			        }
			      }
			    
			    vastPlayerPolicy.setAdidCollectURLs(adidCollectURLs);
			}
		}
	}
	
	/*
	 * PRE_ROLL_WHEN_SKIP_MESSAGE, PRE_ROLL_WHEN_SKIP_BUTTON_AVAIL_AFTER_MESSAGE_SHOWN, PRE_ROLLS 파싱
	 */
	private void parsePreRolls() throws XPathExpressionException {
		String expIsAdOn = Vast2StaticVariables.PROTOCOL_BASE_EXP + "/PreRolls";
		Node preRollsNode = (Node) xPath.compile(expIsAdOn).evaluate(document, XPathConstants.NODE);
		
		// PreRolls attr
		Number whenSkipMessage = (Number) xPath.compile("./@whenSkipMessage").evaluate(preRollsNode, XPathConstants.NUMBER);
		Number whenSkipButtonAvailAfterMessageShown = (Number) xPath.compile("./@whenSkipButtonAvailAfterMessageShown").evaluate(preRollsNode, XPathConstants.NUMBER);
		String basementURL = (String) xPath.compile("./@basementURL").evaluate(preRollsNode, XPathConstants.STRING);
		String basementPage = (String) xPath.compile("./@basementPage").evaluate(preRollsNode, XPathConstants.STRING);
		NodeList preRollNodes = (NodeList) xPath.compile("./PreRoll").evaluate(preRollsNode, XPathConstants.NODESET);
		// A missing attribute contributes an empty string, so with both absent each pre-roll url
		// is just "@" plus its file name.
		String baseUrl = basementURL + basementPage;
		List<VastPlayerPolicyVideo> preRolls = new LinkedList<VastPlayerPolicyVideo>();
		
		// Pre-rolls keep the document order of their PreRoll elements.
		for (int i = 0; i < preRollNodes.getLength(); i++)
			preRolls.add(parsePreRoll(preRollNodes.item(i), baseUrl));
		
		// Seconds become milliseconds: 1.5 gives 1500, and an absent attribute (NaN) gives 0
		// because Math.round(NaN) is 0.
		vastPlayerPolicy.setPreRollWhenSkipMessage(Math.round(whenSkipMessage.floatValue() * 1000));
		vastPlayerPolicy.setPreRollWhenSkipButtonAvailAfterMessageShown(Math.round(whenSkipButtonAvailAfterMessageShown.floatValue() * 1000));
		vastPlayerPolicy.setPreRolls(preRolls);
	}

	/*
	 * PreRoll 한 개를 파싱해서 리턴 
	 */
	private VastPlayerPolicyVideo parsePreRoll(Node node, String baseUrl) throws XPathExpressionException {
		VastPlayerPolicyVideo vastPlayerPolicyPreRoll = new VastPlayerPolicyVideo();
		
		String fileName = (String) xPath.compile(".").evaluate(node, XPathConstants.STRING);
		String backupUrl = (String) xPath.compile("./@backup_url").evaluate(node, XPathConstants.STRING);
		
		// With basementURL "A", basementPage "B" and text "c", the url is "AB@c"; empty text gives
		// just "AB".
		String url = (fileName.length() > 0) ? baseUrl + "@" + fileName : baseUrl;
		
		vastPlayerPolicyPreRoll.setUrl(url);
		vastPlayerPolicyPreRoll.setBackupUrl(backupUrl);
		
		return vastPlayerPolicyPreRoll;
	}

	/*
	 * OVERLAY 파싱
	 */
	private void parseOverlays() throws XPathExpressionException {
		String expIsAdOn = Vast2StaticVariables.PROTOCOL_BASE_EXP + "/Overlays";
		Node overlaysNode = (Node) xPath.compile(expIsAdOn).evaluate(document, XPathConstants.NODE);
		
		// Overlays attr
		String basementURL = (String) xPath.compile("./@basementURL").evaluate(overlaysNode, XPathConstants.STRING);
		String basementPage = (String) xPath.compile("./@basementPage").evaluate(overlaysNode, XPathConstants.STRING);
		NodeList overlayNode = (NodeList) xPath.compile("./Overlay").evaluate(overlaysNode, XPathConstants.NODESET);

		String baseUrl = basementURL + basementPage;
		List<VastPlayerPolicyOverlay> overlays = new LinkedList<VastPlayerPolicyOverlay> ();
		
		// Overlays keep the document order of their Overlay elements.
		for (int i = 0; i < overlayNode.getLength(); i++)
			overlays.add(parseOverlay(overlayNode.item(i), baseUrl));
		
		vastPlayerPolicy.setOverlays(overlays);
	}
	
	/*
	 * Overlay 한 개를 파싱해서 리턴
	 */
	private VastPlayerPolicyOverlay parseOverlay(Node node, String baseUrl) throws XPathExpressionException {
		VastPlayerPolicyOverlay vastPlayerPolicyOverlay = new VastPlayerPolicyOverlay();
		
		Number whenOverlayShown = (Number) xPath.compile("./@whenOverlayShown").evaluate(node, XPathConstants.NUMBER);
		Number whenXButtonAvail = (Number) xPath.compile("./@whenXButtonAvail").evaluate(node, XPathConstants.NUMBER);
		Number whenDestroy = (Number) xPath.compile("./@whenDestroy").evaluate(node, XPathConstants.NUMBER);
		String backupUrl = (String) xPath.compile("./@backup_url").evaluate(node, XPathConstants.STRING);
		String fileName = (String) xPath.compile(".").evaluate(node, XPathConstants.STRING);
		String url = (fileName.length() > 0) ? baseUrl + "@" + fileName : baseUrl;
		
		// Each timing attribute goes from seconds to milliseconds; for example 0.25 gives 250, and
		// a missing attribute gives 0.
		vastPlayerPolicyOverlay.setWhenOverlayShown(Math.round(whenOverlayShown.floatValue() * 1000));
		vastPlayerPolicyOverlay.setWhenXButtonAvail(Math.round(whenXButtonAvail.floatValue() * 1000));
		vastPlayerPolicyOverlay.setWhenDestroy(Math.round(whenDestroy.floatValue() * 1000));
		vastPlayerPolicyOverlay.setBackupUrl(backupUrl);
		vastPlayerPolicyOverlay.setUrl(url);
		
		return vastPlayerPolicyOverlay;
	}

	/**
	 * Takes the server base from the kplayer.server system property, falling back to a built-in
	 * local default, and parses the policy there; any exception propagates.
	 */
	public static void main(String[] args) throws IOException, ParserConfigurationException, XPathExpressionException, SAXException {
		URL url = new URL(System.getProperty("kplayer.server", "http://127.0.0.1:8089") + "/vast/ad/policy.xml");
		new VastPlayerPolicyParser(url).parse();
	}
}
