/*
 * Type picker view that lists bulletin types as code/name maps. loadTypes builds the list once per
 * instance, before the layout is inflated, so the extra row for logged-in formal users depends on
 * the login state at construction time. setData turns a project id into a row index that
 * TypeSelectAdapter highlights. TypeItemClickListener reports taps through TypeSelectCallback and
 * moves the highlight.
 */
package com.valnorel.app.module.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.valnorel.app.R;
import com.valnorel.app.adapter.PositionedHolderAdapter;
import com.valnorel.app.baseFunction.ProjectCodes;
import com.valnorel.app.business.BusinessManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchHomeSelectTypeLayout extends LinearLayout implements
		View.OnClickListener {
	private Context context;
	private LinearLayout headerLayout;
	private ListView typeList;

	/**
	 * Rows in display order: all types with an empty code, then codes 1, 3 and 4. A fifth row with
	 * DEFAULT_CODE is added only for logged-in formal users.
	 */
	List<Map<String, String>> types = new ArrayList<Map<String,String>>();
	PositionedHolderAdapter<Map<String, String>> typeAdapter;
	TypeSelectCallback callback;
	/**
	 * Index of the highlighted row. The default of 0 highlights the all-types row.
	 */
	int selectedIndex = 0;
	
	public SearchHomeSelectTypeLayout(Context context) {
		super(context);
		init(context);
	}

	public SearchHomeSelectTypeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public SearchHomeSelectTypeLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		
		// Runs before the adapter is created, so the adapter starts with the full list.
		loadTypes();
		
		View view = LayoutInflater.from(context).inflate(
				R.layout.layout_search_home_select_type, this);
		headerLayout = (LinearLayout) view.findViewById(R.id.layoutTypeHeader);
		headerLayout.setOnClickListener(this);
		typeList = (ListView) view.findViewById(R.id.list_type);

		typeAdapter = new TypeSelectAdapter(this, context, types, R.layout.list_item_select_home_type);
		typeList.setAdapter(typeAdapter);
		typeList.setOnItemClickListener(new TypeItemClickListener(this));
	}

	public void setData(int projectId) {
		// Project ids 1 and 2 both select row 1, id 3 selects row 2, id 4 row 3 and id 8 row 4;
		// any other id selects row 0. For example, setData(3) highlights the third row. Row 4
		// exists only when the conditional row was added; without it no row matches and none is
		// highlighted.
		if (projectId == 2 || projectId == 1) {
			selectedIndex = 1;
		} else if (projectId == 3) {
			selectedIndex = 2;
		} else if (projectId == 4) {
			selectedIndex = 3;
		} else if (projectId == 8) {
			selectedIndex = 4;
		} else {
			selectedIndex = 0;
		}
		
		// Rebinds the rows so the highlight color moves to the new index.
		typeAdapter.notifyDataSetChanged();
	}

	public void setCallback(TypeSelectCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		default:
			break;
		}
	}
	
	private void loadTypes() {
		Map<String, String> type = new HashMap<String, String>();
		// An empty code is the all-types row.
		type.put("code", "");
		type.put("name", "所有类型");
		types.add(type);

		type = new HashMap<String, String>();
		type.put("code", ProjectCodes.PROJECT_CODE_1);
		type.put("name", "招标公告");
		types.add(type);

		type = new HashMap<String, String>();
		type.put("code", ProjectCodes.PROJECT_CODE_3);
		type.put("name", "中标公告");
		types.add(type);

		type = new HashMap<String, String>();
		type.put("code", ProjectCodes.PROJECT_CODE_4);
		type.put("name", "废标公告");
		types.add(type);
		
        // Proposed bulletins are only offered to logged-in formal users
        if(BusinessManager.getInstance().userModule().isLogin() && BusinessManager.getInstance().userModule().isFormalUser()){
        	type = new HashMap<String, String>();
    		// The conditional row uses DEFAULT_CODE rather than one of the numbered project codes.
    		type.put("code", ProjectCodes.DEFAULT_CODE);
    		type.put("name", "拟建公告");
    		types.add(type);
        }
	}
	
	public void hide() {
		setVisibility(View.GONE);
	}

	public void show() {
		setVisibility(View.VISIBLE);
	}
}
