package it.mivonix.iperbimbo.data;

/**
 * One child entered during registration: sex ("M" or "F") and birth date as shown.
 */
public class BabyToRegister {

    private String gender;
    private String birthDate;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

}
