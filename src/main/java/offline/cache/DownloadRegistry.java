/*
 * Keeps an in-memory map from each download request id to its latest Download. The map is seeded
 * from the manager's download index and then kept current by the manager's change and removal
 * callbacks.
 */
package offline.cache;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadCursor;
import com.google.android.exoplayer2.offline.DownloadManager;

import java.io.IOException;
import java.util.HashMap;

public final class DownloadRegistry implements DownloadManager.Listener {
    public final DownloadManager downloadManager;
    public final HashMap downloadsById;

    public DownloadRegistry(DownloadManager downloadManager) {
        this.downloadManager = downloadManager;
        this.downloadsById = new HashMap();
        downloadManager.addListener(this);
        loadDownloads();
    }

    public final void loadDownloads() {
        // Try-with-resources closes the cursor even when reading fails.
        try (DownloadCursor downloads = this.downloadManager.getDownloadIndex().getDownloads()) {
            while (downloads.moveToNext()) {
                Download download = downloads.getDownload();
                this.downloadsById.put(download.request.id, download);
            }
        } catch (IOException unused) {
            // An unreadable download index leaves the registry empty.
        }
    }

    @Override
    public final void onDownloadChanged(DownloadManager downloadManager, Download download, Exception exc) {
        String id = download.request.id;
        // put replaces any earlier entry with the same id, so the map holds one current snapshot
        // per download.
        this.downloadsById.put(id, download);
    }

    @Override
    public final void onDownloadRemoved(DownloadManager downloadManager, Download download) {
        String id = download.request.id;
        // Removing an id that is not present leaves the map unchanged.
        this.downloadsById.remove(id);
    }
}
