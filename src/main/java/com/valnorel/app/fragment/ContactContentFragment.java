/*
 * Shows the contact list in the first tab of ContactFragment, with a pinyin letter sidebar,
 * pull-to-refresh and a selection mode for batch delete. Contacts come from the bulletin module's
 * cached list when it has entries; otherwise they are requested with callbacks that receive this
 * fragment. setupSideBar starts LoadContactsTask, and sortContacts tags each contact with an index
 * letter. Selection state is kept in ContactCheckAdapter's check-state map, which is keyed by list
 * index. selectAll and collectSelected turn that state into contact ids for deleteContacts. The
 * parent ContactFragment drives this fragment through the listener registered in initViews and
 * through the static clickEnabled flag.
 */
package com.valnorel.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.AppHelper;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.baseView.DeleteConfirmListener;
import com.valnorel.app.baseView.DeleteConfirmView;
import com.valnorel.app.baseView.ListViewLoadMore;
import com.valnorel.app.baseView.LoadingView;
import com.valnorel.app.baseView.RefreshLayout;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.ContactInfo;
import com.valnorel.app.module.contact.ContactCheckAdapter;
import com.valnorel.app.module.contact.ContactComparator;
import com.valnorel.app.module.contact.PinyinHelper;
import com.valnorel.app.module.contact.SideBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Contact list fragment with sidebar alphabet index.
 * Supports selection mode for batch delete and pull-to-refresh.
 */
public class ContactContentFragment extends ListViewFragment implements AdapterView.OnItemClickListener {

    List<ContactInfo.Contact> contacts = new ArrayList<>();
    /**
     * Ids of the chosen contacts, rebuilt from scratch by selectAll and by collectSelected.
     */
    public List<Object> selectedIds = new ArrayList<>();
    ContactCheckAdapter adapter;
    DeleteConfirmView deleteConfirmView;
    LoadingView loadingView;
    RefreshLayout refreshLayout;

    /** Controls whether item click is enabled (disabled during selection mode) */
    public static boolean clickEnabled = true;

    /**
     * Given to the parent ContactFragment in initViews, so the parent's two buttons call into this
     * fragment.
     */
    private ContactListListener listListener = new ContactListActions(this);
    /**
     * Passed to the delete confirmation view together with its message and cancel texts.
     */
    private DeleteConfirmListener deleteListener = new ContactViewListener(this);
    private TextView letterHint;
    /**
     * Assigned only by selectAll, as the contact count.
     */
    private int selectedCount;
    ContactComparator contactComparator;
    private PinyinHelper pinyinHelper;
    private SideBar sideBar;

