/*
 * Gathers the new user's login, personal, address, loyalty-card and Facebook data plus the list of
 * children, each written through its own setter and serialised by Gson under the key in its
 * annotation. The class has no getters and no constructor logic, so a field no step sets stays
 * null.
 */
package it.mivonix.iperbimbo.data.requestBodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user part of the account-creation body, filled by the two registration steps.
 */
public class UserRequestBody {

    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("Password")
    @Expose
    private String password;
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("LastName")
    @Expose
    private String lastName;
    /**
     * A plain string: the body sends whatever date text the caller stored, with no parsing or
     * format check here.
     */
    @SerializedName("DateOfBirth")
    @Expose
    private String dateOfBirth;
    @SerializedName("Gender")
    @Expose
    private String gender;
    @SerializedName("Address")
    @Expose
    private String address;
    @SerializedName("SigCap")
    @Expose
    private String sigCap;
    @SerializedName("City")
    @Expose
    private String city;
    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;
    /**
     * The coordinates are strings, not numbers, so they go out as JSON strings.
     */
    @SerializedName("LatAddress")
    @Expose
    private String latAddress;
    @SerializedName("LonAddress")
    @Expose
    private String lonAddress;
    /**
     * Integer rather than int, so it stays null until set instead of defaulting to 0.
     */
    @SerializedName("IDAffiliatoFromApp")
    @Expose
    private Integer iDAffiliatoFromApp;
    @SerializedName("DesIdFacebook")
    @Expose
    private String desIdFacebook;
    @SerializedName("AccessTokenFacebook")
    @Expose
    private String accessTokenFacebook;
    @SerializedName("CdaFedelity")
    @Expose
    private String cdaFedelity;
    @SerializedName("CdaPayback")
    @Expose
    private String cdaPayback;
    /**
     * Each FiglioRequestBody becomes one element of the JSON array under "Figli".
     */
    @SerializedName("Figli")
    @Expose
    private List<FiglioRequestBody> figli;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setSigCap(String sigCap) {
        this.sigCap = sigCap;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setLatAddress(String latAddress) {
        this.latAddress = latAddress;
    }

    public void setLonAddress(String lonAddress) {
        this.lonAddress = lonAddress;
    }

    /**
     * The setter name keeps the lowercase "i" of the field name, unlike the other setters.
     */
    public void setiDAffiliatoFromApp(Integer iDAffiliatoFromApp) {
        this.iDAffiliatoFromApp = iDAffiliatoFromApp;
    }

    public void setDesIdFacebook(String desIdFacebook) {
        this.desIdFacebook = desIdFacebook;
    }

    public void setAccessTokenFacebook(String accessTokenFacebook) {
        this.accessTokenFacebook = accessTokenFacebook;
    }

    public void setCdaFedelity(String cdaFedelity) {
        this.cdaFedelity = cdaFedelity;
    }

    public void setCdaPayback(String cdaPayback) {
        this.cdaPayback = cdaPayback;
    }

    /**
     * Stores the list reference it is given; it makes no copy here.
     */
    public void setFigli(List<FiglioRequestBody> figli) {
        this.figli = figli;
    }

}
