/*
 * Binds list rows for bulletin and plan items onto recycled ViewHolder rows, choosing what to show
 * by the mode given at construction. Bulletin rows get a mark label, whose click listener calls
 * back into markDoubt, and a convert button, whose listener opens the reading page or checks
 * permission first. Each convert listener stores its row position, and the button's tag is
 * rewritten to that position on every bind, so a listener left from an earlier bind at another
 * position does nothing. Whether the list sits on the search screen is fixed once from the context
 * and changes which views each row shows.
 */
package com.valnorel.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.activity.SearchActivity;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.BulletinInfo;
import com.valnorel.app.business.module.PlanNewInfo;
import com.valnorel.app.common.Utility;

import java.util.List;

public class BulletinListAdapter<T> extends PositionedHolderAdapter<T> {
    /**
     * Set true only when the adapter is built with a SearchActivity context. It then hides the
     * mark label, shows or hides the key view by permission, and sends convert taps through the
     * search checks.
     */
    boolean inSearch = false;
    private List<T> data;
    /**
     * Selects the binder in bindView: 0, 1 and 2 bind BulletinInfo items through the three
     * bulletin binders, 3 binds PlanNewInfo, and any other value binds nothing. Convert listeners
     * also pass it as the from extra.
     */
    int mode;

    public BulletinListAdapter(Context context, List<T> data, int layoutResId, int mode) {
        super(context, data, layoutResId);
        this.data = data;
        this.mode = mode;

        if (context instanceof SearchActivity) {
            inSearch = true;
        }
    }

    /**
     * Replaces the rows; the list also goes to the base class through setItems.
     */
    public void setData(List<T> data) {
        this.data = data;
        setItems(data);
    }

    @Override
    public void bindView(ViewHolder holder, Object item, int pos) {
        // A null item leaves the recycled row showing whatever it was last bound to.
        if (item == null) {
            return;
        }
        // the mode picks which kind of item this list shows
        switch (mode) {
            // Items are cast by mode, so a list whose element type doesn't match the mode throws
            // ClassCastException here.
            case 0:
                bindBulletinTender(holder, (BulletinInfo) item, pos);
                break;
            case 1:
                bindBulletinTenderer(holder, (BulletinInfo) item, pos);
                break;
            case 2:
                bindBulletinProject(holder, (BulletinInfo) item, pos);
                break;
            case 3:
                bindPlanView(holder, (PlanNewInfo) item);
        }
    }

