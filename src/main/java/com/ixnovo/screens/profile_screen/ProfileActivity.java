package com.ixnovo.screens.profile_screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;

import app.core.ViewIds;
import app.ui.binding.AbstractChangePasswordBinding;
import app.base.BaseActivity;
import app.base.BaseViewModel;
import app.listener.ActionBooleanListener;
import app.listener.ConfirmDialog;
import app.meeting.ImageLoader;
import app.profile.LogoutDialogListener;
import app.profile.ProfileView;
import app.profile.ProfileViewModel;

import app.validation.rule.f;

import in.icall.R;

import j.b.k.g;

import java.io.File;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ProfileActivity extends BaseActivity implements ProfileView {
    public HashMap _$_findViewCache;

    @Override
    public int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    public BaseViewModel createViewModel() {
        return (ProfileViewModel)h.a.a.p_2.b(this).a.c().a(Reflection.getOrCreateKotlinClass(ProfileViewModel.class), null, null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((AbstractChangePasswordBinding)getBinding()).setPresenter((ProfileViewModel)getViewModel());
        ((ProfileViewModel)getViewModel()).view = this;
        w((Toolbar)_$_findCachedViewById(ViewIds.toolbar));
        j.b.k.a actionBar = s();
        if (actionBar!=null) {
            actionBar.m(true);
        }
        AppCompatImageView profileImg = (AppCompatImageView)_$_findCachedViewById(ViewIds.profileImg);
        Intrinsics.checkExpressionValueIsNotNull(profileImg, "profileImg");
        // The image comes from saved user preferences, so it shows the stored profile picture
        // until a new one is picked.
        ImageLoader.loadImage(profileImg, ((ProfileViewModel)getViewModel()).getUserPreferences().getProfileImage());
        AppCompatTextView profileMeetingCountInfo = (AppCompatTextView)_$_findCachedViewById(ViewIds.profileMeetingCountInfo);
        Intrinsics.checkExpressionValueIsNotNull(profileMeetingCountInfo, "profileMeetingCountInfo");
        ProfileViewModel presenter = (ProfileViewModel)getViewModel();
        int userMeetingCount = presenter.getUserPreferences().getMeetingCount();
        String meetingLimit = presenter.getUserPreferences().getMeetingLimit();
        // The count is passed as an Integer and the limit as a String, so the format string must
        // accept both in that order.
        String string = presenter.getContext().getString(R.string.info_meeting_count, Integer.valueOf(userMeetingCount), meetingLimit);
        Intrinsics.checkExpressionValueIsNotNull(string, "mContext.getString(R.str…eeting_count, arg1, arg2)");
        // From API 24 the two-argument fromHtml is used with flag 0, the legacy mode. Older
        // devices only have the one-argument form.
        profileMeetingCountInfo.setText(Build.VERSION.SDK_INT>=24? Html.fromHtml(string, 0): Html.fromHtml(string));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_profile, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem==null) Intrinsics.throwParameterIsNullException("item");
        // Every item except logout, including the up arrow enabled above, goes to the default
        // handling.
        if (menuItem.getItemId()!=R.id.action_logout) {
            return super.onOptionsItemSelected(menuItem);
        }
        g.a builder = new g.a(this);
        AlertController.b params = builder.a;
        params.f = "Logout";
        params.h = "Are you sure you want to logout?";
            // Logging out goes only through LogoutDialogListener, and only after the user confirms
            // in this dialog.
            LogoutDialogListener dialogClickListener = new LogoutDialogListener(ProfileActivity.this);
            AlertController.b positiveParams = builder.a;
            positiveParams.i = "Yes";
            positiveParams.j = dialogClickListener;
        AlertController.b negativeParams = builder.a;
        negativeParams.k = "No";
        negativeParams.l = null;
        builder.c();
        // Returning true marks the logout item as handled, so no other handler sees it.
        return true;
    }

    @Override
    public boolean isValid() {
        e.k.a.a.c.a validator = new e.k.a.a.c.a();
        TextInputLayout nameEtLyt = (TextInputLayout)_$_findCachedViewById(ViewIds.nameEtLyt);
        Intrinsics.checkExpressionValueIsNotNull(nameEtLyt, "nameEtLyt");
        validator.a(nameEtLyt, new f(R.string.error_empty_name));
        TextInputLayout emailEtLyt = (TextInputLayout)_$_findCachedViewById(ViewIds.emailEtLyt);
        Intrinsics.checkExpressionValueIsNotNull(emailEtLyt, "emailEtLyt");
        validator.a(emailEtLyt, new f(R.string.error_empty_email), new e.k.a.a.b.b(R.string.error_invalid_email));
        return validator.c();
    }

    @Override
    public void showError5(String str) {
        // The null check runs before the dialog is built, so the dialog never shows a null
        // message.
        if (str==null) Intrinsics.throwParameterIsNullException("message");

        NoOpCallback noOpCallback = NoOpCallback.INSTANCE;
        ConfirmDialog dialog = new ConfirmDialog(ProfileActivity.this);
        dialog.message = str;
        dialog.listener = new ActionBooleanListener(noOpCallback);
        dialog.buttonText = "Hide";
        // The dialog cannot be cancelled, and its button runs NoOpCallback, so pressing the button
        // adds no action of its own.
        dialog.cancelable = false;
        dialog.show();
    }

    @Override
    public void navigateBack() {
        // The same request code, 2404, is used whether the chooser dialog opens or the picker
        // starts directly.
        e.k.a.b.b.a imagePickerBuilder = new e.k.a.b.b.a(this);
        imagePickerBuilder.c = true;
        imagePickerBuilder.f = 1048576L;
        imagePickerBuilder.d = 1080;
        imagePickerBuilder.e_3 = 1080;
        // In this branch the user first picks a source. The camera row passes 0 and the gallery
        // row passes 1, and both share one result callback and one dialog.
        if (imagePickerBuilder.a_4==e.k.a.b.f.a.BOTH) {
            Activity context = imagePickerBuilder.h;
            e.k.a.b.a resultCallback = new e.k.a.b.a(imagePickerBuilder, 2404);
            if (context==null) Intrinsics.throwParameterIsNullException("context");
            View customView = LayoutInflater.from(context).inflate(e.k.a.b.d.dialog_choose_app, null);
            g.a builder = new g.a(context);
            AlertController.b titleParams = builder.a;
            titleParams.f = titleParams.a.getText(e.k.a.b.e_2.title_choose_image_provider);
            builder.b(customView);
                e.k.a.b.i.a dialogListener = new e.k.a.b.i.a(resultCallback);
                builder.a.n = dialogListener;
                e.k.a.b.i.b dialogCancelListener = new e.k.a.b.i.b(resultCallback);
                AlertController.b cancelParams = builder.a;
                cancelParams.k = cancelParams.a.getText(e.k.a.b.e_2.action_cancel);
                builder.a.l = dialogCancelListener;
            g dialog = builder.c();
            Intrinsics.checkExpressionValueIsNotNull(customView, "customView");
            ((LinearLayout)customView.findViewById(e.k.a.b.c.lytCameraPick)).setOnClickListener(new unnamed.PickClickListener(0, resultCallback, dialog));
            ((LinearLayout)customView.findViewById(e.k.a.b.c.lytGalleryPick)).setOnClickListener(new unnamed.PickClickListener(1, resultCallback, dialog));
            // Returning here keeps the picker from also being started directly below.
            return;
        }
        imagePickerBuilder.a(2404);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // The request code is not checked, so any RESULT_OK result is treated as a picked image.
        super.onActivityResult(i, i2, intent);
        Uri data;
        // -1 is Activity.RESULT_OK.
        if (i2==-1) {
            ProfileViewModel presenter = (ProfileViewModel)getViewModel();
            String filePath = intent!=null? intent.getStringExtra("extra.file_path"): null;
            File file = filePath!=null? new File(filePath): null;
            // Set before the preview is loaded. A missing "extra.file_path" leaves imageFile null.
            presenter.imageFile = file;
            AppCompatImageView profileImg = (AppCompatImageView)_$_findCachedViewById(ViewIds.profileImg);
            Intrinsics.checkExpressionValueIsNotNull(profileImg, "profileImg");
            data = intent==null? null: intent.getData();
            // A RESULT_OK intent must carry a data Uri. Without one, throwNpe raises a
            // NullPointerException here.
            if (data==null) Intrinsics.throwNpe();
            Intrinsics.checkExpressionValueIsNotNull(data, "data?.data!!");
            Context context = profileImg.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            m.h_2 loader = m.b.a(context);
            Context context2 = profileImg.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context2, "context");
            m.y.f requestBuilder = new m.y.f(context2);
            requestBuilder.b_3 = data;
            requestBuilder.c(profileImg);
            requestBuilder.a(new m.b0.a());
            loader.a(requestBuilder.b());
        } else if (i2==64) {
            String str = intent!=null? intent.getStringExtra("extra.error"): null;
            // Falls back to a fixed text when the result has no "extra.error" extra or no intent
            // at all.
            if (str==null) str = "Unknown Error!";
            // Toast length 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this, str, 0).show();
        }
    }

    public static final ProfileViewModel access$getPresenter(ProfileActivity profileActivity) {
        return (ProfileViewModel)profileActivity.getViewModel();
    }

    /**
     * Lazy id-to-view cache. A null lookup is stored but is searched again on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache==null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View)_$_findViewCache.get(Integer.valueOf(i));
        if (view==null) {
            view = findViewById(i);
            _$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
