/* Stand-in for CameraX's MeteringPoint: a point of the preview to focus on. CameraX is not served by Maven Central and zxing-lite needs it; there is no camera here: the only frames are those a test sends (ProcessCameraProvider.sendFrame). Not the real library. */
package androidx.camera.core;

public class MeteringPoint {
}
