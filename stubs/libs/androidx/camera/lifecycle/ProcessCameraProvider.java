/* Stand-in for CameraX's ProcessCameraProvider: binds use cases to a camera that has no flash, zoom 1 and never sends frames. CameraX is not served by Maven Central and zxing-lite needs it; there is no camera here, so nothing ever sends a frame. Not the real library. */
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.TorchState;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

public final class ProcessCameraProvider {

    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return done(INSTANCE);
    }

    private static <T> ListenableFuture<T> done(T value) {
        ResolvableFuture<T> future = ResolvableFuture.create();
        future.set(value);
        return future;
    }

    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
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
    }
}
