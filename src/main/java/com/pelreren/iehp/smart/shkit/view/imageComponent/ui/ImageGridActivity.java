/*
 * Lets the user choose images from the device gallery or take one with the camera, and returns
 * them as an ArrayList of ImageItem. onCreate builds the screen in code, a top bar with cancel and
 * a count-and-limit complete button over a 3-column grid. It then either restores a pending camera
 * file, starts the camera when the TAKE extra is true, or loads gallery rows newest first. Taps go
 * through onImageClick, which finishes right away in single mode or toggles the selection within
 * the limit; complete crops the single choice when ImagePicker asks for cropping and sets the
 * result.
 */
package com.pelreren.iehp.smart.shkit.view.imageComponent.ui;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelreren.iehp.smart.shkit.base.ImageItem;
import com.pelreren.iehp.smart.shkit.util.BitmapUtil;
import com.pelreren.iehp.smart.shkit.view.imageComponent.ImagePicker;
import com.pelreren.iehp.smart.shkit.view.imageComponent.util.Utils;

import java.io.File;
import java.util.ArrayList;

/**
 * 从相册选图（"TAKE"为true时直接拍照）；单选且需要裁剪时按裁剪框中心裁剪。
 * 结果以ImagePicker.EXTRA_RESULT_ITEMS返回选中的图片列表
 */
public class ImageGridActivity extends AppCompatActivity {

