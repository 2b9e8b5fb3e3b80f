/*
 * A search filter panel with a grid of selectable method options, a keyword field and start and
 * end date fields. Tapping a grid cell stores that option's code and highlights the cell. Each
 * date field builds and opens a date dialog whose handler writes into the tapped field. Clear
 * resets all inputs, and search checks the date order before passing the code, keyword and both
 * dates to the FilterCallback set through setCallback. setData only changes the label and the
 * keyword hint.
 */
package com.valnorel.app.module.home;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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

public class SearchHomeMoreFilterLayout extends LinearLayout implements View.OnClickListener {

    private ScrollView scrollView;
    private CustomGridView gridView;
    private TextView labelView;
    private ClearEditText keywordEditText;
    private TextView startDateView;
    private TextView endDateView;
    private TextView clearView;
    private Button searchButton;

    SelectableListAdapter filterAdapter;
    /**
     * Filled during construction from the constant method table through map2List. The "code" value
     * of each map is what a grid tap stores.
     */
    List<Map<String, String>> filterItems;

    /**
     * Null until the first grid tap and an empty string after clear, so the callback may receive
     * either one when no method is chosen.
     */
    String selectedCode;

    /**
     * Optional. While it is unset, the search button does only the date check.
     */
    private FilterCallback callback;

    /**
     * Rebuilt by showDatePicker on every date tap, which has to happen before show is called.
     */
    private DatePickerDialog datePickerDialog;
    private Calendar calendar = null;

    private Context context;

    public SearchHomeMoreFilterLayout(Context context) {
        super(context);

        initViews(context);
    }

    public SearchHomeMoreFilterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    public SearchHomeMoreFilterLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initViews(context);
    }

    private void initViews(Context context)
    {
        this.context = context;

        View itemView = LayoutInflater.from(context).inflate(2130903127, this);
        scrollView = (ScrollView)itemView.findViewById(R.id.scrollview);
        // The scroll view sends its clicks here, but onClick has no case for its id, so those taps
        // end in default and do nothing.
        scrollView.setOnClickListener(this);

        gridView = (CustomGridView)itemView.findViewById(R.id.search_home_more_filter_gridview);

        labelView = (TextView)itemView.findViewById(R.id.more_search_method_label_text);
        keywordEditText = (ClearEditText)itemView.findViewById(R.id.more_search_keyword_edittext);
        startDateView = (TextView)itemView.findViewById(R.id.more_search_start_time_text);
        startDateView.setOnClickListener(this);
        endDateView = (TextView)itemView.findViewById(R.id.more_search_end_time_text);
        endDateView.setOnClickListener(this);
        clearView = (TextView)itemView.findViewById(R.id.more_search_clear_button);
        clearView.setOnClickListener(this);
        searchButton = (Button)itemView.findViewById(R.id.more_search_button);
        searchButton.setOnClickListener(this);

        if(filterItems==null || filterItems.size()==0)
        {
            filterItems = Utility.map2List(ConstsData.getInstance().method);
        }
        filterAdapter = new SelectableListAdapter(this.context,  filterItems);
        gridView.setAdapter(filterAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,  long id)
            {
                // position indexes the same list the adapter was built from, so the stored code
                // and the highlighted cell stay in step.
                selectedCode = filterItems.get(position).get("code");

                filterAdapter.setSelectedPosition(position);//标记为选中
                filterAdapter.notifyDataSetChanged();
            }
        });
    }

    public void setData(int type)
    {
        // Types 3 and 7 share one label and hint pair; every other type gets the other pair.
        if(type==3 || type==7)
        {
            labelView.setText(this.context.getString(2131099958));
            keywordEditText.setHint(context.getString(2131099956));
        }
        else
        {
            labelView.setText(this.context.getString(2131099895));
            keywordEditText.setHint(context.getString(2131100230));
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Each tap builds a fresh dialog that opens on today's date, not on the date already
            // in the field.
            case R.id.more_search_start_time_text:
                showDatePicker(startDateView);
                datePickerDialog.show();
                break;
            case R.id.more_search_end_time_text:
                showDatePicker(endDateView);
                datePickerDialog.show();
                break;
            // Setting the adapter position to -1 removes the highlight. The keyword, both dates
            // and selectedCode are emptied as well.
            case R.id.more_search_clear_button:
                keywordEditText.setText("");
                if(filterAdapter!=null)
                {
                    filterAdapter.setSelectedPosition(-1);
                    filterAdapter.notifyDataSetChanged();
                }
                startDateView.setText("");
                endDateView.setText("");
                selectedCode = "";
                break;

            case R.id.more_search_button:
                // The order check runs only when both dates are filled. If compareDates returns 1
                // for start against end, a toast shows and the break leaves the switch before the
                // callback. Any other result, or a missing date, goes on to the callback.
                if(!TextUtils.isEmpty(startDateView.getText().toString()) && !TextUtils.isEmpty(endDateView.getText().toString()))
                {
                    if(AppHelper.compareDates(startDateView.getText().toString(), endDateView.getText().toString())==1)
                    {
                        GlobalStore.getMessageHelper().showToast(this.getResources().getString(2131100053));
                        break;
                    }
                }
                if(callback!=null)
                {
                    // The dates are passed as the fields' displayed text, which is an empty string
                    // when a date is not set.
                    callback.onFilterChanged(this.selectedCode, this.keywordEditText.getText().toString(), this.startDateView.getText().toString(), this.endDateView.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    public void setCallback(FilterCallback callback)
    {
        this.callback = callback;
    }

    /**
     * Reads the current date into calendar and builds a new dialog. Its DateSetHandler receives
     * both this layout and the target field, so one method serves both date fields.
     */
    private void showDatePicker(TextView sender)
    {
        calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(context,new DateSetHandler(this,sender),calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public void hide()
    {
        this.setVisibility(GONE);
    }

    public void show()
    {
        this.setVisibility(VISIBLE);
    }
}
