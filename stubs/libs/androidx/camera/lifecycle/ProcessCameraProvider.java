/* Stand-in for CameraX's ProcessCameraProvider: binds use cases to a camera that has no flash and zoom 1; its frames are those a test sends with sendFrame. CameraX is not served by Maven Central and zxing-lite needs it; there is no camera here: the only frames are those a test sends (ProcessCameraProvider.sendFrame). Not the real library. */
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.TorchState;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Hands out one shared provider in an already-completed future; bindToLifecycle ignores its owner
 * and selector, unlike CameraX, and only keeps the last ImageAnalysis passed, which sendFrame
 * feeds and unbindAll drops.
 */
public final class ProcessCameraProvider {

    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private static ImageAnalysis sBoundAnalysis;

    /** Sends a camera frame to the image analysis bound last (none after unbindAll). */
    public static void sendFrame(ImageProxy image) {
        ImageAnalysis analysis = sBoundAnalysis;
        if (analysis != null) {
            analysis.sendFrame(image);
        }
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return done(INSTANCE);
    }

    private static <T> ListenableFuture<T> done(T value) {
        ResolvableFuture<T> future = ResolvableFuture.create();
        future.set(value);
        return future;
    }

    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        for (UseCase useCase : useCases) {
            if (useCase instanceof ImageAnalysis) {
                sBoundAnalysis = (ImageAnalysis) useCase;
            }
        }
        final MutableLiveData<ZoomState> zoom = new MutableLiveData<>(new ZoomState() {
            @Override
            public float getZoomRatio() {
                return 1f;
            }

            @Override
            public float getMaxZoomRatio() {
                return 1f;
            }

            @Override
            public float getMinZoomRatio() {
                return 1f;
            }

            @Override
            public float getLinearZoom() {
                return 0f;
            }
        });
        final MutableLiveData<Integer> torch = new MutableLiveData<>(TorchState.OFF);
        final CameraInfo info = new CameraInfo() {
            @Override
            public LiveData<ZoomState> getZoomState() {
                return zoom;
            }

            @Override
            public LiveData<Integer> getTorchState() {
                return torch;
            }

            @Override
            public boolean hasFlashUnit() {
                return false;
            }
        };
        final CameraControl control = new CameraControl() {
            @Override
            public ListenableFuture<Void> setZoomRatio(float ratio) {
                return done(null);
            }

            @Override
            public ListenableFuture<Void> setLinearZoom(float linearZoom) {
                return done(null);
            }

            @Override
            public ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action) {
                return done(new FocusMeteringResult());
            }

            // Returns a completed future, but the torch LiveData stays OFF, whereas CameraX
            // updates the torch state when it turns the torch on.
            @Override
            public ListenableFuture<Void> enableTorch(boolean on) {
                return done(null);
            }
        };
        return new Camera() {
            @Override
            public CameraControl getCameraControl() {
                return control;
            }

            @Override
            public CameraInfo getCameraInfo() {
                return info;
            }
        };
    }

    public void unbindAll() {
        sBoundAnalysis = null;
    }
}
