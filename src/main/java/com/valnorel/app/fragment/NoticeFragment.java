/*
 * Shows the logged-in user's notifications with pull-to-refresh and load-more; a guest sees only
 * the error/empty layout and no listeners are set. All three loads call
 * pushModule().reloadNotifications with a page number and their own callback pair, each built with
 * this fragment. Tapping a row sends a read request and then opens the responsible-project detail
 * page, with a "from" code taken from the notice's view mode.
 */
package com.valnorel.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.valnorel.app.R;
import com.valnorel.app.adapter.NoticeAdapter;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseView.ListViewLoadMore;
import com.valnorel.app.baseView.LoadingView;
import com.valnorel.app.baseView.Mode;
import com.valnorel.app.baseView.RefreshLayout;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.NotificationInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息通知
 */
public class NoticeFragment extends ListViewFragment {
    RelativeLayout emptyLayout;
    RefreshLayout refreshLayout;
    NoticeAdapter noticeAdapter;
    List<NotificationInfo.Notice> notices;
    /**
     * Next page to request; the first load and refresh reset it to 1.
     */
    int page = 1;
    private View rootView;

    private LoadingView loadingView;

    public static NoticeFragment newInstance(Bundle bundle) {
        NoticeFragment fragment = new NoticeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) parent.removeView(rootView);
        } else {
            rootView = inflater.inflate(R.layout.fragment_notice, null);
            bindViews(rootView);
        }
        return rootView;
    }

    private void bindViews(View rootView) {
        listView = (ListViewLoadMore) rootView.findViewById(R.id.lv_notice);
        refreshLayout = (RefreshLayout) rootView.findViewById(R.id.notice_refresh_layout);
        loadingView = (LoadingView) rootView.findViewById(R.id.loading_view);

        emptyLayout = (RelativeLayout) rootView.findViewById(R.id.layout_error);

        // For a guest, notices stays null and neither the refresh listener nor the load-more
        // listener is attached.
        if (!BusinessManager.getInstance().userModule().isLogin()) {
            emptyLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.INVISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            notices = new ArrayList<>();
            setupItemClick();
            refreshLayout.setMode(Mode.TOP);
            listView.setMode(Mode.BOTTOM);
            // The first page is requested before the refresh and load-more listeners are attached.
            loadNotices();
            refreshLayout.setOnRefreshListener(new NoticeRefreshListener(this));
            listView.setOnLoadingListener(new NoticeLoadMoreListener(this));
        }
    }

    /**
     * 获取消息列表
     */
    private void loadNotices() {
        page = 1;
        // Shows the refresh spinner while the first page loads.
        refreshLayout.setRefreshing(true);
        BusinessManager.getInstance().pushModule().reloadNotifications(page,
                new NoticeRefreshCallback(this), new NoticeEmptyErrorCallback(this));
    }

    /**
     * 刷新
     */
    public final void refreshNotices() {
        page = 1;
        // Re-enables bottom loading before refreshing from page 1.
        listView.setCanLoad(true);
        refreshLayout.setRefreshing(true);
        BusinessManager.getInstance().pushModule().reloadNotifications(page,
                new NoticeUpdateCallback(this), new NoticeRefreshErrorCallback(this));
    }

    /**
     * 获取更多
     */
    final void loadMoreNotices() {
        BusinessManager.getInstance().pushModule().reloadNotifications(page,
                new NoticeLoadCallback(this), new NoticeLoadErrorCallback(this));
    }

    /**
     * 详情面板
     */
    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This list has no header, so the position indexes notices directly.
        NotificationInfo.Notice notice = notices.get(position);
        // The read request is sent before the detail page opens.
        markAsRead(notice.id);
        openNoticeDetail(notice);
    }

    /**
     * 更新列表
     *
     * @param noticesList 通知消息
     */
    public void updateNotices(List<NotificationInfo.Notice> noticesList) {
        // After a failed first load there is no adapter yet: built here, as NoticeRefreshCallback does.
        if (noticeAdapter == null) {
            noticeAdapter = new NoticeAdapter(getActivity(), noticesList);
            listView.setAdapter(noticeAdapter);
        }
        // Also runs right after the adapter is created, so the list passed in is always set on the
        // adapter.
        noticeAdapter.setNotices(noticesList);
    }

    /**
     * 跳转到任务详情页面
     *
     * @param notice 消息
     */
    public void openNoticeDetail(NotificationInfo.Notice notice) {
        String viewMode = notice.extra.view_mode;
        int bektId = notice.extra.business_id;

        Map<String, Object> param = new HashMap<>();

        param.put("id", bektId);

        // Matches view_mode without regard to case and maps it to from codes 1 to 4. An unmatched
        // mode sends only the "id". viewMode must be non-null here.
        if (viewMode.equalsIgnoreCase("assignee")) {
            //负责人
            param.put("from", 1);
        } else if (viewMode.equalsIgnoreCase("participant")) {
            //参与人
            param.put("from", 2);
        } else if (viewMode.equalsIgnoreCase("inferior_as_assignee")) {
            //下属作为负责人
            param.put("from", 3);
        } else if (viewMode.equalsIgnoreCase("inferior_as_participant")) {
            //下属作为参与人
            param.put("from", 4);
        }
        GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_RESPONSIBLE_PROJECT_DETAIL, param);

    }

    /**
     * 标记已读
     *
     * @param id id
     */
    public void markAsRead(String id) {
        BusinessManager.getInstance().pushModule().read(id,
                new NoticeLoadForwardCallback(this), new NoticeErrorCallback(this));
    }

    /**
     * Only shows the empty layout; the list's visibility is left as it is.
     */
    public void showEmptyView() {
        emptyLayout.setVisibility(View.VISIBLE);
    }

}
