/*
 * Serializable base for records that carry an int id, which stays 0 until setId is called.
 */
package cn.norrotia.barcode.model;

import java.io.Serializable;

public class Entity implements Serializable {
    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    protected int id;
}
