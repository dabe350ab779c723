// Stand-in for the play-services safe-parcel writer: writes the format com.payu.upisdk.util.a reads.
package kotlin.math;

import java.lang.reflect.InvocationTargetException;

// kotlin.* loads outside the test's Android sandbox, so android types stay out of signatures: calls go through reflection.
public final class a {
    /** Starts a block with a long-form header and returns where its content begins. */
    public static int H(Object parcel, int id) {
        put(parcel, 0xFFFF0000 | id);
        put(parcel, 0);
        return position(parcel);
    }

    /** Ends a block begun at {@code start}: fills in its size. */
    public static void I(Object parcel, int start) {
        int end = position(parcel);
        call(parcel, "setDataPosition", start - 4);
        put(parcel, end - start);
        call(parcel, "setDataPosition", end);
    }

    /** Field header. */
    public static void J(Object parcel, int id, int size) {
        // Always the short header form; the play-services writer switches to the long form,
        // 0xFFFF0000 | id followed by the size, for sizes of 0xFFFF or more.
        put(parcel, size << 16 | id);
    }

    public static void D(Object parcel, int id, String value) {
        block(parcel, id, value, "writeString");
    }

    public static void y(Object parcel, int id, Object bundle) {
        block(parcel, id, bundle, "writeBundle");
    }

    public static void C(Object parcel, int id, Object parcelable, int flags) {
        if(parcelable != null) {
            int start = H(parcel, id);
            item(parcel, parcelable, flags);
            I(parcel, start);
        }
    }

    /** Count, then each item as 0 (null) or its byte length followed by the item. */
    public static void F(Object parcel, int id, Object[] values, int flags) {
        if(values == null) {
            return;
        }

        int start = H(parcel, id);
        put(parcel, values.length);
        for(Object value : values) {
            if(value == null) {
                put(parcel, 0);
                continue;
            }

            int lengthAt = position(parcel);
            put(parcel, 1);
            int itemStart = position(parcel);
            item(parcel, value, flags);
            int itemEnd = position(parcel);
            call(parcel, "setDataPosition", lengthAt);
            put(parcel, itemEnd - itemStart);
            call(parcel, "setDataPosition", itemEnd);
        }

        I(parcel, start);
    }

    private static void block(Object parcel, int id, Object value, String writer) {
        if(value != null) {
            int start = H(parcel, id);
            invoke(parcel, parcel.getClass(), writer, new Class<?>[] {value.getClass()}, value);
            I(parcel, start);
        }
    }

    private static void item(Object parcel, Object parcelable, int flags) {
        try {
            Class<?> type = Class.forName("android.os.Parcelable", false, parcel.getClass().getClassLoader());
            invoke(parcelable, type, "writeToParcel", new Class<?>[] {parcel.getClass(), int.class}, parcel, flags);
        }
        catch(ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void put(Object parcel, int value) {
        call(parcel, "writeInt", value);
    }

    private static int position(Object parcel) {
        return (Integer)invoke(parcel, parcel.getClass(), "dataPosition", new Class<?>[0]);
    }

    private static void call(Object parcel, String method, int value) {
        invoke(parcel, parcel.getClass(), method, new Class<?>[] {int.class}, value);
    }

    private static Object invoke(Object target, Class<?> type, String method, Class<?>[] types, Object... args) {
        try {
            return type.getMethod(method, types).invoke(target, args);
        }
        catch(InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException)e.getCause() : new IllegalStateException(e.getCause());
        }
        catch(ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
