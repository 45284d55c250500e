/*
 * Lists help questions with their answers in an expandable list. Questions and answers come from
 * two string array resources paired by index, so the answer array must be at least as long as the
 * question array. Each question is one group holding exactly one answer child, and row views are
 * inflated afresh on every call.
 */
package com.pelreren.client3.user.help;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelreren.base.BaseMiniProgramActivity;
import com.pelreren.client3.R;

public class FeedBackHelpActivity extends BaseMiniProgramActivity {


    @BindView(R.id.expandListView)
    ExpandableListView expand_lv;
    private String[] questionLists;
    private String[] answerLists;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_feedback_help;
    }

    @Override
    public void initView() {
        setTitle("帮助中心");
    }

    @Override
    public void initData() {
        questionLists = this.getResources().getStringArray(R.array.qusetion);
        answerLists = this.getResources().getStringArray(R.array.answer);
        // Set only after both arrays are loaded, since the adapter reads them when the list first
        // lays out.
        expand_lv.setAdapter(new FeedBackHelpAdapter());

    }

    private class FeedBackHelpAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {

            // The group count follows the questions alone; any extra answers are never shown.
            return questionLists.length;
        }

        // every question has exactly one answer
        @Override
        public int getChildrenCount(int groupPosition) {
            return 1;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return questionLists[groupPosition];
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // childPosition is ignored because each group has a single child.
            return answerLists[groupPosition];
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // The group position alone is unique, as there is one child per group.
            return groupPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            // convertView is not reused; a new row is inflated each time.
            View view = View.inflate(FeedBackHelpActivity.this, R.layout.group_item, null);
            TextView group_txt = (TextView) view.findViewById(R.id.group_txt);
            ImageView arrow_img = (ImageView) view.findViewById(R.id.arrow_img);
            View group_line=view.findViewById(R.id.group_line);
            group_txt.setText(questionLists[groupPosition]);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) group_line.getLayoutParams();

            // An expanded group shows the close arrow and collapses its divider to zero height, so
            // only the answer's divider shows; a collapsed group keeps the layout's divider
            // height.
            if (isExpanded) {
                arrow_img.setImageResource(R.mipmap.ic_group_close);
                layoutParams.height=0;
            } else {
                arrow_img.setImageResource(R.mipmap.ic_group_open);
            }
            return view;
        }


        @Override
        public View getChildView(int groupPosition, int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
            View view = View.inflate(FeedBackHelpActivity.this, R.layout.child_item, null);
            TextView child_txt = (TextView) view.findViewById(R.id.child_txt);
            View group_line=view.findViewById(R.id.group_line);
            String answer = answerLists[groupPosition];
            child_txt.setText(answer);
            // With one child per group this is always true, so the divider under each answer is
            // always shown.
            if(isLastChild){
                group_line.setVisibility(View.VISIBLE);
            }else{
                group_line.setVisibility(View.GONE);
            }
            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
}
