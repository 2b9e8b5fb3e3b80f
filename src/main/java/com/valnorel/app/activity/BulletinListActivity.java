/*
 * Lists the bulletins of one type. initViews reads "Type" and "BulletinList" from the page
 * parameters, sets the title according to the type, and appends one item view per bulletin to a
 * container. The items are built in code with addView rather than through an adapter, so the whole
 * list is created at once during onCreate.
 */
package com.valnorel.app.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.ProjectCodes;
import com.valnorel.app.baseView.TitleView;
import com.valnorel.app.baseView.TitleViewCallback;
import com.valnorel.app.business.module.BulletinInfo;
import com.valnorel.app.module.projectdetail.BulletinListItemView;

import java.util.List;
import java.util.Map;

public class BulletinListActivity extends BaseActivity {

    private TitleView titleView;

    /**
     * Defaults used when the page was opened without parameters. With bulletins still null, no
     * items are added.
     */
    private String type = "";

    private List<BulletinInfo> bulletins = null;

    private LinearLayout listContainer;

    private TitleViewCallback titleCallback = new BulletinListTitleCallback(
            this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bulletin_list);
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected Define.KEY_PAGEID getPageId() {
        return Define.KEY_PAGEID.PAGE_BULLETIN_LIST;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initViews() {
        listContainer = (LinearLayout) findViewById(R.id.bulletinlist_container);

        titleView = (TitleView) findViewById(R.id.bulletinlist_title);
        // The title type and callback are set here, before the parameters are read. applyTitle
        // later replaces only the title text.
        titleView.setTitleType(1);
        titleView.setCallback(titleCallback);

        Map<String, Object> data = GlobalStore.getPageHelper().getPageParams(
                Define.KEY_PAGEID.PAGE_BULLETIN_LIST);
        if (data != null) {
            type = data.get("Type").toString();
            bulletins = (List<BulletinInfo>) data.get("BulletinList");
        }

        // Needs type, so it runs only after the page parameters have been read.
        applyTitle();

        addBulletinItems();
    }

    private void addBulletinItems() {
        // A null or empty list adds nothing and leaves the container as the layout defines it.
        if (bulletins != null && bulletins.size() > 0) {
            for (int i = 0, szItems = bulletins.size(); i < szItems; i++) {
                final BulletinInfo bulletin = bulletins.get(i);
                // Each item receives its bulletin and the list's type, so a single item class
                // renders every type. Items are appended in list order.
                BulletinListItemView slot = new BulletinListItemView(
                        getApplicationContext());
                slot.setData(bulletin, type);
                listContainer.addView(slot);
            }
        }
    }

    private void applyTitle() {
        // set title
        if (type != null) {
            // Each project code selects its own title string resource, following the same pattern
            // as the detail page.
            int baseTitleResId = 0;

            if (type.equals(ProjectCodes.PROJECT_CODE_1)) {

                baseTitleResId = 2131099811;

            } else if (type.equals(ProjectCodes.PROJECT_CODE_2)) {

                baseTitleResId = 2131099812;

            } else if (type.equals(ProjectCodes.PROJECT_CODE_3)) {

                baseTitleResId = 2131099813;

            } else if (type.equals(ProjectCodes.PROJECT_CODE_4)) {

                baseTitleResId = 2131099814;

            } else if (type.equals(ProjectCodes.PROJECT_CODE_5)) {

                baseTitleResId = 2131099815;
            }

            String title = getString(baseTitleResId);
            titleView.setTitle(title);
        }
    }
}
