/*
 * Two-level preference storage. Each named store is a HashMap checked first, and the platform
 * SharedPreferences is used when a key is not cached. Writes go only into the map, then start the
 * PreferenceWriter once and ask it to flush. Values read from SharedPreferences are not put back
 * into the map. Only the three store names registered in the static block have maps; any other
 * name gives a null map, and synchronizing on it throws NullPointerException.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.content.SharedPreferences;

import com.onesignal.OneSignal;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

// In-memory cache of preference values; changes are written out by a background writer.
public abstract class PreferenceCache {
   public static final String TAG = OneSignal.class.getSimpleName();
   /**
    * Maps each preferences name to its in-memory key/value map.
    */
   public static HashMap stores;
   public static PreferenceWriter saver;

   static {
      stores = new HashMap();
      stores.put(TAG, new HashMap());
      stores.put("GTPlayerPurchases", new HashMap());
      stores.put("OneSignalTriggers", new HashMap());
      saver = new PreferenceWriter();
   }

   public static void saveBoolean(String prefsName, String key, boolean value) {
      save(prefsName, key, value);
   }

   public static boolean getBoolean(String prefsName, String key, boolean defValue) {
      // The unboxing throws NullPointerException if the result is null, for example for a key
      // cached as null.
      return (Boolean)get(prefsName, key, Boolean.class, defValue);
   }

   /**
    * Unlike the boolean and string getters, this, getLong and getStringSet always read the TAG
    * store.
    */
   public static int getInt(int defValue, String key) {
      return (Integer)get(TAG, key, Integer.class, defValue);
   }

   public static long getLong(String key, long defValue) {
      return (Long)get(TAG, key, Long.class, defValue);
   }

   public static synchronized SharedPreferences getPreferences(String prefsName) {
      Context context = OneSignal.appContext;
      // With no app context, this logs a warning with a new Throwable for the stack trace and
      // returns null, so get falls back to defValue.
      if (context != null) {
         return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
      } else {
         LogLevel level = LogLevel.WARN;
         StringBuilder builder = new StringBuilder();
         builder.append("OneSignal.appContext null, could not read ");
         builder.append(prefsName);
         builder.append(" from getSharedPreferences.");
         String message = builder.toString();
         OneSignal.Log(level, message, new Throwable());
         return null;
      }
   }

   // Passing Object.class as the type asks only whether the key exists.
   public static Object get(String prefsName, String key, Class type, Object defValue) {
      HashMap store = (HashMap)stores.get(prefsName);
      synchronized (store) {
         if (type.equals(Object.class) && store.containsKey(key)) {
            return Boolean.TRUE;
         }

         Object cached = store.get(key);
         // containsKey makes a cached null count as a hit, so a key saved as null returns null
         // instead of the default.
         if (cached != null || store.containsKey(key)) {
            return cached;
         }
      }

      SharedPreferences preferences = getPreferences(prefsName);
      if (preferences != null) {
         if (type.equals(String.class)) {
            return preferences.getString(key, (String)defValue);
         }

         if (type.equals(Boolean.class)) {
            return preferences.getBoolean(key, (Boolean)defValue);
         }

         if (type.equals(Integer.class)) {
            return preferences.getInt(key, (Integer)defValue);
         }

         if (type.equals(Long.class)) {
            return preferences.getLong(key, (Long)defValue);
         }

         if (type.equals(Set.class)) {
            return preferences.getStringSet(key, (Set)defValue);
         }

         // Passing Object.class returns a Boolean from contains instead of a stored value.
         if (type.equals(Object.class)) {
            return preferences.contains(key);
         }

         // A type not listed above returns null, not defValue.
         return null;
      }

      // Reached only when there is no app context.
      return defValue;
   }

   public static String getString(String prefsName, String key, String defValue) {
      return (String)get(prefsName, key, String.class, defValue);
   }

   public static Set getStringSet(String key, HashSet defValue) {
      return (Set)get(TAG, key, Set.class, defValue);
   }

   public static void save(String prefsName, String key, Object value) {
      HashMap store = (HashMap)stores.get(prefsName);
      synchronized (store) {
         store.put(key, value);
      }

      // Runs after the store lock is released, so scheduling never happens while a store map is
      // locked.
      scheduleWrite();
   }

   public static void scheduleWrite() {
      PreferenceWriter writer = saver;
      synchronized (writer) {
         // Without an app context nothing is scheduled, and the saved value stays only in memory.
         if (OneSignal.appContext != null) {
            if (!writer.started) {
               writer.start();
               // Set under the writer's lock, so start() runs once even with concurrent saves.
               writer.started = true;
            }

            writer.scheduleFlush();
         }
      }
   }
}
