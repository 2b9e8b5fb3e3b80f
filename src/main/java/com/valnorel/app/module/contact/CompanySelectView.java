/*
 * A list view that loads either enterprises or customers from the bulletin module and reports a
 * tapped enterprise back through an ItemSelectedListener. setData records the mode and starts an
 * asynchronous request whose callback objects are handed this view. A tap in enterprise mode
 * passes the Company to the listener and then hides the view. Taps in customer mode reach
 * onItemClick but fall through without any effect.
 */
package com.valnorel.app.module.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.adapter.CompanyAdapter;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.ContactInfo.Company;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanySelectView extends LinearLayout implements AdapterView.OnItemClickListener
{

    Context context;

    private View contentView;

    ListView listView;

    CompanyAdapter adapter;

    /**
     * Holds 21 or 22 after setData and stays 0 until then, so taps before any load go to the
     * default branch and do nothing.
     */
    private int selectType;

    private Map<String, String> labelMap = new HashMap<>();

    private TextView emptyView;

    private List items = new ArrayList<>();

    private ItemSelectedListener selectListener;

    public CompanySelectView(Context context)
    {
        super(context);
        init(context);
    }

    public CompanySelectView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public CompanySelectView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context)
    {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(2130903160, this);
        listView = (ListView) contentView.findViewById(R.id.company_select_listview);
        emptyView = (TextView) contentView.findViewById(R.id.company_select_empty);
        listView.setOnItemClickListener(this);
    }

    // 21 loads the enterprise list, 22 the customer list
    public void setData(int type)
    {
        // Any other type leaves selectType and the empty hint unchanged and starts no request.
        if (type == 21)
        {
            selectType = type;
            // The empty hint is hidden before each new request so it does not show over the list
            // that is about to load.
            emptyView.setVisibility(View.GONE);
            getCompanyList();
        } else if (type == 22)
        {
            selectType = type;
            emptyView.setVisibility(View.GONE);
            getCustomerList();
        }
    }

    public void getCompanyList()
    {
        BusinessManager.getInstance().bulletinModule().enterpriseSplist(new CompanySelectListCallback(this),
                new CompanySelectErrorCallback(this));
    }

    public void getCustomerList()
    {
        BusinessManager.getInstance()
                .bulletinModule()
                .customerSplist(new CompanySearchListCallback(this), new CompanySearchErrorCallback(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long L)
    {
        switch (selectType)
        {
        case 21:

            // The row position indexes the adapter directly, and in enterprise mode each item is
            // cast to Company.
            Company company = (Company) adapter.getItem(position);
            selectListener.onItemSelected(company);
            // The listener runs first while the view is still visible, and the view closes itself
            // only after that.
            hide();
            break;

        default:
            break;
        }
    }

    public void hide()
    {
        setVisibility(View.GONE);
    }

    public void show()
    {
        setVisibility(View.VISIBLE);
    }

    /**
     * This must be set before an enterprise row is tapped, because onItemClick calls the listener
     * without a null check.
     */
    public void setCompanySelectListener(ItemSelectedListener callback)
    {
        selectListener = callback;
    }

}
