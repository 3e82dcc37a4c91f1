/*
 * Turns one parsed VAST ad and the player's overlay policy into an overlay ad: the image URL,
 * click link, and three times for showing, enabling close and hiding. Callers run convert first;
 * until then, or until the setters are used, the times are null and isAvailableAd returns false.
 * setPlayDataParamUrl then appends playback parameters to the click link, click call and tracking
 * URLs.
 */
package kr.co.ralrorio.ad.model.adformat;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.ParseException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;

import kr.co.ralrorio.ad.constant.Vast2StaticVariables;
import kr.co.ralrorio.ad.enums.Vast2CreativeType;
import kr.co.ralrorio.ad.listener.IOverlayAdListener;
import kr.co.ralrorio.ad.model.playerdataformat.BasePlayDataFormat;
import kr.co.ralrorio.ad.model.playerdataformat.ChannelPlayDataFormat;
import kr.co.ralrorio.ad.model.playerdataformat.HotClipPlayDataFormat;
import kr.co.ralrorio.ad.model.vast2.VastAd;
import kr.co.ralrorio.ad.model.vast2.VastCreative;
import kr.co.ralrorio.ad.model.vast2.VastNonLinearAdCreative;
import kr.co.ralrorio.ad.model.vast2.VastNonLinearAdsCreative;
import kr.co.ralrorio.ad.model.vast2.VastPlayerPolicy;
import kr.co.ralrorio.ad.model.vast2.VastPlayerPolicyOverlay;
import kr.co.ralrorio.ad.parser.Vast2AdXMLParser;
import kr.co.ralrorio.ad.parser.VastPlayerPolicyParser;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Informations related to overlay advertisement in place when a video is playing.
 */
public class OverlayAdFormat extends BaseAdFormat {
	
	/** A time when the overlay ad becomes visible. */
	private Integer overlayShow;
	
	/** A time when the close button is shown. */
	private Integer closeBtnShow;
	
	/** A time when the overlay ad should be hidden. */
	private Integer overlayHide;
	
	
	/**
	 * Receiver for this overlay's start, close-availability and destroy events; convert never sets
	 * it, so callers set it themselves.
	 */
	private IOverlayAdListener listener;


	public Integer getOverlayShow() {
		return overlayShow;
	}
	
	
	public void setOverlayShow(Integer overlayShow) {
		this.overlayShow = overlayShow;
	}
	
	
	public Integer getCloseBtnShow() {
		return closeBtnShow;
	}
	
	
	public void setCloseBtnShow(Integer closeBtnShow) {
		this.closeBtnShow = closeBtnShow;
	}
	
	
	public Integer getOverlayHide() {
		return overlayHide;
	}
	
	
	public void setOverlayHide(Integer overlayHide) {
		this.overlayHide = overlayHide;
	}
	
	
	public IOverlayAdListener getListener() {
		return listener;
	}


