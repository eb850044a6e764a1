/*
 * Reads and writes MeetingCountEntity as a JSON object with the keys remaining, total, isSuccess
 * and message. fromJson gathers each known value into a local, skips unknown keys and throws when
 * a known key holds JSON null. After the object ends, remaining and total must both have appeared,
 * while isSuccess and message fall back to the inherited defaults. The entity is built with its
 * two-argument constructor, and the inherited fields are assigned afterwards. toJson writes all
 * four keys in the same order.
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

public final class MeetingCountEntityJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<Boolean> booleanAdapter;
    public final JsonAdapter<String> stringAdapter;

    public MeetingCountEntityJsonAdapter(Moshi moshi) {
        super();
        // selectName returns these positions: 0 for remaining, 1 for total, 2 for isSuccess and 3
        // for message; the nested tests in fromJson rely on this order.
        JsonReader.Options of = JsonReader.Options.of("remaining", "total", "isSuccess", "message");
        this.options = of;
        // One int adapter serves both remaining and total.
        JsonAdapter<Integer> adapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "remaining");
        this.intAdapter = adapter;
        JsonAdapter<Boolean> adapter2 = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "isSuccess");
        this.booleanAdapter = adapter2;
        JsonAdapter<String> adapter3 = moshi.adapter(String.class, EmptySet.INSTANCE, "message");
        this.stringAdapter = adapter3;
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Object obj = null;
        reader.beginObject();
        // Null here means the key has not been seen yet; a value read for a key is never null,
        // because an explicit null throws.
        Integer num = null;
        Integer num2 = null;
        Boolean bool = null;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName != 2) {
                            if (selectName != 3) {
                                continue;
                            } else {
                                obj = this.stringAdapter.fromJson(reader);
                                if (obj == null) {
                                    JsonDataException unexpectedNull = Util.unexpectedNull("message", "message", reader);
                                    throw unexpectedNull;
                                }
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
                        num2 = this.intAdapter.fromJson(reader);
                        if (num2 == null) {
                            JsonDataException unexpectedNull3 = Util.unexpectedNull("total", "total", reader);
                            throw unexpectedNull3;
                        }
                    }
                } else {
                    num = this.intAdapter.fromJson(reader);
                    if (num == null) {
                        JsonDataException unexpectedNull4 = Util.unexpectedNull("remaining", "remaining", reader);
                        throw unexpectedNull4;
                    }
                }
            } else {
                // Unknown keys are skipped together with their values.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // remaining is checked before total, so when both are missing the error names remaining.
        if (num == null) {
            JsonDataException missingProperty = Util.missingProperty("remaining", "remaining", reader);
            throw missingProperty;
        }
        int intValue = num.intValue();
        if (num2 != null) {
            MeetingCountEntity meetingCountEntity = new MeetingCountEntity(intValue, num2.intValue());
            // Assigned after construction because the constructor takes only the counts; for an
            // absent key the BaseEntity initializer values, false and the empty string, remain.
            meetingCountEntity.isSuccess = bool != null ? bool.booleanValue() : meetingCountEntity.isSuccess;
            meetingCountEntity.setMessage(obj != null ? (String) obj : meetingCountEntity.message);
            return meetingCountEntity;
        }
        JsonDataException missingProperty2 = Util.missingProperty("total", "total", reader);
        throw missingProperty2;
    }

    @Override
    public void toJson(JsonWriter writer, Object obj) throws IOException {
        // Unchecked cast: any argument that is not a MeetingCountEntity fails with
        // ClassCastException before anything is written.
        MeetingCountEntity meetingCountEntity = (MeetingCountEntity) obj;
        if (meetingCountEntity != null) {
            writer.beginObject();
            writer.name("remaining");
            this.intAdapter.toJson(writer, Integer.valueOf(meetingCountEntity.remaining));
            writer.name("total");
            this.intAdapter.toJson(writer, Integer.valueOf(meetingCountEntity.total));
            writer.name("isSuccess");
            this.booleanAdapter.toJson(writer, Boolean.valueOf(meetingCountEntity.isSuccess));
            writer.name("message");
            this.stringAdapter.toJson(writer, meetingCountEntity.message);
            writer.endObject();
            return;
        }
        // Reached only for a null argument, and in that case nothing is written to the writer.
        throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(43);
        sb.append("GeneratedJsonAdapter(MeetingCountEntity)");
        return sb.toString();
    }
}
