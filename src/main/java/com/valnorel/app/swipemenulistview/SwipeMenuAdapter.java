/*
 * Lets any ListAdapter show swipe menus by wrapping each row it returns. getView reuses a recycled
 * SwipeMenuLayout when the wrapped adapter hands back the same content view. Otherwise it builds a
 * fresh menu through the list's menuCreator and a new layout around the content. The row position
 * is stored in the menu view, so onMenuCreate, called on a menu button click, can report which row
 * was clicked to the list's menuItemClickListener. The creator, the click listener and the
 * interpolators are read from the list on each call. All other adapter methods delegate straight
 * to the wrapped adapter.
 */
package com.valnorel.app.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

/**
 * Wraps each row of the given adapter in a SwipeMenuLayout with the menu that the list's
 * SwipeMenuCreator builds, and passes menu clicks on to the list's OnMenuItemClickListener.
 */
public class SwipeMenuAdapter implements WrapperListAdapter, OnMenuCreateListener {
    /**
     * Supplies menuCreator, menuItemClickListener and the open and close interpolators.
     */
    private final SwipeMenuListView listView;
    private final Context context;
    private final ListAdapter adapter;

    public SwipeMenuAdapter(SwipeMenuListView listView, Context context, ListAdapter adapter) {
        this.listView = listView;
        this.context = context;
        this.adapter = adapter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SwipeMenuLayout layout = null;
        View oldContent = null;
        // A recycled row may have been left open at its old position, so it is closed before being
        // shown for a new one.
        if (convertView instanceof SwipeMenuLayout) {
            layout = (SwipeMenuLayout) convertView;
            layout.closeMenu();
            oldContent = layout.getContentView();
        }
        // Passing the old content lets the wrapped adapter recycle its own view.
        View content = adapter.getView(position, oldContent, parent);
        // A layout is bound to one content view, so a new one is built when nothing was recycled
        // or the adapter returned a different view.
        if (layout == null || content != oldContent) {
            SwipeMenu menu = new SwipeMenu(context);
            // The view type is set before create, so the creator can build a different menu for
            // each row type.
            menu.setViewType(adapter.getItemViewType(position));
            // Without a creator, the menu stays empty.
            if (listView.menuCreator != null) {
                listView.menuCreator.create(menu);
            }
            SwipeMenuView menuView = new SwipeMenuView(menu, listView);
            menuView.setOnSwipeItemClickListener(this);
            layout = new SwipeMenuLayout(content, menuView, listView.getCloseInterpolator(),
                    listView.getOpenInterpolator());
        }
        // This runs for reused layouts too, since a recycled row can now stand for another
        // position.
        layout.getMenuView().setPosition(position);
        return layout;
    }

    /**
     * Despite its name, this is the button-click path; it adds the row position and forwards to
     * the list's listener.
     */
    @Override
    public void onMenuCreate(SwipeMenuView view, SwipeMenu menu, int index) {
        if (listView.menuItemClickListener != null) {
            listView.menuItemClickListener.onMenuItemClick(view.getPosition(), menu, index);
        }
    }

    @Override
    public ListAdapter getWrappedAdapter() {
        return adapter;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return adapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return adapter.isEnabled(position);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Observers go to the wrapped adapter, so its data-change notifications reach the list
        // directly.
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount();
    }

    @Override
    public boolean isEmpty() {
        return adapter.isEmpty();
    }
}
