/*
 * Lists notifications already read, with pull-to-refresh at the top and load-more at the bottom,
 * and opens a project detail page for a tapped notice. isAppInBackground binds the views, sets the
 * modes, starts the first load and then attaches the refresh, load-more and item listeners.
 * loadData, refreshData and loadMore each call the same messageRead request with their own success
 * and error callbacks, each built with this activity. page and notices are package-private fields
 * that other classes in this package can update.
 */
package com.valnorel.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.valnorel.app.R;
import com.valnorel.app.adapter.NoticeAdapter;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.Define.KEY_PAGEID;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseView.ListViewLoadMore;
import com.valnorel.app.baseView.LoadingView;
import com.valnorel.app.baseView.Mode;
import com.valnorel.app.baseView.RefreshLayout;
import com.valnorel.app.baseView.TitleView;
import com.valnorel.app.baseView.TitleViewCallback;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.NotificationInfo.Notice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationHasReadActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private TitleView titleView;
    LoadingView loadingView;
    RelativeLayout emptyLayout;
    ListViewLoadMore listView;
    RefreshLayout refreshLayout;
    NoticeAdapter adapter;
    List<Notice> notices;
    /**
     * Page number sent to messageRead. It starts at 1, and loadData and refreshData reset it to 1.
     */
    int page = 1;

    private TitleViewCallback titleCallback = new NotificationHasReadTitleCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_has_read);

        isAppInBackground();
    }

    @Override
    protected KEY_PAGEID getPageId() {
        return KEY_PAGEID.PAGE_NOTIFICATION_HAS_READ;
    }

    private void isAppInBackground() {
        titleView = (TitleView) findViewById(R.id.has_read_title_view);
        titleView.setTitleType(12, getString(R.string.readed_notification));
        titleView.setCallback(titleCallback);
        listView = (ListViewLoadMore) findViewById(R.id.notification_list);
        refreshLayout = (RefreshLayout) findViewById(R.id.swipe_refresh_layout);
        loadingView = (LoadingView) findViewById(R.id.has_read_loading_view);
        emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);

        // notices is created before loadData so item clicks index into a list that is never null.
        // onItemClick reads it by list position, so it has to match the rows shown in the list.
        notices = new ArrayList<>();
        refreshLayout.setMode(Mode.TOP);
        listView.setMode(Mode.BOTTOM);
        // The first request starts before the refresh and load-more listeners are attached.
        loadData();


        refreshLayout.setOnRefreshListener(new NotificationHasReadRefreshListener(this));

        listView.setOnLoadingListener(new NotificationHasReadLoadMoreListener(this));
        listView.setOnItemClickListener(this);
    }

    /**
     * Initial load: resets page to 1 and shows the loading view, whereas refreshData does the same
     * reset without showing it.
     */
    private void loadData() {
        page = 1;
        loadingView.setVisibility(View.VISIBLE);
        BusinessManager.getInstance().pushModule().messageRead(page,
                new NotificationHasReadListSuccess(this),
                new NotificationHasReadListError(this));
    }

    final void refreshData() {
        page = 1;

        BusinessManager.getInstance().pushModule().messageRead(page,
                new NotificationHasReadRefreshSuccess(this),
                new NotificationHasReadRefreshError(this));
    }

    /**
     * Requests the current page value without changing it here.
     */
    final void loadMore() {
        BusinessManager.getInstance().pushModule().messageRead(page,
                new NotificationHasReadLoadMoreSuccess(this),
                new NotificationHasReadLoadMoreError(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        openNotice(notices.get(position));
    }

    public void openNotice(Notice notice) {
        // view_mode picks the "from" argument, compared ignoring case: assignee gives 1,
        // participant 2, inferior_as_assignee 3 and inferior_as_participant 4. Example:
        // "Participant" gives from = 2. Any other value leaves "from" out, and the page opens with
        // only the business id.
        String viewMode = notice.extra.view_mode;
        int id = notice.extra.business_id;
        Map<String, Object> args = new HashMap<>();
        args.put("id", id);
        if (viewMode.equalsIgnoreCase("assignee")) {
            args.put("from", 1);
        } else if (viewMode.equalsIgnoreCase("participant")) {
            args.put("from", 2);
        } else if (viewMode.equalsIgnoreCase("inferior_as_assignee")) {
            args.put("from", 3);
        } else if (viewMode.equalsIgnoreCase("inferior_as_participant")) {
            args.put("from", 4);
        }
        GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_RESPONSIBLE_PROJECT_DETAIL, args);
    }
}
