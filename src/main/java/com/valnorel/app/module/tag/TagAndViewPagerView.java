/*
 * Tab strip over a ViewPager whose title bar collapses as page lists scroll. setData builds the
 * tabs, sizes the indicator to one tab's width, and binds the fragments, registering this view as
 * scroll listener of each ListViewFragment page. Scroll deltas from those pages arrive in
 * setScrollDis and are queued to ScrollOffsetHandler, which shifts titleBar. While a swipe is in
 * progress, onPageScrolled scrolls the incoming list to match the bar and locks its scrolling
 * until onPageSelected unlocks it. Unless pageType is 13, every page must be a ListViewFragment.
 */
package com.valnorel.app.module.tag;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.adapter.FragmentPagerAdapterImpl;
import com.valnorel.app.baseFunction.AppHelper;
import com.valnorel.app.fragment.ListViewFragment;
import com.valnorel.app.fragment.ScrollListener;

import java.util.ArrayList;
import java.util.List;

public class TagAndViewPagerView extends LinearLayout implements
        ViewPager.OnPageChangeListener, ScrollListener {

    /**
     * Package-private, like viewPager, titleBar and the scroll fields, so the tab listener and
     * scroll handler can reach them.
     */
    Context context;
    private View rootView;
    ViewPager viewPager;
    private LinearLayout tabContainer;
    RelativeLayout titleBar;
    private ImageView indicator;
    private int currentIndex = 0;
    private int lastPage = 0;
    private int tabWidth;
    private int indicatorOffset;
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private List<String> titles = new ArrayList<String>();
    private FragmentManager fragmentManager;
    private PagerPageSelectListener pageSelectedListener;

    private TitleDistanceListener titleDistanceListener;
    /**
     * Pixels the title bar has been pushed up, kept between 0 and maxScrollDistance by
     * ScrollOffsetHandler.
     */
    float scrollDistance = 0;
    /**
     * Starts as the base_title_height dimension; ScrollOffsetHandler replaces it with 44 dp on
     * each message.
     */
    float maxScrollDistance = 0;
    private FragmentPagerAdapterImpl pagerAdapter;

    /**
     * When 13, onPageScrolled and onPageSelected skip treating pages as ListViewFragment.
     */
    private int pageType = 0;

    private OnClickListener tabClickListener = new PagerTabClickListener(this);

    /**
     * Created with the view, so its messages are handled on the looper of the thread that built
     * this view.
     */
    private Handler scrollHandler = new ScrollOffsetHandler(this);

    public TagAndViewPagerView(Context context) {
        super(context);
        initView(context);
    }

    public TagAndViewPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TagAndViewPagerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        maxScrollDistance = context.getResources().getDimension(
                R.dimen.base_title_height);
        rootView = LayoutInflater.from(context).inflate(
                R.layout.view_tagandvp, this);
        tabContainer = (LinearLayout) rootView
                .findViewById(R.id.tagandvp_tabcontainer);
        viewPager = (ViewPager) rootView.findViewById(R.id.tagandvp_viewpager);
        indicator = (ImageView) rootView
                .findViewById(R.id.tagandvp_indicatorimg);
        titleBar = (RelativeLayout) rootView
                .findViewById(R.id.tagandvp_titlecontainer);
    }

    /**
     * 设置数据
     *
     * @param fragments       每一页内容
     * @param titles          标签标题
     * @param fragmentManager FragmentManager
     */
    public void setData(List<Fragment> fragments, List<String> titles,
                        FragmentManager fragmentManager, final int pageType) {
        // fragments and titles must be set before the calls below, which size the tabs and the
        // indicator from them.
        this.pageType = pageType;
        this.fragments = fragments;
        this.titles = titles;
        this.fragmentManager = fragmentManager;

        addTabs();
        initIndicator();
        bindPager();
    }

    private void addTabs() {
        // Clearing first keeps repeated setData calls from stacking old tabs.
        this.tabContainer.removeAllViews();

        // A single page gets a left-aligned title with 10 dp of padding instead of a centered tab.
        if (fragments.size() == 1) {
            TextView tv = new TextView(context);
            // Tab ids equal page indexes; PagerTabClickListener passes the id to setCurrentItem.
            tv.setId(0);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
            tv.setLayoutParams(lp);
            tv.setText(titles.get(0));
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(17);
            tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            tv.setPadding(AppHelper.dpToPx(context, 10), 0, 0, 0);
            tv.setOnClickListener(tabClickListener);
            tabContainer.addView(tv);
        } else {
            for (int i = 0; i < fragments.size(); i++) {
                TextView tv = new TextView(context);
                tv.setId(i);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
                tv.setLayoutParams(lp);
                tv.setText(titles.get(i));
                tv.setTextColor(Color.WHITE);
                tv.setTextSize(17);
                tv.setGravity(Gravity.CENTER);
                tv.setOnClickListener(tabClickListener);
                tabContainer.addView(tv);
            }
        }
    }

    private void bindPager() {
        // 只有 ListViewFragment 接收滚动回调
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) instanceof ListViewFragment) {
                ((ListViewFragment) fragments.get(i)).setScrollListener(this);
            }
        }

        pagerAdapter = new FragmentPagerAdapterImpl(
                fragmentManager, fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
        // A limit equal to the page count keeps every page alive, so lists are not rebuilt when
        // swiped away.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    private void initIndicator() {
        LinearLayout.LayoutParams lp = (LayoutParams) indicator
                .getLayoutParams();
        // context must be an Activity for this cast, and fragments must be non-empty for the
        // divisions. Example: 1080 px and 4 pages give 270 px tabs.
        DisplayMetrics dm = AppHelper.getDisplayMetrics2((Activity) context);
        int width = dm.widthPixels;
        lp.width = width / fragments.size();
        tabWidth = width / fragments.size();
        currentIndex = 0;
        indicatorOffset = tabWidth;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        int currentItem = viewPager.getCurrentItem();
        // positionOffsetPixels is 0 when a page rests exactly in place, so only an actual drag
        // adjusts a list.
        if (pageType != 13
                && positionOffsetPixels > 0) {
            ListViewFragment listFrament;
            // position is the left page of the pair on screen. If it lies left of the current
            // item, the user is dragging toward it; otherwise the incoming page is position + 1.
            // With current item 2, position 1 picks page 1 and position 2 picks page 3.
            if (position < currentItem) {
                listFrament = (ListViewFragment) fragments.get(position);
            } else {
                listFrament = (ListViewFragment) fragments.get(position + 1);
            }
            // Scrolling stays locked on the incoming list until onPageSelected unlocks the
            // selected page.
            listFrament.scrollEnabled = false;
            // The target height follows the bar: 52 dp with the bar at 0, 97 dp with it at
            // maxScrollDistance, otherwise the bar's y plus 52 dp. At 3x density, a bar at 30 px
            // gives 30 + 156 = 186 px.
            if (titleBar.getY() == 0) {
                listFrament.scrollToHeight(
                        AppHelper.dpToPx(context, 45 + 7), 0);
            } else if (titleBar.getY() == maxScrollDistance) {
                listFrament.scrollToHeight(
                        AppHelper.dpToPx(context, 90 + 7), 0);
            } else {
                listFrament.scrollToHeight(
                        (int) titleBar.getY() + AppHelper.dpToPx(context, 45 + 7),
                        0);
            }
        }
    }

    @Override
    public void onPageSelected(int arg0) {
        Animation animation = new TranslateAnimation(indicatorOffset
                * lastPage, indicatorOffset * arg0, 0, 0);
        animation.setFillAfter(true);
        // A 200 ms slide; fill-after leaves the indicator under the new tab.
        animation.setDuration(200);
        indicator.startAnimation(animation);
        lastPage = arg0;
        if (pageType != 13) {
            ListViewFragment listFrament = (ListViewFragment) fragments
                    .get(arg0);
            // Re-enables the scrolling that onPageScrolled turned off while this page was being
            // dragged in.
            listFrament.scrollEnabled = true;
        }
        if (pageSelectedListener != null) {
            pageSelectedListener.onPageChanged(arg0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    public void setmTitleDistanceData(
            TitleDistanceListener titleDistanceListener) {
        this.titleDistanceListener = titleDistanceListener;
    }

    @Override
    public void setScrollDis(int dy) {
        // Positive deltas become message 0 and negative ones message 1; a delta of 0 sends
        // nothing. Queuing through the handler applies the deltas in arrival order.
        if (dy > 0) {
            Message msg = Message.obtain();
            msg.what = 0;
            msg.arg1 = dy;
            scrollHandler.sendMessage(msg);
        } else if (dy < 0) {
            Message msg = Message.obtain();
            msg.what = 1;
            msg.arg1 = dy;
            scrollHandler.sendMessage(msg);
        }

    }

    /**
     * Registers the listener told of each selected page; with none set, page changes go
     * unreported.
     */
    public void setChangeTitleState(PagerPageSelectListener pageSelectedListener) {
        this.pageSelectedListener = pageSelectedListener;
    }
}
