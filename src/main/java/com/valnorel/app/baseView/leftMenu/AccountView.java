/*
 * A RelativeLayout that inflates the account_view layout into itself and fills a name, a position
 * line and an avatar from the user module of BusinessManager. Every constructor calls initView, so
 * the three child views exist before setData runs. setData picks a logged-in or logged-out
 * display. For a logged-in user it passes the avatar request to the user module with
 * AccountAvatarCallback and AccountErrorCallback, which write into avatarView.
 */
package com.valnorel.app.baseView.leftMenu;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.App;
import com.valnorel.app.business.BusinessManager;

public class AccountView extends RelativeLayout {
    private Context context;
    private View rootView;
    private TextView nameView;
    private TextView positionView;
    /**
     * Package-private so the avatar callbacks in this package can set its image.
     */
    ImageView avatarView;
    private boolean loggedIn = false;
    private boolean formalUser = false;

    public AccountView(Context context) {
        super(context);
        initView(context);
    }

    public AccountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AccountView(Context context, AttributeSet attrs, int def) {
        super(context, attrs, def);
        initView(context);
    }

    public void setData() {
        try{
            loggedIn = BusinessManager.getInstance().userModule().isLogin();
            formalUser = BusinessManager.getInstance().userModule().isFormalUser();
            if (loggedIn) {
                positionView.setVisibility(VISIBLE);
                // The position shows only for a formal user with a non-empty position; any other
                // logged-in user gets it hidden.
                if (formalUser) {
                    String job = BusinessManager.getInstance().userModule().position();
                    if (TextUtils.isEmpty(job)) {
                        positionView.setVisibility(GONE);
                    } else {
                        positionView.setText(job);
                    }
                } else {
                    positionView.setVisibility(GONE);
                }
                String fullName = BusinessManager.getInstance().userModule().nickName();
                if (TextUtils.isEmpty(fullName)) {
                    // A missing nickname falls back to a fixed string resource instead of an empty
                    // name.
                    nameView.setText(App.getString2(R.string.doc_wisdom));
                } else {
                    nameView.setText(fullName);
                }
                // The avatar is set later by one of the two callbacks, not here.
                BusinessManager.getInstance().userModule().userAvatar(new AccountAvatarCallback(this),
                    new AccountErrorCallback(this));
            } else {
                positionView.setVisibility(GONE);
                avatarView.setImageResource(R.mipmap.avatar_default);
                nameView.setText(context.getString(R.string.login_regist));
            }
        }catch(Exception e){
            Log.e("AccountView", "setData failed", e);
        }
    }

    private void initView(Context context) {
        this.context = context;
        // Passing this as root attaches the layout's children to this view and returns this view,
        // so the lookups below search this view.
        this.rootView = LayoutInflater.from(context).inflate(R.layout.account_view, this);
        this.nameView = (TextView)this.rootView.findViewById(R.id.nameView);
        this.positionView = (TextView)this.rootView.findViewById(R.id.position);
        this.avatarView = (ImageView)this.rootView.findViewById(R.id.avatarView);
    }
}
