/*
 * Edits a scene's name, background, room and voice keyword, collecting them in one ScenariosBean
 * that arrives through the "sceneBean" extra and goes back as the result once the finish button
 * passes validation. The background and the voice keyword are chosen in other screens started for
 * result with request codes 1 and 2, and onActivityResult copies their answers into the bean.
 * Floors and rooms are loaded through RoomManagementService into two parallel structures,
 * hasRoomFloorBean for floors and roomBean for per-floor room lists, which the bottom picker reads
 * by index. currFloorPos and currRoomPos hold the current indexes into those structures and link
 * the loaded data, the picker's starting position and the values written back to the bean.
 */
package com.pelreren.iehp.smart.shkit.activity.scene;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.pelreren.iehp.imageloader.loader.ImageLoader;
import com.bigkoo.pickerview.OptionsPickerView;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.bean.FloorBean;
import com.pelreren.iehp.smart.shkit.bean.RoomBean;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.CommonEditDialogFragment;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.FloorRoomBean;
import com.pelreren.iehp.smart.shlib.bean.ScenarioBgImgBean;
import com.pelreren.iehp.smart.shlib.bean.ScenariosBean;
import com.pelreren.iehp.smart.shlib.callback.FloorsCallBack;
import com.pelreren.iehp.smart.shlib.service.RoomManagementService;

import java.util.ArrayList;

/**
 * <b>功能描述:</b>(添加场景时场景信息设置界面 SceneInfoActivity)<br>
 */
public class SceneInfoActivity extends BaseActivity {
    @BindView(R2.id.titlebar)
    TitleBar titlebar;

    @BindView(R2.id.scene_name)
    TextView sceneName;

    @BindView(R2.id.select_bg)
    ImageView selectBg;

    @BindView(R2.id.select_room)
    TextView selectRoom;

    /**
     * Names and ids of floors that have at least one room; entry k lines up with entry k of
     * roomBean's outer lists.
     */
    private FloorBean hasRoomFloorBean=new FloorBean();
    /**
     * Room names and ids grouped by kept floor, with one inner list for each entry in
     * hasRoomFloorBean.
     */
    private RoomBean roomBean=new RoomBean();
    private int currFloorPos=0;
    private int currRoomPos=0;

    /**
     * Replaced by the intent extra in initView, so this empty bean only holds until that point.
     */
    private ScenariosBean sceneBean=new ScenariosBean();

