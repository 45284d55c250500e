/* Stand-in for CameraX's UseCase: what a camera is bound to. CameraX is not served by Maven Central and zxing-lite needs it; there is no camera here: the only frames are those a test sends (ProcessCameraProvider.sendFrame). Not the real library. */
package androidx.camera.core;

public abstract class UseCase {
}
