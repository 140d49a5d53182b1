/*
 * Holds the view's width, height and density, plus a touch's down and up points and times, as
 * plain fields with getters and setters. All of them are primitives, so an unset field reads 0
 * (0.0 for density), never null, and a zero may mean either not set or a real zero.
 */
package com.elvetor.yyplat.bean;

/**
 * Size and touch data of a yy_plat ad view, put into the tracking addresses' macros.
 */
public class TrackBean {

    private int width;
    /**
     * Spelled heigh, and so are getHeigh and setHeigh; callers must use those names.
     */
    private int heigh;
    private float density;
    private int downX;
    private int downY;
    private int upX;
    private int upY;
    /**
     * Both times are long, unlike the int coordinates, so values beyond the int range fit.
     */
    private long downTime;
    private long upTime;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeigh() {
        return heigh;
    }

    public void setHeigh(int heigh) {
        this.heigh = heigh;
    }

    public float getDensity() {
        return density;
    }

    public void setDensity(float density) {
        this.density = density;
    }

    public int getDownX() {
        return downX;
    }

    public void setDownX(int downX) {
        this.downX = downX;
    }

    public int getDownY() {
        return downY;
    }

    public void setDownY(int downY) {
        this.downY = downY;
    }

    public int getUpX() {
        return upX;
    }

    public void setUpX(int upX) {
        this.upX = upX;
    }

    public int getUpY() {
        return upY;
    }

    public void setUpY(int upY) {
        this.upY = upY;
    }

    public long getDownTime() {
        return downTime;
    }

    public void setDownTime(long downTime) {
        this.downTime = downTime;
    }

    public long getUpTime() {
        return upTime;
    }

    public void setUpTime(long upTime) {
        this.upTime = upTime;
    }
}
