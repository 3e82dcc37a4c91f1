/*
 * Implements SocketAdapter for platform TLS sockets using android.net.ssl.SSLSockets. It reports
 * whether the platform supports a given socket, turns on session tickets and sets ALPN protocol
 * names through SSLParameters. It also reads back the protocol the handshake negotiated.
 */
package net.ralmero.platform;

import android.net.ssl.SSLSockets;
import android.os.Build;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.Platform;

public final class AndroidSocketAdapter implements SocketAdapter {
    @Override
    public final boolean isSupported(SSLSocket sslSocket) {
        return SSLSockets.isSupportedSocket(sslSocket);
    }

    @Override
    public final boolean isAlpnSupported() {
        // The application-protocol calls on SSLParameters and SSLSocket used below exist from API
        // level 29.
        return Build.VERSION.SDK_INT >= 29;
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        try {
            String applicationProtocol = sslSocket.getApplicationProtocol();
            // A null or empty result means no protocol was negotiated, so both give null; a socket
            // that lacks the call throws UnsupportedOperationException, which also maps to null.
            boolean noProtocol = true;
            if (applicationProtocol != null && !applicationProtocol.equals("")) {
                noProtocol = false;
            }
            if (noProtocol) {
                return null;
            }
            return applicationProtocol;
        } catch (UnsupportedOperationException unused) {
            return null;
        }
    }

    @Override
    public final void setAlpnProtocols(SSLSocket sslSocket, String hostname, List protocols) throws IOException {
        try {
            SSLSockets.setUseSessionTickets(sslSocket, true);
            SSLParameters sslParameters = sslSocket.getSSLParameters();
            // alpnProtocolNames turns the protocol list into the string names offered in the
            // handshake.
            sslParameters.setApplicationProtocols((String[]) Platform.Companion.alpnProtocolNames(protocols).toArray(new String[0]));
            sslSocket.setSSLParameters(sslParameters);
        } catch (IllegalArgumentException e) {
            // The platform's IllegalArgumentException becomes an IOException, the only checked
            // type this method declares.
            throw new IOException("Android internal error", e);
        }
    }
}
