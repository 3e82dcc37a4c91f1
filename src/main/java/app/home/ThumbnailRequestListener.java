package app.home;

import imagerequest.ResultCallback;

/**
 * Both callbacks do nothing. WideMiniAdapter attaches this to its thumbnail requests.
 */
public final class ThumbnailRequestListener implements ResultCallback {
    @Override
    public final void onClear() {
    }

    @Override
    public final void onResult(Object obj) {
    }
}
