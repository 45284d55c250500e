/*
 * Renders the identity choices (owner, tenant, owner's family, all) as single-select tiles and
 * reports the picked position. convert sizes each tile from the screen width, sets its two-line
 * label from the bean's type, and colours it by the bean's select flag. Tapping an unselected tile
 * marks it selected and clears every other bean in the list, tells the listener, and redraws all
 * rows.
 */
package com.pelreren.client3.payfees.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelreren.base.adapter.ComAdapter;
import com.pelreren.base.adapter.ComHolder;
import com.pelreren.client3.payfees.R;
import com.pelreren.client3.payfees.model.StatusBean;
import com.pelreren.lib3.util.DensityUtil;
import com.pelreren.lib3.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 名下费用可选择的身份、0、业主1、租客 2、家属 3、全部
 */
public class IdentityAdapter extends ComAdapter<StatusBean> {
    /**
     * Holds the list passed to the constructor; the click handler flips the select flags on these
     * beans.
     */
    private List<StatusBean> list = new ArrayList<>();

    public IdentityAdapter(Context context, int resId, List<StatusBean> datas) {
        super(context, resId, datas);
        this.list = datas;
    }

    @Override
    public void convert(final ComHolder holder, final StatusBean bean) {
        LinearLayout llItemRoot = (LinearLayout) holder.getView(R.id.ll_item_root);
        int screenWidth = DeviceUtils.getScreenWidth(mContext);
        ViewGroup.LayoutParams rootLayoutParams = llItemRoot.getLayoutParams();
        // Three tiles share the width left after 65dp. For example, with a 1080px screen and
        // dip2px(65) = 195, the width is (1080 - 195) / 3 = 295 and the height is (int)(295 *
        // 0.57) = 168.
        rootLayoutParams.width = (screenWidth - DensityUtil.dip2px(mContext, 65)) / 3;
        rootLayoutParams.height = (int)(rootLayoutParams.width * 0.57);
        // A type outside 0 to 3 sets no label, so a recycled row keeps the text from its last
        // binding.
        if (bean.getType() == 0) {
            holder.setText(R.id.tv_name, "查看业主\n名下费用");
        } else if (bean.getType() == 1) {
            holder.setText(R.id.tv_name, "查看租客\n名下费用");
        } else if (bean.getType() == 2) {
            holder.setText(R.id.tv_name, "查看业主\n家属名下费用");
        }else if (bean.getType() == 3) {
            holder.setText(R.id.tv_name, "查看全部\n费用");
        }
        holder.setVisiable(R.id.iv_logo, View.GONE);
        if (bean.isSelect()) {
            holder.setTextColor(R.id.tv_name, 0xffffffff);
            holder.setBackground(R.id.rl_status_bg, R.mipmap.icon_bg_bank3);
        } else {
            holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.black_404));
            holder.setBackground(R.id.rl_status_bg, R.mipmap.icon_bg_bank2);
        }
        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.isSelect()) {
                    // Tapping the tile that is already selected does nothing and does not call the
                    // listener.
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    StatusBean be = list.get(i);
                    // 如果是子项被点击了
                    if (i == holder.getAdapterPosition()) {
                        // 标记被点击的
                        be.setSelect(true);
                    } else {
                        be.setSelect(false);
                    }
                }
                // 当有发生点击事件的时候，就立刻抛出来
                if (onItemInterface != null) {
                    // The listener runs after the flags change but before the views are redrawn.
                    onItemInterface.select(holder.getAdapterPosition());
                }
                notifyDataSetChanged();
            }
        });
    }

    private onItemInterface onItemInterface;

    public IdentityAdapter.onItemInterface getOnItemInterface() {
        return onItemInterface;
    }

    public void setOnItemInterface( IdentityAdapter.onItemInterface onItemInterface) {
        this.onItemInterface = onItemInterface;
    }

    public interface onItemInterface {
        void select(int pos);
    }

}
