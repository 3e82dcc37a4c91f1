/*
 * Reports algorithmic darkening as supported by the framework from SDK 33. For WebView it takes
 * the base check and, below SDK 29, also needs an installed WebView package whose version name
 * begins with a major number of at least 105.
 */
package androidx.webkit.internal;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.webkit.WebView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AlgorithmicDarkeningFeature extends ApiFeature {
    public final Pattern versionPattern = Pattern.compile("\\A\\d+");

    public AlgorithmicDarkeningFeature() {
        super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
    }

    @Override
    public final boolean isSupportedByFramework() {
        return Build.VERSION.SDK_INT >= 33;
    }

    @Override
    public final boolean isSupportedByWebView() {
        boolean supported = super.isSupportedByWebView();
        if (supported && Build.VERSION.SDK_INT < 29) {
            PackageInfo currentWebViewPackage = WebView.getCurrentWebViewPackage();
            if (currentWebViewPackage == null) {
                return false;
            }
            // the leading number of the version name is the major WebView version
            Matcher matcher = this.versionPattern.matcher(currentWebViewPackage.versionName);
            boolean found = matcher.find();
            supported = false;
            // \A anchors the match at the start of the name: "105.0.5195" gives 105 and passes,
            // "104.0" fails, and a name that does not start with a digit leaves found false.
            if (found && Integer.parseInt(currentWebViewPackage.versionName.substring(matcher.start(), matcher.end())) >= 105) {
                supported = true;
            }
        }
        return supported;
    }
}
