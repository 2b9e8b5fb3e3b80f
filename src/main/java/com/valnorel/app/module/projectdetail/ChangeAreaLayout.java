/*
 * A picker panel that offers either provinces and then their cities (type 10) or methods from
 * ConstsData (type 11) in one list, and reports the chosen entry with its type to a
 * MapResultCallback before hiding itself. drillStage is 0 for the top list and 1 once a province's
 * cities are shown. The header text reports a province-level placeholder, and the confirm text
 * reports the drilled province itself.
 */
package com.valnorel.app.module.projectdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.adapter.NameListAdapter;
import com.valnorel.app.business.module.ConstsData;
import com.valnorel.app.common.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChangeAreaLayout extends LinearLayout implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private Context context;
	private View rootView;
	private ListView listView;
	private TextView provinceText, confirmText;

	private MapResultCallback listener;
	
	private NameListAdapter adapter;

	// 10: charge area (province/city), 11: bid way
	private int areaType;
	
	private int drillStage = 0;

	/**
	 * Only a province tap sets this, so after a city is picked it still holds that province; it
	 * starts as an empty map.
	 */
	private Map<String, String> selectedArea = new HashMap<String, String>();
	private List<Map<String, String>> cityList = new ArrayList<Map<String, String>>();
	/**
	 * Holds the method list for type 11; the adapter is first created around this empty list.
	 */
	private List<Map<String, String>> dataList = new ArrayList<Map<String, String>>();
	
	public ChangeAreaLayout(Context context) {
		super(context);
		init(context);
	}

	public ChangeAreaLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public ChangeAreaLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	private void init(Context context) {
		this.context = context;
		rootView = LayoutInflater.from(context).inflate(
				R.layout.module_bid_project_detail_change_area, this);
		this.listView = (ListView) rootView.findViewById(R.id.listView);
		this.provinceText = (TextView) rootView.findViewById(R.id.provinceText);
		this.confirmText = (TextView) rootView.findViewById(R.id.confirmText);
		
		adapter = new NameListAdapter(this.context, this.dataList);
		this.listView.setAdapter(adapter);
		
		this.listView.setOnItemClickListener(this);
		this.provinceText.setOnClickListener(this);
		this.confirmText.setOnClickListener(this);
	}
	
	public void setData(int type)
	{
		// Every call returns to the top level, so a picker left inside a city list starts again at
		// provinces; a type other than 10 or 11 changes nothing else.
		drillStage = 0;
		if(type == 10)
		{
			areaType = 10;
			this.provinceText.setVisibility(View.VISIBLE);
			this.provinceText.setText(getResources().getString(R.string.province_head));
			this.confirmText.setVisibility(View.GONE);
			
			adapter.setItems(ConstsData.getInstance().province);
		}else if(type == 11)
		{
			areaType = 11;
			this.provinceText.setVisibility(View.GONE);
			this.confirmText.setVisibility(View.GONE);
			dataList = Utility.map2List(ConstsData.getInstance().method);
			
			adapter.setItems(dataList);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		if(drillStage == 0)
		{
			switch (areaType) {
			case 10:{
				
				selectedArea = ConstsData.getInstance().province.get(position);
				String name = selectedArea.get("name");
				String code = selectedArea.get("code");
				
				provinceText.setText(name);
				
				// These four codes are reported at once with no city step; for any other province
				// the confirm text appears and the province's cities replace the list.
				if (code.equalsIgnoreCase("110000")
						|| code.equalsIgnoreCase("120000")
						|| code.equalsIgnoreCase("310000")
						|| code.equalsIgnoreCase("500000")) {
					this.confirmText.setVisibility(View.GONE);
					
					// With no listener set the tap only updates the header text and the panel
					// stays open.
					if (this.listener != null) {
						this.listener.onResult(selectedArea, 10);
						hide();
					}
				} 
				else 
				{
					this.confirmText.setVisibility(View.VISIBLE);
					cityList.clear();
					cityList = Utility.map2List(ConstsData.getInstance().city.get(code));
	
					adapter.setItems(cityList);
					drillStage = this.drillStage + 1;
				}
				break;
			}
			case 11:{
				if (this.listener != null) {
					// position indexes dataList, which setData(11) filled with the same list the
					// adapter shows.
					this.listener.onResult(dataList.get(position), 11);
					hide();
				}
			}
			default:
				break;
			}
		}else if(drillStage == 1){
			// At the city level position indexes cityList, the list handed to the adapter when the
			// province was tapped.
			Map<String, String> area = cityList.get(position);
			if (this.listener != null) {
				this.listener.onResult(area, 10);
				hide();
			}
		}
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.provinceText: {
			if (this.listener != null) {
				Map<String, String> area = new HashMap<String, String>();
				area.put("name", getResources().getString(R.string.province_head));
				// The header reports a placeholder area named by the province_head string with
				// code 100000 rather than a real province.
				area.put("code", "100000");
				this.listener.onResult(area, 10);
				hide();
			}
			break;
		}
		case R.id.confirmText: {
			if (this.listener != null) {
				// Confirm reports the drilled province itself, so picking no city selects the
				// whole province.
				this.listener.onResult(selectedArea, 10);
				hide();
			}
			break;
		}
		default:
			break;
		}
	}

	public void hide() {
		this.setVisibility(View.GONE);
	}

	public void show() {
		this.setVisibility(View.VISIBLE);
	}

	public void setChargeAreaSelect(MapResultCallback _listener) {
		this.listener = _listener;
	}
	
	/**
	 * Always returns type 10 with selectedArea under data, even after a type 11 pick.
	 */
	public Map<String, Object> getSelectData()
	{
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("data", selectedArea);
		result.put("type", 10);
		return result;
	}
}
