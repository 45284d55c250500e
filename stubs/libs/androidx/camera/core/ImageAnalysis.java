/* Stand-in for CameraX's ImageAnalysis use case: keeps the analyzer it is given and hands it the frames a test sends (sendFrame). CameraX is not served by Maven Central and zxing-lite needs it; there is no camera here: the only frames are those a test sends (ProcessCameraProvider.sendFrame). Not the real library. */
package androidx.camera.core;

import android.util.Size;

import java.util.concurrent.Executor;

public class ImageAnalysis extends UseCase {

    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    private Executor executor;
    private Analyzer analyzer;

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    /** Runs the analyzer on the frame, on the analyzer's executor (what the camera would do). */
    public void sendFrame(final ImageProxy image) {
        if (analyzer != null) {
            executor.execute(() -> analyzer.analyze(image));
        }
    }

    public static class Builder {
        public Builder setTargetResolution(Size size) {
            return this;
        }

        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
