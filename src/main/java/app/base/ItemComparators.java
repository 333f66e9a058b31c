/*
 * Comparators that order SocialPlayer entries by display name, or by platform enum position first
 * and then by display name.
 */
package app.base;

import app.social2.SocialPlayer;

import java.util.Comparator;

public abstract class ItemComparators {
  public static final Comparator BY_PLATFORM_THEN_NAME = (Comparator<SocialPlayer>) ItemComparators::compareByPlatformThenName;
  public static final Comparator BY_NAME = (Comparator<SocialPlayer>) ItemComparators::compareByName;

  // Entries without a display name sort after named ones.
  public static final int compareByName(SocialPlayer first, SocialPlayer second) {
    if(first.displayName == null) {
      return second.displayName == null?0:1;
    }
    return second.displayName == null?-1:first.displayName.compareTo(second.displayName);
  }

  public static final int compareByPlatformThenName(SocialPlayer first, SocialPlayer second) {
    // The ordinal difference decides first: ordinals 2 and 0 give 2, so the first entry sorts
    // after; equal ordinals fall back to BY_NAME.
    return first.platform.ordinal() != second.platform.ordinal()? first.platform.ordinal() - second.platform.ordinal() : BY_NAME.compare(first, second);
  }

}
