/*
 * Runs the join-meeting screen. A MeetingPresenter from Koin is bound to the layout and given this
 * activity as its MeetingView, and the title and meeting-ID fields are prefilled from the last two
 * path segments of the link that opened the screen. isValid checks the meeting ID and PIN fields.
 * showMeeting hands a meeting to JitsiVideoCallManager and closes the screen once the call reports
 * true. Views are looked up through an id cache kept for the life of the activity.
 */
package com.ixnovo.screens.join_meeting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.ixnovo.data.model.Meeting;

import app.ui.binding.MeetingPinBinding;
import app.base.BaseActivity;
import app.base.BaseViewModel;
import app.meeting.join.MeetingPresenter;
import app.meeting.join.MeetingView;
import app.video.JitsiVideoCallManager;

import app.validation.model.Validator;
import app.validation.rule.MinLengthRule;
import app.validation.rule.RequiredRule;

import in.icall.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;

public final class JoinMeetingActivity extends BaseActivity implements MeetingView {
    /**
     * Maps view id to View; it is created on the first lookup and then reused for the activity's
     * lifetime.
     */
    public HashMap _$_findViewCache;

    @Override
    public int getLayoutId() {
        return R.layout.activity_join_meeting;
    }

    @Override
    public BaseViewModel createViewModel() {
        // Resolves the presenter from the Koin container by its class, with no qualifier and no
        // parameters.
        return (MeetingPresenter)ComponentCallbackExtKt.getKoin(this).get(Reflection.getOrCreateKotlinClass(MeetingPresenter.class), null, null);
    }

    @Override
    public boolean isValid() {
        // The meeting ID only has to be present. The PIN must be present and at least 4 characters
        // long, so "123" fails with the invalid-PIN message. The answer is whatever validate
        // returns after both fields are registered.
        Validator validator = new Validator();
        TextInputLayout meetingIdEtLyt = (TextInputLayout)_$_findCachedViewById(R.id.meetingIdEtLyt);
        Intrinsics.checkExpressionValueIsNotNull(meetingIdEtLyt, "meetingIdEtLyt");
        validator.add(meetingIdEtLyt, new RequiredRule(R.string.error_empty_meeting_id));
        TextInputLayout pinEtLyt = (TextInputLayout)_$_findCachedViewById(R.id.pinEtLyt);
        Intrinsics.checkExpressionValueIsNotNull(pinEtLyt, "pinEtLyt");
        validator.add(pinEtLyt, new RequiredRule(R.string.error_empty_meeting_pin), new MinLengthRule(4, R.string.error_invalid_meeting_pin));
        return validator.validate();
    }

    @Override
    public void showMeeting(Meeting meeting) {
        // A null meeting throws here, before any call is started.
        if (meeting==null) Intrinsics.checkNotNullParameter(null, "meeting");
        // Closes this screen once the call reports true.
        final class FinishCallback extends Lambda implements Function1 {
            public FinishCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object result) {
                // The cast expects the manager to pass a Boolean; a false result leaves this
                // screen open.
                if ((Boolean) result) {
                    JoinMeetingActivity.this.finish();
                }
                return Unit.INSTANCE;
            }
        }
        JitsiVideoCallManager jitsiVideoCallManager = JitsiVideoCallManager.INSTANCE;
            // The activity is passed as the launching context, and the callback decides whether
            // this screen closes afterwards.
            jitsiVideoCallManager.startMeeting(this, meeting, new FinishCallback());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((MeetingPinBinding)getBinding()).setViewModel((MeetingPresenter)getViewModel());
        ((MeetingPresenter)getViewModel()).view = this;
        // The toolbar must be installed as the support action bar before getSupportActionBar can
        // return it to enable the Up arrow.
        setSupportActionBar((Toolbar)_$_findCachedViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar!=null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        Intent intent = getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        Uri uri = intent.getData();
        // String.valueOf turns a missing URI into the text "null", which splits into one element
        // and so skips the prefill below.
        String path = String.valueOf(uri);
        // The last two path segments of the opening link prefill the form.
        String[] delimiters = {"/"};
        String delimiter = delimiters[0];
        List sList;
        // Both branches split on "/" with no limit and with case-sensitive matching.
        if (delimiter.length()!=0) {
            sList = StringsKt.split(path, new String[]{delimiter}, false, 0);
        } else {
            sList = StringsKt.split(path, delimiters, false, 0);
        }
        if (sList.size()>2) {
            String meetingId = (String)CollectionsKt.last(sList);
            String meetingTitle = (String)sList.get(sList.size()-2);
            ((MeetingPresenter)getViewModel()).title.postValue(meetingTitle);
            ((MeetingPresenter)getViewModel()).description.postValue(meetingId);
        }
    }

    public View _$_findCachedViewById(int i) {
        // The cache map is built lazily on the first lookup.
        if (_$_findViewCache==null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View)_$_findViewCache.get(Integer.valueOf(i));
        // A lookup that found nothing is stored as null, so it misses the cache and calls
        // findViewById again on the next request.
        if (view==null) {
            view = findViewById(i);
            _$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
