/*
 * Implements many callback and factory interfaces in one class, with the int kind chosen at
 * construction picking what each method does. get hands out an instance, c tests a single value,
 * fromBundle rebuilds objects such as track formats, ratings, media items, clipping and live
 * settings, metadata, timeline periods and windows and track-group info from Bundle keys, and
 * invoke fires one PlayerListener event. fromBundle reaches other creators for nested bundles,
 * several of them typed as BundleDispatcher, so decoding recurses through the same switch with
 * another kind. An instance holds no state besides the final kind field.
 */
package app.bundle;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.Metadata;

import exoplayer.ClippingConfiguration;
import exoplayer.ClippingConfigurationBuilder;
import exoplayer.ClippingProperties;
import exoplayer.ExoTimeoutException;
import exoplayer.HeartRating;
import exoplayer.LiveConfiguration;
import exoplayer.MediaItem;
import exoplayer.PercentageRating;
import exoplayer.PlayerListener;
import exoplayer.Rating;
import exoplayer.StarRating;
import exoplayer.ThumbRating;
import exoplayer.TimelinePeriod;
import exoplayer.TimelineWindow;
import exoplayer.TrackGroupInfo;

import java.util.ArrayList;
import java.util.List;

import media.TrackFormat;
import media.TrackFormatBuilder;

import r1.f1_2;
import r1.g1_2;

