// Stand-in for ExoPlayer's MediaMetadata (library role): an immutable copy of its builder (r1.f1_2); r1.g1_2 is its Bundle side.
package exoplayer;

import android.net.Uri;
import android.os.Bundle;

import r1.f1_2;

public class MediaMetadata implements exoplayer.Bundleable {

    public static final MediaMetadata EMPTY = new MediaMetadata(new f1_2());

    public final CharSequence title;
    public final CharSequence artist;
    public final CharSequence albumTitle;
    public final CharSequence albumArtist;
    public final CharSequence displayTitle;
    public final CharSequence subtitle;
    public final CharSequence description;
    public final Uri mediaUri;
    public final Rating userRating;
    public final Rating overallRating;
    public final byte[] artworkData;
    public final Integer artworkDataType;
    public final Uri artworkUri;
    public final Integer trackNumber;
    public final Integer totalTrackCount;
    public final Integer folderType;
    public final Boolean isPlayable;
    public final Integer recordingYear;
    public final Integer recordingMonth;
    public final Integer recordingDay;
    public final Integer releaseYear;
    public final Integer releaseMonth;
    public final Integer releaseDay;
    public final CharSequence writer;
    public final CharSequence composer;
    public final CharSequence conductor;
    public final Integer discNumber;
    public final Integer totalDiscCount;
    public final CharSequence genre;
    public final CharSequence compilation;
    public final CharSequence station;
    public final Bundle extras;

    public MediaMetadata(f1_2 builder) {
        title = builder.a;
        artist = builder.b;
        albumTitle = builder.c;
        albumArtist = builder.d;
        displayTitle = builder.e;
        subtitle = builder.f;
        description = builder.g;
        mediaUri = builder.h;
        userRating = builder.i;
        overallRating = builder.j;
        artworkData = builder.k;
        artworkDataType = builder.l;
        artworkUri = builder.m;
        trackNumber = builder.n;
        totalTrackCount = builder.o;
        folderType = builder.p;
        isPlayable = builder.q;
        // ExoPlayer's class also keeps the deprecated year field, equal to recordingYear; this
        // stub has no such field.
        recordingYear = builder.r;
        recordingMonth = builder.s;
        recordingDay = builder.t;
        releaseYear = builder.u;
        releaseMonth = builder.v;
        releaseDay = builder.w;
        writer = builder.x;
        composer = builder.y;
        conductor = builder.z;
        discNumber = builder.A;
        totalDiscCount = builder.B;
        genre = builder.C;
        compilation = builder.D;
        station = builder.E;
        extras = builder.F;
    }
}
