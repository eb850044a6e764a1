// Stand-in for the app's PHP backend, which can't be had; used for running and testing the app.
package apiserver;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Minimal multipart/form-data parser: splits a body into named parts. */
final class Multipart {

    /** One part; fileName is null for plain text fields. */
    record Part(String name, String fileName, String contentType, byte[] data) {
        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=(\"([^\"]*)\"|[^;\\s]+)", Pattern.CASE_INSENSITIVE);
    private static final Pattern NAME = Pattern.compile("(?<![a-z])name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern DISPOSITION = Pattern.compile("(?im)^content-disposition:(.*)$");
    private static final Pattern TYPE = Pattern.compile("(?im)^content-type:(.*)$");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    private Multipart() {
    }

    /** Returns the boundary from a Content-Type header, or null when there is none. */
    static String boundary(String contentType) {
        if (contentType == null) return null;
        Matcher m = BOUNDARY.matcher(contentType);
        if (!m.find()) return null;
        return m.group(2) != null ? m.group(2) : m.group(1);
    }

    /** Parses the body into parts keyed by part name (a later part with the same name wins). */
    static Map<String, Part> parse(byte[] body, String boundary) {
        Map<String, Part> parts = new LinkedHashMap<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            start = skipLineEnd(body, start);
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            int headersEnd = indexOf(body, headerEnd, start);
            if (headersEnd >= 0 && headersEnd <= end) {
                String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
                byte[] data = java.util.Arrays.copyOfRange(body, headersEnd + headerEnd.length, Math.max(end, headersEnd + headerEnd.length));
                Part part = part(headers, data);
                if (part != null) parts.put(part.name(), part);
            }
            pos = next;
        }
        return parts;
    }

    private static Part part(String headers, byte[] data) {
        Matcher disposition = DISPOSITION.matcher(headers), type = TYPE.matcher(headers);
        if (!disposition.find()) return null;
        Matcher name = NAME.matcher(disposition.group(1)), file = FILE_NAME.matcher(disposition.group(1));
        if (!name.find()) return null;
        return new Part(name.group(1), file.find() ? file.group(1) : null, type.find() ? type.group(1).trim() : null, data);
    }

    private static int skipLineEnd(byte[] body, int i) {
        if (i < body.length && body[i] == '\r') i++;
        if (i < body.length && body[i] == '\n') i++;
        return i;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
