/*
 * LitePal entity for a WiFi record; its name and psw fields become columns, and save on a new
 * instance inserts a row with no check for a duplicate name.
 */
package tai.mengzhu.circle.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A saved WiFi name and its password.
 */
public class PasswordInfo extends LitePalSupport {

    private String name;
    private String psw;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPsw() {
        return psw;
    }

    public void setPsw(String psw) {
        this.psw = psw;
    }
}
