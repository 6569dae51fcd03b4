/*
 * Game entry with an int resource id, a name and a web path, made Parcelable so it can travel
 * inside Intents or Bundles. The Parcel constructor reads resId, nome and websitePath back in the
 * order writeToParcel writes them. Changing one side without the other mixes up the fields.
 */
package it.mivonix.iperbimbo.data;

import android.os.Parcel;
import android.os.Parcelable;

public class GiocoHack implements Parcelable {
    /**
     * The same three image address constants as in Gioco; they are not written to the parcel.
     */
    public static final String URL1 = "https://www.grottaglieinrete.it/it/wp-content/uploads/2014/10/bambino-che-dorme-2-e1413294784752-696x522.jpg";
    public static final String URL2 = "https://i.imgflip.com/241wyv.jpg";
    public static final String URL3 = "https://img1.androidappsapk.co/300/b/8/4/org.quiz.quiztime.png";

    private int resId;

    private String nome;
    private String websitePath;

    public GiocoHack(int resId, String nome, String websitePath) {
        this.resId = resId;
        this.nome = nome;
        this.websitePath = websitePath;
    }

    protected GiocoHack(Parcel in) {
        resId = in.readInt();
        // readString gives back null for a nome or websitePath that was null when written.
        nome = in.readString();
        websitePath = in.readString();
    }

    /**
     * The platform looks up this static CREATOR by name when unparcelling; newArray only allocates
     * an array of nulls.
     */
    public static final Creator<GiocoHack> CREATOR = new Creator<GiocoHack>() {
        @Override
        public GiocoHack createFromParcel(Parcel in) {
            return new GiocoHack(in);
        }

        @Override
        public GiocoHack[] newArray(int size) {
            return new GiocoHack[size];
        }
    };

    public String getWebsitePath() {
        return websitePath;
    }

    public void setWebsitePath(String websitePath) {
        this.websitePath = websitePath;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(resId);
        parcel.writeString(nome);
        parcel.writeString(websitePath);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written to the parcel, so no flags are returned.
        return 0;
    }
}
