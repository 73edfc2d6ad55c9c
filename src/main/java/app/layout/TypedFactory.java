/*
 * Bundles many small behaviours behind one int selector, type. get() builds a fresh reader object
 * for the code, and getValueType and getParamType map codes to shared entity creators and mode
 * converters. parse reads a gradient from a JSON stream, treating type as the number of color
 * stops (-1 meaning count them from the data) and possibly rewriting it. Static helpers beside
 * these build named variables and item lists from JSON, cache constant expressions, derive a child
 * measure spec from a parent's, and pick a fallback or retry delay for a failed load. None of the
 * static helpers read type.
 */
package app.layout;

import android.graphics.Color;
import android.graphics.PointF;
import android.view.View;

import functions.Converters;

import checks.Preconditions;

import creators.EntityCreator;

import datasource.DataSourceException;
import datasource.FallbackSelection;
import datasource.InvalidResponseCodeException;
import datasource.RejectedRequestException;
import datasource.UnrecoverableLoadException;

import expression.ConstantExpression;
import expression.Expression;

import functions.ValueConverter;

import geometry.PointUtils;

import gradient.GradientColor;

import inject.InstanceProvider;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import jsonread.IdentityConverter;
import jsonread.JsonReading;

import mathutil.MathUtil;

import media.ParserException;

import org.json.JSONObject;

import parsing.ParsingEnvironment;
import parsing.ParsingLogger;

import readerror.ReadException;

import schema.ActionEntity;
import schema.AlignMode;
import schema.AnimationEntity;
import schema.BooleanVariable;
import schema.BorderEntity;
import schema.ClipMode;
import schema.ColorEntity;
import schema.DimensionEntity;
import schema.EdgeEntity;
import schema.FilterEntity;
import schema.FitMode;
import schema.FlowMode;
import schema.FontEntity;
import schema.GroupEntity;
import schema.ImageEntity;
import schema.IntegerVariable;
import schema.ItemList;
import schema.ListItem;
import schema.MixMode;
import schema.ModeConverters;
import schema.ObjectVariable;
import schema.PatchEntity;
import schema.ScaleMode;
import schema.ShadowEntity;
import schema.TextEntity;
import schema.WrapMode;

import stream.JsonStreamReader;

import support.LoadErrorInfo;
import support.ParsingChecks;

import transport.TransportReader;

import upstream.LoadErrorHandlingPolicy;

import validation.Validator;

import valueparser.ValueParser;

public final class TypedFactory implements InstanceProvider, ValueParser, LoadErrorHandlingPolicy {
    /**
     * Selector code read by every instance method; parse also uses it as the color stop count and
     * may overwrite it, and -1 there and in resolveType means not fixed yet.
     */
    public int type;

    public TypedFactory(int type) {
        assignType(type);
    }

    /**
     * option is ignored; the code is only range-checked by assignTypeWithOption.
     */
    public TypedFactory(int type, int option) {
        assignTypeWithOption(type, option);
    }

    private void assignType(int type) {
        this.type = type;
    }

    /**
     * Codes 1 through 29 are kept unchanged and anything else, including -1, becomes 0, so among
     * the constructors only the one-argument form can leave type at -1 or outside that range.
     */
    private void assignTypeWithOption(int type, int option) {
        this.type = type;

        switch (type) {
            case 1: {
                assignType(1);
                return;
            }
            case 2: {
                assignType(2);
                return;
            }
            case 3: {
                assignType(3);
                return;
            }
            case 4: {
                assignType(4);
                return;
            }
            case 5: {
                assignType(5);
                return;
            }
            case 6: {
                assignType(6);
                return;
            }
            case 7: {
                assignType(7);
                return;
            }
            case 8: {
                assignType(8);
                return;
            }
            case 9: {
                assignType(9);
                return;
            }
            case 10: {
                assignType(10);
                return;
            }
            case 11: {
                assignType(11);
                return;
            }
            case 12: {
                assignType(12);
                return;
            }
            case 13: {
                assignType(13);
                return;
            }
            case 14: {
                assignType(14);
                return;
            }
            case 15: {
                assignType(15);
                return;
            }
            case 16: {
                assignType(16);
                return;
            }
            case 17: {
                assignType(17);
                return;
            }
            case 18: {
                assignType(18);
                return;
            }
            case 19: {
                assignType(19);
                return;
            }
            case 20: {
                assignType(20);
                return;
            }
            case 21: {
                assignType(21);
                return;
            }
            case 22: {
                assignType(22);
                return;
            }
            case 23: {
                assignType(23);
                return;
            }
            case 24: {
                assignType(24);
                return;
            }
            case 25: {
                assignType(25);
                return;
            }
            case 26: {
                assignType(26);
                return;
            }
            case 27: {
                assignType(27);
                return;
            }
            case 28: {
                assignType(28);
                return;
            }
            case 29: {
                assignType(29);
                return;
            }
            default: {
                assignType(0);
                return;
            }
        }
    }

