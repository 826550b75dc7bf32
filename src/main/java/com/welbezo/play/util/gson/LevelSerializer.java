package com.welbezo.play.util.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.welbezo.play.model.datatype.homefeed.LevelType;

import java.lang.reflect.Type;

/**
 * Input is read as an int through buildLevel. Output is the same int: the constants are declared
 * in level order, so a constant's ordinal is its level.
 */
public class LevelSerializer implements JsonSerializer<LevelType>, JsonDeserializer<LevelType> {
    @Override
    public LevelType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Non-numeric input makes getAsInt throw.
        return LevelType.buildLevel(json.getAsInt());
    }

    @Override
    public JsonElement serialize(LevelType src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.ordinal());
    }
}
