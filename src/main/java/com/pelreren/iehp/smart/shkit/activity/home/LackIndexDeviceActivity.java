/*
 * Shows a list of devices passed in the launching intent, each with its name, status description,
 * an icon chosen by its index type, and a buy button. initData reads the list and setData binds it
 * to the RecyclerView, creating the adapter on the first call and only notifying it after that.
 * Pull to refresh and load more are both switched off, so the user cannot start a refresh.
 */
package com.pelreren.iehp.smart.shkit.activity.home;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.util.OpenWXMiniProgramUtil;
import com.pelreren.iehp.smart.shkit.util.SerializableToList;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class LackIndexDeviceActivity extends BaseActivity implements OnRefreshListener {
  @BindView(R2.id.titleBar)
  TitleBar titleBar;
  @BindView(R2.id.smartRefresh)
  SmartRefreshLayout smartRefresh;
  @BindView(R2.id.rv_list)
  RecyclerView rv_list;

  private List<Device> mDatas;
  private ComAdapter mAdapter;

  @Override
  public int getLayoutId() {
    return R.layout.activity_lack_index_device;
  }

  @Override
  public void initView() {
    titleBar.setVisiable(R.id.iv_back);
    titleBar.setTitle("暂缺指数设备");
    // Only the back icon is made visible, so its id is the only one handled, and it closes the
    // screen.
    titleBar.setOnclick(new TitleBar.OnClickListener() {
      @Override
      public void onClick(int id) {
        if (id == R.id.iv_back) {
          finish();
        }
      }
    });

    smartRefresh.setEnableLoadMore(false);
    smartRefresh.setEnableRefresh(false);
    smartRefresh.setOnRefreshListener(this);

  }

  @Override
  public void initData() {
    // castList reads the serializable "missList" extra as a list of Device; if that yields null,
    // setData returns at once and the list stays empty.
    mDatas = SerializableToList.castList(getIntent(), "missList", Device.class);
    setData();
  }

  private void setData() {
    if (mDatas == null) {
      return;
    }
    smartRefresh.finishRefresh();
    // The adapter is built once around mDatas itself; later calls only notify it, so any change
    // has to be made to that same list object.
    if (mAdapter == null) {
      mAdapter = new ComAdapter<Device>(this, R.layout.item_lack_index_device, mDatas) {
        @Override
        public void convert(ComHolder holder, Device item) {
          holder.setText(R.id.tv_status, item.getDeviceName());
          holder.setText(R.id.tv_status_detail, item.getStatusDesc());
          // Index type 0 gets icon_nodata_env_index and 1 gets icon_nodata_safe_index; any other
          // value sets no image.
          if (item.getIndexType() == 0) {
            holder.setImageView(R.id.iv_status, R.drawable.icon_nodata_env_index);
          } else if (item.getIndexType() == 1) {
            holder.setImageView(R.id.iv_status, R.drawable.icon_nodata_safe_index);
          }
          holder.setOnClickListener(R.id.layout_buy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The buy button in every row opens the same mini program target, whichever device
              // the row shows.
              OpenWXMiniProgramUtil.getInstance().open("you_zan");
            }
          });
        }
      };

      LinearLayoutManager layoutManage = new LinearLayoutManager(this);
      rv_list.setLayoutManager(layoutManage);
      rv_list.setAdapter(mAdapter);
    } else {
      mAdapter.notifyDataSetChanged();
    }

  }

  /**
   * Left empty; refresh is disabled in initView, so a pull gesture does not reach this.
   */
  @Override
  public void onRefresh(RefreshLayout refreshLayout) {

  }
}
