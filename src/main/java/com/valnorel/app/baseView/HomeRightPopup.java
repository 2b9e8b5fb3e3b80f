/*
 * Right-hand menu on the home screen with up to three buttons. setButtonText shows a button only
 * when its text is non-empty, button taps call onFirst, onSecond or onThird of the
 * TripleActionListener, and any other tap on the popup hides it. show and hide only toggle between
 * VISIBLE and GONE.
 */
package com.valnorel.app.baseView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.valnorel.app.R;

/**
 * 首页右侧弹出
 * 
 * 
 */
public class HomeRightPopup extends LinearLayout implements View.OnClickListener {

	private Button firstButton, secondButton, thirdButton;
	private Context context;
	private View rootView;
	private TripleActionListener clickListener;

	public HomeRightPopup(Context context) {
		super(context);
		initViews(context);
	}

	public HomeRightPopup(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public HomeRightPopup(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	/**
	 * 隐藏控件
	 */
	public void hide() {
		this.setVisibility(View.GONE);
	}

	/**
	 * 显示控件
	 */
	public void show() {
		this.setVisibility(View.VISIBLE);
	}

	private void initViews(Context context) {
		this.context = context;
		rootView = LayoutInflater.from(this.context).inflate(R.layout.home_right_menu, this);

		firstButton = (Button) rootView.findViewById(R.id.home_right_referee_button);
		secondButton = (Button) rootView.findViewById(R.id.home_right_bidding_agency_button);
		thirdButton = (Button) rootView.findViewById(R.id.home_right_invite_button);

		firstButton.setOnClickListener(this);
		secondButton.setOnClickListener(this);
		thirdButton.setOnClickListener(this);
		// rootView is this view itself (inflated with this as parent), so taps outside the buttons
		// land in the default branch.
		rootView.setOnClickListener(this);
	}

	/**
	 * 设置文字
	 * 
	 * @param first
	 * @param second
	 * @param third
	 */
	public void setButtonText(String first, String second, String third) {
		// TextUtils.isEmpty treats null and "" alike: setButtonText("A", "", null) leaves only the
		// first button showing.
		if (TextUtils.isEmpty(first)) {
			firstButton.setVisibility(View.GONE);
		} else {
			firstButton.setVisibility(View.VISIBLE);
			firstButton.setText(first);
		}

		if (TextUtils.isEmpty(second)) {
			secondButton.setVisibility(View.GONE);
		} else {
			secondButton.setVisibility(View.VISIBLE);
			secondButton.setText(second);
		}

		if (TextUtils.isEmpty(third)) {
			thirdButton.setVisibility(View.GONE);
		} else {
			thirdButton.setVisibility(View.VISIBLE);
			thirdButton.setText(third);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// A button tap calls the listener but leaves the menu open; the listener is optional.
		switch (id) {
		case R.id.home_right_referee_button:
			// 点击第一个按钮
			if (null != clickListener) {
				clickListener.onFirst();
			}
			break;
		case R.id.home_right_bidding_agency_button:
			// 点击第二个按钮
			if (null != clickListener) {
				clickListener.onSecond();
			}
			break;
		case R.id.home_right_invite_button:
			// 点击第三个按钮
			if (null != clickListener) {
				clickListener.onThird();
			}
			break;
		default:
			// GONE, the same state hide sets.
			this.setVisibility(View.GONE);
			break;
		}
	}

	/**
	 * 添加点击回调
	 * 
	 * @param listener
	 */
	public void setHomeRightPopupClickListener(TripleActionListener listener) {
		// Replaces any earlier listener; null turns the buttons into no-ops.
		this.clickListener = listener;
	}

}
