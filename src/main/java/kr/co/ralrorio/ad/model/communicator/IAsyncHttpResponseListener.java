package kr.co.ralrorio.ad.model.communicator;

/**
 * HTTP Response를 받았을 때 처리를 담당하는 callback listener
 */
public interface IAsyncHttpResponseListener {
    /**
     * HTTP 요청 또는 응답 처리에 실패했을 때 실행되는 콜백
     * @param trans HTTP request 요청 객체
     */
    public void onFailure(AsyncHttpClientTransaction trans);
    /**
     * HTTP 요청 후 응답을 정상적으로 받았을 때 실행되는 콜백
     * @param trans HTTP request 요청 객체
     */
    public void onSuccess(AsyncHttpClientTransaction trans);
}
