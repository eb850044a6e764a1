package app.ui.binding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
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
import app.ui.screens.dashboard.MeetingView;
import app.meeting.SortToggleHandler;

import in.icall.R;

import j.b.q.l0;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Binds the dashboard layout to a MeetingListViewModel. Dirty bits are 0x1 for a sortLabel change,
 * 0x2 for a new view model and 0x4 for the first pass.
 */
public class DashboardBinding extends AbstractDashboardBinding implements ClickListener.ClickHandler {

    /**
     * Supplies slots 7..9 of the bindings array. Slots 0..6 are filled without this table.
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
    public long dirtyFlags = -1L;

    public DashboardBinding(j.k.e_2 bindingComponent, View root) {
        // 10 is one past the highest slot read from bindings, which is 9.
        this(bindingComponent, root, ViewDataBinding.h(bindingComponent, root, 10, sViewsWithIds));
    }

    private DashboardBinding(j.k.e_2 bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed slot, 0, which is used for sortLabel.
        super(bindingComponent, root, 1, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3],
                (RecyclerView) bindings[9], (AppCompatTextView) bindings[7], (LinearLayout) bindings[8],
                (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[6]);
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

        root.setTag(j.k.k.a.dataBinding, this);
        // listeners
        joinMeetingClickListener = new ClickListener(this, 3);
        sortClickListener = new ClickListener(this, 4);
        profileClickListener = new ClickListener(this, 1);
        createMeetingClickListener = new ClickListener(this, 2);
        synchronized (this) {
            // Only the first-pass bit is set, so the first c() attaches the click listeners and
            // reads sortLabel.
            dirtyFlags = 4L;
        }
        l();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId == 4) {
                        MeetingListViewModel viewModel = this.viewModel;
                        if ((viewModel != null)) {
                            if (viewModel == null) {
                                throw null;
                            }
                            if (callbackArg == null) {
                                n.t.c.h_2.g("view");
                                throw null;
                            }
                            SortToggleHandler sortHandler = new SortToggleHandler(viewModel);
                            // The popup is anchored to the clicked view, which c() wires to
                            // meetingCountTxt. Menu choices go through SortMenuListener to a
                            // SortToggleHandler that wraps this view model.
                            l0 popupMenu = new l0(callbackArg.getContext(), callbackArg);
                            new j.b.p.f(popupMenu.a_4).inflate(R.menu.menu_meeting_sorting, popupMenu.b);
                            popupMenu.e = new SortMenuListener(sortHandler);
                            // show the sort popup anchored to the clicked view
                            if (!popupMenu.d.f()) {
                                throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                            }
                        }
                    }
                } else {
                    BaseViewModel viewModel = this.viewModel;
                    if ((viewModel != null)) {
                        MeetingView view = (MeetingView) viewModel.view;
                        if (view != null) {
                            e.l.a.a.c.s.c.O0(view, new Intent(viewModel.getContext(), JoinMeetingActivity.class), false, 2, null);
                        }
                    }
                }
            } else {
                BaseViewModel viewModel = this.viewModel;
                if ((viewModel != null)) {
                    MeetingView view = (MeetingView) viewModel.view;
                    if (view != null) {
                        e.l.a.a.c.s.c.O0(view, new Intent(viewModel.getContext(), CreateMeetingActivity.class), false, 2, null);
                    }
                }
            }
        } else {
            BaseViewModel viewModel = this.viewModel;
            if ((viewModel != null)) {
                MeetingView view = (MeetingView) viewModel.view;
                if (view != null) {
                    e.l.a.a.c.s.c.O0(view, new Intent(viewModel.getContext(), ProfileActivity.class), false, 2, null);
                }
            }
        }
    }

    @Override
    public void c() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MeetingListViewModel viewModel = this.viewModel;
        String viewModelService = null;
        // 0x7 covers every bit, so sortLabel is re-read on any change.
        long sortLabelDirtyFlags = dirtyFlags & 0x7L;
        String viewModelDate;
        String viewModelSortLabel;

        if (sortLabelDirtyFlags != 0L) {
            // 0x6 means a new view model or the first pass. A sortLabel change alone leaves the
            // welcome and date text unchanged.
            if ((dirtyFlags & 0x6L) != 0L && viewModel != null) {
                // The date is captured when this pass runs and refreshes only when the view model
                // is set again. Locale.US gives English weekday and month names on any device,
                // with the day padded to two digits.
                Date date = new Date();
                viewModelDate = new SimpleDateFormat("EEEE, MMMM dd, yyyy", Locale.US).format(date);
                n.t.c.h_2.b(viewModelDate, "sdf2.format(date)");
                // viewModel.user must already hold a User whenever this branch runs.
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
            // Slot 0 matches the localFieldId that i() turns into bit 0x1.
            m(0, sortLabel);
            if (sortLabel != null) {
                viewModelSortLabel = (String) sortLabel.d();
            } else {
                viewModelSortLabel = null;
            }
        } else {
            viewModelSortLabel = null;
            viewModelDate = null;
        }
        // This uses the same mask as the computation above, so with no view model both texts are
        // set to null.
        if ((dirtyFlags & 0x6L) != 0L) {
            i.a.a.a.a.O0(this.welcomeTxt, viewModelService);
            i.a.a.a.a.O0(this.dateTxt, viewModelDate);
        }
        // click listeners are bound only once
        if ((dirtyFlags & 0x4L) != 0L) {
            this.createMeetingMenu.setOnClickListener(createMeetingClickListener);
            this.joinMeetingMenu.setOnClickListener(joinMeetingClickListener);
            this.profileImg.setOnClickListener(profileClickListener);
            this.meetingCountTxt.setOnClickListener(sortClickListener);
        }
        // The sort label is shown on meetingCountTxt, the same view that opens the sort menu.
        if (sortLabelDirtyFlags != 0L) {
            i.a.a.a.a.O0(this.meetingCountTxt, viewModelSortLabel);
        }
    }

    @Override
    public boolean i(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        j.p.p_2 sortLabel = (j.p.p_2) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean e() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setViewModel(MeetingListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        b(2);
        super.l();
    }
}
