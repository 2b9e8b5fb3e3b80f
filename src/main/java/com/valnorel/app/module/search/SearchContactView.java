/*
 * Contact search form with name, phone and code fields plus reset and submit controls. Both
 * controls route to this view's onClick: reset empties the three fields, and submit reads them and
 * hands phone, code and name to the ContactSearchListener passed to setData. show and hide switch
 * the whole form between VISIBLE and GONE.
 */
package com.valnorel.app.module.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.baseView.ClearEditText;

/**
 * 搜索发布人页面
 */
public class SearchContactView extends LinearLayout implements View.OnClickListener {

    private View rootView;
    private RelativeLayout formLayout;
    private ClearEditText nameEdit;
    private ClearEditText phoneEdit;
    private ClearEditText codeEdit;
    private TextView resetText;
    private Button submitButton;

    private Context context;

    public SearchContactView(Context context) {
        super(context);
        initViews(context);
    }

    public SearchContactView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SearchContactView(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(final Context context) {
        this.context = context;
        rootView = LayoutInflater.from(this.context).inflate(R.layout.search_contact_view, this);
        formLayout = (RelativeLayout) rootView.findViewById(R.id.search_contact_layout);
        nameEdit = (ClearEditText) rootView.findViewById(R.id.contact_name_edittext);
        // The phone field is bound to contact_name_edittext2 and the code field to
        // organization_name_edittext, so a layout change must keep these ids matched to these
        // fields.
        phoneEdit = (ClearEditText) rootView.findViewById(R.id.contact_name_edittext2);
        codeEdit = (ClearEditText) rootView.findViewById(R.id.organization_name_edittext);
        resetText = (TextView) rootView.findViewById(R.id.contact_reset_tv);
        submitButton = (Button) rootView.findViewById(R.id.contact_submit_button);

        resetText.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    /**
     * Stays null until setData is called; while it is null, submit does nothing.
     */
    private ContactSearchListener listener;

    public void setData(int mode, ContactSearchListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clearing the fields does not notify the listener; a new search needs another submit.
            case R.id.contact_reset_tv:
                nameEdit.setText("");
                phoneEdit.setText("");
                codeEdit.setText("");
                break;
            // Arguments go in phone, code, name order to match onSearch, and the texts are sent as
            // typed, empty strings included.
            case R.id.contact_submit_button:
                // 根据选定的条件进行查询
                if (listener != null)
                    listener.onSearch(phoneEdit.getText().toString(), codeEdit.getText().toString(), nameEdit.getText().toString());
                break;
        }
    }

    public void show() {
        this.setVisibility(View.VISIBLE);
    }

    /**
     * GONE, unlike INVISIBLE, also gives up the form's space in its parent layout.
     */
    public void hide() {
        this.setVisibility(View.GONE);
    }

}
