/*
 * Converts packets to and from the wire forms the transports use: single packets for websocket
 * frames, and length-prefixed payloads for polling in text or binary form. Type names map to codes
 * 0 to 6 in the order of the static table. Any malformed input yields the shared ERR packet.
 * Payload decoding stops at the first ERR, so callers get every good packet before it, followed by
 * ERR.
 */
package com.payu.socketverification.socketclient.engineio.parser;

import com.payu.socketverification.socketclient.utf8.UTF8;
import com.payu.socketverification.socketclient.utf8.UTF8Exception;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The engine.io protocol 3 codec for packets and payloads.
public final class PacketParser {
    public static final int PROTOCOL = 3;
    public static final Map<String, Integer> packets = new HashMap<>();
    public static Map<Integer, String> packetTypes = new HashMap<>();
    /**
     * One shared instance; the payload decoders compare against it by identity to stop early.
     */
    private static final Packet ERR = new Packet("error", "parser error");

    static {
        String[] names = {"open", "close", "ping", "pong", "message", "upgrade", "noop"};
        for (int i = 0; i < names.length; i++) {
            packets.put(names[i], i);
            packetTypes.put(i, names[i]);
        }
    }

    private PacketParser() {
    }

    // A text packet is its type digit then its data; a binary packet is its type byte then its data.
    public static Object encodePacket(Packet packet, boolean utf8encode) throws UTF8Exception {
        // An unknown type has no code, and unboxing the missing value throws NullPointerException.
        // Example: "message" is code 4, so text "hi" becomes "4hi" and bytes {9} become {4, 9}.
        int code = packets.get(packet.type);
        if (packet.data instanceof byte[]) {
            byte[] data = (byte[]) packet.data;
            byte[] out = new byte[data.length + 1];
            out[0] = (byte) code;
            System.arraycopy(data, 0, out, 1, data.length);
            return out;
        }
        String data = packet.data == null ? "" : String.valueOf(packet.data);
        // With utf8encode only the data is converted to byte-string form; the code digit is plain
        // ASCII either way.
        return code + (utf8encode ? UTF8.encode(data) : data);
    }

    public static Packet decodePacket(String data, boolean utf8decode) {
        if (data == null || data.isEmpty()) {
            return ERR;
        }
        // A digit above 6, or any non-digit (for which getNumericValue gives -1 or 10 and up),
        // maps to no type and returns ERR.
        String type = packetTypes.get(Character.getNumericValue(data.charAt(0)));
        if (type == null) {
            return ERR;
        }
        if (utf8decode) {
            try {
                data = UTF8.decode(data);
            } catch (UTF8Exception e) {
                return ERR;
            }
        }
        // Example: "4hi" gives message "hi", while "2" alone gives ping with null data.
        return new Packet(type, data.length() > 1 ? data.substring(1) : null);
    }

    public static Packet decodePacket(byte[] data) {
        // & 0xFF reads the type byte as 0 to 255. Example: {4, 9} gives message with {9}; a lone
        // {4} gives an empty array rather than null.
        String type = data.length == 0 ? null : packetTypes.get(data[0] & 0xFF);
        return type == null ? ERR : new Packet(type, Arrays.copyOfRange(data, 1, data.length));
    }

    // Binary payload: per packet a 0 (text) or 1 (binary) marker, the length as digit bytes, 255, the body.
    public static byte[] encodePayload(Packet[] packets) throws UTF8Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Packet packet : packets) {
            Object encoded = encodePacket(packet, true);
            boolean text = encoded instanceof String;
            // Text was already encoded to chars 0 to 255, so ISO-8859-1 turns each char into
            // exactly one byte.
            byte[] body = text ? ((String) encoded).getBytes(StandardCharsets.ISO_8859_1) : (byte[]) encoded;
            out.write(text ? 0 : 1);
            // Length digits are written as raw values 0 to 9, not ASCII, so they never clash with
            // the 255 separator. Example: text "4hi" gives 0, 3, 255, then its three bytes; a
            // length of 12 gives the digit bytes 1, 2.
            for (char digit : String.valueOf(body.length).toCharArray()) {
                out.write(digit - '0');
            }
            out.write(255);
            out.write(body, 0, body.length);
        }
        return out.toByteArray();
    }

    // Text payload: "<length>:<packet>" repeated. A malformed part ends the list with a parser error.
    public static List<Packet> decodePayload(String data) {
        List<Packet> result = new ArrayList<>();
        int i = 0;
        while (i < data.length()) {
            int colon = data.indexOf(':', i);
            // A missing colon, a non-numeric or negative length, or a length so large that the sum
            // overflows all leave end no greater than colon. A length running past the string is
            // caught as well. Example: "3:4hi1:2" gives message "hi", then ping.
            int end = colon < 0 ? -1 : colon + 1 + parseLength(data.substring(i, colon));
            if (end <= colon || end > data.length()) {
                result.add(ERR);
                return result;
            }
            // A zero length ("0:") yields no packet, and parsing moves on.
            if (end > colon + 1) {
                // No byte-string decoding here; the length counts Java chars.
                Packet packet = decodePacket(data.substring(colon + 1, end), false);
                result.add(packet);
                if (packet == ERR) {
                    return result;
                }
            }
            i = end;
        }
        return result;
    }

    public static List<Packet> decodePayload(byte[] data) {
        List<Packet> result = new ArrayList<>();
        int i = 0;
        while (i < data.length) {
            // 0 marks text; any other byte marks binary.
            boolean text = data[i++] == 0;
            StringBuilder digits = new StringBuilder();
            while (i < data.length && (data[i] & 0xFF) != 255) {
                int digit = data[i++];
                // A non-digit byte becomes 'x', which makes the length unparseable and ends the
                // list with ERR. A part with no digits at all ends the same way.
                digits.append(digit >= 0 && digit <= 9 ? (char) ('0' + digit) : 'x');
            }
            int length = parseLength(digits.toString());
            int start = i + 1;
            // A missing 255 separator puts start past the end, so that case also fails here.
            if (length < 0 || start + length > data.length) {
                result.add(ERR);
                return result;
            }
            Packet packet = text
                    ? decodePacket(new String(data, start, length, StandardCharsets.ISO_8859_1), true)
                    : decodePacket(Arrays.copyOfRange(data, start, start + length));
            result.add(packet);
            if (packet == ERR) {
                return result;
            }
            i = start + length;
        }
        return result;
    }

    /**
     * Returns -1 for anything Integer.parseInt rejects, including "" and values beyond the int
     * range.
     */
    private static int parseLength(String digits) {
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
