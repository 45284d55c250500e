/* Stand-in for CameraX's FocusMeteringAction. CameraX is not served by Maven Central and zxing-lite needs it; there is no camera here: the only frames are those a test sends (ProcessCameraProvider.sendFrame). Not the real library. */
package androidx.camera.core;

public class FocusMeteringAction {

    public static class Builder {
        public Builder(MeteringPoint point) {
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction();
        }
    }
}
