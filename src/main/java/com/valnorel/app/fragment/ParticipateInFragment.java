/*
 * Lists tasks the user takes part in, or tasks of subordinates, depending on the "from" argument.
 * A new view is inflated and loadData runs on every onCreateView. loadData first uses the bulletin
 * module's cached list for that type, and requests page 1 through reloadResponsible only when that
 * list is empty. Refresh and load-more reuse the same request with other callback pairs. A tap
 * opens the responsible-project detail page with a "from" code.
 */
package com.valnorel.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.valnorel.app.R;
import com.valnorel.app.activity.ExhibitionActivity;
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
import com.valnorel.app.business.module.TaskInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ParticipateInFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ParticipateInFragment extends ListViewFragment {
    RefreshLayout refreshLayout;
    List<TaskInfo.Responsible> responsibles;
    int page = 1;
    ResponsibleAdapter<TaskInfo.Responsible> adapter;
    LoadingView loadingView;
    NoResultLayout noResultLayout;
    /**
     * Request type passed to reloadResponsible: 2 for the user's own participation, 4 for
     * subordinates'. bindViews derives it from fromType.
     */
    int listType = 2;
    int fromType;

    public ParticipateInFragment() {
        // Required empty public constructor
    }

    public static Fragment newInstance(Bundle bundle) {
        ParticipateInFragment fragment = new ParticipateInFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_participate_in, container, false);
        bindViews(view);
        loadData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the module only when the page state is 12. The last page id is popped
        // first, so it is consumed once.
        if(GlobalStore.getPageHelper().getPageState()==12){
            GlobalStore.getPageHelper().popLastPageId();
            ((ExhibitionActivity) getActivity()).isAppInBackground();
            if(listType==2) responsibles = BusinessManager.getInstance().bulletinModule().participateList();
            else responsibles = BusinessManager.getInstance().bulletinModule().participateXiaList();
            if(adapter!=null)adapter.setResponsibles(responsibles);
        }
    }


    private void bindViews(View rootView) {
        // Arguments must be non-null. A missing "from" counts as 1, and any value other than 1
        // selects type 4; for example from=3 gives listType 4.
        fromType = getArguments().getInt("from", 1);
        listType = fromType == 1 ? 2 : 4;
        listView = (ListViewLoadMore) rootView.findViewById(R.id.lv_responsible);
        refreshLayout = (RefreshLayout) rootView.findViewById(R.id.ptn_refresh_layout);
        refreshLayout.setProgressViewOffset(true, AppHelper.dpToPx(getActivity(), 60.0F), AppHelper.dpToPx(getActivity(), 100.0F));
        loadingView = (LoadingView) rootView.findViewById(R.id.loading_view);
        noResultLayout = (NoResultLayout) rootView.findViewById(R.id.no_result_layout);
        // The header sits at position 0, which offsets item positions by one.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_participant_head, listView, false);
        listView.addHeaderView(headView);
        setupItemClick();
        // Registers this fragment with the list for scroll distances, which arrive in
        // onPageSelected.
        setupScrollDistance();
        refreshLayout.setMode(Mode.TOP);
        listView.setMode(Mode.BOTTOM);
        refreshLayout.setOnRefreshListener(new ParticipateRefreshListener(this));
        listView.setOnLoadingListener(new ParticipateLoadMoreListener(this));
    }

    public void loadData() {
        page = 1;
        if (responsibles == null) responsibles = new ArrayList<>();
        responsibles.clear();
        if (listType == 2){
            responsibles = BusinessManager.getInstance().bulletinModule().participateList();
            // The no-result picture and text are chosen to match the selected list type.
            noResultLayout.setData(R.drawable.ic_nodata, R.string.not_found_participate);
        }
        else{
            responsibles = BusinessManager.getInstance().bulletinModule().participateXiaList();
            noResultLayout.setData(R.drawable.ic_nodata, R.string.not_found_participate3);
        }
        // page moves to 2 only when the adapter is first created from a cached list. Reusing an
        // existing adapter leaves page unchanged.
        if (responsibles != null && responsibles.size() > 0) {
            if (adapter == null) {
                page++;
                adapter = new ResponsibleAdapter<>(getActivity(), responsibles, R.layout.item_responsible3, null, fromType);
                listView.setAdapter(adapter);
            } else adapter.setResponsibles(responsibles);
        } else {
            loadingView.setVisibility(View.VISIBLE);
            // Requests page 1 of the selected type while the loading view is shown.
            BusinessManager.getInstance().bulletinModule().reloadResponsible(listType, page,
                    new ParticipateFirstPageCallback(this), new ParticipateErrorCallback(this));
        }
    }

    /**
     * Starts again from page 1 with the refresh-specific callbacks.
     */
    final void refreshData() {
        page = 1;
        BusinessManager.getInstance().bulletinModule().reloadResponsible(listType, page,
                new ParticipateRefreshCallback(this), new ParticipateRefreshErrorCallback(this));
    }

    final void loadMoreData() {
        BusinessManager.getInstance().bulletinModule().reloadResponsible(listType, page,
                new ParticipateLoadCallback(this), new ParticipateLoadErrorCallback(this));
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Skips the header row. The detail page gets from 2 for the user's own list and 4 for
        // subordinates, the same participant codes NoticeFragment sends.
        if (position > 0) {
            Map<String, Object> param = new HashMap<>();
            param.put("id", responsibles.get(position - 1).id);
            if (fromType == 1) {
                param.put("from", 2);
                GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickMyTaskParticipantPageMyTaskParticipantDetailButton);
            } else {
                param.put("from", 4);
                GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickMyTaskInferiorPartPageMyTaskDetailButton);
            }
            GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_RESPONSIBLE_PROJECT_DETAIL, param);
        }
    }
}
