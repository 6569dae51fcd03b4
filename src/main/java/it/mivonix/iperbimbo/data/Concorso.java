/*
 * Gson target for one contest entry in a reply. It holds ids, descriptions, image and rules URLs,
 * start and end dates, and several flags, each read under its capitalised JSON key. Dates stay as
 * strings; nothing here parses or compares them. Boxed Integer and Boolean fields keep a missing
 * or null key as null, so callers that unbox them must check for null first. Three int codes for
 * contest kinds sit alongside the mapped fields.
 */
package it.mivonix.iperbimbo.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Concorso {

    /**
     * Plain int codes 1, 2 and 3 for contest kinds; as compile-time constants they are inlined
     * into any code that reads them.
     */
    public static final int CONCORSO_INSTANT_WIN = 1;
    public static final int CONCORSO_SCONTO_20 = 2;
    public static final int CONCORSO_TUTTO_SUL_PARTO = 3;

    /**
     * Boxed so a missing PrgConcorso stays null instead of defaulting to 0.
     */
    @SerializedName("PrgConcorso")
    @Expose
    private Integer prgConcorso;
    /**
     * Null when PrgTipo is absent, and unboxing it then throws NullPointerException.
     */
    @SerializedName("PrgTipo")
    @Expose
    private Integer prgTipo;
    @SerializedName("DesDescrizione")
    @Expose
    private String desDescrizione;
    @SerializedName("DesConcorso")
    @Expose
    private String desConcorso;
    /**
     * The URL fields hold the text exactly as received; none of them is checked or resolved here.
     */
    @SerializedName("DesUrlRegolamento")
    @Expose
    private String desUrlRegolamento;
    @SerializedName("DesUrlImageConcorso")
    @Expose
    private String desUrlImageConcorso;
    @SerializedName("DesUrlImageDettaglioConcorso")
    @Expose
    private String desUrlImageDettaglioConcorso;
    /**
     * Boolean wrappers such as this stay null, not false, when the key is missing, so a check must
     * handle three states.
     */
    @SerializedName("IndAttivo")
    @Expose
    private Boolean indAttivo;
    @SerializedName("IndCancLogica")
    @Expose
    private Boolean indCancLogica;
    /**
     * The creation and last-change pairs come in as they are sent, and the class adds no logic to
     * them.
     */
    @SerializedName("DatCreaz")
    @Expose
    private String datCreaz;
    @SerializedName("PrgContattoCreaz")
    @Expose
    private Integer prgContattoCreaz;
    @SerializedName("DatLastMod")
    @Expose
    private String datLastMod;
    @SerializedName("PrgContattoLastMod")
    @Expose
    private Integer prgContattoLastMod;
    @SerializedName("PrgContattoPropr")
    @Expose
    private Integer prgContattoPropr;
    /**
     * Kept in whatever text form the server sends; start and end are not checked against each
     * other here.
     */
    @SerializedName("DatInizioConcorso")
    @Expose
    private String datInizioConcorso;
    @SerializedName("DatFineConcorso")
    @Expose
    private String datFineConcorso;
    @SerializedName("DesUrlImageCornice")
    @Expose
    private String desUrlImageCornice;
    /**
     * Only Gson sets this field, through reflection; the class offers just a getter for it.
     */
    @SerializedName("IndNascondiPulsante")
    @Expose
    private Boolean indNascondiPulsante;
    /**
     * Null when the reply has no IndPartecipato key, which differs from an explicit false.
     */
    @SerializedName("IndPartecipato")
    @Expose
    private Boolean indPartecipato;

    public String getDesUrlImageCornice() {
        return desUrlImageCornice;
    }

    public void setDesUrlImageCornice(String desUrlImageCornice) {
        this.desUrlImageCornice = desUrlImageCornice;
    }

    public Integer getPrgConcorso() {
        return prgConcorso;
    }

    public void setPrgConcorso(Integer prgConcorso) {
        this.prgConcorso = prgConcorso;
    }

    public Integer getPrgTipo() {
        return prgTipo;
    }

    public void setPrgTipo(Integer prgTipo) {
        this.prgTipo = prgTipo;
    }

    public String getDesDescrizione() {
        return desDescrizione;
    }

    public void setDesDescrizione(String desDescrizione) {
        this.desDescrizione = desDescrizione;
    }

    public String getDesConcorso() {
        return desConcorso;
    }

    public void setDesConcorso(String desConcorso) {
        this.desConcorso = desConcorso;
    }

    public String getDesUrlRegolamento() {
        return desUrlRegolamento;
    }

    public void setDesUrlRegolamento(String desUrlRegolamento) {
        this.desUrlRegolamento = desUrlRegolamento;
    }

    public String getDesUrlImageConcorso() {
        return desUrlImageConcorso;
    }

    public void setDesUrlImageConcorso(String desUrlImageConcorso) {
        this.desUrlImageConcorso = desUrlImageConcorso;
    }

    public String getDesUrlImageDettaglioConcorso() {
        return desUrlImageDettaglioConcorso;
    }

    public void setDesUrlImageDettaglioConcorso(String desUrlImageDettaglioConcorso) {
        this.desUrlImageDettaglioConcorso = desUrlImageDettaglioConcorso;
    }

    public Boolean getIndAttivo() {
        return indAttivo;
    }

    public void setIndAttivo(Boolean indAttivo) {
        this.indAttivo = indAttivo;
    }

    public Boolean getIndCancLogica() {
        return indCancLogica;
    }

    public void setIndCancLogica(Boolean indCancLogica) {
        this.indCancLogica = indCancLogica;
    }

    public String getDatCreaz() {
        return datCreaz;
    }

    public void setDatCreaz(String datCreaz) {
        this.datCreaz = datCreaz;
    }

    public Integer getPrgContattoCreaz() {
        return prgContattoCreaz;
    }

    public void setPrgContattoCreaz(Integer prgContattoCreaz) {
        this.prgContattoCreaz = prgContattoCreaz;
    }

    public String getDatLastMod() {
        return datLastMod;
    }

    public void setDatLastMod(String datLastMod) {
        this.datLastMod = datLastMod;
    }

    public Integer getPrgContattoLastMod() {
        return prgContattoLastMod;
    }

    public void setPrgContattoLastMod(Integer prgContattoLastMod) {
        this.prgContattoLastMod = prgContattoLastMod;
    }

    public Integer getPrgContattoPropr() {
        return prgContattoPropr;
    }

    public void setPrgContattoPropr(Integer prgContattoPropr) {
        this.prgContattoPropr = prgContattoPropr;
    }

    public String getDatInizioConcorso() {
        return datInizioConcorso;
    }

    public void setDatInizioConcorso(String datInizioConcorso) {
        this.datInizioConcorso = datInizioConcorso;
    }

    public String getDatFineConcorso() {
        return datFineConcorso;
    }

    public void setDatFineConcorso(String datFineConcorso) {
        this.datFineConcorso = datFineConcorso;
    }

    public Boolean getIndPartecipato() {
        return indPartecipato;
    }

    public void setIndPartecipato(Boolean indPartecipato) {
        this.indPartecipato = indPartecipato;
    }

    /**
     * Returns the wrapper as stored, which may be null.
     */
    public Boolean getIndNascondiPulsante() {
        return indNascondiPulsante;
    }

}
