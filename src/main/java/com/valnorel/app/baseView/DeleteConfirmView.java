/*
 * Confirmation panel with a title, a message and OK and cancel buttons. setData fills the texts
 * and sets the DeleteConfirmListener; a tap on OK calls onDelete and a tap on cancel calls
 * onCancel. The panel never hides itself, so the caller decides when to call hide; show and hide
 * switch between VISIBLE and GONE without animation.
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

public class DeleteConfirmView extends LinearLayout {

	private Context context;
	private View rootView;

	private TextView titleView;
	private Button confirmButton;
	private Button cancelButton;
	private TextView messageView;

	DeleteConfirmListener confirmListener;

	public DeleteConfirmView(Context context) {
		super(context);
		initViews(context);
	}

	public DeleteConfirmView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public DeleteConfirmView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	private void initViews(Context context) {
		this.context = context;
		rootView = LayoutInflater.from(this.context).inflate(R.layout.delete_confirm_view, this);

		titleView = (TextView) rootView.findViewById(R.id.delete_confirm_title);
		confirmButton = (Button) rootView.findViewById(R.id.delete_confirm_ok_button);
		cancelButton = (Button) rootView.findViewById(R.id.delete_confirm_cancel_button);
		messageView = (TextView) rootView.findViewById(R.id.delete_confirm_message);

		// clickListener is initialised as a field, which happens after super and before initViews,
		// so it is set here; the root gets no listener, so backdrop taps do nothing.
		confirmButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);

	}

	/**
	 * 设置标题、回调
	 * 
	 * @param title
	 * @param message
	 * @param listener
	 */
	public void setData(String title, String message, DeleteConfirmListener listener) {
		titleView.setText(title);
		messageView.setText(message);
		confirmListener = listener;
	}

	/**
	 * 显示
	 */
	public void show() {
		this.setVisibility(View.VISIBLE);
	}

	/**
	 * 隐藏
	 */
	public void hide() {
		this.setVisibility(View.GONE);
	}

	/**
	 * 点击事件的监听
	 */
	private ThrottledClickListener clickListener = new ThrottledClickListener() {

		@Override
		public void onSafeClick(View v) {
			if (v.getId() == R.id.delete_confirm_ok_button) {
				// 点击了确定按钮
				if(null != confirmListener){
					confirmListener.onDelete();
				}
			} else {
				//点击取消按钮
				if(null != confirmListener){
					confirmListener.onCancel();
				}
			}
		}
	};
}
