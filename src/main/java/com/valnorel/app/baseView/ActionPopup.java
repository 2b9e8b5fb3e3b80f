/*
 * Full-screen popup window with a bottom panel that holds a confirm button and a cancel button.
 * The constructor inflates the content and wires cancel and the content view to onClick, which
 * dismisses. Callers then set the confirm text, colour and listener and call showAtBottom. That
 * method starts one animation on the content and one on the panel, then shows the window with
 * bottom gravity over the anchor's window.
 */
package com.valnorel.app.baseView;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.valnorel.app.R;

public class ActionPopup extends PopupWindow implements View.OnClickListener {

    private View contentView;
    private LinearLayout panel;
    private Button confirmButton;
    private Button cancelButton;
    private Context context;

    public ActionPopup(Context context) {
        contentView = View.inflate(context, 2130903157,
                null);
        panel = (LinearLayout) contentView.findViewById(R.id.popup_panel);
        confirmButton = (Button) contentView.findViewById(R.id.popup_btn_confirm);
        cancelButton = (Button) contentView.findViewById(R.id.popup_btn_cancel);
        // Cancel and the content view share onClick, so both dismiss; confirm gets no listener
        // until setConfirmListener is called.
        cancelButton.setOnClickListener(this);
        contentView.setOnClickListener(this);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        // PopupWindow relies on a non-null background for dismissing on outside touches and the
        // back key, so an empty drawable is set.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(contentView);
        this.context = context;
    }

    public void setConfirmText(String text) {
        confirmButton.setText(text);
        // The text is also kept as the tag, so it can be read back later with getTag.
        confirmButton.setTag(text);
    }

    public void setConfirmTextColor(int color) {
        this.confirmButton.setTextColor(color);
    }

    public void setConfirmListener(View.OnClickListener onClickListener) {
        confirmButton.setOnClickListener(new ActionPopupClickListener(this, onClickListener));
    }

    public void showAtBottom(View anchor) {
        Animation animFade = AnimationUtils.loadAnimation(context, 2130968578);
        contentView.startAnimation(animFade);
        Animation animSlide = AnimationUtils.loadAnimation(context, 2130968576);
        panel.startAnimation(animSlide);
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        update();
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
