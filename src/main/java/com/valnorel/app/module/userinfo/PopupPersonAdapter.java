/*
 * List adapter for the popup's persons. Each row shows the person's full name, hides the degree
 * and phone views, and requests the avatar by person id, with callbacks that fill that row's
 * avatar view.
 */
package com.valnorel.app.module.userinfo;

import android.content.Context;
import android.view.View;

import com.valnorel.app.R;
import com.valnorel.app.adapter.HolderAdapter;
import com.valnorel.app.adapter.ViewHolder;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.ChargePerson;

import java.util.List;

class PopupPersonAdapter extends HolderAdapter<ChargePerson> {
	final InforiorsPopupView popupView;

	PopupPersonAdapter(InforiorsPopupView p_popupView,Context context, List<ChargePerson> data, int resource) {
		super(context, data, resource);
		popupView = p_popupView;
	}

	@Override
	public void bindView(ViewHolder holder, ChargePerson obj) {
		holder.setText2(R.id.inferiors_nameview, obj.fullname);
		// Degree and phone are hidden on every bind, so this popup never shows them.
		holder.findView(R.id.inferiors_degreeview).setVisibility(View.GONE);
		holder.findView(R.id.inferiors_phoneview).setVisibility(View.GONE);

		// Every bind makes a new avatar request, so a row that is bound again asks again.
		BusinessManager.getInstance().userModule().noticeAvatar(obj.id,
				new PersonAvatarLoadedCallback(this, holder),
				new PersonAvatarErrorCallback(this, holder));
	}
}
