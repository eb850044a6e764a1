/*
 * Reads and writes ProfileEntity objects as JSON objects with the keys "user", "isSuccess" and
 * "message". The "user" value is a list of AppUser. fromJson records in a bit mask whether "user"
 * was present and passes the list and mask to a reflectively found constructor that is cached
 * after first use. isSuccess and message are then applied to the built object, but only when
 * present. toJson writes all three keys in a fixed order.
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

public final class ProfileEntityJsonAdapter extends JsonAdapter<ProfileEntity> {
  /**
   * Key order fixes the indices selectName returns: "user" is 0, "isSuccess" is 1 and "message" is
   * 2, matching the cases in fromJson.
   */
  public final JsonReader.Options options;

  public final JsonAdapter<List<AppUser>> nullableListOfAppUserAdapter;

  public final JsonAdapter<Boolean> booleanAdapter;

  public final JsonAdapter<String> stringAdapter;

  /**
   * Found on the first fromJson call and reused; volatile makes the reference visible across
   * threads, and racing lookups store the same constructor.
   */
  public volatile Constructor<ProfileEntity> constructorRef;

  public ProfileEntityJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkParameterIsNotNull(moshi, "moshi");
    JsonReader.Options options = JsonReader.Options.of("user", "isSuccess", "message");
    Intrinsics.checkExpressionValueIsNotNull(options, "JsonReader.Options.of(\"u\u2026, \"isSuccess\", \"message\")");
    this.options = options;
    // Parameterized as List<AppUser>, so each element goes through the adapter that this Moshi
    // instance supplies for AppUser.
    JsonAdapter nullableListOfAppUserAdapter = moshi.adapter(Types.newParameterizedType(List.class, AppUser.class), EmptySet.INSTANCE, "user");
    Intrinsics.checkExpressionValueIsNotNull(nullableListOfAppUserAdapter, "moshi.adapter(Types.newP\u2026emptySet(),\n      \"user\")");
    this.nullableListOfAppUserAdapter = nullableListOfAppUserAdapter;
    JsonAdapter booleanAdapter = moshi.adapter(boolean.class, EmptySet.INSTANCE, "isSuccess");
    Intrinsics.checkExpressionValueIsNotNull(booleanAdapter, "moshi.adapter(Boolean::c\u2026Set(),\n      \"isSuccess\")");
    this.booleanAdapter = booleanAdapter;
    JsonAdapter stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "message");
    Intrinsics.checkExpressionValueIsNotNull(stringAdapter, "moshi.adapter(String::cl\u2026tySet(),\n      \"message\")");
    this.stringAdapter = stringAdapter;
  }

  @Override
  public ProfileEntity fromJson(JsonReader reader) throws IOException {
    try {
      Intrinsics.checkParameterIsNotNull(reader, "reader");
      reader.beginObject();
      Boolean isSuccess = null;
      List<AppUser> users = null;
      // Starts with every bit set, meaning every defaultable constructor parameter keeps its
      // default; bit 0 stands for the users argument.
      int mask0 = -1;
      String message = null;
      while (reader.hasNext()) {
        int index = reader.selectName(options);
        switch (index) {
          // Unknown keys are skipped along with their values.
          case -1:
            reader.skipName();
            reader.skipValue();
            continue;
          case 0:
            users = nullableListOfAppUserAdapter.fromJson(reader);
            // Clears bit 0 (-1 becomes -2) so the constructor takes users as given, including a
            // JSON null. Without a "user" key the mask stays -1 and the constructor's default
            // applies.
            mask0 = (int)(mask0 & 0xFFFFFFFE);
            break;
          case 1:
            Boolean isSuccessValue = booleanAdapter.fromJson(reader);
            // Null is rejected for isSuccess, but a missing isSuccess key is allowed.
            if (isSuccessValue == null) {
              JsonDataException exception = Util.unexpectedNull("isSuccess", "isSuccess", reader);
              Intrinsics.checkExpressionValueIsNotNull(exception, "Util.unexpectedNull(\"isS\u2026     \"isSuccess\", reader)");
              throw exception;
            }
            isSuccess = isSuccessValue;
            break;
          case 2:
            message = stringAdapter.fromJson(reader);
            // Null is rejected for message; a missing key only keeps the constructor's value.
            if (message == null) {
              JsonDataException exception = Util.unexpectedNull("message", "message", reader);
              Intrinsics.checkExpressionValueIsNotNull(exception, "Util.unexpectedNull(\"mes\u2026       \"message\", reader)");
              throw exception;
            }
            break;
        }
      }
      reader.endObject();
      Constructor<ProfileEntity> constructorRef = this.constructorRef;
      if (constructorRef == null) {
        // Signature (List, int, marker): the int receives mask0, and the marker parameter only
        // picks this overload.
        constructorRef = ProfileEntity.class.getDeclaredConstructor(List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.constructorRef = constructorRef;
        Intrinsics.checkExpressionValueIsNotNull(constructorRef, "ProfileEntity::class.jav\u2026tructorRef =\n        it }");
      }
      // The marker slot is filled with null; the list and mask carry the real inputs.
      ProfileEntity instance = constructorRef.newInstance(users, mask0, null);
      Intrinsics.checkExpressionValueIsNotNull(instance, "localConstructor.newInst\u2026mask0,\n        null\n    )");
      ProfileEntity result = instance;
      // These fields are set only after construction; a key absent from the JSON leaves the
      // constructed value as it was.
      result.isSuccess = isSuccess != null ? isSuccess : result.isSuccess;
      result.setMessage(message != null ? message : result.message);
      return result;
    } catch (Throwable throwable) {
      // Passes any failure, reflective or IO, straight to the caller without wrapping.
      throw sneakyThrow(throwable);
    }
  }

  @Override
  public void toJson(JsonWriter writer, ProfileEntity value) throws IOException {
    Intrinsics.checkParameterIsNotNull(writer, "writer");
    // Null values are refused; use nullSafe() when null must be written.
    if (value == null) {
      throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("user");
    // Writes value.users under "user", the same key fromJson reads.
    nullableListOfAppUserAdapter.toJson(writer, value.users);
    writer.name("isSuccess");
    booleanAdapter.toJson(writer, value.isSuccess);
    writer.name("message");
    stringAdapter.toJson(writer, value.message);
    writer.endObject();
  }

  @Override
  public String toString() {
    String str = "GeneratedJsonAdapter(ProfileEntity)";
    Intrinsics.checkExpressionValueIsNotNull(str, "StringBuilder(capacity).\u2026builderAction).toString()");
    return str;
  }

  // Rethrows the throwable unchanged without declaring checked exceptions.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
