package com.valnorel.app.activity;

import java.util.TimerTask;

class StartDelayTask extends TimerTask {

    final StartActivity startActivity;

    StartDelayTask(StartActivity activity) {
        this.startActivity = activity;
    }

    @Override
    public void run() {
        // Runs on the Timer's thread, not the main thread. It sets timerDone and then calls
        // isAppInBackground.
        startActivity.timerDone = true;
        startActivity.isAppInBackground();
    }
}
