/*
 * A dismissible prompt bar that inflates its own layout, shows a message and labels its action
 * text according to an int type. The whole bar and the action text both send clicks to onClick.
 * For the action text, onClick either opens the temporary login page (type 1) or, when the host is
 * an ExhibitionActivity, selects menu item 1; every click then hides the bar. setData has to run
 * before a click to choose the branch, because type starts at 0.
 */
package com.valnorel.app.module.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.activity.ExhibitionActivity;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;

public class HomeHotPromptLayout extends LinearLayout implements View.OnClickListener {

    private TextView messageView;

    private TextView actionView;

    /**
     * Starts at 0, so until setData runs the action text takes the non-login branch.
     */
    private int type = 0;

    /**
     * Kept from construction for the string lookups in setData and the ExhibitionActivity check in
     * onClick.
     */
    private Context context;

    public HomeHotPromptLayout(Context context) {
        super(context);

        initViews(context);
    }

    public HomeHotPromptLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    public HomeHotPromptLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initViews(context);
    }

    private void initViews(Context context)
    {
        this.context = context;
        View itemView = LayoutInflater.from(context).inflate(2130903176, this);
        itemView.setOnClickListener(this);

        messageView = (TextView)itemView.findViewById(R.id.prompt_txt);
        actionView = (TextView)itemView.findViewById(R.id.action_txt);
        actionView.setOnClickListener(this);
    }

    public void setData(int type, String massage)
    {
        this.type = type;
        messageView.setText(massage);
        // Only type 1 gets the first action label; any other value, including 0 or a negative,
        // gets the second.
        if(type==1)
        {
            actionView.setText(context.getString(2131100122));
        }
        else
        {
            actionView.setText(context.getString(2131100323));
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Both branches end in hide, so the bar closes even when the host is not an
            // ExhibitionActivity and nothing else happens.
            case R.id.action_txt:
            {
                if(type==1)
                {
                    GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_LOGIN_TEMPORARY, null);
                }
                else
                {
                    if(context instanceof ExhibitionActivity)
                    {
                        ((ExhibitionActivity)context).selectMenuItem(1);
                    }
                }
                hide();
                break;
            }
            // A click on the bar outside the action text only dismisses it.
            default:
            {
                hide();
                break;
            }
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the bar also gives up its layout space.
     */
    public void hide()
    {
        this.setVisibility(GONE);
    }

}
