package net.ralmero.platform;

import javax.net.ssl.SSLSocket;

/** Makes the SocketAdapter for the sockets it supports. */
public interface SocketAdapterFactory {
    boolean isSupported(SSLSocket sslSocket);

    SocketAdapter createSocketAdapter(SSLSocket sslSocket);
}
