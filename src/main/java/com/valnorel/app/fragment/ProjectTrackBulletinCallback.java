/*
 * Sorts a bulletin list for a ProjectTarckFragment into five groups by class code, picks one
 * bulletin to show on top, and passes the non-empty groups to the status view. The top pick comes
 * from the first non-empty group in the order code 1, 4, 3, 2, 5. For code 1 it is the newest by
 * release date; for the other groups it is the group's first item. The fragment's loaded flag
 * records that a pick was made, and each pick runs showBulletin and topView.setData.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.baseFunction.AppHelper;
import com.valnorel.app.baseFunction.ProjectCodes;
import com.valnorel.app.business.module.BulletinInfo;
import com.valnorel.app.business.module.ModuleCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ProjectTrackBulletinCallback implements ModuleCallback.BulletinListCallback {

    final ProjectTarckFragment fragment;
    ProjectTrackBulletinCallback(ProjectTarckFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onSuccess(List<BulletinInfo> result) {
        // Keys are added only for groups that received at least one bulletin, so an empty result
        // gives the status view an empty map.
        Map<String, List<BulletinInfo>> bulletins = new HashMap<String, List<BulletinInfo>>();
        List<BulletinInfo> code1Bulletins = new ArrayList<BulletinInfo>();
        List<BulletinInfo> code3Bulletins = new ArrayList<BulletinInfo>();
        List<BulletinInfo> code4Bulletins = new ArrayList<BulletinInfo>();
        List<BulletinInfo> code2Bulletins = new ArrayList<BulletinInfo>();
        List<BulletinInfo> code5Bulletins = new ArrayList<BulletinInfo>();
        // Group the bulletins by their class code
        for (int i = 0; i < result.size(); i++) {
            // Codes are matched ignoring case, and the branches are exclusive. A bulletin whose
            // class matches none of the five is left out of both the top pick and the map.
            if (result.get(i).klass
                    .equalsIgnoreCase(ProjectCodes.PROJECT_CODE_1)) {
                code1Bulletins.add(result.get(i));
            }
            else if (result.get(i).klass
                    .equalsIgnoreCase(ProjectCodes.PROJECT_CODE_2)) {
                code2Bulletins.add(result.get(i));
            }
            else if (result.get(i).klass
                    .equalsIgnoreCase(ProjectCodes.PROJECT_CODE_3)) {
                code3Bulletins.add(result.get(i));
            }
            else if (result.get(i).klass
                    .equalsIgnoreCase(ProjectCodes.PROJECT_CODE_4)) {
                code4Bulletins.add(result.get(i));
            }
            else if (result.get(i).klass
                    .equalsIgnoreCase(ProjectCodes.PROJECT_CODE_5)) {
                code5Bulletins.add(result.get(i));
            }
        }
        // The first non-empty group supplies the bulletin shown on top
        if (code1Bulletins.size() != 0) {
            bulletins.put(ProjectCodes.PROJECT_CODE_1, code1Bulletins);
            if (code1Bulletins.size() == 1) {
                fragment.bulletin = code1Bulletins.get(0);
            }
            else {
                // Each pass compares the current pick with the next item and keeps the newer one.
                // The next item replaces it only if compareDates gives -1; any other return value
                // keeps the current pick.
                fragment.bulletin = code1Bulletins.get(0);
                // Example with items A, B, C: pass 0 compares A with B. If that gives -1 the pick
                // becomes B, and pass 1 then compares B with C.
                for (int i = 0; i < code1Bulletins.size() - 1; i++) {
                    int flag = AppHelper.compareDates(
                            fragment.bulletin.released,
                            code1Bulletins.get(i + 1).released);
                    switch (flag) {
                        case -1:
                            fragment.bulletin = code1Bulletins.get(i + 1);
                            break;
                        case 0:
                            break;
                        case 1:
                            break;
                        default:
                            break;
                    }
                }
            }
            fragment.loaded = true;
            fragment.showBulletin();
            fragment.topView.setData(fragment.bulletin);
        }
        if (code4Bulletins.size() != 0) {
            // Checking loaded lets a later group set the top bulletin only when no earlier group
            // did. With only code 3 and code 5 bulletins, the first code 3 item is shown. If
            // loaded was already true before this call, this branch is skipped.
            if (!fragment.loaded) {
                fragment.bulletin = code4Bulletins.get(0);
                fragment.showBulletin();
                fragment.topView.setData(fragment.bulletin);
                fragment.loaded = true;
            }
            bulletins.put(ProjectCodes.PROJECT_CODE_4, code4Bulletins);
        }
        if (code3Bulletins.size() != 0) {
            if (!fragment.loaded) {
                fragment.bulletin = code3Bulletins.get(0);
                fragment.showBulletin();
                fragment.topView.setData(fragment.bulletin);
                fragment.loaded = true;
            }
            bulletins.put(ProjectCodes.PROJECT_CODE_3, code3Bulletins);
        }
        if (code2Bulletins.size() != 0) {
            if (!fragment.loaded) {
                fragment.bulletin = code2Bulletins.get(0);
                fragment.showBulletin();
                fragment.topView.setData(fragment.bulletin);
                fragment.loaded = true;
            }
            bulletins.put(ProjectCodes.PROJECT_CODE_2, code2Bulletins);
        }
        if (code5Bulletins.size() != 0) {
            if (!fragment.loaded) {
                fragment.bulletin = code5Bulletins.get(0);
                fragment.showBulletin();
                fragment.topView.setData(fragment.bulletin);
                fragment.loaded = true;
            }
            bulletins.put(ProjectCodes.PROJECT_CODE_5, code5Bulletins);
        }
        // This runs after all five group checks, so the status view receives every non-empty group
        // along with fragment.from.
        fragment.statusView.setData(fragment.from, bulletins);
    }

}
