/*
 * Checks that a vertical pager, measured and laid out 300 wide by 400 high with a three-page
 * adapter, follows an upward finger drag and turns to the next page. Touches go in through
 * dispatchTouchEvent with one shared down time. After release, the main looper is idled and
 * computeScroll is called so the settle animation's last frame is applied.
 */
package com.valnorel.app.custom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VerticalViewPagerTest {

    @Test
    public void dragUpTurnsToNextPageBelow() {
        VerticalViewPager pager = new VerticalViewPager(RuntimeEnvironment.getApplication());
        // Each page is a TextView added straight to the container and returned as its own key, so
        // isViewFromObject can compare by identity and destroyItem can cast the key back to a
        // View.
        pager.setAdapter(new PagerAdapter2() {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                page.setText("第" + position + "页");
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // Measuring and laying out before any touch gives the pager its 400-pixel page height,
        // which the 400 scroll asserted at the end equals: page 1 times 400.
        pager.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 300, 400);

        long t = SystemClock.uptimeMillis();
        // The finger goes down at y 350 and moves to 300, 200 and 100, 20 ms apart. That is 250
        // pixels upward in all, against the 200 of scroll asserted below.
        float[] ys = {350, 300, 200, 100};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, 150, ys[i], 0));
        }
        // The pages follow the finger once the drag has passed the touch slop
        assertEquals(200, pager.getScrollY());
        // The release at y 50 comes 80 ms after the down. The current item is already 1 on return,
        // before any animation frame has run.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, 150, 50, 0));
        assertEquals(1, pager.getCurrentItem());

        // Idling the main looper one second lets the scroller's animation time pass, and
        // computeScroll then moves scrollY to the scroller's end at 400.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
        assertEquals(400, pager.getScrollY());
        // The second child is the page built for position 1, so the text shows the page the pager
        // settled on.
        assertEquals("第1页", ((TextView) pager.getChildAt(1)).getText().toString());
    }
}
