/*
 * Builds the home screen once and keeps it, then sends each tap on the search box, announcement
 * tiles and project entry to the shared page helper with a "page" code and logs a tracking event
 * for it. The view is inflated only on the first onCreateView, which also binds the views and asks
 * the bulletin module for popular words. The four ranking layouts share one tab listener.
 * bindViews shows the host's loading overlay, and tryScrollToTop hides it and scrolls to the top
 * only once four package-private flags are all true. The host activity must be an
 * ExhibitionActivity, because the code casts getActivity() to it for loading, prompts and menu
 * switching.
 */
package com.valnorel.app.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.activity.ExhibitionActivity;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.module.home.HomeHotSearchLayout;
import com.valnorel.app.module.home.HomeRankingLayout;
import com.valnorel.app.module.home.RankingTabListener;

import java.util.HashMap;
import java.util.Map;

/** 首页*/
public class HomeFragment extends Fragment implements View.OnClickListener {
    private ScrollView scrollView;
    private TextView searchBox;
    private LinearLayout layoutPage1; // 招标公告概览
    private LinearLayout layoutPage2; // 资格预审邀请公告概览
    private LinearLayout layoutPage3; // 中标公告
    private LinearLayout layoutPage4; // 终止公告
    private LinearLayout layoutPage6; // 招标方
    private LinearLayout layoutPage7; // 中标方
    private LinearLayout layoutPage8; // 项目名称

    private LinearLayout layoutFormal;//正式操作
    private HomeRankingLayout rankingLayout1; // 招标排行
    private HomeRankingLayout rankingLayout2; // 资格预审公告排行
    private HomeRankingLayout rankingLayout3; // 中标排行
    private HomeRankingLayout rankingLayout4; // 终止排行
    private Button actionButton;
    /**
     * Readiness flags read by tryScrollToTop. They are package-private, so other classes in this
     * package can set them.
     */
    boolean scrollPending = false, bannerLoaded = false, rankingLoaded = false, hotWordsLoaded = false;

    private View rootView;
    /**
     * Counts presses of the change-words button. It is reset to 0 in onResume, when a cached view
     * is reused, and after a prompt is shown.
     */
    private int clickCount = 0;

    public HomeFragment() {
    }

    /**
     * Passes null arguments, so getArguments() returns null for this fragment.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle args = null;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is cached across view recreation. It has to be detached from its old
        // parent first, because a View with a parent cannot be added to the new container.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            clickCount = 0;
        } else {
            // Popular words are requested only on this first inflation, and later on when the
            // change-words button is pressed.
            rootView = inflater.inflate(R.layout.fragment_home, null);
            bindViews(rootView);
            loadHotWords();
        }
        return rootView;
    }

    //热门搜索词
    HomeHotSearchLayout hotSearchLayout;

    /**
     * Shows the host's loading overlay before any data request starts; tryScrollToTop is the
     * method that hides it.
     */
    private void bindViews(View rootView) {
        ((ExhibitionActivity) getActivity()).showLoading();
        scrollView = (ScrollView) rootView.findViewById(R.id.sv_content);

        //底部搜索
        searchBox = (TextView) rootView.findViewById(R.id.tv_search);
        searchBox.setOnClickListener(this);

        //热门搜索词
        hotSearchLayout = (HomeHotSearchLayout) rootView.findViewById(R.id.home_hot_search_layout);
        actionButton = (Button)rootView.findViewById(R.id.action_home_search_grouy);
        actionButton.setOnClickListener(this);

        //公告概览
        layoutPage1 = (LinearLayout) rootView.findViewById(R.id.ll_page1);
        layoutPage1.setOnClickListener(this);
        layoutPage2 = (LinearLayout) rootView.findViewById(R.id.ll_page2);
        layoutPage2.setOnClickListener(this);
        layoutPage3 = (LinearLayout) rootView.findViewById(R.id.ll_page3);
        layoutPage3.setOnClickListener(this);
        layoutPage4 = (LinearLayout) rootView.findViewById(R.id.ll_page4);
        layoutPage4.setOnClickListener(this);


        layoutPage8 = (LinearLayout) rootView.findViewById(R.id.ll_page8);
        layoutPage8.setOnClickListener(this);
        layoutPage6 = (LinearLayout) rootView.findViewById(R.id.ll_page6);
        layoutPage6.setOnClickListener(this);
        layoutPage7 = (LinearLayout) rootView.findViewById(R.id.ll_page7);
        layoutPage7.setOnClickListener(this);

        //可以操作
        layoutFormal = (LinearLayout) rootView.findViewById(R.id.ll_formal_operate);
        layoutFormal.setOnClickListener(this);

        //热门排行
        rankingLayout1 = (HomeRankingLayout) rootView.findViewById(R.id.home_rl_ranking_bulletin);
        // Indexes 0 to 3 tell the four ranking layouts apart, and all of them report to the same
        // dataListener. That field is non-null here because field initializers run when the
        // fragment is constructed, before onCreateView.
        rankingLayout1.setData(0, dataListener);
        rankingLayout2 = (HomeRankingLayout) rootView.findViewById(R.id.home_rl_ranking_preview);
        rankingLayout2.setData(1, dataListener);
        rankingLayout3 = (HomeRankingLayout) rootView.findViewById(R.id.home_rl_ranking_bid);
        rankingLayout3.setData(2, dataListener);
        rankingLayout4 = (HomeRankingLayout) rootView.findViewById(R.id.home_rl_ranking_retermition);
        rankingLayout4.setData(3, dataListener);


    }

