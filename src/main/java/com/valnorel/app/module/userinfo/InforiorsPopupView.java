/*
 * Popup widget that shows a title and a list of persons fetched by id. setData sets the title at
 * once and asks the bulletin module for the persons. On success, the callback calls bindPersons,
 * which puts a new adapter over the result, and the error callback does nothing. show and hide
 * switch visibility, and any touch that reaches the root hides the popup.
 */
package com.valnorel.app.module.userinfo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.ChargePerson;

import java.util.List;

/**
 * Simple popup view displaying ChargePerson list.
 */
public class InforiorsPopupView extends LinearLayout implements View.OnTouchListener {
    /**
     * Kept so that bindPersons can build its adapter with it.
     */
    private Context context;
    private View rootView;
    private TextView titleText;
    private ListView personList;
    private ImageView emptyImage;
    private LinearLayout footerLayout;

    public InforiorsPopupView(Context context) {
        super(context);
        initViews(context);
    }

    public InforiorsPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public InforiorsPopupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * All three constructors call this, so the layout is inflated into this view however it is
     * built.
     */
    private void initViews(Context context) {
        this.context = context;
        // Inflating with this view as root attaches the layout's children to it, and the call
        // returns the root, so rootView is this view.
        rootView = LayoutInflater.from(this.context).inflate(R.layout.widget_inferiors, this);
        titleText = (TextView) rootView.findViewById(R.id.inferiors_title);
        personList = (ListView) rootView.findViewById(R.id.inferiors_listview);
        emptyImage = (ImageView) rootView.findViewById(R.id.inferiors_empty_view);
        footerLayout = (LinearLayout) rootView.findViewById(R.id.inferiors_footer_view);
        // The empty image and the footer start hidden, and this class never shows them.
        emptyImage.setVisibility(GONE);
        footerLayout.setVisibility(GONE);
        // Touches that reach the root are consumed in onTouch to close the popup.
        rootView.setOnTouchListener(this);
    }

    public void setData(String title, List<Integer> persons) {
        titleText.setText(title);
        // The list changes only when the request succeeds, so after a failure the previous list
        // stays on screen under the new title.
        BusinessManager.getInstance().bulletinModule().requestParticipatePerson(persons,
                new PopupPersonsLoadedCallback(this),
                new PopupErrorCallback(this));
    }

    void bindPersons(List<ChargePerson> persons) {
        // Each successful load builds a fresh adapter, which replaces the earlier one.
        PopupPersonAdapter adapter = new PopupPersonAdapter(this, context, persons,
                R.layout.item_widget_inferiors);
        personList.setAdapter(adapter);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Any action, including the first down, hides the popup, and returning true consumes the
        // event.
        hide();
        return true;
    }

}
