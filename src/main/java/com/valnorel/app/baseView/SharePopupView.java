/*
 * A share sheet, a card of three targets plus a cancel button, that reports the chosen target to a
 * callback as a number and then hides. The constructors inflate nothing, so setType must be called
 * first. It inflates one of two layouts and looks up the card and items that show, hide and
 * onClick use.
 */
package com.valnorel.app.baseView;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnorel.app.R;

public class SharePopupView extends LinearLayout implements View.OnClickListener {
    private Context context;
	private View contentView;
    private CardView cardView;
	private LinearLayout firstItem;
	private LinearLayout secondItem;
	private LinearLayout thirdItem;
	private TextView cancelText;
	private ScrollListener callback;
	private int type;

	public SharePopupView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
	}

	public SharePopupView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public SharePopupView(Context context) {
		super(context);
		this.context = context;
	}

	public void setCallback(ScrollListener callback) {
		this.callback = callback;
	}

	public void setType(int pr) {
		// A value of 2 selects the forum-list layout, and every other value uses the standard
		// share layout.
		if (pr == 2) {
			// With a parent given, inflate returns this layout itself, so contentView and this are
			// the same view and a tap on the backdrop reaches onClick.
			contentView = View.inflate(context, R.layout.popup_view_forumlist_share, this);
		} else {
			contentView = View.inflate(context, R.layout.popup_view_share, this);
		}

        cardView = (CardView) contentView.findViewById(R.id.card);
		firstItem = (LinearLayout) contentView.findViewById(R.id.weixin_layout);
		firstItem.setOnClickListener(this);
		secondItem = (LinearLayout) contentView.findViewById(R.id.firend_layout);
		secondItem.setOnClickListener(this);
		thirdItem = (LinearLayout) contentView.findViewById(R.id.softreport_layout);
		thirdItem.setOnClickListener(this);
		cancelText = (TextView) contentView.findViewById(R.id.cancel_text);
		cancelText.setOnClickListener(this);
		contentView.setOnClickListener(this);
		type = pr;
	}

	public void show() {
        // The backdrop fades in while the card slides up from the bottom.
        contentView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in));
        cardView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.bottom_to_center));
        contentView.setVisibility(VISIBLE);
		cardView.setVisibility(VISIBLE);
		this.setVisibility(VISIBLE);
	}

	public void hide() {
		contentView.setVisibility(GONE);
		cardView.setVisibility(GONE);
		this.setVisibility(GONE);
	}

	@Override
	public void onClick(View v) {
		if (v == firstItem) {
			if (callback != null) {
				callback.onScrolled(1);
			}
		} else if (v == secondItem) {
			if (callback != null) {
				callback.onScrolled(2);
			}
		} else if (v == thirdItem) {
			if (callback != null) {
				callback.onScrolled(7);
			}
		}
		hide();
		return;
	}
}
