/*
 * Reads and writes BaseEntity as a JSON object with the keys isSuccess and message. fromJson
 * collects each known value into a local, skips unknown keys and throws when a known key holds
 * JSON null. It then creates the entity with the no-argument constructor, keeping the field
 * defaults for any key that was absent. toJson writes both keys in order.
 */
package com.ixnovo.data.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.EmptySet;

public final class BaseEntityJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter<Boolean> booleanAdapter;
    public final JsonAdapter<String> stringAdapter;

    public BaseEntityJsonAdapter(Moshi moshi) {
        super();

        // Index 0 is isSuccess and index 1 is message; the branches in fromJson test these
        // numbers.
        JsonReader.Options of = JsonReader.Options.of("isSuccess", "message");
        this.options = of;
        JsonAdapter<Boolean> adapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "isSuccess");
        this.booleanAdapter = adapter;
        JsonAdapter<String> adapter2 = moshi.adapter(String.class, EmptySet.INSTANCE, "message");
        this.stringAdapter = adapter2;
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        // Typed as Object because this adapter is raw; it is cast to String when the entity is
        // built.
        Object obj = null;
        reader.beginObject();
        Boolean bool = null;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName == 1) {
                        obj = this.stringAdapter.fromJson(reader);
                        if (obj == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("message", "message", reader);
                            throw unexpectedNull;
                        }
                    } else {
                        continue;
                    }
                } else {
                    Boolean bool2 = this.booleanAdapter.fromJson(reader);
                    if (bool2 != null) {
                        bool = Boolean.valueOf(bool2.booleanValue());
                    } else {
                        JsonDataException unexpectedNull2 = Util.unexpectedNull("isSuccess", "isSuccess", reader);
                        throw unexpectedNull2;
                    }
                }
            } else {
                // Unknown keys are skipped together with their values, so extra fields in the
                // payload do not fail the parse.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        BaseEntity baseEntity = new BaseEntity();
        // An absent isSuccess leaves the default false; an absent message leaves the empty string
        // set by the field initializer.
        baseEntity.isSuccess = bool != null ? bool.booleanValue() : baseEntity.isSuccess;
        String str = (String) obj;
        baseEntity.setMessage(str != null ? str : baseEntity.message);
        return baseEntity;
    }

    @Override
    public void toJson(JsonWriter writer, Object obj) throws IOException {
        // Unchecked cast: any argument that is not a BaseEntity throws ClassCastException before
        // anything is written.
        BaseEntity baseEntity = (BaseEntity) obj;
        if (baseEntity != null) {
            writer.beginObject();
            writer.name("isSuccess");
            this.booleanAdapter.toJson(writer, Boolean.valueOf(baseEntity.isSuccess));
            writer.name("message");
            this.stringAdapter.toJson(writer, baseEntity.message);
            writer.endObject();
            return;
        }
        throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(32);
        sb.append("GeneratedJsonAdapter(BaseEntity)");
        return sb.toString();
    }
}
