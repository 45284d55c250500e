/*
 * Shows the house's contacts as rows with a name, phone number and check box, and keeps one of
 * them selected. When the list has more than one item, the last row shows an other-contact entry
 * instead of a contact. refreshData changes the selection flags and redraws the whole list.
 */
package com.pelreren.client3.report;

import android.widget.CheckBox;

import com.pelreren.client3.R;
import com.pelreren.client3.user.model.MyHouseUserResult;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;

import java.util.List;

public class ReportContactAdapter extends BaseQuickAdapter<MyHouseUserResult.UserHouseResult, BaseViewHolder> {


    public ReportContactAdapter(int layoutResId, List<MyHouseUserResult.UserHouseResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyHouseUserResult.UserHouseResult item) {

        // With three items, positions 0 and 1 show contacts and position 2 shows the other-contact
        // row. With a single item, that item is shown as a contact.
        if (mData.size() > 1 &&helper.getAdapterPosition() == mData.size() - 1) {
            helper.setVisible(R.id.ll_contact_body, false);
            helper.setVisible(R.id.tv_other_contact, true);
        } else {
            helper.setVisible(R.id.ll_contact_body, true);
            helper.setVisible(R.id.tv_other_contact, false);
            helper.setText(R.id.tv_contact_name, item.getUserName())
                    .setText(R.id.tv_phone, item.getMobile());
            CheckBox checkBox = (CheckBox) helper.getView(R.id.cb_item);

            if (item.isSelected()){
                checkBox.setChecked(true);
            }else {
                checkBox.setChecked(false);
            }
        }
    }

    /**
     * Single choice: the given position is selected and every other item is cleared. A position
     * outside the list clears them all.
     */
    public void refreshData(int position){
        for (int i = 0;i < mData.size();i ++){
            if (i == position){
                mData.get(i).setSelected(true);
            }else {
                mData.get(i).setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

}
