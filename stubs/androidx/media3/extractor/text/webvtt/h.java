// Stand-in for media3 WebvttCueParser: cue settings ("line:10% align:start") and cue text (tags dropped, entities decoded).
package androidx.media3.extractor.text.webvtt;

import java.util.List;

public final class h {
    /** parseCueSettingsList: line and align; other or malformed settings are ignored. */
    public static void e(String settings, g cue) {
        // Position, size and vertical settings are ignored, unlike WebvttCueParser.
        for (String setting : settings.trim().split("\\s+")) {
            int colon = setting.indexOf(':');
            if (colon <= 0) {
                continue;
            }
            String name = setting.substring(0, colon);
            String value = setting.substring(colon + 1);
            int comma = value.indexOf(',');
            if (comma >= 0) { // drop the anchor, e.g. "10%,start"
                value = value.substring(0, comma);
            }
            if (name.equals("line")) {
                try {
                    boolean isNumber = !value.endsWith("%");
                    cue.line = isNumber ? Integer.parseInt(value) : Float.parseFloat(value.substring(0, value.length() - 1)) / 100f;
                    cue.lineIsNumber = isNumber;
                } catch (NumberFormatException ignored) {
                    // A malformed value leaves the line unset.
                }
            } else if (name.equals("align")) {
                // An unknown align value is kept as given, while WebvttCueParser falls back to
                // center.
                cue.align = value.equals("middle") ? "center" : value;
            }
        }
    }

    /** parseCueText: markup tags are dropped and the &lt; &gt; &amp; &nbsp; entities decoded; no styling. */
    public static CharSequence f(String id, String markup, List<?> styles) {
        return markup.replaceAll("<[^>]*>", "")
                .replace("&lt;", "<").replace("&gt;", ">").replace("&nbsp;", "\u00A0").replace("&amp;", "&");
    }
}
