/*
 * A filter panel with two selectable grids, engineering type and project phase, plus start and end
 * date fields. Each grid tap stores that grid's option code and highlights the cell. The date
 * fields build and open a dialog whose listener fills the tapped field. Clear resets both grids
 * and both dates, and search checks the date order before sending the type code, phase code and
 * both date strings to the FourStringCallback. Each grid has its own adapter, list and code, so a
 * choice in one grid never changes the other.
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
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.adapter.SelectableListAdapter;
import com.valnorel.app.baseFunction.AppHelper;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.module.ConstsData;
import com.valnorel.app.common.Utility;
import com.valnorel.app.custom.CustomGridView;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class SearchHomePlanNewMoreFilterLayout extends LinearLayout implements View.OnClickListener {

    private LinearLayout containerLayout;
    private CustomGridView typeGridView;
    private CustomGridView phaseGridView;
    private TextView startDateView;
    private TextView endDateView;
    private TextView clearView;
    private Button searchButton;

    SelectableListAdapter typeAdapter;
    /**
     * Both lists are filled during construction, from engineering_type and project_phase in
     * ConstsData.
     */
    List<Map<String, String>> typeItems;
    SelectableListAdapter phaseAdapter;
    List<Map<String, String>> phaseItems;

    /**
     * Each is null until its grid is tapped and an empty string after clear, and is handed to the
     * callback as it is.
     */
    String typeCode;
    String phaseCode;

    /**
     * Optional. While it is unset, search does only the date check.
     */
    private FourStringCallback callback;

    private DatePickerDialog datePickerDialog;
    private Calendar calendar = null;

    private Context context;

    public SearchHomePlanNewMoreFilterLayout(Context context) {
        super(context);

        initViews(context);
    }

    public SearchHomePlanNewMoreFilterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    public SearchHomePlanNewMoreFilterLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initViews(context);
    }

    private void initViews(Context context)
    {
        this.context = context;

        View itemView = LayoutInflater.from(context).inflate(2130903228, this);
        containerLayout = (LinearLayout) itemView.findViewById(R.id.contaner_layout);
        // The container sends its clicks here, but onClick has no case for its id, so those taps
        // end in default and do nothing.
        containerLayout.setOnClickListener(this);
        typeGridView = (CustomGridView)itemView.findViewById(R.id.more_filter_type_gridview);
        phaseGridView = (CustomGridView)itemView.findViewById(R.id.more_filter_phase_gridview);
        startDateView = (TextView)itemView.findViewById(R.id.more_search_start_time_text);
        startDateView.setOnClickListener(this);
        endDateView = (TextView)itemView.findViewById(R.id.more_search_end_time_text);
        endDateView.setOnClickListener(this);
        clearView = (TextView)itemView.findViewById(R.id.more_search_clear_button);
        clearView.setOnClickListener(this);
        searchButton = (Button)itemView.findViewById(R.id.more_search_button);
        searchButton.setOnClickListener(this);

        if(typeItems==null || typeItems.size()==0)
        {
            typeItems = Utility.map2List(ConstsData.getInstance().engineering_type);
        }
        if(phaseItems==null || phaseItems.size()==0)
        {
            phaseItems = Utility.map2List(ConstsData.getInstance().project_phase);
        }

        typeAdapter = new SelectableListAdapter(this.context,  typeItems);
        typeGridView.setAdapter(typeAdapter);
        typeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,  long id)
            {
                // position indexes typeItems, the same list typeAdapter shows, so the code and the
                // highlight match.
                typeCode = typeItems.get(position).get("code");

                typeAdapter.setSelectedPosition(position);//标记为选中
                typeAdapter.notifyDataSetChanged();
            }
        });

        phaseAdapter = new SelectableListAdapter(this.context,  phaseItems);
        phaseGridView.setAdapter(phaseAdapter);
        phaseGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,  long id)
            {
                // The same pattern as the type grid, using phaseItems and phaseAdapter.
                phaseCode = phaseItems.get(position).get("code");

                phaseAdapter.setSelectedPosition(position);//标记为选中
                phaseAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * The type argument is accepted and ignored, so the panel looks the same whatever the caller
     * passes.
     */
    public void setData(int type)
    {

    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Each tap builds a fresh dialog that opens on today's date.
            case R.id.more_search_start_time_text:
                showDatePicker(startDateView);
                datePickerDialog.show();
                break;
            case R.id.more_search_end_time_text:
                showDatePicker(endDateView);
                datePickerDialog.show();
                break;
            // Position -1 removes the highlight in each grid. Both dates are emptied, and both
            // codes become empty strings.
            case R.id.more_search_clear_button:
                if(typeAdapter!=null)
                {
                    typeAdapter.setSelectedPosition(-1);
                    typeAdapter.notifyDataSetChanged();
                }
                if(phaseAdapter!=null)
                {
                    phaseAdapter.setSelectedPosition(-1);
                    phaseAdapter.notifyDataSetChanged();
                }
                startDateView.setText("");
                endDateView.setText("");
                phaseCode = "";
                typeCode = "";
                break;

            case R.id.more_search_button:
                // The order check runs only when both dates are filled. If compareDates returns 1,
                // a toast shows and the break skips the callback; otherwise the search goes on.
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
                    // typeCode and phaseCode pass through unchanged, so either may be null if its
                    // grid has not been tapped since construction.
                    callback.onResult(typeCode, phaseCode, this.startDateView.getText().toString(), this.endDateView.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    public void setCallback(FourStringCallback callback)
    {
        this.callback = callback;
    }

    /**
     * Reads the current date and builds a new dialog. The TextViewDateSetListener holds this
     * layout and the target field, so one method serves both date fields.
     */
    private void showDatePicker(TextView sender)
    {
        calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(context,new TextViewDateSetListener(this,sender),calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Uses GONE, so the hidden panel takes no layout space until show sets it VISIBLE again.
     */
    public void hide()
    {
        this.setVisibility(GONE);
    }

    public void show()
    {
        this.setVisibility(VISIBLE);
    }
}
