/*
 * Shows the message center: a system-notice row that opens MessageNoticeActivity, and below it the
 * IM conversation list with swipe actions. The list is reloaded from the IM client's conversation
 * service on every onResume and after each delete, so it reflects changes made in chats. Partner
 * names and avatars missing locally are fetched by getUserInfoByRongId, stored in the IM client's
 * info store, and then shown by redrawing the list.
 */
package com.pelreren.client3.message.rongim;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.countrygarden.imlibrary.model.ImConversationinfoModel;
import com.countrygarden.imlibrary.model.ImUserInfo;
import com.countrygarden.imlibrary.service.GIMConversationService;
import com.countrygarden.imlibrary.service.GIMInfoDataService;
import com.countrygarden.imlibrary.service.ImGhomeIMClient;
import com.pelreren.client3.R;
import com.pelreren.client3.message.MessageConfig;
import com.pelreren.client3.message.MessageNoticeActivity;
import com.pelreren.client3.message.rongim.adapter.NewConversionListAdapter;
import com.pelreren.client3.message.rongim.view.helper.WeSwipeHelper;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息中心：顶部“系统消息”入口（通知列表），下面是私信会话列表，左滑删除会话
 */
public class EnjoyConversationListFragment extends Fragment {

    private Activity activity;
    private NewConversionListAdapter adapter;

    public EnjoyConversationListFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host activity is kept for the click handlers and the intents built later.
        activity = requireActivity();
        View view = inflater.inflate(R.layout.fragment_enjoy_conversation_list, container, false);
        view.findViewById(R.id.rl_system_message).setOnClickListener(v -> MessageNoticeActivity.actionStart(activity));

        RecyclerView rv_conversation = view.findViewById(R.id.rv_conversation);
        rv_conversation.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new NewConversionListAdapter(activity);
        rv_conversation.setAdapter(adapter);
        WeSwipeHelper.attach(rv_conversation);
        adapter.setDelectedItemListener(new NewConversionListAdapter.DeletedItemListener() {
            // Pinning, muting and clearing are not acted on in this screen.
            @Override
            public void isTop(ImConversationinfoModel info, int flag) {
            }

            @Override
            public void isMuto(ImConversationinfoModel info, int flag) {
            }

            @Override
            public void deleted(ImConversationinfoModel info) {
                // Removes the conversation by session id and conversation type, then reloads the
                // whole list rather than dropping only the one row.
                ImGhomeIMClient.Instant().getService(GIMConversationService.class)
                        .removeConversation(info.getSessionId(), info.getConversationType());
                refreshConversations();
            }

            @Override
            public void clear(ImConversationinfoModel info) {
            }

            @Override
            public void item(ImConversationinfoModel info, String name) {
                // Opens the chat with the session id, the conversation type and the name the
                // adapter passed.
                Intent intent = new Intent(activity, ChatActivity.class);
                intent.putExtra("sessionId", info.getSessionId());
                intent.putExtra("type", info.getConversationType());
                intent.putExtra("name", name);
                startActivity(intent);
            }
        });
        adapter.setUserInfoListener(this::getUserInfoByRongId);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreateView, so adapter is already set. This reload also picks up
        // conversations that changed while another screen was in front.
        refreshConversations();
    }

    private void refreshConversations() {
        // Replaces the adapter's list with the full list from the IM conversation service.
        adapter.setList(ImGhomeIMClient.Instant().getService(GIMConversationService.class).getConversationList());
    }

    /**
     * 本地没有聊天对象的昵称头像时向服务器查询，存入 IM 本地后刷新列表
     */
    private void getUserInfoByRongId(String rongId) {
        Map<String, Object> map = new HashMap<>();
        map.put("rongUserId", rongId);
        map.put("selfImId", rongId);
        map.put("path", "userDetail");
        HttpClient.post(MessageConfig.GET_USER_INFO_BY_RONG_ID, map, new SimpleHttpListener<GetUserInfoByRongIdResult>() {
            @Override
            public void onSucceed(GetUserInfoByRongIdResult result) {
                // A success with no result body stores nothing.
                if (result.getResult() != null) {
                    // The stored record is keyed by the selfImId the server returned, and that id
                    // is compared with the requested one below.
                    ImUserInfo user = new ImUserInfo();
                    user.setName(result.getResult().getName());
                    user.setHeadImg(result.getResult().getImageUrl());
                    user.setSessionId(result.getResult().getSelfImId());
                    // The store's callback can arrive after the fragment has been removed, and the
                    // isAdded check keeps it from redrawing the list then.
                    ImGhomeIMClient.Instant().getService(GIMInfoDataService.class).putInfoData(user, isSuccess -> {
                        // 只在查到的正是这个 id 时刷新，避免反复查询
                        if (isSuccess && isAdded() && rongId.equals(user.getSessionId())) {
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }

            // A failed request is dropped, with no retry here.
            @Override
            public void onFailed(GetUserInfoByRongIdResult result) {
            }
        });
    }
}
