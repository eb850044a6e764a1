/*
 * Runs the screen for scheduling a meeting, backed by a SettingsPresenter fetched from Koin.
 * onCreate binds the presenter, makes this activity its view and fills a banner with the remaining
 * meeting count and plan name. The presenter can then call isValid, showLoading, hideLoading and
 * onMeetingCreated. isValid refuses when no meetings remain and otherwise checks the title, pin,
 * date and time fields. showLoading opens a date picker seeded from the date field, and
 * hideLoading opens a time picker seeded from the time field. Both pickers receive listeners that
 * write the chosen value back into those fields using the same formats they parse with.
 */
package com.ixnovo.screens.create_meeting;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.binding.MeetingScheduleBinding;
import app.video.DateSetListener;
import app.video.TimeSetListener;
import app.base.BaseActivity;
import app.base.BaseViewModel;
import app.meeting.create.SettingsPresenter;
import app.meeting.create.SettingsView;
import app.listener.ActionBooleanListener;
import app.listener.ConfirmDialog;
import app.util.view.text.edit.ext.CoroutineUtils;
import app.validation.model.Validator;
import app.validation.rule.MinLengthRule;
import app.validation.rule.RequiredRule;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import kotlin.text.StringsKt;

public final class CreateMeetingActivity extends BaseActivity implements SettingsView {
  public HashMap _$_findViewCache;

  @Override
  public int getLayoutId() {
    return in.icall.R.layout.activity_create_meeting;
  }

  @Override
  public boolean isValid() {
    // The quota check comes first, so zero or a negative count stops validation before any field
    // rule runs, and only the quota error is shown.
    if (((SettingsPresenter)this.getViewModel()).getService().getRemainingMeetings() <= 0) {
      this.showError("You've used all your free meetings!");
      return false;
    }

    Validator validator = new Validator();
    TextInputLayout titleEtLyt = (TextInputLayout)this._$_findCachedViewById(in.icall.R.id.titleEtLyt);
    validator.add(titleEtLyt, new RequiredRule(in.icall.R.string.error_empty_meeting_title));
    TextInputLayout pinEtLyt = (TextInputLayout)this._$_findCachedViewById(in.icall.R.id.pinEtLyt);
    // The pin must be present and at least 4 characters long, so a 3-character pin fails on
    // MinLengthRule.
    validator.add(pinEtLyt, new RequiredRule(in.icall.R.string.error_empty_meeting_pin),
        new MinLengthRule(4, in.icall.R.string.error_invalid_meeting_pin));
    TextInputLayout dateEtLyt = (TextInputLayout)this._$_findCachedViewById(in.icall.R.id.dateEtLyt);
    validator.add(dateEtLyt, new RequiredRule(in.icall.R.string.error_empty_meeting_date));
    TextInputLayout timeEtLyt = (TextInputLayout)this._$_findCachedViewById(in.icall.R.id.timeEtLyt);
    validator.add(timeEtLyt, new RequiredRule(in.icall.R.string.error_empty_meeting_time));
    return validator.validate();
  }

