/*
 * Shows a three-page swipeable tutorial. onCreate inflates the pages into a ViewPager, keeps one
 * indicator dot per page and hooks up a start button that lives inside the second page. Page
 * selection drives the dots through onPageSelected, which marks the chosen index selected and
 * resets the others.
 */
package com.valnorel.app.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;

import com.valnorel.app.R;
import com.valnorel.app.adapter.ViewPagerAdapter;
import com.valnorel.app.baseFunction.Define;

import java.util.ArrayList;
import java.util.List;

public class TutorialActivity extends BaseActivity implements OnPageChangeListener {

    private ViewPager viewPager;
    private List<View> pageViews;
    private ImageView indicatorFirst;
    private ImageView indicatorSecond;
    private ImageView indicatorThird;
    private Button startButton;
    private ImageView[] indicators;
    private OnClickListener startClickListener = new TutorialClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_tutorial);
        isAppInBackground();
    }

    @Override
    protected Define.KEY_PAGEID getPageId() {
        return Define.KEY_PAGEID.PAGE_TUTORIAL;
    }

    private void isAppInBackground() {
        // Must run first: it creates pageViews and finds startButton, both of which the next lines
        // use.
        initPageViews();
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new ViewPagerAdapter(pageViews));
        viewPager.setOnPageChangeListener(this);
        startButton.setOnClickListener(startClickListener);
    }

    private void initPageViews() {
        // Returns early once the pages exist, leaving the earlier views, indicators and button in
        // place.
        if (null != pageViews)
            return;

        pageViews = new ArrayList<View>();

        View page1 = LayoutInflater.from(TutorialActivity.this).inflate(R.layout.page_one, null);
        View page2 = LayoutInflater.from(TutorialActivity.this).inflate(R.layout.page_two, null);
        View page3 = LayoutInflater.from(TutorialActivity.this).inflate(R.layout.page_three, null);
        pageViews.add(page1);
        pageViews.add(page2);
        pageViews.add(page3);

        indicatorFirst = (ImageView) findViewById(R.id.indicator_first);
        indicatorSecond = (ImageView) findViewById(R.id.indicator_second);
        indicatorThird = (ImageView) findViewById(R.id.indicator_third);

        // The dots above come from the activity layout, while the start button is searched for
        // only within the second page's view.
        startButton = (Button) page2.findViewById(R.id.startButton);

        // One indicator slot per page, filled by index. A page added without a matching dot would
        // leave a null slot; onPageSelected would then throw, its catch would swallow the error,
        // and the later dots would stay unchanged.
        indicators = new ImageView[pageViews.size()];
        indicators[0] = indicatorFirst;
        indicators[1] = indicatorSecond;
        indicators[2] = indicatorThird;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Example: position 1 gives indicators[1] the dot_selected background and indicators[0]
        // and [2] dot_normal.
        try {
            for (int i = 0; i < pageViews.size(); i++) {
                if (position == i) {
                    indicators[position].setBackgroundResource(R.drawable.dot_selected);
                } else {
                    indicators[i].setBackgroundResource(R.drawable.dot_normal);
                }
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
