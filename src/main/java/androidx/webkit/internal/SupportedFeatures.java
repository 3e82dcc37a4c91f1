/*
 * Builds the set once, at class initialization, from the feature names the glue factory reports.
 */
package androidx.webkit.internal;

import java.util.Arrays;
import java.util.HashSet;

public abstract class SupportedFeatures {
    public static final HashSet SUPPORTED_FEATURES = new HashSet<>(Arrays.asList(WebViewGlueCommunicator.getFactory().getWebViewFeatures()));
}