  @Override
  public void showLoading() {
    try {
      final TextInputEditText dateEt = (TextInputEditText)this._$_findCachedViewById(in.icall.R.id.dateEt);
      String date = CoroutineUtils.textOf(dateEt);
      // Locale.US keeps month abbreviations fixed whatever the device language is, so text written
      // by DateSetListener with this format parses back here.
      final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.US);
      final Calendar currentDate;
      // A blank field starts the picker at today. Otherwise the field's text is parsed, and a
      // ParseException on malformed text reaches the catch below.
      if (StringsKt.isBlank(date)) {
        currentDate = Calendar.getInstance();
      } else {
        currentDate = Calendar.getInstance();
        currentDate.setTime(dateFormat.parse(date));
      }
      // The numeric keys are Calendar.YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based, which is
      // the form DatePickerDialog expects.
      int year = currentDate.get(1);
      int monthOfYear = currentDate.get(2);
      int dayOfMonth = currentDate.get(5);
      // DateSetListener receives the same calendar, field and format, so the date the user picks
      // can be written back into dateEt.
      DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DateSetListener(currentDate, dateEt, dateFormat), year, monthOfYear, dayOfMonth);
      DatePicker datePicker = datePickerDialog.getDatePicker();
      // Earliest selectable date is one day back from now.
      Calendar minDate = Calendar.getInstance();
      minDate.add(5, -1);
      // setMinDate takes epoch milliseconds, so the calendar from the line above is converted with
      // getTimeInMillis.
      datePicker.setMinDate(minDate.getTimeInMillis());
      datePickerDialog.show();
    } catch (Throwable thrown) {
      // Rethrowing through sneakyThrow lets checked parse errors leave a method that declares
      // none, while `throw` tells the compiler this branch ends.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public BaseViewModel createViewModel() {
    return (SettingsPresenter)ComponentCallbackExtKt.getKoin(this).get(Reflection.getOrCreateKotlinClass(SettingsPresenter.class), null, null);
  }

  @Override
  public void hideLoading() {
    try {
      TextInputEditText startTimeEt = (TextInputEditText)this._$_findCachedViewById(in.icall.R.id.timeEt);
      String startTime = CoroutineUtils.textOf(startTimeEt);
      Calendar timeCal;
      // A blank time field starts the picker at the current time.
      if (StringsKt.isBlank(startTime)) {
        timeCal = Calendar.getInstance();
      } else {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.US);
        // The stored time carries no date, so today's date in the form "dd MMM, yyyy" is put in
        // front of it. The combined string then matches the "dd MMM, yyyy hh:mm aaa" pattern, and
        // the parsed calendar holds today's date with the entered time.
        String dateTime = dateFormat.format(new Date()) + " " + startTime;
        Date date = (new SimpleDateFormat("dd MMM, yyyy hh:mm aaa", Locale.US)).parse(dateTime);
        timeCal = Calendar.getInstance();
        timeCal.setTime(date);
      }

      // Keys 11 and 12 are Calendar.HOUR_OF_DAY and MINUTE. For example, a field reading "09:30
      // PM" gives 21 and 30.
      int startHourOfDay = timeCal.get(11);
      int startMinuteOfHour = timeCal.get(12);
      SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aaa", Locale.US);
      // The final false selects a 12-hour picker, consistent with the "hh:mm aaa" format that
      // TimeSetListener is given for writing the result back.
      TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimeSetListener(timeCal, startTimeEt, timeFormat), startHourOfDay, startMinuteOfHour, false);
      timePickerDialog.show();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void onMeetingCreated(String message) {
    // BackPressAction becomes the dialog's callback, so the dialog's action goes back. The dialog
    // is not cancelable, and its positive label reads "Hide".
    ActionBooleanListener actionBooleanListener = new ActionBooleanListener(new BackPressAction());
    ConfirmDialog confirmDialog = new ConfirmDialog(this);
    confirmDialog.message = message;
    confirmDialog.callback = actionBooleanListener;
    confirmDialog.positiveLabel = "Hide";
    confirmDialog.cancelable = false;
    confirmDialog.show();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((MeetingScheduleBinding)this.getBinding()).setViewModel((SettingsPresenter)this.getViewModel());
    ((SettingsPresenter)this.getViewModel()).view = this;
    this.setSupportActionBar((Toolbar)this._$_findCachedViewById(in.icall.R.id.toolbar));
    ActionBar actionBar = this.getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }

    // The banner text is the info_meeting_count string filled with the remaining meeting count and
    // the plan name.
    TextView meetingCountInfo = (AppCompatTextView)this._$_findCachedViewById(in.icall.R.id.profileMeetingCountInfo);
    SettingsPresenter presenter = (SettingsPresenter)this.getViewModel();
    int remainingMeetings = presenter.getService().getRemainingMeetings();
    String planName = presenter.getService().getPlanName();
    String info = presenter.getContext().getString(in.icall.R.string.info_meeting_count, Integer.valueOf(remainingMeetings), planName);
    // On API 24 and later, fromHtml takes a flags argument, and 0 is the legacy mode. Older
    // versions only offer the single-argument overload.
    meetingCountInfo.setText(Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(info, 0) : Html.fromHtml(info));
  }

  public View _$_findCachedViewById(int id) {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }

    // A stored null looks the same as a miss, so an id that findViewById could not resolve is
    // retried on each call.
    View view = (View)this._$_findViewCache.get(id);
    if (view == null) {
      view = this.findViewById(id);
      this._$_findViewCache.put(id, view);
    }

    return view;
  }

  /** Rethrows any throwable, including checked parse errors, without declaring it. */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable propagates unchanged. The
    // declared return type exists only so callers can write `throw sneakyThrow(...)`.
    throw (T) thrown;
  }

  /** Goes back when the dialog's button is pressed. */
  public final class BackPressAction extends Lambda implements Function0 {
    @Override
    public Object invoke() {
      CreateMeetingActivity.this.onBackPressed();
      // Function0 must return a value, so Unit.INSTANCE stands for no result.
      return Unit.INSTANCE;
    }

    BackPressAction() {
      super(0);
    }
  }
}
