/*
 * Data holder for a login record: id, name, email and password. Each field is read and written
 * only through its own getter and setter.
 */
package com.pelnevia.idcardwalletholder.Model;

public class LoginTable {

    /**
     * Defaults to 0 until setLogId is called.
     */
    int logId;
    String logname;
    String logemail;
    /**
     * Holds exactly the string passed to setLogpassword, with no change made in this class.
     */
    String logpassword;

    public int getLogId() {
        return logId;
    }

    public void setLogId(int logId) {
        this.logId = logId;
    }

    public String getLogname() {
        return logname;
    }

    public void setLogname(String logname) {
        this.logname = logname;
    }

    public String getLogemail() {
        return logemail;
    }

    public void setLogemail(String logemail) {
        this.logemail = logemail;
    }

    public String getLogpassword() {
        return logpassword;
    }

    public void setLogpassword(String logpassword) {
        this.logpassword = logpassword;
    }
}
