/*
 * A global click throttle whose static state is shared by every caller: a click less than 500 ms
 * after the last accepted one is reported as fast.
 */
package com.valnorel.app.custom;

public class ClickThrottle {
    private static long lastClickTime;
    private final static int DELAY = 500;

    public static boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        long timeDelta = currentClickTime - lastClickTime;
        // Rejected clicks do not move the window: with last at 1000, a click at 1300 is fast and a
        // click at 1600 is accepted. A zero or negative delta is accepted.
        if (0 < timeDelta && timeDelta < DELAY) {
            flag = true;
        } else {
            lastClickTime = currentClickTime;
            flag = false;
        }
        return flag;
    }
}
