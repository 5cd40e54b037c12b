/*
 * Static helpers of two kinds: string builders that join fixed pieces with ints or objects, and
 * lookups that turn 1-based int codes into constant names. Some lookups raise a
 * NullPointerException through throw null for an unknown code, while others return the literal
 * text "null". A few other helpers load one fixed service provider, collect a bitmap pixel, or
 * accept only a null callback. No state is shared, and each method stands alone.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.Bitmap;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class JsonUtils {
    /**
     * The int is appended in decimal; for example, concatWithInt("page ", 3, " of") yields "page 3
     * of".
     */
    public static String concatWithInt(String str, int val, String str2) {
        StringBuilder stringBuilder = new StringBuilder(str);
        stringBuilder.append(val);
        stringBuilder.append(str2);
        return stringBuilder.toString();
    }

    /**
     * Codes 1 to 3 give false and codes 4 and 5 give true. Any other code reaches throw null,
     * which raises NullPointerException.
     */
    public static boolean resolveFlag(int choice) {
        switch (choice) {
            case 1:
            case 2:
            case 3:
                return false;
            case 4:
            case 5:
                return true;
            default:
                throw null;
        }
    }

    /**
     * Codes are 1-based, so 0 or anything above 2 raises NullPointerException instead of returning
     * a default.
     */
    public static String messageTypeName(int choice) {
        switch (choice) {
            case 1:
                return "iam";
            case 2:
                return "notification";
            default:
                throw null;
        }
    }

    public static String openModeName(int choice) {
        switch (choice) {
            case 1:
                return "webview";
            case 2:
                return "browser";
            case 3:
                return "replacement";
            default:
                throw null;
        }
    }

    /**
     * Codes 1 to 9 map to lowercase operator keys. operatorConstantName uses the same order in
     * upper case, but code 9 is "in" here and "CONTAINS" there.
     */
    public static String triggerOperatorName(int choice) {
        switch (choice) {
            case 1:
                return "greater";
            case 2:
                return "less";
            case 3:
                return "equal";
            case 4:
                return "not_equal";
            case 5:
                return "less_or_equal";
            case 6:
                return "greater_or_equal";
            case 7:
                return "exists";
            case 8:
                return "not_exists";
            case 9:
                return "in";
            default:
                throw null;
        }
    }

    /**
     * Passes 1 and 2 through unchanged and rejects every other value with NullPointerException, so
     * it works as a range check.
     */
    public static int normalizeChoice(int choice) {
        switch (choice) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                throw null;
        }
    }

    public static String schemeName(int choice) {
        switch (choice) {
            case 1:
                return "data";
            case 2:
                return "https";
            case 3:
                return "http";
            default:
                throw null;
        }
    }

    public static String triggerTypeName(int choice) {
        switch (choice) {
            case 1:
                return "min_time_since";
            case 2:
                return "session_time";
            case 3:
                return "custom";
            case 4:
                return "unknown";
            default:
                throw null;
        }
    }

    /**
     * Adds the name's String hashCode to hash and then multiplies, with int overflow wrapping
     * silently. Example: name "a" (hashCode 97), hash 3 and multiplier 31 give (3 + 97) * 31 =
     * 3100.
     */
    public static int combineHash(String name, int hash, int multiplier) {
        return (hash + name.hashCode()) * multiplier;
    }

    /**
     * Example: ("item ", 2, "/", 5) gives "item 2/5".
     */
    public static String concatWithIntPair(String prefix, int index, String sep, int count) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(index);
        sb.append(sep);
        sb.append(count);
        return sb.toString();
    }

    /**
     * The fragment goes through StringBuilder.append(Object), so its toString() appears, or "null"
     * when the fragment is null.
     */
    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(fragment);
        sb.append(suffix);
        return sb.toString();
    }

    public static String concatFour(String a, String b, String c, String d) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }

    /**
     * Returns the builder rather than a String, so callers can keep appending.
     */
    public static StringBuilder buildStringBuilder(String a, String b, String c) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        return sb;
    }

    public static StringBuilder buildStringBuilderMixed(String a, int index, String sep, int count, String suffix) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(index);
        sb.append(sep);
        sb.append(count);
        sb.append(suffix);
        return sb;
    }

    /**
     * Returns an iterator over a one-element list holding a new DefaultServiceProvider. Any
     * Throwable raised while building it is rethrown as ServiceConfigurationError with the same
     * message and cause.
     */
    public static Iterator loadProviders() {
        try {
            return Arrays.asList(new ServiceProvider[]{new DefaultServiceProvider()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    public static void noOpInit() {
    }

    /**
     * Accepts only null; any non-null callback throws ClassCastException.
     */
    public static void rejectCallback(KeyEvent.Callback obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Appends the boxed ARGB color at (i, i2). Bitmap.getPixel throws IllegalArgumentException for
     * coordinates outside the bitmap.
     */
    public static void collectPixel(Bitmap bitmap, int i, int i2, ArrayList arrayList) {
        arrayList.add(Integer.valueOf(bitmap.getPixel(i, i2)));
    }

    public static void noOpHook() {
    }

    /**
     * Unlike the throwing lookups above, an unknown code here returns the four-letter string
     * "null" rather than a null reference, so a caller's null check will not catch it.
     */
    public static String layerTypeName(int choice) {
        switch (choice) {
            case 1:
                return "PRE_COMP";
            case 2:
                return "SOLID";
            case 3:
                return "IMAGE";
            case 4:
                return "NULL";
            case 5:
                return "SHAPE";
            case 6:
                return "TEXT";
            case 7:
                return "UNKNOWN";
        }
        return "null";
    }

    public static String lifecycleEventName(int choice) {
        switch (choice) {
            case 1:
                return "BACKGROUND";
            case 2:
                return "END_SESSION";
        }
        return "null";
    }

    /**
     * Gives the same six names as networkConstraintName, but an unknown code throws
     * NullPointerException here, while that method returns "null".
     */
    public static String networkTypeName(int choice) {
        switch (choice) {
            case 1:
                return "NOT_REQUIRED";
            case 2:
                return "CONNECTED";
            case 3:
                return "UNMETERED";
            case 4:
                return "NOT_ROAMING";
            case 5:
                return "METERED";
            case 6:
                return "TEMPORARILY_UNMETERED";
            default:
                throw null;
        }
    }

    /**
     * Codes 1 to 10. Code 9 yields the token name "NULL" in upper case, and an unknown code yields
     * lowercase "null", so the two stay distinct.
     */
    public static String jsonTokenName(int choice) {
        switch (choice) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            case 10:
                return "END_DOCUMENT";
        }
        return "null";
    }

    public static String workStateName(int choice) {
        switch (choice) {
            case 1:
                return "IDLE";
            case 2:
                return "QUEUING";
            case 3:
                return "QUEUED";
            case 4:
                return "RUNNING";
        }
        return "null";
    }

    public static String networkConstraintName(int choice) {
        switch (choice) {
            case 1:
                return "NOT_REQUIRED";
            case 2:
                return "CONNECTED";
            case 3:
                return "UNMETERED";
            case 4:
                return "NOT_ROAMING";
            case 5:
                return "METERED";
            case 6:
                return "TEMPORARILY_UNMETERED";
        }
        return "null";
    }

    public static String setOperationName(int choice) {
        switch (choice) {
            case 1:
                return "MERGE";
            case 2:
                return "ADD";
            case 3:
                return "SUBTRACT";
            case 4:
                return "INTERSECT";
            case 5:
                return "EXCLUDE_INTERSECTIONS";
        }
        return "null";
    }

    public static String messageSourceName(int choice) {
        switch (choice) {
            case 1:
                return "IAM";
            case 2:
                return "NOTIFICATION";
        }
        return "null";
    }

    /**
     * These are the upper-case forms of the nine codes in triggerOperatorName, in the same order.
     */
    public static String operatorConstantName(int choice) {
        switch (choice) {
            case 1:
                return "GREATER_THAN";
            case 2:
                return "LESS_THAN";
            case 3:
                return "EQUAL_TO";
            case 4:
                return "NOT_EQUAL_TO";
            case 5:
                return "LESS_THAN_OR_EQUAL_TO";
            case 6:
                return "GREATER_THAN_OR_EQUAL_TO";
            case 7:
                return "EXISTS";
            case 8:
                return "NOT_EXISTS";
            case 9:
                return "CONTAINS";
        }
        return "null";
    }

    /**
     * This is the upper-case counterpart of triggerTypeName with the same four codes, except that
     * code 1 reads TIME_SINCE_LAST_IN_APP here.
     */
    public static String triggerConstantName(int choice) {
        switch (choice) {
            case 1:
                return "TIME_SINCE_LAST_IN_APP";
            case 2:
                return "SESSION_TIME";
            case 3:
                return "CUSTOM";
            case 4:
                return "UNKNOWN";
        }
        return "null";
    }

    public static String eventName(int choice) {
        switch (choice) {
            case 1:
                return "NOTIFICATION_CLICK";
            case 2:
                return "APP_OPEN";
            case 3:
                return "APP_CLOSE";
        }
        return "null";
    }

    public static String permissionStatusName(int choice) {
        switch (choice) {
            case 1:
                return "PERMISSION_GRANTED";
            case 2:
                return "PERMISSION_DENIED";
            case 3:
                return "LOCATION_PERMISSIONS_MISSING_MANIFEST";
            case 4:
                return "ERROR";
        }
        return "null";
    }

    public static int[] _values() {
        return WindowUtils2.ordinals(9);
    }
}
