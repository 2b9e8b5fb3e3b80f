/*
 * A form panel with a title, a text input and two buttons for entering a task dynamics note.
 * setData sets the title, the input hint and a stored type code. Both buttons share one throttled
 * listener built around this view. setAddTaskButtomViewClick stores the submit listener in a
 * package-visible field, and clearInput and resetInput both empty the input.
 */
package com.valnorel.app.module.task;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.custom.ThrottledClickListener;

public class AddTaskDynamicsView extends LinearLayout {
	Context context;

	private View rootView;
	private TextView titleView;
	private Button leftButton;
	private Button rightButton;
	/**
	 * inputView, buttonListener and taskType are package-visible, so other classes in this package
	 * can read them without getters.
	 */
	EditText inputView;
	TaskDynamicsSubmitListener buttonListener;
	int taskType;

	/**
	 * This listener is created during field initialization, so initView can attach it to both
	 * buttons.
	 */
	private ThrottledClickListener clickListener = new AddTaskDynamicsClickListener(
			AddTaskDynamicsView.this);

	public AddTaskDynamicsView(Context context) {
		super(context);
		this.initView(context);
	}

	public AddTaskDynamicsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initView(context);
	}

	public AddTaskDynamicsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		this.rootView = LayoutInflater.from(this.context).inflate(
				R.layout.add_task_dynamics_view, this);
		this.titleView = (TextView) this.rootView.findViewById(R.id.text_dynamics_title);
		this.leftButton = (Button) this.rootView.findViewById(R.id.btn_dynamics_left);
		this.rightButton = (Button) this.rootView.findViewById(R.id.btn_dynamics_right);
		this.inputView = (EditText) this.rootView
				.findViewById(R.id.input_advice);

		leftButton.setOnClickListener(clickListener);
		rightButton.setOnClickListener(clickListener);
	}

	public void clearInput() {
		// Only the text is cleared; the hint set by setData stays.
		this.inputView.setText("");
	}

	public void setData(String title, String contentHint, int type) {
		// setData is the only writer of taskType in this class, and the class itself never reads
		// it.
		this.taskType = type;
		this.titleView.setText(title);
		this.inputView.setHint(contentHint);
	}

	public void setAddTaskButtomViewClick(TaskDynamicsSubmitListener listener) {
		this.buttonListener = listener;
	}

	public void resetInput() {
		this.inputView.setText("");
	}

}
