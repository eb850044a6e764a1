/*
 * Declares the binding contract for the dashboard screen. It holds the text, image, list and card
 * views found in the inflated layout, and it requires subclasses to accept a MeetingListViewModel.
 * The constructor passes the root view and its int argument to ViewDataBinding and stores each
 * view in a final field. The view references therefore stay fixed for the binding's life, while
 * the view model can be replaced through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.meeting.MeetingListViewModel;

public abstract class AbstractDashboardBinding extends ViewDataBinding {

    /**
     * A mutable public field that subclasses assign in setViewModel and read during binding and
     * click handling.
     */
    public MeetingListViewModel viewModel;
    public final AppCompatTextView welcomeTxt;
    public final AppCompatTextView dateTxt;
    public final AppCompatImageView profileImg;
    public final RecyclerView meetingListRV;
    public final LinearLayout newMeetingCard;
    public final AppCompatTextView meetingCountTxt;
    public final AppCompatTextView messageTxt;

    public AbstractDashboardBinding(Object bindingComponent,
                                    View view,
                                    int i,
                                    AppCompatTextView welcomeTxt,
                                    AppCompatTextView dateTxt,
                                    RecyclerView meetingListRV,
                                    AppCompatTextView messageTxt,
                                    LinearLayout newMeetingCard,
                                    AppCompatImageView profileImg,
                                    AppCompatTextView meetingCountTxt) {
        super(bindingComponent, view, i);
        this.welcomeTxt = welcomeTxt;
        this.dateTxt = dateTxt;
        this.meetingListRV = meetingListRV;
        this.newMeetingCard = newMeetingCard;
        this.profileImg = profileImg;
        this.meetingCountTxt = meetingCountTxt;
        this.messageTxt = messageTxt;
    }

    /**
     * Implementations store the model and schedule a rebind so the views reflect it.
     */
    public abstract void setViewModel(MeetingListViewModel viewModel);

}
