/*
 * Project filter panel with province, secondary, engineering-type and phase grids, a start and end
 * date, and reset and submit controls. Grid item clicks go to separate listener classes built with
 * this view, while onClick handles the toggle, the two tabs, the dates, reset and submit.
 * Selection state is kept both in the adapters' selected positions and in the code strings
 * engineeringCode, provinceCode and phaseCode. After an order check on the dates, submit passes
 * those codes and the two date texts to the SearchPlanCallback set through setData.
 */
package com.valnorel.app.module.search;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.activity.SearchActivity;
import com.valnorel.app.adapter.SelectableListAdapter;
import com.valnorel.app.baseFunction.AppHelper;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.module.ConstsData;
import com.valnorel.app.common.Utility;
import com.valnorel.app.custom.CustomGridView;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 搜索项目信息页面
 */
public class SearchPlanNewView extends LinearLayout implements View.OnClickListener {

    private View rootView;
    private TextView filterToggle;
    /**
     * This field and the other non-private views and adapters below are package-private, so the
     * grid click listeners in this package can reach them.
     */
    TextView summaryText;
    TextView provinceAllText;
    TextView phaseAllText;
    private CustomGridView provinceGrid;
    CustomGridView secondaryGrid;
    private TextView startDateText;
    private TextView endDateText;
    private TextView resetText;
    private Button submitButton;
    private CustomGridView engineeringGrid;
    private CustomGridView phaseGrid;
    private LinearLayout filterPanel;

    Context context;

    private Calendar calendar = null;

    List<Map<String, String>> engineeringTypes;
    List<Map<String, String>> projectPhases;
    SelectableListAdapter engineeringAdapter;
    SelectableListAdapter phaseAdapter;
    private DatePickerDialog datePicker;
    SelectableListAdapter provinceAdapter;
    /**
     * This class never assigns it; every use below is null-checked, so those branches skip it
     * until something else in the package sets it.
     */
    SelectableListAdapter secondaryAdapter;

    private int lastSelected = -1;

    int selectedProvince = -1;
    /**
     * Null until a tab or reset sets it: the all-province tab stores 100000, the phase-all tab
     * copies defaultCode, and reset stores an empty string.
     */
    String provinceCode;
    String defaultCode;

    /**
     * Both start as null and are sent to the callback as they are; reset sets them to empty
     * strings, not back to null.
     */
    String engineeringCode;
    String phaseCode;

    public SearchPlanNewView(Context context) {
        super(context);
        initViews(context);
    }

    public SearchPlanNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SearchPlanNewView(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(final Context context) {
        this.context = context;
        rootView = LayoutInflater.from(this.context).inflate(R.layout.search_plan_view_new, this);

        filterToggle = (TextView) rootView.findViewById(R.id.plan_filter_toggle);
        filterToggle.setOnClickListener(this);
        provinceAllText = (TextView) rootView.findViewById(R.id.province_all_text);
        provinceAllText.setOnClickListener(this);

        provinceGrid = (CustomGridView) rootView.findViewById(R.id.search_plan_province_grid);

        secondaryGrid = (CustomGridView) rootView.findViewById(R.id.search_plan_secondary_grid);
        summaryText = (TextView) rootView.findViewById(R.id.plan_summary_text);

        startDateText = (TextView) rootView.findViewById(R.id.plan_start_date_text);
        startDateText.setOnClickListener(this);
        endDateText = (TextView) rootView.findViewById(R.id.plan_end_date_text);
        endDateText.setOnClickListener(this);

        engineeringGrid = (CustomGridView) rootView.findViewById(R.id.search_plan_category_grid);
        phaseGrid = (CustomGridView) rootView.findViewById(R.id.search_plan_second_grid);

        resetText = (TextView) rootView.findViewById(R.id.plan_reset_tv);
        resetText.setOnClickListener(this);

        phaseAllText = (TextView) rootView.findViewById(R.id.phase_all_text);
        phaseAllText.setOnClickListener(this);

        filterPanel = (LinearLayout) rootView.findViewById(R.id.plan_filter_panel);
        submitButton = (Button) rootView.findViewById(R.id.plan_submit_button);
        submitButton.setOnClickListener(this);

        //所有按钮设置同样大小等间距
        DisplayMetrics dm = AppHelper.getDisplayMetrics2((SearchActivity) this.context);
        // dm comes from casting context to SearchActivity, so this view must be built with a
        // SearchActivity Context or construction throws ClassCastException.
        int width = dm.widthPixels;
        // Each tab's width is (screen width minus 50 dp in pixels) / 4, using integer division;
        // for example, 1080 px wide with dpToPx(50) returning 150 gives (1080 - 150) / 4 = 232 px.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((width - AppHelper.dpToPx(
                this.context, 50)) / 4, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = AppHelper.dpToPx(this.context, 10);
        lp.bottomMargin = AppHelper.dpToPx(this.context, 10);
        provinceAllText.setLayoutParams(lp);

