/*
 * Moves TagAndViewPagerView's title bar in step with list scrolling. Each message from
 * setScrollDis carries a scroll delta, which is added to owner.scrollDistance, clamped, turned
 * into the bar's top margin, and passed to the hosting activity as its header offset. The owner's
 * context must be an ExhibitionActivity, or the casts below throw.
 */
package com.valnorel.app.module.tag;

import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;

import com.valnorel.app.activity.ExhibitionActivity;
import com.valnorel.app.baseFunction.AppHelper;

/**
 * 滚动偏移处理器
 */
class ScrollOffsetHandler extends Handler {
    final TagAndViewPagerView owner;

    ScrollOffsetHandler(TagAndViewPagerView owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        int dy;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) owner.titleBar.getLayoutParams();
        // Each message resets the limit to 44 dp in pixels, replacing the value set in initView.
        owner.maxScrollDistance = AppHelper.dpToPx(owner.context, 44);
        switch (msg.what) {
            case 0://向上
                dy = msg.arg1;
                owner.scrollDistance = owner.scrollDistance + dy;
                if (owner.scrollDistance > owner.maxScrollDistance) {
                    owner.scrollDistance = owner.maxScrollDistance;
                }

                // Example with a 132 px limit: a distance of 100 plus dy 50 clamps to 132, giving
                // top margin 0, so the bar can rise no further.
                lp.topMargin = (int) (owner.maxScrollDistance - owner.scrollDistance);
                owner.titleBar.setLayoutParams(lp);

                ((ExhibitionActivity) owner.context).setHeaderOffset(owner.scrollDistance);
                break;
            case 1://向下
                dy = msg.arg1;
                owner.scrollDistance = owner.scrollDistance + dy;
                // Negative deltas cannot push the distance below 0, where the margin equals the
                // full limit.
                if (owner.scrollDistance < 0) {
                    owner.scrollDistance = 0;
                }

                ((ExhibitionActivity) owner.context).setHeaderOffset(owner.scrollDistance);
                lp.topMargin = (int) (owner.maxScrollDistance - owner.scrollDistance);

                owner.titleBar.setLayoutParams(lp);

                break;
            default:
                break;

        }
    }
}
