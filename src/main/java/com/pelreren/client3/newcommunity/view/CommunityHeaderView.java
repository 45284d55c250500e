/*
 * Compound header view that shows up to three circular avatars from a list, a "+N" count for the
 * rest, and one extra avatar, iv_image_last, that animates in and out. initImageLast lays out the
 * list and stores its size in laud_number. startAnimotion grows iv_image_last, slides the list
 * 20dp right, hides iv_image_next and raises the count by one. setSumeImage, or the start of
 * startAnimotion, sets isCanResume, and the next initImageLast call then plays reSume, the reverse
 * animation. All images load through laodImaeg with the same placeholder.
 */
package com.pelreren.client3.newcommunity.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelreren.lib3.util.DensityUtil;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;
import com.selletor.client.R;

import java.util.List;

public class CommunityHeaderView extends RelativeLayout {

    /**
     * iv_image_next, iv_image_tow and iv_image_one show the oldest to newest of the last three
     * list entries; iv_image_last holds the single image set by setMyImageView.
     */
    private ImageView iv_image_last, iv_image_next, iv_image_one, iv_image_tow;
    private RelativeLayout rl_image_list;
    private TextView tv_image_text;
    private Context context;
    /**
     * Count shown as "+(laud_number - 3)"; set from the list size in initImageLast and raised by
     * one after each startAnimotion.
     */
    private int laud_number = 0;
    /**
     * When true, the next initImageLast plays reSume once and clears the flag.
     */
    private boolean isCanResume = false;

    /**
     * 在代码new对象时调用
     *
     * @param context 用于获取资源的上下文
     */
    public CommunityHeaderView(Context context) {
        super(context);
        // Kept for the image loader and the dp-to-pixel conversions in the animations.
        this.context = context;
        initView(context);
    }

