/*
 * Electronic invoice screen. It shows a vertical list of invoice entries, a row that opens
 * MakeInvoiceActivity, and a history row that only shows a toast. initView wires up the views and
 * an empty adapter. initData sets the title, loads four string entries into the adapter, and makes
 * each item tap open ConfirmInvoiceMessageFragment.
 */
package com.pelreren.client3.payfees;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.R;
import com.pelreren.client3.payfees.adapter.ElectronicInvoiceAdapter;
import com.pelreren.client3.payfees.dialog.ConfirmInvoiceMessageFragment;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ElectronicInvoiceActivity extends BaseActivity {

    private RelativeLayout rl_make_invoice;
    private RecyclerView rv_electronic_list;
    private ElectronicInvoiceAdapter electronicInvoiceAdapter;
    private RelativeLayout rl_invoice_histroy;

    @Override
    public void initView() {
        setContentView(R.layout.activity_electronic_invoice);
        // The views are looked up by hand after setContentView. Calling this before the layout is
        // set would give null.
        rl_make_invoice = findViewById(R.id.rl_make_invoice);
        rv_electronic_list = findViewById(R.id.rv_electronic_list);
        rl_invoice_histroy = findViewById(R.id.rl_invoice_histroy);

        // Created with only the item layout. It has no data until initData calls setNewData.
        electronicInvoiceAdapter = new ElectronicInvoiceAdapter(R.layout.item_ectronic_invoice);
        rv_electronic_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_electronic_list.setAdapter(electronicInvoiceAdapter);

        rl_make_invoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts MakeInvoiceActivity with no extras.
                Intent intent = new Intent(ElectronicInvoiceActivity.this, MakeInvoiceActivity.class);
                startActivity(intent);
            }
        });
        rl_invoice_histroy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("发票历史");
            }
        });
    }

    @Override
    public void initData() {
        setTitle("电子发票");

        List<String> list = new ArrayList<>();
        list.add("12");
        list.add("12");
        list.add("12");
        list.add("12");
        // Replaces the adapter's data with the four entries, all "12". The click listener set next
        // applies to each of them.
        electronicInvoiceAdapter.setNewData(list);
        electronicInvoiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores negative positions, such as -1 (RecyclerView.NO_POSITION), which a tap
                // during a layout change can produce.
                if(position<0) return;
                // Opens the confirmation dialog with a fixed name, whichever item was tapped.
                ConfirmInvoiceMessageFragment.newInstance("示例家园").show(getSupportFragmentManager(),"ConfirmInvoiceMessageFragment");
            }
        });
    }
}
