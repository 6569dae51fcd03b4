package it.mivonix.iperbimbo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static it.mivonix.iperbimbo.stubserver.StubServer.Req;
import static it.mivonix.iperbimbo.stubserver.StubServer.Res;
import static it.mivonix.iperbimbo.stubserver.StubServer.blank;
import static it.mivonix.iperbimbo.stubserver.StubServer.bool;
import static it.mivonix.iperbimbo.stubserver.StubServer.empty;
import static it.mivonix.iperbimbo.stubserver.StubServer.msg;
import static it.mivonix.iperbimbo.stubserver.StubServer.str;

/**
 * Stand-in for the app's backend: contests, stores, flyers, blog, courses and extra content, plus
 * the two Google place web service paths PlaceApi calls.
 */
final class ContentApi {
    private final StubServer s;
    private final Map<String, Integer> played = new LinkedHashMap<>();

    ContentApi(StubServer s) {
        this.s = s;
        s.on("POST", "api/Concorsi/List", false, this::concorsi);
        s.on("POST", "api/Concorsi/UserAllowConcorso", true, this::allow);
        s.on("GET", "api/Concorsi/CheckCard", true, this::checkCard);
        s.on("POST", "api/Concorsi/Partecipa", true, this::partecipa);
        s.on("POST", "api/Concorsi/PartecipaConcorso", true, this::partecipaSenzaFoto);
        s.on("POST", "api/Concorsi/AffiliatiConcorsoAttivoList", false, this::affiliati);
        s.on("GET", "api/StoreLocator", false, r -> s.list(storeList()));
        s.on("GET", "api/StoreLocator/Nomi", false, this::nomi);
        s.on("GET", "api/Volantino/{id}", false, this::volantino);
        s.on("POST", "api/Blog/CorsiByShop", false, this::corsi);
        s.on("GET", "api/Blog/Categories", false, r -> s.list(s.objs("BlogCategorie")));
        s.on("GET", "api/Blog", false, r -> s.list(articles(null)));
        s.on("GET", "api/Blog/BlogPostByCategory/{id}", false, r -> s.find(s.objs("BlogCategorie"), "Id", r.args.get(0)) == null
                ? msg(404, "Message", "Categoria non trovata") : s.list(articles(r.args.get(0))));
        s.on("POST", "api/ContenutiExtra/Indispensabili", false,
                r -> s.list(s.sorted("Indispensabili", "PrgCategoria", "PrgSubCategoria", "NumOrder")));
        s.on("POST", "api/ContenutiExtra/CalendarioGravidanza", false,
                r -> s.list(s.sorted("CalendarioGravidanza", "PrgCategoria", "NumOrder")));
        s.on("POST", "api/ContenutiExtra/PrimoAnnoBimbo", false, r -> s.list(s.sorted("PrimoAnnoBimbo", "PrgCategoria", "NumOrder")));
        s.on("GET", "maps/api/place/autocomplete/json", false, this::autocomplete);
        s.on("GET", "maps/api/place/details/json", false, this::details);
    }

    // ---- contests

    private JsonObject active(String prgConcorso, int tipo) {
        for (JsonObject c : s.contests)
            if (bool(c, "IndAttivo") && !bool(c, "IndCancLogica")
                    && (prgConcorso == null || prgConcorso.equals(str(c, "PrgConcorso")))
                    && (tipo == 0 || tipo == c.get("PrgTipo").getAsInt())) return c;
        return null;
    }

    /** The instant win can be played once a day; the discount (PrgTipo 2) only once. */
    private boolean participated(JsonObject user, JsonObject c) {
        for (JsonObject p : s.participations)
            if (str(p, "PrgContatto").equals(str(user, "PrgContatto")) && str(p, "PrgConcorso").equals(str(c, "PrgConcorso"))
                    && (c.get("PrgTipo").getAsInt() == 2 || str(p, "Data").equals(LocalDate.now().toString()))) return true;
        return false;
    }

    private void record(JsonObject user, JsonObject c, String store) {
        s.participations.add(s.obj("PrgContatto", user.get("PrgContatto"), "PrgConcorso", c.get("PrgConcorso"),
                "PrgPuntoVendita", store, "Data", LocalDate.now().toString()));
    }

