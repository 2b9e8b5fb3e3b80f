/*
 * Works as a floating action bar on a bulletin detail page. It has a doubt button, a convert
 * button and an expand button, plus a secondary panel with two more buttons. setData must run
 * first, because the doubt and convert click paths read the bulletin and the mark type it stores.
 * onClick sends both doubt buttons to submitDoubtMark and both convert buttons to recordRead. The
 * expand click slides the two main buttons left in or out and toggles the secondary panel. The
 * mark type picks which tracking events are sent; an unmatched type sends none, but the doubt
 * request and the page opening still happen.
 */
package com.valnorel.app.module.projectdetail;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.AppHelper;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.BulletinInfo;

import java.util.HashMap;
import java.util.Map;

public class HorizontalPopView extends LinearLayout implements View.OnClickListener{

    public HorizontalPopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public HorizontalPopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HorizontalPopView(Context context) {
        super(context);
        initView(context);
    }

    private Context context;
    private View rootView;
    private BulletinInfo bulletin;
    ImageButton doubtButton;
    private ImageButton convertButton;
    private ImageButton expandButton;
    /**
     * Page code from setData, passed as the "from" parameter when the read page opens.
     */
    private int fromPage;
    /**
     * True while the main buttons are slid out; only the expand click flips it.
     */
    private boolean expanded = false;
    /**
     * Copied from bulletin.marks.is_doubt in setData; decides whether the secondary doubt button
     * is shown when the panel opens.
     */
    boolean isDoubt = false;
    private LinearLayout actionPanel;
    private ImageButton doubtMenuButton;
    private ImageButton convertMenuButton;
    private boolean isConverted = false;
    /**
     * One of the three mark strings compared in submitDoubtMark and recordRead, matched without
     * regard to case.
     */
    private String markType;
    private void initView(Context context){
        this.context = context;
        rootView = LayoutInflater.from(this.context).inflate(R.layout.horizontal_float_menu_view,this);
        doubtButton = (ImageButton)rootView.findViewById(R.id.btnIsDoubt);
        convertButton = (ImageButton)rootView.findViewById(R.id.btnConvert);
        expandButton = (ImageButton)rootView.findViewById(R.id.btnExpand);

        actionPanel = (LinearLayout)rootView.findViewById(R.id.secondaryContainer);
        doubtMenuButton = (ImageButton)rootView.findViewById(R.id.btnReportRead);
        convertMenuButton = (ImageButton)rootView.findViewById(R.id.btnRecordRead);

        doubtButton.setOnClickListener(this);
        convertButton.setOnClickListener(this);
        expandButton.setOnClickListener(this);
        doubtMenuButton.setOnClickListener(this);
        convertMenuButton.setOnClickListener(this);
    }

    private  boolean hasSearch = false;
    /**
     * bulletin.marks and bulletin.converted are read before the null check below, so data must not
     * be null. The two icons follow the converted and doubt flags. A permission of 1 hides the
     * doubt button; any other value shows it.
     */
    public void setData(BulletinInfo data,String mType,int pageEvent,boolean search){
        hasSearch = search;
        bulletin =  data;
        isDoubt = bulletin.marks.is_doubt;
        isConverted = bulletin.converted;
        markType = mType;
        fromPage = pageEvent;
        if (bulletin==null){
            actionPanel.setVisibility(GONE);
        }
        if (!isConverted){
            convertButton.setImageResource(R.drawable.widget_get);
        }else{
            convertButton.setImageResource(R.drawable.widget_geted);
        }
        if (!isDoubt){
            doubtButton.setImageResource(R.drawable.doubt_not_mark);
        }else{
            doubtButton.setImageResource(R.drawable.doubt_marked);
        }
        if (data.permission==1){
            doubtButton.setVisibility(GONE);
        }else{
            doubtButton.setVisibility(VISIBLE);
        }

    }