        // phaseAllText gets its own params object rather than sharing lp, so later changes to one
        // tab's params do not move the other.
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams((width - AppHelper.dpToPx(
                this.context, 50)) / 4, LayoutParams.WRAP_CONTENT);
        lp1.leftMargin = AppHelper.dpToPx(this.context, 10);
        lp1.bottomMargin = AppHelper.dpToPx(this.context, 10);
        phaseAllText.setLayoutParams(lp1);


        // initViews runs from the constructor while these lists are still null, so both are always
        // built from ConstsData here.
        if (engineeringTypes == null || engineeringTypes.size() == 0)
            engineeringTypes = Utility.map2List(ConstsData.getInstance().engineering_type);
        if (projectPhases == null || projectPhases.size() == 0)
            projectPhases = Utility.map2List(ConstsData.getInstance().project_phase);

        engineeringAdapter = new SelectableListAdapter(this.context, engineeringTypes);
        engineeringGrid.setAdapter(engineeringAdapter);
        engineeringGrid.setOnItemClickListener(new PlanCategoryClickListener(this));

        phaseAdapter = new SelectableListAdapter(this.context, projectPhases);
        phaseGrid.setAdapter(phaseAdapter);
        phaseGrid.setOnItemClickListener(new PlanSecondClickListener(this));

