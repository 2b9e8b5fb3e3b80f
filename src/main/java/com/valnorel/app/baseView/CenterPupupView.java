/*
 * Plain vertical LinearLayout that centres its children vertically and paints the tab_bg colour
 * behind them; all three constructors apply the same setup through initView.
 */
package com.valnorel.app.baseView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.valnorel.app.R;

public class CenterPupupView extends LinearLayout {
	private Context context;

	public CenterPupupView(Context context) {
		super(context);
		initView(context);
	}

	public CenterPupupView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public CenterPupupView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;

		// These run after the super constructor has read XML attributes, so orientation, gravity
		// and background from XML are overridden.
		this.setOrientation(LinearLayout.VERTICAL);
		this.setGravity(Gravity.CENTER_VERTICAL);
		this.setBackgroundColor(getResources().getColor(R.color.tab_bg));

	}

}
