/*
 * Feeds an ExpandableListView from a list of question and answer rows. Each row is one group that
 * shows its question and has exactly one child that shows its answer. The views are plain
 * TextViews from the platform's simple list layouts, created or reused by text. Because the list
 * is held by reference, the caller can fill it after construction and then call
 * notifyDataSetChanged to show the new rows.
 */
package com.like.huajiedianbei.main.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.like.huajiedianbei.main.mine.bean.CommonProblemBean;

import java.util.List;

/**
 * One group per question; it opens to its answer. Holds the caller's list by reference.
 */
public class CommonProblemAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<CommonProblemBean.DataBean.ListBean> mList;

    public CommonProblemAdapter(Context mContext, List<CommonProblemBean.DataBean.ListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every question has exactly one child, its answer, so groupPosition alone picks the row
        // in getChild and getChildView.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child is the same row object as its group; getChildView reads the answer from it.
        return mList.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // This is always 0, since childPosition can only be 0 here.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return text(android.R.layout.simple_expandable_list_item_1, convertView, parent, mList.get(groupPosition).getQuestion());
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return text(android.R.layout.simple_list_item_1, convertView, parent, mList.get(groupPosition).getAnswer());
    }

    private View text(int layout, View convertView, ViewGroup parent, String text) {
        // A recycled view is reused as it is. The list hands group views back to groups and child
        // views back to children, and both platform layouts have a TextView as their root, so the
        // cast holds.
        TextView view = (TextView) (convertView != null ? convertView : LayoutInflater.from(mContext).inflate(layout, parent, false));
        view.setText(text);
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Answers can't be selected, but tapping a question still expands and collapses it.
        return false;
    }
}
