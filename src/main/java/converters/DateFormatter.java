/*
 * Room type converters between Date values and timestamp strings in the pattern
 * yyyy-MM-dd'T'HH:mm:ssZ, read and written with the UK locale.
 */
package converters;

import androidx.room.TypeConverter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DateFormatter {

  @TypeConverter
  @Nullable
  public final Date parseDate(@Nullable String s) {
    if (s == null) {
      return null;
    }
    // A new formatter is made per call because SimpleDateFormat is not thread-safe, and text that
    // fails to parse gives null instead of an exception.
    try {
      return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.UK).parse(s);
    } catch (ParseException ignored) {
      return null;
    }
  }

  @TypeConverter
  @NotNull
  public final String formatDate(@Nullable Date date) {
    if (date != null) {
      String formatted = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.UK).format(date);
      if (formatted != null) {
        return formatted;
      }
    }
    // A null date is stored as the empty string, never as null.
    return "";
  }
}
