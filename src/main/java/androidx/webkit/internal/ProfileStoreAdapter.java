/*
 * Adapts WebView's profile store boundary object to the ProfileStore API. Names pass straight
 * through, and the profile handlers it returns are cast to ProfileBoundaryInterface and wrapped in
 * ProfileImpl.
 */
package androidx.webkit.internal;

import androidx.webkit.Profile;
import androidx.webkit.ProfileStore;

import java.lang.reflect.InvocationHandler;
import java.util.List;

import org.chromium.support_lib_boundary.ProfileBoundaryInterface;
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

/**
 * Every operation first checks that the running WebView supports MULTI_PROFILE and throws an
 * unsupported-operation error if it does not.
 */
public final class ProfileStoreAdapter implements ProfileStore {
    /**
     * Boundary object supplied at construction; each operation forwards to it once the feature
     * check passes.
     */
    public final ProfileStoreBoundaryInterface boundaryInterface;
    public static ProfileStoreAdapter instance;

    public ProfileStoreAdapter(ProfileStoreBoundaryInterface profileStoreBoundaryInterface) {
        this.boundaryInterface = profileStoreBoundaryInterface;
    }

    @Override
    public final boolean deleteProfile(String name) {
        // The capability check runs on every call, before the boundary object is touched.
        if (!WebViewFeatureInternal.MULTI_PROFILE.isSupportedByWebView()) {
            throw WebViewFeatureInternal.getUnsupportedOperationException();
        }
        // Returns the boundary's result as is.
        return this.boundaryInterface.deleteProfile(name);
    }

    @Override
    public final List getAllProfileNames() {
        if (!WebViewFeatureInternal.MULTI_PROFILE.isSupportedByWebView()) {
            throw WebViewFeatureInternal.getUnsupportedOperationException();
        }
        return this.boundaryInterface.getAllProfileNames();
    }

    @Override
    public final Profile getOrCreateProfile(String name) {
        if (!WebViewFeatureInternal.MULTI_PROFILE.isSupportedByWebView()) {
            throw WebViewFeatureInternal.getUnsupportedOperationException();
        }
        // Each call builds a new ProfileImpl wrapper around the returned handler, even when the
        // profile already existed.
        return new ProfileImpl((ProfileBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(ProfileBoundaryInterface.class, this.boundaryInterface.getOrCreateProfile(name)));
    }

    @Override
    public final Profile getProfile(String name) {
        if (!WebViewFeatureInternal.MULTI_PROFILE.isSupportedByWebView()) {
            throw WebViewFeatureInternal.getUnsupportedOperationException();
        }
        InvocationHandler profile = this.boundaryInterface.getProfile(name);
        // When the boundary returns no handler, null is returned, so callers must handle a missing
        // profile.
        if (profile != null) {
            return new ProfileImpl((ProfileBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(ProfileBoundaryInterface.class, profile));
        }
        return null;
    }
}
