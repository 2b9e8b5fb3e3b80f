/*
 * Custom title bar that inflates its child views into itself and switches their visibility, icons
 * and texts according to an integer title type. Each setTitleType overload handles its own set of
 * types. The one-argument form covers 0–11 and 18; the two-argument form covers 12–17, 19–23 and
 * 25 and also puts the given text into the title. Any other value only records the type. Clicks on
 * the six clickable controls go through onClick to the registered TitleViewCallback, so the
 * visible layout decides which callback methods a user can reach. The badge is driven by
 * setInfoCount and by the notification count from BusinessManager's push module.
 */
package com.valnorel.app.baseView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.business.BusinessManager;

public class TitleView extends RelativeLayout implements View.OnClickListener {

    private View rootView;
    private ImageButton leftButton;
    private ImageButton rightButton;
    private TextView leftText;
    private TextView rightText;
    private TextView extraText;
    private TextView titleText;
    private ImageButton moreButton;
    private ImageButton searchButton;
    private TextView badgeView;

    /**
     * Recorded by both setTitleType overloads, even when the type matches no case.
     */
    private int titleType;
    /**
     * May stay null; onClick checks it before every call, so clicks made without a callback are
     * ignored.
     */
    private TitleViewCallback callback;
    private String title;
    private Context context;

    /**
     * Replaces any earlier callback; passing null turns all title bar clicks into no-ops.
     */
    public void setCallback(TitleViewCallback callback) {
        this.callback = callback;
    }

    /**
     * Also makes the title visible, overriding types that hide it; a later setTitleType call can
     * hide it again.
     */
    public void setTitle(String title) {
         this.title = title;
        titleText.setVisibility(VISIBLE);
        titleText.setText(this.title);
    }

    /**
     * Shows the count as decimal text when it is positive, so 3 shows "3"; zero or a negative
     * count hides the badge with GONE. A later setTitleType call may override this visibility.
     */
    public void setInfoCount(int infoCount){
        if (infoCount > 0){
            badgeView.setVisibility(VISIBLE);
            badgeView.setText("" + infoCount);
        }
        else{
            badgeView.setVisibility(GONE);
        }
    }

