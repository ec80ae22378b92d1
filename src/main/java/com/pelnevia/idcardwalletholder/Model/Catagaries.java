/*
 * Plain data holder for a category: an int id, a name, a full name and an image reference stored
 * as a string. Values go in through constructors or setters and come back out through getters
 * unchanged, with no checks.
 */
package com.pelnevia.idcardwalletholder.Model;

public class Catagaries {
    int C_id;
    String C_name;
    String fullname;
    String C_img;

    /**
     * The int image argument is stored as its decimal text, so 42 becomes "42". getC_img then
     * returns that string.
     */
    public Catagaries(String c_name, int c_img) {
        C_name = c_name;
        C_img = String.valueOf(c_img);
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public Catagaries(String c_name, String c_img) {
        C_name = c_name;
        C_img = c_img;
    }
    /**
     * Leaves every string null and C_id at 0 until the setters are called.
     */
    public Catagaries(){}

    public int getC_id() {
        return C_id;
    }

    public void setC_id(int c_id) {
        C_id = c_id;
    }

    public String getC_name() {
        return C_name;
    }

    public void setC_name(String c_name) {
        C_name = c_name;
    }

    public String getC_img() {
        return C_img;
    }

    public void setC_img(String c_img) {
        C_img = c_img;
    }
}
