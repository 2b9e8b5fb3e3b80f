/*
 * A summary row showing a title, up to three participant avatars and a "+N" count for everyone
 * beyond them. setPersons shows one avatar slot per person, up to three. For each shown person it
 * requests the avatar through the user module, with callbacks that carry the slot index, and then
 * sets the overflow label. setData only sets the title and delegates to setPersons.
 */
package com.valnorel.app.module.task;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.ChargePerson;
import com.valnorel.app.custom.RoundImageView;

import java.util.List;

public class ParticipatePersonItem extends LinearLayout {
    private View rootView;
    private Context context;
    private String defaultState = "11";
    private List<ChargePerson> persons;
    private TextView titleView;
    private TextView moreCountView;
    private ImageView iconView;
    private LinearLayout avatarContainer;
    /**
     * The three avatar slots are package-visible, unlike the other views, so code in this package
     * can reach them.
     */
    RoundImageView avatarFirst;
    RoundImageView avatarSecond;
    RoundImageView avatarThird;

    public ParticipatePersonItem(Context context) {
        super(context);
        this.initView(context);
    }

    public ParticipatePersonItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public ParticipatePersonItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        this.rootView = LayoutInflater.from(this.context).inflate(R.layout.participate_person_layout, this);
        this.titleView = (TextView) this.rootView.findViewById(R.id.textView4);
        this.avatarContainer = (LinearLayout) this.rootView.findViewById(R.id.image_layout);
        this.iconView = (ImageView) this.rootView.findViewById(R.id.imageView);
        this.moreCountView = (TextView) this.rootView.findViewById(R.id.text_more);
        avatarFirst = (RoundImageView) this.rootView.findViewById(R.id.image_avatar_first);
        avatarSecond = (RoundImageView) this.rootView.findViewById(R.id.image_avatar_second);
        avatarThird = (RoundImageView) this.rootView.findViewById(R.id.image_avatar_third);
    }

    public void setData(List<ChargePerson> data, String title) {
        this.titleView.setText(title);
        setPersons(data);
    }

    public void setPersons(List<ChargePerson> persons) {
        // A null list changes nothing, leaving the previous persons, avatars and count in place.
        if (persons != null) {
            this.persons = persons;
            // Slots fill from the first onward: 0 persons hide all three, 1 shows the first, 2
            // show the first two, and 3 or more show all three.
            if (this.persons.size() == 0) {
                avatarThird.setVisibility(View.GONE);
                avatarSecond.setVisibility(View.GONE);
                avatarFirst.setVisibility(View.GONE);
            } else if (this.persons.size() == 1) {
                avatarThird.setVisibility(View.GONE);
                avatarSecond.setVisibility(View.GONE);
                avatarFirst.setVisibility(View.VISIBLE);
            } else if (this.persons.size() == 2) {
                avatarThird.setVisibility(View.GONE);
                avatarSecond.setVisibility(View.VISIBLE);
                avatarFirst.setVisibility(View.VISIBLE);
            } else {
                avatarThird.setVisibility(View.VISIBLE);
                avatarSecond.setVisibility(View.VISIBLE);
                avatarFirst.setVisibility(View.VISIBLE);
            }

            // At most three avatars are requested, one per visible slot, and i tells the callbacks
            // which slot to fill. For example, five persons lead to requests for persons 0, 1 and
            // 2. Slots hidden because of a shorter list keep any image an earlier call gave them.
            for (int i = 0; i < 3 && i < this.persons.size(); i++) {
                BusinessManager.getInstance().userModule().noticeAvatar(this.persons.get(i).id,
                        new ParticipatePersonAvatarCallback(this, i),
                        new ParticipatePersonAvatarErrorCallback(this, i)
                );
            }
            // The label counts only those beyond the three shown: seven persons give "+4", and
            // exactly three hide the label.
            if (this.persons.size() > 3) {
                moreCountView.setVisibility(View.VISIBLE);
                moreCountView.setText("+" + (this.persons.size() - 3));
            } else {
                moreCountView.setVisibility(View.GONE);
            }
        }
    }
}