	public void setListener(IOverlayAdListener listener) {
		this.listener = listener;
	}


	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}
	
	
	/**
	 * Fills this instance and returns it for chaining; throws IllegalArgumentException wrapping a
	 * ParseException when the ad has no NonLinearAds creative or that creative has no non-linear
	 * entries.
	 */
	public OverlayAdFormat convert(VastAd vastAd, VastPlayerPolicyOverlay overlayPolicy) {
		// Runs first, so the fields assigned below replace any value the base conversion gave
		// them.
		super.convert(Vast2StaticVariables.VAST_AD_POLICY, vastAd);
		
		VastNonLinearAdsCreative taggedCreative = null;
		
		/** Find a proper ad creative in Ad instance. */
		for (VastCreative creative : vastAd.getCreatives()) {
			// The first NonLinearAds creative wins; later ones are ignored.
			if (creative.getType() == Vast2CreativeType.NonLinearAds) {
				taggedCreative = (VastNonLinearAdsCreative) creative;
				break;
			}
		}
		if (taggedCreative == null) {
			try {
				// Throwing and catching turns the parse failure into an unchecked exception whose
				// cause is the ParseException, so convert declares no checked exception.
				throw new ParseException("Couldn't find any creative.", 0);
			} catch (ParseException e) {
				e.printStackTrace();
				throw new IllegalArgumentException(e);
			}
		}
		
		// Only the first non-linear entry is used; an empty list leaves this null and triggers the
		// failure below.
		VastNonLinearAdCreative mediaCreative = null;
		
		/** Find a proper media creative. */
		if (taggedCreative.getNonLinears().size() > 0)
			mediaCreative = taggedCreative.getNonLinears().get(0);
		
		if (mediaCreative == null) {
			try {
				throw new ParseException("Couldn't find any non-linear ad formats.", 0);
			} catch (ParseException e) {
				e.printStackTrace();
				throw new IllegalArgumentException(e);
			}
		}
		
		// The click-through must be present; a null one throws NullPointerException here.
		clickLink = mediaCreative.getClickThrough().toString();
		
		// Without a static resource, resourceUrl keeps its earlier value.
		if (mediaCreative.getStaticResource() != null)
			resourceUrl = mediaCreative.getStaticResource().toString();

		
		/*
		 *  Check out the start point of overlay ad. 
		 *  The VAST tagged media creative takes priority over the policy.
		 */
		if (mediaCreative.getStartPoint() != null) {
			overlayShow	= mediaCreative.getStartPoint();
		} else {
			overlayShow	= overlayPolicy.getWhenOverlayShown();
		}
		
		// Close time is relative to show time: showing at 5 with a policy offset of 3 gives 8.
		closeBtnShow = overlayShow + overlayPolicy.getWhenXButtonAvail();
		
		// Hiding adds the larger of the policy's destroy offset and the creative's minimum
		// suggested duration to the show time, ties going to the policy: show 5, policy 10,
		// suggested 15 gives 20; suggested 8 gives 15.
		if (mediaCreative.getMinSuggestedDuration() != null 
				&& overlayPolicy.getWhenDestroy() < mediaCreative.getMinSuggestedDuration()) {
			overlayHide = overlayShow + mediaCreative.getMinSuggestedDuration();
		} else {
			overlayHide	= overlayShow + overlayPolicy.getWhenDestroy();
		}
		
		return this;
	}
	
	
	/**
	 * Any convert that returns has set overlayShow, because the close-time sum unboxes it.
	 */
	public boolean isAvailableAd() {
		return overlayShow != null ? true : false;
	}
	
	
	/**
	 * Picks the parameter string by play-data type; any other type, or null, leaves it empty. A
	 * link already holding '?' gets '&' plus the parameters, otherwise '?': with b=2, page?a=1
	 * becomes page?a=1&b=2 and page becomes page?b=2.
	 */
	@Override
	public void setPlayDataParamUrl(BasePlayDataFormat playData) {
		String urlParam = "";
		
		if (playData instanceof ChannelPlayDataFormat) {
			urlParam = ((ChannelPlayDataFormat) playData).getPlayDataUrlParams();
		} else if (playData instanceof HotClipPlayDataFormat) {
			urlParam = ((HotClipPlayDataFormat) playData).getPlayDataUrlParams();
		}

		if (!TextUtils.isEmpty(clickLink)) {
			if (clickLink.contains("?")) {
				clickLink = clickLink + '&' + urlParam;
			} else {
				clickLink = clickLink + '?' + urlParam;
			}
		}

		if (!TextUtils.isEmpty(clickCall)) {
			if (clickCall.contains("?")) {
				clickCall = clickCall + '&' + urlParam;
			} else {
				clickCall = clickCall + '?' + urlParam;
			}
		}
		
		// Impression and click tracking lists get the same parameters through the inherited
		// allUrlAddParmas; null lists are skipped.
		if (impressionUrls != null) {
			this.allUrlAddParmas(impressionUrls, urlParam);
		}
		
		if (clickUrls != null) {
			this.allUrlAddParmas(clickUrls, urlParam);
		}
	}


	/**
	 * Parses a VAST document and a player policy from local files, converts them to an overlay ad
	 * and prints the result.
	 */
	public static void main (String[] args) throws IOException, ParserConfigurationException, XPathExpressionException, SAXException {
		DocumentBuilderFactory dbFactory = DocumentBuilderFactory
				.newInstance();
		DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
		File file = new File(
				"/Users/developer/Documents/workspaces/project/OvenPlayerAndroidDstrb2/assets/vast_sample.xml");

		Document document = dBuilder.parse(new FileInputStream(file));

		Vast2AdXMLParser parser = new Vast2AdXMLParser();
		VastAd vastAd = parser.parse(document);

		String filepath = "/Users/developer/Documents/workspaces/project/AdPlayerLibrary/assets/ad/ad_policy.xml";
		File adPolicy = new File(filepath);
		VastPlayerPolicyParser policyParser = new VastPlayerPolicyParser(adPolicy);
		VastPlayerPolicy policy = policyParser.parse();

		OverlayAdFormat bean = new OverlayAdFormat();
		System.out.println(bean.convert(policy, vastAd).toString());
	}
}
