/*
 * Hosts the bulletin tabs in a tag-and-pager view, choosing the tabs from the user's permission
 * map. onCreateView runs initData, then initViews, then setupPager, so the fragment and title
 * lists are filled before the pager receives them. If building the tabs throws, user details are
 * requested instead, with callbacks that receive this fragment. When the selected page changes,
 * onPageChanged maps the fragment type at that index to a prompt code. It passes that code to the
 * hosting ExhibitionActivity and also stores it in the static currentPageCode.
 */
package com.valnorel.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnorel.app.R;
import com.valnorel.app.activity.ExhibitionActivity;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.module.tag.PagerPageSelectListener;
import com.valnorel.app.module.tag.TagAndViewPagerView;
import com.valnorel.app.module.tag.TitleDistanceListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bulletin container fragment with tabbed sub-fragments:
 * tender, bid, invalid and plan.
 */
public class BulletinFragment extends Fragment implements PagerPageSelectListener, TitleDistanceListener {

    public TagAndViewPagerView tagPager;
    private List<Fragment> fragments;
    /**
     * Tab titles, kept index-aligned with fragments because loadTabs always adds one fragment and
     * one title together.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Permission map copied from the user module's user info; only the presence of its keys is
     * checked.
     */
    private Map<String, String> permissions = new HashMap<>();

    /** Current page code: 110=Tender, 111=Bid, 112=Invalid, 113=Plan */
    public static int currentPageCode = 110;

    /**
     * Requires the layout to contain view_tag_pager; setupPager dereferences this field.
     */
    private void initViews(View view) {
        tagPager = (TagAndViewPagerView) view.findViewById(R.id.view_tag_pager);
    }

    private void setupPager() {
        // Uses the child fragment manager, so the tab fragments are nested under this fragment.
        // This fragment registers itself as both the title-distance listener and the
        // page-selection listener.
        tagPager.setData(fragments, titles, getChildFragmentManager(), 10);
        tagPager.setmTitleDistanceData(this);
        tagPager.setChangeTitleState(this);
    }

    /**
     * Reuses and clears the existing lists so that a repeated onCreateView does not add the tabs
     * twice. For example, all three permissions give four tabs each time, not four and then eight.
     */
    private void initData() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        } else {
            fragments.clear();
        }
        if (titles == null) {
            titles = new ArrayList<>();
        } else {
            titles.clear();
        }
        // Any exception while building the tabs, such as a NullPointerException if the user module
        // has no user info yet, leads to a user-detail request. In that case this call adds no
        // further tabs.
        try {
            loadTabs();
        } catch (Exception e) {
            BusinessManager.getInstance().userModule().getUserDetail(
                    new BulletinRefreshCallback(this),
                    new BulletinErrorCallback(this));
        }
    }

    /**
     * Tabs are added in a fixed order: tender, bid, invalid, then plan. Example: a map holding
     * only view_bulletinwin gives the tabs Bid and Plan. A null map gives Plan alone, because the
     * plan tab is added unconditionally.
     */
    final void loadTabs() {
        permissions = BusinessManager.getInstance().userModule().user_info().map_permission;
        if (permissions != null) {
            if (permissions.containsKey("view_bulletin")) {
                fragments.add(TenderFragment.newInstance(null));
                titles.add(getString(R.string.tender));
            }
            if (permissions.containsKey("view_bulletinwin")) {
                fragments.add(BidFragment.newInstance(null));
                titles.add(getString(R.string.bid));
            }
            if (permissions.containsKey("view_bulletinabd")) {
                fragments.add(InvalidFragment.newInstance(null));
                titles.add(getString(R.string.invalid));
            }
        }
        fragments.add(PlanNewFragment.newInstance(null));
        titles.add(getString(R.string.plans));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_bulletin, container, false);
        initData();
        initViews(view);
        setupPager();
        return view;
    }

    @Override
    public void onPageChanged(int pageIndex) {
        // Ignores page events until tabs exist.
        if (fragments == null || fragments.size() == 0) {
            return;
        }
        // Chooses the code by the fragment's class, not by its index, so the mapping still holds
        // when missing permissions shift the tabs. pageIndex must be within the fragments list.
        if (fragments.get(pageIndex) instanceof TenderFragment) {
            ((ExhibitionActivity) getActivity()).setPromptData(110);
            currentPageCode = 110;
        } else if (fragments.get(pageIndex) instanceof BidFragment) {
            ((ExhibitionActivity) getActivity()).setPromptData(111);
            currentPageCode = 111;
        } else if (fragments.get(pageIndex) instanceof InvalidFragment) {
            ((ExhibitionActivity) getActivity()).setPromptData(112);
            currentPageCode = 112;
        } else if (fragments.get(pageIndex) instanceof PlanNewFragment) {
            ((ExhibitionActivity) getActivity()).setPromptData(113);
            currentPageCode = 113;
        }
    }
}
