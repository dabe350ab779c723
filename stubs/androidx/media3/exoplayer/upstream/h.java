// Stand-in for media3 LoadErrorHandlingPolicy.FallbackOptions.
package androidx.media3.exoplayer.upstream;

public class h {
    private final int locations, excludedLocations, tracks, excludedTracks;

    public h(int locations, int excludedLocations, int tracks, int excludedTracks) {
        this.locations = locations;
        this.excludedLocations = excludedLocations;
        this.tracks = tracks;
        this.excludedTracks = excludedTracks;
    }

    /** isFallbackAvailable: 1 = location, 2 = track; another one must stay usable. */
    public boolean a(int fallbackType) {
        return fallbackType == 1 ? locations - excludedLocations > 1 : fallbackType == 2 && tracks - excludedTracks > 1;
    }
}
