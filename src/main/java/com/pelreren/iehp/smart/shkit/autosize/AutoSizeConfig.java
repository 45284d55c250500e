/*
 * Singleton holding the state that AutoSize works from: the system density recorded at init, the
 * design size in dp, the screen size in pixels and the font-scale options. init reads the design
 * width and height from the manifest meta-data, records the current metrics, and registers
 * activity callbacks. On creation these callbacks also register fragment callbacks built on the
 * same strategy, and the strategy picks cancel, a custom size or the global design width by the
 * target's interface. A configuration listener keeps the screen size and scaled density current.
 * Setters return this for chaining and take effect on the next adapt.
 */
package com.pelreren.iehp.smart.shkit.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.pelreren.iehp.smart.shkit.autosize.internal.CancelAdapt;
import com.pelreren.iehp.smart.shkit.autosize.internal.CustomAdapt;

/**
 * <p>描述：屏幕适配的参数，按设计稿宽度（dp）换算density，页面创建时自动适配</p>
 */
public final class AutoSizeConfig {
    private static final String TAG = "AutoSize";
    private static final String KEY_DESIGN_WIDTH_IN_DP = "design_width_in_dp";
    private static final String KEY_DESIGN_HEIGHT_IN_DP = "design_height_in_dp";
    /**
     * volatile so that the double-checked getInstance never hands out a partly built instance.
     */
    private static volatile AutoSizeConfig sInstance;

    private Application mApplication;
    /**
     * Stays -1 until init runs; AutoSize.checkInit relies on this sentinel.
     */
    private float mInitDensity = -1;
    private int mInitDensityDpi;
    private float mInitScaledDensity;
    /**
     * These defaults apply when the manifest meta-data leaves out the design keys.
     */
    private int mDesignWidthInDp = 375;
    private int mDesignHeightInDp = 667;
    private int mScreenWidth;
    private int mScreenHeight;
    private boolean isExcludeFontScale;
    private float privateFontScale;
    private boolean isUseDeviceSize = true;
    private boolean isLog;
    /**
     * Checked by the activity callbacks before they adapt; restart sets it back to false.
     */
    private boolean isStop;
    private onAdaptListener mOnAdaptListener;
    private Application.ActivityLifecycleCallbacks mActivityLifecycleCallbacks;

    public static AutoSizeConfig getInstance() {
        if (sInstance == null) {
            synchronized (AutoSizeConfig.class) {
                if (sInstance == null) {
                    sInstance = new AutoSizeConfig();
                }
            }
        }
        return sInstance;
    }

    private AutoSizeConfig() {
    }

