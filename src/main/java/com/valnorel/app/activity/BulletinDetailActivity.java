/*
 * Shows the detail page for one bulletin. initViews reads the page parameters "Type" and
 * "Bulletin" from the global page helper. applyTypeLayout then picks the title text and decides
 * which header view shows the bulletin. loadContent sets the description label and asks the
 * bulletin module for the content, passing the reply to separate success and error callback
 * objects. Both steps branch on type and pass bulletin on, so those fields must be set before
 * either runs. Back press closes this page through the page helper and does not use the default
 * handling.
 */
package com.valnorel.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.ProjectCodes;
import com.valnorel.app.baseView.TitleView;
import com.valnorel.app.baseView.TitleViewCallback;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.BulletinInfo;
import com.valnorel.app.module.projectdetail.BidProjectDetailTop;
import com.valnorel.app.module.projectdetail.InvalidProjectDetailTop;
import com.valnorel.app.module.projectdetail.ProjectDetailTop;

import java.util.Map;

public class BulletinDetailActivity extends BaseActivity {

    /**
     * Package-private, so other classes in this package, such as the callback objects given this
     * activity, can read the bulletin and write into the content view.
     */
    BulletinInfo bulletin;
    TextView contentView;
    private ProjectDetailTop projectDetailTop;
    private TextView descriptionView;
    private BidProjectDetailTop bidProjectDetailTop;
    private InvalidProjectDetailTop invalidProjectDetailTop;
    private TitleView titleView;
    private String category;
    private String type;

    private TitleViewCallback titleCallback = new BulletinDetailTitleCallback(
            this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bulletin_detail);

        // Reset to "" so the equals checks in applyTypeLayout and loadContent have a non-null
        // receiver when no page parameters were passed.
        type = "";
        bulletin = null;

        initViews();
    }

    @Override
    public void onBackPressed() {
        GlobalStore.getPageHelper().closePage(Define.KEY_PAGEID.PAGE_BULLETIN_DETAIL);
    }

    @Override
    protected Define.KEY_PAGEID getPageId() {
        return Define.KEY_PAGEID.PAGE_BULLETIN_DETAIL;
    }

    private void initViews() {
        // Returns null when nothing was stored for this page. In that case type stays "" and
        // bulletin stays null.
        Map<String, Object> data = GlobalStore.getPageHelper().getPageParams(
                Define.KEY_PAGEID.PAGE_BULLETIN_DETAIL);
        if (data != null) {
            type = data.get("Type").toString();
            bulletin = (BulletinInfo) data.get("Bulletin");
        }

        projectDetailTop = (ProjectDetailTop) findViewById(R.id.bulletindetail_top);
        descriptionView = (TextView) findViewById(R.id.bulletindetail_description);
        contentView = (TextView) findViewById(R.id.bulletintdetail_content);
        titleView = (TitleView) findViewById(R.id.bulletindetail_title);

        bidProjectDetailTop = (BidProjectDetailTop) findViewById(R.id.bulletindetail_bid_top);
        invalidProjectDetailTop = (InvalidProjectDetailTop) findViewById(R.id.bulletindetail_invalid_top);

        // Runs after every view is found, because it shows, hides and fills the header views.
        applyTypeLayout();
        loadContent();

        titleView.setCallback(titleCallback);
    }

    /**
     * Each project code picks its own title string resource. Codes 3 and 4 hide the default header
     * and show the bid or invalid header in its place. Codes 2 and 5 fill the default header, and
     * code 1 leaves it unfilled. Only codes 1 and 2 set category.
     */
    private void applyTypeLayout() {
        int baseTitleResId = 0;

        if (type.equals(ProjectCodes.PROJECT_CODE_1)) {

            baseTitleResId = 2131099806;
            category = "bulletin";

        } else if (type.equals(ProjectCodes.PROJECT_CODE_2)) {

            baseTitleResId = 2131099807;
            category = "bulletin";
            projectDetailTop.setData(bulletin);

        } else if (type.equals(ProjectCodes.PROJECT_CODE_3)) {

            baseTitleResId = 2131099808;
            projectDetailTop.setVisibility(View.GONE);
            invalidProjectDetailTop.setVisibility(View.GONE);
            bidProjectDetailTop.setVisibility(View.VISIBLE);
            bidProjectDetailTop.setData(bulletin);

        } else if (type.equals(ProjectCodes.PROJECT_CODE_4)) {

            baseTitleResId = 2131099809;
            projectDetailTop.setVisibility(View.GONE);
            bidProjectDetailTop.setVisibility(View.GONE);
            invalidProjectDetailTop.setVisibility(View.VISIBLE);
            invalidProjectDetailTop.setData(bulletin);

        } else if (type.equals(ProjectCodes.PROJECT_CODE_5)) {

            baseTitleResId = 2131099810;
            projectDetailTop.setData(bulletin);

        }

        // The title type value is handed to TitleView as given, together with the resolved title
        // text.
        String title = getString(baseTitleResId);
        titleView.setTitleType(12, title);
    }

    private void loadContent() {
        // Code 2 shows the project summary label, and every other type shows the project detail
        // label.
        if (type.equals(ProjectCodes.PROJECT_CODE_2)) {
            descriptionView.setText(R.string.label_project_summary);
        } else {
            descriptionView.setText(R.string.label_bulletin_item_project_detail);
        }

        // The request is keyed on the bulletin id. What happens with the reply is decided by the
        // two callback objects, each given this activity.
        BusinessManager.getInstance()
                .bulletinModule()
                .bulletinContent(bulletin.id,
                        new BulletinContentSuccessCallback(this),
                        new BulletinContentErrorCallback(this));
    }
}