    @Override
    public void onResume() {
        super.onResume();
        clickCount = 0;
    }

    final void loadHotWords(){
        // Both callbacks receive this fragment, so they can act on it when the request finishes.
        BusinessManager.getInstance().bulletinModule().popular_words(new HomeTaskDynamicsCallback(this),
                new HomeErrorCallback(this));
    }
    private RankingTabListener dataListener = new HomeTabChangeListener(this);

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onClick(View v) {
        Map<String, Object> param = new HashMap<String, Object>();
        // Each tile opens the same search page and tells it apart only by the "page" value. For
        // example, ll_page6 sends 6. Both ll_page8 and the formal-user branch send 8.
        switch (v.getId()) {
                case R.id.tv_search:
                param.put("page", 0);
                GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_SEARCH_HOME, param);
                GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.homepageClickSearch);
                break;
                case R.id.ll_page1:
                param.put("page", 1);
                GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_SEARCH_HOME, param);
                GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.homepageClickPreviewBulletin);
                break;
                case R.id.ll_page2:
                param.put("page", 2);
                GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_SEARCH_HOME, param);
                GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.homepageClickInviteBulletin);
                break;
                case R.id.ll_page3:
                param.put("page", 3);
                GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_SEARCH_HOME, param);
                GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.homepageClickWinningBulletin);
                break;
                case R.id.ll_page4:
                param.put("page", 4);
                GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_SEARCH_HOME, param);
                GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.homepageClickAbateBulletin);
                break;
                case R.id.ll_page8:
                param.put("page", 8);
                GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_SEARCH_HOME, param);
                GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.homepageClickProjectName);
                break;
                case R.id.ll_page6:
                param.put("page", 6);
                GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_SEARCH_HOME, param);
                GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.homepageClickBuyer);
                break;
                case R.id.ll_page7:
                param.put("page", 7);
                GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_SEARCH_HOME, param);
                GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.homepageClickWinningBidder);
                break;
                case  R.id.ll_formal_operate:
                // Non-formal users are sent to menu item 4 of the host instead of the search page.
                // The tracking event below is logged either way.
                if(!BusinessManager.getInstance().userModule().isFormalUser())
                    ((ExhibitionActivity)getActivity()).selectMenuItem(4);
                else{
                    param.put("page", 8);
                    GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_SEARCH_HOME, param);
                }
                GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.homepageClickProposedProjects);
                break;
            case R.id.action_home_search_grouy:
                clickCount++;//计算换一组次数
                // The check is clickCount>5, so presses 1 to 5 reload words and press 6 shows a
                // prompt and resets the count. A logged-in non-formal user sees prompt type 2, and
                // a user who is not logged in sees type 1. Logged-in formal users are never
                // prompted.
                if(BusinessManager.getInstance().userModule().isLogin()&&!BusinessManager.getInstance().userModule().isFormalUser()&&clickCount>5){
                    ((ExhibitionActivity) getActivity()).showHotPrompt(2, getString(R.string.prompt_perfect_detail2));
                    clickCount=0;//重置 换一组热门搜索词 点击次数
                }else{
                    if(!BusinessManager.getInstance().userModule().isLogin()&&clickCount>5){
                        ((ExhibitionActivity) getActivity()).showHotPrompt(1, getString(R.string.prompt_login));
                        clickCount=0;//重置 换一组热门搜索词 点击次数
                    }else{
                        // Drops any queued message and the pending 10 s reload before a new
                        // hot-word request starts.
                        handler.removeCallbacksAndMessages(null);
                        loadHotWords();
                    }
                }
                GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.homepageClickChangeWords);
                break;

        }
    }

    /**
     * Message handler built with this fragment; its queue is cleared before each manual reload.
     */
    Handler handler=new HomeMessageHandler(this);

    /**
     * Does nothing until all four flags are true. It clears only scrollPending afterwards, so
     * further calls do nothing until scrollPending is set again.
     */
    final void tryScrollToTop() {
        if (bannerLoaded && scrollPending && rankingLoaded && hotWordsLoaded) {
            ((ExhibitionActivity)getActivity()).hideLoading();
            scrollView.scrollTo(0, 0);
            scrollPending = false;
        }
    }

}
