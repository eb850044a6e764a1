/*
 * Reads and writes MeetingEntity objects as JSON objects with the keys "user", "isSuccess" and
 * "message", using Moshi adapters obtained once in the constructor. The list under "user" goes
 * into the constructor, so fromJson records whether that key was seen in a bit mask and builds the
 * object through a cached reflective constructor. That constructor is given the list, the mask and
 * a null marker. isSuccess and message are applied to the built object afterwards, and only when
 * they were present. toJson writes all three keys in a fixed order.
 */
package com.ixnovo.data.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class MeetingEntityJsonAdapter extends JsonAdapter<MeetingEntity> {
  /**
   * Key order fixes the indices that selectName returns, so "user" is 0, "isSuccess" is 1 and
   * "message" is 2; reordering this list breaks the switch in fromJson.
   */
  public final JsonReader.Options options;

  public final JsonAdapter<List<Meeting>> nullableListOfMeetingAdapter;

  public final JsonAdapter<Boolean> booleanAdapter;

  public final JsonAdapter<String> stringAdapter;

  /**
   * Looked up on the first fromJson call and reused afterwards; volatile makes the stored
   * reference visible to other threads, and a race only means both threads store the same
   * constructor.
   */
  public volatile Constructor<MeetingEntity> constructorRef;

  public MeetingEntityJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkParameterIsNotNull(moshi, "moshi");
    JsonReader.Options options = JsonReader.Options.of("user", "isSuccess", "message");
    Intrinsics.checkExpressionValueIsNotNull(options, "JsonReader.Options.of(\"u\u2026, \"isSuccess\", \"message\")");
    this.options = options;
    // Built from the parameterized type List<Meeting>, so each element is read and written by
    // whatever adapter the Moshi instance supplies for Meeting.
    JsonAdapter nullableListOfMeetingAdapter = moshi.adapter(Types.newParameterizedType(List.class, Meeting.class), EmptySet.INSTANCE, "meetings");
    Intrinsics.checkExpressionValueIsNotNull(nullableListOfMeetingAdapter, "moshi.adapter(Types.newP\u2026ySet(),\n      \"meetings\")");
    this.nullableListOfMeetingAdapter = nullableListOfMeetingAdapter;
    JsonAdapter booleanAdapter = moshi.adapter(boolean.class, EmptySet.INSTANCE, "isSuccess");
    Intrinsics.checkExpressionValueIsNotNull(booleanAdapter, "moshi.adapter(Boolean::c\u2026Set(),\n      \"isSuccess\")");
    this.booleanAdapter = booleanAdapter;
    JsonAdapter stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "message");
    Intrinsics.checkExpressionValueIsNotNull(stringAdapter, "moshi.adapter(String::cl\u2026tySet(),\n      \"message\")");
    this.stringAdapter = stringAdapter;
  }

  @Override
  public MeetingEntity fromJson(JsonReader reader) throws IOException {
    try {
      Intrinsics.checkParameterIsNotNull(reader, "reader");
      reader.beginObject();
      Boolean isSuccess = null;
      List<Meeting> meetings = null;
      // All bits set means every defaultable constructor parameter still takes its default; bit 0
      // stands for the meetings argument.
      int mask0 = -1;
      String message = null;
      // Keys may come in any order; a repeated key is read again and its last value wins.
      while (reader.hasNext()) {
        int index = reader.selectName(options);
        switch (index) {
          // Unknown keys are skipped with their values, so extra fields in the JSON do not fail
          // parsing.
          case -1:
            reader.skipName();
            reader.skipValue();
            continue;
          case 0:
            meetings = nullableListOfMeetingAdapter.fromJson(reader);
            // Clearing bit 0 (-1 & 0xFFFFFFFE = -2) tells the constructor the caller supplied
            // meetings. This holds even when the JSON value was null, whereas an absent "user" key
            // leaves -1 and the default is used.
            mask0 = (int)(mask0 & 0xFFFFFFFE);
            break;
          case 1:
            Boolean isSuccessValue = booleanAdapter.fromJson(reader);
            // JSON null is refused for isSuccess, though the key itself may be missing.
            if (isSuccessValue == null) {
              JsonDataException exception = Util.unexpectedNull("isSuccess", "isSuccess", reader);
              Intrinsics.checkExpressionValueIsNotNull(exception, "Util.unexpectedNull(\"isS\u2026     \"isSuccess\", reader)");
              throw exception;
            }
            isSuccess = isSuccessValue;
            break;
          case 2:
            message = stringAdapter.fromJson(reader);
            if (message == null) {
              JsonDataException exception = Util.unexpectedNull("message", "message", reader);
              Intrinsics.checkExpressionValueIsNotNull(exception, "Util.unexpectedNull(\"mes\u2026       \"message\", reader)");
              throw exception;
            }
            break;
        }
      }
      reader.endObject();
      Constructor<MeetingEntity> constructorRef = this.constructorRef;
      if (constructorRef == null) {
        // The looked-up signature is (List, int, marker), the defaults-aware constructor that
        // takes the mask as its int argument.
        constructorRef = MeetingEntity.class.getDeclaredConstructor(List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.constructorRef = constructorRef;
        Intrinsics.checkExpressionValueIsNotNull(constructorRef, "MeetingEntity::class.jav\u2026tructorRef =\n        it }");
      }
      // The third argument is the marker slot and is passed as null; it only selects this
      // constructor overload.
      MeetingEntity instance = constructorRef.newInstance(meetings, mask0, null);
      Intrinsics.checkExpressionValueIsNotNull(instance, "localConstructor.newInst\u2026mask0,\n        null\n    )");
      MeetingEntity result = instance;
      // A missing key leaves null here, so the value the constructor set is kept.
      result.isSuccess = isSuccess != null ? isSuccess : result.isSuccess;
      result.setMessage(message != null ? message : result.message);
      return result;
    } catch (Throwable throwable) {
      // Reflection failures such as NoSuchMethodException or InvocationTargetException, and any
      // IOException, leave fromJson unchanged and undeclared.
      throw sneakyThrow(throwable);
    }
  }

  @Override
  public void toJson(JsonWriter writer, MeetingEntity value) throws IOException {
    Intrinsics.checkParameterIsNotNull(writer, "writer");
    // Null is refused here; wrapping this adapter with nullSafe() lets null be written as JSON
    // null instead.
    if (value == null) {
      throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("user");
    // Written under "user", the same key fromJson reads, so a written object reads back into
    // meetings.
    nullableListOfMeetingAdapter.toJson(writer, value.meetings);
    writer.name("isSuccess");
    booleanAdapter.toJson(writer, value.isSuccess);
    writer.name("message");
    stringAdapter.toJson(writer, value.message);
    writer.endObject();
  }

  @Override
  public String toString() {
    String str = "GeneratedJsonAdapter(MeetingEntity)";
    Intrinsics.checkExpressionValueIsNotNull(str, "StringBuilder(capacity).\u2026builderAction).toString()");
    return str;
  }

  // Rethrows the throwable unchanged without declaring checked exceptions.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
