/*
 * Exercises JsonUtil's readers of error messages, bodies and single fields, feeding them OkHttp
 * and Retrofit objects built in memory. Besides the parsed values it pins each fallback, which
 * differs by method: some give null, others an empty string or a default number.
 */
package it.mivonix.iperbimbo.util;

import static org.junit.Assert.*;

import com.google.gson.JsonObject;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class JsonUtilTest {
    /**
     * Every body is declared as application/json, whatever its text.
     */
    private static ResponseBody body(String text) {
        return ResponseBody.create(MediaType.parse("application/json"), text);
    }

    /**
     * OkHttp requires a request, protocol, code and message before build(); the 400 code makes it
     * an error response.
     */
    private static okhttp3.Response raw(String text) {
        return new okhttp3.Response.Builder().request(new Request.Builder().url("http://localhost/").build())
                .protocol(Protocol.HTTP_1_1).code(400).message("Bad").body(body(text)).build();
    }

    @Test
    public void readsMessageFromErrorBodies() {
        assertEquals("Errore", JsonUtil.getErrorMessageFromResponse(raw("{\"Message\":\"Errore\"}")));
        assertEquals("Errore", JsonUtil.getErrorFromErrorBody(body("{\"Message\":\"Errore\"}")));
        // Wraps the Retrofit error in the rxjava2 adapter's HttpException, the type whose body
        // carries the message.
        HttpException http = new HttpException(Response.error(400, body("{\"Message\":\"Errore\"}")));
        assertEquals("Errore", JsonUtil.getErrorMessageFromThrowable(http));
    }

    @Test
    public void fallsBackWhenBodyIsNotJsonOrLacksMessage() {
        // A non-JSON body and a JSON body without Message both give null here, whereas
        // getErrorFromErrorBody gives an empty string for bad input.
        assertNull(JsonUtil.getErrorMessageFromResponse(raw("<html>Server error</html>")));
        assertNull(JsonUtil.getErrorMessageFromResponse(raw("{\"Other\":1}")));
        assertEquals("", JsonUtil.getErrorFromErrorBody(body("<html>Server error</html>")));
        assertEquals("", JsonUtil.getErrorFromErrorBody(body("")));
        // A throwable that is not an HttpException carries no body, so null is expected.
        assertNull(JsonUtil.getErrorMessageFromThrowable(new RuntimeException("offline")));
    }

    @Test
    public void parsesSuccessAndErrorBodies() {
        // The newline inside the body must not stop parsing.
        JsonObject ok = JsonUtil.getJsonFromResponseBody(Response.success(body("{\"access_token\":\"a\",\n\"n\":2}"))).getAsJsonObject();
        assertEquals("a", ok.get("access_token").getAsString());
        assertEquals(2, ok.get("n").getAsInt());
        Response<ResponseBody> err = Response.error(400, body("[1,2]"));
        // An array body is also accepted from an error response.
        assertEquals(2, JsonUtil.getJsonFromErrorBody(err).getAsJsonArray().size());
    }

    @Test
    public void fieldReadersGiveDefaultsForNullOrMissing() {
        // Fields set to JSON null and fields missing altogether are read separately to show where
        // the defaults differ.
        JsonObject o = JsonUtil.getJsonObjectFromString("{\"s\":null,\"i\":null,\"b\":null,\"a\":[1],\"d\":1.5}");
        assertEquals("", JsonUtil.getJsonStringField(o, "s"));
        assertEquals("", JsonUtil.getJsonStringField(o, "x"));
        assertEquals(0, JsonUtil.getJsonIntField(o, "i"));
        // Unlike getJsonIntField, which gives 0, the boxed reader gives null for a JSON null.
        assertNull(JsonUtil.getJsonIntegerField(o, "i"));
        assertEquals(1.5, JsonUtil.getJsonDoubleField(o, "d"), 0);
        assertEquals(0.0, JsonUtil.getJsonDoubleField(o, "x"), 0);
        assertNull(JsonUtil.getJsonBooleanObject(o, "b"));
        // A JSON null boolean gives null, but a missing one gives false.
        assertFalse(JsonUtil.getJsonBooleanObject(o, "x"));
        assertEquals(1, JsonUtil.getJsonArrayFromJsonObject(o, "a").size());
        // A field holding a number rather than an array gives null.
        assertNull(JsonUtil.getJsonArrayFromJsonObject(o, "d"));
        assertNull(JsonUtil.getJsonObjectFromString("[1]"));
        assertNull(JsonUtil.getJsonArrayFromString("{"));
    }
}
