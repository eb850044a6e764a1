/*
 * Converts SiteConfigEntity to and from JSON objects with the keys "url", "isSuccess" and
 * "message". fromJson gathers the three values while scanning keys in any order and requires url
 * to be present. It then builds the object directly through its constructor and afterwards sets
 * isSuccess and message only when they appeared. toJson writes all three keys in a fixed order.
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

public final class SiteConfigEntityJsonAdapter extends JsonAdapter<SiteConfigEntity> {
  public final JsonReader.Options options;

  public final JsonAdapter<String> stringAdapter;

  public final JsonAdapter<Boolean> booleanAdapter;

  public SiteConfigEntityJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkParameterIsNotNull(moshi, "moshi");
    // Indices 0, 1 and 2 from selectName follow this order and must stay aligned with the switch
    // in fromJson.
    JsonReader.Options options = JsonReader.Options.of("url", "isSuccess", "message");
    Intrinsics.checkExpressionValueIsNotNull(options, "JsonReader.Options.of(\"u\u2026, \"isSuccess\", \"message\")");
    this.options = options;
    // Used for both url and message, since both are non-null strings.
    JsonAdapter stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "url");
    Intrinsics.checkExpressionValueIsNotNull(stringAdapter, "moshi.adapter(String::cl\u2026 emptySet(),\n      \"url\")");
    this.stringAdapter = stringAdapter;
    JsonAdapter booleanAdapter = moshi.adapter(boolean.class, EmptySet.INSTANCE, "isSuccess");
    Intrinsics.checkExpressionValueIsNotNull(booleanAdapter, "moshi.adapter(Boolean::c\u2026Set(),\n      \"isSuccess\")");
    this.booleanAdapter = booleanAdapter;
  }

  @Override
  public SiteConfigEntity fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkParameterIsNotNull(reader, "reader");
    reader.beginObject();
    Boolean isSuccess = null;
    String url = null;
    String message = null;
    // Keys can arrive in any order; a repeated key is read again and its later value wins.
    while (reader.hasNext()) {
      int index = reader.selectName(options);
      switch (index) {
        // Keys not in the options are skipped with their values, so unknown fields are ignored.
        case -1:
          reader.skipName();
          reader.skipValue();
          continue;
        case 0:
          url = stringAdapter.fromJson(reader);
          // A JSON null for url fails at once, before the missing-key check runs.
          if (url == null) {
            JsonDataException exception = Util.unexpectedNull("url", "url", reader);
            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.unexpectedNull(\"url\", \"url\", reader)");
            throw exception;
          }
          break;
        case 1:
          Boolean isSuccessValue = booleanAdapter.fromJson(reader);
          // A null isSuccess is refused, though leaving the key out is accepted.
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
    // url is the only required key: {"isSuccess":true} fails here, while {"url":"x"} succeeds and
    // keeps the constructed isSuccess and message.
    if (url == null) {
      JsonDataException exception = Util.missingProperty("url", "url", reader);
      Intrinsics.checkExpressionValueIsNotNull(exception, "Util.missingProperty(\"url\", \"url\", reader)");
      throw exception;
    }
    // url has no default, so the plain constructor is used and no reflective lookup or mask is
    // needed.
    SiteConfigEntity result = new SiteConfigEntity(url);
    // Absent keys leave the values the constructor set; present ones replace them.
    result.isSuccess = isSuccess != null ? isSuccess : result.isSuccess;
    result.setMessage(message != null ? message : result.message);
    return result;
  }

  @Override
  public void toJson(JsonWriter writer, SiteConfigEntity value) throws IOException {
    Intrinsics.checkParameterIsNotNull(writer, "writer");
    // Null is refused; wrap with nullSafe() to emit JSON null.
    if (value == null) {
      throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("url");
    stringAdapter.toJson(writer, value.url);
    writer.name("isSuccess");
    booleanAdapter.toJson(writer, value.isSuccess);
    writer.name("message");
    // The string adapter is used for message too, so the value written is the object's message,
    // read back under the same key.
    stringAdapter.toJson(writer, value.message);
    writer.endObject();
  }

  @Override
  public String toString() {
    String str = "GeneratedJsonAdapter(SiteConfigEntity)";
    Intrinsics.checkExpressionValueIsNotNull(str, "StringBuilder(capacity).\u2026builderAction).toString()");
    return str;
  }
}
