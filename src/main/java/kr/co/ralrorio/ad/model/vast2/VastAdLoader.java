/*
 * Fetches a VAST document for a video or overlay policy through the async HTTP wrapper, parses it,
 * and follows wrapper ads by requesting their tag URI again. Each step calls the private
 * loadVastAd with the parsed ad and a wrapper count one higher. A step whose ad has no tag URI is
 * converted into a VideoAdFormat or OverlayAdFormat and handed to listener.onSuccess. Errors from
 * parsing, cloning or converting, and going over the wrapper limit, all end in listener.onFailure
 * with the transaction's exception.
 */
package kr.co.ralrorio.ad.model.vast2;

import android.content.Context;

import java.net.URI;

import kr.co.ralrorio.ad.constant.Vast2StaticVariables;
import kr.co.ralrorio.ad.listener.IVastAdLoadListener;
import kr.co.ralrorio.ad.model.adformat.BaseAdFormat;
import kr.co.ralrorio.ad.model.adformat.OverlayAdFormat;
import kr.co.ralrorio.ad.model.adformat.VideoAdFormat;
import kr.co.ralrorio.ad.model.communicator.AsyncHttpClientAdWrapper;
import kr.co.ralrorio.ad.model.communicator.AsyncHttpClientTransaction;
import kr.co.ralrorio.ad.model.communicator.IAsyncHttpResponseListener;
import kr.co.ralrorio.ad.parser.Vast2AdXMLParser;

public class VastAdLoader {
	private AsyncHttpClientAdWrapper httpClient;
	/**
	 * One parser instance serves every step of each chain started from this loader.
	 */
	private Vast2AdXMLParser         parser = new Vast2AdXMLParser ();

	public VastAdLoader (Context context) {
		httpClient = new AsyncHttpClientAdWrapper (context, Vast2StaticVariables.HTTP_TIMEOUT_MILLI_SECS);
	}

	public VastAdLoader (AsyncHttpClientAdWrapper httpClient) {
		this.httpClient = httpClient;
	}

	public void loadVastAd (final VastPlayerPolicyBase adPolicyRow, final IVastAdLoadListener listener) {
		// Starts a chain with no earlier ad and a wrapper count of 0.
		loadVastAd (adPolicyRow, listener, null, 0);
	}

	private void loadVastAd (final VastPlayerPolicyBase adPolicyRow, final IVastAdLoadListener listener, final VastAd preAd, final int wrapperCalledCount) {
		httpClient.requestDocument (new AsyncHttpClientTransaction (adPolicyRow.getUrl (), adPolicyRow.getBackupUrl (), new IAsyncHttpResponseListener () {
			@Override
			public void onSuccess (AsyncHttpClientTransaction transaction) {
				try {
					// The ad parsed at the previous wrapper step, or null on the first request, is
					// passed to the parser along with the new document.
					VastAd vastAd = parser.parse (transaction.getDocument (), preAd);

					URI vastAdTagUri = vastAd.getVastAdTagUri ();
					BaseAdFormat adFormat = null;
					if (vastAdTagUri != null) {
						// do load and parse with the URL vastAdTagUri
						if (wrapperCalledCount >= Vast2StaticVariables.WRAPPER_CALL_LIMIT) {
							transaction.setException (new Exception ("Cannot try to over limited wrapper count. The wrapper request has already called " + Vast2StaticVariables.WRAPPER_CALL_LIMIT + " times"));
							onFailure (transaction);
							return;
						}

						String vastUri = vastAd.getVastAdTagUri ().toString ();
						VastPlayerPolicyBase playerPolicy = null;
						// The policy is cloned so the caller's object keeps its own URL, while the
						// clone carries the other settings through to the final convert call.
						if (adPolicyRow instanceof VastPlayerPolicyVideo) {
							playerPolicy = ((VastPlayerPolicyVideo) adPolicyRow).clone ();
						} else if (adPolicyRow instanceof VastPlayerPolicyOverlay) {
							playerPolicy = ((VastPlayerPolicyOverlay) adPolicyRow).clone ();
						}
						playerPolicy.setUrl (vastUri);
						// The follow-up transaction is built with the wrapper's tag URI and no
						// backup address.
						playerPolicy.setBackupUrl (null);
						loadVastAd (playerPolicy, listener, vastAd, wrapperCalledCount + 1);
					} else {
						// return vast ad object
						if (adPolicyRow instanceof VastPlayerPolicyVideo) {
							// The last step's policy, a clone when wrappers were followed, picks
							// the format; if it is neither subclass, adFormat stays null and is
							// passed to the listener as is.
							adFormat = new VideoAdFormat ().convert (vastAd, (VastPlayerPolicyVideo) adPolicyRow);
						} else if (adPolicyRow instanceof VastPlayerPolicyOverlay) {
							adFormat = new OverlayAdFormat ().convert (vastAd, (VastPlayerPolicyOverlay) adPolicyRow);
						}

						listener.onSuccess (adFormat);
					}
				} catch (Exception e) {
					// Catches parse and conversion errors and the CloneNotSupportedException from
					// clone, and reports them through the same failure path.
					transaction.setException (e);
					onFailure (transaction);
				}
			}

			@Override
			public void onFailure (AsyncHttpClientTransaction transaction) {
				// Reached from the wrapper-limit branch and the catch block above, each of which
				// stores its exception on the transaction first.
				listener.onFailure (transaction.getException ());
			}
		}));
	}
}
