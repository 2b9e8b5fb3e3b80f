/*
 * Shows transient and modal feedback: vertically centered toasts with a custom layout, one tracked
 * loading dialog, two- and one-button confirmation dialogs built from layout resources, and bottom
 * action popups. Inflation and toasts use the application context, while dialogs and popups use
 * the context passed in, which must be able to host a window. Each dialog button gets a listener
 * object built with the dialog and, for confirm buttons, the caller's listener.
 */
package com.valnorel.app.common;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.App;
import com.valnorel.app.baseView.ActionPopup;
import com.valnorel.app.custom.LoadingDialog;

public class MessageHelper {
    /**
     * Holds only the most recent loading dialog. Calling showProcessing twice overwrites the
     * reference, so dismissProcessing then closes only the second one.
     */
    private LoadingDialog mProgressHUD;

    public void showToast(String message) {
        LayoutInflater inflater = (LayoutInflater) App.getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root layout params in the XML are not applied; the
        // toast supplies its own window.
        View layout = inflater.inflate(R.layout.toast_layout, null);

        TextView text = (TextView) layout.findViewById(R.id.toast_msg);
        text.setText(message);

        Toast toast = new Toast(App.getContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Same as the one-argument overload, but also puts the drawable resource iconId into
     * toast_icon.
     */
    public void showToast(String message, int iconId) {
        LayoutInflater inflater = (LayoutInflater) App.getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.toast_layout, null);

        TextView text = (TextView) layout.findViewById(R.id.toast_msg);
        text.setText(message);

        ImageView icon = (ImageView) layout.findViewById(R.id.toast_icon);
        icon.setImageResource(iconId);

        Toast toast = new Toast(App.getContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    public void showProcessing(Context context, String message) {
        // LoadingDialog builds the dialog and show is then called on the result, so
        // showLoadingDialog must return a non-null dialog.
        mProgressHUD = LoadingDialog.showLoadingDialog(context, message, true, false, null);

        mProgressHUD.show();
    }

    public void dismissProcessing() {
        // Does nothing before the first showProcessing. The reference is never cleared, so later
        // calls dismiss the same dialog again.
        if (null != mProgressHUD) {
            mProgressHUD.dismiss();
        }
    }

    public void showPopup(Context context, String title, String msg,
            View.OnClickListener clickListener) {
        Dialog dialog = new Dialog(context);
        LayoutInflater inflater = (LayoutInflater) App.getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.popup_dialog, null);
        TextView textView1 = (TextView) dialogView.findViewById(R.id.dialog_title);
        textView1.setText(title);
        TextView textView2 = (TextView) dialogView.findViewById(R.id.dialog_msg);
        textView2.setText(msg);
        Button okButton = (Button) dialogView.findViewById(R.id.btn_ok);

        // OK gets a listener built with the dialog and the caller's listener. Cancel gets one
        // built with only the dialog, so the caller's listener is not handed to it.
        okButton.setOnClickListener(new DialogDismissDelegateListener(this, dialog, clickListener));

        Button cancelButton = (Button) dialogView.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new DialogDismissListener(this, dialog));

        // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView, or the
        // call throws.
        dialog.requestWindowFeature(1);
        // Back presses and outside touches cannot close the dialog, so only its buttons can.
        dialog.setCancelable(false);
        dialog.setContentView(dialogView);
        dialog.show();
    }

    /**
     * Same flow as showPopup, except that the message is horizontally centered and the two buttons
     * use different listener classes.
     */
    public void showPopupContentCenter(Context context, String title, String msg,
            View.OnClickListener clickListener) {
        Dialog dialog = new Dialog(context);
        LayoutInflater inflater = (LayoutInflater) App.getContext().getSystemService(
                "layout_inflater");
        View dialogView = inflater.inflate(R.layout.popup_dialog, null);
        TextView textView1 = (TextView) dialogView.findViewById(R.id.dialog_title);
        textView1.setText(title);
        TextView textView2 = (TextView) dialogView.findViewById(R.id.dialog_msg);
        // Full width lets the centring take effect. These params replace those from the layout
        // file.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins in LayoutParams are raw pixels, so this is 10 px rather than 10 dp.
        layoutParams.topMargin = 10;
        textView2.setGravity(Gravity.CENTER_HORIZONTAL);
        textView2.setLayoutParams(layoutParams);
        textView2.setText(msg);
        Button okButton = (Button) dialogView.findViewById(R.id.btn_ok);
        okButton.setOnClickListener(new DialogDismissDelegateOkListener(this, dialog,
                clickListener));
        Button cancelButton = (Button) dialogView.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new DialogDismissOnceListener(this, dialog));
        dialog.requestWindowFeature(1);
        dialog.setCancelable(false);
        dialog.setContentView(dialogView);
        dialog.show();
    }

    public void showPopupWithoutCancel(Context context, String title, String msg, String okText,
            View.OnClickListener clickListener) {
        Dialog dialog = new Dialog(context);
        LayoutInflater inflater = (LayoutInflater) App.getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // The single-button layout has no cancel button to wire.
        View dialogView = inflater.inflate(R.layout.popup_dialog_single_button, null);
        TextView textView1 = (TextView) dialogView.findViewById(R.id.dialog_title);
        textView1.setText(title);
        TextView textView2 = (TextView) dialogView.findViewById(R.id.dialog_msg);
        textView2.setText(msg);
        Button okButton = (Button) dialogView.findViewById(R.id.btn_ok);
        okButton.setText(okText);
        // With setCancelable(false) below, this button is the dialog's only way to close.
        okButton.setOnClickListener(new DialogDismissClickListener(this, dialog, clickListener));

        dialog.requestWindowFeature(1);
        dialog.setCancelable(false);
        dialog.setContentView(dialogView);
        dialog.show();
    }

    public void showBottomPopup(Context context, View anchor, String confirmText,
            View.OnClickListener clickListener) {
        // A new popup is created on each call, and nothing here keeps a reference to it.
        ActionPopup actionPopup = new ActionPopup(context);
        actionPopup.setConfirmText(confirmText);
        actionPopup.setConfirmListener(clickListener);
        actionPopup.showAtBottom(anchor);
    }

    /**
     * Adds setConfirmTextColor to the three-step setup of the overload above; confirmColor is
     * passed unchanged.
     */
    public void showBottomPopup(Context context, View anchor, String confirmText, int confirmColor,
            View.OnClickListener clickListener) {
        ActionPopup actionPopup = new ActionPopup(context);
        actionPopup.setConfirmText(confirmText);
        actionPopup.setConfirmTextColor(confirmColor);
        actionPopup.setConfirmListener(clickListener);
        actionPopup.showAtBottom(anchor);
    }
}
