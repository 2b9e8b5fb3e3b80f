/*
 * Shows the customer (enterprise) list as the second tab of ContactFragment, with a pinyin letter
 * sidebar and pull-to-refresh. Enterprises come from the bulletin module's cached list when it has
 * entries; otherwise the refresh spinner is shown and they are requested with callbacks that
 * receive this fragment. setupSideBar starts CustomerLoadTask and attaches the letter listener,
 * and sortEnterprises tags each enterprise with its index letter. onResume reloads when the page
 * helper reports state 6, then sets state 4, which ContactContentFragment treats as its own reload
 * signal. Item clicks skip the header and open the customer detail page for the chosen enterprise.
 */
package com.valnorel.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.AppHelper;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.baseView.ListViewLoadMore;
import com.valnorel.app.baseView.LoadingView;
import com.valnorel.app.baseView.RefreshLayout;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.EnterpriseInfo;
import com.valnorel.app.module.contact.EnterpriseAdapter;
import com.valnorel.app.module.contact.EnterpriseComparator;
import com.valnorel.app.module.contact.PinyinHelper;
import com.valnorel.app.module.contact.SideBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Customer (enterprise) list fragment with pinyin sidebar index.
 */
public class CustomerFragment extends ListViewFragment {
    private LoadingView loadingView;
    /**
     * Replaced by the module's list in loadEnterprises, so it can become null when the module has
     * none.
     */
    List<EnterpriseInfo.Enterprise> enterprises = new ArrayList<>();
    EnterpriseAdapter adapter;
    RefreshLayout refreshLayout;
    private PinyinHelper pinyinHelper;
    EnterpriseComparator enterpriseComparator;

    private TextView letterHint;
    private SideBar sideBar;

    public static Fragment newInstance(Bundle bundle) {
        CustomerFragment fragment = new CustomerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_customer_list, container, false);
        initViews(view);
        loadEnterprises();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads when the state is 6, then sets the state to 4 so that
        // ContactContentFragment.onResume reloads contacts when it next runs.
        if (GlobalStore.getPageHelper().getPageState() == 6) {
            loadEnterprises();
            GlobalStore.getPageHelper().setPageState(4);
        }
    }

    /**
     * Unlike the contact tab, an empty or null cache shows the refresh spinner rather than the
     * loading view while the request is in flight.
     */
    private void loadEnterprises() {
        enterprises = BusinessManager.getInstance().bulletinModule().m_enterpriseList();
        if (enterprises != null && enterprises.size() != 0) {
            setupSideBar();
        } else {
            refreshLayout.setRefreshing(true);
            BusinessManager.getInstance().bulletinModule().enterprise(
                    new CustomerEnterpriseCallback(this),
                    new CustomerErrorCallback(this));
        }
    }

    private void initViews(View view) {
        listView = (ListViewLoadMore) view.findViewById(R.id.listview_customer);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshlayout_customer);
        // Moves the refresh spinner to start at 60dp and end at 100dp, converted to pixels.
        refreshLayout.setProgressViewOffset(true, AppHelper.dpToPx(getActivity(), 60.0F), AppHelper.dpToPx(getActivity(), 100.0F));
        loadingView = (LoadingView) view.findViewById(R.id.view_loading);
        letterHint = (TextView) view.findViewById(R.id.dialog_customer);
        sideBar = (SideBar) view.findViewById(R.id.sidrbar_customer);
        // The header takes position 0, which onItemClick skips and offsets by one.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_bulletin_all, listView, false);
        listView.addHeaderView(headerView);
    }

    /**
     * The comparator is created once and kept across calls; the task and the letter listener are
     * set up again on every call.
     */
    final void setupSideBar() {
        pinyinHelper = PinyinHelper.getInstance();
        if (enterpriseComparator == null) {
            enterpriseComparator = new EnterpriseComparator();
        }
        sideBar.setTextView(letterHint);
        new CustomerLoadTask(this).execute();
        sideBar.setOnTouchingLetterChangedListener(new SectionSelectListener(this));
    }

    /**
     * Requests enterprises again with the list-specific callbacks, ignoring the cached list.
     */
    final void refreshEnterprises() {
        BusinessManager.getInstance().bulletinModule().enterprise(
                new CustomerListCallback(this),
                new CustomerErrorCallback2(this));
    }

    /**
     * Tags the shared enterprise objects in place and returns the same list. Example: a name whose
     * pinyin starts with "b" gets "B", and one starting with a digit gets "#".
     */
    final List<EnterpriseInfo.Enterprise> sortEnterprises() {
        List<EnterpriseInfo.Enterprise> validEnterprises = enterprises;
        for (int i = 0; i < validEnterprises.size(); i++) {
            String rawChar = pinyinHelper.toPinyin(validEnterprises.get(i).getName()).substring(0, 1).toUpperCase();
            if (rawChar.matches("[A-Z]")) {
                validEnterprises.get(i).setSortLetters(rawChar.toUpperCase());
            } else {
                validEnterprises.get(i).setSortLetters("#");
            }
        }
        return validEnterprises;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position 0 is the header. Position n passes the whole enterprise at index n-1 under
        // "data", rather than just its id.
        if (i > 0) {
            Map<String, Object> data = new HashMap<>();
            data.put("data", enterprises.get(i - 1));
            GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_CUSTOMER_DETAIL, data);
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickCustomerPageCustomerList);
        }
    }
}
