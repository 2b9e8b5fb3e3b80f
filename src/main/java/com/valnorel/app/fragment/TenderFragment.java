/*
 * Shows bulletins in a list with a header, pull-down refresh and load-more at the bottom. The
 * first onCreateView inflates and keeps the root view, then shows the bulletin module's cached
 * list or requests page 1; later calls reuse that view. page holds the next page to fetch.
 * Refresh, load-more and the first request each pass their own callback objects, which take this
 * fragment and use its package-visible fields and updateAdapter. onResume rereads the cached list
 * in two page states.
 */
package com.valnorel.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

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

public class TenderFragment
  extends Fragment
  implements AdapterView.OnItemClickListener
{
  LoadingView loadingView;
  RefreshLayout refreshLayout;
  ListViewLoadMore listView;
  List<BulletinInfo> bulletins;
  private BulletinListAdapter<BulletinInfo> adapter;
  private View rootView;
  /**
   * Next page to request: 1 before loading, 2 after the cached list is shown.
   */
  int page = 1;
  
  public static TenderFragment newInstance(Bundle arguments)
  {
    TenderFragment fragment = new TenderFragment();
    fragment.setArguments(arguments);
    return fragment;
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // the root view is kept and only detached from its old parent
    if (this.rootView != null)
    {
      // A View can have only one parent, so the kept root is detached before the framework adds it
      // to the new container.
      ViewGroup parent = (ViewGroup)this.rootView.getParent();
      if (parent != null) {
        parent.removeView(this.rootView);
      }
    }
    else
    {
      this.rootView = inflater.inflate(2130903109, null);
      initViews(this.rootView);
      loadBulletins();
    }
    return this.rootView;
  }
  
  private void initViews(View view)
  {
    this.listView = ((ListViewLoadMore)view.findViewById(2131493433));
    this.refreshLayout = ((RefreshLayout)view.findViewById(2131493432));
    // The refresh spinner moves from 20 dp to 60 dp, converted to pixels for this screen.
    this.refreshLayout.setProgressViewOffset(true, AppHelper.dpToPx(getActivity(), 20.0F), AppHelper.dpToPx(getActivity(), 60.0F));
    this.loadingView = ((LoadingView)view.findViewById(2131493434));
    View headerView = LayoutInflater.from(getActivity()).inflate(2130903112, this.listView, false);
    // The header is added before updateAdapter sets the adapter, which older ListView versions
    // require, and it shifts item positions by one.
    this.listView.addHeaderView(headerView);
    this.listView.setOnItemClickListener(this);
    // Top mode gives pull-down refresh on the layout, and bottom mode gives load-more on the list.
    this.refreshLayout.setMode(Mode.TOP);
    this.listView.setMode(Mode.BOTTOM);
    this.refreshLayout.setOnRefreshListener(new TenderRefreshListener(this));
    this.listView.setOnLoadingListener(new TenderLoadMoreTrigger(this));
  }
  
  private void loadBulletins()
  {
    this.page = 1;
    if (this.bulletins == null) {
      this.bulletins = new ArrayList();
    }
    // The old list is emptied, then the field is replaced by the module's list, which can be null.
    this.bulletins.clear();
    this.bulletins = BusinessManager.getInstance().bulletinModule().bulletinList();
    if ((this.bulletins != null) && (this.bulletins.size() > 0))
    {
      // A non-empty cache is shown at once and page moves to 2, so load-more asks for the second
      // page.
      updateAdapter();
      this.page += 1;
      return;
    }
    // Otherwise the loading view is shown and page 1 is requested.
    this.loadingView.setVisibility(View.VISIBLE);
    BusinessManager.getInstance().bulletinModule().reloadBulletin(this.page, new TenderFirstLoadCallback(this), new TenderFirstLoadErrorCallback(this));
  }
  
  final void updateAdapter()
  {
    // The first call creates and attaches the adapter; later calls give it the current list.
    if (this.adapter == null)
    {
      this.adapter = new BulletinListAdapter(getActivity(), this.bulletins, 2130903243, 0);
      this.listView.setAdapter(this.adapter);
      return;
    }
    this.adapter.setData(this.bulletins);
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    int pageState = GlobalStore.getPageHelper().getPageState();
    // In page states 10 and 15 the list is read again from the module and rebound.
    if ((pageState == 10) || (pageState == 15))
    {
      this.bulletins = BusinessManager.getInstance().bulletinModule().bulletinList();
      updateAdapter();
    }
  }
  
  final void refreshBulletins()
  {
    // A refresh always starts again at page 1.
    this.page = 1;
    BusinessManager.getInstance().bulletinModule().reloadBulletin(this.page, new TenderRefreshLoadedCallback(this), new TenderRefreshErrorCallback(this));
  }
  
  final void loadMoreBulletins()
  {
    // Uses the current page and does not change it here.
    BusinessManager.getInstance().bulletinModule().reloadBulletin(this.page, new TenderLoadMoreCallback(this), new TenderLoadMoreErrorCallback(this));
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // position 0 is the list header
    if (position > 0)
    {
      GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinCallPageBulletinCallList);
      Map<String, Object> params = new HashMap<>();
      // Example: position 3 opens bulletins.get(2), passing only its id.
      params.put("data", this.bulletins.get(position - 1).id);
      GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_TENDER_PROJECT_DETAIL, params);
    }
  }
}
