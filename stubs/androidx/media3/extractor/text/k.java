// Stand-in for media3 SubtitleParser.OutputOptions (all cues, no start time).
package androidx.media3.extractor.text;

public final class k {
}
