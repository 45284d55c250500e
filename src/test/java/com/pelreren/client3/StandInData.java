package com.pelreren.client3;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelreren.lib3.config.CommonLibConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Test helper: what the stand-in backend holds after the app posted to it (GET stub/data/collection),
 * and an item put there first, as the app would have posted it earlier (POST stub/data/collection).
 */
public final class StandInData {
    private StandInData() {
    }

    /** The item of a collection whose field has the value, or an AssertionError. */
    public static JsonObject item(String collection, String field, String value) {
        try (InputStream in = new URL(CommonLibConfig.SERVER_SETTING + "stub/data/" + collection).openStream()) {
            for (JsonElement item : JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray()) {
                JsonElement found = item.getAsJsonObject().get(field);
                if (found != null && value.equals(found.getAsString())) {
                    return item.getAsJsonObject();
                }
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no " + collection + " item with " + field + " " + value);
    }

    /** Puts the item (JSON) first in the collection. */
    public static void add(String collection, String item) {
        try (InputStream in = new URL(CommonLibConfig.SERVER_SETTING + "stub/data/" + collection).openStream()) {
            JsonArray items = new JsonArray();
            items.add(JsonParser.parseString(item));
            items.addAll(JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray());
            HttpURLConnection post = (HttpURLConnection) new URL(CommonLibConfig.SERVER_SETTING + "stub/data/" + collection).openConnection();
            post.setRequestMethod("POST");
            post.setDoOutput(true);
            try (OutputStream out = post.getOutputStream()) {
                out.write(items.toString().getBytes(StandardCharsets.UTF_8));
            }
            post.getInputStream().close();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
