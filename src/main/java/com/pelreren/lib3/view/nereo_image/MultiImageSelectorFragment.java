/*
 * A gallery picker that lists the device's JPEG and PNG images in a grid, optionally led by a
 * camera cell, and reports choices to its host Activity through Callback. onViewCreated reads the
 * mode, limit, camera cell and preset choices from the arguments. Images are queried off the main
 * thread and posted back into the adapter. For the camera path, the host must forward permission
 * results; a capture intent then writes into a temp file, which onActivityResult hands back. In
 * photo-only mode the grid is never loaded, and any failure asks the host to finish.
 */
package com.pelreren.lib3.view.nereo_image;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.pelreren.lib3.R;
import com.pelreren.lib3.util.PermissionUtils;
import com.pelreren.lib3.view.nereo_image.util.FileUtils;
import com.pelreren.lib3.view.picselect.PicImageLoader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册多选：网格列出手机里的图片（可带拍照格），单选模式点图即返回，
 * 多选模式勾选后点“完成”。选择结果通过宿主 Activity 实现的 Callback 告知。
 */
public class MultiImageSelectorFragment extends Fragment {
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_result";
    public static final String EXTRA_ONLY_TAKE_PHOTO = "EXTRA_ONLY_TAKE_PHOTO";
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    private static final int REQUEST_CAMERA = 100;
    private static final int REQUEST_CAMERA_PERMISSION = 10002;
    /**
     * Must match the authority of a FileProvider declared in the app manifest, or getUriForFile
     * throws.
     */
    private static final String AUTHORITY = "com.selletor.client.FileProvider";

