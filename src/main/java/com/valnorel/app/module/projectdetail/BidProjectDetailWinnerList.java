/*
 * Lists the winners of a bid project, each as a name-value row, with an expand button. With
 * several winners only the first row is visible unless expanded is true; the others are collected
 * in hiddenWinners, which like expanded and arrowImage is package-private so same-package code
 * such as the expand listener can reach it.
 */
package com.valnorel.app.module.projectdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valnorel.app.R;
import com.valnorel.app.custom.ThrottledClickListener;

import java.util.ArrayList;
import java.util.List;

public class BidProjectDetailWinnerList extends LinearLayout {
	private Context context;
	private View rootView;

	private LinearLayout winnersContainer;
	private RelativeLayout expandLayout;
	ImageView arrowImage;
	boolean expanded;

	ArrayList<BidProjectDetailWinner> hiddenWinners;

	private ThrottledClickListener expandClickListener = new BidProjectDetailWinnerListClickListener(this);
	
	private List<String[]> winners;

	public BidProjectDetailWinnerList(Context context) {
		super(context);
		init(context);
	}

	public BidProjectDetailWinnerList(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BidProjectDetailWinnerList(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Keeps the list and rebuilds the rows right away; a null list leaves the current rows in
	 * place.
	 */
	public void setData(List<String[]> data) {
		winners = data;
		populate();
	}

	private void init(Context context) {
		this.expanded = false;
		this.context = context;
		rootView = LayoutInflater.from(this.context).inflate(
				R.layout.module_bid_project_detail_winner_list, this);
		winnersContainer = (LinearLayout) rootView
				.findViewById(R.id.winnersContainer);
		expandLayout = (RelativeLayout) rootView.findViewById(R.id.expandButton);
		arrowImage = (ImageView) rootView.findViewById(R.id.arrowImage);
		expandLayout.setOnClickListener(this.expandClickListener);
	}

	private void populate() {
		
		if (winners != null) {
			int c = winners.size();
			
			// An empty list hides the whole component; nothing else happens for zero winners since
			// neither branch below matches.
			if ( c <= 0 )
			{
				this.setVisibility(View.GONE);
			}
			
			// A single winner needs no expand button, so the button is hidden and the one row is
			// always shown.
			if ( 1 == c) {
				winnersContainer.removeAllViews();
				BidProjectDetailWinner winner = new BidProjectDetailWinner(context);
				winner.setData(winners.get(0)[0], winners.get(0)[1]);
				winnersContainer.addView(winner);
				expandLayout.setVisibility(View.GONE);
				
			} else if ( c > 0 ) {

				// This branch runs for two or more winners: every row is added and each row after
				// the first goes into hiddenWinners, so three winners give three rows with
				// hiddenWinners holding rows two and three.
				if (hiddenWinners == null) {
					hiddenWinners = new ArrayList<BidProjectDetailWinner>();
				}
				hiddenWinners.clear();
				winnersContainer.removeAllViews();

				winnersContainer.setVisibility(View.VISIBLE);
				expandLayout.setVisibility(View.VISIBLE);
				for (int i = 0; i < c; i++) {
					String[] v = winners.get(i);
					BidProjectDetailWinner item = new BidProjectDetailWinner(context);
					item.setData(v[0], v[1]);
					winnersContainer.addView(item);
					if (i > 0) {
						hiddenWinners.add(item);
					}
				}
				// The loop condition checks expanded, so when the list is already expanded the
				// rows stay visible after a rebuild.
				for(int m = 0 ; !expanded && m < hiddenWinners.size(); m++)
				{
					hiddenWinners.get(m).setVisibility(View.GONE);
				}
			
			}
		}
	}
}
