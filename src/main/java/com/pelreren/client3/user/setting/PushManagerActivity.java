/*
 * Shows two push-notification switches, one per message type, fills them from a server query and
 * posts each change. initData calls queryPushStatus, which matches rows by msgType to the room or
 * work-order switch and stores each row's id as that switch's tag. A toggle reads that tag back
 * and passes it, with the new state, to AlterStatus, which puts the switch back on failure. Until
 * a query has succeeded the tags are unset, so toggles only produce the failure toast.
 */
package com.pelreren.client3.user.setting;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.user.setting.model.AlterPushStatusParamBean;
import com.pelreren.client3.user.setting.model.PushManagerConfig;
import com.pelreren.client3.user.setting.model.QueryPushStatusResult;
import com.pelreren.client3.user.setting.model.UserIdParamBean;
import com.pelreren.client3.view.SwitchButton;
import com.pelreren.lib3.http.NewHttpListener;
import com.pelreren.lib3.model.BaseResultModel;

public class PushManagerActivity extends BaseActivity{

    @BindView(R.id.sbRoom)
    SwitchButton sbRoom;
    @BindView(R.id.sbWorkOrder)
    SwitchButton sbWorkOrder;
    @BindView(R.id.tvPushOrder)
    TextView tvPushOrder;
    @BindView(R.id.tvPushOrderDesc)
    TextView tvPushOrderDesc;
    @BindView(R.id.tvPushRoom)
    TextView tvPushRoom;
    @BindView(R.id.tvPushRoomDesc)
    TextView tvPushRoomDesc;

    @Override
    public void initView() {
        setContentView(R.layout.push_manager_actiivty);
        // Binding has to follow setContentView because it looks the views up in the inflated
        // layout; before it the fields are null.
        ButterKnife.bind(this);
        setTitle("推送管理通知");
        sbRoom.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The opened state is set to the opposite of what isOpened reports, and that new
                // state is what gets sent.
                sbRoom.setOpened(!sbRoom.isOpened());
                try {
                    // The tag holds the row id set by queryPushStatus. While it is still null the
                    // cast throws, and the catch turns that into the failure toast without posting
                    // anything.
                    AlterStatus((int) sbRoom.getTag(), sbRoom.isOpened());
                }catch (Exception e){
                    showToast("设置失败");
                }
            }
        });
        sbWorkOrder.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                sbWorkOrder.setOpened(!sbWorkOrder.isOpened());
                try {
                    AlterStatus((int) sbWorkOrder.getTag(), sbWorkOrder.isOpened());
                }catch (Exception e){
                    showToast("设置失败");
                }
            }
        });
    }

    /**
     * Sends one row's new status: true becomes "01" and false becomes "00", the same codes
     * queryPushStatus reads back. On success the switch keeps the state it already has; on a
     * refusal or failure a toast is shown and the switch whose tag matches id is set back to the
     * other state.
     */
    private void AlterStatus(final int id,final boolean b){
        AlterPushStatusParamBean bean = new AlterPushStatusParamBean(id,b ? "01" : "00");
        doPost(PushManagerConfig.POST_ALTER_PUSH_STATUS, bean, true, BaseResultModel.class, new NewHttpListener<BaseResultModel>(BaseResultModel.class) {
            @Override
            public void onSucceed(BaseResultModel result) {
                // Only code 10000 counts as success. A null result or any other code goes through
                // onFailed, which never reads result.
                if (result == null || result.getCode() != 10000) {
                    onFailed(result);
                }
            }

            @Override
            public void onFailed(BaseResultModel result) {
                showToast("设置失败");
                // Boxing id and calling equals matches only an Integer tag of equal value, and a
                // null tag simply fails to match. If neither switch matches, only the toast
                // appears.
                if (Integer.valueOf(id).equals(sbRoom.getTag())) {
                    sbRoom.setOpened(!b);
                } else if (Integer.valueOf(id).equals(sbWorkOrder.getTag())) {
                    sbWorkOrder.setOpened(!b);
                }
            }
        });
    }


    @Override
    public void initData() {
        queryPushStatus();
    }

    private void queryPushStatus(){
        UserIdParamBean bean = new UserIdParamBean(SelletorApplication.Instance().getUserInfo().getUserId());
        doPost(PushManagerConfig.POST_QUERY_PUSH_STATUS, bean, true, QueryPushStatusResult.class, new NewHttpListener<QueryPushStatusResult>(QueryPushStatusResult.class) {
            @Override
            public void onSucceed(QueryPushStatusResult result) {
                // A null or empty result leaves both rows as the layout defines them. A row of
                // type "01" fills the room switch and "02" the work-order switch, and other types
                // are skipped. A later row of the same type overwrites an earlier one. Status "01"
                // means on, the same code AlterStatus sends.
                if(result != null && result.getResult() != null && result.getResult().size()>0){
                    for (QueryPushStatusResult.ResultBean bean : result.getResult()){
                        if("01".equals(bean.getMsgType())){
                            sbRoom.setOpened("01".equals(bean.getStatus()));
                            sbRoom.setTag(bean.getId());
                            tvPushRoom.setText(bean.getMsgName());
                            tvPushRoomDesc.setText(bean.getMsgDesc());
                        }else if("02".equals(bean.getMsgType())){
                            sbWorkOrder.setOpened("01".equals(bean.getStatus()));
                            sbWorkOrder.setTag(bean.getId());
                            tvPushOrder.setText(bean.getMsgName());
                            tvPushOrderDesc.setText(bean.getMsgDesc());
                        }
                    }
                }
            }

            // A failed query is ignored, so the tags stay unset and any toggle ends in the catch
            // in initView.
            @Override
            public void onFailed(QueryPushStatusResult result) {
            }
        });
    }
}
