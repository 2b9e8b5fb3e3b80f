/*
 * Shows a weekly or monthly review: a top summary, a detail list and a chart page rendered in a
 * WebView from the weekly.html asset template. What appears depends on the user. Logged-out users
 * see a banner, logged-in non-formal users see a prompt mask, and formal users see the review.
 * Review data is read from a local file when the matching preference holds today's date, and
 * requested otherwise. The weekly and monthly buttons share one click listener. The root view is
 * kept and reused when the view is recreated.
 */
package com.valnorel.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ScrollView;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.AppHelper;
import com.valnorel.app.baseFunction.DataTables;
import com.valnorel.app.baseView.PromptMaskLayout;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.ReviewInfo;
import com.valnorel.app.common.Utility;
import com.valnorel.app.custom.ThrottledClickListener;
import com.valnorel.app.module.home.NotLoginMarkLayout;
import com.valnorel.app.module.notice.ReviewList;
import com.valnorel.app.module.notice.ReviewTopView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ReviewFragment extends Fragment {

    private ReviewTopView topView;
    private ScrollView scrollView;
    ReviewInfo reviewInfo;
    private View rootView;
    private ReviewList reviewList;
    private String htmlTemplate;
    private WebView webView;
    private PromptMaskLayout maskLayout;
    private NotLoginMarkLayout notLoginLayout;
    private boolean formalUser = false;
    /**
     * Both login flags are read only in initViews, so a reused root view keeps the state from its
     * first creation.
     */
    private boolean loggedIn = false;
    Button weeklyButton, monthlyButton;
    private ThrottledClickListener clickListener = new ReviewTabClickListener(this);
    /**
     * Holds the date string saved in preferences for the cached weekly data, not the data itself.
     * monthCache does the same for monthly data.
     */
    private String weekCache;
    private String monthCache;
    /**
     * Today's date as a yyyy-MM-dd string, formatted in the device's default time zone. It is
     * compared with the saved cache dates.
     */
    String today;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_review, null);
            initViews(rootView);
        }

        return rootView;
    }

    private void initViews(View view) {
        loggedIn = BusinessManager.getInstance().userModule().isLogin();
        formalUser = BusinessManager.getInstance().userModule().isFormalUser();
        maskLayout = (PromptMaskLayout) view.findViewById(R.id.maskLayout);
        notLoginLayout = (NotLoginMarkLayout) view.findViewById(R.id.notLoginLayout);

        scrollView = (ScrollView) view.findViewById(R.id.scrollView);
        topView = (ReviewTopView) view.findViewById(R.id.reviewTop);
        reviewList = (ReviewList) view.findViewById(R.id.reviewList);

        webView = (WebView) view.findViewById(R.id.webView);

        // The three states are mutually exclusive. Only a logged-in formal user gets the scroll
        // view, the buttons, the template and a review load.
        if (!loggedIn) {
            notLoginLayout.setVisibility(View.VISIBLE);
            notLoginLayout.setBackImage(R.drawable.ez_push_banner02);
            maskLayout.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
        } else {
            notLoginLayout.setVisibility(View.GONE);
            if (!formalUser) {
                maskLayout.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
            } else {
                maskLayout.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);

                WebSettings settings = webView.getSettings();
                // 设置是否支持Javascript
                settings.setJavaScriptEnabled(true);
                settings.setSupportZoom(false);
                settings.setBuiltInZoomControls(true);

                //设置 缓存模式
                settings.setAppCacheEnabled(true);
                settings.setDatabaseEnabled(true);

                weeklyButton = (Button) view.findViewById(R.id.weeklyButton);
                weeklyButton.setOnClickListener(clickListener);
                monthlyButton = (Button) view.findViewById(R.id.monthlyButton);
                monthlyButton.setOnClickListener(clickListener);
                // The template is read once here, and read again in renderReview if it is still
                // null.
                htmlTemplate = AppHelper.readAssetText("weekly.html", getActivity());

                Date currentTime = new Date(System.currentTimeMillis());
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                today = formatter.format(currentTime);

                // The weekly review loads first.
                loadReview(1);
            }
        }

    }

    public void loadReview(int i) {
        // cached data is used only when it was saved today
        if (i == 1) {
            // An i of 1 means weekly and any other value monthly. Each branch requests fresh data
            // when the saved date is empty or not today, the local file is missing, or the file
            // holds nothing under key_review_info. The date match ignores case.
            weekCache = Utility.readPreference("key_review_week");
            if (TextUtils.isEmpty(weekCache)) {
                requestReview(1);
            } else if (weekCache.equalsIgnoreCase(today)) {
                Map<String, Object> map = Utility.readLocalFile(DataTables.REVIEW_INFO_WEEK_TABLE);
                if (map != null) {
                    reviewInfo = (ReviewInfo) map.get("key_review_info");
                    if (reviewInfo != null) {
                        renderReview();
                    } else {
                        requestReview(1);
                    }
                } else {
                    requestReview(1);
                }
            } else {
                requestReview(1);
            }
        } else {
            monthCache = Utility.readPreference("key_review_month");
            if (TextUtils.isEmpty(monthCache)) {
                requestReview(2);
            } else if (monthCache.equalsIgnoreCase(today)) {
                Map<String, Object> map = Utility.readLocalFile(DataTables.REVIEW_INFO_MONTH_TABLE);
                if (map != null) {
                    reviewInfo = (ReviewInfo) map.get("key_review_info");
                    if (reviewInfo != null) {
                        renderReview();
                    } else {
                        requestReview(2);
                    }
                } else {
                    requestReview(2);
                }
            } else {
                requestReview(2);
            }
        }
    }

    final void requestReview(int i) {
        // The period value goes to both the request and the callback, so the callback knows which
        // period the data is for.
        BusinessManager.getInstance().pushModule().review(i, new ReviewInfoCallback(this, i), new ReviewErrorCallback(this));
    }

    final void renderReview() {

        // The top view gets the first yestday entry, or null when that list is empty, together
        // with the value 10.
        if (reviewInfo.yestday.size() > 0) {
            topView.setData(reviewInfo.yestday.get(0), 10);
        } else {
            topView.setData(null, 10);
        }

        reviewList.setData(reviewInfo.detail);

        List<ReviewInfo.Detail> list = reviewInfo.bulletin;
        StringBuilder date = new StringBuilder();
        StringBuilder count = new StringBuilder();
        StringBuilder win = new StringBuilder();
        StringBuilder filter = new StringBuilder();
        // The loop stops before the final entry. With 8 entries it visits indices 0 to 6, adding a
        // comma after 0 through 5 and none after 6. Each series ends up as a comma-joined list
        // with no trailing separator.
        for (int i = 0; i < list.size() - 1; i++) {
            ReviewInfo.Detail detail = list.get(i);
            if (i < list.size() - 2) {
                // Keeps characters 5 to 9. For a yyyy-MM-dd string these are the month and day.
                date.append(detail.date.substring(5, 10)).append(",");
                count.append(detail.bulletin_number).append(",");
                win.append(detail.bulletinwin_number).append(",");
                filter.append(detail.bulletinabd_number).append(",");
            } else {
                date.append(detail.date.substring(5, 10));
                count.append(detail.bulletin_number);
                win.append(detail.bulletinwin_number);
                filter.append(detail.bulletinabd_number);
            }
        }

        String html;
        // String.format receives four values in order: dates, counts, win counts and filtered
        // counts. The template is re-read first if initViews never set it.
        if (htmlTemplate != null) {
            html = String.format(htmlTemplate,
                    date.toString(),
                    count.toString(),
                    win.toString(),
                    filter.toString());
        } else {
            htmlTemplate = AppHelper.readAssetText("weekly.html", getActivity());
            html = String.format(htmlTemplate,
                    date.toString(),
                    count.toString(),
                    win.toString(),
                    filter.toString());
        }

        // Using the asset folder as the base URL lets relative links in the page load files
        // bundled with the app.
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
    }
}
