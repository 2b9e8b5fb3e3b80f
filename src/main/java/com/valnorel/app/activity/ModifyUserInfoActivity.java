/*
 * Edits one field of the current user's profile on a single-input screen. The page parameters
 * supply the title, the starting text and the full UserInfo. onCreate binds the views, reads these
 * values and then fills in the title and input, so the three steps must run in that order. On
 * save, every UserInfo field is copied, the one that matches the title is replaced by the input,
 * and the whole set is sent to the user module.
 */
package com.valnorel.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseView.ClearEditText;
import com.valnorel.app.baseView.TitleView;
import com.valnorel.app.baseView.TitleViewCallback;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.UserInfo;

import java.util.List;
import java.util.Map;

/*
修改个人信息，不支持部门、职位的修改
 */
public class ModifyUserInfoActivity extends BaseActivity implements View.OnClickListener, TitleViewCallback {

    private TitleView titleView;
    private ClearEditText inputEdit;
    private Button saveButton;
    private String editContent, titleName;
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modify_userinfo);
        initViews();
        loadArguments();
        setupViews();
    }

    private void initViews() {
        titleView = (TitleView) findViewById(R.id.title_view);
        inputEdit = (ClearEditText) findViewById(R.id.edit_input);
        saveButton = (Button) findViewById(R.id.save);
    }

    private void loadArguments() {
        Map<String, Object> param = GlobalStore.getPageHelper().getPageParams(Define.KEY_PAGEID.PAGE_MODIFY_USER_INFO);
        // Save relies on all three entries, because onClick reads titleName and userInfo directly.
        if (param != null) {
            titleName = (String) param.get("key_title_name");
            editContent = (String) param.get("key_edit_content");
            userInfo = (UserInfo) param.get("data");
        }
    }

    private void setupViews() {
        titleView.setTitleType(12, titleName);
        titleView.setCallback(this);
        inputEdit.setText(editContent);
        saveButton.setOnClickListener(this);
    }

    @Override
    protected Define.KEY_PAGEID getPageId() {
        return Define.KEY_PAGEID.PAGE_MODIFY_USER_INFO;
    }

    @Override
    public void onLeftButtonClick() {
        GlobalStore.getPageHelper().closePage(Define.KEY_PAGEID.PAGE_MODIFY_USER_INFO);
    }

    @Override
    public void onRightButtonClick() {

    }

    @Override
    public void onLeftTextClick() {

    }

    @Override
    public void onRightTextClick() {

    }

    @Override
    public void onMoreClick() {

    }

    @Override
    public void onSearchClick() {

    }

    @Override
    public void onClick(View view) {
        if (view == saveButton){
            // The empty check applies only when the name is being edited; the phone fields can be
            // saved empty.
            if (titleName.equalsIgnoreCase(getString(R.string.user_name))
                    && inputEdit.getText().toString().length() == 0){
                GlobalStore.getMessageHelper().showToast(getString(R.string.enter_user_name));
                return;
            }
            // The full current profile is copied so that the update resends unchanged values for
            // every field except the one edited.
            String department_name = userInfo.department_name;
            String email = userInfo.email;
            String fullname = userInfo.fullname;
            String gender = userInfo.gender;
            List<Object> groups = userInfo.groups;
            List<Integer> inforior_ids = userInfo.inforior_ids;
            String last_login = userInfo.last_login;
            String mobile_phone_number = userInfo.mobile_phone_number;
            String phone_number = userInfo.phone_number;
            String position = userInfo.position;
            String state = userInfo.state;
            String superior_fullname = userInfo.superior_fullname;
            Integer superior_id = userInfo.superior_id;
            // The title picks which field takes the input, compared case-insensitively with the
            // string resources; a title that matches none of them resends the profile unchanged.
            // Example: a title equal to user_phone_number_short replaces only mobile_phone_number.
            if (titleName.equalsIgnoreCase(getString(R.string.user_name))) {
                fullname = inputEdit.getText().toString();
            } else if (titleName.equalsIgnoreCase(getString(R.string.user_phone_number_short))) {
                mobile_phone_number = inputEdit.getText().toString();
            } else if (titleName.equalsIgnoreCase(getString(R.string.user_phone_number)))  {
                phone_number = inputEdit.getText().toString();
            }
            // The first argument is an empty string, and the results go to success and error
            // callbacks built with this activity.
            BusinessManager.getInstance().userModule().changeUserInfo("",department_name, email, fullname,
                    gender, groups, inforior_ids, last_login, mobile_phone_number, phone_number, position, state,
                    superior_fullname, superior_id, new ModifyUserInfoSuccessCallback(this), new ModifyUserInfoErrorCallback(this));
        }
    }

}
