/*
 * Reads typed values out of Gson JSON and turns HTTP bodies into JSON or an error text. The
 * get*Field readers share one pattern: a missing key is logged at debug level and gives a default,
 * an explicit JSON null gives a default, and anything else goes through Gson's getAs conversion.
 * That conversion can still throw on a value of the wrong kind. The body readers join the body's
 * lines and hand the text to JsonParser. For error text, getErrorMessageFromThrowable reads an
 * HttpException's error body through getErrorFromErrorBody. getErrorMessageFromResponse instead
 * goes through the private okhttp3 reader. In both cases the error text is the "Message" field of
 * a JSON object.
 */
package it.mivonix.iperbimbo.util;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class JsonUtil {
    //get a json field and handle errors
    public static String getJsonStringField(JsonObject source, String key) {
        String returnValue;

        // Missing and null both give "", so callers cannot tell them from a real empty string.
        // getAsString also turns a number 5 into "5".
        if (source.has(key)) {
            if (source.get(key).isJsonNull()) {
                returnValue = "";
            } else {
                returnValue = source.get(key).getAsString();
            }
        } else {
            Log.d("JsonUtil", "Missing value for key " + key + "!");
            returnValue = "";
        }

        return returnValue;
    }

    public static int getJsonIntField(JsonObject source, String key) {
        int returnValue;

        // Missing or null gives 0, which looks like a real zero. getAsInt truncates a value such
        // as 3.7 to 3 and parses a numeric string such as "12".
        if (source.has(key)) {
            if (source.get(key).isJsonNull()) {
                returnValue = 0;
            } else {
                returnValue = source.get(key).getAsInt();
            }
        } else {
            Log.d("JsonUtil", "Missing value for key " + key + "!");
            returnValue = 0;
        }

        return returnValue;
    }

    public static Integer getJsonIntegerField(JsonObject source, String key) {
        Integer returnValue;

        // The boxed variant returns null for a missing key or a JSON null, so callers can tell
        // absence from 0.
        if (source.has(key)) {
            if (source.get(key).isJsonNull()) {
                returnValue = null;
            } else {
                returnValue = source.get(key).getAsInt();
            }
        } else {
            Log.d("JsonUtil", "Missing value for key " + key + "!");
            returnValue = null;
        }

        return returnValue;
    }

    public static float getJsonFloatField(JsonObject source, String key) {
        float returnValue;

        // A missing or null value gives 0f.
        if (source.has(key)) {
            if (source.get(key).isJsonNull()) {
                returnValue = 0;
            } else {
                returnValue = source.get(key).getAsFloat();
            }
        } else {
            Log.d("JsonUtil", "Missing value for key " + key + "!");
            returnValue = 0;
        }

        return returnValue;
    }

    public static Double getJsonDoubleField(JsonObject source, String key) {
        Double returnValue;

        // Although the result is boxed, missing and null give 0.0 here, not null.
        if (source.has(key)) {
            if (source.get(key).isJsonNull()) {
                returnValue = 0.0;
            } else {
                returnValue = source.get(key).getAsDouble();
            }
        } else {
            Log.d("JsonUtil", "Missing value for key " + key + "!");
            returnValue = 0.0;
        }

        return returnValue;
    }

    public static boolean getJsonBooleanField(JsonObject source, String key) {
        boolean returnValue;

        // getAsBoolean parses non-boolean text: "true" in any case gives true, while "yes" or a
        // number 1 gives false.
        if (source.has(key)) {
            if (source.get(key).isJsonNull()) {
                returnValue = false;
            } else {
                returnValue = source.get(key).getAsBoolean();
            }
        } else {
            Log.d("JsonUtil", "Missing value for key " + key + "!");
            returnValue = false;
        }

        return returnValue;
    }

    public static Boolean getJsonBooleanObject(JsonObject source, String key) {
        Boolean returnValue;

        // Three outcomes: null only for an explicit JSON null, false for a missing key, and
        // otherwise the converted value.
        if (source.has(key)) {
            if (source.get(key).isJsonNull()) {
                returnValue = null;
            } else {
                returnValue = source.get(key).getAsBoolean();
            }
        } else {
            Log.d("JsonUtil", "Missing value for key " + key + "!");
            returnValue = false;
        }

        return returnValue;
    }

    public static JsonArray getJsonArrayFromString(String source) {
        JsonArray returnArray = null;
        // Malformed text, or a root that is not an array, is printed and gives null.
        try {
            returnArray = new JsonParser().parse(source).getAsJsonArray();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnArray;
    }

    public static JsonArray getJsonArrayFromJsonObject(JsonObject source, String key) {
        JsonArray returnArray = null;
        // Gives null when the key is absent, null or holds anything but an array. Nothing is
        // logged.
        if (source.has(key) && !source.get(key).isJsonNull() && source.get(key).isJsonArray()) {
            returnArray = source.get(key).getAsJsonArray();
        }
        return returnArray;
    }

    public static JsonObject getJsonObjectFromString(String source) {
        JsonObject returnValue = null;
        try {
            // Malformed text, or a root that is not an object, is printed and gives null.
            returnValue = new JsonParser().parse(source).getAsJsonObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnValue;
    }

    public static JsonElement getJsonFromResponseBody(Response<ResponseBody> response) {
        StringBuilder sb = new StringBuilder();
        String line;
        // Lines are joined without separators. This is harmless for JSON, since a raw newline can
        // only be whitespace between tokens. A read failure is printed, and whatever was read up
        // to then is parsed.
        try (BufferedReader br = new BufferedReader(new InputStreamReader(response.body().byteStream()))) {
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        JsonParser parser = new JsonParser();
        // Unlike the string helpers, a parse failure here is not caught and reaches the caller.
        return parser.parse(sb.toString());

    }

    public static JsonElement getJsonFromErrorBody(Response<ResponseBody> response) {
        StringBuilder sb = new StringBuilder();
        String line;
        // Same reading as getJsonFromResponseBody, but from the error body of a failed Retrofit
        // response.
        try (BufferedReader br = new BufferedReader(new InputStreamReader(response.errorBody().byteStream()))) {
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        JsonParser parser = new JsonParser();
        return parser.parse(sb.toString());

    }

    /**
     * Private reader for a raw okhttp3 response; getErrorMessageFromResponse is its only caller in
     * this class.
     */
    private static JsonElement getJsonFromResponseBody(okhttp3.Response response) {
        StringBuilder sb = new StringBuilder();
        String line;
        try (BufferedReader br = new BufferedReader(new InputStreamReader(response.body().byteStream()))) {
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        JsonParser parser = new JsonParser();
        return parser.parse(sb.toString());
    }


    public static String getErrorMessageFromResponse(okhttp3.Response response) {
        String errorMessage = null;
        try {
            // Any failure gives null and is printed. Failures include an unreadable body, invalid
            // JSON, a non-object root or a missing "Message" key, since get then returns null.
            JsonObject errorJson = getJsonFromResponseBody(response).getAsJsonObject();
            errorMessage = errorJson.get("Message").getAsString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return errorMessage;
    }

    public static String getErrorFromErrorBody(ResponseBody errorBody) {
        StringBuilder sb = new StringBuilder();
        String line;
        try (BufferedReader br = new BufferedReader(new InputStreamReader(errorBody.byteStream()))) {
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String errorString = sb.toString();

        // Reading failures leave the builder empty, and an empty text skips parsing and falls
        // through to "".
        if (errorString != null && !errorString.isEmpty()) {
            try {
                JsonParser parser = new JsonParser();
                JsonElement errorJson = parser.parse(errorString);

                // For {"Message":"Card not valid"} this returns "Card not valid". Invalid JSON or
                // a missing key is printed and falls through to "".
                return errorJson.getAsJsonObject().get("Message").getAsString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    /**
     * Only HTTP errors carry a body to read ("" when it has no Message); any other throwable gives
     * null.
     */
    public static String getErrorMessageFromThrowable(Throwable throwable) {
        String errorMessage = null;
        // Non-HTTP throwables, such as network failures or parse errors, keep errorMessage null.
        if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;
            // Retrofit strips the raw response's body, so the message is read from errorBody().
            errorMessage = getErrorFromErrorBody(exception.response().errorBody());
        }
        return errorMessage;
    }
}