    // Returns the creator for this factory's entity type.
    public EntityCreator getValueType() {
        // Codes without a case, including 0 and the mode codes, fall through to the TEXT creator.
        // Where a branch reads another class's FACTORY field into a local, that read makes the JVM
        // initialise that class before the shared creator is returned.
        switch (this.type) {
            case 7: {
                TypedFactory actionFactory = ActionEntity.FACTORY;
                return EntityCreator.ACTION;
            }
            case 8: {
                return AnimationEntity.CREATOR;
            }
            case 9: {
                return BorderEntity.CREATOR;
            }
            case 10: {
                return ColorEntity.CREATOR;
            }
            case 13: {
                return DimensionEntity.CREATOR;
            }
            case 14: {
                return EdgeEntity.CREATOR;
            }
            case 15: {
                TypedFactory filterFactory = FilterEntity.FACTORY;
                return EntityCreator.FILTER;
            }
            case 17: {
                return FontEntity.CREATOR;
            }
            case 18: {
                TypedFactory groupFactory = GroupEntity.FACTORY;
                return EntityCreator.GROUP;
            }
            case 21: {
                return ImageEntity.CREATOR;
            }
            case 24: {
                return PatchEntity.CREATOR;
            }
            case 27: {
                TypedFactory listItemFactory = ListItem.FACTORY;
                return EntityCreator.LIST_ITEM;
            }
            case 28: {
                TypedFactory shadowFactory = ShadowEntity.FACTORY;
                return EntityCreator.SHADOW;
            }
            default: {
                TypedFactory textFactory = TextEntity.FACTORY;
                return EntityCreator.TEXT;
            }
        }
    }

    // Returns the converter for this factory's mode type.
    public ValueConverter getParamType() {
        // Any code without a case falls back to the clip converter; as in getValueType, reading a
        // FACTORY field first initialises the matching mode class.
        switch (this.type) {
            case 11: {
                TypedFactory alignFactory = AlignMode.FACTORY;
                return Converters.ALIGN_MODE;
            }
            case 12: {
                TypedFactory scaleFactory = ScaleMode.FACTORY;
                return Converters.SCALE_MODE;
            }
            case 16: {
                TypedFactory mixFactory = MixMode.FACTORY;
                return ModeConverters.MIX_CONVERTER;
            }
            case 19: {
                TypedFactory fitFactory = FitMode.FACTORY;
                return ModeConverters.FIT_CONVERTER;
            }
            case 20: {
                TypedFactory wrapFactory = WrapMode.FACTORY;
                return ModeConverters.WRAP_CONVERTER;
            }
            case 22: {
                TypedFactory flowFactory = FlowMode.FACTORY;
                return ModeConverters.FLOW_CONVERTER;
            }
            default: {
                TypedFactory clipFactory = ClipMode.FACTORY;
                return ModeConverters.CLIP_CONVERTER;
            }
        }
    }

    /**
     * Returns the cached expression for an equal value when one exists. On a miss it builds a
     * ConstantExpression and offers it with putIfAbsent; if another thread stored one in between,
     * that stored instance is returned and the new one dropped, so racing callers share one
     * object.
     */
    public static Expression wrapValue(Object obj) {
        Preconditions.checkParameterNotNull(obj, "value");
        ConcurrentHashMap cache = Expression.CACHE;
        Object maybeMarked = cache.get(obj);
        if (maybeMarked == null) {
            maybeMarked = new ConstantExpression(obj);
            Object existing = cache.putIfAbsent(obj, maybeMarked);
            if (existing != null) {
                maybeMarked = existing;
            }
        }
        return (Expression) maybeMarked;
    }

