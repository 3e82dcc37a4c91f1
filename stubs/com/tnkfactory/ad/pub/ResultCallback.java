// Stand-in for the TNK Factory ad SDK (com.tnkfactory), part of which the tree holds; no registry serves it. Written from the callers in the tree.
package com.tnkfactory.ad.pub;

/** The result of a request: onResult or onSuccess with the data, onError or onFailure with the cause. */
public abstract class ResultCallback {
    public void onResult(Object result) { onSuccess(result); }

    public void onSuccess(Object result) {
    }

    public void onError(Throwable error) { onFailure(error); }

    public void onFailure(Throwable error) {
    }
}
