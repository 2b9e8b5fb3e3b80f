/*
 * A LinearLayout that shows a message and an optional action button, filled from a type code
 * passed to setData. The button's click goes to a listener object built from this view, and
 * performAction fires that click from code.
 */
package com.valnorel.app.baseView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.custom.ThrottledClickListener;

public class NoPermissionView extends LinearLayout {

    Context context;

    private Button actionButton;
    private View rootView;
    private TextView messageText;
    private String type;

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * initView attaches it to the button.
     */
    private ThrottledClickListener clickListener = new NoPermissionClickListener(this);

    public NoPermissionView(Context context) {
        super(context);
        initView(context);
    }

    public NoPermissionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NoPermissionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(this.context).inflate(R.layout.no_permission_layout, this);
        messageText = (TextView) rootView.findViewById(R.id.message_text);
        actionButton = (Button) rootView.findViewById(R.id.action_button);
        actionButton.setOnClickListener(clickListener);

    }

    public void hide() {
        this.setVisibility(GONE);
    }

    public void show() {
        this.setVisibility(VISIBLE);
    }

    public void performAction() {
        actionButton.performClick();
    }

    /**
     * pr must not be null. It is compared case-insensitively with two literals: the first shows
     * the caller's message together with the button, and the second shows a fixed resource text
     * and hides the button. Any other value is still stored in type but leaves the view unchanged.
     */
    public void setData(String pr, String message) {
        this.type = pr;
        if (type.equalsIgnoreCase("刘")) {
            messageText.setText(message);
            actionButton.setVisibility(View.VISIBLE);
        } else if (type.equalsIgnoreCase("心弱")) {
            messageText.setText(context.getString(R.string.permission_no_xinruo));
            actionButton.setVisibility(View.GONE);
        }
    }
}
