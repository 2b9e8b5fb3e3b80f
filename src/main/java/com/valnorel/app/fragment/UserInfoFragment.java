/*
 * Shows the current user's profile and handles taps on its rows. bindUserInfo fills the text views
 * from the user module, sets up the charge view and requests the avatar, whose callbacks get this
 * fragment. The avatar row calls actionListener.showLoading and the actionLayout row calls
 * hideLoading. The nickname, position, department, mobile and phone rows open the modify-user-info
 * page with a title and the current value to edit. Nothing in this class assigns actionListener.
 */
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
  /**
   * Receives taps from the avatar and action rows; an avatar tap is dropped while it is null.
   */
  SectionActions actionListener;
  /**
   * Both listener fields wrap this fragment so their events reach it.
   */
  private MarkerInterface pageListener = new UserInfoPlaceholderListener(this);
  private ChargeActionListener chargeClickListener = new UserInfoSectionListener(this);
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Inflated without a parent, so no container applies the layout's root params.
    View view = inflater.inflate(2130903175, null);
    initViews(view);
    bindUserInfo();
    return view;
  }
  
  private void initViews(View view)
  {
    this.avatarLayout = ((RelativeLayout)view.findViewById(2131493678));
    // Seven rows use this fragment as their click listener, and onClick tells them apart by object
    // identity, not by id.
    this.avatarLayout.setOnClickListener(this);
    this.nicknameLayout = ((RelativeLayout)view.findViewById(2131493680));
    this.nicknameLayout.setOnClickListener(this);
    this.avatarView = ((ImageView)view.findViewById(2131493679));
    this.nicknameText = ((TextView)view.findViewById(2131493681));
    this.actionLayout = ((RelativeLayout)view.findViewById(2131493682));
    this.genderText = ((TextView)view.findViewById(2131493683));
    this.actionLayout.setOnClickListener(this);
    this.positionLayout = ((RelativeLayout)view.findViewById(2131493684));
    this.positionText = ((TextView)view.findViewById(2131493686));
    this.positionLayout.setOnClickListener(this);
    this.departmentLayout = ((RelativeLayout)view.findViewById(2131493687));
    this.departmentText = ((TextView)view.findViewById(2131493689));
    this.departmentLayout.setOnClickListener(this);
    this.mobileLayout = ((RelativeLayout)view.findViewById(2131493690));
    this.mobileText = ((TextView)view.findViewById(2131493692));
    this.mobileLayout.setOnClickListener(this);
    this.phoneLayout = ((RelativeLayout)view.findViewById(2131493693));
    this.phoneText = ((TextView)view.findViewById(2131493695));
    this.phoneLayout.setOnClickListener(this);
    this.chargeView = ((TaskDynamicsChargeView)view.findViewById(2131493696));
  }
  
  private void bindUserInfo()
  {
    // Each getter must return non-null, because equalsIgnoreCase is called on the result. An empty
    // nickname shows a placeholder string, while the other empty fields show empty text.
    String value = BusinessManager.getInstance().userModule().nickName();
    if (!value.equalsIgnoreCase("")) {
      this.nicknameText.setText(value);
    } else {
      this.nicknameText.setText(getString(2131100109));
    }
    value = BusinessManager.getInstance().userModule().gender();
    if (!value.equalsIgnoreCase("")) {
      this.genderText.setText(value);
    } else {
      this.genderText.setText("");
    }
    value = BusinessManager.getInstance().userModule().position();
    if (!value.equalsIgnoreCase("")) {
      this.positionText.setText(value);
    } else {
      this.positionText.setText("");
    }
    value = BusinessManager.getInstance().userModule().department_name();
    if (!value.equalsIgnoreCase("")) {
      this.departmentText.setText(value);
    } else {
      this.departmentText.setText("");
    }
    value = BusinessManager.getInstance().userModule().mobile_phone_number();
    if (!value.equalsIgnoreCase("")) {
      this.mobileText.setText(value);
    } else {
      this.mobileText.setText("");
    }
    value = BusinessManager.getInstance().userModule().phone_number();
    if (!value.equalsIgnoreCase("")) {
      this.phoneText.setText(value);
    } else {
      this.phoneText.setText("");
    }
    // No task is passed and 1010 is given as the mode; both titles come from string resources.
    this.chargeView.setData(null, getString(2131100338), getString(2131100337), 1010);
    this.chargeView.setTaskDynamicsChargeViewClickListener(this.chargeClickListener);
    // The avatar arrives asynchronously through the two callbacks, and each holds this fragment.
    BusinessManager.getInstance().userModule().userAvatar(new UserAvatarLoadedCallback(this), new UserAvatarErrorCallback(this));
  }
  
  @Override
  public void onClick(View view)
  {
    // The avatar and action rows return early and open no page.
    if (view == this.avatarLayout)
    {
      if (this.actionListener != null) {
        this.actionListener.showLoading();
      }
      return;
    }
    if (view == this.actionLayout)
    {
      this.actionListener.hideLoading();
      return;
    }
    // Every other registered row opens the modify page with its own title and current value; for
    // example, the mobile row sends its title resource and the current mobile number.
    Map<String, Object> params = new HashMap<>();
    if (view == this.nicknameLayout)
    {
      params.put("key_title_name", getString(2131099860));
      params.put("key_edit_content", BusinessManager.getInstance().userModule().nickName());
    }
    else if (view == this.positionLayout)
    {
      params.put("key_title_name", getString(2131099862));
      params.put("key_edit_content", BusinessManager.getInstance().userModule().position());
    }
    else if (view == this.departmentLayout)
    {
      params.put("key_title_name", getString(2131099859));
      params.put("key_edit_content", BusinessManager.getInstance().userModule().department_name());
    }
    else if (view == this.mobileLayout)
    {
      params.put("key_title_name", getString(2131099863));
      params.put("key_edit_content", BusinessManager.getInstance().userModule().mobile_phone_number());
    }
    else if (view == this.phoneLayout)
    {
      params.put("key_title_name", getString(2131099861));
      params.put("key_edit_content", BusinessManager.getInstance().userModule().phone_number());
    }
    GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_MODIFY_USER_INFO, params);
  }
}
