// Stand-in for Luban (not served here): hands back the image files to upload, passed through uncompressed.
package top.zibin.luban;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    public static Builder with(Context context) {
        return new Builder();
    }

    public static class Builder {

        private final List<String> mPaths = new ArrayList<>();

        /**
         * The directory is ignored here, while Luban writes its compressed copies into it.
         */
        public Builder setTargetDir(String targetDir) {
            return this;
        }

        public Builder ignoreBy(int size) {
            return this;
        }

        public Builder load(String path) {
            mPaths.add(path);
            return this;
        }

        public Builder load(List<String> paths) {
            mPaths.addAll(paths);
            return this;
        }

        public List<File> get() throws IOException {
            List<File> files = new ArrayList<>();
            for (String path : mPaths) {
                files.add(get(path));
            }
            return files;
        }

        public File get(String path) throws IOException {
            // This stub returns the source file itself, not a compressed copy as Luban does.
            File file = new File(path);
            if (!file.exists()) {
                throw new IOException("file not found: " + path);
            }
            return file;
        }
    }
}
