package com.pelreren.iehp.smart.shkit.autosize;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * <p>描述：监听 {@link Fragment} 的一系列生命周期</p>
 */
public class FragmentLifecycleCallbacksImpl extends FragmentManager.FragmentLifecycleCallbacks {

    /**
     * When this is null, fragments are created without adaptation.
     */
    private AutoAdaptStrategy mAutoAdaptStrategy;

    public FragmentLifecycleCallbacksImpl(AutoAdaptStrategy autoAdaptStrategy) {
        mAutoAdaptStrategy = autoAdaptStrategy;
    }

    /**
     * 在 {@link Fragment#onCreate(Bundle)} 之后调用
     *
     * @param fm                 {@link FragmentManager}
     * @param fragment           {@link Fragment}
     * @param savedInstanceState {@link Bundle}
     */
    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment fragment, Bundle savedInstanceState) {
        if (mAutoAdaptStrategy != null) {
            // The host activity is passed as the second argument, as the AutoAdaptStrategy
            // contract requires.
            mAutoAdaptStrategy.applyAdapt(fragment, fragment.getActivity());
        }
    }

    /**
     * A new strategy applies only to fragments created after this call.
     */
    public void setAutoAdaptStrategy(AutoAdaptStrategy autoAdaptStrategy) {
        mAutoAdaptStrategy = autoAdaptStrategy;
    }
}
