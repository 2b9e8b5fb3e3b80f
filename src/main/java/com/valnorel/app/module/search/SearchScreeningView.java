/*
 * Tender screening panel with an optional extra section, a keyword field, a method grid, province
 * and secondary grids, a start and end date, and reset and submit controls. Grid item clicks go to
 * listener classes built with this view, while onClick handles the toggle, the two tabs, the
 * dates, reset and submit. setData stores the ScreeningCallback and shows the extra section only
 * for mode 110. After an order check on the dates, submit passes the keyword, secondaryCode,
 * provinceCode and both date texts to that callback.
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
import com.valnorel.app.baseView.ClearEditText;
import com.valnorel.app.business.module.ConstsData;
import com.valnorel.app.common.Utility;
import com.valnorel.app.custom.CustomGridView;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 搜索筛选标案
 */
public class SearchScreeningView extends LinearLayout implements View.OnClickListener {

    private View rootView;
    private LinearLayout extraPanel;
    private TextView extraLabel;
    private ClearEditText keywordEdit;
    private CustomGridView methodGrid;
    /**
     * This field and the other non-private views, adapters and codes below are package-private, so
     * the click listeners in this package can reach them.
     */
    TextView summaryText;
    private TextView filterToggle;
    TextView allMethodText;
    TextView provinceTab;
    private CustomGridView provinceGrid;
    CustomGridView secondaryGrid;
    private TextView startDateText;
    private TextView endDateText;
    private TextView resetText;
    private Button submitButton;
    private LinearLayout filterPanel;

    Context context;

    private Calendar calendar = null;

    List<Map<String, String>> methods;
    SelectableListAdapter methodAdapter;
    private DatePickerDialog datePicker;
    SelectableListAdapter provinceAdapter;
    /**
     * This class never assigns it; reset drops the reference to null rather than clearing its
     * selection, and every other use is null-checked.
     */
    SelectableListAdapter secondaryAdapter;
    /**
     * secondaryCode and provinceCode start as null and reset sets them to empty strings; of the
     * two, only provinceCode is changed by the tabs.
     */
    String secondaryCode;
    String provinceCode;
    String defaultCode;
    int lastSelected=-1;

    public SearchScreeningView(Context context) {
        super(context);
        initViews(context);
    }