    /**
     * Selected paths in multi mode, in tap order; the commit label and the grid marks both read
     * it.
     */
    private final ArrayList<String> resultList = new ArrayList<>();
    private final List<String> images = new ArrayList<>();
    private int maxCount;
    private int mode;
    private boolean showCamera;
    private boolean onlyTakePhoto;
    private File tmpFile;
    private Callback callback;
    private ImageGridAdapter adapter;
    private Button commitButton;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement Callback, or this cast throws when the fragment attaches.
        callback = (Callback) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_multi_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Defaults are up to 9 images, multi mode, camera cell shown, and not photo-only.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        maxCount = args.getInt(EXTRA_SELECT_COUNT, 9);
        mode = args.getInt(EXTRA_SELECT_MODE, MODE_MULTI);
        showCamera = args.getBoolean(EXTRA_SHOW_CAMERA, true);
        onlyTakePhoto = args.getBoolean(EXTRA_ONLY_TAKE_PHOTO, false);
        ArrayList<String> defaults = args.getStringArrayList(EXTRA_DEFAULT_SELECTED_LIST);
        // Preset choices are ignored in single mode, where a tap returns at once.
        if (mode == MODE_MULTI && defaults != null) {
            resultList.addAll(defaults);
        }
        commitButton = (Button) view.findViewById(R.id.btn_multi_image_commit);
        // The "isBluetheme" argument only picks which background drawable the button uses.
        commitButton.setBackgroundResource(args.getBoolean("isBluetheme", false)
                ? R.drawable.white_radio_5_bluebg_ripper : R.drawable.white_radio_5_redbg_ripper);
        commitButton.setVisibility(mode == MODE_MULTI ? View.VISIBLE : View.GONE);
        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onCommitClick();
            }
        });
        // Sets the initial label, for example 0/9, and keeps the button disabled until something
        // is chosen.
        updateCommitButton();
        adapter = new ImageGridAdapter();
        GridView grid = (GridView) view.findViewById(R.id.gv_multi_image);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With the camera cell shown, grid position 0 is the camera and images start at 1.
                if (showCamera && position == 0) {
                    requestCamera();
                } else {
                    selectImage(adapter.getItem(position));
                }
            }
        });
        // Photo-only mode goes straight to the camera and never queries the gallery.
        if (onlyTakePhoto) {
            requestCamera();
        } else {
            loadImages();
        }
    }

    private void loadImages() {
        // The worker thread uses the application context for its query.
        final Context context = getContext().getApplicationContext();
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> found = new ArrayList<>();
                Cursor cursor = null;
                try {
                    // Only DATA is projected, so column 0 below is the file path; newest images
                    // come first.
                    cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            new String[]{MediaStore.Images.Media.DATA},
                            MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                            new String[]{"image/jpeg", "image/png"},
                            MediaStore.Images.Media.DATE_ADDED + " DESC");
                    while (cursor != null && cursor.moveToNext()) {
                        String path = cursor.getString(0);
                        // Skips rows whose file no longer exists on disk.
                        if (path != null && new File(path).exists()) {
                            found.add(path);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // The list is replaced on the main thread because the adapter reads it while the
                // grid lays out.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        images.clear();
                        images.addAll(found);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    private void selectImage(String path) {
        // Single mode reports the tap immediately and keeps no selection.
        if (mode == MODE_SINGLE) {
            callback.onSingleImageSelected(path);
            return;
        }
        if (resultList.contains(path)) {
            resultList.remove(path);
            callback.onImageUnselected(path);
        } else {
            // At the limit, for example 9 of 9, a new tap shows a toast and changes nothing;
            // tapping an already chosen image still unselects it.
            if (resultList.size() >= maxCount) {
                Toast.makeText(getContext(), "最多只能选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
                return;
            }
            resultList.add(path);
            callback.onImageSelected(path);
        }
        updateCommitButton();
        adapter.notifyDataSetChanged();
    }

    private void updateCommitButton() {
        commitButton.setText("完成(" + resultList.size() + "/" + maxCount + ")");
        commitButton.setEnabled(!resultList.isEmpty());
    }

    private void requestCamera() {
        // The result arrives at the host Activity, which must pass it on to onPermissionGranted or
        // onPermissionDenied.
        PermissionUtils.with(getActivity())
                .addRequestCode(REQUEST_CAMERA_PERMISSION)
                .permissions(Manifest.permission.CAMERA)
                .rationale("需要授予相机权限才能拍照哦")
                .request();
    }

    /**
     * 宿主 Activity 收到相机权限结果后转给这里
     */
    public void onPermissionGranted(int requestCode, List<String> grantedPermissions) {
        // The request code isn't checked, so any grant opens the camera.
        showCameraAction();
    }

    public void onPermissionDenied(int requestCode, List<String> deniedPermissions) {
        PermissionUtils.checkDeniedPermissionsNeverAskAgain(getActivity(),
                "请前往应用设置页面授予相机权限才能拍照哦", deniedPermissions);
        // In photo-only mode, a denial ends the picker because there is no grid to fall back to.
        if (onlyTakePhoto) {
            callback.onFinishActivity();
        }
    }

    private void showCameraAction() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            tmpFile = FileUtils.createTmpFile(getContext());
        } catch (IOException e) {
            tmpFile = null;
        }
        // Without a temp file, or an app to handle the capture intent, no photo can be taken.
        if (tmpFile == null || cameraIntent.resolveActivity(getContext().getPackageManager()) == null) {
            Toast.makeText(getContext(), "无法打开相机", Toast.LENGTH_SHORT).show();
            if (onlyTakePhoto) {
                callback.onFinishActivity();
            }
            return;
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(getContext(), AUTHORITY, tmpFile);
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(tmpFile);
        }
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Started from the fragment, so the result comes back to this fragment's onActivityResult.
        startActivityForResult(cameraIntent, REQUEST_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        // The camera writes into tmpFile through EXTRA_OUTPUT, so that file is returned rather
        // than the intent data.
        if (resultCode == Activity.RESULT_OK && tmpFile != null) {
            callback.onCameraShot(tmpFile);
        } else {
            // A cancelled or failed capture removes the temp file.
            if (tmpFile != null && tmpFile.exists()) {
                tmpFile.delete();
            }
            if (onlyTakePhoto) {
                callback.onFinishActivity();
            }
        }
    }

    private class ImageGridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Adds one extra cell when the camera is shown.
            return images.size() + (showCamera ? 1 : 0);
        }

        @Override
        public String getItem(int position) {
            // The camera cell maps to null, and other positions shift down by one.
            return showCamera ? (position == 0 ? null : images.get(position - 1)) : images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types keep a recycled camera cell from being reused as an image cell, and
            // the reverse.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return showCamera && position == 0 ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (getItemViewType(position) == 0) {
                return convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.item_multi_image_camera, parent, false);
            }
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_multi_image, parent, false);
            }
            String path = getItem(position);
            ImageView image = (ImageView) convertView.findViewById(R.id.iv_multi_image);
            TextView check = (TextView) convertView.findViewById(R.id.tv_multi_image_check);
            // The check mark and mask come from resultList, so notifyDataSetChanged after a tap
            // refreshes them.
            boolean selected = resultList.contains(path);
            check.setVisibility(mode == MODE_MULTI ? View.VISIBLE : View.GONE);
            check.setSelected(selected);
            check.setText(selected ? "✓" : "");
            convertView.findViewById(R.id.v_multi_image_mask).setVisibility(selected ? View.VISIBLE : View.GONE);
            // Clears the recycled cell's old picture before the new image loads.
            image.setImageDrawable(null);
            PicImageLoader.getInstance(3, PicImageLoader.Type.LIFO).loadImage(path, image);
            return convertView;
        }
    }

    public interface Callback {
        void onSingleImageSelected(String path);

        void onImageSelected(String path);

        void onImageUnselected(String path);

        void onCameraShot(File imageFile);

        void onCommitClick();

        void onFinishActivity();
    }
}
