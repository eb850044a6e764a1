// Stand-in for androidx.databinding's base adapters library (TextViewBindingAdapter), which no
// registry serves, with only the members this app calls.
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/** Text get/set and change-listening used by the bindings' one- and two-way text attributes. */
public final class TextViewBindingAdapter {
    /**
     * Watchers installed by setTextWatcher, one per view. Held weakly (the view itself keeps its
     * watcher alive) because a watcher reaches back to the view through the binding.
     */
    private static final Map<TextView, WeakReference<TextWatcher>> WATCHERS = new WeakHashMap<>();

    private TextViewBindingAdapter() {
    }

    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }

    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    /** Sets the text unless the view already shows equal text (null counts as empty). */
    public static void setText(TextView view, CharSequence text) {
        // Unlike the library class, which marks this as the android:text binding adapter and
        // getTextString as its inverse, nothing in this stub carries a binding annotation.
        CharSequence wanted = text == null ? "" : text;
        CharSequence current = view.getText();
        boolean same = wanted instanceof Spanned ? wanted.equals(current) : TextUtils.equals(wanted, current);
        if (!same) view.setText(text);
    }

    /**
     * Replaces the watcher this adapter installed on the view before with one forwarding to the
     * non-null callbacks and calling textAttrChanged on every text change.
     */
    public static void setTextWatcher(TextView view, BeforeTextChanged before, OnTextChanged on,
                                      AfterTextChanged after, InverseBindingListener textAttrChanged) {
        TextWatcher watcher = before == null && on == null && after == null && textAttrChanged == null ? null
                : new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int afterCount) {
                        if (before != null) before.beforeTextChanged(s, start, count, afterCount);
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int beforeCount, int count) {
                        if (on != null) on.onTextChanged(s, start, beforeCount, count);
                        if (textAttrChanged != null) textAttrChanged.onChange();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (after != null) after.afterTextChanged(s);
                    }
                };
        // The library keeps the previous watcher as a view tag through ListenerUtil.trackListener;
        // this stub tracks it in the weak map instead, then removes and adds in the same order.
        WeakReference<TextWatcher> old;
        synchronized (WATCHERS) {
            old = watcher == null ? WATCHERS.remove(view) : WATCHERS.put(view, new WeakReference<>(watcher));
        }
        TextWatcher oldWatcher = old == null ? null : old.get();
        if (oldWatcher != null) view.removeTextChangedListener(oldWatcher);
        if (watcher != null) view.addTextChangedListener(watcher);
    }
}
