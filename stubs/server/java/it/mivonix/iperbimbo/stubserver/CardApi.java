package it.mivonix.iperbimbo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import static it.mivonix.iperbimbo.stubserver.StubServer.Req;
import static it.mivonix.iperbimbo.stubserver.StubServer.Res;
import static it.mivonix.iperbimbo.stubserver.StubServer.blank;
import static it.mivonix.iperbimbo.stubserver.StubServer.bool;
import static it.mivonix.iperbimbo.stubserver.StubServer.empty;
import static it.mivonix.iperbimbo.stubserver.StubServer.msg;
import static it.mivonix.iperbimbo.stubserver.StubServer.str;

/**
 * Stand-in for the app's backend: the IperBimbo fidelity card endpoints and the other (custom)
 * cards.
 */
final class CardApi {
    /** MergeFedelity "Response" codes, as AddFidelityCardActivity and FragmentCartaIperbimbo read them. */
    static final int FREE = 0, OTHER_ACCOUNT = 1, DISABLED = 2, UNKNOWN = 3, ALREADY_YOURS = 4, NEEDS_CONFIRMATION = 5;

    private final StubServer s;
    private final Random random = new Random();
    private int codiceSeq, prgCardSeq;

    CardApi(StubServer s) {
        this.s = s;
        codiceSeq = s.max(s.fidelity, "CodiceCarta");
        prgCardSeq = s.max(s.otherCards, "PrgCard");
        s.on("POST", "api/Fidelity/Fidelity/Details", true, r -> s.list(cards(r.user)));
        s.on("POST", "api/Fidelity/Fidelity/MergeFedelity", true, this::merge);
        s.on("POST", "api/Fidelity/Fidelity/SendConfirmationMerge", true, this::sendConfirmation);
        s.on("POST", "api/Fidelity/Fidelity/ConfirmMerge", true, this::confirm);
        s.on("POST", "api/Fidelity/Fidelity/AddFedelityToAccount", true, this::add);
        s.on("POST", "api/Fidelity/Fidelity/Check", false, this::check);
        s.on("POST", "api/Fidelity/Fidelity/GetWebFidelity", false, this::webFidelity);
        s.on("POST", "api/Card/List", true, r -> s.list(s.owned(s.otherCards, r.user)));
        s.on("POST", "api/Card/Insert", true, this::insert);
        s.on("POST", "api/Card/Delete", true, this::delete);
    }

    /** The value, or null (left out of the JSON) when blank. */
    private static String nz(JsonObject o, String key) {
        return blank(str(o, key)) ? null : str(o, key);
    }

    private JsonObject card(String code) {
        return s.find(s.fidelity, "CdaFedelity", code);
    }