    public static Fragment newInstance(Bundle bundle) {
        ContactContentFragment fragment = new ContactContentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_contact_list, container, false);
        initViews(view);
        loadContacts();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // State 4 triggers a reload and is reset first, so the reload happens once per state
        // change. CustomerFragment.onResume also sets state 4, which this check picks up on a
        // later resume.
        if (GlobalStore.getPageHelper().getPageState() == 4) {
            GlobalStore.getPageHelper().resetPageState();
            loadContacts();
        }
    }

    /**
     * Uses the module's cached contact list when it is non-empty and goes straight to sorting.
     * Otherwise it shows the loading view and requests contacts.
     */
    private void loadContacts() {
        contacts = BusinessManager.getInstance().bulletinModule().m_contactList();
        if (contacts != null && contacts.size() != 0) {
            setupSideBar();
        } else {
            loadingView.setVisibility(View.VISIBLE);
            BusinessManager.getInstance().bulletinModule().contacter(
                    new ContactLoadCallback(this),
                    new ContactLoadErrorCallback(this));
        }
    }

    private void initViews(View view) {
        listView = (ListViewLoadMore) view.findViewById(R.id.lv_contact_list);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.swiprefresh_contact_list);
        // Moves the refresh spinner to start at 60dp and end at 100dp, converted to pixels.
        refreshLayout.setProgressViewOffset(true, AppHelper.dpToPx(getActivity(), 60.0F), AppHelper.dpToPx(getActivity(), 100.0F));
        loadingView = (LoadingView) view.findViewById(R.id.view_contact_loading);
        letterHint = (TextView) view.findViewById(R.id.dialog_contact);
        sideBar = (SideBar) view.findViewById(R.id.sidrbar_contact_list);
        deleteConfirmView = (DeleteConfirmView) view.findViewById(R.id.view_contact_delete_confirm);
        deleteConfirmView.setData(getString(R.string.delete_confirm_message), getString(R.string.delete_confirm_cancel), deleteListener);
        ((ContactFragment) getParentFragment()).setActionListener(listListener);
        // The header takes position 0, which onItemClick skips and offsets by one.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_bulletin_all, listView, false);
        listView.addHeaderView(headerView);
    }

    /**
     * The comparator is created once and kept across calls, while the sidebar hint, the load task
     * and the letter listener are set on every call.
     */
    final void setupSideBar() {
        pinyinHelper = PinyinHelper.getInstance();
        if (contactComparator == null) {
            contactComparator = new ContactComparator();
        }
        sideBar.setTextView(letterHint);
        new LoadContactsTask(this).execute();
        sideBar.setOnTouchingLetterChangedListener(new SectionSelectCallback(this));
    }

    /**
     * Works on the contacts list itself, not a copy, so the letters are stored on the shared
     * contact objects. Example: a name whose pinyin starts with "z" gets "Z", and one starting
     * with a digit or symbol gets "#".
     */
    final List<ContactInfo.Contact> sortContacts() {
        List<ContactInfo.Contact> validContacts = contacts;
        for (int i = 0; i < validContacts.size(); i++) {
            String rawChar = pinyinHelper.toPinyin(validContacts.get(i).name).substring(0, 1).toUpperCase();
            if (rawChar.matches("[A-Z]")) {
                validContacts.get(i).setSortLetters(rawChar.toUpperCase());
            } else {
                validContacts.get(i).setSortLetters("#");
            }
        }
        return validContacts;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Ignored while clickEnabled is false or for the header. Position n opens contact n-1 and
        // passes the whole contact object under "data".
        if (clickEnabled && i > 0) {
            Map<String, Object> data = new HashMap<>();
            data.put("data", contacts.get(i - 1));
            GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_CONTACT_DETAIL, data);
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickConnectPageConnectList);
        }
    }

    /**
     * Resets every contact index to unchecked, hides the sidebar for mode 134 and shows it for any
     * other mode, then redraws. Any exception is swallowed, for example if the adapter is still
     * null, which leaves the list unchanged. ContactFragment.hideOverlay calls this with 133.
     */
    public void updateSelectionState(int mode) {
        try {
            for (int j = 0; j < contacts.size(); j++) {
                ContactCheckAdapter.getCheckStates().put(j, false);
            }
            if (mode == 134) {
                sideBar.setVisibility(View.GONE);
            } else {
                sideBar.setVisibility(View.VISIBLE);
            }
            adapter.setMode(mode);
            adapter.notifyDataSetChanged();
        } catch (Exception ex) {
        }
    }

    final void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Marks every index as checked and collects all ids in list order. For example, 5 contacts
     * give check states 0 to 4 set to true, five ids and a selectedCount of 5.
     */
    final void selectAll() {
        selectedIds.clear();
        for (int j = 0; j < contacts.size(); j++) {
            ContactCheckAdapter.getCheckStates().put(j, true);
            selectedIds.add(contacts.get(j).id);
        }
        selectedCount = contacts.size();
    }

    /**
     * Each check-state key is used as an index into contacts, and ids are collected in the map's
     * iteration order. An exception, such as a key outside the list, stops collection silently and
     * keeps the ids gathered so far.
     */
    final void collectSelected() {
        selectedIds.clear();
        try {
            for (Map.Entry<Integer, Boolean> entry : ContactCheckAdapter.getCheckStates().entrySet()) {
                if (entry.getValue().booleanValue()) {
                    selectedIds.add(contacts.get(entry.getKey().intValue()).id);
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Sends the given ids to the module with callbacks that receive this fragment.
     */
    public void deleteContacts(List<Object> ids) {
        BusinessManager.getInstance().bulletinModule().contacterDelete(ids,
                new ContactListUpdateCallback(this),
                new ContactListErrorCallback(this));
    }

    /**
     * Always requests contacts again, skipping the cache check used by loadContacts.
     */
    final void reloadContacts() {
        BusinessManager.getInstance().bulletinModule().contacter(
                new ContactRefreshCallback(this),
                new ContactRefreshErrorCallback(this));
    }
}
