/*
 * A SocketAdapter whose answers are fixed: false for both support checks and null for the selected
 * protocol.
 */
package net.ralmero.platform;

import java.util.List;

import javax.net.ssl.SSLSocket;

/** Supports no socket: no ALPN, no protocol selected, nothing configured. */
public final class FallbackSocketAdapter implements SocketAdapter {
    @Override
    public final boolean isSupported(SSLSocket sslSocket) {
        return false;
    }

    @Override
    public final boolean isAlpnSupported() {
        return false;
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        return null;
    }

    /**
     * Ignores all three arguments and never throws, though the interface allows IOException.
     */
    @Override
    public final void setAlpnProtocols(SSLSocket sslSocket, String hostname, List protocols) {
    }
}
