/*
 * A one-field editor that another activity opens for a result. It reads the title, the current
 * content and a code from the launching intent and shows them. Confirm sends the typed text back
 * under "value", using the code as the result code. Back always returns result 10 with no data.
 */
package com.valnorel.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseView.ClearEditText;
import com.valnorel.app.baseView.TitleView;
import com.valnorel.app.baseView.TitleViewCallback;

public class ResetInfoActivity extends Activity implements View.OnClickListener, TitleViewCallback {
    private TitleView titleView;// 标题控件
    private ClearEditText inputEdit;// 编辑输入框
    private String titleName, originalContent;
    private Button confirmButton;// 提交
    private int resultCode;// 结果码 通过不同的结果码区分不同的编辑返回
    private Intent resultIntent;// 返回的intent

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_one_row);

        initViews();
        readIntentExtras();
        setupViews();
    }

    /**
     * 初始化页面控件
     */
    private void initViews() {
        titleView = (TitleView) findViewById(R.id.edit_title);
        inputEdit = (ClearEditText) findViewById(R.id.input_field);
        confirmButton = (Button) findViewById(R.id.confirm_button);
    }

    /**
     * 读取从上一页面传递来的参数
     */
    private void readIntentExtras() {
        resultIntent = getIntent();
        titleName = resultIntent.getStringExtra("key_title_name");
        originalContent = resultIntent.getStringExtra("key_edit_content");
        // A missing code defaults to 0, which ReadActivity treats as a project-title result.
        resultCode = resultIntent.getIntExtra("code", 0);
    }

    /**
     * 填充页面控件数据
     */
    private void setupViews() {
        titleView.setTitleType(12, titleName);
        titleView.setCallback(this);
        inputEdit.setText(originalContent);
        inputEdit.addTextChangedListener(new ResetInfoTextWatcher(this));
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onLeftButtonClick() {
        this.onBackPressed();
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
    public void onClick(View v) {
        if (v == confirmButton) {
            // Empty input is refused only when the title contains the project string, as
            // ReadActivity's project-title edit does; a budget edit may return empty.
            if (titleName.contains(getString(R.string.project_)) && TextUtils.isEmpty(inputEdit.getText().toString())) {
                GlobalStore.getMessageHelper().showToast(getString(R.string.please_enter_the_project_name));
            } else {
                // The result reuses the launching intent, so its original extras travel back
                // alongside "value".
                resultIntent.putExtra("value", inputEdit.getText().toString());
                setResult(resultCode, resultIntent);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // 10 with null data makes the caller's onActivityResult skip its switch.
        setResult(10, null);
        finish();
    }
}
