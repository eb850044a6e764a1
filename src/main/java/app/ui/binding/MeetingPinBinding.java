/*
 * Abstract data-binding base for a screen with a meeting-id field, a PIN field, a submit button,
 * an app bar and a toolbar, plus the MeetingPresenter those views bind to. A subclass finds the
 * views, passes them to the constructor and implements setViewModel to store the presenter and
 * schedule a rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.meeting.join.MeetingPresenter;

public abstract class MeetingPinBinding extends ViewDataBinding {
  /**
   * Not final and null until setViewModel assigns it, so the subclass checks it on every binding
   * pass and click.
   */
  public MeetingPresenter viewModel;
  public final MaterialButton submitButton;
  public final TextInputEditText meetingIdEditText;
  public final TextInputLayout meetingIdLayout;
  public final AppBarLayout appBarLayout;
  public final TextInputEditText pinEditText;
  public final TextInputLayout pinLayout;
  public final Toolbar toolbar;

  public MeetingPinBinding(Object bindingComponent, View view, int index, AppBarLayout appbarLayout, MaterialButton positiveButton,
                           TextInputEditText meetingNameEditText, TextInputLayout meetingNameLayout, TextInputEditText pinEditText,
                           TextInputLayout pinLayout, Toolbar toolbar) {
    super(bindingComponent, view, index);
    // Parameters land in the fields by position rather than by name: positiveButton becomes
    // submitButton and the meetingName pair becomes the meetingId pair.
    this.appBarLayout = appbarLayout;
    this.submitButton = positiveButton;
    this.meetingIdEditText = meetingNameEditText;
    this.meetingIdLayout = meetingNameLayout;
    this.pinEditText = pinEditText;
    this.pinLayout = pinLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(MeetingPresenter scheduleMeetingViewModel);

}
