/*
 * Shows the details of one responsible task from the TaskInfo.Responsible passed in the arguments.
 * A header shows its name, progress and last modified time, followed by business, contact and
 * button sections. The from argument picks the tab value sent with each request, and a from of 300
 * makes the contacts read-only. Listener objects built with this fragment handle contact
 * selection, the bottom three-row popup and changes reported by the host activity. removeContact
 * and loadDetail send the matching requests with callback objects bound to this fragment.
 */
package com.valnorel.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnorel.app.R;
import com.valnorel.app.activity.ResponsibleListener;
import com.valnorel.app.activity.ResponsibleProjectDetailActivity;
import com.valnorel.app.baseView.ButtomThreeRowPopup;
import com.valnorel.app.baseView.ThreeRowListener;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.ContactInfo;
import com.valnorel.app.business.module.TaskInfo;
import com.valnorel.app.common.Utility;
import com.valnorel.app.module.task.ContactAddListener;
import com.valnorel.app.module.task.ContactSelectListener;
import com.valnorel.app.module.task.ProjectInfomationBusinessView;
import com.valnorel.app.module.task.ProjectInfomationButtonView;
import com.valnorel.app.module.task.ProjectInfomationContactView;
import com.valnorel.app.module.task.TaskDynamicsTop;

import java.util.ArrayList;
import java.util.List;

public class ProjectInfomationFragment extends Fragment {

    /**
     * This is the tab value sent to removeContacters and taskDetail. It stays 1 when from matches
     * none of the mapped values.
     */
    private int tab = 1;
    boolean canEdit = true;
    ContactInfo.Contact contact;
    /**
     * Holds the id of the contact being acted on. removeContact parses it as an integer, so it
     * must hold a decimal number before that call.
     */
    String contactId;
    TaskInfo.Responsible responsible;
    public ButtomThreeRowPopup bottomPopup;
    private ProjectInfomationBusinessView businessView;
    private TaskDynamicsTop topView;
    private ProjectInfomationButtonView buttonView;
    ProjectInfomationContactView contactView;
    private int from;
    /**
     * Field initializers run before onCreateView, so these listeners already exist when initViews
     * and bindData pass them to the views.
     */
    ContactSelectListener pageListener = new ProjectContactCallback(this);
    private ThreeRowListener popupListener = new ProjectContactActionListener(this);
    private ResponsibleListener activityListener = new ProjectResponsibleChangeListener(this);

    public static Fragment newInstance(Bundle arguments) {
        ProjectInfomationFragment fragment = new ProjectInfomationFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_infomation, container, false);
        initViews(view);
        // Arguments are read after the views are found, because a from of 300 hides the contact
        // view's add button. bindData then needs the responsible that this step sets.
        readArguments();
        bindData();
        return view;
    }

    private void initViews(View view) {
        topView = (TaskDynamicsTop) view.findViewById(R.id.top);
        businessView = (ProjectInfomationBusinessView) view.findViewById(R.id.business);
        contactView = (ProjectInfomationContactView) view.findViewById(R.id.contact);
        buttonView = (ProjectInfomationButtonView) view.findViewById(R.id.button);
        bottomPopup = (ButtomThreeRowPopup) view.findViewById(R.id.bottomPopup);
        bottomPopup.setButtomClickListener(popupListener);
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        responsible = (TaskInfo.Responsible) bundle.getSerializable("data");
        from = bundle.getInt("from");
        // maps the calling page to the request tab
        if (from == 0) {
            tab = 1;
        } else if (from == 1) {
            tab = 2;
        } else if (from == 2) {
            tab = 3;
        } else if (from == 3) {
            tab = 4;
        } else if (from == 300) {
            // A from of 300 is the only case that also turns off editing: the add button is hidden
            // and canEdit is false when passed to the contact view.
            tab = 5;
            contactView.hideAddButton();
            canEdit = false;
        }
        ((ResponsibleProjectDetailActivity) getActivity()).setDetailListener(activityListener);
    }

    final void bindData() {
        // The header gets the name, a labelled progress text built by Utility.progress, and a
        // labelled modified time.
        topView.setData(responsible.name, getString(R.string.task_info_7) + Utility.progress(responsible.progress), getString(R.string.task_info_8) + responsible.modified);
        businessView.setData(responsible);
        // The host activity is cast to ContactAddListener, so this fragment must be attached to an
        // activity that implements it.
        contactView.setData(responsible, pageListener, (ContactAddListener) getActivity(), canEdit);
        buttonView.setData(responsible);
    }

    final void removeContact() {
        List<Object> ids = new ArrayList<>();
        // Integer.valueOf throws NumberFormatException when contactId is null or not numeric.
        ids.add(Integer.valueOf(contactId));
        // The single id goes in a list because the module call takes a list of ids.
        BusinessManager.getInstance().bulletinModule().removeContacters(tab, responsible.id, ids, new ProjectVoidCallback(this), new ProjectErrorCallback(this));
    }

    final void loadDetail() {
        // Reloads the task detail using the same tab and task id as the other requests.
        BusinessManager.getInstance().bulletinModule().taskDetail(tab, responsible.id, new ProjectResponsibleCallback(this), new ProjectResponsibleErrorCallback(this));
    }
}
