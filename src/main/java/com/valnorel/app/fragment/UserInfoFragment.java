package com.valnorel.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnorel.app.activity.MarkerInterface;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.module.task.ChargeActionListener;
import com.valnorel.app.module.task.TaskDynamicsChargeView;

import java.util.HashMap;
import java.util.Map;

/**
 * Profile screen. Each editable row opens the edit page with its title and current value.
 */
public class UserInfoFragment
  extends Fragment
  implements View.OnClickListener
{
  private RelativeLayout avatarLayout;
  private RelativeLayout nicknameLayout;
  private RelativeLayout actionLayout;
  private RelativeLayout positionLayout;
  private RelativeLayout departmentLayout;
  private RelativeLayout mobileLayout;
  private RelativeLayout phoneLayout;
  private TaskDynamicsChargeView chargeView;
  ImageView avatarView;
  private TextView nicknameText;
  private TextView genderText;
  private TextView positionText;
  private TextView departmentText;
  private TextView mobileText;
  private TextView phoneText;
  SectionActions actionListener;
  private MarkerInterface pageListener = new UserInfoPlaceholderListener(this);
  private ChargeActionListener chargeClickListener = new UserInfoSectionListener(this);
  
  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    View localView = paramLayoutInflater.inflate(2130903175, null);
    initViews(localView);
    bindUserInfo();
    return localView;
  }
  
  private void initViews(View paramView)
  {
    this.avatarLayout = ((RelativeLayout)paramView.findViewById(2131493678));
    this.avatarLayout.setOnClickListener(this);
    this.nicknameLayout = ((RelativeLayout)paramView.findViewById(2131493680));
    this.nicknameLayout.setOnClickListener(this);
    this.avatarView = ((ImageView)paramView.findViewById(2131493679));
    this.nicknameText = ((TextView)paramView.findViewById(2131493681));
    this.actionLayout = ((RelativeLayout)paramView.findViewById(2131493682));
    this.genderText = ((TextView)paramView.findViewById(2131493683));
    this.actionLayout.setOnClickListener(this);
    this.positionLayout = ((RelativeLayout)paramView.findViewById(2131493684));
    this.positionText = ((TextView)paramView.findViewById(2131493686));
    this.positionLayout.setOnClickListener(this);
    this.departmentLayout = ((RelativeLayout)paramView.findViewById(2131493687));
    this.departmentText = ((TextView)paramView.findViewById(2131493689));
    this.departmentLayout.setOnClickListener(this);
    this.mobileLayout = ((RelativeLayout)paramView.findViewById(2131493690));
    this.mobileText = ((TextView)paramView.findViewById(2131493692));
    this.mobileLayout.setOnClickListener(this);
    this.phoneLayout = ((RelativeLayout)paramView.findViewById(2131493693));
    this.phoneText = ((TextView)paramView.findViewById(2131493695));
    this.phoneLayout.setOnClickListener(this);
    this.chargeView = ((TaskDynamicsChargeView)paramView.findViewById(2131493696));
  }
  
  private void bindUserInfo()
  {
    String str = BusinessManager.getInstance().userModule().nickName();
    // equalsIgnoreCase("") matches only the empty string, and a null value would throw here. An
    // empty nickname shows a fallback string, while the other fields simply show empty text.
    if (!str.equalsIgnoreCase("")) {
      this.nicknameText.setText(str);
    } else {
      this.nicknameText.setText(getString(2131100109));
    }
    str = BusinessManager.getInstance().userModule().gender();
    if (!str.equalsIgnoreCase("")) {
      this.genderText.setText(str);
    } else {
      this.genderText.setText("");
    }
    str = BusinessManager.getInstance().userModule().position();
    if (!str.equalsIgnoreCase("")) {
      this.positionText.setText(str);
    } else {
      this.positionText.setText("");
    }
    str = BusinessManager.getInstance().userModule().department_name();
    if (!str.equalsIgnoreCase("")) {
      this.departmentText.setText(str);
    } else {
      this.departmentText.setText("");
    }
    str = BusinessManager.getInstance().userModule().mobile_phone_number();
    if (!str.equalsIgnoreCase("")) {
      this.mobileText.setText(str);
    } else {
      this.mobileText.setText("");
    }
    str = BusinessManager.getInstance().userModule().phone_number();
    if (!str.equalsIgnoreCase("")) {
      this.phoneText.setText(str);
    } else {
      this.phoneText.setText("");
    }
    // The charge view is given no task data and type 1010.
    this.chargeView.setData(null, getString(2131100338), getString(2131100337), 1010);
    this.chargeView.setTaskDynamicsChargeViewClickListener(this.chargeClickListener);
    // The avatar loads asynchronously and its result goes to the callbacks.
    BusinessManager.getInstance().userModule().userAvatar(new UserAvatarLoadedCallback(this), new UserAvatarErrorCallback(this));
  }
  
  @Override
  public void onClick(View paramView)
  {
    if (paramView == this.avatarLayout)
    {
      // showLoading is skipped when no listener is set.
      if (this.actionListener != null) {
        this.actionListener.showLoading();
      }
      return;
    }
    if (paramView == this.actionLayout)
    {
      // Unlike the avatar row, there is no null check here. actionListener must be set before this
      // row is tapped.
      this.actionListener.hideLoading();
      return;
    }
    // Each remaining row fills in the edit page title and current value. A view matching none of
    // them would open the page with an empty map.
    Map<String, Object> localHashMap = new HashMap<>();
    if (paramView == this.nicknameLayout)
    {
      localHashMap.put("key_title_name", getString(2131099860));
      localHashMap.put("key_edit_content", BusinessManager.getInstance().userModule().nickName());
    }
    else if (paramView == this.positionLayout)
    {
      localHashMap.put("key_title_name", getString(2131099862));
      localHashMap.put("key_edit_content", BusinessManager.getInstance().userModule().position());
    }
    else if (paramView == this.departmentLayout)
    {
      localHashMap.put("key_title_name", getString(2131099859));
      localHashMap.put("key_edit_content", BusinessManager.getInstance().userModule().department_name());
    }
    else if (paramView == this.mobileLayout)
    {
      localHashMap.put("key_title_name", getString(2131099863));
      localHashMap.put("key_edit_content", BusinessManager.getInstance().userModule().mobile_phone_number());
    }
    else if (paramView == this.phoneLayout)
    {
      localHashMap.put("key_title_name", getString(2131099861));
      localHashMap.put("key_edit_content", BusinessManager.getInstance().userModule().phone_number());
    }
    GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_MODIFY_USER_INFO, localHashMap);
  }
}
