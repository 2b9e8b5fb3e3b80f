/*
 * Generic screen for editing two text values and returning them to the caller. The caller's Intent
 * supplies the title, both starting texts and a result code under "code". Confirming puts
 * "value_first" and "value_second" on that same Intent and returns it with that code, while back
 * returns result 10 with no data. The confirm button is enabled only while both fields hold
 * non-whitespace text.
 */
package com.valnorel.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.valnorel.app.R;
import com.valnorel.app.baseView.ClearEditText;
import com.valnorel.app.baseView.TitleView;
import com.valnorel.app.baseView.TitleViewCallback;

public class EditTwoRowActivity extends Activity implements View.OnClickListener, TitleViewCallback {

    //控件
    private TitleView titleView;
    private ClearEditText firstEdit, secondEdit;
    private Button confirmButton;

    //数据相关
    private Intent intent;
    private String titleText, firstContent, secondContent;
    private int resultCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_twovalue);
        initViews();
        readIntent();
        setupListeners();
    }

    private void initViews() {
        titleView = (TitleView) findViewById(R.id.title_view);
        firstEdit = (ClearEditText) findViewById(R.id.first_edit);
        secondEdit = (ClearEditText) findViewById(R.id.second_edit);
        confirmButton = (Button) findViewById(R.id.button_confirm);
    }

    private void readIntent() {
        intent = getIntent();
        titleText = intent.getStringExtra("key_title_name");
        firstContent = intent.getStringExtra("key_edit_first_content");
        secondContent = intent.getStringExtra("key_edit_second_content");
        // When the caller gives no "code", confirm returns result 0.
        resultCode = intent.getIntExtra("code", 0);
    }

    private void setupListeners() {
        titleView.setTitleType(12, titleText);
        titleView.setCallback(this);
        // Texts are set before the watchers are added and the button is disabled last, so
        // prefilled values leave confirm disabled until the user edits a field.
        firstEdit.setText(firstContent);
        secondEdit.setText(secondContent);
        firstEdit.addTextChangedListener(new EditTwoRowFirstWatcher(this));
        secondEdit.addTextChangedListener(new EditTwoRowSecondWatcher(this));
        confirmButton.setOnClickListener(this);
        confirmButton.setEnabled(false);
    }

    final void updateConfirmState() {
        String nameText = firstEdit.getText().toString();
        String passwordText = secondEdit.getText().toString();
        // Trimming makes a field of only spaces count as empty: "  " and "a" keep confirm
        // disabled, "b" and "a" enable it.
        if (nameText.trim().length() > 0 && passwordText.trim().length() > 0) {
            confirmButton.setEnabled(true);
        } else {
            confirmButton.setEnabled(false);
        }
    }

    @Override
    public void onLeftButtonClick() {
        onBackPressed();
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
            intent.putExtra("value_first", firstEdit.getText().toString());
            intent.putExtra("value_second", secondEdit.getText().toString());
            setResult(resultCode, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back always reports 10 with no values, whatever code the caller passed.
        setResult(10, null);
        finish();
    }
}
