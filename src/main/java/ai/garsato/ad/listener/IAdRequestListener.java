/*
 * Receives pre-roll and mid-roll ad tag URLs, and a metadata stop signal.
 */
package ai.garsato.ad.listener;

public interface IAdRequestListener {
    void onPreRollRequest(String adTagUrl);

    void onMidRollRequest(String adTagUrl);

    // ID3MetaData 전달을 끝낸다.
    void onStopID3Metadata();
}
