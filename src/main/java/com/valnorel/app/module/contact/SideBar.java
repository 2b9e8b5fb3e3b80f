/*
 * Vertical alphabet index. It draws the 27 entries of LETTERS in equal bands and, on touch, maps
 * the y coordinate to a band. When the touch enters a new band, it reports that letter to a
 * TouchingLetterListener, shows it in an optional hint TextView and highlights it. Lifting the
 * finger clears the highlight and hides the hint.
 */
package com.valnorel.app.module.contact;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.valnorel.app.R;

/**
 * SideBar
 * @desc 字母导航View
 */
public class SideBar extends View {

	private TouchingLetterListener listener;
	private TextView letterHint;
	public static String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
            "W", "X", "Y", "Z", "#" };
	/**
	 * -1 means no letter is highlighted.
	 */
	private int selectedIndex = -1;
	/**
	 * One Paint shared by all letters and reset after each one.
	 */
	private Paint paint = new Paint();

	public SideBar(Context context) {
		super(context);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public void setTextView(TextView textView){
		this.letterHint = textView;
	}

	/**
	 * 绘制渲染
	 */
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight();
		int width = getWidth();
		// Integer division: a 540-pixel bar gives 20 pixels per letter, so letter i's baseline
		// sits at 20*(i+1), with "A" at 20 and "#" at 540; any remainder is left empty at the
		// bottom.
		int singleHeight = height / LETTERS.length;
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(Color.rgb(33, 65, 98));
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			paint.setAntiAlias(true);
			paint.setTextSize(20);
			// The selected band is drawn in a lighter colour with fake bold on top of the base
			// settings.
			if (i == selectedIndex) {
				paint.setColor(Color.parseColor("#3399ff"));
				paint.setFakeBoldText(true);
			}
			float xPos = width / 2 - paint.measureText(LETTERS[i]) / 2;
			float yPos = singleHeight * i + singleHeight;
			canvas.drawText(LETTERS[i], xPos, yPos, paint);
			// Resetting clears the selection colour and bold so they don't carry over to the next
			// letter; the base settings are reapplied at the top of each pass.
			paint.reset();
		}

	}

	public boolean dispatchTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		final float y = event.getY();
		final int oldSelected = selectedIndex;
		final TouchingLetterListener listener = this.listener;
		// For example, y = 100 on a 540-pixel bar gives 100/540*27 = 5, which is "F". The cast
		// truncates toward zero, so a touch slightly above the top still maps to 0.
		final int position = (int) (y / getHeight() * LETTERS.length);
		switch (action) {
		case MotionEvent.ACTION_UP:
            // Lifting the finger clears the highlight and hides the hint but does not call the
            // listener.
            selectedIndex = -1;
            invalidate();
            if (letterHint != null) {
                letterHint.setVisibility(INVISIBLE);
            }
            break;
		default:
            // Every other action, including down, move and cancel, sets the background. It acts
            // only when the band changed and lies within range, so moving inside one letter sends
            // no repeat callbacks.
            setBackgroundResource(R.drawable.search_bg);
            if (oldSelected != position && position >= 0 && position < LETTERS.length) {
                if (listener != null) {
                    listener.onTouchingLetterChanged(LETTERS[position]);
                }
                if (letterHint != null) {
                    letterHint.setText(LETTERS[position]);
                    letterHint.setVisibility(VISIBLE);
                }
                selectedIndex = position;
                invalidate();
            }
			break;
		}
		// Returning true consumes every touch event the bar receives, so the whole gesture stays
		// with it.
		return true;
	}

	/**
	 * 回调函数
	 *
	 * @param listener
	 */
	public void setOnTouchingLetterChangedListener(
			TouchingLetterListener listener) {
		this.listener = listener;
	}

}