    /**
     * 记录系统原始的density，读取设计稿尺寸，页面创建时按策略适配
     */
    public AutoSizeConfig init(Application application) {
        // Calling init twice would register a second set of callbacks and record whatever density
        // is current at that moment; AutoSize.checkAndInit avoids this by checking the sentinel
        // first.
        mApplication = application;
        DisplayMetrics displayMetrics = application.getResources().getDisplayMetrics();
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                // The current value is passed as the default, so an absent key keeps 375 or 667.
                mDesignWidthInDp = info.metaData.getInt(KEY_DESIGN_WIDTH_IN_DP, mDesignWidthInDp);
                mDesignHeightInDp = info.metaData.getInt(KEY_DESIGN_HEIGHT_IN_DP, mDesignHeightInDp);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup is only logged, and the default design sizes stay.
            e.printStackTrace();
        }
        mScreenWidth = displayMetrics.widthPixels;
        mScreenHeight = displayMetrics.heightPixels;
        // These are the values before any adapt, and restore and getFontScale depend on them.
        mInitDensity = displayMetrics.density;
        mInitDensityDpi = displayMetrics.densityDpi;
        mInitScaledDensity = displayMetrics.scaledDensity;
        if (isLog) {
            Log.d(TAG, "designWidthInDp = " + mDesignWidthInDp + ", designHeightInDp = " + mDesignHeightInDp
                    + ", screenWidth = " + mScreenWidth + ", screenHeight = " + mScreenHeight);
        }
        AutoAdaptStrategy strategy = new WrapperAutoAdaptStrategy((target, activity) -> {
            // The order of checks matters: a target that implements both CancelAdapt and
            // CustomAdapt is cancelled, not customised.
            if (target instanceof CancelAdapt) {
                AutoSize.cancelAdapt(activity);
            } else if (target instanceof CustomAdapt) {
                AutoSize.autoConvertDensity(activity, ((CustomAdapt) target).getSizeInDp(), ((CustomAdapt) target).isBaseOnWidth());
            } else {
                AutoSize.autoConvertDensityOfGlobal(activity);
            }
        });
        FragmentLifecycleCallbacksImplToAndroidx fragmentCallbacks = new FragmentLifecycleCallbacksImplToAndroidx(strategy);
        mActivityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (isStop) {
                    return;
                }
                // Registered with recursive set to true, so fragments nested inside other
                // fragments are reported too.
                if (activity instanceof FragmentActivity) {
                    ((FragmentActivity) activity).getSupportFragmentManager()
                            .registerFragmentLifecycleCallbacks(fragmentCallbacks, true);
                }
                strategy.applyAdapt(activity, activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (!isStop) {
                    // Re-applied on every start because each adapt also rewrites the application's
                    // metrics, which another activity may have changed in the meantime.
                    strategy.applyAdapt(activity, activity);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        };
        application.registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
        application.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                if (newConfig != null && newConfig.fontScale > 0) {
                    // Scaled density is rebuilt from the initial density, e.g. 3.0 with fontScale
                    // 1.15 gives 3.45, so getFontScale returns 1.15 on the next adapt.
                    mInitScaledDensity = mInitDensity * newConfig.fontScale;
                }
                DisplayMetrics metrics = application.getResources().getDisplayMetrics();
                // Re-read so that, after a rotation for example, the next adapt divides the new
                // width.
                mScreenWidth = metrics.widthPixels;
                mScreenHeight = metrics.heightPixels;
            }

            @Override
            public void onLowMemory() {
            }
        });
        return this;
    }

    /**
     * 重新开始自动适配
     */
    public void restart() {
        isStop = false;
    }

    public Application getApplication() {
        return mApplication;
    }

    public AutoSizeConfig setLog(boolean log) {
        isLog = log;
        return this;
    }

    public AutoSizeConfig setUseDeviceSize(boolean useDeviceSize) {
        isUseDeviceSize = useDeviceSize;
        return this;
    }

    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        isExcludeFontScale = excludeFontScale;
        return this;
    }

    public boolean isExcludeFontScale() {
        return isExcludeFontScale;
    }

    /**
     * 大于0时字体按此缩放，不随系统字号变化
     */
    public AutoSizeConfig setPrivateFontScale(float fontScale) {
        privateFontScale = fontScale;
        return this;
    }

    public float getPrivateFontScale() {
        return privateFontScale;
    }

    /**
     * 系统字号缩放比例
     */
    public float getFontScale() {
        // Recovers the system font scale as scaled density over density, e.g. 3.45 / 3.0 = 1.15;
        // before init (density -1) it returns 1.
        return mInitDensity <= 0 ? 1f : mInitScaledDensity / mInitDensity;
    }

    public AutoSizeConfig setDesignWidthInDp(int designWidthInDp) {
        mDesignWidthInDp = designWidthInDp;
        return this;
    }

    public int getDesignWidthInDp() {
        return mDesignWidthInDp;
    }

    public int getDesignHeightInDp() {
        return mDesignHeightInDp;
    }

    public int getScreenWidth() {
        return mScreenWidth;
    }

    public int getScreenHeight() {
        return mScreenHeight;
    }

    public float getInitDensity() {
        return mInitDensity;
    }

    public int getInitDensityDpi() {
        return mInitDensityDpi;
    }

    public float getInitScaledDensity() {
        return mInitScaledDensity;
    }

    public onAdaptListener getOnAdaptListener() {
        return mOnAdaptListener;
    }

    public boolean isUseDeviceSize() {
        return isUseDeviceSize;
    }
}
