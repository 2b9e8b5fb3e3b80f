package com.valnorel.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.NotificationInfo;
import com.valnorel.app.custom.RoundImageView;

import java.util.List;

/**
 * 消息通知的适配器
 */
public class NoticeAdapter extends BaseAdapter {

	private List<NotificationInfo.Notice> notices;

	Context context;

	/**
	 * Holder of the row bound last; the avatar callbacks write to this field.
	 */
	NoticeViewHolder holder = null;

	public NoticeAdapter(Context context, List<NotificationInfo.Notice> notices) {
		this.notices = notices;
		this.context = context;
	}

	public void setNotices(List<NotificationInfo.Notice> notices) {
		this.notices = notices;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// The list must not be null here or in setNotices.
		return notices.size();
	}

	@Override
	public Object getItem(int position) {
		return notices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			holder = new NoticeViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adapter_notice, null);
			holder.avatar = (RoundImageView) convertView
					.findViewById(R.id.notice_avatar);
			holder.badge = (ImageView) convertView
					.findViewById(R.id.notice_badge_image);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.notice_title_text);
			holder.contentText = (TextView) convertView
					.findViewById(R.id.notice_content_text);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.notice_time_text);
			convertView.setTag(holder);
		} else {
			holder = (NoticeViewHolder) convertView.getTag();
		}

		NotificationInfo.Notice notice = notices.get(position);

		// Title and avatar are only updated when the notice has a modifier. An empty caption
		// leaves the title text as it is.
		if (notice.extra.modifier != null) {
			if (!TextUtils.isEmpty(notice.extra.modifier.caption)) {
				holder.titleText.setText(notice.extra.modifier.caption);
			}
			BusinessManager
					.getInstance()
					.userModule()
					.noticeAvatar(notice.extra.modifier.id,
							new NoticeAvatarCallback(NoticeAdapter.this), new NoticeAvatarErrorCallback(NoticeAdapter.this));
		}

		// read is a string; only "true", in any letter case, hides the unread badge.
		if (notice.read.equalsIgnoreCase("true")) {
			holder.badge.setVisibility(View.GONE);
		} else {
			holder.badge.setVisibility(View.VISIBLE);
		}

		// A null caption or an empty event time shows as blank text.
		holder.contentText.setText((notice.caption == null) ? ""
				: notice.caption);
		holder.timeText
				.setText((TextUtils.isEmpty(notice.event_time)) ? ""
						: notice.event_time);

		return convertView;
	}

}
