/*
 * Hosts a four-tab pager of task lists, in this order: ResponsibleFragment with from 0,
 * ParticipateInFragment with from 1, ResponsibleFragment with from 2 and ParticipateInFragment
 * with from 3. onCreate builds the fragments and titles, and onCreateView binds them to the pager
 * through the child fragment manager. Page changes update the static currentTab and the host
 * ExhibitionActivity's title and prompt. refreshCurrentTab and loadCurrentTab show or hide the
 * filter of the current tab when it is a responsible tab.
 */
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

public class TaskFragment
  extends Fragment
  implements PagerPageSelectListener, TitleDistanceListener
{
  private List<Fragment> fragments;
  /**
   * Static, so every instance shares it and it outlives the fragment; onCreateView resets it to 0
   * and onPageChanged sets it.
   */
  public static int currentTab = 0;
  private List<String> titles;
  public TagAndViewPagerView pagerView;
  private ExhibitionActionCallback exhibitionListener;
  
  public TaskFragment()
  {
    this.titles = new ArrayList();
    // Built here so initViews can hand it to the host activity.
    this.exhibitionListener = new TaskFragmentCallback(this);
  }
  
  public static TaskFragment newInstance(Bundle arguments)
  {
    TaskFragment fragment = new TaskFragment();
    fragment.setArguments(arguments);
    return fragment;
  }
  
  private void initViews(View view)
  {
    // The host must be an ExhibitionActivity, because the next line casts to it.
    this.pagerView = ((TagAndViewPagerView)view.findViewById(2131493421));
    ((ExhibitionActivity)getActivity()).setExhibitionListener(this.exhibitionListener);
  }
  
  private void bindPager()
  {
    this.pagerView.setData(this.fragments, this.titles, getChildFragmentManager(), 11);
    // This fragment receives both title-distance events and page-selection events from the pager.
    this.pagerView.setmTitleDistanceData(this);
    this.pagerView.setChangeTitleState(this);
  }
  
  private void initFragments()
  {
    // The null check and the empty-titles check stop later calls from adding duplicates; title i
    // labels fragment i.
    if (this.fragments == null)
    {
      this.fragments = new ArrayList();
      Bundle responsibleArgs = new Bundle();
      responsibleArgs.putInt("from", 0);
      this.fragments.add(ResponsibleFragment.newInstance(responsibleArgs));
      Bundle participateArgs = new Bundle();
      participateArgs.putInt("from", 1);
      this.fragments.add(ParticipateInFragment.newInstance(participateArgs));
      Bundle subordinateResponsibleArgs = new Bundle();
      subordinateResponsibleArgs.putInt("from", 2);
      this.fragments.add(ResponsibleFragment.newInstance(subordinateResponsibleArgs));
      Bundle subordinateParticipateArgs = new Bundle();
      subordinateParticipateArgs.putInt("from", 3);
      this.fragments.add(ParticipateInFragment.newInstance(subordinateParticipateArgs));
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
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    initFragments();
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(2130903107, container, false);
    initViews(view);
    // A newly created pager starts on the first tab.
    currentTab = 0;
    bindPager();
    return view;
  }
  
  public void refreshCurrentTab()
  {
    // Only tabs 0 and 2 hold a ResponsibleFragment, so tabs 1 and 3 do nothing. The while works as
    // an if that returns unless the tab is 2. Reordering initFragments would break these casts.
    if ((currentTab == 0) && (this.fragments != null)) {
      ((ResponsibleFragment)this.fragments.get(0)).showFilter();
    }
    while ((currentTab != 2) || (this.fragments == null)) {
      return;
    }
    ((ResponsibleFragment)this.fragments.get(2)).showFilter();
  }
  
  public void loadCurrentTab()
  {
    // Same as refreshCurrentTab, but it hides the filter instead of showing it.
    if ((currentTab == 0) && (this.fragments != null)) {
      ((ResponsibleFragment)this.fragments.get(0)).hideFilter();
    }
    while ((currentTab != 2) || (this.fragments == null)) {
      return;
    }
    ((ResponsibleFragment)this.fragments.get(2)).hideFilter();
  }
  
  @Override
  public void onPageChanged(int index)
  {
    // Tabs 0 and 2 set title type 14 and tabs 1 and 3 set type 15, and each tab has its own prompt
    // value; any other index only updates currentTab.
    currentTab = index;
    switch (index)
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