    @Override
    public void initView() {
        titlebar.setVisiable(R.id.img_back_black);
        titlebar.setRightText(getString(R.string.str_finish));
        titlebar.setTitle("场景信息");
        titlebar.setOnclick(new TitleBar.OnClickListener() {
            @Override
            public void onClick(int id) {
                if(id==R.id.img_back_black) {
                    finish();
                }else if(id==R.id.tv_save){
                    // A blank name or a background id of -1 stops the save with a toast; only the
                    // name is copied from the view at save time, because the other fields are
                    // already in sceneBean.
                    if(TextUtils.isEmpty(sceneName.getText().toString())){
                        ToastUtils.showToast(SceneInfoActivity.this, R.string.str_scene_name_is_null);
                        return;
                    }
                    if(sceneBean.getBackgroundId()==-1){
                        ToastUtils.showToast(SceneInfoActivity.this,"请选择场景背景图");
                        return;
                    }
                    sceneBean.setScenarioName(sceneName.getText().toString());
                    Intent intent = new Intent();
                    intent.putExtra("sceneBean", sceneBean);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });

        // The title bar listener reads this field only when clicked, so assigning it after the
        // listener is set still gives the listener the intent's bean.
        sceneBean = (ScenariosBean) getIntent().getSerializableExtra("sceneBean");

        // Each field is shown only when non-empty, so a new scene keeps the layout's default text
        // and image.
        if (!TextUtils.isEmpty(sceneBean.getScenarioName())) {
            sceneName.setText(sceneBean.getScenarioName());
        }
        if (!TextUtils.isEmpty(sceneBean.getBackgroundUrl())) {
            ImageLoader.with(this).url(sceneBean.getBackgroundUrl()).placeholder(R.mipmap.bg_default)
                    .error(R.mipmap.bg_default).into(selectBg);

        }
        if (!TextUtils.isEmpty(sceneBean.getRoomName())) {
            selectRoom.setText(sceneBean.getRoomName());
        }
    }

    @Override
    public void initData() {
        getFloors();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scene_info;
    }

    /**
     * The listeners that reach this method are set by SceneInfoActivity_ViewBinding for the name
     * field and the background, room and voice rows; it dispatches on the clicked view's id.
     */
    @OnClick({3639, 3648, 3653, R2.id.scene_name})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.scene_name) {
            final CommonEditDialogFragment editDialogFragment =
                    CommonEditDialogFragment.newInstance(1);
            editDialogFragment.setWidthPixels((int) getResources().getDimension(R.dimen.dp_275));
            editDialogFragment.setTitle(getString(R.string.str_scene_name));
            // The dialog limits names to 16 characters, opens with the current name, and on
            // confirm writes the text back to the view.
            editDialogFragment.setMaxInputLength(16);
            editDialogFragment.setEditContent(sceneName.getText().toString());

            editDialogFragment.setmOnCommonClickListener(text -> {
                editDialogFragment.dismiss();
                sceneName.setText(text);
            });
            editDialogFragment.show(getSupportFragmentManager(), editDialogFragment.getClass().getName());
        } else if (id == R.id.rl_scene_bg) {
            // 选择场景背景图
            Intent sceneBgIntent = new Intent(SceneInfoActivity.this, SceneBgActivity.class);
            // The picker screen turns this id into its first highlighted position, with -1 meaning
            // the first item.
            sceneBgIntent.putExtra("backgroundId",sceneBean.getBackgroundId());
            startActivityForResult(sceneBgIntent, 1);
        } else if (id == R.id.rl_scene_room) {
            // 选择楼层和房间
            hideSoftInput();
            // Opens the picker at the indexes found when the floors were loaded or last chosen, so
            // reopening it shows the previous choice.
            selectFloorRoom(currFloorPos,currRoomPos);
        } else if (id == R.id.rl_scene_voice) {
            // 设置语音关键词
            Intent intent = new Intent(SceneInfoActivity.this, AddVoiceActivity.class);
            intent.putExtra("voiceString", sceneBean.getVoiceKeyword());
            startActivityForResult(intent, 2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored and the bean stays as it was; for a background,
        // both the id and the url are taken from the returned item, and the preview is reloaded
        // with the same placeholder as in initView.
        if (requestCode == 1 && resultCode ==  Activity.RESULT_OK) {
            ScenarioBgImgBean.DataBean.ListBean listBean=(ScenarioBgImgBean.DataBean.ListBean)data.getSerializableExtra("listBean");
            sceneBean.setBackgroundId(listBean.getScenarioBgImgId());
            sceneBean.setBackgroundUrl(listBean.getPicUrl());
            ImageLoader.with(this).url(listBean.getPicUrl()).placeholder(R.mipmap.bg_default).error(R.mipmap.bg_default).into(selectBg);
        }else if (requestCode == 2 && resultCode ==  Activity.RESULT_OK) {
            String voiceString = data.getStringExtra("voiceString");
            // An empty keyword from the voice screen leaves the previous keyword in place.
            if (!TextUtils.isEmpty(voiceString)) {
                sceneBean.setVoiceKeyword(voiceString);
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /*
     * 获取楼层和房间列表
     * */
    private void getFloors() {
        showLoadingDialog();
        RoomManagementService.getInstance().getFloors(userInfo.getCurrentFamilyId(), new FloorsCallBack() {
            @Override
            public void onSuccess(FloorRoomBean result) {
                dismissLoadingDialog();
                // result itself is dereferenced here, so onSuccess expects a non-null bean; null
                // data or a null floor list leaves the previous picker data as it was.
                if (result.getData() == null || result.getData().getFloors() == null) {
                    return;
                }
                //只保留有房间的楼层
                hasRoomFloorBean.setFloorName(new ArrayList<>());
                hasRoomFloorBean.setFloorId(new ArrayList<>());
                roomBean.setRoomName(new ArrayList<>());
                roomBean.setRoomId(new ArrayList<>());
                for (int i = 0; i < result.getData().getFloors().size(); i++) {
                    // Floors with no rooms are skipped, so a floor's index here can differ from
                    // the server's index. For example, server floors A (0 rooms), B (2 rooms) and
                    // C (1 room) give floor names [B, C] and room names [[b1, b2], [c1]].
                    if (result.getData().getFloors().get(i).getRooms().size() > 0) {
                        hasRoomFloorBean.getFloorName().add(result.getData().getFloors().get(i).getFloorName());
                        hasRoomFloorBean.getFloorId().add(result.getData().getFloors().get(i).getFloorId());
                        // An inner list is appended for the floor just kept, and the inner loop
                        // then fills the last inner list, which belongs to that floor.
                        roomBean.getRoomName().add(new ArrayList<>());
                        roomBean.getRoomId().add(new ArrayList<Long>());
                        for (int j = 0; j < result.getData().getFloors().get(i).getRooms().size(); j++) {
                            roomBean.getRoomName().get(roomBean.getRoomName().size() - 1).
                                    add(result.getData().getFloors().get(i).getRooms().get(j).getRoomName());
                            roomBean.getRoomId().get(roomBean.getRoomId().size() - 1).
                                    add(result.getData().getFloors().get(i).getRooms().get(j).getRoomId());

                            // Matches the scene's saved room across all kept floors; currRoomPos
                            // becomes the room's index inside its own floor, so c1 in the example
                            // above gives 0. If nothing matches, currRoomPos keeps its previous
                            // value.
                            if(result.getData().getFloors().get(i).getRooms().get(j).getRoomId()
                            ==sceneBean.getRoomId()){
                                currRoomPos=j;
                            }
                        }
                    }
                }
                for (int k = 0; k < hasRoomFloorBean.getFloorId().size(); k++) {
                    // Finds the saved floor's position among the kept floors in the same way; in
                    // the example, a scene on C gives currFloorPos 1.
                    if(hasRoomFloorBean.getFloorId().get(k)==sceneBean.getFloorId()){
                        currFloorPos=k;
                    }
                }

                // The floor-plus-room label replaces the room name set in initView only when the
                // scene already has a room and there is more than one kept floor; with one floor
                // the plain room name stays.
                if(!TextUtils.isEmpty(sceneBean.getRoomName())&&hasRoomFloorBean.getFloorName().size() > 1) {
                    selectRoom.setText(hasRoomFloorBean.getFloorName().get(currFloorPos)
                            .concat(roomBean.getRoomName().get(currFloorPos).get(currRoomPos)));
                }
                // An empty list after filtering means no floor has rooms, and the user is told so.
                if (hasRoomFloorBean.getFloorName().size() <= 0) {
                    ToastUtils.showToastLong(SceneInfoActivity.this, "暂无房间");
                }
            }

            @Override
            public void onError(Context context, FloorRoomBean bean) {
                dismissLoadingDialog();
                ToastUtils.showToastLong(context, bean.getMsg());
            }

            @Override
            public void onFailure(int errorCode, String message) {
                // Codes 29 and 117 sign the user out, 100 shows a network error, and other codes
                // show nothing; the dialog is dismissed in every case.
                switch (errorCode) {
                    case 29:
                    case 117:
                        signOutView(message);
                        break;
                    case 100:
                        ToastUtils.showToastLong(context, getString(R.string.network_error));
                        break;
                }
                dismissLoadingDialog();
            }
        });

    }

    /*
     * 底部弹出选择房间和楼层
     * */
    private void selectFloorRoom(int floorPos,int roomPos) {
        // With no floors loaded yet, the picker is not shown and the data is requested again, so
        // the user must tap once more after it arrives.
        if (hasRoomFloorBean.getFloorName() == null || hasRoomFloorBean.getFloorName().size() <= 0) {
            getFloors();
            return;
        }
        OptionsPickerView pickerView = new OptionsPickerView(SceneInfoActivity.this);
        //只有一个楼层
        if (hasRoomFloorBean.getFloorName().size() <= 1) {
            pickerView.setPicker(roomBean.getRoomName().get(0));
            pickerView.setSelectOptions(roomPos);
        } else {
            pickerView.setPicker(hasRoomFloorBean.getFloorName(), roomBean.getRoomName(), true);
            pickerView.setSelectOptions(floorPos, roomPos);
        }
        pickerView.setCancelable(true);
        // The cancel button is relabeled as reset and leads to onReset, which clears the room
        // choice.
        pickerView.setCancelText(getString(R.string.str_reset));

        pickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                // The option numbers mean different things in each mode: with one floor options1
                // is the room index, and with several floors options1 is the floor and options2
                // the room. For example, choosing floor C and its first room gives options1 1 and
                // options2 0, and the label "C" followed by "c1".
                if (hasRoomFloorBean.getFloorName().size() <= 1) {
                    selectRoom.setText(roomBean.getRoomName().get(0).get(options1));
                    currFloorPos=0;
                    currRoomPos=options1;
                } else {
                    selectRoom.setText(hasRoomFloorBean.getFloorName().get(options1)
                            .concat(roomBean.getRoomName().get(options1).get(options2)));
                    currFloorPos=options1;
                    currRoomPos=options2;
                }
                // Both modes end with currFloorPos and currRoomPos set, so the four bean fields
                // are read from the same indexes the label used.
                sceneBean.setFloorId(hasRoomFloorBean.getFloorId().get(currFloorPos));
                sceneBean.setFloorName(hasRoomFloorBean.getFloorName().get(currFloorPos));
                sceneBean.setRoomId(roomBean.getRoomId().get(currFloorPos).get(currRoomPos));
                sceneBean.setRoomName(roomBean.getRoomName().get(currFloorPos).get(currRoomPos));
            }

            @Override
            public void onReset() {
                //重置
                sceneBean.setFloorId(-1L);
                sceneBean.setFloorName("");
                sceneBean.setRoomId(-1L);
                sceneBean.setRoomName("");
                currFloorPos=0;
                currRoomPos=0;
                selectRoom.setText(getString(R.string.select_room));
            }
        });
        pickerView.show();
    }
}