    /**
     * 在XML使用时调用
     *
     * @param context 用于获取资源的上下文
     * @param attrs   属性集合  包含所有布局赋值属性
     */
    public CommunityHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
        initAttrs(context, attrs);
    }

    /**
     * 在XML使用并且使用了style 样式
     *
     * @param context  用于获取资源的上下文
     * @param attrs    属性集合 包含所有布局赋值属性
     * @param defStyle 从主题中获取一个引用 与style属性
     */
    public CommunityHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView(context);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeaderBar);
        a.getInt(2, 28);
        a.recycle();
    }

    private void initView(final Context context) {
        // Inflated with attachToRoot true, so the layout's views become children of this
        // RelativeLayout and the lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.community_head_message_view, this, true);
        iv_image_last = (ImageView) findViewById(R.id.iv_image_last);
        iv_image_next = (ImageView) findViewById(R.id.iv_image_next);
        tv_image_text = (TextView) findViewById(R.id.tv_image_text);
        iv_image_one = (ImageView) findViewById(R.id.iv_image_one);
        iv_image_tow = (ImageView) findViewById(R.id.iv_image_tow);
        rl_image_list = (RelativeLayout) findViewById(R.id.rl_image_list);

    }

    /**
     * A null list changes nothing; an empty list only hides iv_image_last and sets laud_number to
     * 0. With five urls, iv_image_next, iv_image_tow and iv_image_one get entries 2, 3 and 4 and
     * the text reads "+2".
     */
    public void initImageLast(List<String> iimages) {
        if (iimages == null) {
            return;
        }
        // iv_image_last stays hidden until startAnimotion makes it visible.
        iv_image_last.setVisibility(INVISIBLE);
        if (iimages.size() == 1) {
            tv_image_text.setVisibility(GONE);
            iv_image_one.setVisibility(INVISIBLE);
            iv_image_tow.setVisibility(INVISIBLE);
            iv_image_next.setVisibility(VISIBLE);
            laodImaeg(iv_image_next, iimages.get(iimages.size() - 1));
        } else if (iimages.size() == 2) {
            tv_image_text.setVisibility(GONE);
            iv_image_one.setVisibility(GONE);
            iv_image_next.setVisibility(VISIBLE);
            iv_image_tow.setVisibility(VISIBLE);
            laodImaeg(iv_image_next, iimages.get(iimages.size() - 2));
            laodImaeg(iv_image_tow, iimages.get(iimages.size() - 1));
        } else if (iimages.size() == 3) {
            tv_image_text.setVisibility(GONE);
            iv_image_next.setVisibility(VISIBLE);
            iv_image_one.setVisibility(VISIBLE);
            iv_image_tow.setVisibility(VISIBLE);
            laodImaeg(iv_image_next, iimages.get(iimages.size() - 3));
            laodImaeg(iv_image_tow, iimages.get(iimages.size() - 2));
            laodImaeg(iv_image_one, iimages.get(iimages.size() - 1));
        } else if (iimages.size() > 3) {
            iv_image_next.setVisibility(VISIBLE);
            iv_image_one.setVisibility(VISIBLE);
            iv_image_tow.setVisibility(VISIBLE);
            laodImaeg(iv_image_next, iimages.get(iimages.size() - 3));
            laodImaeg(iv_image_tow, iimages.get(iimages.size() - 2));
            laodImaeg(iv_image_one, iimages.get(iimages.size() - 1));
            tv_image_text.setVisibility(VISIBLE);
            laud_number = iimages.size();
            tv_image_text.setText("+" + (laud_number - 3));
        }
        // Stored for every non-null list, including sizes 0 to 3, so the animation listeners
        // compute the count from it.
        laud_number = iimages.size();
        // Only after startAnimotion or setSumeImage(true): the fresh list is shown, then the
        // header animates back, and the flag is cleared so later refreshes do not replay it.
        if (isCanResume) {
            reSume();
            isCanResume = false;
        }

    }

    public void setMyImageView(String url) {
        laodImaeg(iv_image_last, url);
    }

    /**
     * 是否可以恢复动画
     *
     * @param isCanResume
     */
    public void setSumeImage(boolean isCanResume) {
        this.isCanResume = isCanResume;
    }

    /**
     * Passes the url through checkUrlProfix and loads it as a circle without a fade, showing
     * head_portrait_no while loading and on failure.
     */
    private void laodImaeg(ImageView imageView, String url) {
        ImageLoader.with(context).url(StringUtil.checkUrlProfix(url)).placeholder(R.drawable.head_portrait_no)
                .error(R.drawable.head_portrait_no).dontAnimate().asCircle().into(imageView);
    }

    /**
     * Reverse of startAnimotion over 200 ms: the list slides from 20dp back to 0, iv_image_last
     * shrinks from full size to half, and iv_image_next fades in.
     */
    private void reSume() {
        ObjectAnimator mMoveList = ObjectAnimator.ofFloat(rl_image_list, "translationX", new float[]{DensityUtil.dip2px(context, 20), 0});
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(iv_image_last, "scaleX", 1.0f, 0.5f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(iv_image_last, "scaleY", 1.0f, 0.5f);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(iv_image_next, "alpha", 0f, 1f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator1, animator2, mMoveList, animator3);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                iv_image_next.setVisibility(VISIBLE);
                // The count text is shown only when it was set before and laud_number exceeds 3;
                // with laud_number 5 it reads "+2", with 3 it is hidden.
                if (!(TextUtils.isEmpty(tv_image_text.getText())) && laud_number >= 1) {
                    tv_image_text.setText("+" + (laud_number - 3));
                    if (laud_number > 3) {
                        tv_image_text.setVisibility(VISIBLE);
                    } else {
                        tv_image_text.setVisibility(GONE);
                    }
                } else {
                    tv_image_text.setVisibility(GONE);
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.setDuration(200).start();
    }

    /**
     * Over 800 ms the list slides 20dp right, iv_image_last grows from half to full size, and
     * iv_image_next fades out; the alpha keyframes 1, 0, 0 make the fade finish in the first half.
     */
    public void startAnimotion() {
        ObjectAnimator mMoveList = ObjectAnimator.ofFloat(rl_image_list, "translationX", new float[]{0, DensityUtil.dip2px(context, 20)});
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(iv_image_last, "scaleX", 0.5f, 1f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(iv_image_last, "scaleY", 0.5f, 1f);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(iv_image_next, "alpha", 1f, 0f, 0f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator1, animator2, mMoveList, animator3);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                iv_image_last.setVisibility(VISIBLE);
                // Set when the animation starts so the next initImageLast call will reverse it.
                isCanResume = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                iv_image_next.setVisibility(GONE);
                // Counts the added avatar: laud_number 3 becomes 4 and the text shows "+1"; at 3
                // or less after the increment the text is hidden.
                laud_number++;
                tv_image_text.setText("+" + (laud_number - 3));
                if (laud_number > 3) {
                    tv_image_text.setVisibility(VISIBLE);
                } else {
                    tv_image_text.setVisibility(GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.setDuration(800).start();
    }
}
