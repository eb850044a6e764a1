/*
 * Converts between JSON objects and AppUser instances using Moshi. fromJson reads the nine keys
 * listed in options and throws when a required key holds JSON null. Once the object ends, it
 * checks that every required key appeared and builds the user through a reflective constructor
 * that also receives a mask of which optional parameters were absent. toJson writes the same nine
 * keys in the same order. Both directions share the per-type adapters fetched from Moshi once in
 * the constructor.
 */
package com.ixnovo.data.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.EmptySet;

public final class AppUserJsonAdapter extends JsonAdapter<AppUser> {
    /**
     * selectName reports keys by their position here, 0 to 8; the case numbers in fromJson depend
     * on this order, so reordering keys means renumbering the cases.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<String> nullableStringAdapter;
    /**
     * Reflective constructor cached after the first parse; volatile so other threads see it, and
     * two threads racing on the first parse merely look it up twice.
     */
    public volatile Constructor<AppUser> constructorRef;

    public AppUserJsonAdapter(Moshi moshi) {
        super();

        JsonReader.Options of = JsonReader.Options.of("Id", "name", "mobile", "email", "date", "plan", "plan_name", "image", "active");
        this.options = of;
        JsonAdapter<Long> adapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "id");
        this.longAdapter = adapter;
        JsonAdapter<String> adapter2 = moshi.adapter(String.class, EmptySet.INSTANCE, "name");
        this.stringAdapter = adapter2;
        JsonAdapter<Integer> adapter3 = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "plan");
        this.intAdapter = adapter3;
        // Used for plan_name and active; fromJson stores whatever this adapter returns for those
        // keys, null included, without raising an error.
        JsonAdapter<String> adapter5 = moshi.adapter(String.class, EmptySet.INSTANCE, "planName");
        this.nullableStringAdapter = adapter5;
    }

    @Override
    public AppUser fromJson(JsonReader reader) throws IOException {
        // Each required string starts as null; a null still present after the loop means the key
        // never appeared, which triggers missingProperty below.
        String str = null;
        String str2 = str;
        String str3 = str2;
        String str4 = str3;
        String str5 = str4;
        // Bit mask of constructor parameters that take their default value
        int i = -1;
        String str6 = null;
        String str7 = null;
        // Starts at 0 so objArr[5] is never null when plan is absent; its mask bit then stays set
        // and the constructor applies its own default instead.
        Integer num = 0;

        reader.beginObject();
        Long l2 = null;
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key, which is
            // skipped with its value so parsing continues.
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    Long l3 = this.longAdapter.fromJson(reader);
                    if (l3 != null) {
                        l3 = Long.valueOf(l3.longValue());
                        l2 = l3;
                    } else {
                        // An explicit JSON null for a required key fails at once, naming both the
                        // property and its JSON key.
                        JsonDataException unexpectedNull = Util.unexpectedNull("id", "Id", reader);
                        throw unexpectedNull;
                    }
                    break;
                case 1:
                    String fromJson = this.stringAdapter.fromJson(reader);
                    if (fromJson != null) {
                        str = fromJson;
                    } else {
                        JsonDataException unexpectedNull2 = Util.unexpectedNull("name", "name", reader);
                        throw unexpectedNull2;
                    }
                    break;
                case 2:
                    String fromJson2 = this.stringAdapter.fromJson(reader);
                    if (fromJson2 != null) {
                        str2 = fromJson2;
                    } else {
                        JsonDataException unexpectedNull3 = Util.unexpectedNull("mobile", "mobile", reader);
                        throw unexpectedNull3;
                    }
                    break;
                case 3:
                    String fromJson3 = this.stringAdapter.fromJson(reader);
                    if (fromJson3 != null) {
                        str3 = fromJson3;
                    } else {
                        JsonDataException unexpectedNull4 = Util.unexpectedNull("email", "email", reader);
                        throw unexpectedNull4;
                    }
                    break;
                case 4:
                    String fromJson4 = this.stringAdapter.fromJson(reader);
                    if (fromJson4 != null) {
                        str4 = fromJson4;
                    } else {
                        JsonDataException unexpectedNull5 = Util.unexpectedNull("date", "date", reader);
                        throw unexpectedNull5;
                    }
                    break;
                case 5:
                    Integer num2 = this.intAdapter.fromJson(reader);
                    if (num2 != null) {
                        num = Integer.valueOf(num2.intValue());
                    } else {
                        JsonDataException unexpectedNull6 = Util.unexpectedNull("plan", "plan", reader);
                        throw unexpectedNull6;
                    }
                    // 4294967263 is 0xFFFFFFDF; cast to int it equals ~(1 << 5), which clears bit
                    // 5, the position of plan among the constructor parameters.
                    i &= (int) 4294967263L;
                    break;
                case 6:
                    str6 = this.nullableStringAdapter.fromJson(reader);
                    // Same as above with ~(1 << 6) for plan_name; the bit is cleared even when the
                    // value read is null, so the null is passed on instead of the default.
                    i &= (int) 4294967231L;
                    break;
                case 7:
                    String fromJson5 = this.stringAdapter.fromJson(reader);
                    if (fromJson5 != null) {
                        str5 = fromJson5;
                    } else {
                        JsonDataException unexpectedNull7 = Util.unexpectedNull("image", "image", reader);
                        throw unexpectedNull7;
                    }
                    break;
                case 8:
                    str7 = this.nullableStringAdapter.fromJson(reader);
                    // ~(1 << 8) clears the bit for active, parameter 8.
                    i &= (int) 4294967039L;
                    break;
                default:
                    break;
            }
        }
        reader.endObject();

        Constructor<AppUser> constructor = this.constructorRef;
        if (constructor == null) {
            // Synthetic constructor taking the default mask and a marker
            try {
                // Parameter types match objArr below: the nine properties in key order, then the
                // int mask, then the marker type; a mismatch surfaces as NoSuchMethodException,
                // rethrown unchecked.
                constructor = AppUser.class.getDeclaredConstructor(Long.TYPE, String.class, String.class, String.class, String.class, Integer.TYPE, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
            } catch (NoSuchMethodException e) {
                throw sneakyThrow(e);
            }
            this.constructorRef = constructor;
        }

        // Eleven slots: indices 0 to 8 hold the properties, 9 holds the mask and 10 holds the
        // marker, passed as null.
        Object[] objArr = new Object[11];
        Long l2b = l2;
        // Presence is checked only after the whole object is read, so an absent key is reported as
        // missing rather than as an unexpected null.
        if (l2b == null) {
            JsonDataException missingProperty = Util.missingProperty("id", "Id", reader);
            throw missingProperty;
        }
        objArr[0] = l2b;
        if (str == null) {
            JsonDataException missingProperty2 = Util.missingProperty("name", "name", reader);
            throw missingProperty2;
        }
        objArr[1] = str;
        if (str2 == null) {
            JsonDataException missingProperty3 = Util.missingProperty("mobile", "mobile", reader);
            throw missingProperty3;
        }
        objArr[2] = str2;
        if (str3 == null) {
            JsonDataException missingProperty4 = Util.missingProperty("email", "email", reader);
            throw missingProperty4;
        }
        objArr[3] = str3;
        if (str4 == null) {
            JsonDataException missingProperty5 = Util.missingProperty("date", "date", reader);
            throw missingProperty5;
        }
        objArr[4] = str4;
        objArr[5] = num;
        objArr[6] = str6;
        if (str5 == null) {
            JsonDataException missingProperty6 = Util.missingProperty("image", "image", reader);
            throw missingProperty6;
        }
        objArr[7] = str5;
        objArr[8] = str7;
        objArr[9] = Integer.valueOf(i);
        objArr[10] = null;
        AppUser newInstance;
        try {
            // Any ReflectiveOperationException, including one wrapping an exception from the
            // AppUser constructor, is rethrown unchecked.
            newInstance = constructor.newInstance(objArr);
        } catch (ReflectiveOperationException e) {
            throw sneakyThrow(e);
        }
        return newInstance;
    }

    @Override
    public void toJson(JsonWriter writer, AppUser appUser) throws IOException {
        if (appUser != null) {
            writer.beginObject();
            writer.name("Id");
            this.longAdapter.toJson(writer, appUser.userId);
            writer.name("name");
            this.stringAdapter.toJson(writer, appUser.userName);
            writer.name("mobile");
            this.stringAdapter.toJson(writer, appUser.mobile);
            writer.name("email");
            this.stringAdapter.toJson(writer, appUser.email);
            writer.name("date");
            this.stringAdapter.toJson(writer, appUser.date);
            writer.name("plan");
            this.intAdapter.toJson(writer, Integer.valueOf(appUser.plan));
            writer.name("plan_name");
            this.nullableStringAdapter.toJson(writer, appUser.planName);
            writer.name("image");
            this.stringAdapter.toJson(writer, appUser.image);
            writer.name("active");
            this.nullableStringAdapter.toJson(writer, appUser.active);
            writer.endObject();
            return;
        }
        throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        String str = "GeneratedJsonAdapter(AppUser)";
        return str;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no throws clause is needed; the RuntimeException
        // return type lets callers write throw sneakyThrow(e) to end the branch.
        throw (T) thrown;
    }
}
