/*
 * Base for one-layout list adapters, like HolderAdapter except that bindView also gets the row
 * position and setItems can swap the list. getView gets a ViewHolder from ViewHolder.get, passes
 * it with the item and position to bindView, and returns the holder's row view.
 */
package com.valnorel.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valnorel.app.baseFunction.App;

import java.util.List;

public abstract class PositionedHolderAdapter<T> extends BaseAdapter {
    protected final int layoutResId;
    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> items;

    public PositionedHolderAdapter(Context context, List<T> items, int layoutResId) {
        // A null context falls back to App.getContext() before the inflater is made from it.
        this.context = (context == null) ? App.getContext() : context;
        this.inflater = LayoutInflater.from(this.context);
        this.items = items;
        this.layoutResId = layoutResId;
    }

    /**
     * Replaces the list reference and makes the list view redraw, so getCount and getItem read the
     * new list.
     */
    public void setItems(List<T> items){
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = createHolder(position, convertView, parent);
        bindView(holder, getItem(position), position);
        return holder.getConvertView();
    }

    private ViewHolder createHolder(int position, View convertView, ViewGroup parent) {
        return ViewHolder.get(context, convertView, parent, layoutResId, position);
    }

    public abstract void bindView(ViewHolder holder, T item, int position);
}
