/*
 * Shows tracking information for one responsible task. It reads the task and the from value from
 * its arguments and requests the task's bulletins for the tab derived from from. showBulletin then
 * shows the bulletin's qualification text and requests its content. Callback objects built with
 * this fragment receive both results and share the bulletin, views and loaded fields with it.
 */
package com.valnorel.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.BulletinInfo;
import com.valnorel.app.business.module.TaskInfo;
import com.valnorel.app.module.projectdetail.InvestorQualificationView;
import com.valnorel.app.module.projectdetail.ProjectDetailStatus;
import com.valnorel.app.module.projectdetail.ProjectDetailTop;

public class ProjectTarckFragment extends Fragment {

    TextView label;
    CardView card;
    BulletinInfo bulletin;
    /**
     * Stays 0 when from matches none of the mapped values, unlike the information fragment above,
     * where the default is 1.
     */
    private int tab = 0;
    private TaskInfo.Responsible responsible;
    ProjectDetailTop topView;
    private InvestorQualificationView qualificationView;
    ProjectDetailStatus statusView;
    int from;
    boolean loaded = false;

    public static Fragment newInstance(Bundle arguments) {
        ProjectTarckFragment fragment = new ProjectTarckFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_track, container, false);
        initViews(view);
        // The request starts as soon as the views are found. Its result arrives later through the
        // callback objects.
        loadBulletins();
        return view;
    }

    private void initViews(View view) {
        topView = (ProjectDetailTop) view.findViewById(R.id.top);
        statusView = (ProjectDetailStatus) view.findViewById(R.id.status);
        qualificationView = (InvestorQualificationView) view.findViewById(R.id.qualification);
        card = (CardView) view.findViewById(R.id.card);
        label = (TextView) view.findViewById(R.id.label);
    }

    public void loadBulletins() {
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
            tab = 5;
        }

        // Sends the task id and tab. The track callbacks receive the bulletins or the error.
        BusinessManager.getInstance().bulletinModule().showBulletins(responsible.id, tab, new ProjectTrackBulletinCallback(this), new ProjectTrackErrorCallback(this));
    }

    final void showBulletin() {
        // The qualification view is hidden when there is no bulletin or its qualification text is
        // null or empty.
        if (bulletin != null && !TextUtils.isEmpty(bulletin.qualification)) {
            qualificationView.setData(bulletin.qualification);
        } else {
            qualificationView.setVisibility(View.GONE);
        }
        // Reads bulletin.id, so this method needs a non-null bulletin when it is called.
        BusinessManager.getInstance().bulletinModule().bulletinContent(bulletin.id, new ProjectTrackSocialCallback(this), new ProjectTrackSocialErrorCallback(this));
    }
}
