/*
 * A mask that covers a screen with an icon, a title and a description chosen by a numeric case,
 * plus an action button and a phone row. setData picks the texts and sets the action label from
 * the user's upgrade flag. Tapping the action starts an upgrade when that flag is 0, and tracks
 * the stored jumpUrl as a statistics event when it is not empty. The phone row opens a bottom
 * popup whose OK text is the service number, and callPhone opens the dialer with that number.
 */
package com.valnorel.app.baseView;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.BusinessManager;

public class PromptMaskLayout extends LinearLayout implements View.OnClickListener {

    Context context;
    private ImageView iconView;
    private TextView titleText;
    private TextView descText;
    private TextView extraText;
    private LinearLayout firstLayout;
    private LinearLayout backgroundLayout;
    private LinearLayout phoneLayout;
    TextView actionText;
    private BottomPopupView popup;
    /**
     * Name of the statistics event sent when the action is tapped; an empty value means no event.
     */
    private String jumpUrl = "";

    public PromptMaskLayout(Context context) {
        super(context);
        initView(context);
    }

    public PromptMaskLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PromptMaskLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_prompt_mask, this);
        // backgroundLayout and firstLayout refer to the same first_layout view.
        backgroundLayout = (LinearLayout) view.findViewById(R.id.first_layout);
        // The listener makes the mask clickable, so taps on it do not reach views beneath. onClick
        // has no case for it, so such a tap does nothing else.
        backgroundLayout.setOnClickListener(this);
        actionText = (TextView) view.findViewById(R.id.action_text);
        actionText.setOnClickListener(this);
        phoneLayout = (LinearLayout) view.findViewById(R.id.phone_layout);
        phoneLayout.setOnClickListener(this);
        firstLayout = (LinearLayout) view.findViewById(R.id.first_layout);
        popup = (BottomPopupView) view.findViewById(R.id.popup);
        iconView = (ImageView) view.findViewById(R.id.icon_view);
        titleText = (TextView) view.findViewById(R.id.title_text);
        descText = (TextView) view.findViewById(R.id.desc_text);
        extraText = (TextView) view.findViewById(R.id.extra_text);
        // The popup was found above, so its texts and OK listener can be set here.
        initPopup();
    }

    /**
     * A pr from 0 to 4 selects the content. Other values leave the icon and texts as they were but
     * still update the action label.
     */
    public void setData(int pr) {
        if (pr == 0) {
            iconView.setImageResource(R.drawable.icon_no_customer);
            titleText.setText(context.getString(R.string.no_customer));
            descText.setText(context.getString(R.string.no_customer_desc));
            extraText.setVisibility(View.GONE);
        } else if (pr == 1) {
            iconView.setImageResource(R.drawable.icon_old_customer);
            titleText.setText(context.getString(R.string.old_customer));
            descText.setText(context.getString(R.string.old_customer_desc));
            extraText.setVisibility(View.GONE);
        } else if (pr == 2) {
            iconView.setImageResource(R.drawable.car_list_placeholder);
            titleText.setText(context.getString(R.string.no_car));
            descText.setText(context.getString(R.string.no_car_desc));
            extraText.setVisibility(View.GONE);
        } else if (pr == 3) {
            iconView.setImageResource(R.drawable.loan_empty);
            titleText.setText(context.getString(R.string.no_loan));
            descText.setText(context.getString(R.string.no_loan_desc));
            // Cases 3 and 4 also show the extra text and end with the second description string,
            // which replaces the one set just before.
            extraText.setVisibility(View.VISIBLE);
            descText.setText(context.getString(R.string.no_loan_desc_2));
        } else if (pr == 4) {
            iconView.setImageResource(R.drawable.qingsuan);
            titleText.setText(context.getString(R.string.no_clear_rate));
            descText.setText(context.getString(R.string.no_clear_rate_desc));

            extraText.setVisibility(View.VISIBLE);
            descText.setText(context.getString(R.string.no_clear_rate_desc_2));
        }

        if (BusinessManager.getInstance().userModule().has_upgrade() == 0) {
            actionText.setText(context.getString(R.string.account_mobile));
        } else {
            actionText.setText(context.getString(R.string.account_apply_open));
            actionText.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_mask));
        }
    }

    /**
     * Sets the event name, the background and the content together; pr goes straight to setData.
     */
    public void setBackGround(int pr, int bg, String jumpUrl) {
        this.jumpUrl = jumpUrl;
        backgroundLayout.setBackgroundResource(bg);
        setData(pr);
    }

    /**
     * Clears the event name, so action taps track nothing, and leaves the icon and texts
     * untouched.
     */
    public void setBackGround(int bg) {
        jumpUrl = "";
        backgroundLayout.setBackgroundResource(bg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_text:
                // Upgrading and tracking the jumpUrl event are independent. One tap can do both,
                // or neither when already upgraded and no event is set.
                if (BusinessManager.getInstance().userModule().has_upgrade() == 0) {
                    upgrade2();
                }
                if (!TextUtils.isEmpty(jumpUrl)) {
                    GlobalStore.getStatisticsHelper().trackEvent(jumpUrl);
                }
                break;
            case R.id.phone_layout:
                popup.show();
                break;
        }
    }

    /**
     * Hands the upgrade to the user module with success and error callbacks built from this view.
     */
    private void upgrade2() {
        BusinessManager.getInstance().userModule().upgrade(new UpgradeSuccessCallback(this),
                new UpgradeErrorCallback(this));
    }

    /**
     * Both popup buttons use blue text, and the OK label is the service number itself.
     */
    private void initPopup(){
        popup.setOKText(context.getString(R.string.call_service_tel));
        popup.setOKTextColor(getResources().getColor(R.color.blue));
        popup.setCancelTextColor(getResources().getColor(R.color.blue));
        popup.setOKListener(new MaskClickListener(this));

    }

    /**
     * ACTION_DIAL fills the dialer with the number without placing the call.
     * FLAG_ACTIVITY_NEW_TASK lets startActivity run when the stored context is not an Activity.
     */
    final void callPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + getResources().getString(R.string.call_service_tel)));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
