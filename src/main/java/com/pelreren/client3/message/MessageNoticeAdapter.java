/*
 * Fills each message row with its title, formatted creation time and content.
 */
package com.pelreren.client3.message;

import com.pelreren.client3.R;
import com.pelreren.lib3.util.TimeUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;

import java.util.List;

public class MessageNoticeAdapter extends BaseQuickAdapter<MessageListResult.MessageModel,BaseViewHolder>{
    public MessageNoticeAdapter(int layoutResId, List<MessageListResult.MessageModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListResult.MessageModel item) {
        // The red dot shows only for status "00"; the activity sets an item to "01" after a
        // successful read call and repaints the row.
        helper.setText(R.id.tv_item_message_title,item.getMsgTitle())
                .setText(R.id.tv_item_message_time, TimeUtil.getTimeYMDHMData(item.getCreateDate()))
                .setText(R.id.tv_item_message_content,item.getMsgContent())
                .setVisible(R.id.iv_red_dot, "00".equals(item.getReadStatus()));
    }
}