    /**
     * Reads name through the identity converter, checked by BooleanVariable's name validator, and
     * value through ANY_TO_BOOLEAN with no validation.
     */
    public static BooleanVariable parseBooleanItem(ParsingEnvironment env, JSONObject json) {
        Preconditions.checkParameterNotNull(env, "env");
        Preconditions.checkParameterNotNull(json, "json");
        env.getLogger();
        Validator nameValidator = BooleanVariable.NAME_VALIDATOR;
        return new BooleanVariable(
                (String) JsonReading.read(json, "name", JsonReading.IDENTITY, nameValidator),
                ((Boolean) JsonReading.read(json, "value", Converters.ANY_TO_BOOLEAN, JsonReading.ALWAYS_VALID)).booleanValue());
    }

    /**
     * value is read as a Number and narrowed with intValue(), which drops any fractional part,
     * e.g. 3.9 becomes 3.
     */
    public static IntegerVariable parseIntItem(ParsingEnvironment env, JSONObject json) {
        Preconditions.checkParameterNotNull(env, "env");
        Preconditions.checkParameterNotNull(json, "json");
        env.getLogger();
        Validator nameValidator = IntegerVariable.NAME_VALIDATOR;
        return new IntegerVariable(
                (String) JsonReading.read(json, "name", JsonReading.IDENTITY, nameValidator),
                ((Number) JsonReading.read(json, "value", Converters.NUMBER, JsonReading.ALWAYS_VALID)).intValue());
    }

    /**
     * Both fields go through the identity converter; value is cast to JSONObject, so it must hold
     * a nested JSON object.
     */
    public static ObjectVariable parseObjectItem(ParsingEnvironment env, JSONObject json) {
        Preconditions.checkParameterNotNull(env, "env");
        Preconditions.checkParameterNotNull(json, "json");
        env.getLogger();
        Validator nameValidator = ObjectVariable.NAME_VALIDATOR;
        IdentityConverter converter = JsonReading.IDENTITY;
        return new ObjectVariable(
                (String) JsonReading.read(json, "name", converter, nameValidator),
                (JSONObject) JsonReading.read(json, "value", converter, JsonReading.ALWAYS_VALID));
    }

    /**
     * checkAndGetLogger checks both arguments and supplies the logger passed to readList. Each
     * entry is built with the creator that ListItem.FACTORY selects, and the list must come back
     * non-null before it is wrapped.
     */
    public static ItemList parseItemList(ParsingEnvironment env, JSONObject json) {
        ParsingLogger logger = ParsingChecks.checkAndGetLogger(env, "env", json, "json");
        List items = JsonReading.readList(json, "items", ListItem.FACTORY.getValueType(), ItemList.ITEMS_VALIDATOR, logger, env);
        Preconditions.checkExpressionNotNull(items, "readList(json, \"items\", …S_VALIDATOR, logger, env)");
        return new ItemList(items);
    }

