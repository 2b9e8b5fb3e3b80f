/*
 * Centered popup listing enterprise contacts. setData titles it by contact type, then rebuilds the
 * content area with one EnterpriseContact row per map, each wired to the same
 * StringChoiceListener, and thin divider lines between rows. Any tap that reaches the popup itself
 * hides it; show animates backdrop and content with top_in first.
 */
package com.valnorel.app.baseView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.AppHelper;
import com.valnorel.app.module.projectdetail.EnterpriseContact;
import com.valnorel.app.module.projectdetail.StringChoiceListener;

import java.util.List;
import java.util.Map;

/**
 * 中间媒系我们后的弹窗
 * 
 * 
 */
public class CenterEnterpriseContactPopupView extends LinearLayout implements View.OnClickListener {

	private LinearLayout contentLayout;
	private TextView titleView;
	private View rootView;

	private Context context;

	private List<Map<String, Object>> contacts;
	private StringChoiceListener contactListener;

	public CenterEnterpriseContactPopupView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	public CenterEnterpriseContactPopupView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public CenterEnterpriseContactPopupView(Context context) {
		super(context);
		initViews(context);
	}

	/**
	 * 初始化控件
	 * 
	 * @param context
	 */
	private void initViews(Context context) {

		rootView = View.inflate(context, R.layout.center_view, this);

		contentLayout = (LinearLayout) rootView.findViewById(2131493593);
		titleView = (TextView) rootView.findViewById(R.id.center_view_title);

		this.context = context;

		rootView.setOnClickListener(this);
	}

	/**
	 * intentType 0销售联系人，1质量联系人，2售后联系人
	 * 
	 * @param data
	 * @param listener
	 */
	public void setData(List<Map<String, Object>> data, StringChoiceListener listener, int intentType) {

		contacts = data;
		contactListener = listener;

		// 0, 1 and 2 pick the sale, quality and finance contact titles; any other value leaves the
		// previous title in place.
		switch (intentType) {
		case 0:
			titleView.setText(getResources().getString(R.string.enterprise_sale_contact));
			break;
		case 1:
			titleView.setText(getResources().getString(R.string.enterprise_quality_contact));
			break;
		case 2:
			titleView.setText(getResources().getString(R.string.enterprise_finance_contact));
			break;
		default:
			break;
		}

		// Clearing first makes setData a full rebuild, so repeated calls do not stack rows; an
		// empty list leaves the area empty, and data must not be null.
		contentLayout.removeAllViews();
		for (int i = 0; i < contacts.size(); i++) {
			EnterpriseContact contact = new EnterpriseContact(context);
			contact.setData(contacts.get(i));
			contact.setClickListener(contactListener);
			contentLayout.addView(contact);

			// A divider follows every row but the last: three contacts give row, line, row, line,
			// row.
			if (i != contacts.size() - 1) {
				ImageView lineView = new ImageView(context);
				// width,height
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, AppHelper.dpToPx(context, 1f));
				layoutParams.setMargins(10, 10, 10, 10);
				lineView.setBackgroundColor(this.getResources().getColor(R.color.line_color));
				lineView.setLayoutParams(layoutParams);
				contentLayout.addView(lineView, layoutParams);
			}
		}

	}

	/**
	 * 显示控件
	 */
	public void show() {
		rootView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.top_in));
		contentLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.top_in));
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
		// Registered on rootView, which is this view, so taps on the popup that no child handles
		// hide it.
		this.setVisibility(View.INVISIBLE);
	}
}
