/*
 * EditText that shows a clear icon on its right while it has focus and holds text, and empties
 * itself when a touch is released over that icon. It is its own focus and text listener, keeping
 * focus in a field so text edits update the icon only while focused. setText is overridden to put
 * the cursor after the new text.
 */
package com.valnorel.app.baseView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valnorel.app.R;

public class ClearEditText extends EditText implements TextWatcher, View.OnFocusChangeListener {

	private Drawable clearIcon;
	private boolean focused;

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initClearIcon();
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		initClearIcon();
	}

	public ClearEditText(Context context) {
		super(context);
		initClearIcon();
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		focused = hasFocus;
		if (hasFocus) {
			setClearIconVisible(getText().length() > 0);
		} else {
			setClearIconVisible(false);
		}
	}

	@Override
	public void setText(CharSequence text, TextView.BufferType type) {
		super.setText(text, type);
		// 将光标移动到最后面
		CharSequence charSeq = getText();
		Selection.setSelection((Editable) charSeq, charSeq.length());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		if (focused) {
			setClearIconVisible(s.length() > 0);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	private void initClearIcon() {
		// Uses the right-hand drawable given in XML, falling back to clear_search;
		// setCompoundDrawables needs explicit bounds, hence setBounds.
		clearIcon = getCompoundDrawables()[2];
		if (clearIcon == null) {
			clearIcon = getResources().getDrawable(R.drawable.clear_search);
		}
		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
		setClearIconVisible(false);
		// The view is its own focus listener; replacing it through setOnFocusChangeListener would
		// leave focused stale and the icon out of step.
		setOnFocusChangeListener(this);
		addTextChangedListener(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 抬起时若落在右侧清除图标区域内，则清空文字
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (getCompoundDrawables()[2] != null) {
				int x = (int) event.getX();
				int y = (int) event.getY();
				// bitmapWidth holds the icon's height and bitmapHeight the gap above it: view
				// height 100 and icon 40 give a hit band 30 < y < 70, while x must lie between
				// width minus total right padding and width minus plain right padding.
				int bitmapWidth = getCompoundDrawables()[2].getBounds().height();
				int bitmapHeight = (getHeight() - bitmapWidth) / 2;
				boolean isInnerWidth = x > getWidth() - getTotalPaddingRight() && x < getWidth() - getPaddingRight();
				boolean isInnerHeight = y > bitmapHeight && y < bitmapWidth + bitmapHeight;
				if (isInnerWidth && isInnerHeight) {
					// Clearing goes through the overridden setText and onTextChanged, which hides
					// the icon; the event still passes on to super.
					setText("");
				}
			}
		}

		return super.onTouchEvent(event);
	}

	protected void setClearIconVisible(boolean visible) {
		Drawable normal = visible ? clearIcon : null;
		setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], normal, getCompoundDrawables()[3]);
	}
}
