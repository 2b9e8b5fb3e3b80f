/*
 * Builds the about page: a title bar, the installed version name, a target version from the util
 * module, and phone, email and website rows. One bottom popup gets its OK text, colour and
 * listener in initPopup. callPhone opens the dialer with a number taken from a string resource.
 * Back presses first dismiss the popup if it is showing.
 */
package com.valnorel.app.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.Define.KEY_PAGEID;
import com.valnorel.app.baseView.BottomPopupView;
import com.valnorel.app.baseView.TitleView;
import com.valnorel.app.baseView.TitleViewCallback;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.custom.ThrottledClickListener;

public class AboutActivity extends BaseActivity {

    private TitleView titleView;

    private TextView versionText;
    private TextView targetVersionText;
    BottomPopupView popup;

    private RelativeLayout phoneRow;
    private RelativeLayout emailRow;
    private RelativeLayout websiteRow;
    /**
     * A single instance is attached to the phone, email and website rows in initViews. It is built
     * with this activity so it can reach the activity's package-private members.
     */
    private ThrottledClickListener clickListener = new AboutClickListener2(this);

    private TitleViewCallback titleCallback = new AboutTitleCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903040);
        initViews();
    }

    private void initViews() {
        titleView = (TitleView)findViewById(R.id.title_view);
        titleView.setCallback(titleCallback);
        titleView.setTitleType(12, getString(2131099932));

        versionText = (TextView)findViewById(R.id.versionText);
        targetVersionText = (TextView)findViewById(R.id.targetVersionText);

        phoneRow = (RelativeLayout)findViewById(R.id.rowPhone);
        phoneRow.setOnClickListener(clickListener);
        emailRow = (RelativeLayout)findViewById(R.id.rowEmail);
        emailRow.setOnClickListener(clickListener);
        popup = (BottomPopupView)findViewById(R.id.popup);
        // Must run after popup is looked up on the line above, because initPopup dereferences it
        // straight away.
        initPopup();

        targetVersionText.setText(BusinessManager.getInstance().utilModule().targetVersion());

        // The fallback is shown only if the package lookup throws. Otherwise the manifest's
        // version name replaces it.
        String versionName = "1.0.0";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionText.setText(versionName);

        websiteRow = (RelativeLayout)findViewById(R.id.rowWebsite);
        websiteRow.setOnClickListener(clickListener);
    }

    private void initPopup() {
        popup.setOKText(getString(2131099927));
        popup.setOKTextColor(getResources().getColor(2131361834));
        popup.setOKListener(new AboutClickListener(this));
    }

    final void callPhone() {
        // ACTION_DIAL only fills the number into the dialer and leaves placing the call to the
        // user, so no call permission is needed. The "tel:" scheme makes the dialer treat the
        // string as a phone number.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getResources().getString(2131099927)));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected KEY_PAGEID getPageId() {
        return KEY_PAGEID.PAGE_ABOUT;
    }

    @Override
    public void onBackPressed() {
        // The null check covers a back press that arrives before initViews has assigned popup.
        // When the popup is hidden, the press falls through to the base class, which closes the
        // page.
        if (popup != null && popup.isShown())
            popup.hide();
        else
            super.onBackPressed();
    }
}
