/*
 * Full-screen pager that shows the images in the picList extra, opening at the index extra, with
 * an "n/total" counter kept in step with the page. Each page loads its image through ImageLoader:
 * in edit mode a path that does not start with http is loaded as a local file, and everything else
 * is loaded as a URL. Each finished load is recorded as the current bitmap. The save button,
 * hidden in edit mode, asks for confirmation and then fetches and stores the shown image on a
 * background thread. That thread reports success or failure to mHandler, which closes the loading
 * dialog and shows a toast.
 */
package com.pelreren.lib3.view.picselect;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.didiglobal.booster.instrument.ShadowToast;
import com.pelreren.lib3.R;
import com.pelreren.lib3.util.ImageUtils;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.dialog.LoadingDialog;
import com.pelreren.lib3.view.dialog.SweetAlertDialog;
import com.pelreren.lib3.view.imageloader.config.SingleConfig;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;
import com.gyf.barlibrary.ImmersionBar;

import java.io.File;
import java.util.ArrayList;

public class PicShowActivity extends AppCompatActivity {
    /**
     * Bundle key under which the pager's current page survives re-creation.
     */
    private static final String STATE_POSITION = "STATE_POSITION";
    /**
     * Index of the shown page; it is set from the intent, updated by swipes, and read by the
     * counter, delete and save.
     */
    private int mPosition;

    HackyViewPager pager;
    private TextView tv_info;
    private ImageButton btn_save;
    /**
     * Bitmap of whichever page most recently finished loading; because the pager also builds
     * neighbouring pages, it need not be the visible one.
     */
    private Bitmap currentBitmap;
    private ArrayList<String> mImageList;
    /**
     * Read from the isEdit extra; it hides the save button and lets non-http paths load as local
     * files.
     */
    private boolean isEdit = false;
    private ImmersionBar mImmersionBar;
    private LoadingDialog loadingDialog;

