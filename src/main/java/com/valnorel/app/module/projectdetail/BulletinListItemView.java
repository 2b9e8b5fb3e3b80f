/*
 * One row of a bulletin list showing the title, tender, opening time and creation date of a
 * BulletinInfo. The row is its own click listener: a tap opens the bulletin detail page through
 * GlobalStore's page helper, passing the bulletin and the type string given to setData.
 */
package com.valnorel.app.module.projectdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.AppHelper;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.module.BulletinInfo;

import java.util.HashMap;
import java.util.Map;

public class BulletinListItemView extends LinearLayout implements
		View.OnClickListener {
	private View rootView;
	private TextView titleText;
	private TextView tenderText;
	private TextView sourceText;
	private TextView dateText;

	private BulletinInfo bulletin;
	private String type;

	/**
	 * A null bulletin is stored but leaves the row's texts unchanged.
	 */
	public void setData(BulletinInfo data, String _type) {
		bulletin = data;
		type = _type;
		if (bulletin != null) {
			// Null title, tender and opening time are shown as empty text rather than "null".
			titleText
					.setText(bulletin.title == null ? "" : bulletin.title);

			// The tender and opening lines are each built from a string resource label, a space
			// and the value.
			String temp = getResources().getString(R.string.sngp_item_tender)
					+ " "
					+ (bulletin.tender == null ? "" : bulletin.tender);
			tenderText.setText(temp);
			final String opened = getResources().getString(
					R.string.sngp_item_opened)
					+ " "
					+ (bulletin.opened == null ? "" : bulletin.opened);
			// The opening time goes into the view named sourceText.
			sourceText.setText(opened);
			dateText.setText(AppHelper.truncateTo10(bulletin.created));
		}
	}

	public BulletinListItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public BulletinListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BulletinListItemView(Context context) {
		super(context);
		init(context);
	}

	@Override
	public void onClick(View v) {
		// The detail page receives the bulletin under the key Bulletin and the type under Type, as
		// they were at the last setData call.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Type", type);
		params.put("Bulletin", bulletin);
		GlobalStore.getPageHelper().openPage(
				Define.KEY_PAGEID.PAGE_BULLETIN_DETAIL, params);
	}

	private void init(Context context) {
		rootView = LayoutInflater.from(context).inflate(
				R.layout.module_common_list_item_view, this);
		titleText = (TextView) rootView.findViewById(R.id.titleText);
		tenderText = (TextView) rootView.findViewById(R.id.tenderText);
		sourceText = (TextView) rootView.findViewById(R.id.sourceText);
		dateText = (TextView) rootView.findViewById(R.id.dateText);

		setOnClickListener(this);
	}
}
