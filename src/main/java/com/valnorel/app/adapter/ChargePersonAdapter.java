/*
 * Lists the people whose ids are in selectedIds, one row per id, each showing the matching
 * person's full name and an avatar loaded through the user module. For every row, getView first
 * fills the shared holder field. It then builds both avatar callbacks, which read that field at
 * construction to capture the row's avatar view. The success callback applies a bitmap only if
 * that view's tag still holds the row's id, so a late result cannot land on a row recycled for
 * someone else.
 */
package com.valnorel.app.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.ChargePerson;
import com.valnorel.app.custom.RoundImageView;

import java.util.List;

public class ChargePersonAdapter extends BaseAdapter {

    private List<ChargePerson> persons;
    /**
     * Package-private because ChargeAvatarCallback reads it to compare an avatar's tag with the
     * row's id.
     */
    List<Integer> selectedIds;

    Context context;
    private LayoutInflater inflater;

    /**
     * Shared by all rows and reassigned on every getView call, so it only points at the row
     * currently being bound when the callbacks are built.
     */
    ChargePersonHolder holder = null;

    public ChargePersonAdapter(List<ChargePerson> persons, List<Integer> selectedIds, Context context) {
        this.persons = persons;
        this.selectedIds = selectedIds;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Rows follow the selected ids, not the full persons list.
        return selectedIds.size();
    }

    @Override
    public Object getItem(int position) {
        return selectedIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_charge_person, null);
            holder = new ChargePersonHolder(this);
            holder.nameText = (TextView) convertView.findViewById(R.id.charge_name_text);
            holder.avatar = (RoundImageView) convertView.findViewById(R.id.charge_avatar);
            convertView.setTag(holder);
        } else {
            holder = (ChargePersonHolder) convertView.getTag();
        }

        // Linear scan of persons for the row's id, so binding one row costs time proportional to
        // the persons list.
        for (int j = 0; j < persons.size(); j++) {
            if (persons.get(j).id == selectedIds.get(position)) {
                holder.nameText.setText(persons.get(j).fullname);
            }
        }

        // Tagging the view with the id lets the success callback tell whether this recycled view
        // still belongs to the same person.
        holder.avatar.setTag(selectedIds.get(position));
        // Shows the default image before loading, so a recycled row does not show the previous
        // person's avatar while the request is pending.
        holder.avatar.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.multiperson_default_small));
        // Must come after the holder is set above, since both callback constructors take the
        // avatar view from adapter.holder.
        BusinessManager
                .getInstance()
                .userModule()
                .noticeAvatar(selectedIds.get(position),
                        new ChargeAvatarCallback(ChargePersonAdapter.this, position),
                        new ChargeAvatarErrorCallback(ChargePersonAdapter.this));


        return convertView;
    }
}
