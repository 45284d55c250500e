/*
 * Lets the user complain about a report by choosing one complaint type from a list or by typing
 * another reason. Submit stays enabled only while a type is chosen or text is present, and both
 * the list taps and the text watcher update it. A Handler sends message 1 to dealComplainList,
 * which builds the adapter from the server's list, and message 2 to dealComplain, which resets the
 * form and finishes on success. initData needs a non-empty reportId extra, or it shows a toast and
 * closes the screen.
 */
package com.pelreren.client3.report;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.R;
import com.pelreren.client3.report.model.ReportComplainResult;
import com.pelreren.client3.user.model.BasePropertiesResult;

import java.util.List;

/**
 * 投诉
 *
 */
public class ReportComplainActivity extends BaseActivity {

    private static final int MSG_WHAT_COMPLAIN_LIST = 1;
    private static final int MSG_WHAT_COMPLAIN = 2;

    private ListView list;
    private EditText etOther;
    private Button btnSubmit;
    private ReportComplainAdapter adapter;

    private String reportId;
    private String reportNo;


    /**
     * The no-argument Handler uses the looper of the thread that creates the activity. The object
     * in each message must match its what value, because the cast depends on it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHAT_COMPLAIN_LIST:
                    dealComplainList((BasePropertiesResult) msg.obj);
                    break;

                case MSG_WHAT_COMPLAIN:
                    dealComplain((ReportComplainResult) msg.obj);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_report_complain);
        super.onCreate(savedInstanceState);
    }

    /**
     * 处理投诉
     *
     * @param result
     */
    private void dealComplain(ReportComplainResult result) {
        loadingDialog.closeDialog();
        if (result.getCode() == 10000) {
            showToast(getString(R.string.str_complain_success));
            // The choice, the text and the button are reset before the activity finishes.
            adapter.setChoosed(-1);
            etOther.setText("");
            btnSubmit.setEnabled(false);
            finish();
        } else {
            showToast(result.getDesc(),result.getCode());
        }
    }

    /**
     * 处理请求投诉类型
     *
     * @param result
     */
    private void dealComplainList(BasePropertiesResult result) {
        loadingDialog.closeDialog();
        if (result.getCode() == 10000) {
            List<BasePropertiesResult.BasePropertiesModel> infos = result.getResult();
            // A success reply with a null list closes the screen, while an empty list just shows
            // no rows.
            if (infos == null) {
                showToast(getString(R.string.error_server));
                finish();
            } else {
                adapter = new ReportComplainAdapter(this, infos);
                list.setAdapter(adapter);
            }
        } else {
            showToast(result.getDesc(),result.getCode());
        }
    }


    @Override
    public void initView() {
        setTitle(getString(R.string.str_report_complain));
        setRightButtonGone();

        list = (ListView) findViewById(R.id.list);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        etOther = (EditText) findViewById(R.id.et_other_reason);

        // Submit starts disabled until a type is chosen or some text is typed.
        btnSubmit.setEnabled(false);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the chosen row again clears the choice. For example, with row 2 chosen,
                // tapping 2 gives -1 and disables the button, and tapping 3 chooses 3 and enables
                // it. Clearing the choice disables the button even when a reason is typed, until
                // the text changes again.
                if (adapter.getChoosedIndex() == position) {
                    adapter.setChoosed(-1);
                    btnSubmit.setEnabled(false);
                } else {
                    adapter.setChoosed(position);
                    btnSubmit.setEnabled(true);
                }
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Before the list has loaded, adapter is null, and that counts as no choice.
                int choosedIndex = adapter == null ? -1 : adapter.getChoosedIndex();
                // With no choice and no text, the toast is shown and the button is disabled again.
                // Any other case shows the loading dialog.
                if (choosedIndex == -1 && TextUtils.isEmpty(etOther.getText())) {
                    showToast(getString(R.string.error_system_complain));
                    btnSubmit.setEnabled(false);
                } else if (choosedIndex == -1) {
                    loadingDialog.showDialog();
                } else {
                    loadingDialog.showDialog();
                }
            }
        });

        etOther.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Here the button is enabled by text or by a chosen type.
                btnSubmit.setEnabled(!TextUtils.isEmpty(editable)
                        || (adapter != null && adapter.getChoosedIndex() != -1));
            }
        });
    }

    @Override
    public void initData() {
        // reportId must be non-empty, but reportNo is read as-is and may be null.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("reportId"))) {
            this.reportId = getIntent().getStringExtra("reportId");
            this.reportNo = getIntent().getStringExtra("reportNo");
            loadingDialog.showDialog();
        } else {
            showToast(getString(R.string.error_call_leader));
            finish();
        }
    }

}
