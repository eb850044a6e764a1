/*
 * Runs the profile screen. onCreate binds a ProfileViewModel from Koin, shows the profile image
 * and an HTML-formatted line with the remaining meetings and plan name, and sets up the toolbar.
 * The options menu asks for confirmation before logging out. navigateBack opens an image picker,
 * either directly or through a camera-or-gallery chooser. onActivityResult stores the picked file
 * in the view model and shows the image circle-cropped through Coil. isValid checks the name and
 * email fields, and showMessage shows a non-cancelable dialog.
 */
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;

import app.ui.binding.ProfileBinding;
import app.base.BaseActivity;
import app.base.BaseViewModel;
import app.listener.ActionBooleanListener;
import app.listener.ConfirmDialog;
import app.meeting.ImageLoader;
import app.profile.LogoutDialogListener;
import app.profile.ProfileView;
import app.profile.ProfileViewModel;

import app.ui.wiring.Picker;
import app.ui.wiring.ResultCallback;
import app.ui.wiring.model.Result;
import app.validation.model.Validator;
import app.validation.rule.EmailRule;
import app.validation.rule.RequiredRule;

import coil.Coil;
import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;

import in.icall.R;


import java.io.File;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;

public final class ProfileActivity extends BaseActivity implements ProfileView {
    public HashMap _$_findViewCache;

