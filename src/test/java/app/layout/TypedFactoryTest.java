/*
 * Exercises TypedFactory, whose integer type decides what its instance methods do. The type picks
 * the entity creator and enum converter it exposes, the reader class it builds, how it resolves a
 * type, and how many color stops it reads when parsing a flat number array into a GradientColor.
 * Static helpers are also covered: parsing named variables and item lists against a logging
 * ParsingEnvironment, caching constant expressions, resolving a child MeasureSpec, and choosing a
 * fallback and a retry delay after load errors.
 */
package app.layout;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Color;
import android.view.View.MeasureSpec;

import androidx.recyclerview.widget.o0_2;

import datasource.DataSourceException;
import datasource.FallbackSelection;
import datasource.InvalidResponseCodeException;
import datasource.RejectedRequestException;
import datasource.UnrecoverableLoadException;

import expression.ConstantExpression;

import gradient.GradientColor;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import media.ParserException;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import parsing.ParsingEnvironment;

import schema.ActionEntity;
import schema.AlignMode;
import schema.ClipMode;
import schema.ItemList;
import schema.ListItem;
import schema.ScaleMode;
import schema.TextEntity;

import stream.JsonStreamReader;

import support.LoadErrorInfo;

import upstream.LoadErrorHandlingPolicy;

@RunWith(RobolectricTestRunner.class)
public class TypedFactoryTest {
    private static final int EXACTLY = MeasureSpec.EXACTLY;
    private static final int AT_MOST = MeasureSpec.AT_MOST;
    private static final int UNSPECIFIED = MeasureSpec.UNSPECIFIED;

    /**
     * Collects what the environment's logger receives; parseItemList adds one entry per skipped
     * item.
     */
    private final List<Exception> logged = new ArrayList<>();
    /**
     * The environment's only method returns the logger, here a method reference that appends to
     * logged.
     */
    private final ParsingEnvironment env = () -> logged::add;

    private static JSONObject json(String text) throws Exception {
        return new JSONObject(text);
    }

    @Test
    public void typeSelectsCreatorAndConverter() throws Exception {
        JSONObject source = json("{\"url\":\"a\"}");
        // Type 7 creates an ActionEntity that keeps the very JSONObject it was given.
        Object action = new TypedFactory(7).getValueType().create(env, source);
        assertTrue(action instanceof ActionEntity);
        assertSame(source, ((ActionEntity) action).json);
        assertTrue(new TypedFactory(3).getValueType().create(env, source) instanceof TextEntity);
        assertSame(AlignMode.CENTER, new TypedFactory(11).getParamType().convert("center"));
        assertSame(ScaleMode.NO_SCALE, new TypedFactory(12).getParamType().convert("no_scale"));
        // An unknown name converts to null instead of throwing.
        assertNull(new TypedFactory(12).getParamType().convert("sideways"));
        assertSame(ClipMode.BOUNDS, new TypedFactory(5).getParamType().convert("bounds"));
        // The two-argument constructor keeps 1..29 and turns anything else, -1 too, into 0.
        assertEquals(12, new TypedFactory(12, 7).type);
        assertEquals(0, new TypedFactory(-1, 0).type);
        assertEquals(0, new TypedFactory(30, 0).type);
    }

