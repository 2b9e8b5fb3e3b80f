/*
 * Shows one responsible task's detail in three tabs: dynamics, project information and tracking.
 * onCreate binds the views, then loadDetail shows the loading view, fills the tab titles, and
 * reads the page params for the task id and the opener mode from. It then sets the title and tab
 * index for that mode and requests the task detail with success and error callbacks.
 * setupFragments builds the three fragments from the task field and hands them to the tab pager.
 * Back presses close any open popup first, including the information tab's, before closing the
 * page and logging a tracking event for modes 1 to 4.
 */
package com.valnorel.app.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.Define.KEY_PAGEID;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.baseView.BottomPopupView;
import com.valnorel.app.baseView.LoadingView;
import com.valnorel.app.baseView.NoPermissionView;
import com.valnorel.app.baseView.SharePopupView;
import com.valnorel.app.baseView.TitleView;
import com.valnorel.app.baseView.TitleViewCallback;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.TaskInfo;
import com.valnorel.app.fragment.ProjectInfomationFragment;
import com.valnorel.app.fragment.ProjectTarckFragment;
import com.valnorel.app.fragment.TaskDynamicsFragment;
import com.valnorel.app.module.tag.TagAndVPView;
import com.valnorel.app.module.task.ContactAddListener;
import com.valnorel.app.module.task.ProjectInfomationAddContactPopupView;
import com.valnorel.app.module.task.ResponsibleChangedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.valnorel.app.baseFunction.Define.KEY_PAGEID.PAGE_RESPONSIBLE_PROJECT_DETAIL;

public class ResponsibleProjectDetailActivity extends BaseFragmentActivity implements ContactAddListener {

    private TitleView titleView;
    TagAndVPView tagViewPager;
    LoadingView loadingView;
    private SharePopupView sharePopup;
    private BottomPopupView bottomPopup;

    private ProjectInfomationAddContactPopupView addContactPopup;

