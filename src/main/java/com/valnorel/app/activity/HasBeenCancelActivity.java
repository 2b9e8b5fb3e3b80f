/*
 * Shows a paged list of responsible entries fetched by the bulletin module's lookCancel, with
 * pull-to-refresh at the top and load-more at the bottom. Each fetch passes currentPage and a pair
 * of success and error callbacks built with this activity; the first load, refresh and load-more
 * each use their own pair. bindAdapter creates the adapter when data first arrives and afterwards
 * only hands it the new list. Tapping a row opens the detail page for that entry's id.
 */
package com.valnorel.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.valnorel.app.R;
import com.valnorel.app.adapter.ResponsibleAdapter;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseView.ListViewLoadMore;
import com.valnorel.app.baseView.LoadingView;
import com.valnorel.app.baseView.Mode;
import com.valnorel.app.baseView.RefreshLayout;
import com.valnorel.app.baseView.TitleView;
import com.valnorel.app.baseView.TitleViewCallback;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.TaskInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HasBeenCancelActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private TitleView titleView;
    RefreshLayout refreshLayout;
    ListViewLoadMore listView;
    LoadingView loadingView;
    ResponsibleAdapter<TaskInfo.Responsible> adapter;
    /**
     * Data behind the rows, indexed by onItemClick positions; it is not assigned in this class.
     */
    List<TaskInfo.Responsible> responsibleList;
    private int initialPage = 2;
    /**
     * Page sent with the next fetch; refreshData resets it to 1 and loadMoreData sends it
     * unchanged, and no method in this class advances it.
     */
    int currentPage = 1;
    private TitleViewCallback titleCallback = new HasBeenCancelTitleCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903057);
        // The views must be found before the first load, which uses listView and loadingView.
        initViews();
        isAppInBackground();
    }

    private void initViews() {
        titleView = (TitleView) findViewById(R.id.has_been_cancel_title);
        refreshLayout = (RefreshLayout) findViewById(R.id.has_been_cancel_refresh_layout);
        listView = (ListViewLoadMore) findViewById(R.id.has_been_cancel_list);
        loadingView = (LoadingView) findViewById(R.id.has_been_cancel_loading_layout);

        titleView.setCallback(titleCallback);
        titleView.setTitleType(12, getString(2131099844));
        refreshLayout.setMode(Mode.TOP);
        listView.setMode(Mode.BOTTOM);
        refreshLayout.setOnRefreshListener(new HasBeenCancelRefreshListener(this));
        listView.setOnLoadingListener(new HasBeenCancelLoadMoreListener(this));
        listView.setOnItemClickListener(this);
    }

    /**
     * Re-enables load-more, shows the loading view and fetches currentPage, which is 1 on first
     * creation.
     */
    public void isAppInBackground() {
        //可以加载更多
        listView.setCanLoad(true);
        loadingView.setVisibility(View.VISIBLE);
        BusinessManager.getInstance().bulletinModule().lookCancel(currentPage, new HasBeenCancelLoadSuccessCallback(this),
                new HasBeenCancelLoadErrorCallback(this));
    }

    /**
     * The first call creates the adapter around responsibleList and attaches it to the list; later
     * calls only pass the new list to it.
     */
    final void bindAdapter() {
        if (adapter == null) {
            adapter = new ResponsibleAdapter<>(this, responsibleList, 2130903193, null, 306);
            listView.setAdapter(adapter);
        } else {
            adapter.setResponsibles(responsibleList);
        }
    }

    //刷新数据
    final void refreshData() {
        // Starting again from page 1 gives fresh results to the refresh callbacks.
        currentPage = 1;
        BusinessManager.getInstance().bulletinModule().lookCancel(currentPage, new HasBeenCancelRefreshSuccessCallback(this),
                new HasBeenCancelRefreshErrorCallback(this));
    }

    //加载更多
    final void loadMoreData() {
        // Uses the load-more callbacks so that results for the current page go to the load-more
        // handlers, not the refresh ones.
        BusinessManager.getInstance().bulletinModule().lookCancel(currentPage, new HasBeenCancelLoadMoreSuccessCallback(this),
                new HasBeenCancelLoadMoreErrorCallback(this));
    }

    @Override
    protected Define.KEY_PAGEID getPageId() {
        return Define.KEY_PAGEID.PAGE_HAS_BEEN_CANCEL;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //标记来源页面
        Map<String, Object> paramsMap = new HashMap<>();
        // The row position picks the entry whose id is passed on, and from is set to 5 to mark
        // this screen as the source.
        paramsMap.put("id", responsibleList.get(position).id);
        paramsMap.put("from", 5);
        GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_RESPONSIBLE_PROJECT_DETAIL, paramsMap);
    }
}
