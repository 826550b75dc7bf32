/*
 * Gson adapter for NotificationType. It reads a JSON string through
 * NotificationType.buildNotificationType and writes a constant back as its lowercase name.
 */
package com.welbezo.play.util.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.welbezo.play.model.datatype.message.NotificationType;

import java.lang.reflect.Type;

public class NotificationSerializer implements JsonDeserializer<NotificationType>, JsonSerializer<NotificationType> {
    @Override
    public NotificationType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The mapping from string to constant, including strings it does not know, belongs to
        // buildNotificationType. getAsString throws on objects and arrays.
        return NotificationType.buildNotificationType(json.getAsString());
    }

    @Override
    public JsonElement serialize(NotificationType src, Type typeOfSrc, JsonSerializationContext context) {
        // For example, a constant named ABC is written as "abc". Gson writes null values itself,
        // so src is non-null here.
        return new JsonPrimitive(src.name().toLowerCase());
    }
}
