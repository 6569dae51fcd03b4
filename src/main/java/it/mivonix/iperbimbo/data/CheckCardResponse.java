/*
 * Gson reads the holder's first name, surname, email and phone into the nested Info, reached
 * through getInfo. This nested Info is a separate type from the package-level Info class.
 */
package it.mivonix.iperbimbo.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the fidelity-card check: the holder data known for the card.
 */
public class CheckCardResponse {

    @SerializedName("Info")
    @Expose
    private Info info;

    /**
     * Null when the reply has no "Info" object, so check it before reading the holder fields.
     */
    public Info getInfo() {
        return info;
    }

    public static class Info {

        @SerializedName("Nome")
        @Expose
        private String nome;
        @SerializedName("Cognome")
        @Expose
        private String cognome;
        @SerializedName("Email")
        @Expose
        private String email;
        @SerializedName("Tel")
        @Expose
        private String tel;

        public String getNome() {
            return nome;
        }

        public String getCognome() {
            return cognome;
        }

        public String getEmail() {
            return email;
        }

        public String getTel() {
            return tel;
        }
    }

}
