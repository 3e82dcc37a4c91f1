package casting;

import ch.Intrinsics;

import java.util.List;

import app.vod.adapter.MediaMetadata;

import s7.ImageHints;
import s7.p_2;

import z7.WebImage;

public final class ImagePicker {
    public final p_2 a = new p_2(this);

    public static WebImage onPickImage(MediaMetadata mediaMetadata, ImageHints imageHints) {
        Intrinsics.f(imageHints, "hints");
        if (mediaMetadata != null && mediaMetadata.hasImages()) {
            List<WebImage> images = mediaMetadata.d;
            Intrinsics.e(images, "getImages(...)");
            if (images.size() == 1) {
                return images.get(0);
            }
            // With several images, hint value 0 picks the first and any other value the second.
            return imageHints.d == 0 ? images.get(0) : images.get(1);
        }
        // Null metadata or no images gives null.
        return null;
    }
}
