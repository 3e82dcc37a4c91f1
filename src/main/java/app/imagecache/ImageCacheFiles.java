package app.imagecache;

import app.support.b_2;

import java.io.File;

import lh.l_2;

public abstract class ImageCacheFiles extends b_2 {
    /**
     * Resolves image_cache under baseDir, unless the directory name already has a root prefix, in
     * which case it is returned without baseDir.
     */
    public static File resolveImageCacheFile(File baseDir) {
        File directories = new File("image_cache");
        String path = directories.getPath();
        char separator = File.separatorChar;
        int index = l_2.O(path, separator, 0, 4);
        // Length of the path's root prefix; a rooted path is returned as is
        int prefixLength = 0;
        if (index == 0) {
            // A leading separator not followed by a second one counts as a one-character prefix.
            if (path.length() <= 1 || path.charAt(1) != separator) {
                prefixLength = 1;
            } else {
                int nextSeparator = l_2.O(path, separator, 2, 4);
                prefixLength = nextSeparator < 0 ? 1 : l_2.O(path, separator, nextSeparator + 1, 4) >= 0 ? l_2.O(path, separator, nextSeparator + 1, 4) + 1 : path.length();
            }
        } else if (index > 0 && path.charAt(index - 1) == ':') {
            prefixLength = index + 1;
        } else if (index == -1 && l_2.L(path, ':')) {
            prefixLength = path.length();
        }
        boolean rooted = prefixLength > 0;
        if (rooted) {
            return directories;
        }
        String basedir = baseDir.toString();
        // A separator is inserted only for a non-empty baseDir; an empty baseDir yields the
        // relative path image_cache.
        String pathString = !basedir.isEmpty() && !l_2.L(basedir, separator) ? basedir + separator + directories : basedir + directories;
        return new File(pathString);
    }
}
