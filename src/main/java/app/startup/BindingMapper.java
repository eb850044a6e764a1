/*
 * Data-binding mapper that turns a layout resource id plus an inflated root view into the matching
 * generated binding object. A static SparseIntArray maps each of eleven layout ids to an index
 * from 1 to 11. The single-view getDataBinder switches on that index and builds the binding only
 * when the view's tag equals "layout/<layout name>_0". The array overload never builds a binding.
 * collectDependencies adds the base-adapters mapper from the data-binding library so its bindings
 * are looked up as well.
 */
package app.startup;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.ChangePasswordBindingImpl;
import app.ui.binding.DashboardBinding;
import app.ui.binding.ForgotPasswordBindingImpl;
import app.ui.binding.LoginScreenBindingImpl;
import app.ui.binding.MeetingItemBinding;
import app.ui.binding.MeetingPinBindingImpl;
import app.ui.binding.MeetingScheduleBindingImpl;
import app.ui.binding.OtpBinding;
import app.ui.binding.ProfileBindingImpl;
import app.ui.binding.RegisterBindingImpl;
import app.ui.binding.RootBinding;

import in.icall.R;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class BindingMapper extends DataBinderMapper {
    // Layout resource id to binding index.
    public static final SparseIntArray layoutIds = new SparseIntArray(11);
    
    static {
        // Index numbers must match the case labels in getDataBinder; renumbering one side without
        // the other builds the wrong binding class or throws a tag error.
        BindingMapper.layoutIds.put(R.layout.activity_change_password, 1);
        BindingMapper.layoutIds.put(R.layout.activity_create_meeting, 2);
        BindingMapper.layoutIds.put(R.layout.activity_forgort_password, 3);
        BindingMapper.layoutIds.put(R.layout.activity_join_meeting, 4);
        BindingMapper.layoutIds.put(R.layout.activity_login, 5);
        BindingMapper.layoutIds.put(R.layout.activity_main, 6);
        BindingMapper.layoutIds.put(R.layout.activity_profile, 7);
        BindingMapper.layoutIds.put(R.layout.activity_register, 8);
        BindingMapper.layoutIds.put(R.layout.activity_splash, 9);
        BindingMapper.layoutIds.put(R.layout.activity_user_verification, 10);
        BindingMapper.layoutIds.put(R.layout.adapter_meeting, 11);
    }
    
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single dependency mapper added below.
        final ArrayList<DataBinderMapper> list = new ArrayList<DataBinderMapper>(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }
    
    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent component, final View view, final int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, so a layout id from outside this table
        // yields 0 and the method returns null.
        final int value = BindingMapper.layoutIds.get(layoutId);
        if (value <= 0) {
            return null;
        }
        // The generated layout stores its name on the root view's tag; a known layout whose root
        // has no tag fails here rather than producing a binding.
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case compares the tag exactly. For example, layout activity_login (index 5) with
        // tag "layout/activity_login_0" returns a LoginScreenBindingImpl, while any other tag on
        // that layout throws IllegalArgumentException naming the layout and the tag received.
        switch (value) {
            default: {
                break;
            }
            case 11: {
                if ("layout/adapter_meeting_0".equals(tag)) {
                    return new MeetingItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_meeting is invalid. Received: " + tag);
            }
            case 10: {
                if ("layout/activity_user_verification_0".equals(tag)) {
                    return new OtpBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_user_verification is invalid. Received: " + tag);
            }
            case 9: {
                if ("layout/activity_splash_0".equals(tag)) {
                    return new RootBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            }
            case 8: {
                if ("layout/activity_register_0".equals(tag)) {
                    return new RegisterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
            }
            case 7: {
                if ("layout/activity_profile_0".equals(tag)) {
                    return new ProfileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
            }
            case 6: {
                if ("layout/activity_main_0".equals(tag)) {
                    return new DashboardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            case 5: {
                if ("layout/activity_login_0".equals(tag)) {
                    return new LoginScreenBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            }
            case 4: {
                if ("layout/activity_join_meeting_0".equals(tag)) {
                    return new MeetingPinBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_join_meeting is invalid. Received: " + tag);
            }
            case 3: {
                // The tag string uses the layout name exactly as the resource spells it, so it has
                // to match that spelling.
                if ("layout/activity_forgort_password_0".equals(tag)) {
                    return new ForgotPasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_forgort_password is invalid. Received: " + tag);
            }
            case 2: {
                if ("layout/activity_create_meeting_0".equals(tag)) {
                    return new MeetingScheduleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_create_meeting is invalid. Received: " + tag);
            }
            case 1: {
                // Same tag check as the other cases, written with the condition inverted: throw
                // first, then build the binding.
                if (!"layout/activity_change_password_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
                }
                return new ChangePasswordBindingImpl(component, view);
            }
        }
        // Reached only through the default branch, i.e. an index outside 1 to 11.
        return null;
    }
    
    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent component, final View[] array, final int layoutId) {
        // Returns null for a null or empty array, an unknown layout, or a first view that already
        // has a tag. It throws only when the layout is known and the first view has no tag, so it
        // never returns a binding.
        if (array == null || array.length == 0 || BindingMapper.layoutIds.get(layoutId) <= 0 || array[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
