package com.valnorel.app.baseView;

/**
 * Receives the title bar's clicks. TitleView calls one method per control, and only for the
 * controls its title type shows.
 */
public interface TitleViewCallback {
    public void onLeftButtonClick();

    public void onRightButtonClick();

    public void onLeftTextClick();

    public void onRightTextClick();

    public void onMoreClick();

    public void onSearchClick();
}
