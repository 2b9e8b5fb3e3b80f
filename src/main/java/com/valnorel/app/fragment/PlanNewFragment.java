/*
 * Shows a paged list of plan bulletins under a fixed header row, with pull-to-refresh at the top
 * and load-more at the bottom. The first page comes from the bulletin module's cached list when
 * that list has entries. Otherwise the loading view is shown and page 1 is requested. Refresh and
 * load-more go through listener objects that call refreshData and loadMoreData. Separate callback
 * objects built with this fragment receive each result and share page, planList and adapter with
 * it. Tapping an item opens the detail page for that entry's id.
 */
package com.valnorel.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.valnorel.app.R;
import com.valnorel.app.adapter.BulletinListAdapter;
import com.valnorel.app.baseFunction.AppHelper;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.baseView.ListViewLoadMore;
import com.valnorel.app.baseView.LoadingView;
import com.valnorel.app.baseView.Mode;
import com.valnorel.app.baseView.RefreshLayout;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.PlanNewInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlanNewFragment extends Fragment implements AdapterView.OnItemClickListener {


    ListViewLoadMore listView;
    /**
     * Holds the next page to request. loadData resets it to 1 and moves it to 2 when cached
     * entries exist, so load-more then asks for the page after the cached one.
     */
    int page = 1;
    RefreshLayout refreshLayout;
    LoadingView loadingView;
    List<PlanNewInfo> planList;
    BulletinListAdapter<PlanNewInfo> adapter;
    private View rootView;

    public static PlanNewFragment newInstance(Bundle arguments) {
        PlanNewFragment fragment = new PlanNewFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is kept across view recreation. A reused view must first be detached
        // from its old parent, because a view can have only one parent. Nothing is reloaded in
        // that case.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_plan_list, null);
            initViews(rootView);
            loadData();
        }
        return rootView;
    }

    private void initViews(View view) {
        listView = (ListViewLoadMore) view.findViewById(R.id.listView);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        // The indicator's start and end offsets, 20dp and 60dp, are converted to pixels for the
        // current screen density.
        refreshLayout.setProgressViewOffset(true, AppHelper.dpToPx(getActivity(), 20.0F), AppHelper.dpToPx(getActivity(), 60.0F));
        loadingView = (LoadingView) view.findViewById(R.id.loadingView);
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.overlay_plan_list_header, listView, false);
        // The header takes list position 0, so onItemClick subtracts one to index planList.
        listView.addHeaderView(headerView);

        listView.setOnItemClickListener(this);
        refreshLayout.setMode(Mode.TOP);
        listView.setMode(Mode.BOTTOM);
        refreshLayout.setOnRefreshListener(new PlanRefreshListener(this));
        listView.setOnLoadingListener(new PlanLoadMoreListener(this));

        this.loadData();
    }

    public void loadData() {
        page = 1;
        if (planList == null) {
            planList = new ArrayList<>();
        }
        planList.clear();
        // The list is replaced by the module's cached bulletin list, which may be null or empty.
        // When an adapter is built, it wraps that same list object.
        planList = BusinessManager.getInstance().bulletinModule().bulletinnbdList();


        if (planList != null && planList.size() > 0) {
            // Cached data counts as page 1, so the next load-more requests page 2.
            page++;
            adapter = new BulletinListAdapter<PlanNewInfo>(getActivity(), planList, R.layout.layout_bulletin_item, 3);
            listView.setAdapter(adapter);
        } else {
            loadingView.setVisibility(View.VISIBLE);
            // With nothing cached, page 1 is requested. The first-page callback gets the result
            // and the error callback gets any failure.
            BusinessManager.getInstance().bulletinModule().reloadBulletinnbd(page, new PlanNewFirstPageCallback(this), new PlanNewErrorCallback(this));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 0 is the list header
        if (position > 0) {
            Map<String, Object> map = new HashMap<>();
            // Position 1 maps to planList index 0. Only the entry's id is passed, under the key
            // data.
            map.put("data", planList.get(position - 1).id);
            GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_PLANNEWPROJECTDETAIL, map);
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinProposedPageBulletinTrashList);
        }
    }

    final void refreshData() {
        // A refresh restarts paging from page 1. The counter is not advanced here.
        page = 1;
        BusinessManager.getInstance().bulletinModule().reloadBulletinnbd(page, new PlanNewRefreshCallback(this), new PlanNewRefreshErrorCallback(this));
    }

    final void loadMoreData() {
        // Requests whatever page currently holds; nothing increments it before the call.
        BusinessManager.getInstance().bulletinModule().reloadBulletinnbd(page, new PlanNewLoadMoreCallback(this), new PlanNewLoadMoreErrorCallback(this));
    }
}