    public SearchScreeningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SearchScreeningView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(final Context context) {
        this.context = context;
        rootView = LayoutInflater.from(this.context).inflate(R.layout.screening_view, this);
        extraPanel = (LinearLayout) rootView.findViewById(R.id.screening_extra_layout);
        keywordEdit = (ClearEditText) rootView.findViewById(R.id.screening_keyword_edit);
        methodGrid = (CustomGridView) rootView.findViewById(R.id.screening_method_grid);
        summaryText = (TextView) rootView.findViewById(R.id.screening_summary_text);
        extraLabel = (TextView) rootView.findViewById(R.id.screening_extra_label);
        filterToggle = (TextView) rootView.findViewById(R.id.screening_filter_toggle);
        filterToggle.setOnClickListener(this);

        allMethodText = (TextView) rootView.findViewById(R.id.all_method_text);
        allMethodText.setOnClickListener(this);

        provinceGrid = (CustomGridView) rootView.findViewById(R.id.screening_province_grid);

        secondaryGrid = (CustomGridView) rootView.findViewById(R.id.screening_secondary_grid);

        startDateText = (TextView) rootView.findViewById(R.id.screening_start_date_text);
        startDateText.setOnClickListener(this);
        endDateText = (TextView) rootView.findViewById(R.id.screening_end_date_text);
        endDateText.setOnClickListener(this);

        resetText = (TextView) rootView.findViewById(R.id.screening_reset_tv);
        resetText.setOnClickListener(this);

        provinceTab = (TextView) rootView.findViewById(R.id.screening_province_tab);
        provinceTab.setOnClickListener(this);

        filterPanel = (LinearLayout) rootView.findViewById(R.id.screening_filter_panel);
        submitButton = (Button) rootView.findViewById(R.id.screening_submit_button);
        submitButton.setOnClickListener(this);

        //所有按钮设置同样大小等间距
        DisplayMetrics dm = AppHelper.getDisplayMetrics2((SearchActivity) this.context);
        // dm comes from casting context to SearchActivity, so this view must be built with a
        // SearchActivity Context or construction throws ClassCastException.
        int width = dm.widthPixels;
        // Each tab's width is (screen width minus 50 dp in pixels) / 4, using integer division;
        // for example, 1080 px wide with dpToPx(50) returning 150 gives 232 px.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((width - AppHelper.dpToPx(this.context, 50)) / 4, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = AppHelper.dpToPx(this.context, 10);
        lp.bottomMargin = AppHelper.dpToPx(this.context, 10);
        allMethodText.setLayoutParams(lp);

        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams((width - AppHelper.dpToPx(this.context, 50)) / 4, LayoutParams.WRAP_CONTENT);
        lp1.leftMargin = AppHelper.dpToPx(this.context, 10);
        lp1.bottomMargin = AppHelper.dpToPx(this.context, 10);
        provinceTab.setLayoutParams(lp1);

        // initViews runs from the constructor while methods is still null, so the list is always
        // built from ConstsData here.
        if (methods == null || methods.size() == 0)
            methods = Utility.map2List(ConstsData.getInstance().method);
        methodAdapter = new SelectableListAdapter(this.context, methods);
        methodGrid.setAdapter(methodAdapter);
        methodGrid.setOnItemClickListener(new ScreeningItemClickListener(this));

        // The province data from ConstsData goes to the adapter directly, without map2List, unlike
        // the method list.
        provinceAdapter = new SelectableListAdapter(this.context, ConstsData.getInstance().province);
        provinceGrid.setAdapter(provinceAdapter);
        //二级列表恢复原始状态
        secondaryGrid.setSelection(-1);
        provinceGrid.setOnItemClickListener(new ScreeningProvinceClickListener(this));

    }

    private int mode;
    private ScreeningCallback listener;

    /**
     * Mode 110 shows the extra section with the bidding label; any other value hides it. Submit
     * calls the stored listener directly, so this must run before submit is tapped.
     */
    public void setData(int mode, ScreeningCallback listener) {
        this.listener = listener;
        this.mode = mode;
        if (110 == mode) {
            extraPanel.setVisibility(View.VISIBLE);
            extraLabel.setText(R.string.screening_extra_label_bidding);
        } else {
            extraPanel.setVisibility(View.GONE);
        }
    }

    /**
     * hideExtra and showExtra leave mode unchanged; showExtra also sets the label back to the
     * bidding text.
     */
    public void hideExtra() {
        extraPanel.setVisibility(View.GONE);
    }

    public void showExtra() {
        extraPanel.setVisibility(View.VISIBLE);
        extraLabel.setText(R.string.screening_extra_label_bidding);
    }


