/*
 * Screen for making an invoice: it shows a list of invoice items and a submit button that opens a
 * confirmation dialog. initView sets up the list with an empty adapter and wires the button, and
 * initData, which needs that adapter to exist, sets the first title option's text and hands the
 * adapter four identical rows.
 */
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

public class MakeInvoiceActivity extends BaseActivity {

    private MakeInvoiceItemAdapter makeInvoiceAdapter;
    private RecyclerView rv_list_data;
    private RadioButton rb_title_one;
    private TextView tv_submit_button;

    @Override
    public void initView() {
        setContentView(R.layout.activity_make_invoice);
        rv_list_data = findViewById(R.id.rv_list_data);
        rb_title_one = findViewById(R.id.rb_title_one);
        // Starts with no data; setNewData in initData supplies the rows.
        makeInvoiceAdapter = new MakeInvoiceItemAdapter(R.layout.item_make_invoice, null);
        rv_list_data.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv_list_data.setAdapter(makeInvoiceAdapter);
        tv_submit_button = findViewById(R.id.tv_submit_button);
        tv_submit_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmElectronicInvoiceFragment confirmElectronicInvoiceFragment = new ConfirmElectronicInvoiceFragment();
                // Confirming in the dialog only shows a toast; no request is made here.
                confirmElectronicInvoiceFragment.setConfirmLinster(new ConfirmElectronicInvoiceFragment.ConfirmElectronicInvoiceInterface() {
                    @Override
                    public void callBack() {
                        showToast("确认开发票");
                    }
                });
                // Each click builds and shows a new dialog under a fixed tag.
                confirmElectronicInvoiceFragment.show(getSupportFragmentManager(), "ConfirmElectronicInvoiceFragment");
            }
        });
    }

    @Override
    public void initData() {
        rb_title_one.setText("电子发票");
        List<String> object = new ArrayList<String>();
        object.add("12");
        object.add("12");
        object.add("12");
        object.add("12");
        makeInvoiceAdapter.setNewData(object);
    }
}
