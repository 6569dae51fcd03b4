/*
 * Holds the REST endpoint paths the Retrofit interface is annotated with, plus the base URL they
 * are resolved against. Each path is relative, with no leading slash, so Retrofit appends it after
 * the base URL's own path. Segments in braces are placeholders that a @Path parameter of the same
 * name fills in on each call.
 */
package it.mivonix.iperbimbo.api;

public class ApiUrls {
    /**
     * The trailing slash is needed: Retrofit requires a base URL ending in a slash, and the
     * relative paths resolve against it.
     */
    public final static String BASE_URL = "https://api.app.example/";

    public final static String SESSION = "api/Access/session";
    public final static String SESSION_REFRESH = "api/Access/session/refresh";
    public final static String BLOG_CATEGORIES = "api/Blog/Categories";
    /**
     * {id} is filled from the id parameter of getBlogArticlesByCategory, e.g. id 7 gives
     * api/Blog/BlogPostByCategory/7.
     */
    public final static String GET_BLOG_ARTICLES_BY_CATEGORY = "api/Blog/BlogPostByCategory/{id}";
    public static final String GET_WEB_FIDELITY = "api/Fidelity/Fidelity/GetWebFidelity";
    public static final String GET_ULTIMI = "api/Blog";
    public static final String INDISPENSABILI = "api/ContenutiExtra/Indispensabili";
    public static final String CALENDARIO_GRAVIDANZA = "api/ContenutiExtra/CalendarioGravidanza";

    public static final String ACCESS_DEVICE = "api/Access/device";
    public static final String ACCESS_USER = "api/Access/user";
    public static final String CREATE_ACCOUNT = "api/account/CreateAccount";
    public static final String LOGIN_WITH_FACEBOOK = "api/Access/LoginWithFacebook";
    public static final String RECOVER_PASSWORD = "api/account/recovery/email";
    /**
     * Used with GET to read the user and with PUT to update it, so changing this path moves both
     * calls.
     */
    public static final String USER_DETAIL = "api/account/user";
    public static final String REGISTER_DEVICE = "api/account/RegisterDevice";
    public static final String CARDS_LIST = "api/Card/List";
    public static final String CARD_INSERT = "api/Card/Insert";
    public static final String DELETE_CARD = "api/Card/Delete";

    public static final String FIDELITY_DETAIL = "api/Fidelity/Fidelity/Detail";
    public static final String FIDELITIES_DETAIL = "api/Fidelity/Fidelity/Details";
    public static final String FEDELITY_CHECK = "api/Fidelity/Fidelity/Check";
    public static final String SEND_CONFIRMATION_MERGE = "api/Fidelity/Fidelity/SendConfirmationMerge";
    public static final String CONFIRM_MERGE = "api/Fidelity/Fidelity/ConfirmMerge";
    public static final String MERGE_FIDELITY = "api/Fidelity/Fidelity/MergeFedelity";
    public static final String ADD_FIDELITY_TO_ACCOUNT = "api/Fidelity/Fidelity/AddFedelityToAccount";
    public static final String CHECK_HIDE_PAYBACK = "api/system/payback";
    public static final String DELETE_PAYBACK = "api/users/payback/delete";

    public static final String CREATE_PAYBACK = "api/Payback/Create";
    /**
     * {payback} takes the code passed to updatePayback, so the code becomes part of the URL path.
     */
    public static final String UPDATE_PAYBACK = "api/users/payback/{payback}";
    public static final String DELETE_USER = "api/users/delete";

    public static final String CHECK_CARD = "api/Concorsi/CheckCard";
    public static final String CONCORSI_LIST = "api/Concorsi/List";
    public static final String ALLOW_CONCORSO = "api/Concorsi/UserAllowConcorso";
    public static final String PARTECIPA_SENZA_FOTO = "api/Concorsi/PartecipaConcorso";
    public static final String CONCORSI_PARTECIPA = "api/Concorsi/Partecipa";
    public static final String CONCORSI_AFFILIATI = "api/Concorsi/AffiliatiConcorsoAttivoList";

    public static final String GET_STORES = "api/StoreLocator";
    /**
     * Returns store names keyed by a string, unlike GET_STORES, which returns a list of stores.
     */
    public static final String GET_STORES_NOMI = "api/StoreLocator/Nomi";

    /**
     * {id} takes the Integer id passed to getVolantino.
     */
    public static final String GET_VOLANTINO = "api/Volantino/{id}";

    public static final String GET_MEMO_PAYBACK = "api/system/memopayback";

    public static final String PAYBACK_PRIVACY = "api/Payback/privacy";
    public static final String GET_CORSI_BY_SHOP = "api/Blog/CorsiByShop";
    public static final String GET_PRIMO_ANNO = "api/ContenutiExtra/PrimoAnnoBimbo";
}
