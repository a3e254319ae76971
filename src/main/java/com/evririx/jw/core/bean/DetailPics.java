/*
 * Holder of one detail picture's image url, in img.
 */
package com.evririx.jw.core.bean;

public class DetailPics {
    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
