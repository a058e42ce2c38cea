/*
 * Pairs a fragment class with integer title and image values. The fields are int but the
 * constructor and accessors use Integer, so a null title or image throws NullPointerException on
 * unboxing.
 */
package com.like.huajiedianbei.bean;

public class FragmentBean {

    private int img;
    private int title;
    private Class Fragment;

    public FragmentBean(Class Fragment,Integer title,Integer img) {
        this.img = img;
        this.title = title;
        this.Fragment = Fragment;
    }

    /**
     * Leaves title and image at 0 and the fragment class null until the setters are called.
     */
    public FragmentBean() {
    }

    public Integer getImg() {
        return img;
    }

    public void setImg(Integer img) {
        this.img = img;
    }

    public Integer getTitle() {
        return title;
    }

    public void setTitle(Integer title) {
        this.title = title;
    }

    public Class getFragment() {
        return Fragment;
    }

    public void setFragment(Class Fragment) {
        this.Fragment = Fragment;
    }
}
