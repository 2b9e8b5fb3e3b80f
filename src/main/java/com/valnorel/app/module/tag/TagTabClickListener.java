/*
 * Switches TagAndVPView's pager to the tapped tab, whose view id TagAndVPView sets to its page
 * index.
 */
package com.valnorel.app.module.tag;

import android.view.View;

/**
 * 标签选项点击监听器
 */
class TagTabClickListener implements View.OnClickListener {

    final TagAndVPView owner;

    TagTabClickListener(TagAndVPView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.viewPager.setCurrentItem(v.getId());
    }
}
