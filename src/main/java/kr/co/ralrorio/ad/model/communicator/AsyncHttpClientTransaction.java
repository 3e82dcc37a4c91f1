package kr.co.ralrorio.ad.model.communicator;

import android.graphics.Bitmap;

import org.apache.http.Header;
import org.w3c.dom.Document;

/**
 * One ad request of AsyncHttpClientAdWrapper: the address (and a second one to try if it fails),
 * the method, the listener to tell, and what came back (status, headers, bytes, and the parsed
 * XML document or image, or the error).
 */
public class AsyncHttpClientTransaction {
	private final String url;
	private final String backupUrl;
	private final String method;
	private final IAsyncHttpResponseListener listener;
	private int statusCode;
	private Header[] headers;
	private byte[] response;
	private Document document;
	private Bitmap bitmap;
	private Throwable exception;

	public AsyncHttpClientTransaction(String url, IAsyncHttpResponseListener listener) {
		this(url, null, listener);
	}

	public AsyncHttpClientTransaction(String url, String backupUrl, IAsyncHttpResponseListener listener) {
		this.url = url;
		this.backupUrl = backupUrl;
		this.method = "GET";
		this.listener = listener;
	}

	public String getUrl() { return url; }
	public String getBackupUrl() { return backupUrl; }
	public String getMethod() { return method; }
	public IAsyncHttpResponseListener getListener() { return listener; }
	public int getStatusCode() { return statusCode; }
	public void setStatusCode(int statusCode) { this.statusCode = statusCode; }
	public Header[] getHeaders() { return headers; }
	public void setHeaders(Header[] headers) { this.headers = headers; }
	public byte[] getResponse() { return response; }
	public void setResponse(byte[] response) { this.response = response; }
	public Document getDocument() { return document; }
	public void setDocument(Document document) { this.document = document; }
	public Bitmap getBitmap() { return bitmap; }
	public void setBitmap(Bitmap bitmap) { this.bitmap = bitmap; }
	public Throwable getException() { return exception; }
	public void setException(Throwable exception) { this.exception = exception; }
}