    /**
     * Derives a child's MeasureSpec from the parent's spec, the padding to subtract and the
     * child's requested dimension, with minSize and maxSize bounding some cases. Modes use
     * Android's raw values: Integer.MIN_VALUE is AT_MOST, 0 is UNSPECIFIED and 1073741824 is
     * EXACTLY. A childDimension of 0 or more is a fixed size, -1 is MATCH_PARENT, -2 is
     * WRAP_CONTENT and -3 is a further code handled per parent mode. Any other negative value
     * yields size 0 UNSPECIFIED.
     */
    public static int resolveMeasureSpec(int measureSpec, int padding, int childDimension, int minSize, int maxSize) {
        int resultMode;
        int resultSize;
        int parentMode = View.MeasureSpec.getMode(measureSpec);
        // Space left after padding never goes below 0, e.g. a parent size of 100 with padding 120
        // gives 0.
        int parentSize = View.MeasureSpec.getSize(measureSpec) - padding;
        int available = Math.max(0, parentSize);
        if (parentMode != Integer.MIN_VALUE) {
            if (parentMode != 0) {
                // Under an EXACTLY parent, a fixed child size is used exactly, and MATCH_PARENT
                // takes all the available space exactly.
                if (parentMode == 1073741824) {
                    if (!(childDimension >= 0 && childDimension <= Integer.MAX_VALUE)) {
                        if (childDimension == -1) {
                            resultSize = available;
                            resultMode = 1073741824;
                        } else if (childDimension == -2) {
                            // WRAP_CONTENT without a cap becomes UNSPECIFIED carrying the
                            // available space as a hint. With a cap it becomes AT_MOST maxSize,
                            // even when maxSize exceeds the available space.
                            if (maxSize == Integer.MAX_VALUE) {
                                resultMode = 0;
                                resultSize = available;
                            } else {
                                resultSize = maxSize;
                                resultMode = Integer.MIN_VALUE;
                            }
                        } else if (childDimension != -3) {
                            resultMode = 0;
                            resultSize = 0;
                        } else {
                            // Clamps available into [minSize, maxSize]: with min 50 and max 200,
                            // 300 available gives 200 and 20 available gives 50.
                            resultSize = Math.min(Math.max(available, minSize), maxSize);
                            resultMode = Integer.MIN_VALUE;
                        }
                        return View.MeasureSpec.makeMeasureSpec(resultSize, resultMode);
                    }
                    resultSize = childDimension;
                    resultMode = 1073741824;
                    return View.MeasureSpec.makeMeasureSpec(resultSize, resultMode);
                }
                // A parent mode other than the three known values yields size 0 UNSPECIFIED.
                resultSize = 0;
                resultMode = 0;
            } else if (childDimension >= 0 && childDimension <= Integer.MAX_VALUE) {
                resultSize = childDimension;
                resultMode = 1073741824;
            } else {
                // Under an UNSPECIFIED parent, MATCH_PARENT stays UNSPECIFIED with the available
                // space as its size.
                if (childDimension == -1) {
                    resultSize = available;
                    resultMode = 0;
                } else if (childDimension == -2 || childDimension == -3) {
                    // Under this parent mode, -3 is not clamped and takes the same path as
                    // WRAP_CONTENT.
                    if (maxSize == Integer.MAX_VALUE) {
                        resultMode = 0;
                        resultSize = available;
                    } else {
                        resultSize = maxSize;
                        resultMode = Integer.MIN_VALUE;
                    }
                } else {
                    resultSize = 0;
                    resultMode = 0;
                }
            }
        } else if (!(childDimension >= 0 && childDimension <= Integer.MAX_VALUE)) {
            // Under an AT_MOST parent, MATCH_PARENT is bounded by the available space rather than
            // forced to it.
            if (childDimension == -1) {
                resultSize = available;
                resultMode = Integer.MIN_VALUE;
            } else if (childDimension == -2) {
                if (maxSize == Integer.MAX_VALUE) {
                    resultMode = 0;
                    resultSize = available;
                } else {
                    resultSize = maxSize;
                    resultMode = Integer.MIN_VALUE;
                }
            } else if (childDimension == -3) {
                resultSize = Math.min(Math.max(available, minSize), maxSize);
                resultMode = Integer.MIN_VALUE;
            } else {
                resultSize = 0;
                resultMode = 0;
            }
        } else {
            resultSize = childDimension;
            resultMode = 1073741824;
        }
        return View.MeasureSpec.makeMeasureSpec(resultSize, resultMode);
    }

    /**
     * Offers a fallback only when the failure is an InvalidResponseCodeException with status 403,
     * 404, 410, 416, 500 or 503. Any other exception, or no large enough difference on state,
     * gives null. state.a - state.b is tried first and yields FallbackSelection(1, 300_000L, 0);
     * then state.c - state.d yields FallbackSelection(2, 60_000L, 0). Each difference must exceed
     * 1: a = 3, b = 1 selects the first, while a = 2, b = 1 moves on to c and d.
     */
    public static FallbackSelection getRetryPolicy(androidx.recyclerview.widget.o0_2 state, LoadErrorInfo type) {
        boolean hasAlternatives;

        IOException exception = (IOException) type.exception;
        boolean fallbackCode = exception instanceof InvalidResponseCodeException && (((InvalidResponseCodeException) exception).responseCode == 403 || ((InvalidResponseCodeException) exception).responseCode == 404 || ((InvalidResponseCodeException) exception).responseCode == 410 || ((InvalidResponseCodeException) exception).responseCode == 416 || ((InvalidResponseCodeException) exception).responseCode == 500 || ((InvalidResponseCodeException) exception).responseCode == 503);
        if (fallbackCode) {
            if (state.a - state.b > 1) {
                hasAlternatives = true;
            } else {
                hasAlternatives = false;
            }
            if (hasAlternatives) {
                return new FallbackSelection(1, 300_000L, 0);
            }
            if (state.c - state.d > 1) {
                hasAlternatives = true;
            } else {
                hasAlternatives = false;
            }
            if (hasAlternatives) {
                return new FallbackSelection(2, 60_000L, 0);
            }
            return null;
        }
        return null;
    }

