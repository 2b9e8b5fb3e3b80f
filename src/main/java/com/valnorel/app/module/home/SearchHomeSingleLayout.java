/*
 * Shows one bulletin as a card with its title, a tenderer or subscriber line, location, release
 * date and type. setData fills the views from a BulletinInfo. Tapping the card opens the temporary
 * login page.
 */
package com.valnorel.app.module.home;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.ProjectCodes;
import com.valnorel.app.business.module.BulletinInfo;
import com.valnorel.app.common.Utility;

public class SearchHomeSingleLayout extends LinearLayout implements
		View.OnClickListener {
	private Context context;
	
	private TextView titleView;
	private TextView tenderView;
	private TextView locationView;
	private TextView klassView;
	private TextView dateView;
	private CardView card;
	
	public SearchHomeSingleLayout(Context context) {
		super(context);
		init(context);
	}

	public SearchHomeSingleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public SearchHomeSingleLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		View view = LayoutInflater.from(context).inflate(
				R.layout.adapter_bulletin_search_result, this);
		
		card = (CardView) view.findViewById(R.id.layoutCard);
		card.setOnClickListener(this);
		titleView = (TextView) view.findViewById(R.id.title);
		tenderView = (TextView) view.findViewById(R.id.publisher_cnt);
		// The field names and view ids differ here: locationView is bound to the view with id
		// date, and dateView to the view with id published.
		locationView = (TextView) view.findViewById(R.id.date);
		dateView = (TextView) view.findViewById(R.id.published);
		klassView = (TextView) view.findViewById(R.id.keyword_cnt);
	}

	public void setData(BulletinInfo bulletin, String projectCode) {
		titleView.setText(bulletin.title);
		// Project code 3 labels the party as subscriber; any other code labels it as tenderer. A
		// null tender shows only the label. projectCode must not be null.
		if (projectCode.equalsIgnoreCase(ProjectCodes.PROJECT_CODE_3)) {
			tenderView.setText(context.getString(R.string.txt_subscriber) + (bulletin.tender == null ? "" : bulletin.tender));	
		} else {
			tenderView.setText(context.getString(R.string.txt_tenderer) + (bulletin.tender == null ? "" : bulletin.tender));	
		}
		// The location string is shown after translation by Utility.transtateLocation.
		locationView.setText(context.getString(R.string.txt_location) + Utility.transtateLocation(bulletin.location));
		// Only a released string longer than 10 characters is cut to its first 10. A string of 10
		// characters or fewer leaves the date view unchanged.
		if (!TextUtils.isEmpty(bulletin.released) && bulletin.released.length() > 10) {
			dateView.setText(bulletin.released.substring(0, 10));
		}
		// An empty or null klass leaves the type view unchanged. Otherwise the value is translated
		// by Utility.translateBulletinType.
		if (!TextUtils.isEmpty(bulletin.klass)) {
			klassView.setText(Utility.translateBulletinType(bulletin.klass));
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
			case R.id.layoutCard:
				// Opens the temporary login page with no parameters, whatever bulletin the card
				// shows.
				GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_LOGIN_TEMPORARY, null);
				break;
	
			default:
				break;
		}
	}
}
