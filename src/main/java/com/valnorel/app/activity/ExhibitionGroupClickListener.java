/*
 * Handles taps on the top-level entries of the activity's drawer menu. It first resets the colour
 * and icon of every entry to the unselected look. It then acts on the section of the tapped row:
 * it marks that row selected, sets the title, shows that section's fragment, updates the prompt
 * mask and records a tracking event. Sections 1 to 7 open the login page instead when the user is
 * not logged in. Every path ends by redrawing the menu and closing the drawer, and the listener
 * reads and writes the activity's fields directly.
 */
package com.valnorel.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.fragment.ContactFragment;
import com.valnorel.app.fragment.HomeFragment;
import com.valnorel.app.fragment.TaskFragment;
import com.valnorel.app.fragment.TenderFragment;
import com.valnorel.app.module.exhibition.SelectionState;

public class ExhibitionGroupClickListener implements ExpandableListView.OnGroupClickListener {
    /**
     * The activity whose menu list, flags, fragments and views this listener changes; all of its
     * state lives there, not here.
     */
    final ExhibitionActivity activity;

    public ExhibitionGroupClickListener(ExhibitionActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns true, so the list treats the tap as handled and does not expand or collapse the
     * group itself.
     */
    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int position, long l) {
        // Dispatch uses the row's parent index, not its position, so the rows can be in any order.
        // An index outside 0 to 7 only resets the look, redraws and closes the drawer.
        int parentIndex = activity.menuItems.get(position).getParentIndex();
        // Reset every menu entry to its unselected look
        for (int i = 0; i < activity.menuItems.size(); i++) {
            // setType receives a colour resource and setIndex a drawable resource. Every entry
            // gets the light blue colour, and only entries with a parent index from 0 to 7 get
            // their plain icon back.
            SelectionState state = activity.menuItems.get(i);
            state.setType(R.color.app_lightblue_4);
            if (state.getParentIndex() == 0) {
                state.setIndex(R.drawable.menu_home);
            } else if (state.getParentIndex() == 1) {
                state.setIndex(R.drawable.menu_bulletin);
            } else if (state.getParentIndex() == 2) {
                state.setIndex(R.drawable.menu_winning);
            } else if (state.getParentIndex() == 3) {
                state.setIndex(R.drawable.menu_abate);
            } else if (state.getParentIndex() == 4) {
                state.setIndex(R.drawable.menu_busi);
            } else if (state.getParentIndex() == 5) {
                state.setIndex(R.drawable.menu_task);
            } else if (state.getParentIndex() == 6) {
                state.setIndex(R.drawable.menu_contact);
            } else if (state.getParentIndex() == 7) {
                state.setIndex(R.drawable.menu_settings);
            }
        }
        // Each case sets the pressed icon and selected colour on the tapped row only. Because the
        // reset loop ran first, at most one row looks selected afterwards.
        switch (parentIndex) {
            case 0:
                // Home needs no login check, so the prompt mask is always hidden here.
                activity.promptMaskLayout.setVisibility(View.GONE);
                activity.selectedIndex = 0;
                activity.menuItems.get(position).setIndex(R.drawable.menu_home_pressed);
                activity.menuItems.get(position).setType(R.color.app_selected);
                // Every section resets the header offset to 0. Home uses title type 25 with the
                // app name, while the bulletin sections use 15.
                activity.setHeaderOffset(0);
                activity.setTitleType(25, activity.getString(R.string.app_name));
                // A non-null fragments list holds one fragment per section, so section n switches
                // to fragments.get(n) from currentFragment. Without the list, a new fragment
                // replaces the content.
                if (activity.fragments != null) {
                    activity.switchFragment(activity.currentFragment, activity.fragments.get(0));
                } else {
                    activity.replaceContent(HomeFragment.newInstance());
                }
                activity.atHome = true;
                GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.navigationClickHomepage);
                break;
            case 1:
                // When logged out, home stays the selected section and the login page opens. The
                // tracking event below still fires in this branch.
                if (!activity.isLogin) {
                    activity.selectedIndex = 0;
                    activity.atHome = true;
                    GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_LOGIN_TEMPORARY, null);
                } else {
                    activity.selectedIndex = 1;
                    activity.menuItems.get(position).setIndex(R.drawable.menu_bulletin_pressed);
                    activity.menuItems.get(position).setType(R.color.app_selected);
                    activity.setHeaderOffset(0);
                    activity.setTitleType(15, activity.getString(R.string.title_bulletin_invite));
                    activity.atHome = false;
                    // Each bulletin section passes its own prompt code: invite 110, winning 111,
                    // abate 112 and proposed projects 113.
                    activity.setPromptData(110);
                    // A user who is not formal gets the mask with a background index (0 here, 1 to
                    // 4 in the later sections) and a tracking event name. The fragment is not
                    // switched, so the previous content stays under the mask.
                    if (!activity.isFormalUser) {
                        activity.promptMaskLayout.setVisibility(View.VISIBLE);
                        activity.promptMaskLayout.setBackGround(0, R.drawable.invitation_undate, TrackingEventNames.inviteBulletinClickBecomeFomalUser);
                    } else {
                        activity.promptMaskLayout.setVisibility(View.GONE);
                        if (activity.fragments != null) {
                            activity.switchFragment(activity.currentFragment, activity.fragments.get(1));
                        } else {
                            // Sections 1 to 4 all fall back to the same
                            // TenderFragment.newInstance(null) when no fragment list exists.
                            activity.replaceContent(TenderFragment.newInstance(null));
                        }
                    }
                }
                GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.navigationClickInviteBulletin);
                break;
            case 2:
                if (!activity.isLogin) {
                    activity.selectedIndex = 0;
                    activity.atHome = true;
                    GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_LOGIN_TEMPORARY, null);
                } else {
                    activity.selectedIndex = 2;
                    activity.menuItems.get(position).setIndex(R.drawable.menu_winning_pressed);
                    activity.menuItems.get(position).setType(R.color.app_selected);
                    activity.setHeaderOffset(0);
                    activity.setTitleType(15, activity.getString(R.string.title_bulletin_winning));
                    activity.atHome = false;
                    activity.setPromptData(111);
                    if (!activity.isFormalUser) {
                        activity.promptMaskLayout.setVisibility(View.VISIBLE);
                        activity.promptMaskLayout.setBackGround(1, R.drawable.invitation_undate, TrackingEventNames.winningBulletinClickBecomeFomalUser);
                    } else {
                        activity.promptMaskLayout.setVisibility(View.GONE);
                        if (activity.fragments != null) {
                            activity.switchFragment(activity.currentFragment, activity.fragments.get(2));
                        } else {
                            activity.replaceContent(TenderFragment.newInstance(null));
                        }
                    }
                }
                GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.navigationClickWinningBulletin);
                break;
            case 3:
                if (!activity.isLogin) {
                    activity.selectedIndex = 0;
                    activity.atHome = true;
                    GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_LOGIN_TEMPORARY, null);
                } else {
                    activity.selectedIndex = 3;
                    activity.menuItems.get(position).setIndex(R.drawable.menu_abate_pressed);
                    activity.menuItems.get(position).setType(R.color.app_selected);
                    activity.setHeaderOffset(0);
                    activity.setTitleType(15, activity.getString(R.string.title_bulletin_abate));
                    activity.atHome = false;
                    activity.setPromptData(112);
                    if (!activity.isFormalUser) {
                        activity.promptMaskLayout.setVisibility(View.VISIBLE);
                        activity.promptMaskLayout.setBackGround(2, R.drawable.invitation_undate, TrackingEventNames.abateBulletinClickBecomeFomalUser);
                    } else {
                        activity.promptMaskLayout.setVisibility(View.GONE);
                        if (activity.fragments != null) {
                            activity.switchFragment(activity.currentFragment, activity.fragments.get(3));
                        } else {
                            activity.replaceContent(TenderFragment.newInstance(null));
                        }
                    }
                }
                GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.navigationClickAbateBulletin);
                break;
            case 4:
                if (!activity.isLogin) {
                    activity.selectedIndex = 0;
                    activity.atHome = true;
                    GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_LOGIN_TEMPORARY, null);
                } else {
                    activity.selectedIndex = 4;
                    activity.menuItems.get(position).setIndex(R.drawable.menu_busi_pressed);
                    activity.menuItems.get(position).setType(R.color.app_selected);
                    activity.setHeaderOffset(0);
                    activity.setTitleType(15, activity.getString(R.string.title_bulletin_busi));
                    activity.atHome = false;
                    activity.setPromptData(113);
                    if (!activity.isFormalUser) {
                        activity.promptMaskLayout.setVisibility(View.VISIBLE);
                        activity.promptMaskLayout.setBackGround(3, R.drawable.invitation_undate, TrackingEventNames.proposedProjectsClickBecomeFomalUser);
                    } else {
                        activity.promptMaskLayout.setVisibility(View.GONE);
                        if (activity.fragments != null) {
                            activity.switchFragment(activity.currentFragment, activity.fragments.get(4));
                        } else {
                            activity.replaceContent(TenderFragment.newInstance(null));
                        }
                    }
                }
                GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.navigationClickProposedProjects);
                break;
            case 5:
                if (!activity.isLogin) {
                    activity.selectedIndex = 0;
                    activity.atHome = true;
                    GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_LOGIN_TEMPORARY, null);
                } else {
                    activity.atHome = false;
                    activity.selectedIndex = 5;
                    activity.menuItems.get(position).setIndex(R.drawable.menu_task_pressed);
                    activity.menuItems.get(position).setType(R.color.app_selected);
                    activity.setHeaderOffset(0);
                    // The title depends on TaskFragment's static currentTab. Tabs 0 and 2 use type
                    // 14 and fill the right popup with three labels, tabs 1 and 3 use type 15 and
                    // leave the popup alone, and any other tab leaves the title unchanged.
                    switch (TaskFragment.currentTab) {
                        case 0:
                        case 2:
                            activity.setTitleType(14, activity.getString(R.string.title_task));
                            activity.homeRightPopup.setButtonText(activity.getString(R.string.task_list), activity.getString(R.string.task_create_new), activity.getString(R.string.task_setting));
                            break;
                        case 1:
                        case 3:
                            activity.setTitleType(15, activity.getString(R.string.title_task));
                            break;
                        default:
                            break;
                    }
                    // The task section is shown to every logged-in user, so the formal-user mask
                    // is always hidden here.
                    activity.promptMaskLayout.setVisibility(View.GONE);
                    if (activity.fragments != null) {
                        activity.switchFragment(activity.currentFragment, activity.fragments.get(5));
                    } else {
                        activity.replaceContent(TaskFragment.newInstance(null));
                    }
                    // The prompt code follows the tab: 0 gives 114, 1 gives 115, 2 gives 116 and 3
                    // gives 117. Any other tab sets no prompt data.
                    if (TaskFragment.currentTab == 0) {
                        activity.setPromptData(114);
                    } else if (TaskFragment.currentTab == 1) {
                        activity.setPromptData(115);
                    } else if (TaskFragment.currentTab == 2) {
                        activity.setPromptData(116);
                    } else if (TaskFragment.currentTab == 3) {
                        activity.setPromptData(117);
                    }
                }
                GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.navigationClickTask);
                break;
            case 6:
                if (!activity.isLogin) {
                    activity.atHome = true;
                    activity.selectedIndex = 0;
                    GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_LOGIN_TEMPORARY, null);
                } else {
                    activity.atHome = false;
                    activity.selectedIndex = 6;
                    activity.menuItems.get(position).setIndex(R.drawable.menu_contact_pressed);
                    activity.menuItems.get(position).setType(R.color.app_selected);
                    activity.setHeaderOffset(0);
                    activity.setTitleType(14, activity.getString(R.string.title_contact));
                    // Unlike the bulletin sections, contact sets no prompt data before this check,
                    // so a user who is not formal gets only the mask.
                    if (!activity.isFormalUser) {
                        activity.promptMaskLayout.setVisibility(View.VISIBLE);
                        activity.promptMaskLayout.setBackGround(4, R.drawable.contact_undate, TrackingEventNames.contactClickBecomeFomalUser);
                    } else {
                        activity.promptMaskLayout.setVisibility(View.GONE);
                        if (activity.fragments != null) {
                            activity.switchFragment(activity.currentFragment, activity.fragments.get(6));
                        } else {
                            activity.replaceContent(ContactFragment.newInstance((Bundle) null));
                        }
                        // When defaultCode is 121 the popup offers import and create group.
                        // Otherwise it offers only create friend, with the other two slots null.
                        if (activity.defaultCode == 121) {
                            activity.homeRightPopup.setButtonText(activity.getString(R.string.contact_import), activity.getString(R.string.contact_create_group), null);
                        } else {
                            activity.homeRightPopup.setButtonText(activity.getString(R.string.contact_create_friend), null, null);
                        }
                        // ContactFragment's static currentMode picks the prompt: 121 gives 118 and
                        // 212 gives 119. Any other mode sets nothing.
                        if (ContactFragment.currentMode == 121) {
                            activity.setPromptData(118);
                        } else if (ContactFragment.currentMode == 212) {
                            activity.setPromptData(119);
                        }
                    }
                }
                GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.navigationClickContact);
                break;
            // Settings opens a separate page instead of switching fragments. No row gets the
            // pressed look, selectedIndex is left unchanged and no tracking event is recorded.
            case 7:
                if (!activity.isLogin) {
                    activity.atHome = true;
                    GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_LOGIN_TEMPORARY, null);
                } else {
                    activity.atHome = false;
                    GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_SETTING, null);
                }
                break;
            default:
                break;
        }
        // The redraw must come after all the changes above so the drawer shows both the reset and
        // the new selection.
        activity.updateMenuItems();
        activity.drawerLayout.closeDrawer(activity.leftMenuLayout);
        return true;
    }
}
