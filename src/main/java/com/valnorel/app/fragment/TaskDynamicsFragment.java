package com.valnorel.app.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.valnorel.app.activity.ResponsibleListener;
import com.valnorel.app.activity.ResponsibleProjectDetailActivity;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.ChargePerson;
import com.valnorel.app.business.module.TaskInfo;
import com.valnorel.app.common.Utility;
import com.valnorel.app.module.task.AddParticipateInPersonList;
import com.valnorel.app.module.task.AddTaskDynamicsView;
import com.valnorel.app.module.task.ChangeChargePersonList;
import com.valnorel.app.module.task.ChangeChargePersonSelectionListener;
import com.valnorel.app.module.task.ChargeActionListener;
import com.valnorel.app.module.task.ParticipatePersonSelectionListener;
import com.valnorel.app.module.task.ParticipateInPersonNoSelectList;
import com.valnorel.app.module.task.TaskDynamicsButtomList;
import com.valnorel.app.module.task.TaskDynamicsChargeView;
import com.valnorel.app.module.task.TaskDynamicsSubmitListener;
import com.valnorel.app.module.task.TaskDynamicsTop;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Task dynamics screen for one task. It shows the task header, the assignee and participant
 * section and the record list, and posts new records from a full-screen popup input.
 */
public class TaskDynamicsFragment
  extends Fragment
  implements View.OnClickListener, TaskDynamicsSubmitListener
{
  private TaskDynamicsTop topView;
  private TaskDynamicsChargeView chargeView;
  TaskDynamicsButtomList bottomList;
  private ImageButton addButton;
  private PopupWindow popupWindow;
  private AddTaskDynamicsView addTaskView;
  TaskInfo.Responsible taskInfo;
  ChangeChargePersonList changeChargeList;
  AddParticipateInPersonList addParticipateList;
  ParticipateInPersonNoSelectList noSelectList;
  List<ChargePerson> candidatePersons;
  private List<ChargePerson> chargePersonCache;
  List<ChargePerson> chargePersons;
  int dynamicsType;
  int fromType;
  private ChargeActionListener chargeViewListener = new TaskDynamicsSectionListener(this);
  ChangeChargePersonSelectionListener personListListener = new ChargePersonPickListener(this);
  ParticipatePersonSelectionListener addTaskListener = new ParticipantSelectListener(this);
  /**
   * Both flags gate setSelectedPersons. While either is false, that call does nothing.
   */
  boolean chargeLoaded = false;
  boolean participantLoaded = false;
  private ResponsibleListener detailListener = new TaskResponsibleSelectCallback(this);
  
  public TaskDynamicsFragment()
  {
    this.chargePersonCache = new ArrayList();
    this.candidatePersons = new ArrayList();
  }
  
  // participants are put first, the assignee is left out
  final void buildCandidatePersons()
  {
    this.candidatePersons.clear();
    int j;
    // chargePersons and taskInfo must be non-null here, and unboxing a null assignee_id throws.
    // Each participant is inserted at index 0, so participants come out in reverse order. Example:
    // persons [A,B,C,D], assignee B, participants {C,D} gives [D,C,A].
    for (int i = 0; i < this.chargePersons.size(); i++) {
      if (this.chargePersons.get(i).id != this.taskInfo.assignee_id.intValue())
      {
        j = 0;
        for (int k = 0; k < this.taskInfo.participant_ids.size(); k++) {
          if (this.chargePersons.get(i).id == this.taskInfo.participant_ids.get(k).intValue())
          {
            this.candidatePersons.add(0, this.chargePersons.get(i));
            j = 1;
            break;
          }
        }
        if (j == 0) {
          this.candidatePersons.add(this.chargePersons.get(i));
        }
      }
    }
  }
  
  public static Fragment newInstance(Bundle paramBundle)
  {
    TaskDynamicsFragment localTaskDynamicsFragment = new TaskDynamicsFragment();
    localTaskDynamicsFragment.setArguments(paramBundle);
    return localTaskDynamicsFragment;
  }
  
  /**
   * Resolves ids against the shared charge person list in paramList order. An id with no match is
   * dropped, and an id matching several entries adds each one. Records are then reloaded.
   */
  void setSelectedPersons(List<Integer> paramList)
  {
    if ((this.chargeLoaded) && (this.participantLoaded))
    {
      List localList1 = BusinessManager.getInstance().bulletinModule().chargePersonsList();
      List localList2 = new ArrayList();
      for (int i = 0; i < paramList.size(); i++)
      {
        int j = paramList.get(i).intValue();
        for (int k = 0; k < localList1.size(); k++) {
          if (((ChargePerson)localList1.get(k)).id == j) {
            localList2.add(localList1.get(k));
          }
        }
      }
      this.chargeView.setParticipants(localList2);
      loadRecords();
    }
  }
  
  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    View localView = paramLayoutInflater.inflate(2130903108, paramViewGroup, false);
    Bundle localBundle = getArguments();
    // Arguments must hold a TaskInfo.Responsible under "data". A missing "from" reads as 0 and is
    // treated as the first type.
    this.taskInfo = ((TaskInfo.Responsible)localBundle.getSerializable("data"));
    this.fromType = localBundle.getInt("from");
    // With a cached person list, candidates are built before views exist. Otherwise the list
    // arrives later through the callbacks, and the candidates stay empty until then.
    loadChargePersons();
    initViews(localView);
    loadRecords();
    bindData();
    return localView;
  }
  
  private void initViews(View paramView)
  {
    this.topView = ((TaskDynamicsTop)paramView.findViewById(2131493425));
    this.chargeView = ((TaskDynamicsChargeView)paramView.findViewById(2131493426));
    this.bottomList = ((TaskDynamicsButtomList)paramView.findViewById(2131493427));
    this.addButton = ((ImageButton)paramView.findViewById(2131493428));
    this.changeChargeList = ((ChangeChargePersonList)paramView.findViewById(2131493429));
    this.addParticipateList = ((AddParticipateInPersonList)paramView.findViewById(2131493430));
    this.noSelectList = ((ParticipateInPersonNoSelectList)paramView.findViewById(2131493431));
    RelativeLayout.LayoutParams localLayoutParams1 = (RelativeLayout.LayoutParams)this.changeChargeList.getLayoutParams();
    // -1 is MATCH_PARENT. Both lists are stretched over their parent, and the casts require a
    // RelativeLayout parent.
    localLayoutParams1.width = -1;
    localLayoutParams1.height = -1;
    this.changeChargeList.setLayoutParams(localLayoutParams1);
    RelativeLayout.LayoutParams localLayoutParams2 = (RelativeLayout.LayoutParams)this.addParticipateList.getLayoutParams();
    localLayoutParams2.width = -1;
    localLayoutParams2.height = -1;
    this.addParticipateList.setLayoutParams(localLayoutParams2);
    initPopup();
    // fromType maps to dynamicsType as 0→1, 1→2, 2→3, 3→4 and 300→5. Any other value leaves
    // dynamicsType at 0. Type 5 hides the add button, so no record can be posted.
    if (this.fromType == 0) {
      this.dynamicsType = 1;
    }
    else if (1 == this.fromType)
    {
      this.dynamicsType = 2;
    }
    else if (2 == this.fromType)
    {
      this.dynamicsType = 3;
    }
    else if (3 == this.fromType)
    {
      this.dynamicsType = 4;
    }
    else if (300 == this.fromType)
    {
      this.dynamicsType = 5;
      this.addButton.setVisibility(8);
    }
    ((ResponsibleProjectDetailActivity)getActivity()).setDetailListener(this.detailListener);
  }
  
  private void bindData()
  {
    this.topView.setData(this.taskInfo.name, getString(2131100297) + Utility.progress(this.taskInfo.progress), getString(2131100296) + this.taskInfo.modified);
    this.chargeView.setData(this.taskInfo, getString(2131099916), getString(2131099919), this.fromType);
    this.addButton.setOnClickListener(this);
    this.chargeView.setTaskDynamicsChargeViewClickListener(this.chargeViewListener);
  }
  
  final void loadRecords()
  {
    BusinessManager.getInstance().bulletinModule().taskDynamicsRecodeListDetail(this.dynamicsType, this.taskInfo.id, new TaskDynamicsDataCallback(this), new ResponsibleErrorCallback(this));
  }
  
  private void initPopup()
  {
    this.addTaskView = new AddTaskDynamicsView(getActivity());
    this.addTaskView.setData(getString(2131099789), getString(2131099846), 11);
    // The popup fills the window. Outside touches do not dismiss it, so it closes only through
    // cancel or submit.
    this.popupWindow = new PopupWindow(this.addTaskView, -1, -1);
    ColorDrawable localColorDrawable = new ColorDrawable(getActivity().getResources().getColor(2131361866));
    this.popupWindow.setBackgroundDrawable(localColorDrawable);
    this.popupWindow.setOutsideTouchable(false);
    this.addTaskView.setAddTaskButtomViewClick(this);
  }
  
  @Override
  public void onClick(View paramView)
  {
    switch (paramView.getId())
    {
    // Only the add button is handled. The popup opens first, then the event is tracked; fromType
    // 300 or other values track nothing.
    case 2131493428:
      showPopup();
      if (this.fromType == 0)
      {
        GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickMyTaskDetailPageTaskStateButton);
        break;
      }
      if (1 == this.fromType)
      {
        GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickMyTaskParticipantDetailPageMessageInputBox);
        break;
      }
      if (2 == this.fromType)
      {
        GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickMyTaskDetailPageTaskStateButton2);
        break;
      }
      if (3 == this.fromType) {
        GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickMyTaskParticipantDetailPageMessageInputBox3);
      }
      break;
    default: 
      break;
    }
  }
  
  private void showPopup()
  {
    View localView = LayoutInflater.from(getActivity()).inflate(2130903072, null);
    // Focus is set before showing so the input can take focus in this showing.
    this.popupWindow.setFocusable(true);
    this.popupWindow.showAtLocation(localView, 16, 0, 0);
    // The add button stays hidden while the popup is open, and hidePopup restores it.
    this.addButton.setVisibility(8);
  }
  
  private void hidePopup()
  {
    this.popupWindow.dismiss();
    this.addButton.setVisibility(0);
  }
  
  @Override
  public void onCancel()
  {
    hidePopup();
  }
  
  @Override
  public void onSubmit(String paramString, int paramInt)
  {
    // The record type mirrors the dynamicsType mapping for fromType 0 to 3. Other fromType values
    // post with type 1 and track no event.
    int i = 1;
    if (this.fromType == 0) {
      GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickMyTaskDetailPageMessageInputBox);
    }
    else if (this.fromType == 1)
    {
      GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickMyTaskParticipantDetailPageMessageInputBox2);
      i = 2;
    }
    else if (this.fromType == 2)
    {
      GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickMyTaskInferiorAssigDetailPageMessageInputBox);
      i = 3;
    }
    else if (this.fromType == 3)
    {
      i = 4;
      GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickMyTaskInferiorPartDetailPageMessageInputBox);
    }
    Map<String, Object> localHashMap = new HashMap<>();
    localHashMap.put("content", paramString);
    localHashMap.put("business_id", this.taskInfo.id);
    localHashMap.put("creater_id", BusinessManager.getInstance().userModule().user_info().id);
    // Contacter and participant ids are always sent as empty lists.
    localHashMap.put("contacter_ids", new ArrayList());
    localHashMap.put("participant_ids", new ArrayList());
    // The timestamp comes from the device clock in its default time zone, to the second.
    localHashMap.put("recorded", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
    BusinessManager.getInstance().bulletinModule().editActivity(i, localHashMap, new TaskDynamicsCheckedDataCallback(this), new TaskDynamicsListErrorCallback(this));
    // The popup closes and the input is cleared as soon as the request is issued, without waiting
    // for its result.
    hidePopup();
    if (this.addTaskView != null) {
      this.addTaskView.clearInput();
    }
  }
  
  /**
   * The shared cache is used when it is non-empty. A null or empty cache triggers a request
   * instead.
   */
  private void loadChargePersons()
  {
    List localList = BusinessManager.getInstance().bulletinModule().chargePersonsList();
    if ((localList == null) || (localList.size() == 0))
    {
      BusinessManager.getInstance().bulletinModule().requestchargePerson(new ChargePersonListLoadedCallback(this), new ChargePersonErrorCallback2(this));
      return;
    }
    this.chargePersons = localList;
    buildCandidatePersons();
  }
}
