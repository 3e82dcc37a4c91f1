package net.ralmero.platform;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

/** Configures TLS extensions (ALPN) of the sockets it supports. */
public interface SocketAdapter {
    boolean isSupported(SSLSocket sslSocket);

    boolean isAlpnSupported();

    String getSelectedProtocol(SSLSocket sslSocket);

    void setAlpnProtocols(SSLSocket sslSocket, String hostname, List protocols) throws IOException;
}
