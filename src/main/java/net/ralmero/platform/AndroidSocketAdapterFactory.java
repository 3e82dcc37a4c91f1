/*
 * The factory's isSupported always returns false, so it claims no socket, while
 * createSocketAdapter returns a new FallbackSocketAdapter for any socket.
 */
package net.ralmero.platform;

import javax.net.ssl.SSLSocket;

public final class AndroidSocketAdapterFactory implements SocketAdapterFactory {
    @Override
    public final boolean isSupported(SSLSocket sslSocket) {
        return false;
    }

    @Override
    public final SocketAdapter createSocketAdapter(SSLSocket sslSocket) {
        return new FallbackSocketAdapter();
    }
}