    /**
     * Every handled case sets the title text to text and makes it visible, while the side controls
     * are set case by case. In the cases that can show the badge, it is made visible only when the
     * push module reports notifications; otherwise it keeps whatever visibility it already had.
     */
    public void setTitleType(int titleType, String text) {
        this.titleType = titleType;
        switch (titleType) {
            // Left image button only, with no right control, badge, more or search; the left text
            // is GONE here, unlike in the other cases of this form.
            case 12:
                leftText.setVisibility(View.GONE);
                leftButton.setImageResource(2130837613);
                leftButton.setVisibility(VISIBLE);
                rightButton.setVisibility(GONE);
                rightText.setVisibility(View.GONE);
                badgeView.setVisibility(GONE);
                moreButton.setVisibility(GONE);
                searchButton.setVisibility(GONE);
                titleText.setVisibility(VISIBLE);
                titleText.setText(text);
                break;
            // Same left icon as 12 plus a right image button; the left text is INVISIBLE, so it
            // keeps its space.
            case 13:
                leftText.setVisibility(View.INVISIBLE);
                rightButton.setImageResource(2130837632);
                leftButton.setImageResource(2130837613);
                leftButton.setVisibility(VISIBLE);
                rightButton.setVisibility(VISIBLE);
                rightText.setVisibility(View.GONE);
                moreButton.setVisibility(GONE);
                searchButton.setVisibility(GONE);
                badgeView.setVisibility(GONE);
                titleText.setVisibility(VISIBLE);
                titleText.setText(text);
                break;
            // Uses the other left icon and shows the right button, more and search, with the badge
            // shown conditionally.
            case 14:
                rightButton.setImageResource(2130837632);
                rightButton.setVisibility(VISIBLE);
                leftText.setVisibility(View.INVISIBLE);
                leftButton.setImageResource(2130837631);
                leftButton.setVisibility(VISIBLE);
                rightText.setVisibility(View.GONE);
                moreButton.setVisibility(VISIBLE);
                searchButton.setVisibility(VISIBLE);
                if(BusinessManager.getInstance().pushModule().notificationCount()>0){
                    badgeView.setVisibility(VISIBLE);
                }
                titleText.setVisibility(VISIBLE);
                titleText.setText(text);
                break;
            // Like 14 but without the right image button.
            case 15:
                rightText.setVisibility(View.GONE);
                rightButton.setVisibility(GONE);
                leftText.setVisibility(View.INVISIBLE);
                leftButton.setImageResource(2130837631);
                leftButton.setVisibility(VISIBLE);
                moreButton.setVisibility(VISIBLE);
                searchButton.setVisibility(VISIBLE);
                if(BusinessManager.getInstance().pushModule().notificationCount()>0){
                    badgeView.setVisibility(VISIBLE);
                }
                titleText.setVisibility(VISIBLE);
                titleText.setText(text);
                break;
            // Left button with the same icon as 14, and nothing else besides the title.
            case 16:
                leftText.setVisibility(View.INVISIBLE);
                leftButton.setImageResource(2130837631);
                leftButton.setVisibility(VISIBLE);
                rightButton.setVisibility(GONE);
                rightText.setVisibility(View.GONE);
                moreButton.setVisibility(GONE);
                searchButton.setVisibility(GONE);
                badgeView.setVisibility(GONE);
                titleText.setVisibility(VISIBLE);
                titleText.setText(text);
                break;
            // Left, right and more buttons, each given its own icon here; search and badge are
            // hidden. The more button's icon is replaced only in this case, and no case restores
            // it, so the icon carries over to later types.
            case 17:
                leftText.setVisibility(View.INVISIBLE);
                leftButton.setImageResource(2130837613);
                leftButton.setVisibility(VISIBLE);
                rightText.setVisibility(View.GONE);
                searchButton.setVisibility(GONE);
                badgeView.setVisibility(GONE);
                rightButton.setVisibility(VISIBLE);
                rightButton.setImageResource(2130837614);
                moreButton.setVisibility(VISIBLE);
                moreButton.setImageResource(2130837625);
                titleText.setVisibility(VISIBLE);
                titleText.setText(text);
                break;
            // Left button plus a right text from a fixed string resource; the right image button
            // is GONE.
            case 19:
                leftText.setVisibility(View.INVISIBLE);
                leftButton.setImageResource(2130837613);
                leftButton.setVisibility(VISIBLE);
                rightButton.setVisibility(GONE);
                rightText.setVisibility(VISIBLE);
                rightText.setText(2131099987);
                moreButton.setVisibility(GONE);
                searchButton.setVisibility(GONE);
                badgeView.setVisibility(GONE);
                titleText.setVisibility(VISIBLE);
                titleText.setText(text);
                break;
            // Left button with the 14 icon, a right text, more and search, and the conditional
            // badge.
            case 20:
                leftText.setVisibility(View.INVISIBLE);
                leftButton.setImageResource(2130837631);
                leftButton.setVisibility(VISIBLE);
                rightButton.setVisibility(GONE);
                rightText.setVisibility(VISIBLE);
                rightText.setText(2131100303);
                moreButton.setVisibility(VISIBLE);
                searchButton.setVisibility(VISIBLE);
                if(BusinessManager.getInstance().pushModule().notificationCount()>0){
                    badgeView.setVisibility(VISIBLE);
                }
                titleText.setVisibility(VISIBLE);
                titleText.setText(text);
                break;
            // Same controls as 20, but with the left icon used in 12.
            case 21:
                leftText.setVisibility(View.INVISIBLE);
                leftButton.setImageResource(2130837613);
                leftButton.setVisibility(VISIBLE);
                rightButton.setVisibility(GONE);
                rightText.setVisibility(VISIBLE);
                rightText.setText(2131100303);
                moreButton.setVisibility(VISIBLE);
                searchButton.setVisibility(VISIBLE);
                if(BusinessManager.getInstance().pushModule().notificationCount()>0){
                    badgeView.setVisibility(VISIBLE);
                }
                titleText.setVisibility(VISIBLE);
                titleText.setText(text);
                break;
            // Like 14 except for the left icon, which matches 12.
            case 22:
                rightButton.setImageResource(2130837632);
                rightButton.setVisibility(VISIBLE);
                leftText.setVisibility(View.INVISIBLE);
                leftButton.setImageResource(2130837613);
                leftButton.setVisibility(VISIBLE);
                rightText.setVisibility(View.GONE);
                moreButton.setVisibility(VISIBLE);
                searchButton.setVisibility(VISIBLE);
                if(BusinessManager.getInstance().pushModule().notificationCount()>0){
                    badgeView.setVisibility(VISIBLE);
                }
                titleText.setVisibility(VISIBLE);
                titleText.setText(text);
                break;
            // Left button and the same right text as 20, without more, search or badge.
            case 23:
                leftText.setVisibility(View.INVISIBLE);
                leftButton.setImageResource(2130837613);
                leftButton.setVisibility(VISIBLE);
                rightButton.setVisibility(GONE);
                rightText.setVisibility(VISIBLE);
                rightText.setText(2131100303);
                moreButton.setVisibility(GONE);
                searchButton.setVisibility(GONE);
                badgeView.setVisibility(GONE);
                titleText.setVisibility(VISIBLE);
                titleText.setText(text);
                break;
            // Left button with the 14 icon and search; more is GONE, but the badge can still
            // appear.
            case 25:
                leftText.setVisibility(View.INVISIBLE);
                leftButton.setImageResource(2130837631);
                leftButton.setVisibility(VISIBLE);
                rightButton.setVisibility(GONE);
                rightText.setVisibility(View.GONE);
                moreButton.setVisibility(GONE);
                searchButton.setVisibility(VISIBLE);
                if(BusinessManager.getInstance().pushModule().notificationCount()>0){
                    badgeView.setVisibility(VISIBLE);
                }
                titleText.setVisibility(VISIBLE);
                titleText.setText(text);
                break;
            // Types outside these cases, such as 24 or any type handled by the one-argument form,
            // change no view; only the field is updated.
            default:
                break;
        }
    }

