/*
 * Holds a single required, immutable url on top of the fields inherited from BaseEntity, and is
 * marked for Moshi JSON handling. Equality, hashing and toString look only at url.
 */
package com.ixnovo.data.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(
    generateAdapter = true
)
public final class SiteConfigEntity extends BaseEntity {
  public final String url;

  public SiteConfigEntity(@Json(name = "url") String url) {
    super();
    Intrinsics.checkParameterIsNotNull(url, "url");
    this.url = url;
  }

  /**
   * Only url is passed to the new object, so inherited state comes from BaseEntity's constructor,
   * not from this object.
   */
  public final SiteConfigEntity copy(@Json(name = "url") String url) {
    Intrinsics.checkParameterIsNotNull(url, "url");
    return new SiteConfigEntity(url);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other instanceof SiteConfigEntity) {
      SiteConfigEntity siteConfigEntity = (SiteConfigEntity) other;
      if (Intrinsics.areEqual(url, siteConfigEntity.url)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    String str = url;
    return str != null ? str.hashCode() : 0;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("SiteConfigEntity(url=");
    builder.append(url);
    builder.append(")");
    return builder.toString();
  }
}
