/*
 * Gson adapter that converts Joda DateTime values to and from strings in the DATETIME_FORMAT
 * pattern, meant to be registered on a GsonBuilder for DateTime.
 */
package es.fentalio.alterego.repository;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Reads and writes a DateTime in one fixed pattern.
 */
public class DateTimeDeserializer  implements JsonDeserializer<DateTime>, JsonSerializer<DateTime> {

    /**
     * Uses a 24-hour clock with no zone or fraction, so offsets and milliseconds are lost on
     * serialization.
     */
    public static final String DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    @Override
    public DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        DateTimeFormatter format = DateTimeFormat.forPattern(DATETIME_FORMAT);
        // Parsing uses the default time zone and throws IllegalArgumentException for text that
        // does not fit the pattern, such as an ISO string with a T separator.
        return format.parseDateTime(json.getAsString());
    }

    @Override
    public JsonElement serialize(DateTime src, Type typeOfSrc, JsonSerializationContext context) {
        return src == null ? null : new JsonPrimitive(DateTimeFormat.forPattern(DATETIME_FORMAT).print(src));
    }
}
