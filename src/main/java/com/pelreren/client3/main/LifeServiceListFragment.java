/*
 * Shows one page of life-service entries as a five-column grid of icon-and-name cells. Tapping a
 * cell passes that entry's name and function URL to ServiceContext, which performs the jump. The
 * list arrives through the constructor and is also stored in the arguments Bundle. An instance
 * recreated through the no-argument constructor can therefore restore it in onCreate before
 * onCreateView builds the adapter from it.
 */
package com.pelreren.client3.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.R;
import com.pelreren.client3.main.model.LifeResult;
import com.pelreren.client3.service.model.ServiceJumpBean;
import com.pelreren.client3.service.strategy.ServiceContext;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class LifeServiceListFragment extends Fragment {
    private List<LifeResult.ResultBean.LifeServiceListBean> list;
    /**
     * Keeps the caller's list for immediate use. The Bundle gets an ArrayList copy because
     * putSerializable needs a Serializable container, and saving it also needs every element to be
     * Serializable.
     */
    public LifeServiceListFragment(List<LifeResult.ResultBean.LifeServiceListBean> list){
        this.list=list;
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", new ArrayList<>(list));
        setArguments(bundle);
    }
    /**
     * Needed so the framework can recreate the fragment. In that case the list comes only from the
     * arguments.
     */
    public LifeServiceListFragment(){

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only when no list was passed in, so an instance built with a list keeps the
        // caller's own object.
        if (list == null && getArguments() != null) {
            list = (List<LifeResult.ResultBean.LifeServiceListBean>) getArguments().getSerializable("list");
        }
    }

    public List<LifeResult.ResultBean.LifeServiceListBean> getList() {
        return list;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_life_service_list, container, false);
        RecyclerView rv_service=view.findViewById(R.id.rv_service);
        // One ServiceContext is shared by every cell of this grid.
        ServiceContext mServiceContext = new ServiceContext();
        rv_service.setLayoutManager(new GridLayoutManager(getActivity(),5));
        rv_service.setAdapter(new BaseQuickAdapter<LifeResult.ResultBean.LifeServiceListBean, BaseViewHolder>(R.layout.item_service_home_fun,list){
            @Override
            protected void convert(BaseViewHolder holder, LifeResult.ResultBean.LifeServiceListBean item) {
                holder.setText(R.id.item_textview,item.getName());
                ImageLoader.with(getActivity())
                        .placeholder(R.drawable.icon_defult_service)
                        .placeholder(R.drawable.icon_defult_service)
                        .url(StringUtil.checkUrlProfix(item.getIconUrl()))
                        .into(((ImageView) (holder.getView(R.id.item_imageview))));
                // Each cell's listener captures its own item. The three empty strings fill the
                // remaining ServiceJumpBean arguments.
                holder.setOnClickListener(R.id.rl_root, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    mServiceContext.jump(new ServiceJumpBean(mContext, item.getName(), item.getFunctionUrl(), "", "", ""));
                    }
                });
            }
        });
        return view;
    }
}
