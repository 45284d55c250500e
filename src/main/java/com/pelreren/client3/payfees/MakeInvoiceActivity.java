package com.pelreren.client3.payfees;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.payfees.adapter.MakeInvoiceItemAdapter;
import com.pelreren.client3.payfees.dialog.ConfirmElectronicInvoiceFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for choosing and confirming an electronic invoice.
 */
public class MakeInvoiceActivity extends BaseActivity {

    private MakeInvoiceItemAdapter makeInvoiceAdapter;
    private RecyclerView rv_list_data;
    private RadioButton rb_title_one;
    private TextView tv_submit_button;

    @Override
    public void initView() {
        setContentView(2131493007);
        rv_list_data = findViewById(2131298955);
        rb_title_one = findViewById(2131298482);
        makeInvoiceAdapter = new MakeInvoiceItemAdapter(2131494031, null);
        rv_list_data.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv_list_data.setAdapter(makeInvoiceAdapter);
        tv_submit_button = findViewById(2131300535);
        tv_submit_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmElectronicInvoiceFragment confirmElectronicInvoiceFragment = new ConfirmElectronicInvoiceFragment();
                // Confirming in the dialog only shows a toast.
                confirmElectronicInvoiceFragment.setConfirmLinster(new ConfirmElectronicInvoiceFragment.ConfirmElectronicInvoiceInterface() {
                    @Override
                    public void callBack() {
                        showToast("确认开发票");
                    }
                });
                confirmElectronicInvoiceFragment.show(getSupportFragmentManager(), "ConfirmElectronicInvoiceFragment");
            }
        });
    }

    @Override
    public void initData() {
        // Runs after initView, which has already found rb_title_one.
        rb_title_one.setText("电子发票");
        // Four identical strings give four rows with the adapter's item layout.
        List<String> object = new ArrayList<String>();
        object.add("12");
        object.add("12");
        object.add("12");
        object.add("12");
        makeInvoiceAdapter.setNewData(object);
    }
}
