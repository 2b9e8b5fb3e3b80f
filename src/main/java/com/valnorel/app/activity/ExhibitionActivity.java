/*
 * Hosts the main screen: a drawer side menu picks which content fragment is shown, with a title
 * bar, popups and a prompt mask layered over the content. initViews calls buildMenuItems, which
 * fills two parallel lists: menuItems feeds the menu adapter, and fragments holds the content,
 * where the entry with parent index n shows fragments.get(n) for n from 0 to 6 and the eighth
 * entry has no fragment. selectedIndex and atHome record the current choice. onResume and
 * onBackPressed re-derive every entry's icon and style from them and push the list to the adapter
 * through updateMenuItems.
 */
package com.valnorel.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valnorel.app.R;
import com.valnorel.app.leftmenu.LeftMenuAdapter;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseView.HomeRightPopup;
import com.valnorel.app.baseView.LoadingView;
import com.valnorel.app.baseView.NoPermissionView;
import com.valnorel.app.baseView.PromptMaskLayout;
import com.valnorel.app.baseView.ScrollListener;
import com.valnorel.app.baseView.SharePopupView;
import com.valnorel.app.baseView.TitleView;
import com.valnorel.app.baseView.TitleViewCallback;
import com.valnorel.app.baseView.TripleActionListener;
import com.valnorel.app.baseView.leftMenu.AccountView;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.common.UpdateUtil;
import com.valnorel.app.fragment.BidFragment;
import com.valnorel.app.fragment.ContactFragment;
import com.valnorel.app.fragment.HomeFragment;
import com.valnorel.app.fragment.InvalidFragment;
import com.valnorel.app.fragment.PageSwitchListener;
import com.valnorel.app.fragment.PlanNewFragment;
import com.valnorel.app.fragment.ResponsibleFragment;
import com.valnorel.app.fragment.TaskFragment;
import com.valnorel.app.fragment.TenderFragment;
import com.valnorel.app.module.exhibition.SelectionState;
import com.valnorel.app.module.home.HomeHotPromptLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ExhibitionActivity extends BaseFragmentActivity implements ScrollListener {

    private LinearLayout headerLayout;
    ExhibitionActionCallback exhibitionListener;
    ActivityLifecycleListener callback;
    /**
     * Side-menu entries in display order; entry i is given parent index i, so menuItems.get(0) is
     * the home entry.
     */
    ArrayList<SelectionState> menuItems = new ArrayList<>();
    /**
     * Fragment now shown in the content container; switchFragment compares against it so switching
     * to the same fragment does nothing.
     */
    Fragment currentFragment = null;
    /**
     * Parent index of the selected menu entry, with 0 meaning home; onResume uses it to choose
     * highlighted icons and whether the prompt mask shows.
     */
    int selectedIndex = 0;
    /**
     * Set to false once the user leaves home; while false, onBackPressed returns to home instead
     * of leaving the activity.
     */
    boolean atHome = true;
    int defaultCode = 121;
    DrawerLayout drawerLayout;
    RelativeLayout leftMenuLayout;
    TitleView titleView;
    private SharePopupView sharePopup;
    HomeRightPopup homeRightPopup;
    private NoPermissionView noPermissionView5;
    PromptMaskLayout promptMaskLayout;
    private HomeHotPromptLayout hotPromptLayout;
    /**
     * Content fragments built in buildMenuItems and kept aligned by position with the first seven
     * menu entries; cleared and refilled each time initViews runs.
     */
    List<Fragment> fragments;
    private ExpandableListView menuList;
    private LeftMenuAdapter adapter;
    private LoadingView loadingView;
    private AccountView accountView;
    private TitleViewCallback titleCallback = new ExhibitionTitleBarListener(this);
    private PageSwitchListener contactCallback = new ExhibitionModeListener(this);
    private TripleActionListener rightPopupListener = new ExhibitionBottomBarListener(this);
    /**
     * Passed to the prompt mask on resume while the mask is visible; 110 until setPromptData
     * changes it.
     */
    int promptData = 110;
    /**
     * Login and formal-user flags are cached from the user module in initViews and re-read on
     * every onResume.
     */
    boolean isLogin = false;
    boolean isFormalUser = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903054);

        //友盟在线参数
        MobclickAgent.updateOnlineConfig(getApplicationContext());

        // initViews must run first: it finds the views, fills fragments and creates the adapter
        // that isAppInBackground and initContentFragment rely on.
        initViews(this);

        //检测更新
        String curVersion = BusinessManager.getInstance().utilModule().targetVersion();
        String minVersion = BusinessManager.getInstance().utilModule().minVersion();
        String webUrl = BusinessManager.getInstance().utilModule().downloadUrl();
        // The target version, minimum version and download URL come from the util module; the last
        // argument is passed as null.
        UpdateUtil.getInstance(this).checkUpdateInfo(curVersion,minVersion,webUrl,null);

        // Loads the menu counts only if initViews found the user logged in.
        isAppInBackground();
        // buildMenuItems has just added seven fragments; a non-null saved state makes
        // initContentFragment look up the restored fragment instead of adding a new one.
        if (fragments.size() != 0) {
            initContentFragment(savedInstanceState);
        }
    }

    /**
     * Simulates a tap on the row at childPosition, so the listeners registered on menuList run as
     * if the user had tapped it.
     */
    public void selectMenuItem(int childPosition) {
        menuList.performItemClick(menuList.getChildAt(childPosition), childPosition, menuList.getItemIdAtPosition(childPosition));
    }

    /**
     * Each press closes only the topmost layer, in this order: share popup, drawer, right popup,
     * hot prompt, task filter, then a non-home page. Only when none of these applies does the
     * default back handling run.
     */
    @Override
    public void onBackPressed() {
        //1.是否需要关闭分享浮层
        if (sharePopup != null && sharePopup.isShown()) {
            sharePopup.hide();
            return;
        }

        //2.是否需要关闭侧边栏
        if (leftMenuLayout.isShown()) {
            drawerLayout.closeDrawer(leftMenuLayout);
            return;
        }

        //3.关闭右侧弹窗
        if (homeRightPopup.isShown()) {
            homeRightPopup.hide();
            return;
        }

        //4.关闭首页提示浮层
        if (hotPromptLayout.isShown()) {
            hotPromptLayout.hide();
            return;
        }

        //5.筛选按钮
        if (BusinessManager.getInstance().userModule().userPermission().containsKey("view_business")) {
            // For users with the view_business permission, an open filter is closed by clearing
            // the static flag on ResponsibleFragment and reloading the current tab of each
            // TaskFragment in the list.
            if (ResponsibleFragment.filterVisible) {
                ResponsibleFragment.filterVisible = false;
                for (int i = 0; i < fragments.size(); i++) {
                    Fragment f = fragments.get(i);
                    if (f instanceof TaskFragment) {
                        ((TaskFragment) f).loadCurrentTab();
                    }
                }
                return;
            }
        }

        //6.不在首页时回到首页
        if (!atHome) {
            atHome = true;
            promptMaskLayout.setVisibility(View.GONE);

            setTitleType(25, getString(2131100079));
            setHeaderOffset(0);

            //记录首页菜单序号
            selectedIndex = menuItems.get(0).getParentIndex();
            //取消全部选中状态
            for (int i = 0; i < menuItems.size(); i++) {
                SelectionState state = menuItems.get(i);
                // Parent indexes 0 to 7 each map to their unselected icon; for indexes 1 to 7
                // these are the same ids that buildMenuItems starts them with.
                state.setType(2131361792);
                if (state.getParentIndex() == 0) {
                    state.setIndex(2130837665);
                } else if (state.getParentIndex() == 1) {
                    state.setIndex(2130837853);
                } else if (state.getParentIndex() == 2) {
                    state.setIndex(2130837858);
                } else if (state.getParentIndex() == 3) {
                    state.setIndex(2130837513);
                } else if (state.getParentIndex() == 4) {
                    state.setIndex(2130837586);
                } else if (state.getParentIndex() == 5) {
                    state.setIndex(2130837604);
                } else if (state.getParentIndex() == 6) {
                    state.setIndex(2130837569);
                } else if (state.getParentIndex() == 7) {
                    state.setIndex(2130837660);
                }
            }
            // Home then gets back the selected icon and style that buildMenuItems gives it.
            SelectionState state = menuItems.get(0);
            state.setIndex(2130837666);
            state.setType(2131361816);
            updateMenuItems();

            if (fragments.size() != 0) {
                // switchFragment hides the current fragment and shows the home fragment at
                // position 0.
                switchFragment(currentFragment, fragments.get(0));
            } else {
                initContentFragment(null);
            }
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected Define.KEY_PAGEID getPageId() {
        return Define.KEY_PAGEID.PAGE_HOME;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the attention UUID in the user module whenever this screen leaves the foreground.
        BusinessManager.getInstance().userModule().setAttentionUUID("");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-read here so that the notification fetch, the mask and the menu below match the user
        // module's current state.
        isLogin = BusinessManager.getInstance().userModule().isLogin();
        isFormalUser = BusinessManager.getInstance().userModule().isFormalUser();

        if (isLogin && isFormalUser) {
            // Only logged-in formal users fetch a notification count; everyone else sees a count
            // of 0 on the title.
            BusinessManager.getInstance().pushModule().notificationCount(1,new ExhibitionPushCallback(this),new ExhibitionErrorCallback(this));
        } else {
            titleView.setInfoCount(0);
        }

        if (promptMaskLayout.isShown()) {
            promptMaskLayout.setData(promptData);
        }

        //根据页面返回码刷新
        int pageCode = GlobalStore.getPageHelper().getPageState();
        if (pageCode == 2) {
            GlobalStore.getPageHelper().resetPageState();
            initViews(this);
        } else if (pageCode == 11 || pageCode == 16 || pageCode == 17) {
            GlobalStore.getPageHelper().resetPageState();
            //更新账户信息
            if (accountView != null) {
                accountView.setData();
            }

            //回到首页
            if (pageCode == 17) {
                selectedIndex = 0;
                setHeaderOffset(0);
                setTitleType(25, getString(2131100079));
                atHome = true;
                // If the fragment list exists, home is shown by hide/show; otherwise a new
                // HomeFragment replaces the container and adds a back stack entry.
                if (fragments != null) {
                    switchFragment(currentFragment, fragments.get(0));
                } else {
                    replaceContent(HomeFragment.newInstance());
                }
                //菜单滚动到顶部
                menuList.smoothScrollToPosition(0);
            }
        }

        // For example, a logged-in non-formal user sees no mask on index 5 but does on index 2,
        // and a formal user never sees it.
        if (!isFormalUser && selectedIndex != 0 && !(isLogin && selectedIndex == 5)) {
            //非正式用户且未选首页（已登录时任务页除外）：显示半透明遮罩
            promptMaskLayout.setVisibility(View.VISIBLE);
        } else {
            promptMaskLayout.setVisibility(View.GONE);
        }

        //修改菜单帅选状态
        for (int i = 0; i < menuItems.size(); i++) {
            SelectionState state = menuItems.get(i);
            if (state.getParentIndex() == 0) {
                if (selectedIndex == 0) {
                    state.setIndex(2130837666);
                    state.setType(2131361816);
                } else {
                    state.setIndex(2130837665);
                    state.setType(2131361792);
                }
            } else if (state.getParentIndex() == 1) {
                if (selectedIndex == 1) {
                    state.setIndex(2130837854);
                    state.setType(2131361816);
                    if (!isFormalUser) {
                    }
                } else {
                    state.setIndex(2130837853);
                    state.setType(2131361792);
                }
            } else if (state.getParentIndex() == 2) {
                if (selectedIndex == 2) {
                    state.setIndex(2130837859);
                    state.setType(2131361816);
                } else {
                    state.setIndex(2130837858);
                    state.setType(2131361792);
                }
            } else if (state.getParentIndex() == 3) {
                if (selectedIndex == 3) {
                    state.setIndex(2130837512);
                    state.setType(2131361816);
                } else {
                    state.setIndex(2130837513);
                    state.setType(2131361792);
                }
            } else if (state.getParentIndex() == 4) {
                if (selectedIndex == 4) {
                    state.setIndex(2130837587);
                    state.setType(2131361816);
                } else {
                    state.setIndex(2130837586);
                    state.setType(2131361792);
                }
            } else if (state.getParentIndex() == 5) {
                if (selectedIndex == 5) {
                    state.setIndex(2130837605);
                    state.setType(2131361816);
                } else {
                    state.setIndex(2130837604);
                    state.setType(2131361792);
                }
            } else if (state.getParentIndex() == 6) {
                if (selectedIndex == 6) {
                    state.setIndex(2130837570);
                    state.setType(2131361816);
                } else {
                    state.setIndex(2130837569);
                    state.setType(2131361792);
                }
            }
        }

        updateMenuItems();
    }

    /**
     * Asks the adapter to load menu counts when isLogin is set; it needs the adapter that
     * initViews creates.
     */
    public void isAppInBackground() {

        if (isLogin) {
            adapter.loadCounts();
        }
    }

    /**
     * Hands the current menuItems to the adapter; does nothing before initViews has created it.
     */
    public void updateMenuItems() {
        if (adapter != null) {
            adapter.updateItems(menuItems);
        }
    }

    public void showNoPermission() {
        noPermissionView5.setVisibility(View.VISIBLE);
    }

    /**
     * Finds all views and wires their listeners, then rebuilds the menu and fragment lists and
     * creates a new adapter. It runs from onCreate and again from onResume on page code 2, so each
     * call replaces the adapter and the fragment instances.
     */
    private void initViews(Context context) {

        isLogin = BusinessManager.getInstance().userModule().isLogin();
        isFormalUser = BusinessManager.getInstance().userModule().isFormalUser();

        drawerLayout = (DrawerLayout) findViewById(R.id.exhibition_sliding_layout);
        leftMenuLayout = (RelativeLayout) findViewById(R.id.leftmenu_layout);
        menuList = (ExpandableListView) leftMenuLayout.findViewById(R.id.leftmenu_expand_group);
        accountView = (AccountView) leftMenuLayout.findViewById(R.id.leftmenu_login_layout);
        accountView.setData();
        titleView = (TitleView) findViewById(R.id.exhibition_activity_title);
        sharePopup = (SharePopupView) findViewById(R.id.exhibition_share_popup);
        headerLayout = (LinearLayout) findViewById(R.id.exhibition_activity_header);
        sharePopup.setType(2);
        sharePopup.setCallback(this);
        noPermissionView5 = (NoPermissionView) findViewById(R.id.exhibition_fragment6);
        promptMaskLayout = (PromptMaskLayout) findViewById(R.id.exhibition_mask_layout);
        hotPromptLayout = (HomeHotPromptLayout) findViewById(R.id.exhibition_home_hot_prompt_layout);
        homeRightPopup = (HomeRightPopup) findViewById(R.id.exhibition_content_layout);
        homeRightPopup.setHomeRightPopupClickListener(rightPopupListener);
        loadingView = (LoadingView) findViewById(R.id.exhibition_loading_layout);
        titleView.setCallback(titleCallback);

        //侧边栏菜单
        buildMenuItems();
        adapter = new LeftMenuAdapter();
        adapter.bindItems(menuItems, getApplicationContext());
        menuList.setAdapter(adapter);
        menuList.setGroupIndicator(null);
        menuList.setDivider(null);
        menuList.setOnGroupClickListener(new ExhibitionGroupClickListener(this));
        menuList.setOnChildClickListener(new ExhibitionChildClickListener(this));
        accountView.setOnClickListener(new ExhibitionLoginClickListener(this));
    }

    /**
     * Replaces the whole content container and pushes a back stack entry, then records the
     * fragment as current so that later switches hide it.
     */
    void replaceContent(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.exhibition_contentsview, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        currentFragment = fragment;
    }

    /**
     * With no saved state, the home fragment at position 0 is added under that tag. On restore the
     * fragment manager already holds the fragments, so only the reference is looked up; it is null
     * if no fragment carries the tag.
     */
    private void initContentFragment(Bundle savedInstanceState) {
        // The tag "mContent" is also used to find the fragment again after a restore.
        if (savedInstanceState == null) {
            FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
            currentFragment = fragments.get(0);
            trans.add(R.id.exhibition_contentsview, currentFragment, "mContent").commit();
        } else {
            currentFragment = getSupportFragmentManager().findFragmentByTag("mContent");
        }
    }

    public void setPromptData(int data) {
        this.promptData = data;
    }

    /**
     * Slides the header up through a negative top margin, truncated to int; for example, an offset
     * of 48.7 gives a margin of -48, and 0 puts it back. The header's layout params must be
     * RelativeLayout params for the cast.
     */
    public void setHeaderOffset(float offset) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headerLayout.getLayoutParams();
        layoutParams.topMargin = (int) -offset;
        headerLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void onScrolled(int which) {
        switch (which) {
            case 1:
                BusinessManager.getInstance().socialModule().shareApp(this,0);
                break;
            case 2:
                BusinessManager.getInstance().socialModule().shareApp(this,1);
                break;
            case 7:
                BusinessManager.getInstance().socialModule().shareApp(this,4);
                break;
            default:
                break;
        }
    }

    // 切换Fragment
    public void switchFragment(Fragment from, Fragment to) {
        if (currentFragment == null) {
            currentFragment = fragments.get(0);
        }
        if (currentFragment != to) {
            currentFragment = to;
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            if (!to.isAdded()) {
                fragmentTransaction.hide(from).add(R.id.exhibition_contentsview, to);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            } else {
                fragmentTransaction.hide(from).show(to).commit();
            }
        }
    }

    /**
     * Ignores calls made before initViews has found the title view.
     */
    public void setTitleType(int type, String textTitle) {
        if (titleView != null) {
            titleView.setTitleType(type, textTitle);
        }
    }

    /**
     * Clears and refills both lists in step: parent indexes 0 to 6 each get a fragment at the same
     * position, and index 7 is a menu entry only. Home starts selected with icon 2130837666 and
     * style 2131361816; every other entry starts with its unselected icon and style 2131361792.
     */
    private void buildMenuItems() {
        menuItems.clear();

        // The same list object is kept across rebuilds and only its contents change.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.clear();

        titleView.setTitleType(25, getString(2131100079));

        SelectionState state = new SelectionState();
        state.setLabel(getString(2131100079));
        state.setIndex(2130837666);
        state.setType(2131361816);
        state.setParentIndex(0);
        fragments.add(HomeFragment.newInstance());
        menuItems.add(state);

        state = new SelectionState();
        state.setLabel(getString(2131099799));
        state.setIndex(2130837853);
        state.setType(2131361792);
        state.setParentIndex(1);
        fragments.add(TenderFragment.newInstance(null));
        menuItems.add(state);

        state = new SelectionState();
        state.setLabel(getString(2131099801));
        state.setIndex(2130837858);
        state.setType(2131361792);
        state.setParentIndex(2);
        fragments.add(BidFragment.newInstance(null));
        menuItems.add(state);

        state = new SelectionState();
        state.setLabel(getString(2131099802));
        state.setIndex(2130837513);
        state.setType(2131361792);
        state.setParentIndex(3);
        fragments.add(InvalidFragment.newInstance(null));
        menuItems.add(state);

        state = new SelectionState();
        state.setLabel(getString(2131099805));
        state.setIndex(2130837586);
        state.setType(2131361792);
        state.setParentIndex(4);
        fragments.add(PlanNewFragment.newInstance(null));
        menuItems.add(state);

        state = new SelectionState();
        state.setLabel(getString(2131099852));
        state.setIndex(2130837604);
        state.setType(2131361792);
        state.setParentIndex(5);
        menuItems.add(state);
        fragments.add(TaskFragment.newInstance(null));

        // The contact fragment reports page switches to contactCallback, which was built with this
        // activity.
        ContactFragment fragment = ContactFragment.newInstance((Bundle) null);
        fragment.setPageListener(contactCallback);
        fragments.add(fragment);
        state = new SelectionState();
        state.setLabel(getString(2131100101));
        state.setIndex(2130837569);
        state.setType(2131361792);
        state.setParentIndex(6);
        menuItems.add(state);

        state = new SelectionState();
        state.setLabel(getString(2131100273));
        state.setParentIndex(7);
        state.setIndex(2130837660);
        state.setType(2131361792);
        menuItems.add(state);
    }

    public void setExhibitionListener(ExhibitionActionCallback listener) {
        this.exhibitionListener = listener;
    }

    public void setContentListener(ActivityLifecycleListener listener) {
        this.callback = listener;
    }

    /**
     * Shows the hot prompt with the given type and message; onBackPressed hides it before any page
     * change.
     */
    public void showHotPrompt(int type, String message) {
        hotPromptLayout.setVisibility(View.VISIBLE);
        hotPromptLayout.setData(type,message);
    }

    public void showLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

}
