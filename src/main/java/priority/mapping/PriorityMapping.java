package priority.mapping;

import android.util.SparseArray;

import com.google.android.datatransport.Priority;

import java.util.EnumMap;

/**
 * A {@link Priority} encoding for transmission and storage of {@link Priority#DEFAULT},
 * {@link Priority#VERY_LOW}, and {@link Priority#HIGHEST}, i.e., intended usage.
 */
public final class PriorityMapping {
  /**
   * Stored and transmitted values are these integers, so an existing assignment must never change;
   * a Priority missing from this table makes toValue throw.
   */
  private static SparseArray<Priority> priorityByValue = new SparseArray<>();
  private static EnumMap<Priority, Integer> valueByPriority = new EnumMap<>(Priority.class);

  static {
    valueByPriority.put(Priority.DEFAULT, 0);
    valueByPriority.put(Priority.VERY_LOW, 1);
    valueByPriority.put(Priority.HIGHEST, 2);

    // Builds the reverse lookup. Codes must stay unique: a repeated code would leave only one
    // Priority decodable from it.
    for (Priority priority : valueByPriority.keySet()) {
      priorityByValue.append(valueByPriority.get(priority), priority);
    }
  }

  /**
   * Gets the integer mapped value of priority for storage or transport.
   */
  public static int toValue(Priority priority) {
    Integer value = valueByPriority.get(priority);
    // Also reached for a null priority, since EnumMap returns null for a null key.
    if (value == null) {
      throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }
    return value;
  }

  /** Returns a Priority based on the integer encoding used for storage and transport. */
  public static Priority fromValue(int value) {
    Priority priority = priorityByValue.get(value);
    // Any code other than 0, 1 or 2 is rejected instead of falling back to a default.
    if (priority == null) {
      throw new IllegalArgumentException("Unknown Priority for value " + value);
    }
    return priority;
  }
}
