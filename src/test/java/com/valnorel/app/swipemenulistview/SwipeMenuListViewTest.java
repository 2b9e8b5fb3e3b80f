/*
 * Checks that swiping a row of SwipeMenuListView to the left opens that row's menu, and that a tap
 * on a menu item reaches the listener with the row's position and the item's index. The list gets
 * a one-item menu creator, a two-row adapter and a 300x400 layout. The touch events are then given
 * straight to the list.
 */
package com.valnorel.app.swipemenulistview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SwipeMenuListViewTest {

    @Test
    public void swipeLeftOpensRowMenuAndItemClickReachesListener() {
        Context context = RuntimeEnvironment.getApplication();
        SwipeMenuListView list = new SwipeMenuListView(context);
        list.setMenuCreator(menu -> {
            SwipeMenuItem item = new SwipeMenuItem(menu.getContext());
            item.setTitle("删除");
            item.setWidth(100);
            menu.addMenuItem(item);
        });
        // -1 marks "not called", so a listener that never fires leaves the assertion failing.
        final int[] clicked = {-1, -1};
        list.setOnMenuItemClickListener((position, menu, index) -> {
            clicked[0] = position;
            clicked[1] = index;
        });
        list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1,
                new String[] {"张三", "李四"}));
        // Measuring and laying out the list makes it build its row children. Without this,
        // getChildAt(1) would have no row to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 400);
        SwipeMenuLayout row = (SwipeMenuLayout) list.getChildAt(1);
        int y = row.getTop() + row.getHeight() / 2;

        long t = SystemClock.uptimeMillis();
        // A down at x=250, moves to 200 and 150, and an up at 100, each 50 ms apart. That is a 150
        // px drag to the left, wider than the 100 px menu item.
        float[] xs = {250, 200, 150, 100};
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, action, xs[i], y, 0));
        }
        assertTrue(row.isOpen());

        row.getMenuView().getChildAt(0).performClick();
        // {1, 0} is row position 1 (the second name) and menu item index 0, the only item.
        assertArrayEquals(new int[] {1, 0}, clicked);
    }
}
