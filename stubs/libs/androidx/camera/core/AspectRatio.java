/* Stand-in for CameraX's AspectRatio. CameraX is not served by Maven Central and zxing-lite needs it; there is no camera here: the only frames are those a test sends (ProcessCameraProvider.sendFrame). Not the real library. */
package androidx.camera.core;

public class AspectRatio {
    public static final int RATIO_4_3 = 0;
    public static final int RATIO_16_9 = 1;
}
