/*
 * Holds the two values Gson reads from a JSON reply under the keys IndVincitore and Messaggio.
 */
package it.mivonix.iperbimbo.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstantWinResponse {

  /**
   * A Boolean rather than boolean, so it is null when the key is absent; check for null before
   * unboxing.
   */
  @SerializedName("IndVincitore")
  @Expose
  private Boolean indVincitore;
  @SerializedName("Messaggio")
  @Expose
  private String messaggio;

  public Boolean getIndVincitore() {
    return indVincitore;
  }

  public void setIndVincitore(Boolean indVincitore) {
    this.indVincitore = indVincitore;
  }

  public String getMessaggio() {
    return messaggio;
  }

  public void setMessaggio(String messaggio) {
    this.messaggio = messaggio;
  }

}
