/*
 * Gson maps a user-detail JSON reply into this object: each field is bound to the JSON key named
 * in its @SerializedName, and the getters and setters only read and write those fields. Numbers
 * and flags use boxed Integer and Boolean, so a key that is missing from the reply, or sent as
 * null, leaves the field null, and callers must check before unboxing. All other values, including
 * those whose keys begin with Dat, stay as raw strings that nothing here parses or checks. The
 * payback visibility flag is the one field whose accessors are not plain pass-through: its getter
 * turns a missing value into false.
 */
package it.mivonix.iperbimbo.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserDetailResponse {

    @SerializedName("PrgContatto")
    @Expose
    private Integer prgContatto;
    @SerializedName("DesCognome")
    @Expose
    private String desCognome;
    @SerializedName("DesNome")
    @Expose
    private String desNome;
    /**
     * Integer rather than int, so a missing key can be told apart from an explicit zero; the same
     * holds for every other Integer field here.
     */
    @SerializedName("PrgTipoContatto")
    @Expose
    private Integer prgTipoContatto;
    @SerializedName("FlgTipoContatto")
    @Expose
    private String flgTipoContatto;
    @SerializedName("FlgSesso")
    @Expose
    private String flgSesso;
    /**
     * Kept as the raw JSON string with no format assumed or checked, so any caller that parses it
     * depends on exactly what the server sends.
     */
    @SerializedName("DatNascita")
    @Expose
    private String datNascita;
    @SerializedName("DesLocalitaNasc")
    @Expose
    private String desLocalitaNasc;
    @SerializedName("SigProvinciaNasc")
    @Expose
    private String sigProvinciaNasc;
    @SerializedName("SigNazioneNasc")
    @Expose
    private String sigNazioneNasc;
    @SerializedName("DesIndirizzo")
    @Expose
    private String desIndirizzo;
    @SerializedName("DesLocalita")
    @Expose
    private String desLocalita;
    @SerializedName("PrgLocalita")
    @Expose
    private Integer prgLocalita;
    @SerializedName("SigCAP")
    @Expose
    private String sigCAP;
    @SerializedName("SigProvincia")
    @Expose
    private String sigProvincia;
    @SerializedName("SigNazione")
    @Expose
    private String sigNazione;
    @SerializedName("DesEmail")
    @Expose
    private String desEmail;
    @SerializedName("DesAlias")
    @Expose
    private String desAlias;
    @SerializedName("UrlFoto")
    @Expose
    private String urlFoto;
    @SerializedName("DesCell")
    @Expose
    private String desCell;
    @SerializedName("DesTel")
    @Expose
    private String desTel;
    @SerializedName("DesFax")
    @Expose
    private String desFax;
    @SerializedName("DesNote")
    @Expose
    private String desNote;
    /**
     * Boxed Boolean, so an absent key gives null; unboxing it directly, for example in an if
     * condition, throws NullPointerException, and the same holds for the other Boolean fields
     * except the payback one.
     */
    @SerializedName("IndCanWebLogin")
    @Expose
    private Boolean indCanWebLogin;
    @SerializedName("CdaCodFisc")
    @Expose
    private String cdaCodFisc;
    @SerializedName("CdaPIVA")
    @Expose
    private String cdaPIVA;
    @SerializedName("IndCanAdminLogin")
    @Expose
    private Boolean indCanAdminLogin;
    @SerializedName("LoginProvider")
    @Expose
    private String loginProvider;
    @SerializedName("IndConsensoInvioSMS")
    @Expose
    private Boolean indConsensoInvioSMS;
    @SerializedName("IndConsensoInvioEmail")
    @Expose
    private Boolean indConsensoInvioEmail;
    @SerializedName("IndPrivAnalisi")
    @Expose
    private Boolean indPrivAnalisi;
    @SerializedName("IndPrivVantaggi")
    @Expose
    private Boolean indPrivVantaggi;
    /**
     * Both kept as strings, so any numeric conversion is left to callers, and they must handle
     * empty or null values themselves.
     */
    @SerializedName("LonAddress")
    @Expose
    private String lonAddress;
    @SerializedName("LatAddress")
    @Expose
    private String latAddress;
    @SerializedName("DatDolceAttesa")
    @Expose
    private String datDolceAttesa;
    @SerializedName("FlgSessoDolceAttesa")
    @Expose
    private String flgSessoDolceAttesa;
    @SerializedName("IDAffiliatoFromApp")
    @Expose
    private Integer iDAffiliatoFromApp;
    /**
     * The field name starts with a capital D, unlike the other fields; the mapping is still fixed
     * by the annotation, not by the name.
     */
    @SerializedName("DesAffiliatoFromApp")
    @Expose
    private String DesAffiliatoFromApp;
    /**
     * The explicit null initializer means that a reply without a "Figli" key leaves the list null
     * rather than empty, so callers must null-check before iterating.
     */
    @SerializedName("Figli")
    @Expose
    private List<Figli> figli = null;
    /**
     * The key is spelled "CdaPayBack" with a capital B, while the field and accessors use Payback;
     * Gson matches keys case-sensitively, so a reply using "CdaPayback" would leave this field
     * null.
     */
    @SerializedName("CdaPayBack")
    @Expose
    private String cdaPayback;
    /**
     * The only boxed field whose getter and setter use the primitive type; see the accessors at
     * the end of the class.
     */
    @SerializedName("IndPaybackVisible")
    @Expose
    private Boolean indPaybackVisible;

    /**
     * The accessor names follow the field's casing, so callers use getiDAffiliatoFromApp and not
     * getIDAffiliatoFromApp.
     */
    public Integer getiDAffiliatoFromApp() {
        return iDAffiliatoFromApp;
    }

    public void setiDAffiliatoFromApp(Integer iDAffiliatoFromApp) {
        this.iDAffiliatoFromApp = iDAffiliatoFromApp;
    }

    public String getDesAffiliatoFromApp() {
        return DesAffiliatoFromApp;
    }

    /**
     * No "this." is needed here: the field starts with a capital D and the parameter with a
     * lowercase d, so the parameter does not shadow the field.
     */
    public void setDesAffiliatoFromApp(String desAffiliatoFromApp) {
        DesAffiliatoFromApp = desAffiliatoFromApp;
    }

    public String getLatAddress() {
        return latAddress;
    }

    public void setLatAddress(String latAddress) {
        this.latAddress = latAddress;
    }

    public String getLonAddress() {
        return lonAddress;
    }

    public void setLonAddress(String lonAddress) {
        this.lonAddress = lonAddress;
    }

    public Boolean getIndPrivVantaggi() {
        return indPrivVantaggi;
    }

    public void setIndPrivVantaggi(Boolean indPrivVantaggi) {
        this.indPrivVantaggi = indPrivVantaggi;
    }

    public Boolean getIndPrivAnalisi() {
        return indPrivAnalisi;
    }

    public void setIndPrivAnalisi(Boolean indPrivAnalisi) {
        this.indPrivAnalisi = indPrivAnalisi;
    }

    public Boolean getIndConsensoInvioEmail() {
        return indConsensoInvioEmail;
    }

    public void setIndConsensoInvioEmail(Boolean indConsensoInvioEmail) {
        this.indConsensoInvioEmail = indConsensoInvioEmail;
    }

    public Boolean getIndConsensoInvioSMS() {
        return indConsensoInvioSMS;
    }

    public void setIndConsensoInvioSMS(Boolean indConsensoInvioSMS) {
        this.indConsensoInvioSMS = indConsensoInvioSMS;
    }

    public String getLoginProvider() {
        return loginProvider;
    }

    public void setLoginProvider(String loginProvider) {
        this.loginProvider = loginProvider;
    }

    public Integer getPrgContatto() {
        return prgContatto;
    }

    public void setPrgContatto(Integer prgContatto) {
        this.prgContatto = prgContatto;
    }

    public String getDesCognome() {
        return desCognome;
    }

    public void setDesCognome(String desCognome) {
        this.desCognome = desCognome;
    }

    public String getDesNome() {
        return desNome;
    }

    public void setDesNome(String desNome) {
        this.desNome = desNome;
    }

    public Integer getPrgTipoContatto() {
        return prgTipoContatto;
    }

    public void setPrgTipoContatto(Integer prgTipoContatto) {
        this.prgTipoContatto = prgTipoContatto;
    }

    public String getFlgTipoContatto() {
        return flgTipoContatto;
    }

    public void setFlgTipoContatto(String flgTipoContatto) {
        this.flgTipoContatto = flgTipoContatto;
    }

    public String getFlgSesso() {
        return flgSesso;
    }

    public void setFlgSesso(String flgSesso) {
        this.flgSesso = flgSesso;
    }

    public String getDatNascita() {
        return datNascita;
    }

    public void setDatNascita(String datNascita) {
        this.datNascita = datNascita;
    }

    public String getDesLocalitaNasc() {
        return desLocalitaNasc;
    }

    public void setDesLocalitaNasc(String desLocalitaNasc) {
        this.desLocalitaNasc = desLocalitaNasc;
    }

    public String getSigProvinciaNasc() {
        return sigProvinciaNasc;
    }

    public void setSigProvinciaNasc(String sigProvinciaNasc) {
        this.sigProvinciaNasc = sigProvinciaNasc;
    }

    public String getSigNazioneNasc() {
        return sigNazioneNasc;
    }

    public void setSigNazioneNasc(String sigNazioneNasc) {
        this.sigNazioneNasc = sigNazioneNasc;
    }

    public String getDesIndirizzo() {
        return desIndirizzo;
    }

    public void setDesIndirizzo(String desIndirizzo) {
        this.desIndirizzo = desIndirizzo;
    }

    public String getDesLocalita() {
        return desLocalita;
    }

    public void setDesLocalita(String desLocalita) {
        this.desLocalita = desLocalita;
    }

    public Integer getPrgLocalita() {
        return prgLocalita;
    }

    public void setPrgLocalita(Integer prgLocalita) {
        this.prgLocalita = prgLocalita;
    }

    public String getSigCAP() {
        return sigCAP;
    }

    public void setSigCAP(String sigCAP) {
        this.sigCAP = sigCAP;
    }

    public String getSigProvincia() {
        return sigProvincia;
    }

    public void setSigProvincia(String sigProvincia) {
        this.sigProvincia = sigProvincia;
    }

    public String getSigNazione() {
        return sigNazione;
    }

    public void setSigNazione(String sigNazione) {
        this.sigNazione = sigNazione;
    }

    public String getDesEmail() {
        return desEmail;
    }

    public void setDesEmail(String desEmail) {
        this.desEmail = desEmail;
    }

    public String getDesAlias() {
        return desAlias;
    }

    public void setDesAlias(String desAlias) {
        this.desAlias = desAlias;
    }

    public String getDesCell() {
        return desCell;
    }

    public void setDesCell(String desCell) {
        this.desCell = desCell;
    }

    public String getDesTel() {
        return desTel;
    }

    public void setDesTel(String desTel) {
        this.desTel = desTel;
    }

    public String getDesFax() {
        return desFax;
    }

    public void setDesFax(String desFax) {
        this.desFax = desFax;
    }

    public String getDesNote() {
        return desNote;
    }

    public void setDesNote(String desNote) {
        this.desNote = desNote;
    }

    public String getCdaCodFisc() {
        return cdaCodFisc;
    }

    public void setCdaCodFisc(String cdaCodFisc) {
        this.cdaCodFisc = cdaCodFisc;
    }

    public String getCdaPIVA() {
        return cdaPIVA;
    }

    public void setCdaPIVA(String cdaPIVA) {
        this.cdaPIVA = cdaPIVA;
    }

    public String getUrlFoto() {
        return urlFoto;
    }

    public void setUrlFoto(String urlFoto) {
        this.urlFoto = urlFoto;
    }

    public Boolean getIndCanAdminLogin() {
        return indCanAdminLogin;
    }

    public void setIndCanAdminLogin(Boolean indCanAdminLogin) {
        this.indCanAdminLogin = indCanAdminLogin;
    }
    public Boolean getIndCanWebLogin() {
        return indCanWebLogin;
    }

    public void setIndCanWebLogin(Boolean indCanWebLogin) {
        this.indCanWebLogin = indCanWebLogin;
    }

    public String getDatDolceAttesa() {
        return datDolceAttesa;
    }

    public void setDatDolceAttesa(String datDolceAttesa) {
        this.datDolceAttesa = datDolceAttesa;
    }

    public String getFlgSessoDolceAttesa() {
        return flgSessoDolceAttesa;
    }

    public void setFlgSessoDolceAttesa(String flgSessoDolceAttesa) {
        this.flgSessoDolceAttesa = flgSessoDolceAttesa;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller alter this
     * object's list; the result may be null.
     */
    public List<Figli> getFigli() {
        return figli;
    }

    /**
     * Stores the given reference as is, so later changes to that list show through getFigli.
     */
    public void setFigli(List<Figli> figli) {
        this.figli = figli;
    }

    public String getCdaPayback() {
        return cdaPayback;
    }

    public void setCdaPayback(String cdaPayback) {
        this.cdaPayback = cdaPayback;
    }

    /**
     * Returns a primitive, so, unlike the other Boolean getters, callers never need a null check.
     */
    public boolean getIndPaybackVisible() {
        // a missing value in the response counts as not visible
        return indPaybackVisible != null && indPaybackVisible;
    }

    /**
     * Takes a primitive and autoboxes it, so this setter can never make the field null; only a
     * reply lacking the key, or carrying null, leaves it null.
     */
    public void setIndPaybackVisible(boolean indPaybackVisible) {
        this.indPaybackVisible = indPaybackVisible;
    }
}
