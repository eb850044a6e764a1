/*
 * Converts between Meeting objects and JSON objects with the keys "Id", "title", "meeting_id",
 * "date", "time" and "pin". fromJson collects each value into a local variable while scanning keys
 * in any order, then checks after the object ends that all six were found. Only then does it call
 * the Meeting constructor. A JSON null for any key fails at once, and a missing key fails after
 * endObject. toJson writes all six keys in the same fixed order, with one long adapter for the id
 * and one shared string adapter for the other five.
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
import kotlin.jvm.internal.Intrinsics;

public final class MeetingJsonAdapter extends JsonAdapter<Meeting> {
  public final JsonReader.Options options;

  public final JsonAdapter<Long> longAdapter;

  public final JsonAdapter<String> stringAdapter;

  public MeetingJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkParameterIsNotNull(moshi, "moshi");
    // The position of each name is the index that selectName returns and that the switch in
    // fromJson handles. The key for the id is "Id" with a capital I, while the other five keys
    // match their property names in lower case.
    JsonReader.Options options = JsonReader.Options.of("Id", "title", "meeting_id", "date", "time", "pin");
    Intrinsics.checkExpressionValueIsNotNull(options, "JsonReader.Options.of(\"I\u2026   \"date\", \"time\", \"pin\")");
    this.options = options;
    // Long.TYPE asks Moshi for the primitive long adapter, and "id" is the property name it
    // reports in errors.
    JsonAdapter longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "id");
    Intrinsics.checkExpressionValueIsNotNull(longAdapter, "moshi.adapter(Long::class.java, emptySet(), \"id\")");
    this.longAdapter = longAdapter;
    // One string adapter serves title, meeting_id, date, time and pin, since all five are non-null
    // strings.
    JsonAdapter stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "title");
    Intrinsics.checkExpressionValueIsNotNull(stringAdapter, "moshi.adapter(String::cl\u2026mptySet(),\n      \"title\")");
    this.stringAdapter = stringAdapter;
  }

  @Override
  public Meeting fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkParameterIsNotNull(reader, "reader");
    reader.beginObject();
    // Each local stays null until its key is read, so null after the loop means the key never
    // appeared.
    Long id = null;
    String title = null;
    String meetingId = null;
    String date = null;
    String time = null;
    String pin = null;
    // Keys may come in any order; a repeated key is read again and overwrites the earlier value.
    while (reader.hasNext()) {
      int index = reader.selectName(options);
      switch (index) {
        // Keys outside the six options are skipped together with their values.
        case -1:
          reader.skipName();
          reader.skipValue();
          continue;
        case 0:
          Long idValue = longAdapter.fromJson(reader);
          if (idValue == null) {
            // The error names both the property "id" and the JSON key "Id", so messages show both
            // spellings.
            JsonDataException exception = Util.unexpectedNull("id", "Id", reader);
            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.unexpectedNull(\"id\", \"Id\", reader)");
            throw exception;
          }
          // Unboxes and boxes again; the non-null Long is what marks the id as seen.
          id = idValue.longValue();
          break;
        case 1:
          title = stringAdapter.fromJson(reader);
          if (title == null) {
            JsonDataException exception = Util.unexpectedNull("title", "title", reader);
            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.unexpectedNull(\"tit\u2026tle\",\n            reader)");
            throw exception;
          }
          break;
        case 2:
          meetingId = stringAdapter.fromJson(reader);
          if (meetingId == null) {
            JsonDataException exception = Util.unexpectedNull("meetingId", "meeting_id", reader);
            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.unexpectedNull(\"mee\u2026    \"meeting_id\", reader)");
            throw exception;
          }
          break;
        case 3:
          date = stringAdapter.fromJson(reader);
          if (date == null) {
            JsonDataException exception = Util.unexpectedNull("date", "date", reader);
            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.unexpectedNull(\"dat\u2026ate\",\n            reader)");
            throw exception;
          }
          break;
        case 4:
          time = stringAdapter.fromJson(reader);
          if (time == null) {
            JsonDataException exception = Util.unexpectedNull("time", "time", reader);
            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.unexpectedNull(\"tim\u2026ime\",\n            reader)");
            throw exception;
          }
          break;
        case 5:
          pin = stringAdapter.fromJson(reader);
          if (pin == null) {
            JsonDataException exception = Util.unexpectedNull("pin", "pin", reader);
            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.unexpectedNull(\"pin\", \"pin\", reader)");
            throw exception;
          }
          break;
      }
    }
    reader.endObject();
    // The checks run in this fixed order, so only the first missing property is reported. For
    // example, {"Id":7,"title":"a"} passes the id and title checks and fails on meetingId /
    // meeting_id.
    if (id == null) {
      JsonDataException exception = Util.missingProperty("id", "Id", reader);
      Intrinsics.checkExpressionValueIsNotNull(exception, "Util.missingProperty(\"id\", \"Id\", reader)");
      throw exception;
    }
    // Reached only with a non-null id, so unboxing cannot throw here.
    long id_ = id.longValue();
    if (title == null) {
      JsonDataException exception = Util.missingProperty("title", "title", reader);
      Intrinsics.checkExpressionValueIsNotNull(exception, "Util.missingProperty(\"title\", \"title\", reader)");
      throw exception;
    }
    if (meetingId == null) {
      JsonDataException exception = Util.missingProperty("meetingId", "meeting_id", reader);
      Intrinsics.checkExpressionValueIsNotNull(exception, "Util.missingProperty(\"me\u2026d\", \"meeting_id\", reader)");
      throw exception;
    }
    if (date == null) {
      JsonDataException exception = Util.missingProperty("date", "date", reader);
      Intrinsics.checkExpressionValueIsNotNull(exception, "Util.missingProperty(\"date\", \"date\", reader)");
      throw exception;
    }
    if (time == null) {
      JsonDataException exception = Util.missingProperty("time", "time", reader);
      Intrinsics.checkExpressionValueIsNotNull(exception, "Util.missingProperty(\"time\", \"time\", reader)");
      throw exception;
    }
    if (pin == null) {
      JsonDataException exception = Util.missingProperty("pin", "pin", reader);
      Intrinsics.checkExpressionValueIsNotNull(exception, "Util.missingProperty(\"pin\", \"pin\", reader)");
      throw exception;
    }
    // All six values are non-null here, since each missing or null case threw earlier.
    return new Meeting(id_, title, meetingId, date, time, pin);
  }

  @Override
  public void toJson(JsonWriter writer, Meeting value) throws IOException {
    Intrinsics.checkParameterIsNotNull(writer, "writer");
    // Null is refused; a nullSafe() wrapper is needed to write JSON null for a Meeting.
    if (value == null) {
      throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    // Written as "Id", matching the key fromJson expects, so output reads back into the same id.
    writer.name("Id");
    longAdapter.toJson(writer, value.id);
    writer.name("title");
    stringAdapter.toJson(writer, value.title);
    writer.name("meeting_id");
    stringAdapter.toJson(writer, value.meetingId);
    writer.name("date");
    stringAdapter.toJson(writer, value.date);
    writer.name("time");
    stringAdapter.toJson(writer, value.time);
    writer.name("pin");
    stringAdapter.toJson(writer, value.pin);
    writer.endObject();
  }

  @Override
  public String toString() {
    String str = "GeneratedJsonAdapter(Meeting)";
    Intrinsics.checkExpressionValueIsNotNull(str, "StringBuilder(capacity).\u2026builderAction).toString()");
    return str;
  }
}