    @Test
    public void variablesParseWithCheckedNames() throws Exception {
        // A numeric 1 is accepted as true.
        assertTrue(TypedFactory.parseBooleanItem(env, json("{\"name\":\"muted\",\"value\":1}")).value);
        assertEquals("muted", TypedFactory.parseBooleanItem(env, json("{\"name\":\"muted\",\"value\":false}")).name);
        // Dots are allowed in names, and 3.9 is truncated to 3 rather than rounded.
        assertEquals(3, TypedFactory.parseIntItem(env, json("{\"name\":\"page.count\",\"value\":3.9}")).value);
        assertEquals("b", TypedFactory.parseObjectItem(env, json("{\"name\":\"_cfg\",\"value\":{\"a\":\"b\"}}")).value.getString("a"));
        // An empty name, a string where a boolean is expected, and a missing name must each throw
        // IllegalArgumentException.
        String[] bad = {"{\"name\":\"\",\"value\":true}", "{\"name\":\"on\",\"value\":\"yes\"}", "{\"value\":true}"};
        for (String text : bad) {
            try {
                TypedFactory.parseBooleanItem(env, json(text));
                fail(text);
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void itemListSkipsBadItemsAndNeedsOne() throws Exception {
        // The bare 7 is not an object, so it is logged and skipped, leaving two items with the
        // second holding id 2.
        ItemList list = TypedFactory.parseItemList(env, json("{\"items\":[{\"id\":1},7,{\"id\":2}]}"));
        assertEquals(2, list.items.size());
        assertTrue(list.items.get(1) instanceof ListItem);
        assertEquals(2, ((ListItem) list.items.get(1)).json.getInt("id"));
        assertEquals(1, logged.size());
        try {
            // With its only entry skipped the list would be empty, which throws.
            TypedFactory.parseItemList(env, json("{\"items\":[7]}"));
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            // A missing items key surfaces as a NullPointerException rather than
            // IllegalArgumentException.
            TypedFactory.parseItemList(env, json("{}"));
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void wrapValueKeepsOneInstancePerValue() {
        // Equal values return the same cached instance; different values get different ones.
        assertSame(TypedFactory.wrapValue("red"), TypedFactory.wrapValue("red"));
        assertNotSame(TypedFactory.wrapValue("red"), TypedFactory.wrapValue("blue"));
        assertEquals(42L, ((ConstantExpression) TypedFactory.wrapValue(42L)).value);
    }

    /**
     * Fixed padding 20 and minimum size 100, so a 500 parent leaves 480 available for the child.
     */
    private static int child(int parent, int childDimension, int maxSize) {
        return TypedFactory.resolveMeasureSpec(parent, 20, childDimension, 100, maxSize);
    }

    private static void assertSpec(int size, int mode, int spec) {
        assertEquals(MeasureSpec.makeMeasureSpec(size, mode), spec);
    }

    @Test
    public void measureSpecUnderEachParentMode() {
        int max = Integer.MAX_VALUE;
        // In every parent mode a fixed size is exact, and -2 gives UNSPECIFIED 480 with no maximum
        // but AT_MOST 300 with a maximum of 300. -4 gives UNSPECIFIED 0.
        for (int mode : new int[] {EXACTLY, AT_MOST, UNSPECIFIED}) {
            int parent = MeasureSpec.makeMeasureSpec(500, mode);
            assertSpec(50, EXACTLY, child(parent, 50, max));
            assertSpec(480, UNSPECIFIED, child(parent, -2, max));
            assertSpec(300, AT_MOST, child(parent, -2, 300));
            assertSpec(0, UNSPECIFIED, child(parent, -4, max));
        }
        // -1 carries the parent's mode through with the 480 available.
        assertSpec(480, EXACTLY, child(MeasureSpec.makeMeasureSpec(500, EXACTLY), -1, max));
        assertSpec(480, AT_MOST, child(MeasureSpec.makeMeasureSpec(500, AT_MOST), -1, max));
        assertSpec(480, UNSPECIFIED, child(MeasureSpec.makeMeasureSpec(500, UNSPECIFIED), -1, max));
        // -3 clamps the available size into [min, max] except under UNSPECIFIED, where it is -2.
        assertSpec(300, AT_MOST, child(MeasureSpec.makeMeasureSpec(500, EXACTLY), -3, 300));
        // 50 minus 20 leaves 30, below the minimum, so the clamp raises it to 100.
        assertSpec(100, AT_MOST, child(MeasureSpec.makeMeasureSpec(50, AT_MOST), -3, 300));
        assertSpec(480, UNSPECIFIED, child(MeasureSpec.makeMeasureSpec(500, UNSPECIFIED), -3, max));
    }

    private static LoadErrorInfo error(IOException exception, int errorCount) {
        return new LoadErrorInfo(exception, errorCount);
    }

    @Test
    public void retryPolicyFallsBackOnListedCodes() {
        o0_2 locations = new o0_2(3, 1, 2, 1);
        o0_2 tracks = new o0_2(2, 1, 4, 2);
        o0_2 none = new o0_2(2, 1, 2, 1);
        // Each listed HTTP code yields type 1 with a 300000 ms exclusion for locations, type 2
        // with 60000 ms for tracks, and no selection for none.
        for (int code : new int[] {403, 404, 410, 416, 500, 503}) {
            LoadErrorInfo info = error(new InvalidResponseCodeException(code), 1);
            FallbackSelection location = TypedFactory.getRetryPolicy(locations, info);
            assertEquals(1, location.type);
            assertEquals(300_000L, location.exclusionDurationMs);
            FallbackSelection track = TypedFactory.getRetryPolicy(tracks, info);
            assertEquals(2, track.type);
            assertEquals(60_000L, track.exclusionDurationMs);
            assertNull(TypedFactory.getRetryPolicy(none, info));
        }
        // 401 is not in the list and a plain IOException has no response code, so neither gets a
        // fallback.
        assertNull(TypedFactory.getRetryPolicy(locations, error(new InvalidResponseCodeException(401), 1)));
        assertNull(TypedFactory.getRetryPolicy(locations, error(new IOException("reset"), 1)));
    }

    @Test
    public void retryDelayGrowsUnlessUnrecoverable() {
        // The delay is (errorCount - 1) * 1000 capped at 5000: count 1 gives 0, count 3 gives
        // 2000, and count 9 would give 8000 but is capped.
        assertEquals(0L, TypedFactory.getRetryDelay(error(new IOException("reset"), 1)));
        assertEquals(2000L, TypedFactory.getRetryDelay(error(new InvalidResponseCodeException(500), 3)));
        assertEquals(5000L, TypedFactory.getRetryDelay(error(new IOException("reset"), 9)));
        // The cause is inspected too, so reason 2008 counts even when wrapped inside a plain
        // IOException.
        IOException outOfRange = new IOException("read", new DataSourceException("range", null, 2008));
        IOException[] unrecoverable = {new ParserException("bad"), new FileNotFoundException("gone"),
                new RejectedRequestException("cleartext"), new UnrecoverableLoadException(new IllegalStateException()), outOfRange};
        for (IOException exception : unrecoverable) {
            // Each of these returns Long.MIN_VALUE + 1 instead of a delay, whatever the error
            // count.
            assertEquals(-9223372036854775807L, TypedFactory.getRetryDelay(error(exception, 2)));
        }
        // Reason 2001 is not in the unrecoverable set, so count 2 gets the ordinary 1000.
        assertEquals(1000L, TypedFactory.getRetryDelay(error(new DataSourceException("other", null, 2001), 2)));
    }

    @Test
    public void gradientParsesColorStops() throws Exception {
        // With type -1 the stop count comes from the array: four numbers make one color stop,
        // which fills both ends, and type becomes 2.
        TypedFactory factory = new TypedFactory(-1);
        GradientColor single = (GradientColor) factory.parse(new JsonStreamReader("[1, 0.2, 0.4, 0.6]"), 1f);
        assertEquals(2, factory.type);
        assertArrayEquals(new float[] {0f, 1f}, single.positions, 0f);
        // Components are scaled by 255, so 0.2, 0.4 and 0.6 become 51, 102 and 153.
        assertArrayEquals(new int[] {Color.rgb(51, 102, 153), Color.rgb(51, 102, 153)}, single.colors);
        // Already inside the array; an offset not past the previous one moves 0.01 beyond it.
        JsonStreamReader inside = new JsonStreamReader("[0.5, 1, 0, 0, 0.5, 0, 0, 1]");
        inside.beginArray();
        GradientColor same = (GradientColor) new TypedFactory(-1).parse(inside, 1f);
        assertArrayEquals(new float[] {0.5f, 0.51f}, same.positions, 1e-6f);
        assertArrayEquals(new int[] {Color.RED, Color.BLUE}, same.colors);
    }

    @Test
    public void gradientMergesOpacityStops() throws Exception {
        // Red at 0 and blue at 1; opacity 1 at 0, 0.4 at 0.5, 0 at 1.
        GradientColor merged = (GradientColor) new TypedFactory(2).parse(
                new JsonStreamReader("[0, 1, 0, 0, 1, 0, 0, 1, 0, 1, 0.5, 0.4, 1, 0]"), 1f);
        // Type 2 reads two color stops of four numbers each, and the six numbers left are three
        // offset-opacity pairs. At 0.5 red and blue mix to 127, 0, 127 with alpha 0.4 * 255 = 102.
        assertArrayEquals(new float[] {0f, 0.5f, 1f}, merged.positions, 0f);
        assertArrayEquals(new int[] {Color.RED, Color.argb(102, 127, 0, 127), Color.argb(0, 0, 0, 255)}, merged.colors);
        // A color stop between opacity stops takes the interpolated alpha.
        GradientColor between = (GradientColor) new TypedFactory(3).parse(
                new JsonStreamReader("[0, 1, 0, 0, 0.25, 0, 1, 0, 1, 0, 0, 1, 0, 1, 1, 0]"), 1f);
        assertArrayEquals(new float[] {0f, 0.25f, 1f}, between.positions, 0f);
        // Opacity runs from 1 at 0 to 0 at 1, so green at 0.25 takes alpha 0.75 * 255 = 191.
        assertEquals(Color.argb(191, 0, 255, 0), between.colors[1]);
        // Opacity stops outside the color stops keep the nearest color.
        GradientColor outside = (GradientColor) new TypedFactory(2).parse(
                new JsonStreamReader("[0.2, 1, 0, 0, 0.8, 0, 0, 1, 0, 1, 1, 0.5]"), 1f);
        // Offsets 0 and 1 come from the opacity stops; at 1 the nearest color is blue with alpha
        // 0.5 * 255 = 127.
        assertArrayEquals(new float[] {0f, 0.2f, 0.8f, 1f}, outside.positions, 1e-6f);
        assertEquals(Color.RED, outside.colors[0]);
        assertEquals(Color.argb(127, 0, 0, 255), outside.colors[3]);
    }

    @Test
    public void resolveTypeDefaultsByDataType() {
        LoadErrorHandlingPolicy policy = new TypedFactory(-1);
        // With type -1 the answer depends on the argument: 7 gives 6 and 4 gives 3, while a
        // factory of type 5 returns 5 for 7.
        assertEquals(6, policy.resolveType(7));
        assertEquals(3, policy.resolveType(4));
        assertEquals(5, new TypedFactory(5).resolveType(7));
    }

    @Test
    public void readerFactoryBuildsNewReaderOfType() {
        TypedFactory factory = new TypedFactory(7);
        assertTrue(factory.get() instanceof transport.TransportReader);
        // Each get builds a new reader, and the type picks its class: 7 transport, 0 demux, 9
        // chunk.
        assertNotSame(factory.get(), factory.get());
        assertTrue(new TypedFactory(0).get() instanceof demux.DemuxReader);
        assertTrue(new TypedFactory(9).get() instanceof chunk.ChunkReader);
    }
}