    /**
     * Returns either a delay that grows with errorCount or the fixed value -9223372036854775807L
     * (Long.MIN_VALUE + 1). The fixed value comes back for a ParserException,
     * FileNotFoundException, RejectedRequestException or UnrecoverableLoadException. It also comes
     * back when any exception in the cause chain is a DataSourceException with reason 2008.
     */
    public static long getRetryDelay(LoadErrorInfo type) {
        Throwable exception = (IOException) type.exception;

        if (!(exception instanceof ParserException) && !(exception instanceof FileNotFoundException)
                && !(exception instanceof RejectedRequestException) && !(exception instanceof UnrecoverableLoadException)) {
            int baseReason = DataSourceException.BASE_REASON;
            boolean reasonFound = false;
            // Walk the cause chain for a data source error with reason 2008.
            while (exception != null) {
                if (exception instanceof DataSourceException && ((DataSourceException) exception).reason == 2008) {
                    reasonFound = true;
                    break;
                }
                exception = exception.getCause();
            }
            if (!reasonFound) {
                // The delay grows by 1000 per earlier error and caps at 5000: errorCount 1 gives
                // 0, 3 gives 2000, and 6 or more gives 5000.
                return Math.min((type.errorCount - 1) * 1000, 5000);
            }
        }

        return -9223372036854775807L;
    }

