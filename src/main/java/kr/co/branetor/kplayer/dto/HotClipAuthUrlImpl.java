/*
 * Carries a single resolved service URL and exposes it through HotClipAuthUrl.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

public class HotClipAuthUrlImpl implements Serializable,HotClipAuthUrl {
    private static final long serialVersionUID = -3597567242342118797L;
    public String real_service_url;
    @Override
    public String getReal_service_url() {
        return real_service_url;
    }
}