    /** The user's cards as CardIperbimboResponse. */
    private List<JsonObject> cards(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : s.owned(s.fidelity, user))
            out.add(s.obj("CdaFedelity", str(c, "CdaFedelity"), "CodiceCarta", c.get("CodiceCarta"),
                    "Nominativo", (str(c, "Nome") + " " + str(c, "Cognome")).trim(),
                    "Punti", c.has("Punti") ? c.get("Punti") : new JsonArray(), "Gemelli", str(c, "Gemelli")));
        return out;
    }

    /** Card state for this user: a card with its holder's e-mail or phone on file must be confirmed by PIN. */
    private int state(JsonObject card, JsonObject user) {
        if (card == null) return UNKNOWN;
        if (bool(card, "IndDisabilitata")) return DISABLED;
        String owner = str(card, "PrgContattoPropr");
        if (owner.equals(str(user, "PrgContatto"))) return ALREADY_YOURS;
        if (!owner.isEmpty()) return OTHER_ACCOUNT;
        return blank(str(card, "Email")) && blank(str(card, "Tel")) ? FREE : NEEDS_CONFIRMATION;
    }

    private Res merge(Req r) {
        JsonObject card = card(r.p("CdaFidelity"));
        int state = state(card, r.user);
        return s.ok(state == NEEDS_CONFIRMATION
                ? s.obj("Response", state, "Info", s.obj("Email", nz(card, "Email"), "Tel", nz(card, "Tel")))
                : s.obj("Response", state));
    }

    /** TipoDiInvio 1 = e-mail, 2 = phone; the five-digit PIN is printed instead of being sent. */
    private Res sendConfirmation(Req r) {
        String cda = r.p("CdaFedelity");
        JsonObject card = card(cda);
        if (card == null) return msg(404, "Message", "Carta non trovata");
        if (state(card, r.user) != NEEDS_CONFIRMATION) return msg(409, "Message", "La carta non richiede conferma");
        String to = str(card, "2".equals(r.p("TipoDiInvio")) ? "Tel" : "Email");
        if (!"1".equals(r.p("TipoDiInvio")) && !"2".equals(r.p("TipoDiInvio")) || blank(to))
            return msg(400, "Message", "Canale di invio non disponibile");
        String pin = String.format("%05d", random.nextInt(100000));
        s.pins.put(cda + "|" + str(r.user, "PrgContatto"), pin);
        s.lastPin = pin;
        System.out.println("[stub] PIN " + pin + " for card " + cda + " sent to " + to);
        return empty(200);
    }

    /** A right PIN makes the card the user's only IperBimbo card. */
    private Res confirm(Req r) {
        String cda = r.p("CdaFedelity"), key = cda + "|" + str(r.user, "PrgContatto");
        JsonObject card = card(cda);
        if (card == null) return msg(404, "Message", "Carta non trovata");
        String pin = s.pins.get(key);
        if (pin == null || !pin.equals(r.p("ConfirmCode")) || state(card, r.user) != NEEDS_CONFIRMATION)
            return msg(409, "Message", "Il codice inserito è errato");
        s.pins.remove(key);
        for (JsonObject c : s.owned(s.fidelity, r.user)) c.remove("PrgContattoPropr");
        card.add("PrgContattoPropr", r.user.get("PrgContatto"));
        return empty(200);
    }

    private Res add(Req r) {
        JsonObject card = card(r.p("CdaFedelity"));
        switch (state(card, r.user)) {
            case UNKNOWN: return msg(404, "Message", "Carta non trovata");
            case DISABLED: return msg(409, "Message", "Carta disabilitata");
            case OTHER_ACCOUNT: return msg(409, "Message", "Carta associata a un altro account");
            case NEEDS_CONFIRMATION: return msg(409, "Message", "La carta richiede una conferma");
            case FREE: card.add("PrgContattoPropr", r.user.get("PrgContatto")); return empty(200);
            default: return empty(200);
        }
    }

    /** CheckCardResponse: the holder data of a card that can still be taken. */
    private Res check(Req r) {
        JsonObject card = card(r.p("CdaFidelity"));
        if (card == null) return msg(404, "Message", "Carta non trovata");
        if (bool(card, "IndDisabilitata") || !blank(str(card, "PrgContattoPropr")))
            return msg(409, "Message", "Carta non disponibile");
        return s.ok(s.obj("Info", s.obj("Nome", nz(card, "Nome"), "Cognome", nz(card, "Cognome"),
                "Email", nz(card, "Email"), "Tel", nz(card, "Tel"))));
    }

    /** Issues a new free digital card. */
    private Res webFidelity(Req r) {
        String code;
        do code = str(s.cfg, "PrefissoWebFidelity") + String.format("%09d", ++codiceSeq);
        while (card(code) != null);
        s.fidelity.add(s.obj("CdaFedelity", code, "CodiceCarta", codiceSeq, "Punti", new JsonArray()));
        return s.ok(s.obj("CdaFedelity", code));
    }

    private Res insert(Req r) {
        String code = r.p("CdaCard");
        if (blank(code)) return msg(400, "ErrorMessage", "Codice carta mancante");
        if (s.find(s.owned(s.otherCards, r.user), "CdaCard", code) != null) return msg(409, "ErrorMessage", "Carta già presente");
        Object me = r.user.get("PrgContatto");
        s.otherCards.add(s.obj("PrgCard", ++prgCardSeq, "PrgContatto", me, "DesCard", r.p("DesDescrizione"),
                "DesColoreHex", r.p("DesColoreHEX"), "PrgContattoCreaz", me, "DatCreaz", LocalDateTime.now().withNano(0).toString(),
                "PrgContattoPropr", me, "CdaCard", code, "DesCodIcona", r.p("DesCodIcona")));
        return empty(200);
    }

    private Res delete(Req r) {
        JsonObject card = s.find(s.owned(s.otherCards, r.user), "CdaCard", r.p("CdaCard"));
        if (card == null) return msg(404, "ErrorMessage", "Carta non trovata");
        s.otherCards.remove(card);
        return empty(200);
    }
}