    /**
     * Request code that marks the camera result in onActivityResult.
     */
    private static final int REQUEST_TAKE_PHOTO = 1001;
    /**
     * mImages is the gallery list in grid order; mSelected is the list that is returned, in tap
     * order.
     */
    private final ArrayList<ImageItem> mImages = new ArrayList<>();
    private final ArrayList<ImageItem> mSelected = new ArrayList<>();
    private ImagePicker mImagePicker;
    private TextView mTvComplete;
    /**
     * Target file of the camera capture; its path is saved in the instance state so the result can
     * still be handled after the activity is recreated.
     */
    private File mTakeImageFile;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImagePicker = ImagePicker.getInstance();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout topBar = new FrameLayout(this);
        topBar.setBackgroundColor(0xFF333333);
        int padding = Utils.dp2px(this, 12);
        TextView tvBack = new TextView(this);
        tvBack.setText("取消");
        tvBack.setTextColor(Color.WHITE);
        tvBack.setPadding(padding, padding, padding, padding);
        tvBack.setOnClickListener(v -> finish());
        topBar.addView(tvBack, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START));
        mTvComplete = new TextView(this);
        mTvComplete.setTextColor(Color.WHITE);
        mTvComplete.setPadding(padding, padding, padding, padding);
        mTvComplete.setOnClickListener(v -> complete());
        topBar.addView(mTvComplete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));
        root.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new ImageAdapter());
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // Shows 0 of the limit and disables the button before anything is picked.
        updateComplete();
        String takePath = savedInstanceState == null ? null : savedInstanceState.getString("take_image_file");
        // A saved path means the camera was launched before recreation, so neither the camera nor
        // the gallery query runs again; the pending result is handled in onActivityResult.
        if (takePath != null) {
            mTakeImageFile = new File(takePath);
        } else if (getIntent().getBooleanExtra("TAKE", false)) {
            // In camera mode the grid stays empty, since loadImages is not called.
            takePicture();
        } else {
            loadImages();
        }
    }

    private void loadImages() {
        // Columns are read by index below, so their order here must match getString(0) through
        // getLong(4).
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATE_ADDED};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // A null cursor is allowed in try-with-resources and leaves the list empty.
            while (cursor != null && cursor.moveToNext()) {
                ImageItem item = new ImageItem();
                item.path = cursor.getString(0);
                item.name = cursor.getString(1);
                item.size = cursor.getLong(2);
                item.mimeType = cursor.getString(3);
                item.addTime = cursor.getLong(4);
                mImages.add(item);
            }
        } catch (RuntimeException e) {
            // A query failure is logged and the rows read so far are kept.
            e.printStackTrace();
        }
    }

    private void takePicture() {
        // The name is unique per millisecond; the file lives in the app's external cache
        // directory.
        mTakeImageFile = new File(getExternalCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        // The authority must match a FileProvider declared for this package; the content URI and
        // the write grant let the camera app write into the file.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".FileProvider", mTakeImageFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mTakeImageFile != null) {
            outState.putString("take_image_file", mTakeImageFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_TAKE_PHOTO) {
            return;
        }
        // The photo counts only if the camera reported OK and the file exists; otherwise the
        // activity closes with no result set, which the caller sees as canceled.
        if (resultCode == RESULT_OK && mTakeImageFile != null && mTakeImageFile.exists()) {
            ImageItem item = new ImageItem();
            // Only path and name are filled for a camera photo; size, type and time stay unset.
            item.path = mTakeImageFile.getAbsolutePath();
            item.name = mTakeImageFile.getName();
            // A camera photo replaces any selection and then goes through complete, so it is
            // cropped in single mode with crop on.
            mSelected.clear();
            mSelected.add(item);
            complete();
        } else {
            finish();
        }
    }

    private void onImageClick(ImageItem item) {
        // Single mode ignores the limit: the tapped image is returned at once.
        if (!mImagePicker.isMultiMode()) {
            mSelected.clear();
            mSelected.add(item);
            complete();
            return;
        }
        if (mSelected.contains(item)) {
            mSelected.remove(item);
        } else if (mSelected.size() < mImagePicker.getSelectLimit()) {
            // At the limit, taps on unselected images are ignored without notice.
            mSelected.add(item);
        }
        updateComplete();
    }

    private void updateComplete() {
        mTvComplete.setText("完成(" + mSelected.size() + "/" + mImagePicker.getSelectLimit() + ")");
        // The complete button is disabled while nothing is selected.
        mTvComplete.setEnabled(!mSelected.isEmpty());
    }

    private void complete() {
        // Only the one image of a single-mode pick is cropped; multi-mode results keep their
        // original files.
        if (!mImagePicker.isMultiMode() && mImagePicker.isCrop() && !mSelected.isEmpty()) {
            cropCenter(mSelected.get(0));
        }
        Intent intent = new Intent();
        // The list goes out with any path changed by the crop.
        intent.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, mSelected);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 按裁剪框宽高比取图片中间部分，缩放到裁剪框大小后另存
     */
    private void cropCenter(ImageItem item) {
        // Decodes the whole file at full size; if decoding fails the item keeps its original path.
        Bitmap source = BitmapFactory.decodeFile(item.path);
        if (source == null) {
            return;
        }
        int focusWidth = mImagePicker.getFocusWidth();
        int focusHeight = mImagePicker.getFocusHeight();
        // Worked example: focus 280 by 280 gives ratio 1; a 4000 by 3000 photo first tries 4000 by
        // 4000, which is taller than the source, so it becomes 3000 by 3000 starting at x 500, y
        // 0, then scales to 280 by 280.
        float ratio = focusWidth / (float) focusHeight;
        int width = source.getWidth();
        int height = (int) (width / ratio);
        if (height > source.getHeight()) {
            height = source.getHeight();
            width = (int) (height * ratio);
        }
        // The offsets center the crop rectangle; both are 0 or more because width and height never
        // exceed the source.
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        Bitmap scaled = Bitmap.createScaledBitmap(cropped, focusWidth, focusHeight, true);
        // Saved in the internal cache directory under a time-stamped name, and the item is changed
        // in place to point at it.
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        BitmapUtil.saveBitmapFile(scaled, file.getAbsolutePath());
        item.path = file.getAbsolutePath();
        item.width = focusWidth;
        item.height = focusHeight;
    }

    private class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each cell is a square a third of the grid's width at creation time.
            int size = parent.getWidth() / 3;
            imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageItem item = mImages.get(position);
            ImageView imageView = (ImageView) holder.itemView;
            Glide.with(ImageGridActivity.this).load(new File(item.path)).centerCrop().into(imageView);
            // Selected images are drawn at half opacity.
            imageView.setAlpha(mSelected.contains(item) ? 0.5f : 1f);
            imageView.setOnClickListener(v -> {
                // After the selection changes the cell is rebound so its opacity updates, using
                // the holder's current adapter position.
                onImageClick(item);
                notifyItemChanged(holder.getAdapterPosition());
            });
        }

        @Override
        public int getItemCount() {
            return mImages.size();
        }
    }
}
