/*
 * A one-button prompt that hides itself on any tap and passes taps on the OK button on to the
 * caller's listener. setData sets the message, the button label and that listener.
 */
package com.valnorel.app.baseView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnorel.app.R;

public class PromptWithoutTitleAndCancel extends LinearLayout implements View.OnClickListener {

    private Context context;
    private View rootView;
    private TextView messageText;
    private Button okButton;
    private View.OnClickListener listener;

    public PromptWithoutTitleAndCancel(Context context) {
        super(context);
        initView(context);
    }

    public PromptWithoutTitleAndCancel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PromptWithoutTitleAndCancel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.prompt_without_title_and_cancle, this);
        // rootView is this layout, because inflate with a parent returns the parent. A tap
        // anywhere outside the button therefore reaches onClick's default branch and just hides
        // the prompt.
        rootView.setOnClickListener(this);
        messageText = (TextView) rootView.findViewById(R.id.message_text);
        okButton = (Button) rootView.findViewById(R.id.ok_button);
        okButton.setOnClickListener(this);
    }

    public void setData(String message, String button, View.OnClickListener listener) {
        messageText.setText(message);
        okButton.setText(button);
        this.listener = listener;
    }

    public void hide() {
        this.setVisibility(GONE);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_button:
                // Hiding runs first, so a listener that makes the prompt visible again is not
                // overridden. The listener receives the button as its view.
                hide();
                if (listener != null) {
                    listener.onClick(v);
                }
                break;
            default:
                hide();
                break;
        }
    }
}
