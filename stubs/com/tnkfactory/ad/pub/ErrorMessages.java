// Stand-in for the TNK Factory ad SDK (com.tnkfactory), part of which the tree holds; no registry serves it. Written from the callers in the tree.
package com.tnkfactory.ad.pub;

/** The messages of the MRAID errors the web view fires, by code. */
public final class ErrorMessages {
    private static final String[] MESSAGES = {"", "", "Unknown command.", "Invalid URL.", "Could not open.", "Could not play video."};

    private ErrorMessages() {
    }

    public static String getMessage(int code) { return code >= 0 && code < MESSAGES.length ? MESSAGES[code] : ""; }
}
