/*
 * Hosts two pager tabs, contacts at index 0 and customers at index 1, and records the active one
 * in the static currentMode. The hosting activity must be ExhibitionActivity: this fragment
 * registers a lifecycle listener there and sends prompt codes and title updates to it. The
 * contacts tab registers a ContactListListener through setActionListener, and the left and right
 * buttons are forwarded to it. On each page change, the selection overlay is closed, the mode and
 * prompt are updated, and the PageSwitchListener receives the new mode.
 */
package com.valnorel.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.valnorel.app.R;
import com.valnorel.app.activity.ActivityLifecycleListener;
import com.valnorel.app.activity.ExhibitionActivity;
import com.valnorel.app.module.tag.PagerPageSelectListener;
import com.valnorel.app.module.tag.TagAndViewPagerView;
import com.valnorel.app.module.tag.TitleDistanceListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Contact container fragment with tabs: Contacts and Customers.
 */
public class ContactFragment extends Fragment implements View.OnClickListener, PagerPageSelectListener, TitleDistanceListener {

    public TagAndViewPagerView tagPager;
    /**
     * Selection overlay; while it is shown, contact item clicks are expected to be disabled, and
     * hideOverlay re-enables them.
     */
    RelativeLayout overlayLayout;
    List<Fragment> fragments;
    private List<String> titles;
    private Button leftButton;
    private Button rightButton;
    /**
     * Set by ContactContentFragment.initViews; button clicks are ignored until it is set.
     */
    private ContactListListener contactListListener;
    /**
     * onPageChanged calls this without a null check, so setPageListener must run before the pager
     * reports a page.
     */
    private PageSwitchListener pageSwitchListener;

    /** Current mode: 121=Contacts, 212=Customers */
    public static int currentMode = 121;
    /**
     * Built with this fragment and registered with ExhibitionActivity in bindPager.
     */
    private ActivityLifecycleListener lifecycleListener = new ContactFragmentActions(this);

    public static ContactFragment newInstance(Bundle bundle) {
        ContactFragment fragment = new ContactFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact, container, false);
        // A newly created pager starts on the contacts tab.
        currentMode = 121;
        initViews(view);
        initTabs();
        bindPager();
        return view;
    }

    private void bindPager() {
        ((ExhibitionActivity) getActivity()).setContentListener(lifecycleListener);
        tagPager.setData(fragments, titles, getChildFragmentManager(), 12);
        tagPager.setmTitleDistanceData(this);
        tagPager.setChangeTitleState(this);
    }

    /**
     * Both lists are built only once per instance, so recreating the view reuses the same tab
     * fragments. Index 0 must stay ContactContentFragment because hideOverlay casts
     * fragments.get(0).
     */
    private void initTabs() {
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(ContactContentFragment.newInstance(null));
            fragments.add(CustomerFragment.newInstance(null));
        }
        if (titles == null) {
            titles = new ArrayList<>();
            // Hard-coded titles, in the same order as the fragments above.
            titles.add("联系人");
            titles.add("客户");
        }
    }

    private void initViews(View view) {
        tagPager = (TagAndViewPagerView) view.findViewById(R.id.tagandviewpager);
        overlayLayout = (RelativeLayout) view.findViewById(R.id.ly_layout);
        leftButton = (Button) view.findViewById(R.id.btn_left_action);
        rightButton = (Button) view.findViewById(R.id.btn_right_action);
        // Both buttons share onClick, which dispatches on the view id.
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    @Override
    public void onPageChanged(int pageIndex) {
        // Closes selection mode before switching, so a half-finished selection does not carry into
        // the other tab.
        hideOverlay();
        // Index 0 sets mode 121 and prompt 118, and index 1 sets mode 212 and prompt 119. Any
        // other index keeps the previous mode but still notifies the listener.
        switch (pageIndex) {
            case 0:
                currentMode = 121;
                ((ExhibitionActivity) getActivity()).setPromptData(118);
                break;
            case 1:
                currentMode = 212;
                ((ExhibitionActivity) getActivity()).setPromptData(119);
                break;
        }
        pageSwitchListener.selectPage(currentMode);
    }

    public void setPageListener(PageSwitchListener listener) {
        pageSwitchListener = listener;
    }

    @Override
    public void onClick(View view) {
        // The left button calls onRefresh and the right button calls onLoadMore on the registered
        // contact-list listener.
        switch (view.getId()) {
            case R.id.btn_left_action:
                if (contactListListener != null) {
                    contactListListener.onRefresh();
                }
                break;
            case R.id.btn_right_action:
                if (contactListListener != null) {
                    contactListListener.onLoadMore();
                }
                break;
        }
    }

    public void setActionListener(ContactListListener listener) {
        contactListListener = listener;
    }

    /**
     * Hides the overlay only if it is visible and turns contact clicks back on. On the contacts
     * tab it also resets the activity title to type 14 with the manage text and puts the contact
     * list into mode 133, which shows the sidebar.
     */
    public void hideOverlay() {
        if (overlayLayout.isShown()) {
            overlayLayout.setVisibility(View.GONE);
            ContactContentFragment.clickEnabled = true;
        }
        if (currentMode == 121) {
            ((ExhibitionActivity) getActivity()).setTitleType(14, getString(R.string.manage));
            ((ContactContentFragment) fragments.get(0)).updateSelectionState(133);
        }
    }
}
