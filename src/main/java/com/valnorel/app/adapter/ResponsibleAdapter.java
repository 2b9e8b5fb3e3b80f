/*
 * List adapter for task responsibility rows, with the layout chosen by an integer type. Types 0
 * and 2 give selectable rows with follow and comment buttons, while 1, 3 and 306 give read-only
 * rows with an assignee avatar. For types 0 and 2 it owns one full-screen popup, which shows
 * either a charge-person picker or an add-dynamics comment form. Row listeners and
 * ItemCheckHandler record the chosen rows in selectedIndex, selectedPositions and selectedViews.
 * Bulk requests are then sent, and the success callbacks animate the rows out and reload the list
 * from the bulletin module before clearing the selection.
 */
package com.valnorel.app.adapter;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.activity.ExhibitionActivity;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.ChargePerson;
import com.valnorel.app.business.module.TaskInfo;
import com.valnorel.app.common.Utility;
import com.valnorel.app.fragment.ResponsibleItemClickListener;
import com.valnorel.app.module.task.AddTaskDynamicsView;
import com.valnorel.app.module.task.ChangeChargePersonList;
import com.valnorel.app.module.task.ChangeChargePersonSelectionListener;
import com.valnorel.app.module.task.TaskDynamicsSubmitListener;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Each element is cast to TaskInfo.Responsible in bindView. The adapter itself also receives the
 * picker's cancel, confirm, add and remove callbacks.
 */
public class ResponsibleAdapter<T> extends PositionedHolderAdapter<T> implements ChangeChargePersonSelectionListener{
    /**
     * The same list as the base adapter's items, cast to the responsibility type. setResponsibles
     * keeps the two pointing at one list.
     */
    List<TaskInfo.Responsible> responsibles;
    /**
     * Candidates shown in the charge-person picker. onRemove reads it by the index carried in each
     * results key.
     */
    List<ChargePerson> chargePersons;
    /**
     * Selects layout and behaviour: 0 and 2 are selectable, while 1, 3 and 306 are read-only. Any
     * other value binds nothing in bindView.
     */
    int type;
    /**
     * Data indexes ticked through ItemCheckHandler. When non-empty, they take precedence over
     * selectedIndex in both bulk requests.
     */
    List<Integer> selectedPositions = new ArrayList<Integer>();
    /**
     * Created only for types 0 and 2. The picker and comment paths dereference it directly, so
     * other types must not reach them.
     */
    ChangeChargePersonList chargePersonList ;
    AddTaskDynamicsView addDynamicsView;
    /**
     * Built by initPopupWindow only for types 0 and 2. showPopup, dismissPopup and the callbacks
     * call it without a null check.
     */
    PopupWindow popupWindow;
    /**
     * Request code sent with change-charge requests. It starts at 1, and bindView sets it to 1 for
     * type 0 or 3 for type 2, so it follows the type once a row has been bound.
     */
    private int changeType = 1;
    /**
     * The row chosen by its own follow or comment button. -1 means none, and it is only read when
     * selectedPositions is empty.
     */
    int selectedIndex = -1;
    /**
     * Row views keyed by data index, kept so the success callbacks can animate those rows out.
     */
    Map<Integer,View> selectedViews = new HashMap<Integer,View>();

    /**
     * Optional: the success callbacks call it only when it is non-null.
     */
    OnDataRefreshListener refreshListener;

    /**
     * Receives the comment form's cancel and submit buttons; it is wired in the constructor.
     */
    private TaskDynamicsSubmitListener addTaskListener = new DynamicsSubmitListener(this);

    /**
     * Single shared toggler handed out by getItemCheckListener.
     */
    private ResponsibleItemClickListener itemCheckListener = new ItemCheckHandler(this);

    /**
     * Casts data to the responsibility list, so every element must be a TaskInfo.Responsible. For
     * types 0 and 2 it builds the picker and comment views, routes their buttons to this adapter
     * and DynamicsSubmitListener, and creates the popup. Other types get none of these.
     */
    public ResponsibleAdapter(Context context, List<T> data, int itemLayoutResID, List<ChargePerson> chargePersons, int type) {
        super(context, data, itemLayoutResID);
        responsibles = (List<TaskInfo.Responsible>) data;
        this.chargePersons = chargePersons;
        this.type = type;
        if(this.type == 0|| this.type == 2) {
            this.chargePersonList = new ChangeChargePersonList(context);
            this.chargePersonList.setTextClick(this);
            this.addDynamicsView = new AddTaskDynamicsView(context);
            this.addDynamicsView.setData(context.getString(R.string.bulletin_task), context.getString(R.string.app_confirm), 10);
            this.addDynamicsView.setAddTaskButtomViewClick(addTaskListener);
            initPopupWindow();
        }
    }

