/*
 * Builds and shows a centered popup with a guide image, a close button and two sections that are
 * hidden again each time it is shown. show inflates everything through init on first use and
 * reuses the same PopupWindowView afterwards. showRecvLayout and showSetLayout then reveal the
 * sections. Closes from the close button and dismissals reported by the popup both go through
 * dismiss, which notifies the registered listener before hiding the window.
 */
package com.pelreren.iehp.smart.shkit.activity.my.wlancontrol;

import com.pelreren.iehp.smart.shkit.R;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelreren.iehp.smart.shkit.view.PopupWindowView;

public class OfflineControlPopupUtil {


    private PopupWindowView popupWindowView;
    private LinearLayout recvLauout;
    private LinearLayout setLauout;
    private OnClickListener onClickListener;


    /**
     * Inflates the content, keeps the two section layouts for later toggling, loads the guide
     * image with Glide and creates the popup with a bottom animation style.
     */
    public void init(Context context){
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_offline_control,null);
        View colse = contentView.findViewById(R.id.img_close);
        ImageView img = contentView.findViewById(R.id.img_offline_control);
        recvLauout = contentView.findViewById(R.id.recv_layout);
        setLauout = contentView.findViewById(R.id.set_layout);
        colse.setOnClickListener(colseClickListener);

        //实例化并加载图片
        Glide.with(context)
                .load(R.mipmap.img_offline_control_guide)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(img);

        popupWindowView=new PopupWindowView();
        popupWindowView.initPopupWindow(context,contentView);
        popupWindowView.setAnimationStyle(R.style.gsh_anim_bottom);
        // When PopupWindowView reports a dismissal, this runs the same dismiss path, so the
        // listener also hears about closes that do not come from the close button.
        popupWindowView.setDimissInterface(new PopupWindowView.DimissInterface() {
            @Override
            public void onDismiss() {
                dismiss();
            }
        });

    }

    public void show(Context context,View parentView){
        if(popupWindowView==null){
            init(context);
        }
        // Resetting both sections on every show keeps a section revealed earlier from carrying
        // over. INVISIBLE keeps their space in the layout.
        recvLauout.setVisibility(View.INVISIBLE);
        setLauout.setVisibility(View.INVISIBLE);
        popupWindowView.showPopupWindow(parentView, Gravity.CENTER,0,0);
    }

    /**
     * Calls onCloseClick on the listener directly, so setOnClickListener must have been called
     * before any close. Does nothing if init never ran.
     */
    public void dismiss(){
        if(popupWindowView!=null){
            onClickListener.onCloseClick();
            popupWindowView.dismissPopupWindow();
        }
    }

    /**
     * Requires show or init to have run first, since the layout fields are only assigned in init.
     */
    public void showRecvLayout(){
        recvLauout.setVisibility(View.VISIBLE);
    }

    public void showSetLayout(){
        setLauout.setVisibility(View.VISIBLE);
    }


    private View.OnClickListener colseClickListener = v -> {
        dismiss();
    };

    public interface OnClickListener {

        void onCloseClick();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

}
