/*
 * Data holder for one stored card entry: a user name, front and back image strings, a category
 * name with its numeric C_ID, and the entry's own id. No constructor is declared, so only the
 * implicit no-arg one exists.
 */
package com.pelnevia.idcardwalletholder.Model;

public class DataUserClas {

    String UserName;
    String Frontimage;
    String Backimage;
    String CatagyName;
    /**
     * Both ints default to 0 and all strings to null until their setters run.
     */
    int C_ID;
    int id;

    public int getC_ID() {
        return C_ID;
    }

    public void setC_ID(int c_ID) {
        C_ID = c_ID;
    }

    public String getCatagyName() {
        return CatagyName;
    }

    public void setCatagyName(String catagyName) {
        CatagyName = catagyName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getFrontimage() {
        return Frontimage;
    }

    public void setFrontimage(String frontimage) {
        Frontimage = frontimage;
    }

    public String getBackimage() {
        return Backimage;
    }

    public void setBackimage(String backimage) {
        Backimage = backimage;
    }
}