        // Unlike the other two grids, the province data from ConstsData goes to the adapter
        // directly, without map2List.
        provinceAdapter = new SelectableListAdapter(this.context, ConstsData.getInstance().province);
        provinceGrid.setAdapter(provinceAdapter);
        //二级列表恢复原始状态
        secondaryGrid.setSelection(-1);
        // Only the three grids above get item listeners here; no item listener is set on
        // secondaryGrid in this class.
        provinceGrid.setOnItemClickListener(new PlanProvinceClickListener(this));
    }

    private SearchPlanCallback listener;

    /**
     * Submit calls the stored listener directly, so this must run before the submit button is
     * tapped.
     */
    public void setData(SearchPlanCallback listener) {
        this.listener = listener;
    }

    public void show() {
        this.setVisibility(View.VISIBLE);
    }

    public void hide() {
        this.setVisibility(View.GONE);
    }

    private void showDatePicker(final TextView view) {
        // Each call builds a new dialog preset to today's date, whose PlanDateSetListener writes
        // into the given text view; the caller must still call show().
        calendar = Calendar.getInstance();
        datePicker=new DatePickerDialog(context, new PlanDateSetListener(this, view), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onClick(View v) {
        Resources resources;
        switch (v.getId()) {
            case R.id.plan_filter_toggle:
                // isShown is true only if the panel and every ancestor are visible, so with a
                // hidden ancestor this branch makes the panel VISIBLE.
                if (filterPanel.isShown()) {
                    filterPanel.setVisibility(View.GONE);
                } else {
                    filterPanel.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.province_all_text:
                resources = context.getResources();
                // Restores this tab's unselected background and anchor text colour, hides the
                // second-level grid, and clears both the province and secondary selections.
                provinceAllText.setBackgroundDrawable(resources.getDrawable(R.drawable.search_tab_unselect));
                Resources resource = context.getResources();
                int textcolor = resource.getColor(R.color.common_anchor_text_color);
                provinceAllText.setTextColor(textcolor);
                secondaryGrid.setVisibility(View.GONE);
                summaryText.setText(R.string.search_plan_all_info);
                if (provinceAdapter != null) {
                    provinceAdapter.setSelectedPosition(-1);
                    provinceAdapter.notifyDataSetChanged();
                }
                if (secondaryAdapter != null) {
                    secondaryAdapter.setSelectedPosition(-1);
                    secondaryAdapter.notifyDataSetChanged();
                }
                // Stores the fixed code 100000, which is distinct from reset's empty string and
                // from the initial null.
                provinceCode = "100000";
                break;
            case R.id.phase_all_text:
                resources = context.getResources();
                // Only the secondary selection is cleared here, and provinceCode is restored from
                // defaultCode; phaseAdapter and phaseCode stay as they were.
                phaseAllText.setBackgroundDrawable(resources.getDrawable(R.drawable.search_tab_unselect));
                Resources resource1 = context.getResources();
                int textcolor1 = resource1.getColor(R.color.common_anchor_text_color);
                phaseAllText.setTextColor(textcolor1);
                if (secondaryAdapter != null) {
                    secondaryAdapter.setSelectedPosition(-1);
                    secondaryAdapter.notifyDataSetChanged();
                }
                provinceCode = defaultCode;
                break;
            case R.id.plan_start_date_text:
                // showDatePicker must run first because it creates the dialog that
                // datePicker.show() then displays.
                showDatePicker(startDateText);
                datePicker.show();
                break;
            case R.id.plan_end_date_text:
                showDatePicker(endDateText);
                datePicker.show();
                break;
            case R.id.plan_reset_tv:
                // Reset restores both tabs' unselected style, sets all four adapters to position
                // -1, empties both dates, hides the filter panel and secondary grid, and sets all
                // four codes to empty strings.
                summaryText.setText(R.string.search_plan_all_info);
                resources = context.getResources();
                provinceAllText.setBackgroundDrawable(resources.getDrawable(R.drawable.search_tab_unselect));
                Resources resource2 = context.getResources();
                int textcolor2 = resource2.getColor(R.color.common_anchor_text_color);
                provinceAllText.setTextColor(textcolor2);
                resources = context.getResources();
                phaseAllText.setBackgroundDrawable(resources.getDrawable(R.drawable.search_tab_unselect));
                Resources resource3 = context.getResources();
                int textcolor3 = resource3.getColor(R.color.common_anchor_text_color);
                phaseAllText.setTextColor(textcolor3);
                if (engineeringAdapter != null) {
                    engineeringAdapter.setSelectedPosition(-1);
                    engineeringAdapter.notifyDataSetChanged();
                }
                if (phaseAdapter != null) {
                    phaseAdapter.setSelectedPosition(-1);
                    phaseAdapter.notifyDataSetChanged();
                }
                if (provinceAdapter != null) {
                    provinceAdapter.setSelectedPosition(-1);
                    provinceAdapter.notifyDataSetChanged();
                }
                if (secondaryAdapter != null) {
                    secondaryAdapter.setSelectedPosition(-1);
                    secondaryAdapter.notifyDataSetChanged();
                }
                startDateText.setText("");
                endDateText.setText("");
                filterPanel.setVisibility(View.GONE);
                secondaryGrid.setVisibility(View.GONE);
                provinceCode = "";
                defaultCode = "";
                phaseCode = "";
                engineeringCode = "";
                break;
            case R.id.plan_submit_button:
                boolean flag = true;
                // Dates are compared only when both are filled in; with one or both empty, submit
                // goes through without a check.
                if (!TextUtils.isEmpty(startDateText.getText().toString()) && !TextUtils.isEmpty(endDateText.getText().toString())) {
                    int result = AppHelper.compareDates(startDateText.getText().toString(), endDateText.getText().toString());
                    // A compareDates result of 1 shows the error toast and skips the callback; any
                    // other result submits.
                    if (result == 1) {
                        flag = false;
                        GlobalStore.getMessageHelper().showToast(getResources().getString(R.string.error_tip_time_error));
                    }
                }
                // Arguments go in engineering, province, phase, start date, end date order, and
                // any code not yet set by a tab, a listener or reset is still null.
                if (flag)
                    listener.onFilter(engineeringCode, provinceCode, phaseCode, startDateText.getText().toString(), endDateText.getText().toString());
                break;
        }
    }
}