    private Res concorsi(Req r) {
        if (active(null, 0) == null) return empty(204);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : s.contests) {
            if (bool(c, "IndCancLogica")) continue;
            JsonObject v = c.deepCopy();
            v.addProperty("IndPartecipato", r.user != null && participated(r.user, c));
            out.add(v);
        }
        return s.ok(out);
    }

    private Res allow(Req r) {
        JsonObject c = active(r.p("PrgConcorso"), 0);
        if (c == null) return msg(404, "Message", "Concorso non attivo");
        return participated(r.user, c) ? msg(409, "Message", "Hai già partecipato") : empty(200);
    }

    /** The card the discount contest asks for: Payback while Payback is shown, else the IperBimbo card. */
    private Res checkCard(Req r) {
        if (active(null, 2) == null) return msg(404, "Message", "Nessun concorso attivo");
        boolean payback = bool(s.cfg, "PaybackVisibile");
        boolean has = payback ? !blank(str(r.user, "CdaPayBack")) : !s.owned(s.fidelity, r.user).isEmpty();
        if (has) return empty(200);
        return s.ok(s.obj("IsPayback", payback, "Message", payback ? "Carta Payback mancante" : "Carta IperBimbo mancante"))
                .withCode(409);
    }

    /** Instant win: every VincitaOgni-th participation in the contest wins. */
    private Res partecipa(Req r) {
        JsonObject c = active(r.p("PrgConcorso"), 1);
        if (c == null) return msg(404, "Message", "Concorso non attivo");
        if (participated(r.user, c)) return msg(409, "Message", "Hai già partecipato oggi");
        if (r.file == null || r.file.length == 0) return msg(400, "Message", "Foto mancante");
        if (s.store(r.p("PrgPuntoVendita")) == null) return msg(400, "Message", "Punto vendita non valido");
        int n = played.merge(str(c, "PrgConcorso"), 1, Integer::sum);
        boolean win = n % s.cfg.get("VincitaOgni").getAsInt() == 0;
        record(r.user, c, r.p("PrgPuntoVendita"));
        System.out.println("[stub] photo " + r.fileName + " (" + r.file.length + " bytes), win=" + win);
        return s.ok(s.obj("IndVincitore", win, "Messaggio", win
                ? "Complimenti, hai vinto! Ritira il premio nel punto vendita scelto."
                : "Non hai vinto, ritenta domani!"));
    }

    private Res partecipaSenzaFoto(Req r) {
        JsonObject c = active(r.p("PrgConcorso"), 0);
        if (c == null) return msg(404, "Message", "Concorso non attivo");
        if (participated(r.user, c)) return msg(409, "Message", "Hai già partecipato");
        record(r.user, c, r.p("PrgPuntoVendita"));
        return empty(200);
    }

    private Res affiliati(Req r) {
        if (active(null, 1) == null) return empty(204);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.stores)
            out.add(s.obj("IDAffiliato", p.get("id_filiale").getAsInt(), "DesAffiliato", str(p, "name"),
                    "DesDescrizione", str(p, "name") + " - " + str(p, "citta")));
        return s.list(out);
    }

    // ---- stores and blog

    private List<JsonObject> storeList() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.stores) out.add(s.copy(p, "name", "rest-api", "corsi", "Volantino", "Corsi"));
        return out;
    }

    /** StoreNomeResponseValue map keyed by store id. */
    private Res nomi(Req r) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject p : s.stores)
            out.put(str(p, "id_filiale"), s.obj("name", str(p, "name"), "rest-api", str(p, "rest-api"), "corsi", str(p, "corsi"),
                    "lat", p.get("lat").getAsDouble(), "long", p.get("long").getAsDouble()));
        return out.isEmpty() ? empty(204) : s.ok(out);
    }

    private Res volantino(Req r) {
        JsonObject p = s.store(r.args.get(0));
        if (p == null) return msg(404, "Message", "Punto vendita non trovato");
        return blank(str(p, "Volantino")) ? empty(204) : s.ok(s.obj("url", str(p, "Volantino")));
    }

    private Res corsi(Req r) {
        JsonObject p = blank(r.p("url")) ? null : s.find(s.stores, "corsi", r.p("url"));
        if (p == null) return msg(404, "Message", "Punto vendita non trovato");
        List<Object> out = new ArrayList<>();
        if (p.has("Corsi")) p.getAsJsonArray("Corsi").forEach(out::add);
        return s.list(out);
    }

    /** BlogArticle list, newest first; all categories give the latest ten. */
    private List<JsonObject> articles(String categoria) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : s.objs("BlogArticoli"))
            if (categoria == null || categoria.equals(str(a, "IdCategoria"))) out.add(a);
        out.sort(Comparator.comparing((JsonObject a) -> str(a, "Data")).reversed());
        return categoria == null && out.size() > 10 ? out.subList(0, 10) : out;
    }

    // ---- Google place web service

    private Res autocomplete(Req r) {
        // The "key" parameter is never read, so a request with no key or any key gets results,
        // unlike the Google place autocomplete service, which answers REQUEST_DENIED without a
        // valid key. Location, language and the other query parameters are ignored as well.
        String q = r.p("input");
        if (blank(q)) return s.ok(s.obj("predictions", new JsonArray(), "status", "INVALID_REQUEST"));
        JsonArray out = new JsonArray();
        for (JsonObject p : s.objs("Luoghi")) {
            String name = str(p, "name"), addr = str(p, "formatted_address");
            // Matching is a case-insensitive substring test over the name and address of the
            // stored "Luoghi" entries. Each prediction carries only description, place_id and
            // structured_formatting, without the matched_substrings, terms and types that Google
            // returns.
            if (!(name + " " + addr).toLowerCase().contains(q.trim().toLowerCase())) continue;
            String rest = addr.startsWith(name + ", ") ? addr.substring(name.length() + 2) : addr;
            out.add(s.obj("description", addr, "place_id", str(p, "place_id"),
                    "structured_formatting", s.obj("main_text", name, "secondary_text", rest)));
        }
        return s.ok(s.obj("predictions", out, "status", out.size() == 0 ? "ZERO_RESULTS" : "OK"));
    }

    /**
     * The whole stored place comes back as result, whatever the "fields" parameter asks for, and
     * no key is checked, unlike the Google place details service.
     */
    private Res details(Req r) {
        JsonObject p = s.find(s.objs("Luoghi"), "place_id", r.p("place_id"));
        return s.ok(p == null ? s.obj("status", blank(r.p("place_id")) ? "INVALID_REQUEST" : "NOT_FOUND")
                : s.obj("html_attributions", new JsonArray(), "result", p, "status", "OK"));
    }
}
