/*
 * Crop screen. onCreate reads the source Uri, output Uri and size limits from the intent, decodes
 * a downsampled copy of the image and hands it to CropImageView. On confirm, onDone converts the
 * frame to bitmap pixels, checks the minimum size in original pixels, and writes the region as
 * JPEG to the output Uri before finishing with a result. A failed decode ends the screen at once
 * with RESULT_CANCELED.
 */
package com.pelreren.lib3.view.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.pelreren.lib3.R;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 裁剪页：在图上选区域，确定后把区域以 JPEG 写到 output，返回 RESULT_OK
 */
public class CropImageActivity extends Activity {
    /** 显示用的图最长边 */
    private static final int MAX_DISPLAY_SIZE = 2048;

    private CropImageView cropImageView;
    private Bitmap bitmap;
    /**
     * Power-of-two factor the displayed bitmap was decoded with; onDone multiplies by it to get
     * back to original pixels.
     */
    private int sampleSize = 1;
    private Uri outputUri;
    /**
     * Minimum crop size in original pixels; 0, the default when the extra is absent, disables the
     * check.
     */
    private int minWidth, minHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        cropImageView = (CropImageView) findViewById(R.id.crop_image);
        Intent intent = getIntent();
        outputUri = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        minWidth = intent.getIntExtra(Crop.EXTRA_MIN_WIDTH, 0);
        minHeight = intent.getIntExtra(Crop.EXTRA_MIN_HEIGHT, 0);
        // Any exception while opening or decoding is handled like an undecodable image.
        try {
            bitmap = loadBitmap(intent.getData());
        } catch (Exception e) {
            bitmap = null;
        }
        if (bitmap == null) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        cropImageView.setImage(bitmap, intent.getIntExtra(Crop.EXTRA_ASPECT_X, 0), intent.getIntExtra(Crop.EXTRA_ASPECT_Y, 0));
        findViewById(R.id.crop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        findViewById(R.id.crop_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDone();
            }
        });
    }

    /**
     * The stream is opened twice because the bounds-only pass consumes the first one.
     */
    private Bitmap loadBitmap(Uri uri) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream in = getContentResolver().openInputStream(uri);
        try {
            BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        // Doubles the factor while the longest side would still be at least MAX_DISPLAY_SIZE after
        // halving. For 6000x4000, 6000/2=3000 ≥ 2048 gives 2, then 6000/4=1500 stops, so the image
        // decodes at 3000x2000. Longest sides up to 4095 stay at 1.
        while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= MAX_DISPLAY_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        in = getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    private void onDone() {
        RectF rect = cropImageView.getCropRectInBitmap();
        // Rounding can push the frame a pixel past the bitmap, so the edges are clamped before
        // createBitmap, which throws on out-of-range areas.
        int left = Math.max(0, Math.round(rect.left));
        int top = Math.max(0, Math.round(rect.top));
        int width = Math.min(bitmap.getWidth() - left, Math.round(rect.width()));
        int height = Math.min(bitmap.getHeight() - top, Math.round(rect.height()));
        // With sampleSize 2, a 500-pixel-wide frame counts as 1000 original pixels against
        // minWidth; the screen stays open so the user can enlarge the frame.
        if (width * sampleSize < minWidth || height * sampleSize < minHeight) {
            Toast.makeText(this, "裁剪区域太小", Toast.LENGTH_SHORT).show();
            return;
        }
        // The output has the resolution of the downsampled bitmap, not of the original image.
        Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, width, height);
        try {
            // Parent folders are created for file Uris only; other schemes are left to the content
            // resolver.
            if ("file".equals(outputUri.getScheme())) {
                new File(outputUri.getPath()).getParentFile().mkdirs();
            }
            OutputStream out = getContentResolver().openOutputStream(outputUri);
            try {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            // The output Uri is echoed in the result intent under the same key it arrived with.
            setResult(RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, outputUri));
        } catch (Exception e) {
            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
