// Stand-in for the slkmedia edit engine (android.slkmedia.mediaeditengine): makes count frames of
// a video, evenly spread over its length, as PNG files, one by one on a worker thread.
package android.slkmedia.mediaeditengine;

import java.io.File;

public class VideoThumbnailTaskGL {
    public interface VideoThumbnailTaskListener {
        /** The frame of the given index (of total) is written to path. */
        void onThumbnail(int index, int total, String path);
    }

    private final String videoPath;
    private final int count;
    private final String outputDir;
    private final int width;
    private final int height;
    private VideoThumbnailTaskListener listener;
    private volatile boolean released;
    private Thread worker;

    public VideoThumbnailTaskGL(String videoPath, int count, String outputDir, int width, int height) {
        this.videoPath = videoPath;
        this.count = count;
        this.outputDir = outputDir;
        this.width = width;
        this.height = height;
    }

    public void setVideoThumbnailTaskListenr(VideoThumbnailTaskListener listener) {
        this.listener = listener;
    }

    public void startWork() {
        worker = new Thread(() -> {
            long duration = VideoFileUtils.durationOf(videoPath);
            for (int i = 0; i < count && !released; i++) {
                String path = outputDir + File.separator + i + ".png";
                long position = count <= 1 ? 0 : duration * i / count;
                if (VideoFileUtils.getScaledThumbnailImage(videoPath, (int) position, false, path, width, height)
                        && listener != null && !released) {
                    listener.onThumbnail(i, count, path);
                }
            }
        }, "VideoThumbnailTask");
        worker.start();
    }

    public void release() {
        released = true;
    }
}
