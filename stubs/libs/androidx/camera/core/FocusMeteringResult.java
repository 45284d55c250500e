/* Stand-in for CameraX's FocusMeteringResult. CameraX is not served by Maven Central and zxing-lite needs it; there is no camera here: the only frames are those a test sends (ProcessCameraProvider.sendFrame). Not the real library. */
package androidx.camera.core;

public class FocusMeteringResult {
}
