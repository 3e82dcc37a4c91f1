// Stand-in for the TNK Factory ad SDK (com.tnkfactory), part of which the tree holds; no registry serves it. Written from the callers in the tree.
package com.tnkfactory.ad.pub;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/** An SSLSocketFactory of the platform's default TLS context whose sockets enable TLS 1.2 where the platform has it. */
public final class TlsSocketFactory extends SSLSocketFactory {
    private final SSLSocketFactory delegate;

    public TlsSocketFactory() throws GeneralSecurityException {
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, null, null);
        delegate = context.getSocketFactory();
    }

    private Socket tls(Socket socket) {
        if (socket instanceof SSLSocket) {
            SSLSocket ssl = (SSLSocket) socket;
            for (String p : ssl.getSupportedProtocols()) {
                if (p.equals("TLSv1.2")) {
                    ssl.setEnabledProtocols(new String[]{"TLSv1.2"});
                    break;
                }
            }
        }
        return socket;
    }

    @Override public String[] getDefaultCipherSuites() { return delegate.getDefaultCipherSuites(); }

    @Override public String[] getSupportedCipherSuites() { return delegate.getSupportedCipherSuites(); }

    @Override public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException { return tls(delegate.createSocket(s, host, port, autoClose)); }

    @Override public Socket createSocket(String host, int port) throws IOException { return tls(delegate.createSocket(host, port)); }

    @Override public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException { return tls(delegate.createSocket(host, port, localHost, localPort)); }

    @Override public Socket createSocket(InetAddress host, int port) throws IOException { return tls(delegate.createSocket(host, port)); }

    @Override public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException { return tls(delegate.createSocket(address, port, localAddress, localPort)); }
}
