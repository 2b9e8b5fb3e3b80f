/*
 * Handles taps on search results. The tapped bulletin's klass sets bulletinType on the activity,
 * and then its permission picks the path. Permission 0 shows a login warning toast, 2 or -1
 * requests the detail at once, and 1 first requests a search count, whose callback may then
 * request the detail. Every callback created here holds this listener and reaches the activity
 * through owner and the bulletin through bulletins.
 */
package com.valnorel.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.ProjectCodes;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.BulletinInfo;

import java.util.List;

class SearchResultItemClickListener implements
        AdapterView.OnItemClickListener {

    final SearchResultListCallback owner;
    /**
     * This is a raw list, so every read casts to BulletinInfo. position must index the same list
     * the adapter shows.
     */
    final List bulletins;

    SearchResultItemClickListener(SearchResultListCallback owner, List bulletins) {
        this.owner = owner;
        this.bulletins = bulletins;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // klass must not be null, since equalsIgnoreCase is called on it straight away.
        final String klass = ((BulletinInfo)bulletins.get(position)).klass;

        if (klass.equalsIgnoreCase(ProjectCodes.PROJECT_CODE_1)) {
            owner.searchHomeActivity.bulletinType = "bulletin";
        } else if (klass.equalsIgnoreCase(ProjectCodes.PROJECT_CODE_3)) {
            owner.searchHomeActivity.bulletinType = "bulletinwin";
        } else if (klass.equalsIgnoreCase(ProjectCodes.PROJECT_CODE_4)) {
            owner.searchHomeActivity.bulletinType = "abd";
        } else {
            // Codes 1, 3 and 4 map to fixed type strings, and any other klass is stored as the
            // type unchanged. For example, code 3 stores "bulletinwin".
            owner.searchHomeActivity.bulletinType = klass;
        }

        // A permission other than 0, 1, 2 or -1 passes both branches: bulletinType still changes,
        // but nothing is shown or requested.
        if (((BulletinInfo)bulletins.get(position)).permission == 0) {
            GlobalStore.getMessageHelper().showToast(owner.searchHomeActivity.getString(R.string.not_login_warning),
                    R.drawable.toast_icon_error);
        } else {
            if (((BulletinInfo)bulletins.get(position)).permission == 2 ||
                    ((BulletinInfo)bulletins.get(position)).permission == -1) {
                owner.searchHomeActivity.loadingView.setVisibility(View.VISIBLE);

                BusinessManager.getInstance().bulletinModule()
                        .bulletinDetail(true, owner.searchHomeActivity.bulletinType, ((BulletinInfo)bulletins.get(position)).id,
                                new SearchDetailCallback(this, klass), new SearchDetailErrorCallback(this));
            } else if (((BulletinInfo)bulletins.get(position)).permission == 1) {
                owner.searchHomeActivity.loadingView.setVisibility(View.VISIBLE);

                // position and klass are passed to the count callback so it can fetch the same
                // bulletin and pick its page later.
                BusinessManager.getInstance().bulletinModule()
                        .searchCount(new SearchCountCallback(this, position, klass),
                                new SearchCountErrorCallback(this));
            }
        }
    }
}
