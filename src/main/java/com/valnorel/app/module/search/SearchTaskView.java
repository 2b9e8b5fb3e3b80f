/*
 * Task search form with a title, name and code fields, a progress grid, a start and end date, and
 * reset and submit controls. Progress grid item clicks go to a TaskItemClickListener built with
 * this view, while dates, reset and submit go through onClick. setData chooses the title by mode
 * and stores the TaskCallback. After an order check on the dates, submit sends the code text,
 * progressCode, both dates and the current title text to that callback.
 */
package com.valnorel.app.module.search;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnorel.app.R;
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
 * search task view
 */
public class SearchTaskView extends LinearLayout implements View.OnClickListener {

    private View rootView;
    private TextView titleText;
    private ClearEditText nameEdit;
    private ClearEditText codeEdit;
    private CustomGridView progressGrid;
    private TextView startDateText;
    private TextView endDateText;
    private TextView resetText;
    private Button submitButton;

    private Context context;

    public SearchTaskView(Context context) {
        super(context);
        initViews(context);
    }

    public SearchTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SearchTaskView(Context context, AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(final Context context) {
        this.context = context;
        rootView = LayoutInflater.from(this.context).inflate(R.layout.search_task_view, this);

        titleText = (TextView) rootView.findViewById(R.id.task_title_tv);
        nameEdit = (ClearEditText) rootView.findViewById(R.id.task_name_edittext);
        codeEdit = (ClearEditText) rootView.findViewById(R.id.task_code_edittext);
        progressGrid = (CustomGridView) rootView.findViewById(R.id.task_progress_grid);
        startDateText = (TextView) rootView.findViewById(R.id.task_start_date_text);
        startDateText.setOnClickListener(this);
        endDateText = (TextView) rootView.findViewById(R.id.task_end_date_text);
        endDateText.setOnClickListener(this);
        resetText = (TextView) rootView.findViewById(R.id.task_reset_tv);
        resetText.setOnClickListener(this);
        submitButton = (Button) rootView.findViewById(R.id.task_submit_button);
        submitButton.setOnClickListener(this);

        // progressItems is declared further down but is still null when the constructor calls
        // this, so the list is always built from ConstsData here.
        if (progressItems == null || progressItems.size() == 0)
            progressItems = Utility.map2List(ConstsData.getInstance().progress);
        progressAdapter = new SelectableListAdapter(this.context, progressItems);
        progressGrid.setAdapter(progressAdapter);
        // Apart from reset, this class never assigns progressCode; it is package-private, so the
        // item listener in this package can reach it.
        progressGrid.setOnItemClickListener(new TaskItemClickListener(this));
    }

    private TaskCallback listener;
    List<Map<String, String>> progressItems;
    SelectableListAdapter progressAdapter;
    /**
     * Null until assigned. The reset action sets it back to null.
     */
    String progressCode;
    private DatePickerDialog datePicker;
    private Calendar calendar = null;

    /**
     * Mode 114 selects the managed-task title and any other value the undertaken-task title; since
     * submit sends titleText's text, this choice also reaches the callback. Submit calls the
     * listener directly, so this must run first.
     */
    public void setData(int mode, TaskCallback listener) {
        this.listener = listener;
        if (114 == mode)
            titleText.setText(R.string.task_title_managed);
        else
            titleText.setText(R.string.task_title_undertaken);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.task_start_date_text:
                // showDatePicker must run first because it creates the dialog that
                // datePicker.show() then displays.
                showDatePicker(startDateText);
                datePicker.show();
                break;
            case R.id.task_end_date_text:
                showDatePicker(endDateText);
                datePicker.show();
                break;
            case R.id.task_reset_tv:
                //重置
                nameEdit.setText("");
                // Of the text fields, only nameEdit is cleared, and codeEdit, which submit reads,
                // keeps its text. The progress selection goes to -1 and both dates are emptied.
                if (progressAdapter != null) {
                    progressAdapter.setSelectedPosition(-1);
                    progressAdapter.notifyDataSetChanged();
                }
                progressCode = null;
                startDateText.setText("");
                endDateText.setText("");
                break;
            case R.id.task_submit_button:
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

                if (flag) {
                    // Arguments go in code, progress, start date, end date, title order. nameEdit
                    // is not sent, and progressCode is null after reset or before any selection.
                    listener.onFilter(codeEdit.getText().toString(), progressCode, startDateText.getText().toString(), endDateText.getText().toString(), titleText.getText().toString());
                }
                break;
        }
    }

    private void showDatePicker(final TextView view) {
        // Each call builds a new dialog preset to today's date, whose TaskDateSetListener writes
        // into the given text view; the caller must still call show().
        calendar = Calendar.getInstance();
        datePicker=new DatePickerDialog(context, new TaskDateSetListener(this, view), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public void show() {
        this.setVisibility(View.VISIBLE);
    }

    /**
     * GONE, unlike INVISIBLE, also gives up the form's space in its parent layout.
     */
    public void hide() {
        this.setVisibility(View.GONE);
    }


}