public final class BundleDispatcher
        implements inject.InstanceProvider, histogram.HistogramConfigurationProvider, validation.Validator, validation.ListValidator, z6.ValidatorMarker, l7.PrioritizedFactory, exoplayer.BundleableCreator, a3.Consumer, a3.Releasable, a3.e_2, exoplayer.ListenerEvent {
    /**
     * Chooses the branch in every switch below. The same number means unrelated things per method:
     * kind 5 accepts any value in c but decodes a TrackFormat in fromBundle, and kinds with no
     * case in a method fall to that method's default.
     */
    public final int kind;

    public BundleDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Kind 0 returns the shared histogram.HistogramConfiguration.DEFAULT. Every other kind
        // builds a new j5.h_2 on each call.
        switch (this.kind) {
            case 0:
                return histogram.HistogramConfiguration.DEFAULT;
            default:
                return new j5.h_2();
        }
    }

    /**
     * Returns Integer.MAX_VALUE whatever the kind; the static read below is the only other step.
     */
    @Override
    public final int P() {
        // reading the field makes sure l7.e0_2 is initialized
        int staticValue = l7.e0_2.s;
        return Integer.MAX_VALUE;
    }

    /**
     * Hands value to a3.DaggerPreconditions.checkNotNullFromProvides and ignores target; the
     * behaviour is the same for every kind.
     */
    @Override
    public final void a(Object value, a3.g_2 target) {
        a3.DaggerPreconditions.checkNotNullFromProvides(value);
    }

    /**
     * Returns true for every list, empty or null, and for every kind; the list is never read.
     */
    @Override
    public final boolean isValid(List list) {
        BundleDispatcher instance = jsonread.JsonReading.ALWAYS_VALID;
        return true;
    }

    /**
     * For every kind the argument must be a v1.g_2; another type throws ClassCastException and
     * null throws NullPointerException before c runs.
     */
    @Override
    public final void accept(Object obj) {
        ((v1.g_2) obj).c();
    }

    @Override
    public final boolean c(Object obj) {
        // Each kind decides whether to accept a value. Kind 5 accepts anything. Kind 6 accepts any
        // String. Kind 10 accepts anything after the checkParameterNotNull call. Kinds 11 to 20 reject the
        // empty string. Every other kind accepts a non-negative Long.
        switch (this.kind) {
            case 5: {
                BundleDispatcher instance = jsonread.JsonReading.ALWAYS_VALID;
                return true;
            }
            // The cast rejects non-String input with ClassCastException, but null passes the cast
            // and is accepted.
            case 6: {
                String text = (String) obj;
                BundleDispatcher instance = jsonread.JsonReading.ALWAYS_VALID;
                return true;
            }
            // Returns true whenever checkParameterNotNull returns normally, whatever the value's
            // type.
            case 10:
                checks.Preconditions.checkParameterNotNull(obj, "it");
                return true;
            case 11:
                // No checkParameterNotNull call here, so null fails with NullPointerException in isEmpty.
                return !((String) obj).isEmpty();
            // Cases 12, 13, 16, 18 and 20 all reduce to non-empty: length() > 0 and length() >= 1
            // agree, so "" is rejected and "a" accepted. Kinds 14, 15, 17 and 19 have no case and
            // reach default, which casts to Long.
            case 12: {
                String text = (String) obj;
                checks.Preconditions.checkParameterNotNull(text, "it");
                return text.length() > 0;
            }
            case 13: {
                String text = (String) obj;
                checks.Preconditions.checkParameterNotNull(text, "it");
                return text.length() > 0;
            }
            case 16: {
                String text = (String) obj;
                checks.Preconditions.checkParameterNotNull(text, "it");
                return text.length() >= 1;
            }
            case 18: {
                String text = (String) obj;
                checks.Preconditions.checkParameterNotNull(text, "it");
                return text.length() >= 1;
            }
            case 20: {
                String text = (String) obj;
                checks.Preconditions.checkParameterNotNull(text, "it");
                return text.length() >= 1;
            }
            // Only the sign decides: 0 and 7 are accepted, -1 rejected. A null argument throws
            // NullPointerException when the Long is unboxed, and a non-Long throws
            // ClassCastException.
            case 22: {
                long number = (Long) obj;
                e7.f_2 range = q7.u_2.e;
                return number >= 0L;
            }
            case 24: {
                long number = (Long) obj;
                e7.f_2 range = q7.u_2.e;
                return number >= 0L;
            }
            case 26: {
                long number = (Long) obj;
                e7.f_2 range = q7.u_2.e;
                return number >= 0L;
            }
            case 28: {
                long number = (Long) obj;
                e7.f_2 range = q7.u_2.e;
                return number >= 0L;
            }
            // Differs from cases 22 to 28 only by reading q7.w_2.e instead of q7.u_2.e; the
            // outcome is still number >= 0.
            default: {
                long number = (Long) obj;
                e7.f_2 range = q7.w_2.e;
                return number >= 0L;
            }
        }
    }

    /**
     * Decodes the bundle into the object this kind stands for. Missing keys mostly fall back to a
     * default constant or value rather than failing; the rating type checks, the clipping range
     * checks and the required track group in case 23 are where bad input throws.
     */
    @Override
    public final exoplayer.Bundleable fromBundle(Bundle bundle) {
        // Fetched once because cases 7 and 21 both decode nested live-configuration bundles with
        // it.
        BundleDispatcher configurationCreator = LiveConfiguration.CREATOR;
        switch (this.kind) {
            case 5: {
                TrackFormat defaults = TrackFormat.DEFAULT;
                TrackFormatBuilder builder = new TrackFormatBuilder();
                // The class loader is set before any getParcelable call so Metadata and
                // DrmInitData values can be instantiated. A null bundle skips this step and then
                // throws NullPointerException at the first getString.
                if (bundle != null) {
                    ClassLoader classLoader = checks.Assertions.class.getClassLoader();
                    int staticValue = a3.b0_2.a;
                    bundle.setClassLoader(classLoader);
                }
                String value0 = bundle.getString(TrackFormat.keyForField(0));
                // A missing string falls back to the matching field of TrackFormat.DEFAULT. Keys 13 and 20 have
                // no default and stay null when absent.
                builder.id = value0 == null ? defaults.id : value0;
                String value1 = bundle.getString(TrackFormat.keyForField(1));
                builder.label = value1 == null ? defaults.label : value1;
                String value2 = bundle.getString(TrackFormat.keyForField(2));
                builder.language = value2 == null ? defaults.language : value2;
                // Int, long and float getters take the DEFAULT field as their fallback, so a
                // missing key leaves that field at its default.
                builder.selectionFlags = bundle.getInt(TrackFormat.keyForField(3), defaults.selectionFlags);
                builder.roleFlags = bundle.getInt(TrackFormat.keyForField(4), defaults.roleFlags);
                builder.averageBitrate = bundle.getInt(TrackFormat.keyForField(5), defaults.averageBitrate);
                builder.peakBitrate = bundle.getInt(TrackFormat.keyForField(6), defaults.peakBitrate);
                String value7 = bundle.getString(TrackFormat.keyForField(7));
                builder.codecs = value7 == null ? defaults.codecs : value7;
                Metadata metadata = (Metadata) bundle.getParcelable(TrackFormat.keyForField(8));
                builder.metadata = metadata == null ? defaults.metadata : metadata;
                String value9 = bundle.getString(TrackFormat.keyForField(9));
                builder.containerMimeType = value9 == null ? defaults.containerMimeType : value9;
                String value10 = bundle.getString(TrackFormat.keyForField(10));
                builder.mimeType = value10 == null ? defaults.mimeType : value10;
                builder.maxInputSize = bundle.getInt(TrackFormat.keyForField(11), defaults.maxInputSize);
                // Holds initialization-data entries in index order.
                List<byte[]> byteArrays = new ArrayList<>();
                int index = 0;
                // byte arrays are stored under "<key>_<index in base 36>" until the first missing one
                while (true) {
                    String prefix = TrackFormat.keyForField(12);
                    String suffix = Integer.toString(index, 36);
                    // The value from n1.a_2.b only sizes the StringBuilder; the key itself is
                    // prefix, "_" and the base-36 index, so index 37 reads prefix + "_11".
                    int capacity = n1.a_2.b(suffix, n1.a_2.b(prefix, 1));
                    byte[] byteArray = bundle.getByteArray(new StringBuilder(capacity).append(prefix).append("_")
                            .append(suffix).toString());
                    // The first missing index ends the list, so entries 0 and 2 without 1 yield
                    // only entry 0. Every later field is read only here, and the method returns
                    // from inside the loop.
                    if (byteArray == null) {
                        builder.initializationData = byteArrays;
                        builder.drmInitData = (DrmInitData) bundle.getParcelable(TrackFormat.keyForField(13));
                        builder.subsampleOffsetUs = bundle.getLong(TrackFormat.keyForField(14), defaults.subsampleOffsetUs);
                        builder.width = bundle.getInt(TrackFormat.keyForField(15), defaults.width);
                        builder.height = bundle.getInt(TrackFormat.keyForField(16), defaults.height);
                        builder.frameRate = bundle.getFloat(TrackFormat.keyForField(17), defaults.frameRate);
                        builder.rotationDegrees = bundle.getInt(TrackFormat.keyForField(18), defaults.rotationDegrees);
                        builder.pixelWidthHeightRatio = bundle.getFloat(TrackFormat.keyForField(19), defaults.pixelWidthHeightRatio);
                        builder.projectionData = bundle.getByteArray(TrackFormat.keyForField(20));
                        builder.stereoMode = bundle.getInt(TrackFormat.keyForField(21), defaults.stereoMode);
                        // colorInfo is decoded by b3.a_2.g only when key 22 holds a bundle and
                        // stays null otherwise.
                        exoplayer.BundleableCreator nestedCreator = b3.a_2.g;
                        Bundle nested = bundle.getBundle(TrackFormat.keyForField(22));
                        builder.colorInfo = (b3.a_2) (nested == null ? null : nestedCreator.fromBundle(nested));
                        builder.channelCount = bundle.getInt(TrackFormat.keyForField(23), defaults.channelCount);
                        builder.sampleRate = bundle.getInt(TrackFormat.keyForField(24), defaults.sampleRate);
                        builder.pcmEncoding = bundle.getInt(TrackFormat.keyForField(25), defaults.pcmEncoding);
                        builder.encoderDelay = bundle.getInt(TrackFormat.keyForField(26), defaults.encoderDelay);
                        builder.encoderPadding = bundle.getInt(TrackFormat.keyForField(27), defaults.encoderPadding);
                        builder.accessibilityChannel = bundle.getInt(TrackFormat.keyForField(28), defaults.accessibilityChannel);
                        builder.cryptoType = bundle.getInt(TrackFormat.keyForField(29), defaults.cryptoType);
                        return new TrackFormat(builder);
                    }
                    byteArrays.add(byteArray);
                    index++;
                }
            }
            // Key "0" must hold rating type 0 or checkArgument fails. Key "1" says whether a value
            // was rated and key "2" holds it, so false under "1" gives the unrated HeartRating
            // even if "2" is set.
            case 6:
                checks.Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 0);
                return bundle.getBoolean(Integer.toString(1, 36), false)
                        ? new HeartRating(bundle.getBoolean(Integer.toString(2, 36), false)) : new HeartRating();
            // Every key is optional: the text falls back to "", and each nested bundle to an UNSET
            // or g1_2.I constant when absent.
            case 7: {
                BundleDispatcher itemCreator = MediaItem.CREATOR;
                String text = bundle.getString(Integer.toString(0, 36), "");
                // getClass() throws NullPointerException if text is null, before any nested
                // decoding.
                text.getClass();
                Bundle firstNested = bundle.getBundle(Integer.toString(1, 36));
                LiveConfiguration configuration = firstNested == null ? LiveConfiguration.UNSET : (LiveConfiguration) configurationCreator.fromBundle(firstNested);
                Bundle secondNested = bundle.getBundle(Integer.toString(2, 36));
                g1_2 metadata = secondNested == null ? g1_2.I : (g1_2) g1_2.J.fromBundle(secondNested);
                Bundle thirdNested = bundle.getBundle(Integer.toString(3, 36));
                ClippingProperties properties = thirdNested == null ? ClippingProperties.UNSET : (ClippingProperties) ClippingConfiguration.CREATOR.fromBundle(thirdNested);
                // The third constructor argument is null for every decoded item.
                return new MediaItem(text, properties, null, configuration, metadata);
            }
            case 8: {
                ClippingConfigurationBuilder builder = new ClippingConfigurationBuilder();
                BundleDispatcher propertiesCreator = ClippingConfiguration.CREATOR;
                // Start defaults to 0 and must not be negative. End defaults to Long.MIN_VALUE,
                // the only negative end accepted: -5 fails checkArgument, while MIN_VALUE and 0
                // pass.
                long firstValue = bundle.getLong(Integer.toString(0, 36), 0L);
                checks.Assertions.checkArgument(firstValue >= 0L);
                builder.a = firstValue;
                long secondValue = bundle.getLong(Integer.toString(1, 36), Long.MIN_VALUE);
                checks.Assertions.checkArgument(secondValue == Long.MIN_VALUE || secondValue >= 0L);
                builder.b = secondValue;
                // The three flags default to false when absent.
                builder.c = bundle.getBoolean(Integer.toString(2, 36), false);
                builder.d = bundle.getBoolean(Integer.toString(3, 36), false);
                builder.e = bundle.getBoolean(Integer.toString(4, 36), false);
                return new ClippingProperties(builder);
            }
            // Missing longs fall back to -9223372036854775807, which is Long.MIN_VALUE + 1, and
            // missing floats to -3.4028235E38, which is -Float.MAX_VALUE.
            case 9:
                return new LiveConfiguration(bundle.getLong(Integer.toString(0, 36), -9223372036854775807L),
                        bundle.getLong(Integer.toString(1, 36), -9223372036854775807L),
                        bundle.getLong(Integer.toString(2, 36), -9223372036854775807L),
                        bundle.getFloat(Integer.toString(3, 36), -3.4028235E38F),
                        bundle.getFloat(Integer.toString(4, 36), -3.4028235E38F));
            // Keys come from g1_2.a by field number. Char-sequence, Uri and Bundle fields are null
            // when absent; the ints, the boolean and the ratings are set only when their key
            // exists, so the builder keeps its own initial values otherwise.
            case 10: {
                f1_2 builder = new f1_2();
                builder.a = bundle.getCharSequence(g1_2.a(0));
                builder.b = bundle.getCharSequence(g1_2.a(1));
                builder.c = bundle.getCharSequence(g1_2.a(2));
                builder.d = bundle.getCharSequence(g1_2.a(3));
                builder.e = bundle.getCharSequence(g1_2.a(4));
                builder.f = bundle.getCharSequence(g1_2.a(5));
                builder.g = bundle.getCharSequence(g1_2.a(6));
                builder.h = (Uri) bundle.getParcelable(g1_2.a(7));
                byte[] byteArray = bundle.getByteArray(g1_2.a(10));
                // containsKey tells absent from zero: a missing key 29 gives null, while a stored
                // 0 gives Integer 0.
                Integer intValue = bundle.containsKey(g1_2.a(29)) ? Integer.valueOf(bundle.getInt(g1_2.a(29))) : null;
                // Cloning keeps the builder from sharing the array object returned by the bundle,
                // so later changes to one do not reach the other.
                builder.k = byteArray == null ? null : (byte[]) byteArray.clone();
                builder.l = intValue;
                builder.m = (Uri) bundle.getParcelable(g1_2.a(11));
                builder.x = bundle.getCharSequence(g1_2.a(22));
                builder.y = bundle.getCharSequence(g1_2.a(23));
                builder.z = bundle.getCharSequence(g1_2.a(24));
                builder.C = bundle.getCharSequence(g1_2.a(27));
                builder.D = bundle.getCharSequence(g1_2.a(28));
                builder.E = bundle.getCharSequence(g1_2.a(30));
                builder.F = bundle.getBundle(g1_2.a(1000));
                // Each rating is decoded through Rating.CREATOR only when its key exists and maps
                // to a non-null bundle; otherwise the builder field is left untouched.
                boolean hasFirstRating = bundle.containsKey(g1_2.a(8));
                BundleDispatcher ratingCreator = Rating.CREATOR;
                if (hasFirstRating) {
                    Bundle nested = bundle.getBundle(g1_2.a(8));
                    if (nested != null) {
                        builder.i = (Rating) ratingCreator.fromBundle(nested);
                    }
                }
                if (bundle.containsKey(g1_2.a(9))) {
                    Bundle nested = bundle.getBundle(g1_2.a(9));
                    if (nested != null) {
                        builder.j = (Rating) ratingCreator.fromBundle(nested);
                    }
                }
                if (bundle.containsKey(g1_2.a(12))) {
                    builder.n = bundle.getInt(g1_2.a(12));
                }
                if (bundle.containsKey(g1_2.a(13))) {
                    builder.o = bundle.getInt(g1_2.a(13));
                }
                if (bundle.containsKey(g1_2.a(14))) {
                    builder.p = bundle.getInt(g1_2.a(14));
                }
                if (bundle.containsKey(g1_2.a(15))) {
                    builder.q = bundle.getBoolean(g1_2.a(15));
                }
                if (bundle.containsKey(g1_2.a(16))) {
                    builder.r = bundle.getInt(g1_2.a(16));
                }
                if (bundle.containsKey(g1_2.a(17))) {
                    builder.s = bundle.getInt(g1_2.a(17));
                }
                if (bundle.containsKey(g1_2.a(18))) {
                    builder.t = bundle.getInt(g1_2.a(18));
                }
                if (bundle.containsKey(g1_2.a(19))) {
                    builder.u = bundle.getInt(g1_2.a(19));
                }
                if (bundle.containsKey(g1_2.a(20))) {
                    builder.v = bundle.getInt(g1_2.a(20));
                }
                if (bundle.containsKey(g1_2.a(21))) {
                    builder.w = bundle.getInt(g1_2.a(21));
                }
                if (bundle.containsKey(g1_2.a(25))) {
                    builder.A = bundle.getInt(g1_2.a(25));
                }
                if (bundle.containsKey(g1_2.a(26))) {
                    builder.B = bundle.getInt(g1_2.a(26));
                }
                return new g1_2(builder);
            }
            // Type must be 1. -1.0 marks an unset percentage, so a missing value and a stored
            // value of exactly -1.0 both give the no-argument PercentageRating.
            case 11: {
                checks.Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 1);
                float percent = bundle.getFloat(Integer.toString(1, 36), -1.0F);
                if (percent == -1.0F) {
                    return new PercentageRating();
                }
                return new PercentageRating(percent);
            }
            // Reads only the type key and passes the whole bundle to the matching creator, e.g.
            // type 2 goes to StarRating.CREATOR. A missing key reads as -1 and, like any value
            // outside 0 to 3, throws IllegalArgumentException.
            case 16: {
                int ratingType = bundle.getInt(Integer.toString(0, 36), -1);
                if (ratingType == 0) {
                    return (Rating) HeartRating.CREATOR.fromBundle(bundle);
                }
                if (ratingType == 1) {
                    return (Rating) PercentageRating.CREATOR.fromBundle(bundle);
                }
                if (ratingType == 2) {
                    return (Rating) StarRating.CREATOR.fromBundle(bundle);
                }
                if (ratingType == 3) {
                    return (Rating) ThumbRating.CREATOR.fromBundle(bundle);
                }
                throw new IllegalArgumentException(n1.a_2.c(31, "Unknown RatingType: ", ratingType));
            }
            // Type must be 2. The maximum defaults to 5; a missing rating, or one equal to -1.0,
            // builds an unrated StarRating with that maximum, while max 10 and value 7.5 build
            // StarRating(10, 7.5).
            case 17: {
                checks.Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 2);
                int maxValue = bundle.getInt(Integer.toString(1, 36), 5);
                float ratingValue = bundle.getFloat(Integer.toString(2, 36), -1.0F);
                if (ratingValue == -1.0F) {
                    return new StarRating(maxValue);
                }
                return new StarRating(maxValue, ratingValue);
            }
            // Same layout as case 6 but with type 3: key "1" says whether a value was rated and
            // key "2" holds it.
            case 18:
                checks.Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 3);
                return bundle.getBoolean(Integer.toString(1, 36), false)
                        ? new ThumbRating(bundle.getBoolean(Integer.toString(2, 36), false)) : new ThumbRating();
            // Key "3" is read without a default, so it is false when absent; a missing nested key
            // "4" uses j2.b_2.h. The first two set arguments are always null.
            case 20: {
                int intValue = bundle.getInt(Integer.toString(0, 36), 0);
                long firstLong = bundle.getLong(Integer.toString(1, 36), -9223372036854775807L);
                long secondLong = bundle.getLong(Integer.toString(2, 36), 0L);
                boolean flag = bundle.getBoolean(Integer.toString(3, 36));
                Bundle nested = bundle.getBundle(Integer.toString(4, 36));
                j2.b_2 state = nested != null ? (j2.b_2) j2.b_2.j.fromBundle(nested) : j2.b_2.h;
                TimelinePeriod period = new TimelinePeriod();
                period.set(null, null, intValue, firstLong, secondLong, state, flag);
                return period;
            }
            // Unlike case 7, a missing media item or live configuration stays null instead of an
            // UNSET constant; longs fall back to Long.MIN_VALUE + 1 or 0 as listed.
            case 21: {
                Bundle itemBundle = bundle.getBundle(TimelineWindow.keyForField(1));
                MediaItem item = itemBundle != null ? (MediaItem) MediaItem.CREATOR.fromBundle(itemBundle) : null;
                long firstLong = bundle.getLong(TimelineWindow.keyForField(2), -9223372036854775807L);
                long secondLong = bundle.getLong(TimelineWindow.keyForField(3), -9223372036854775807L);
                long thirdLong = bundle.getLong(TimelineWindow.keyForField(4), -9223372036854775807L);
                boolean firstFlag = bundle.getBoolean(TimelineWindow.keyForField(5), false);
                boolean secondFlag = bundle.getBoolean(TimelineWindow.keyForField(6), false);
                Bundle configurationBundle = bundle.getBundle(TimelineWindow.keyForField(7));
                LiveConfiguration configuration = configurationBundle != null
                        ? (LiveConfiguration) configurationCreator.fromBundle(configurationBundle) : null;
                boolean thirdFlag = bundle.getBoolean(TimelineWindow.keyForField(8), false);
                long fourthLong = bundle.getLong(TimelineWindow.keyForField(9), 0L);
                long fifthLong = bundle.getLong(TimelineWindow.keyForField(10), -9223372036854775807L);
                int firstInt = bundle.getInt(TimelineWindow.keyForField(11), 0);
                int secondInt = bundle.getInt(TimelineWindow.keyForField(12), 0);
                long sixthLong = bundle.getLong(TimelineWindow.keyForField(13), 0L);
                TimelineWindow window = new TimelineWindow();
                // The uid is always TimelineWindow.SINGLE_WINDOW_UID and the third argument null,
                // whatever the bundle holds.
                window.set(TimelineWindow.SINGLE_WINDOW_UID, item, null, firstLong, secondLong, thirdLong, firstFlag, secondFlag, configuration,
                        fourthLong, fifthLong, firstInt, secondInt, sixthLong);
                // thirdFlag is not among the arguments to set, so it is stored directly afterward.
                window.isPlaceholder = thirdFlag;
                return window;
            }
            // The track group is required; the other keys are optional.
            case 23: {
                exoplayer.BundleableCreator groupCreator = i2.l0_2.f;
                Bundle nested = bundle.getBundle(Integer.toString(0, 36));
                i2.l0_2 group = (i2.l0_2) (nested == null ? null : groupCreator.fromBundle(nested));
                // Throws NullPointerException when key "0" is absent, because group is then null.
                group.getClass();
                int[] intArray = bundle.getIntArray(Integer.toString(1, 36));
                // group.b sizes the fallback arrays, e.g. b = 3 with no key "1" gives {0, 0, 0}
                // and no key "3" gives {false, false, false}.
                int length = group.b;
                int[] emptyInts = new int[length];
                int[] ints = intArray == null ? emptyInts : intArray;
                // A missing key "2" reads as -1.
                int selected = bundle.getInt(Integer.toString(2, 36), -1);
                boolean[] booleanArray = bundle.getBooleanArray(Integer.toString(3, 36));
                boolean[] emptyFlags = new boolean[length];
                boolean[] flags = booleanArray == null ? emptyFlags : booleanArray;
                return new TrackGroupInfo(group, ints, selected, flags);
            }
            // Each of the five ints is read only if its t1.d_2.b key exists, so absent keys give
            // 0, 0, 1, 1, 0 in order while a stored 0 still overrides a default of 1.
            default: {
                int first = 0;
                if (bundle.containsKey(t1.d_2.b(0))) {
                    first = bundle.getInt(t1.d_2.b(0));
                }
                int second = 0;
                if (bundle.containsKey(t1.d_2.b(1))) {
                    second = bundle.getInt(t1.d_2.b(1));
                }
                int third = 1;
                if (bundle.containsKey(t1.d_2.b(2))) {
                    third = bundle.getInt(t1.d_2.b(2));
                }
                int fourth = 1;
                if (bundle.containsKey(t1.d_2.b(3))) {
                    fourth = bundle.getInt(t1.d_2.b(3));
                }
                int fifth = 0;
                if (bundle.containsKey(t1.d_2.b(4))) {
                    fifth = bundle.getInt(t1.d_2.b(4));
                }
                return new t1.d_2(first, second, third, fourth, fifth);
            }
        }
    }

    /**
     * Chooses one PlayerListener event by kind: 2 seek processed, 3 an error, any other kind first
     * frame rendered. A non-PlayerListener argument throws ClassCastException.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 2:
                ((PlayerListener) obj).onSeekProcessed();
                return;
            // Builds a new PlaybackError around a new ExoTimeoutException on each call, so
            // separate invocations never share the exception objects.
            case 3: {
                PlayerListener listener = (PlayerListener) obj;
                int staticValue = r1.h0_2.a0;
                ExoTimeoutException cause = new ExoTimeoutException(1);
                listener.onPlayerError(new exoplayer.PlaybackError(2, cause, 1003));
                return;
            }
            default:
                ((PlayerListener) obj).onRenderedFirstFrame();
                return;
        }
    }

    /**
     * Does nothing for any kind.
     */
    @Override
    public final void release() {
    }
}
