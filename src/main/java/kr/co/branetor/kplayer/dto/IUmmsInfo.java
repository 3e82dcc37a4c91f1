/*
 * Declares connection details for one service: a URL, a system id and an API key.
 */
package kr.co.branetor.kplayer.dto;

public interface IUmmsInfo {

    public String getUrl();
    public String getSystemId();
    public String getApiKey();
}
