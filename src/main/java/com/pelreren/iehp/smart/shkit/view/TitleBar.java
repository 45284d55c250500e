/*
 * Provides a reusable title bar that inflates the view_title layout into itself and looks up its
 * icons and text views. It routes each wired click to one shared callback, passing the clicked
 * view's resource id. A screen registers that callback with setOnclick; until then, or while it is
 * null, clicks are dropped. The other methods show, hide, restyle or retext parts of the bar, some
 * of them by looking a view up by id.
 */
package com.pelreren.iehp.smart.shkit.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelreren.iehp.smart.R;
import com.pelreren.iehp.smart.shkit.util.CustomClickListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class TitleBar extends RelativeLayout {
    /**
     * Equal to the back icon's id, so a callback can compare the id it receives with LEFT.
     */
    public static final int LEFT = R.id.iv_back;

    private ImageView ivBackWhite;
    private ImageView ivBack;
    private ImageView ivAdd;
    private TextView tvRight;
    private TextView tvTitle;
    private TextView tvLeftTitle;
    private ImageView ivMsg;
    private ImageView ivLeft;
    private ImageView ivArrow;
    private RelativeLayout rlParent;
    private ImageView iv_edit;
    private View view;
    private Context mContext;

    public interface onClickInterface {
        void Click(int id);
    }

    /**
     * 与onClickInterface相同，回调方法名为onClick
     */
    public interface OnClick extends onClickInterface {
        void onClick(int id);

        /**
         * The default body forwards Click to onClick, so an implementer of OnClick writes only
         * onClick and can still be passed to setOnclick.
         */
        @Override
        default void Click(int id) {
            onClick(id);
        }
    }

    public interface OnclickInterface extends OnClick {
    }

    public interface OnClickListener extends OnClick {
    }

    /**
     * The single receiver for all clicks. Each listener reads it at click time and checks it for
     * null, so it may be set or replaced after the bar is built.
     */
    onClickInterface mOnClickInterface;

    public TitleBar(Context context) {
        super(context);
        mContext = context;
        init(null, 0);

    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // With attachToRoot true, inflate returns this bar itself, so view is the bar. Later
        // lookups by id therefore search all its descendants, including views a screen's layout
        // adds inside it.
        view = LayoutInflater.from(mContext).inflate(R.layout.view_title, this, true);
        ivBack = (ImageView) view.findViewById(R.id.iv_back);
        ivBackWhite = (ImageView) view.findViewById(R.id.iv_back_white);
        ivAdd = (ImageView) view.findViewById(R.id.iv_add);
        iv_edit = (ImageView) view.findViewById(R.id.iv_edit);
        ivMsg = (ImageView) view.findViewById(R.id.iv_msg);
        ivArrow = (ImageView) view.findViewById(R.id.iv_arrow);
        ivLeft = (ImageView) view.findViewById(R.id.iv_left);

        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // A TextView runs marquee scrolling only while selected, so this lets a long title scroll
        // if the layout gives it marquee ellipsizing.
        tvTitle.setSelected(true);
        tvLeftTitle = (TextView) view.findViewById(R.id.tv_left_title);
        tvRight = (TextView) view.findViewById(R.id.tv_right);
        rlParent = (RelativeLayout) view.findViewById(R.id.rl_parent);

        setClick();
    }

    /**
     * Views a screen's layout places inside the bar report their clicks by id, like the bar's own.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // rlParent and children without an id are skipped. Any other direct child reports its
            // own id, so that id must differ from the bar's built-in ids for the callback to tell
            // them apart.
            if (child != rlParent && child.getId() != NO_ID) {
                child.setOnClickListener(v -> {
                    if (mOnClickInterface != null) {
                        mOnClickInterface.Click(v.getId());
                    }
                });
            }
        }
    }

    private void setClick() {
        ivBack.setOnClickListener(v -> {
            if (mOnClickInterface != null) {
                mOnClickInterface.Click(R.id.iv_back);
            }
        });
        ivLeft.setOnClickListener(v -> {
            if (mOnClickInterface != null) {
                mOnClickInterface.Click(R.id.iv_left);
            }
        });
        ivBackWhite.setOnClickListener(v -> {
            if (mOnClickInterface != null) {
                mOnClickInterface.Click(R.id.iv_back_white);
            }
        });
        // Only onSingleClick reports the tap; onFastClick is empty, so taps that
        // CustomClickListener routes there reach no callback.
        tvRight.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onFastClick() {

            }

            @Override
            protected void onSingleClick() {

                if (mOnClickInterface != null) {
                    mOnClickInterface.Click(R.id.tv_right);
                }

            }
        });
        ivAdd.setOnClickListener(v -> {
            if (mOnClickInterface != null) {
                mOnClickInterface.Click(R.id.iv_add);
            }
        });
        iv_edit.setOnClickListener(v -> {
            if (mOnClickInterface != null) {
                mOnClickInterface.Click(R.id.iv_edit);
            }
        });

        tvTitle.setOnClickListener(v -> {
            if (mOnClickInterface != null) {
                mOnClickInterface.Click(R.id.tv_title);
            }
        });
        ivMsg.setOnClickListener(v -> {
            if (mOnClickInterface != null) {
                mOnClickInterface.Click(R.id.iv_msg);
            }
        });
    }

    public void setLeftTitle(String title) {
        // Hiding the centred title leaves only the left one visible; setTitle still writes to the
        // hidden tvTitle.
        tvTitle.setVisibility(GONE);
        tvLeftTitle.setVisibility(VISIBLE);
        tvLeftTitle.setText(title);
    }

    public void setLeftTitleBold() {
        tvLeftTitle.setTypeface(Typeface.DEFAULT_BOLD);
        // The cast needs tvLeftTitle's parent to give it margin params, or it throws. The 3 dp
        // margin is converted to pixels for the screen density.
        ViewGroup.MarginLayoutParams mMarginLayoutParams = (ViewGroup.MarginLayoutParams) tvLeftTitle.getLayoutParams();
        mMarginLayoutParams.bottomMargin = DensityUtil.dp2px(3);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public String getTitle() {
        return tvTitle.getText().toString();
    }


    public void setTitle(int id) {
        tvTitle.setText(id);
    }

    public void setRightText(String title) {

        tvRight.setVisibility(VISIBLE);
        tvRight.setText(title);

    }

    public void setBackImage(int resId) {
        ivBack.setImageResource(resId);
    }

    public void setRightTextColor(int color) {
        tvRight.setTextColor(color);
    }

    public void setTitleColor(int color) {
        tvTitle.setTextColor(color);
    }

    public void setOnclick(onClickInterface onClick) {
        this.mOnClickInterface = onClick;

    }

    public void setBackground(int ids, int resId) {
        // Unlike setImage, this also makes the found view visible; an id not found in the bar is
        // ignored.
        View view = this.view.findViewById(ids);
        if (view != null) {
            view.setVisibility(VISIBLE);
            view.setBackgroundResource(resId);
        }


    }

    public void setImage(int ids, int resId) {
        // Sets the background, not the image source. The cast means the id must belong to an
        // ImageView.
        ImageView view = (ImageView) this.view.findViewById(ids);
        if (view != null) {
            view.setBackgroundResource(resId);
        }


    }

    @Override
    public void setBackgroundColor(int ids) {
        rlParent.setBackgroundColor(ids);
    }

    public void setVisiable(int ids) {
        View view = this.view.findViewById(ids);
        if (view != null) {
            view.setVisibility(VISIBLE);
        }
    }

    public void showBackIcon() {
        setVisiable(R.id.iv_back);
    }

    public void setGone(int ids) {
        View view = this.view.findViewById(ids);
        if (view != null) {
            view.setVisibility(GONE);
        }
    }

    public View getView(int id) {
        // Returns null when no view with that id is in the bar.
        return view.findViewById(id);
    }

    public void turnArrow(int arrow) {//向左翻转
        // Only 1 picks the left arrow; any other value picks the right one.
        if (arrow == 1) {
            ivArrow.setImageResource(R.drawable.left_arrow_selector);
        } else {
            ivArrow.setImageResource(R.drawable.rigth_arrow_selector);
        }
    }

    /**
     * 添加按钮透明度，为0时隐藏
     */
    public void setalpha(float alpha) {
        // Exactly 0 hides the add icon. Any other value shows it at that alpha, so 0.01 still
        // leaves it visible and tappable.
        if (alpha == 0) {
            ivAdd.setVisibility(GONE);
        } else {
            ivAdd.setVisibility(VISIBLE);
            ivAdd.setAlpha(alpha);
        }
    }
}
