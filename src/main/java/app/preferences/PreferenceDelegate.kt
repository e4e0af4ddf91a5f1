/*
 * A property delegate bound to one SharedPreferences key. Reads and writes choose the typed getter
 * or putter from the runtime type of a value. Only Boolean, String, Int, Float and Long are
 * handled, and any other type throws IllegalArgumentException.
 */
package app.preferences

import android.annotation.SuppressLint
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PreferenceDelegate<TValue>(private val preferences: SharedPreferences, private val name: String, private val defaultValue: TValue) : ReadWriteProperty<Any?, TValue> {

  @Suppress("UNCHECKED_CAST")
  override fun getValue(thisRef: Any?, property: KProperty<*>): TValue {
    // The getter is chosen from the default's type, so a default of 0 reads with getInt, and a
    // null default throws. A null or mismatched result falls back to the default.
    return when (defaultValue) {
      is Boolean -> preferences.getBoolean(name, defaultValue as Boolean) as? TValue
      is String -> preferences.getString(name, defaultValue as String) as? TValue
      is Int -> preferences.getInt(name, defaultValue as Int) as? TValue
      is Float -> preferences.getFloat(name, defaultValue as Float) as? TValue
      is Long -> preferences.getLong(name, defaultValue as Long) as? TValue
      else -> throw IllegalArgumentException("Unsupported type")
    } ?: defaultValue
  }

  @SuppressLint("ApplySharedPref")
  override fun setValue(thisRef: Any?, property: KProperty<*>, value: TValue) {
    val editor = preferences.edit()
    // Dispatch uses the new value's type, not the default's, so assigning null throws.
    when (value) {
      is Boolean -> editor.putBoolean(name, value)
      is String -> editor.putString(name, value)
      is Int -> editor.putInt(name, value)
      is Float -> editor.putFloat(name, value)
      is Long -> editor.putLong(name, value)
      else -> throw IllegalArgumentException("Unsupported type")
    }
    // apply updates the in-memory preferences at once and writes to disk asynchronously.
    editor.apply()
  }
}
