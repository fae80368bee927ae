/*
 * Makes a JPEG cover for a video on a worker thread and hands the resulting File to a listener on
 * the main thread.
 */
package com.capgemini.app.widget.video;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/*
 * Desc 视频工具：取视频第一帧作为封面
 */
public class MediaUtils {

    public interface OnLoadVideoImageListener {
        void onLoadImage(File file);
    }

    /**
     * Takes the first frame on a worker thread and writes it as a JPEG beside the video
     * (video.mp4 gives video.jpg); the listener is called on the main thread with that file.
     * When no frame can be read the file is not written, but the listener is still called.
     */
    public static void getImageForVideo(final String videoPath, final OnLoadVideoImageListener listener) {
        // Bound to the main looper, so the result reaches the main thread whichever thread calls
        // this method.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                int dot = videoPath.lastIndexOf('.');
                // The extension is swapped only when the last dot comes after the last slash:
                // "/sdcard/v.mp4" gives "/sdcard/v.jpg", while "/data/a.b/clip" gives
                // "/data/a.b/clip.jpg". An existing file at that path is overwritten.
                final File file = new File((dot > videoPath.lastIndexOf('/') ? videoPath.substring(0, dot) : videoPath) + ".jpg");
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(videoPath);
                    Bitmap bitmap = retriever.getFrameAtTime();
                    if (bitmap != null) {
                        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                        // JPEG quality 90 out of 100.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
                        bos.flush();
                        bos.close();
                    }
                } catch (RuntimeException | IOException e) {
                    // A bad path (setDataSource throws IllegalArgumentException, a
                    // RuntimeException) or a write failure is only logged, and the callback below
                    // still runs.
                    e.printStackTrace();
                } finally {
                    try {
                        // Runs whatever happened above, so the retriever is always released.
                        retriever.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Posted on every path, so the listener has to check file.exists() before using
                // the file.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLoadImage(file);
                    }
                });
            }
        }).start();
    }
}
