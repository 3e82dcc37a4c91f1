/*
 * Chooses which image from a media item's metadata the Cast framework displays, based on the
 * requested image type.
 */
package casting;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.common.images.WebImage;

public final class ImagePicker extends com.google.android.gms.cast.framework.media.ImagePicker {
    @Override
    public WebImage onPickImage(MediaMetadata mediaMetadata, ImageHints imageHints) {
        Intrinsics.checkNotNullParameter(imageHints, "hints");
        if (mediaMetadata != null && mediaMetadata.hasImages()) {
            List<WebImage> images = mediaMetadata.getImages();
            Intrinsics.checkNotNullExpressionValue(images, "getImages(...)");
            if (images.size() == 1) {
                return images.get(0);
            }
            return imageHints.getType() == 0 ? images.get(0) : images.get(1);
        }
        return null;
    }
}
