package com.google.android.material.timepicker;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null checks and equality, under the names that the purchase callbacks in
 * CallbackHandler call them by.
 */
public final class a_2 {

    /** Throws NullPointerException naming the parameter when value is null. */
    public static void j(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Throws NullPointerException naming the expression when value is null. */
    public static void i(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Equality that accepts nulls. */
    public static boolean b(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
