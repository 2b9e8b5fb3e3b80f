/*
 * Lists responsible tasks at one of two levels chosen by the from argument, with pull-to-refresh,
 * load-more paging and a filter bar toggled by showFilter and hideFilter. View creation starts two
 * requests: the charge-person list and the first page of tasks. setupAdapter builds the adapter
 * only once both have arrived, as hasData and hasChargePersons record. Task lists are taken first
 * from the bulletin module's cache and are re-read in onResume when their size has changed. A tap
 * goes to the adapter's selection handler while the filter bar shows; otherwise it opens the task
 * detail page.
 */
package com.valnorel.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.valnorel.app.R;
import com.valnorel.app.adapter.OnDataRefreshListener;
import com.valnorel.app.adapter.ResponsibleAdapter;
import com.valnorel.app.baseFunction.AppHelper;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.baseView.ListViewLoadMore;
import com.valnorel.app.baseView.LoadingView;
import com.valnorel.app.baseView.Mode;
import com.valnorel.app.baseView.NoResultLayout;
import com.valnorel.app.baseView.RefreshLayout;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.ChargePerson;
import com.valnorel.app.business.module.TaskInfo;
import com.valnorel.app.custom.ThrottledClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResponsibleFragment extends ListViewFragment {

    /**
     * Level is 1 when from is 0 and 3 otherwise. It selects the cached list, request level, item
     * layout and empty-state text.
     */
    int level = 1;
    LoadingView loadingView;
    RelativeLayout filterLayout;
    RefreshLayout refreshLayout;
    List<TaskInfo.Responsible> responsibles;
    /**
     * Because this is static, the filter bar's visibility carries over to every new instance of
     * this fragment until hideFilter clears it.
     */
    public static boolean filterVisible = false;
    List<ChargePerson> chargePersons = new ArrayList<>();
    private OnDataRefreshListener adapterListener = new ResponsibleHideCallback(this);

    private int from;
    private int pageSize = 0x15;
    /**
     * Set once tasks are present. setupAdapter returns early until both this and hasChargePersons
     * are true.
     */
    boolean hasData = false;
    /**
     * Holds the next page to request. Cached data counts as page 1.
     */
    int pageIndex = 1;
    boolean hasChargePersons = false;
    private ThrottledClickListener buttonListener = new ResponsibleTabClickListener(this);
    private Button leftButton, rightButton;
    ResponsibleAdapter<TaskInfo.Responsible> adapter;
    NoResultLayout noResultView;
    private ResponsibleItemClickListener actionHandler;

    public static Fragment newInstance(Bundle arguments) {
        ResponsibleFragment fragment = new ResponsibleFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_responsible_list, null);
        initViews(view);
        loadChargePersons();
        loadData();
        return view;
    }

    @Override
    public void onResume() {
        // The reference is reloaded from the module only when the sizes differ, so items added or
        // removed elsewhere appear on return. A list of the same size keeps the current reference.
        if (level == 1) {
            if (responsibles.size() != BusinessManager.getInstance().bulletinModule().responsibleList().size()) {
                responsibles = BusinessManager.getInstance().bulletinModule().responsibleList();
            }
            if (adapter!=null){
                adapter.setResponsibles(responsibles);
            }
        }else {
            if (responsibles.size() != BusinessManager.getInstance().bulletinModule().responsibleXiaList().size()){
                responsibles = BusinessManager.getInstance().bulletinModule().responsibleXiaList();
            }
            if (adapter!=null){
                adapter.setResponsibles(responsibles);
            }
        }

        super.onResume();
    }

    private void initViews(View view) {
        // A missing from defaults to 0, which gives level 1.
        from = getArguments().getInt("from", 0);
        level = (from == 0) ? 1 : 3;
        listView = (ListViewLoadMore) view.findViewById(R.id.listView);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        // The indicator's start and end offsets, 60dp and 100dp, are converted to pixels.
        refreshLayout.setProgressViewOffset(true, AppHelper.dpToPx(getActivity(), 60.0F), AppHelper.dpToPx(getActivity(), 100.0F));
        loadingView = (LoadingView) view.findViewById(R.id.loadingView);
        noResultView = (NoResultLayout) view.findViewById(R.id.noResultView);
        filterLayout = (RelativeLayout) view.findViewById(R.id.buttonLayout);
        // The bar stays hidden unless an earlier instance left filterVisible true.
        if (!filterVisible) {
            filterLayout.setVisibility(View.GONE);
        }
        leftButton = (Button) view.findViewById(R.id.leftButton);
        rightButton = (Button) view.findViewById(R.id.rightButton);
        leftButton.setOnClickListener(buttonListener);
        rightButton.setOnClickListener(buttonListener);
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.overlay_responsible_header, listView, false);
        // The header takes position 0, so onItemClick subtracts one to index responsibles.
        listView.addHeaderView(headerView);
        this.setupItemClick();
        this.setupScrollDistance();
        refreshLayout.setMode(Mode.TOP);
        listView.setMode(Mode.BOTTOM);
        refreshLayout.setOnRefreshListener(new ResponsibleRefreshListener(this));
        listView.setOnLoadingListener(new ResponsibleLoadMoreListener(this));
    }

    private void loadChargePersons() {
        BusinessManager.getInstance().bulletinModule().requestchargePerson(new ChargePersonCallback(this), new ChargePersonErrorCallback(this));
    }

    final void setupAdapter() {
        // the adapter needs both the task list and the charge persons
        if (!hasData || !hasChargePersons) {
            return;
        }
        // The adapter is built once, with the item layout for the current level. Later calls only
        // swap its task list.
        if (adapter == null) {
            if (level == 1) {
                adapter = new ResponsibleAdapter<TaskInfo.Responsible>(getActivity(), responsibles, R.layout.overlay_responsible_default, chargePersons, from);
            } else {
                adapter = new ResponsibleAdapter<TaskInfo.Responsible>(getActivity(), responsibles, R.layout.overlay_responsible_xia, chargePersons, from);
            }
            adapter.setRefreshListener(adapterListener);
            listView.setAdapter(adapter);
        } else {
            adapter.setResponsibles(responsibles);
        }
        // Fetched again on every successful call, so onItemClick uses the current adapter's
        // handler.
        actionHandler = adapter.getItemCheckListener();
    }

    public void loadData() {
        pageIndex = 1;
        if (responsibles == null) {
            responsibles = new ArrayList<>();
        }
        responsibles.clear();
        if (level == 1) {
            // responsibles is replaced by the module's cached list for this level. The empty-state
            // text is also chosen per level.
            responsibles = BusinessManager.getInstance().bulletinModule().responsibleList();
            noResultView.setData(R.drawable.ez_none_task, R.string.task_list_1);
        } else {
            responsibles = BusinessManager.getInstance().bulletinModule().responsibleXiaList();
            noResultView.setData(R.drawable.ez_none_task, R.string.task_list_2);
        }

        if (responsibles != null && responsibles.size() > 0) {
            // Cached data counts as page 1, so the next load-more asks for page 2.
            pageIndex++;
            hasData = true;
            setupAdapter();
        } else {
            loadingView.setVisibility(View.VISIBLE);
            // With nothing cached, the loading view shows while page 1 for this level is
            // requested.
            BusinessManager.getInstance().bulletinModule().reloadResponsible(level, pageIndex, new ResponsibleListCallback(this), new ResponsibleListRefreshErrorCallback(this));
        }
    }

    public void hideFilter() {
        // isShown is true only when the bar and all its ancestors are visible. Selections are
        // cleared and the list redrawn whether or not the bar was showing.
        if (filterLayout.isShown()) {
            filterLayout.setVisibility(View.GONE);
            filterVisible = false;
        }
        if (adapter != null) {
            adapter.clearSelection();
            adapter.notifyDataSetChanged();
        }
    }

    public void showFilter() {
        filterLayout.setVisibility(View.VISIBLE);
        filterVisible = true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // While the filter bar shows, the raw position, counting the header, goes to the adapter's
        // handler instead of opening a page.
        if(this.filterLayout.isShown()){
            if(actionHandler != null){
                Log.d("ff", "-->"+position);
                actionHandler.onItemClick(position, view);
            }
        }else{
            if (position > 0) {
                Map<String, Object> map = new HashMap<>();
                // Position 1 maps to responsibles index 0.
                map.put("id", responsibles.get(position - 1).id);
                // A from of 0 opens the detail with from 1; any other from opens it with from 3.
                // Each case logs its own tracking event.
                if (from == 0) {
                    map.put("from", 1);
                    GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickMyTaskPageMyTaskDetailButton);
                } else {
                    map.put("from", 3);
                    GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickMyTaskPageMyTaskDetailButton2);
                }
                GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_RESPONSIBLE_PROJECT_DETAIL, map);
            }
        }
    }

    final void refreshData() {
        // A refresh restarts paging from page 1.
        pageIndex = 1;
        BusinessManager.getInstance().bulletinModule().reloadResponsible(level, pageIndex, new ResponsibleRefreshCallback(this), new ResponsibleRefreshErrorCallback(this));
    }

    final void loadMoreData() {
        // Requests pageIndex as it stands; nothing advances it here.
        BusinessManager.getInstance().bulletinModule().reloadResponsible(level, pageIndex, new ResponsibleLoadMoreCallback(this), new ResponsibleListErrorCallback(this));
    }
}
