/*
 * Loads one planned project by the id passed in the page parameters and fills four detail sections
 * with it. onCreate binds the views and reads projectId in isAppInBackground before loadDetail
 * uses it, then sets up the title. loadDetail shows the loading view and asks the bulletin service
 * for the detail, with success and error callbacks built with this activity. bindData then passes
 * the info field to the top view, enterprise list, description and change record. Back closes the
 * bottom popup or contact popup if one is showing, and otherwise the page.
 */
package com.valnorel.app.activity;

import android.os.Bundle;
import android.view.View;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.Define.KEY_PAGEID;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseView.BottomPopupView;
import com.valnorel.app.baseView.CenterEnterpriseContactPopupView;
import com.valnorel.app.baseView.LoadingView;
import com.valnorel.app.baseView.NoPermissionView;
import com.valnorel.app.baseView.ScrollListener;
import com.valnorel.app.baseView.SharePopupView;
import com.valnorel.app.baseView.TitleView;
import com.valnorel.app.baseView.TitleViewCallback;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.PlanNewInfo;
import com.valnorel.app.module.projectdetail.EnterpriseList;
import com.valnorel.app.module.projectdetail.IndexSelectListener;
import com.valnorel.app.module.projectdetail.PlanNewProjectDescription;
import com.valnorel.app.module.projectdetail.PlanNewProjectDetailRecord;
import com.valnorel.app.module.projectdetail.PlanNewProjectDetailTop;
import com.valnorel.app.module.projectdetail.StringChoiceListener;

import java.util.Map;

public class PlanNewProjectDetailActivity extends BaseActivity implements ScrollListener{
    private TitleView titleView;
    LoadingView loadingView;
    NoPermissionView noPermissionView;
    private PlanNewProjectDetailTop topView;
    private EnterpriseList enterpriseList;
    private PlanNewProjectDescription descriptionView;
    private PlanNewProjectDetailRecord recordView;
    BottomPopupView bottomPopup;//底部弹出页面
    CenterEnterpriseContactPopupView contactPopup;//联系电话选择页面
    private SharePopupView sharePopup;

    private String projectId;
    /**
     * Package-private and not assigned in this class. bindData reads it, so it must be set before
     * bindData runs.
     */
    PlanNewInfo info;

    private TitleViewCallback titleCallback = new PlanNewDetailTitleCallback(this);

    /**
     * Passed to enterpriseList in bindData.
     */
    private IndexSelectListener enterpriseListener = new PlanNewProjectDetailTabListener(this);

    StringChoiceListener projectListener = new PlanNewContactListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_plan_project_detail);

        isAppInBackground();
        loadDetail();
        setupTitle();
    }

    private void isAppInBackground() {
        loadingView = (LoadingView) findViewById(R.id.plan_new_project_loading_view);
        noPermissionView = (NoPermissionView) findViewById(R.id.plan_new_project_detail_no_permission_view);
        titleView = (TitleView) findViewById(R.id.plan_new_project_title_view);
        topView = (PlanNewProjectDetailTop) findViewById(R.id.plan_new_project_top);
        enterpriseList = (EnterpriseList) findViewById(R.id.plan_new_project_enterprise_list);
        descriptionView = (PlanNewProjectDescription) findViewById(R.id.plan_new_project_description);
        recordView = (PlanNewProjectDetailRecord) findViewById(R.id.plan_new_project_change_record);
        bottomPopup = (BottomPopupView) findViewById(R.id.call_or_message_buttom_pop);
        contactPopup = (CenterEnterpriseContactPopupView) findViewById(R.id.call_or_message_center_pop);
        sharePopup = (SharePopupView) findViewById(R.id.share_center_pop);
        Map<String, Object> data = GlobalStore.getPageHelper().getPageParams(Define.KEY_PAGEID.PAGE_PLANNEWPROJECTDETAIL);
        // The "data" page parameter is the project id as a String. It is read here, before
        // loadDetail sends it.
        projectId = (String) data.get("data");
    }

    /**
     * 获取数据
     */
    private void loadDetail() {
        loadingView.setVisibility(View.VISIBLE);
        BusinessManager.getInstance().bulletinModule().planNewDetail(false, "ibd", projectId,
                new PlanNewDetailSuccess(this),
                new PlanNewDetailError(this));
    }

    /**
     * @Title: setupTitle
     * @Description: 设置头部菜单栏
     */
    private void setupTitle() {
        titleView.setTitleType(12, getString(R.string.newplan_detail));
        titleView.setCallback(titleCallback);
    }

    /**
     * Each section receives its part of info. The enterprise list gets the enterprise, designer
     * and construct groups together with enterpriseListener.
     */
    final void bindData() {
        topView.setData(info);
        enterpriseList.setData(info.enterprise, info.designer, info.construct, enterpriseListener);
        descriptionView.setData(info.project_description);
        recordView.setData(info.record);
    }

    @Override
    protected KEY_PAGEID getPageId() {
        return KEY_PAGEID.PAGE_PLANNEWPROJECTDETAIL;
    }

    @Override
    public void onBackPressed() {
        // Back hides bottomPopup first, then contactPopup, and closes the page through the page
        // helper only when neither is showing.
        if (bottomPopup.isShown())
            bottomPopup.hide();
        else if(contactPopup.isShown()){
            contactPopup.hide();
        }
        else {
            GlobalStore.getPageHelper().closePage(KEY_PAGEID.PAGE_PLANNEWPROJECTDETAIL);
        }
    }

    @Override
    public void onScrolled(int scrollY) {
    }
}
