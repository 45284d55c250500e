/*
 * Custom row for editing one material entry. It inflates a layout with a name field, a quantity
 * field, minus and plus buttons and a delete icon, and adds that layout as its only child. A text
 * watcher on the quantity field normalizes what is typed, while the buttons move the number by one
 * within its range. The delete icon reports this row's index to the owning list, so
 * setDeleteItemLister must be called before the icon is tapped. The two getters read the current
 * name and quantity text back out.
 */
package com.pelreren.client3.articlerelease.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelreren.client3.R;

import java.util.ArrayList;

public class MyLinearLayout extends LinearLayout {

    private final View myView;
    private EditText et_view_input;// 物料名称
    private EditText et_number;//数字输入栏
    private TextView tv_reduce, tv_add;
    private DeleteItem deleteItem;
    private ArrayList<View> viwelist;
    /**
     * This row's index in its parent list, passed back on delete and reassigned whenever the list
     * renumbers.
     */
    private int number;

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        myView = inflater.inflate(R.layout.adapter_supplies_edit, null);
        initView();
        setOnLister();
        // initView must run before setOnLister, because the listeners are attached to the views
        // initView looks up.
        addView(myView);//可通过addView方法动态添加布局,也可以通过控件直接在xml中导入
    }

    private void initView() {
        et_view_input = myView.findViewById(R.id.et_view_input);
        tv_reduce = myView.findViewById(R.id.tv_reduce);
        tv_add = myView.findViewById(R.id.tv_add);
        et_number = myView.findViewById(R.id.et_number);
        im_view = myView.findViewById(R.id.im_view);
        // The minus button and its left spacer start hidden, matching what the watcher does for an
        // empty or 1 quantity.
        tv_reduce.setVisibility(GONE);
        myView.findViewById(R.id.view_left).setVisibility(GONE);

        et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // 数字为0时转为1
                if (!TextUtils.isEmpty(charSequence)) {
                    int value = Integer.parseInt(charSequence.toString());
                    if (value == 0) {
                        charSequence = "1";
                        et_number.setText("1");
                    }
                }
                // 数量不为1时显示减号
                if (TextUtils.isEmpty(charSequence) || Integer.parseInt(charSequence.toString()) == 1) {
                    tv_reduce.setVisibility(GONE);
                    myView.findViewById(R.id.view_left).setVisibility(View.INVISIBLE);
                } else {
                    tv_reduce.setVisibility(VISIBLE);
                    myView.findViewById(R.id.view_left).setVisibility(View.VISIBLE);
                }
                //去0
                if (!TextUtils.isEmpty(charSequence)) {
                    if (charSequence.length() > 1) {
                        String substring = charSequence.toString().substring(0, 1);
                        if (substring.equals("0")) {
                            int dbs = Integer.parseInt(charSequence.toString());
                            et_number.setText("" + dbs);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }

    /**
     * 按钮的点击事件
     */
    public void setOnLister() {
        // 减号
        tv_reduce.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // 数量只能在大于0的时候减少
                if (Integer.parseInt(et_number.getText().toString()) > 0) {
                    if (!et_number.getText().toString().equals("")) {
                        et_number.setText(Integer.parseInt(et_number.getText().toString()) - 1 + "");
                    }
                }
            }
        });
        // 加号
        tv_add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plus on an empty field starts at 1; otherwise it adds one up to 99, so 98
                // becomes 99 and 99 stays.
                if (et_number.getText().toString() == null || et_number.getText().toString().equals("")) {
                    et_number.setText("1");
                } else {
                    // 限制数量最多为99
                    if (Integer.parseInt(et_number.getText().toString()) < 99) {
                        et_number.setText(Integer.parseInt(et_number.getText().toString()) + 1 + "");
                    }
                }

            }
        });
        // 删除

        im_view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the index last given by setDeleteItemLister; the owning list renumbers its
                // rows after each removal, so this stays the row's current position.
                deleteItem.deleteItem(number);
            }
        });
    }

    /**
     * Sets both the delete callback and this row's index; the owning list calls it again whenever
     * positions shift.
     */
    public void setDeleteItemLister(DeleteItem deleteItem, int number) {
        this.deleteItem = deleteItem;
        this.number = number;
    }

    public interface DeleteItem {
        void deleteItem(int index);
    }

    private ImageView im_view;// 圆圈的图

    // 获取物料名称

    public String getMainContent() {
        return ((EditText) findViewById(R.id.et_view_input)).getText().toString();
    }

    /**
     * Returns the raw quantity text, which can be empty if the user cleared the field.
     */
    public String getEditNumber() {
        return ((EditText) findViewById(R.id.et_number)).getText().toString();
    }
}
