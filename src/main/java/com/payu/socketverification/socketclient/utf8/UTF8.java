/*
 * Converts between Java strings and their UTF-8 bytes held one per char, the form PacketParser
 * puts into binary payloads. encode and decode are inverses for valid text. Both throw
 * UTF8Exception for input that strict UTF-8 coding rejects.
 */
package com.payu.socketverification.socketclient.utf8;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;

// UTF-8 in "byte string" form: each char of an encoded string holds one byte (0 to 255).
public final class UTF8 {
    private UTF8() {
    }

    public static String encode(String text) throws UTF8Exception {
        try {
            // A fresh encoder reports unmappable input rather than replacing it, so an unpaired
            // surrogate throws.
            ByteBuffer bytes = StandardCharsets.UTF_8.newEncoder().encode(CharBuffer.wrap(text));
            // The encoder's buffer can be longer than its content, so only bytes up to limit are
            // used. Example: "é" becomes two chars, U+00C3 and U+00A9.
            return new String(bytes.array(), 0, bytes.limit(), StandardCharsets.ISO_8859_1);
        } catch (CharacterCodingException e) {
            throw new UTF8Exception("Lone surrogate is not a scalar value");
        }
    }

    public static String decode(String byteString) throws UTF8Exception {
        byte[] bytes = new byte[byteString.length()];
        for (int i = 0; i < bytes.length; i++) {
            char c = byteString.charAt(i);
            // A char above 0xFF cannot be one byte, so the string is not in byte-string form.
            if (c > 0xFF) {
                throw new UTF8Exception("Invalid byte index");
            }
            bytes[i] = (byte) c;
        }
        try {
            // Likewise, malformed byte sequences throw rather than becoming replacement chars.
            return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes)).toString();
        } catch (CharacterCodingException e) {
            throw new UTF8Exception("Invalid UTF-8 detected");
        }
    }
}
