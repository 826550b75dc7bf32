/*
 * Holds a response made of an integer code and one Label, with accessors and a toString that
 * prints both.
 */
package com.welbezo.play.model.datatype.Labels;

public class CreateTags {
    /**
     * Package-private fields, so classes in this package can reach them without the accessors.
     */
    int code;
    Label data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Label getData() {
        return data;
    }

    public void setData(Label data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CreateTags{" +
                "code=" + code +
                ", data=" + data +
                '}';
    }
}
