/*
 * Starts a new BidRefreshTask for the fragment each time the pull-to-refresh gesture fires.
 */
package com.valnorel.app.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class BidRefreshListener
  implements SwipeRefreshLayout.OnRefreshListener
{
  final BidFragment bidFragment;
  
  BidRefreshListener(BidFragment fragment)
  {
    this.bidFragment = fragment;
  }
  
  @Override
  public void onRefresh()
  {
    new BidRefreshTask(this.bidFragment).execute(new Void[0]);
  }
}
