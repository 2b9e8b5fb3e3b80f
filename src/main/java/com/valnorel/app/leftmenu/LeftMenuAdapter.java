/*
 * Feeds an expandable left-menu list. Each SelectionState is one group row showing a label, a
 * colour resource and an icon resource, and no group has children. loadCounts starts the
 * contact-count and task-count requests. Each callback sets its flag, and the success callbacks
 * then call notifyIfCountsLoaded, which redraws only once both flags are set. getGroupView reads
 * the counts from the bulletin module and shows them on the matching rows when the user is logged
 * in.
 */
package com.valnorel.app.leftmenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.LeftMenuChildData;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.module.exhibition.LeftMenuChildItem;
import com.valnorel.app.module.exhibition.SelectionState;

import java.util.ArrayList;

public class LeftMenuAdapter extends BaseExpandableListAdapter {

    private ArrayList<SelectionState> menuItems;
    private Context context;
    /**
     * Package-private so the count callbacks can set these flags. Nothing here resets them, so
     * after a first load any later success redraws at once.
     */
    boolean contactCountLoaded = false;
    boolean taskCountLoaded = false;
    private boolean loggedIn = false;
    /**
     * Refreshed only in updateItems, so it stays false after bindItems until updateItems runs.
     */
    private boolean formalUser = false;
    public LeftMenuAdapter() {
    }

    /**
     * Sets the login state but not formalUser, and does not call notifyDataSetChanged.
     */
    public void bindItems(ArrayList<SelectionState> itemList, Context pContext) {
        this.menuItems = itemList;
        this.context = pContext;
        loggedIn = BusinessManager.getInstance().userModule().isLogin();
    }

    public void updateItems(ArrayList<SelectionState> itemList) {
        this.menuItems = itemList;
        loggedIn = BusinessManager.getInstance().userModule().isLogin();
        formalUser = BusinessManager.getInstance().userModule().isFormalUser();
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (menuItems != null) {
            if (groupPosition < menuItems.size()) {
                return menuItems.get(groupPosition);
            } else {
                return null;
            }
        }
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Builds a new layout on every call and ignores convertView.
        View view=null;
        LinearLayout subLayout = new LinearLayout(context);
        subLayout.setOrientation(LinearLayout.HORIZONTAL);
        LeftMenuChildItem newView = new LeftMenuChildItem(context);
        newView.setData(((LeftMenuChildData) getChild(groupPosition, childPosition)).text, isLastChild);
        subLayout.addView(newView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        view = subLayout;
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (menuItems != null && groupPosition < menuItems.size()) {
            if (menuItems.get(groupPosition) != null) {
            }
        }
        // Returns 0 for every group, so expanding a group shows no child rows.
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (menuItems != null) {
            if (groupPosition < menuItems.size()) {
                return menuItems.get(groupPosition);
            } else {
                return null;
            }
        }
        return null;
    }

    @Override
    public int getGroupCount() {
        return (menuItems == null) ? 0 : menuItems.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View returnView;
        MenuItemHolder holder;
        // Inflates and looks up the row's views only once per new row and keeps them in the tag.
        // Recycled rows reuse the cached holder.
        if (convertView == null) {
            holder = new MenuItemHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(2130903188, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon_image);
            holder.title = (TextView) convertView.findViewById(R.id.title_text);
            holder.countText= (TextView) convertView.findViewById(R.id.count_text);
            holder.arrow=(ImageView)convertView.findViewById(R.id.arrow_image);
            convertView.setTag(holder);
        } else {
            holder = (MenuItemHolder) convertView.getTag();
        }
        returnView = convertView;
        SelectionState item = menuItems.get(groupPosition);
        holder.title.setText(item.getLabel());
        holder.title.setTextColor( context.getResources().getColor(item.getType()));
        holder.icon.setImageResource(item.getIndex());
        // A recycled row may still show another row's count, so the text is cleared before the
        // checks below.
        holder.countText.setText("");
        if(loggedIn){
            //任务列表数字显示  
            if(item.getParentIndex() == 5
                    && BusinessManager.getInstance().bulletinModule().getTaskCount()!=0){
                holder.countText.setText(BusinessManager.getInstance().bulletinModule().getTaskCount()+"条任务");
            }
            //联系人数字显示  
            if(formalUser
                    &&item.getParentIndex() == 6
                    && BusinessManager.getInstance().bulletinModule().getContactCount()!=0){
                holder.countText.setText(String.valueOf(BusinessManager.getInstance().bulletinModule().getContactCount())+"个联系人");
            }
        }

        // The arrow is set in both branches, because a recycled row may carry the other state.
        if(item.getParentIndex()==4){
            holder.arrow.setVisibility(View.VISIBLE);
        }else {
            holder.arrow.setVisibility(View.GONE);
        }

        return returnView;
    }

    public void loadCounts() {
        BusinessManager.getInstance().bulletinModule().contactCount(new ContactCountSuccessCallback(this),
                new ContactCountErrorCallback(this));
        BusinessManager.getInstance().bulletinModule().taskCount(new TaskCountSuccessCallback(this),
                new TaskCountErrorCallback(this));
    }

    final void notifyIfCountsLoaded() {
        // Example: if the contact count succeeds first, nothing redraws until the task count
        // succeeds. A failed count sets its flag but never triggers a redraw itself.
        if (contactCountLoaded
                && taskCountLoaded)
            notifyDataSetChanged();
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they are not stable when the list changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