    /**
     * The event depends on the mark type and on whether the bulletin is already marked as doubted.
     * Pressing on a marked bulletin logs the "questioned" variant. The request then carries the
     * current is_doubt value, with success and error callbacks built with this view.
     */
    private void submitDoubtMark(){

        if(markType.equalsIgnoreCase("mark_bulletin_doubt")){// 公告标
            if(bulletin.marks.is_doubt) {
                GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinCallDetailPageQuestionedButton);
            }else{
                GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinCallDetailPageQuestionButton);
            }
        }else if(markType.equalsIgnoreCase("mark_bulletinwin_doubt")){//中标标
            if(bulletin.marks.is_doubt) {
                GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinCallDetailPageQuestionedButton2);
            }else{
                GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinCallDetailPageQuestionButton2);
            }
        }else if(markType.equalsIgnoreCase("mark_bulletinabd_doubt")){//流标
            if(bulletin.marks.is_doubt) {
                GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinCallDetailPageQuestionedButton3);
            }else{
                GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinCallDetailPageQuestionButton3);
            }
        }
        BusinessManager.getInstance().bulletinModule().bulletinDouteRead(bulletin.id, bulletin.marks.is_doubt,markType, new HorizontalPopViewSuccessCallback(this), new HorizontalPopViewErrorCallback(this));
    }

    /**
     * Opens the read page only for a bulletin not yet converted. The bulletin id goes under "data"
     * and the page code under "from"; "search" is added only when it is true. The tracking event
     * is sent whether or not the page opened.
     */
    private void recordRead(){
        if (!isConverted){//未转化
            Map<String,Object> params = new HashMap<String, Object>();
            params.put("data",bulletin.id);
            params.put("from",fromPage);
            if(hasSearch){
                params.put("search",hasSearch);
            }
            Define.KEY_PAGEID pageId  =Define.KEY_PAGEID.PAGE_READ;
            GlobalStore.getPageHelper().openPage(pageId, params);

        }
        if(markType.equalsIgnoreCase("mark_bulletin_doubt")){// 公告标
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinCallDetailPageToBusinessButton);
        }else if(markType.equalsIgnoreCase("mark_bulletinwin_doubt")){//中标标
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinCallDetailPageToBusinessButton2);
        }else if(markType.equalsIgnoreCase("mark_bulletinabd_doubt")){//流标
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinCallDetailPageToBusinessButton3);
        }
    }

    @Override
    public void onClick(View v) {

        // The main button and the secondary button for each action lead to the same method.
        switch (v.getId()){
            case R.id.btnIsDoubt:
                submitDoubtMark();
                break;
            case R.id.btnReportRead:
                submitDoubtMark();
                break;
            case R.id.btnConvert:
                recordRead();
                break;
            case R.id.btnRecordRead:
                recordRead();
                break;
            case R.id.btnExpand:
                // Opening swaps the icon to cancel, then slides convert to level 1 and doubt to
                // level 2. Closing restores the icon and reverses both slides.
                if(!expanded){
                    expandButton.setImageResource(R.drawable.horizontal_popview_cancel);
                    expanded = true;
                    animateIn(convertButton, 1);
                    animateIn(doubtButton, 2);
                }else{
                    expandButton.setImageResource(R.drawable.horizontal_popview_more);
                    expanded = false;
                    animateOut(convertButton,1);
                    animateOut(doubtButton,2);
                }

                // The panel toggles on its own shown state, not on expanded. isShown is also false
                // while any ancestor is hidden. When the panel opens, each secondary button is
                // made visible only if its flag is set; nothing here hides them again.
                if (actionPanel.isShown()){
                    actionPanel.setVisibility(GONE);
                }else{
                    actionPanel.setVisibility(VISIBLE);
                    if(isDoubt) {
                        doubtMenuButton.setVisibility(VISIBLE);
                    }
                    if (isConverted){
                        convertMenuButton.setVisibility(VISIBLE);
                    }
                }

                break;
        }
    }

    /**
     * The level sets the distance: level 1 ends 50 dp to the left and level 2 ends 100 dp to the
     * left. The dp value is converted to pixels and negated to move left. The translation, a scale
     * from 0 to 1 and a fade-in all run together.
     */
    private void animateIn(View view,int level){
        if(view != null){
            view.setVisibility(VISIBLE);
        }
        int padding = -AppHelper.dpToPx(context,50 * level);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "translationX", 0, padding),ObjectAnimator.ofFloat(view, "scaleX", 0, 1),ObjectAnimator.ofFloat(view, "scaleY", 0, 1),ObjectAnimator.ofFloat(view, "alpha", 0, 1));
        animatorSet.start();
    }

    /**
     * Runs the same four properties in reverse. The view moves from the level offset back to 0
     * while it shrinks and fades to zero, so it ends unseen through alpha and scale.
     */
    private void animateOut(View view,int level) {
        if (view != null) {
            view.setVisibility(VISIBLE);
        }
        int padding = -AppHelper.dpToPx(context,50 * level);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "translationX", padding, 0),ObjectAnimator.ofFloat(view, "scaleX", 1, 0),ObjectAnimator.ofFloat(view, "scaleY", 1, 0),ObjectAnimator.ofFloat(view, "alpha", 1, 0));
        animatorSet.start();
    }





}
