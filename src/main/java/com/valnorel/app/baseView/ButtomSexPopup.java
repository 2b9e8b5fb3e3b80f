/*
 * Two-choice bottom sheet built on the bottom_phone_popup layout: setButtonText relabels the first
 * two buttons, a tap on the first calls onConfirm and on the second onCancel of the
 * BottomPopupListener, and cancel or backdrop taps hide the sheet. The listener is optional;
 * without one the two choices do nothing.
 */
package com.valnorel.app.baseView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import com.valnorel.app.R;

/**
 * 底部选择性别界面
 * 
 * 
 */
public class ButtomSexPopup extends LinearLayout implements View.OnClickListener {

    private Button selectButton;//主要用来点击取消按钮
    private Button albumButton;
    private Button photoButton;
    private Context context;
    private View rootView;
    private BottomPopupListener sexListener;

    public ButtomSexPopup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public ButtomSexPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ButtomSexPopup(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * 初始化控件
     * 
     * @param context
     */
    private void initViews(Context context) {
        this.context = context;
        rootView = View.inflate(context, R.layout.bottom_phone_popup, this);

        // The camera and album ids of the shared layout serve as the first and second choice;
        // albumButton holds the first and photoButton the second.
        albumButton = (Button) rootView.findViewById(R.id.btn_camera);
        photoButton = (Button) rootView.findViewById(R.id.btn_album);
        selectButton = (Button) rootView.findViewById(R.id.bottom_cancel_button);

        // 设置点击
        albumButton.setOnClickListener(this);
        photoButton.setOnClickListener(this);
        selectButton.setOnClickListener(this);

        // 隐藏popup
        rootView.setOnClickListener(this);
    }

    /**
     * 设置数据
     * 
     * @param maleButtonText 点击第一个按钮文字
     * @param femaleButtonText 点击第二个按钮文字
     */
    public void setButtonText(String maleButtonText, String femaleButtonText) {
        albumButton.setText(maleButtonText);
        photoButton.setText(femaleButtonText);

    }

    /**
     * 显示控件
     */
    public void show() {
        rootView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.top_in));
        this.setVisibility(View.VISIBLE);
    }

    public void hide() {
        this.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
        // Neither choice hides the popup by itself.
        case R.id.btn_camera://点击第一个按钮
            if (sexListener != null) {
                sexListener.onConfirm();
            }
            break;
        case R.id.btn_album://点击第二个按钮
            if (sexListener != null) {
                sexListener.onCancel();
            }
            break;
        default://点击取消按钮或空白处
            // Uses GONE, whereas hide uses INVISIBLE, so a dismissed sheet gives up its layout
            // space.
            this.setVisibility(View.GONE);
            break;
        }

    }

    /**
     * 底部选择性别监听
     * 
     * @param listener
     */
    public void setButtomSexPopClickListener(BottomPopupListener listener) {
        this.sexListener = listener;
    }
}
