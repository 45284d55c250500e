/* Stand-in for CameraX's CameraControl: zoom, focus and torch requests. CameraX is not served by Maven Central and zxing-lite needs it; there is no camera here: the only frames are those a test sends (ProcessCameraProvider.sendFrame). Not the real library. */
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

public interface CameraControl {
    ListenableFuture<Void> setZoomRatio(float ratio);

    ListenableFuture<Void> setLinearZoom(float linearZoom);

    ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action);

    ListenableFuture<Void> enableTorch(boolean torch);
}
