package kr.co.ralrorio.ad.model.communicator;

import kr.co.ralrorio.ad.exception.HttpTryLimitException;
import kr.co.ralrorio.ad.listener.IHttpResponseListener;

import org.apache.http.HttpResponse;
import org.w3c.dom.Document;

/**
 * 한번의 HTTP통신에 해당하는 transaction. 통신에 필요한 필드와 콜백리스너 정보가 들어가있다.
 */
public class HttpTransaction {
    /**
     * Null until set. The one-argument constructor leaves it unset.
     */
    private IHttpResponseListener listener = null;
    private HttpResponse response;

    /** ┌ HTTP request에 필요한 정보들  ┑ */
    private String requestUrl;
    /**
     * limitRetry defaults to 0 and tryCount is never reset, so once the limit is reached every
     * further retry() call throws.
     */
    private int limitRetry;
    private int tryCount;
    private int timeout;
    /** └ HTTP request에 필요한 정보들 ┘ */

    /** parsing을 통해 get된 응답의 document */
    private Document responseDoc;

    /** ┌ constructors  ┑ */
    /**
     * 기본 생성자
     */
    public HttpTransaction() {
    }

    /**
     * Request를 url로 하는 생성자
     *
     * @param requestUrl
     *            요청할 URL
     */
    public HttpTransaction(String requestUrl) {
        setRequestUrl(requestUrl);
    }

    /**
     * 요청할 url과 응답시 동작할 listener를 인자로 하는 생성자
     *
     * @param requestUrl
     *            요청할 URL
     * @param listener
     *            응답 처리를 할 콜백 리스너
     */
    public HttpTransaction(String requestUrl, IHttpResponseListener listener) {
        setRequestUrl(requestUrl);
        setListener(listener);
    }

    /** ┌ getters/setters ┑ */
    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getLimitRetry() {
        return limitRetry;
    }

    public void setLimitRetry(int limitRetry) {
        this.limitRetry = limitRetry;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public IHttpResponseListener getListener() {
        return listener;
    }

    public void setListener(IHttpResponseListener listener) {
        this.listener = listener;
    }

    public Document getResponseDoc() {
        return responseDoc;
    }

    public void setResponseDoc(Document doc) {
        this.responseDoc = doc;
    }

    public HttpResponse getResponse() {
        return response;
    }

    public void setResponse(HttpResponse httpResponse) {
        this.response = httpResponse;
    }

    /** ┌ 기타 method ┑ */
    /**
     * 한번의 retry를 체크함. <br>
     * 즉 한번 시도했으면 try+1 <br>
     * limitTry에 도달하면 <code>HttpTryLimitException</code> 발생
     *
     * @throws HttpTryLimitException http try횟수가 limit에 도달한 경우 오류 던짐
     */
    public void retry() throws HttpTryLimitException {
        // The count is raised before the comparison. With limitRetry 3, the first two calls pass
        // and the third throws. With the default 0, the first call already throws.
        tryCount++;
        if (tryCount >= limitRetry)
            throw new HttpTryLimitException("Cannot retry over " + String.valueOf(limitRetry) + " times");
    }

}
