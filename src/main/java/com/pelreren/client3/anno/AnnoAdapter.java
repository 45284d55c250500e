/*
 * Binds each announcement to one list row: it hides the unread marker when the read flag is "1"
 * and fills in the title, text, formatted publish time and a type label. It shows the pin icon
 * only when the top flag is "01". The label comes from a fixed mapping of type codes to string
 * resources.
 */
package com.pelreren.client3.anno;

import com.pelreren.client3.R;
import com.pelreren.client3.anno.model.AnnoModel;
import com.pelreren.lib3.util.TimeUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;

import java.util.List;

public class AnnoAdapter extends BaseQuickAdapter<AnnoModel, BaseViewHolder> {
	public AnnoAdapter(int layoutResId, List<AnnoModel> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, AnnoModel item) {
		if ("1".equals(item.getReadFlag())) {
			helper.setVisible(R.id.tv_has_read, false);
		} else {
			helper.setVisible(R.id.tv_has_read, true);
		}
		helper.setText(R.id.tv_title, item.getTitle())
				.setText(R.id.tv_content, item.getTextContent())
				.setText(R.id.tv_time, TimeUtil.parseDateTime(item.getPublishDate()))
				.setText(R.id.tv_anno_type, getAnnoType(item.getType()));
		helper.setVisible(R.id.iv_top, "01".equals(item.getIsTop()));
	}


	/**
	 * A null type is switched on as an empty string, since switching on a null String throws;
	 * codes outside 02 to 08, such as "01", match no case and give an empty label.
	 */
	private String getAnnoType(String type) {
		String anno_type = "";
		switch (type == null ? "" : type) {
			//公告类型：02：业委会；03：物业；04：停车；05：安全；06：网络；07：物管处；08：其他
			case "02":
				anno_type = mContext.getString(R.string.anno_property_association);
				break;
			case "03":
				anno_type = mContext.getString(R.string.anno_property);
				break;
			case "04":
				anno_type = mContext.getString(R.string.anno_parking);
				break;
			case "05":
				anno_type = mContext.getString(R.string.anno_security);
				break;
			case "06":
				anno_type = mContext.getString(R.string.anno_network);
				break;
			case "07":
				anno_type = mContext.getString(R.string.anno_property_office);
				break;
			case "08":
				anno_type = mContext.getString(R.string.anno_other);
				break;
		}
		return anno_type;
	}
}
