/*
 * Bottom sheet with a content area, an OK button and a cancel button over a backdrop. Cancel and
 * backdrop taps hide it through onClick; the OK button does nothing until setOKListener wraps a
 * caller's listener in a VisibilityClickListener together with this view. show slides the backdrop
 * with top_in and the content with bottom_in before making the view visible.
 */
package com.valnorel.app.baseView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import com.valnorel.app.R;

public class BottomPopupView extends LinearLayout implements View.OnClickListener {

    private View rootView;
    private LinearLayout contentLayout;
    private Button okButton;
    private Button cancelButton;
    private Context context;

    public BottomPopupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public BottomPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BottomPopupView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * 初始化控件
     * 
     * @param context
     */
    private void initViews(Context context) {

        // View.inflate with this as parent returns this view, so rootView is the popup itself.
        rootView = View.inflate(context, R.layout.bottom_popup, this);

        contentLayout = (LinearLayout) rootView.findViewById(R.id.content_view);
        okButton = (Button) rootView.findViewById(R.id.bottom_ok_button);
        cancelButton = (Button) rootView.findViewById(R.id.bottom_cancel_button);

        // 如果点的是整个布局，则隐藏
        cancelButton.setOnClickListener(this);

        // Taps on cancel and on the backdrop both land in onClick, which hides the view.
        rootView.setOnClickListener(this);

        this.context = context;
    }

    /**
     * 设置确定按钮上的文字
     * 
     * @param string
     */
    public void setOKText(String string) {
        okButton.setText(string);
        // The text is also kept as the button's tag; getOKText reads the displayed text instead.
        okButton.setTag(string);
    }

    /**
     * 获取确定按钮上的文字
     */
    public String getOKText() {
        return okButton.getText().toString();
    }

    /**
     * 设置确定按钮的颜色
     * 
     * @param color
     */
    public void setOKTextColor(int color) {
        okButton.setTextColor(color);
    }

    public void setCancelTextColor(int color) {
        cancelButton.setTextColor(color);
    }

    /**
     * 设置确定按钮的点击监听
     * 
     * @param listener
     */
    public void setOKListener(View.OnClickListener listener) {
        // Each call replaces the previous OK listener.
        okButton.setOnClickListener(new VisibilityClickListener(this, listener));
    }

    /**
     * 显示控件
     */
    public void show() {

        rootView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.top_in));
        contentLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.bottom_in));
        this.setVisibility(View.VISIBLE);

    }

    /**
     * 隐藏控件
     */
    public void hide() {
        this.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Hides with INVISIBLE, like hide, so the view keeps its layout space.
        this.setVisibility(View.INVISIBLE);
    }
}
