/*
 * Area picker view with a province list beside a city list, both filled from ConstsData. init
 * inflates the layout and puts an all-areas entry with code "0" at the head of the provinces. It
 * then loads the city list stored under that first code and attaches adapters and click listeners
 * built with this view. Callers pass a keyword through setData, register an AreaSelectCallback,
 * and toggle visibility with show and hide.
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
import com.valnorel.app.business.module.ConstsData;
import com.valnorel.app.common.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchHomeSelectAreaLayout extends LinearLayout implements
		View.OnClickListener {
	private Context context;
	private LinearLayout headerLayout;
	private ListView provinceList;
	private ListView cityList;

	/**
	 * Fields without private are package-visible, so the adapters and listeners built with this
	 * view can reach them. Each row of this list is a map with "name" and "code".
	 */
	List<Map<String, String>> provinces = new ArrayList<Map<String,String>>();
	PositionedHolderAdapter<Map<String, String>> provinceAdapter;
	List<Map<String, String>> cities;
	/**
	 * City maps keyed by province code. Each value is turned into a list by Utility.map2List
	 * before display.
	 */
	Map<String, Map<String, String>> cityMap;
	PositionedHolderAdapter<Map<String, String>> cityAdapter;
	/**
	 * Starts as an empty string, not null, and is replaced by setData.
	 */
	String keyword = "";
	int selectedPosition = 0;
	AreaSelectCallback callback;
	Map<String, String> selectedArea = new HashMap<String, String>();
	
	public SearchHomeSelectAreaLayout(Context context) {
		super(context);
		init(context);
	}

	public SearchHomeSelectAreaLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public SearchHomeSelectAreaLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		View view = LayoutInflater.from(this.context).inflate(
				R.layout.layout_search_home_select_area, this);
		headerLayout = (LinearLayout) view.findViewById(R.id.layoutHeader);
		headerLayout.setOnClickListener(this);
		provinceList = (ListView) view.findViewById(R.id.list_province);
		cityList = (ListView) view.findViewById(R.id.list_city);

		// Cleared first so the list holds exactly the all-areas row followed by the ConstsData
		// provinces.
		provinces.clear();
		Map<String, String> allProvince = new HashMap<String, String>();
		allProvince.put("name", "所有地区");
		allProvince.put("code", "0");
		provinces.add(allProvince);
		provinces.addAll(ConstsData.getInstance().province);
		provinceAdapter = new AreaHighlightAdapter(this, context, provinces, R.layout.list_item_province);
		provinceList.setAdapter(provinceAdapter);

		cityMap = ConstsData.getInstance().city;
		// Index 0 is always the all-areas row added above, so the first city list is looked up
		// under code "0".
		Map<String, String> firstProvince = provinces.get(0);

		cities = Utility.map2List(cityMap.get(firstProvince.get("code")));
		cityAdapter = new AreaTextAdapter(this, context, cities,
				R.layout.list_item_area);
		cityList.setAdapter(cityAdapter);

		provinceList.setOnItemClickListener(new ProvinceItemClickListener(this));
		cityList.setOnItemClickListener(new CityItemClickListener(this));
	}

	/**
	 * Stores the keyword, then notifies both adapters so every visible row is rebound.
	 */
	public void setData(String keyword) {
		this.keyword = keyword;
		
		provinceAdapter.notifyDataSetChanged();
		cityAdapter.notifyDataSetChanged();
	}

	public void setCallback(AreaSelectCallback callback) {
		this.callback = callback;
	}

	/**
	 * Setting this listener makes the header clickable; its taps arrive here and no id triggers
	 * any action.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		default:
			break;
		}
	}

	public void hide() {
		setVisibility(View.GONE);
	}

	public void show() {
		setVisibility(View.VISIBLE);
	}
}
