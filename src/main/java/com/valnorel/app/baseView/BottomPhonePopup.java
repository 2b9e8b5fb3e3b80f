/*
 * Bottom sheet offering camera, album and cancel buttons: it builds the intent for the chosen
 * source and hands it with a request code to the IntentResultListener set through setCallBack,
 * leaving the caller to start it. Cancel or a tap on the backdrop hides the sheet; show plays the
 * top_in animation before making it visible.
 */
package com.valnorel.app.baseView;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import com.valnorel.app.R;
import com.valnorel.app.common.Utility;

import java.io.File;

/**
 * 底部拍照控件
 * 
 * 
 */
public class BottomPhonePopup extends LinearLayout implements View.OnClickListener {

    private Context context;
    private Button cameraButton;
    private Button albumButton;
    private Button cancelButton;
    private View rootView;

    /**
     * Must be set before the camera or album button is tapped, because onClick calls it without a
     * null check.
     */
    private IntentResultListener callBack;

    public BottomPhonePopup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public BottomPhonePopup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BottomPhonePopup(Context context) {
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
        // Inflating with this as parent returns this view, so rootView is the popup itself and its
        // click listener catches taps that no button takes.
        rootView = View.inflate(context, R.layout.bottom_phone_popup, this);

        cameraButton = (Button) rootView.findViewById(R.id.btn_camera);
        albumButton = (Button) rootView.findViewById(R.id.btn_album);
        cancelButton = (Button) rootView.findViewById(R.id.bottom_cancel_button);

        // 如果点的是整个布局，则隐藏
        cameraButton.setOnClickListener(this);
        albumButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        rootView.setOnClickListener(this);
    }

    /**
     * 点击事件的回调
     * 
     * @param callBack
     */
    public void setCallBack(IntentResultListener callBack) {
        this.callBack = callBack;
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

        final Intent intent;
        switch (id) {
        case R.id.btn_camera:
            intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // 下面这句指定调用相机拍照后的照片存储的路径
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Utility.getWritablePath(), "avatar.jpg")));
            // 300 marks a camera request and 301 an album pick, letting the receiver tell them
            // apart; the popup stays visible after either.
            callBack.onResult(intent, 300);
            break;

        case R.id.btn_album:
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            callBack.onResult(intent, 301);
            break;
        default:
            this.setVisibility(View.INVISIBLE);
            break;
        }
    }
}
