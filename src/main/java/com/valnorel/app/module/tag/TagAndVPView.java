/*
 * Tabbed pager view: setData fills a row of equal-width text tabs from the titles, sizes an
 * indicator to one tab's width, and binds the fragments to the ViewPager through
 * FragmentPagerAdapterImpl. A tab tap goes through TagTabClickListener, which selects the page
 * whose index equals the tab's view id. Each page change then jumps the indicator under the new
 * tab and reports the index to the registered TabPageSelectListener.
 */
package com.valnorel.app.module.tag;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.adapter.FragmentPagerAdapterImpl;
import com.valnorel.app.baseFunction.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class TagAndVPView extends LinearLayout implements ViewPager.OnPageChangeListener {

    private View rootView;
    private Context context;
    private LinearLayout tabContainer;
    /**
     * Package-private so TagTabClickListener can switch pages.
     */
    ViewPager viewPager;
    private ImageView indicator;
    private TabPageSelectListener pageSelectedListener;
    private int selectedIndex = 0;
    private int startOffset = 0;
    /**
     * Page the indicator currently sits under; onPageSelected animates from here and then updates
     * it.
     */
    private int currentPage = 0;
    private int tabWidth;
    /**
     * Pixel distance the indicator moves per page, equal to one tab's width.
     */
    private int indicatorOffset;
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private List<String> titles = new ArrayList<String>();
    /**
     * Shared by every tab; it relies on each tab's id being its page index.
     */
    private View.OnClickListener tabClickListener = new TagTabClickListener(this);
    private FragmentManager fragmentManager;

    public TagAndVPView(Context context) {
        super(context);
        initView(context);
    }

    public TagAndVPView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TagAndVPView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(this.context).inflate(R.layout.view_tabandvp, this);
        tabContainer = (LinearLayout) rootView.findViewById(R.id.tabandvp_tabcontainer);
        viewPager = (ViewPager) rootView.findViewById(R.id.tabandvp_viewpager);
        indicator = (ImageView) rootView.findViewById(R.id.tabandvp_indicator);
    }

    /**
     * The calls below run in a fixed order: tabs are built from titles, the indicator is sized
     * from the page count, then the pager adapter is set. titles needs at least as many entries as
     * fragments.
     */
    public void setData(List<Fragment> fragments, List<String> titles, FragmentManager fragmentManager, int selectedIndex) {
        this.selectedIndex = selectedIndex;
        if (this.fragments.size() != 0) {
            this.fragments.clear();
        }
        if (this.titles.size() != 0) {
            this.titles.clear();
        }
        if (this.fragmentManager != null) {
            this.fragmentManager = null;
        }
        this.fragments = fragments;
        this.titles = titles;
        this.fragmentManager = fragmentManager;
        addTabs();
        initIndicator();
        setupPager();
    }

    public void setData(List<Fragment> fragments, List<String> titles, FragmentManager fragmentManager) {
        this.setData(fragments, titles, fragmentManager, 0);
    }

    private void setupPager() {
        FragmentPagerAdapterImpl pagerAdapter = new FragmentPagerAdapterImpl(fragmentManager, fragments);
        viewPager.setAdapter(pagerAdapter);
        // Registering this view lets onPageSelected move the indicator.
        viewPager.setOnPageChangeListener(this);
    }

    private void addTabs() {
        for (int i = 0; i < fragments.size(); i++) {
            TextView tv = new TextView(this.context);
            // The view id doubles as the page index that TagTabClickListener reads.
            tv.setId(i);
            // Weight 1 on every tab splits the container width equally among them.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
            tv.setLayoutParams(lp);
            tv.setText(titles.get(i));
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(17);
            tv.setGravity(Gravity.CENTER);
            tv.setOnClickListener(tabClickListener);
            tabContainer.addView(tv);
        }
    }

    private void initIndicator() {
        LinearLayout.LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        // 获取分辨率宽度
        DisplayMetrics dm = AppHelper.getDisplayMetrics2((Activity) this.context);
        // fragments must not be empty, or the division below throws ArithmeticException. Example:
        // a 1080 px wide display with 3 pages gives 360 px tabs and a 360 px indicator.
        int width = dm.widthPixels;
        lp.width = width / fragments.size();
        tabWidth = width / fragments.size();
        startOffset = 0;
        indicatorOffset = tabWidth;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        // Example with 360 px tabs: going from page 0 to page 2 moves the indicator from x 0 to x
        // 720.
        Animation animation = new TranslateAnimation(indicatorOffset * currentPage, indicatorOffset * arg0, 0, 0);
        animation.setFillAfter(true);// True:图片停在动画结束位置
        // A zero duration makes the move instantaneous.
        animation.setDuration(0);
        indicator.startAnimation(animation);
        // Updated after the animation is built, since the next move starts from this page.
        currentPage = arg0;
        if (pageSelectedListener != null) {
            pageSelectedListener.onPageChanged(arg0);
        }
    }

    /**
     * Goes through the pager, so onPageSelected still runs and moves the indicator when the index
     * changes.
     */
    public void setCurrentPage(int index) {
        viewPager.setCurrentItem(index);
    }

    /**
     * Registers the listener told of each selected page; null turns notification off.
     */
    public void setChangeTitleState(TabPageSelectListener pageSelectedListener) {
        this.pageSelectedListener = pageSelectedListener;
    }
}
