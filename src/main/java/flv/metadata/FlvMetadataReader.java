/*
 * Extracts the duration and keyframe index from an FLV script tag whose payload is the AMF0 string
 * "onMetaData" followed by an ECMA array. parsePayload reads the type markers, and the static
 * parse methods recurse through parseValue to build maps, lists, numbers, strings, booleans and
 * dates. Results land in the public fields, which keep their defaults when the data is absent or
 * malformed, and are read through the getters.
 */
package flv.metadata;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.android.exoplayer2.extractor.DummyTrackOutput;


public final class FlvMetadataReader extends TagPayloadReader {

    /**
     * Holds microseconds and stays at the unset value until a positive duration is parsed.
     */
    public long durationUs;
    /**
     * Paired by index with keyFrameFilePositions; this class always sets both arrays to the same
     * length.
     */
    public long[] keyFrameTimesUs;
    public long[] keyFrameFilePositions;

    public FlvMetadataReader() {
        super(new DummyTrackOutput());
        // Equals Long.MIN_VALUE + 1, which is ExoPlayer's C.TIME_UNSET.
        durationUs = -9223372036854775807L;
        keyFrameTimesUs = new long[0];
        keyFrameFilePositions = new long[0];
    }

    @Override
    public boolean parseHeader(ParsableByteArray metadata) {
        return true;
    }

    @Override
    public boolean parsePayload(ParsableByteArray metadata, long timeUs) {
        int type = parseType(metadata);
        if (type != 2) {
            // First value is not a string, do nothing.
            return false;
        }
        String name = parseString(metadata);
        if (!"onMetaData".equals(name)) {
            // Not interested in this script tag.
            return false;
        }
        // A bare "onMetaData" name with nothing after it carries no values.
        if (metadata.bytesLeft() == 0) {
            return false;
        }
        int type2 = parseType(metadata);
        if (type2 != 8) {
            // Second object in the script tag is not an ECMA array.
            return false;
        }

        Map<String, Object> ecmaArray = parseEcmaArray(metadata);
        Object durationObj = ecmaArray.get("duration");
        if (durationObj instanceof Double) {
            double duration = (double) durationObj;
            if (duration > 0.0) {
                // Converts seconds to microseconds, so 12.5 becomes 12,500,000; zero or negative
                // durations are ignored.
                durationUs = (long) (duration * 1E06);
            }
        }
        Object keyFramesObj = ecmaArray.get("keyframes");
        if (keyFramesObj instanceof Map) {
            Map<?, ?> keyFrames = (Map<?, ?>) keyFramesObj;
            Object positions = keyFrames.get("filepositions");
            Object times = keyFrames.get("times");

            if (positions instanceof List && times instanceof List) {
                List<?> positionsList = (List<?>) positions;
                List<?> timesList = (List<?>) times;

                // Lists of unequal length are cut to the shorter one. For example, 5 times and 4
                // positions give 4 keyframes.
                int keyFrameCount = Math.min(timesList.size(), positionsList.size());
                keyFrameTimesUs = new long[keyFrameCount];
                keyFrameFilePositions = new long[keyFrameCount];
                for (int i = 0; i < keyFrameCount; i++) {
                    Object position = positionsList.get(i);
                    Object time = timesList.get(i);
                    if (time instanceof Double && position instanceof Double) {
                        keyFrameTimesUs[i] = (long) ((double) time * 1E06);
                        keyFrameFilePositions[i] = ((Double) position).longValue();
                    } else {
                        keyFrameTimesUs = new long[0];
                        keyFrameFilePositions = new long[0];
                        return false;
                    }
                }
            }
        }
        // Every path returns false, including a successful parse; callers read the results through
        // the getters.
        return false;
    }

    public long getDurationUs() {
        return durationUs;
    }

    public long[] getKeyFrameTimesUs() {
        return keyFrameTimesUs;
    }

    public long[] getKeyFrameFilePositions() {
        return keyFrameFilePositions;
    }

    /**
     * Reads one unsigned byte, which is the AMF0 type marker.
     */
    public static int parseType(ParsableByteArray data) {
        return data.readUnsignedByte();
    }

    @Nullable
    public static Object parseValue(ParsableByteArray data, int type) {
        switch (type) {
            // AMF0 markers are 0 number, 1 boolean, 2 string, 3 object, 8 ECMA array, 10 strict
            // array and 11 date. Any other type yields null and reads nothing further.
            case 0:
                return parseNumber(data);
            case 1:
                return parseBoolean(data);
            case 2:
                return parseString(data);
            case 3:
                return parseObject(data);
            case 8:
                return parseEcmaArray(data);
            case 10:
                return parseStrictArray(data);
            case 11:
                return parseDate(data);
            default:
                return null;
        }
    }

    public static Double parseNumber(ParsableByteArray data) {
        // Reads eight bytes as a big-endian long and reinterprets them as an IEEE 754 double.
        return Double.longBitsToDouble(data.readLong());
    }

    public static Boolean parseBoolean(ParsableByteArray data) {
        return data.readUnsignedByte() == 1;
    }

    public static String parseString(ParsableByteArray data) {
        // Reads a 2-byte length, then turns that many bytes into a String using the platform
        // default charset.
        int size = data.readUnsignedShort();
        int position = data.getPosition();
        data.skipBytes(size);
        return new String(data.getData(), position, size);
    }

    public static HashMap<String, Object> parseEcmaArray(ParsableByteArray data) {
        int count = data.readUnsignedIntToInt();
        // Capacity is capped by the bytes left, so a huge declared count cannot force a huge
        // allocation; the loop still runs count times.
        HashMap<String, Object> ecmaArray = new HashMap<>(Math.min(count, data.bytesLeft()));
        for (int i = 0; i < count; i++) {
            String key = parseString(data);
            Object value = parseValue(data, parseType(data));
            // Values of unknown types come back null and are left out of the map.
            if (value != null) {
                ecmaArray.put(key, value);
            }
        }
        return ecmaArray;
    }

    public static HashMap<String, Object> parseObject(ParsableByteArray data) {
        HashMap<String, Object> object = new HashMap<>();
        while (true) {
            String key = parseString(data);
            int type = parseType(data);
            // Type 9 ends the object; the key read just before it is dropped.
            if (type == 9) {
                break;
            }
            Object value = parseValue(data, type);
            if (value != null) {
                object.put(key, value);
            }
        }
        return object;
    }

    public static ArrayList<Object> parseStrictArray(ParsableByteArray data) {
        int count = data.readUnsignedIntToInt();
        ArrayList<Object> array = new ArrayList<>(Math.min(count, data.bytesLeft()));
        for (int i = 0; i < count; i++) {
            Object value = parseValue(data, parseType(data));
            if (value != null) {
                array.add(value);
            }
        }
        return array;
    }

    public static Date parseDate(ParsableByteArray data) {
        // Milliseconds since the epoch are stored as a double, followed by a 2-byte time-zone
        // field that is skipped.
        Date date = new Date((long) parseNumber(data).doubleValue());
        data.skipBytes(2);
        return date;
    }

}