    /**
     * Unlike the two-argument form, most cases here hide the title with GONE and leave its text
     * untouched; only 7 and 11 show it, with fixed string resources. Hidden side controls mostly
     * use INVISIBLE, which keeps their space in the layout, while more, search and badge use GONE.
     */
    public void setTitleType(int titleType) {
        this.titleType = titleType;
        switch (titleType) {
            // Left and right image buttons with no title.
            case 0:
                rightText.setVisibility(View.INVISIBLE);
                leftText.setVisibility(View.INVISIBLE);
                leftButton.setImageResource(2130837613);
                rightButton.setImageResource(2130837632);
                leftButton.setVisibility(VISIBLE);
                rightButton.setVisibility(VISIBLE);
                moreButton.setVisibility(GONE);
                searchButton.setVisibility(GONE);
                badgeView.setVisibility(GONE);
                titleText.setVisibility(GONE);
                break;
            // Left image button alone; the right image button and both texts keep their space as
            // INVISIBLE.
            case 1:
                rightButton.setVisibility(View.INVISIBLE);
                rightText.setVisibility(View.INVISIBLE);
                leftText.setVisibility(View.INVISIBLE);
                leftButton.setImageResource(2130837613);
                leftButton.setVisibility(VISIBLE);
                moreButton.setVisibility(GONE);
                searchButton.setVisibility(GONE);
                badgeView.setVisibility(GONE);
                titleText.setVisibility(GONE);
                break;
            // Left button plus a right text; 2 and 3 differ only in which string resource the
            // right text shows.
            case 2:
                rightButton.setVisibility(View.INVISIBLE);
                leftText.setVisibility(View.INVISIBLE);
                leftButton.setImageResource(2130837613);
                leftButton.setVisibility(VISIBLE);
                rightText.setText(2131100307);
                rightText.setVisibility(VISIBLE);
                moreButton.setVisibility(GONE);
                searchButton.setVisibility(GONE);
                badgeView.setVisibility(GONE);
                titleText.setVisibility(GONE);
                break;
            case 3:
                rightButton.setVisibility(View.INVISIBLE);
                leftText.setVisibility(View.INVISIBLE);
                leftButton.setImageResource(2130837613);
                leftButton.setVisibility(VISIBLE);
                rightText.setText(2131100308);
                rightText.setVisibility(VISIBLE);
                moreButton.setVisibility(GONE);
                searchButton.setVisibility(GONE);
                badgeView.setVisibility(GONE);
                titleText.setVisibility(GONE);
                break;
            // Only the left text is shown, in place of the left button.
            case 4:
                rightButton.setVisibility(View.INVISIBLE);
                rightText.setVisibility(View.INVISIBLE);
                leftButton.setVisibility(View.INVISIBLE);
                leftText.setText(2131100303);
                leftText.setVisibility(VISIBLE);
                moreButton.setVisibility(GONE);
                searchButton.setVisibility(GONE);
                badgeView.setVisibility(GONE);
                titleText.setVisibility(GONE);
                break;
            // Left button with an icon used only by 5 and 6, and nothing on the right.
            case 5:
                rightButton.setVisibility(View.INVISIBLE);
                rightText.setVisibility(View.INVISIBLE);
                leftText.setVisibility(View.INVISIBLE);
                leftButton.setImageResource(2130837623);
                leftButton.setVisibility(VISIBLE);
                moreButton.setVisibility(GONE);
                searchButton.setVisibility(GONE);
                badgeView.setVisibility(GONE);
                titleText.setVisibility(GONE);
                break;
            // Same left icon as 5 plus a right text.
            case 6:
                rightButton.setVisibility(View.INVISIBLE);
                leftText.setVisibility(View.INVISIBLE);
                leftButton.setImageResource(2130837623);
                leftButton.setVisibility(VISIBLE);
                rightText.setText(2131100306);
                rightText.setVisibility(VISIBLE);
                moreButton.setVisibility(GONE);
                searchButton.setVisibility(GONE);
                badgeView.setVisibility(GONE);
                titleText.setVisibility(GONE);
                break;
            // Mirrors two-argument type 14, but the title comes from a fixed string resource and
            // the right text is INVISIBLE rather than GONE.
            case 7:
                rightText.setVisibility(View.INVISIBLE);
                rightButton.setImageResource(2130837632);
                rightButton.setVisibility(VISIBLE);
                leftText.setVisibility(View.INVISIBLE);
                leftButton.setImageResource(2130837631);
                leftButton.setVisibility(VISIBLE);
                moreButton.setVisibility(VISIBLE);
                searchButton.setVisibility(VISIBLE);
                if(BusinessManager.getInstance().pushModule().notificationCount()>0){
                    badgeView.setVisibility(VISIBLE);
                }
                titleText.setVisibility(VISIBLE);
                titleText.setText(2131099870);
                break;
            // Left button with the 14 icon and a right button with an icon shared only with 11.
            case 8:
                rightText.setVisibility(View.INVISIBLE);
                rightButton.setImageResource(2130837637);
                rightButton.setVisibility(VISIBLE);
                leftText.setVisibility(View.INVISIBLE);
                leftButton.setImageResource(2130837631);
                leftButton.setVisibility(VISIBLE);
                moreButton.setVisibility(GONE);
                searchButton.setVisibility(GONE);
                badgeView.setVisibility(GONE);
                titleText.setVisibility(GONE);
                break;
            // Right text only; both left controls are INVISIBLE.
            case 9:
                rightButton.setVisibility(View.INVISIBLE);
                leftText.setVisibility(View.INVISIBLE);
                leftButton.setVisibility(View.INVISIBLE);
                rightText.setText(2131100308);
                rightText.setVisibility(VISIBLE);
                moreButton.setVisibility(GONE);
                searchButton.setVisibility(GONE);
                badgeView.setVisibility(GONE);
                titleText.setVisibility(GONE);
                break;
            // Left and right buttons, the right one with an icon used by no other case.
            case 10:
                rightText.setVisibility(View.INVISIBLE);
                leftText.setVisibility(View.INVISIBLE);
                leftButton.setImageResource(2130837613);
                rightButton.setImageResource(2130837795);
                leftButton.setVisibility(VISIBLE);
                rightButton.setVisibility(VISIBLE);
                moreButton.setVisibility(GONE);
                searchButton.setVisibility(GONE);
                badgeView.setVisibility(GONE);
                titleText.setVisibility(GONE);
                break;
            // Same right icon as 8 but the 12 icon on the left, and a title from a fixed string
            // resource.
            case 11:
                rightText.setVisibility(View.INVISIBLE);
                leftText.setVisibility(View.INVISIBLE);
                leftButton.setImageResource(2130837613);
                rightButton.setImageResource(2130837637);
                leftButton.setVisibility(VISIBLE);
                rightButton.setVisibility(VISIBLE);
                moreButton.setVisibility(GONE);
                searchButton.setVisibility(GONE);
                badgeView.setVisibility(GONE);
                titleText.setVisibility(VISIBLE);
                titleText.setText(2131099840);
                break;
            // Text on both sides and no image buttons; the left text matches type 4 and the right
            // text matches type 19.
            case 18:
                rightButton.setVisibility(View.INVISIBLE);
                leftButton.setVisibility(View.INVISIBLE);
                leftText.setText(2131100303);
                leftText.setVisibility(VISIBLE);
                rightText.setVisibility(VISIBLE);
                rightText.setText(2131099987);
                moreButton.setVisibility(GONE);
                searchButton.setVisibility(GONE);
                badgeView.setVisibility(GONE);
                titleText.setVisibility(GONE);
                break;
            // Other types, including those of the two-argument form, only update the field.
            default:
                break;
        }
    }

