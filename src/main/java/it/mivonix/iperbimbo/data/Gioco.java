/*
 * Plain value holder for a game tile: a name, an int contest type and either an image URL or an
 * int resource id, depending on which constructor is used.
 */
package it.mivonix.iperbimbo.data;

public class Gioco {

    /**
     * Fixed image addresses held as public constants.
     */
    public static final String URL1 = "https://www.grottaglieinrete.it/it/wp-content/uploads/2014/10/bambino-che-dorme-2-e1413294784752-696x522.jpg";
    public static final String URL2 = "https://i.imgflip.com/241wyv.jpg";
    public static final String URL3 = "https://img1.androidappsapk.co/300/b/8/4/org.quiz.quiztime.png";

    private String urlImmagine;
    private String nome;
    private int tipoConcorso;
    private int resourceName;

    /**
     * Leaves resourceName at 0, since only the other constructor sets it.
     */
    public Gioco(String urlImmagine, String nome, int tipoConcorso) {
        this.urlImmagine = urlImmagine;
        this.nome = nome;
        this.tipoConcorso = tipoConcorso;
    }

    /**
     * Leaves urlImmagine null, so callers can test it to tell a resource-based tile from a
     * URL-based one.
     */
    public Gioco(int resourceName, String nome, int tipoConcorso) {
        this.resourceName = resourceName;
        this.nome = nome;
        this.tipoConcorso = tipoConcorso;
    }

    public int getResourceName() {
        return resourceName;
    }

    public void setResourceName(int resourceName) {
        this.resourceName = resourceName;
    }

    public int getTipoConcorso() {
        return tipoConcorso;
    }

    public void setTipoConcorso(int tipoConcorso) {
        this.tipoConcorso = tipoConcorso;
    }

    public String getUrlImmagine() {
        return urlImmagine;
    }

    public void setUrlImmagine(String urlImmagine) {
        this.urlImmagine = urlImmagine;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }
}
