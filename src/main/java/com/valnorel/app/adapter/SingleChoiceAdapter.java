/*
 * Drives a single-select list of ChargePerson rows, each with a name, an avatar and a check image.
 * selectedIndex is the one selected position, -1 for none, and refreshChecks writes it into
 * checkedStates, a map from position string to flag, for every row. The constructor finds the
 * first person whose id equals selectedId. SingleChoiceClickListener moves the selection and
 * redraws, and getView draws the check from the map, sets person.isChecked and starts an avatar
 * load.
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

public class SingleChoiceAdapter extends BaseAdapter {

    Context context;
    private List<ChargePerson> persons = new ArrayList<ChargePerson>();

    /**
     * Holder of the row last bound in getView; the callbacks made during that bind read its avatar
     * view.
     */
    SingleChoiceViewHolder holder = null;
    HashMap<String, Boolean> checkedStates = new HashMap<String, Boolean>();
    private Integer selectedId;
    private int selectedPosition = -1;

    /**
     * Current selection, -1 for none; read by refreshChecks and written by the click listener.
     */
    int selectedIndex = -1;

    public SingleChoiceAdapter(Context context, List<ChargePerson> persons, Integer selectedId) {
        super();
        this.context = context;
        this.persons = persons;

        this.selectedId = selectedId;
        // A null selectedId, or an id no person has, leaves the selection at -1, so refreshChecks
        // marks every row false.
        if (this.selectedId != null) {
            for (int i = 0; i < this.persons.size(); ++i) {
                if (this.persons.get(i).id == this.selectedId) {
                    selectedPosition = i;
                    selectedIndex = i;
                    break;
                }
            }
        }

        refreshChecks();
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
     * Writes one entry per person; e.g. 3 persons with selectedIndex 1 give "0" false, "1" true,
     * "2" false.
     */
    public void refreshChecks() {
        for (int i = 0; i < persons.size(); i++) {
            if (selectedIndex != i) {
                checkedStates.put(String.valueOf(i), false);
            } else {
                checkedStates.put(String.valueOf(i), true);
            }
        }
    }

    /**
     * Unchecks every row.
     */
    public void clearSelection() {
        // No row index equals -1, so refreshChecks stores false for each row.
        selectedIndex = -1;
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
            holder = new SingleChoiceViewHolder(this);

            holder.avatarView = (RoundImageView) convertView.findViewById(R.id.person_item_avatar);
            holder.nameView = (TextView) convertView.findViewById(R.id.person_item_name);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.person_item_subtitle);
            holder.checkBox = (ImageView) convertView.findViewById(R.id.person_item_check);

            convertView.setTag(holder);
        } else {
            holder = (SingleChoiceViewHolder) convertView.getTag();
        }

        final ChargePerson person = persons.get(position);

        holder.nameView.setText(person.fullname);

        // The tag lets SingleChoiceAvatarCallback ignore a result once the row is rebound; the
        // default image stays until a bitmap arrives.
        holder.avatarView.setTag(person.avatar_url);
        holder.avatarView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.avatar_default));
        BusinessManager.getInstance().userModule().noticeAvatar(person.id, new SingleChoiceAvatarCallback(this, person), new SingleChoiceErrorCallback(this));

        convertView.setOnClickListener(new SingleChoiceClickListener(this, position));

        // A missing key is treated as unchecked and stored as false.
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
