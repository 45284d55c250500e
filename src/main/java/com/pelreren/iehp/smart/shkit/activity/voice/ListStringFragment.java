/*
 * A page that shows a list of strings as the rows of a vertical RecyclerView. newInstance stores
 * the list in the fragment's arguments, and onCreate reads it back. initData then builds an
 * adapter that writes each string into one row's text view.
 */
package com.pelreren.iehp.smart.shkit.activity.voice;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;
import com.pelreren.iehp.smart.shkit.base.BaseFragment;

import java.util.ArrayList;

public class ListStringFragment extends BaseFragment {

    @BindView(R2.id.recycler)
    RecyclerView recycler;

    // the fragment initialization parameters,
    private ArrayList<String> stringList;
    private ComAdapter<String> adapter;

    public ListStringFragment() {
        // Required empty public constructor
    }

    public static ListStringFragment newInstance(ArrayList<String> stringList) {
        ListStringFragment fragment = new ListStringFragment();
        Bundle args = new Bundle();
        // The list is kept in the arguments under the key that onCreate reads, so the two keys
        // must match.
        args.putStringArrayList("stringList", stringList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, stringList stays null and the adapter is given a null list.
        if (getArguments() != null) {
            stringList = getArguments().getStringArrayList("stringList");
        }
    }


    @Override
    public int getLayoutID() {
        return R.layout.fragment_list_string;
    }


    @Override
    public void initData() {
        getadapter();
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(adapter);
    }

    private void getadapter() {
        adapter = new ComAdapter<String>(getActivity(), R.layout.text_voice_string, stringList) {
            @Override
            public void convert(ComHolder holder, String datas) {
                // Called for each row with that row's string; for example, the second entry fills
                // the second row's tv_speech.
                holder.setText(R.id.tv_speech, datas);
            }
        };
    }
}