    @Override
    public int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    public BaseViewModel createViewModel() {
        // Resolves the view model from the Koin container by its class, with no qualifier and no
        // parameters.
        return (ProfileViewModel)ComponentCallbackExtKt.getKoin(this).get(Reflection.getOrCreateKotlinClass(ProfileViewModel.class), null, null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((ProfileBinding)getBinding()).setViewModel((ProfileViewModel)getViewModel());
        ((ProfileViewModel)getViewModel()).view = this;
        setSupportActionBar((Toolbar)_$_findCachedViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar!=null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        AppCompatImageView profileImg = (AppCompatImageView)_$_findCachedViewById(R.id.profileImg);
        Intrinsics.checkExpressionValueIsNotNull(profileImg, "profileImg");
        // The image comes from the profile the view model already holds, so that profile must be
        // available by the time onCreate runs.
        ImageLoader.loadImage(profileImg, ((ProfileViewModel)getViewModel()).getProfile().getImage());
        AppCompatTextView profileMeetingCountInfo = (AppCompatTextView)_$_findCachedViewById(R.id.profileMeetingCountInfo);
        Intrinsics.checkExpressionValueIsNotNull(profileMeetingCountInfo, "profileMeetingCountInfo");
        ProfileViewModel presenter = (ProfileViewModel)getViewModel();
        int userMeetingCount = presenter.getProfile().getRemainingMeetings();
        String meetingLimit = presenter.getProfile().getPlanName();
        // The format string takes the remaining-meeting count and the plan name. For example, 3
        // and "Basic" fill its two placeholders before the HTML is parsed.
        String string = presenter.getContext().getString(R.string.info_meeting_count, Integer.valueOf(userMeetingCount), meetingLimit);
        Intrinsics.checkExpressionValueIsNotNull(string, "mContext.getString(R.str…eeting_count, arg1, arg2)");
        // The two-argument Html.fromHtml only exists from API 24; flags 0 is the legacy mode, and
        // older devices use the deprecated one-argument form.
        profileMeetingCountInfo.setText(Build.VERSION.SDK_INT>=24? Html.fromHtml(string, 0): Html.fromHtml(string));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_profile, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem==null) Intrinsics.checkNotNullParameter(null, "item");
        // Items other than logout fall through to the default handling, such as the Up arrow.
        if (menuItem.getItemId()!=R.id.action_logout) {
            return super.onOptionsItemSelected(menuItem);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Logout");
        builder.setMessage("Are you sure you want to logout?");
            LogoutDialogListener dialogClickListener = new LogoutDialogListener(ProfileActivity.this);
            // Only "Yes" runs the logout listener; "No" has no listener, so it just dismisses the
            // dialog. Returning true marks the logout item as handled.
            builder.setPositiveButton("Yes", dialogClickListener);
        builder.setNegativeButton("No", null);
        builder.show();
        return true;
    }

    @Override
    public boolean isValid() {
        // The name only has to be present. The email must be present and must also pass EmailRule,
        // which has its own error message.
        Validator validator = new Validator();
        TextInputLayout nameEtLyt = (TextInputLayout)_$_findCachedViewById(R.id.nameEtLyt);
        Intrinsics.checkExpressionValueIsNotNull(nameEtLyt, "nameEtLyt");
        validator.add(nameEtLyt, new RequiredRule(R.string.error_empty_name));
        TextInputLayout emailEtLyt = (TextInputLayout)_$_findCachedViewById(R.id.emailEtLyt);
        Intrinsics.checkExpressionValueIsNotNull(emailEtLyt, "emailEtLyt");
        validator.add(emailEtLyt, new RequiredRule(R.string.error_empty_email), new EmailRule(R.string.error_invalid_email));
        return validator.validate();
    }

    @Override
    public void showMessage(String str) {
        // A null message throws here, before any dialog is built.
        if (str==null) Intrinsics.checkNotNullParameter(null, "message");

        NoOpCallback noOpCallback = NoOpCallback.INSTANCE;
        ConfirmDialog dialog = new ConfirmDialog(ProfileActivity.this);
        dialog.message = str;
        // Tapping "Hide" runs the no-op action. Because the dialog is not cancelable, that button
        // is the only way to close it.
        dialog.callback = new ActionBooleanListener(noOpCallback);
        dialog.positiveLabel = "Hide";
        dialog.cancelable = false;
        dialog.show();
    }

    @Override
    public void navigateBack() {
        Picker.Builder imagePickerBuilder = new Picker.Builder(this);
        // The picker is set to crop, with a maximum size of 1048576 and a 1080 by 1080 maximum
        // width and height.
        imagePickerBuilder.crop = true;
        imagePickerBuilder.maxSize = 1048576L;
        imagePickerBuilder.maxWidth = 1080;
        imagePickerBuilder.maxHeight = 1080;
        // When the provider is BOTH, the user first picks a source in a custom dialog. Otherwise
        // the picker starts directly. Both paths use request code 2404.
        if (imagePickerBuilder.provider==Result.BOTH) {
            Activity context = imagePickerBuilder.activity;
            // The callback carries the builder and request code, so whichever row is tapped starts
            // the same configured picker.
            ResultCallback resultCallback = new ResultCallback(imagePickerBuilder, 2404);
            if (context==null) Intrinsics.checkNotNullParameter(null, "context");
            View customView = LayoutInflater.from(context).inflate(R.layout.dialog_choose_app, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.title_choose_image_provider);
            builder.setView(customView);
                // Cancelling the dialog, or its cancel button, picks nothing.
                builder.setNegativeButton(R.string.action_cancel, null);
            AlertDialog dialog = builder.show();
            Intrinsics.checkExpressionValueIsNotNull(customView, "customView");
            ((LinearLayout)customView.findViewById(R.id.lytCameraPick)).setOnClickListener(new unnamed.PickClickListener(0, resultCallback, dialog));
            ((LinearLayout)customView.findViewById(R.id.lytGalleryPick)).setOnClickListener(new unnamed.PickClickListener(1, resultCallback, dialog));
            return;
        }
        imagePickerBuilder.start(2404);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // Only the result code is checked here, so any request code that returns a result reaches
        // this logic.
        super.onActivityResult(i, i2, intent);
        Uri data;
        // -1 is Activity.RESULT_OK.
        if (i2==-1) {
            ProfileViewModel presenter = (ProfileViewModel)getViewModel();
            // A missing file-path extra leaves imageFile null. The assignment happens before the
            // URI check below, so it still stands if that check throws.
            String filePath = intent!=null? intent.getStringExtra("extra.file_path"): null;
            File file = filePath!=null? new File(filePath): null;
            presenter.imageFile = file;
            AppCompatImageView profileImg = (AppCompatImageView)_$_findCachedViewById(R.id.profileImg);
            Intrinsics.checkExpressionValueIsNotNull(profileImg, "profileImg");
            data = intent==null? null: intent.getData();
            // A successful result without a data URI throws here and the image is not updated.
            if (data==null) Intrinsics.throwNpe();
            Intrinsics.checkExpressionValueIsNotNull(data, "data?.data!!");
            Context context = profileImg.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            coil.ImageLoader loader = Coil.imageLoader(context);
            Context context2 = profileImg.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context2, "context");
            // The request loads the URI into profileImg with a circle crop and is queued
            // asynchronously on the app's shared Coil loader.
            ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context2);
            requestBuilder.data(data);
            requestBuilder.target(profileImg);
            requestBuilder.transformations(new CircleCropTransformation());
            loader.enqueue(requestBuilder.build());
        } else if (i2==64) {
            String str = intent!=null? intent.getStringExtra("extra.error"): null;
            if (str==null) str = "Unknown Error!";
            Toast.makeText(this, str, 0).show();
        }
    }

    /**
     * Returns the activity's view model cast to ProfileViewModel; the cast relies on
     * createViewModel having supplied that type.
     */
    public static final ProfileViewModel getPresenter(ProfileActivity profileActivity) {
        return (ProfileViewModel)profileActivity.getViewModel();
    }

    public View _$_findCachedViewById(int i) {
        // The cache map is built lazily on the first lookup.
        if (_$_findViewCache==null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View)_$_findViewCache.get(Integer.valueOf(i));
        // A missing view is stored as null, so it misses the cache and findViewById runs again on
        // the next request.
        if (view==null) {
            view = findViewById(i);
            _$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