    /**
     * Binds a mode 0 row: title, tender name, location text from Utility.transtateLocation and
     * release date, then the mark label and the convert button.
     */
    private void bindBulletinTender(ViewHolder holder, BulletinInfo bulletinInfo, int position) {
        // The top layout is hidden on every bulletin row.
        holder.findView(R.id.custom_fragment_item_top_layout).setVisibility(View.GONE);

        holder.setText2(R.id.item_search_title, bulletinInfo.title);

        // A null tender shows as an empty line rather than the previous row's text.
        holder.setText2(R.id.item_search_first_line_name, bulletinInfo.tender == null ? "" : bulletinInfo.tender);

        holder.setText2(R.id.item_search_first_line_desc, Utility.transtateLocation(bulletinInfo.location));

        holder.setText2(R.id.item_search_second_line_desc, bulletinInfo.released == null ? bulletinInfo.released : bulletinInfo.released);

        // The tag holds this row's position; ConvertBulletinClickListener compares it with its own
        // stored position and ignores the tap on a mismatch.
        holder.findView(R.id.custom_ll_convert_bulletin).setTag(position);

        // In search the mark label is hidden. The key view is shown for permission 1 and hidden
        // for 0 or 2, and any other value leaves its visibility unchanged.
        if (inSearch) {
            holder.findView(R.id.item_search_second_line_no_marks).setVisibility(View.GONE);
            if (bulletinInfo.permission == 1) {
                holder.findView(R.id.item_search_second_line_first_key).setVisibility(View.VISIBLE);
            } else if (bulletinInfo.permission == 2 || bulletinInfo.permission == 0) {
                holder.findView(R.id.item_search_second_line_first_key).setVisibility(View.GONE);
            }
        } else {
            // Outside search the label reflects is_doubt: red background and text when set, grey
            // otherwise. The click is taken by the item_search_second_line_no_marks_fl frame,
            // while the listener later recolors the inner label through markDoubt.
            if (bulletinInfo.marks.is_doubt) {
                holder.findView(R.id.item_search_second_line_no_marks).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_shape_red_rounded_rect_label));
                ((TextView) holder.findView(R.id.item_search_second_line_no_marks)).setTextColor(context.getResources().getColor(R.color.red));
            } else {
                holder.findView(R.id.item_search_second_line_no_marks).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_shape_grey_rounded_rect_label));
                ((TextView) holder.findView(R.id.item_search_second_line_no_marks)).setTextColor(context.getResources().getColor(R.color.grey));
            }
            holder.findView(R.id.item_search_second_line_no_marks_fl).setOnClickListener(new DoubtMarkClickListener(this, bulletinInfo, holder));
        }

        // Converted items show the converted icon and text, and their button is set unclickable.
        if (bulletinInfo.converted) {
            holder.setImageRes(R.id.item_fragment_child_ivs, R.drawable.ico_fragment_child_bulletin_navigation_converted);
            holder.setText2(R.id.item_fragment_child_desc_tv, context.getString(R.string.converted_text));
            holder.findView(R.id.custom_ll_convert_bulletin).setClickable(false);
        } else {
            // Clickable must be reset to true here because a recycled row may still be unclickable
            // from a converted item.
            holder.findView(R.id.custom_ll_convert_bulletin).setClickable(true);
            holder.setImageRes(R.id.item_fragment_child_ivs, R.drawable.ico_fragment_child_bulletin_navigation_convert);
            holder.setText2(R.id.item_fragment_child_desc_tv, context.getString(R.string.toBusiness_flag));
            holder.findView(R.id.custom_ll_convert_bulletin).setOnClickListener(new ConvertBulletinClickListener(this, position, bulletinInfo));
        }
    }

    /**
     * Binds a mode 1 row like bindBulletinTender, but names the first tenderer and wires the Win
     * listeners.
     */
    public void bindBulletinTenderer(ViewHolder holder, BulletinInfo bulletinInfo, int position) {
        holder.findView(R.id.custom_fragment_item_top_layout).setVisibility(View.GONE);

        holder.setText2(R.id.item_search_title, bulletinInfo.title);

        // Only the first tenderer is shown: tenderers {"A","B"} shows A, and a null or empty array
        // shows an empty line.
        holder.setText2(R.id.item_search_first_line_name, bulletinInfo.tenderers != null && bulletinInfo.tenderers.length != 0 ? bulletinInfo.tenderers[0] : "");

        holder.setText2(R.id.item_search_first_line_desc, Utility.transtateLocation(bulletinInfo.location));

        holder.setText2(R.id.item_search_second_line_desc, bulletinInfo.released == null ? "" : bulletinInfo.released);

        holder.findView(R.id.custom_ll_convert_bulletin).setTag(position);

        if (inSearch) {
            holder.findView(R.id.item_search_second_line_no_marks).setVisibility(View.GONE);
            if (bulletinInfo.permission == 1) {
                holder.findView(R.id.item_search_second_line_first_key).setVisibility(View.VISIBLE);
            } else if (bulletinInfo.permission == 2 || bulletinInfo.permission == 0) {
                holder.findView(R.id.item_search_second_line_first_key).setVisibility(View.GONE);
            }
        } else {
            if (bulletinInfo.marks.is_doubt) {
                holder.findView(R.id.item_search_second_line_no_marks).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_shape_red_rounded_rect_label));
                ((TextView) holder.findView(R.id.item_search_second_line_no_marks)).setTextColor(context.getResources().getColor(R.color.red));
            } else {
                holder.findView(R.id.item_search_second_line_no_marks).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_shape_grey_rounded_rect_label));
                ((TextView) holder.findView(R.id.item_search_second_line_no_marks)).setTextColor(context.getResources().getColor(R.color.grey));
            }
            // Mark taps go through BulletinWinDoubtClickListener, which sends event name
            // mark_bulletinwin_doubt.
            holder.findView(R.id.item_search_second_line_no_marks_fl).setOnClickListener(new BulletinWinDoubtClickListener(this, bulletinInfo, holder));
        }


        if (bulletinInfo.converted) {
            holder.setImageRes(R.id.item_fragment_child_ivs, R.drawable.ico_fragment_child_bulletin_navigation_converted);
            holder.setText2(R.id.item_fragment_child_desc_tv, context.getString(R.string.converted_text));
            holder.findView(R.id.custom_ll_convert_bulletin).setClickable(false);
        } else {
            holder.findView(R.id.custom_ll_convert_bulletin).setClickable(true);
            holder.setImageRes(R.id.item_fragment_child_ivs, R.drawable.ico_fragment_child_bulletin_navigation_convert);
            holder.setText2(R.id.item_fragment_child_desc_tv, context.getString(R.string.toBusiness_flag));
            // Converting here checks the convert_bulletinwin permission key.
            holder.findView(R.id.custom_ll_convert_bulletin).setOnClickListener(new ConvertBulletinWinClickListener(this, position, bulletinInfo));
        }
    }

    /**
     * Binds a mode 2 row. It differs from the other bulletin binders in where the name line comes
     * from and in how permission is read in search.
     */
    public void bindBulletinProject(ViewHolder holder, BulletinInfo bulletinInfo, int position) {
        holder.findView(R.id.custom_fragment_item_top_layout).setVisibility(View.GONE);

        holder.setText2(R.id.item_search_title, bulletinInfo.title);

        holder.setText2(R.id.item_search_first_line_desc, Utility.transtateLocation(bulletinInfo.location));

        holder.setText2(R.id.item_search_second_line_desc, bulletinInfo.released == null ? "" : bulletinInfo.released);

        holder.findView(R.id.custom_ll_convert_bulletin).setTag(position);

        if (inSearch) {
            // In search the name line shows project_tenderee, outside search the tender field;
            // both fall back to empty on null.
            holder.setText2(R.id.item_search_first_line_name, bulletinInfo.project_tenderee == null ? "" : bulletinInfo.project_tenderee);
            holder.findView(R.id.item_search_second_line_no_marks).setVisibility(View.GONE);
            // Here every permission other than 1 hides the key view.
            if (bulletinInfo.permission == 1) {
                holder.findView(R.id.item_search_second_line_first_key).setVisibility(View.VISIBLE);
            } else {
                holder.findView(R.id.item_search_second_line_first_key).setVisibility(View.GONE);
            }
        } else {
            holder.setText2(R.id.item_search_first_line_name, bulletinInfo.tender == null ? "" : bulletinInfo.tender);
            if (bulletinInfo.marks.is_doubt) {
                holder.findView(R.id.item_search_second_line_no_marks).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_shape_red_rounded_rect_label));
                ((TextView) holder.findView(R.id.item_search_second_line_no_marks)).setTextColor(context.getResources().getColor(R.color.red));
            } else {
                holder.findView(R.id.item_search_second_line_no_marks).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_shape_grey_rounded_rect_label));
                ((TextView) holder.findView(R.id.item_search_second_line_no_marks)).setTextColor(context.getResources().getColor(R.color.grey));
            }
            // Mark taps use AbdDoubtClickListener; convert taps below check the view_bulletinabd
            // key.
            holder.findView(R.id.item_search_second_line_no_marks_fl).setOnClickListener(new AbdDoubtClickListener(this, bulletinInfo, holder));
        }


        if (bulletinInfo.converted) {
            holder.setImageRes(R.id.item_fragment_child_ivs, R.drawable.ico_fragment_child_bulletin_navigation_converted);
            holder.setText2(R.id.item_fragment_child_desc_tv, context.getString(R.string.converted_text));
            holder.findView(R.id.custom_ll_convert_bulletin).setClickable(false);
        } else {
            holder.findView(R.id.custom_ll_convert_bulletin).setClickable(true);
            holder.setImageRes(R.id.item_fragment_child_ivs, R.drawable.ico_fragment_child_bulletin_navigation_convert);
            holder.setText2(R.id.item_fragment_child_desc_tv, context.getString(R.string.toBusiness_flag));
            holder.findView(R.id.custom_ll_convert_bulletin).setOnClickListener(new ConvertBulletinAbdClickListener(this, position, bulletinInfo));
        }
    }

    /**
     * Binds a mode 3 plan row with text only: title, location, and engineering type and phase
     * turned into display text by Utility, plus the update date, or empty when it is null. No tags
     * or listeners are set.
     */
    public void bindPlanView(ViewHolder holder, PlanNewInfo planNewInfo) {
        holder.setText2(R.id.item_plan_title, planNewInfo.title);

        holder.setText2(R.id.item_plan_location_tv, Utility.transtateLocation(planNewInfo.location));

        holder.setText2(R.id.tv_item_plan_engineering_type, Utility.engineeringType(planNewInfo.engineering_type));

        holder.setText2(R.id.tv_item_plan_phase, Utility.projectPhase(planNewInfo.project_phase));

        holder.setText2(R.id.tv_item_plan_timestamp, planNewInfo.update_date == null ? "" : planNewInfo.update_date);
    }

    /**
     * Sends the mark request for one bulletin with its current flag. Both callbacks hold this
     * adapter, and the success callback also gets the flag and the label it will recolor.
     * eventName tells the three mark kinds apart.
     */
    final void markDoubt(String id, boolean isDoubted, String eventName, ImageView iconView, TextView labelView) {
        BusinessManager.getInstance().bulletinModule().bulletinDouteRead(id, isDoubted, eventName, new DoubtMarkCallback(this, isDoubted, labelView), new DoubtMarkErrorCallback(this));
    }
}
