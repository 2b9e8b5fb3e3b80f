/*
 * Shows a web page whose URL comes from the page params under "url", with a retry control on the
 * error layout. initViews reads the URL and binds the title bar, WebView and layouts. reloadPage
 * switches back to the content layout and loads the URL, and the retry button calls it again. The
 * title bar's left button closes this page through the page helper; its other callbacks do
 * nothing.
 */
package com.valnorel.app.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseView.TitleView;
import com.valnorel.app.baseView.TitleViewCallback;

import java.util.Map;

public class WebViewActivity extends BaseActivity implements OnClickListener, TitleViewCallback {

    private String url;
    private WebView webView;
    private ProgressBar progressBar;
    RelativeLayout contentLayout;
    RelativeLayout errorLayout;
    TitleView titleView;
    private TextView retryButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.webview);
        // initViews must run first, since reloadPage uses url and the views it binds.
        initViews();
        reloadPage();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected Define.KEY_PAGEID getPageId() {
        return Define.KEY_PAGEID.PAGE_WEBVIEW;
    }

    private void initViews() {
        Map<String, Object> data = GlobalStore.getPageHelper().getPageParams(Define.KEY_PAGEID.PAGE_WEBVIEW);
        if (null != data) {
            // url stays null when the page was opened without params.
            url = (String) data.get("url");
        }

        titleView = (TitleView) findViewById(R.id.titleView);
        titleView.setTitleType(1);
        // The title is always the project_list_my_collection string, whatever URL is loaded.
        titleView.setTitle(getString(R.string.project_list_my_collection));
        titleView.setCallback(this);

        webView = (WebView) findViewById(R.id.webView);
        // Page events go to WebViewPageClient, which is given this activity.
        webView.setWebViewClient(new WebViewPageClient(WebViewActivity.this));
        contentLayout = (RelativeLayout) findViewById(R.id.contentLayout);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        errorLayout = (RelativeLayout) findViewById(R.id.errorLayout);
        retryButton = (TextView) findViewById(R.id.retryButton);
        retryButton.setOnClickListener(this);
    }

    @Override
    public void onLeftButtonClick() {
        GlobalStore.getPageHelper().closePage(Define.KEY_PAGEID.PAGE_WEBVIEW);
    }

    @Override
    public void onLeftTextClick() {

    }

    @Override
    public void onRightButtonClick() {

    }

    @Override
    public void onSearchClick() {

    }

    @Override
    public void onRightTextClick() {

    }

    @Override
    public void onMoreClick() {

    }

    @Override
    public void onClick(View v) {
        if (v == retryButton) {
            reloadPage();
        }
    }

    private void reloadPage() {
        // Content is shown and the error layout hidden before each load, so a retry after an error
        // shows the content layout again. INVISIBLE keeps the error layout's space in the layout.
        contentLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.INVISIBLE);

        webView.loadUrl(url);
    }

}
