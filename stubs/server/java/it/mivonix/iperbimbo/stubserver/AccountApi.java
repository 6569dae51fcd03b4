package it.mivonix.iperbimbo.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import static it.mivonix.iperbimbo.stubserver.StubServer.Req;
import static it.mivonix.iperbimbo.stubserver.StubServer.Res;
import static it.mivonix.iperbimbo.stubserver.StubServer.blank;
import static it.mivonix.iperbimbo.stubserver.StubServer.body;
import static it.mivonix.iperbimbo.stubserver.StubServer.bool;
import static it.mivonix.iperbimbo.stubserver.StubServer.ean13;
import static it.mivonix.iperbimbo.stubserver.StubServer.empty;
import static it.mivonix.iperbimbo.stubserver.StubServer.msg;
import static it.mivonix.iperbimbo.stubserver.StubServer.str;

/**
 * Stand-in for the app's backend: access chain (user, device, session, refresh), account, user
 * detail and Payback endpoints.
 */
final class AccountApi {
    /** Server-only keys of a user record, never sent back. */
    static final String[] HIDDEN = {"Password", "DesIdFacebook", "UserToken"};
    /** Keys a profile PUT cannot change. */
    static final String[] KEPT = {"PrgContatto", "DesEmail", "CdaPayBack", "LoginProvider", "Password", "DesIdFacebook", "UserToken"};
    /** UserRequestBody name -> UserDetailResponse name. */
    static final String[][] SIGNUP = {{"Email", "DesEmail"}, {"Password", "Password"}, {"FirstName", "DesNome"},
            {"LastName", "DesCognome"}, {"DateOfBirth", "DatNascita"}, {"Gender", "FlgSesso"}, {"Address", "DesIndirizzo"},
            {"SigCap", "SigCAP"}, {"City", "DesLocalita"}, {"PhoneNumber", "DesCell"}, {"LatAddress", "LatAddress"},
            {"LonAddress", "LonAddress"}, {"IDAffiliatoFromApp", "IDAffiliatoFromApp"}, {"DesIdFacebook", "DesIdFacebook"},
            {"CdaPayback", "CdaPayBack"}, {"Figli", "Figli"}};

    private final StubServer s;
    private int contattoSeq, figlioSeq, paybackSeq;

    AccountApi(StubServer s) {
        this.s = s;
        contattoSeq = s.max(s.users, "PrgContatto");
        for (JsonObject u : s.users) figlioSeq = Math.max(figlioSeq, s.max(figli(u), "PrgFiglio"));
        s.on("POST", "api/Access/user", false, this::accessUser);
        s.on("POST", "api/Access/LoginWithFacebook", false, this::loginFacebook);
        s.on("POST", "api/account/recovery/email", false, this::recoverPassword);
        s.on("POST", "api/account/CreateAccount", false, this::createAccount);
        s.on("POST", "api/account/RegisterDevice", false, r -> device(r, true));
        s.on("POST", "api/Access/device", false, r -> device(r, false));
        s.on("POST", "api/Access/session", false, this::session);
        s.on("POST", "api/Access/session/refresh", false, this::refresh);
        s.on("GET", "api/account/user", true, r -> s.ok(view(r.user)));
        s.on("PUT", "api/account/user", true, this::updateUser);
        s.on("POST", "api/users/delete", true, this::deleteUser);
        s.on("GET", "api/system/payback", false, r -> s.ok(s.obj("isVisible", visible())));
        s.on("GET", "api/system/memopayback", true, r -> visible() && blank(str(r.user, "CdaPayBack"))
                ? msg(200, "Message", "Ricordati di associare la tua carta Payback") : empty(204));
        s.on("POST", "api/Payback/Create", true, this::createPayback);
        s.on("POST", "api/users/payback/delete", true, this::deletePayback);
        s.on("POST", "api/users/payback/{payback}", true, this::updatePayback);
        s.on("GET", "api/Payback/privacy", false, r -> new Res(200, str(s.cfg, "PaybackPrivacy"), "text/plain"));
    }

    private boolean visible() {
        return bool(s.cfg, "PaybackVisibile");
    }

