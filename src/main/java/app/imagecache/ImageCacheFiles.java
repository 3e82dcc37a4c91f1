/*
 * Builds the File for an image_cache folder inside a given base directory. First it measures the
 * root prefix of the fixed name using separator and drive-colon rules, and a rooted name would be
 * returned unchanged. Because the name is relative, the base path and the name are joined with the
 * platform separator instead.
 */
package app.imagecache;

import java.io.File;

import kotlin.text.StringsKt;

public abstract class ImageCacheFiles {
    public static File resolveImageCacheFile(File baseDir) {
        File directories = new File("image_cache");
        String path = directories.getPath();
        char separator = File.separatorChar;
        // For "image_cache" no separator is found, so index is -1, the name does not end in ':',
        // and prefixLength stays 0.
        int index = StringsKt.indexOf(path, separator, 0, false);
        // Length of the path's root prefix; a rooted path is returned as is
        int prefixLength = 0;
        if (index == 0) {
            // A single leading separator, as in "/x", gives a one-character root.
            if (path.length() <= 1 || path.charAt(1) != separator) {
                prefixLength = 1;
            } else {
                // Two leading separators start a share path. For "//h/s/x", nextSeparator is 3,
                // the next separator is at 5, and the root is "//h/s/" with length 6. The whole
                // path becomes the root when that second separator is absent.
                int nextSeparator = StringsKt.indexOf(path, separator, 2, false);
                prefixLength = nextSeparator < 0 ? 1 : StringsKt.indexOf(path, separator, nextSeparator + 1, false) >= 0 ? StringsKt.indexOf(path, separator, nextSeparator + 1, false) + 1 : path.length();
            }
        } else if (index > 0 && path.charAt(index - 1) == ':') {
            // A drive path such as "C:\x" has its separator at 2 after the colon, so the root
            // "C:\" has length 3.
            prefixLength = index + 1;
        } else if (index == -1 && StringsKt.endsWith(path, ':', false)) {
            // A bare drive such as "C:" has no separator, so the whole string is root.
            prefixLength = path.length();
        }
        boolean rooted = prefixLength > 0;
        if (rooted) {
            return directories;
        }
        String basedir = baseDir.toString();
        // A separator is inserted only when the base is non-empty and does not already end in one.
        // Both "/data" and "/data/" give "/data/image_cache", while an empty base gives
        // "image_cache".
        String pathString = !basedir.isEmpty() && !StringsKt.endsWith(basedir, separator, false) ? basedir + separator + directories : basedir + directories;
        return new File(pathString);
    }
}
