/* Stand-in for CameraX's CameraInfo: zoom and torch state of the camera. CameraX is not served by Maven Central and zxing-lite needs it; there is no camera here: the only frames are those a test sends (ProcessCameraProvider.sendFrame). Not the real library. */
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    LiveData<ZoomState> getZoomState();

    LiveData<Integer> getTorchState();

    boolean hasFlashUnit();
}