    /**
     * Task id from the page params; stays 0 when no params exist.
     */
    private int id;
    private List<Fragment> fragments;
    private List<String> tabTitles;
    NoPermissionView noPermissionView8;
    /**
     * The dynamics and info tabs each register here; both hear of a changed task.
     */
    List<ResponsibleListener> listeners = new ArrayList<>();
    /**
     * Both callbacks are built at construction with this activity, so they exist before loadDetail
     * and isAppInBackground hand them out.
     */
    private TitleViewCallback titleCallback = new TitleClickListener(this);
    private ResponsibleChangedListener taskCallback = new ResponsibleDetailTaskCallback(this);
    /**
     * Set from the mode in loadDetail: modes 1 to 4 give 0 to 3 and mode 5 gives 300; any other
     * mode leaves it 0.
     */
    private int tabIndex;
    TaskInfo.Responsible task;
    /**
     * Opener mode, 0 when absent; it is also sent with the detail request and the contact load.
     */
    private int from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_responsible_detail);
        // initViews must run first, since loadDetail uses loadingView and titleView.
        initViews();
        loadDetail();
    }

    private void initViews(){
        titleView = (TitleView) findViewById(R.id.title_project_responsible_detail);
        tagViewPager = (TagAndVPView) findViewById(R.id.tag_details);
        loadingView = (LoadingView) findViewById(R.id.loading_view);
        sharePopup = (SharePopupView) findViewById(R.id.share_popup);
        bottomPopup = (BottomPopupView) findViewById(R.id.more_popup);
        addContactPopup = (ProjectInfomationAddContactPopupView) findViewById(R.id.popup_add_contact);
        noPermissionView8 = (NoPermissionView) findViewById(R.id.no_permission_detail);
    }

    /**
     * Needs task and the tabTitles filled by loadDetail. All three fragments are built from one
     * Bundle whose "from" key carries tabIndex, not the mode, so an opener with mode 2 gives the
     * fragments 1. The list order matters because onBackPressed casts index 1 to
     * ProjectInfomationFragment.
     */
    final void setupFragments() {
        fragments = new ArrayList<>();
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.clear();

        Bundle bundle = new Bundle();
        bundle.putSerializable("data", task);
        bundle.putInt("from",tabIndex);

        fragments.add(TaskDynamicsFragment.newInstance(bundle));
        fragments.add(ProjectInfomationFragment.newInstance(bundle));
        fragments.add(ProjectTarckFragment.newInstance(bundle));

        tagViewPager.setData(fragments, tabTitles, getSupportFragmentManager(),tabIndex);
    }

    private void loadDetail() {
        loadingView.setVisibility(View.VISIBLE);


        if (tabTitles == null) {
            tabTitles = new ArrayList<>();
        }
        tabTitles.clear();

        // One title per fragment added in setupFragments, in the same order.
        tabTitles.add("任务动态");
        tabTitles.add("项目信息");
        tabTitles.add("项目跟踪");


        titleView.setCallback(titleCallback);

        // When the map is present it must hold an Integer "id". A missing "from" (openers for an
        // unlisted view mode) leaves from at 0, like a missing map.
        Map<String,Object> map = GlobalStore.getPageHelper().getPageParams(PAGE_RESPONSIBLE_PROJECT_DETAIL);
        if (map!=null){
            this.id = (Integer) map.get("id");
            if (map.get("from") != null) this.from = (Integer) map.get("from");
        }
        // The mode picks the title text and tabIndex; for example, mode 3 shows the
        // inferior-assignment title and sets tabIndex 2. Any other mode leaves the title untouched
        // and tabIndex at 0 but still requests the detail.
        if (from == 1){
            titleView.setTitleType(12,getString(R.string.responsible_assignment));
            tabIndex = 0;
        }else if (from == 2){
            titleView.setTitleType(12,getString(R.string.responsible_participant));
            tabIndex = 1;
        }else if (from == 3){
            titleView.setTitleType(12,getString(R.string.responsible_inferior_assignment));
            tabIndex = 2;
        }else if (from == 4){
            titleView.setTitleType(12,getString(R.string.responsible_inferior_participant));
            tabIndex = 3;
        }else if (from == 5){  //执行人
            titleView.setTitleType(12,getString(R.string.execution));
            tabIndex = 300;
        }
        BusinessManager.getInstance().bulletinModule().taskDetail(from,id,
                new ResponsibleDetailSuccessCallback(this), new ResponsibleDetailErrorCallback(this));
    }

    @Override
    protected KEY_PAGEID getPageId() {
        return PAGE_RESPONSIBLE_PROJECT_DETAIL;
    }

    @Override
    public void isAppInBackground() {
        // Reloads the add-contact popup's contacts for the current mode and task, handing it
        // taskCallback.
        addContactPopup.loadContacts(from,task,taskCallback);
    }

    /**
     * Appends without a duplicate check, so a listener added twice is stored twice.
     */
    public void setDetailListener(ResponsibleListener listener){
        this.listeners.add(listener);
    }

    @Override
    public void onBackPressed() {
        // Each press closes one open layer, in the order bottom popup, add-contact popup, then the
        // information tab's popup; only when none is open does the page close.
        if (bottomPopup.isShown()) {
            bottomPopup.hide();
            return;
        }

        if (addContactPopup.isShown()){
            addContactPopup.hide();
            return;
        }

        // fragments stays null until setupFragments runs, and index 1 holds the
        // ProjectInfomationFragment added there.
        if (fragments != null&& fragments.size()!=0&&(((ProjectInfomationFragment)fragments.get(1)).bottomPopup!=null)){
            if (((ProjectInfomationFragment)fragments.get(1)).bottomPopup.isShown()){
                ((ProjectInfomationFragment)fragments.get(1)).bottomPopup.hide();
                return;
            }
        }

        GlobalStore.getPageHelper().closePage(PAGE_RESPONSIBLE_PROJECT_DETAIL);
        // Only modes 1 to 4 log an event; mode 5 and an absent mode close without tracking.
        if(from == 1) {
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickMyTaskChangePageCancelButton2);
        } else if(from == 2) {
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickMyTaskParticipantDetailPageGoBackButton);
        } else if(from == 3) {
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickMyTaskInferiorAssigDetailPageGoBackButton);
        } else if(from == 4) {
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickMyTaskInferiorPartDetailPageGoBackButton);
        }
    }
}
