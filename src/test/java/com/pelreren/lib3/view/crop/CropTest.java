/*
 * Starts a square crop of a 400×300 PNG through the Crop builder, then runs CropImageActivity from
 * the captured intent and presses done. The caller must have been asked to start the crop with
 * REQUEST_CROP. The crop screen must finish with RESULT_OK and write a square image to an output
 * path whose folder does not exist beforehand. The qualifiers fix the screen size, and NATIVE
 * graphics lets the bitmaps hold real data.
 */
package com.pelreren.lib3.view.crop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.pelreren.lib3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropTest {

    @Test
    public void squareCropIsWrittenToOutput() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        File source = new File(caller.getCacheDir(), "src.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            // An empty 400×300 ARGB bitmap is enough; only the picture's size matters to the
            // checks.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the avatar flow writes to imageCache/temp.JPEG, a folder that may not exist yet
        File output = new File(caller.getCacheDir(), "imageCache/temp.JPEG");
        new Crop(Uri.fromFile(source)).output(Uri.fromFile(output)).asSquare().start(caller);

        // Robolectric records the started-for-result intent instead of launching anything, so the
        // crop screen is built by hand from that intent.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(Crop.REQUEST_CROP, started.requestCode);
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, started.intent).setup().visible().get();
        crop.findViewById(R.id.crop_done).performClick();

        // The latest toast text is used as the failure message, so if the crop reports an error
        // through a toast, the failure shows its text.
        assertEquals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Bitmap result = BitmapFactory.decodeFile(output.getPath());
        assertEquals(result.getWidth(), result.getHeight());
        // Traced: short side 300 × 0.8 = 240 pixels on each side.
        assertEquals(240, result.getWidth()); // 4/5 of the picture's short side
    }
}
