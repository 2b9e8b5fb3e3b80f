/*
 * An overlay for signed-out use that inflates its own layout. Callers can swap the background
 * resource of its main layout, and the login button opens the temporary login page.
 */
package com.valnorel.app.module.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;

public class NotLoginMarkLayout extends LinearLayout implements View.OnClickListener {

    private LinearLayout backLayout;

    private Button loginButton;

    public NotLoginMarkLayout(Context context) {
        super(context);

        initViews(context);
    }

    public NotLoginMarkLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    public NotLoginMarkLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initViews(context);
    }

    private void initViews(Context context) {
        View itemView = LayoutInflater.from(context).inflate(2130903192, this);

        backLayout = (LinearLayout)itemView.findViewById(R.id.main_back_layout);
        loginButton = (Button)itemView.findViewById(R.id.login_button);
        loginButton.setOnClickListener(this);
    }

    /**
     * The id is passed straight to setBackgroundResource on the inner main layout, not on this
     * view itself.
     */
    public void setBackImage(int id)
    {
        backLayout.setBackgroundResource(id);
    }

    /**
     * Only the login button registers this listener, so the switch has a single case and any other
     * id does nothing.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.login_button:
            {
                GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_LOGIN_TEMPORARY, null);
                break;
            }
        }
    }
}
