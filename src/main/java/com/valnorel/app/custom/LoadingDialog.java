/*
 * A themed dialog that shows a loading animation with an optional message. showLoadingDialog
 * builds, configures and shows it in one call, and every window focus change restarts the image's
 * animation.
 */
package com.valnorel.app.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnorel.app.R;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // This needs the content view already set and the image background to be an
        // AnimationDrawable, or the lookup or the cast fails; it also runs when focus is lost.
        final ImageView image = (ImageView) findViewById(R.id.loaddingImage);
        AnimationDrawable animationDrawable = (AnimationDrawable) image.getBackground();
        animationDrawable.start();
    }

    public static LoadingDialog showLoadingDialog(Context context, CharSequence message, boolean indeterminate,
                                                  boolean cancelable, OnCancelListener cancelLisenter) {
        LoadingDialog dialog = new LoadingDialog(context, R.style.LoadingDialog);
        dialog.setTitle("");
        dialog.setContentView(R.layout.layout_loading_dialog);
        // Null or empty text hides the label instead of leaving an empty line.
        if (message == null || message.length() == 0) {
            dialog.findViewById(R.id.loadding_text_id).setVisibility(View.GONE);
        } else {
            TextView txt = ((TextView) dialog.findViewById(R.id.loadding_text_id));
            txt.setText(message);
        }
        // 按返回键是否取消
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelLisenter);
        // 设置居中
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // 设置背景层透明度
        lp.dimAmount = 0.2f;
        // Writes the edited attributes back so that both the centering and the 0.2 dim take
        // effect.
        dialog.getWindow().setAttributes(lp);
        dialog.show();
        return dialog;
    }
}
