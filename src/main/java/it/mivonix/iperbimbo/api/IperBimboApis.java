/*
 * Declares the app's server API for Retrofit: each method maps to one endpoint path from ApiUrls
 * and describes how its arguments are sent. Form fields go in a url-encoded body, @Query values go
 * in the URL even on POST, @Path values go inside the path, and @Body objects pass through the
 * configured converter. All methods but refreshSession return Observable<Response<T>>, so a
 * non-2xx reply arrives as a Response whose code callers check, while network failures arrive as
 * errors. Field and query names are the keys the server reads, so their exact spelling and case
 * must be kept.
 */
package it.mivonix.iperbimbo.api;

import io.reactivex.Observable;

import it.mivonix.iperbimbo.data.AccessDeviceResponse;
import it.mivonix.iperbimbo.data.AccessSessionResponse;
import it.mivonix.iperbimbo.data.AccessUserResponse;
import it.mivonix.iperbimbo.data.BlogArticle;
import it.mivonix.iperbimbo.data.CardIperbimboResponse;
import it.mivonix.iperbimbo.data.CardResponse;
import it.mivonix.iperbimbo.data.CategoriaVolantino;
import it.mivonix.iperbimbo.data.CheckCardResponse;
import it.mivonix.iperbimbo.data.CheckPaybackHideResponse;
import it.mivonix.iperbimbo.data.Concorso;
import it.mivonix.iperbimbo.data.CorsoResponse;
import it.mivonix.iperbimbo.data.CreateAccountResponse;
import it.mivonix.iperbimbo.data.GetWebCardResponse;
import it.mivonix.iperbimbo.data.GravidanzaResponseItem;
import it.mivonix.iperbimbo.data.IndispensabiliItem;
import it.mivonix.iperbimbo.data.InstantWinResponse;
import it.mivonix.iperbimbo.data.MergeResponse;
import it.mivonix.iperbimbo.data.PrimoAnnoResponseItem;
import it.mivonix.iperbimbo.data.PuntoVendita;
import it.mivonix.iperbimbo.data.ResponseAffiliatiConcorso;
import it.mivonix.iperbimbo.data.StoreNomeResponseValue;
import it.mivonix.iperbimbo.data.UserDetailResponse;
import it.mivonix.iperbimbo.data.Volantino;
import it.mivonix.iperbimbo.data.requestBodies.CreateAccountRequestBody;
import it.mivonix.iperbimbo.data.requestBodies.CreatePaybackRequestBody;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IperBimboApis {

    /**
     * This is the only call returned as a plain Call with a raw body, so the caller can run it
     * synchronously with execute and must parse the result itself.
     */
    @FormUrlEncoded
    @POST(ApiUrls.SESSION_REFRESH)
    Call<ResponseBody> refreshSession(@Field("RefreshToken") String refreshToken,
                                      @Field("ClientId") String clientId);

    //Generate session for device (client session)
    @FormUrlEncoded
    @POST(ApiUrls.SESSION)
    Observable<Response<AccessSessionResponse>> accessSession(@Field("DeviceToken") String deviceToken,
                                                              @Field("DeviceUserToken") String deviceUserToken,
                                                              @Field("ClientId") String clientId);

    /**
     * Retrofit leaves out a form field whose value is null, so a null deviceType sends no
     * DeviceType at all.
     */
    @FormUrlEncoded
    @POST(ApiUrls.ACCESS_DEVICE)
    Observable<Response<AccessDeviceResponse>> accessDevice(@Field("UserToken") String userToken,
                                                            @Field("DeviceUID") String deviceUID,
                                                            @Field("DeviceType") Integer deviceType);

    /**
     * Credentials travel as form fields in the request body rather than in the URL.
     */
    @FormUrlEncoded
    @POST(ApiUrls.ACCESS_USER)
    Observable<Response<AccessUserResponse>> accessUser(@Field("Username") String username,
                                                        @Field("Password") String password);

    /**
     * Retrofit's configured converter turns the request object into the body, so that object's
     * field names decide what the server receives.
     */
    @POST(ApiUrls.CREATE_ACCOUNT)
    Observable<Response<CreateAccountResponse>> createAccount(@Body CreateAccountRequestBody body);

    @FormUrlEncoded
    @POST(ApiUrls.LOGIN_WITH_FACEBOOK)
    Observable<Response<AccessUserResponse>> loginFacebook(@Field("idFacebook") String facebookId,
                                                           @Field("AccessTokenFacebook") String facebookAccessToken);

    /**
     * Returns the raw body unparsed; callers judge the outcome from the status code and body
     * themselves.
     */
    @FormUrlEncoded
    @POST(ApiUrls.RECOVER_PASSWORD)
    Observable<Response<ResponseBody>> recoverPassword(@Field("Email") String email);

    @GET(ApiUrls.BLOG_CATEGORIES)
    Observable<Response<List<CategoriaVolantino>>> getBlogCategories();

    @GET(ApiUrls.USER_DETAIL)
    Observable<Response<UserDetailResponse>> getUser();

    /**
     * Sends the whole user object as the body to the same path getUser reads from.
     */
    @PUT(ApiUrls.USER_DETAIL)
    Observable<Response<UserDetailResponse>> updateUser(@Body UserDetailResponse body);

    @FormUrlEncoded
    @POST(ApiUrls.REGISTER_DEVICE)
    Observable<Response<AccessDeviceResponse>> registerDevice(@Field("UserToken") String userToken,
                                                              @Field("DeviceUID") String deviceUID,
                                                              @Field("DeviceType") Integer deviceType);

    /**
     * A POST with no parameters, so the request body is empty.
     */
    @POST(ApiUrls.CARDS_LIST)
    Observable<Response<List<CardResponse>>> getCards();

    @FormUrlEncoded
    @POST(ApiUrls.CARD_INSERT)
    Observable<Response<ResponseBody>> insertCard(@Field("CdaCard") String barcode,
                                                  @Field("DesColoreHEX") String desColoreHex,
                                                  @Field("DesDescrizione") String desDescrizione,
                                                  @Field("DesCodIcona") String desCodIcona);

    /**
     * The card code goes in the URL as CdaCard, e.g. code 123 gives api/Card/Delete?CdaCard=123,
     * and the body is empty.
     */
    @POST(ApiUrls.DELETE_CARD)
    Observable<Response<ResponseBody>> deleteCard(@Query("CdaCard") String cardCode);

    @POST(ApiUrls.GET_WEB_FIDELITY)
    Observable<Response<GetWebCardResponse>> getWebFidelity();

    @GET(ApiUrls.GET_ULTIMI)
    Observable<Response<List<BlogArticle>>> getUltimi();

    /**
     * id replaces {id} in the path; Retrofit URL-encodes the value by default.
     */
    @GET(ApiUrls.GET_BLOG_ARTICLES_BY_CATEGORY)
    Observable<Response<List<BlogArticle>>> getBlogArticlesByCategory(@Path("id") String id);

    @POST(ApiUrls.FIDELITIES_DETAIL)
    Observable<Response<List<CardIperbimboResponse>>> getFidelities();

    /**
     * The code is sent under the query key CdaFidelity, while sendConfirmationMerge, confirmMerge
     * and addFidelityToAccount send theirs as CdaFedelity; each key must keep the spelling its
     * endpoint reads.
     */
    @POST(ApiUrls.FEDELITY_CHECK)
    Observable<Response<CheckCardResponse>> checkFidelity(@Query("CdaFidelity") String cardCode);

    @FormUrlEncoded
    @POST(ApiUrls.SEND_CONFIRMATION_MERGE)
    Observable<Response<ResponseBody>> sendConfirmationMerge(@Field("CdaFedelity") String cardCode,
                                                             @Field("TipoDiInvio") Integer channelType);

    /**
     * The pin argument is sent under the field name ConfirmCode.
     */
    @FormUrlEncoded
    @POST(ApiUrls.CONFIRM_MERGE)
    Observable<Response<ResponseBody>> confirmMerge(@Field("CdaFedelity") String cardCode,
                                                    @Field("ConfirmCode") String pin);

    @POST(ApiUrls.MERGE_FIDELITY)
    Observable<Response<MergeResponse>> mergeFidelity(@Query("CdaFidelity") String cardCode);

    @POST(ApiUrls.ADD_FIDELITY_TO_ACCOUNT)
    Observable<Response<ResponseBody>> addFidelityToAccount(@Query("CdaFedelity") String cardCode);

    @GET(ApiUrls.CHECK_HIDE_PAYBACK)
    Observable<Response<CheckPaybackHideResponse>> checkHidePayback();

    @GET(ApiUrls.GET_MEMO_PAYBACK)
    Observable<Response<ResponseBody>> memoPayback();

    @POST(ApiUrls.DELETE_PAYBACK)
    Observable<Response<ResponseBody>> deletePayback();

    @POST(ApiUrls.CREATE_PAYBACK)
    Observable<Response<UserDetailResponse>> createPayback(@Body CreatePaybackRequestBody body);

    /**
     * code replaces {payback}, e.g. ABC gives api/users/payback/ABC; nothing else is sent.
     */
    @POST(ApiUrls.UPDATE_PAYBACK)
    Observable<Response<ResponseBody>> updatePayback(@Path("payback") String code);

    @POST(ApiUrls.DELETE_USER)
    Observable<Response<ResponseBody>> deleteUser();

    @FormUrlEncoded
    @POST(ApiUrls.PARTECIPA_SENZA_FOTO)
    Observable<Response<ResponseBody>> partecipaSenzafoto(@Field("PrgConcorso") String prgConcorso,
                                    @Field("PrgPuntoVendita") String prgPuntoVendita);

    @FormUrlEncoded
    @POST(ApiUrls.ALLOW_CONCORSO)
    Observable<Response<ResponseBody>> allowPartecipa(@Field("PrgConcorso") String prgConcorso);

    /**
     * Each named RequestBody becomes a form-data part with that name; the photo part has no name
     * in its annotation, so the MultipartBody.Part passed in must carry its own name and file
     * data.
     */
    @Multipart
    @POST(ApiUrls.CONCORSI_PARTECIPA)
    Observable<Response<InstantWinResponse>> partecipaConcorso(
                                    @Part("PrgPuntoVendita") RequestBody puntoVendita,
                                    @Part("PrgConcorso") RequestBody concorso,
                                    @Part MultipartBody.Part photo);

    @GET(ApiUrls.CHECK_CARD)
    Observable<Response<ResponseBody>> checkCard();


    @POST(ApiUrls.CONCORSI_LIST)
    Observable<Response<List<Concorso>>> getConcorsi();

    @POST(ApiUrls.CONCORSI_AFFILIATI)
    Observable<Response<List<ResponseAffiliatiConcorso>>> affiliatiConcorso();

    @GET(ApiUrls.GET_STORES)
    Observable<Response<List<PuntoVendita>>> getPuntiVendita();

    /**
     * The body's object keys become the map keys; PuntiVenditaNomeAdapter takes a list, so a list
     * must be built from the map's values to show them there.
     */
    @GET(ApiUrls.GET_STORES_NOMI)
    Observable<Response<HashMap<String, StoreNomeResponseValue>>> getPuntiNomi();

    /**
     * Retrofit rejects a null value for a path parameter, so callers must pass an id.
     */
    @GET(ApiUrls.GET_VOLANTINO)
    Observable<Response<Volantino>> getVolantino(
            @Path("id") Integer id);

    @POST(ApiUrls.INDISPENSABILI)
    Observable<Response<List<IndispensabiliItem>>> getIndispensabili();

    @POST(ApiUrls.CALENDARIO_GRAVIDANZA)
    Observable<Response<List<GravidanzaResponseItem>>> getCalendarioGravidanza();

    /**
     * The body is delivered as a String rather than as a model object.
     */
    @GET(ApiUrls.PAYBACK_PRIVACY)
    Observable<Response<String>> getPaybackPrivacy();

    /**
     * blogUrl is sent as the form field url in the body, not as the request URL.
     */
    @FormUrlEncoded
    @POST(ApiUrls.GET_CORSI_BY_SHOP)
    Observable<Response<List<CorsoResponse>>> getCorsi(@Field("url") String blogUrl);

    @POST(ApiUrls.GET_PRIMO_ANNO)
    Observable<Response<List<PrimoAnnoResponseItem>>> getPrimoAnno();
}
