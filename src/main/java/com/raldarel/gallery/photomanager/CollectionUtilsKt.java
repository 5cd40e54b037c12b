/*
 * Collection helpers for iterables: joining elements into a string, copying into a collection, and
 * converting to a list or set. joinToString fills in defaults from a bit mask and hands everything
 * to appendElements, which writes the prefix, the separated elements, an optional truncation
 * marker and the postfix into a StringBuilder. toList and toSet size the input first, then return
 * a shared empty object, a one-element wrapper or a fresh collection.
 */
package com.raldarel.gallery.photomanager;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class CollectionUtilsKt extends AbstractCollectionBase {
    /**
     * Each set bit in i replaces an argument with a default. 1 sets separator ", ", 2 sets prefix
     * "", 4 sets postfix "", and 32 sets transform to null. There is no limit or truncated
     * argument, so the limit is always -1 (no truncation) and truncated is "...".
     */
    public static String joinToString(Iterable iterable, String str, String str2, String str3, UnaryFunction transform2, int i) {
        String str4 = (i & 1) != 0 ? ", " : str;
        if ((i & 2) != 0) {
            str2 = "";
        }
        if ((i & 4) != 0) {
            str3 = "";
        }
        // A limit of -1 disables truncation.
        int i2 = -1;
        String str5 = "...";
        if ((i & 32) != 0) {
            transform2 = null;
        }
        // These checks run after the mask defaults, so a null prefix or postfix passes when bit 2
        // or 4 is set, while a null separator without bit 1 is caught only inside appendElements.
        // Example: [1, 2, 3] with null, "[", "]", null and mask 33 gives "[1, 2, 3]".
        NullChecks.checkNotNullParameter(iterable, "<this>");
        NullChecks.checkNotNullParameter(str2, "prefix");
        NullChecks.checkNotNullParameter(str3, "postfix");
        NullChecks.checkNotNullParameter(str5, "truncated");
        StringBuilder sb = new StringBuilder();
        appendElements(iterable, sb, str4, str2, str3, i2, str5, transform2);
        String result = sb.toString();
        NullChecks.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    public static final void addAllTo(Iterable iterable, AbstractCollection abstractCollection) {
        NullChecks.checkNotNullParameter(iterable, "<this>");
        // Adds in iteration order; a Set target silently drops duplicates, and the target itself
        // is not null-checked.
        for (Object next : iterable) {
            abstractCollection.add(next);
        }
    }

    /**
     * An empty input gives the shared EmptyList and a single element gives listOf. Larger
     * inputs get a new ArrayList, never the input itself.
     */
    public static final List toList(Iterable iterable) {
        NullChecks.checkNotNullParameter(iterable, "<this>");
        boolean z = iterable instanceof Collection;
        if (z) {
            Collection collection = (Collection) iterable;
            int size = collection.size();
            // For a List the single element is read by index; other collections use their
            // iterator.
            return size != 0 ? size != 1 ? new ArrayList(collection) : NullChecks.listOf(iterable instanceof List ? ((List) iterable).get(0) : iterable.iterator().next()) : EmptyList.INSTANCE;
        }
        ArrayList arrayList;
        if (z) {
            Collection collection2 = (Collection) iterable;
            arrayList = new ArrayList(collection2);
        } else {
            // Plain iterables are drained into a new ArrayList and then given the same empty,
            // single or many result shapes.
            arrayList = new ArrayList();
            addAllTo(iterable, arrayList);
        }
        int size2 = arrayList.size();
        if (size2 == 0) {
            return EmptyList.INSTANCE;
        }
        if (size2 != 1) {
            return arrayList;
        }
        return NullChecks.listOf(arrayList.get(0));
    }

    public static final Set toSet(Iterable iterable) {
        NullChecks.checkNotNullParameter(iterable, "<this>");
        boolean z = iterable instanceof Collection;
        if (z) {
            Collection collection = (Collection) iterable;
            int size = collection.size();
            if (size == 0) {
                return EmptySetObject.INSTANCE;
            } else if (size != 1) {
                // Duplicates collapse here, so a two-element collection of equal items returns a
                // LinkedHashSet of size one rather than a singleton; first occurrences keep their
                // order.
                LinkedHashSet linkedHashSet = new LinkedHashSet(CollectionHelper.mapCapacity(collection.size()));
                addAllTo(iterable, linkedHashSet);
                return linkedHashSet;
            } else {
                Set singleton = Collections.singleton(iterable instanceof List ? ((List) iterable).get(0) : iterable.iterator().next());
                NullChecks.checkNotNullExpressionValue(singleton, "singleton(...)");
                return singleton;
            }
        } else {
            // Input that is not a Collection has no known size, so it is drained first and then
            // narrowed to the empty or singleton forms.
            LinkedHashSet linkedHashSet2 = new LinkedHashSet();
            addAllTo(iterable, linkedHashSet2);
            Set set = linkedHashSet2;
            int size2 = linkedHashSet2.size();
            if (size2 == 0) {
                return EmptySetObject.INSTANCE;
            }
            if (size2 != 1) {
                return set;
            }
            Set singleton2 = Collections.singleton(linkedHashSet2.iterator().next());
            NullChecks.checkNotNullExpressionValue(singleton2, "singleton(...)");
            return singleton2;
        }
    }

    public static final void appendElements(Iterable iterable, StringBuilder sb, CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, int i, CharSequence charSequence4, UnaryFunction transform) {
        NullChecks.checkNotNullParameter(iterable, "<this>");
        NullChecks.checkNotNullParameter(charSequence, "separator");
        NullChecks.checkNotNullParameter(charSequence2, "prefix");
        NullChecks.checkNotNullParameter(charSequence3, "postfix");
        NullChecks.checkNotNullParameter(charSequence4, "truncated");
        sb.append(charSequence2);
        Iterator it = iterable.iterator();
        // Counts elements as they are reached. The separator is written before the limit test, so
        // a limit of 2 over [a, b, c] writes "a, b, " and then stops, giving prefix + "a, b, ..."
        // + postfix.
        int i2 = 0;
        while (it.hasNext()) {
            Object element = it.next();
            i2++;
            if (i2 > 1) {
                sb.append(charSequence);
            }
            // A negative limit, which joinToString always passes, never truncates.
            if (i >= 0 && i2 > i) {
                break;
            }
            CollectionHelper.appendElement(sb, element, transform);
        }
        if (i >= 0 && i2 > i) {
            sb.append(charSequence4);
        }
        sb.append(charSequence3);
    }
}
