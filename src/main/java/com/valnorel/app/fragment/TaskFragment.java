package com.valnorel.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnorel.app.activity.ExhibitionActionCallback;
import com.valnorel.app.activity.ExhibitionActivity;
import com.valnorel.app.module.tag.PagerPageSelectListener;
import com.valnorel.app.module.tag.TagAndViewPagerView;
import com.valnorel.app.module.tag.TitleDistanceListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts four tabs in a fixed order. Each tab's index equals the "from" value given to its child
 * fragment.
 */
public class TaskFragment
  extends Fragment
  implements PagerPageSelectListener, TitleDistanceListener
{
  private List<Fragment> fragments;
  /**
   * Static, so it is shared by every TaskFragment and outlives any one instance. onPageChanged
   * keeps it current.
   */
  public static int currentTab = 0;
  private List<String> titles;
  public TagAndViewPagerView pagerView;
  private ExhibitionActionCallback exhibitionListener;
  
  public TaskFragment()
  {
    this.titles = new ArrayList();
    this.exhibitionListener = new TaskFragmentCallback(this);
  }
  
  public static TaskFragment newInstance(Bundle paramBundle)
  {
    TaskFragment localTaskFragment = new TaskFragment();
    localTaskFragment.setArguments(paramBundle);
    return localTaskFragment;
  }
  
  private void initViews(View paramView)
  {
    this.pagerView = ((TagAndViewPagerView)paramView.findViewById(2131493421));
    ((ExhibitionActivity)getActivity()).setExhibitionListener(this.exhibitionListener);
  }
  
  private void bindPager()
  {
    this.pagerView.setData(this.fragments, this.titles, getChildFragmentManager(), 11);
    this.pagerView.setmTitleDistanceData(this);
    this.pagerView.setChangeTitleState(this);
  }
  
  private void initFragments()
  {
    // Children and titles are created once per instance, so a repeated onCreate adds no duplicate
    // tabs.
    if (this.fragments == null)
    {
      this.fragments = new ArrayList();
      Bundle localBundle1 = new Bundle();
      localBundle1.putInt("from", 0);
      this.fragments.add(ResponsibleFragment.newInstance(localBundle1));
      Bundle localBundle2 = new Bundle();
      localBundle2.putInt("from", 1);
      this.fragments.add(ParticipateInFragment.newInstance(localBundle2));
      Bundle localBundle3 = new Bundle();
      localBundle3.putInt("from", 2);
      this.fragments.add(ResponsibleFragment.newInstance(localBundle3));
      Bundle localBundle4 = new Bundle();
      localBundle4.putInt("from", 3);
      this.fragments.add(ParticipateInFragment.newInstance(localBundle4));
    }
    if (this.titles.size() == 0)
    {
      this.titles.add("负责");
      this.titles.add("参与");
      this.titles.add("下属负责");
      this.titles.add("下属参与");
    }
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    initFragments();
  }
  
  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    View localView = paramLayoutInflater.inflate(2130903107, paramViewGroup, false);
    initViews(localView);
    // A newly created pager starts on the first tab.
    currentTab = 0;
    bindPager();
    return localView;
  }
  
  public void refreshCurrentTab()
  {
    // Only tabs 0 and 2 hold a ResponsibleFragment, and the casts rely on that order. Tabs 1 and 3
    // do nothing.
    if ((currentTab == 0) && (this.fragments != null)) {
      ((ResponsibleFragment)this.fragments.get(0)).showFilter();
    }
    // The loop acts as an if: it returns at once unless tab 2 is current and the fragments exist.
    while ((currentTab != 2) || (this.fragments == null)) {
      return;
    }
    ((ResponsibleFragment)this.fragments.get(2)).showFilter();
  }
  
  public void loadCurrentTab()
  {
    if ((currentTab == 0) && (this.fragments != null)) {
      ((ResponsibleFragment)this.fragments.get(0)).hideFilter();
    }
    while ((currentTab != 2) || (this.fragments == null)) {
      return;
    }
    ((ResponsibleFragment)this.fragments.get(2)).hideFilter();
  }
  
  @Override
  public void onPageChanged(int paramInt)
  {
    // Responsible tabs use title type 14 and participate tabs use 15. The prompt value is 114 plus
    // the tab index, e.g. tab 2 gives 116.
    currentTab = paramInt;
    switch (paramInt)
    {
    case 0: 
      ((ExhibitionActivity)getActivity()).setTitleType(14, getString(2131099852));
      ((ExhibitionActivity)getActivity()).setPromptData(114);
      return;
    case 1: 
      ((ExhibitionActivity)getActivity()).setTitleType(15, getString(2131099852));
      ((ExhibitionActivity)getActivity()).setPromptData(115);
      return;
    case 2: 
      ((ExhibitionActivity)getActivity()).setTitleType(14, getString(2131099852));
      ((ExhibitionActivity)getActivity()).setPromptData(116);
      return;
    case 3: 
      ((ExhibitionActivity)getActivity()).setTitleType(15, getString(2131099852));
      ((ExhibitionActivity)getActivity()).setPromptData(117);
      return;
    default: 
      return;
    }
  }
}
