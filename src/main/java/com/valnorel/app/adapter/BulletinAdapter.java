/*
 * Binds a list of BulletinInfo to rows of bulletin_item_view, reusing inflated rows through a
 * BulletinViewHolder kept in each row's tag. Each row shows a title, a permission icon, a
 * tenderer, a translated location, a release date and a translated category. Which tenderer
 * appears depends on filterType: under ProjectCodes.PROJECT_CODE_3 it is picked from the tenderers
 * array by keyword, otherwise the single tender field is used. setBulletins swaps in a new list
 * and makes the attached list view redraw.
 */
package com.valnorel.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.ProjectCodes;
import com.valnorel.app.business.module.BulletinInfo;
import com.valnorel.app.common.Utility;

import java.util.List;

public class BulletinAdapter extends BaseAdapter {
	private int viewMode = 1;
	private Context context;
	private List<BulletinInfo> bulletins;
	private String filterType = "";
	private String keyword = "";

	public BulletinAdapter(Context context, List<BulletinInfo> bulletins, String filterType, String keyword) {
		super();
		this.context = context;
		this.bulletins = bulletins;
		this.filterType = filterType;
		this.keyword = keyword;
	}

	/**
	 * Keeps the given list itself; notifyDataSetChanged makes the list view call getCount and
	 * getView again against it.
	 */
	public void setBulletins(List<BulletinInfo> data){
		this.bulletins = data;
		notifyDataSetChanged() ;
	}
	
	@Override
	public int getCount() {
		return bulletins.size();
	}

	@Override
	public Object getItem(int index) {
		return bulletins.get(index);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BulletinViewHolder holder = null;
		// Only a newly inflated row looks up its child views and caches them in a holder; a reused
		// row takes the holder back from its tag.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.bulletin_item_view, null);
			holder = new BulletinViewHolder(this);
			holder.title = (TextView) convertView.findViewById(R.id.bulletin_title_view);
			holder.tenderer = (TextView) convertView.findViewById(R.id.bulletin_tenderer_view);
			holder.location = (TextView) convertView.findViewById(R.id.bulletin_location_view);
			holder.category = (TextView) convertView.findViewById(R.id.bulletin_category_view);
			holder.releaseDate = (TextView) convertView.findViewById(R.id.bulletin_releasedate_view);
			holder.permissionIcon = (ImageView) convertView.findViewById(R.id.bulletin_permission_icon);
			convertView.setTag(holder);
		} else {
			holder = (BulletinViewHolder) convertView.getTag();
        }
		
		holder.title.setText(bulletins.get(position).title);
		
		// Permission 1 shows the icon, and 0 or 2 hide it.
		if(bulletins.get(position).permission == 1){
			holder.permissionIcon.setVisibility(View.VISIBLE);
		}else if(bulletins.get(position).permission == 2 || bulletins.get(position).permission == 0){
			holder.permissionIcon.setVisibility(View.GONE);
		}
		
		// filterType is compared ignoring case. The first tenderer containing keyword is shown,
		// else the first tenderer; e.g. tenderers {"North Co", "South Build"} with keyword "Build"
		// shows "South Build". An empty keyword matches the first entry.
		if (filterType.equalsIgnoreCase(ProjectCodes.PROJECT_CODE_3)) {
			boolean contains = false;
			if (bulletins.get(position).tenderers != null && bulletins.get(position).tenderers.length > 0) {
				for (String t : bulletins.get(position).tenderers) {
					if (t.contains(keyword)) {
						holder.tenderer.setText(t);
						contains = true;
						break;
					}
				}
				if (!contains) {
					holder.tenderer.setText(bulletins.get(position).tenderers[0]);
				}
			}
		} else {
			// A null tender is shown as empty text.
			holder.tenderer.setText(bulletins.get(position).tender == null ? "" : bulletins.get(position).tender);
		}
		holder.location.setText(Utility.transtateLocation(bulletins.get(position).location));
		// Keeps the first 10 characters, the yyyy-MM-dd part when the string starts that way.
		// Shorter or empty strings clear the text.
		if (!TextUtils.isEmpty(bulletins.get(position).released) && bulletins.get(position).released.length() >= 10) {
			holder.releaseDate.setText(bulletins.get(position).released.substring(0, 10));
		} else {
			holder.releaseDate.setText("");
		}
		// An empty klass clears the category text.
		if (!TextUtils.isEmpty(bulletins.get(position).klass)) {
			holder.category.setText(Utility.translateBulletinType(bulletins.get(position).klass));
		} else {
			holder.category.setText("");
		}
		return convertView;
	}

}
