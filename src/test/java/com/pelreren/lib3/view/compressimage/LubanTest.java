/*
 * Feeds one large and one small generated PNG through the Luban compressor with ignoreBy(300) and
 * a target folder, then waits for both success callbacks. picture fills each bitmap with random
 * opaque colours, which PNG compresses poorly. The 1200-pixel file therefore exceeds 300 × 1024
 * bytes, and the 40-pixel file stays far under it. The big result must be a new, smaller file in
 * the target folder, and the small one must come back as the original file.
 */
package com.pelreren.lib3.view.compressimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * NATIVE graphics mode makes Bitmap encode and decode real pixel data, which the file-size checks
 * depend on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LubanTest {

    private static File picture(File dir, String name, int size) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        int[] pixels = new int[size * size];
        // The fixed seed 1 gives the same pixels, and so the same file sizes, on every run.
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++) {
            // Alpha is forced to 0xFF and the colour is a random 24-bit value, so every pixel is
            // opaque noise.
            pixels[i] = 0xFF000000 | random.nextInt(0x1000000);
        }
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void bigPicturesAreCompressedSmallOnesKept() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File big = picture(dir, "big.png", 1200);
        File small = picture(dir, "small.png", 40);
        File target = new File(dir, "upload");
        final List<FileBean> done = new ArrayList<>();
        Luban.getInstance().load(Arrays.asList(big.getPath(), small.getPath())).isRotatingImage(true)
                .ignoreBy(300).setTargetDir(target.getPath()).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(FileBean file) {
                done.add(file);
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }
        }).launch();
        // Up to 100 rounds of 50 ms, about five seconds in all. The sleep leaves time for the
        // compression work, and each round idles the main looper to deliver callbacks that are
        // ready.
        for (int i = 0; i < 100 && done.size() < 2; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, done.size());
        // Callbacks may arrive in either order, so the big result is found by its path and the
        // small result is whichever one is left.
        FileBean bigResult = done.get(0).getPath().equals(big.getPath()) ? done.get(0) : done.get(1);
        FileBean smallResult = bigResult == done.get(0) ? done.get(1) : done.get(0);
        // Confirms that the big input really is over the threshold, so the compression checks that
        // follow mean something.
        assertTrue(big.length() > 300 * 1024);
        assertNotEquals(big, bigResult.getFile());
        assertEquals(target, bigResult.getFile().getParentFile());
        assertTrue(bigResult.getFile().length() < big.length());
        // Under the threshold the file is passed through unchanged rather than copied into the
        // target folder.
        assertEquals(small, smallResult.getFile());
    }
}