    // Values come as [offset, red, green, blue] per color stop, optionally followed by [offset, opacity] pairs.
    @Override
    public Object parse(JsonStreamReader type, float scale) throws ReadException {
        boolean inArray;

        ArrayList<Float> colorList = new ArrayList<Float>();
        // A leading token code of 1 makes the reader open an array before the values and close it
        // after them; otherwise values are read straight from the current position.
        if (type.peekToken() == 1) {
            inArray = true;
        } else {
            inArray = false;
        }

        if (inArray) {
            type.beginArray();
        }

        // Every number up to the end is collected as a float, so the list holds color stops first
        // and any opacity pairs after them.
        while (type.hasNext()) {
            colorList.add((float) type.nextDouble());
        }

        // A single stop written as exactly four values with offset 1 is expanded into two stops of
        // the same color at 0 and 1. For example, [1, r, g, b] becomes [0, r, g, b, 1, r, g, b],
        // and the stop count is forced to 2 whatever type held before.
        if (colorList.size() == 4 && ((Float) (colorList.get(0))).floatValue() == 1d) {
            colorList.set(0, 0.0f);
            colorList.add(1.0f);
            colorList.add((Float) colorList.get(1));
            colorList.add((Float) colorList.get(2));
            colorList.add((Float) colorList.get(3));
            assignType(2);
        }

        if (inArray) {
            type.endArray();
        }
        // With type -1 the stop count is the value count divided by 4, e.g. 8 values give 2 stops;
        // the new count then stays in type for later calls on this instance.
        if (this.type == -1) {
            assignType(colorList.size() / 4);
        }

        int count = this.type;
        float[] offsets = new float[count];
        int[] colors = new int[count];
        int red = 0;
        int green = 0;
        // Only the first type * 4 values are read as stops; anything after them is treated as
        // opacity data below.
        int colorValueCount = this.type * 4;

        for (int i = 0; i < colorValueCount; i++) {
            double value = ((Float) colorList.get(i)).floatValue();
            switch (i % 4) {
                case 0:
                    // When an offset does not exceed the one stored before it, it is raised by
                    // 0.01 before storing, e.g. 0.5 after 0.5 is kept as 0.51.
                    if ((i / 4) > 0) {
                        float offset = (float) value;
                        if (offsets[(i / 4) - 1] >= offset) {
                            offsets[i / 4] = offset + 0.01f;
                        } else {
                            offsets[i / 4] = (float) value;
                        }
                    } else {
                        offsets[i / 4] = (float) value;
                    }
                    break;
                case 1:
                    // Channels arrive in 0..1 and are scaled by 255 and truncated, e.g. 0.5
                    // becomes 127. Red and green wait in locals until blue completes the color,
                    // which is always fully opaque.
                    red = (int) (value * 255.0);
                    break;
                case 2:
                    green = (int) (value * 255.0);
                    break;
                case 3:
                    colors[i / 4] = Color.argb(255, red, green, (int) (value * 255.0));
                    break;
            }
        }

        GradientColor gradientColor = new GradientColor(offsets, colors);
        // Values beyond the color stops are read as (position, opacity) pairs, and the gradient is
        // rebuilt on the union of both position sets.
        if (colorList.size() > colorValueCount) {
            int opacityCount = (colorList.size() - colorValueCount) / 2;
            float[] opacityPositions = new float[opacityCount];
            float[] array = new float[opacityCount];
            int i = 0;
            for (int i3 = colorValueCount; i3 < colorList.size(); i3++) {
                // colorValueCount is a multiple of 4, so even absolute indices are positions and
                // odd ones are opacities; i advances only after each opacity, keeping both arrays
                // aligned.
                if (i3 % 2 == 0) {
                    opacityPositions[i] = (Float) colorList.get(i3);
                } else {
                    array[i] = (Float) colorList.get(i3);
                    i++;
                }
            }

            // Merge the color and opacity positions into one sorted list without duplicates.
            float[] values = gradientColor.positions;
            // With no color stops, the opacity positions are used as they are.
            if (values.length == 0) {
                values = opacityPositions;
            } else if (opacityCount != 0) {
                int mergedLength = values.length + opacityCount;
                float[] merged = new float[mergedLength];
                int duplicates = 0;
                int colorIndex = 0;
                int opacityIndex = 0;
                // Two-pointer merge: the smaller head goes first, and an equal pair is written
                // once and counted as a duplicate. An exhausted side reads as NaN, and since every
                // comparison with NaN is false, the other side is taken. For colors [0, 1] and
                // opacities [0, 0.5], the steps write 0 (duplicate), 0.5 and 1, leaving one spare
                // slot, so copyOf trims the length from 4 to 3.
                for (int k = 0; k < mergedLength; k++) {
                    float opacityPosition = Float.NaN;
                    float colorPosition;
                    if (colorIndex < values.length) {
                        colorPosition = values[colorIndex];
                    } else {
                        colorPosition = Float.NaN;
                    }
                    if (opacityIndex < opacityCount) {
                        opacityPosition = opacityPositions[opacityIndex];
                    }
                    if (!Float.isNaN(opacityPosition) && !(colorPosition < opacityPosition)) {
                        if (!Float.isNaN(colorPosition) && !(opacityPosition < colorPosition)) {
                            merged[k] = colorPosition;
                            colorIndex++;
                            opacityIndex++;
                            duplicates++;
                        } else {
                            merged[k] = opacityPosition;
                            opacityIndex++;
                        }
                    } else {
                        merged[k] = colorPosition;
                        colorIndex++;
                    }
                }
                if (duplicates == 0) {
                    values = merged;
                } else {
                    values = Arrays.copyOf(merged, mergedLength - duplicates);
                }
            }

            // Each merged position gets one color. Positions that are color stops keep their color
            // and take an interpolated opacity; others take their opacity and an interpolated
            // color.
            int length = values.length;
            int[] mergedColors = new int[length];
            for (int k = 0; k < length; k++) {
                float position = values[k];
                int colorSearch = Arrays.binarySearch(offsets, position);
                int opacitySearch = Arrays.binarySearch(opacityPositions, position);
                int[] gradientColors = gradientColor.colors;
                // The test admits an opacity search result of 0, so a color stop that also sits on
                // the first opacity position stays here, while one matching a later opacity
                // position goes to the other branch.
                if (colorSearch >= 0 && opacitySearch <= 0) {
                    // Known color at this position: interpolate its opacity.
                    int color = gradientColors[colorSearch];
                    int argb;
                    resolveAlpha: {
                        // With fewer than two opacity stops, or a position at or before the first,
                        // the first opacity is used. Otherwise j moves to the first opacity
                        // position not below the position, or stops at the last. An exact match or
                        // a position past the end uses that opacity; anything else interpolates
                        // linearly from j - 1. For example, opacities 1.0 at 0 and 0.0 at 1 give
                        // 0.75 at position 0.25, so alpha is 191.
                        if (opacityCount >= 2 && !(position <= opacityPositions[0])) {
                            int j = 1;
                            while (j < opacityCount) {
                                float opacityPosition = opacityPositions[j];
                                if (opacityPosition < position && j != opacityCount - 1) {
                                    j++;
                                    continue;
                                }
                                int alpha;
                                if (opacityPosition <= position) {
                                    alpha = (int) (array[j] * 255.0F);
                                } else {
                                    int previous = j - 1;
                                    float previousPosition = opacityPositions[previous];
                                    float previousOpacity = array[previous];
                                    float nextOpacity = array[j];
                                    PointF sharedPoint = PointUtils.SHARED_POINT;
                                    alpha = (int) (((nextOpacity - previousOpacity) * ((position - previousPosition) / (opacityPosition - previousPosition)) + previousOpacity) * 255.0F);
                                }
                                argb = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
                                break resolveAlpha;
                            }
                            // The scan always breaks by the last index at the latest, because the
                            // continue is skipped there, so this throw is not reached.
                            throw new IllegalArgumentException("Unreachable code.");
                        }
                        argb = Color.argb((int) (array[0] * 255.0F), Color.red(color), Color.green(color), Color.blue(color));
                    }
                    mergedColors[k] = argb;
                } else {
                    // Known opacity at this position: interpolate its color.
                    if (opacitySearch < 0) {
                        // A miss from binarySearch is -(insertion point) - 1; incrementing and
                        // negating recovers the insertion point, e.g. -2 becomes 1.
                        opacitySearch++;
                        opacitySearch = -opacitySearch;
                    }
                    float opacity = array[opacitySearch];
                    int argb;
                    resolveColor: {
                        // With a single color, or a position equal to the first offset, the first
                        // color is used as stored, keeping its full alpha rather than the opacity
                        // read above.
                        if (gradientColors.length >= 2 && position != offsets[0]) {
                            int j = 1;
                            while (j < count) {
                                float offset = offsets[j];
                                if (offset < position && j != count - 1) {
                                    j++;
                                    continue;
                                }
                                int previous = j - 1;
                                float previousOffset = offsets[previous];
                                // Before the first or past the last color stop, the nearest color holds.
                                float fraction = Math.max(0.0F, Math.min(1.0F, (position - previousOffset) / (offset - previousOffset)));
                                // Each channel is interpolated by fraction between the stops at j
                                // - 1 and j, and alpha comes from the opacity, e.g. opacity 0.8
                                // gives 204.
                                int endColor = gradientColors[j];
                                int startColor = gradientColors[previous];
                                argb = Color.argb((int) (opacity * 255.0F), MathUtil.lerp(fraction, Color.red(startColor), Color.red(endColor)),
                                        MathUtil.lerp(fraction, Color.green(startColor), Color.green(endColor)),
                                        MathUtil.lerp(fraction, Color.blue(startColor), Color.blue(endColor)));
                                break resolveColor;
                            }
                            // As with the opacity scan, reaching the last index always breaks the
                            // loop, so this throw is not reached.
                            throw new IllegalArgumentException("Unreachable code.");
                        }
                        argb = gradientColors[0];
                    }
                    mergedColors[k] = argb;
                }
            }

            // The merged positions and colors replace the color-only gradient built earlier.
            gradientColor = new GradientColor(values, mergedColors);
        }

        return gradientColor;
    }

    /**
     * Returns the fixed type when set; with type -1, an argument of 7 maps to 6 and every other
     * argument maps to 3.
     */
    public int resolveType(int i) {
        return this.type != -1 ? this.type : i == 7 ? 6 : 3;
    }

    /**
     * Builds a new reader on every call, one class per code 0 through 8; any other code, including
     * -1, gives a ChunkReader.
     */
    @Override
    public Object get() {
        switch (type) {
            case 0: {
                return new demux.DemuxReader();
            }
            case 1: {
                return new container.ContainerReader();
            }
            case 2: {
                return new fragment.FragmentReader();
            }
            case 3: {
                return new elementary.FrameReader();
            }
            case 4: {
                return new elementary.HeaderReader();
            }
            case 5: {
                return new elementary.PacketReader();
            }
            case 6: {
                return new elementary.SyncReader();
            }
            case 7: {
                return new TransportReader();
            }
            case 8: {
                return new sample.SampleReader();
            }
            default: {
                return new chunk.ChunkReader();
            }
        }
    }
}
