/*
 * Drives a multi-select list of ChargePerson rows, each with a name, an avatar and a check image.
 * Selection lives in checkedStates, keyed by row position as a string rather than by person id.
 * The constructor turns the given ids into positions and refreshChecks writes them into the map.
 * getView draws each check from the map, sets person.isChecked and starts an avatar load, and the
 * PersonClickListener it attaches flips that row's entry. Callers read the result through
 * getCheckedStates.
 */
package com.valnorel.app.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.ChargePerson;
import com.valnorel.app.custom.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChargePersonAdapter2 extends BaseAdapter {

    Context context;
    private List<ChargePerson> persons;

    /**
     * Holder of the row last bound in getView; the avatar callbacks and click listener made during
     * that bind read it.
     */
    PersonViewHolder holder = null;
    /**
     * Maps a position string to its checked flag; key "3" with true means the fourth row is
     * checked.
     */
    HashMap<String, Boolean> checkedStates = new HashMap<String, Boolean>();
    private List<Integer> selectedIds;
    private List<Integer> checkedPositions = new ArrayList<Integer>();

    public ChargePersonAdapter2(Context context, List<ChargePerson> persons, List<Integer> selectedIds) {
        super();
        this.context = context;
        this.persons = persons;
        this.selectedIds = selectedIds;

        // Collects each index whose person id matches a selected id; persons with ids 7, 9, 12 and
        // selectedIds 12, 7 give positions 0 and 2. A null list skips this and leaves the map
        // empty.
        if (selectedIds != null) {
            for (int i = 0; i < this.persons.size(); i++) {
                for (int j = 0; j < selectedIds.size(); j++) {
                    if (this.persons.get(i).id == selectedIds.get(j)) {
                        checkedPositions.add(i);
                    }
                }
            }

            refreshChecks();
        }
    }

    @Override
    public int getCount() {
        if (persons != null) {
            return persons.size();
        }

        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (persons != null && position < persons.size()) {
            return persons.get(position);
        }

        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Sets each existing key to false, then true for each stored position; rows never stored stay
     * absent, which getView treats as unchecked.
     */
    public void refreshChecks(){
        for(String key : checkedStates.keySet()){
            checkedStates.put(key, false);
        }

        for(int i=0; i<checkedPositions.size(); i++){
            checkedStates.put(String.valueOf(checkedPositions.get(i)), true);
        }
    }

    /**
     * Unchecks every row.
     */
    public void clearSelection() {
        checkedPositions.clear();
        refreshChecks();
    }

    public Map<String, Boolean> getCheckedStates() {
        return checkedStates;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.person_item_view, null);

            holder = new PersonViewHolder(this);

            holder.avatarView = (RoundImageView) convertView.findViewById(R.id.person_item_avatar);
            holder.nameView = (TextView) convertView.findViewById(R.id.person_item_name);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.person_item_subtitle);
            holder.checkBox = (ImageView) convertView.findViewById(R.id.person_item_check);

            convertView.setTag(holder);
        } else {
            holder = (PersonViewHolder) convertView.getTag();
        }

        final ChargePerson person = persons.get(position);

        holder.nameView.setText(person.fullname);

        //加载头像
        holder.subtitleView.setVisibility(View.GONE);
        // The tag holds the URL so AvatarLoadCallback can skip a result for a row that was rebound
        // meanwhile; the default image shows until a bitmap arrives.
        holder.avatarView.setTag(person.avatar_url);
        holder.avatarView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.avatar_default));
        BusinessManager.getInstance().userModule().noticeAvatar(person.id, new AvatarLoadCallback(this, person), new AvatarErrorCallback2(this));

        holder.checkBox.setBackgroundResource(R.drawable.ic_person_not_selected);

        convertView.setOnClickListener(new PersonClickListener(this, position));

        // A missing key counts as unchecked and is stored as false here.
        if (checkedStates.get(position + "") != null && checkedStates.get(position + "")) {
            person.isChecked = true;
            holder.checkBox.setImageResource(R.drawable.ic_charge_person_selected);
        } else {
            person.isChecked = false;
            checkedStates.put(position + "", false);
            holder.checkBox.setImageResource(R.drawable.ic_person_not_selected);
        }

        return convertView;
    }

}
