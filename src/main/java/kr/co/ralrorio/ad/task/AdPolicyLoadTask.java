/*
 * Fetches the ad-policy XML from the server named by the kplayer.server system property. It parses
 * the XML on a worker thread and hands the DOM to VastPlayerPolicyParser. On the UI thread, it
 * then reports the result to the listener. Because parse() always returns an object, a null result
 * means an exception was caught and stored in error.
 */
package kr.co.ralrorio.ad.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import kr.co.ralrorio.ad.constant.Vast2StaticVariables;
import kr.co.ralrorio.ad.listener.IAdPolicyLoadListener;
import kr.co.ralrorio.ad.model.vast2.VastPlayerPolicy;
import kr.co.ralrorio.ad.parser.VastPlayerPolicyParser;

import org.w3c.dom.Document;

/*
 * 광고 정책을 로드하기 위한 AsyncTask
 */
public class AdPolicyLoadTask extends AsyncTask<Void, Void, VastPlayerPolicy> {

	private Context context;
	private IAdPolicyLoadListener listener;
	/**
	 * Written in doInBackground and read in onPostExecute; AsyncTask's ordering makes the write
	 * visible there.
	 */
	private Exception error;
	
	public AdPolicyLoadTask(Context context, IAdPolicyLoadListener listener) {
		this.context = context;
		this.listener = listener;
	}
	
	/**
	 * An overload with no arguments. From API 11 onward it runs on the shared thread pool, so it
	 * can overlap with other tasks instead of queueing on the serial executor.
	 */
	public void execute() {
		if (Build.VERSION.SDK_INT >= 11) {
			this.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			super.execute();
		}
	}
	
	@Override
	protected VastPlayerPolicy doInBackground(Void... params) {
		VastPlayerPolicy policy = null;
		
		try {
			URL url = new URL(System.getProperty("kplayer.server", "http://127.0.0.1:8089") + "/vast/ad/policy.xml");
			URLConnection conn = url.openConnection();
			int mSecTimeout = Vast2StaticVariables.HTTP_TIMEOUT_MILLI_SECS;
			// The same timeout bounds both connecting and each read.
			conn.setConnectTimeout(mSecTimeout);
			conn.setReadTimeout(mSecTimeout);
			
			InputStream in = conn.getInputStream();
			try {
				DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
				DocumentBuilder builder = builderFactory.newDocumentBuilder();
				Document document = builder.parse(in);
				
				policy = new VastPlayerPolicyParser(document).parse();
			} finally {
				// The stream is closed in the finally block even when parsing fails.
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();		
			error = e;
		} 
		
		return policy;
	}
	
	@Override
	protected void onPostExecute(VastPlayerPolicy result) {
		// The listener must not be null, since one of its two callbacks is always called.
		if (result != null) {
			listener.onSuccess(result);
		} else {
			listener.onFailure(error);
		}
	}
}
