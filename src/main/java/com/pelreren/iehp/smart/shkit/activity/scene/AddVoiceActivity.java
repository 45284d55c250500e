/*
 * Edits a scene's list of voice keywords, shown as removable tags, and returns them joined by
 * commas as the "voiceString" result. The incoming "voiceString" extra is split on commas into
 * currSceneVoiceKey, which backs the tag adapter. The add button first checks the typed text
 * locally: it must not be empty, there must be fewer than six keywords, and it must not already be
 * listed. It then asks SceneService whether the family accepts it, and only on success is the
 * keyword inserted first in the list.
 */
package com.pelreren.iehp.smart.shkit.activity.scene;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shkit.view.flowlayout.FlowLayout;
import com.pelreren.iehp.smart.shkit.view.flowlayout.TagAdapter;
import com.pelreren.iehp.smart.shkit.view.flowlayout.TagFlowLayout;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.service.SceneService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddVoiceActivity extends BaseActivity {

    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R2.id.voiceEdit)
    EditText voiceEdit;

    /**
     * Shared by the adapter and every edit path; each change must be followed by notifyDataChanged
     * so the tags match it.
     */
    private List<String> currSceneVoiceKey = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_voice;
    }

    @Override
    public void initView() {

        titlebar.setVisiable(TitleBar.LEFT);
        titlebar.setRightText(getString(R.string.save));
        titlebar.setTitle(getString(R.string.scene_voice));
        titlebar.setOnclick(v -> {
            if (v == TitleBar.LEFT) {
                finish();
            } else if (v == R.id.tv_right) {
                hideSoftInput();
                // Joining and then dropping the last character removes the trailing comma, e.g.
                // ["lights on", "movie"] gives "lights on,movie,", saved as "lights on,movie"; an
                // empty list gives "".
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < currSceneVoiceKey.size(); i++) {
                    builder.append(currSceneVoiceKey.get(i));
                    builder.append(",");
                }
                Intent intent = new Intent();
                if (TextUtils.isEmpty(builder)) {
                    intent.putExtra("voiceString", "");
                } else {
                    intent.putExtra("voiceString", builder.toString().substring(0, builder.toString().length() - 1));
                }
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        String voiceString = getIntent().getStringExtra("voiceString");
        if (!TextUtils.isEmpty(voiceString)) {
            // A keyword containing a comma would come back as two keywords after this split.
            String[] strings = voiceString.split(",");
            Collections.addAll(currSceneVoiceKey, strings);
        }
        flowlayout.setAdapter(new TagAdapter<String>(currSceneVoiceKey) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                LinearLayout sceneTagView = (LinearLayout) LayoutInflater.from(AddVoiceActivity.this).inflate(R.layout.flowlayout_tag_del, flowlayout, false);
                TextView title = sceneTagView.findViewById(R.id.tv_tagName);
                title.setText(o);
                // position is the index when this tag was built; removing by it holds because
                // every change re-renders the tags with fresh indices.
                sceneTagView.findViewById(R.id.iv_clear).setOnClickListener(v -> {
                    currSceneVoiceKey.remove(position);
                    flowlayout.getAdapter().notifyDataChanged();
                });
                return sceneTagView;
            }

            @Override
            public boolean setSelected(int position, String o) {
                return false;
            }
        });
        flowlayout.setOnTagClickListener((view, position, parent) -> {


            return false;
        });
        flowlayout.setOnSelectListener(selectPosSet -> {
        });


    }

    //校验是否重复
    private void checkVoiceKeyword() {
        showLoadingDialog();
        // The trimmed text is sent, matching the text tested in onViewClicked.
        SceneService.getInstance().checkVoiceKeyword(userInfo.getCurrentFamilyId(), voiceEdit.getText().toString().trim(), new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                dismissLoadingDialog();
                // Inserted at index 0 so the newest keyword shows first; the field is then cleared
                // for the next entry.
                currSceneVoiceKey.add(0, voiceEdit.getText().toString().trim());
                voiceEdit.setText("");
                flowlayout.getAdapter().notifyDataChanged();
            }

            @Override
            public void onError(Context context, BaseBean baseBean) {
                dismissLoadingDialog();
                // Code 75 shows the local already-exists message; any other error shows the
                // server's message.
                if (baseBean.getCode() == 75) {
                    ToastUtils.showToastLong(AddVoiceActivity.this, R.string.voiceKeyword_exist);
                } else {
                    ToastUtils.showToastLong(context, baseBean.getMsg());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                switch (errorCode) {
                    case 29:
                    case 117:
                        signOutView(msg);
                        break;
                    case 100:
                        ToastUtils.showToastLong(context, getString(R.string.network_error));
                        break;
                }
                dismissLoadingDialog();
            }
        });
    }

    @OnClick({R2.id.btn_add})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_add) {//添加
            if (TextUtils.isEmpty(voiceEdit.getText().toString().trim())) {
                ToastUtils.showToast(this, R.string.voice_add_hint);
                return;
            }
            // Six keywords is the cap: with six already listed, the add is refused before any
            // request.
            if (currSceneVoiceKey.size() >= 6) {
                ToastUtils.showToast(this, R.string.voice_max_count);
                return;
            }
            // Checked locally first, so a keyword already in this list needs no server call.
            if (currSceneVoiceKey.contains(voiceEdit.getText().toString().trim())) {//校验重复性
                ToastUtils.showToast(this, R.string.voiceKeyword_exist);
                return;
            }
            checkVoiceKeyword();
        }
    }
}
