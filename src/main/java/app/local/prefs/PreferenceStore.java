/*
 * Wraps one private SharedPreferences file chosen by name. The constructor opens the file,
 * getString reads a text value, and putValue writes one value of a supported type through its own
 * editor and commits it with apply. No state is kept beyond the preferences object.
 */
package app.local.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/** Wraps [SharedPreferences], and writes and reads with some data types. */
public final class PreferenceStore {

    public final SharedPreferences preferences;

    public PreferenceStore(Context context, String prefName) {
        // A null context or name ends in a NullPointerException naming the parameter.
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (prefName == null) {
            Intrinsics.checkNotNullParameter(null, "prefName");
            throw null;
        }
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        Intrinsics.checkExpressionValueIsNotNull(sharedPreferences,
                "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
        this.preferences = sharedPreferences;
    }

    /**
     * Returns null when the key is absent. SharedPreferences throws ClassCastException if the key
     * holds a non-String value, for example one written by putValue as an Integer.
     */
    public final String getString(String key) {
        return this.preferences.getString(key, null);
    }

    /** Writes a Boolean, Int, Float, Long, String, Enum, List or Set; `null` removes the key. */
    public final void putValue(String key, Object value) {
        // A fresh editor is made on each call, so every putValue is its own separate write.
        SharedPreferences.Editor editor = this.preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Integer) {
            editor.putInt(key, ((Number) value).intValue());
        } else if (value instanceof Float) {
            editor.putFloat(key, ((Number) value).floatValue());
        } else if (value instanceof Long) {
            editor.putLong(key, ((Number) value).longValue());
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Enum) {
            // Enums are stored by toString(), which is the constant name unless the enum overrides
            // it.
            editor.putString(key, value.toString());
        } else if (value == null) {
            editor.remove(key);
        } else {
            // Any other type, such as Double or Short, throws here before apply, so nothing is
            // written.
            if (!(value instanceof List)) {
                if (!(value instanceof Set)) {
                    throw new RuntimeException("Attempting to save non-supported preference");
                }
            }
            Iterable<?> iterable = (Collection<?>) value;
            // For a collection, the initial capacity is its size.
            ArrayList<String> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Object item : iterable) {
                // Each element is stored as String.valueOf(element), so a null element becomes the
                // text "null".
                list.add(String.valueOf(item));
            }
            // The result is a set: a List [1, 1, 2] is stored as {"1", "2"}, which drops the
            // duplicate and gives no order guarantee.
            editor.putStringSet(key, CollectionsKt.toSet(list));
        }
        // apply updates the in-memory values at once, writes to disk in the background and reports
        // no failure.
        editor.apply();
    }

}
