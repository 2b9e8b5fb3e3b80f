/*
 * Base for list adapters whose rows come from one layout. getView gets a ViewHolder from
 * ViewHolder.get, hands it with the item at that position to the subclass's bindView, then returns
 * the holder's row view. Subclasses only fill views, reading from the items list.
 */
package com.valnorel.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valnorel.app.baseFunction.App;

import java.util.List;

public abstract class HolderAdapter<T> extends BaseAdapter {
    protected final int layoutResId;
    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> items;

    public HolderAdapter(Context context, List<T> items, int layoutResId) {
        // A null context falls back to App.getContext() before the inflater is made from it.
        this.context = (context == null) ? App.getContext() : context;
        this.inflater = LayoutInflater.from(this.context);
        this.items = items;
        this.layoutResId = layoutResId;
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
        ViewHolder viewHolder = createHolder(position, convertView, parent);
        bindView(viewHolder, getItem(position));
        return viewHolder.getConvertView();
    }

    private ViewHolder createHolder(int position, View convertView, ViewGroup parent) {
        return ViewHolder.get(context, convertView, parent, layoutResId, position);
    }
    
    /**
     * Called on every getView, for new and reused rows alike, so it has to set every view it uses.
     */
    public abstract void bindView(ViewHolder holder, T item);
}
