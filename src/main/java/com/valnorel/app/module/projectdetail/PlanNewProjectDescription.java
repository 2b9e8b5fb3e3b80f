/*
 * Shows a description text with a row that toggles it. initView inflates the layout and caches its
 * views. setData either hides the whole view for empty text, or shows the text and only then
 * attaches the click handler to the toggle row.
 */
package com.valnorel.app.module.projectdetail;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.custom.ThrottledClickListener;

public class PlanNewProjectDescription extends LinearLayout{

    public PlanNewProjectDescription(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public PlanNewProjectDescription(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PlanNewProjectDescription(Context context) {
        super(context);
        initView(context);
    }

    private Context context;
    private View rootView;
    TextView contentView;
    private RelativeLayout toggleRow;
    ImageView arrowIcon;
    private ImageView expandIcon;
    private LinearLayout expandContainer;
    /**
     * Package-visible, like contentView and arrowIcon; this class never changes it.
     */
    boolean expanded = false;
    private String content;
    private void initView(Context context){
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.plan_newdetail_description_view,this);
        contentView = (TextView)rootView.findViewById(R.id.tv_des);
        expandIcon = (ImageView)rootView.findViewById(R.id.iv_expand);
        toggleRow = (RelativeLayout)rootView.findViewById(R.id.rl_img);
        arrowIcon = (ImageView)rootView.findViewById(R.id.imgArrow);
        expandContainer = (LinearLayout)rootView.findViewById(R.id.extra_container);


    }

    public void setData(String data){
        content = data;
        // Null and "" both hide the view. Nothing in this method makes it visible again, so a
        // later non-empty call on a hidden view leaves it hidden.
        if (TextUtils.isEmpty(content)){
            setVisibility(GONE);
        }else{

            TextPaint textPaint = contentView.getPaint();
            textPaint.measureText(data);
            contentView.setText(data);

            toggleRow.setOnClickListener(clickHandler);
        }
    }

    /**
     * Created during field initialization, before initView runs, so setData can attach it whenever
     * it is called.
     */
    private ThrottledClickListener clickHandler = new PlanNewProjectDescriptionClickListener(this);
}
