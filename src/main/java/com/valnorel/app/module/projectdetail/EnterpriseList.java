/*
 * Builds a vertical stack of company cards from three lists. Each setData call first removes every
 * child. It then adds one card per map: proposers with kind 0, then designers with kind 1, then
 * constructors with kind 2. All cards share the same outside listener.
 */
package com.valnorel.app.module.projectdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.List;
import java.util.Map;

public class EnterpriseList extends LinearLayout {

    public EnterpriseList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public EnterpriseList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EnterpriseList(Context context) {
        super(context);
        initView(context);
    }

    private Context appContext;
    private IndexSelectListener clickListener;
    private void initView(Context context){
        // Kept so that setData can construct the child cards later.
        appContext = context;
        setOrientation(VERTICAL);
    }

    /**
     * Null or empty lists add nothing. Example: two proposers, no designers and one constructor
     * give three cards of kinds 0, 0 and 2, in that order. If building a card throws, the
     * exception is dropped, cards added before it remain, and no further cards are added.
     */
    public void setData(List<Map<String,Object>> proposers,List<Map<String,Object>> designers,List<Map<String,Object>> constructers,IndexSelectListener listener ){
        clickListener = listener;
        removeAllViews();
        try {
            if (proposers != null && proposers.size() > 0) {
                for (int i = 0; i < proposers.size(); i++) {
                    Enterprise view = new Enterprise(appContext);
                    view.setData(0, proposers.get(i));
                    view.setClickListener(clickListener);
                    addView(view);
                }
            }
            if (designers != null && designers.size() > 0) {
                for (int i = 0; i < designers.size(); i++) {
                    Enterprise view = new Enterprise(appContext);
                    view.setData(1, designers.get(i));
                    view.setClickListener(clickListener);
                    addView(view);
                }
            }
            if (constructers != null && constructers.size() > 0) {
                for (int i = 0; i < constructers.size(); i++) {
                    Enterprise view = new Enterprise(appContext);
                    view.setData(2, constructers.get(i));
                    view.setClickListener(clickListener);
                    addView(view);
                }
            }
        }catch (Exception ex){
        }
    }

}
