package com.payu.upisdk.util;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Safe-parcel reader. An object is a header (id 20293, size) and then fields; a field header holds the id in its
 * low 16 bits and the size in its high 16 bits, where 0xFFFF means the size follows as an int.
 */
public final class a {
    private a() {
    }

    /** Field size; reads the int that follows when the header holds 0xFFFF. */
    public static int I(Parcel parcel, int header) {
        // For example, header 0x00080003 gives size 8 directly, while header 0xFFFF0003 makes the
        // next int the size and moves the parcel four bytes further.
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : (header >> 16) & 0xFFFF;
    }

    /** Object header: checks the magic id and returns the end position. */
    public static int M(Parcel parcel) {
        int header = parcel.readInt();
        int size = I(parcel, header);
        // The size is read before the id is checked, so the position is already past the size word
        // when this throws; the cast keeps only the low 16 bits.
        if((char)header != 20293) {
            throw new BadParcelableException("Expected object header, got 0x" + Integer.toHexString(header));
        }

        return end(parcel, size);
    }

    /** Skips an unknown field. */
    public static void L(Parcel parcel, int header) {
        // Uses the declared size rather than the content, so a field of any kind the caller does
        // not handle is stepped over.
        parcel.setDataPosition(end(parcel, I(parcel, header)));
    }

    /** Fails unless the field's size is {@code expected}. */
    public static void N(Parcel parcel, int header, int expected) {
        int size = I(parcel, header);
        if(size != expected) {
            throw new BadParcelableException("Expected size " + expected + " got " + size + " for field " + (char)header);
        }
    }

    public static int G(Parcel parcel, int header) {
        N(parcel, header, 4);
        return parcel.readInt();
    }

    public static long H(Parcel parcel, int header) {
        N(parcel, header, 8);
        return parcel.readLong();
    }

    public static boolean F(Parcel parcel, int header) {
        N(parcel, header, 4);
        // Any nonzero int reads as true.
        return parcel.readInt() != 0;
    }

    /** Fails unless the object was read up to its end. */
    public static void x(Parcel parcel, int end) {
        // Stopping short and reading past the end both fail here.
        if(parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }

    public static Bundle g(Parcel parcel, int header) {
        int end = start(parcel, header);
        // An empty field gives null without moving the position; otherwise the bundle is read and
        // the position is forced to the field end, whatever the bundle consumed.
        return end < 0 ? null : done(parcel, end, parcel.readBundle());
    }

    public static byte[] h(Parcel parcel, int header) {
        int end = start(parcel, header);
        return end < 0 ? null : done(parcel, end, parcel.createByteArray());
    }

    public static int[] n(Parcel parcel, int header) {
        int end = start(parcel, header);
        return end < 0 ? null : done(parcel, end, parcel.createIntArray());
    }

    public static <T> T p(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int end = start(parcel, header);
        return end < 0 ? null : done(parcel, end, creator.createFromParcel(parcel));
    }

    public static String q(Parcel parcel, int header) {
        int end = start(parcel, header);
        return end < 0 ? null : done(parcel, end, parcel.readString());
    }

    public static String[] r(Parcel parcel, int header) {
        int end = start(parcel, header);
        return end < 0 ? null : done(parcel, end, parcel.createStringArray());
    }

    /** Typed array built through {@code creator.newArray}, so it has the creator's element type. */
    public static <T> T[] s(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int end = start(parcel, header);
        return end < 0 ? null : done(parcel, end, parcel.createTypedArray(creator));
    }

    public static <T> ArrayList<T> t(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int end = start(parcel, header);
        return end < 0 ? null : done(parcel, end, parcel.createTypedArrayList(creator));
    }

    // End of a variable field, or -1 for an empty (null) one.
    private static int start(Parcel parcel, int header) {
        int size = I(parcel, header);
        // A size of zero stands for null, so an empty field reads back as null rather than as an
        // empty value.
        return size == 0 ? -1 : end(parcel, size);
    }

    private static int end(Parcel parcel, int size) {
        int start = parcel.dataPosition();
        int end = start + size;
        // Rejects a negative size, which only the extended int form can produce, and any field
        // that would run past the parcel's data.
        if(size < 0 || end > parcel.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }

        return end;
    }

    private static <T> T done(Parcel parcel, int end, T value) {
        // The value argument is evaluated before this body runs, so the read happens first and
        // this then skips any padding up to end.
        parcel.setDataPosition(end);
        return value;
    }
}
