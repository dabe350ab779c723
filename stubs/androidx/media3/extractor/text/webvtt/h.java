// Stand-in for media3 WebvttCueParser: cue settings ("line:10% align:start") and cue text (tags dropped, entities decoded).
package androidx.media3.extractor.text.webvtt;

import java.util.List;

public final class h {
    /** parseCueSettingsList: line, position, size and align; other or malformed settings are ignored. */
    public static void e(String settings, g cue) {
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
            try {
                switch (name) {
                    case "line":
                        cue.lineIsNumber = !value.endsWith("%");
                        cue.line = cue.lineIsNumber ? Integer.parseInt(value) : percent(value);
                        break;
                    case "position":
                        cue.position = percent(value);
                        break;
                    case "size":
                        cue.size = percent(value);
                        break;
                    case "align":
                        cue.align = value.equals("middle") ? "center" : value;
                        break;
                    default:
                        break;
                }
            } catch (NumberFormatException ignored) {
                // A malformed value leaves the setting unset.
            }
        }
    }

    private static float percent(String value) {
        if (!value.endsWith("%")) {
            throw new NumberFormatException(value);
        }
        return Float.parseFloat(value.substring(0, value.length() - 1)) / 100f;
    }

    /** parseCueText: markup tags are dropped and the &lt; &gt; &amp; &nbsp; entities decoded; no styling. */
    public static CharSequence f(String id, String markup, List<?> styles) {
        return markup.replaceAll("<[^>]*>", "")
                .replace("&lt;", "<").replace("&gt;", ">").replace("&nbsp;", "\u00A0").replace("&amp;", "&");
    }
}
