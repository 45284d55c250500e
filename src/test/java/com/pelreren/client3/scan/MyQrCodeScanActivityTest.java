/*
 * A Robolectric test that grants the camera permission, starts MyQrCodeScanActivity, and sends one
 * synthetic frame holding a ZXing-encoded QR code through ProcessCameraProvider.sendFrame. It then
 * polls the main looper until the activity finishes and reads the scan result back with
 * CameraScan.parseScanResult. The frame helper turns the BitMatrix into an ImageProxy whose only
 * plane is the picture's luminance bytes.
 */
package com.pelreren.client3.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.ImageFormat;
import android.os.Looper;

import androidx.camera.core.ImageProxy;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.king.zxing.CameraScan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;

/** Scanning: a QR code held in front of the camera is handed back to the caller as the scan result. */
@RunWith(RobolectricTestRunner.class)
public class MyQrCodeScanActivityTest {

    @Test
    public void aQrCodeInFrontOfTheCameraIsTheScanResult() throws Exception {
        // Granted before the activity is built, so the permission is already held when the
        // activity starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MyQrCodeScanActivity scan = Robolectric.buildActivity(MyQrCodeScanActivity.class).setup().get();

        // A 240 by 240 image of a QR code encoding P001.
        ProcessCameraProvider.sendFrame(frame(new QRCodeWriter().encode("P001", BarcodeFormat.QR_CODE, 240, 240)));
        // The result can arrive after sendFrame returns, so this polls up to 100 rounds of 50 ms
        // (about 5 s), sleeping and idling the main looper until the activity finishes.
        for (int i = 0; i < 100 && !scan.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // If the loop ran out without a result, the test fails here.
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("P001", CameraScan.parseScanResult(shadowOf(scan).getResultIntent()));
    }

    /** One camera frame: the luminance plane of the picture (black modules on white). */
    private static ImageProxy frame(BitMatrix picture) {
        final int w = picture.getWidth();
        final int h = picture.getHeight();
        // One byte per pixel, row-major: pixel (col, row) sits at index row * w + col.
        final byte[] y = new byte[w * h];
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                // BitMatrix.get takes x then y, so col comes first; a set module becomes 0 (black)
                // and an unset one 255 (white).
                y[row * w + col] = picture.get(col, row) ? 0 : (byte) 255;
            }
        }
        return new ImageProxy() {
            @Override
            public void close() {
            }

            @Override
            public int getFormat() {
                // Reported as YUV_420_888, though getPlanes supplies only the Y plane.
                return ImageFormat.YUV_420_888;
            }

            @Override
            public int getWidth() {
                return w;
            }

            @Override
            public int getHeight() {
                return h;
            }

            @Override
            public PlaneProxy[] getPlanes() {
                // Each call wraps the same array in a new ByteBuffer, so every reader starts at
                // position 0.
                return new PlaneProxy[]{() -> ByteBuffer.wrap(y)};
            }
        };
    }
}