    /**
     * Points both the typed list and the base items at the same new list, then redraws.
     */
    public void setResponsibles(List<TaskInfo.Responsible> responsibles) {
        this.responsibles = responsibles;
        this.items = (List<T>) responsibles;
        this.notifyDataSetChanged();
        // For every type except 306, when the context is an ExhibitionActivity its
        // isAppInBackground is called and the result discarded.
        if(this.type != 306 && this.context instanceof ExhibitionActivity){
            ((ExhibitionActivity)context).isAppInBackground();
        }
    }

    /**
     * Only the tick indexes are cleared; selectedViews and selectedIndex stay as they are.
     */
    public void clearSelection(){
        selectedPositions.clear();
    }

    /**
     * Sized to match the parent both ways, with the modal colour as background, and set not
     * outside-touchable.
     */
    private void initPopupWindow(){
        popupWindow = new PopupWindow(ActionBar.LayoutParams.MATCH_PARENT,ActionBar.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.modal_background));
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(false);
    }

    /**
     * Puts the given view into the one shared popup and shows it centred. The freshly inflated
     * task_item view is only the parent argument passed to showAtLocation.
     */
    void showPopup(View contentView){
        popupWindow.setContentView(contentView);
        View view = LayoutInflater.from(context).inflate(R.layout.task_item, null);
        // Focusable, so views inside the popup, such as the comment form's input, can take focus.
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    final void dismissPopup(){
        popupWindow.dismiss();
    }

    /**
     * Dispatches on type. Types 0 and 2 also set changeType, so the change-charge code follows the
     * most recently bound row. For example, binding a type-2 row sets 3, which onRemove then
     * sends.
     */
    @Override
    public void bindView(ViewHolder holder, T object, int position) {
        TaskInfo.Responsible responsible = (TaskInfo.Responsible)object;
        switch (type){
            case 0:
                changeType = 1;
                holder.setText2(R.id.tv_name,responsible.name);
                bindSelectableItem(holder, responsible, position);
                break;
            case 2:
                changeType = 3;
                bindInfoItem(holder, responsible, position);
                break;
            case 1:
            case 3:
            case 306:
                bindAssigneeItem(holder, responsible);
                break;
        }
    }

    private void bindSelectableItem(ViewHolder holder,TaskInfo.Responsible responsible,int position){
        for(int i = 0 ; i < items.size() ; i ++){
            holder.findView(R.id.tv_select).setVisibility(View.GONE);
        }

        // The tick is hidden first and shown only for ticked positions, because the holder may
        // still carry an earlier row's tick state.
        if (selectedPositions.contains(position)) {
            holder.findView(R.id.tv_select).setVisibility(View.VISIBLE);
        }
        ((ImageView)holder.findView(R.id.iv_color)).setImageResource(R.drawable.bg_task_state);
        holder.findView(R.id.tv_assignee).setVisibility(View.GONE);
        holder.setText2(R.id.tv_company,responsible.enterprise_name);
        holder.setText2(R.id.tv_progress,Utility.progress(responsible.progress));
        Drawable drawable = context.getResources().getDrawable(R.drawable.icon_progress);
        // 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
        ((TextView)holder.findView(R.id.tv_progress)).setCompoundDrawables(drawable, null, null, null);

        holder.setText2(R.id.tv_time,responsible.published);
        holder.setText2(R.id.tv_label,context.getString(R.string.bulletin_task));
        // followed is compared as text, ignoring case. Only rows not yet followed get a click
        // handler on layout_btn, which opens the picker for that row.
        if(responsible.followed.equalsIgnoreCase("true")){
            //已跟进
            holder.setText2(R.id.tv_btn,context.getString(R.string.followed));
        }else{
            //未跟进
            holder.setText2(R.id.tv_btn,context.getString(R.string.not_followed));
            holder.findView(R.id.layout_btn).setOnClickListener(new ChargePersonClickListener(this,position,holder,responsible));
        }

        // Every row's comment button opens the add-dynamics form for that row alone.
        holder.findView(R.id.tv_comment).setOnClickListener(new AddDynamicsClickListener(this,position,holder));
    }

    /**
     * Opens the comment form for the ticked rows. When none are ticked, a toast asks for a
     * selection instead.
     */
    public void showAddDynamics(){
        if(selectedPositions.size() == 0 || selectedPositions == null){
            GlobalStore.getMessageHelper().showToast(context.getString(R.string.please_select_item));
        }else{
            showPopup(addDynamicsView);
        }
    }

    /**
     * Opens the picker for the ticked rows, or shows a toast when nothing is ticked.
     */
    public void showChangeChargePerson(){
        if(selectedPositions.size() == 0 || selectedPositions == null){
            GlobalStore.getMessageHelper().showToast(context.getString(R.string.please_select_item));
        }else{
            // Type 2 opens the picker with no preselected assignee.
            if(this.type == 2){
                chargePersonList.setData(context.getString(R.string.change_charge_person),this.chargePersons,null);
            }else {
                try {
                    // Preselects the assignee of the first list row, not of a ticked row. Any
                    // exception from this lookup, such as on an empty list, is swallowed and the
                    // picker still opens.
                    chargePersonList.setData(context.getString(R.string.change_charge_person), this.chargePersons, responsibles.get(0).assignee_id);
                }catch (Exception e){

                }
            }
            showPopup(chargePersonList);
        }
    }


    /**
     * Read-only row for types 1, 3 and 306. The avatar is fetched asynchronously by assignee id
     * and set on this holder by AvatarBitmapCallback.
     */
    private void bindAssigneeItem(ViewHolder holder,TaskInfo.Responsible responsible){
        holder.setText2(R.id.tv_assignee_name,responsible.assignee_name);
        holder.setText2(R.id.tv_assignee_label, context.getString(R.string.assignee));
        holder.setText2(R.id.tv_task_name,responsible.name);
        holder.setText2(R.id.tv_enterprise_name, responsible.enterprise_name);
        holder.setText2(R.id.tv_summary, Utility.progress(responsible.progress));
        holder.setText2(R.id.tv_published, responsible.published);

        BusinessManager.getInstance().userModule().noticeAvatar(responsible.assignee_id,new AvatarBitmapCallback(this,holder),new AvatarErrorCallback(this));
    }

    /**
     * Type-2 counterpart of bindSelectableItem using the _item2 views. Assignee and company fall
     * back to an empty string when null, and the avatar is requested as in bindAssigneeItem.
     */
    private void bindInfoItem(ViewHolder holder,TaskInfo.Responsible responsible,int position){
        for(int i = 0 ; i < items.size() ; i ++){
            holder.findView(R.id.tv_select_item2).setVisibility(View.GONE);
        }

        if (selectedPositions.contains(position)) {
            holder.findView(R.id.tv_select_item2).setVisibility(View.VISIBLE);
        }
        holder.setText2(R.id.tv_name_item2,responsible.name);
        ((ImageView)holder.findView(R.id.iv_color_item2)).setImageResource(R.drawable.bg_task_state);
        holder.setText2(R.id.tv_assignee_item2,responsible.assignee_name==null?"":responsible.assignee_name);
        holder.setText2(R.id.tv_company_item2,responsible.enterprise_name==null?"":responsible.enterprise_name);
        holder.setText2(R.id.tv_progress_item2,Utility.progress(responsible.progress));
        holder.setText2(R.id.tv_time_item2,responsible.published);

        // Only unfollowed rows get a handler on layout_btn_item2, which opens the picker for that
        // row.
        if(responsible.followed.equalsIgnoreCase("true")){
            //已跟进
            holder.setText2(R.id.tv_btn_item2,context.getString(R.string.followed));
        }else{
            //未跟进
            holder.setText2(R.id.tv_btn_item2,context.getString(R.string.not_followed));
            holder.findView(R.id.layout_btn_item2).setOnClickListener(new ChargeItemClickListener(this,position,holder,responsible));
        }
        holder.findView(R.id.tv_comment_item2).setOnClickListener(new AddDynamicsItemClickListener(this,position,holder));

        BusinessManager.getInstance().userModule().noticeAvatar(responsible.assignee_id,new ItemAvatarBitmapCallback(this,holder),new ItemAvatarErrorCallback(this));
    }

    /**
     * Picker cancel closes the popup without clearing the selection and logs an event for type 0
     * or 2.
     */
    @Override
    public void onCancel() {
        popupWindow.dismiss();
        if(this.type == 0){
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickMyTaskChangePageCancelButton);
        }else if(this.type == 2){
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickMyTaskChangePageCancelButton3);
        }
    }

    /**
     * results maps picker entries to checked flags. The first true value switches the picker to
     * its secondary panel and logs once. If no value is true, a toast asks for an assignee.
     */
    @Override
    public void onConfirm(Map<String, Boolean> results) {
        Iterator<Map.Entry<String,Boolean>> it = results.entrySet().iterator();
        boolean has = false;
        while(it.hasNext()){
            Map.Entry<String,Boolean> entry = it.next();
            if(entry.getValue()){
                has = true;
                chargePersonList.showSecondaryPanel();
                if(this.type == 0){
                    GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickMyTaskChangePageConfirmButton);
                }else if(this.type == 2){
                    GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickMyTaskChangePageConfirmButton2);
                }
                break;
            }
        }
        if(!has){
            GlobalStore.getMessageHelper().showToast(context.getString(R.string.title_select_assignee));
        }
    }

    /**
     * Brings the picker's primary panel back and logs an event for type 0 or 2.
     */
    @Override
    public void onAdd() {
        chargePersonList.slideInPrimaryPanel();
        if(this.type == 0){
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickMyTaskChangePageConfirmCancelButton);
        }else if(this.type == 2){
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickMyTaskChangePageConfirmCancelButton2);
        }
    }

    /**
     * Builds the change-charge request from the first checked picker entry only, whose key is
     * parsed as an index into chargePersons. Example: results {"2": true} with selectedPositions
     * [0, 3] yields two conditions, each carrying chargePersons[2].id as assignee_id, with the ids
     * of responsibles[0] and responsibles[3]. With nothing ticked, selectedIndex supplies the
     * single row.
     */
    @Override
    public void onRemove(Map<String, Boolean> results) {
        List<Object> conditions = new ArrayList<Object>();
        Iterator<Map.Entry<String,Boolean>> it = results.entrySet().iterator();
        while(it.hasNext()){
            Map.Entry<String,Boolean> entry = it.next();
            if(entry.getValue()){
                int assignee_id = chargePersons.get(Integer.valueOf(entry.getKey())).id;
                if(selectedPositions.size() != 0){
                    for(int i = 0 ; i < selectedPositions.size() ; i ++){
                        Map<String , Object>  condition = new HashMap<String, Object>();
                        condition.put("assignee_id", assignee_id);
                        condition.put("id", responsibles.get(selectedPositions.get(i)).id);
                        conditions.add(condition);
                    }
                }else{
                    Map<String , Object>  condition = new HashMap<String, Object>();
                    condition.put("assignee_id", assignee_id);
                    condition.put("id", responsibles.get(selectedIndex).id);
                    conditions.add(condition);
                }
                break;
            }
        }
        // Sent even when no entry was checked, in which case the condition list is empty.
        // changeType is whatever the last bindView set.
        BusinessManager.getInstance().bulletinModule().changeChargePerson(changeType, conditions, new ChangeChargeSuccessCallback(this), new ChangeChargeErrorCallback(this));
        if(this.type == 0){
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickMyTaskChangePageReConfirmButton);
        }else if(this.type == 2){
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickMyTaskChangePageReConfirmButton2);
        }
    }

    /**
     * The list owner attaches this so item clicks reach ItemCheckHandler and update the
     * multi-selection.
     */
    public ResponsibleItemClickListener getItemCheckListener(){
        return itemCheckListener;
    }

    public void setRefreshListener(OnDataRefreshListener listener){
        this.refreshListener = listener;
    }

    /**
     * Slides the row out, then ResponsibleLoadAnimationListener replaces the data with a fresh
     * list from the bulletin module. When several rows are animated, each animation's end triggers
     * its own reload.
     */
    void animateThenReload(View v,int position){
        playAnimation(v,new ResponsibleLoadAnimationListener(this));
    }

    /**
     * Loads right_out and forces a 300 ms duration, overriding any duration in the resource. A
     * null listener means no end callback is attached.
     */
    private void playAnimation(View v,Animation.AnimationListener listener){
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.right_out);
        if(listener != null)
            anim.setAnimationListener(listener);
        anim.setDuration(300);
        v.startAnimation(anim);
    }
}
