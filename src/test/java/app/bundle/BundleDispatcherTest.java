/*
 * Pins down BundleDispatcher, whose integer kind picks what an instance does. It can read one type
 * from a Bundle, check a value, deliver a player event to a listener, or supply a value. Each test
 * builds Bundles by hand with the keys a reader looks for, reads them through a dispatcher of the
 * matching kind, and checks both the stored fields and what missing fields become. Missing fields
 * may become defaults or shared constant instances.
 */
package app.bundle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import exoplayer.MediaItem;
import exoplayer.PlaybackError;
import exoplayer.PlayerListener;
import media.TrackFormat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies a working Bundle, so the readers run against real key lookups.
 */
@RunWith(RobolectricTestRunner.class)
public class BundleDispatcherTest {

    /**
     * Field numbers become base-36 keys: 0 to 9 stay digits, 10 becomes "a" and 12 becomes "c".
     */
    private static String k(int field) {
        return Integer.toString(field, 36);
    }

    /**
     * A new dispatcher is made per read, and its kind alone picks the reader. Kind 5 reads
     * TrackFormat, 10 metadata, 16 ratings, 20 periods, 21 windows and 23 track info.
     */
    private static Object read(int kind, Bundle bundle) {
        return new BundleDispatcher(kind).fromBundle(bundle);
    }

    @Test
    public void formatReadsItsFieldsAndDefaultsMissingOnes() {
        Bundle bundle = new Bundle();
        bundle.putString(TrackFormat.keyForField(0), "audio-1");
        bundle.putString(TrackFormat.keyForField(10), "audio/mp4a-latm");
        bundle.putInt(TrackFormat.keyForField(24), 44100);
        bundle.putByteArray(TrackFormat.keyForField(12) + "_0", new byte[] {1});
        bundle.putByteArray(TrackFormat.keyForField(12) + "_1", new byte[] {2});
        // Index 2 is missing, so reading stops after "_1". Only two entries arrive, and "_3" is
        // never reached.
        bundle.putByteArray(TrackFormat.keyForField(12) + "_3", new byte[] {4});
        TrackFormat format = (TrackFormat) read(5, bundle);
        assertEquals("audio-1", format.id);
        assertEquals("audio/mp4a-latm", format.mimeType);
        assertEquals(44100, format.sampleRate);
        assertEquals(2, format.initializationData.size());
        assertArrayEquals(new byte[] {2}, format.initializationData.get(1));
        // Fields that were never put fall back to null, -1 or Long.MAX_VALUE, depending on the
        // field.
        assertNull(format.language);
        assertEquals(-1, format.channelCount);
        assertEquals(Long.MAX_VALUE, format.subsampleOffsetUs);
    }