    private Res accessUser(Req r) {
        JsonObject u = s.find(s.users, "DesEmail", r.p("Username"));
        if (u == null || blank(r.p("Password")) || !r.p("Password").equals(str(u, "Password")))
            return msg(403, "Message", "Email o password errati");
        return s.ok(s.obj("UserToken", str(u, "UserToken")));
    }

    private Res loginFacebook(Req r) {
        JsonObject u = blank(r.p("idFacebook")) ? null : s.find(s.users, "DesIdFacebook", r.p("idFacebook"));
        if (u == null || blank(r.p("AccessTokenFacebook"))) return msg(403, "Message", "Utente Facebook non registrato");
        return s.ok(s.obj("UserToken", str(u, "UserToken")));
    }

    private Res recoverPassword(Req r) {
        JsonObject u = s.find(s.users, "DesEmail", r.p("Email"));
        if (u == null) return msg(404, "Message", "Email non trovata");
        System.out.println("[stub] password recovery mail to " + str(u, "DesEmail"));
        return empty(200);
    }

    /** RegisterDevice (register=true) adds the device once and is idempotent; Access/device needs it registered. */
    private Res device(Req r, boolean register) {
        String userToken = r.p("UserToken"), uid = r.p("DeviceUID");
        if (s.find(s.users, "UserToken", userToken) == null) return msg(403, "Message", "UserToken non valido");
        if (blank(uid)) return msg(400, "Message", "DeviceUID mancante");
        String[] d = s.devices.get(uid + "|" + userToken);
        if (d == null && !register) return msg(403, "Message", "Dispositivo non registrato");
        if (d == null) s.devices.put(uid + "|" + userToken, d = new String[]{userToken, uid, StubServer.token(), StubServer.token()});
        return s.ok(s.obj("DeviceToken", d[2], "DeviceUserToken", d[3]));
    }

    private Res session(Req r) {
        if (blank(r.p("ClientId"))) return msg(400, "Message", "ClientId mancante");
        for (String[] d : s.devices.values())
            if (d[2].equals(r.p("DeviceToken")) && d[3].equals(r.p("DeviceUserToken")))
                return s.ok(s.newSession(s.find(s.users, "UserToken", d[0]), d[2]));
        return msg(403, "Message", "Dispositivo non valido");
    }

    private Res refresh(Req r) {
        StubServer.Session old = r.p("RefreshToken") == null ? null : s.byRefresh.remove(r.p("RefreshToken"));
        if (old == null || blank(r.p("ClientId"))) return msg(403, "Message", "Refresh token non valido");
        s.byAccess.remove(old.access);
        return s.ok(s.newSession(old.user, old.deviceToken));
    }

    private Res createAccount(Req r) {
        JsonObject b = body(r), in = b.has("User") ? b.getAsJsonObject("User") : null;
        if (in == null) return msg(400, "Message", "Dati utente mancanti");
        String email = str(in, "Email"), fb = str(in, "DesIdFacebook"), cda = str(in, "CdaFedelity"), pb = str(in, "CdaPayback");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return msg(400, "Message", "Email non valida");
        if (blank(str(in, "Password")) && blank(fb)) return msg(400, "Message", "Password obbligatoria");
        if (s.find(s.users, "DesEmail", email) != null) return msg(409, "Message", "Email già registrata");
        if (!blank(fb) && s.find(s.users, "DesIdFacebook", fb) != null) return msg(409, "Message", "Account Facebook già registrato");
        JsonObject card = blank(cda) ? null : s.find(s.fidelity, "CdaFedelity", cda);
        if (!blank(cda) && (card == null || bool(card, "IndDisabilitata") || !blank(str(card, "PrgContattoPropr"))))
            return msg(409, "Message", "Carta fedeltà non disponibile");
        if (!blank(pb) && !ean13(pb)) return msg(400, "Message", "Codice Payback non valido");
        if (!blank(pb) && s.find(s.users, "CdaPayBack", pb) != null) return msg(409, "Message", "Codice Payback già in uso");
        String aff = str(in, "IDAffiliatoFromApp");
        if (!blank(aff) && s.store(aff) == null) return msg(400, "Message", "Punto vendita non valido");

        JsonObject u = new JsonObject();
        u.addProperty("PrgContatto", ++contattoSeq);
        for (String[] m : SIGNUP) if (in.has(m[0]) && !in.get(m[0]).isJsonNull()) u.add(m[1], in.get(m[0]).deepCopy());
        u.addProperty("LoginProvider", blank(fb) ? "Email" : "Facebook");
        u.addProperty("UserToken", StubServer.token());
        numberFigli(u);
        s.users.add(u);
        if (card != null) card.addProperty("PrgContattoPropr", contattoSeq);
        JsonObject dev = b.has("Device") ? b.getAsJsonObject("Device") : null;
        if (dev != null && !blank(str(dev, "DeviceUID"))) {
            String uid = str(dev, "DeviceUID"), ut = str(u, "UserToken");
            s.devices.put(uid + "|" + ut, new String[]{ut, uid, StubServer.token(), StubServer.token()});
        }
        return s.ok(s.obj("PrgContatto", contattoSeq));
    }