    /**
     * The save thread posts 100 here for success and 101 for failure; handling runs on the thread
     * that created the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Closes the loading dialog before any toast; messages only come from the save path,
            // which sets loadingDialog first.
            loadingDialog.closeDialog();
            switch (msg.what) {
                case 100:
                    ShadowToast.show(Toast.makeText(PicShowActivity.this, "保存图片成功", Toast.LENGTH_SHORT));
                    break;
                case 101:
                    ShadowToast.show(Toast.makeText(PicShowActivity.this, "保存图片失败", Toast.LENGTH_SHORT));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_img_show);
        super.onCreate(savedInstanceState);
        // The restored position is written back into the intent's index extra, so initData, which
        // only reads the intent, opens on the page shown before re-creation.
        if (savedInstanceState != null) {
            mPosition = savedInstanceState.getInt(STATE_POSITION);
            getIntent().putExtra("index", mPosition);
        }
        initView();
        initImmersionBar();
        initData();
    }

    public void initView() {
        pager = (HackyViewPager) findViewById(R.id.pager);
        tv_info = (TextView) findViewById(R.id.tv_index);
        btn_save = (ImageButton) findViewById(R.id.btn_save);
        // Keeps mPosition and the counter in step with swipes.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                updateShowInfo();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initImmersionBar() {
        int statusBarColor = R.color.red;
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(statusBarColor).fitsSystemWindows(true).init();

    }


    public void initData() {
        // Opens on the first page when no index is given.
        mPosition = getIntent().getIntExtra("index", 0);
        mImageList = getIntent().getStringArrayListExtra("picList");
        boolean isAgain = getIntent().getBooleanExtra("isAgain", false);
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        if (isEdit) {
            btn_save.setVisibility(View.GONE);
        } else {
            btn_save.setVisibility(View.VISIBLE);
        }
        // A missing or empty list closes the screen before the adapter is set, so later code can
        // assume at least one image.
        if (mImageList == null || mImageList.size() < 1) {
            ShadowToast.show(Toast.makeText(this, "参数错误", Toast.LENGTH_SHORT));
            finish();
            return;
        }
        if (isAgain) {
            findViewById(R.id.btn_take_again).setVisibility(View.VISIBLE);
        }
        updateShowInfo();
        pager.setAdapter(new ImagePagerAdapter());
        // The page is selected after the adapter is set so that it exists; the counter was already
        // updated from mPosition.
        pager.setCurrentItem(mPosition);
    }


    public void onTakeAgainClick(View v) {
        // Result code 1, with no data, tells the caller the user wants to retake.
        setResult(1);
        finish();
    }

    private void updateShowInfo() {
        // Addition runs left to right, so the index is incremented before the strings are joined:
        // mPosition 0 with 3 images shows "1/3".
        tv_info.setText(mPosition + 1 + "/" + mImageList.size());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the pager's own current item, which matches mPosition after any swipe.
        outState.putInt(STATE_POSITION, pager.getCurrentItem());
    }

    public void backClick(View view) {
        // Drops the reference to the last loaded bitmap before finishing.
        releaseBimMap();
        finish();
    }


    public void onDeleteClick(View view) {
        // Removes the shown entry from the list taken from the intent, then rebuilds the pager
        // from the first page.
        mImageList.remove(mPosition);
        if (mImageList.size() > 0) {
            // After a delete the view returns to page 0: deleting index 1 of 3 leaves 2 images and
            // shows "1/2".
            mPosition = 0;
            updateShowInfo();
            pager.setAdapter(new ImagePagerAdapter());
        } else {
            backClick(null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back goes through backClick and returns false, so the default back handling does not
            // run.
            backClick(null);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Builds one page per list entry on demand and keeps no state between updates, since saveState
     * returns null.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        private LayoutInflater inflater = getLayoutInflater();

        public ImagePagerAdapter() {
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public int getCount() {
            return mImageList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // Inflated without attaching, because the layout is added to the pager explicitly
            // below.
            View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
            PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.image);
            final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.loadingProgress);
            String url = mImageList.get(position);
            // Only in edit mode are non-http paths treated as local files; outside edit mode every
            // entry goes through url().
            if (isEdit && !url.startsWith("http")) {
                Log.i("PicShowActivity", "加载本地图片:" + url);
                ImageLoader.with(PicShowActivity.this).file(new File(url)).setDecodeFormat(DecodeFormat.PREFER_ARGB_8888).scale(2)
                        .crossFade(300).into(imageView, new SingleConfig.ImageLoaderListener() {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        spinner.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResourceReady(Drawable resource, GlideAnimation<? super Drawable> glideAnimation) {
                        spinner.setVisibility(View.GONE);
                        if (resource != null) {
                            // The loaded drawable is cast to BitmapDrawable so that its bitmap can
                            // be kept in currentBitmap.
                            Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                            currentBitmap = bitmap;
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        ShadowToast.show(Toast.makeText(PicShowActivity.this, "加载异常", Toast.LENGTH_SHORT));
                        spinner.setVisibility(View.GONE);
                    }

                });
            } else {
                ImageLoader.with(PicShowActivity.this)
                        .url(url)
                        .setDecodeFormat(DecodeFormat.PREFER_ARGB_8888)
                        .scale(2).crossFade(300).into(imageView, new SingleConfig.ImageLoaderListener() {

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        spinner.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResourceReady(Drawable resource, GlideAnimation<? super Drawable> glideAnimation) {
                        spinner.setVisibility(View.GONE);
                        if (resource != null) {
                            Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                            currentBitmap = bitmap;
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        ShadowToast.show(Toast.makeText(PicShowActivity.this, "加载异常", Toast.LENGTH_SHORT));
                        spinner.setVisibility(View.GONE);
                    }
                });
                Log.i("PicShowActivity", "加载网络图片:" + url);
            }


            // A single tap on the image closes the viewer.
            imageView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    finish();
                }
            });
            ((ViewPager) view).addView(imageLayout, 0);
            // The layout itself is returned as the page key, which isViewFromObject compares
            // directly.
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are their own keys, so the page is identified by the view being equal to the
            // object.
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

        @Override
        public void finishUpdate(View container) {
        }
    }

    private void releaseBimMap() {
        // Only the reference is cleared; a null or already recycled bitmap leaves the field
        // untouched.
        if (currentBitmap != null && !currentBitmap.isRecycled()) {
            // 置为null
            currentBitmap = null;
        }
    }


    /**
     * 保存图片
     */
    public void btnSavePic(View view) {

        // 弹出提示框，询问是否保存图片
        final SweetAlertDialog dialog = new SweetAlertDialog(this);
        dialog.setContentText("保存图片到相册？");
        dialog.setConfirmText("确定");
        dialog.setCancelText("取消");

        dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                // 取消
                dialog.dismiss();
            }
        });

        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {

                // Each save creates a new cancellable loading dialog, which mHandler closes when
                // the thread reports.
                loadingDialog = new LoadingDialog(PicShowActivity.this, R.style.LodingDialog);
                loadingDialog.setCancelable(true);
                loadingDialog.showDialog();
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        // 保存图片
                        try {
                            // mPosition is read when the thread runs, so the saved image is the
                            // one shown at that moment.
                            String url = mImageList.get(mPosition);
                            Drawable drawable = ImageUtils.convertUrlToDrawable(StringUtil.checkUrlProfix(url));
                            // The file name is the text after the last slash, so
                            // ".../photos/b.jpg" gives "b.jpg"; a path without a slash is used
                            // whole.
                            String imgName = url.substring(url.lastIndexOf("/") + 1);
                            // The fetched drawable is turned into a bitmap and passed with the
                            // name and 80 to ImageUtils.saveImage, which returns the stored path.
                            String resultPath = ImageUtils.saveImage(ImageUtils.drawableToBitamp(drawable), imgName, 80);
                            // The stored path becomes a file URI for the media scanner so that
                            // galleries pick up the new image.
                            Uri uri = Uri.parse("file://" + resultPath);
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                            // 关闭提示框
                            mHandler.sendEmptyMessageDelayed(100, 200);

                        } catch (Exception e) {
                            // Any exception while fetching or writing ends here and reports 101
                            // after the same 200 ms delay.
                            mHandler.sendEmptyMessageDelayed(101, 200);

                        }
                    }
                }).start();
                // The confirm dialog closes at once; progress is shown by the loading dialog
                // instead.
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    @Override
    protected void onDestroy() {
        // Releases the status bar setup made in initImmersionBar.
        super.onDestroy();
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }
}
