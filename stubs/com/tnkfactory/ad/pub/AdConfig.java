// Stand-in for the TNK Factory ad SDK (com.tnkfactory), part of which the tree holds; no registry serves it. Written from the callers in the tree.
package com.tnkfactory.ad.pub;

/** The texts the SDK's dialogs and buttons show. */
public final class AdConfig {
    private static final AdConfig INSTANCE = new AdConfig();

    public String positiveText = "OK";
    public String negativeText = "Cancel";
    public String confirmLabel = "OK";
    public String cancelLabel = "Cancel";
    public String dialogTitle = "";
    public String dialogMessage = "";
    public String errorMessage = "Error.";
    public String actionButtonText = "Open";

    private AdConfig() {
    }

    public static AdConfig getInstance() { return INSTANCE; }
}
