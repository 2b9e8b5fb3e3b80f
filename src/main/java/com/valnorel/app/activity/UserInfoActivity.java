/*
 * Shows the profile held by the user module and lets its fields be changed. onCreate binds views
 * and click handlers, hides the account, settings, security and gender rows for non-formal users,
 * then requests the user settings. refreshUserInfo copies user_info() into the rows and starts the
 * avatar loads; onResume reruns it when the page helper reports state 5. Clicks open the avatar,
 * gender or inferiors popups, or pass a title and the current value to the modify page. Avatar
 * choices start activities through onResult with codes 300 and 301, and onActivityResult handles
 * the same codes.
 */
package com.valnorel.app.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.AppHelper;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseView.BottomPhonePopup;
import com.valnorel.app.baseView.BottomPopupListener;
import com.valnorel.app.baseView.ButtomSexPopup;
import com.valnorel.app.baseView.IntentResultListener;
import com.valnorel.app.baseView.TitleView;
import com.valnorel.app.baseView.TitleViewCallback;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.UserInfo;
import com.valnorel.app.common.Utility;
import com.valnorel.app.custom.RoundImageView;
import com.valnorel.app.module.task.ChargeActionListener;
import com.valnorel.app.module.userinfo.InforiorsPopupView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInfoActivity extends BaseActivity implements OnClickListener, IntentResultListener {

    private TitleView titleView;
    private TitleViewCallback titleCallback = new UserTitleCallback(this);
    private RelativeLayout avatarLayout;
    private RelativeLayout nicknameLayout;
    private RelativeLayout genderLayout;
    ImageView avatarImage;
    private TextView nameText;
    TextView genderText;
    private BottomPopupListener sexSelectListener = new GenderSelectListener(this);
    private RelativeLayout positionLayout;
    private TextView positionText;
    private RelativeLayout departmentLayout;
    private TextView departmentText;
    private RelativeLayout mobileLayout;
    private RelativeLayout phoneLayout;
    private TextView mobileText;
    private TextView phoneText;
    private RoundImageView superiorAvatar;
    private LinearLayout superiorRow;
    private TextView superiorNameText;
    LinearLayout inferiorsLayout;
    /**
     * Snapshot taken in refreshUserInfo. onClick and updateGender read it, so it is null until
     * refreshUserInfo has run.
     */
    UserInfo userInfo;
    private BottomPhonePopup phonePopup;
    ButtomSexPopup sexPopup;
    private InforiorsPopupView inferiorsPopup;
    private ChargeActionListener taskListener = new UserInfoTaskCallback(this);
    /**
     * Receives the scaled gallery avatar as Message.obj from onActivityResult.
     */
    Handler messageHandler = new AvatarUploadHandler(this);
    private CardView guestCard;
    private TextView guestPhoneText;
    private CardView accountCard;
    private CardView settingsCard;
    private CardView securityCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_my_info);
        bindViews();
        isAppInBackground();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after onCreate, so the rows are refilled here only when the page
        // state is 5. The state is reset first so the next resume does not refill again.
        if (GlobalStore.getPageHelper().getPageState() == 5) {
            GlobalStore.getPageHelper().resetPageState();
            refreshUserInfo();
        }
    }

    public void isAppInBackground() {
        BusinessManager.getInstance().userModule().setting(new UserInfoSuccessCallback(this), new UserInfoSilentErrorCallback(this));
    }

    private void bindViews() {
        titleView = (TitleView) findViewById(R.id.titleView);
        titleView.setTitleType(12, getString(R.string.title_view_my));
        titleView.setCallback(titleCallback);

        avatarLayout = (RelativeLayout) findViewById(R.id.avatarLayout);
        avatarLayout.setOnClickListener(this);

        nicknameLayout = (RelativeLayout) findViewById(R.id.nickNameLayout);
        nicknameLayout.setOnClickListener(this);

        avatarImage = (ImageView) findViewById(R.id.avatar_img);
        nameText = (TextView) findViewById(R.id.name_text_view);

        genderLayout = (RelativeLayout) findViewById(R.id.genderLayout);
        genderText = (TextView) findViewById(R.id.gender_text_view);
        genderLayout.setOnClickListener(this);
        // The superior's name goes into the view with id job_position_text_view, and the position
        // below goes into job_number_text_view.
        superiorNameText = (TextView) findViewById(R.id.job_position_text_view);

        positionLayout = (RelativeLayout) findViewById(R.id.jobPositionLayout);
        positionText = (TextView) findViewById(R.id.job_number_text_view);
        departmentLayout = (RelativeLayout) findViewById(R.id.departmentLayout);
        departmentText = (TextView) findViewById(R.id.department_text_view);

        mobileLayout = (RelativeLayout) findViewById(R.id.mobileLayout);
        mobileText = (TextView) findViewById(R.id.mobile_text_view);
        mobileLayout.setOnClickListener(this);

        phoneLayout = (RelativeLayout) findViewById(R.id.phoneLayout);
        phoneText = (TextView) findViewById(R.id.phone_text_view);
        phoneLayout.setOnClickListener(this);

        superiorAvatar = (RoundImageView) findViewById(R.id.superiorAvatarImage);
        inferiorsLayout = (LinearLayout) findViewById(R.id.inferiorsLayout);
        inferiorsLayout.setOnClickListener(this);

        superiorRow = (LinearLayout) findViewById(R.id.superiorAvatarRow);
        phonePopup = (BottomPhonePopup) findViewById(R.id.choose_picture);
        phonePopup.setCallBack(this);

        sexPopup = (ButtomSexPopup) findViewById(R.id.popupWindow);
        sexPopup.setButtonText(getString(R.string.alert_menu_item_male), getString(R.string.alert_menu_item_female));
        sexPopup.setButtomSexPopClickListener(sexSelectListener);

        inferiorsPopup = (InforiorsPopupView) findViewById(R.id.inferiorsPopup);

        guestCard = (CardView) findViewById(R.id.guestCard);
        guestPhoneText = (TextView) findViewById(R.id.guestPhoneText);

        accountCard = (CardView) findViewById(R.id.accountCard);
        settingsCard = (CardView) findViewById(R.id.settingsCard);

        securityCard = (CardView) findViewById(R.id.securityCard);

        // Non-formal users get the guest card showing their mobile number; their gender row and
        // account, settings and security cards are hidden.
        if (BusinessManager.getInstance().userModule().isFormalUser()) {
            guestCard.setVisibility(View.GONE);

        } else {
            guestCard.setVisibility(View.VISIBLE);

            genderLayout.setVisibility(View.GONE);
            accountCard.setVisibility(View.GONE);
            settingsCard.setVisibility(View.GONE);
            securityCard.setVisibility(View.GONE);

            guestPhoneText.setText(BusinessManager.getInstance().userModule().mobile_phone_number());
        }
    }

    final void refreshUserInfo() {
        // user_info() must return non-null, since every row below reads from it.
        userInfo = BusinessManager.getInstance().userModule().user_info();

        if (!TextUtils.isEmpty(userInfo.fullname)) {
            nameText.setText(userInfo.fullname);
        } else {
            // An empty full name falls back to the sex_unknow string resource rather than a blank.
            nameText.setText(getString(R.string.sex_unknow));
        }

        if (!TextUtils.isEmpty(userInfo.gender)) {
            // Only "M", in any case, shows 男; every other non-empty value shows 女.
            genderText.setText(userInfo.gender.equalsIgnoreCase("M") ? "男" : "女");
        } else {
            genderText.setText("");
        }

        // Each remaining text row shows its field or is cleared to "" when empty, so text from an
        // earlier refresh does not linger.
        if (!TextUtils.isEmpty(userInfo.superior_fullname)) {
            superiorNameText.setText(userInfo.superior_fullname);
        } else {
            superiorNameText.setText("");
        }

        if (!TextUtils.isEmpty(userInfo.position)) {
            positionText.setText(userInfo.position);
        } else {
            positionText.setText("");
        }

        if (!TextUtils.isEmpty(userInfo.department_name)) {
            departmentText.setText(userInfo.department_name);
        } else {
            departmentText.setText("");
        }

        if (!TextUtils.isEmpty(userInfo.mobile_phone_number)) {
            mobileText.setText(userInfo.mobile_phone_number);
        } else {
            mobileText.setText("");
        }

        if (!TextUtils.isEmpty(userInfo.phone_number)) {
            phoneText.setText(userInfo.phone_number);
        } else {
            phoneText.setText("");
        }

        // When the inferior list is null or empty, setData is skipped and the popup keeps its old
        // data.
        if (null != userInfo.inforior_ids && userInfo.inforior_ids.size() > 0) {
            inferiorsPopup.setData(getString(R.string.project_list_search_type_inferior), userInfo.inforior_ids);
        }

        // The user's own avatar is requested on every refresh.
        BusinessManager.getInstance().userModule().userAvatar(new AvatarBitmapCallback(this), new AvatarDefaultErrorCallback(this));

        // A null superior_id skips the superior avatar request, leaving superiorAvatar as it was.
        if (null != userInfo.superior_id) {
            loadSuperiorAvatar(userInfo.superior_id, superiorAvatar);
        }

        if (null != userInfo.inforior_ids && userInfo.inforior_ids.size() != 0) {
            // Posted to the layout's message queue, so it runs later on the UI thread rather than
            // inside this refresh.
            inferiorsLayout.post(new UserInfoRefreshRunnable(this));
        }
    }

    /**
     * Requests one user's avatar by id. Both callbacks hold the given image view, so the result is
     * tied to that view.
     */
    private void loadSuperiorAvatar(Integer user_id, RoundImageView imageView) {
        BusinessManager.getInstance().userModule().noticeAvatar(
                user_id,
                new ProfileImageBitmapCallback(this, imageView),
                new ProfileImageErrorCallback(this, imageView));

    }

    @Override
    protected Define.KEY_PAGEID getPageId() {
        return Define.KEY_PAGEID.PAGE_USER;
    }

    @Override
    public void onClick(View v) {
        // The avatar, gender and inferiors rows open their popups; the nickname, mobile and phone
        // rows fall through to the else branch, which opens the modify page.
        if (v == avatarLayout) {
            phonePopup.show();
        } else if (v == genderLayout) {
            sexPopup.show();
        } else if (v == inferiorsLayout) {
            inferiorsPopup.show();
        } else {
            // Example: tapping mobileLayout sends key_title_name = the userinfo_mobileNo string
            // and key_edit_content = the module's mobile_phone_number(), plus "data" = userInfo.
            Map<String, Object> data = new HashMap<String, Object>();
            if (v == nicknameLayout) {
                data.put("key_title_name", getString(R.string.userinfo_nikename));
                data.put("key_edit_content", BusinessManager.getInstance().userModule().nickName());
            } else if (v == mobileLayout) {
                data.put("key_title_name", getString(R.string.userinfo_mobileNo));
                data.put("key_edit_content", BusinessManager.getInstance().userModule().mobile_phone_number());
            } else if (v == phoneLayout) {
                data.put("key_title_name", getString(R.string.userinfo_phone));
                data.put("key_edit_content", BusinessManager.getInstance().userModule().phone_number());
            }

            // Sent for every row, and null if refreshUserInfo has not run yet.
            data.put("data", userInfo);

            GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_MODIFY_USER_INFO, data);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        // A cancelled or failed pick returns here without hiding phonePopup.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 300:
                // Request 300 reads a fixed file, avatar.jpg under Utility.getWritablePath(), so
                // the launched activity must have written the image there.
                String tempFilePath = Utility.getWritablePath() + "/" + "avatar" + ".jpg";

                // Scaled to 128×128 for display. The upload below sends the file path, not this
                // bitmap, with no callbacks.
                Bitmap bitmap = Utility.zoomBitmap("avatar.jpg", BitmapFactory.decodeFile(tempFilePath), 128, 128);
                avatarImage.setImageBitmap(bitmap);
                BusinessManager.getInstance().userModule().changeUserAvatar(tempFilePath, null, null);
                phonePopup.hide();
                break;

            case 301:
                try {
                    // Request 301 resolves the returned Uri to a file path through the MediaStore
                    // DATA column.
                    Uri thisUri = imageReturnedIntent.getData();

                    String[] proj = {MediaStore.Images.Media.DATA};

                    Cursor cursor = this.getContentResolver().query(thisUri, proj, null, null, null);

                    if (cursor != null) {
                        try {
                        // On an empty cursor the getString below throws, and the outer catch shows
                        // the bad_pic_message toast.
                        cursor.moveToFirst();
                        String fileName = cursor.getString(cursor.getColumnIndex(proj[0]));

                        if (fileName != null) {
                            Bitmap avatar = Utility.zoomBitmap("avatar.jpg", BitmapFactory.decodeFile(fileName), 128, 128);
                            Message msg = Message.obtain();
                            msg.obj = avatar;
                            // The bitmap is handed to messageHandler instead of being set on the
                            // view here.
                            messageHandler.sendMessage(msg);
                        } else {
                            // With no file path in the DATA column, the image is read from the Uri
                            // itself instead.
                            handleGalleryUri(thisUri);
                        }

                        } finally {
                            // Closed in finally so the cursor is released even when decoding
                            // throws.
                            cursor.close();
                        }
                    }

                } catch (Exception e) {
                    // Any failure in the 301 path, including a null intent or Uri, ends in this
                    // toast; the popup is still hidden below.
                    GlobalStore.getMessageHelper().showToast(getString(R.string.bad_pic_message));
                }

                phonePopup.hide();
                break;

            default:
                break;
        }
    }

    private void handleGalleryUri(Uri uri) {
        // DISPLAY_NAME is only checked for presence here; the image itself is read from the Uri on
        // a new background thread.
        String[] proj = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
        Cursor returnCursor = this.getContentResolver().query(uri, proj, null, null, null);

        if (returnCursor != null) {
            returnCursor.moveToFirst();
            // getColumnIndex gives -1 when the provider lacks the column; then no load is started
            // and nothing else happens.
            if (returnCursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME) != -1) {
                new Thread(new AvatarLoadRunnable(this, uri)).start();
            }
            returnCursor.close();
        }
    }

    @Override
    public void onResult(Intent intent, int resultCode) {

        // The popup's result code is reused as the request code, so onActivityResult sees the same
        // 300 or 301. Other codes start nothing.
        switch (resultCode) {
            case 300:
                startActivityForResult(intent, 300);
                break;
            case 301:
                startActivityForResult(intent, 301);
                break;
            default:
                break;
        }
    }

    /**
     * changeUserInfo takes the whole profile, so every current field is resent unchanged alongside
     * the new gender.
     */
    void updateGender(String gender) {
        BusinessManager.getInstance().userModule().changeUserInfo(
                userInfo.code_number, userInfo.department_name, userInfo.email, userInfo.fullname, gender,
                userInfo.groups, userInfo.inforior_ids, userInfo.last_login, userInfo.mobile_phone_number,
                userInfo.phone_number, userInfo.position, userInfo.state, userInfo.superior_fullname, userInfo.superior_id,
                new UserInfoVoidCallback(this),
                new UserInfoEmptyErrorCallback(this));
    }

    void showInferiors(int viewWidth, List<Integer> id_list) {
        final int avatarBitmapWidth = AppHelper.dpToPx(this, 31.0F);
        // viewWidth must be at least one 31 dp slot. Below that, number is 0 and the division for
        // count throws ArithmeticException.
        int number = viewWidth / avatarBitmapWidth;
        int idAmount = id_list.size();
        // Example: 31 dp at 1x density is 31 px, so a 300 px view fits 9 avatars. 20 ids give
        // 20/9+1 = 3 rows of 9, 9 and 2; 18 ids also give 3 rows, the last one empty.
        int count = idAmount / number + 1;
        // Old rows are removed first, so repeated calls rebuild the grid instead of appending to
        // it.
        inferiorsLayout.removeAllViews();

        for (int i = 0; i < count; i++) {
            LinearLayout rowLayout = new LinearLayout(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppHelper.dpToPx(this, 31.0F));

            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            rowLayout.setGravity(Gravity.RIGHT);

            // Covers ids i*number up to (i+1)*number - 1, stopping early at the end of the list.
            for (int j = (i * number); j < ((i + 1) * number) && j < idAmount; j++) {
                RoundImageView imageView = new RoundImageView(this);
                // Each avatar is 30 dp with a 1 dp left margin; every avatar except the first in a
                // row also gets a 1 dp right margin.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AppHelper.dpToPx(this, 30.0F), AppHelper.dpToPx(this, 30.0F));

                layoutParams.leftMargin = AppHelper.dpToPx(this, 1.0F);

                if (j != i * number) {
                    layoutParams.rightMargin = AppHelper.dpToPx(this, 1.0F);
                }

                imageView.setLayoutParams(layoutParams);
                rowLayout.addView(imageView);

                // One avatar request per id. Its callbacks hold this image view, so each result
                // goes to its own slot.
                BusinessManager.getInstance().userModule().noticeAvatar(
                        id_list.get(j),
                        new AvatarImageBitmapCallback(this, imageView),
                        new AvatarImageErrorCallback(this, imageView));

            }

            inferiorsLayout.addView(rowLayout, lp);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes one popup at a time, in this order, and leaves the page only when none is
        // shown.
        if (inferiorsPopup.isShown()) {
            inferiorsPopup.hide();
        } else if (sexPopup.isShown()) {
            sexPopup.hide();
        } else if (phonePopup.isShown()) {
            phonePopup.hide();
        } else {
            super.onBackPressed();
        }
    }

}