    /**
     * All three constructors end with initViews, so every child field is set before any setter can
     * run.
     */
    public TitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TitleView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Each registered control maps to exactly one callback method, for example titlebar_search to
     * onSearchClick; other ids fall through with no effect.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.titlebar_back) {
            if (callback != null) {
                callback.onLeftButtonClick();
            }
        } else if (viewId == R.id.titlebar_sync) {
            if (callback != null) {
                callback.onRightButtonClick();
            }
        } else if (viewId == R.id.titlebar_cancel) {
            if (callback != null) {
                callback.onLeftTextClick();
            }
        } else if (viewId == R.id.titlebar_saveorfinish) {
            if (callback != null) {
                callback.onRightTextClick();
            }
        } else if (viewId == R.id.titlebar_more) {
            if (callback != null) {
                callback.onMoreClick();
            }
        } else if (viewId == R.id.titlebar_search) {
            if (callback != null) {
                callback.onSearchClick();
            }
        }
    }

    /**
     * Inflating with this as root attaches the layout's views as children and returns this, so
     * rootView is the title bar itself and the lookups search its subtree.
     */
    private void initViews(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(2130903246, this);
        leftButton = (ImageButton) rootView.findViewById(R.id.titlebar_back);
        rightButton = (ImageButton) rootView.findViewById(R.id.titlebar_sync);
        leftText = (TextView) rootView.findViewById(R.id.titlebar_cancel);
        rightText = (TextView) rootView.findViewById(R.id.titlebar_saveorfinish);
        extraText = (TextView) rootView.findViewById(R.id.titlebar_prj_name);
        titleText = (TextView) rootView.findViewById(R.id.titlebar_title);
        moreButton = (ImageButton) rootView.findViewById(R.id.titlebar_more);
        searchButton = (ImageButton) rootView.findViewById(R.id.titlebar_search);
        badgeView = (TextView) rootView.findViewById(R.id.titlebar_badge);
        // Only the field is reset; the views keep the inflated layout's state until setTitleType
        // is called.
        titleType = 0;
        // Title text, extra text and badge get no listener, so taps on them never reach onClick.
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        leftText.setOnClickListener(this);
        rightText.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
    }

    /**
     * Rotates the left button from 200 degrees back to 0 around its centre over 500 ms; fillAfter
     * holds the final, unrotated pose after the animation ends.
     */
    public void setLeftButtonRotate() {
        RotateAnimation rotate = new RotateAnimation(200.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(500);
        rotate.setFillAfter(true);
        this.leftButton.setAnimation(rotate);
        rotate.startNow();
    }
}
