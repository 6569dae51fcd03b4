/*
 * Holds a promotion as an image URL and a name, both set in the constructor and changeable through
 * setters; the three URL constants are fixed image addresses kept alongside the class.
 */
package it.mivonix.iperbimbo.data;

public class Promozione {
    public static final String URL1= "https://www.store.example/wp-content/uploads/2013/06/promo-estate.jpg";
    public static final String URL2= "https://www.store.example/wp-content/uploads/2018/04/header_sconto_3_def-300x131.png";
    public static final String URL3= "https://www.store.example/wp-content/uploads/2014/06/Schermata-06-2456814-alle-23.44.05-300x272.png";

    public String getUrlImmagine() {
        return urlImmagine;
    }

    private String urlImmagine;

    public void setUrlImmagine(String urlImmagine) {
        this.urlImmagine = urlImmagine;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }
    private String nome;
    /**
     * Stores url as urlImmagine without any check, so null or any text is accepted.
     */
    public Promozione(String url, String nome){
        this.urlImmagine = url;
        this.nome = nome;
    }
}