    @Override
    public void onClick(View v) {
        Resources resources;
        switch (v.getId()) {
            // isShown is true only if the panel and every ancestor are visible, so with a hidden
            // ancestor this branch makes the panel VISIBLE.
            case R.id.screening_filter_toggle:
                //筛选开关按钮
                if (filterPanel.isShown()) {
                    filterPanel.setVisibility(View.GONE);
                } else {
                    filterPanel.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.all_method_text:
                resources = context.getResources();
                // This tab resets the province side: unselected style, province and secondary
                // selections cleared, secondary grid hidden. methodAdapter keeps its selection.
                allMethodText.setBackgroundDrawable(resources.getDrawable(R.drawable.search_tab_unselect));
                Resources resource = context.getResources();
                int textcolor = resource.getColor(R.color.common_anchor_text_color);
                allMethodText.setTextColor(textcolor);
                summaryText.setText(R.string.search_plan_all_info);
                if (provinceAdapter != null) {
                    provinceAdapter.setSelectedPosition(-1);
                    provinceAdapter.notifyDataSetChanged();
                }
                if (secondaryAdapter != null) {
                    secondaryAdapter.setSelectedPosition(-1);
                    secondaryAdapter.notifyDataSetChanged();
                }
                secondaryGrid.setVisibility(View.GONE);
                // Stores the fixed code 100000, which is distinct from reset's empty string and
                // from the initial null.
                provinceCode = "100000";
                break;
            case R.id.screening_province_tab:
                resources = context.getResources();
                // Clears only the secondary selection and restores provinceCode from defaultCode.
                provinceTab.setBackgroundDrawable(resources.getDrawable(R.drawable.search_tab_unselect));
                Resources resource1 = context.getResources();
                int textcolor1 = resource1.getColor(R.color.common_anchor_text_color);
                provinceTab.setTextColor(textcolor1);
                if (secondaryAdapter != null) {
                    secondaryAdapter.setSelectedPosition(-1);
                    secondaryAdapter.notifyDataSetChanged();
                }
                provinceCode = defaultCode;
                break;
            case R.id.screening_start_date_text:
                //开始时间
                showDatePicker(startDateText);
                // showDatePicker must run first because it creates the dialog that
                // datePicker.show() then displays.
                datePicker.show();
                break;
            case R.id.screening_end_date_text:
                //结束时间
                showDatePicker(endDateText);
                datePicker.show();
                break;
            case R.id.screening_reset_tv:
                //重置信息
                keywordEdit.setText("");
                // Besides emptying the keyword, reset restores both tabs' unselected style, clears
                // the method and province selections, empties the dates, hides the filter panel
                // and sets the three codes to empty strings.
                summaryText.setText(R.string.search_plan_all_info);
                resources = context.getResources();
                allMethodText.setBackgroundDrawable(resources.getDrawable(R.drawable.search_tab_unselect));
                Resources resource2 = context.getResources();
                int textcolor2 = resource2.getColor(R.color.common_anchor_text_color);
                allMethodText.setTextColor(textcolor2);
                resources = context.getResources();
                provinceTab.setBackgroundDrawable(resources.getDrawable(R.drawable.search_tab_unselect));
                Resources resource3 = context.getResources();
                int textcolor3 = resource3.getColor(R.color.common_anchor_text_color);
                provinceTab.setTextColor(textcolor3);
                if (methodAdapter != null) {
                    methodAdapter.setSelectedPosition(-1);
                    methodAdapter.notifyDataSetChanged();
                }
                if (provinceAdapter != null) {
                    provinceAdapter.setSelectedPosition(-1);
                    provinceAdapter.notifyDataSetChanged();
                }
                if (secondaryAdapter != null) {
                    // The secondary grid is hidden only when an adapter was present; with none,
                    // the grid's visibility is left as it was.
                    secondaryAdapter = null;
                    secondaryGrid.setVisibility(View.GONE);
                }
                startDateText.setText("");
                endDateText.setText("");
                filterPanel.setVisibility(View.GONE);
                provinceCode = "";
                defaultCode = "";
                secondaryCode = "";
                break;
            case R.id.screening_submit_button:
                //检索按钮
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

                // Arguments go in keyword, secondary, province, start date, end date order; the
                // method grid's selection is not sent directly here.
                if (flag)
                    listener.onFilter(keywordEdit.getText().toString(), secondaryCode, provinceCode,
                            startDateText.getText().toString(), endDateText.getText().toString());
                break;
        }
    }

    private void showDatePicker(final TextView view) {
        // Each call builds a new dialog preset to today's date, whose ScreeningDateSetListener
        // writes into the given text view; the caller must still call show().
        calendar = Calendar.getInstance();
        datePicker=new DatePickerDialog(context, new ScreeningDateSetListener(this, view), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public void show() {
        this.setVisibility(View.VISIBLE);
    }

    public void hide() {
        this.setVisibility(View.GONE);
    }
}
