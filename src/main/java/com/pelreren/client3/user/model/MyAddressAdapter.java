/*
 * Binds address entries to list rows through BaseQuickAdapter. In `convert` it fills name, mobile,
 * address and a default-address checkbox for each entry. It forwards delete, edit and set-default
 * taps to a HandlerAddressListener as adapter positions. The listener does the actual work; while
 * it is unset, the taps do nothing.
 */
package com.pelreren.client3.user.model;

import android.view.View;

import com.pelreren.client3.R;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;

import java.util.List;

public class MyAddressAdapter extends BaseQuickAdapter<MyAddressListResult.MyAddressInfo, BaseViewHolder> {

    public MyAddressAdapter(int layoutResId, List<MyAddressListResult.MyAddressInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, MyAddressListResult.MyAddressInfo model) {
        //为控件赋值
        holder.setText(R.id.userName,model.getConsigneeName());
        holder.setText(R.id.mobile, model.getMobile());
        holder.setText(R.id.address,model.getAddress());
        // Checked only when `getIsDefault` returns exactly "01". Any other value, including null,
        // leaves the box unchecked, because the literal is the receiver of `equals`.
        holder.setChecked(R.id.set_default_address, "01".equals(model.getIsDefault()));

        //为布局设置点击事件
        holder.setOnClickListener(R.id.delete_address, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(handlerAddressListener!=null){
                    // The position is read from the holder at click time rather than fixed when
                    // the row was bound. The listener therefore gets whatever position the holder
                    // reports at the moment of the tap.
                    int position = holder.getAdapterPosition();
                    handlerAddressListener.deleteAddress(position);
                }

            }
        });

        holder.setOnClickListener(R.id.address_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(handlerAddressListener!=null){
                    int position = holder.getAdapterPosition();
                    handlerAddressListener.editAddress(position);
                }

            }
        });

        // The stored default flag is not changed here. The box is re-set from `getIsDefault`
        // whenever the row is bound again, so it shows the data, not the tap.
        holder.setOnClickListener(R.id.set_default_address, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(handlerAddressListener!=null){
                    int position = holder.getAdapterPosition();
                    handlerAddressListener.setDefaultAddress(position);
                }
            }
        });


    }

    /**
     * Null until `setHandlerAddressListener` is called. Each click handler checks it before use.
     */
    private HandlerAddressListener handlerAddressListener;

    /**
     * All three callbacks receive positions rather than address objects, so an implementer maps
     * the position back to the adapter's data list itself.
     */
    public interface HandlerAddressListener {
        /**
         * 返回点击地址的位置
         *
         * @param position 地址在列表中的位置
         */
        void deleteAddress(int position);
        void editAddress(int position);
        void setDefaultAddress(int position);
    }

    public void setHandlerAddressListener(HandlerAddressListener handlerAddressListener) {
        this.handlerAddressListener = handlerAddressListener;
    }
}
