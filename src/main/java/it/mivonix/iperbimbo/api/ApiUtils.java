/*
 * Names the HTTP status codes the API layer compares against, and holds the exact server message
 * text for a device that is already registered.
 */
package it.mivonix.iperbimbo.api;

public class ApiUtils {
    public final static String TAG = "ApiUtils";

    public static final int API_RESPONSE_CODE_OK = 200;
    public static final int API_RESPONSE_CODE_NO_CONTENT = 204;
    public static final int API_RESPONSE_CODE_BAD_REQUEST = 400;
    public static final int API_RESPONSE_CODE_ACCESS_DENIED = 403;
    public static final int API_RESPONSE_CODE_NOT_FOUND = 404;
    public static final int API_RESPONSE_CODE_CONFLICT = 409;
    public static final int API_RESPONSE_CODE_SERVER_ERROR = 500;

    public static final String DEVICE_REGISTERED = "Device Registration Process Exception - Device already registered";
}
