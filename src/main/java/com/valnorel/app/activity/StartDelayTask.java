package com.valnorel.app.activity;

import java.util.TimerTask;

class StartDelayTask extends TimerTask {

    final StartActivity startActivity;

    StartDelayTask(StartActivity activity) {
        this.startActivity = activity;
    }

    @Override
    public void run() {
        // Runs on the Timer's thread; timerDone is set and checked on the main thread, where the
        // login callbacks run too, so only the last of the two navigates.
        startActivity.startHandler.post(new Runnable() {
            @Override
            public void run() {
                startActivity.timerDone = true;
                startActivity.isAppInBackground();
            }
        });
    }
}