    /** The user as UserDetailResponse: server-only keys dropped, store name and Payback visibility filled in. */
    JsonObject view(JsonObject u) {
        JsonObject v = s.copy(u, HIDDEN);
        JsonObject store = s.store(str(u, "IDAffiliatoFromApp"));
        if (store != null) v.addProperty("DesAffiliatoFromApp", str(store, "name"));
        else v.remove("DesAffiliatoFromApp");
        v.addProperty("IndPaybackVisible", visible());
        return v;
    }

    private Res updateUser(Req r) {
        JsonObject b = body(r);
        String aff = str(b, "IDAffiliatoFromApp");
        if (!blank(aff) && s.store(aff) == null) return msg(404, "ErrorMessage", "Punto vendita non trovato");
        for (String k : KEPT) {
            b.remove(k);
            if (r.user.has(k)) b.add(k, r.user.get(k));
        }
        b.remove("DesAffiliatoFromApp");
        b.remove("IndPaybackVisible");
        for (String k : new ArrayList<>(r.user.keySet())) r.user.remove(k);
        for (String k : b.keySet()) r.user.add(k, b.get(k));
        numberFigli(r.user);
        return s.ok(view(r.user));
    }

    private Res deleteUser(Req r) {
        s.users.remove(r.user);
        s.dropSessions(r.user);
        for (JsonObject c : s.owned(s.fidelity, r.user)) c.remove("PrgContattoPropr");
        s.otherCards.removeAll(s.owned(s.otherCards, r.user));
        return empty(200);
    }

    private Res createPayback(Req r) {
        if (!bool(body(r), "IndConsensoTrattamentoDati"))
            return msg(400, "Message", "Il consenso al trattamento dei dati è obbligatorio");
        if (!blank(str(r.user, "CdaPayBack"))) return msg(409, "ErrorMessage", "Hai già una carta Payback");
        String code;
        do code = StubServer.withCheckDigit(str(s.cfg, "PrefissoPayback") + String.format("%09d", ++paybackSeq));
        while (s.find(s.users, "CdaPayBack", code) != null);
        r.user.addProperty("CdaPayBack", code);
        return s.ok(view(r.user));
    }

    private Res updatePayback(Req r) {
        String code = r.args.get(0);
        if (!ean13(code)) return msg(400, "ErrorMessage", "Codice Payback non valido");
        JsonObject other = s.find(s.users, "CdaPayBack", code);
        if (other != null && other != r.user) return msg(409, "ErrorMessage", "Carta Payback già associata a un altro account");
        r.user.addProperty("CdaPayBack", code);
        return empty(200);
    }

    private Res deletePayback(Req r) {
        if (blank(str(r.user, "CdaPayBack"))) return msg(404, "ErrorMessage", "Nessuna carta Payback associata");
        r.user.remove("CdaPayBack");
        return empty(200);
    }

    private ArrayList<JsonObject> figli(JsonObject u) {
        ArrayList<JsonObject> out = new ArrayList<>();
        if (u.has("Figli") && u.get("Figli").isJsonArray())
            for (JsonElement e : u.getAsJsonArray("Figli")) out.add(e.getAsJsonObject());
        return out;
    }

    private void numberFigli(JsonObject u) {
        for (JsonObject f : figli(u)) if (blank(str(f, "PrgFiglio"))) f.addProperty("PrgFiglio", ++figlioSeq);
    }
}
