package androidx.webkit.internal;

import androidx.webkit.ProfileStore;

import app.support.AppUtils;

import cast.CallbackAdapter;

import java.lang.reflect.InvocationHandler;
import java.util.List;

import org.chromium.support_lib_boundary.ProfileBoundaryInterface;
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;

import webview.WebProfile;

/**
 * Every operation first checks that the running WebView supports PROFILE_STORE and throws an
 * unsupported-operation error if it does not.
 */
public final class ProfileStoreAdapter implements ProfileStore {
    public final ProfileStoreBoundaryInterface boundaryInterface;
    public static ProfileStoreAdapter instance;

    public ProfileStoreAdapter(ProfileStoreBoundaryInterface profileStoreBoundaryInterface) {
        this.boundaryInterface = profileStoreBoundaryInterface;
    }

    @Override
    public final boolean deleteProfile(String str) {
        if (!WebViewFeatureChecker.PROFILE_STORE.isSupportedByWebView()) {
            throw WebViewFeatureChecker.unsupportedOperation();
        }
        return this.boundaryInterface.deleteProfile(str);
    }

    @Override
    public final List getAllProfileNames() {
        if (!WebViewFeatureChecker.PROFILE_STORE.isSupportedByWebView()) {
            throw WebViewFeatureChecker.unsupportedOperation();
        }
        return this.boundaryInterface.getAllProfileNames();
    }

    @Override
    public final WebProfile getOrCreateProfile(String str) {
        if (!WebViewFeatureChecker.PROFILE_STORE.isSupportedByWebView()) {
            throw WebViewFeatureChecker.unsupportedOperation();
        }
        // The boundary hands back an InvocationHandler, so it is wrapped in a
        // ProfileBoundaryInterface proxy and then adapted; each call builds a new wrapper.
        return new CallbackAdapter((ProfileBoundaryInterface) AppUtils.newProxyInstance(ProfileBoundaryInterface.class, this.boundaryInterface.getOrCreateProfile(str)));
    }

    @Override
    public final WebProfile getProfile(String str) {
        if (!WebViewFeatureChecker.PROFILE_STORE.isSupportedByWebView()) {
            throw WebViewFeatureChecker.unsupportedOperation();
        }
        InvocationHandler profile = this.boundaryInterface.getProfile(str);
        // A name with no profile comes back as null and is returned as null rather than wrapped.
        if (profile != null) {
            return new CallbackAdapter((ProfileBoundaryInterface) AppUtils.newProxyInstance(ProfileBoundaryInterface.class, profile));
        }
        return null;
    }
}
