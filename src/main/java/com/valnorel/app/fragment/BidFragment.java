/*
 * Shows the bid bulletin list, with pull-to-refresh at the top and load-more at the bottom. The
 * view is inflated and wired once per fragment instance, and later onCreateView calls return the
 * same view. loadBulletins uses the list already cached by the bulletin module when it has
 * entries, and otherwise requests a page. Refresh and load-more are each triggered by a listener
 * object that is given this fragment, and they call back into refreshBulletins and
 * loadMoreBulletins. The page field is shared by all three request paths, and the search header at
 * position 0 shifts every item click down by one.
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
import com.valnorel.app.business.module.BulletinInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bid projects list fragment with pull-to-refresh and infinite scroll.
 */
public class BidFragment extends Fragment implements AdapterView.OnItemClickListener {

    ListViewLoadMore listView;
    List<BulletinInfo> bulletins;

    private BulletinListAdapter<BulletinInfo> adapter;
    private View rootView;
    LoadingView loadingView;
    RefreshLayout refreshLayout;
    /**
     * Next page number to request. loadBulletins and refreshBulletins reset it to 1, and
     * loadBulletins moves it to 2 after showing the cached list. loadMoreBulletins sends it
     * unchanged, so any further advance has to happen in its callbacks.
     */
    int page = 1;

    /**
     * Stores the bundle as the fragment arguments; BulletinFragment passes null here.
     */
    public static BidFragment newInstance(Bundle bundle) {
        BidFragment fragment = new BidFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a repeat call, the kept view may still be attached to its previous container. It is
        // detached first because adding a view that already has a parent throws
        // IllegalStateException.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // Inflated without a parent and set up only on the first call, so initViews and its
            // initial loadBulletins run once per fragment instance.
            rootView = inflater.inflate(R.layout.activity_bid_one_list, null);
            initViews(rootView);
        }
        return rootView;
    }

    private void initViews(View view) {
        // ListView
        listView = (ListViewLoadMore) view.findViewById(R.id.lv_project_list);
        // The search layout is added as a list header and so takes adapter position 0. This is why
        // onItemClick subtracts one from the position.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.abc_search_view, listView, false);
        listView.addHeaderView(headerView);

        // Pull to refresh
        refreshLayout = (RefreshLayout) view.findViewById(R.id.srl_project_list);
        // Sets the refresh spinner's start and end offsets to 20dp and 60dp, converted to pixels
        // for this activity.
        refreshLayout.setProgressViewOffset(true, AppHelper.dpToPx(getActivity(), 20.0F), AppHelper.dpToPx(getActivity(), 60.0F));

        // Loading view
        loadingView = (LoadingView) view.findViewById(R.id.pl_project_list_loading);

        listView.setOnItemClickListener(this);
        // The refresh layout handles pulls from the top while the list handles loading at the
        // bottom, so the two gestures do not compete.
        refreshLayout.setMode(Mode.TOP);
        listView.setMode(Mode.BOTTOM);
        refreshLayout.setOnRefreshListener(new BidRefreshListener(this));
        listView.setOnLoadingListener(new BidLoadMoreListener(this));

        loadBulletins();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds the adapter to the module's current win list only when the page helper reports
        // state 15 or 10. Other states leave the list as it is.
        int currentPageId = GlobalStore.getPageHelper().getPageState();
        if (currentPageId == 15 || currentPageId == 10) {
            bulletins = BusinessManager.getInstance().bulletinModule().bulletinWinList();
            setupAdapter();
        }
    }

    /**
     * Example: if the module already holds 20 bulletins, they are shown at once and page becomes
     * 2. If it holds none or returns null, the loading view appears and page 1 is requested
     * through BidBulletinCallback and BidErrorCallback.
     */
    public void loadBulletins() {
        page = 1;
        if (bulletins == null) {
            bulletins = new ArrayList<>();
        }
        bulletins.clear();
        bulletins = BusinessManager.getInstance().bulletinModule().bulletinWinList();
        if (bulletins != null && bulletins.size() > 0) {
            setupAdapter();
            page++;
        } else {
            loadingView.setVisibility(View.VISIBLE);
            BusinessManager.getInstance().bulletinModule().reloadBulletinwin(page,
                    new BidBulletinCallback(this),
                    new BidErrorCallback(this));
        }
    }

    /**
     * Creates the adapter and attaches it to the list only on the first call. Later calls hand the
     * current bulletins list to the existing adapter through setData.
     */
    final void setupAdapter() {
        if (adapter == null) {
            adapter = new BulletinListAdapter<>(getActivity(), bulletins, R.layout.activity_bulletin_list_item, 1);
            listView.setAdapter(adapter);
        } else {
            adapter.setData(bulletins);
        }
    }

    /**
     * Always asks for page 1 with the refresh-specific callbacks and ignores the cached list. The
     * bulletins field is left unchanged here.
     */
    final void refreshBulletins() {
        page = 1;
        BusinessManager.getInstance().bulletinModule().reloadBulletinwin(page,
                new BidRefreshLoadedCallback(this),
                new BidRefreshErrorCallback(this));
    }

    /**
     * Requests the page currently stored in page, using the load-more callbacks.
     */
    final void loadMoreBulletins() {
        BusinessManager.getInstance().bulletinModule().reloadBulletinwin(page,
                new BidLoadMoreCallback(this),
                new BidLoadMoreErrorCallback(this));
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position 0 is the header, so it is ignored. For example, position 1 maps to bulletins
        // index 0, and that bulletin's id is sent under the "data" key to the bid project detail
        // page.
        if (i > 0) {
            Map<String, Object> data = new HashMap<>();
            data.put("data", bulletins.get(i - 1).id);
            GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_BIDPROJECTDETAIL, data);
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinWinPageBulletinCallList);
        }
    }
}
