package com.pelreren.client3.message.rongim.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.countrygarden.imlibrary.model.ImConversationinfoModel;
import com.countrygarden.imlibrary.model.ImUserInfo;
import com.countrygarden.imlibrary.service.GIMConversationService;
import com.countrygarden.imlibrary.service.GIMInfoDataService;
import com.countrygarden.imlibrary.service.ImGhomeIMClient;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.message.rongim.model.SysContentModel;
import com.pelreren.client3.message.rongim.view.helper.WeSwipeHelper;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.util.TimeUtil;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;
import com.httplibrary.unit.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class NewConversionListAdapter extends RecyclerView.Adapter<NewConversionListAdapter.RecViewholder>
{
	private List<ImConversationinfoModel> mData = new ArrayList<>();
	private Context context;
	private LayoutInflater layoutInflater;

	DeletedItemListener delectedItemListener;
	GetUserInfoListener getUserInfoListener;

	public void setDelectedItemListener(DeletedItemListener delectedItemListener) {
		this.delectedItemListener = delectedItemListener;
	}

	public void setUserInfoListener(GetUserInfoListener getUserInfoListener) {
		this.getUserInfoListener = getUserInfoListener;
	}

	/**
	 * The list is copied into the adapter's own list. Don't pass the list from getData(): it is
	 * cleared first, so the adapter would end up empty.
	 */
	public void setList(List<ImConversationinfoModel> data) {
		this.mData.clear();
		mData.addAll(data);
		notifyDataSetChanged();
	}

	/**
	 * This is the live backing list. Changes made through it skip the notify calls, so the
	 * RecyclerView is not told about them.
	 */
	public List<ImConversationinfoModel> getData() {
		return mData;
	}

	/**
	 * Out-of-range positions are ignored. notifyItemRemoved keeps the removal animation, and the
	 * rows below shift up by one.
	 */
	public void removeDataByPosition(int position){
		if(position >=0 && position < mData.size()){
			this.mData.remove(position);
			notifyItemRemoved(position);
		}
	}
	public NewConversionListAdapter(Context context) {
		this.context = context;
		layoutInflater = LayoutInflater.from(context);
	}
	/**
	 * Rounds to the nearest pixel. For example, 60dp at density 2.75 gives 165 + 0.5, which
	 * truncates to 165.
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
	@Override
	public RecViewholder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view = layoutInflater.inflate(R.layout.item_new_conversion_list, parent, false);
		return new RecViewholder(view);
	}

	@Override
	public void onBindViewHolder(RecViewholder holder, final int position)
	{
		GIMConversationService conversationService = ImGhomeIMClient.Instant().getService(GIMConversationService.class);
		// The count arrives in a callback and is written to this holder. A count of 0 hides the
		// badge; 5 shows "5".
		conversationService.getSessionUnReadNumber(mData.get(position).getSessionId(), mData.get(position).getConversationType(), new GIMConversationService.GetSessionUnReadCallBack() {
			@Override
			public void callBack(int number) {
				if(number == 0){
					holder.tv_message_number.setVisibility(View.GONE);
				}else{
					holder.tv_message_number.setVisibility(View.VISIBLE);
					holder.tv_message_number.setText(""+number);
				}
			}
		});

		/**
		 * 获取用户信息数据
		 */

		final GIMInfoDataService imInfoDataService = ImGhomeIMClient.Instant().getService(GIMInfoDataService.class);
		// This is only a local lookup. When it returns null, the listener is asked to fetch the
		// info, and the row shows the session id with no avatar loaded.
		ImUserInfo imUserTable = imInfoDataService.getUserInfoData(mData.get(position).getSessionId());
		/**
		 * 判断 本地存储 当前用户的IM数据
		 */
		ImUserInfo imUserInfo = imInfoDataService.getUserInfoData(SelletorApplication.Instance().getUserInfo().getSelfImId());
		// The current user's own IM info is checked on every bind. Nothing from it is displayed
		// here; a miss only asks the listener to fetch it.
		if(imUserInfo==null){
			if(getUserInfoListener!=null){
				getUserInfoListener.getInfo(SelletorApplication.Instance().getUserInfo().getSelfImId());
			}
		}

		if(imUserTable==null) {
			if (getUserInfoListener != null) {
				getUserInfoListener.getInfo(mData.get(position).getSessionId());
			}
		}else {
			ImageLoader
					.with(context)
					.placeholder(R.mipmap.ease_default_avatar)
					.placeholder(R.mipmap.ease_default_avatar)
					.url(StringUtil.checkUrlProfix(imUserTable.getHeadImg()))
					.into(holder.iv_header);


		}
		holder.tv_conversion_name.setText(imUserTable == null ? mData.get(position).getSessionId() : imUserTable.getName());

		// For msgType 0, the message text is JSON. Only system type 52 sets the preview text;
		// other system types set no text here.
		if (mData.get(position).getMsgType() == 0){
			SysContentModel sysContentModel =  toObject(mData.get(position).getMsg());
			if (sysContentModel.getType() == 52){
				holder.tv_msg_content.setText(sysContentModel.getContent());
			}
		}else if (mData.get(position).getMsgType() == 3){
			holder.tv_msg_content.setText("[ 图片 ]");
		}else {
			holder.tv_msg_content.setText(mData.get(position).getMsg());
		}
		holder.tv_update_time.setText(TimeUtil.imListDate(mData.get(position).getUpdateTime(),"yyyy-MM-dd HH:mm:ss"));
		holder.rl_content.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 删除条目后位置会变化，取当前位置
				int current = holder.getAdapterPosition();
				// NO_POSITION means the holder is no longer bound to an item, for example during
				// removal.
				if (current == RecyclerView.NO_POSITION) return;
				if (delectedItemListener != null){
					// The name passed uses the same fallback as the title: the session id when no
					// user info is cached.
					delectedItemListener.item(mData.get(current),imUserTable==null? mData.get(current).getSessionId():imUserTable.getName());
				}
			}
		});
		holder.shanchu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int current = holder.getAdapterPosition();
				if (current == RecyclerView.NO_POSITION) return;
				if (delectedItemListener != null){
					delectedItemListener.deleted(mData.get(current));
				}
			}
		});
	}


	//类型转换
	private SysContentModel toObject(String jsonstr) {

		return GsonUtil.jsonToObj(jsonstr,SysContentModel.class);
	}
	@Override
	public int getItemCount()
	{
		return mData.size();
	}

	/**
	 * Drives swipe-to-delete. rl_content is the view that moves, and slideItem is the layout
	 * revealed behind it.
	 */
	public class RecViewholder extends RecyclerView.ViewHolder implements WeSwipeHelper.SwipeLayoutTypeCallBack{

		public RelativeLayout rl_content;
		public TextView tv_message_number;
		public TextView tv_msg_content;
		public TextView tv_conversion_name;
		public TextView tv_update_time;
		public ImageView iv_header;
		public TextView shanchu;
		public LinearLayout slide;
		public RelativeLayout slideItem;
		public RelativeLayout rl_main_item;
		public RecViewholder(View itemView) {
			super(itemView);
			rl_content = itemView.findViewById(R.id.rl_content);
			tv_message_number = itemView.findViewById(R.id.tv_message_number);
			tv_update_time = itemView.findViewById(R.id.tv_update_time);
			tv_msg_content = itemView.findViewById(R.id.tv_msg_content);
			tv_conversion_name = itemView.findViewById(R.id.tv_conversion_name);
			iv_header = itemView.findViewById(R.id.iv_header);
			shanchu = itemView.findViewById(R.id.shanchu);
			slide = itemView.findViewById(R.id.slide);
			slideItem = itemView.findViewById(R.id.slide_item);
			rl_main_item = itemView.findViewById(R.id.rl_main_item);
		}

		@Override
		public float getSwipeWidth() {
			//侧滑距离
			return  (float) dip2px(context, 60);
		}

		@Override
		public View onScreenView() {
			//移动view
			return rl_content;
		}

		@Override
		public View needSwipeLayout() {
			//需要侧滑删除view
			return slideItem;
		}
	}

	/**
	 * Only item and deleted are called by this adapter.
	 */
	public interface DeletedItemListener {
		void isTop(ImConversationinfoModel info ,int flag);
		void isMuto(ImConversationinfoModel info ,int flag);
		void deleted(ImConversationinfoModel info );
		void clear(ImConversationinfoModel info );
		void item(ImConversationinfoModel info ,String name);
	}

	public interface GetUserInfoListener{
		void  getInfo(String targetid);
	}
}
