/*
 * Bottom sheet reusing the bottom_phone_popup layout with two labelled actions and a cancel
 * button. Every tap, backdrop included, goes through one ThrottledClickListener's onSafeClick: the
 * two buttons call onFirstAction and onSecondAction on the ThreeRowListener, and anything else
 * hides the sheet. setData supplies the two labels; show animates backdrop and content before
 * making it visible.
 */
package com.valnorel.app.baseView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import com.valnorel.app.R;
import com.valnorel.app.custom.ThrottledClickListener;

/**
 * 底部三行文字选择控件
 * 
 * 
 */
public class ButtomThreeRowPopup extends LinearLayout {

	private LinearLayout contentLayout;
	private Button firstButton;
	private Button secondButton;
	private Button cancelButton;
	private View rootView;
	private Context context;

	/**
	 * Package-visible and null until setButtomClickListener; the click handler checks it before
	 * use.
	 */
	ThreeRowListener buttonListener;

	public ButtomThreeRowPopup(Context context) {
		super(context);
		initViews(context);
	}

	public ButtomThreeRowPopup(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public ButtomThreeRowPopup(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	private void initViews(Context context) {
		this.context = context;
		rootView = View.inflate(context, R.layout.bottom_phone_popup, this);

		// Content area looked up by a numeric id; show animates it with bottom_in.
		contentLayout = (LinearLayout) rootView.findViewById(2131493796);
		firstButton = (Button) rootView.findViewById(R.id.btn_camera);
		secondButton = (Button) rootView.findViewById(R.id.btn_album);
		cancelButton = (Button) rootView.findViewById(R.id.bottom_cancel_button);

		// clickListener is a field initialiser, which Java runs right after the super constructor
		// and before initViews, so it is already non-null here.
		firstButton.setOnClickListener(clickListener);
		secondButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
		// 点击全屏隐藏
		rootView.setOnClickListener(clickListener);
	}

	private ThrottledClickListener clickListener = new ThrottledClickListener() {
		@Override
		public void onSafeClick(View v) {
			int id = v.getId();
			switch(id){
				case R.id.btn_camera:
					// 点击第一个按钮
					if(null != buttonListener)
						buttonListener.onFirstAction();
					break;
				case R.id.btn_album:
					// 点击第二个按钮
					if(null != buttonListener)
						buttonListener.onSecondAction();
					break;
				default:
					// GONE frees the layout space, unlike hide, which only makes the view
					// INVISIBLE.
					setVisibility(View.GONE);
					break;
			}
		}
	};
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

	public void setButtomClickListener(ThreeRowListener listener) {
		this.buttonListener = listener;
	}

	/**
	 * 设置文字
	 * 
	 * @param first
	 * @param second
	 */
	public void setData(String first, String second) {
		firstButton.setText(first);
		secondButton.setText(second);
	}

}
