/*
 * Activity that only shows the notification project detail layout; it sets no listeners and loads
 * no data.
 */
package com.valnorel.app.activity;

import android.app.Activity;
import android.os.Bundle;

import com.valnorel.app.R;

public class NotificationProjectDetailActivity extends Activity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_project_detail);
    }
}
