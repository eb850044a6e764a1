/*
 * Connects the dashboard layout to a MeetingListViewModel. It finds the views, sends clicks to
 * other screens or a sort popup, and writes the welcome, date and sort-label text. Pending changes
 * are kept as bits in dirtyFlags under the object's lock, and requestRebind schedules
 * executeBindings, which takes and clears the bits and then updates only the views those bits
 * cover. Bit 0x4 marks the first bind, 0x2 a new view model, and 0x1 a change in the observed
 * sortLabel LiveData reported through onFieldChange. Four ClickListener instances carry source ids
 * 1 to 4, so a single onClick handles every click.
 */
package app.ui.binding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnovo.screens.create_meeting.CreateMeetingActivity;
import com.ixnovo.screens.join_meeting.JoinMeetingActivity;
import com.ixnovo.screens.profile_screen.ProfileActivity;
import com.ixnovo.screens.widget.DashboardMenu;

import app.ui.data.model.user.User;
import app.ui.generated.callback.ClickListener;
import app.ui.listeners.SortMenuListener;
import app.base.BaseViewModel;
import app.meeting.MeetingListViewModel;
import app.meeting.MeetingView;
import app.meeting.SortToggleHandler;

import in.icall.R;

import androidx.appcompat.widget.PopupMenu;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DashboardBinding extends AbstractDashboardBinding implements ClickListener.BindingClickHandler {

    /**
     * Maps layout ids to their slot in the array filled by mapBindings; the constructor reads
     * slots 7, 8 and 9 as the message text, new-meeting card and list.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.message, 7);
        sViewsWithIds.put(R.id.newMeetingCard, 8);
        sViewsWithIds.put(R.id.meetingListRV, 9);
    }

    public final CoordinatorLayout rootLayout;
    public final DashboardMenu createMeetingMenu;
    public final DashboardMenu joinMeetingMenu;
    public final View.OnClickListener joinMeetingClickListener;
    public final View.OnClickListener sortClickListener;
    public final View.OnClickListener profileClickListener;
    public final View.OnClickListener createMeetingClickListener;
    /**
     * Narrowed to 0x4 by the constructor; every read and write happens while holding the lock on
     * this binding.
     */
    public long dirtyFlags = -1L;

    public DashboardBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 10 slots, covering indices 0 to 9 read by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sViewsWithIds));
    }

    private DashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers fix which view is which; for example, index 2 is the welcome text and index
        // 6 the meeting count text, reordered here to match the parent's parameters.
        super(bindingComponent, root, 1, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3],
                (RecyclerView) bindings[9], (AppCompatTextView) bindings[7], (LinearLayout) bindings[8],
                (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[6]);
        // Clears the tags used to locate these views.
        this.welcomeTxt.setTag(null);
        this.dateTxt.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.createMeetingMenu = (DashboardMenu) bindings[4];
        this.createMeetingMenu.setTag(null);
        this.joinMeetingMenu = (DashboardMenu) bindings[5];
        this.joinMeetingMenu.setTag(null);
        this.profileImg.setTag(null);
        this.meetingCountTxt.setTag(null);

        // Storing the binding on the root lets the data binding library return this instance for
        // that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        joinMeetingClickListener = new ClickListener(this, 3);
        sortClickListener = new ClickListener(this, 4);
        profileClickListener = new ClickListener(this, 1);
        createMeetingClickListener = new ClickListener(this, 2);
        // With 0x4 set, the first executeBindings attaches the listeners and runs every text
        // branch; with no view model yet, those texts are set to null.
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // Nested checks pick the action by source id; an id outside 1 to 4 does nothing.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId == 4) {
                        // Builds a popup anchored on the clicked view, inflates the sorting menu
                        // into it, and sends item picks to a SortMenuListener wrapping a
                        // SortToggleHandler for this view model.
                        MeetingListViewModel viewModel = this.viewModel;
                        if ((viewModel != null)) {
                            if (viewModel == null) {
                                throw null;
                            }
                            if (callbackArg == null) {
                                Intrinsics.checkNotNullParameter(null, "view");
                                throw null;
                            }
                            SortToggleHandler sortHandler = new SortToggleHandler(viewModel);
                            PopupMenu popupMenu = new PopupMenu(callbackArg.getContext(), callbackArg);
                            popupMenu.getMenuInflater().inflate(R.menu.menu_meeting_sorting, popupMenu.getMenu());
                            popupMenu.setOnMenuItemClickListener(new SortMenuListener(sortHandler));
                            // show the sort popup anchored to the clicked view
                            popupMenu.show();
                        }
                    }
                } else {
                    // Ids 1 to 3 start a screen only when a view model is bound and its view is
                    // non-null; otherwise the click is dropped.
                    BaseViewModel viewModel = this.viewModel;
                    if ((viewModel != null)) {
                        MeetingView view = (MeetingView) viewModel.view;
                        if (view != null) {
                            view.startScreen(new Intent(viewModel.getContext(), JoinMeetingActivity.class), false);
                        }
                    }
                }
            } else {
                BaseViewModel viewModel = this.viewModel;
                if ((viewModel != null)) {
                    MeetingView view = (MeetingView) viewModel.view;
                    if (view != null) {
                        view.startScreen(new Intent(viewModel.getContext(), CreateMeetingActivity.class), false);
                    }
                }
            }
        } else {
            BaseViewModel viewModel = this.viewModel;
            if ((viewModel != null)) {
                MeetingView view = (MeetingView) viewModel.view;
                if (view != null) {
                    view.startScreen(new Intent(viewModel.getContext(), ProfileActivity.class), false);
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means bits set while this pass runs stay for the
        // next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MeetingListViewModel viewModel = this.viewModel;
        String viewModelService = null;
        // 0x7 covers all three bits, so any pending change re-reads the sort label and
        // re-registers its observer.
        long sortLabelDirtyFlags = dirtyFlags & 0x7L;
        String viewModelDate;
        String viewModelSortLabel;

        if (sortLabelDirtyFlags != 0L) {
            // Welcome and date text are computed only for a first bind or a new model; flags of
            // 0x1 alone skip this and leave both texts as they were.
            if ((dirtyFlags & 0x6L) != 0L && viewModel != null) {
                Date date = new Date();
                // The date comes from the clock at bind time, so the shown date changes only on a
                // pass carrying 0x2 or 0x4.
                viewModelDate = new SimpleDateFormat("EEEE, MMMM dd, yyyy", Locale.US).format(date);
                Intrinsics.checkExpressionValueIsNotNull(viewModelDate, "sdf2.format(date)");
                // Requires user to hold a value at bind time, since the cast and getName are
                // applied to it directly.
                viewModelService = "Welcome Back, " + ((User) viewModel.user.getValue()).getName();
            } else {
                viewModelDate = null;
                viewModelService = null;
            }

            // read viewModel.sortLabel
            LiveData sortLabel;
            if (viewModel != null) {
                sortLabel = viewModel.sortLabel;
            } else {
                sortLabel = null;
            }
            // Slot 0 links sortLabel changes to onFieldChange with localFieldId 0; passing null
            // ends any earlier observation.
            updateLiveDataRegistration(0, sortLabel);
            if (sortLabel != null) {
                viewModelSortLabel = (String) sortLabel.getValue();
            } else {
                viewModelSortLabel = null;
            }
        } else {
            viewModelSortLabel = null;
            viewModelDate = null;
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            TextViewBindingAdapter.setText(this.welcomeTxt, viewModelService);
            TextViewBindingAdapter.setText(this.dateTxt, viewModelDate);
        }
        // click listeners are bound only once
        if ((dirtyFlags & 0x4L) != 0L) {
            this.createMeetingMenu.setOnClickListener(createMeetingClickListener);
            this.joinMeetingMenu.setOnClickListener(joinMeetingClickListener);
            this.profileImg.setOnClickListener(profileClickListener);
            this.meetingCountTxt.setOnClickListener(sortClickListener);
        }
        // Runs for any pending bit and writes null when no model or label value is available.
        if (sortLabelDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.meetingCountTxt, viewModelSortLabel);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the sortLabel registration, is tracked; other slots report no change.
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData sortLabel = (MutableLiveData) object;
        // Field id 0 signals a whole-value change; bit 0x1 makes the next pass refresh only the
        // count text, and returning true lets the library schedule that pass.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work.
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setViewModel(MeetingListViewModel viewModel) {
        // Assigned before marking dirty so the scheduled pass reads the new model; bit 0x2
        // refreshes all three texts but skips listener setup.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
