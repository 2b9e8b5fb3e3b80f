/*
 * Shows a list of bulletins below a header row, with pull-to-refresh at the top and load-more at
 * the bottom. The first load uses the bulletin module's current bulletinabdList when it is
 * non-empty; otherwise it requests page 1 through reloadBulletinabd. Refresh, load-more and the
 * first load each pass their own callback pair, built with this fragment, and all three share the
 * page counter. A tap opens the invalid-project detail page with the bulletin's id.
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

public class InvalidFragment extends Fragment implements AdapterView.OnItemClickListener {

    ListViewLoadMore listView;
    RefreshLayout refreshLayout;
    LoadingView loadingView;
    private BulletinListAdapter<BulletinInfo> adapter;
    private View rootView;
    List<BulletinInfo> bulletins;
    /**
     * Next page number for reloadBulletinabd; it starts at 1.
     */
    int page = 1;

    public InvalidFragment() {
        // Required empty public constructor
    }

    public static InvalidFragment newInstance(Bundle bundle) {
        InvalidFragment fragment = new InvalidFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the cached view. Detaching it from its previous parent lets the fragment return
        // it to a new container.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) parent.removeView(rootView);
        } else {
            rootView = inflater.inflate(R.layout.fragment_invalid, null);
            bindViews(rootView);
        }
        return rootView;
    }

    private void bindViews(View rootView) {
        listView = (ListViewLoadMore) rootView.findViewById(R.id.lv_bulletin_list);
        refreshLayout = (RefreshLayout) rootView.findViewById(R.id.bulletin_refresh_layout);
        refreshLayout.setProgressViewOffset(true, AppHelper.dpToPx(getActivity(), 20.0F), AppHelper.dpToPx(getActivity(), 60.0F));
        loadingView = (LoadingView) rootView.findViewById(R.id.loading_view);
        // The header occupies list position 0, so each bulletin's position is its index plus one.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_cancel_bid_head, listView, false);
        listView.addHeaderView(headView);
        listView.setOnItemClickListener(this);

        refreshLayout.setMode(Mode.TOP);
        listView.setMode(Mode.BOTTOM);
        refreshLayout.setOnRefreshListener(new InvalidRefreshListener(this));
        listView.setOnLoadingListener(new InvalidLoadMoreListener(this));
        loadData();
    }

    public void loadData() {
        page = 1;
        if (bulletins == null) bulletins = new ArrayList<>();
        bulletins.clear();
        // Replaces the local list with the module's reference, so the cleared list above is not
        // used after this line.
        bulletins = BusinessManager.getInstance().
                bulletinModule().bulletinabdList();
        // A non-empty cached list is shown at once and page moves to 2, so the next load-more asks
        // for page 2. Otherwise the loading view is shown and page 1 is requested.
        if (bulletins != null && bulletins.size() > 0) {
            setupAdapter();
            page++;
        } else {
            loadingView.setVisibility(View.VISIBLE);
            BusinessManager.getInstance().bulletinModule().
                    reloadBulletinabd(page, new InvalidBulletinCallback(this),
                            new InvalidErrorCallback(this));
        }
    }

    /**
     * Creates the adapter on the first call only. Later calls hand the current bulletins to the
     * existing adapter.
     */
    final void setupAdapter() {
        if (adapter == null) {
            adapter = new BulletinListAdapter<>(getActivity(),
                    bulletins, R.layout.item_bulletin_list3, 2);
            listView.setAdapter(adapter);
        } else adapter.setData(bulletins);
    }

    /**
     * Starts again from page 1 with the refresh-specific callbacks.
     */
    final void refreshData() {
        page = 1;
        BusinessManager.getInstance().
                bulletinModule().reloadBulletinabd(page,
                new InvalidRefreshBulletinCallback(this),
                new InvalidRefreshErrorCallback(this));
    }

    /**
     * Requests the current value of page without changing it here.
     */
    final void loadMoreData() {
        BusinessManager.getInstance().
                bulletinModule().reloadBulletinabd(page,
                new InvalidLoadBulletinCallback(this),
                new InvalidLoadErrorCallback(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Skips the header at position 0. For example, position 3 maps to bulletins index 2.
        if (position > 0) {
            Map<String, Object> param = new HashMap<>();
            param.put("data",
                    bulletins.get(position - 1).id);
            GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_INVALIDPROJECTDETAIL, param);
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinTrashPageBulletinTrashList);
        }
    }

    @Override
    public void onResume() {
        // The last page id is popped on every resume. The list is reloaded from the module only
        // when that id is 10 or 15.
        int pageId = GlobalStore.getPageHelper().popLastPageId();
        if (pageId == 10 || pageId == 15) {
            bulletins = BusinessManager.getInstance().bulletinModule().bulletinabdList();
            setupAdapter();
        }
        super.onResume();
    }
}
