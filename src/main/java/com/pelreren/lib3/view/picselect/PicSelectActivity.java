/*
 * Screen that lets the user pick one or more images, asking for storage permission before it shows
 * anything. Only after permission code 10001 is granted does setData read the launch extras and
 * place a MultiImageSelectorFragment into the grid container. The fragment then reports picks,
 * unpicks, camera shots and confirmation back through the Callback methods. All of those callbacks
 * edit the one resultList, and the single-pick, camera and confirm paths return it under
 * EXTRA_RESULT with RESULT_OK before finishing. Camera permission results that reach the activity
 * are passed on to the fragment when it is the only one attached.
 */
package com.pelreren.lib3.view.picselect;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelreren.lib3.R;
import com.pelreren.lib3.util.PermissionUtils;
import com.pelreren.lib3.util.ToastUtil;
import com.pelreren.lib3.view.nereo_image.MultiImageSelectorFragment;
import com.gyf.barlibrary.ImmersionBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PicSelectActivity extends FragmentActivity implements
        MultiImageSelectorFragment.Callback, PermissionUtils.PermissionCallback {
    // 结果数据
    public static final String EXTRA_RESULT = "picList";
    // 可选数量
    public static final String EXTRA_SELECT_COUNT = "num";
    // 选择模式
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    // 是否显示相机按钮
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    // 默认选择列表
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";

    /**
     * When true, it is forwarded unchanged to the fragment under the same key, and the fragment
     * decides what it changes.
     */
    public static final String EXTRA_ONLY_TAKE_PHOTO = "EXTRA_ONLY_TAKE_PHOTO";

    // 单选
    public static final int MODE_SINGLE = 0;
    // 多选
    public static final int MODE_MULTI = 1;

    /**
     * Selected image paths shared by every Callback method; it starts empty, is replaced by the
     * caller's default list in multi mode, and is the list sent back as the result.
     */
    private ArrayList<String> resultList = new ArrayList<>();
    /**
     * Maximum pick count read in setData, 9 when the launch intent does not give one.
     */
    private int mDefaultCount;
    private ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_default);
        TextView textView = findViewById(R.id.page_title);
        textView.setText("图片");
        // Back in the title bar ends the screen with RESULT_CANCELED and no result data.
        findViewById(R.id.page_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });
        initImmersionBar();
        // Storage permission is requested under code 10001, which onPermissionGranted and
        // onPermissionDenied match to decide whether to build the grid; cancelling the rationale
        // closes the screen.
        PermissionUtils.with(PicSelectActivity.this)
                .addRequestCode(10001)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .rationale("需要授予相册等文件存储访问权限才能使用哦")
                .setOnCancelClickListener(new PermissionUtils.OnCancelClickListener() {
                    @Override
                    public void cancel() {
                        finish();
                    }
                })
                .request();

    }

    private void setData() {
        Intent intent = getIntent();
        // Defaults when extras are absent: up to 9 images, multi mode, camera button shown.
        mDefaultCount = intent.getIntExtra(EXTRA_SELECT_COUNT, 9);
        int mode = intent.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI);
        boolean isShow = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, true);
        // A default selection is only honoured in multi mode, so in single mode resultList stays
        // empty; an extra that is present but null still leaves a usable empty list.
        if (mode == MODE_MULTI && intent.hasExtra(EXTRA_DEFAULT_SELECTED_LIST)) {
            resultList = intent.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
            if (null == resultList) {
                resultList = new ArrayList<>();
            }
        }
        boolean isForTakePhoto = intent.getBooleanExtra(EXTRA_ONLY_TAKE_PHOTO, false);
        boolean isTheme=intent.getBooleanExtra("isBluetheme",false);
        // The fragment is given its own key names, so the intent's EXTRA_SELECT_COUNT value
        // travels as max_select_count; these keys must match what the fragment reads.
        Bundle bundle = new Bundle();
        bundle.putInt("max_select_count", mDefaultCount);
        bundle.putInt("select_count_mode", mode);
        bundle.putBoolean("show_camera", isShow);
        bundle.putBoolean("isBluetheme",isTheme);
        bundle.putStringArrayList("default_result", resultList);
        bundle.putBoolean("EXTRA_ONLY_TAKE_PHOTO", isForTakePhoto);
        // Adding is skipped when a fragment is already in the grid, so a second grant or a
        // restored fragment does not stack two grids; commitAllowingStateLoss lets this run from
        // permission callbacks that may arrive after state was saved.
        if (getSupportFragmentManager().findFragmentById(R.id.image_grid) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.image_grid, Fragment.instantiate(this, MultiImageSelectorFragment.class.getName(), bundle))
                    .commitAllowingStateLoss();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the raw system result, together with this activity, to PermissionUtils.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionGranted(int requestCode, List<String> grantedPermissions) {
        // Code 10001 is the storage request from onCreate and builds the grid.
        if (requestCode == 10001) {
            setData();
        }
        // 相机按钮权限回调
        else if (grantedPermissions != null
                && grantedPermissions.size() > 0
                && Manifest.permission.CAMERA.equals(grantedPermissions.get(0))) {
            // Forwarded only when exactly one fragment is attached, which is then cast to
            // MultiImageSelectorFragment; with none or several, the camera result goes no further.
            if (getSupportFragmentManager().getFragments().size() == 1) {
                MultiImageSelectorFragment fragment = (MultiImageSelectorFragment) getSupportFragmentManager().getFragments().get(0);
                fragment.onPermissionGranted(requestCode, grantedPermissions);
            }
        }
    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> deniedPermissionList) {
        // A storage denial goes to PermissionUtils with a message pointing the user to the app
        // settings page.
        if (requestCode == 10001) {
            PermissionUtils.checkDeniedPermissionsNeverAskAgain(PicSelectActivity.this,
                    "请前往应用设置页面授予读取相册等文件存储访问权限才能使用哦", deniedPermissionList);
        }
        // 相机按钮权限回调
        else if(deniedPermissionList != null
                && deniedPermissionList.size() > 0
                && Manifest.permission.CAMERA.equals(deniedPermissionList.get(0))) {
            if (getSupportFragmentManager().getFragments().size() == 1) {
                MultiImageSelectorFragment fragment = (MultiImageSelectorFragment) getSupportFragmentManager().getFragments().get(0);
                fragment.onPermissionDenied(requestCode, deniedPermissionList);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 10000, read storage permission is checked again on return: the grid is
        // built if the permission is now held, otherwise only a toast is shown and the screen
        // stays empty.
        if (requestCode == 10000) {
            if (PermissionUtils.hasPermissions(PicSelectActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                setData();
            } else {
                ToastUtil.showCustomToastToCenter(PicSelectActivity.this, "没授予权限，无法使用哦");
            }
        }
    }

    // 返回单张图片
    @Override
    public void onSingleImageSelected(String path) {
        Intent data = new Intent();
        // In single mode resultList starts empty, so the result is normally a one-item list, e.g.
        // ["/sdcard/a.jpg"].
        resultList.add(path);
        data.putStringArrayListExtra(EXTRA_RESULT, resultList);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onImageSelected(String path) {
        // Selecting the same path twice keeps a single entry.
        if (!resultList.contains(path)) {
            resultList.add(path);
        }


    }

    @Override
    public void onImageUnselected(String path) {
        // Removing a path that is not in the list changes nothing.
        if (resultList.contains(path)) {
            resultList.remove(path);
        }

    }

    @SuppressLint("NewApi")
    @Override
    public void onCameraShot(File imageFile) {
        // A null file is ignored and the screen stays open.
        if (imageFile != null) {
            // Asks the media scanner to index the new photo so that galleries can see it.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)));
            Intent data = new Intent();
            // The shot is appended after any paths already picked, and the whole list is returned.
            resultList.add(imageFile.getAbsolutePath());

            data.putStringArrayListExtra(EXTRA_RESULT, resultList);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onCommitClick() {
        // Returns the list as it stands, which is empty when nothing was picked.
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, resultList);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onFinishActivity() {
        // Finishes without calling setResult, so the caller gets the activity default,
        // RESULT_CANCELED.
        finish();
    }


    private void initImmersionBar() {
        int statusBarColor = R.color.login_txt_color;
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(statusBarColor)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.3f).init();

    }

    @Override
    protected void onDestroy() {
        if (mImmersionBar != null)
            ImmersionBar.with(this).destroy();
        // Clears the cancel listener registered with PermissionUtils in onCreate.
        PermissionUtils.removeOnCancelClickListener();
        super.onDestroy();
    }

}
