/*
 * Shows one task's activity records and lets the user add one. onCreateView reads the task and a
 * from code from the arguments, loads the charge persons from the module cache or by request, maps
 * the from code to a record type, requests the records and fills the header views. The add button
 * opens a full-screen popup whose submit and cancel come back through onSubmit and onCancel, and
 * submitting posts a record and closes the popup. The listener fields route events from the child
 * views and the host activity back into this fragment, and setSelectedPersons updates participants
 * once both loaded flags are true.
 */
package com.valnorel.app.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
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
  /**
   * Task shown here, read from the "data" argument; its id keys every record request and post.
   */
  TaskInfo.Responsible taskInfo;
  ChangeChargePersonList changeChargeList;
  AddParticipateInPersonList addParticipateList;
  ParticipateInPersonNoSelectList noSelectList;
  /**
   * Charge persons other than the assignee, with participants moved to the front; rebuilt by
   * buildCandidatePersons.
   */
  List<ChargePerson> candidatePersons;
  private List<ChargePerson> chargePersonCache;
  /**
   * Person list from the bulletin module; it must be non-null before buildCandidatePersons runs.
   */
  List<ChargePerson> chargePersons;
  /**
   * Record type passed to taskDynamicsRecodeListDetail, derived from fromType in initViews; it
   * stays 0 for a code that initViews does not map.
   */
  int dynamicsType;
  /**
   * Code from the "from" argument; this class handles 0 to 3 and 300, and the code drives the
   * record type, tracking events and add-button visibility.
   */
  int fromType;
  /**
   * Each listener field wraps this fragment, so events from the charge view, the person lists and
   * the host activity call back into it.
   */
  private ChargeActionListener chargeViewListener = new TaskDynamicsSectionListener(this);
  ChangeChargePersonSelectionListener personListListener = new ChargePersonPickListener(this);
  ParticipatePersonSelectionListener addTaskListener = new ParticipantSelectListener(this);
  /**
   * Both flags must be true before setSelectedPersons does anything.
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
    // Clearing first makes repeated calls rebuild the list instead of appending. Each participant
    // is inserted at index 0, so participants end up in reverse order of chargePersons. Example:
    // persons [A, B, C, D], assignee B and participants C and D give [A], then [C, A], then [D, C,
    // A].
    this.candidatePersons.clear();
    int found;
    for (int i = 0; i < this.chargePersons.size(); i++) {
      // assignee_id is unboxed here, so it and participant_ids must be non-null; the inner loop
      // scans every participant id for each person.
      if (this.chargePersons.get(i).id != this.taskInfo.assignee_id.intValue())
      {
        found = 0;
        for (int k = 0; k < this.taskInfo.participant_ids.size(); k++) {
          if (this.chargePersons.get(i).id == this.taskInfo.participant_ids.get(k).intValue())
          {
            this.candidatePersons.add(0, this.chargePersons.get(i));
            found = 1;
            break;
          }
        }
        if (found == 0) {
          this.candidatePersons.add(this.chargePersons.get(i));
        }
      }
    }
  }
  
  /**
   * The arguments must carry the task under "data" and the int code under "from", which
   * onCreateView reads.
   */
  public static Fragment newInstance(Bundle arguments)
  {
    TaskDynamicsFragment fragment = new TaskDynamicsFragment();
    fragment.setArguments(arguments);
    return fragment;
  }
  
  /**
   * Resolves ids against the shared charge person list in personIds order. An id with no match is
   * dropped, and an id matching several entries adds each one. Records are then reloaded.
   */
  void setSelectedPersons(List<Integer> personIds)
  {
    // With either loaded flag false the call does nothing, and the ids are not kept for later.
    if ((this.chargeLoaded) && (this.participantLoaded))
    {
      List allPersons = BusinessManager.getInstance().bulletinModule().chargePersonsList();
      List selectedPersons = new ArrayList();
      for (int i = 0; i < personIds.size(); i++)
      {
        int personId = personIds.get(i).intValue();
        for (int k = 0; k < allPersons.size(); k++) {
          if (((ChargePerson)allPersons.get(k)).id == personId) {
            selectedPersons.add(allPersons.get(k));
          }
        }
      }
      // The resolved persons replace the charge view's participants, and then the records are
      // requested again.
      this.chargeView.setParticipants(selectedPersons);
      loadRecords();
    }
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Order matters: fromType must be read before initViews maps it to dynamicsType, and
    // loadRecords needs that type and taskInfo.id. A missing "from" reads as 0 through the default
    // of getInt.
    View view = inflater.inflate(2130903108, container, false);
    Bundle args = getArguments();
    this.taskInfo = ((TaskInfo.Responsible)args.getSerializable("data"));
    this.fromType = args.getInt("from");
    // Runs before the views exist; with a non-empty cache it builds the candidates at once,
    // otherwise the request's callbacks take over.
    loadChargePersons();
    initViews(view);
    loadRecords();
    bindData();
    return view;
  }
  
  /**
   * Looks up the child views, stretches the two person lists, builds the popup and sets the record
   * type. The host must be a ResponsibleProjectDetailActivity, because the last step casts
   * getActivity() to it to register detailListener.
   */
  private void initViews(View view)
  {
    this.topView = ((TaskDynamicsTop)view.findViewById(2131493425));
    this.chargeView = ((TaskDynamicsChargeView)view.findViewById(2131493426));
    this.bottomList = ((TaskDynamicsButtomList)view.findViewById(2131493427));
    this.addButton = ((ImageButton)view.findViewById(2131493428));
    this.changeChargeList = ((ChangeChargePersonList)view.findViewById(2131493429));
    this.addParticipateList = ((AddParticipateInPersonList)view.findViewById(2131493430));
    this.noSelectList = ((ParticipateInPersonNoSelectList)view.findViewById(2131493431));
    RelativeLayout.LayoutParams changeChargeParams = (RelativeLayout.LayoutParams)this.changeChargeList.getLayoutParams();
    // Both lists are stretched over their parent, and the casts require a RelativeLayout parent.
    changeChargeParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
    changeChargeParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
    this.changeChargeList.setLayoutParams(changeChargeParams);
    RelativeLayout.LayoutParams addParticipateParams = (RelativeLayout.LayoutParams)this.addParticipateList.getLayoutParams();
    addParticipateParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
    addParticipateParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
    this.addParticipateList.setLayoutParams(addParticipateParams);
    initPopup();
    // fromType 0 to 3 map to types 1 to 4, and 300 maps to 5 and hides the add button; any other
    // code keeps type 0 and leaves the button visible.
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
      this.addButton.setVisibility(View.GONE);
    }
    ((ResponsibleProjectDetailActivity)getActivity()).setDetailListener(this.detailListener);
  }
  
  private void bindData()
  {
    // The top view shows the task name and the progress and modified labels joined to their
    // values; chargeView gets the whole task and fromType.
    this.topView.setData(this.taskInfo.name, getString(2131100297) + Utility.progress(this.taskInfo.progress), getString(2131100296) + this.taskInfo.modified);
    this.chargeView.setData(this.taskInfo, getString(2131099916), getString(2131099919), this.fromType);
    this.addButton.setOnClickListener(this);
    this.chargeView.setTaskDynamicsChargeViewClickListener(this.chargeViewListener);
  }
  
  final void loadRecords()
  {
    // Each call passes new callback objects, and results arrive asynchronously, so the records are
    // not ready when this returns.
    BusinessManager.getInstance().bulletinModule().taskDynamicsRecodeListDetail(this.dynamicsType, this.taskInfo.id, new TaskDynamicsDataCallback(this), new ResponsibleErrorCallback(this));
  }
  
  private void initPopup()
  {
    this.addTaskView = new AddTaskDynamicsView(getActivity());
    this.addTaskView.setData(getString(2131099789), getString(2131099846), 11);
    // -1 for width and height is MATCH_PARENT, so the popup covers the screen.
    this.popupWindow = new PopupWindow(this.addTaskView, -1, -1);
    ColorDrawable background = new ColorDrawable(getActivity().getResources().getColor(2131361866));
    this.popupWindow.setBackgroundDrawable(background);
    this.popupWindow.setOutsideTouchable(false);
    // The fragment receives the popup's submit and cancel actions through
    // TaskDynamicsSubmitListener.
    this.addTaskView.setAddTaskButtomViewClick(this);
  }
  
  @Override
  public void onClick(View view)
  {
    // Only the add button's id is handled: it opens the popup, then logs an event chosen by
    // fromType, and logs nothing for 300 or other codes.
    switch (view.getId())
    {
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
    View parent = LayoutInflater.from(getActivity()).inflate(2130903072, null);
    // Focusable is set before showing so the popup's input can take the keyboard; the add button
    // stays hidden until hidePopup.
    this.popupWindow.setFocusable(true);
    this.popupWindow.showAtLocation(parent, Gravity.CENTER_VERTICAL, 0, 0);
    this.addButton.setVisibility(View.GONE);
  }
  
  private void hidePopup()
  {
    this.popupWindow.dismiss();
    this.addButton.setVisibility(View.VISIBLE);
  }
  
  @Override
  public void onCancel()
  {
    hidePopup();
  }
  
  @Override
  public void onSubmit(String content, int taskType)
  {
    // recordType follows fromType: 0 gives 1, 1 gives 2, 2 gives 3 and 3 gives 4, while any other
    // code, such as 300, keeps 1.
    int recordType = 1;
    if (this.fromType == 0) {
      GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickMyTaskDetailPageMessageInputBox);
    }
    else if (this.fromType == 1)
    {
      GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickMyTaskParticipantDetailPageMessageInputBox2);
      recordType = 2;
    }
    else if (this.fromType == 2)
    {
      GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickMyTaskInferiorAssigDetailPageMessageInputBox);
      recordType = 3;
    }
    else if (this.fromType == 3)
    {
      recordType = 4;
      GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickMyTaskInferiorPartDetailPageMessageInputBox);
    }
    // The contacter and participant lists are sent empty, and recorded is the device's local time
    // in yyyy-MM-dd HH:mm:ss form.
    Map<String, Object> params = new HashMap<>();
    params.put("content", content);
    params.put("business_id", this.taskInfo.id);
    params.put("creater_id", BusinessManager.getInstance().userModule().user_info().id);
    params.put("contacter_ids", new ArrayList());
    params.put("participant_ids", new ArrayList());
    params.put("recorded", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
    BusinessManager.getInstance().bulletinModule().editActivity(recordType, params, new TaskDynamicsCheckedDataCallback(this), new TaskDynamicsListErrorCallback(this));
    // The popup closes and the input clears at once, before the post's callbacks report success or
    // failure.
    hidePopup();
    if (this.addTaskView != null) {
      this.addTaskView.clearInput();
    }
  }
  
  private void loadChargePersons()
  {
    // A null or empty cached list triggers a request and returns without touching chargePersons or
    // candidatePersons.
    List cachedPersons = BusinessManager.getInstance().bulletinModule().chargePersonsList();
    if ((cachedPersons == null) || (cachedPersons.size() == 0))
    {
      BusinessManager.getInstance().bulletinModule().requestchargePerson(new ChargePersonListLoadedCallback(this), new ChargePersonErrorCallback2(this));
      return;
    }
    this.chargePersons = cachedPersons;
    buildCandidatePersons();
  }
}
