package it.mivonix.iperbimbo.data;

/**
 * Gson model of the account-creation reply; the callers read only its status code.
 */
public class CreateAccountResponse {


}
