// Stand-in for the app's server, for local runs and tests: reads the tracking module's uploads
// (a multipart "file" part holding length-prefixed protobuf records) without knowing the schema.
package com.tallatra.skycastle.stubserver;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

final class TrackParser {

    private TrackParser() {
    }

    /** Body of the multipart part with the given name, or null when there is none. */
    static byte[] multipartPart(byte[] body, String contentType, String name) {
        if (contentType == null) return null;
        int at = contentType.toLowerCase(Locale.ROOT).indexOf("boundary=");
        if (at < 0) return null;
        String boundary = contentType.substring(at + 9).split(";")[0].trim();
        if (boundary.startsWith("\"") && boundary.endsWith("\"") && boundary.length() > 1) {
            boundary = boundary.substring(1, boundary.length() - 1);
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') return null;
            int headersEnd = indexOf(body, headEnd, start);
            if (headersEnd < 0) return null;
            int end = indexOf(body, next, headersEnd + 4);
            if (end < 0) return null;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.ISO_8859_1);
            if (headers.toLowerCase(Locale.ROOT).contains("name=\"" + name.toLowerCase(Locale.ROOT) + "\"")) {
                byte[] part = new byte[end - headersEnd - 4];
                System.arraycopy(body, headersEnd + 4, part, 0, part.length);
                return part;
            }
            pos = end + 2;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /**
     * Splits a file into records and decodes each one. The tracking module frames records with a
     * 4-byte big-endian length; a varint length prefix is accepted as well. Null when the bytes are
     * neither.
     */
    static List<Map<Integer, Object>> records(byte[] file) {
        List<Map<Integer, Object>> fixed = frame(file, false);
        return fixed != null ? fixed : frame(file, true);
    }

    private static List<Map<Integer, Object>> frame(byte[] f, boolean varintPrefix) {
        List<Map<Integer, Object>> out = new ArrayList<>();
        int[] p = {0};
        try {
            while (p[0] < f.length) {
                long len;
                if (varintPrefix) {
                    len = varint(f, p, f.length);
                } else {
                    if (p[0] + 4 > f.length) return null;
                    len = ByteBuffer.wrap(f, p[0], 4).getInt();
                    p[0] += 4;
                }
                if (len < 0 || p[0] + len > f.length) return null;
                out.add(message(f, p[0], p[0] + (int) len));
                p[0] += (int) len;
            }
        } catch (IllegalArgumentException e) {
            return null;
        }
        return out.isEmpty() ? null : out;
    }

    /**
     * Decodes one protobuf message into field number to value: varints and fixed64 as Long, fixed32
     * as Integer, length-delimited as String (readable UTF-8), nested Map, or "base64:..." bytes.
     * A repeated field becomes a List.
     */
    static Map<Integer, Object> message(byte[] b, int off, int end) {
        Map<Integer, Object> m = new TreeMap<>();
        int[] p = {off};
        while (p[0] < end) {
            long key = varint(b, p, end);
            int field = (int) (key >>> 3);
            if (field <= 0) throw new IllegalArgumentException("field 0");
            Object value;
            switch ((int) (key & 7)) {
                case 0 -> value = varint(b, p, end);
                case 1 -> {
                    need(p[0] + 8, end);
                    value = ByteBuffer.wrap(b, p[0], 8).order(java.nio.ByteOrder.LITTLE_ENDIAN).getLong();
                    p[0] += 8;
                }
                case 5 -> {
                    need(p[0] + 4, end);
                    value = ByteBuffer.wrap(b, p[0], 4).order(java.nio.ByteOrder.LITTLE_ENDIAN).getInt();
                    p[0] += 4;
                }
                case 2 -> {
                    long len = varint(b, p, end);
                    if (len < 0) throw new IllegalArgumentException("length");
                    need(p[0] + len, end);
                    value = lengthDelimited(b, p[0], p[0] + (int) len);
                    p[0] += (int) len;
                }
                default -> throw new IllegalArgumentException("wire type " + (key & 7));
            }
            m.merge(field, value, (old, add) -> {
                @SuppressWarnings("unchecked")
                List<Object> list = old instanceof RepeatedList ? (List<Object>) old : new RepeatedList(old);
                list.add(add);
                return list;
            });
        }
        return m;
    }

    private static Object lengthDelimited(byte[] b, int from, int to) {
        if (from == to) return "";
        try {
            CharBuffer chars = StandardCharsets.UTF_8.newDecoder()
                    .onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT)
                    .decode(ByteBuffer.wrap(b, from, to - from));
            String s = chars.toString();
            if (s.chars().noneMatch(c -> Character.isISOControl(c) && c != '\t' && c != '\n' && c != '\r')) return s;
        } catch (CharacterCodingException ignored) {
            // not text
        }
        try {
            return message(b, from, to);
        } catch (IllegalArgumentException e) {
            byte[] raw = new byte[to - from];
            System.arraycopy(b, from, raw, 0, raw.length);
            return "base64:" + Base64.getEncoder().encodeToString(raw);
        }
    }

    private static long varint(byte[] b, int[] p, int end) {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            need(p[0] + 1, end);
            byte x = b[p[0]++];
            result |= (long) (x & 0x7f) << shift;
            if ((x & 0x80) == 0) return result;
        }
        throw new IllegalArgumentException("varint too long");
    }

    private static void need(long upTo, int end) {
        if (upTo > end) throw new IllegalArgumentException("truncated");
    }

    /** Marks a list built from a repeated field (a nested message is a Map, never this). */
    private static final class RepeatedList extends ArrayList<Object> {
        RepeatedList(Object first) {
            add(first);
        }
    }
}