    @Test
    public void mediaItemReadsNestedBundlesOrSharedDefaults() {
        Bundle live = new Bundle();
        live.putLong(k(0), 5000L);
        Bundle clipping = new Bundle();
        clipping.putLong(k(0), 1000L);
        clipping.putBoolean(k(4), true);
        Bundle metadata = new Bundle();
        metadata.putCharSequence(k(0), "News");
        Bundle item = new Bundle();
        item.putString(k(0), "radio");
        item.putBundle(k(1), live);
        item.putBundle(k(2), metadata);
        item.putBundle(k(3), clipping);
        // The nested live, metadata and clipping bundles sit under keys "1", "2" and "3" of the
        // item bundle.
        MediaItem mediaItem = (MediaItem) MediaItem.CREATOR.fromBundle(item);
        assertEquals("radio", mediaItem.mediaId);
        assertEquals(5000L, mediaItem.liveConfiguration.targetOffsetMs);
        // A field missing from the nested live bundle reads as -9223372036854775807, one above
        // Long.MIN_VALUE.
        assertEquals(-9223372036854775807L, mediaItem.liveConfiguration.minOffsetMs);
        assertEquals("News", mediaItem.mediaMetadata.title);
        assertEquals(1000L, mediaItem.clippingConfiguration.startPositionMs);
        // A missing clip end reads as Long.MIN_VALUE, not as the unset value used for live
        // offsets.
        assertEquals(Long.MIN_VALUE, mediaItem.clippingConfiguration.endPositionMs);
        assertTrue(mediaItem.clippingConfiguration.startsAtKeyFrame);

        // An empty item bundle yields the shared constants themselves, checked by identity, not
        // fresh objects.
        MediaItem bare = (MediaItem) read(7, new Bundle());
        assertSame(exoplayer.LiveConfiguration.UNSET, bare.liveConfiguration);
        assertSame(r1.g1_2.I, bare.mediaMetadata);
        assertSame(exoplayer.ClippingProperties.UNSET, bare.clippingConfiguration);

        // The clipping bundle read directly through kind 8 refuses an end of -1 with
        // IllegalArgumentException.
        clipping.putLong(k(1), -1L);
        try {
            read(8, clipping);
            fail("negative clip end accepted");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void metadataReadsTextArtworkCountsAndRatings() {
        byte[] artwork = {9, 8};
        Bundle stars = new Bundle();
        stars.putInt(k(0), 2);
        stars.putFloat(k(2), 3.5F);
        Bundle bundle = new Bundle();
        bundle.putCharSequence(k(1), "Artist");
        bundle.putByteArray(k(10), artwork);
        bundle.putInt(k(12), 0);
        bundle.putBundle(k(8), stars);
        // A nested bundle stored as null reads as no rating, the same as a key that is absent.
        bundle.putBundle(k(9), null);
        exoplayer.MediaMetadata metadata = (exoplayer.MediaMetadata) read(10, bundle);
        assertEquals("Artist", metadata.artist);
        assertArrayEquals(artwork, metadata.artworkData);
        // The artwork bytes come back equal but as a different array, so the reader copies them.
        assertNotSame(artwork, metadata.artworkData);
        // A stored 0 stays 0 and is not taken as missing, while the absent total count is null.
        assertEquals(Integer.valueOf(0), metadata.trackNumber);
        assertNull(metadata.totalTrackCount);
        assertNull(metadata.overallRating);
        exoplayer.StarRating rating = (exoplayer.StarRating) metadata.userRating;
        // The type tag 2 selects a star rating, and its missing maximum reads as 5.
        assertEquals(5, rating.maxStars);
        assertEquals(3.5F, rating.starRating, 0F);
    }

    @Test
    public void ratingTypeTagPicksTheDecoderAndUnknownTagsThrow() {
        Bundle heart = new Bundle();
        heart.putInt(k(0), 0);
        heart.putBoolean(k(1), true);
        heart.putBoolean(k(2), true);
        assertTrue(((exoplayer.HeartRating) read(16, heart)).isHeart);
        Bundle percent = new Bundle();
        percent.putInt(k(0), 1);
        assertEquals(-1F, ((exoplayer.PercentageRating) read(16, percent)).percent, 0F);
        Bundle thumb = new Bundle();
        thumb.putInt(k(0), 3);
        assertFalse(((exoplayer.ThumbRating) read(16, thumb)).rated);
        for (int tag : new int[] {-1, 7}) {
            Bundle bad = new Bundle();
            bad.putInt(k(0), tag);
            try {
                read(16, bad);
                fail("unknown rating type accepted");
            } catch (IllegalArgumentException expected) {
                assertEquals("Unknown RatingType: " + tag, expected.getMessage());
            }
        }
    }

    @Test
    public void timelineTracksAndAudioAttributes() {
        Bundle period = new Bundle();
        period.putInt(k(0), 2);
        period.putLong(k(2), 77L);
        period.putBoolean(k(3), true);
        exoplayer.TimelinePeriod readPeriod = (exoplayer.TimelinePeriod) read(20, period);
        assertEquals(2, readPeriod.windowIndex);
        assertEquals(77L, readPeriod.positionInWindowUs);
        assertTrue(readPeriod.isPlaceholder);
        // With no ad state stored, the period holds the shared j2.b_2.h instance.
        assertSame(j2.b_2.h, readPeriod.adPlaybackState);

        Bundle window = new Bundle();
        window.putLong(exoplayer.TimelineWindow.keyForField(10), 30L);
        window.putBoolean(exoplayer.TimelineWindow.keyForField(8), true);
        exoplayer.TimelineWindow readWindow = (exoplayer.TimelineWindow) read(21, window);
        // A window with no uid or media item gets the shared single-window uid and a null item.
        assertSame(exoplayer.TimelineWindow.SINGLE_WINDOW_UID, readWindow.uid);
        assertNull(readWindow.mediaItem);
        assertEquals(30L, readWindow.durationUs);
        assertTrue(readWindow.isPlaceholder);

        Bundle format = new Bundle();
        format.putString(TrackFormat.keyForField(0), "a");
        Bundle group = new Bundle();
        // The same format bundle is listed twice, so the group holds two tracks.
        group.putParcelableArrayList(k(0), new ArrayList<>(List.of(format, format)));
        Bundle info = new Bundle();
        info.putBundle(k(0), group);
        info.putInt(k(2), 1);
        exoplayer.TrackGroupInfo tracks = (exoplayer.TrackGroupInfo) read(23, info);
        assertEquals(2, tracks.trackGroup.b);
        // With no support array stored, it is all zeros, one per track in the group.
        assertArrayEquals(new int[2], tracks.trackSupport);
        assertEquals(1, tracks.trackType);

        Bundle attributes = new Bundle();
        // t1.d_2.b supplies the key for field 2. Only usage is stored, so content type keeps 0.
        attributes.putInt(t1.d_2.b(2), 4);
        t1.d_2 audio = (t1.d_2) read(0, attributes);
        assertEquals(0, audio.contentType);
        assertEquals(4, audio.usage);
    }

    @Test
    public void validatorsByKind() {
        // The checks by kind, traced: kind 5 accepts null, 11 and 16 reject "", and 14 rejects
        // -1L.
        assertTrue(new BundleDispatcher(5).c(null));
        assertTrue(new BundleDispatcher(6).c("any"));
        assertTrue(new BundleDispatcher(10).c(3));
        assertFalse(new BundleDispatcher(11).c(""));
        assertTrue(new BundleDispatcher(12).c("x"));
        assertFalse(new BundleDispatcher(16).c(""));
        assertTrue(new BundleDispatcher(22).c(0L));
        assertFalse(new BundleDispatcher(14).c(-1L));
        assertTrue(new BundleDispatcher(1).isValid(Collections.emptyList()));
        // Each pair is a kind and a value whose cast or unboxing fails, so the check throws
        // instead of returning.
        Object[][] throwing = {{6, 1}, {10, null}, {11, null}, {20, null}, {22, null}};
        for (Object[] c : throwing) {
            try {
                new BundleDispatcher((Integer) c[0]).c(c[1]);
                fail("kind " + c[0] + " accepted " + c[1]);
            } catch (ClassCastException | NullPointerException expected) {
            }
        }
    }

    @Test
    public void listenerEventsAndOtherRoles() {
        List<Object> events = new ArrayList<>();
        PlayerListener listener = new PlayerListener() {
            @Override
            public void onSeekProcessed() {
                events.add("seek");
            }

            @Override
            public void onPlayerError(PlaybackError error) {
                events.add(error);
            }

            @Override
            public void onRenderedFirstFrame() {
                events.add("frame");
            }
        };
        // Kind 2 calls onSeekProcessed and kind 9 calls onRenderedFirstFrame. Kind 3, called
        // twice, passes an error with code 1003 whose cause has timeout operation 1.
        new BundleDispatcher(2).invoke(listener);
        new BundleDispatcher(3).invoke(listener);
        new BundleDispatcher(3).invoke(listener);
        new BundleDispatcher(9).invoke(listener);
        assertEquals("seek", events.get(0));
        PlaybackError error = (PlaybackError) events.get(1);
        assertEquals(1003, error.errorCode);
        assertEquals(1, ((exoplayer.ExoTimeoutException) error.getCause()).timeoutOperation);
        // Each kind-3 call builds a fresh error, so the two delivered errors are distinct objects.
        assertNotSame(error, events.get(2));
        assertEquals("frame", events.get(3));

        // Kind 0 returns one shared default, while kind 4 builds a new object on every get.
        assertSame(histogram.HistogramConfiguration.DEFAULT, new BundleDispatcher(0).get());
        BundleDispatcher builder = new BundleDispatcher(4);
        assertNotSame(builder.get(), builder.get());
        assertEquals(Integer.MAX_VALUE, builder.P());
        List<String> released = new ArrayList<>();
        // accept runs the given callback exactly once, shown by the single "c" recorded.
        builder.accept((v1.g_2) () -> released.add("c"));
        assertEquals(List.of("c"), released);
    }
}
